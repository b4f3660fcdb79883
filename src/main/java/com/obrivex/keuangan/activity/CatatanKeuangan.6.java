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
 * A fragment that shows the income and expense figures for one account or all accounts. The
 * figures go into parallel lists that back a single list row.
 */
public class CatatanKeuangan extends Fragment {

    ListView userList;
    Spinner spa, spt;
    private DatabaseHelper db;
    SimpleDateFormat dateFormatter;
    TextView txt_waktu;
    private SQLiteDatabase dataBase;

    /**
     * Each list carries one value for the adapter: the latest date, the daily averages, the top
     * two categories on each side with their totals, the overall totals and the difference.
     */
    private ArrayList<String> dataTgl = new ArrayList<>();
    private ArrayList<String> dataPemRH = new ArrayList<>();
    private ArrayList<String> dataPengRH = new ArrayList<>();
    private ArrayList<String> dataPengTop = new ArrayList<>();
    private ArrayList<String> dataPeng = new ArrayList<>();
    private ArrayList<String> dataPengTop2 = new ArrayList<>();
    private ArrayList<String> dataPeng2 = new ArrayList<>();
    private ArrayList<String> dataPemTop = new ArrayList<>();
    private ArrayList<String> dataPem = new ArrayList<>();
    private ArrayList<String> dataPemTop2 = new ArrayList<>();
    private ArrayList<String> dataPem2 = new ArrayList<>();
    private ArrayList<String> dataPemTot = new ArrayList<>();
    private ArrayList<String> dataPengTot = new ArrayList<>();
    private ArrayList<String> dataSelisih = new ArrayList<>();

