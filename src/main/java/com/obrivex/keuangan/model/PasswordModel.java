/*
 * Holds two public string fields, password and pengingat, set directly or through the two-argument
 * constructor.
 */
package com.obrivex.keuangan.model;

public class PasswordModel {
    public String password, pengingat;

    public PasswordModel() {
    }

    public PasswordModel(String password, String pengingat) {
        this.password = password;
        this.pengingat = pengingat;
    }
}
