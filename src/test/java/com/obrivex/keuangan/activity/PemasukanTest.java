/*
 * Robolectric tests for the daily and monthly income pages, driven entirely through the UI. Rows
 * are added with the FAB dialog, edited through the item-click dialog and deleted with a
 * long-click. Dates are chosen in date pickers, and months, years and accounts in spinners. Data
 * is seeded through the db helper. Results are read back with isi(), which renders every adapter
 * row plus the total, and by counting rows in tabel_pemasukan. Since the pages refresh through
 * posted tasks, each action is followed by idle(). The daily list shows the account in the date
 * cell, while the monthly list shows the date there.
 */
package com.obrivex.keuangan.activity;

import static com.obrivex.keuangan.Layar.tanggal;
import static com.obrivex.keuangan.Layar.teks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.model.AkunModel;
import com.obrivex.keuangan.model.PemasukanModel;
import com.obrivex.keuangan.model.PengeluaranModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PemasukanTest {

    /**
     * Built on the application context. The assertions rely on the activities opened later reading
     * the same database this helper seeds.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /** Today moved by the given days, as dd-MM-yyyy text. */

    private void masuk(int nominal, String kategori, String akun, String tanggal) {
        // The assertions expect "x" to appear in the detail column of seeded rows, which tells
        // them apart from rows added through the dialog.
        db.addEntry(new PemasukanModel(0, nominal, "Pemasukan", kategori, akun, "x", tanggal));
    }

    private static void idle() {
        // Runs every task queued on the main looper, so list refreshes, dialogs and toasts are in
        // place before the next assertion.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }


    /** Every row as the user reads it: category amount detail date-cell type. */
    private static String isi(View layar) {
        ListView l = layar.findViewById(R.id.List);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            s.append(teks(v, R.id.txt_pemasukan)).append(' ').append(teks(v, R.id.txt_nominal)).append(' ')
                    .append(teks(v, R.id.txt_detail)).append(' ').append(teks(v, R.id.txt_tanggal)).append(' ')
                    .append(teks(v, R.id.txt_type)).append(';');
        }
        return s + " = " + teks(layar, R.id.TextViewHasil2);
    }

    /**
     * A ListView has no child views until it is measured and laid out, so a fixed 480x1600 pass is
     * forced first. getChildAt(i) is a child index, which matches the adapter position only while
     * the first row sits at the top.
     */
    private static View baris(View layar, int i) {
        ListView l = layar.findViewById(R.id.List);
        l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 480, 1600);
        return l.getChildAt(i);
    }

    /**
     * hari is an offset from today, for example -1 for yesterday. Calendar months are zero-based,
     * as updateDate expects, so no adjustment is needed. The positive button applies the date to
     * the clicked field.
     */
    private static void pilihTanggal(View field, int hari) {
        field.performClick();
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, hari);
        dp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the add dialog with the FAB and types the amount digit by digit. */
    private static Dialog tambah(View layar, String digit, int kategori, String detail) {
        layar.findViewById(R.id.fab).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText n = d.findViewById(R.id.editTextNominal);
        for (char c : digit.toCharArray()) {
            n.append(String.valueOf(c));
        }
        ((Spinner) d.findViewById(R.id.spinnerPemasukan)).setSelection(kategori);
        ((EditText) d.findViewById(R.id.editTextDetail)).setText(detail);
        return d;
    }

    /**
     * tombol is the id of the dialog's save or update button.
     */
    private static void simpan(Dialog d, int tombol) {
        d.findViewById(tombol).performClick();
        idle();
    }

    /**
     * baris() lays out the list so the long-click lands on a real row; the positive button of the
     * alert that follows confirms the delete.
     */
    private static void hapus(View layar, int i) {
        baris(layar, i).performLongClick();
        AlertDialog a = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        a.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private int jumlahBaris() {
        // Counts every income row regardless of date or account, so it can see rows the current
        // page filters out.
        Cursor c = db.getReadableDatabase().rawQuery("SELECT * FROM tabel_pemasukan", null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Layar.buka returns an object whose root view this helper returns after idle() lets the page
     * load.
     */
    private static View buka(MainActivity main, int menu) {
        View v = Layar.buka(main, menu).getView();
        idle();
        return v;
    }

    @Test
    public void tambahLewatKeduaLayarTampilDiKeduaDaftarDenganSaldo() {
        // A 100,000 expense on the same account is seeded so the balance line can be checked as
        // income minus expense.
        db.addEntryP(new PengeluaranModel(0, 100000, "-", "makan", "dompet", tanggal(0), "-"));
        MainActivity main = Layar.bukaMain();
        View hari = buka(main, R.id.nav_pemday);
        assertEquals(tanggal(0), teks(hari, R.id.textViewTanggal));

        Dialog d = tambah(hari, "1500000", 1, "bonus");
        assertEquals("1,500,000", ((EditText) d.findViewById(R.id.editTextNominal)).getText().toString());
        simpan(d, R.id.buttonSimpan);
        assertFalse(d.isShowing());
        assertEquals(main.getString(R.string.suksessimpan), ShadowToast.getTextOfLatestToast());
        // A detail entered in the dialog shows as typed. On the daily page the date cell holds the
        // account, "dompet".
        assertEquals("usaha 1,500,000 bonus dompet Pemasukan; = 1,500,000", isi(hari));

        View bulan = buka(main, R.id.nav_pemmon);
        assertEquals("usaha 1,500,000 bonus " + tanggal(0) + " Pemasukan; = 1,500,000", isi(bulan));
        // An empty detail is later shown as "-".
        simpan(tambah(bulan, "250000", 0, ""), R.id.buttonSimpan);
        assertEquals("usaha 1,500,000 bonus " + tanggal(0) + " Pemasukan;gaji 250,000 - " + tanggal(0)
                + " Pemasukan; = 1,750,000", isi(bulan));

        hari = buka(main, R.id.nav_pemday);
        assertEquals("usaha 1,500,000 bonus dompet Pemasukan;gaji 250,000 - dompet Pemasukan; = 1,750,000", isi(hari));
        // The balance is 1,500,000 + 250,000 − 100,000 = 1,650,000.
        assertEquals("Saldo akun dompet : Rp. 1,650,000", teks(hari, R.id.textSaldo));
    }

    @Test
    public void harianUbahHapusDanPilihHari() {
        masuk(100000, "gaji", "dompet", tanggal(0));
        masuk(200000, "usaha", "dompet", tanggal(0));
        MainActivity main = Layar.bukaMain();
        View hari = buka(main, R.id.nav_pemday);
        ((ListView) hari.findViewById(R.id.List)).performItemClick(baris(hari, 0), 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText n = d.findViewById(R.id.editTextNominal);
        Spinner kategori = d.findViewById(R.id.spinnerPemasukan);
        // The edit dialog shows the stored amount unformatted, "100000", with the spinner set to
        // the row's category.
        assertEquals("100000 gaji", n.getText() + " " + kategori.getSelectedItem());
        n.setText("");
        simpan(d, R.id.buttonUpdate);
        assertEquals("Nominal tidak boleh kosong!", n.getError().toString());
        // An empty amount sets an error on the field and keeps the dialog open without updating
        // the row.
        assertTrue(d.isShowing());

        n.setText("150000");
        kategori.setSelection(1);
        ((EditText) d.findViewById(R.id.editTextDetail)).setText("");
        simpan(d, R.id.buttonUpdate);
        assertEquals(main.getString(R.string.success_update), ShadowToast.getTextOfLatestToast());
        assertEquals("usaha 150,000 - dompet Pemasukan;usaha 200,000 x dompet Pemasukan; = 350,000", isi(hari));

        // Index 1 is the 200,000 row, and the toast names its category.
        hapus(hari, 1);
        assertEquals("usaha is deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals("usaha 150,000 - dompet Pemasukan; = 150,000", isi(hari));
        assertEquals(1, jumlahBaris());

        pilihTanggal(hari.findViewById(R.id.textViewTanggal), -1);
        assertEquals(tanggal(-1), teks(hari, R.id.textViewTanggal));
        assertEquals(" = 0", isi(hari));
        // Moving to yesterday empties the list, but the balance still shows 150,000, so it does
        // not depend on the chosen day.
        assertEquals("Saldo akun dompet : Rp. 150,000", teks(hari, R.id.textSaldo));

        masuk(50000, "gaji", "dompet", tanggal(-2));
        pilihTanggal(hari.findViewById(R.id.textViewTanggal), -2);
        ((ListView) hari.findViewById(R.id.List)).performItemClick(baris(hari, 0), 0, 0);
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextNominal)).setText("60000");
        simpan(d, R.id.buttonUpdate);
        // Only the amount changed, so the seeded detail "x" is kept.
        assertEquals("gaji 60,000 x dompet Pemasukan; = 60,000", isi(hari));
    }

    @Test
    public void bulananSaringBulanTahunUbahDanHapus() {
        Calendar c = Calendar.getInstance();
        // Builds the 15th of another month in the current year: February when today is in January,
        // January otherwise. Locale.US keeps the digits ASCII.
        String lain = String.format(Locale.US, "15-%02d-%d", c.get(Calendar.MONTH) == 0 ? 2 : 1, c.get(Calendar.YEAR));
        masuk(300000, "usaha", "dompet", lain);
        masuk(100000, "gaji", "dompet", tanggal(0));
        masuk(900000, "usaha", "dompet", "15-06-2000");
        MainActivity main = Layar.bukaMain();
        View bulan = buka(main, R.id.nav_pemmon);
        // At first only the current month of the current year is listed, so both the other-month
        // row and the year-2000 row are hidden.
        assertEquals("gaji 100,000 x " + tanggal(0) + " Pemasukan; = 100,000", isi(bulan));
        ((Spinner) bulan.findViewById(R.id.spinner)).setSelection(0);
        idle();
        assertEquals(main.getString(R.string.semua_bulan), teks(bulan, R.id.textViewBulan));
        // Newest first: the other month comes after today only in January.
        int u = c.get(Calendar.MONTH) == 0 ? 0 : 1;
        String gaji = "gaji 100,000 x " + tanggal(0) + " Pemasukan;";
        String usaha = "usaha 300,000 x " + lain + " Pemasukan;";
        assertEquals((u == 0 ? usaha + gaji : gaji + usaha) + " = 400,000", isi(bulan));

        ((ListView) bulan.findViewById(R.id.List)).performItemClick(baris(bulan, u), u, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        // The edit dialog carries the row's stored date unchanged.
        assertEquals(lain, ((EditText) d.findViewById(R.id.editTextTanggal)).getText().toString());
        ((EditText) d.findViewById(R.id.editTextNominal)).setText("350000");
        simpan(d, R.id.buttonUpdate);
        usaha = usaha.replace("300,000", "350,000");
        assertEquals((u == 0 ? usaha + gaji : gaji + usaha) + " = 450,000", isi(bulan));

        // 1 - u is the index of the "gaji" row in either order.
        hapus(bulan, 1 - u);
        assertEquals("gaji is deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals("usaha 350,000 x " + lain + " Pemasukan; = 350,000", isi(bulan));
        // Two rows remain, the edited one and the year-2000 row that the current filter hides.
        assertEquals(2, jumlahBaris());

        Spinner tahun = bulan.findViewById(R.id.spinnerTahun);
        // The year spinner offers two years, one from the seeded 2000 row; position 1 shows that
        // row.
        assertEquals(2, tahun.getCount());
        tahun.setSelection(1);
        idle();
        assertEquals("usaha 900,000 x 15-06-2000 Pemasukan; = 900,000", isi(bulan));
    }

    @Test
    public void tambahMenolakNominalKosongTanggalDepanDanTanpaKategori() {
        MainActivity main = Layar.bukaMain();
        View hari = buka(main, R.id.nav_pemday);
        Dialog d = tambah(hari, "", 0, "");
        simpan(d, R.id.buttonSimpan);
        EditText n = d.findViewById(R.id.editTextNominal);
        // An empty amount is rejected with the harusdiisi error.
        assertEquals(main.getString(R.string.harusdiisi), n.getError().toString());

        n.append("5000");
        pilihTanggal(d.findViewById(R.id.editTextTanggal), 1);
        assertEquals(tanggal(1), ((EditText) d.findViewById(R.id.editTextTanggal)).getText().toString());
        simpan(d, R.id.buttonSimpan);
        assertEquals("Tidak dapat set tanggal yang lewat dari hari ini!", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // A date after today is refused with a toast, the dialog stays open and no row is written.
        assertEquals(0, jumlahBaris());

        // With all income categories deleted, the FAB shows an alert asking for an income category
        // instead of the add dialog.
        db.getWritableDatabase().delete("tabel_kategori", null, null);
        hari.findViewById(R.id.fab).performClick();
        assertEquals(main.getString(R.string.kategoripemasukan),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void akunDiToolbarMenggantiAkunHalamanDanDiingat() {
        // The "bank" account starts at 500,000. Adding 200,000 and subtracting 50,000 gives the
        // 650,000 balance checked below.
        db.addEntryA(new AkunModel(0, "bank", 500000));
        masuk(200000, "gaji", "bank", tanggal(0));
        db.addEntryP(new PengeluaranModel(0, 50000, "-", "makan", "bank", tanggal(0), "-"));
        MainActivity main = Layar.bukaMain();
        View hari = buka(main, R.id.nav_pemday);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((Spinner) toolbar.getMenu().findItem(R.id.spinner).getActionView()).setSelection(1);
        idle();
        assertEquals("gaji 200,000 x bank Pemasukan; = 200,000", isi(hari));
        assertEquals("Saldo akun bank : Rp. 650,000", teks(hari, R.id.textSaldo));
        // The chosen account is stored in the database, so the monthly page opened next also
        // filters by "bank".
        assertEquals("bank", db.getAkTemp());

        View bulan = buka(main, R.id.nav_pemmon);
        assertEquals("gaji 200,000 x " + tanggal(0) + " Pemasukan; = 200,000", isi(bulan));
    }
}
