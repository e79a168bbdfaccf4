/*
 * Types with the on-screen keys and checks the field and the cursor. Letters insert at the cursor,
 * Geri deletes the character before it, Satır inserts a newline, and Temizle asks for confirmation
 * before clearing.
 */
package com.gallador.ebcedhesaplama;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

public class KlavyeTest extends UygulamaTesti {

    @Test
    public void tuslarYazarSilerVeTemizler() {
        EditText txtWord = activity.findViewById(R.id.txtWord);
        yaz("ب", "س", "م");
        assertEquals("بسم", txtWord.getText().toString());
        assertEquals(3, txtWord.getSelectionStart());

        yaz("Geri", "Satır");
        assertEquals("بس\n", txtWord.getText().toString());
        // With the cursor at 1, the first Geri removes ب rather than the last character. The
        // second Geri, at position 0, changes nothing.
        txtWord.setSelection(1);
        yaz("Geri", "Geri");
        assertEquals("س\n", txtWord.getText().toString());
        assertEquals(0, txtWord.getSelectionStart());

        yaz("Temizle");
        AlertDialog soru = sonDialog();
        assertEquals("İçeriği silmek istediğinizden emin misiniz ?", yazi(soru, android.R.id.message));
        // The negative button leaves the text as it was.
        tikla(soru, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("س\n", txtWord.getText().toString());
        yaz("Temizle");
        tikla(sonDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("", txtWord.getText().toString());
    }
}
