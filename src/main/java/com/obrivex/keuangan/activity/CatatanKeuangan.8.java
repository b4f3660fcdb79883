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
 * Fragment that summarises July income and spending for the selected year, either over all
 * accounts or for the one account picked in spa.
 */
public class CatatanKeuangan extends Fragment {
    private SQLiteDatabase dataBase;
    private DatabaseHelper db;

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

    SimpleDateFormat dateFormatter;

    ListView userList;
    Spinner spa, spt;
    TextView txt_waktu;

    /**
     * Requires db, spa, spt, txt_waktu and userList to be set and both spinners to have a
     * selection. Every list gets exactly one entry per call, so the adapter reads index 0 of each.
     */
    public void displayData7() {
        String akn = spa.getSelectedItem().toString();
        String yr = spt.getSelectedItem().toString();
        // Locale.US keeps the digits ASCII, so the fixed substring positions and the comparison
        // with "07" below hold. For "15-07-2021", tgl_now is "2021", bln_now is "07" and hari_now
        // is "15".
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String tgl = dateFormatter.format(new Date());
        String tgl_now = tgl.substring(6,10);
        String bln_now = tgl.substring(3,5);
        String hari_now = tgl.substring(0,2);
        dataBase = db.getWritableDatabase();
        bln_now.equals("07");
        // "Semua Akun" drops the akun filter. Any other value filters every query by that account
        // name.
        if (akn.equals("Semua Akun")) {
            // Dates are stored as dd-MM-yyyy text. substr(...,7,4) is 1-based and takes the yyyy
            // part. '%-07-%' matches the month field. With month and year fixed, DESC on the text
            // orders by day, so LIMIT 1 returns the latest July entry.
            Cursor akn_tgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{yr});
            // The lists are fields and outlive a call, so they are emptied before refilling.
            // Without this, each refresh would append another row to the adapter.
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

            String tgll = "Belum ada data";

            if (akn_tgl.moveToFirst()) {

                tgll = akn_tgl.getString(0);
            }
            akn_tgl.close();

            dataTgl.add(tgll);

            Cursor akn_pem = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?", new String[]{yr});
            // An aggregate without GROUP BY always returns one row, so moveToFirst succeeds. The
            // sum is NULL when no rows match.
            Cursor akn_peng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{yr});
            int pem = 0;
            if (akn_pem.moveToFirst()) {

                pem = akn_pem.getInt(0);
            }
            akn_pem.close();

            int peng = 0;
            if (akn_peng.moveToFirst()) {

                peng = akn_peng.getInt(0);
            }
            akn_peng.close();

            // Daily average: up to today for the running month, otherwise over 31 days
            int pem_rh = 00;
            int peng_rh = 00;
            // This uses today's day count only when the selected year is the current one and the
            // current month is July. Otherwise it uses July's full 31 days. hari_now is at least
            // 1, so the division is defined. Integer division truncates: 1000000 / 15 = 66666.
            if(bln_now.equals("07") && tgl_now.equals(yr)){
                pem_rh = pem / Integer.parseInt(hari_now);
                peng_rh = peng / Integer.parseInt(hari_now);
                txt_waktu.setText("01 sampai " + tgl);
            }else{
                pem_rh = pem / 31;
                peng_rh = peng / 31;
                txt_waktu.setText("Juli " + yr);
            }

            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');

