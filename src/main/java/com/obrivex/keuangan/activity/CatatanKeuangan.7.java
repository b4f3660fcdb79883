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
 * Fragment that shows a June income and spending summary, filtered by account and year.
 */
public class CatatanKeuangan extends Fragment{
    private DatabaseHelper db;
    private SQLiteDatabase dataBase;
    Spinner spa,spt;
    TextView txt_waktu;
    ListView userList;
    SimpleDateFormat dateFormatter;

    /**
     * Each list holds one value after displayData6 runs. They are passed together to
     * DisplayKeuangan in this order.
     */
    private ArrayList<String> dataTgl = new ArrayList<>(),
            dataPemRH = new ArrayList<>(),
            dataPengRH = new ArrayList<>(),
            dataPengTop = new ArrayList<>(),
            dataPeng = new ArrayList<>(),
            dataPengTop2 = new ArrayList<>(),
            dataPeng2 = new ArrayList<>(),
            dataPemTop = new ArrayList<>(),
            dataPem = new ArrayList<>(),
            dataPemTop2 = new ArrayList<>(),
            dataPem2 = new ArrayList<>(),
            dataPemTot = new ArrayList<>(),
            dataPengTot = new ArrayList<>(),
            dataSelisih = new ArrayList<>();

    /**
     * Builds the June summary for the year chosen in spt and the account chosen in spa ("Semua
     * Akun" means every account), then hands it to the list as one row. Both spinners must have a
     * selection, since getSelectedItem() is read with toString().
     */
    public void displayData6() {
        String tot, tot2;
        int totpemasukanrata = 0, totpengeluaranrata = 0, pemasukantot, pengeluarantot;
        // untuk spinner akun
        String ak = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date todayDate = new Date();
        String today = dateFormatter.format(todayDate);

        // Fixed offsets into "dd-MM-yyyy": chars 0-1 are the day, 3-4 the month, 6-9 the year.
        // Locale.US keeps the digits ASCII so these offsets hold.
        String thisYear = today.substring(6, 10);
        String thisMonth = today.substring(3, 5);
        String thisDate = today.substring(0, 2);

        if (ak.equals("Semua Akun")) {
            // Menampilkan Tanggal terakhir data di database
            dataBase = db.getWritableDatabase();
            // substr(...,7,4) is 1-based, so it reads the same four year chars as Java
            // substring(6, 10), which assumes dates are stored as dd-MM-yyyy. In that layout
            // "-06-" can only match the month.
            Cursor data_tgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1" , new String[]{tahun});

            // Every list is emptied first so that each call leaves exactly one entry per list. The
            // adapter reads the lists as parallel columns of one row.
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

            // The dd-MM-yyyy text sorts by day first, so DESC gives the latest day only because
            // the WHERE already fixes month and year.
            if (data_tgl.moveToFirst()) {
                tot = data_tgl.getString(0);
            } else{
                tot = "Belum ada data";
            }
            data_tgl.close();
            dataTgl.add(tot);

            // menampilkan rata harian pemasukan pengeluaran
            Cursor pemasukan = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-06-%' AND substr(tanggal_pemasukan,7,4) = ?" , new String[]{tahun});
            Cursor pengeluaran = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ?" , new String[]{tahun});
            if (pemasukan.moveToFirst()){
                totpemasukanrata= pemasukan.getInt(0);
            }
            pemasukan.close();
            if (pengeluaran.moveToFirst()) {
                totpengeluaranrata = pengeluaran.getInt(0);
            }
            pengeluaran.close();
            // For June of the current year the average is taken over the days elapsed so far, and
            // over all 30 days of June otherwise. The day is at least 1, so the divisor is never
            // zero. Integer division drops the remainder, e.g. 1000000 / 30 = 33333.
            if(thisMonth.equals("06") && thisYear.equals(tahun)){
                totpemasukanrata = (totpemasukanrata / Integer.parseInt(thisDate));
                totpengeluaranrata = (totpengeluaranrata / Integer.parseInt(thisDate));
                txt_waktu.setText("01 sampai " + today);
            } else {
                totpemasukanrata = (totpemasukanrata / 30);
                totpengeluaranrata = (totpengeluaranrata / 30);
                txt_waktu.setText("Juni " + tahun);
            }
            // Grouping follows the default locale's separator. For example, 33333 prints as
            // "33,333" under an English locale and "33.333" under an Indonesian one.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbols);
            tot = formatter.format(totpemasukanrata);
            tot2 = formatter.format(totpengeluaranrata);
            dataPemRH.add(tot);
            dataPengRH.add(tot2);

            // top 2 pengeluaran per item
            Cursor pengeluaran1 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0" , new String[]{tahun});
            Cursor pengeluaran2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1" , new String[]{tahun});
            // Column 0 is read by name and the sum by index 1. The fallback keeps exactly one
            // entry in each list even when the group is missing.
            if (pengeluaran1.moveToFirst()) {
                dataPengTop.add(pengeluaran1.getString(pengeluaran1.getColumnIndex("pengeluaran_untuk")));
                dataPeng.add(pengeluaran1.getString(1));
            }else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            pengeluaran1.close();
            if (pengeluaran2.moveToFirst()) {
                dataPengTop2.add(pengeluaran2.getString(pengeluaran2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(pengeluaran2.getString(1));
            }else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            pengeluaran2.close();

            // top 2 pemasukan per item
            Cursor pemasukan1 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-06-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0" , new String[]{tahun});
            Cursor pemasukan2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-06-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1" , new String[]{tahun});
            if (pemasukan1.moveToFirst()) {
                dataPemTop.add(pemasukan1.getString(pemasukan1.getColumnIndex("pemasukan_dari")));
                dataPem.add(pemasukan1.getString(1));
            }else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            pemasukan1.close();
            if (pemasukan2.moveToFirst()) {
                dataPemTop2.add(pemasukan2.getString(pemasukan2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(pemasukan2.getString(1));
            }else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            pemasukan2.close();

            // total pemasukan pengeluaran Juni tahun ini
            Cursor totalpemasukan = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-06-%' AND substr(tanggal_pemasukan,7,4) = ?" , new String[]{thisYear});
            Cursor totalpengeluaran = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ?" , new String[]{thisYear});
            if (totalpemasukan.moveToFirst()){
                pemasukantot= totalpemasukan.getInt(0);
            }else {
                pemasukantot = -1;
            }
            totalpemasukan.close();
            // The value is stored as plain digits without grouping, unlike the daily averages.
            dataPemTot.add(Integer.toString(pemasukantot));
            if (totalpengeluaran.moveToFirst()) {
                pengeluarantot = totalpengeluaran.getInt(0);
            }else {
                pengeluarantot = -1;
            }
            totalpengeluaran.close();
            dataPengTot.add(Integer.toString(pengeluarantot));
            // Difference is income minus spending, e.g. 500000 - 200000 gives "300000". It is
            // negative when spending is higher.
            dataSelisih.add(Integer.toString(pemasukantot - pengeluarantot));
        }else{
            // menampilkan data tanggal terakhir input
            dataBase = db.getWritableDatabase();
            // Same steps as the "Semua Akun" branch, with each query limited to the chosen account
            // by akun = ?.
            Cursor data_tgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1" , new String[]{ak, tahun});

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

            if (data_tgl.moveToFirst()) {
                tot = data_tgl.getString(0);
            } else {
                tot = "Belum ada data";
            }
            data_tgl.close();
            dataTgl.add(tot);

            // menampilkan rata harian pemasukan pengeluaran
            Cursor pemasukan = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-06-%' AND substr(tanggal_pemasukan,7,4) = ?" , new String[]{ak, tahun});
            Cursor pengeluaran = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ?" , new String[]{ak, tahun});
            if (pemasukan.moveToFirst()){
                totpemasukanrata= pemasukan.getInt(0);
            }
            pemasukan.close();
            if (pengeluaran.moveToFirst()) {
                totpengeluaranrata = pengeluaran.getInt(0);
            }
            pengeluaran.close();
            // Same divisor rule as above: days elapsed for June of the current year, 30 otherwise.
            if(thisMonth.equals("06") && thisYear.equals(tahun)){
                totpemasukanrata = (totpemasukanrata / Integer.parseInt(thisDate));
                totpengeluaranrata = (totpengeluaranrata / Integer.parseInt(thisDate));
                txt_waktu.setText("01 sampai " + today);
            } else {
                totpemasukanrata = (totpemasukanrata / 30);
                totpengeluaranrata = (totpengeluaranrata / 30);
                txt_waktu.setText("Juni " + tahun);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbols);
            tot = formatter.format(totpemasukanrata);
            tot2 = formatter.format(totpengeluaranrata);
            dataPemRH.add(tot);
            dataPengRH.add(tot2);

            // menampilkan top 2 tertinggi pengeluaran per item
            Cursor pengeluaran1 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0" , new String[]{ak, tahun});
            Cursor pengeluaran2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1" , new String[]{ak, tahun});
            if (pengeluaran1.moveToFirst()) {
                dataPengTop.add(pengeluaran1.getString(pengeluaran1.getColumnIndex("pengeluaran_untuk")));
                dataPeng.add(pengeluaran1.getString(1));
            }else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            pengeluaran1.close();
            if (pengeluaran2.moveToFirst()) {
                dataPengTop2.add(pengeluaran2.getString(pengeluaran2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(pengeluaran2.getString(1));
            }else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            pengeluaran2.close();

            // menampilkan top 2 tertinggi pemasukan per item
            Cursor pemasukan1 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-06-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0" , new String[]{ak, tahun});
            Cursor pemasukan2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-06-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1" , new String[]{ak, tahun});
            if (pemasukan1.moveToFirst()) {
                dataPemTop.add(pemasukan1.getString(pemasukan1.getColumnIndex("pemasukan_dari")));
                dataPem.add(pemasukan1.getString(1));
            }else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            pemasukan1.close();
            if (pemasukan2.moveToFirst()) {
                dataPemTop2.add(pemasukan2.getString(pemasukan2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(pemasukan2.getString(1));
            }else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            pemasukan2.close();

            // total pemasukan pengeluaran Juni tahun terpilih
            Cursor totalpemasukan = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-06-%' AND substr(tanggal_pemasukan,7,4) = ?" , new String[]{ak, tahun});
            Cursor totalpengeluaran = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ?" , new String[]{ak, tahun});
            if (totalpemasukan.moveToFirst()){
                pemasukantot= totalpemasukan.getInt(0);
            }else {
                pemasukantot = -1;
            }
            totalpemasukan.close();
            dataPemTot.add(Integer.toString(pemasukantot));
            if (totalpengeluaran.moveToFirst()) {
                pengeluarantot = totalpengeluaran.getInt(0);
            }else {
                pengeluarantot = -1;
            }
            totalpengeluaran.close();
            dataPengTot.add(Integer.toString(pengeluarantot));
            dataSelisih.add(Integer.toString(pemasukantot - pengeluarantot));
        }
        // The adapter is rebuilt on each call with the freshly filled lists.
        DisplayKeuangan keuangan = new DisplayKeuangan(getActivity(), dataTgl,dataPemRH,dataPengRH,dataPengTop,dataPeng,dataPengTop2,dataPeng2,dataPemTop,dataPem,dataPemTop2,dataPem2,dataPemTot,dataPengTot,dataSelisih);
        userList.setAdapter(keuangan);
    }
}
