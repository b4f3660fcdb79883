/*
 * Wraps a single public string field, bahasa, settable through either constructor.
 */
package com.obrivex.keuangan.model;

public class BahasaModel {
    public String bahasa;

    public BahasaModel() {
    }

    public BahasaModel(String bahasa) {
        this.bahasa = bahasa;
    }
}
