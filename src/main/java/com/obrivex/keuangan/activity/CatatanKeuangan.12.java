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
 * Fragment that shows a November summary for the year chosen in spt, for all accounts or for the
 * single account chosen in spa.
 */
public class CatatanKeuangan extends Fragment {

    TextView txt_waktu;
    Spinner spa,spt;
    SimpleDateFormat dateFormatter;
    ListView userList;

    private DatabaseHelper db;
    private SQLiteDatabase dataBase;

    /**
     * These lists feed DisplayKeuangan. After displayData11 each holds one value.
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

    /**
     * Rebuilds the summary from both tables and replaces the list adapter. db, both spinners,
     * txt_waktu and userList must be set before this runs, and both spinners need a selected item.
     */
    public void displayData11(){
        String tes = spa.getSelectedItem().toString();
        String tin = spt.getSelectedItem().toString();

        Date newDate = new Date();
        // Locale.US keeps the digits ASCII, so the fixed substring positions below and
        // Integer.parseInt read the expected characters.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String date_terkini = dateFormatter.format(newDate);
        // In dd-MM-yyyy the day is at indices 0-2, the month at 3-5 and the year at 6-10.
        String tahun_sekarang = date_terkini.substring(6, 10);
        String bulan_sekarang = date_terkini.substring(3, 5);
        String hari_sekarang = date_terkini.substring(0, 2);

        dataBase = db.getWritableDatabase();

        String bulan = "11";
        // The stored dates are dd-MM-yyyy text, so "%-11-%" matches any row whose month field is
        // 11. SQLite's 1-based substr(...,7,4) takes characters 7 to 10, the year. Together the
        // two filters select November of the year chosen in spt.
        String bul = "%-" + bulan + "-%";
        if (bulan_sekarang.equals(bulan));

        // "Semua Akun" skips the akun filter. Any other selection is passed as the akun value in
        // every query of the else branch.
        if (tes.equals("Semua Akun")){
            //query untuk menampilkan data
            String query = " SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE ? " +
                    "AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1";
            //mengeksekusi query
            Cursor cursor = dataBase.rawQuery(query, new String[] {bul, tin});
            //initiate the record content
            String tampildataTgl="";
            // Every list is cleared before its one entry is added. Each call therefore passes
            // lists of exactly one element to the adapter, and repeated calls do not append.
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
            //memuat data
            if (cursor.moveToFirst()){
                // The month and year are already fixed by the filters, so descending text order
                // compares only the leading dd. The first row is therefore the latest day with an
                // expense.
                tampildataTgl=cursor.getString(cursor.getColumnIndex("tanggal_pengeluaran"));
                dataTgl.add(tampildataTgl);
            } else {
                tampildataTgl="Belum ada data";
                dataTgl.add(tampildataTgl);
            }
            cursor.close();

            String masuk = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE ? AND " +
                    "substr(tanggal_pemasukan,7,4) = ?";
            // An aggregate without GROUP BY returns one row even when nothing matches, and the sum
            // in that row is then NULL.
            Cursor masuk_cursor = dataBase.rawQuery(masuk, new String[] {bul, tin});
            int pem = 0, rPem = 0;
            if (masuk_cursor.moveToFirst()){
                pem=masuk_cursor.getInt(0);
            }
            masuk_cursor.close();
            String keluar = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE ? " +
                    "AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor keluar_cursor = dataBase.rawQuery(keluar, new String[] {bul, tin});
            int peng = 0, rPeng = 0;
            if (keluar_cursor.moveToFirst()){
                peng=keluar_cursor.getInt(0);
            }
            keluar_cursor.close();

            if(bulan_sekarang.equals(bulan) && tahun_sekarang.equals(tin)){
                // On the current November, the sum is split over the days elapsed so far. Integer
                // division truncates, e.g. 1000000 on day 15 gives 66666. hari_sekarang is "01" to
                // "31", so the divisor is at least 1.
                rPem = pem/(Integer.parseInt(hari_sekarang));
                rPeng = peng/(Integer.parseInt(hari_sekarang));
                // Label for a month in progress: from the 1st up to today.
                txt_waktu.setText("01 sampai "+date_terkini);
            } else{
                // Any other month or year is averaged over a flat 30 days, e.g. 900000 / 30 =
                // 30000.
                rPem = pem/30;
                rPeng = peng/30;
                // Label for a full, past or other-year November.
                txt_waktu.setText("November "+tin);
            }

            DecimalFormatSymbols anu = new DecimalFormatSymbols();
            anu.setDecimalSeparator(',');
            // The pattern has no fraction digits, so values print as whole numbers with grouping.
            // Only the decimal symbol is changed; the grouping symbol comes from the default
            // locale.
            DecimalFormat desimal = new DecimalFormat("###,###,###,###", anu);
            String hasilPem = desimal.format(rPem);
            String hasilPeng = desimal.format(rPeng);

            dataPemRH.add(hasilPem);
            dataPengRH.add(hasilPeng);

            //query untuk menampilkan data
            String tanggal = "%-" + bulan + "-%";
            // Both queries use the same grouping and ordering. offset 0 gives the largest category
            // and offset 1 gives the second, so they must stay identical apart from the offset.
            String selectionArgs1[] = {"Select pengeluaran_untuk, sum(nominal_pengeluaran) from tabel_pengeluaran where tanggal_pengeluaran like ? AND substr(tanggal_pengeluaran,7,4) = ? group by pengeluaran_untuk order by sum(nominal_pengeluaran) desc limit 1 offset 0"};
            Cursor cursor1 = dataBase.rawQuery(selectionArgs1[0], new String[] {tanggal, tin});

            String selectionArgs2[] = {"Select pengeluaran_untuk, sum(nominal_pengeluaran) from tabel_pengeluaran where tanggal_pengeluaran like ? AND substr(tanggal_pengeluaran,7,4) = ? group by pengeluaran_untuk order by sum(nominal_pengeluaran) desc limit 1 offset 1"};
            Cursor cursor2 = dataBase.rawQuery(selectionArgs2[0], new String[] {tanggal, tin});

            //initiate the record content
            String tampildataPengTop;
            String tampildataPeng;
            String tampildataPengTop2;
            String tampildataPeng2;
            //memuat data
            if (cursor1.moveToFirst()){
                // When a row exists, the category name is read by its column name.
                tampildataPengTop=cursor1.getString(cursor1.getColumnIndex("pengeluaran_untuk"));
                dataPengTop.add(tampildataPengTop);
                // The sum column has no plain name, so it is read by position 1 as text.
                tampildataPeng=cursor1.getString(1);
                dataPeng.add(tampildataPeng);
            } else {
                // Placeholder text and a zero amount keep all lists the same length when no
                // category exists.
                tampildataPengTop="Belum ada data";
                dataPengTop.add(tampildataPengTop);
                tampildataPeng="0";
                dataPeng.add(tampildataPeng);
            }
            cursor1.close();
            // With fewer than two categories the offset 1 query is empty, and the placeholder with
            // "0" is shown instead.
            if (cursor2.moveToFirst()){
                tampildataPengTop2=cursor2.getString(cursor2.getColumnIndex("pengeluaran_untuk"));
                dataPengTop2.add(tampildataPengTop2);
                tampildataPeng2=cursor2.getString(1);
                dataPeng2.add(tampildataPeng2);
            } else {
                tampildataPengTop2="Belum ada data";
                dataPengTop2.add(tampildataPengTop2);
                tampildataPeng2="0";
                dataPeng2.add(tampildataPeng2);
            }
            cursor2.close();

            //query untuk menampilkan data
            String selectionArgs3[] = {"Select pemasukan_dari, sum(nominal_pemasukan) from tabel_pemasukan where tanggal_pemasukan like ? AND substr(tanggal_pemasukan,7,4) = ? group by pemasukan_dari order by sum(nominal_pemasukan) desc limit 1 offset 0"};
            Cursor cursor3 = dataBase.rawQuery(selectionArgs3[0], new String[] {tanggal, tin});

            String selectionArgs4[] = {"Select pemasukan_dari, sum(nominal_pemasukan) from tabel_pemasukan where tanggal_pemasukan like ? AND substr(tanggal_pemasukan,7,4) = ? group by pemasukan_dari order by sum(nominal_pemasukan) desc limit 1 offset 1"};
            Cursor cursor4 = dataBase.rawQuery(selectionArgs4[0], new String[] {tanggal, tin});

            //initiate the record content
            String tampildataPemTop;
            String tampildataPem;
            String tampildataPemTop2;
            String tampildataPem2;
            //memuat data
            if (cursor3.moveToFirst()){
                // Same ranking as the expense queries, grouped by income source.
                tampildataPemTop=cursor3.getString(cursor3.getColumnIndex("pemasukan_dari"));
                dataPemTop.add(tampildataPemTop);
                tampildataPem=cursor3.getString(1);
                dataPem.add(tampildataPem);
            } else {
                tampildataPemTop="Belum ada data";
                dataPemTop.add(tampildataPemTop);
                tampildataPem="0";
                dataPem.add(tampildataPem);
            }
            cursor3.close();
            if (cursor4.moveToFirst()){
                tampildataPemTop2=cursor4.getString(cursor4.getColumnIndex("pemasukan_dari"));
                dataPemTop2.add(tampildataPemTop2);
                tampildataPem2=cursor4.getString(1);
                dataPem2.add(tampildataPem2);
            } else {
                tampildataPemTop2="Belum ada data";
                dataPemTop2.add(tampildataPemTop2);
                tampildataPem2="0";
                dataPem2.add(tampildataPem2);
            }
            cursor4.close();

            //query untuk menampilkan data
            String totalMasuk = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE ? AND " +
                    "substr(tanggal_pemasukan,7,4) = ?";
            String totalKeluar = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE ? " +
                    "AND substr(tanggal_pengeluaran,7,4) = ?";

            //mengeksekusi query
            Cursor cursor5 = dataBase.rawQuery(totalMasuk, new String[]{tanggal, tin});
            Cursor cursor6 = dataBase.rawQuery(totalKeluar, new String[]{tanggal, tin});

            //initiate the record content
            String tampildataPemTot;
            String tampildataPengTot;

            // -1 when the query returns no row
            int hasilTotPem = -1;
            int hasilTotPeng = -1;

            //memuat data
            if (cursor5.moveToFirst()){
                // The sum is read as int.
                hasilTotPem=cursor5.getInt(0);
            }
            cursor5.close();
            // Totals are stored as plain integer strings, not grouped like the daily averages.
            tampildataPemTot=Integer.toString(hasilTotPem);
            dataPemTot.add(tampildataPemTot);

            if (cursor6.moveToFirst()){
                hasilTotPeng=cursor6.getInt(0);
            }
            cursor6.close();
            tampildataPengTot=Integer.toString(hasilTotPeng);
            dataPengTot.add(tampildataPengTot);

            //initiate the record content
            String tampildataSelisih;
            // Income minus expenses for the month, e.g. 500000 - 350000 = 150000. It can be
            // negative.
            int selisih = hasilTotPem - hasilTotPeng;
            tampildataSelisih=Integer.toString(selisih);
            dataSelisih.add(tampildataSelisih);

        } else {
            // deklarasi variabel
            String tanggal = "%-" + bulan + "-%";
            //query untuk menampilkan data
            String query = " SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE ? " +
                    "AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1";
            //mengeksekusi query
            Cursor cursor = dataBase.rawQuery(query, new String[] {tes, tanggal, tin});
            //initiate the record content
            String tampildataTgl="";
            // Same reset as in the all-accounts branch, so the adapter again gets single-element
            // lists.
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
            //memuat data
            if (cursor.moveToFirst()){
                tampildataTgl=cursor.getString(cursor.getColumnIndex("tanggal_pengeluaran"));
                dataTgl.add(tampildataTgl);
            } else {
                tampildataTgl="Belum ada data";
                dataTgl.add(tampildataTgl);
            }
            cursor.close();

            String masuk = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE ? " +
                    "AND substr(tanggal_pemasukan,7,4) = ?";
            // tes is bound as the first parameter, matching the first placeholder, akun = ?.
            Cursor masuk_cursor = dataBase.rawQuery(masuk, new String[] {tes, tanggal, tin});
            int pem = 0, rPem = 0;
            if (masuk_cursor.moveToFirst()){
                pem=masuk_cursor.getInt(0);
            }
            masuk_cursor.close();
            String keluar = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE ? " +
                    "AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor keluar_cursor = dataBase.rawQuery(keluar, new String[] {tes, tanggal, tin});
            int peng = 0, rPeng = 0;
            if (keluar_cursor.moveToFirst()){
                peng=keluar_cursor.getInt(0);
            }
            keluar_cursor.close();

            if(bulan_sekarang.equals(bulan) && tahun_sekarang.equals(tin)){
                rPem = pem/(Integer.parseInt(hari_sekarang));
                rPeng = peng/(Integer.parseInt(hari_sekarang));
                txt_waktu.setText("01 sampai "+date_terkini);
            } else{
                rPem = pem/30;
                rPeng = peng/30;
                txt_waktu.setText("November "+tin);
            }

            DecimalFormatSymbols anu = new DecimalFormatSymbols();
            anu.setDecimalSeparator(',');
            DecimalFormat desimal = new DecimalFormat("###,###,###,###", anu);
            String hasilPem = desimal.format(rPem);
            String hasilPeng = desimal.format(rPeng);

            dataPemRH.add(hasilPem);
            dataPengRH.add(hasilPeng);

            //query untuk menampilkan data
            String selectionArgs1[] = {"Select pengeluaran_untuk, sum(nominal_pengeluaran) from tabel_pengeluaran where akun = ? AND tanggal_pengeluaran like ? AND substr(tanggal_pengeluaran,7,4) = ? group by pengeluaran_untuk order by sum(nominal_pengeluaran) desc limit 1 offset 0"};
            // The parameter order is tes, tanggal, tin, matching akun, date LIKE and year in the
            // SQL.
            Cursor cursor1 = dataBase.rawQuery(selectionArgs1[0], new String[] {tes, tanggal, tin});

            //query untuk menampilkan data
            String selectionArgs2[] = {"Select pengeluaran_untuk, sum(nominal_pengeluaran) from tabel_pengeluaran where akun = ? AND tanggal_pengeluaran like ? AND substr(tanggal_pengeluaran,7,4) = ? group by pengeluaran_untuk order by sum(nominal_pengeluaran) desc limit 1 offset 1"};
            Cursor cursor2 = dataBase.rawQuery(selectionArgs2[0], new String[] {tes, tanggal, tin});

            //initiate the record content
            String tampildataPengTop;
            String tampildataPeng;
            String tampildataPengTop2;
            String tampildataPeng2;
            //memuat data
            if (cursor1.moveToFirst()){
                tampildataPengTop=cursor1.getString(cursor1.getColumnIndex("pengeluaran_untuk"));
                dataPengTop.add(tampildataPengTop);
                tampildataPeng=cursor1.getString(1);
                dataPeng.add(tampildataPeng);
            } else {
                tampildataPengTop="Belum ada data";
                dataPengTop.add(tampildataPengTop);
                tampildataPeng="0";
                dataPeng.add(tampildataPeng);
            }
            cursor1.close();
            if (cursor2.moveToFirst()){
                tampildataPengTop2=cursor2.getString(cursor2.getColumnIndex("pengeluaran_untuk"));
                dataPengTop2.add(tampildataPengTop2);
                tampildataPeng2=cursor2.getString(1);
                dataPeng2.add(tampildataPeng2);
            } else {
                tampildataPengTop2="Belum ada data";
                dataPengTop2.add(tampildataPengTop2);
                tampildataPeng2="0";
                dataPeng2.add(tampildataPeng2);
            }
            cursor2.close();

            //query untuk menampilkan data
            String selectionArgs3[] = {"Select pemasukan_dari, sum(nominal_pemasukan) from tabel_pemasukan where akun = ? AND tanggal_pemasukan like ? AND substr(tanggal_pemasukan,7,4) = ? group by pemasukan_dari order by sum(nominal_pemasukan) desc limit 1 offset 0"};
            Cursor cursor3 = dataBase.rawQuery(selectionArgs3[0], new String[] {tes, tanggal, tin});

            //query untuk menampilkan data
            String selectionArgs4[] = {"Select pemasukan_dari, sum(nominal_pemasukan) from tabel_pemasukan where akun = ? AND tanggal_pemasukan like ? AND substr(tanggal_pemasukan,7,4) = ? group by pemasukan_dari order by sum(nominal_pemasukan) desc limit 1 offset 1"};
            Cursor cursor4 = dataBase.rawQuery(selectionArgs4[0], new String[] {tes, tanggal, tin});

            //initiate the record content
            String tampildataPemTop;
            String tampildataPem;
            String tampildataPemTop2;
            String tampildataPem2;
            //memuat data
            if (cursor3.moveToFirst()){
                tampildataPemTop=cursor3.getString(cursor3.getColumnIndex("pemasukan_dari"));
                dataPemTop.add(tampildataPemTop);
                tampildataPem=cursor3.getString(1);
                dataPem.add(tampildataPem);
            } else {
                tampildataPemTop="Belum ada data";
                dataPemTop.add(tampildataPemTop);
                tampildataPem="0";
                dataPem.add(tampildataPem);
            }
            cursor3.close();
            if (cursor4.moveToFirst()){
                tampildataPemTop2=cursor4.getString(cursor4.getColumnIndex("pemasukan_dari"));
                dataPemTop2.add(tampildataPemTop2);
                tampildataPem2=cursor4.getString(1);
                dataPem2.add(tampildataPem2);
            } else {
                tampildataPemTop2="Belum ada data";
                dataPemTop2.add(tampildataPemTop2);
                tampildataPem2="0";
                dataPem2.add(tampildataPem2);
            }
            cursor4.close();

            //query untuk menampilkan data
            String totalMasuk = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE ? " +
                    "AND substr(tanggal_pemasukan,7,4) = ?";
            String totalKeluar = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE ? " +
                    "AND substr(tanggal_pengeluaran,7,4) = ?";

            //mengeksekusi query
            Cursor cursor5 = dataBase.rawQuery(totalMasuk, new String[]{tes, tanggal, tin});
            Cursor cursor6 = dataBase.rawQuery(totalKeluar, new String[]{tes, tanggal, tin});

            //initiate the record content
            String tampildataPemTot;
            String tampildataPengTot;

            // -1 when the query returns no row
            int hasilTotPem = -1;
            int hasilTotPeng = -1;

            //memuat data
            if (cursor5.moveToFirst()){
                hasilTotPem=cursor5.getInt(0);
            }
            cursor5.close();
            tampildataPemTot=Integer.toString(hasilTotPem);
            dataPemTot.add(tampildataPemTot);

            if (cursor6.moveToFirst()){
                hasilTotPeng=cursor6.getInt(0);
            }
            cursor6.close();
            tampildataPengTot=Integer.toString(hasilTotPeng);
            dataPengTot.add(tampildataPengTot);

            //initiate the record content
            String tampildataSelisih;
            int selisih = hasilTotPem - hasilTotPeng;
            tampildataSelisih=Integer.toString(selisih);
            dataSelisih.add(tampildataSelisih);
        }
        //sesuaikan adapter untuk memasang data ke dalam layar pertama
        DisplayKeuangan adapterKeuangan = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        // The adapter takes the fourteen lists in a fixed order, and that order must match the
        // DisplayKeuangan constructor.
        userList.setAdapter(adapterKeuangan);
    }

}