    // Summary of the May figures for the selected account and year
    public void displayData5() {
        // The spinners, db, txt_waktu and userList must already be set, and both spinners must
        // have a selection. The account spinner decides which branch runs, and the year spinner
        // supplies the year that every query matches.
        int RHPem = 0, RHPeng = 0;

        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        Date myDate = new Date();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String datet = dateFormatter.format(myDate);
        // The formatter always yields dd-MM-yyyy, so these fixed offsets take the year (6 to 10),
        // the month (3 to 5) and the day of month (0 to 2) as strings.
        String ty = datet.substring(6,10);
        String tb = datet.substring(3,5);
        String tt = datet.substring(0,2);

        // Every cursor below comes from this handle. Each cursor is closed right after it is read.
        dataBase = db.getWritableDatabase();

        // This label selects every account, so the queries in this branch leave out the akun
        // filter and bind only the year.
        if (akun.equals("Semua Akun")) {

            String[] args = new String[]{tahun};

            // The stored dates are read as dd-MM-yyyy too: substr(...,7,4) is 1-based and takes
            // the year, and '%-05-%' matches the month field. Within one month and year the text
            // sort orders by day, so DESC LIMIT 1 gives the latest May entry.
            String WhereClause = " SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1";
            Cursor cursor2 = dataBase.rawQuery(WhereClause,args);

            // Every list is cleared before it is filled, so a repeated call replaces the previous
            // figures instead of appending to them. Each list ends up holding at most one entry.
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

            if (cursor2.moveToFirst()) {
                do {
                    String ba = cursor2.getString(0);
                    dataTgl.add(ba);

                } while (cursor2.moveToNext());
            } else {
                dataTgl.add("Belum ada data");
            }
            cursor2.close();

            // sum() without GROUP BY always returns exactly one row, holding NULL when no May rows
            // match the year.
            WhereClause = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ?";
            Cursor cursor3 = dataBase.rawQuery(WhereClause,args);

            WhereClause = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor cursor4 = dataBase.rawQuery(WhereClause,args);

            int cc1 = 0, cc2 = 0;

            if (cursor3.moveToFirst()) {
                do {
                    cc1 = cursor3.getInt(0);

                } while (cursor3.moveToNext());
            }
            cursor3.close();

            if (cursor4.moveToFirst()) {
                do {
                    cc2 = cursor4.getInt(0);

                } while (cursor4.moveToNext());
            }
            cursor4.close();

            // Daily average: days elapsed in the current May, otherwise the whole month
            if (tb.equals("05") && ty.equals(tahun)) {
                // The day of month is at least 1, so this never divides by zero. Integer division
                // drops the remainder: 1000000 over 7 days gives 142857.
                RHPem = cc1 / Integer.parseInt(tt);
                RHPeng = cc2 / Integer.parseInt(tt);

                // This shows the range covered by the average, from the 1st up to today's date.
                txt_waktu.setText("01 sampai "+datet);
            } else {
                // May has 31 days, so a past or future May is averaged over the whole month.
                RHPem = cc1 / 31;
                RHPeng = cc2 / 31;
                txt_waktu.setText("Mei "+tahun);
            }

            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
            otherSymbols.setDecimalSeparator(',');
            // Amounts are whole numbers grouped in threes. The grouping separator comes from the
            // default locale, because only the decimal separator is overridden.
            DecimalFormat decim = new DecimalFormat("###,###,###,###",otherSymbols);

            String a = decim.format(RHPem);
            String b = decim.format(RHPeng);

            dataPemRH.add(a);
            dataPengRH.add(b);

            // Categories are ranked by their May total. OFFSET 0 gives the largest and OFFSET 1
            // the second largest. SQL leaves the order of equal totals unspecified, so ties may
            // come back in either order.
            WhereClause = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0";
            Cursor cursor5 = dataBase.rawQuery(WhereClause,args);

            WhereClause = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1";
            Cursor cursor6 = dataBase.rawQuery(WhereClause,args);

            if (cursor5.moveToFirst()) {
                do {
                    // The category is read by column name and the total by position. The total is
                    // read as text, so it goes to the adapter unformatted.
                    String cd = cursor5.getString(cursor5.getColumnIndex("pengeluaran_untuk"));
                    String ce = cursor5.getString(1);
                    dataPengTop.add(cd);
                    dataPeng.add(ce);

                } while (cursor5.moveToNext());
            } else {
                // When no row exists, a placeholder label and "0" are added, so each pair of lists
                // stays the same length.
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cursor5.close();

            if (cursor6.moveToFirst()) {
                do {

                    String df = cursor6.getString(cursor6.getColumnIndex("pengeluaran_untuk"));
                    String dg = cursor6.getString(1);
                    dataPengTop2.add(df);
                    dataPeng2.add(dg);

                } while (cursor6.moveToNext());
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cursor6.close();

            WhereClause = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0";
            Cursor cursor7 = dataBase.rawQuery(WhereClause,args);

            WhereClause = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1";
            Cursor cursor8 = dataBase.rawQuery(WhereClause,args);

            if (cursor7.moveToFirst()) {
                do {

                    String ef = cursor7.getString(cursor7.getColumnIndex("pemasukan_dari"));
                    String eg = cursor7.getString(1);
                    dataPemTop.add(ef);
                    dataPem.add(eg);

                } while (cursor7.moveToNext());
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cursor7.close();

            if (cursor8.moveToFirst()) {
                do {

                    String fh = cursor8.getString(cursor8.getColumnIndex("pemasukan_dari"));
                    String fi = cursor8.getString(1);
                    dataPemTop2.add(fh);
                    dataPem2.add(fi);

                } while (cursor8.moveToNext());
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cursor8.close();

            WhereClause = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ?";
            Cursor cursor9 = dataBase.rawQuery(WhereClause,args);

            WhereClause = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor cursor10 = dataBase.rawQuery(WhereClause,args);

            int pInputPem = 0;

            if (cursor9.moveToFirst()) {
                do {
                    pInputPem = cursor9.getInt(0);

                } while (cursor9.moveToNext());
            } else {
                // This keeps a -1 marker in place of a total when the cursor has no row.
                pInputPem = -1;
            }
            cursor9.close();

            String co6 = Integer.toString(pInputPem);
            dataPemTot.add(co6);

            int pInputPeng = 0;
            if (cursor10.moveToFirst()) {
                do {
                    pInputPeng = cursor10.getInt(0);

                } while (cursor10.moveToNext());
            } else {
                pInputPeng = -1;
            }
            cursor10.close();

            String co7 = Integer.toString(pInputPeng);
            dataPengTot.add(co7);

            // Income minus expenses. The result is negative when expenses are larger, for example
            // 500000 - 750000 gives -250000.
            String co8 = Integer.toString(pInputPem - pInputPeng);
            dataSelisih.add(co8);
        }
        else {
            // Placeholders bind by position, so the account must come before the year, matching
            // akun = ? before substr(...) = ? in every query below.
            String[] args = new String[]{akun, tahun};

            String WhereClause = " SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1";
            Cursor cursor2 = dataBase.rawQuery(WhereClause, args);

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

            if (cursor2.moveToFirst()) {
                do {
                    String ba = cursor2.getString(0);
                    dataTgl.add(ba);

                } while (cursor2.moveToNext());
            } else {
                dataTgl.add("Belum ada data");
            }
            cursor2.close();

            WhereClause = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ?";
            Cursor cursor3 = dataBase.rawQuery(WhereClause, args);

            WhereClause = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor cursor4 = dataBase.rawQuery(WhereClause, args);

            int cc1 = 0, cc2 = 0;

            if (cursor3.moveToFirst()) {
                do {
                    cc1 = cursor3.getInt(0);

                } while (cursor3.moveToNext());
            }
            cursor3.close();

            if (cursor4.moveToFirst()) {
                do {
                    cc2 = cursor4.getInt(0);

                } while (cursor4.moveToNext());
            }
            cursor4.close();

            // Daily average: days elapsed in the current May, otherwise the whole month
            if (tb.equals("05") && ty.equals(tahun)) {
                RHPem = cc1 / Integer.parseInt(tt);
                RHPeng = cc2 / Integer.parseInt(tt);

                txt_waktu.setText("01 sampai "+datet);
            } else {
                RHPem = cc1 / 31;
                RHPeng = cc2 / 31;
                // For any other month or year, the label names May of the selected year.
                txt_waktu.setText("Mei "+tahun);
            }

            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
            otherSymbols.setDecimalSeparator(',');
            DecimalFormat decim = new DecimalFormat("###,###,###,###", otherSymbols);

            String a = decim.format(RHPem);
            String b = decim.format(RHPeng);

            dataPemRH.add(a);
            dataPengRH.add(b);

            WhereClause = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0";
            Cursor cursor5 = dataBase.rawQuery(WhereClause, args);

            WhereClause = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1";
            Cursor cursor6 = dataBase.rawQuery(WhereClause, args);

            if (cursor5.moveToFirst()) {
                do {
                    String cd = cursor5.getString(cursor5.getColumnIndex("pengeluaran_untuk"));
                    String ce = cursor5.getString(1);
                    dataPengTop.add(cd);
                    dataPeng.add(ce);

                } while (cursor5.moveToNext());
            } else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cursor5.close();

            if (cursor6.moveToFirst()) {
                do {
                    String df = cursor6.getString(cursor6.getColumnIndex("pengeluaran_untuk"));
                    String dg = cursor6.getString(1);
                    dataPengTop2.add(df);
                    dataPeng2.add(dg);

                } while (cursor6.moveToNext());
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cursor6.close();

            WhereClause = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0";
            Cursor cursor7 = dataBase.rawQuery(WhereClause, args);

            WhereClause = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1";
            Cursor cursor8 = dataBase.rawQuery(WhereClause, args);

            if (cursor7.moveToFirst()) {
                do {
                    String ef = cursor7.getString(cursor7.getColumnIndex("pemasukan_dari"));
                    String eg = cursor7.getString(1);
                    dataPemTop.add(ef);
                    dataPem.add(eg);

                } while (cursor7.moveToNext());
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cursor7.close();

            if (cursor8.moveToFirst()) {
                do {

                    String fh = cursor8.getString(cursor8.getColumnIndex("pemasukan_dari"));
                    String fi = cursor8.getString(1);
                    dataPemTop2.add(fh);
                    dataPem2.add(fi);

                } while (cursor8.moveToNext());
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cursor8.close();

            WhereClause = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ?";
            Cursor cursor9 = dataBase.rawQuery(WhereClause, args);

            WhereClause = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor cursor10 = dataBase.rawQuery(WhereClause, args);

            int pInputPem = 0;

            if (cursor9.moveToFirst()) {
                do {
                    pInputPem = cursor9.getInt(0);

                } while (cursor9.moveToNext());
            } else {
                pInputPem = -1;
            }
            cursor9.close();

            String co6 = Integer.toString(pInputPem);
            dataPemTot.add(co6);

            int pInputPeng = 0;
            if (cursor10.moveToFirst()) {
                do {
                    pInputPeng = cursor10.getInt(0);

                } while (cursor10.moveToNext());
            } else {
                pInputPeng = -1;
            }
            cursor10.close();

            String co7 = Integer.toString(pInputPeng);
            dataPengTot.add(co7);

            String co8 = Integer.toString(pInputPem - pInputPeng);
            dataSelisih.add(co8);
        }

        // The lists are passed in this fixed order, which must match what DisplayKeuangan expects
        // for each position.
        DisplayKeuangan mya = new DisplayKeuangan (getActivity(),dataTgl,dataPemRH,dataPengRH,dataPengTop,
                dataPeng,dataPengTop2,dataPeng2,dataPemTop,dataPem,dataPemTop2,dataPem2,dataPemTot,dataPengTot,dataSelisih);

        userList.setAdapter(mya);
    }
}
