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
 * Fragment that shows a monthly income and spending summary in a ListView, filtered by account and
 * year.
 */
public class CatatanKeuangan extends Fragment {
    TextView txt_waktu;
    Spinner spa;
    Spinner spt;
    SimpleDateFormat dateFormatter;
    private DatabaseHelper db;
    private SQLiteDatabase dataBase;

    ListView userList;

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
     * Fills the list with one August summary row for the year and account selected in the
     * spinners. The row holds the latest spending date, the daily averages, the top two income and
     * spending categories, the monthly totals and their difference. Both spinners need a
     * selection, because getSelectedItem() is dereferenced directly.
     */
    public void displayData8() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        // Locale.US keeps the digits ASCII, so the substrings can be compared with "08" and the
        // year text and parsed by Integer.parseInt.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date date = new Date();
        String tanggal_hari_ini = dateFormatter.format(date);
        // These offsets rely on the dd-MM-yyyy pattern above: characters 0-1 are the day, 3-4 the
        // month and 6-9 the year. Changing the pattern shifts all three and breaks the month and
        // year checks further down.
        String tahun_sekarang = tanggal_hari_ini.substring(6, 10);
        String bulan_sekarang = tanggal_hari_ini.substring(3, 5);
        String tanggal_sekarang = tanggal_hari_ini.substring(0, 2);

        dataBase = db.getWritableDatabase();
        String dalamBulan = "08";

