/*
 * Robolectric tests for the financial summary screen, for one account or across all accounts, over
 * a chosen year and month. It shows income and expense totals, two daily averages, the two largest
 * categories on each side, the latest expense date and the difference. Rows are seeded through
 * DatabaseHelper, and the screen is opened either through the drawer or as the first screen of
 * MainActivity. The tests drive the year, month and account spinners, then ringkasan reads every
 * text into one '|'-joined string. The account can be changed from the screen's own spinner or
 * from the toolbar spinner, and both paths are exercised.
 */
package com.obrivex.keuangan.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.model.AkunModel;
import com.obrivex.keuangan.model.NamaModel;
import com.obrivex.keuangan.model.PemasukanModel;
import com.obrivex.keuangan.model.PengeluaranModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CatatanKeuanganTest {

    /**
     * Order in which ringkasan reads the summary row: the date line and two daily averages, then
     * the top two expense categories with totals and the top two income categories with totals.
     * Last come the income total, the expense total and the difference.
     */
    private static final int[] BARIS = {R.id.txt_tgl, R.id.txt_totalpemRH, R.id.txt_totalpengRH,
            R.id.txt_pengTop, R.id.txt_totalpengTop, R.id.txt_pengTop2, R.id.txt_totalpengTop2,
            R.id.txt_pemTop, R.id.txt_totalpemTop, R.id.txt_pemTop2, R.id.txt_totalpemTop2,
            R.id.txt_totalpemTot, R.id.txt_totalpengTot, R.id.txt_selisih};

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    /**
     * Two years back, so seeded rows never fall into the current year that the screen opens on.
     */
    private final String lalu = Integer.toString(Calendar.getInstance().get(Calendar.YEAR) - 2);
    private MainActivity main;
    private CatatanKeuangan ck;

    private void masuk(int nominal, String dari, String akun, String tanggal) {
        // Seeds one income row; only amount, source, account and date carry values the tests rely
        // on.
        db.addEntry(new PemasukanModel(0, nominal, "", dari, akun, "", tanggal));
    }

    private void keluar(int nominal, String untuk, String akun, String tanggal) {
        db.addEntryP(new PengeluaranModel(0, nominal, "", untuk, akun, tanggal, ""));
    }

    private View layar() {
        return ck.getView();
    }

    private void bukaLewatDrawer() {
        main = Layar.bukaMain();
        ck = Layar.buka(main, R.id.nav_catatan);
    }

    /** Label, time and the summary row's texts, joined by '|'. */
    private String ringkasan() {
        ListView list = layar().findViewById(R.id.List);
        // The summary is the list's first row, built fresh with no recycled view.
        View row = list.getAdapter().getView(0, null, list);
        StringBuilder s = new StringBuilder(((TextView) layar().findViewById(R.id.textViewRingkasan)).getText())
                .append('|').append(((TextView) layar().findViewById(R.id.textViewWaktu)).getText());
        for (int id : BARIS) s.append('|').append(((TextView) row.findViewById(id)).getText());
        return s.toString();
    }

    @SuppressWarnings("unchecked")
    private static void pilih(Spinner spinner, String item) {
        // Selects by label through the ArrayAdapter, so tests need not know positions; idle lets
        // the selection listener refresh the screen.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(item));
        Layar.idle();
    }

    private Spinner spinner(int id) {
        return layar().findViewById(id);
    }

    private Spinner akunToolbar() {
        // The toolbar's account spinner is the action view of the menu item with id spinner.
        return (Spinner) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.spinner).getActionView();
    }

    /**
     * Covers March and June of one year on two accounts, dompet and bank. Income comes from two
     * sources, and expenses fall in three categories.
     */
    private void seedDuaBulanDuaAkun() {
        db.addEntryA(new AkunModel(0, "bank", 0));
        masuk(3000000, "gaji", "dompet", "10-03-" + lalu);
        masuk(1000000, "usaha", "bank", "15-03-" + lalu);
        masuk(2000000, "gaji", "bank", "05-06-" + lalu);
        masuk(500000, "usaha", "dompet", "20-06-" + lalu);
        keluar(400000, "makan", "dompet", "12-03-" + lalu);
        keluar(250000, "transport", "bank", "25-03-" + lalu);
        keluar(700000, "belanja", "dompet", "07-06-" + lalu);
        keluar(350000, "makan", "bank", "28-06-" + lalu);
    }

    @Test
    public void ringkasanTahunDanBulanUntukSemuaAkunDanSatuAkun() {
        seedDuaBulanDuaAkun();
        // Storing bank as the temporary account makes the screen open with bank selected.
        db.addAkTemp(new NamaModel(0, "bank"));
        bukaLewatDrawer();
        assertEquals("bank", spinner(R.id.spinnerAkun).getSelectedItem());
        pilih(spinner(R.id.spinnerTahun), lalu);
        pilih(spinner(R.id.spinner), main.getString(R.string.semua_bulan));
        // Bank over the whole year has 3,000,000 income and 600,000 expense. Its averages 8,219
        // and 1,643 match truncated 365-day divisions, and the difference is 2,400,000.
        assertEquals("Akun bank|Semua Bulan " + lalu + "|(Pengeluaran terakhir : 28-06-" + lalu + ")|8,219|1,643"
                + "|1. makan|350,000|2. transport|250,000|1. gaji|2,000,000|2. usaha|1,000,000"
                + "|3,000,000|600,000|2,400,000", ringkasan());

        pilih(akunToolbar(), "Semua Akun");
        // Across all accounts, makan at 400,000 + 350,000 = 750,000 beats belanja at 700,000.
        // Income of 5,000,000 + 1,500,000 = 6,500,000 gives 17,808 per day.
        assertEquals("Semua Akun|Semua Bulan " + lalu + "|(Pengeluaran terakhir : 28-06-" + lalu + ")|17,808|4,657"
                + "|1. makan|750,000|2. belanja|700,000|1. gaji|5,000,000|2. usaha|1,500,000"
                + "|6,500,000|1,700,000|4,800,000", ringkasan());

        pilih(spinner(R.id.spinner), main.getString(R.string.mar));
        // A single month divides by its days: 4,000,000 / 31 = 129,032 and 650,000 / 31 = 20,967,
        // both truncated.
        assertEquals("Semua Akun|Maret " + lalu + "|(Pengeluaran terakhir : 25-03-" + lalu + ")|129,032|20,967"
                + "|1. makan|400,000|2. transport|250,000|1. gaji|3,000,000|2. usaha|1,000,000"
                + "|4,000,000|650,000|3,350,000", ringkasan());

        // This expense is added later but dated January, and the last-expense date stays 28 June,
        // so the newest date wins, not the newest row.
        keluar(1000, "makan", "dompet", "30-01-" + lalu);
        pilih(spinner(R.id.spinner), main.getString(R.string.semua_bulan));
        assertEquals("(Pengeluaran terakhir : 28-06-" + lalu + ")", ringkasan().split("\\|")[2]);
        // Limited to dompet, the last expense is the one on 7 June.
        pilih(spinner(R.id.spinnerAkun), "dompet");
        assertEquals("(Pengeluaran terakhir : 07-06-" + lalu + ")", ringkasan().split("\\|")[2]);
    }

    @Test
    public void juniTahunLaluMenjumlahTahunTerpilihBukanTahunIni() {
        seedDuaBulanDuaAkun();
        String ini = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
        // These current-year June rows must not count once the earlier year is selected.
        masuk(9000000, "gaji", "dompet", "01-06-" + ini);
        keluar(100, "makan", "dompet", "01-06-" + ini);
        bukaLewatDrawer();
        pilih(spinner(R.id.spinnerTahun), lalu);
        pilih(spinner(R.id.spinner), main.getString(R.string.juni));
        pilih(spinner(R.id.spinnerAkun), "Semua Akun");
        // June alone divides by 30: 2,500,000 / 30 = 83,333 and 1,050,000 / 30 = 35,000.
        assertEquals("Semua Akun|Juni " + lalu + "|(Pengeluaran terakhir : 28-06-" + lalu + ")|83,333|35,000"
                + "|1. belanja|700,000|2. makan|350,000|1. gaji|2,000,000|2. usaha|500,000"
                + "|2,500,000|1,050,000|1,450,000", ringkasan());

        pilih(spinner(R.id.spinnerAkun), "bank");
        // Bank has one income and one expense category in June, so each side's second slot gets a
        // placeholder and 0.
        assertEquals("Akun bank|Juni " + lalu + "|(Pengeluaran terakhir : 28-06-" + lalu + ")|66,666|11,666"
                + "|1. makan|350,000|2. Belum ada data|0|1. gaji|2,000,000|2. Belum ada data|0"
                + "|2,000,000|350,000|1,650,000", ringkasan());
    }

    @Test
    public void layarPertamaTanpaDataLaluBulanBerjalanDibagiHariYangLewat() {
        // No drawer is opened here, so the summary fragment is the one MainActivity already placed
        // in content_frame.
        main = Layar.bukaMain();
        ck = (CatatanKeuangan) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(main.getString(R.string.catatan_keuangan), main.getTitle().toString());
        Calendar kini = Calendar.getInstance();
        assertEquals(Integer.toString(kini.get(Calendar.YEAR)), spinner(R.id.spinnerTahun).getSelectedItem());
        // The month position is the month number plus one, leaving position 0 for the whole-year
        // entry used in the other tests.
        assertEquals(kini.get(Calendar.MONTH) + 1, spinner(R.id.spinner).getSelectedItemPosition());
        String hariIni = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        // With no data on the default dompet account, the label is a range from the 1st to today
        // and every number is 0.
        assertEquals("Akun dompet|01 sampai " + hariIni + "|(Pengeluaran terakhir : Belum ada data)|0|0"
                + "|1. Belum ada data|0|2. Belum ada data|0|1. Belum ada data|0|2. Belum ada data|0|0|0|0", ringkasan());

        masuk(3100000, "gaji", "dompet", hariIni);
        // This expense is on bank, so it only shows once the toolbar switches to all accounts.
        keluar(620000, "makan", "bank", hariIni);
        pilih(akunToolbar(), "Semua Akun");
        int hari = kini.get(Calendar.DAY_OF_MONTH);
        DecimalFormat f = new DecimalFormat("###,###,###,###");
        // For the running month, averages divide by the day reached so far, e.g. on the 10th
        // 3,100,000 / 10 = 310,000.
        assertEquals("Semua Akun|01 sampai " + hariIni + "|(Pengeluaran terakhir : " + hariIni + ")|"
                + f.format(3100000 / hari) + "|" + f.format(620000 / hari)
                + "|1. makan|620,000|2. Belum ada data|0|1. gaji|3,100,000|2. Belum ada data|0"
                + "|3,100,000|620,000|2,480,000", ringkasan());
    }
}
