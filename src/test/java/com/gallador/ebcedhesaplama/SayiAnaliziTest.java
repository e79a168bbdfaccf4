/*
 * Exercises the Sayı Analizi dialog. The number comes from the chosen total of the current text,
 * or from the field itself when Manuel is chosen, and alanlar checks ten derived fields at once.
 * Every spinner change and text entry is followed by idling the main looper, so that the dialog's
 * listeners have run before the assertions. The chosen options are kept after the dialog is closed
 * with its positive button.
 */
package com.gallador.ebcedhesaplama;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import java.util.StringJoiner;

public class SayiAnaliziTest extends UygulamaTesti {

    private AlertDialog d;

    private void ac() {
        // Each call opens a new dialog and replaces d, so the helpers always act on the latest
        // one.
        d = menu(R.id.btnHesapla, "Sayı Analizi");
    }

    @SuppressWarnings("unchecked")
    private void sec(int spinner, String deger) {
        Spinner s = d.findViewById(spinner);
        s.setSelection(((ArrayAdapter<String>) s.getAdapter()).getPosition(deger));
        // The spinner's item-selected callback is posted rather than called inline, so the looper
        // is idled before any reads.
        shadowOf(getMainLooper()).idle();
    }

    private String sayi() {
        return yazi(d, R.id.txtSayiDegeri);
    }

    /** Writes into the number field, as a person does after choosing Manuel. */
    private void gir(String sayi) {
        ((EditText) d.findViewById(R.id.txtSayiDegeri)).setText(sayi);
        shadowOf(getMainLooper()).idle();
    }

    private String alanlar() {
        // This is the fixed order of the fields in the joined string. Text fields show - and
        // number fields show 0 when there is no value.
        int[] idler = {R.id.txtArapcaDegeri, R.id.txtUlviMelegi, R.id.txtSufliMelegi, R.id.txtTekHaneliDegeri,
                R.id.txtBolum4, R.id.txtBolum7, R.id.txtBolum12, R.id.txtBolum19, R.id.txtBolum28, R.id.txtBolum30};
        StringJoiner metin = new StringJoiner("|");
        for (int id : idler) {
            metin.add(yazi(d, id));
        }
        return metin.toString();
    }

    @Test
    public void secilenToplamCozumlenirVeSecimSaklanir() {
        yaz("ب", "س", "م");
        ac();
        assertEquals("102", sayi());
        assertFalse(d.findViewById(R.id.txtSayiDegeri).isEnabled());
        // Derived from 102: the digit sum is 1 + 0 + 2 = 3, and the remainders are 102 mod 4 = 2,
        // mod 7 = 4, mod 12 = 6, mod 19 = 7, mod 28 = 18 and mod 30 = 12.
        assertEquals("قب|سا ئيل|قمج طيش|3|2|4|6|7|18|12", alanlar());

        sec(R.id.cbAnalizYontemi, "Büyük Ebced [Su]");
        assertEquals("213", sayi());
        // Derived from 213 in the same way: the digit sum is 6, and the remainders are 1, 3, 9, 4,
        // 17 and 3.
        assertEquals("ريج|قعب ئيل|رند طيش|6|1|3|9|4|17|3", alanlar());
        sec(R.id.cbAnalizYontemi, "Harf Sayısı");
        assertEquals("3", sayi());

        tikla(d, DialogInterface.BUTTON_POSITIVE);
        ac();
        // Reopening shows that the analysis choice was kept, while the total method stays at
        // Harfler.
        assertEquals("Harf Sayısı", ((Spinner) d.findViewById(R.id.cbAnalizYontemi)).getSelectedItem());
        assertEquals("Harfler", ((Spinner) d.findViewById(R.id.cbHesaplamaYontemi)).getSelectedItem());
        assertEquals("3", sayi());
    }

    @Test
    public void manuelSayiHarflereMeleklereVeRakamToplamlarinaDoner() {
        ac();
        sec(R.id.cbAnalizYontemi, "Manuel");
        assertTrue(d.findViewById(R.id.txtSayiDegeri).isEnabled());
        // Each case is a number, the field to read and the expected text. The pairs 41/42 and
        // 319/320 sit where those two fields change form, and 1999 reduces by repeated digit sums:
        // 28, then 10, then 1.
        Object[][] durumlar = {
                {"1234", R.id.txtArapcaDegeri, "غرلد"},
                {"2000000", R.id.txtArapcaDegeri, "بغغ"},
                {"41", R.id.txtUlviMelegi, "شس ئيل"},
                {"42", R.id.txtUlviMelegi, "ا ئيل"},
                {"319", R.id.txtSufliMelegi, "شس طيش"},
                {"320", R.id.txtSufliMelegi, "ا طيش"},
                {"1999", R.id.txtTekHaneliDegeri, "28 = 10 = 1"},
        };
        for (Object[] durum : durumlar) {
            gir((String) durum[0]);
            assertEquals((String) durum[0], durum[2], yazi(d, (Integer) durum[1]));
        }
        gir("");
        // Emptying the field resets the text fields to - and the number fields to 0.
        assertEquals("-|-|-|0|0|0|0|0|0|0", alanlar());
    }

    @Test
    public void sinirAsanSayiHataGosterir() {
        yaz("ب", "س", "م");
        ac();
        sec(R.id.cbAnalizYontemi, "Manuel");
        // Eleven digits exceed the limit. After the error, the field keeps the first ten digits,
        // 1234567890.
        gir("12345678901");
        AlertDialog hata = sonDialog();
        assertEquals("Hata", baslik(hata));
        assertEquals("Maksimum sayı değerini aştınız !", yazi(hata, android.R.id.message));
        tikla(hata, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1234567890", sayi());

        // 9999999999 has only ten digits yet still fails, so the check is on the value, not just
        // on length. This time the field shows the text's own total, 102.
        gir("9999999999");
        hata = sonDialog();
        assertEquals("Hata", baslik(hata));
        tikla(hata, DialogInterface.BUTTON_POSITIVE);
        assertEquals("102", sayi());
    }
}
