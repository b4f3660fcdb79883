/*
 * Robolectric tests for the shopping plan screen (nav_rencanabelanja). Planned items are kept in
 * tabel_rencana and shown in listViewBelum; bought items are in tabel_jadi and shown in
 * listViewSudah. Tapping a row moves it to the other list. A long press offers edit on the
 * positive button and delete on the negative one. fab saves the bought list as one expense. Each
 * test checks both tables through isi and the two header rows through kepala.
 */
package com.obrivex.keuangan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import com.obrivex.keuangan.model.NamaModel;
import com.obrivex.keuangan.model.RencanaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RencanaBelanjaTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    private MainActivity main;

    private void buka() {
        // The screen lives inside MainActivity, so every view lookup goes through main.
        main = Layar.bukaMain();
        Layar.buka(main, R.id.nav_rencanabelanja);
    }

    private String teks(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Both headers as the user sees them: planned count and total, bought count and total. */
    private String kepala() {
        return teks(R.id.TextViewJumlah) + " " + teks(R.id.TextViewNominal) + " | "
                + teks(R.id.TextViewJumlahJ) + " " + teks(R.id.TextViewNominalJ);
    }

    /**
     * Adds through the buttonTambah dialog and submits it. An invalid entry leaves the dialog open
     * as the latest dialog.
     */
    private void tambah(String nama, String harga) {
        main.findViewById(R.id.buttonTambah).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editNama)).setText(nama);
        ((EditText) d.findViewById(R.id.editHarga)).setText(harga);
        d.findViewById(R.id.btnSimpan).performClick();
    }

    /**
     * Passes a row view built by the adapter, because the ListView may have no laid-out children
     * to click.
     */
    private void ketuk(int listId, int pos) {
        ListView list = main.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
        Layar.idle();
    }

    /**
     * getChildAt only reaches rows already laid out.
     */
    private AlertDialog tekanLama(int listId, int pos) {
        ((ListView) main.findViewById(listId)).getChildAt(pos).performLongClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Rows end with "; ", so the trimmed result looks like "Beras,50000; Gula,0;".
     */
    private String isi(String tabel) {
        Cursor c = db.getReadableDatabase().rawQuery("SELECT * FROM " + tabel, null);
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) {
            // Starts at 1 to leave out the first column of SELECT *.
            for (int i = 1; i < c.getColumnCount(); i++) {
                sb.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "," : "; ");
            }
        }
        c.close();
        return sb.toString().trim();
    }

    @Test
    public void tambahPindahUbahHapusRencana() {
        buka();
        tambah("Beras", "50000");
        assertEquals(main.getString(R.string.suksessimpan), ShadowToast.getTextOfLatestToast());
        // An empty price is stored as 0.
        tambah("Gula", "");
        tambah("Minyak", "30000");
        // 50000 + 0 + 30000 = 80000 across three planned items.
        assertEquals("3 80,000 | 0 0", kepala());

        // An empty name sets an error on editNama, keeps the dialog open and adds no row.
        tambah("", "1000");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Nama tidak boleh kosong!", ((EditText) d.findViewById(R.id.editNama)).getError());
        assertEquals("Beras,50000; Gula,0; Minyak,30000;", isi("tabel_rencana"));
        d.dismiss();

        // After Beras moves, the planned list is Gula then Minyak, so position 1 moves Minyak.
        ketuk(R.id.listViewBelum, 0);
        ketuk(R.id.listViewBelum, 1);
        assertEquals("1 0 | 2 80,000", kepala());
        assertEquals("Beras,50000; Minyak,30000;", isi("tabel_jadi"));
        // Beras returns after Gula, so position 0 of the planned list is still Gula below.
        ketuk(R.id.listViewSudah, 0);
        assertEquals("2 50,000 | 1 30,000", kepala());

        tekanLama(R.id.listViewSudah, 0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Layar.idle();
        Dialog ubah = ShadowDialog.getLatestDialog();
        ((EditText) ubah.findViewById(R.id.editNama)).setText("Minyak goreng");
        ((EditText) ubah.findViewById(R.id.editHarga)).setText("35000");
        ubah.findViewById(R.id.btnUbah).performClick();
        Layar.idle();
        assertEquals(main.getString(R.string.success_update), ShadowToast.getTextOfLatestToast());
        assertEquals("Minyak goreng,35000;", isi("tabel_jadi"));
        assertEquals("2 50,000 | 1 35,000", kepala());

        // The negative button deletes the planned Gula row, and both planned headers drop to 1
        // item with 50,000.
        tekanLama(R.id.listViewBelum, 0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Layar.idle();
        assertEquals("Gula telah dihapus", ShadowToast.getTextOfLatestToast());
        assertEquals("Beras,50000;", isi("tabel_rencana"));
        assertEquals("1 50,000 | 1 35,000", kepala());

        // Tapping the planned header row hides the planned list.
        main.findViewById(R.id.tableRowRencana).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.listViewBelum).getVisibility());
    }

    @Test
    public void ubahHargaKosongDisimpanNol() {
        db.addEntryR(new RencanaModel(0, "Beras", 50000));
        db.addEntryJ(new RencanaModel(0, "Minyak", 30000));
        buka();
        // The same edit path runs on both lists, and an empty price is saved as 0 in each table.
        for (int list : new int[]{R.id.listViewBelum, R.id.listViewSudah}) {
            tekanLama(list, 0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Layar.idle();
            Dialog ubah = ShadowDialog.getLatestDialog();
            ((EditText) ubah.findViewById(R.id.editHarga)).setText("");
            ubah.findViewById(R.id.btnUbah).performClick();
            Layar.idle();
        }
        assertEquals("Beras,0;", isi("tabel_rencana"));
        assertEquals("Minyak,0;", isi("tabel_jadi"));
        assertEquals("1 0 | 1 0", kepala());
    }

    @Test
    public void simpanBelanjaJadiPengeluaranDanKosongkanDaftar() {
        // The bank account and the stored bank choice make the expense dialog preselect bank.
        AkunModel akun = new AkunModel();
        akun.akun = "bank";
        db.addEntryA(akun);
        NamaModel temp = new NamaModel();
        temp.nama = "bank";
        db.addAkTemp(temp);
        db.addEntryJ(new RencanaModel(0, "Beras", 50000));
        db.addEntryJ(new RencanaModel(0, "Minyak", 1250000));
        buka();

        main.findViewById(R.id.fab).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText nama = d.findViewById(R.id.editNama);
        EditText tanggal = d.findViewById(R.id.editTextTanggal);
        assertEquals(main.getString(R.string.realisasibelanja), nama.getText().toString());
        // The amount is prefilled with the bought total: 50000 + 1250000 = 1,300,000.
        assertEquals("1,300,000", ((EditText) d.findViewById(R.id.editHarga)).getText().toString());
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), tanggal.getText().toString());
        assertEquals("bank", ((Spinner) d.findViewById(R.id.spinnerAkun)).getSelectedItem());

        // With the name cleared, saving shows the datanamadanharga toast and writes no expense.
        nama.setText("");
        d.findViewById(R.id.btnSimpan).performClick();
        assertEquals(main.getString(R.string.datanamadanharga), ShadowToast.getTextOfLatestToast());
        assertEquals("", isi("tabel_pengeluaran"));

        tanggal.performClick();
        DatePickerDialog pilih = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 2 is zero-based, so the field shows 03.
        pilih.updateDate(2020, 2, 5);
        pilih.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Layar.idle();
        assertEquals("05-03-2020", tanggal.getText().toString());

        nama.setText("Belanja bulanan");
        d.findViewById(R.id.btnSimpan).performClick();
        Layar.idle();
        assertEquals(main.getString(R.string.suksessimpan), ShadowToast.getTextOfLatestToast());
        // The bought list is saved as one expense row carrying the total, the typed name, bank and
        // the picked date. After that, tabel_jadi is emptied and both headers return to zero.
        assertEquals("1300000,-,Belanja bulanan,bank,05-03-2020,-;", isi("tabel_pengeluaran"));
        assertEquals("", isi("tabel_jadi"));
        assertEquals("0 0 | 0 0", kepala());
    }
}
