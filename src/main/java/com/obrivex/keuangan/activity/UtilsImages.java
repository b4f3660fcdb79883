package com.obrivex.keuangan.activity;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class UtilsImages {

    // Bytes of the bitmap as PNG, for a BLOB column.
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }
}
