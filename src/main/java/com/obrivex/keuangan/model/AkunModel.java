/*
 * Holds one record as three public mutable fields, ida, akun and saldo, set directly or through
 * the full constructor.
 */
package com.obrivex.keuangan.model;

public class AkunModel {
    public int ida;
    public String akun;
    public int saldo;

    public AkunModel() {
    }

    public AkunModel(int ida, String akun, int saldo) {
        this.ida = ida;
        this.akun = akun;
        this.saldo = saldo;
    }
}
