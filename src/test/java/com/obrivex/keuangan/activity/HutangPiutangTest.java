/*
 * Robolectric tests for the debt screen and the lending screen, both opened through the drawer.
 * Entries are added and edited through the dialogs that the fab and row clicks open, which isi
 * fills from id and value pairs. Results are checked through list rows, the total text, toasts,
 * field errors and direct queries on tabel_hutang and tabel_piutang. The debt tests cover
 * installment and one-off types, totals beyond the int range, and deletion. The lending tests
 * cover required fields, the paid and unpaid filter, the date picker and newest-first ordering.
 */
package com.obrivex.keuangan.activity;

import static com.obrivex.keuangan.Layar.teks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;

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
public class HutangPiutangTest {

    private MainActivity main;

    /**
     * Opens a fresh MainActivity on every call and returns the chosen fragment's root view,
     * replacing main.
     */
    private View buka(int nav) {
        main = Layar.bukaMain();
        return Layar.buka(main, nav).getView();
    }

    /**
     * Arguments come in pairs of view id and value. A Spinner takes the value as a position; any
     * other view is cast to EditText and gets the value as text. It works on the latest dialog, so
     * it must follow the click that opened it.
     */
    private static Dialog isi(Object... idTeks) {
        Dialog d = ShadowDialog.getLatestDialog();
        for (int i = 0; i < idTeks.length; i += 2) {
            View v = d.findViewById((Integer) idTeks[i]);
            if (v instanceof Spinner) ((Spinner) v).setSelection((Integer) idTeks[i + 1]);
            else ((EditText) v).setText((String) idTeks[i + 1]);
        }
        return d;
    }

    private static void tekan(Dialog d, int tombol) {
        d.findViewById(tombol).performClick();
        Layar.idle();
    }


    private static String baris(ListView list, int pos, int id) {
        return teks(list.getAdapter().getView(pos, null, list), id);
    }

    /**
     * Returns the first column of the first row as text. An aggregate such as sum over an empty
     * table still yields one row, whose value is null.
     */
    private static String kolom(String sql) {
        Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
        c.moveToFirst();
        String s = c.getString(0);
        c.close();
        return s;
    }

