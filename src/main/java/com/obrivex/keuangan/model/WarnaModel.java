/*
 * Holds one boxed Integer kode, which stays null after the no-argument constructor.
 */
package com.obrivex.keuangan.model;

public class WarnaModel {
    public Integer kode;

    public WarnaModel() {
    }

    public WarnaModel(Integer kode) {
        this.kode = kode;
    }
}
