package com.obrivex.keuangan.activity;

import android.annotation.SuppressLint;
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
 * Shows a February summary for the year chosen in spt and the account chosen in spa. It covers the
 * latest expense date, the daily averages of income and expense, the two largest expense and
 * income categories, both totals and their difference. The whole result becomes one row handed to
 * a DisplayKeuangan adapter.
 */
public class CatatanKeuangan extends Fragment {
    private   SQLiteDatabase dataBase;
    private DatabaseHelper db;
    /**
     * After displayData2 runs, each of these lists holds exactly one string. Every branch clears
     * them first, so a repeated call does not stack a second row.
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
    TextView txt_waktu;
    Spinner spa, spt;
    ListView userList;
    SimpleDateFormat dateFormatter;

    /**
     * Rebuilds the summary from the current spinner selections. db, spa, spt, txt_waktu and
     * userList must already be set. Both spinners must have a selected item, since getSelectedItem
     * is dereferenced at once.
     */
    @SuppressLint("SetTextI18n")
    public void displayData2(){
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        // Locale.US keeps the digits ASCII, so the fixed substring positions below hold. In
        // "dd-MM-yyyy" the day sits at 0..2, the month at 3..5 and the year at 6..10.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String strDate = dateFormatter.format(new Date());
        String strDateT = strDate.substring(6, 10);
        String strDateB = strDate.substring(3, 5);
        String strDateH = strDate.substring(0, 2);
        // A database handle is fetched on every call, and every query below only reads.
        dataBase= db.getWritableDatabase();
        // The month is fixed to February. It is written into the LIKE patterns as literal text,
        // while account and year are bound as arguments.
        String bulan = "02";

        // Both branches of this check run the same statements. The real choice between a partial
        // and a full month is made further down and also compares the selected year.
        if (strDateB.equals(bulan)){
            // This must match the spinner entry exactly. Any other value is treated as an account
            // name and bound to akun = ?.
            if (akun.equals("Semua Akun")){
                // Stored dates must use the same dd-MM-yyyy layout. In that layout '%-02-%' can
                // only match the month field, because the day has no leading dash and the year no
                // trailing one. SQLite's substr is 1-based, so substr(...,7,4) is the year.
                // Sorting the text in descending order ranks by day first, which is chronological
                // here because the filter already fixes month and year.
                Cursor cursor_tglT=dataBase.rawQuery (" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahun});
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
                String isi_tglT;
                if (cursor_tglT.moveToFirst()){
                    isi_tglT=cursor_tglT.getString(0);
                } else {
                    // Shown when the selected year has no February expense at all.
                    isi_tglT="Belum ada data";
                }
                cursor_tglT.close();
                dataTgl.add(isi_tglT);

                // SUM without GROUP BY always returns exactly one row, even for an empty month,
                // where the sum is NULL. The else branches below apply only if a query yields no
                // row.
                Cursor cursor_pemRH=dataBase.rawQuery (" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});

                Cursor cursor_pengRH=dataBase.rawQuery (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});

                int isi_pemRH;
                if (cursor_pemRH.moveToFirst()){
                    isi_pemRH=cursor_pemRH.getInt(0);
                } else {
                    isi_pemRH=0;
                }
                cursor_pemRH.close();
                int isi_pengRH;
                if (cursor_pengRH.moveToFirst()){
                    isi_pengRH=cursor_pengRH.getInt(0);
                } else {
                    isi_pengRH=0;
                }
                cursor_pengRH.close();

                //hitung tanggal sekarang
                String tgl_sekarang = strDateH;
                String dateTextB = strDateB;
                String thn_sekarang = strDateT;

                int a=0, b=0;
                // Partial month: when today falls in February of the selected year, the average
                // covers day 1 up to today. For example, 1,500,000 income by day "15" gives
                // 1,500,000 / 15 = 100,000. The day string runs "01".."29", so the divisor is
                // never zero.
                if (dateTextB.equals(bulan) && thn_sekarang.equals(tahun)){
                    //rata-rata harian sampai hari ini
                    a=isi_pemRH/Integer.parseInt(tgl_sekarang);
                    b=isi_pengRH/Integer.parseInt(tgl_sekarang);
                    txt_waktu.setText("01 sampai "+strDate);
                } else {
                    // Any other year counts as a full month of 28 days, leap years included.
                    // Integer division drops the remainder, so 2,800,010 / 28 = 100,000.
                    a=isi_pemRH/28;
                    b=isi_pengRH/28;
                    txt_waktu.setText("Februari "+tahun);
                }
                // The grouping separator comes from the device's default locale. The pattern has
                // no fraction digits, so the decimal separator set here never shows for these int
                // values. 1234567 prints as "1.234.567" where the locale groups with '.', and as
                // "1,234,567" where it groups with ','.
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setDecimalSeparator(',');
                DecimalFormat df = new DecimalFormat("###,###,###,###", symbols);
                String A = df.format(a);
                String B = df.format(b);

                dataPemRH.add(A);
                dataPengRH.add(B);

                // OFFSET 0 and OFFSET 1 pick the largest and second largest category by summed
                // amount. Categories with equal sums come back in no defined order, so which of
                // them ranks first can vary. When the month has only one category, the second
                // query returns no row.
                Cursor cursor_pengTop=dataBase.rawQuery (" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahun});

                Cursor cursor_pengTop2=dataBase.rawQuery (" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

                if (cursor_pengTop.moveToFirst()){
                    // The category is read by name but the sum by position 1. The SELECT must
                    // therefore keep the category first and the sum second.
                    dataPengTop.add(cursor_pengTop.getString(cursor_pengTop.getColumnIndex("pengeluaran_untuk")));
                    dataPeng.add(cursor_pengTop.getString(1));
                } else {
                    // This placeholder pair fills in when the month has no category, or only one
                    // for the second query. The amount stays the string "0", so every list still
                    // gets its single entry.
                    dataPengTop.add("Belum ada data");
                    dataPeng.add("0");
                }
                cursor_pengTop.close();

                if (cursor_pengTop2.moveToFirst()){
                    dataPengTop2.add(cursor_pengTop2.getString(cursor_pengTop2.getColumnIndex("pengeluaran_untuk")));
                    dataPeng2.add(cursor_pengTop2.getString(1));
                } else {
                    dataPengTop2.add("Belum ada data");
                    dataPeng2.add("0");
                }
                cursor_pengTop2.close();

                Cursor cursor_pemTop=dataBase.rawQuery (" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{tahun});

                Cursor cursor_pemTop2=dataBase.rawQuery (" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

                if (cursor_pemTop.moveToFirst()){
                    dataPemTop.add(cursor_pemTop.getString(cursor_pemTop.getColumnIndex("pemasukan_dari")));
                    dataPem.add(cursor_pemTop.getString(1));
                } else {
                    dataPemTop.add("Belum ada data");
                    dataPem.add("0");
                }
                cursor_pemTop.close();

                if (cursor_pemTop2.moveToFirst()){
                    dataPemTop2.add(cursor_pemTop2.getString(cursor_pemTop2.getColumnIndex("pemasukan_dari")));
                    dataPem2.add(cursor_pemTop2.getString(1));
                } else {
                    dataPemTop2.add("Belum ada data");
                    dataPem2.add("0");
                }
                cursor_pemTop2.close();

                Cursor cursor_pemTotal=dataBase.rawQuery (" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});

                Cursor cursor_pengTotal=dataBase.rawQuery (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});

                int isi_pemT;
                if (cursor_pemTotal.moveToFirst()){
                    isi_pemT=cursor_pemTotal.getInt(0);
                } else {
                    // -1 marks a total that could not be read. It is still stored and still takes
                    // part in the subtraction below.
                    isi_pemT=-1;
                }
                cursor_pemTotal.close();
                // Totals are stored as plain digits, unlike the daily averages, which go through
                // df.
                dataPemTot.add(Integer.toString(isi_pemT));

                int isi_pengT;
                if (cursor_pengTotal.moveToFirst()){
                    isi_pengT=cursor_pengTotal.getInt(0);
                } else {
                    isi_pengT=-1;
                }
                cursor_pengTotal.close();
                dataPengTot.add(Integer.toString(isi_pengT));

                int isi_selisih;
                // Income minus expense, e.g. 5,000,000 - 3,200,000 = 1,800,000. A negative value
                // means more was spent than earned that February.
                isi_selisih = isi_pemT - isi_pengT;
                dataSelisih.add(Integer.toString(isi_selisih));
            } else {
                //untuk yang pilih akun
                Cursor cursor_tglT=dataBase.rawQuery (" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akun, tahun});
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
                String isi_tglT;
                if (cursor_tglT.moveToFirst()){
                    isi_tglT=cursor_tglT.getString(0);
                } else {
                    isi_tglT="Belum ada data";
                }
                cursor_tglT.close();
                dataTgl.add(isi_tglT);

                // These are the same sums as the all-accounts branch, limited to one account.
                // Bound arguments follow the placeholders, akun first and tahun second.
                Cursor cursor_pemRH=dataBase.rawQuery (" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});

                Cursor cursor_pengRH=dataBase.rawQuery (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});

                int isi_pemRH;
                if (cursor_pemRH.moveToFirst()){
                    isi_pemRH=cursor_pemRH.getInt(0);
                } else {
                    isi_pemRH=0;
                }
                cursor_pemRH.close();
                int isi_pengRH;
                if (cursor_pengRH.moveToFirst()){
                    isi_pengRH=cursor_pengRH.getInt(0);
                } else {
                    isi_pengRH=0;
                }
                cursor_pengRH.close();

                //hitung tanggal sekarang
                String tgl_sekarang = strDateH;
                String dateTextB = strDateB;
                String thn_sekarang = strDateT;

                int a, b;
                // Same partial-month and 28-day rule as in the all-accounts branch.
                if (dateTextB.equals(bulan) && thn_sekarang.equals(tahun)){
                    //rata-rata harian sampai hari ini
                    a=isi_pemRH/Integer.parseInt(tgl_sekarang);
                    b=isi_pengRH/Integer.parseInt(tgl_sekarang);
                    txt_waktu.setText("01 sampai "+strDate);
                } else {
                    a=isi_pemRH/28;
                    b=isi_pengRH/28;
                    txt_waktu.setText("Februari "+tahun);
                }
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setDecimalSeparator(',');
                DecimalFormat df = new DecimalFormat("###,###,###,###", symbols);
                String A = df.format(a);
                String B = df.format(b);

                dataPemRH.add(A);
                dataPengRH.add(B);

                // Same top-two ranking as above, counted only over the selected account.
                Cursor cursor_pengTop=dataBase.rawQuery (" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});

                Cursor cursor_pengTop2=dataBase.rawQuery (" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});

                if (cursor_pengTop.moveToFirst()){
                    dataPengTop.add(cursor_pengTop.getString(cursor_pengTop.getColumnIndex("pengeluaran_untuk")));
                    dataPeng.add(cursor_pengTop.getString(1));
                } else {
                    dataPengTop.add("Belum ada data");
                    dataPeng.add("0");
                }
                cursor_pengTop.close();

                if (cursor_pengTop2.moveToFirst()){
                    dataPengTop2.add(cursor_pengTop2.getString(cursor_pengTop2.getColumnIndex("pengeluaran_untuk")));
                    dataPeng2.add(cursor_pengTop2.getString(1));
                } else {
                    dataPengTop2.add("Belum ada data");
                    dataPeng2.add("0");
                }
                cursor_pengTop2.close();

                Cursor cursor_pemTop=dataBase.rawQuery (" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});

                Cursor cursor_pemTop2=dataBase.rawQuery (" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});

                if (cursor_pemTop.moveToFirst()){
                    dataPemTop.add(cursor_pemTop.getString(cursor_pemTop.getColumnIndex("pemasukan_dari")));
                    dataPem.add(cursor_pemTop.getString(1));
                } else {
                    dataPemTop.add("Belum ada data");
                    dataPem.add("0");
                }
                cursor_pemTop.close();

                if (cursor_pemTop2.moveToFirst()){
                    dataPemTop2.add(cursor_pemTop2.getString(cursor_pemTop2.getColumnIndex("pemasukan_dari")));
                    dataPem2.add(cursor_pemTop2.getString(1));
                } else {
                    dataPemTop2.add("Belum ada data");
                    dataPem2.add("0");
                }
                cursor_pemTop2.close();

                // Account-limited totals; the -1 fallback and the difference work as above.
                Cursor cursor_pemTotal=dataBase.rawQuery (" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});

                Cursor cursor_pengTotal=dataBase.rawQuery (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});

                int isi_pemT;
                if (cursor_pemTotal.moveToFirst()){
                    isi_pemT=cursor_pemTotal.getInt(0);
                } else {
                    isi_pemT=-1;
                }
                cursor_pemTotal.close();
                dataPemTot.add(Integer.toString(isi_pemT));

                int isi_pengT;
                if (cursor_pengTotal.moveToFirst()){
                    isi_pengT=cursor_pengTotal.getInt(0);
                } else {
                    isi_pengT=-1;
                }
                cursor_pengTotal.close();
                dataPengTot.add(Integer.toString(isi_pengT));

                int isi_selisih;
                isi_selisih = isi_pemT - isi_pengT;
                dataSelisih.add(Integer.toString(isi_selisih));
            }
        } else {
            // Reached only when today is not in February. The statements match the February
            // branch.
            if (akun.equals("Semua Akun")){
                Cursor cursor_tglT=dataBase.rawQuery (" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahun});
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
                String isi_tglT;
                if (cursor_tglT.moveToFirst()){
                    isi_tglT=cursor_tglT.getString(0);
                } else {
                    isi_tglT="Belum ada data";
                }
                cursor_tglT.close();
                dataTgl.add(isi_tglT);

                Cursor cursor_pemRH=dataBase.rawQuery (" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});

                Cursor cursor_pengRH=dataBase.rawQuery (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});

                int isi_pemRH;
                if (cursor_pemRH.moveToFirst()){
                    isi_pemRH=cursor_pemRH.getInt(0);
                } else {
                    isi_pemRH=0;
                }
                cursor_pemRH.close();
                int isi_pengRH;
                if (cursor_pengRH.moveToFirst()){
                    isi_pengRH=cursor_pengRH.getInt(0);
                } else {
                    isi_pengRH=0;
                }
                cursor_pengRH.close();

                //hitung tanggal sekarang
                String tgl_sekarang = strDateH;
                String dateTextB = strDateB;
                String thn_sekarang = strDateT;

                int a=0, b=0;
                // Today's month is not "02" here, so this check always fails and the average
                // always divides by 28.
                if (dateTextB.equals(bulan) && thn_sekarang.equals(tahun)){
                    //rata-rata harian sampai hari ini
                    a=isi_pemRH/Integer.parseInt(tgl_sekarang);
                    b=isi_pengRH/Integer.parseInt(tgl_sekarang);
                    txt_waktu.setText("01 sampai "+strDate);
                } else {
                    a=isi_pemRH/28;
                    b=isi_pengRH/28;
                    txt_waktu.setText("Februari "+tahun);
                }
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setDecimalSeparator(',');
                DecimalFormat df = new DecimalFormat("###,###,###,###", symbols);
                String A = df.format(a);
                String B = df.format(b);
                dataPemRH.add(A);
                dataPengRH.add(B);

                // Same ranking rules as above: ties have no defined order, and a missing second
                // category falls back to the placeholder.
                Cursor cursor_pengTop=dataBase.rawQuery (" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahun});

                Cursor cursor_pengTop2=dataBase.rawQuery (" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

                if (cursor_pengTop.moveToFirst()){
                    dataPengTop.add(cursor_pengTop.getString(cursor_pengTop.getColumnIndex("pengeluaran_untuk")));
                    dataPeng.add(cursor_pengTop.getString(1));
                } else {
                    dataPengTop.add("Belum ada data");
                    dataPeng.add("0");
                }
                cursor_pengTop.close();

                if (cursor_pengTop2.moveToFirst()){
                    dataPengTop2.add(cursor_pengTop2.getString(cursor_pengTop2.getColumnIndex("pengeluaran_untuk")));
                    dataPeng2.add(cursor_pengTop2.getString(1));
                } else {
                    dataPengTop2.add("Belum ada data");
                    dataPeng2.add("0");
                }
                cursor_pengTop2.close();

                Cursor cursor_pemTop=dataBase.rawQuery (" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{tahun});

                Cursor cursor_pemTop2=dataBase.rawQuery (" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

                if (cursor_pemTop.moveToFirst()){
                    dataPemTop.add(cursor_pemTop.getString(cursor_pemTop.getColumnIndex("pemasukan_dari")));
                    dataPem.add(cursor_pemTop.getString(1));
                } else {
                    dataPemTop.add("Belum ada data");
                    dataPem.add("0");
                }
                cursor_pemTop.close();

                if (cursor_pemTop2.moveToFirst()){
                    dataPemTop2.add(cursor_pemTop2.getString(cursor_pemTop2.getColumnIndex("pemasukan_dari")));
                    dataPem2.add(cursor_pemTop2.getString(1));
                } else {
                    dataPemTop2.add("Belum ada data");
                    dataPem2.add("0");
                }
                cursor_pemTop2.close();

                // Same totals and -1 fallback as in the February branch.
                Cursor cursor_pemTotal=dataBase.rawQuery (" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});

                Cursor cursor_pengTotal=dataBase.rawQuery (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});

                int isi_pemT;
                if (cursor_pemTotal.moveToFirst()){
                    isi_pemT=cursor_pemTotal.getInt(0);
                } else {
                    isi_pemT=-1;
                }
                cursor_pemTotal.close();
                dataPemTot.add(Integer.toString(isi_pemT));

                int isi_pengT;
                if (cursor_pengTotal.moveToFirst()){
                    isi_pengT=cursor_pengTotal.getInt(0);
                } else {
                    isi_pengT=-1;
                }
                cursor_pengTotal.close();
                dataPengTot.add(Integer.toString(isi_pengT));

                int isi_selisih;
                isi_selisih = isi_pemT - isi_pengT;
                dataSelisih.add(Integer.toString(isi_selisih));
            } else {
                //untuk yang pilih akun
                Cursor cursor_tglT=dataBase.rawQuery (" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akun, tahun});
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
                String isi_tglT;
                if (cursor_tglT.moveToFirst()){
                    isi_tglT=cursor_tglT.getString(0);
                } else {
                    isi_tglT="Belum ada data";
                }
                cursor_tglT.close();
                dataTgl.add(isi_tglT);

                // Account-limited sums, as in the February branch; akun is bound before tahun.
                Cursor cursor_pemRH=dataBase.rawQuery (" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});

                Cursor cursor_pengRH=dataBase.rawQuery (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});

                int isi_pemRH;
                if (cursor_pemRH.moveToFirst()){
                    isi_pemRH=cursor_pemRH.getInt(0);
                } else {
                    isi_pemRH=0;
                }
                cursor_pemRH.close();
                int isi_pengRH;
                if (cursor_pengRH.moveToFirst()){
                    isi_pengRH=cursor_pengRH.getInt(0);
                } else {
                    isi_pengRH=0;
                }
                cursor_pengRH.close();

                //hitung tanggal sekarang
                String tgl_sekarang = strDateH;
                String dateTextB = strDateB;
                String thn_sekarang = strDateT;

                int a, b;
                // Today is outside February in this branch, so the 28-day divisor is always used.
                if (dateTextB.equals(bulan) && thn_sekarang.equals(tahun)){
                    //rata-rata harian sampai hari ini
                    a=isi_pemRH/Integer.parseInt(tgl_sekarang);
                    b=isi_pengRH/Integer.parseInt(tgl_sekarang);
                    txt_waktu.setText("01 sampai "+strDate);
                } else {
                    a=isi_pemRH/28;
                    b=isi_pengRH/28;
                    txt_waktu.setText("Februari "+tahun);
                }
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setDecimalSeparator(',');
                DecimalFormat df = new DecimalFormat("###,###,###,###", symbols);
                String A = df.format(a);
                String B = df.format(b);
                dataPemRH.add(A);
                dataPengRH.add(B);

                // Top-two ranking for one account. Column order must stay category first, then
                // sum.
                Cursor cursor_pengTop=dataBase.rawQuery (" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});

                Cursor cursor_pengTop2=dataBase.rawQuery (" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});

                if (cursor_pengTop.moveToFirst()){
                    dataPengTop.add(cursor_pengTop.getString(cursor_pengTop.getColumnIndex("pengeluaran_untuk")));
                    dataPeng.add(cursor_pengTop.getString(1));
                } else {
                    dataPengTop.add("Belum ada data");
                    dataPeng.add("0");
                }
                cursor_pengTop.close();

                if (cursor_pengTop2.moveToFirst()){
                    dataPengTop2.add(cursor_pengTop2.getString(cursor_pengTop2.getColumnIndex("pengeluaran_untuk")));
                    dataPeng2.add(cursor_pengTop2.getString(1));
                } else {
                    dataPengTop2.add("Belum ada data");
                    dataPeng2.add("0");
                }
                cursor_pengTop2.close();

                Cursor cursor_pemTop=dataBase.rawQuery (" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});

                Cursor cursor_pemTop2=dataBase.rawQuery (" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});

                if (cursor_pemTop.moveToFirst()){
                    dataPemTop.add(cursor_pemTop.getString(cursor_pemTop.getColumnIndex("pemasukan_dari")));
                    dataPem.add(cursor_pemTop.getString(1));
                } else {
                    dataPemTop.add("Belum ada data");
                    dataPem.add("0");
                }
                cursor_pemTop.close();

                if (cursor_pemTop2.moveToFirst()){
                    dataPemTop2.add(cursor_pemTop2.getString(cursor_pemTop2.getColumnIndex("pemasukan_dari")));
                    dataPem2.add(cursor_pemTop2.getString(1));
                } else {
                    dataPemTop2.add("Belum ada data");
                    dataPem2.add("0");
                }
                cursor_pemTop2.close();

                // Account-limited totals feeding the difference, as above.
                Cursor cursor_pemTotal=dataBase.rawQuery (" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});

                Cursor cursor_pengTotal=dataBase.rawQuery (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});

                int isi_pemT;
                if (cursor_pemTotal.moveToFirst()){
                    isi_pemT=cursor_pemTotal.getInt(0);
                } else {
                    isi_pemT=-1;
                }
                cursor_pemTotal.close();
                dataPemTot.add(Integer.toString(isi_pemT));

                int isi_pengT;
                if (cursor_pengTotal.moveToFirst()){
                    isi_pengT=cursor_pengTotal.getInt(0);
                } else {
                    isi_pengT=-1;
                }
                cursor_pengTotal.close();
                dataPengTot.add(Integer.toString(isi_pengT));

                int isi_selisih;
                isi_selisih = isi_pemT - isi_pengT;
                dataSelisih.add(Integer.toString(isi_selisih));
            }
        }
        // The lists are passed by position, and all of them are String lists. Swapping two of them
        // still compiles but shows the values in the wrong place. Each list carries one entry, so
        // the adapter gets a single row.
        DisplayKeuangan keuangan = new DisplayKeuangan(getActivity(),dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(keuangan);
    }
}