    /**
     * Every debt is saved with status "belum"; the dialog must close and the success toast must
     * appear.
     */
    private void tambahHutang(View layar, String nominal, String nama, int tipe, String tenor, String cicilan) {
        layar.findViewById(R.id.fab).performClick();
        Dialog d = isi(R.id.editTextNominal, nominal, R.id.editTextNama, nama, R.id.spinnerTipe, tipe,
                R.id.editTenor, tenor, R.id.editCicilan, cicilan, R.id.editStatus, "belum");
        tekan(d, R.id.buttonSimpan);
        assertEquals("Berhasil simpan!", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }

    /**
     * Long-clicks the row, checks the confirmation text and confirms; the row must already be laid
     * out for getChildAt to find it.
     */
    private static void hapus(ListView list, int pos, String pesan) {
        list.getChildAt(pos).performLongClick();
        AlertDialog a = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(pesan, shadowOf(a).getMessage().toString());
        a.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Layar.idle();
    }

    @Test
    public void hutangDitambahDiubahDihapusDenganTotalnya() {
        View layar = buka(R.id.nav_hutang);
        ListView list = layar.findViewById(R.id.listHutang);
        // Type 0 is the installment type and needs tenor and installment; type 1 is one-off.
        tambahHutang(layar, "1500000", "Budi", 0, "12", "125000");
        tambahHutang(layar, "300000", "Ani", 0, "3", "100000");
        tambahHutang(layar, "50000", "Citra", 1, "9", "9");
        tambahHutang(layar, "20000", "Dodi", 1, "", "");
        // The total adds every debt: 1,500,000 + 300,000 + 50,000 + 20,000 = 1,870,000.
        assertEquals("1,870,000", teks(layar, R.id.TextViewHasil2));
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Hutang ke Budi", baris(list, 0, R.id.txtNama));
        assertEquals("1,500,000", baris(list, 0, R.id.txtNominalUtang));
        assertEquals("12 bulan", baris(list, 0, R.id.txtTenor));
        assertEquals("125,000", baris(list, 0, R.id.txtCicilan));
        // A one-off debt shows "-" for tenor and installment even when values were typed, and it
        // stores tenor 0.
        assertEquals("-", baris(list, 2, R.id.txtTenor));
        assertEquals("-", baris(list, 2, R.id.txtCicilan));
        assertEquals("0", kolom("SELECT tenor FROM tabel_hutang WHERE nama_hu='Citra'"));

        // Edits the second row into a one-off debt of 400,000 marked as paid.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Dialog d = isi(R.id.editTextNominal, "400000", R.id.spinnerTipe, 1, R.id.editStatus, "lunas");
        // The name field is prefilled from the row being edited.
        assertEquals("Ani", teks(d.getWindow().getDecorView(), R.id.editTextNama));
        tekan(d, R.id.buttonUpdate);
        assertEquals("Berhasil ubah!", ShadowToast.getTextOfLatestToast());
        // Paid debts still count toward the total: 1,500,000 + 400,000 + 50,000 + 20,000 =
        // 1,970,000.
        assertEquals("1,970,000", teks(layar, R.id.TextViewHasil2));
        // Switching to one-off clears tenor and installment to 0 and stores the type's label.
        assertEquals("400000|Sekali Bayar|0|0|lunas", kolom("SELECT nominal_hu||'|'||tipe_hu||'|'||tenor||'|'"
                + "||cicilan||'|'||status_hu FROM tabel_hutang WHERE nama_hu='Ani'"));

        hapus(list, 0, "Apakah kamu ingin hapus hutang Budi?");
        assertEquals("Budi telah dihapus", ShadowToast.getTextOfLatestToast());
        // After deleting the first row: 400,000 + 50,000 + 20,000 = 470,000.
        assertEquals("470,000", teks(layar, R.id.TextViewHasil2));
        assertEquals("3", kolom("SELECT count(*) FROM tabel_hutang"));
        assertEquals("Hutang ke Ani", baris(list, 0, R.id.txtNama));

        // These two amounts sum to 3,000,000,000, above the int maximum of 2,147,483,647, so the
        // shown 3,000,470,000 needs a sum wider than int.
        tambahHutang(layar, "2000000000", "Eko", 1, "", "");
        tambahHutang(layar, "1000000000", "Fani", 1, "", "");
        assertEquals("3,000,470,000", teks(layar, R.id.TextViewHasil2));
    }

    @Test
    public void isianKosongDitolak() {
        View layar = buka(R.id.nav_hutang);
        layar.findViewById(R.id.fab).performClick();
        // Only the name is filled, so the amount check fails first.
        Dialog d = isi(R.id.editTextNama, "Budi");
        tekan(d, R.id.buttonSimpan);
        assertEquals("Nominal tidak boleh kosong!", ((EditText) d.findViewById(R.id.editTextNominal)).getError());
        isi(R.id.editTextNominal, "1000", R.id.editTextNama, "");
        tekan(d, R.id.buttonSimpan);
        assertEquals("Nama tidak boleh kosong!", ((EditText) d.findViewById(R.id.editTextNama)).getError());
        String harus = main.getString(R.string.harusdiisi);
        // The installment type with an installment but no tenor fails on tenor; the next step
        // fails on the installment.
        isi(R.id.editTextNama, "Budi", R.id.spinnerTipe, 0, R.id.editCicilan, "100");
        tekan(d, R.id.buttonSimpan);
        assertEquals(harus, String.valueOf(((EditText) d.findViewById(R.id.editTenor)).getError()));
        isi(R.id.editTenor, "12", R.id.editCicilan, "");
        tekan(d, R.id.buttonSimpan);
        assertEquals(harus, String.valueOf(((EditText) d.findViewById(R.id.editCicilan)).getError()));
        // Each failure leaves the dialog open and stores nothing, so the sum is null.
        assertTrue(d.isShowing());
        assertNull(kolom("SELECT sum(nominal_hu) FROM tabel_hutang"));

        // Dismissed so that the next fab click makes a new dialog the latest one.
        d.dismiss();
        tambahHutang(layar, "5000", "Ani", 1, "", "");
        ListView list = layar.findViewById(R.id.listHutang);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The same tenor and installment checks apply when an edit switches a one-off debt to
        // installments. The stored type stays one-off.
        d = isi(R.id.spinnerTipe, 0, R.id.editTenor, "");
        tekan(d, R.id.buttonUpdate);
        assertEquals(harus, String.valueOf(((EditText) d.findViewById(R.id.editTenor)).getError()));
        isi(R.id.editTenor, "3", R.id.editCicilan, "");
        tekan(d, R.id.buttonUpdate);
        assertEquals(harus, String.valueOf(((EditText) d.findViewById(R.id.editCicilan)).getError()));
        assertTrue(d.isShowing());
        assertEquals("Sekali Bayar", kolom("SELECT tipe_hu FROM tabel_hutang"));

        // The lending form also requires a reason before it saves.
        layar = buka(R.id.nav_piutang);
        layar.findViewById(R.id.fab).performClick();
        d = isi(R.id.editTextNominal, "1000", R.id.editTextNama, "Budi");
        tekan(d, R.id.buttonSimpan);
        assertEquals("Alasan pinjam tidak boleh kosong!", ((EditText) d.findViewById(R.id.editTextAlasan)).getError());
        assertTrue(d.isShowing());
        assertNull(kolom("SELECT sum(nominal) FROM tabel_piutang"));
    }

    @Test
    public void piutangDisaringMenurutStatusDenganTotalnya() {
        View layar = buka(R.id.nav_piutang);
        ListView list = layar.findViewById(R.id.listPiutang);
        Spinner status = layar.findViewById(R.id.spinnerStatus);
        // Each entry holds amount, name and status position; status 0 is unpaid and 1 is paid.
        String[][] data = {{"250000", "Eka", "0"}, {"100000", "Fajar", "1"}, {"75000", "Gita", "0"}};
        for (String[] p : data) {
            layar.findViewById(R.id.fab).performClick();
            Dialog d = isi(R.id.editTextNominal, p[0], R.id.editTextNama, p[1], R.id.editTextAlasan, "sewa",
                    R.id.spinnerStatus, Integer.parseInt(p[2]));
            // The date field starts at today in dd-MM-yyyy.
            assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()),
                    teks(d.getWindow().getDecorView(), R.id.editTextTanggal));
            if (p[1].equals("Gita")) {
                d.findViewById(R.id.editTextTanggal).performClick();
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                // DatePickerDialog months are zero-based, so 2 gives March and the stored date is
                // "05-03-2024".
                picker.updateDate(2024, 2, 5);
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                Layar.idle();
            }
            tekan(d, R.id.buttonSimpan);
        }
        assertEquals("05-03-2024", kolom("SELECT tgl FROM tabel_piutang WHERE nama='Gita'"));
        assertEquals("Total belum dibayar", teks(layar, R.id.TextViewHasil));
        // The unpaid filter shows 250,000 + 75,000 = 325,000 over two rows.
        assertEquals("325,000", teks(layar, R.id.TextViewHasil2));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Peminjam Eka", baris(list, 0, R.id.txtNama));

