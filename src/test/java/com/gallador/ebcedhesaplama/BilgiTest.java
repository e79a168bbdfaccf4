/*
 * Checks the Bilgi menu's letter lists for the input ب ب د. Each dialog title ends with the item
 * count in parentheses, the copy button puts the list on the system clipboard, and an empty list
 * hides that button.
 */
package com.gallador.ebcedhesaplama;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

public class BilgiTest extends UygulamaTesti {

    @Test
    public void harfListeleriGosterilirVeKopyalanir() {
        yaz("ب", "ب", "د");
        AlertDialog d = menu(R.id.btnBilgi, "Harfler");
        assertEquals("Harfler (3)", baslik(d));
        assertEquals("ب ب د", yazi(d, R.id.txtInfo));
        d.findViewById(R.id.btnKopyala).performClick();
        ClipboardManager pano = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ب ب د", pano.getPrimaryClip().getItemAt(0).getText().toString());

        d = menu(R.id.btnBilgi, "Harfler [Tekrarsız]");
        assertEquals("Harfler [Tekrarsız] (2)", baslik(d));
        assertEquals("ب د", yazi(d, R.id.txtInfo));

        // The list holds the 28 letters that appear in the expected string or in the input, less ب
        // and د, which leaves 26.
        d = menu(R.id.btnBilgi, "Geçmeyen Harfler");
        assertEquals("Geçmeyen Harfler (26)", baslik(d));
        assertEquals("ا ج ه و ز ح ط ي ك ل م ن س ع ف ص ق ر ش ت ث خ ذ ض ظ غ", yazi(d, R.id.txtInfo));

        // Neither ب nor د is in this group, so the count is 0, the text is empty and the copy
        // button is GONE.
        d = menu(R.id.btnBilgi, "Eril Harfler");
        assertEquals("Eril Harfler (0)", baslik(d));
        assertEquals("", yazi(d, R.id.txtInfo));
        assertEquals(View.GONE, d.findViewById(R.id.btnKopyala).getVisibility());
    }
}
