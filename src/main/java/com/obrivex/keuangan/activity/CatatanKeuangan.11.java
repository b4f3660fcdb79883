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
 * Fragment that summarises one month of income (pemasukan) and expenses (pengeluaran) for a chosen
 * account and year in a single list row.
 */
public class CatatanKeuangan extends Fragment {

    ListView userList;
    TextView txt_waktu;
    SimpleDateFormat dateFormatter;
    Spinner spa, spt;

    /**
     * Each of these lists holds one string per refresh, filled by displayData10 and passed to
     * DisplayKeuangan in declaration order.
     */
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

    private SQLiteDatabase dataBase;
    private DatabaseHelper db;

    // Builds the October summary for the selected account and year and shows it in the list view.
    public void displayData10() {

        // Both spinners must have a selection, because getSelectedItem is dereferenced directly.
        // tah is used as the four-character year text.
        String ak = spa.getSelectedItem().toString();
        String tah = spt.getSelectedItem().toString();
        // Locale.US keeps the digits ASCII, so the substrings can be compared with "10" and the
        // spinner year and passed to Integer.parseInt.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date dateObject= new Date();
        String date = dateFormatter.format(dateObject);
        // These offsets depend on the "dd-MM-yyyy" pattern: day is characters 0-1, month 3-4 and
        // year 6-9. Changing the pattern without changing these breaks the "10" and year checks
        // below.
        String yearOfNow = date.substring(6, 10);
        String monthOfNow = date.substring(3, 5);
        String dayOfNow = date.substring(0, 2);
        // db must be assigned before this method runs.
        dataBase = db.getWritableDatabase();
        // m is 10 on every path, so mo is always "10" and every query covers October only.
        int m = 10;

        if (monthOfNow.equals("10")) { //sekarang klo bln 10
            m = 10;
        }
        String mo = Integer.toString(m);

        // "Semua Akun" is the spinner entry that means all accounts, so it is the only value that
        // skips the akun filter.
        if (ak.equals("Semua Akun")) { //spinner akun = Semua Akun

            // Dates are stored as dd-MM-yyyy text: substr(...,7,4) is the year, and '%-10-%'
            // matches the month. Sorting this text DESC only finds the latest date because month
            // and year are fixed by the filter, so only the dd prefix differs.
            Cursor cTgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1",new String[]{tah});

            // Every list is cleared before it gets its single entry. Each call therefore leaves
            // exactly one value per list, and the adapter reads them as one record.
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

            // Text shown when no expense is recorded for October of the selected year.
            String tgl = "Belum ada data";
            if (cTgl.moveToFirst()) {
                String keyId = cTgl.getString(0);
                tgl = keyId;
            }
            cTgl.close();
            dataTgl.add(tgl);

            // UNTUK PEMASUKAN DAN PENGELUARAN RATA-RATA PERHARI

            //PEMASUKAN

            int PemasukanTotal = 0; //isi dengan sum(nominal_pemasukan) bln berapapun

            Cursor cPem = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+mo+"-%' AND substr(tanggal_pemasukan,7,4) = ?",new String[]{tah});

            //PENGELUARAN

            int PengeluaranTotal = 0; //isi dengan sum(nominal_pengeluaran) bln berapapun

            Cursor cPeng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ?",new String[]{tah});

            if (cPem.moveToFirst()) {
                PemasukanTotal = cPem.getInt(0);
            }
            cPem.close();
            if (cPeng.moveToFirst()) {
                PengeluaranTotal = cPeng.getInt(0);
            }
            cPeng.close();

            // October has 31 days, so a past October is averaged over the whole month. Integer
            // division truncates, e.g. 100000 / 31 = 3225.
            int intPemRH = PemasukanTotal / 31;
            int intPengRH = PengeluaranTotal / 31;

            // When the selected year is the current year and this is October, average over the
            // days elapsed so far instead, e.g. 100000 on day 7 gives 14285. dayOfNow is at least
            // 1, so this never divides by zero.
            if (monthOfNow.equals("10") && yearOfNow.equals(tah)) {
                intPemRH = PemasukanTotal / Integer.parseInt(dayOfNow);
                intPengRH = PengeluaranTotal / Integer.parseInt(dayOfNow);
                // Label shows the period from day 01 to today while the month is still in
                // progress.
                txt_waktu.setText("01 sampai " + date);
            } else {
                txt_waktu.setText("Oktober " + tah);
            }

            // Only the decimal separator is set, so the grouping separator comes from the default
            // locale. The pattern has no fraction part, so only whole numbers with grouping are
            // printed.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbols);
            String strPemRH = formatter.format(intPemRH);
            String strPengRH = formatter.format(intPengRH);

            dataPemRH.add(strPemRH);
            dataPengRH.add(strPengRH);

            //  PENGELUARAN TERBESAR-2 UNTUK

            //1
            Cursor cPengTop = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0",new String[]{tah});
            //2
            Cursor cPengTop2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1",new String[]{tah});

            if (cPengTop.moveToFirst()) {
                String asas = cPengTop.getString(cPengTop.getColumnIndex("pengeluaran_untuk"));
                dataPengTop.add(asas);
                // Column 1 is the raw sum read as a string. Unlike the daily averages, it is not
                // run through the formatter.
                String uhuy = cPengTop.getString(1);
                dataPeng.add(uhuy);
            } else {
                // Placeholder used when there is no category for this rank, which also covers a
                // month with only one category.
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cPengTop.close();
            if (cPengTop2.moveToFirst()) {
                String bubu = cPengTop2.getString(cPengTop2.getColumnIndex("pengeluaran_untuk"));
                dataPengTop2.add(bubu);
                String nunu = cPengTop2.getString(1);
                dataPeng2.add(nunu);
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cPengTop2.close();
            // PEMASUKAN TERBESAR-2 DARI

            //1
            Cursor cPemTop = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+mo+"-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0",new String[]{tah});
            //2
            Cursor cPemTop2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+mo+"-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1",new String[]{tah});

            if (cPemTop.moveToFirst()) {
                String asas = cPemTop.getString(cPemTop.getColumnIndex("pemasukan_dari"));
                dataPemTop.add(asas);
                String uhuy = cPemTop.getString(1);
                dataPem.add(uhuy);
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cPemTop.close();


            if (cPemTop2.moveToFirst()) {
                String bubu = cPemTop2.getString(cPemTop2.getColumnIndex("pemasukan_dari"));
                dataPemTop2.add(bubu);
                String nunu = cPemTop2.getString(1);
                dataPem2.add(nunu);
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cPemTop2.close();

            // PEMASUKAN DAN PENGELUARAN TOTAL

            int pem = -1;
            int peng = -1;

            // This repeats the earlier income and expense sums. Here the unformatted totals are
            // stored as plain integers.
            Cursor cPemTot = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+mo+"-%' AND substr(tanggal_pemasukan,7,4) = ?",new String[]{tah});
            Cursor cPengTot = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ?",new String[]{tah});

            if (cPemTot.moveToFirst()) {
                pem = cPemTot.getInt(0);
            }
            cPemTot.close();
            dataPemTot.add(Integer.toString(pem));
            if (cPengTot.moveToFirst()) {
                peng = cPengTot.getInt(0);
            }
            cPengTot.close();
            dataPengTot.add(Integer.toString(peng));
            // The difference is negative when expenses exceed income for the month.
            int sltot = pem-peng;
            dataSelisih.add(Integer.toString(sltot));
        } else { //spinner akun = exist di database

            // Same steps as the all-accounts branch, except that every query is also filtered by
            // akun, bound as the first parameter before the year.
            Cursor cTgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{ak, tah});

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

            String tgl = "Belum ada data";
            if (cTgl.moveToFirst()) {
                String keyId = cTgl.getString(0);
                tgl = keyId;
            }
            cTgl.close();
            dataTgl.add(tgl);

            // UNTUK PEMASUKAN DAN PENGELUARAN RATA-RATA PERHARI
            int PemasukanTotal = 0;
            Cursor cPem = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-"+mo+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{ak, tah});
            int PengeluaranTotal = 0;
            Cursor cPeng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{ak, tah});
            if (cPem.moveToFirst()) {
                PemasukanTotal = cPem.getInt(0);
            }
            cPem.close();
            if (cPeng.moveToFirst()) {
                PengeluaranTotal = cPeng.getInt(0);
            }
            cPeng.close();

