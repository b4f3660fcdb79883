/*
 * Holds one record in public mutable fields; the full constructor takes kategoria before nilai,
 * unlike the field declaration order.
 */
package com.obrivex.keuangan.model;

public class AnggaranModel {
    public int ida, nilai;
    public String kategoria;
    public String tgla;

    public AnggaranModel() {
    }

    public AnggaranModel(int ida, String kategoria, int nilai, String tgla) {
        this.ida = ida;
        this.kategoria = kategoria;
        this.nilai = nilai;
        this.tgla = tgla;
    }
}
