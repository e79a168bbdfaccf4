/*
 * Drives the settings screen from MainActivity and checks the result after MainActivity gets
 * control back: the font, the text size and the shadda option. ayarlariAc takes the intent that
 * MainActivity started for a result and builds AyarlarActivity with it. geriDon finishes that
 * activity and delivers the result, and only then do the new preferences show up in MainActivity.
 * Every change therefore follows the order open, set, return.
 */
package com.gallador.ebcedhesaplama;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Native graphics, so that each font loads as its own typeface. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AyarlarTest extends UygulamaTesti {

    private AyarlarActivity ayarlar;
    private Intent istek;

    private void ayarlariAc() {
        yaz("Ayarlar");
        // getNextStartedActivityForResult takes the next recorded start off the list, so each
        // ayarlariAc call needs its own fresh click on Ayarlar.
        istek = shadowOf(activity).getNextStartedActivityForResult().intent;
        ayarlar = Robolectric.buildActivity(AyarlarActivity.class, istek).setup().get();
    }

    private void geriDon() {
        ayarlar.finish();
        // A cancelled result with no data is enough, because the assertions after geriDon show
        // that MainActivity applies the stored preferences on any return.
        shadowOf(activity).receiveResult(istek, Activity.RESULT_CANCELED, null);
    }

    private void secenek(String anahtar, String deger) {
        ((ListPreference) ayarlar.findPreference(anahtar)).setValue(deger);
    }

    private float sp(int boyut) {
        // getTextSize reports pixels, so the expected sp sizes are converted with the test
        // display's metrics: Büyük is expected at 36sp and Çok Küçük at 24sp.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, boyut, activity.getResources().getDisplayMetrics());
    }

    @Test
    public void yaziTipiBoyutuVeSeddeAyarlanir() {
        EditText txtWord = activity.findViewById(R.id.txtWord);
        ayarlariAc();
        assertEquals(3, ayarlar.getPreferenceScreen().getPreferenceCount());
        secenek("yazitipi", "Amiri");
        secenek("yaziboyutu", "Büyük");
        geriDon();
        assertEquals(ResourcesCompat.getFont(activity, R.font.amiri), txtWord.getTypeface());
        assertEquals(sp(36), txtWord.getTextSize(), 0.01);

        ayarlariAc();
        secenek("yaziboyutu", "Çok Küçük");
        geriDon();
        assertEquals(sp(24), txtWord.getTextSize(), 0.01);

        // With shadda detection off, ر ب followed by the shadda mark counts two letters. Turning
        // it on counts the ب twice, which gives three letters and ر ب ب.
        yaz("ر", "ب", "ّ");
        assertEquals("Harfler (2)", baslik(menu(R.id.btnBilgi, "Harfler")));
        ayarlariAc();
        ((CheckBoxPreference) ayarlar.findPreference("seddelerialgila")).setChecked(true);
        geriDon();
        assertEquals("Harfler (3)", baslik(menu(R.id.btnBilgi, "Harfler")));
        assertEquals("ر ب ب", activity.txtHarfler);

        yaz("Temizle");
        tikla(sonDialog(), DialogInterface.BUTTON_POSITIVE);
        yaz("ا", "ل", "ل", "ّ", "ه");
        // The seddeKurali case اللّ shows that this shadda adds no extra ل, so the word counts ا ل
        // ل ه and its small total is expected to be 66.
        assertEquals("66", yazi(menu(R.id.btnHesapla, "Harfler"), R.id.txtKucukEbced));
    }

    /** Each branch of the shadda rule in GetHarfler, on the letters it counts. */
    @Test
    public void seddeKurali() {
        // commit writes synchronously, so the option is already on before the first setText.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("seddelerialgila", true).commit();
        // Each pair holds an input text and the txtHarfler it should produce. For example, a
        // leading shadda is dropped (ّب gives ب), and رب ّ counts ب twice across the space.
        String[][] durumlar = {
                {"ببّ", "ب ب"},
                {"لبّ", "ل ب"},
                {"اللّ", "ا ل ل"},
                {"بللّ", "ب ل ل ل"},
                {"رب ّ", "ر ب ب"},
                {"ّب", "ب"},
        };
        EditText txtWord = activity.findViewById(R.id.txtWord);
        for (String[] durum : durumlar) {
            txtWord.setText(durum[0]);
            // The input text serves as the assertion message, so a failure names its case. The
            // check runs straight after setText with no looper idle, so txtHarfler must be updated
            // synchronously by the text change.
            assertEquals(durum[0], durum[1], activity.txtHarfler);
        }
    }
}
