/*
 * Base for the UI tests. Each test gets a fresh MainActivity, and helpers press keys, pick popup
 * items, and read or click dialogs. After each action the main looper is idled, so posted work has
 * finished before the next step.
 */
package com.gallador.ebcedhesaplama;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;

/**
 * Starts MainActivity as the launcher does, and uses it as a person would: keys, popup menus and
 * dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UygulamaTesti {
    protected MainActivity activity;

    @Before
    public void baslat() {
        // setup runs the activity through create, start and resume, so its views are laid out and
        // can be clicked.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the on-screen keys, each found by the character it carries or the word it shows. */
    protected void yaz(String... tuslar) {
        View ekran = activity.getWindow().getDecorView();
        for (String tus : tuslar) {
            View v = ekran.findViewWithTag(tus);
            // When no view has this tag, the first view showing the text is used; get(0) throws if
            // nothing matches, which fails the test.
            if (v == null) {
                ArrayList<View> bulunan = new ArrayList<>();
                ekran.findViewsWithText(bulunan, tus, View.FIND_VIEWS_WITH_TEXT);
                v = bulunan.get(0);
            }
            v.performClick();
        }
        // One idle after all the clicks lets any posted work from them run before the caller
        // checks results.
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks Hesapla or Bilgi, then the popup item with this title; returns the dialog opened. */
    protected AlertDialog menu(int dugme, String baslik) {
        activity.findViewById(dugme).performClick();
        // The shadow records the most recently shown popup, which is the one the click above just
        // opened.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu items = popup.getMenu();
        for (int i = 0; i < items.size(); i++) {
            if (items.getItem(i).getTitle().toString().equals(baslik)) {
                // The listener is called directly with the matching item. The loop has no break,
                // so every item with that title would be fired.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(items.getItem(i));
            }
        }
        return sonDialog();
    }

    protected AlertDialog sonDialog() {
        shadowOf(getMainLooper()).idle();
        // Returns the last dialog shown, whether or not the last action opened it; the cast
        // assumes it is an androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks one of the dialog's buttons (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE). */
    protected void tikla(AlertDialog dialog, int dugme) {
        dialog.getButton(dugme).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String yazi(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String baslik(Dialog dialog) {
        // appcompat's AlertDialog shows its title in the view with id alertTitle.
        return yazi(dialog, androidx.appcompat.R.id.alertTitle);
    }
}
