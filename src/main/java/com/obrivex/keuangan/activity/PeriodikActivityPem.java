/*
 * Shows the income records that fall between two dates, optionally narrowed to one account and one
 * category, as a list and a formatted total. onCreate reads the start date, end date, account and
 * category from the launching intent and writes them into TextViews. It then calls either the
 * all-accounts pair ListPemasukan/TotalPemasukan or the per-account pair
 * ListPemasukanAkun/TotalPemasukanAkun. Each of those methods reads its filters back from the
 * TextViews, turns the dd-MM-yyyy dates into yyyy-MM-dd, and queries tabel_pemasukan. List methods
 * fill parallel string lists for a DisplayPemasukan adapter, and total methods write a grouped sum
 * into the saldo view.
 */
package com.obrivex.keuangan.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayPemasukan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Activity behind the periodic income report; every filter comes from the intent extras read in
 * onCreate, and the shown queries only read, although writable handles are opened.
 */
public class PeriodikActivityPem extends AppCompatActivity {

    /**
     * Reassigned from mHelper at the start of each query method, so whichever method ran last owns
     * the current handle.
     */
    private SQLiteDatabase dataBase;
    /**
     * Created in onCreate before any query method runs, because each of them opens the database
     * through it.
     */
    private DatabaseHelper mHelper;

    //Pemasukan
    ListView userList;

    /**
     * Parallel lists in which index i of every list describes the same tabel_pemasukan row, in the
     * cursor's newest-first order; DisplayPemasukan is handed all six and relies on that
     * alignment.
     */
    private ArrayList<String> dataID = new ArrayList<>();
    private ArrayList<String> dataTanggal = new ArrayList<>();
    private ArrayList<String> dataPemasukan = new ArrayList<>();
    private ArrayList<String> dataDetail = new ArrayList<>();
    private ArrayList<String> dataNominal = new ArrayList<>();
    private ArrayList<String> dataTipe = new ArrayList<>();

    /**
     * ta, tk, txtawal and txtakhir keep the raw extras because the query methods read their
     * filters back from them; txtakun, txtkategori and txtperiodik only hold captions.
     */
    TextView saldo, txtakun, ta, txtkategori, tk, txtawal, txtakhir, txtperiodik;

    TableRow tabelCK;

    MaxAdView adView;

