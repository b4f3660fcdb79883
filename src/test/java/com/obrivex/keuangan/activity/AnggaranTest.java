/*
 * Robolectric tests for the monthly budget screen. Budgets are seeded straight through
 * DatabaseHelper or entered through the screen's add and edit dialogs. The tests then read back
 * the list rows, the toasts and the tabel_anggaran contents. A saved budget lands on the first day
 * of its month, so isi looks a month up by its "01-MM-yyyy" key. The tests cover spent amount and
 * percent per category, refusal of a second budget for one category, copying the previous month
 * into an empty month, and edit followed by delete.
 */
package com.obrivex.keuangan.activity;

import static com.obrivex.keuangan.Layar.teks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.model.AnggaranModel;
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
public class AnggaranTest {

    /**
     * Built on the same application context the activity uses, so rows written here are the ones
     * the screen reads.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    private final Calendar kini = Calendar.getInstance();
    /**
     * Current month padded to two digits, e.g. March gives "03", so built dd-MM-yyyy strings match
     * the stored dates.
     */
    private final String bln = String.format("%02d", kini.get(Calendar.MONTH) + 1);
    private final int thn = kini.get(Calendar.YEAR);

    private MainActivity main;
    private ListView list;

    /**
     * Must run after any seeding: the screen is opened through the navigation drawer, and list is
     * only assigned here.
     */
    private void buka() {
        main = Layar.bukaMain();
        Layar.buka(main, R.id.nav_anggaran);
        list = main.findViewById(R.id.list_anggaran);
    }

    /**
     * Seeds a budget straight into the table; the tests pass first-of-month dates, the key that
     * isi and the screen look budgets up by.
     */
    private void anggaran(String kategori, int nilai, String tgl) {
        AnggaranModel a = new AnggaranModel();
        a.kategoria = kategori;
        a.nilai = nilai;
        a.tgla = tgl;
        db.addAnggaran(a);
    }

    /**
     * Writes one expense on the dompet account; only amount, category and date matter to the
     * budget rows.
     */
    private void keluar(int nominal, String untuk, String tgl) {
        PengeluaranModel p = new PengeluaranModel();
        p.nominal = nominal;
        p.tipe = "-";
        p.pengeluaran_untuk = untuk;
        p.akunpeng = "dompet";
        p.detailp = "-";
        p.tanggal = tgl;
        db.addEntryP(p);
    }

    /** Texts of a row as the user sees it: category, budget, spent, percent. */
    private String baris(int pos, View lama) {
        // A non-null view is handed to the adapter to reuse, which is how the colour check below
        // recycles a row.
        View v = list.getAdapter().getView(pos, lama, list);
        return teks(v, R.id.txt_kategori) + " " + teks(v, R.id.txt_max) + " " + teks(v, R.id.txt_asli)
                + " " + teks(v, R.id.txt_persen);
    }


