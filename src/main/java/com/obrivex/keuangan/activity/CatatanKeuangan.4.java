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

public class CatatanKeuangan extends Fragment {

    private SQLiteDatabase dataBase;
    private DatabaseHelper db;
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

    ListView userList;
    Spinner spa, spt;
    SimpleDateFormat dateFormatter;
    TextView txt_waktu;

    // Fills the report lists with the March figures of the selected account and year
    // and shows them in the list view.
    public void displayData3() {
        final String akun = spa.getSelectedItem().toString();
        final String tahun = spt.getSelectedItem().toString();

        // The substrings below rely on this exact dd-MM-yyyy layout. For example, "15-03-2024"
        // gives year "2024" from 6..10, month "03" from 3..5 and day "15" from 0..2. Locale.US
        // keeps the digits ASCII.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String tgl = dateFormatter.format(new Date());
        String tahunqw = tgl.substring(6,10);
        String bulanqw = tgl.substring(3,5);
        String tglqw = tgl.substring(0,2);

        // db must be assigned before this method runs. The same connection serves every query
        // below.
        dataBase = db.getWritableDatabase();

        if (bulanqw.equals("03")){
        }else{

        }
        // "Semua Akun" means no account filter. The else branch runs the same steps with an extra
        // akun = ? condition, so changes to one branch must be mirrored in the other.
        if (akun.equals("Semua Akun")) {
            // Stored dates are expected in the same dd-MM-yyyy text form. LIKE '%-03-%' picks
            // March, and SQLite's 1-based substr(...,7,4) takes the year. Because month and year
            // are fixed, ordering the text DESC puts the latest March day first.
            Cursor akhirTgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahun});
            // Every list is cleared, then gets exactly one entry per call. This keeps all fourteen
            // lists the same length for the adapter, and repeated calls don't pile up rows.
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

            String tgl2 = "Belum ada data";
            if (akhirTgl.moveToFirst()) {
                tgl2 = akhirTgl.getString(0);
            }
            akhirTgl.close();
            dataTgl.add(tgl2);

