/*
 * Drives the account screens through MainActivity's drawer as a user would, then checks results
 * straight in the SQLite tables via satu and in freshly built row views via baris. The static
 * helpers seed data through DatabaseHelper before the activity opens, so the screens load it when
 * they are created. ya confirms the latest AlertDialog and idles the looper, which every
 * dialog-driven step needs before its effects can be asserted. The tests cover adding an account,
 * editing one with renaming of its entries, deleting one with its entries, and transfers between
 * accounts with their validation.
 */
package com.obrivex.keuangan.activity;

import static com.obrivex.keuangan.Layar.teks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AkunTest {

    /**
     * Builds a new helper on the test application for each call; the tests rely on every one
     * reaching the same tables.
     */
    static DatabaseHelper db() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    static String satu(String sql) {
        Cursor c = db().getReadableDatabase().rawQuery(sql, null);
        // Returns column 0 of the first row as text, or null when the query yields no row, so
        // assertNull proves absence. Numeric results come back as strings, e.g. COUNT(*) as "1".
        String s = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return s;
    }

    /**
     * Writes one income and one expense on the given account, both dated 01-01-2020, so tests can
     * see what renames and deletions do to entries.
     */
    static void catat(String akun, int pemasukan, int pengeluaran) {
        db().addEntry(new PemasukanModel(0, pemasukan, "+", "gaji", akun, "-", "01-01-2020"));
        db().addEntryP(new PengeluaranModel(0, pengeluaran, "-", "makan", akun, "01-01-2020", "-"));
    }

    static void akun(String nama, int saldo) {
        AkunModel a = new AkunModel();
        a.akun = nama;
        a.saldo = saldo;
        db().addEntryA(a);
    }


    static View baris(ListView lv, int i) {
        // A null convertView makes the adapter build the row afresh from its current data instead
        // of reusing an old view.
        return lv.getAdapter().getView(i, null, lv);
    }

    /**
     * Clicks the positive button of the newest AlertDialog and runs the looper. The dialog is
     * returned so a caller can inspect it, e.g. its title.
     */
    static AlertDialog ya() {
        AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
        a.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Layar.idle();
        return a;
    }

    static String angka(String s) {
        // Keeps only digits and '-', so a formatted amount such as "Rp. 1.500.000" becomes
        // "1500000" whatever the prefix or grouping separator.
        return s.replaceAll("[^0-9-]", "");
    }

    @Test
    public void tambahAkunDenganSaldoAwal() {
        MainActivity main = Layar.bukaMain();
        Layar.buka(main, R.id.nav_akun);
        EditText nama = main.findViewById(R.id.editTextKategori);
        EditText saldo = main.findViewById(R.id.editTextSaldo);
        View simpan = main.findViewById(R.id.buttonSimpan);
        String harus = main.getString(R.string.harusdiisi);

        // Errors are checked field by field: an empty name is flagged first, and only once a name
        // is filled does the balance field get its error.
        simpan.performClick();
        assertEquals(harus, String.valueOf(nama.getError()));
        nama.setText("bank");
        simpan.performClick();
        assertEquals(harus, String.valueOf(saldo.getError()));
        assertNull(satu("SELECT id FROM tabel_akun WHERE akun = 'bank'"));
        // Clearing the earlier error makes the next assertion prove that the oversized value set
        // it again.
        saldo.setError(null);
        // 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647); the screen answers with the
        // same required-field error and stores nothing.
        saldo.setText("3,000,000,000");
        simpan.performClick();
        assertEquals(harus, String.valueOf(saldo.getError()));
        assertNull(satu("SELECT id FROM tabel_akun WHERE akun = 'bank'"));

        saldo.setText("1500000");
        simpan.performClick();
        assertEquals(main.getString(R.string.suksessimpan), ShadowToast.getTextOfLatestToast());
        // Both inputs are emptied after a successful save, so their concatenation is the empty
        // string.
        assertEquals("", nama.getText().toString() + saldo.getText());
        assertEquals("1500000", satu("SELECT saldo FROM tabel_akun WHERE akun = 'bank'"));
        ListView lv = main.findViewById(R.id.listViewAkun);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("bank", teks(baris(lv, 1), R.id.txt_akun));
        assertEquals("1500000", angka(teks(baris(lv, 1), R.id.txt_saldo)));
    }

    @Test
    public void ubahAkunCatatannyaIkutNamaBaruNamaKosongDitolak() {
        catat("dompet", 5000, 2000);
        MainActivity main = Layar.bukaMain();
        Layar.buka(main, R.id.nav_akun);
        ListView lv = main.findViewById(R.id.listViewAkun);

        // Row 0 is the account the entries above were written under.
        lv.performItemClick(baris(lv, 0), 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("dompet", teks(d.getWindow().getDecorView(), R.id.textViewAkun));
        ((EditText) d.findViewById(R.id.editTextPemasukan)).setText("");
        d.findViewById(R.id.buttonUpdate).performClick();
        // The confirmation comes before validation: the blank name is reported only after ya().
        ya();
        assertEquals("Gagal ubah, nama akun tidak boleh kosong!", ShadowToast.getTextOfLatestToast());

        lv.performItemClick(baris(lv, 0), 0, 0);
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextPemasukan)).setText("kas");
        ((EditText) d.findViewById(R.id.editTextSaldo)).setText("");
        d.findViewById(R.id.buttonUpdate).performClick();
        ya();
        assertEquals(main.getString(R.string.harusdiisi), ShadowToast.getTextOfLatestToast());
        // The rejected edit leaves the income entry under the old name.
        assertEquals("dompet", satu("SELECT akun FROM tabel_pemasukan"));

        lv.performItemClick(baris(lv, 0), 0, 0);
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextPemasukan)).setText("kas");
        ((EditText) d.findViewById(R.id.editTextSaldo)).setText("250000");
        d.findViewById(R.id.buttonUpdate).performClick();
        // The edit dialog closes on the Update tap, before the confirmation is answered.
        assertTrue(!d.isShowing());
        ya();
        assertEquals(main.getString(R.string.success_update), ShadowToast.getTextOfLatestToast());
        assertEquals("250000", satu("SELECT saldo FROM tabel_akun WHERE akun = 'kas'"));
        // The rename carries over to entries in both tabel_pemasukan and tabel_pengeluaran, and
        // the list row shows the new name.
        assertEquals("kas", satu("SELECT akun FROM tabel_pemasukan"));
        assertEquals("kas", satu("SELECT akun FROM tabel_pengeluaran"));
        assertEquals("kas", teks(baris(lv, 0), R.id.txt_akun));

        lv.performItemClick(baris(lv, 0), 0, 0);
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextSaldo)).setText("1.250.000");
        d.findViewById(R.id.buttonUpdate).performClick();
        ya();
        assertEquals("1250000", satu("SELECT saldo FROM tabel_akun WHERE akun = 'kas'"));
    }

    @Test
    public void hapusAkunBesertaCatatannyaKecualiAkunTerakhir() {
        akun("bank", 0);
        catat("bank", 5000, 2000);
        catat("dompet", 7000, 1000);
        MainActivity main = Layar.bukaMain();
        Layar.buka(main, R.id.nav_akun);
        ListView lv = main.findViewById(R.id.listViewAkun);

        // Long-clicking bank (row 1) asks twice: the first ya() answers a confirmation, and the
        // second answers an alert titled Peringatan.
        lv.getOnItemLongClickListener().onItemLongClick(lv, baris(lv, 1), 1, 0);
        ya();
        assertEquals("Peringatan", shadowOf(ya()).getTitle().toString());
        assertEquals("bank is deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals("1", satu("SELECT COUNT(*) FROM tabel_akun"));
        assertEquals("0", satu("SELECT COUNT(*) FROM tabel_pemasukan WHERE akun = 'bank'"));
        assertEquals("0", satu("SELECT COUNT(*) FROM tabel_pengeluaran WHERE akun = 'bank'"));
        // Only bank's entries are removed; dompet's expense stays.
        assertEquals("1", satu("SELECT COUNT(*) FROM tabel_pengeluaran WHERE akun = 'dompet'"));
        assertEquals(1, lv.getAdapter().getCount());

        // With one account left, the confirmation leads to an alert refusing the deletion, and
        // neither the account nor its entries change.
        lv.getOnItemLongClickListener().onItemLongClick(lv, baris(lv, 0), 0, 0);
        ya();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tidak dapat menghapus semua akun!", shadowOf(info).getMessage().toString());
        assertEquals("dompet", satu("SELECT akun FROM tabel_akun"));
        assertEquals("1", satu("SELECT COUNT(*) FROM tabel_pemasukan WHERE akun = 'dompet'"));
    }

    /**
     * Opens the transfer screen, taps its fab and returns the dialog that appears.
     */
    private static Dialog bukaTransfer(MainActivity main) {
        Layar.buka(main, R.id.nav_transfer_akun);
        main.findViewById(R.id.fab).performClick();
        Layar.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void transferMenulisDuaBarisDanDaftarMenunjukkanSaldoBaru() {
        akun("bank", 100000);
        db().addEntry(new PemasukanModel(0, 50000, "+", "gaji", "bank", "-", "01-01-2020"));
        db().addEntry(new PemasukanModel(0, 50000, "+", "gaji", "dompet", "-", "01-01-2020"));
        MainActivity main = Layar.bukaMain();
        Dialog d = bukaTransfer(main);
        String hariIni = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(System.currentTimeMillis());
        // The date field starts at today's date in dd-MM-yyyy.
        assertEquals(hariIni, teks(d.getWindow().getDecorView(), R.id.editTextTanggal));

        ((Spinner) d.findViewById(R.id.spinnerAkun)).setSelection(1);
        ((EditText) d.findViewById(R.id.edtNominal)).setText("20000");
        // With spinnerAkun moved to index 1 and the other spinner left as it is, 20,000 moves from
        // bank to dompet. This writes one income row on dompet and one expense row on bank, both
        // labelled 'transfer dana', dated today, with detail '-'.
        d.findViewById(R.id.btnSimpan).performClick();
        Layar.idle();

        assertEquals("Sukses Transfer Dana!", ShadowToast.getTextOfLatestToast());
        assertTrue(!d.isShowing());
        assertEquals("20000 dompet " + hariIni + " -", satu("SELECT nominal_pemasukan || ' ' || akun || ' ' || "
                + "tanggal_pemasukan || ' ' || detail FROM tabel_pemasukan WHERE pemasukan_dari = 'transfer dana'"));
        assertEquals("20000 bank " + hariIni + " -", satu("SELECT nominal_pengeluaran || ' ' || akun || ' ' || "
                + "tanggal_pengeluaran || ' ' || detailp FROM tabel_pengeluaran WHERE pengeluaran_untuk = 'transfer dana'"));
        ListView lv = main.findViewById(R.id.List);
        View bank = baris(lv, 0), dompet = baris(lv, 1);
        assertEquals("bank", teks(bank, R.id.txt_akun));
        // bank: opening 100,000, income 50,000, expense 20,000, total 100,000 + 50,000 - 20,000 =
        // 130,000.
        assertEquals("100000 50000 20000 130000", angka(teks(bank, R.id.txt_sa)) + " " + angka(teks(bank, R.id.txt_pemasukan))
                + " " + angka(teks(bank, R.id.txt_pengeluaran)) + " " + angka(teks(bank, R.id.txt_total)));
        assertEquals("dompet", teks(dompet, R.id.txt_akun));
        // dompet has no opening balance, so it shows 0. Its income is 50,000 + 20,000 transferred
        // = 70,000, and its total is the same 70,000.
        assertEquals("0 70000 0 70000", angka(teks(dompet, R.id.txt_sa)) + " " + angka(teks(dompet, R.id.txt_pemasukan))
                + " " + angka(teks(dompet, R.id.txt_pengeluaran)) + " " + angka(teks(dompet, R.id.txt_total)));
    }

    @Test
    public void transferDitolakAkunSamaNominalKosongTanggalDepan() {
        akun("bank", 0);
        MainActivity main = Layar.bukaMain();
        Dialog d = bukaTransfer(main);
        Spinner ke = d.findViewById(R.id.spinnerAkun2);
        EditText nominal = d.findViewById(R.id.edtNominal);
        View simpan = d.findViewById(R.id.btnSimpan);

        // Both spinners start on the same account, so the first save puts the error on
        // spinnerAkun2's selected view.
        simpan.performClick();
        assertEquals("Akun harus berbeda!", String.valueOf(((TextView) ke.getSelectedView()).getError()));
        ((Spinner) d.findViewById(R.id.spinnerAkun)).setSelection(1);
        simpan.performClick();
        assertEquals("Nominal harus diisi!", String.valueOf(nominal.getError()));
        nominal.setText("1000");
        ((EditText) d.findViewById(R.id.editTextTanggal)).setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                .format(System.currentTimeMillis() + 2 * 86400000L));
        simpan.performClick();
        assertEquals("Tidak dapat set tanggal yang lewat dari hari ini!", ShadowToast.getTextOfLatestToast());
        // A rejected date keeps the dialog open and writes nothing to either table.
        assertTrue(d.isShowing());
        assertEquals("0", satu("SELECT (SELECT COUNT(*) FROM tabel_pemasukan) + (SELECT COUNT(*) FROM tabel_pengeluaran)"));
    }

    @Test
    public void transferMenunjukkanCatatanAkunTanpaSaldoAwal() {
        db().addEntry(new PemasukanModel(0, 5000, "+", "gaji", "kas", "-", "01-01-2020"));
        MainActivity main = Layar.bukaMain();
        Layar.buka(main, R.id.nav_transfer_akun);
        // kas exists only through an income entry, yet it gets its own row: opening 0, income
        // 5,000, expense 0, total 5,000.
        View kas = baris((ListView) main.findViewById(R.id.List), 0);
        assertEquals("kas", teks(kas, R.id.txt_akun));
        assertEquals("0 5000 0 5000", angka(teks(kas, R.id.txt_sa)) + " " + angka(teks(kas, R.id.txt_pemasukan))
                + " " + angka(teks(kas, R.id.txt_pengeluaran)) + " " + angka(teks(kas, R.id.txt_total)));
    }
}
