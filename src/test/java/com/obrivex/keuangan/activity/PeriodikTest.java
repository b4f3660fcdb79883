/*
 * Robolectric tests for the period report form (nav_periodik). The form takes a type, an account,
 * a category and a date range, and buttonTampil either starts PeriodikActivityPem or
 * PeriodikActivityPeng or shows a toast. tampil catches the started Intent and builds that
 * activity from it, so each report's list, captions and total are checked directly. Every row is
 * dated relative to today with lalu, so range filtering behaves the same on any day the tests run.
 * buka adds a bank account before opening the form, so the account spinner offers both dompet and
 * bank.
 */
package com.obrivex.keuangan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.model.AkunModel;
import com.obrivex.keuangan.model.NamaModel;
import com.obrivex.keuangan.model.PemasukanModel;
import com.obrivex.keuangan.model.PengeluaranModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PeriodikTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    private MainActivity main;
    private View layar;

    /** The date n days before today, as the screens write it. */
    private static String lalu(int n) {
        // A negative n gives a future day; for example, lalu(-1) is tomorrow. Locale.US keeps the
        // digits in the dd-MM-yyyy pattern the screens write.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(c.getTime());
    }

    private void buka() {
        // Called once per test, so only one bank account exists.
        db.addEntryA(new AkunModel(0, "bank", 0));
        main = Layar.bukaMain();
        layar = Layar.buka(main, R.id.nav_periodik).getView();
    }

    private void pilih(int spinner, String nilai) {
        Spinner s = layar.findViewById(spinner);
        // Selects by label through the adapter; ArrayAdapter.getPosition returns -1 for a label it
        // does not hold.
        s.setSelection(((ArrayAdapter<String>) s.getAdapter()).getPosition(nilai));
        Layar.idle();
    }

    /**
     * Writes the range fields directly and skips the date picker.
     */
    private void tanggal(String awal, String akhir) {
        ((EditText) layar.findViewById(R.id.editTextAwal)).setText(awal);
        ((EditText) layar.findViewById(R.id.editTextAkhir)).setText(akhir);
    }

    /**
     * Asserts the started class before building it, so a report of the wrong type fails here and
     * not on a missing view.
     */
    private Activity tampil(Class<? extends Activity> jenis) {
        layar.findViewById(R.id.buttonTampil).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(jenis.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(jenis, i).setup().get();
    }

    private static String teks(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Dates of the listed rows, in order, then the total. */
    private static String isi(Activity a, int list) {
        // Rows are built through the adapter, so the string lists each row's date in adapter
        // order, followed by "= " and the total text.
        ListView l = a.findViewById(list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            sb.append(((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.txt_tanggal)).getText()).append(' ');
        }
        return sb + "= " + teks(a, R.id.TextViewHasil2);
    }

    @Test
    public void laporanPemasukanMenurutAkunDanKategori() {
        // The row from 40 days ago falls before the chosen start date and drops out of every
        // report below.
        db.addEntry(new PemasukanModel(0, 100000, "t", "gaji", "dompet", "a", lalu(10)));
        db.addEntry(new PemasukanModel(0, 200000, "t", "gaji", "bank", "b", lalu(5)));
        db.addEntry(new PemasukanModel(0, 400000, "t", "usaha", "dompet", "c", lalu(5)));
        db.addEntry(new PemasukanModel(0, 800000, "t", "gaji", "dompet", "d", lalu(40)));
        db.addEntry(new PemasukanModel(0, 1600000, "t", "gaji", "dompet", "e", lalu(0)));
        buka();
        // The end field starts at today, and the category caption shows the form opens on income.
        assertEquals(lalu(0), ((EditText) layar.findViewById(R.id.editTextAkhir)).getText().toString());
        assertEquals("Kategori Pemasukan", ((TextView) layar.findViewById(R.id.txtKategori)).getText().toString());
        layar.findViewById(R.id.editTextAwal).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Moving back 20 days makes the start field lalu(20).
        c.add(Calendar.DAY_OF_MONTH, -20);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Layar.idle();
        assertEquals(lalu(20), ((EditText) layar.findViewById(R.id.editTextAwal)).getText().toString());

        pilih(R.id.spinnerAkun, "dompet");
        pilih(R.id.spinnerKategori, "gaji");
        Activity a = tampil(PeriodikActivityPem.class);
        // dompet and gaji within range gives 1600000 from today plus 100000 from ten days ago,
        // which is 1,700,000, listed newest first.
        assertEquals(lalu(0) + " " + lalu(10) + " = 1,700,000", isi(a, R.id.List));
        assertEquals("Pemasukan Akun dompet", teks(a, R.id.txt_akun));
        assertEquals("Kategori gaji", teks(a, R.id.txt_kategori));
        assertEquals(lalu(20) + " sampai " + lalu(0), teks(a, R.id.TextViewPeriodik));

        pilih(R.id.spinnerAkun, "Semua Akun");
        pilih(R.id.spinnerKategori, "All Kategori");
        a = tampil(PeriodikActivityPem.class);
        // All accounts and categories give four rows: 100000 + 200000 + 400000 + 1600000 =
        // 2,300,000.
        assertEquals(4, ((ListView) a.findViewById(R.id.List)).getAdapter().getCount());
        assertEquals("2,300,000", teks(a, R.id.TextViewHasil2));
        assertEquals("Pemasukan Semua Akun", teks(a, R.id.txt_akun));
        assertEquals("Semua Kategori", teks(a, R.id.txt_kategori));

        // 2147000000 + 2300000 = 2149300000, which is above Integer.MAX_VALUE (2147483647), so the
        // printed total shows the sum did not wrap as int.
        db.addEntry(new PemasukanModel(0, 2147000000, "t", "usaha", "bank", "f", lalu(1)));
        assertEquals("2,149,300,000", teks(tampil(PeriodikActivityPem.class), R.id.TextViewHasil2));
    }

    @Test
    public void laporanPengeluaranMenurutAkunDanKategori() {
        db.addEntryP(new PengeluaranModel(0, 10000, "t", "makan", "bank", lalu(3), "a"));
        db.addEntryP(new PengeluaranModel(0, 20000, "t", "transport", "bank", lalu(7), "b"));
        db.addEntryP(new PengeluaranModel(0, 40000, "t", "makan", "dompet", lalu(2), "c"));
        db.addEntryP(new PengeluaranModel(0, 80000, "t", "makan", "bank", lalu(30), "d"));
        // The stored account choice makes the form open with bank selected.
        db.addAkTemp(new NamaModel(0, "bank"));
        buka();
        assertEquals("bank", ((Spinner) layar.findViewById(R.id.spinnerAkun)).getSelectedItem());
        pilih(R.id.spinnerJenis, main.getString(R.string.pengeluaran));
        assertEquals("Kategori Pengeluaran", ((TextView) layar.findViewById(R.id.txtKategori)).getText().toString());
        // Switching the type to expense reloads the category spinner, which is expected to hold
        // four entries.
        assertEquals(4, ((Spinner) layar.findViewById(R.id.spinnerKategori)).getAdapter().getCount());
        // The range runs from 14 days ago to yesterday, so the row from 30 days ago is excluded.
        tanggal(lalu(14), lalu(1));

        pilih(R.id.spinnerKategori, "All Kategori");
        Activity a = tampil(PeriodikActivityPeng.class);
        // bank across all categories gives 10000 + 20000 = 30000. The dompet row is filtered out
        // by account.
        assertEquals(lalu(3) + " " + lalu(7) + " = 30,000", isi(a, R.id.ListP));
        assertEquals("Pengeluaran Akun bank", teks(a, R.id.txt_akun));

        pilih(R.id.spinnerAkun, "Semua Akun");
        pilih(R.id.spinnerKategori, "makan");
        a = tampil(PeriodikActivityPeng.class);
        // makan across both accounts gives 40000 + 10000 = 50000, newest first.
        assertEquals(lalu(2) + " " + lalu(3) + " = 50,000", isi(a, R.id.ListP));
        assertEquals("Kategori makan", teks(a, R.id.txt_kategori));

        // Integer.MAX_VALUE + 50000 = 2,147,533,647, which again exceeds int range.
        db.addEntryP(new PengeluaranModel(0, Integer.MAX_VALUE, "t", "makan", "dompet", lalu(4), "e"));
        assertEquals("2,147,533,647", teks(tampil(PeriodikActivityPeng.class), R.id.TextViewHasil2));
    }

    @Test
    public void rentangTanggalYangSalahDitolak() {
        buka();
        // lalu(-1) is tomorrow, so the end date is in the future.
        tanggal(lalu(3), lalu(-1));
        layar.findViewById(R.id.buttonTampil).performClick();
        assertEquals("Tidak dapat set tanggal yang lewat dari hari ini!", ShadowToast.getTextOfLatestToast());
        // The start is today and the end is yesterday, so the start is after the end.
        tanggal(lalu(0), lalu(1));
        layar.findViewById(R.id.buttonTampil).performClick();
        assertEquals("Tidak dapat set tanggal awal yang lewat dari tanggal akhir!", ShadowToast.getTextOfLatestToast());
        // Neither rejected click started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
