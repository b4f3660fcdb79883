/*
 * Holds idr, nama and harga; the constructor takes nama between the two ints.
 */
package com.obrivex.keuangan.model;

public class RencanaModel {
    public int idr, harga;
    public String nama;

    public RencanaModel() {
    }

    public RencanaModel(int idr, String nama, int harga) {
        this.idr = idr;
        this.nama = nama;
        this.harga = harga;
    }
}
