/*
 * Reads the Harf Analizi dialog's list back as text and compares it with expected rows. Each row
 * view is built through the adapter, and its TextView children are joined with spaces.
 */
package com.gallador.ebcedhesaplama;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

public class HarfAnaliziTest extends UygulamaTesti {

    /** The rows of the Harf Analizi list, each as its nine columns joined by spaces. */
    private List<String> satirlar() {
        AlertDialog d = menu(R.id.btnHesapla, "Harf Analizi");
        assertEquals("Harf Analizi", baslik(d));
        ListView liste = d.findViewById(R.id.lstViewHarfAnalizi);
        List<String> satirlar = new ArrayList<>();
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            // A null convertView forces a fresh inflate for each position. The cast assumes that
            // the row's root is a ViewGroup whose direct children are all TextViews.
            ViewGroup satir = (ViewGroup) liste.getAdapter().getView(i, null, liste);
            StringJoiner metin = new StringJoiner(" ");
            for (int k = 0; k < satir.getChildCount(); k++) {
                metin.add(((TextView) satir.getChildAt(k)).getText());
            }
            satirlar.add(metin.toString());
        }
        return satirlar;
    }

    @Test
    public void harfAnaliziHerHarfVeToplamSatiriniGosterir() {
        yaz("ب", "ب", "د");
        // There is one row per distinct letter, then a ۞ total row that sums each column and has -
        // as its element. For example, the counts give 2 + 1 = 3 and the small column gives 4 + 4
        // = 8.
        assertEquals(Arrays.asList(
                "ب 2 4 4 6 8 1222 8 Hava",
                "د 1 4 4 35 35 278 40 Toprak",
                "۞ 3 8 8 41 43 1500 48 -"), satirlar());
    }

    @Test
    public void bosMetindeYalnizToplamSatiri() {
        // With no input only the total row remains, and every column in it is 0.
        assertEquals(Arrays.asList("۞ 0 0 0 0 0 0 0 -"), satirlar());
    }
}
