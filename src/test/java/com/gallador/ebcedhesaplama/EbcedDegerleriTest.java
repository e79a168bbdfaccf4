/*
 * Checks the Hesapla results for sample inputs, for empty input and for each list name in
 * R.array.hesaplamayontemi: the small and large totals, the element sums, a derived value and the
 * day text. Some checks call EbcedHesapla and then read MainActivity's fields, such as
 * txtKucukEbced, directly instead of going through the dialog.
 */
package com.gallador.ebcedhesaplama;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

public class EbcedDegerleriTest extends UygulamaTesti {

    @Test
    public void hesaplaHarflerDegerleriGosterir() {
        yaz("ب", "د");
        AlertDialog d = menu(R.id.btnHesapla, "Harfler");
        assertEquals("Ebced Değerleri - Harfler", baslik(d));
        // ب and د give 2 + 4 = 6. The element fields below sum values by group: the 2 of ب goes to
        // Hava and the 4 of د to Toprak, which leaves Ates and Su at 0.
        assertEquals("6", yazi(d, R.id.txtKucukEbced));
        assertEquals("38", yazi(d, R.id.txtBuyukEbced));
        assertEquals("2", yazi(d, R.id.txtHava));
        assertEquals("4", yazi(d, R.id.txtToprak));
        assertEquals("0", yazi(d, R.id.txtAtes));
        assertEquals("0", yazi(d, R.id.txtSu));
        assertEquals("899", yazi(d, R.id.txtBast1));
        // The day text follows the large total: 38 leaves a remainder of 3 when divided by seven,
        // the same as getGunuYildizi(10) below.
        assertEquals("Salı - Merih [Mars]", yazi(d, R.id.txtGunuYildizi));
    }

    @Test
    public void bosMetinSifirVeTireGosterir() {
        AlertDialog d = menu(R.id.btnHesapla, "Harfler");
        assertEquals("0", yazi(d, R.id.txtKucukEbced));
        assertEquals("0", yazi(d, R.id.txtRuh));
        // With no letters every total is 0, and the day text falls back to a dash.
        assertEquals("-", yazi(d, R.id.txtGunuYildizi));
    }

    @Test
    public void herListeAdiKendiHarfleriniToplar() {
        yaz("ب", "ب", "د");
        // These are the expected small totals, in array order, for ب ب د. The first is 2 + 2 + 4 =
        // 8, and the third is 5995 - 6, where 6 is ب plus د counted once.
        int[] beklenen = {8, 6, 5995 - 6, 0, 8};
        String[] adlar = activity.getResources().getStringArray(R.array.hesaplamayontemi);
        for (int i = 0; i < adlar.length; i++) {
            activity.EbcedHesapla(adlar[i]);
            assertEquals(adlar[i], beklenen[i], activity.txtKucukEbced);
        }
        activity.EbcedHesapla("Geçmeyen Harfler");
        // The four element sums split the absent letters between them, so together they equal the
        // small total.
        assertEquals(activity.txtKucukEbced, activity.txtAtes + activity.txtHava + activity.txtSu + activity.txtToprak);
    }

    @Test
    public void benzerHarflerAnaHarfSayilir() {
        yaz("أ", "ة", "ى");
        // Variant forms are mapped to a base letter before summing, so أ ة ى count as ا ت ي and
        // give 1 + 400 + 10.
        assertEquals("ا ت ي", activity.txtHarfler);
        activity.EbcedHesapla("Harfler");
        assertEquals(1 + 400 + 10, activity.txtKucukEbced);
    }

    @Test
    public void gunuYildiziYediyeBolumdenKalandir() {
        // Zero gives the dash. 7 and 98 are both multiples of seven and give the same day.
        assertEquals("-", activity.getGunuYildizi(0));
        assertEquals("Cumartesi - Zühal [Satürn]", activity.getGunuYildizi(7));
        assertEquals("Cumartesi - Zühal [Satürn]", activity.getGunuYildizi(98));
        assertEquals("Salı - Merih [Mars]", activity.getGunuYildizi(10));
    }
}
