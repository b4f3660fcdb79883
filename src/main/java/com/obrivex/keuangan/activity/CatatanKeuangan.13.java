package com.obrivex.keuangan.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayKeuangan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Fragment that summarises income (pemasukan) and spending (pengeluaran) for one month of the year
 * picked in spt, either for every account or only for the account picked in spa. The December
 * summary is built here, and RefreshData sends other month labels to their own display methods.
 */
public class CatatanKeuangan extends Fragment {

    private DatabaseHelper db;
    ListView userList;
    SimpleDateFormat dateFormatter;
    private SQLiteDatabase dataBase;
    /**
     * Each list holds exactly one value after a display call, and all fourteen are passed to
     * DisplayKeuangan by position. They are cleared before each rebuild so repeated refreshes do
     * not add further entries.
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
    TextView txt_waktu;
    TextView textViewBulan;
    Spinner spa;
    Spinner spt;


    /**
     * Builds the December summary for the selected account and year. Both spinners must have a
     * selection, because getSelectedItem() is dereferenced directly. Stored dates are read as
     * "dd-MM-yyyy" text: LIKE '%-12-%' matches the month part, and substr(col,7,4) takes
     * characters 7 to 10, which is the year.
     */
    public void displayData12 (){

        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        //Untuk mendapatkan tanggal sekarang
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String date = dateFormatter.format(new Date());
        // Positions follow the "dd-MM-yyyy" pattern above. For example, "05-12-yyyy" gives tgl
        // "05", bln "12" and thn as the four year digits.
        String thn = date.substring(6,10);
        String bln = date.substring(3,5);
        String tgl = date.substring(0,2);

        dataBase = db.getWritableDatabase();

        if (bln.equals("12")){

        }

        // "Semua Akun" must match the spinner's all-accounts entry exactly. Any other entry is
        // used as the akun filter in the queries below.
        if (akun.equals("Semua Akun")){
            // All matching rows share "-12-" and the same year, so sorting the text descending
            // sorts by the leading day. LIMIT 1 therefore returns the latest December entry.
            Cursor cTgl1 = dataBase.rawQuery(" SELECT tanggal_pengeluaran" +
                    " FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-12-%' AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahun});

            // Cleared only after the first cursor is open but before anything is added, so each
            // list ends with exactly one entry.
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

            String tanggal_terakhir = "Belum ada data";

            if (cTgl1.moveToFirst()){
                tanggal_terakhir = cTgl1.getString(0);
            }
            cTgl1.close();
            dataTgl.add(tanggal_terakhir);

            //Start Untuk Rata-Rata
            Cursor cPemasukan = dataBase.rawQuery(" SELECT sum(nominal_pemasukan)" +
                    " FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-12-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});

            Cursor cPengeluaran = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran)" +
                    " FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-12-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});

            int totPemasukan;
            // sum() without GROUP BY always returns one row, even when no rows match, so
            // moveToFirst() succeeds for an empty month. The 0 fallback is used only if it does
            // not.
            if (cPemasukan.moveToFirst()){
                totPemasukan = cPemasukan.getInt(0);
            }else {
                totPemasukan = 0;
            }

            cPemasukan.close();

            int totPengeluaran;
            if (cPengeluaran.moveToFirst()){
                totPengeluaran = cPengeluaran.getInt(0);
            }else {
                totPengeluaran = 0;
            }

            cPengeluaran.close();

            int avPemasukan, avPengeluaran;

            // When the selected year is the current year and today is in December, the month is
            // still in progress, so the total is divided by the days elapsed so far. Otherwise it
            // is divided by December's 31 days. tgl is at least 1, so the divisor is never zero.
            // Integer division truncates: 500000 over day 10 gives 50000, and 1000000 over 31
            // gives 32258.
            if (bln.equals("12") && thn.equals(tahun)){

                avPemasukan = totPemasukan/Integer.parseInt(tgl);
                avPengeluaran = totPengeluaran/Integer.parseInt(tgl);

                txt_waktu.setText("01 sampai "+date);
            }else {
                avPemasukan = totPemasukan/31;
                avPengeluaran = totPengeluaran/31;

                txt_waktu.setText("Desember "+tahun);
            }

            // The pattern groups digits in threes and shows no fraction digits, so 1234567 is
            // shown with a separator after 1 and after 234. The grouping character comes from the
            // device's default locale.
            DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
            formatSymbols.setDecimalSeparator(',');
            String pattern = "###,###,###,###";
            DecimalFormat decimalFormat = new DecimalFormat(pattern, formatSymbols);
            String formattedStringP = decimalFormat.format(avPemasukan);
            String formattedStringPg = decimalFormat.format(avPengeluaran);

            dataPemRH.add(formattedStringP);
            dataPengRH.add(formattedStringPg);
            //End Untuk Rata-Rata

            //Start Untuk Pengeluaran Tertinggi Pertama
            Cursor cPengeluaranT1 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                    " FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-12-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk" +
                    " ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahun});

            // Opened before the first cursor is read. It returns no row when fewer than two
            // purposes exist, and the else branch then fills the placeholder.
            Cursor cPengeluaranT2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                    " FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-12-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk" +
                    " ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

            if (cPengeluaranT1.moveToFirst()){
                dataPengTop.add(cPengeluaranT1.getString(cPengeluaranT1.getColumnIndex("pengeluaran_untuk")));
                // Column 1 is the group's sum, read as text. The adapter receives it unformatted,
                // unlike the daily averages.
                dataPeng.add(cPengeluaranT1.getString(1));
            }else {
                // The placeholder label and "0" are added together so the name list and the amount
                // list stay the same length.
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cPengeluaranT1.close();
            //End Untuk Pengeluaran Tertinggi Pertama

            //Start Untuk Pengeluaran Tertinggi Kedua
            if (cPengeluaranT2.moveToFirst()){
                dataPengTop2.add(cPengeluaranT2.getString(cPengeluaranT2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(cPengeluaranT2.getString(1));
            }else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cPengeluaranT2.close();
            //End Untuk Pengeluaran Tertinggi Kedua

            //Start Untuk Pemasukan Tertinggi Pertama
            Cursor cPemasukanT1 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                    " FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-12-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari" +
                    " ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{tahun});

            Cursor cPemasukanT2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                    " FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-12-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari" +
                    " ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{tahun});
            if (cPemasukanT1.moveToFirst()){
                dataPemTop.add(cPemasukanT1.getString(cPemasukanT1.getColumnIndex("pemasukan_dari")));
                dataPem.add(cPemasukanT1.getString(1));
            }else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cPemasukanT1.close();
            //End Untuk Pemasukan Tertinggi Pertama

            //Start Untuk Pemasukan Tertinggi Kedua
            if (cPemasukanT2.moveToFirst()){
                dataPemTop2.add(cPemasukanT2.getString(cPemasukanT2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(cPemasukanT2.getString(1));
            }else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cPemasukanT2.close();
            //End Untuk Pemasukan Tertinggi Kedua

            //Start Pemasukan dan Pengeluaran Total
            Cursor cPemasukanTo = dataBase.rawQuery(" SELECT sum(nominal_pemasukan)" +
                    " FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-12-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});

            Cursor cPengeluaranTo = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran)" +
                    " FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-12-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});

            int totalPemasukan;
            if (cPemasukanTo.moveToFirst()){
                totalPemasukan = cPemasukanTo.getInt(0);
            }else {
                // -1 marks a missing row. Because sum() always returns a row, the value normally
                // comes from the query.
                totalPemasukan = -1;
            }
            cPemasukanTo.close();
            dataPemTot.add(Integer.toString(totalPemasukan));
            //End Pemasukan Total

            //Start Pengeluaran Total
            int totalPengeluaran;
            if (cPengeluaranTo.moveToFirst()){
                totalPengeluaran = cPengeluaranTo.getInt(0);
            }else {
                totalPengeluaran = -1;
            }
            cPengeluaranTo.close();
            dataPengTot.add(Integer.toString(totalPengeluaran));

            // Income minus spending. It is negative when spending is larger, for example 500000 -
            // 650000 = -150000.
            int selisih = totalPemasukan-totalPengeluaran;
            dataSelisih.add(Integer.toString(selisih));
            //End Pengeluaran Total

        }else {
            // The same steps as the all-accounts branch, with every query also filtered by akun.
            // The account name is passed as a bound argument, not concatenated into the SQL.
            Cursor cTgl2 = dataBase.rawQuery(" SELECT tanggal_pengeluaran" +
                    " FROM tabel_pengeluaran" +
                    " WHERE akun = ? AND tanggal_pengeluaran LIKE '%-12-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akun, tahun});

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

            String tanggal_terakhir = "Belum ada data";

            if (cTgl2.moveToFirst()){
                tanggal_terakhir = cTgl2.getString(0);
            }
            cTgl2.close();
            dataTgl.add(tanggal_terakhir);

            //Start Untuk Rata-Rata
            Cursor cPemasukan = dataBase.rawQuery(" SELECT sum(nominal_pemasukan)" +
                    " FROM tabel_pemasukan" +
                    " WHERE akun = ? AND tanggal_pemasukan LIKE '%-12-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});

            Cursor cPengeluaran = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran)" +
                    " FROM tabel_pengeluaran" +
                    " WHERE akun = ? AND tanggal_pengeluaran LIKE '%-12-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});

            int totPemasukan;

            if (cPemasukan.moveToFirst()){
                totPemasukan = cPemasukan.getInt(0);
            }else {
                totPemasukan = 0;
            }

            cPemasukan.close();

            int totPengeluaran;
            if (cPengeluaran.moveToFirst()){
                totPengeluaran = cPengeluaran.getInt(0);
            }else {
                totPengeluaran = 0;
            }

            cPengeluaran.close();

            int avPemasukan, avPengeluaran;

            // The same divisor rule as the all-accounts branch: days elapsed in the current
            // December, otherwise 31.
            if (bln.equals("12") && thn.equals(tahun)){

                avPemasukan = totPemasukan/Integer.parseInt(tgl);
                avPengeluaran = totPengeluaran/Integer.parseInt(tgl);

                txt_waktu.setText("01 sampai "+date);
            }else {
                avPemasukan = totPemasukan/31;
                avPengeluaran = totPengeluaran/31;

                txt_waktu.setText("Desember "+tahun);
            }

            DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
            formatSymbols.setDecimalSeparator(',');
            String pattern = "###,###,###,###";
            DecimalFormat decimalFormat = new DecimalFormat(pattern, formatSymbols);
            String formattedStringP = decimalFormat.format(avPemasukan);
            String formattedStringPg = decimalFormat.format(avPengeluaran);

            dataPemRH.add(formattedStringP);
            dataPengRH.add(formattedStringPg);
            //End Untuk Rata-Rata

            //Start Untuk Pengeluaran Tertinggi Pertama
            Cursor cPengeluaranT1 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                    " FROM tabel_pengeluaran" +
                    " WHERE akun = ? AND tanggal_pengeluaran LIKE '%-12-%' AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk" +
                    " ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});

            Cursor cPengeluaranT2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                    " FROM tabel_pengeluaran" +
                    " WHERE akun = ? AND tanggal_pengeluaran LIKE '%-12-%' AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk" +
                    " ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});

            if (cPengeluaranT1.moveToFirst()){
                dataPengTop.add(cPengeluaranT1.getString(cPengeluaranT1.getColumnIndex("pengeluaran_untuk")));
                dataPeng.add(cPengeluaranT1.getString(1));
            }else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cPengeluaranT1.close();
            //End Untuk Pengeluaran Tertinggi Pertama

            //Start Untuk Pengeluaran Tertinggi Kedua
            if (cPengeluaranT2.moveToFirst()){
                dataPengTop2.add(cPengeluaranT2.getString(cPengeluaranT2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(cPengeluaranT2.getString(1));
            }else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cPengeluaranT2.close();
            //End Untuk Pengeluaran Tertinggi Kedua

            //Start Untuk Pemasukan Tertinggi Pertama
            Cursor cPemasukanT1 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                    " FROM tabel_pemasukan" +
                    " WHERE akun = ? AND tanggal_pemasukan LIKE '%-12-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari" +
                    " ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});

            Cursor cPemasukanT2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                    " FROM tabel_pemasukan" +
                    " WHERE akun = ? AND tanggal_pemasukan LIKE '%-12-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari" +
                    " ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});
            if (cPemasukanT1.moveToFirst()){
                dataPemTop.add(cPemasukanT1.getString(cPemasukanT1.getColumnIndex("pemasukan_dari")));
                dataPem.add(cPemasukanT1.getString(1));
            }else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cPemasukanT1.close();
            //End Untuk Pemasukan Tertinggi Pertama

            //Start Untuk Pemasukan Tertinggi Kedua
            if (cPemasukanT2.moveToFirst()){
                dataPemTop2.add(cPemasukanT2.getString(cPemasukanT2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(cPemasukanT2.getString(1));
            }else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cPemasukanT2.close();
            //End Untuk Pemasukan Tertinggi Kedua

            //Start Pemasukan dan Pengeluaran Total
            Cursor cPemasukanTo = dataBase.rawQuery(" SELECT sum(nominal_pemasukan)" +
                    " FROM tabel_pemasukan" +
                    " WHERE akun = ?" +
                    " AND tanggal_pemasukan LIKE '%-12-%'"+
                    " AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});

            Cursor cPengeluaranTo = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran)" +
                    " FROM tabel_pengeluaran" +
                    " WHERE akun = ?" +
                    " AND tanggal_pengeluaran LIKE '%-12-%'"+
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});

            int totalPemasukan;
            if (cPemasukanTo.moveToFirst()){
                totalPemasukan = cPemasukanTo.getInt(0);
            }else {
                totalPemasukan = -1;
            }
            cPemasukanTo.close();
            dataPemTot.add(Integer.toString(totalPemasukan));

            //End Pemasukan Total
            //Start Pengeluaran Total

            int totalPengeluaran;
            if (cPengeluaranTo.moveToFirst()){
                totalPengeluaran = cPengeluaranTo.getInt(0);
            }else{
                totalPengeluaran = -1;
            }

            cPengeluaranTo.close();
            dataPengTot.add(Integer.toString(totalPengeluaran));

            int selisih = totalPemasukan-totalPengeluaran;

            dataSelisih.add(Integer.toString(selisih));
            //End Pengeluaran Total

        }


        // Argument order must match DisplayKeuangan's parameter order, because the lists are
        // matched only by position.
        final DisplayKeuangan catatan_keuangan = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng,
                dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(catatan_keuangan);
    }

    /**
     * Picks a display method by comparing the month label shown in textViewBulan with the month
     * string resources, so the match follows the app's localized labels.
     */
    public void RefreshData() {

        String BulanSkrg = textViewBulan.getText().toString();

        String txtBulan1 = getString(R.string.jan);
        String txtBulan2 = getString(R.string.feb);
        String txtBulan3 = getString(R.string.mar);
        String txtBulan4 = getString(R.string.apr);
        String txtBulan5 = getString(R.string.mei);
        String txtBulan6 = getString(R.string.juni);
        String txtBulan7 = getString(R.string.juli);
        String txtBulan8 = getString(R.string.agust);
        String txtBulan9 = getString(R.string.sept);
        String txtBulan10 = getString(R.string.okt);
        String txtBulan11 = getString(R.string.nov);
        // This holds the all-months label, not December, and it is checked first. December's label
        // is never compared directly.
        String txtBulan12 = getString(R.string.semua_bulan);

        if (BulanSkrg.equals(txtBulan12)) {

            displayAll();
        } else if (BulanSkrg.equals(txtBulan1)) {

            displayData1();
        }
        else if (BulanSkrg.equals(txtBulan2)) {

            displayData2();
        }
        else if (BulanSkrg.equals(txtBulan3)) {

            displayData3();
        }
        else if (BulanSkrg.equals(txtBulan4)) {

            displayData4();
        }
        else if (BulanSkrg.equals(txtBulan5)) {

            displayData5();
        }
        else if (BulanSkrg.equals(txtBulan6)) {

            displayData6();
        }
        else if (BulanSkrg.equals(txtBulan7)) {

            displayData7();
        }
        else if (BulanSkrg.equals(txtBulan8)) {

            displayData8();
        }
        else if (BulanSkrg.equals(txtBulan9)) {

            displayData9();
        }
        else if (BulanSkrg.equals(txtBulan10)) {

            displayData10();
        }
        else if (BulanSkrg.equals(txtBulan11)) {

            displayData11();
        } else {

            // Any label that matches none of the entries above, including December's, shows the
            // December summary.
            displayData12();
        }


    }

}
