package com.obrivex.keuangan.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.adapter.DisplayKeuangan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Fragment showing the September summary for the account and year chosen in spa and spt. dataBase
 * is opened from db on each refresh.
 */
public class CatatanKeuangan extends Fragment {

    SimpleDateFormat dateFormatter;
    Spinner spa;
    Spinner spt;
    TextView txt_waktu;
    ListView userList;
    private DatabaseHelper db;

    private SQLiteDatabase dataBase;
    private ArrayList<String> dataTgl = new ArrayList<String>();
    private ArrayList<String> dataPemRH = new ArrayList<String>();
    private ArrayList<String> dataPengRH = new ArrayList<String>();
    private ArrayList<String> dataPengTop = new ArrayList<String>();
    private ArrayList<String> dataPeng = new ArrayList<String>();
    private ArrayList<String> dataPengTop2 = new ArrayList<String>();
    private ArrayList<String> dataPeng2 = new ArrayList<String>();
    private ArrayList<String> dataPemTop = new ArrayList<String>();
    private ArrayList<String> dataPem = new ArrayList<String>();
    private ArrayList<String> dataPemTop2 = new ArrayList<String>();
    private ArrayList<String> dataPem2 = new ArrayList<String>();
    private ArrayList<String> dataPemTot = new ArrayList<String>();
    private ArrayList<String> dataPengTot = new ArrayList<String>();
    private ArrayList<String> dataSelisih = new ArrayList<String>();

    /**
     * Builds the September summary for the chosen year: latest expense date, daily averages, top
     * two expense and income categories, totals and the difference. It then binds these to
     * userList as one row.
     */
    public void displayData9() {
        // Both spinners need a selected item before this runs. The label "Semua Akun" switches off
        // the account filter.
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String sekarang = dateFormatter.format(new Date());
        // Offsets assume the dd-MM-yyyy pattern above, e.g. "15-09-2024" gives year "2024", month
        // "09", day "15".
        String cth = sekarang.substring(6, 10);// year
        String bulan = sekarang.substring(3, 5);// month
        String tanggal = sekarang.substring(0, 2);// day
        int h_rata;
        boolean active;

        dataBase = db.getWritableDatabase();
        // Only a September today turns on the partial-month average. The year must also match, as
        // checked below.
        if (bulan.equals("09") == true) {
            active = true;
        } else {
            active = false;
        }
        if (akun.equals("Semua Akun") == true) {
            // Stored dates are dd-MM-yyyy text, so substr(...,7,4) is the year and '%-09-%' is the
            // month. With month and year fixed by the filter, text order is day order, so DESC
            // LIMIT 1 gives the latest September date.
            Cursor dtpsbmp = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahun});

