/*
 * Pairs an int idk with a string kategori in public mutable fields.
 */
package com.obrivex.keuangan.model;

public class KategoriModel {
    public int idk;
    public String kategori;

    public KategoriModel() {

    }

    public KategoriModel(int idk, String kategori) {
        this.idk = idk;
        this.kategori = kategori;
    }
}
