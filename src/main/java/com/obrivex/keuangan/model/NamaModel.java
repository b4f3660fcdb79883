/*
 * Pairs an int id with a string nama in public mutable fields.
 */
package com.obrivex.keuangan.model;

public class NamaModel {
    public int id;
    public String nama;

    public NamaModel() {
    }

    public NamaModel(int id, String nama) {
        this.id = id;
        this.nama = nama;
    }
}