    /** Opens the add dialog, types the amount, picks the category and presses save or copy. */
    private void tambah(String nilai, int kategori, int tombol) {
        // The fab opens the add dialog, and ShadowDialog.getLatestDialog returns it because it is
        // the newest dialog shown.
        main.findViewById(R.id.fab).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edtAnggaran)).setText(nilai);
        ((Spinner) d.findViewById(R.id.spinnerKategori)).setSelection(kategori);
        d.findViewById(tombol).performClick();
        // Runs queued main-thread work so the toast and the refreshed list exist before the caller
        // asserts.
        Layar.idle();
    }

    private void bulan(int i) {
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(i);
        Layar.idle();
    }

    /**
     * Returns "category=value" pairs sorted by category and joined by spaces, e.g. "makan=100000
     * transport=50000", or "" when the month has no rows.
     */
    private String isi(String tgl) {
        Cursor c = db.getReadableDatabase().rawQuery("SELECT kategoria, nilaia FROM tabel_anggaran"
                + " WHERE tanggala = ? ORDER BY kategoria", new String[]{tgl});
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) {
            sb.append(c.getString(0)).append('=').append(c.getInt(1)).append(' ');
        }
        c.close();
        return sb.toString().trim();
    }

    @Test
    public void anggaranMenunjukkanTerpakaiDanPersenSatuKategoriSekaliSebulan() {
        // Spent is summed per category, month and year: 150,000 of a 200,000 budget shows 75%. The
        // 999 from the same month of last year is left out.
        keluar(150000, "makan", "05-" + bln + "-" + thn);
        keluar(999, "makan", "05-" + bln + "-" + (thn - 1));
        keluar(7000, "transport", "06-" + bln + "-" + thn);
        buka();

        tambah("200000", 1, R.id.buttonSimpan);   // belanja, makan, transport
        assertEquals(main.getString(R.string.suksessimpan), ShadowToast.getTextOfLatestToast());
        assertEquals("makan=200000", isi("01-" + bln + "-" + thn));
        assertEquals("makan 200,000 150,000 75%", baris(0, null));
        assertEquals("Total Anggaran : 200,000", teks(main.findViewById(android.R.id.content), R.id.txtTotal));

        // A second save for the same category is refused with a toast, and the table still holds
        // one row.
        tambah("200000", 1, R.id.buttonSimpan);
        assertEquals("Data anggaran untuk kategori ini sudah ada!", ShadowToast.getTextOfLatestToast());
        assertEquals("makan=200000", isi("01-" + bln + "-" + thn));

        // A row under 70 % drawn into a view that showed the magenta row loses that colour.
        tambah("100000", 2, R.id.buttonSimpan);
        View lama = list.getAdapter().getView(0, null, list);
        // 7,000 of 100,000 is 7%, drawn into the view that was just used for the 75% row.
        assertEquals("transport 100,000 7,000 7%", baris(1, lama));
        LayerDrawable bar = (LayerDrawable) ((ProgressBar) lama.findViewById(R.id.progressBar)).getProgressDrawable();
        assertNull(((DrawableWrapper) bar.findDrawableByLayerId(android.R.id.progress)).getDrawable().getColorFilter());
    }

    @Test
    public void salinBulanLaluHanyaKeBulanKosongJanuariDariDesemberTahunLalu() {
        // The December budgets of last year are the only source the January copy can draw on.
        anggaran("makan", 100000, "01-12-" + (thn - 1));
        anggaran("transport", 50000, "01-12-" + (thn - 1));
        buka();

        // On this spinner position 0 is January, since the copy lands on "01-01-" of this year.
        bulan(0);
        tambah("", 0, R.id.buttonCopy);
        assertEquals("Berhasil salin anggaran bulan lalu!", ShadowToast.getTextOfLatestToast());
        assertEquals("makan=100000 transport=50000", isi("01-01-" + thn));
        assertEquals(2, list.getAdapter().getCount());

        // January now has rows, so a second copy is refused.
        tambah("", 0, R.id.buttonCopy);
        assertEquals("Hapus semua anggaran bulan ini untuk bisa salin anggaran bulan lalu!",
                ShadowToast.getTextOfLatestToast());

        // February copies from January, which was filled above, so the copy always looks exactly
        // one month back.
        bulan(1);
        tambah("", 0, R.id.buttonCopy);
        assertEquals("makan=100000 transport=50000", isi("01-02-" + thn));

        // Position 3 is April; March has no budgets, so nothing is copied and the list stays
        // empty.
        bulan(3);
        tambah("", 0, R.id.buttonCopy);
        assertEquals("Data anggaran bulan lalu tidak ada!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void ubahLaluHapusAnggaran() {
        anggaran("makan", 100000, "01-" + bln + "-" + thn);
        buka();

        // Clicking a row opens the edit dialog, filled with that row's category and value.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner kategori = d.findViewById(R.id.spinnerKategori);
        EditText nilai = d.findViewById(R.id.edtAnggaran);
        assertEquals("makan", kategori.getSelectedItem());
        assertEquals("100000", nilai.getText().toString());
        // The dot separator is stripped before saving, so "250.000" is stored as 250000.
        nilai.setText("250.000");
        kategori.setSelection(2);
        d.findViewById(R.id.buttonUpdate).performClick();
        Layar.idle();
        assertEquals(main.getString(R.string.success_update), ShadowToast.getTextOfLatestToast());
        assertEquals("transport=250000", isi("01-" + bln + "-" + thn));
        // There is no expense under transport, so spent and percent both read 0.
        assertEquals("transport 250,000 0 0%", baris(0, null));

        // Lets queued work run so the list has laid out its rows and getChildAt(0) finds one.
        Layar.idle();
        list.getChildAt(0).performLongClick();
        // Pressing the positive button of the confirm dialog removes the row from both the table
        // and the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Layar.idle();
        assertEquals("transport is deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals("", isi("01-" + bln + "-" + thn));
        assertEquals(0, list.getAdapter().getCount());
    }
}
