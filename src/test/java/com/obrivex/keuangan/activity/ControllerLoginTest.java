/*
 * Robolectric tests for the PIN gate activity. A PIN and a reminder word are stored through
 * DatabaseHelper, ControllerLogin is built, and digits are fed through its keypad handlers.
 * Passing the gate shows up as the activity starting MainActivity and finishing. The tests cover a
 * wrong then a right PIN, the forgotten-PIN dialog, and the gate being skipped with no PIN or an
 * empty PIN. They also cover an older database file being upgraded so that its account and dated
 * rows read correctly.
 */
package com.obrivex.keuangan.activity;

import static com.obrivex.keuangan.Layar.teks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.model.PasswordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ControllerLoginTest {

    private void simpanPin(String pin, String pengingat) {
        new DatabaseHelper(RuntimeEnvironment.getApplication())
                .addPassword(new PasswordModel(pin, pengingat));
    }

    /**
     * Calls the keypad handler for each digit, always passing the password field as the view; any
     * character other than 0 to 8 falls through to the 9 handler.
     */
    private void ketik(ControllerLogin login, String pin) {
        View v = login.findViewById(R.id.editTextPassword);
        for (char c : pin.toCharArray()) {
            switch (c) {
                case '0': login.btn0Clicked(v); break;
                case '1': login.btn1Clicked(v); break;
                case '2': login.btn2Clicked(v); break;
                case '3': login.btn3Clicked(v); break;
                case '4': login.btn4Clicked(v); break;
                case '5': login.btn5Clicked(v); break;
                case '6': login.btn6Clicked(v); break;
                case '7': login.btn7Clicked(v); break;
                case '8': login.btn8Clicked(v); break;
                default: login.btn9Clicked(v); break;
            }
        }
    }

    /**
     * Reads the last intent the activity started, and returns true only when it targets
     * MainActivity.
     */
    private static boolean membukaMain(ControllerLogin login) {
        Intent next = shadowOf(login).getNextStartedActivity();
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void pinSalahTetapDiGerbangPinBenarMembukaMain() {
        simpanPin("1234", "kucing");
        ControllerLogin login = Robolectric.buildActivity(ControllerLogin.class).setup().get();
        // With a PIN stored, setup alone must not start the main screen.
        assertFalse(membukaMain(login));

        // A wrong PIN shows the error text, clears the field and keeps the activity open.
        ketik(login, "4321");
        TextView pesan = login.findViewById(R.id.textViewChange);
        assertEquals(login.getString(R.string.pas_false), pesan.getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.editTextPassword)).getText().toString());
        assertFalse(login.isFinishing());
        assertFalse(membukaMain(login));

        // The field is empty again, so these digits are read as a fresh attempt.
        ketik(login, "1234");
        assertTrue(membukaMain(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void lupaPinMenunjukkanPinHanyaUntukKataPengingatYangBenar() {
        simpanPin("1234", "kucing");
        ControllerLogin login = Robolectric.buildActivity(ControllerLogin.class).setup().get();
        // Clicking the edtPIN view opens the reminder dialog.
        login.findViewById(R.id.edtPIN).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pengingat = dialog.findViewById(R.id.editTextPengingat);

        pengingat.setText("anjing");
        dialog.findViewById(R.id.buttonIngatkan).performClick();
        assertEquals("Kata Pengingat Salah!", ShadowToast.getTextOfLatestToast());
        // A wrong reminder word keeps the dialog open so the user can try again.
        assertTrue(dialog.isShowing());

        pengingat.setText("kucing");
        dialog.findViewById(R.id.buttonIngatkan).performClick();
        // The right word reveals the stored PIN in a toast and closes the dialog.
        assertEquals("PIN kamu : 1234", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tanpaPinLangsungMembukaMain() {
        // With no PIN row at all, the gate is skipped.
        ControllerLogin login = Robolectric.buildActivity(ControllerLogin.class).setup().get();
        assertTrue(membukaMain(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void pinKosongLangsungMembukaMain() {
        // A stored empty PIN with a null reminder is treated the same as no PIN.
        simpanPin("", null);
        ControllerLogin login = Robolectric.buildActivity(ControllerLogin.class).setup().get();
        assertTrue(membukaMain(login));
    }

    @Test
    public void bukuVersiLamaDinaikkanAkunDanCatatannyaTerbaca() {
        // Builds a version 2 file by hand under the app's database name, before any helper opens
        // it. Its tables have no akun column, and its income row carries an unpadded date.
        File f = RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.DATABASE_NAME);
        f.getParentFile().mkdirs();
        SQLiteDatabase lama = SQLiteDatabase.openOrCreateDatabase(f, null);
        lama.execSQL("CREATE TABLE tabel_pemasukan(id INTEGER PRIMARY KEY AUTOINCREMENT, nominal_pemasukan INTEGER,"
                + " tipe TEXT, pemasukan_dari TEXT, tanggal_pemasukan TEXT)");
        lama.execSQL("CREATE TABLE tabel_pengeluaran(id INTEGER PRIMARY KEY AUTOINCREMENT, nominal_pengeluaran INTEGER,"
                + " tipe TEXT, pengeluaran_untuk TEXT, tanggal_pengeluaran TEXT)");
        lama.execSQL("CREATE TABLE tabel_kategori(id INTEGER PRIMARY KEY AUTOINCREMENT, kategori TEXT)");
        lama.execSQL("CREATE TABLE tabel_kategorip(idp INTEGER PRIMARY KEY AUTOINCREMENT, kategorip TEXT)");
        lama.execSQL("INSERT INTO tabel_pemasukan(nominal_pemasukan, tipe, pemasukan_dari, tanggal_pemasukan)"
                + " VALUES (5000, '+', 'gaji', '1-2-2020')");
        // Version 2 makes the helper run its upgrade the next time the file is opened.
        lama.setVersion(2);
        lama.close();

        ControllerLogin login = Robolectric.buildActivity(ControllerLogin.class).setup().get();
        assertTrue(membukaMain(login));
        MainActivity main = Layar.bukaMain();
        Layar.buka(main, R.id.nav_akun);
        ListView lv = main.findViewById(R.id.listViewAkun);
        View dompet = lv.getAdapter().getView(0, null, lv);
        // After the upgrade, the account list holds dompet with a balance shown as 0.
        assertEquals("dompet 0", teks(dompet, R.id.txt_akun) + " " + teks(dompet, R.id.txt_saldo));
        Cursor c = new DatabaseHelper(main).getReadableDatabase()
                .rawQuery("SELECT akun || ' ' || tanggal_pemasukan FROM tabel_pemasukan", null);
        assertTrue(c.moveToFirst());
        // The old income row is assigned to dompet, and its date "1-2-2020" is padded to
        // "01-02-2020".
        assertEquals("dompet 01-02-2020", c.getString(0));
        c.close();
    }
}