    @Override
    public void  onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        TemaWarna.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_periodik_pem);
        userList = findViewById(R.id.List);
        //Text
        saldo = findViewById(R.id.TextViewHasil2);
        txtakun = findViewById(R.id.txt_akun);
        ta = findViewById(R.id.TextViewAkun);
        txtkategori = findViewById(R.id.txt_kategori);
        tk = findViewById(R.id.TextViewKategori);
        txtawal = findViewById(R.id.TextViewAwal);
        txtakhir = findViewById(R.id.TextViewAkhir);
        txtperiodik = findViewById(R.id.TextViewPeriodik);

        tabelCK = findViewById(R.id.tableRowCK);
        RelativeLayout relativeHasil2 = findViewById(R.id.relativeHasil);

        // Each known theme paints the header row, the total bar and the list divider with one
        // shared color and a divider height of 2; any other theme value falls through to the same
        // color as THEME_BLUE.
        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE){
            tabelCK.setBackgroundColor(Color.parseColor("#4da7d7"));
            relativeHasil2.setBackgroundColor(Color.parseColor("#4da7d7"));
            userList.setDivider( new ColorDrawable(Color.parseColor("#4da7d7")));
            userList.setDividerHeight(2);
        }else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN){
            tabelCK.setBackgroundColor(Color.parseColor("#49a960"));
            relativeHasil2.setBackgroundColor(Color.parseColor("#49a960"));
            userList.setDivider( new ColorDrawable(Color.parseColor("#49a960")));
            userList.setDividerHeight(2);
        }else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
            tabelCK.setBackgroundColor(Color.parseColor("#a97949"));
            relativeHasil2.setBackgroundColor(Color.parseColor("#a97949"));
            userList.setDivider( new ColorDrawable(Color.parseColor("#a97949")));
            userList.setDividerHeight(2);
        }else if(TemaWarna.sTheme == TemaWarna.THEME_PINK){
            tabelCK.setBackgroundColor(Color.parseColor("#a94997"));
            relativeHasil2.setBackgroundColor(Color.parseColor("#a94997"));
            userList.setDivider( new ColorDrawable(Color.parseColor("#a94997")));
            userList.setDividerHeight(2);
        }else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK){
            tabelCK.setBackgroundColor(Color.parseColor("#8E8A8A"));
            relativeHasil2.setBackgroundColor(Color.parseColor("#8E8A8A"));
            userList.setDivider( new ColorDrawable(Color.parseColor("#8E8A8A")));
            userList.setDividerHeight(2);
        }else{
            tabelCK.setBackgroundColor(Color.parseColor("#4da7d7"));
            relativeHasil2.setBackgroundColor(Color.parseColor("#4da7d7"));
            userList.setDivider( new ColorDrawable(Color.parseColor("#4da7d7")));
            userList.setDividerHeight(2);
        }

        mHelper = new DatabaseHelper(this);

        // The dates are expected as dd-MM-yyyy text, since every query method parses them with
        // that pattern.
        String tglawalExtra = getIntent().getStringExtra("TglAwal");
        String tglakhirExtra = getIntent().getStringExtra("TglAkhir");
        String akunExtra = getIntent().getStringExtra("Akun");
        String kategoriExtra = getIntent().getStringExtra("Kategori");

        // The raw extras must be placed in ta, tk, txtawal and txtakhir before the query calls at
        // the end of onCreate, which read their inputs from these views rather than from the
        // intent.
        ta.setText(akunExtra);
        tk.setText(kategoriExtra);

        txtawal.setText(tglawalExtra);
        txtakhir.setText(tglakhirExtra);

        // The account and category extras are dereferenced here, so the launching intent has to
        // supply both. "Semua Akun" selects the all-accounts caption and, below, the query pair
        // with no account condition; any other value is treated as an account name.
        if (akunExtra.equals("Semua Akun")){
            txtakun.setText("Pemasukan Semua Akun");
        }else{
            txtakun.setText("Pemasukan Akun " + akunExtra);
        }

        // The category sentinel "All Kategori" differs from the account sentinel; it is reworded
        // only for the caption, while tk keeps the sentinel that the query methods test for.
        if (kategoriExtra.equals("All Kategori")){
            txtkategori.setText("Semua Kategori");
        }else{
            txtkategori.setText("Kategori " + kategoriExtra);
        }

        txtperiodik.setText(""+tglawalExtra + " sampai " + tglakhirExtra);


        // The list and the total for one set of filters come from separate queries with the same
        // WHERE conditions, so both calls are needed for the list and saldo to describe the same
        // rows.
        if (akunExtra.equals("Semua Akun")){
            ListPemasukan();
            TotalPemasukan();
        }else {
            ListPemasukanAkun();
            TotalPemasukanAkun();
        }

    }

    /**
     * Sums nominal_pemasukan over one account's income in the date range, further limited to one
     * category unless tk holds "All Kategori", and shows the grouped result in saldo.
     */
    private void TotalPemasukanAkun(){
        dataBase = mHelper.getWritableDatabase();

        String tanggalawal = txtawal.getText().toString();
        String tanggalakhir = txtakhir.getText().toString();
        String akun = ta.getText().toString();
        String kategori = tk.getText().toString();

        // SQLite's DATE() works with year-month-day text, so the dd-MM-yyyy screen dates are
        // parsed here and re-printed as yyyy-MM-dd below before being placed in the query.
        SimpleDateFormat dates1 = new SimpleDateFormat("dd-MM-yyyy");

        Date date1 = null;
        Date date2 = null;

        try{
            date1 = dates1.parse(tanggalawal);
            date2 = dates1.parse(tanggalakhir);
        } catch (ParseException e){
            e.printStackTrace();
        }

        SimpleDateFormat dates2 = new SimpleDateFormat("yyyy-MM-dd");

        String newDate1 = dates2.format(date1);
        String newDate2 = dates2.format(date2);

        if (kategori.equals("All Kategori")){
            // The stored tanggal_pemasukan is rebuilt as year-month-day: for text laid out
            // DD-MM-YYYY, substr(7,4) gives YYYY, substr(3,4) gives -MM- with both dashes, and
            // substr(1,2) gives DD, so the result reads YYYY-MM-DD. BETWEEN includes both end
            // dates, and the account is bound as a parameter.
            Cursor totalP = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,3,4) ||substr(tanggal_pemasukan,1,2)) BETWEEN  DATE('"+newDate1+"') AND DATE ('"+newDate2+"')",new String[]{akun});
            // An aggregate with no GROUP BY returns exactly one row, so moveToFirst finds it even
            // when nothing matches; SUM is NULL in that case.
            totalP.moveToFirst();
            long subTotal = totalP.getLong(0);

            // The pattern has no fraction digits, so only grouping shows and the comma set as
            // decimal separator never appears; the grouping mark follows the default locale, so
            // 1500000 prints as 1,500,000 where commas group or 1.500.000 where dots group.
            DecimalFormatSymbols formatRp = new DecimalFormatSymbols();
            formatRp.setDecimalSeparator(',');
            DecimalFormat kursIndonesia = new DecimalFormat("###,###,###,###",formatRp);
            String formattedAmount = kursIndonesia.format(subTotal);

            saldo.setText(formattedAmount);

            totalP.close();
        }else{
            // Same sum with the category also bound, as the value of pemasukan_dari.
            Cursor totalP = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND pemasukan_dari=? AND DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,3,4) ||substr(tanggal_pemasukan,1,2)) BETWEEN  DATE('"+newDate1+"') AND DATE ('"+newDate2+"')",new String[]{akun, kategori});
            totalP.moveToFirst();
            long subTotal = totalP.getLong(0);

            DecimalFormatSymbols formatRp = new DecimalFormatSymbols();
            formatRp.setDecimalSeparator(',');
            DecimalFormat kursIndonesia = new DecimalFormat("###,###,###,###",formatRp);
            String formattedAmount = kursIndonesia.format(subTotal);

            saldo.setText(formattedAmount);

            totalP.close();
        }
    }

    /**
     * Loads one account's income rows in the date range, newest first and optionally limited to
     * one category, into the parallel lists, then binds them to userList through a new
     * DisplayPemasukan adapter.
     */
    private void ListPemasukanAkun(){

        dataBase = mHelper.getWritableDatabase();

        String tanggalawal = txtawal.getText().toString();
        String tanggalakhir = txtakhir.getText().toString();
        String akun = ta.getText().toString();
        String kategori = tk.getText().toString();

        SimpleDateFormat dates1 = new SimpleDateFormat("dd-MM-yyyy");

        Date date1 = null;
        Date date2 = null;

        try{
            date1 = dates1.parse(tanggalawal);
            date2 = dates1.parse(tanggalakhir);
        } catch (ParseException e){
            e.printStackTrace();
        }

        SimpleDateFormat dates2 = new SimpleDateFormat("yyyy-MM-dd");

        String newDate1 = dates2.format(date1);
        String newDate2 = dates2.format(date2);

        if (kategori.equals("All Kategori")){
            // ORDER BY repeats the rebuilt year-month-day expression, so sorting is chronological
            // across months and years instead of following the day-first stored text.
            Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE akun = ? AND DATE(substr(tanggal_pemasukan,7,4)||substr(tanggal_pemasukan,3,4)||substr(tanggal_pemasukan,1,2)) BETWEEN  DATE('"+newDate1+"') AND DATE ('"+newDate2+"')  ORDER BY DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,3,4) ||substr(tanggal_pemasukan,1,2))DESC",new String[]{akun});

            // Rows from an earlier load are dropped from the ID, date, source, detail and amount
            // lists before refilling.
            dataID.clear();
            dataTanggal.clear();
            dataPemasukan.clear();
            dataDetail.clear();
            dataNominal.clear();

            if (cursor.moveToFirst()) {
                do {

                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // every value, the amount included, is read as a string.
                    dataID.add(cursor.getString(cursor.getColumnIndex("id")));
                    dataTanggal.add(cursor.getString(cursor.getColumnIndex("tanggal_pemasukan")));
                    dataTipe.add(cursor.getString(cursor.getColumnIndex("tipe")));
                    dataPemasukan.add(cursor.getString(cursor.getColumnIndex("pemasukan_dari")));
                    dataDetail.add(cursor.getString(cursor.getColumnIndex("detail")));
                    dataNominal.add(cursor.getString(cursor.getColumnIndex("nominal_pemasukan")));

                } while (cursor.moveToNext());

            }

            // A fresh adapter is set once the lists are filled; when no row matches, the lists
            // stay empty and the ListView shows nothing.
            userList.setAdapter(new DisplayPemasukan(this, dataID, dataTanggal, dataTipe, dataPemasukan, dataDetail, dataNominal));
            cursor.close();
        }else{
            // The account and the category are both bound as parameters; only the two dates are
            // written into the SQL text.
            Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE akun = ? AND pemasukan_dari=? AND DATE(substr(tanggal_pemasukan,7,4)||substr(tanggal_pemasukan,3,4)||substr(tanggal_pemasukan,1,2)) BETWEEN  DATE('"+newDate1+"') AND DATE ('"+newDate2+"')  ORDER BY DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,3,4) ||substr(tanggal_pemasukan,1,2))DESC",new String[]{akun, kategori});

            dataID.clear();
            dataTanggal.clear();
            dataPemasukan.clear();
            dataDetail.clear();
            dataNominal.clear();

            if (cursor.moveToFirst()) {
                do {

                    dataID.add(cursor.getString(cursor.getColumnIndex("id")));
                    dataTanggal.add(cursor.getString(cursor.getColumnIndex("tanggal_pemasukan")));
                    dataTipe.add(cursor.getString(cursor.getColumnIndex("tipe")));
                    dataPemasukan.add(cursor.getString(cursor.getColumnIndex("pemasukan_dari")));
                    dataDetail.add(cursor.getString(cursor.getColumnIndex("detail")));
                    dataNominal.add(cursor.getString(cursor.getColumnIndex("nominal_pemasukan")));

                } while (cursor.moveToNext());

            }

            userList.setAdapter(new DisplayPemasukan(this, dataID, dataTanggal, dataTipe, dataPemasukan, dataDetail, dataNominal));
            cursor.close();
        }
    }

    /**
     * Counterpart of TotalPemasukanAkun with no account condition: sums income from every account
     * in the range, optionally for one category, into saldo.
     */
    private void TotalPemasukan(){
        dataBase = mHelper.getWritableDatabase();

        String tanggalawal = txtawal.getText().toString();
        String tanggalakhir = txtakhir.getText().toString();
        String kategori = tk.getText().toString();

        SimpleDateFormat dates1 = new SimpleDateFormat("dd-MM-yyyy");

        Date date1 = null;
        Date date2 = null;

        try{
            date1 = dates1.parse(tanggalawal);
            date2 = dates1.parse(tanggalakhir);
        } catch (ParseException e){
            e.printStackTrace();
        }

        SimpleDateFormat dates2 = new SimpleDateFormat("yyyy-MM-dd");

        String newDate1 = dates2.format(date1);
        String newDate2 = dates2.format(date2);

        if (kategori.equals("All Kategori")){
            // This query keeps no placeholders, so null is passed as the argument array.
            Cursor totalP = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,3,4) ||substr(tanggal_pemasukan,1,2)) BETWEEN  DATE('"+newDate1+"') AND DATE ('"+newDate2+"')",null);
            totalP.moveToFirst();
            long subTotal = totalP.getLong(0);

            DecimalFormatSymbols formatRp = new DecimalFormatSymbols();
            formatRp.setDecimalSeparator(',');
            DecimalFormat kursIndonesia = new DecimalFormat("###,###,###,###",formatRp);
            String formattedAmount = kursIndonesia.format(subTotal);

            saldo.setText(formattedAmount);

            totalP.close();
        }else{
            // The category is the only bound value here, matched against pemasukan_dari.
            Cursor totalP = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE pemasukan_dari= ? AND DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,3,4) ||substr(tanggal_pemasukan,1,2)) BETWEEN  DATE('"+newDate1+"') AND DATE ('"+newDate2+"')",new String[]{kategori});
            totalP.moveToFirst();
            long subTotal = totalP.getLong(0);

            DecimalFormatSymbols formatRp = new DecimalFormatSymbols();
            formatRp.setDecimalSeparator(',');
            DecimalFormat kursIndonesia = new DecimalFormat("###,###,###,###",formatRp);
            String formattedAmount = kursIndonesia.format(subTotal);

            saldo.setText(formattedAmount);

            totalP.close();
        }
    }

    /**
     * Counterpart of ListPemasukanAkun across every account, filling the same parallel lists and
     * binding them through the same adapter type.
     */
    private void ListPemasukan(){

        dataBase = mHelper.getWritableDatabase();

        String tanggalawal = txtawal.getText().toString();
        String tanggalakhir = txtakhir.getText().toString();
        String kategori = tk.getText().toString();

        SimpleDateFormat dates1 = new SimpleDateFormat("dd-MM-yyyy");

        Date date1 = null;
        Date date2 = null;

        try{
            date1 = dates1.parse(tanggalawal);
            date2 = dates1.parse(tanggalakhir);
        } catch (ParseException e){
            e.printStackTrace();
        }

        SimpleDateFormat dates2 = new SimpleDateFormat("yyyy-MM-dd");

        String newDate1 = dates2.format(date1);
        String newDate2 = dates2.format(date2);

        if (kategori.equals("All Kategori")){
            // Dates only, so no arguments are bound; rows come back newest first by the rebuilt
            // year-month-day expression.
            Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,3,4) ||substr(tanggal_pemasukan,1,2)) BETWEEN  DATE('"+newDate1+"') AND DATE ('"+newDate2+"')  ORDER BY DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,3,4) ||substr(tanggal_pemasukan,1,2))DESC",null);
            dataID.clear();
            dataTanggal.clear();
            dataPemasukan.clear();
            dataDetail.clear();
            dataNominal.clear();

            if (cursor.moveToFirst()) {
                do {

                    dataID.add(cursor.getString(cursor.getColumnIndex("id")));
                    dataTanggal.add(cursor.getString(cursor.getColumnIndex("tanggal_pemasukan")));
                    dataTipe.add(cursor.getString(cursor.getColumnIndex("tipe")));
                    dataPemasukan.add(cursor.getString(cursor.getColumnIndex("pemasukan_dari")));
                    dataDetail.add(cursor.getString(cursor.getColumnIndex("detail")));
                    dataNominal.add(cursor.getString(cursor.getColumnIndex("nominal_pemasukan")));

                } while (cursor.moveToNext());

            }

            userList.setAdapter(new DisplayPemasukan(this, dataID, dataTanggal, dataTipe, dataPemasukan, dataDetail, dataNominal));
            cursor.close();
        }else{
            // Only the category is bound, matched against pemasukan_dari, with the same date range
            // and newest-first order as the other list queries.
            Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE pemasukan_dari= ? AND DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,3,4) ||substr(tanggal_pemasukan,1,2)) BETWEEN  DATE('"+newDate1+"') AND DATE ('"+newDate2+"')  ORDER BY DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,3,4) ||substr(tanggal_pemasukan,1,2))DESC",new String[]{kategori});

            dataID.clear();
            dataTanggal.clear();
            dataPemasukan.clear();
            dataDetail.clear();
            dataNominal.clear();

            if (cursor.moveToFirst()) {
                do {

                    dataID.add(cursor.getString(cursor.getColumnIndex("id")));
                    dataTanggal.add(cursor.getString(cursor.getColumnIndex("tanggal_pemasukan")));
                    dataTipe.add(cursor.getString(cursor.getColumnIndex("tipe")));
                    dataPemasukan.add(cursor.getString(cursor.getColumnIndex("pemasukan_dari")));
                    dataDetail.add(cursor.getString(cursor.getColumnIndex("detail")));
                    dataNominal.add(cursor.getString(cursor.getColumnIndex("nominal_pemasukan")));

                } while (cursor.moveToNext());

            }

            // Replacing the adapter makes the ListView show the reloaded lists from the first
            // position.
            userList.setAdapter(new DisplayPemasukan(this, dataID, dataTanggal, dataTipe, dataPemasukan, dataDetail, dataNominal));
            cursor.close();
        }
    }

}
