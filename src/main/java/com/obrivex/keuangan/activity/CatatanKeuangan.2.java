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
 * Fragment that shows a January income and expense summary as a single row in userList, through
 * the DisplayKeuangan adapter. displayData1 reads spa, spt, db, txt_waktu and userList, so all of
 * them must be assigned before it runs.
 */
public class CatatanKeuangan extends Fragment {

    Spinner spa, spt;
    TextView txt_waktu;
    SimpleDateFormat dateFormatter;
    private SQLiteDatabase dataBase;
    ListView userList;
    private DatabaseHelper db;
    /**
     * These fourteen lists are handed to the adapter as parallel columns. Every call clears them
     * and adds exactly one entry to each, so index 0 of every list belongs to the same summary
     * row.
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

    // Loads January's income and expense summary for the selected account and year.
    public void displayData1(){

        // Both spinners must have a selection, since getSelectedItem() is dereferenced right away.
        // The account text "Semua Akun" is the only value that drops the akun filter from the
        // queries.
        final String akunHead = spa.getSelectedItem().toString();
        final String tahunHead = spt.getSelectedItem().toString();

        // Mendapatkan tanggal sekarang
        final String format = "dd-MM-yyyy";
        // Locale.US keeps the digits ASCII, so the fixed positions below hold: day at 0-2, month
        // at 3-5, year at 6-10. Stored dates use the same dd-MM-yyyy layout, which is why SQLite's
        // 1-based substr(...,7,4) picks out the year.
        dateFormatter = new SimpleDateFormat(format, Locale.US);
        final String dateNow = dateFormatter.format(new Date());
        final String tahunNow = dateNow.substring(6,10);
        final String bulanNow = dateNow.substring(3,5);
        final String hariNow = dateNow.substring(0,2);

        dataBase = db.getWritableDatabase();

        if(bulanNow.equals("01")){

            // "Semua Akun" queries every account. The else branch runs the same steps with akun =
            // ? added to every query.
            if(akunHead.equals("Semua Akun")){

                // With dd-MM-yyyy text, '%-01-%' matches only the month field, because the day has
                // no leading dash and the year has no trailing dash. Month and year are fixed by
                // the filter, so sorting the text DESC comes down to the two-digit day and returns
                // the latest January entry. Only expenses are checked, so a day with income only
                // does not move this date.
                Cursor cursor3 = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahunHead});

                // The lists are fields and outlive each call. Without clearing them, a second call
                // would append a second row, and the parallel lists would no longer line up with
                // what the adapter expects.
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

                // This placeholder stays when the year has no January expense.
                String lastDate = "Belum ada data";

                if (cursor3.moveToFirst()){
                    lastDate = cursor3.getString(0);
                }

                cursor3.close();

                dataTgl.add(lastDate);

                // An aggregate without GROUP BY always returns exactly one row, so moveToFirst
                // succeeds even when no entry matches. These two totals are overwritten below by
                // daily averages.
                Cursor cursor1 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahunHead});

                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahunHead});

                int totalKeuanganPemasukan = 0;
                int totalKeuanganPengeluaran = 0;

                if (cursor1.moveToFirst()){
                    totalKeuanganPemasukan = cursor1.getInt(0);
                }

                cursor1.close();

                if (cursor2.moveToFirst()){
                    totalKeuanganPengeluaran = cursor2.getInt(0);
                }

                cursor2.close();

                // For the current January of the current year, divide by today's day number, which
                // is 1 to 31 and never zero. Otherwise divide by January's 31 days. Integer
                // division truncates: 150000 over day 10 gives 15000, and 100000 / 31 gives 3225.
                if(bulanNow.equals("01") && tahunNow.equals(tahunHead)){
                    totalKeuanganPemasukan = totalKeuanganPemasukan / Integer.parseInt(hariNow);
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / Integer.parseInt(hariNow);
                    txt_waktu.setText("01 sampai "+dateNow);
                }else{
                    totalKeuanganPemasukan = totalKeuanganPemasukan / 31;
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / 31;
                    txt_waktu.setText("Januari "+tahunHead);
                }

                // The pattern has no fraction part, so only whole numbers are printed and the
                // decimal separator set here never shows. Digits are grouped in threes, and the
                // grouping character comes from the device's default locale. For example, 1234567
                // prints as 1,234,567 or 1.234.567.
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                decimalFormatSymbols.setDecimalSeparator(',');

                DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###", decimalFormatSymbols);

                // Daily averages
                String output = decimalFormat.format(totalKeuanganPemasukan);
                String output2 = decimalFormat.format(totalKeuanganPengeluaran);

                dataPemRH.add(output);
                dataPengRH.add(output2);

                // OFFSET 0 and OFFSET 1 give the largest and second-largest expense categories by
                // January total. Categories with equal sums have no defined order between them.
                Cursor cursor5 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahunHead});
                Cursor cursor6 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahunHead});

                String topPengeluaran="";
                String nominalTopPengeluaran="";
                String topPengeluaran2="";
                String nominalTopPengeluaran2="";
                // Each fallback still adds one entry, so every list keeps exactly one element even
                // when fewer than two categories exist.
                if (cursor5.moveToFirst()) {
                    topPengeluaran = cursor5.getString(cursor5.getColumnIndex("pengeluaran_untuk"));
                    // The sum is read as raw text, without the grouping applied to the averages
                    // above.
                    nominalTopPengeluaran = cursor5.getString(1);

                    dataPengTop.add(topPengeluaran);
                    dataPeng.add(nominalTopPengeluaran);
                }else{
                    dataPengTop.add("Belum ada data");
                    dataPeng.add("0");
                }

                cursor5.close();

                if (cursor6.moveToFirst()) {
                    topPengeluaran2 = cursor6.getString(cursor6.getColumnIndex("pengeluaran_untuk"));
                    nominalTopPengeluaran2 = cursor6.getString(1);

                    dataPengTop2.add(topPengeluaran2);
                    dataPeng2.add(nominalTopPengeluaran2);
                }else{
                    dataPengTop2.add("Belum ada data");
                    dataPeng2.add("0");
                }

                cursor6.close();

                // Same top-two lookup for income sources, ranked by summed January income.
                Cursor cursor7 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{tahunHead});
                Cursor cursor8 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{tahunHead});

                String topPemasukan="";
                String nominalTopPemasukan="";
                String topPemasukan2="";
                String nominalTopPemasukan2="";
                if (cursor7.moveToFirst()) {
                    topPemasukan = cursor7.getString(cursor7.getColumnIndex("pemasukan_dari"));
                    nominalTopPemasukan = cursor7.getString(1);

                    dataPemTop.add(topPemasukan);
                    dataPem.add(nominalTopPemasukan);
                }else{
                    dataPemTop.add("Belum ada data");
                    dataPem.add("0");
                }


                cursor7.close();
                // Like the expense side, this adds a "Belum ada data" / "0" placeholder when there
                // is no second income source, so the list sizes stay equal.
                if (cursor8.moveToFirst()) {
                    topPemasukan2 = cursor8.getString(cursor8.getColumnIndex("pemasukan_dari"));
                    nominalTopPemasukan2 = cursor8.getString(1);

                    dataPemTop2.add(topPemasukan2);
                    dataPem2.add(nominalTopPemasukan2);
                }else{
                    dataPemTop2.add("Belum ada data");
                    dataPem2.add("0");
                }

                cursor8.close();

                // These queries repeat the totals above, but their results are kept undivided as
                // full January figures.
                Cursor cursor9 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahunHead});
                Cursor cursor10 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahunHead});

                int TotalPemasukan = -1;
                int TotalPengeluaran = -1;

                if (cursor9.moveToFirst()){
                    TotalPemasukan = cursor9.getInt(0);
                }

                cursor9.close();

                dataPemTot.add(Integer.toString(TotalPemasukan));

                if (cursor10.moveToFirst()){
                    TotalPengeluaran = cursor10.getInt(0);
                }

                cursor10.close();

                dataPengTot.add(Integer.toString(TotalPengeluaran));

                // The difference is negative when expenses exceed income: 500000 - 650000 =
                // -150000.
                int selisih = TotalPemasukan - TotalPengeluaran;

                dataSelisih.add(Integer.toString(selisih));

            }else{

                // Account-filtered variant. The arguments are bound in placeholder order, so
                // akunHead must come before tahunHead in every array.
                Cursor cursor3 = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akunHead, tahunHead});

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

                String lastDate = "Belum ada data";

                if (cursor3.moveToFirst()){
                    lastDate = cursor3.getString(0);
                }

                cursor3.close();

                dataTgl.add(lastDate);

                // Both totals here are limited to the selected account before the daily averaging
                // below.
                Cursor cursor1 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akunHead, tahunHead});

                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akunHead, tahunHead});

                int totalKeuanganPemasukan = 0;
                int totalKeuanganPengeluaran = 0;

                if (cursor1.moveToFirst()){
                    totalKeuanganPemasukan = cursor1.getInt(0);
                }

                cursor1.close();

                if (cursor2.moveToFirst()){
                    totalKeuanganPengeluaran = cursor2.getInt(0);
                }

                cursor2.close();

                // The same averaging rule applies: divide by today's day number in the current
                // January, otherwise by 31, with the result truncated.
                if(bulanNow.equals("01") && tahunNow.equals(tahunHead)){
                    totalKeuanganPemasukan = totalKeuanganPemasukan / Integer.parseInt(hariNow);
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / Integer.parseInt(hariNow);
                    txt_waktu.setText("01 sampai "+dateNow);
                }else{
                    totalKeuanganPemasukan = totalKeuanganPemasukan / 31;
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / 31;
                    txt_waktu.setText("Januari "+tahunHead);
                }

                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                decimalFormatSymbols.setDecimalSeparator(',');

                DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###", decimalFormatSymbols);

                // Daily averages
                String output = decimalFormat.format(totalKeuanganPemasukan);
                String output2 = decimalFormat.format(totalKeuanganPengeluaran);

                dataPemRH.add(output);
                dataPengRH.add(output2);

                // Top two expense categories for the selected account only. When fewer than two
                // exist, the fallbacks below keep the lists aligned.
                Cursor cursor5 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{akunHead, tahunHead});

                Cursor cursor6 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{akunHead, tahunHead});

                String topPengeluaran="";
                String nominalTopPengeluaran="";
                String topPengeluaran2="";
                String nominalTopPengeluaran2="";
                if (cursor5.moveToFirst()) {
                    topPengeluaran = cursor5.getString(cursor5.getColumnIndex("pengeluaran_untuk"));
                    nominalTopPengeluaran = cursor5.getString(1);

                    dataPengTop.add(topPengeluaran);
                    dataPeng.add(nominalTopPengeluaran);
                }else{
                    dataPengTop.add("Belum ada data");
                    dataPeng.add("0");
                }

                cursor5.close();

                if (cursor6.moveToFirst()) {
                    topPengeluaran2 = cursor6.getString(cursor6.getColumnIndex("pengeluaran_untuk"));
                    nominalTopPengeluaran2 = cursor6.getString(1);

                    dataPengTop2.add(topPengeluaran2);
                    dataPeng2.add(nominalTopPengeluaran2);
                }else{
                    dataPengTop2.add("Belum ada data");
                    dataPeng2.add("0");
                }

                cursor6.close();

                Cursor cursor7 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{akunHead, tahunHead});
                Cursor cursor8 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{akunHead, tahunHead});

                String topPemasukan="";
                String nominalTopPemasukan="";
                String topPemasukan2="";
                String nominalTopPemasukan2="";

                if (cursor7.moveToFirst()) {
                    topPemasukan = cursor7.getString(cursor7.getColumnIndex("pemasukan_dari"));
                    nominalTopPemasukan = cursor7.getString(1);

                    dataPemTop.add(topPemasukan);
                    dataPem.add(nominalTopPemasukan);
                }else{
                    dataPemTop.add("Belum ada data");
                    dataPem.add("0");
                }

                cursor7.close();
                if (cursor8.moveToFirst()) {
                    topPemasukan2 = cursor8.getString(cursor8.getColumnIndex("pemasukan_dari"));
                    nominalTopPemasukan2 = cursor8.getString(1);

                    dataPemTop2.add(topPemasukan2);
                    dataPem2.add(nominalTopPemasukan2);
                }else{
                    dataPemTop2.add("Belum ada data");
                    dataPem2.add("0");
                }

                cursor8.close();

                // These are undivided January totals for the selected account. Their difference
                // goes into dataSelisih.
                Cursor cursor9 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akunHead, tahunHead});
                Cursor cursor10 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akunHead, tahunHead});

                int TotalPemasukan = -1;
                int TotalPengeluaran = -1;

                if (cursor9.moveToFirst()){
                    TotalPemasukan = cursor9.getInt(0);
                }

                cursor9.close();

                dataPemTot.add(Integer.toString(TotalPemasukan));

                if (cursor10.moveToFirst()){
                    TotalPengeluaran = cursor10.getInt(0);
                }

                cursor10.close();

                dataPengTot.add(Integer.toString(TotalPengeluaran));

                int selisih = TotalPemasukan - TotalPengeluaran;

                dataSelisih.add(Integer.toString(selisih));

            }

        }else{

            // Here bulanNow is not "01", so the averaging below always divides by 31 and labels
            // the period "Januari" plus the year, whatever year is chosen.
            if(akunHead.equals("Semua Akun")){

                // The same latest-January-expense lookup across all accounts.
                Cursor cursor3 = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahunHead});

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

                String lastDate = "Belum ada data";

                if (cursor3.moveToFirst()){
                    lastDate = cursor3.getString(0);
                }

                cursor3.close();

                dataTgl.add(lastDate);

                Cursor cursor1 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahunHead});

                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahunHead});

                int totalKeuanganPemasukan = 0;
                int totalKeuanganPengeluaran = 0;

                if (cursor1.moveToFirst()){
                    totalKeuanganPemasukan = cursor1.getInt(0);
                }

                cursor1.close();

                if (cursor2.moveToFirst()){
                    totalKeuanganPengeluaran = cursor2.getInt(0);
                }

                cursor2.close();

                // The month check cannot pass in this branch, so only the else arm runs.
                if(bulanNow.equals("01") && tahunNow.equals(tahunHead)){
                    totalKeuanganPemasukan = totalKeuanganPemasukan / Integer.parseInt(hariNow);
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / Integer.parseInt(hariNow);
                    txt_waktu.setText("01 sampai "+dateNow);
                }else{
                    totalKeuanganPemasukan = totalKeuanganPemasukan / 31;
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / 31;
                    txt_waktu.setText("Januari "+tahunHead);
                }



                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                decimalFormatSymbols.setDecimalSeparator(',');

                DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###", decimalFormatSymbols);

                // Daily averages
                String output = decimalFormat.format(totalKeuanganPemasukan);
                String output2 = decimalFormat.format(totalKeuanganPengeluaran);

                dataPemRH.add(output);
                dataPengRH.add(output2);

                // Largest and second-largest expense categories, with the same fallbacks to keep
                // one entry per list.
                Cursor cursor5 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahunHead});
                Cursor cursor6 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahunHead});

                String topPengeluaran="";
                String nominalTopPengeluaran="";
                String topPengeluaran2="";
                String nominalTopPengeluaran2="";
                if (cursor5.moveToFirst()) {
                    topPengeluaran = cursor5.getString(cursor5.getColumnIndex("pengeluaran_untuk"));
                    nominalTopPengeluaran = cursor5.getString(1);

                    dataPengTop.add(topPengeluaran);
                    dataPeng.add(nominalTopPengeluaran);
                }else{
                    dataPengTop.add("Belum ada data");
                    dataPeng.add("0");
                }
                cursor5.close();

                if (cursor6.moveToFirst()) {
                    topPengeluaran2 = cursor6.getString(cursor6.getColumnIndex("pengeluaran_untuk"));
                    nominalTopPengeluaran2 = cursor6.getString(1);

                    dataPengTop2.add(topPengeluaran2);
                    dataPeng2.add(nominalTopPengeluaran2);
                }else{
                    dataPengTop2.add("Belum ada data");
                    dataPeng2.add("0");
                }
                cursor6.close();

                // Largest and second-largest income sources across all accounts.
                Cursor cursor7 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{tahunHead});
                Cursor cursor8 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{tahunHead});

                String topPemasukan="";
                String nominalTopPemasukan="";
                String topPemasukan2="";
                String nominalTopPemasukan2="";
                if (cursor7.moveToFirst()) {
                    topPemasukan = cursor7.getString(cursor7.getColumnIndex("pemasukan_dari"));
                    nominalTopPemasukan = cursor7.getString(1);

                    dataPemTop.add(topPemasukan);
                    dataPem.add(nominalTopPemasukan);
                }else{
                    dataPemTop.add("Belum ada data");
                    dataPem.add("0");
                }


                cursor7.close();
                if (cursor8.moveToFirst()) {
                    topPemasukan2 = cursor8.getString(cursor8.getColumnIndex("pemasukan_dari"));
                    nominalTopPemasukan2 = cursor8.getString(1);

                    dataPemTop2.add(topPemasukan2);
                    dataPem2.add(nominalTopPemasukan2);
                }else{
                    dataPemTop2.add("Belum ada data");
                    dataPem2.add("0");
                }

                cursor8.close();

                // These are full-month totals, not divided by 31, used for the difference shown in
                // the row.
                Cursor cursor9 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahunHead});
                Cursor cursor10 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahunHead});

                int TotalPemasukan = -1;
                int TotalPengeluaran = -1;

                if (cursor9.moveToFirst()){
                    TotalPemasukan = cursor9.getInt(0);
                }

                cursor9.close();

                dataPemTot.add(Integer.toString(TotalPemasukan));

                if (cursor10.moveToFirst()){
                    TotalPengeluaran = cursor10.getInt(0);
                }

                cursor10.close();

                dataPengTot.add(Integer.toString(TotalPengeluaran));

                int selisih = TotalPemasukan - TotalPengeluaran;

                dataSelisih.add(Integer.toString(selisih));

            }else{

                // Account-filtered variant for months other than January. Every query binds
                // akunHead then tahunHead.
                Cursor cursor3 = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akunHead, tahunHead});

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

                String lastDate = "Belum ada data";

                if (cursor3.moveToFirst()){
                    lastDate = cursor3.getString(0);
                }

                cursor3.close();

                dataTgl.add(lastDate);
                // Here the income total is read from cursor and the expense total from cursor1,
                // one position earlier than in the other branches.
                Cursor cursor = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akunHead, tahunHead});
                Cursor cursor1 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akunHead, tahunHead});

                int totalKeuanganPemasukan = 0;
                int totalKeuanganPengeluaran = 0;



                if (cursor.moveToFirst()){
                    totalKeuanganPemasukan = cursor.getInt(0);
                }

                cursor.close();

                if (cursor1.moveToFirst()){
                    totalKeuanganPengeluaran = cursor1.getInt(0);
                }

                cursor1.close();

                // The month check cannot pass in this branch, so these totals are always divided
                // by 31.
                if(bulanNow.equals("01") && tahunNow.equals(tahunHead)){
                    totalKeuanganPemasukan = totalKeuanganPemasukan / Integer.parseInt(hariNow);
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / Integer.parseInt(hariNow);
                    txt_waktu.setText("01 sampai "+dateNow);
                }else{
                    totalKeuanganPemasukan = totalKeuanganPemasukan / 31;
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / 31;
                    txt_waktu.setText("Januari "+tahunHead);
                }

                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                decimalFormatSymbols.setDecimalSeparator(',');

                DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###", decimalFormatSymbols);

                // Daily averages
                String output = decimalFormat.format(totalKeuanganPemasukan);
                String output2 = decimalFormat.format(totalKeuanganPengeluaran);

                dataPemRH.add(output);
                dataPengRH.add(output2);

                // Top two expense categories for the selected account, ranked by January sum.
                Cursor cursor5 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{akunHead, tahunHead});
                Cursor cursor6 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{akunHead, tahunHead});

                String topPengeluaran="";
                String nominalTopPengeluaran="";
                String topPengeluaran2="";
                String nominalTopPengeluaran2="";

                if (cursor5.moveToFirst()) {
                    topPengeluaran = cursor5.getString(cursor5.getColumnIndex("pengeluaran_untuk"));
                    nominalTopPengeluaran = cursor5.getString(1);

                    dataPengTop.add(topPengeluaran);
                    dataPeng.add(nominalTopPengeluaran);
                }else{
                    dataPengTop.add("Belum ada data");
                    dataPeng.add("0");
                }
                cursor5.close();

                if (cursor6.moveToFirst()) {
                    topPengeluaran2 = cursor6.getString(cursor6.getColumnIndex("pengeluaran_untuk"));
                    nominalTopPengeluaran2 = cursor6.getString(1);

                    dataPengTop2.add(topPengeluaran2);
                    dataPeng2.add(nominalTopPengeluaran2);
                }else{
                    dataPengTop2.add("Belum ada data");
                    dataPeng2.add("0");
                }
                cursor6.close();

                // Top two income sources for the selected account, ranked by January sum.
                Cursor cursor7 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{akunHead, tahunHead});
                Cursor cursor8 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{akunHead, tahunHead});

                String topPemasukan="";
                String nominalTopPemasukan="";
                String topPemasukan2="";
                String nominalTopPemasukan2="";
                if (cursor7.moveToFirst()) {
                    topPemasukan = cursor7.getString(cursor7.getColumnIndex("pemasukan_dari"));
                    nominalTopPemasukan = cursor7.getString(1);

                    dataPemTop.add(topPemasukan);
                    dataPem.add(nominalTopPemasukan);
                }else{
                    dataPemTop.add("Belum ada data");
                    dataPem.add("0");
                }

                cursor7.close();

                if (cursor8.moveToFirst()) {
                    topPemasukan2 = cursor8.getString(cursor8.getColumnIndex("pemasukan_dari"));
                    nominalTopPemasukan2 = cursor8.getString(1);

                    dataPemTop2.add(topPemasukan2);
                    dataPem2.add(nominalTopPemasukan2);
                }else{
                    dataPemTop2.add("Belum ada data");
                    dataPem2.add("0");
                }

                cursor8.close();

                // Undivided January totals for the selected account, used for the difference.
                Cursor cursor9 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akunHead, tahunHead});
                Cursor cursor10 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akunHead, tahunHead});

                int TotalPemasukan = -1;
                int TotalPengeluaran = -1;

                if (cursor9.moveToFirst()){
                    TotalPemasukan = cursor9.getInt(0);
                }

                cursor9.close();

                dataPemTot.add(Integer.toString(TotalPemasukan));

                if (cursor10.moveToFirst()){
                    TotalPengeluaran = cursor10.getInt(0);
                }

                cursor10.close();

                dataPengTot.add(Integer.toString(TotalPengeluaran));

                int selisih = TotalPemasukan - TotalPengeluaran;

                dataSelisih.add(Integer.toString(selisih));

            }

        }



        // A new adapter is built on every call over the same list objects. Each list holds exactly
        // one entry at this point, whichever branch ran.
        final DisplayKeuangan keuangan = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(keuangan);

    }
}
