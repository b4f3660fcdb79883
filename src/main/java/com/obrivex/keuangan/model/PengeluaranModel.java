/*
 * Holds one record in public mutable fields, two ints and five strings, with tanggal before
 * detailp in the constructor. Because all five are strings, swapped arguments still compile and
 * silently land in the wrong fields.
 */
package com.obrivex.keuangan.model;

public class PengeluaranModel {
    public int id, nominal;
    public String tipe, pengeluaran_untuk, akunpeng, tanggal, detailp;

    public PengeluaranModel() {
    }

    public PengeluaranModel(int id, int nominal, String tipe, String pengeluaran_untuk, String akunpeng, String tanggal, String detailp) {
        this.id = id;
        this.tipe = tipe;
        this.nominal = nominal;
        this.pengeluaran_untuk = pengeluaran_untuk;
        this.akunpeng = akunpeng;
        this.tanggal = tanggal;
        this.detailp = detailp;
    }
}