            // Every list is emptied before adding, so each call leaves exactly one entry per list
            // and the adapter shows a single row.
            dataTgl.clear();
            dataPemRH.clear();
            dataPengRH.clear();
            dataPengTop.clear();
            dataPeng.clear();
            dataPengTop2.clear();
            dataPeng2.clear();
            dataPemTop.clear();
            dataPem.clear();
            dataPemTop2.clear();
            dataPem2.clear();
            dataPemTot.clear();
            dataPengTot.clear();
            dataSelisih.clear();
            String tgl_top;
            if (dtpsbmp.moveToFirst()) {
                tgl_top = dtpsbmp.getString(0);
            } else {
                // Shown as the date when September of that year has no expense entries.
                tgl_top = "Belum ada data";
            }
            dtpsbmp.close();
            dataTgl.add(tgl_top);
            // A SUM without GROUP BY returns one row even when nothing matches, and the value is
            // then NULL.
            Cursor p_rh = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});
            Cursor pe_rh = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});
            if (p_rh.moveToFirst()) {
                h_rata = p_rh.getInt(0);
            } else {
                h_rata = 0;
            }
            p_rh.close();
            if (pe_rh.moveToFirst()) {
                // tgl_top no longer holds a date; from here it holds the month's total expense as
                // a numeric string for the parse below.
                tgl_top = Integer.toString(pe_rh.getInt(0));
            } else {
                tgl_top = "0";
            }
            pe_rh.close();
            int ccc_rh;
            int rh_ppng;
            // Daily average: up to today in the current September, otherwise over 30 days
            if (active == true && cth.equals(tahun) == true) {
                // Divides by today's day of the month, using integer division that truncates. For
                // example, 450000 by the 15th gives 30000 per day.
                ccc_rh = h_rata / Integer.parseInt(tanggal);
                rh_ppng = Integer.parseInt(tgl_top) / Integer.parseInt(tanggal);
                txt_waktu.setText("01" + " sampai " + sekarang);
            } else {
                // September has 30 days, so a past or future September is averaged over the whole
                // month. For example, 900000 / 30 = 30000.
                ccc_rh = h_rata / 30;
                rh_ppng = Integer.parseInt(tgl_top) / 30;
                txt_waktu.setText("September " + tahun);
            }
            // Only the decimal separator is set, and the pattern has no fraction digits. The
            // thousands grouping sign comes from the default locale.
            DecimalFormatSymbols symbol = new DecimalFormatSymbols();
            symbol.setDecimalSeparator(',');
            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbol);
            String pemRH = formatter.format(ccc_rh);
            String pengRH = formatter.format(rh_ppng);
            dataPemRH.add(pemRH);
            dataPengRH.add(pengRH);
            // Grouped by category and sorted by total, OFFSET 0 is the biggest expense category
            // and OFFSET 1 the second. Categories with equal totals come back in no fixed order.
            Cursor t_ppng = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahun});
            Cursor t_ppng2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahun});
            String tot;
            String untuk;
            if (t_ppng.moveToFirst()) {
                untuk = t_ppng.getString(t_ppng.getColumnIndex("pengeluaran_untuk"));
                // The category total is passed on as raw text, without the grouping used for the
                // daily averages.
                tot = t_ppng.getString(1);
                dataPengTop.add(untuk);
                dataPeng.add(tot);
            } else {
                // With no category, or only one, the slot shows the placeholder name and a zero
                // total.
                tot = "0";
                untuk = "Belum ada data";
                dataPengTop.add(untuk);
                dataPeng.add(tot);
            }
            t_ppng.close();
            if (t_ppng2.moveToFirst()) {
                untuk = t_ppng2.getString(t_ppng2.getColumnIndex("pengeluaran_untuk"));
                tot = t_ppng2.getString(1);
                dataPengTop2.add(untuk);
                dataPeng2.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPengTop2.add(untuk);
                dataPeng2.add(tot);
            }
            t_ppng2.close();
            Cursor t_ppmp = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{tahun});
            Cursor t_ppmp2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{tahun});
            if (t_ppmp.moveToFirst()) {
                untuk = t_ppmp.getString(t_ppmp.getColumnIndex("pemasukan_dari"));
                tot = t_ppmp.getString(1);
                dataPemTop.add(untuk);
                dataPem.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPemTop.add(untuk);
                dataPem.add(tot);
            }
            t_ppmp.close();
            if (t_ppmp2.moveToFirst()) {
                untuk = t_ppmp2.getString(t_ppmp2.getColumnIndex("pemasukan_dari"));
                tot = t_ppmp2.getString(1);
                dataPemTop2.add(untuk);
                dataPem2.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPemTop2.add(untuk);
                dataPem2.add(tot);
            }
            t_ppmp2.close();
            // These sums repeat the p_rh and pe_rh queries, read again for the totals columns.
            Cursor t_pm = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});
            Cursor t_peng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});
            String tot_pm, tot_peng;
            if (t_pm.moveToFirst()) {
                tot_pm = Integer.toString(t_pm.getInt(0));
            } else {
                // "-1" is parsed into selisih below, so it must stay a valid integer string.
                tot_pm = "-1";
            }
            t_pm.close();
            dataPemTot.add(tot_pm);
            if (t_peng.moveToFirst()) {
                tot_peng = Integer.toString(t_peng.getInt(0));
            } else {
                tot_peng = "-1";
            }
            t_peng.close();
            dataPengTot.add(tot_peng);
            // Income minus expense, negative when spending is higher. For example, 2000000 -
            // 1500000 = 500000.
            int selisih = Integer.parseInt(tot_pm) - Integer.parseInt(tot_peng);
            dataSelisih.add(Integer.toString(selisih));
        } else {
            // Same steps as the all-accounts branch, each query also filtered by account. The
            // arguments follow the placeholder order, akun then tahun.
            Cursor dtpsbmp = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akun, tahun});

            dataTgl.clear();
            dataPemRH.clear();
            dataPengRH.clear();
            dataPengTop.clear();
            dataPeng.clear();
            dataPengTop2.clear();
            dataPeng2.clear();
            dataPemTop.clear();
            dataPem.clear();
            dataPemTop2.clear();
            dataPem2.clear();
            dataPemTot.clear();
            dataPengTot.clear();
            dataSelisih.clear();
            String tgl_top;
            if (dtpsbmp.moveToFirst()) {
                tgl_top = dtpsbmp.getString(0);
            } else {
                tgl_top = "Belum ada data";
            }
            dtpsbmp.close();
            dataTgl.add(tgl_top);
            Cursor p_rh = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
            Cursor pe_rh = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
            if (p_rh.moveToFirst()) {
                h_rata = p_rh.getInt(0);
            } else {
                h_rata = 0;
            }
            p_rh.close();
            if (pe_rh.moveToFirst()) {
                // As in the all-accounts branch, tgl_top now carries the expense total rather than
                // a date.
                tgl_top = Integer.toString(pe_rh.getInt(0));
            } else {
                tgl_top = "0";
            }
            pe_rh.close();
            int ccc_rh;
            int rh_ppng;
            // Daily average: up to today in the current September, otherwise over 30 days
            if (active == true && cth.equals(tahun) == true) {
                // Same truncating per-day division by today's day number, only when today is in
                // September of the chosen year.
                ccc_rh = h_rata / Integer.parseInt(tanggal);
                rh_ppng = Integer.parseInt(tgl_top) / Integer.parseInt(tanggal);
                txt_waktu.setText("01" + " sampai " + sekarang);
            } else {
                ccc_rh = h_rata / 30;
                rh_ppng = Integer.parseInt(tgl_top) / 30;
                txt_waktu.setText("September " + tahun);
            }
            DecimalFormatSymbols symbol = new DecimalFormatSymbols();
            symbol.setDecimalSeparator(',');
            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbol);
            String pemRH = formatter.format(ccc_rh);
            String pengRH = formatter.format(rh_ppng);
            dataPemRH.add(pemRH);
            dataPengRH.add(pengRH);
            Cursor t_ppng = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});
            Cursor t_ppng2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});
            String tot;
            String untuk;
            if (t_ppng.moveToFirst()) {
                untuk = t_ppng.getString(t_ppng.getColumnIndex("pengeluaran_untuk"));
                tot = t_ppng.getString(1);
                dataPengTop.add(untuk);
                dataPeng.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPengTop.add(untuk);
                dataPeng.add(tot);
            }
            t_ppng.close();
            if (t_ppng2.moveToFirst()) {
                untuk = t_ppng2.getString(t_ppng2.getColumnIndex("pengeluaran_untuk"));
                tot = t_ppng2.getString(1);
                dataPengTop2.add(untuk);
                dataPeng2.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPengTop2.add(untuk);
                dataPeng2.add(tot);
            }
            t_ppng2.close();
            Cursor t_ppmp = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});
            Cursor t_ppmp2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});
            if (t_ppmp.moveToFirst()) {
                untuk = t_ppmp.getString(t_ppmp.getColumnIndex("pemasukan_dari"));
                tot = t_ppmp.getString(1);
                dataPemTop.add(untuk);
                dataPem.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPemTop.add(untuk);
                dataPem.add(tot);
            }
            t_ppmp.close();
            if (t_ppmp2.moveToFirst()) {
                untuk = t_ppmp2.getString(t_ppmp2.getColumnIndex("pemasukan_dari"));
                tot = t_ppmp2.getString(1);
                dataPemTop2.add(untuk);
                dataPem2.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPemTop2.add(untuk);
                dataPem2.add(tot);
            }
            t_ppmp2.close();
            Cursor t_pm = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
            Cursor t_peng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
            String tot_pm, tot_peng;
            if (t_pm.moveToFirst()) {
                tot_pm = Integer.toString(t_pm.getInt(0));
            } else {
                tot_pm = "-1";
            }
            t_pm.close();
            dataPemTot.add(tot_pm);
            if (t_peng.moveToFirst()) {
                tot_peng = Integer.toString(t_peng.getInt(0));
            } else {
                tot_peng = "-1";
            }
            t_peng.close();
            dataPengTot.add(tot_peng);
            int selisih = Integer.parseInt(tot_pm) - Integer.parseInt(tot_peng);
            dataSelisih.add(Integer.toString(selisih));
        }
        // The adapter takes the fourteen one-entry lists by position, so their order here must
        // match its constructor.
        DisplayKeuangan displayKeuangan = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2,
                dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        DisplayKeuangan displayKeuanganxml = displayKeuangan;
        userList.setAdapter(displayKeuanganxml);
    }
}
