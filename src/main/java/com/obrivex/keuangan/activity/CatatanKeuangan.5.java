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
 * Fragment that shows a one-month money summary. Each list below carries a single value for
 * DisplayKeuangan. The lists are read in parallel, so each must get exactly one entry per refresh.
 */
public class CatatanKeuangan extends Fragment {
    private SQLiteDatabase dataBase;
    private DatabaseHelper db;
    Spinner spa, spt;
    TextView txt_waktu;
    SimpleDateFormat dateFormatter;
    ListView userList;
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

    // Summary of April for the selected account and year
    public void displayData4() {
        // "Semua Akun" means no account filter. Both spinners must already have a selection, and
        // db, txt_waktu and userList must be assigned before this runs, or it throws.
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        // Locale.US keeps the digits ASCII, so the fixed substring offsets below hold.
        // "07-04-2024" splits into hri "07", bln "04" and thn "2024".
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String date = dateFormatter.format(new Date());
        String thn = date.substring(6, 10);
        String bln = date.substring(3, 5);
        String hri = date.substring(0, 2);
        dataBase = db.getWritableDatabase();
        // The month taken from today's date also decides, further down, whether averages use
        // elapsed days or 30.
        if (bln.equals("04")) {
        }
        Cursor tgl_pengeluaran, total_pengeluaran, total_pemasukan, pemakaian_terbanyak_satu, pemakaian_terbanyak_dua, pemasukan_terbanyak_satu, pemasukan_terbanyak_dua, dt_pemasukan_total, dt_pengeluaran_total;
        int total_pemasukan_rataharian, total_pengeluaran_rataharian, total_selisih, hasil_sum_pemasukan_total, hasil_sum_pengeluaran_total;
        String rata2hr_pemasukan_d, rata2hr_pengeluaran_d;
        if (akun.equals("Semua Akun")) {
            // The LIKE and substr filters expect dates stored as dd-MM-yyyy text. substr(...,7,4)
            // counts from 1, so "15-04-2023" yields "2023". Month and year are fixed by the
            // filter, so DESC text order ranks rows by day and returns the latest April entry.
            String query4 = " SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1";
            // The year comes from the spinner as text and is compared with the four-character
            // slice, so a match needs a four-digit year.
            tgl_pengeluaran = dataBase.rawQuery(query4, new String[]{tahun});
            // Every list is cleared first so each holds exactly one entry per call. Without this,
            // repeated calls would append old rows behind the new ones in the adapter.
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

            if (tgl_pengeluaran.moveToFirst()) {
                String isi_tanggal = tgl_pengeluaran.getString(0);
                // The value is copied into a local before the cursor is closed. Each cursor in
                // this method is closed on both branches.
                tgl_pengeluaran.close();
                dataTgl.add(isi_tanggal);
            } else {
                String isi_tanggal = "Belum ada data";
                tgl_pengeluaran.close();
                dataTgl.add(isi_tanggal);
            }

            String query6 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-04-%' AND substr(tanggal_pemasukan,7,4) = ?";
            total_pemasukan = dataBase.rawQuery(query6, new String[]{tahun});
            String query7 = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            total_pengeluaran = dataBase.rawQuery(query7, new String[]{tahun});

            if (total_pemasukan.moveToFirst()) {
                // An aggregate without GROUP BY always returns exactly one row, so moveToFirst
                // succeeds even when nothing matched. The else branch only covers an empty cursor.
                hasil_sum_pemasukan_total = total_pemasukan.getInt(0);
                total_pemasukan.close();
            } else {
                hasil_sum_pemasukan_total = 0;
                total_pemasukan.close();
            }

            // Same single-row rule as the income sum above; 0 is used only if the cursor is empty.
            if (total_pengeluaran.moveToFirst()) {
                hasil_sum_pengeluaran_total = total_pengeluaran.getInt(0);
                total_pengeluaran.close();
            } else {
                hasil_sum_pengeluaran_total = 0;
                total_pengeluaran.close();
            }

            // Daily average: days elapsed so far in the current April, otherwise 30 days
            if (bln.equals("04") && thn.equals(tahun)) {
                // Integer division truncates. In April hri runs from "01" to "30", so the divisor
                // is never zero. For example, 100000 on day 07 gives 100000 / 7 = 14285.
                total_pemasukan_rataharian = hasil_sum_pemasukan_total / Integer.parseInt(hri);
                total_pengeluaran_rataharian = hasil_sum_pengeluaran_total / Integer.parseInt(hri);
                // Shows the range elapsed so far, e.g. "01 sampai 07-04-2024".
                txt_waktu.setText("01 sampai " + date);
            } else {
                // An April that is not the current one is averaged over its full 30 days, e.g.
                // 100000 / 30 = 3333.
                total_pemasukan_rataharian = hasil_sum_pemasukan_total / 30;
                total_pengeluaran_rataharian = hasil_sum_pengeluaran_total / 30;
                txt_waktu.setText("April " + tahun);
            }

            DecimalFormatSymbols separator_decimal = new DecimalFormatSymbols();
            separator_decimal.setDecimalSeparator(',');
            // Only the decimal separator is overridden, so the grouping separator still comes from
            // the default locale. The values are whole numbers, so no decimal part is printed.
            // Under an English locale, 1234567 shows as "1,234,567".
            DecimalFormat formatter_ndesimal = new DecimalFormat("###,###,###,###", separator_decimal);
            rata2hr_pemasukan_d = formatter_ndesimal.format(total_pemasukan_rataharian);
            rata2hr_pengeluaran_d = formatter_ndesimal.format(total_pengeluaran_rataharian);
            dataPemRH.add(rata2hr_pemasukan_d);
            dataPengRH.add(rata2hr_pengeluaran_d);
            // OFFSET 0 picks the category with the largest April sum, and the next query uses
            // OFFSET 1 for the runner-up. Categories with equal sums have no defined order, so
            // which of them ranks first is not fixed.
            String query5 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0";
            pemakaian_terbanyak_satu = dataBase.rawQuery(query5, new String[]{tahun});
            if (pemakaian_terbanyak_satu.moveToFirst()) {
                String isi_ppj = pemakaian_terbanyak_satu.getString(pemakaian_terbanyak_satu.getColumnIndex("pengeluaran_untuk"));
                // The sum is read by position because its column name is the expression text. It
                // is read as a string, so it reaches the list as raw digits without grouping.
                String isi_npj = pemakaian_terbanyak_satu.getString(1);
                pemakaian_terbanyak_satu.close();
                dataPengTop.add(isi_ppj);
                dataPeng.add(isi_npj);
            } else {
                String isi_ppj = "Belum ada data";
                String isi_npj = "0";
                pemakaian_terbanyak_satu.close();
                dataPengTop.add(isi_ppj);
                dataPeng.add(isi_npj);
            }
            String query51 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1";
            pemakaian_terbanyak_dua = dataBase.rawQuery(query51, new String[]{tahun});
            // With fewer than two categories the OFFSET 1 query returns no row, and the
            // placeholder "Belum ada data" with "0" is used instead.
            if (pemakaian_terbanyak_dua.moveToFirst()) {
                String isi_ppj2 = pemakaian_terbanyak_dua.getString(pemakaian_terbanyak_dua.getColumnIndex("pengeluaran_untuk"));
                String isi_npj2 = pemakaian_terbanyak_dua.getString(1);
                pemakaian_terbanyak_dua.close();
                dataPengTop2.add(isi_ppj2);
                dataPeng2.add(isi_npj2);
            } else {
                String isi_ppj2 = "Belum ada data";
                String isi_npj2 = "0";
                pemakaian_terbanyak_dua.close();
                dataPengTop2.add(isi_ppj2);
                dataPeng2.add(isi_npj2);
            }
            String query55 = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-04-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0";
            pemasukan_terbanyak_satu = dataBase.rawQuery(query55, new String[]{tahun});
            if (pemasukan_terbanyak_satu.moveToFirst()) {
                String isi_tppj = pemasukan_terbanyak_satu.getString(pemasukan_terbanyak_satu.getColumnIndex("pemasukan_dari"));
                String isi_nnpj = pemasukan_terbanyak_satu.getString(1);
                pemasukan_terbanyak_satu.close();
                dataPemTop.add(isi_tppj);
                dataPem.add(isi_nnpj);
            } else {
                String isi_tppj = "Belum ada data";
                String isi_nnpj = "0";
                pemasukan_terbanyak_satu.close();
                dataPemTop.add(isi_tppj);
                dataPem.add(isi_nnpj);
            }
            String query59 = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-04-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1";
            pemasukan_terbanyak_dua = dataBase.rawQuery(query59, new String[]{tahun});
            if (pemasukan_terbanyak_dua.moveToFirst()) {
                String isi_tppj2 = pemasukan_terbanyak_dua.getString(pemasukan_terbanyak_dua.getColumnIndex("pemasukan_dari"));
                String isi_nnpj2 = pemasukan_terbanyak_dua.getString(1);
                pemasukan_terbanyak_dua.close();
                dataPemTop2.add(isi_tppj2);
                dataPem2.add(isi_nnpj2);
            } else {
                String isi_tppj2 = "Belum ada data";
                String isi_nnpj2 = "0";
                pemasukan_terbanyak_dua.close();
                dataPemTop2.add(isi_tppj2);
                dataPem2.add(isi_nnpj2);
            }
            // The totals are queried again here and overwrite the sums used for the averages. They
            // are stored unformatted, unlike the daily averages, and the fallback here is -1
            // rather than 0.
            String query63 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-04-%' AND substr(tanggal_pemasukan,7,4) = ?";
            dt_pemasukan_total = dataBase.rawQuery(query63, new String[]{tahun});
            String query65 = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            dt_pengeluaran_total = dataBase.rawQuery(query65, new String[]{tahun});

            // The earlier income sum is replaced here by a fresh query over the same rows.
            if (dt_pemasukan_total.moveToFirst()) {
                hasil_sum_pemasukan_total = dt_pemasukan_total.getInt(0);
                dt_pemasukan_total.close();
            } else {
                hasil_sum_pemasukan_total = -1;
                dt_pemasukan_total.close();
            }
            dataPemTot.add(Integer.toString(hasil_sum_pemasukan_total));

            if (dt_pengeluaran_total.moveToFirst()) {
                hasil_sum_pengeluaran_total = dt_pengeluaran_total.getInt(0);
                dt_pengeluaran_total.close();
            } else {
                hasil_sum_pengeluaran_total = -1;
                dt_pengeluaran_total.close();
            }
            dataPengTot.add(Integer.toString(hasil_sum_pengeluaran_total));

            // The difference is income minus expense and is negative when more was spent: 500000 -
            // 750000 = -250000.
            total_selisih = hasil_sum_pemasukan_total - hasil_sum_pengeluaran_total;
            dataSelisih.add(Integer.toString(total_selisih));
        } else {
            // This branch takes the same steps as the "Semua Akun" branch, but every query is
            // limited to the selected account. The bound arguments must stay in the order akun,
            // tahun to match the placeholders.
            String query1 = " SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1";
            tgl_pengeluaran = dataBase.rawQuery(query1, new String[]{akun, tahun});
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

            if (tgl_pengeluaran.moveToFirst()) {
                String isi_tanggal = tgl_pengeluaran.getString(0);
                tgl_pengeluaran.close();
                dataTgl.add(isi_tanggal);
            } else {
                String isi_tanggal = "Belum ada data";
                tgl_pengeluaran.close();
                dataTgl.add(isi_tanggal);
            }

            String query61 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-04-%' AND substr(tanggal_pemasukan,7,4) = ?";
            total_pemasukan = dataBase.rawQuery(query61, new String[]{akun, tahun});
            String query62 = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            total_pengeluaran = dataBase.rawQuery(query62, new String[]{akun, tahun});

            if (total_pemasukan.moveToFirst()) {
                hasil_sum_pemasukan_total = total_pemasukan.getInt(0);
                total_pemasukan.close();
            } else {
                hasil_sum_pemasukan_total = 0;
                total_pemasukan.close();
            }

            if (total_pengeluaran.moveToFirst()) {
                hasil_sum_pengeluaran_total = total_pengeluaran.getInt(0);
                total_pengeluaran.close();
            } else {
                hasil_sum_pengeluaran_total = 0;
                total_pengeluaran.close();
            }

            // Daily average: days elapsed so far in the current April, otherwise 30 days
            if (bln.equals("04") && thn.equals(tahun)) {
                total_pemasukan_rataharian = hasil_sum_pemasukan_total / Integer.parseInt(hri);
                total_pengeluaran_rataharian = hasil_sum_pengeluaran_total / Integer.parseInt(hri);
                txt_waktu.setText("01 sampai " + date);
            } else {
                total_pemasukan_rataharian = hasil_sum_pemasukan_total / 30;
                total_pengeluaran_rataharian = hasil_sum_pengeluaran_total / 30;
                txt_waktu.setText("April " + tahun);
            }

            DecimalFormatSymbols separator_decimal = new DecimalFormatSymbols();
            separator_decimal.setDecimalSeparator(',');
            DecimalFormat formatter_ndesimal = new DecimalFormat("###,###,###,###", separator_decimal);
            rata2hr_pemasukan_d = formatter_ndesimal.format(total_pemasukan_rataharian);
            rata2hr_pengeluaran_d = formatter_ndesimal.format(total_pengeluaran_rataharian);
            dataPemRH.add(rata2hr_pemasukan_d);
            dataPengRH.add(rata2hr_pengeluaran_d);
            String query51 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0";
            pemakaian_terbanyak_satu = dataBase.rawQuery(query51, new String[]{akun, tahun});
            if (pemakaian_terbanyak_satu.moveToFirst()) {
                String isi_ppj = pemakaian_terbanyak_satu.getString(pemakaian_terbanyak_satu.getColumnIndex("pengeluaran_untuk"));
                String isi_npj = pemakaian_terbanyak_satu.getString(1);
                pemakaian_terbanyak_satu.close();
                dataPengTop.add(isi_ppj);
                dataPeng.add(isi_npj);
            } else {
                String isi_ppj = "Belum ada data";
                String isi_npj = "0";
                pemakaian_terbanyak_satu.close();
                dataPengTop.add(isi_ppj);
                dataPeng.add(isi_npj);
            }
            String query52 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1";
            pemakaian_terbanyak_dua = dataBase.rawQuery(query52, new String[]{akun, tahun});
            if (pemakaian_terbanyak_dua.moveToFirst()) {
                String isi_ppj2 = pemakaian_terbanyak_dua.getString(pemakaian_terbanyak_dua.getColumnIndex("pengeluaran_untuk"));
                String isi_npj2 = pemakaian_terbanyak_dua.getString(1);
                pemakaian_terbanyak_dua.close();
                dataPengTop2.add(isi_ppj2);
                dataPeng2.add(isi_npj2);
            } else {
                String isi_ppj2 = "Belum ada data";
                String isi_npj2 = "0";
                pemakaian_terbanyak_dua.close();
                dataPengTop2.add(isi_ppj2);
                dataPeng2.add(isi_npj2);
            }
            String query59 = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-04-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0";
            pemasukan_terbanyak_satu = dataBase.rawQuery(query59, new String[]{akun, tahun});
            if (pemasukan_terbanyak_satu.moveToFirst()) {
                String isi_tppj = pemasukan_terbanyak_satu.getString(pemasukan_terbanyak_satu.getColumnIndex("pemasukan_dari"));
                String isi_nnpj = pemasukan_terbanyak_satu.getString(1);
                pemasukan_terbanyak_satu.close();
                dataPemTop.add(isi_tppj);
                dataPem.add(isi_nnpj);
            } else {
                String isi_tppj = "Belum ada data";
                String isi_nnpj = "0";
                pemasukan_terbanyak_satu.close();
                dataPemTop.add(isi_tppj);
                dataPem.add(isi_nnpj);
            }
            String query60 = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-04-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1";
            pemasukan_terbanyak_dua = dataBase.rawQuery(query60, new String[]{akun, tahun});
            if (pemasukan_terbanyak_dua.moveToFirst()) {
                String isi_tppj2 = pemasukan_terbanyak_dua.getString(pemasukan_terbanyak_dua.getColumnIndex("pemasukan_dari"));
                String isi_nnpj2 = pemasukan_terbanyak_dua.getString(1);
                pemasukan_terbanyak_dua.close();
                dataPemTop2.add(isi_tppj2);
                dataPem2.add(isi_nnpj2);
            } else {
                String isi_tppj2 = "Belum ada data";
                String isi_nnpj2 = "0";
                pemasukan_terbanyak_dua.close();
                dataPemTop2.add(isi_tppj2);
                dataPem2.add(isi_nnpj2);
            }
            String query63 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-04-%' AND substr(tanggal_pemasukan,7,4) = ?";
            dt_pemasukan_total = dataBase.rawQuery(query63, new String[]{akun, tahun});
            String query64 = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            dt_pengeluaran_total = dataBase.rawQuery(query64, new String[]{akun, tahun});

            if (dt_pemasukan_total.moveToFirst()) {
                hasil_sum_pemasukan_total = dt_pemasukan_total.getInt(0);
                dt_pemasukan_total.close();
            } else {
                hasil_sum_pemasukan_total = -1;
                dt_pemasukan_total.close();
            }
            dataPemTot.add(Integer.toString(hasil_sum_pemasukan_total));

            if (dt_pengeluaran_total.moveToFirst()) {
                hasil_sum_pengeluaran_total = dt_pengeluaran_total.getInt(0);
                dt_pengeluaran_total.close();
            } else {
                hasil_sum_pengeluaran_total = -1;
                dt_pengeluaran_total.close();
            }
            dataPengTot.add(Integer.toString(hasil_sum_pengeluaran_total));

            total_selisih = hasil_sum_pemasukan_total - hasil_sum_pengeluaran_total;
            dataSelisih.add(Integer.toString(total_selisih));
        }

        // The fourteen lists are passed by position, so their order must match the DisplayKeuangan
        // constructor. A new adapter replaces the previous one on every call.
        DisplayKeuangan displayKeuangan4 = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(displayKeuangan4);
    }
}