        if(dalamBulan.equals("08")) {
            // "Semua Akun" drops the account filter. Any other selection adds akun = ? to every
            // query, and akun is bound before the year because that is the placeholder order.
            if (akun.equals("Semua Akun")) {
                // Dates are stored as dd-MM-yyyy text. LIKE '%-08-%' needs a dash on both sides,
                // so it matches only the month field and never a leading day of 08.
                // substr(...,7,4) is 1-based and picks out the yyyy part. With month and year
                // fixed, sorting the text DESC orders by day, so LIMIT 1 gives the latest spending
                // date in August.
                Cursor c = dataBase.rawQuery(" SELECT tanggal_pengeluaran" +
                        " FROM tabel_pengeluaran" +
                        " WHERE tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " ORDER BY tanggal_pengeluaran DESC" +
                        " LIMIT 1", new String[]{tahun});
                // All fourteen lists are cleared before anything is added, so a repeated call
                // replaces the single summary row instead of appending to it. Each list receives
                // exactly one element below, whatever the data.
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
                String tgl = "";
                if (c.moveToFirst()) {
                    tgl = c.getString(0);
                } else {
                    // Shown in place of a date when no spending record matches the month, year and
                    // account filter.
                    tgl = "Belum ada data";
                }
                c.close();
                dataTgl.add(tgl);

                // A SUM without GROUP BY always returns exactly one row, even when no record
                // matches. moveToFirst therefore succeeds for an empty month, and the value read
                // is the aggregate over no rows rather than the zero default.
                String query = " SELECT sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?";
                String query2 = " SELECT sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?";
                int pemasukan = 0;
                int pengeluaran = 0;
                Cursor cursor = dataBase.rawQuery(query, new String[]{tahun});
                if (cursor.moveToFirst()) {
                    pemasukan = cursor.getInt(0);
                }
                cursor.close();
                Cursor cursor2 = dataBase.rawQuery(query2, new String[]{tahun});
                if (cursor2.moveToFirst()) {
                    pengeluaran = cursor2.getInt(0);
                }
                cursor2.close();
                int ratarataPemasukan;
                int ratarataPengeluaran;
                // The average is per elapsed day only while August of the chosen year is still
                // running. In that case today's day of month is the divisor, so a total of 310000
                // on day 10 averages 31000. For any other year, past or future, the divisor is
                // August's full 31 days, which gives 10000 for the same total. Integer division
                // drops the remainder.
                if (bulan_sekarang.equals("08") && tahun_sekarang.equals(tahun)) {
                    ratarataPemasukan = pemasukan / Integer.parseInt(tanggal_sekarang);
                    ratarataPengeluaran = pengeluaran / Integer.parseInt(tanggal_sekarang);
                    txt_waktu.setText("01 sampai " + tanggal_hari_ini);
                } else {
                    ratarataPemasukan = pemasukan / 31;
                    ratarataPengeluaran = pengeluaran / 31;
                    txt_waktu.setText("Agustus " + tahun);
                }

                // Only the decimal separator is overridden; the grouping separator comes from the
                // default locale's symbols. The pattern groups digits in threes, so 1234567 prints
                // as 1,234,567 where that symbol is a comma. Integer averages never show a decimal
                // part.
                DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
                formatSymbols.setDecimalSeparator(',');
                DecimalFormat formatFormPemasukanPList = new DecimalFormat("###,###,###,###", formatSymbols);
                String formattedPemasukan = formatFormPemasukanPList.format(ratarataPemasukan);
                String formattedPengeluaran = formatFormPemasukanPList.format(ratarataPengeluaran);
                dataPemRH.add(formattedPemasukan);
                dataPengRH.add(formattedPengeluaran);

                // Categories are ranked by their summed amount for the month. OFFSET 0 gives the
                // largest and OFFSET 1 the runner-up. Categories with equal sums have no defined
                // order between them, so which one appears first can vary.
                String query3 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " GROUP BY pengeluaran_untuk" +
                        " ORDER BY sum(nominal_pengeluaran) DESC" +
                        " LIMIT 1 OFFSET 0";

                String query4 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " GROUP BY pengeluaran_untuk" +
                        " ORDER BY sum(nominal_pengeluaran) DESC" +
                        " LIMIT 1 OFFSET 1";
                // The amount is read with getString and passed on as stored text. The averages, by
                // contrast, are grouped with DecimalFormat.
                String top = "";
                String peng = "0";
                Cursor topPeng = dataBase.rawQuery(query3, new String[]{tahun});
                if (topPeng.moveToFirst()) {
                    top = topPeng.getString(topPeng.getColumnIndex("pengeluaran_untuk"));
                    peng = topPeng.getString(1);
                    dataPengTop.add(top);
                    dataPeng.add(peng);
                } else {
                    // With no matching rows the slot still gets a placeholder name and "0". This
                    // keeps every list at one entry, so the lists stay aligned by index for the
                    // adapter.
                    top = "Belum ada data";
                    peng = "0";
                    dataPengTop.add(top);
                    dataPeng.add(peng);
                }
                topPeng.close();
                String top2 = "";
                String peng2 = "0";
                Cursor topPeng2 = dataBase.rawQuery(query4, new String[]{tahun});
                if (topPeng2.moveToFirst()) {
                    top2 = topPeng2.getString(topPeng2.getColumnIndex("pengeluaran_untuk"));
                    peng2 = topPeng2.getString(1);
                    dataPengTop2.add(top2);
                    dataPeng2.add(peng2);
                } else {
                    top2 = "Belum ada data";
                    peng2 = "0";
                    dataPengTop2.add(top2);
                    dataPeng2.add(peng2);
                }
                topPeng2.close();

                String query5 = " SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?" +
                        " GROUP BY pemasukan_dari" +
                        " ORDER BY sum(nominal_pemasukan) DESC" +
                        " LIMIT 1 OFFSET 0";

                String query6 = " SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?" +
                        " GROUP BY pemasukan_dari" +
                        " ORDER BY sum(nominal_pemasukan) DESC" +
                        " LIMIT 1 OFFSET 1";
                String top3 = "";
                String pem = "0";
                Cursor topPem = dataBase.rawQuery(query5, new String[]{tahun});
                if (topPem.moveToFirst()) {
                    top3 = topPem.getString(topPem.getColumnIndex("pemasukan_dari"));
                    pem = topPem.getString(1);
                    dataPemTop.add(top3);
                    dataPem.add(pem);
                } else {
                    top3 = "Belum ada data";
                    pem = "0";
                    dataPemTop.add(top3);
                    dataPem.add(pem);
                }
                topPem.close();
                String top4 = "";
                String pem2 = "0";
                Cursor topPem2 = dataBase.rawQuery(query6, new String[]{tahun});
                if (topPem2.moveToFirst()) {
                    top4 = topPem2.getString(topPem2.getColumnIndex("pemasukan_dari"));
                    pem2 = topPem2.getString(1);
                    dataPemTop2.add(top4);
                    dataPem2.add(pem2);
                } else {
                    top4 = "Belum ada data";
                    pem2 = "0";
                    dataPemTop2.add(top4);
                    dataPem2.add(pem2);
                }
                topPem2.close();

                String queryPemasukanTot = " SELECT sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?";
                String queryPengeluaranTot = " SELECT sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?";
                // These aggregates also always return one row, so pemT and pengT are taken from
                // the cursor on every call.
                int pemT = -1;
                int pengT = -1;
                Cursor cursorT = dataBase.rawQuery(queryPemasukanTot, new String[]{tahun});
                if (cursorT.moveToFirst()) {
                    pemT = cursorT.getInt(0);
                }
                cursorT.close();
                dataPemTot.add(Integer.toString(pemT));
                Cursor cursorT2 = dataBase.rawQuery(queryPengeluaranTot, new String[]{tahun});
                if (cursorT2.moveToFirst()) {
                    pengT = cursorT2.getInt(0);
                }
                cursorT2.close();
                dataPengTot.add(Integer.toString(pengT));
                // Income minus spending for the month, as an unformatted integer string. It is
                // negative when spending is larger.
                dataSelisih.add(Integer.toString(pemT - pengT));
            } else {
                Cursor c = dataBase.rawQuery(" SELECT tanggal_pengeluaran" +
                        " FROM tabel_pengeluaran" +
                        " WHERE akun = ?" +
                        " AND tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " ORDER BY tanggal_pengeluaran DESC" +
                        " LIMIT 1", new String[]{akun, tahun});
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
                String tgl = "";
                if (c.moveToFirst()) {
                    tgl = c.getString(0);
                } else {
                    tgl = "Belum ada data";
                }
                c.close();
                dataTgl.add(tgl);

                String query = " SELECT sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE akun = ?" +
                        " AND tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?";
                String query2 = " SELECT sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE akun = ?" +
                        " AND tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?";
                int pemasukan = 0;
                int pengeluaran = 0;
                Cursor cursor = dataBase.rawQuery(query, new String[]{akun, tahun});
                if (cursor.moveToFirst()) {
                    pemasukan = cursor.getInt(0);
                }
                cursor.close();
                Cursor cursor2 = dataBase.rawQuery(query2, new String[]{akun, tahun});
                if (cursor2.moveToFirst()) {
                    pengeluaran = cursor2.getInt(0);
                }
                cursor2.close();
                int ratarataPemasukan;
                int ratarataPengeluaran;
                if (bulan_sekarang.equals("08") && tahun_sekarang.equals(tahun)) {
                    ratarataPemasukan = pemasukan / Integer.parseInt(tanggal_sekarang);
                    ratarataPengeluaran = pengeluaran / Integer.parseInt(tanggal_sekarang);
                    txt_waktu.setText("01 sampai " + tanggal_hari_ini);
                } else {
                    ratarataPemasukan = pemasukan / 31;
                    ratarataPengeluaran = pengeluaran / 31;
                    txt_waktu.setText("Agustus " + tahun);
                }

                DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
                formatSymbols.setDecimalSeparator(',');
                DecimalFormat formatFormPemasukanPList = new DecimalFormat("###,###,###,###", formatSymbols);
                String formattedPemasukan = formatFormPemasukanPList.format(ratarataPemasukan);
                String formattedPengeluaran = formatFormPemasukanPList.format(ratarataPengeluaran);
                dataPemRH.add(formattedPemasukan);
                dataPengRH.add(formattedPengeluaran);

                String query3 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE akun = ?" +
                        " AND tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " GROUP BY pengeluaran_untuk" +
                        " ORDER BY sum(nominal_pengeluaran) DESC" +
                        " LIMIT 1 OFFSET 0";

                String query4 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE akun = ?" +
                        " AND tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " GROUP BY pengeluaran_untuk" +
                        " ORDER BY sum(nominal_pengeluaran) DESC" +
                        " LIMIT 1 OFFSET 1";
                String top = "";
                String peng = "0";
                Cursor topPeng = dataBase.rawQuery(query3, new String[]{akun, tahun});
                if (topPeng.moveToFirst()) {
                    top = topPeng.getString(topPeng.getColumnIndex("pengeluaran_untuk"));
                    peng = topPeng.getString(1);
                    dataPengTop.add(top);
                    dataPeng.add(peng);
                } else {
                    top = "Belum ada data";
                    peng = "0";
                    dataPengTop.add(top);
                    dataPeng.add(peng);
                }
                topPeng.close();
                String top2 = "";
                String peng2 = "0";
                Cursor topPeng2 = dataBase.rawQuery(query4, new String[]{akun, tahun});
                if (topPeng2.moveToFirst()) {
                    top2 = topPeng2.getString(topPeng2.getColumnIndex("pengeluaran_untuk"));
                    peng2 = topPeng2.getString(1);
                    dataPengTop2.add(top2);
                    dataPeng2.add(peng2);
                } else {
                    top2 = "Belum ada data";
                    peng2 = "0";
                    dataPengTop2.add(top2);
                    dataPeng2.add(peng2);
                }
                topPeng2.close();

                String query5 = " SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE akun = ?" +
                        " AND tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?" +
                        " GROUP BY pemasukan_dari" +
                        " ORDER BY sum(nominal_pemasukan) DESC" +
                        " LIMIT 1 OFFSET 0";

                String query6 = " SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE akun = ?" +
                        " AND tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?" +
                        " GROUP BY pemasukan_dari" +
                        " ORDER BY sum(nominal_pemasukan) DESC" +
                        " LIMIT 1 OFFSET 1";
                String top3 = "";
                String pem = "0";
                Cursor topPem = dataBase.rawQuery(query5, new String[]{akun, tahun});
                if (topPem.moveToFirst()) {
                    top3 = topPem.getString(topPem.getColumnIndex("pemasukan_dari"));
                    pem = topPem.getString(1);
                    dataPemTop.add(top3);
                    dataPem.add(pem);
                } else {
                    top3 = "Belum ada data";
                    pem = "0";
                    dataPemTop.add(top3);
                    dataPem.add(pem);
                }
                topPem.close();
                String top4 = "";
                String pem2 = "0";
                Cursor topPem2 = dataBase.rawQuery(query6, new String[]{akun, tahun});
                if (topPem2.moveToFirst()) {
                    top4 = topPem2.getString(topPem2.getColumnIndex("pemasukan_dari"));
                    pem2 = topPem2.getString(1);
                    dataPemTop2.add(top4);
                    dataPem2.add(pem2);
                } else {
                    top4 = "Belum ada data";
                    pem2 = "0";
                    dataPemTop2.add(top4);
                    dataPem2.add(pem2);
                }
                topPem2.close();

                String queryPemasukanTot = " SELECT sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE akun = ?" +
                        " AND tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?";
                String queryPengeluaranTot = " SELECT sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE akun = ?" +
                        " AND tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?";
                int pemT = -1;
                int pengT = -1;
                Cursor cursorT = dataBase.rawQuery(queryPemasukanTot, new String[]{akun, tahun});
                if (cursorT.moveToFirst()) {
                    pemT = cursorT.getInt(0);
                }
                cursorT.close();
                dataPemTot.add(Integer.toString(pemT));
                Cursor cursorT2 = dataBase.rawQuery(queryPengeluaranTot, new String[]{akun, tahun});
                if (cursorT2.moveToFirst()) {
                    pengT = cursorT2.getInt(0);
                }
                cursorT2.close();
                dataPengTot.add(Integer.toString(pengT));
                dataSelisih.add(Integer.toString(pemT - pengT));
            }
        }



        // A new adapter is created on each call and handed the fourteen one-entry lists.
        DisplayKeuangan userAdapter8 = new DisplayKeuangan(this.getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(userAdapter8);
    }
}
