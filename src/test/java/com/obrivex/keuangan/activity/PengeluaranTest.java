/*
 * Robolectric tests for the daily expense screen (nav_listpengday) and the monthly expense screen
 * (nav_listpengmon), both driven through MainActivity. Rows go in either directly through
 * DatabaseHelper or through the add form. Each test then checks the stored table with tabel and
 * the rendered list with daftar. One MainActivity per test is kept in main, and the open screen's
 * root view is kept in layar. Call buka before any helper that reads layar; teks also needs main
 * to be set.
 */
package com.obrivex.keuangan.activity;

import static com.obrivex.keuangan.Layar.tanggal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class PengeluaranTest {

    /**
     * Built on the Robolectric application context, so fixtures written here land in the same
     * tables the screens read.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    private MainActivity main;
    private View layar;


    /**
     * Creates MainActivity only on the first call, so later calls switch screens inside the same
     * activity; layar always points at the screen opened most recently.
     */
    private void buka(int menuId) {
        if (main == null) main = Layar.bukaMain();
        layar = Layar.buka(main, menuId).getView();
    }

    /**
     * Inserts with detail "-" and goes around the add form, so none of the form's amount or date
     * checks apply to these rows.
     */
    private void catat(int nominal, String kategori, String akun, String tgl) {
        db.addEntryP(new PengeluaranModel(0, nominal, "Pengeluaran", kategori, akun, tgl, "-"));
    }

    /**
     * Fills the add form but does not save it. kategori is a spinner position: the table asserts
     * show positions 0, 1 and 2 saving as belanja, makan and transport.
     */
    private Dialog formTambah(String nominal, int kategori, String detail) {
        layar.findViewById(R.id.fab).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextNominal)).setText(nominal);
        ((Spinner) d.findViewById(R.id.spinnerPengeluaran)).setSelection(kategori);
        ((EditText) d.findViewById(R.id.editTextDetail)).setText(detail);
        return d;
    }

    /**
     * baris counts from the top of the list as it is currently sorted. The dialog is submitted
     * with buttonUpdate, so callers only assert on the result.
     */
    private void ubah(int baris, String nominal, String detail) {
        ((ListView) layar.findViewById(R.id.List)).performItemClick(null, baris, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextNominal)).setText(nominal);
        ((EditText) d.findViewById(R.id.editTextDetail)).setText(detail);
        d.findViewById(R.id.buttonUpdate).performClick();
    }

    /**
     * getChildAt only returns rows the ListView has already laid out, so Layar.idle runs before
     * the lookup and again after the positive button, ahead of the caller's asserts.
     */
    private void hapus(int baris) {
        Layar.idle();
        ((ListView) layar.findViewById(R.id.List)).getChildAt(baris).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Layar.idle();
    }

    /**
     * bulan is a zero-based Calendar month, so passing 2 makes the field show 03.
     */
    private void pilihTanggal(View kolom, int tahun, int bulan, int hari) {
        kolom.performClick();
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        p.updateDate(tahun, bulan, hari);
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Layar.idle();
    }

    /**
     * Searches from main rather than layar, so it can read views anywhere in the activity.
     */
    private String teks(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Each visible row as "category amount detail date-or-account type", joined by " | ". */
    private String daftar() {
        ListView list = layar.findViewById(R.id.List);
        StringBuilder sb = new StringBuilder();
        // Builds each row through the adapter instead of reading ListView children, so every row
        // is counted even if it was never laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            for (int id : new int[]{R.id.txt_pemasukan, R.id.txt_nominal, R.id.txt_detail, R.id.txt_tanggal, R.id.txt_type}) {
                sb.append(((TextView) v.findViewById(id)).getText()).append(' ');
            }
            sb.append("| ");
        }
        return sb.toString().trim();
    }

    private String tabel() {
        // ORDER BY id returns rows in insert order. Each row is written as
        // category,amount,detail,account,date; which checks the stored values rather than the
        // formatted ones.
        Cursor c = db.getReadableDatabase().rawQuery("SELECT pengeluaran_untuk, nominal_pengeluaran, detailp,"
                + " akun, tanggal_pengeluaran FROM tabel_pengeluaran ORDER BY id", null);
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) {
            sb.append(c.getString(0)).append(',').append(c.getInt(1)).append(',').append(c.getString(2))
                    .append(',').append(c.getString(3)).append(',').append(c.getString(4)).append(';');
        }
        c.close();
        return sb.toString();
    }

    @Test
    public void tambahMunculDiDaftarHarianDanBulanan() {
        // This income of 100000 into dompet is the starting balance that the two expenses reduce.
        PemasukanModel gaji = new PemasukanModel(0, 100000, "Pemasukan", "gaji", "dompet", "-", tanggal(0));
        db.addEntry(gaji);
        buka(R.id.nav_listpengday);
        assertEquals(tanggal(0), teks(R.id.textViewTanggal));

        Dialog d = formTambah("25000", 0, "sayur");
        // The amount field shows grouping commas while it is being edited, so the typed 25000
        // reads back as 25,000.
        assertEquals("25,000", ((EditText) d.findViewById(R.id.editTextNominal)).getText().toString());
        d.findViewById(R.id.buttonSimpan).performClick();
        assertEquals(main.getString(R.string.suksessimpan), ShadowToast.getTextOfLatestToast());
        // An empty detail is stored as "-", as the table assert on the next line shows.
        formTambah("15000", 1, "").findViewById(R.id.buttonSimpan).performClick();

        String t = tanggal(0);
        assertEquals("belanja,25000,sayur,dompet," + t + ";makan,15000,-,dompet," + t + ";", tabel());
        assertEquals("belanja 25,000 sayur dompet Pengeluaran | makan 15,000 - dompet Pengeluaran |", daftar());
        assertEquals("40,000", teks(R.id.TextViewHasil2));
        // 100000 - 25000 - 15000 = 60000.
        assertEquals("Saldo akun dompet : Rp. 60,000", teks(R.id.textSaldo));

        buka(R.id.nav_listpengmon);
        formTambah("5000", 2, "bus").findViewById(R.id.buttonSimpan).performClick();
        // In the monthly list the fourth column holds the date instead of the account. The total
        // is 40000 + 5000 = 45000.
        assertEquals("belanja 25,000 sayur " + t + " Pengeluaran | makan 15,000 - " + t
                + " Pengeluaran | transport 5,000 bus " + t + " Pengeluaran |", daftar());
        assertEquals("45,000", teks(R.id.TextViewHasil2));
    }

    @Test
    public void ubahDanHapusDiKeduaDaftar() {
        // awal is the first day of the current month and year, so its row belongs in this month's
        // list.
        String t = tanggal(0), awal = "01" + t.substring(2);
        catat(25000, "belanja", "dompet", t);
        catat(15000, "makan", "dompet", t);
        buka(R.id.nav_listpengday);
        // Row 0 is belanja. Clearing the detail stores "-".
        ubah(0, "30000", "");
        assertEquals(main.getString(R.string.success_update), ShadowToast.getTextOfLatestToast());
        hapus(1);
        assertEquals("makan is deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals("belanja,30000,-,dompet," + t + ";", tabel());
        assertEquals("belanja 30,000 - dompet Pengeluaran |", daftar());
        assertEquals("30,000", teks(R.id.TextViewHasil2));

        catat(7000, "transport", "dompet", awal);
        buka(R.id.nav_listpengmon);
        // In the monthly list, position 1 is the transport row and position 0 is belanja. So this
        // test edits transport and deletes belanja, leaving only the 8000 row.
        ubah(1, "8000", "tiket");
        hapus(0);
        assertEquals("transport,8000,tiket,dompet," + awal + ";", tabel());
        assertEquals("transport 8,000 tiket " + awal + " Pengeluaran |", daftar());
        assertEquals("8,000", teks(R.id.TextViewHasil2));
    }

    @Test
    public void nominalKosongTanggalDepanDanTanpaKategoriDitolak() {
        buka(R.id.nav_listpengday);
        // With an empty amount, the save button puts the harusdiisi error on the field and saves
        // nothing.
        Dialog d = formTambah("", 0, "");
        d.findViewById(R.id.buttonSimpan).performClick();
        EditText nominal = d.findViewById(R.id.editTextNominal);
        assertEquals(main.getString(R.string.harusdiisi), nominal.getError().toString());

        nominal.setText("5000");
        Calendar besok = Calendar.getInstance();
        besok.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow is chosen to trigger the rule that rejects future dates.
        pilihTanggal(d.findViewById(R.id.editTextTanggal), besok.get(Calendar.YEAR), besok.get(Calendar.MONTH),
                besok.get(Calendar.DAY_OF_MONTH));
        assertEquals(tanggal(1), ((EditText) d.findViewById(R.id.editTextTanggal)).getText().toString());
        d.findViewById(R.id.buttonSimpan).performClick();
        assertEquals("Tidak dapat set tanggal yang lewat dari hari ini!", ShadowToast.getTextOfLatestToast());
        // After a rejected save the dialog stays open and the table stays empty.
        assertTrue(d.isShowing());
        assertEquals("", tabel());

        // With every category deleted, the button shows an info alert instead of the form. The
        // identity check on the next lines proves no form dialog opened after the alert.
        db.getWritableDatabase().delete("tabel_kategorip", null, null);
        layar.findViewById(R.id.fab).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.kategoripengeluaran), shadowOf(info).getMessage());
        assertTrue(ShadowDialog.getLatestDialog() == info);
    }

    @Test
    public void tanggalDanAkunToolbarMemilihBarisHarian() {
        // bank starts at 500000. Two rows fall on a past date and one on today, and only the makan
        // row is on dompet.
        db.addEntryA(new AkunModel(0, "bank", 500000));
        catat(10000, "makan", "dompet", "05-03-2020");
        catat(20000, "belanja", "bank", "05-03-2020");
        catat(7000, "transport", "bank", tanggal(0));
        buka(R.id.nav_listpengday);
        // The daily screen starts on today with the first account, dompet, whose only row is on a
        // past date. So the list is empty and the total shows "0".
        assertEquals("", daftar());
        assertEquals("0", teks(R.id.TextViewHasil2));

        // Position 1 of the toolbar account spinner is bank. The choice is stored, and getAkTemp
        // reads it back.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((Spinner) toolbar.getMenu().findItem(R.id.spinner).getActionView()).setSelection(1);
        Layar.idle();
        assertEquals("bank", db.getAkTemp());
        assertEquals("transport 7,000 - bank Pengeluaran |", daftar());
        // 500000 - 20000 - 7000 = 473000, so the balance counts bank rows of every date, not only
        // the day shown.
        assertEquals("Saldo akun bank : Rp. 473,000", teks(R.id.textSaldo));

        // Moving to the past date leaves only bank's belanja row; dompet's makan row on the same
        // day is filtered out by account.
        pilihTanggal(layar.findViewById(R.id.textViewTanggal), 2020, 2, 5);
        assertEquals("05-03-2020", teks(R.id.textViewTanggal));
        assertEquals("belanja 20,000 - bank Pengeluaran |", daftar());
        assertEquals("20,000", teks(R.id.TextViewHasil2));
        ubah(0, "25000", "");
        assertEquals("belanja 25,000 - bank Pengeluaran |", daftar());

        // Reopening the screen selects bank again from the stored choice.
        buka(R.id.nav_listpengday);
        assertEquals("bank", ((Spinner) layar.findViewById(R.id.spinnerAkun)).getSelectedItem());
    }

    @Test
    public void bulanDanTahunMemilihBarisBulanan() {
        db.addEntryA(new AkunModel(0, "bank", 0));
        catat(1000, "makan", "dompet", "15-01-2020");
        catat(2000, "belanja", "dompet", "20-02-2020");
        catat(4000, "transport", "dompet", "10-01-2019");
        catat(8000, "makan", "bank", "16-01-2020");
        buka(R.id.nav_listpengmon);
        Spinner bulan = layar.findViewById(R.id.spinner), tahun = layar.findViewById(R.id.spinnerTahun);
        // The month spinner sits at the current month index plus one, so position 1 is January and
        // position 0 is not a single month.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, bulan.getSelectedItemPosition());
        assertEquals("2020", tahun.getSelectedItem());

        bulan.setSelection(1);
        Layar.idle();
        assertEquals(main.getString(R.string.jan), teks(R.id.textViewBulan));
        // Only dompet's January row appears; bank's 8000 row in the same month is excluded by
        // account.
        assertEquals("makan 1,000 - 15-01-2020 Pengeluaran |", daftar());
        assertEquals("1,000", teks(R.id.TextViewHasil2));

        // Position 0 lists every dompet row of the selected year, newest first: 2000 + 1000 =
        // 3000.
        bulan.setSelection(0);
        Layar.idle();
        assertEquals("belanja 2,000 - 20-02-2020 Pengeluaran | makan 1,000 - 15-01-2020 Pengeluaran |", daftar());
        assertEquals("3,000", teks(R.id.TextViewHasil2));

        // Year position 1 is the year of the 4000 row. The month stays at position 0, so the whole
        // of that year is listed.
        tahun.setSelection(1);
        Layar.idle();
        assertEquals("transport 4,000 - 10-01-2019 Pengeluaran |", daftar());
        assertEquals("4,000", teks(R.id.TextViewHasil2));
    }
}
