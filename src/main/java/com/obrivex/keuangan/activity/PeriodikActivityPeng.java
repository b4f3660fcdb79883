/*
 * Shows the expense records stored in tabel_pengeluaran for a date range, optionally narrowed to
 * one account and one category, as a list plus a formatted total. onCreate reads the range,
 * account and category from the launching Intent and writes them into TextViews. It then calls
 * either the all-accounts pair (ListPengeluaran, TotalPengeluaran) or the single-account pair
 * (ListPengeluaranAkun, TotalPengeluaranAkun). Each of those four methods reads its filters back
 * from the TextViews, so the text must be set before they run. The list methods fill six parallel
 * ArrayLists held as fields and hand them to a DisplayPengeluaran adapter, and the total methods
 * write the sum into the saldo TextView.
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
import com.obrivex.keuangan.adapter.DisplayPengeluaran;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Expects the Intent extras TglAwal and TglAkhir as dd-MM-yyyy strings, plus Akun and Kategori,
 * where the values "Semua Akun" and "All Kategori" mean no account filter and no category filter.
 */
public class PeriodikActivityPeng extends AppCompatActivity{
    /**
     * Opened from mHelper and reassigned at the start of each query method before its query runs.
     */
    private SQLiteDatabase dataBase;
    private DatabaseHelper mHelper;
    ListView userListP;
    TextView saldo,txtakun,ta,txtkategori,tk,txtawal,txtakhir,txtperiodik;
    TableRow tabelCK;
    MaxAdView adView;

