/*
 * Checks on a fresh database that getImage reports 0, then 1 once a 4x4 red bitmap is stored with
 * insertImage, and that a name saved with addNama comes back unchanged from getNamaLengkap.
 */
package com.obrivex.keuangan;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.model.NamaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperProfilTest {

    @Test
    public void gambarDanNamaProfilTersimpan() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(0, db.getImage());
        Bitmap foto = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        foto.eraseColor(Color.RED);
        db.insertImage(foto);
        assertEquals(1, db.getImage());

        db.addNama(new NamaModel(0, "Budi Santoso"));
        assertEquals("Budi Santoso", db.getNamaLengkap());
    }
}