            int intPemRH = PemasukanTotal / 31;
            int intPengRH = PengeluaranTotal / 31;

            if (monthOfNow.equals("10") && yearOfNow.equals(tah)) {
                intPemRH = PemasukanTotal / Integer.parseInt(dayOfNow);
                intPengRH = PengeluaranTotal / Integer.parseInt(dayOfNow);
                txt_waktu.setText("01 sampai " + date);
            } else {
                txt_waktu.setText("Oktober " + tah);
            }

            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbols);
            String strPemRH = formatter.format(intPemRH);
            String strPengRH = formatter.format(intPengRH);

            dataPemRH.add(strPemRH);
            dataPengRH.add(strPengRH);

            //  PENGELUARAN TERBESAR-2 UNTUK

            //1
            Cursor cPengTop = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{ak, tah});
            //2
            Cursor cPengTop2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{ak, tah});

            if (cPengTop.moveToFirst()) {
                String asas = cPengTop.getString(cPengTop.getColumnIndex("pengeluaran_untuk"));
                dataPengTop.add(asas);
                String uhuy = cPengTop.getString(1);
                dataPeng.add(uhuy);
            } else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cPengTop.close();

            if (cPengTop2.moveToFirst()) {
                String bubu = cPengTop2.getString(cPengTop2.getColumnIndex("pengeluaran_untuk"));
                dataPengTop2.add(bubu);
                String nunu = cPengTop2.getString(1);
                dataPeng2.add(nunu);
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cPengTop2.close();


            // PEMASUKAN TERBESAR-2 DARI

            //1
            Cursor cPemTop = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-" + mo + "-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{ak, tah});
            //2
            Cursor cPemTop2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-" + mo + "-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{ak, tah});

            if (cPemTop.moveToFirst()) {
                String asas = cPemTop.getString(cPemTop.getColumnIndex("pemasukan_dari"));
                dataPemTop.add(asas);
                String uhuy = cPemTop.getString(1);
                dataPem.add(uhuy);
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cPemTop.close();

            if (cPemTop2.moveToFirst()) {
                String bubu = cPemTop2.getString(cPemTop2.getColumnIndex("pemasukan_dari"));
                dataPemTop2.add(bubu);
                String nunu = cPemTop2.getString(1);
                dataPem2.add(nunu);
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cPemTop2.close();

            // PEMASUKAN DAN PENGELUARAN TOTAL

            int pem = -1;
            int peng = -1;

            Cursor cPemTot = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-" + mo + "-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{ak, tah});
            Cursor cPengTot = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-" + mo + "-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{ak, tah});

            if (cPemTot.moveToFirst()) {
                pem = cPemTot.getInt(0);
            }
            cPemTot.close();
            dataPemTot.add(Integer.toString(pem));
            if (cPengTot.moveToFirst()) {
                peng = cPengTot.getInt(0);
            }
            cPengTot.close();
            dataPengTot.add(Integer.toString(peng));
            int sltot = pem-peng;
            dataSelisih.add(Integer.toString(sltot));
        }

        // The argument order must match the DisplayKeuangan constructor. Every list here holds
        // exactly one element.
        DisplayKeuangan ky = new DisplayKeuangan(getActivity(),dataTgl,dataPemRH,dataPengRH,dataPengTop,dataPeng,dataPengTop2,dataPeng2,dataPemTop,dataPem,dataPemTop2,dataPem2,dataPemTot,dataPengTot,dataSelisih);
        userList.setAdapter(ky);
    }
}
