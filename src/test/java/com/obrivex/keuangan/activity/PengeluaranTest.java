package com.obrivex.keuangan.activity;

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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PengeluaranTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    private MainActivity main;

    private static String tanggal(int hariLagi) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, hariLagi);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(c.getTime());
    }

    private void buka(int menuId) {
        if (main == null) main = Layar.bukaMain();
        Layar.buka(main, menuId);
    }

    private void catat(int nominal, String kategori, String akun, String tgl) {
        db.addEntryP(new PengeluaranModel(0, nominal, "Pengeluaran", kategori, akun, tgl, "-"));
    }

    private Dialog formTambah(String nominal, int kategori, String detail) {
        main.findViewById(R.id.fab).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextNominal)).setText(nominal);
        ((Spinner) d.findViewById(R.id.spinnerPengeluaran)).setSelection(kategori);
        ((EditText) d.findViewById(R.id.editTextDetail)).setText(detail);
        return d;
    }

    private String teks(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Each visible row as "category amount detail date-or-account type", joined by " | ". */
    private String daftar() {
        ListView list = main.findViewById(R.id.List);
        StringBuilder sb = new StringBuilder();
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
        PemasukanModel gaji = new PemasukanModel(0, 100000, "Pemasukan", "gaji", "dompet", "-", tanggal(0));
        db.addEntry(gaji);
        buka(R.id.nav_listpengday);
        assertEquals(tanggal(0), teks(R.id.textViewTanggal));

        Dialog d = formTambah("25000", 0, "sayur");
        assertEquals("25,000", ((EditText) d.findViewById(R.id.editTextNominal)).getText().toString());
        d.findViewById(R.id.buttonSimpan).performClick();
        assertEquals(main.getString(R.string.suksessimpan), ShadowToast.getTextOfLatestToast());
        formTambah("15000", 1, "").findViewById(R.id.buttonSimpan).performClick();

        String t = tanggal(0);
        assertEquals("belanja,25000,sayur,dompet," + t + ";makan,15000,-,dompet," + t + ";", tabel());
        assertEquals("belanja 25,000 sayur dompet Pengeluaran | makan 15,000 - dompet Pengeluaran |", daftar());
        assertEquals("40,000", teks(R.id.TextViewHasil2));
        assertEquals("Saldo akun dompet : Rp. 60,000", teks(R.id.textSaldo));

        buka(R.id.nav_listpengmon);
        formTambah("5000", 2, "bus").findViewById(R.id.buttonSimpan).performClick();
        assertEquals("belanja 25,000 sayur " + t + " Pengeluaran | makan 15,000 - " + t
                + " Pengeluaran | transport 5,000 bus " + t + " Pengeluaran |", daftar());
        assertEquals("45,000", teks(R.id.TextViewHasil2));
    }
}
