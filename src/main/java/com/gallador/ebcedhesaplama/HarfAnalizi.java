/*
 * Holds one row of the letter-analysis table, with every field final and set once by the
 * constructor; HarfAnaliziAdapter reads the fields directly to fill the nine columns of a row.
 */
package com.gallador.ebcedhesaplama;

/**
 * One row of the Harf Analizi table: a letter, how often it occurs, its table values multiplied
 * by that count, and its element.
 */
public class HarfAnalizi {
    public final String harf;
    public final int adet;
    public final int kucukebced;
    public final int enkucukebced;
    public final int buyukebced;
    public final int buyukebcedhemzeli;
    public final int enbuyukebced;
    public final int rimhesabi;
    public final String unsur;

    /**
     * No checks are made, so the total row in the tests can pass ۞ as harf and - as unsur.
     */
    public HarfAnalizi(String harf, int adet, int kucukebced, int enkucukebced, int buyukebced,
                       int buyukebcedhemzeli, int enbuyukebced, int rimhesabi, String unsur) {
        this.harf = harf;
        this.adet = adet;
        this.kucukebced = kucukebced;
        this.enkucukebced = enkucukebced;
        this.buyukebced = buyukebced;
        this.buyukebcedhemzeli = buyukebcedhemzeli;
        this.enbuyukebced = enbuyukebced;
        this.rimhesabi = rimhesabi;
        this.unsur = unsur;
    }
}
