/*
 * Pairs an int id with a string reminder in public mutable fields.
 */
package com.obrivex.keuangan.model;

public class ReminderModel {
    public int id;
    public String reminder;

    public ReminderModel() {
    }

    public ReminderModel(int id, String reminder) {
        this.id = id;
        this.reminder = reminder;
    }
}