        // The paid filter leaves only the 100,000 entry.
        status.setSelection(1);
        Layar.idle();
        assertEquals("Total sudah dibayar", teks(layar, R.id.TextViewHasil));
        assertEquals("100,000", teks(layar, R.id.TextViewHasil2));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Peminjam Fajar", baris(list, 0, R.id.txtNama));

        status.setSelection(0);
        Layar.idle();
        // Row 0 under the unpaid filter is the 250,000 entry, which was listed first above.
        list.performItemClick(list.getChildAt(0), 0, 0);
        tekan(isi(R.id.editTextNominal, "260000", R.id.spinnerStatus, 1), R.id.buttonUpdate);
        assertEquals("Berhasil ubah!", ShadowToast.getTextOfLatestToast());
        // Marking it paid drops it from the unpaid total, leaving 75,000.
        assertEquals("75,000", teks(layar, R.id.TextViewHasil2));
        assertEquals("Sudah lunas", kolom("SELECT status FROM tabel_piutang WHERE nominal=260000"));

        // Deleting the last unpaid row leaves an empty list and a 0 total.
        hapus(list, 0, "Apakah kamu ingin hapus utang Gita?");
        assertEquals("Gita telah dihapus", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("0", teks(layar, R.id.TextViewHasil2));
    }

    @Test
    public void piutangTerbaruDiAtas() {
        View layar = buka(R.id.nav_piutang);
        // With zero-based months, these become 05-03-2024, 20-11-2023 and 01-12-2024.
        int[][] tanggal = {{2024, 2, 5}, {2023, 10, 20}, {2024, 11, 1}};
        for (int[] t : tanggal) {
            layar.findViewById(R.id.fab).performClick();
            Dialog d = isi(R.id.editTextNominal, "1000", R.id.editTextNama, "N" + t[0] + "-" + t[1],
                    R.id.editTextAlasan, "sewa");
            d.findViewById(R.id.editTextTanggal).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(t[0], t[1], t[2]);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Layar.idle();
            tekan(d, R.id.buttonSimpan);
        }
        ListView list = layar.findViewById(R.id.listPiutang);
        StringBuilder urut = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            urut.append(baris(list, i, R.id.txtTglUtang)).append(' ');
        }
        // Rows are sorted by real date, newest first; comparing the dd-MM-yyyy text would have put
        // 20-11-2023 first.
        assertEquals("01-12-2024 05-03-2024 20-11-2023", urut.toString().trim());
    }
}
