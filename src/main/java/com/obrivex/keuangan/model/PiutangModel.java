/*
 * Holds one record in public mutable fields; the constructor order is id, nominal, nama, alasan,
 * tanggal, status, and its four strings can be swapped without a compile error.
 */
package com.obrivex.keuangan.model;

public class PiutangModel {
    public int id, nominal;
    public String nama, alasan, tanggal, status;

    public PiutangModel() {
    }

    public PiutangModel(int id, int nominal, String nama, String alasan, String tanggal, String status) {
        this.id = id;
        this.nominal = nominal;
        this.nama = nama;
        this.alasan = alasan;
        this.tanggal = tanggal;
        this.status = status;
    }
}