    /**
     * Parallel lists: position i in each list describes the same expense row, in the order the
     * query returned it. The adapter reads all six by that shared position.
     */
    private ArrayList<String> dataID = new ArrayList<String>();
    private ArrayList<String> dataTanggal = new ArrayList<String>();
    private ArrayList<String> dataDetail = new ArrayList<String>();
    private ArrayList<String> dataPengeluaran = new ArrayList<String>();
    private ArrayList<String> dataNominal = new ArrayList<String>();
    private ArrayList<String> dataTipe = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme setup runs before the layout is inflated by setContentView, and
        // TemaWarna.sTheme is read again below to choose matching colours.
        TemaWarna.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_periodik_peng);

        userListP = findViewById(R.id.ListP);
        saldo     = findViewById(R.id.TextViewHasil2);

        txtakun = findViewById(R.id.txt_akun);
        ta = findViewById(R.id.TextViewAkun);
        txtkategori = findViewById(R.id.txt_kategori);
        tk = findViewById(R.id.TextViewKategori);
        txtawal = findViewById(R.id.TextViewAwal);
        txtakhir = findViewById(R.id.TextViewAkhir);
        txtperiodik = findViewById(R.id.TextViewPeriodik);
        tabelCK = findViewById(R.id.tableRowCK);

        RelativeLayout layout = findViewById(R.id.relativeHasil);
        // Picks one colour for the header row, the result layout and the list divider from the
        // current theme. Any theme value not matched here falls through to the final else, which
        // uses the same colour as the blue branch.
        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE)
        {
            tabelCK.setBackgroundColor(Color.parseColor("#4da7d7"));
            layout.setBackgroundColor(Color.parseColor("#4da7d7"));
            userListP.setDivider(new ColorDrawable(Color.parseColor("#4da7d7")));
            userListP.setDividerHeight(2);
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN)
        {
            tabelCK.setBackgroundColor(Color.parseColor("#49a960"));
            layout.setBackgroundColor(Color.parseColor("#49a960"));
            userListP.setDivider(new ColorDrawable(Color.parseColor("#49a960")));
            userListP.setDividerHeight(2);
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT)
        {
            tabelCK.setBackgroundColor(Color.parseColor("#a97949"));
            layout.setBackgroundColor(Color.parseColor("#a97949"));
            userListP.setDivider(new ColorDrawable(Color.parseColor("#a97949")));
            userListP.setDividerHeight(2);
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_PINK)
        {
            tabelCK.setBackgroundColor(Color.parseColor("#a94997"));
            layout.setBackgroundColor(Color.parseColor("#a94997"));
            userListP.setDivider(new ColorDrawable(Color.parseColor("#a94997")));
            userListP.setDividerHeight(2);
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK)
        {
            tabelCK.setBackgroundColor(Color.parseColor("#8E8A8A"));
            layout.setBackgroundColor(Color.parseColor("#8E8A8A"));
            userListP.setDivider(new ColorDrawable(Color.parseColor("#8E8A8A")));
            userListP.setDividerHeight(2);
        }
        else{
            tabelCK.setBackgroundColor(Color.parseColor("#4da7d7"));
            layout.setBackgroundColor(Color.parseColor("#4da7d7"));
            userListP.setDivider(new ColorDrawable(Color.parseColor("#4da7d7")));
            userListP.setDividerHeight(2);
        }

        // Only the helper is created here; each query method opens the database itself through
        // getWritableDatabase.
        mHelper = new DatabaseHelper(this);

        String tglAwal = getIntent().getStringExtra("TglAwal");
        String tglAkhir = getIntent().getStringExtra("TglAkhir");
        String Akun = getIntent().getStringExtra("Akun");
        String Kategori = getIntent().getStringExtra("Kategori");

        // ta and tk hold the raw account and category values, not the display labels, because the
        // query methods read them back, bind them as query parameters and compare tk with "All
        // Kategori".
        ta.setText(Akun);
        tk.setText(Kategori);
        txtawal.setText(tglAwal);
        txtakhir.setText(tglAkhir);
        // These labels only change what is shown; the same Akun value is checked again below to
        // choose which pair of queries runs.
        if(Akun.equals("Semua Akun"))
        {
            txtakun.setText("Pengeluaran Semua Akun");
        }else
        {
            txtakun.setText("Pengeluaran Akun "+Akun);
        }
        if(Kategori.equals("All Kategori")){
            txtkategori.setText("Semua Kategori");
        }else{
            txtkategori.setText("Kategori "+Kategori);
        }
        txtperiodik.setText(tglAwal+" sampai "+tglAkhir);

        // "Semua Akun" drops the akun condition entirely, and any other value is bound as the akun
        // parameter. In each branch the list and the total are separate queries over the same
        // filters.
        if(Akun.equals("Semua Akun"))
        {
            ListPengeluaran();
            TotalPengeluaran();
        }
        else
        {
            ListPengeluaranAkun();
            TotalPengeluaranAkun();
        }

    }
    /**
     * Sums nominal_pengeluaran for one account within the date range, optionally limited to one
     * category, and shows the result in saldo. BETWEEN includes both ends: with the range
     * 01-03-2024 to 31-03-2024, rows dated 01-03-2024 and 31-03-2024 are both counted.
     */
    private void TotalPengeluaranAkun() {
        dataBase = mHelper.getWritableDatabase();

        // The filters come from the TextViews filled in onCreate, not from the Intent.
        String tglAwal = txtawal.getText().toString();
        String tglAkhir = txtakhir.getText().toString();
        String akun = ta.getText().toString();
        String kategori = tk.getText().toString();

        // SimpleDateFormat is lenient by default, so an out-of-range day such as 32-01-2024 rolls
        // over to 01-02-2024 instead of raising ParseException.
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
        Date awal = null,akhir=null;
        try {
            awal = f.parse(tglAwal);
            akhir = f.parse(tglAkhir);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DATE(?) in SQLite only accepts ISO dates, so the range limits are turned into
        // yyyy-MM-dd. For example, "05-03-2024" becomes "2024-03-05".
        SimpleDateFormat newformat = new SimpleDateFormat("yyyy-MM-dd");
        String isoAwal = newformat.format(awal);
        String isoAkhir = newformat.format(akhir);

        // Stored dates are dd-MM-yyyy; the substr chain rebuilds them as yyyy-MM-dd for DATE() comparison
        if(kategori.equals("All Kategori"))
        {
            // Worked through the substr chain: substr(t,7,4) takes the year, substr(t,3,4) takes
            // the dash, month and dash together, and substr(t,1,2) takes the day. So "05-03-2024"
            // becomes "2024" + "-03-" + "05" = "2024-03-05".
            Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? " +
                    "AND DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2)) " +
                    "BETWEEN  DATE(?) " +
                    "AND DATE (?)", new String[]{akun, isoAwal, isoAkhir});

            // An aggregate without GROUP BY always returns exactly one row, so moveToFirst always
            // succeeds. When no rows match, sum() is NULL, and getLong reads that as 0.
            c.moveToFirst();

            long total = c.getLong(0);
            // The total is a whole number and the pattern has no fraction digits, so only grouping
            // separators from the default locale appear. For example, 1500000 becomes 1,500,000
            // where that separator is a comma.
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator(',');
            DecimalFormat decim = new DecimalFormat("###,###,###,###", dfs);
            String nominal = decim.format(total);

            saldo.setText(nominal);
            c.close();
        }else
            {
                // Same sum as above with an extra pengeluaran_untuk condition. The bound values
                // must follow placeholder order: akun, kategori, start date, end date.
                Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? " +
                        "AND pengeluaran_untuk=? AND " +
                        "DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2)) " +
                        "BETWEEN  DATE(?) " +
                        "AND DATE (?)", new String[]{akun, kategori, isoAwal, isoAkhir});

                c.moveToFirst();

                long total = c.getLong(0);
                DecimalFormatSymbols dfs = new DecimalFormatSymbols();
                dfs.setDecimalSeparator(',');
                DecimalFormat decim = new DecimalFormat("###,###,###,###", dfs);
                String nominal = decim.format(total);

                saldo.setText(nominal);
                c.close();
            }


    }
    /**
     * Loads the matching expense rows for one account, newest date first, into the parallel field
     * lists and attaches a new DisplayPengeluaran adapter to the ListView.
     */
    private void ListPengeluaranAkun() {
        dataBase = mHelper.getWritableDatabase();

        String tglAwal = txtawal.getText().toString();
        String tglAkhir = txtakhir.getText().toString();
        String akun = ta.getText().toString();
        String kategori = tk.getText().toString();

        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
        Date awal = null,akhir=null;
        try {
            awal = f.parse(tglAwal);
            akhir = f.parse(tglAkhir);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat newformat = new SimpleDateFormat("yyyy-MM-dd");
        String isoAwal = newformat.format(awal);
        String isoAkhir = newformat.format(akhir);

        if(kategori.equals("All Kategori"))
        {
            // ORDER BY uses the same rebuilt ISO date as the filter, so rows sort by calendar
            // date; the raw dd-MM-yyyy text would instead sort by day of month first. Rows sharing
            // a date come back in no guaranteed order.
            Cursor c = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE akun = ? "
                    +"AND DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2)) " +
                    "BETWEEN  DATE(?) " +
                    "AND DATE (?) " +
                    " ORDER BY DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2))DESC",
                    new String[]{akun, isoAwal, isoAkhir});

            dataID.clear();
            dataTanggal.clear();
            dataPengeluaran.clear();
            dataDetail.clear();
            dataNominal.clear();

            // moveToFirst returns false on an empty result, which skips the loop. Otherwise each
            // pass appends one value to every one of the six lists, keeping them aligned by
            // position.
            if (c.moveToFirst())
                do
                {
                    // Columns are looked up by name from SELECT *, so these six column names must
                    // exist in tabel_pengeluaran. Every value, including the amount, is read as a
                    // string.
                    dataID.add(c.getString(c.getColumnIndex("id")));
                    dataTanggal.add(c.getString(c.getColumnIndex("tanggal_pengeluaran")));
                    dataTipe.add(c.getString(c.getColumnIndex("tipe")));
                    dataPengeluaran.add(c.getString(c.getColumnIndex("pengeluaran_untuk")));
                    dataDetail.add(c.getString(c.getColumnIndex("detailp")));
                    dataNominal.add(c.getString(c.getColumnIndex("nominal_pengeluaran")));
                }
                while (c.moveToNext());

            // The adapter receives the field lists in this argument order: id, date, type,
            // category, detail, amount.
            DisplayPengeluaran adapter = new DisplayPengeluaran( this, dataID,dataTanggal,dataTipe,dataPengeluaran,dataDetail,dataNominal );
            userListP.setAdapter(adapter);
            // The cursor is closed only after its values have been read into the lists, so the
            // adapter works from those strings rather than from the cursor.
            c.close();
        }else
            {
                // Adds the category condition. Parameters are bound in placeholder order: akun,
                // kategori, start date, end date.
                Cursor c = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE akun = ? " +
                        "AND pengeluaran_untuk=? AND " +
                        "DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2)) " +
                        "BETWEEN  DATE(?) " +
                        "AND DATE (?) " +
                        " ORDER BY DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2))DESC",
                        new String[]{akun, kategori, isoAwal, isoAkhir});

                dataID.clear();
                dataTanggal.clear();
                dataPengeluaran.clear();
                dataDetail.clear();
                dataNominal.clear();

                if (c.moveToFirst())
                    do
                    {
                        dataID.add(c.getString(c.getColumnIndex("id")));
                        dataTanggal.add(c.getString(c.getColumnIndex("tanggal_pengeluaran")));
                        dataTipe.add(c.getString(c.getColumnIndex("tipe")));
                        dataPengeluaran.add(c.getString(c.getColumnIndex("pengeluaran_untuk")));
                        dataDetail.add(c.getString(c.getColumnIndex("detailp")));
                        dataNominal.add(c.getString(c.getColumnIndex("nominal_pengeluaran")));
                    }
                    while (c.moveToNext());

                DisplayPengeluaran adapter = new DisplayPengeluaran( this, dataID,dataTanggal,dataTipe,dataPengeluaran,dataDetail,dataNominal );
                userListP.setAdapter(adapter);
                c.close();
            }
    }
    /**
     * All-accounts version of the total: there is no akun condition, so expenses from every
     * account in the range are summed, optionally limited to the category held in tk.
     */
    private void TotalPengeluaran() {
        dataBase = mHelper.getWritableDatabase();

        String tglAwal = txtawal.getText().toString();
        String tglAkhir = txtakhir.getText().toString();
        String kategori = tk.getText().toString();

        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
        Date awal = null,akhir=null;
        try {
            awal = f.parse(tglAwal);
            akhir = f.parse(tglAkhir);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The range ends must be ISO strings, because SQLite's DATE() returns NULL for text not in
        // that form, and a BETWEEN against NULL matches no rows.
        SimpleDateFormat newformat = new SimpleDateFormat("yyyy-MM-dd");
        String isoAwal = newformat.format(awal);
        String isoAkhir = newformat.format(akhir);

        if(kategori.equals("All Kategori"))
        {
            // Apart from the table's own dates, the only bound values here are the two ISO range
            // ends.
            Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                    "DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2)) " +
                    "BETWEEN  DATE(?) " +
                    "AND DATE (?)", new String[]{isoAwal, isoAkhir});

            c.moveToFirst();

            long total = c.getLong(0);
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator(',');
            DecimalFormat decim = new DecimalFormat("###,###,###,###", dfs);
            String nominal = decim.format(total);

            saldo.setText(nominal);
            c.close();
        }
        else
            {
                // Only pengeluaran_untuk narrows this sum. It is bound first, followed by the two
                // dates.
                Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "pengeluaran_untuk=? AND " +
                        "DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2)) " +
                        "BETWEEN  DATE(?) " +
                        "AND DATE (?)", new String[]{kategori, isoAwal, isoAkhir});

                c.moveToFirst();

                long total = c.getLong(0);
                DecimalFormatSymbols dfs = new DecimalFormatSymbols();
                dfs.setDecimalSeparator(',');
                DecimalFormat decim = new DecimalFormat("###,###,###,###", dfs);
                String nominal = decim.format(total);

                saldo.setText(nominal);
                c.close();
            }

    }
    /**
     * All-accounts list: the same row loading and adapter setup as ListPengeluaranAkun, but
     * without the akun condition, so expenses from every account in the range are listed, newest
     * first.
     */
    private void ListPengeluaran() {
        dataBase = mHelper.getWritableDatabase();

        String tglAwal = txtawal.getText().toString();
        String tglAkhir = txtakhir.getText().toString();
        String kategori = tk.getText().toString();

        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
        Date awal = null,akhir=null;
        try {
            awal = f.parse(tglAwal);
            akhir = f.parse(tglAkhir);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat newformat = new SimpleDateFormat("yyyy-MM-dd");
        String isoAwal = newformat.format(awal);
        String isoAkhir = newformat.format(akhir);

        if(kategori.equals("All Kategori"))
        {
            // Dates equal to either end of the range are included, and the list is sorted on the
            // rebuilt ISO date, not on the stored text.
            Cursor c = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                    "DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2)) " +
                    "BETWEEN  DATE(?) " +
                    "AND DATE (?) " +
                    " ORDER BY DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2))DESC",
                    new String[]{isoAwal, isoAkhir});

            dataID.clear();
            dataTanggal.clear();
            dataPengeluaran.clear();
            dataDetail.clear();
            dataNominal.clear();

            // An empty result leaves the loop unrun, and the adapter below is still attached so
            // the ListView shows no rows.
            if (c.moveToFirst())
                do
                {
                    dataID.add(c.getString(c.getColumnIndex("id")));
                    dataTanggal.add(c.getString(c.getColumnIndex("tanggal_pengeluaran")));
                    dataTipe.add(c.getString(c.getColumnIndex("tipe")));
                    dataPengeluaran.add(c.getString(c.getColumnIndex("pengeluaran_untuk")));
                    dataDetail.add(c.getString(c.getColumnIndex("detailp")));
                    dataNominal.add(c.getString(c.getColumnIndex("nominal_pengeluaran")));
                }
                while (c.moveToNext());

            DisplayPengeluaran adapter = new DisplayPengeluaran( this, dataID,dataTanggal,dataTipe,dataPengeluaran,dataDetail,dataNominal );
            userListP.setAdapter(adapter);
            c.close();
        }
        else
            {
                // Category-only filter: kategori is bound first, then the two dates, and rows sort
                // by rebuilt date descending like the other list queries.
                Cursor c = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                        "pengeluaran_untuk=? AND " +
                        "DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2)) " +
                        "BETWEEN  DATE(?) " +
                        "AND DATE (?) " +
                        " ORDER BY DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,3,4) ||substr(tanggal_pengeluaran,1,2))DESC",
                        new String[]{kategori, isoAwal, isoAkhir});

                dataID.clear();
                dataTanggal.clear();
                dataPengeluaran.clear();
                dataDetail.clear();
                dataNominal.clear();

                if (c.moveToFirst())
                    do
                    {
                        dataID.add(c.getString(c.getColumnIndex("id")));
                        dataTanggal.add(c.getString(c.getColumnIndex("tanggal_pengeluaran")));
                        dataTipe.add(c.getString(c.getColumnIndex("tipe")));
                        dataPengeluaran.add(c.getString(c.getColumnIndex("pengeluaran_untuk")));
                        dataDetail.add(c.getString(c.getColumnIndex("detailp")));
                        dataNominal.add(c.getString(c.getColumnIndex("nominal_pengeluaran")));
                    }
                    while (c.moveToNext());

                // Each load builds a new adapter over the field lists and swaps it into the
                // ListView, rather than updating an adapter already attached.
                DisplayPengeluaran adapter = new DisplayPengeluaran( this, dataID,dataTanggal,dataTipe,dataPengeluaran,dataDetail,dataNominal );
                userListP.setAdapter(adapter);
                c.close();
            }

    }
}
