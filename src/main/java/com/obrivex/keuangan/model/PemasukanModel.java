/*
 * Holds one record in public mutable fields, two ints and five strings. The constructor takes id
 * and nominal first, then tipe, pemasukan_dari, akunpem, detail and tanggal in declaration order.
 */
package com.obrivex.keuangan.model;

public class PemasukanModel {
    public int id, nominal;
    public String tipe, pemasukan_dari, akunpem, detail, tanggal;

    public PemasukanModel() {
    }

    public PemasukanModel(int id, int nominal, String tipe, String pemasukan_dari, String akunpem, String detail, String tanggal) {
        this.id = id;
        this.nominal = nominal;
        this.tipe = tipe;
        this.pemasukan_dari = pemasukan_dari;
        this.akunpem = akunpem;
        this.detail = detail;
        this.tanggal = tanggal;
    }
}
