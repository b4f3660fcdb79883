/*
 * Robolectric tests for the category page. Each test opens the main activity, moves to the
 * category screen and drives it through the form, the edit dialog and long-click delete. The same
 * checks read back both the visible list and the rows in tabel_kategori, tabel_kategorip and the
 * record tables. Setting spinner position 1 switches the page from income categories to expense
 * categories. The fields main and lv belong to the screen opened by buka(), so each test calls it
 * before any other helper.
 */
package com.obrivex.keuangan.activity;

import static com.obrivex.keuangan.activity.AkunTest.baris;
import static com.obrivex.keuangan.activity.AkunTest.catat;
import static com.obrivex.keuangan.activity.AkunTest.db;
import static com.obrivex.keuangan.activity.AkunTest.satu;
import static com.obrivex.keuangan.Layar.teks;
import static com.obrivex.keuangan.activity.AkunTest.ya;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.model.PemasukanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KategoriTest {

    /**
     * Set by buka() and read by every helper; they point at a stale screen if a test opens main
     * again without calling buka().
     */
    private MainActivity main;
    private ListView lv;

    private void buka() {
        main = Layar.bukaMain();
        Layar.buka(main, R.id.nav_kategori);
        lv = main.findViewById(R.id.listViewKategori);
    }

    /**
     * The assertions show position 0 lists income categories and position 1 lists expense
     * categories. idle() lets the selection change reach the list before the next read.
     */
    private void pengeluaran() {
        ((Spinner) main.findViewById(R.id.spinnerKategori)).setSelection(1);
        Layar.idle();
    }

    /**
     * Joins the txt_kategori text of each adapter row with single spaces, for example "gaji
     * usaha"; trim drops the trailing space, so an empty list gives "".
     */
    private String daftar() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            s.append(teks(baris(lv, i), R.id.txt_kategori)).append(' ');
        }
        return s.toString().trim();
    }

    /**
     * No idle step follows the click, so callers assert right after the save handler has run.
     */
    private void tambah(String nama) {
        ((EditText) main.findViewById(R.id.editTextKategori)).setText(nama);
        main.findViewById(R.id.buttonSimpan).performClick();
    }

    /**
     * kolom is the id of the name field inside the dialog: editTextPemasukan for income rows and
     * editTextPengeluaran for expense rows. ya() then runs once after the update click.
     */
    private void ubah(int pos, int kolom, String nama) {
        lv.performItemClick(baris(lv, pos), pos, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(kolom)).setText(nama);
        d.findViewById(R.id.buttonUpdate).performClick();
        ya();
    }

    /**
     * The long-click goes straight to the listener with the row view from baris, and ya() runs
     * twice after it.
     */
    private void hapus(int pos) {
        lv.getOnItemLongClickListener().onItemLongClick(lv, baris(lv, pos), pos, 0);
        ya();
        ya();
    }

    @Test
    public void kategoriBawaanTampilUntukKeduaJenis() {
        buka();
        assertEquals("gaji usaha", daftar());
        // The sub-label above the list follows the type, R.string.dari for income and
        // R.string.untuk for expense.
        assertEquals(main.getString(R.string.dari), teks(main.findViewById(android.R.id.content), R.id.textViewSub));
        pengeluaran();
        assertEquals("belanja makan transport", daftar());
        assertEquals(main.getString(R.string.untuk), teks(main.findViewById(android.R.id.content), R.id.textViewSub));
    }

    @Test
    public void jenisTidakBergandaSaatTampilanDibuatUlang() {
        // Detaching and reattaching the fragment rebuilds its view. The type spinner must still
        // hold 2 entries, which shows the types are not appended again on each rebuild.
        buka();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.content_frame);
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        Layar.idle();
        Spinner jenis = main.findViewById(R.id.spinnerKategori);
        assertEquals(2, jenis.getCount());
        assertEquals("gaji usaha", daftar());
    }

    @Test
    public void tambahKategoriKeduaJenisNamaKosongDitolak() {
        buka();
        tambah("");
        assertEquals(main.getString(R.string.harusdiisi),
                String.valueOf(((EditText) main.findViewById(R.id.editTextKategori)).getError()));
        // The empty name sets an error on the field and writes nothing, so only the two default
        // income categories stay in the table.
        assertEquals("2", satu("SELECT COUNT(*) FROM tabel_kategori"));
        tambah("bonus");
        assertEquals(main.getString(R.string.suksessimpan), ShadowToast.getTextOfLatestToast());
        // The assertions expect the list in alphabetical order: "bonus" comes before the defaults
        // and "pulsa" falls between "makan" and "transport".
        assertEquals("bonus gaji usaha", daftar());
        pengeluaran();
        tambah("pulsa");
        assertEquals("belanja makan pulsa transport", daftar());
        assertEquals("", teks(main.findViewById(android.R.id.content), R.id.editTextKategori));
        assertEquals("bonus", satu("SELECT kategori FROM tabel_kategori WHERE kategori = 'bonus'"));
        // Expense categories live in a separate table, so this count is the three defaults plus
        // "pulsa".
        assertEquals("4", satu("SELECT COUNT(*) FROM tabel_kategorip"));
    }

    @Test
    public void ubahKategoriCatatannyaIkutNamaKosongDitolak() {
        // The assertions below expect catat to leave one income record under "gaji" and one
        // expense record under "makan".
        catat("dompet", 5000, 2000);
        buka();
        ubah(0, R.id.editTextPemasukan, "upah");
        // Renaming a category also rewrites the category name stored in the records that use it.
        assertEquals("upah", satu("SELECT pemasukan_dari FROM tabel_pemasukan"));
        assertEquals("upah usaha", daftar());

        pengeluaran();
        // Row 1 of the expense list is "makan". An empty name is rejected with a toast and the
        // stored record keeps its old name.
        ubah(1, R.id.editTextPengeluaran, "");
        assertEquals("Gagal ubah, nama kategori tidak boleh kosong!", ShadowToast.getTextOfLatestToast());
        assertEquals("makan", satu("SELECT pengeluaran_untuk FROM tabel_pengeluaran"));
        ubah(1, R.id.editTextPengeluaran, "kuliner");
        assertEquals(main.getString(R.string.success_update), ShadowToast.getTextOfLatestToast());
        assertEquals("kuliner", satu("SELECT pengeluaran_untuk FROM tabel_pengeluaran"));
        assertEquals("kuliner", satu("SELECT kategorip FROM tabel_kategorip WHERE kategorip = 'kuliner'"));
        assertEquals("belanja kuliner transport", daftar());
    }

    @Test
    public void hapusKategoriBesertaCatatannya() {
        catat("dompet", 5000, 2000);
        // A second income record under "usaha" ensures that deleting "gaji" removes only its own
        // records.
        db().addEntry(new PemasukanModel(0, 3000, "+", "usaha", "dompet", "-", "01-01-2020"));
        buka();
        hapus(0);
        assertEquals("gaji is deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals("usaha", daftar());
        // group_concat over the remaining income rows returns just "usaha", so the "gaji" record
        // is gone and the other one survives.
        assertEquals("usaha", satu("SELECT group_concat(pemasukan_dari) FROM tabel_pemasukan"));

        pengeluaran();
        hapus(1);
        assertEquals("belanja transport", daftar());
        // Deleting "makan" also deletes the single expense record filed under it.
        assertEquals("0", satu("SELECT COUNT(*) FROM tabel_pengeluaran"));
    }
}