            Cursor data1 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});
            Cursor data2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});
            int pem = 0;
            int peng = 0;
            if (data1.moveToFirst())
                pem = data1.getInt(0);
            data1.close();
            if (data2.moveToFirst())
                peng = data2.getInt(0);
            data2.close();

            // This turns the March totals into a daily average. In the current March of the
            // selected year it divides by today's day; otherwise it divides by all 31 days. For
            // example, 300000 on 15 March gives 20000. Integer division drops the remainder, and
            // the day is never 0.
            if (bulanqw.equals("03") && tahunqw.equals(tahun)){
                pem = pem / Integer.parseInt(tglqw);
                peng = peng / Integer.parseInt(tglqw);
                txt_waktu.setText("01 sampai " + tgl);
            }else{
                pem = pem / 31;
                peng = peng / 31;
                txt_waktu.setText("Maret " + tahun);
            }

            // formatting pemasukan
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            // The pattern has no fraction digits, so only whole numbers are printed. The grouping
            // separator comes from the default locale.
            dfs.setDecimalSeparator(',');
            DecimalFormat f = new DecimalFormat("###,###,###,###",dfs);
            String temp_pem = f.format(pem);

            // formatting pengeluaran
            String temp_peng = f.format(peng);


            dataPemRH.add(temp_pem);
            dataPengRH.add(temp_peng);

            // Grouped per purpose and ranked by total. OFFSET 0 is the largest purpose and OFFSET
            // 1 the second. Ties come back in no fixed order.
            Cursor cursorTop1 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahun});
            Cursor cursorTop2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

            if (cursorTop1.moveToFirst()) {
                dataPengTop.add(cursorTop1.getString(cursorTop1.getColumnIndex("pengeluaran_untuk")));
                // The sum is read as text by position, while the name is looked up by column name.
                dataPeng.add(cursorTop1.getString(1));
            } else {
                // With no matching rows, a placeholder and "0" are added so every list still gains
                // one entry.
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cursorTop1.close();

            if (cursorTop2.moveToFirst()) {
                dataPengTop2.add(cursorTop2.getString(cursorTop2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(cursorTop2.getString(1));
            } else {
                // Fewer than two purposes in March leaves this slot as the placeholder.
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cursorTop2.close();

            // Same ranking as the expense cursors, but grouped by income source.
            Cursor cursorPemasukan1 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{tahun});
            Cursor cursorPemasukan2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

            if (cursorPemasukan1.moveToFirst()) {
                dataPemTop.add(cursorPemasukan1.getString(cursorPemasukan1.getColumnIndex("pemasukan_dari")));
                dataPem.add(cursorPemasukan1.getString(1));
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cursorPemasukan1.close();

            if (cursorPemasukan2.moveToFirst()) {
                dataPemTop2.add(cursorPemasukan2.getString(cursorPemasukan2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(cursorPemasukan2.getString(1));
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cursorPemasukan2.close();

            int subPemasukan = -1;
            int subPengeluaran = -1;

            // These are the full March totals, not the per-day averages shown above.
            Cursor cursorRT = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});
            Cursor cursorRT2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});
            if (cursorRT.moveToFirst()) {
                subPemasukan = cursorRT.getInt(0);
            }
            cursorRT.close();
            String 總收益 = Integer.toString(subPemasukan);
            dataPemTot.add(總收益);

            if (cursorRT2.moveToFirst()) {
                subPengeluaran = cursorRT2.getInt(0);
            }
            cursorRT2.close();

            String 總支出 = Integer.toString(subPengeluaran);
            dataPengTot.add(總支出);

            // Income minus expense, so the result is negative when March spending exceeds income.
            int 差 = subPemasukan - subPengeluaran;

            String selisih = Integer.toString(差);
            dataSelisih.add(selisih);
        }
        else {
            // Same as the all-accounts branch, but every query here is also filtered by akun.
            Cursor akhirTgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akun, tahun});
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

            String tgl2 = "Belum ada data";
            if (akhirTgl.moveToFirst()) {
                tgl2 = akhirTgl.getString(0);
            }
            akhirTgl.close();
            dataTgl.add(tgl2);

            Cursor data1 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
            Cursor data2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
            int pem = 0;
            int peng = 0;
            if (data1.moveToFirst())
                pem = data1.getInt(0);
            data1.close();
            if (data2.moveToFirst())
                peng = data2.getInt(0);
            data2.close();

            // The same daily-average rule as the all-accounts branch: divide by today's day in the
            // current March, otherwise by 31.
            if (bulanqw.equals("03") && tahunqw.equals(tahun)){
                pem = pem / Integer.parseInt(tglqw);
                peng = peng / Integer.parseInt(tglqw);
                txt_waktu.setText("01 sampai " + tgl);
            }else{
                pem = pem / 31;
                peng = peng / 31;
                txt_waktu.setText("Maret " + tahun);
            }

            // formatting pemasukan
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator(',');
            DecimalFormat f = new DecimalFormat("###,###,###,###",dfs);
            String temp_pem = f.format(pem);

            // formatting pengeluaran
            String temp_peng = f.format(peng);


            dataPemRH.add(temp_pem);
            dataPengRH.add(temp_peng);

            // Ranked per purpose within the chosen account only. OFFSET 0 and 1 give the top two.
            Cursor cursorTop1 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});
            Cursor cursorTop2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});

            if (cursorTop1.moveToFirst()) {
                dataPengTop.add(cursorTop1.getString(cursorTop1.getColumnIndex("pengeluaran_untuk")));
                dataPeng.add(cursorTop1.getString(1));
            } else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cursorTop1.close();

            if (cursorTop2.moveToFirst()) {
                dataPengTop2.add(cursorTop2.getString(cursorTop2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(cursorTop2.getString(1));
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cursorTop2.close();

            // Top two income sources within the chosen account.
            Cursor cursorPemasukan1 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});
            Cursor cursorPemasukan2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});

            if (cursorPemasukan1.moveToFirst()) {
                dataPemTop.add(cursorPemasukan1.getString(cursorPemasukan1.getColumnIndex("pemasukan_dari")));
                dataPem.add(cursorPemasukan1.getString(1));
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cursorPemasukan1.close();

            if (cursorPemasukan2.moveToFirst()) {
                dataPemTop2.add(cursorPemasukan2.getString(cursorPemasukan2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(cursorPemasukan2.getString(1));
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cursorPemasukan2.close();

            int subPemasukan = -1;
            int subPengeluaran = -1;

            Cursor cursorRT = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
            Cursor cursorRT2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
            if (cursorRT.moveToFirst()) {
                subPemasukan = cursorRT.getInt(0);
            }
            cursorRT.close();
            String 總收益 = Integer.toString(subPemasukan);
            dataPemTot.add(總收益);

            if (cursorRT2.moveToFirst()) {
                subPengeluaran = cursorRT2.getInt(0);
            }
            cursorRT2.close();

            String 總支出 = Integer.toString(subPengeluaran);
            dataPengTot.add(總支出);

            // Can be negative when the account spent more than it received in March.
            int 差 = subPemasukan - subPengeluaran;

            String selisih = Integer.toString(差);
            dataSelisih.add(selisih);
        }

        // The adapter receives the fourteen single-entry lists in this fixed order, and each
        // position carries a different figure. Reordering the arguments mislabels the figures.
        DisplayKeuangan displayKeuangan = new DisplayKeuangan(getActivity(),dataTgl,dataPemRH,
                dataPengRH,dataPengTop,dataPeng,dataPengTop2,dataPeng2,dataPemTop,
                dataPem,dataPemTop2,dataPem2,dataPemTot,dataPengTot,dataSelisih);
        userList.setAdapter(displayKeuangan);

    }
}
