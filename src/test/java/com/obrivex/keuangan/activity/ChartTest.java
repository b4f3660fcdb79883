/*
 * Robolectric tests for two pie-chart screens: one compares income with expenses, the other splits
 * one side by category. The @Before method seeds fixed 2022 and 2023 rows on dompet, bank and
 * tabungan, including a matching transfer dana pair, then opens MainActivity. Each test opens a
 * chart through the drawer and drives its month spinner and the toolbar spinner. It then reads the
 * totals, the chart entries, or the toast raised by tapping a slice. Empty months must leave the
 * chart blank, raise no toast and keep the fragment resumed.
 */
package com.obrivex.keuangan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.model.AkunModel;
import com.obrivex.keuangan.model.NamaModel;
import com.obrivex.keuangan.model.PemasukanModel;
import com.obrivex.keuangan.model.PengeluaranModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Seeded rows sit in fixed past years; the year spinner lists them newest first. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    private MainActivity main;

    @Before
    public void isiData() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // A second account beside dompet gives the per-account filter something to separate.
        db.addEntryA(new AkunModel(0, "bank", 0));
        Object[][] masuk = {{300000, "gaji", "dompet", "05-03-2023"}, {50000, "gaji", "dompet", "05-04-2023"},
                {70000, "usaha", "bank", "07-03-2023"}, {900000, "gaji", "dompet", "05-03-2022"},
                {25000, "transfer dana", "tabungan", "09-03-2023"}};
        for (Object[] m : masuk) {
            // Each array row holds amount, category, account and date, in that order.
            db.addEntry(new PemasukanModel(0, (Integer) m[0], "", (String) m[1], (String) m[2], "", (String) m[3]));
        }
        Object[][] keluar = {{100000, "makan", "dompet", "06-03-2023"}, {20000, "makan", "dompet", "06-04-2023"},
                {40000, "makan", "bank", "08-03-2023"}, {35000, "transport", "bank", "10-03-2023"},
                {5000, "makan", "dompet", "06-03-2022"}, {25000, "transfer dana", "tabungan", "09-03-2023"}};
        for (Object[] k : keluar) {
            db.addEntryP(new PengeluaranModel(0, (Integer) k[0], "", (String) k[1], (String) k[2], (String) k[3], ""));
        }
        main = Layar.bukaMain();
    }

    private static void pilih(Spinner spinner, int posisi) {
        spinner.setSelection(posisi);
        Layar.idle();
    }

    private Spinner spinnerToolbar() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        return (Spinner) toolbar.getMenu().findItem(R.id.spinner).getActionView();
    }

    /**
     * Reads the TextView from the fragment's own view rather than from the activity.
     */
    private static String teks(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Each slice as value@xIndex, then the slice names. */
    private static String isi(PieChart chart) {
        StringBuilder s = new StringBuilder();
        // Each value is cast to long for printing, so "300000@0" means 300,000 at x index 0.
        for (Entry e : chart.getData().getDataSet().getYVals()) {
            s.append((long) e.getVal()).append('@').append(e.getXIndex()).append(' ');
        }
        return s.append(chart.getData().getXVals()).toString();
    }

    /**
     * Taps up and right of the pie's middle (the pie sits centred above its one-line legend).
     * Slices run clockwise from three o'clock, so this hits the last slice when it is under a
     * quarter of the pie.
     */
    private static void ketukKananAtas(View chart) {
        // For a 600 px tall view, d is 100, so the tap lands 100 px right of centre at y 170.
        float d = chart.getHeight() / 6f;
        float x = chart.getWidth() / 2f + d;
        float y = chart.getHeight() * 0.45f - d;
        // Down and up share one timestamp and one position, so the chart sees a tap, not a drag.
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void grafikMembandingkanPemasukanDanPengeluaranAkunDanBulanTerpilih() {
        // Storing bank as the temporary account makes the chart open on bank.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addAkTemp(new NamaModel(0, "bank"));
        Fragment_Chart f = Layar.buka(main, R.id.nav_chart);
        // Position 3 is March, where bank has 70,000 income and 40,000 + 35,000 = 75,000 in
        // expenses.
        pilih((Spinner) f.getView().findViewById(R.id.spinner), 3);
        assertEquals("bank", ((Spinner) f.getView().findViewById(R.id.spinnerAkun)).getSelectedItem());
        assertEquals("70000 75000", teks(f, R.id.TextViewIsiSaldo) + " " + teks(f, R.id.TextViewKurangSaldo));

        // Toolbar position 0 moves the chart to the dompet figures for March 2023: 300,000 in and
        // 100,000 out.
        pilih(spinnerToolbar(), 0);
        assertEquals("300000 100000", teks(f, R.id.TextViewIsiSaldo) + " " + teks(f, R.id.TextViewKurangSaldo));
        PieChart chart = f.getView().findViewById(R.id.chart);
        assertEquals("300000@0 100000@1 [Pemasukan, Pengeluaran]", isi(chart));
        ketukKananAtas(chart);
        // 100,000 of 400,000 is the last slice, and its toast shows the value with a thousands
        // separator.
        assertEquals("Pengeluaran = 100,000", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grafikSetahunPenuhDanBulanKosong() {
        Fragment_Chart f = Layar.buka(main, R.id.nav_chart);
        Spinner bulan = f.getView().findViewById(R.id.spinner);
        pilih(bulan, 0);
        assertEquals("Semua Bulan", teks(f, R.id.textViewBulan));
        // The whole of 2023 on dompet gives 300,000 + 50,000 income and 100,000 + 20,000 expenses;
        // the 2022 rows are left out.
        assertEquals("350000 120000", teks(f, R.id.TextViewIsiSaldo) + " " + teks(f, R.id.TextViewKurangSaldo));

        pilih(bulan, 1);
        // January 2023 has no rows, so both totals are 0.
        assertEquals("0 0", teks(f, R.id.TextViewIsiSaldo) + " " + teks(f, R.id.TextViewKurangSaldo));
        ketukKananAtas(f.getView().findViewById(R.id.chart));
        assertEquals(0, ShadowToast.shownToastCount());
        // Tapping the empty chart must neither end nor crash the fragment.
        assertTrue(f.isResumed());
    }

    @Test
    public void grafikKategoriSatuIrisanPerKategoriTanpaTransferDana() {
        Fragment_Chart_Kategori f = Layar.buka(main, R.id.nav_chart_kategori);
        pilih((Spinner) f.getView().findViewById(R.id.spinnerBulan), 3);
        PieChart chart = f.getView().findViewById(R.id.chart);
        // March expenses across dompet and bank are makan 100,000 + 40,000 = 140,000 and transport
        // 35,000. Transfer dana never gets a slice.
        assertEquals("140000@0 35000@1 [makan, transport]", isi(chart));
        ketukKananAtas(chart);
        // transport is 35,000 of 175,000 and is the last slice.
        assertEquals("transport = 35,000", ShadowToast.getTextOfLatestToast());

        // On this screen, toolbar position 1 switches the category spinner to the income side.
        pilih(spinnerToolbar(), 1);
        assertEquals("Pemasukan", ((Spinner) f.getView().findViewById(R.id.spinnerKategori)).getSelectedItem());
        assertEquals("300000@0 70000@1 [gaji, usaha]", isi(chart));

        pilih((Spinner) f.getView().findViewById(R.id.spinnerBulan), 1);
        // An empty month leaves no slices, and the toast count stays at the one from the earlier
        // tap.
        assertEquals("[]", isi(chart));
        ketukKananAtas(chart);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(f.isResumed());
    }
}
