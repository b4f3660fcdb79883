/*
 * Holds one record in four int and four string public fields. The full constructor interleaves
 * them as id, nominal, nama, tipe, tenor, cicilan, status, tanggal, so argument order differs from
 * declaration order.
 */
package com.obrivex.keuangan.model;

public class HutangModel {
    public int id, nominal, tenor, cicilan;
    public String nama, tipe, status, tanggal;

    public HutangModel() {
    }

    public HutangModel(int id, int nominal, String nama, String tipe, int tenor, int cicilan, String status, String tanggal) {
        this.id = id;
        this.nominal = nominal;
        this.nama = nama;
        this.tipe = tipe;
        this.tenor = tenor;
        this.cicilan = cicilan;
        this.status = status;
        this.tanggal = tanggal;
    }
}
