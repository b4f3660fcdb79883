/*
 * Robolectric tests for the settings screen, covering the PIN switch and the login gate, theme
 * choice, local backup and restore, reset, and Excel export. The screen is a separate activity:
 * the tests open the main menu entry, take the started intent and build PengaturanActivity from
 * it. Stored settings are checked through the DatabaseHelper and by building ControllerLogin to
 * see how it reacts. The export file is read back with jxl to check its sheets and cells.
 */
package com.obrivex.keuangan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.model.PemasukanModel;
import com.obrivex.keuangan.model.PengeluaranModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class PengaturanTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(ctx);

    @After
    public void pulihkanTema() {
        // sTheme is static and survives between tests, so it is set back to 0 after each test to
        // keep one test's theme from affecting the next.
        TemaWarna.sTheme = 0;
    }

    /**
     * The settings menu entry starts an activity instead of showing a fragment, so its intent is
     * taken from the shadow and used to build and set up the activity.
     */
    private PengaturanActivity buka() {
        MainActivity main = Layar.bukaMain();
        Layar.buka(main, R.id.nav_pengaturan);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PengaturanActivity.class, intent).setup().get();
    }

    private static Dialog pilih(PengaturanActivity p, int id) {
        p.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Any activity started during the login controller's setup counts as passing straight through.
     * No start means it waits for the PIN.
     */
    private static boolean gerbangLangsungKeMain() {
        ControllerLogin login = Robolectric.buildActivity(ControllerLogin.class).setup().get();
        return shadowOf(login).getNextStartedActivity() != null;
    }

    /**
     * Uses a new helper and closes its database after counting, so the count reflects what the app
     * has committed.
     */
    private long jumlahBaris(String tabel) {
        SQLiteDatabase baca = new DatabaseHelper(ctx).getReadableDatabase();
        long n = DatabaseUtils.queryNumEntries(baca, tabel);
        baca.close();
        return n;
    }

    /**
     * Checking the switch opens the PIN dialog. The dialog is returned so the caller can inspect
     * field errors or whether it closed.
     */
    private Dialog simpanPin(Switch s, String pin, String pengingat) {
        s.setChecked(true);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextPasswordToLogin)).setText(pin);
        ((EditText) d.findViewById(R.id.editTextPengingat)).setText(pengingat);
        d.findViewById(R.id.btnSave).performClick();
        return d;
    }

    @Test
    public void pinAktifDimintaGerbangPinNonaktifLangsungMasuk() {
        PengaturanActivity p = buka();
        Switch s = p.findViewById(R.id.switch_pass);
        Dialog d = simpanPin(s, "123", "kucing");
        // "123" is rejected with the passwordrequirement error, while the four-digit "1234" passes
        // that check.
        assertEquals(p.getString(R.string.passwordrequirement),
                ((EditText) d.findViewById(R.id.editTextPasswordToLogin)).getError().toString());
        ((EditText) d.findViewById(R.id.editTextPasswordToLogin)).setText("1234");
        ((EditText) d.findViewById(R.id.editTextPengingat)).setText("");
        d.findViewById(R.id.btnSave).performClick();
        assertEquals(p.getString(R.string.kata_pengingat),
                ((EditText) d.findViewById(R.id.editTextPengingat)).getError().toString());
        assertTrue(d.isShowing());
        // Both rejections leave the dialog open, and getData() still returns 0.
        assertEquals(0, db.getData());

        ((EditText) d.findViewById(R.id.editTextPengingat)).setText("kucing");
        d.findViewById(R.id.btnSave).performClick();
        assertFalse(d.isShowing());
        // With a PIN saved, the login controller no longer starts another activity on setup.
        assertFalse(gerbangLangsungKeMain());

        s.setChecked(false);
        assertEquals(p.getString(R.string.ket_password_non), ((TextView) p.findViewById(R.id.ket_pass)).getText());
        assertTrue(gerbangLangsungKeMain());

        // Turned on again, the existing row is updated.
        assertFalse(simpanPin(s, "5678", "anjing").isShowing());
        assertEquals("5678", db.getPassword());
        assertFalse(gerbangLangsungKeMain());
    }

    @Test
    public void temaHijauTersimpanDanDipakaiLayar() {
        PengaturanActivity p = buka();
        // Picking green finishes the settings activity and starts it again so the new theme takes
        // effect.
        pilih(p, R.id.pilihTema).findViewById(R.id.buttonHijau).performClick();
        assertTrue(p.isFinishing());
        assertEquals(PengaturanActivity.class.getName(),
                shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", db.getWarna());

        TemaWarna.sTheme = 0;
        // The theme is reset to 0 first, so a value of 1 afterwards can only come from
        // ControllerLogin reading the stored colour "1".
        Robolectric.buildActivity(ControllerLogin.class).setup();
        assertEquals(1, TemaWarna.sTheme);
        TypedValue warna = new TypedValue();
        Layar.bukaMain().getTheme().resolveAttribute(R.attr.colorPrimary, warna, true);
        // The main activity's colorPrimary then resolves to the green #49a960.
        assertEquals(Color.parseColor("#49a960"), warna.data);
    }

    @Test
    public void backupLaluUbahLaluRestoreMengembalikanBaris() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        db.addEntry(new PemasukanModel(0, 5000, null, "gaji", "dompet", "bonus", "01-02-2024"));
        PengaturanActivity p = buka();
        pilih(p, R.id.pilihRestore).findViewById(R.id.buttonLokal).performClick();
        // A restore with no backup present fails, and the single seeded row is left untouched.
        assertEquals(p.getString(R.string.gagalrestore), ShadowToast.getTextOfLatestToast());
        assertEquals(1, jumlahBaris("tabel_pemasukan"));

        pilih(p, R.id.pilihBackup).findViewById(R.id.buttonLokal).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Success Backup Data!"));
        db.addEntry(new PemasukanModel(0, 700, null, "usaha", "dompet", "", "02-02-2024"));
        assertEquals(2, jumlahBaris("tabel_pemasukan"));

        pilih(p, R.id.pilihRestore).findViewById(R.id.buttonLokal).performClick();
        assertEquals("Restore database from local storage success!", ShadowToast.getTextOfLatestToast());
        // The restore replaces the live data with the backup taken before the second row was
        // added, bringing the count back from 2 to 1.
        assertEquals(1, jumlahBaris("tabel_pemasukan"));
    }

    @Test
    public void resetMengosongkanPemasukanDanPengeluaranSaja() {
        db.addEntry(new PemasukanModel(0, 5000, null, "gaji", "dompet", "bonus", "01-02-2024"));
        db.addEntryP(new PengeluaranModel(0, 3000, null, "makan", "dompet", "01-02-2024", "siang"));
        PengaturanActivity p = buka();
        p.findViewById(R.id.pilihReset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Layar.idle();
        assertEquals(p.getString(R.string.sukses_reset), ShadowToast.getTextOfLatestToast());
        assertEquals(0, jumlahBaris("tabel_pemasukan"));
        assertEquals(0, jumlahBaris("tabel_pengeluaran"));
        // Reset empties both record tables but keeps the one row in tabel_akun.
        assertEquals(1, jumlahBaris("tabel_akun"));
    }

    @Test
    public void exportMenulisXlsDuaSheetDenganTotal() throws Exception {
        db.addEntry(new PemasukanModel(0, 5000, null, "gaji", "dompet", "bonus", "01-02-2024"));
        db.addEntry(new PemasukanModel(0, 2500, null, "usaha", "bank", null, "03-02-2024"));
        db.addEntryP(new PengeluaranModel(0, 3000, null, "makan", "dompet", "01-02-2024", "siang"));
        PengaturanActivity p = buka();
        File dir = new File(Environment.getExternalStorageDirectory(), "catatan_keuangan");

        // Without the storage permission the export only asks for it.
        p.findViewById(R.id.pilihExport).performClick();
        // dir.list() returns null when the directory does not exist, so nothing was written before
        // the permission was granted.
        assertNull(dir.list());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(p).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        p.findViewById(R.id.pilihExport).performClick();
        // The filter matches the export file by its Report- prefix and .xls suffix.
        File[] xls = dir.listFiles((d, n) -> n.startsWith("Report-") && n.endsWith(".xls"));
        assertEquals(1, xls.length);
        assertEquals("Sukses export data! File excel disimpan di '.../catatan_keuangan/" + xls[0].getName() + "'",
                ShadowToast.getTextOfLatestToast());
        Workbook wb = Workbook.getWorkbook(xls[0]);
        Sheet pem = wb.getSheet(0), peng = wb.getSheet(1);
        assertEquals("Data Pemasukan", pem.getName());
        assertEquals("Data Pengeluaran", peng.getName());
        // Four rows on the income sheet means rows 1 and 2 hold the two entries, row 3 holds the
        // total and row 0 sits above them. jxl's getCell takes the column first, then the row.
        assertEquals(4, pem.getRows());
        assertEquals("bank", pem.getCell(1, 2).getContents());
        assertEquals("usaha", pem.getCell(3, 2).getContents());
        assertEquals("Total Pemasukan", pem.getCell(0, 3).getContents());
        // The total in column 5 is 5000 + 2500 = 7500.
        assertEquals("7500", pem.getCell(5, 3).getContents());
        assertEquals(3, peng.getRows());
        assertEquals("siang", peng.getCell(4, 1).getContents());
        // The expense sheet has one entry row plus the total, so its total, 3000, sits in row 2.
        assertEquals("3000", peng.getCell(5, 2).getContents());
        wb.close();
    }
}