            // The pattern has no fraction part and groups by thousands. The grouping mark comes
            // from the default locale's symbols, so 66666 shows as "66,666" or "66.666".
            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbols);
            String pem_rh2 = formatter.format(pem_rh);
            String peng_rh2 = formatter.format(peng_rh);

            dataPemRH.add(pem_rh2);
            dataPengRH.add(peng_rh2);

            // OFFSET 0 gives the category with the largest July total and OFFSET 1 the second
            // largest. SQLite does not fix the order of categories with equal totals.
            Cursor akn_peng_untuk = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{yr});

            // Both cursors are opened before either is read, and each is closed right after its
            // row is taken.
            Cursor akn_peng_untuk2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{yr});

            if (akn_peng_untuk.moveToFirst()) {

                dataPengTop.add(akn_peng_untuk.getString(akn_peng_untuk.getColumnIndex("pengeluaran_untuk")));
                // Column 1 is read as text, so this total is shown raw, without the grouping
                // applied to the daily averages.
                dataPeng.add(akn_peng_untuk.getString(1));
            } else {
                // The placeholder pair keeps dataPengTop and dataPeng the same length when July
                // has no spending.
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            akn_peng_untuk.close();

            if (akn_peng_untuk2.moveToFirst()) {

                dataPengTop2.add(akn_peng_untuk2.getString(akn_peng_untuk2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(akn_peng_untuk2.getString(1));
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            akn_peng_untuk2.close();

            Cursor akn_pemasukan_dari = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{yr});


            Cursor akn_pemasukan_dari2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{yr});


            if (akn_pemasukan_dari.moveToFirst()) {

                dataPemTop.add(akn_pemasukan_dari.getString(akn_pemasukan_dari.getColumnIndex("pemasukan_dari")));
                dataPem.add(akn_pemasukan_dari.getString(1));
            } else {
                // The placeholder pair keeps dataPemTop and dataPem the same length when July has
                // no income.
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            akn_pemasukan_dari.close();

            if (akn_pemasukan_dari2.moveToFirst()) {

                dataPemTop2.add(akn_pemasukan_dari2.getString(akn_pemasukan_dari2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(akn_pemasukan_dari2.getString(1));
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            akn_pemasukan_dari2.close();

            // These repeat the sums of akn_pem and akn_peng, read into separate variables for the
            // totals rows.
            Cursor ttl_pem = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?", new String[]{yr});

            Cursor ttl_peng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{yr});

            int peml = -1;
            if (ttl_pem.moveToFirst()) {
                peml = ttl_pem.getInt(0);
            }
            ttl_pem.close();
            dataPemTot.add(Integer.toString(peml));

            int pengg = -1;
            if (ttl_peng.moveToFirst()) {
                pengg = ttl_peng.getInt(0);
            }
            ttl_peng.close();
            dataPengTot.add(Integer.toString(pengg));

            // The difference is income minus spending and can be negative: 500000 - 750000 =
            // -250000.
            dataSelisih.add(Integer.toString(peml - pengg));
        } else {
            // This runs the same sequence as the branch above, with akun = ? added to every query.
            // Bind order is {akn, yr}, matching the placeholder order.
            Cursor akn_tgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ?" +
                    " AND tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akn, yr});
            // This clearing has the same purpose as in the all-accounts branch.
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

            String tgll = "Belum ada data";

            if (akn_tgl.moveToFirst()) {

                tgll = akn_tgl.getString(0);
            }
            akn_tgl.close();

            dataTgl.add(tgll);

            Cursor akn_pem = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ?" +
                    " AND tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akn, yr});
            Cursor akn_peng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ?" +
                    " AND tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akn, yr});
            int pem = 0;
            if (akn_pem.moveToFirst()) {

                pem = akn_pem.getInt(0);
            }
            akn_pem.close();

            int peng = 0;
            if (akn_peng.moveToFirst()) {

                peng = akn_peng.getInt(0);
            }
            akn_peng.close();

            // Daily average: up to today for the running month, otherwise over 31 days
            int pem_rh = 00;
            int peng_rh = 00;
            // This is the same running-month rule as above. For a past July, or a year other than
            // the current one, the full month uses 31 days.
            if(bln_now.equals("07") && tgl_now.equals(yr)){
                pem_rh = pem / Integer.parseInt(hari_now);
                peng_rh = peng / Integer.parseInt(hari_now);
                txt_waktu.setText("01 sampai " + tgl);
            }else{
                pem_rh = pem / 31;
                peng_rh = peng / 31;
                txt_waktu.setText("Juli " + yr);
            }

            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');

            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbols);
            String pem_rh2 = formatter.format(pem_rh);
            String peng_rh2 = formatter.format(peng_rh);

            dataPemRH.add(pem_rh2);
            dataPengRH.add(peng_rh2);

            Cursor akn_peng_untuk = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ?" +
                    " AND tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{akn, yr});

            Cursor akn_peng_untuk2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ?" +
                    " AND tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{akn, yr});

            if (akn_peng_untuk.moveToFirst()) {

                dataPengTop.add(akn_peng_untuk.getString(akn_peng_untuk.getColumnIndex("pengeluaran_untuk")));
                // The raw summed text for the top category of this account is shown without
                // thousands grouping.
                dataPeng.add(akn_peng_untuk.getString(1));
            } else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            akn_peng_untuk.close();

            if (akn_peng_untuk2.moveToFirst()) {

                dataPengTop2.add(akn_peng_untuk2.getString(akn_peng_untuk2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(akn_peng_untuk2.getString(1));
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            akn_peng_untuk2.close();

            Cursor akn_pemasukan_dari = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ?" +
                    " AND tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{akn, yr});


            Cursor akn_pemasukan_dari2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ?" +
                    " AND tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{akn, yr});


            if (akn_pemasukan_dari.moveToFirst()) {

                dataPemTop.add(akn_pemasukan_dari.getString(akn_pemasukan_dari.getColumnIndex("pemasukan_dari")));
                dataPem.add(akn_pemasukan_dari.getString(1));
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            akn_pemasukan_dari.close();

            if (akn_pemasukan_dari2.moveToFirst()) {

                dataPemTop2.add(akn_pemasukan_dari2.getString(akn_pemasukan_dari2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(akn_pemasukan_dari2.getString(1));
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            akn_pemasukan_dari2.close();

            Cursor ttl_pem = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ?" +
                    " AND tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akn, yr});

            Cursor ttl_peng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ?" +
                    " AND tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akn, yr});

            int peml = -1;
            if (ttl_pem.moveToFirst()) {
                peml = ttl_pem.getInt(0);
            }
            ttl_pem.close();
            dataPemTot.add(Integer.toString(peml));

            int pengg = -1;
            if (ttl_peng.moveToFirst()) {
                pengg = ttl_peng.getInt(0);
            }
            ttl_peng.close();
            dataPengTot.add(Integer.toString(pengg));

            // This is the per-account balance for July. It is negative when spending exceeds
            // income.
            dataSelisih.add(Integer.toString(peml - pengg));
        }

        // The lists are passed in a fixed order that the adapter's constructor expects. Reordering
        // arguments would swap columns on screen.
        DisplayKeuangan adapter = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(adapter);
    }

}
