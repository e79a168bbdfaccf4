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

public class SayiAnaliziTest extends UygulamaTesti {

    private AlertDialog d;

    private void ac() {
        d = menu(R.id.btnHesapla, "Sayı Analizi");
    }

    @SuppressWarnings("unchecked")
    private void sec(int spinner, String deger) {
        Spinner s = d.findViewById(spinner);
        s.setSelection(((ArrayAdapter<String>) s.getAdapter()).getPosition(deger));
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
        int[] idler = {R.id.txtArapcaDegeri, R.id.txtUlviMelegi, R.id.txtSufliMelegi, R.id.txtTekHaneliDegeri,
                R.id.txtBolum4, R.id.txtBolum7, R.id.txtBolum12, R.id.txtBolum19, R.id.txtBolum28, R.id.txtBolum30};
        StringBuilder metin = new StringBuilder();
        for (int id : idler) {
            metin.append(metin.length() == 0 ? "" : "|").append(yazi(d, id));
        }
        return metin.toString();
    }

    @Test
    public void secilenToplamCozumlenirVeSecimSaklanir() {
        yaz("ب", "س", "م");
        ac();
        assertEquals("102", sayi());
        assertFalse(d.findViewById(R.id.txtSayiDegeri).isEnabled());
        assertEquals("قب|سا ئيل|قمج طيش|3|2|4|6|7|18|12", alanlar());

        sec(R.id.cbAnalizYontemi, "Büyük Ebced [Su]");
        assertEquals("213", sayi());
        assertEquals("ريج|قعب ئيل|رند طيش|6|1|3|9|4|17|3", alanlar());
        sec(R.id.cbAnalizYontemi, "Harf Sayısı");
        assertEquals("3", sayi());

        tikla(d, DialogInterface.BUTTON_POSITIVE);
        ac();
        assertEquals("Harf Sayısı", ((Spinner) d.findViewById(R.id.cbAnalizYontemi)).getSelectedItem());
        assertEquals("Harfler", ((Spinner) d.findViewById(R.id.cbHesaplamaYontemi)).getSelectedItem());
        assertEquals("3", sayi());
    }

    @Test
    public void manuelSayiHarflereMeleklereVeRakamToplamlarinaDoner() {
        ac();
        sec(R.id.cbAnalizYontemi, "Manuel");
        assertTrue(d.findViewById(R.id.txtSayiDegeri).isEnabled());
        gir("1234");
        assertEquals("غرلد", yazi(d, R.id.txtArapcaDegeri));
        gir("2000000");
        assertEquals("بغغ", yazi(d, R.id.txtArapcaDegeri));
        gir("41");
        assertEquals("شس ئيل", yazi(d, R.id.txtUlviMelegi));
        gir("42");
        assertEquals("ا ئيل", yazi(d, R.id.txtUlviMelegi));
        gir("319");
        assertEquals("شس طيش", yazi(d, R.id.txtSufliMelegi));
        gir("320");
        assertEquals("ا طيش", yazi(d, R.id.txtSufliMelegi));
        gir("1999");
        assertEquals("28 = 10 = 1", yazi(d, R.id.txtTekHaneliDegeri));
        gir("");
        assertEquals("-|-|-|0|0|0|0|0|0|0", alanlar());
    }

    @Test
    public void sinirAsanSayiHataGosterir() {
        yaz("ب", "س", "م");
        ac();
        sec(R.id.cbAnalizYontemi, "Manuel");
        gir("12345678901");
        AlertDialog hata = sonDialog();
        assertEquals("Hata", baslik(hata));
        assertEquals("Maksimum sayı değerini aştınız !", yazi(hata, android.R.id.message));
        tikla(hata, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1234567890", sayi());

        gir("9999999999");
        hata = sonDialog();
        assertEquals("Hata", baslik(hata));
        tikla(hata, DialogInterface.BUTTON_POSITIVE);
        assertEquals("102", sayi());
    }
}
