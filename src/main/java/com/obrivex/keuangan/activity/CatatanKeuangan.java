/*
 * Builds a one-row money report from two SQLite tables, tabel_pemasukan for income and
 * tabel_pengeluaran for expenses, for a chosen account, month and year. Three spinners pick the
 * account, month and year, and each one ends its selection handler in RefreshData. RefreshData
 * reads the month label that the month handler copied into textViewBulan and calls displayAll or
 * one of twelve per-month builders. Each builder empties the fourteen shared lists, queries the
 * stored dd-MM-yyyy date text through substr and LIKE, adds one value to every list, sets the
 * period label and attaches a new DisplayKeuangan to userList.
 */
package com.obrivex.keuangan.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxAdView;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayKeuangan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Report fragment. Every builder writes into the same fourteen list fields and the same text
 * views, so the screen always shows the result of whichever builder ran last; no builder keeps
 * values from an earlier run.
 */
public class CatatanKeuangan extends Fragment {


    /**
     * Latest expense date of the selected period, exactly as stored, or "Belum ada data" when no
     * expense record matches. Like every list below, each builder clears it and then leaves
     * exactly one entry in it, so all fourteen lists stay the same length.
     */
    private ArrayList<String> dataTgl=new ArrayList<String>();
    /**
     * Average daily income for the period, already passed through DecimalFormat with digit
     * grouping, so it holds display text rather than a number that can be parsed back.
     */
    private ArrayList<String> dataPemRH=new ArrayList<String>();
    /**
     * Average daily expense, built and formatted the same way as dataPemRH from the expense sum of
     * the same period.
     */
    private ArrayList<String> dataPengRH=new ArrayList<String>();
    /**
     * Value of pengeluaran_untuk for the expense group with the largest summed nominal_pengeluaran
     * in the period, or "Belum ada data" when the period has no expense.
     */
    private ArrayList<String> dataPengTop=new ArrayList<String>();
    /**
     * Summed amount of that top expense group, stored as the plain text the cursor returns with no
     * grouping, for example "600000", or "0" when no group exists.
     */
    private ArrayList<String> dataPeng=new ArrayList<String>();
    /**
     * Name of the expense group ranked second by summed amount, taken with OFFSET 1; it gets the
     * "Belum ada data" placeholder when the period has fewer than two groups.
     */
    private ArrayList<String> dataPengTop2=new ArrayList<String>();
    /**
     * Summed amount of the second expense group as unformatted text, or "0" when there is no
     * second group.
     */
    private ArrayList<String> dataPeng2=new ArrayList<String>();
    /**
     * Value of pemasukan_dari for the income source with the largest summed nominal_pemasukan in
     * the period, or "Belum ada data".
     */
    private ArrayList<String> dataPemTop=new ArrayList<String>();
    /**
     * Summed amount of the top income source as unformatted cursor text, or "0".
     */
    private ArrayList<String> dataPem=new ArrayList<String>();
    /**
     * Income source ranked second by summed amount, or the placeholder when the period has fewer
     * than two sources.
     */
    private ArrayList<String> dataPemTop2=new ArrayList<String>();
    /**
     * Summed amount of the second income source as unformatted text, or "0".
     */
    private ArrayList<String> dataPem2=new ArrayList<String>();
    /**
     * Total income of the period as Integer.toString output with no grouping; the builders write
     * -1 when the total cursor returns no row.
     */
    private ArrayList<String> dataPemTot=new ArrayList<String>();
    /**
     * Total expense of the period, written in the same plain form and with the same -1 rule as
     * dataPemTot.
     */
    private ArrayList<String> dataPengTot=new ArrayList<String>();
    /**
     * Income total minus expense total as a plain integer string, so 5000000 and 3200000 give
     * "1800000" and a shortfall gives a negative number.
     */
    private ArrayList<String> dataSelisih=new ArrayList<String>();

    /**
     * Created in onCreateView from the hosting activity. It supplies the account names, the stored
     * account returned by getAkTemp and the database handle. onCreateOptionsMenu reads it as well,
     * so it must already exist when the menu is built.
     */
    private DatabaseHelper db;
    /**
     * Reassigned from db.getWritableDatabase() in onCreateView and again at the start of each
     * builder; every rawQuery in this class runs on this handle.
     */
    private SQLiteDatabase dataBase;
    private MaxAdView adView;
    /**
     * spinner is bound to R.id.spinner and lists the months, spa is bound to R.id.spinnerAkun and
     * lists the accounts plus "Semua Akun", and spt is bound to R.id.spinnerTahun and lists the
     * years. The builders read spa and spt directly, but they learn the month only through
     * textViewBulan.
     */
    Spinner spinner, spa, spt;
    /**
     * List view that receives a new DisplayKeuangan adapter at the end of every builder, wrapping
     * the refilled lists.
     */
    ListView userList;
    /**
     * textViewBulan holds the month label that RefreshData uses to choose a builder, txt_ringkasan
     * shows which account the report covers, and txt_waktu shows the date range behind the daily
     * averages.
     */
    TextView kurangsaldo, isisaldo,textViewBulan, txt_ringkasan, txt_waktu;

    /**
     * Re-created in every builder with the "dd-MM-yyyy" pattern and Locale.US before today's date
     * is formatted, so the substring positions used on the result hold on every call.
     */
    SimpleDateFormat dateFormatter;

    /**
     * Asks for options-menu callbacks when the fragment is constructed, so that
     * onCreateOptionsMenu runs and can place the account spinner in the action bar; onCreate makes
     * the same request again.
     */
    public CatatanKeuangan() {
        setHasOptionsMenu(true);
    }



    /**
     * Calls the superclass first, as Fragment.onCreate requires, and then requests the options
     * menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Inflates the layout, builds the three spinners and attaches their listeners, then returns
     * the root view. The order of steps matters: every listener ends in RefreshData, which reads
     * spa, spt, textViewBulan, txt_waktu, userList and db, so all of them are bound and db is
     * created before any adapter or listener is installed. The month spinner starts on the current
     * month and the year spinner on the newest year that has an expense record.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View x=inflater.inflate(R.layout.fragment_listkeuangan, container, false);
        // These lookups come first because every builder reads the bound views, and any listener
        // that fired before them would work on null fields.
        userList = x.findViewById(R.id.List);
        spinner = x.findViewById(R.id.spinner);
        spa = x.findViewById(R.id.spinnerAkun);
        spt = x.findViewById(R.id.spinnerTahun);
        isisaldo = x.findViewById(R.id.TextViewIsiSaldo);
        textViewBulan = x.findViewById(R.id.textViewBulan);
        kurangsaldo =  x.findViewById(R.id.TextViewKurangSaldo);
        txt_ringkasan = x.findViewById(R.id.textViewRingkasan);
        txt_waktu= x.findViewById(R.id.textViewWaktu);


        // DatabaseHelper needs a Context, so it is created here from getActivity(). The list that
        // getAllAkun returns is then extended in place.
        db = new DatabaseHelper(getActivity());
        List<String> label = db.getAllAkun();
        // The pseudo-account "Semua Akun" is placed after all real accounts. Every listener and
        // builder compares the selected text with this exact string to choose between the
        // unfiltered queries and the ones with an extra akun = ? condition.
        label.add("Semua Akun");
        // simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item, set on
        // the next line, draws the rows of the open list.
        ArrayAdapter<String> dataAdapterAkun = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, label);
        dataAdapterAkun.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spa.setAdapter(dataAdapterAkun);

        // On an account change the header text is updated and the report is rebuilt. Both branches
        // call RefreshData and differ only in the header, so choosing the account "Kas" shows
        // "Akun Kas", while the pseudo-account shows "Semua Akun".
        spa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,long id) {
                // The selected item is read from the spinner rather than taken from pos, so the
                // value is the same text that the builders later read from spa.
                String item = spa.getSelectedItem().toString();
                if(item.equals("Semua Akun")){
                    txt_ringkasan.setText("Semua Akun");
                    RefreshData();
                }
                else
                {
                    txt_ringkasan.setText("Akun "+ item);
                    RefreshData();
                }

            }

            // Nothing is cleared when the selection disappears; the last report and header stay on
            // screen.
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Index 0 holds the all-months entry and indexes 1 to 12 hold January to December, so a
        // list index equals the calendar month number.
        List<String> list = new ArrayList<String>();
        // The labels come from the same string resources that RefreshData compares against, so the
        // text later copied into textViewBulan matches one of its cases exactly.
        list.add(getString(R.string.semua_bulan));
        list.add(getString(R.string.jan));
        list.add(getString(R.string.feb));
        list.add(getString(R.string.mar));
        list.add(getString(R.string.apr));
        list.add(getString(R.string.mei));
        list.add(getString(R.string.juni));
        list.add(getString(R.string.juli));
        list.add(getString(R.string.agust));
        list.add(getString(R.string.sept));
        list.add(getString(R.string.okt));
        list.add(getString(R.string.nov));
        list.add(getString(R.string.des));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        final Calendar c1 = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 on the next line skips the all-months entry:
        // in March the value is 2 and the spinner is set to index 3, the March label.
        int month = c1.get(Calendar.MONTH);
        spinner.setSelection(month+1);
        // Only this listener writes textViewBulan. It copies the chosen month label there before
        // calling RefreshData, and the account and year listeners rely on the label it left
        // behind.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                       long id) {

                // item is the month label and aksp is the account name. Both are read because the
                // header names the account even when only the month changed.
                String item = spinner.getSelectedItem().toString();
                String aksp =spa.getSelectedItem().toString();
                if(aksp.equals("Semua Akun")) {
                    txt_ringkasan.setText("Semua Akun");
                    // Written before RefreshData is called, because RefreshData chooses displayAll
                    // or a displayDataN method by comparing exactly this text.
                    textViewBulan.setText(item);
                    RefreshData();

                }
                else
                {
                    txt_ringkasan.setText("Akun "+aksp);
                    textViewBulan.setText(item);
                    RefreshData();

                }

            }

            // An empty selection leaves the earlier report, header and month label as they were.
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The current year is needed only as the fallback entry for the year spinner.
        int year = c1.get(Calendar.YEAR);
        // The handle is opened here for the year query; each builder opens it again on every
        // refresh.
        dataBase = db.getWritableDatabase();
        // substr(tanggal_pengeluaran,7,4) takes characters 7 to 10 of a dd-MM-yyyy date, so
        // "05-03-2023" gives "2023". GROUP BY keeps each year once and DESC puts the newest first.
        // Only the expense table is read, so a year that has only income records is not offered.
        Cursor c2 = dataBase.rawQuery("SELECT substr(tanggal_pengeluaran, 7,4) FROM tabel_pengeluaran GROUP BY substr(tanggal_pengeluaran, 7,4) ORDER BY substr(tanggal_pengeluaran, 7,4) DESC", null);
        // Text form of the current year, used when the expense table has no rows yet.
        String tt = Integer.toString(year);
        List<String> list2 = new ArrayList<String>();
        // With no expense rows the list gets only the current year. The list is therefore never
        // empty, and spt always has an item for the builders to read.
        if(c2.getCount()<1)
        {
            list2.add(tt);
        }
        else
        {
            // Each row carries one distinct year string, appended in the descending order of the
            // query.
            if (c2.moveToFirst()) {
                do {
                    list2.add(c2.getString(0));
                } while (c2.moveToNext());
            }
        }
        // The strings have already been copied into list2, so the cursor can be closed before the
        // adapter is built.
        c2.close();


        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Once the adapter is set, the spinner selects its first entry, which is the newest year
        // from the query or the current-year fallback.
        spt.setAdapter(dataAdapter2);

        // A year change only needs the report rebuilt. The header is filled from the account
        // spinner again, because it names the account and not the year; the builder reads the new
        // year from spt itself.
        spt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                       long id) {
                // item here is the account name, not the year; the chosen year reaches the
                // builders through spt.
                String item = spa.getSelectedItem().toString();
                if(item.equals("Semua Akun")){
                    txt_ringkasan.setText("Semua Akun");
                    RefreshData();
                }
                else
                {
                    txt_ringkasan.setText("Akun "+ item);
                    RefreshData();
                }

            }

            // Nothing to do when the year selection is cleared; the current report stays.
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // The inflated root becomes the fragment's view, while the listeners keep working on the
        // fields bound from it above.
        return x;
    }




    /**
     * Replaces the menu with menu_spinner and fills its action-view spinner with the same account
     * list that spa uses. Choosing an entry there only copies its position into spa, so spa's own
     * listener updates the header and calls RefreshData; the menu spinner never refreshes the
     * report by itself. db must exist by now, because it is read for the accounts and the stored
     * account.
     */
    @Override
    public  void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only the items from menu_spinner in the menu, so a repeated call
        // does not add a second spinner item.
        menu.clear();
        inflater.inflate(R.menu.menu_spinner, menu);
        super.onCreateOptionsMenu(menu,inflater);
        // The item with id R.id.spinner in menu_spinner must carry a Spinner action view for this
        // cast to succeed. This lookup is done on the menu and is separate from the layout view
        // with the same id bound in onCreateView.
        final Spinner spinner1 =(Spinner) MenuItemCompat.getActionView(menu.findItem(R.id.spinner));
        // Built the same way as spa's list, real accounts first and "Semua Akun" last, so position
        // i names the same account in both spinners as long as getAllAkun returns the same names
        // in the same order.
        List<String> label = db.getAllAkun();
        label.add("Semua Akun");
        ArrayAdapter<String> dataAdapterAkun= new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, label);
        // Only the open dropdown rows use custom_spinner; the closed spinner keeps the platform's
        // simple_spinner_item.
        dataAdapterAkun.setDropDownViewResource(R.layout.custom_spinner);
        spinner1.setAdapter(dataAdapterAkun);

        // The position is passed on unchanged, which is why the two account lists have to be built
        // identically.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Changing spa's selection lets spa's listener set txt_ringkasan and rebuild the
                // report for the chosen account.
                spa.setSelection(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // getAkTemp is called once to test for null and once more for the value; only a non-null,
        // non-empty name is used.
        if (db.getAkTemp() !=null){
            String strIndex = db.getAkTemp();
            if(!strIndex.equals("")) {
                // getPosition looks the stored name up in the adapter's list; selecting that index
                // in the menu spinner lets the listener above carry the same account over to spa.
                int spinnerPosition = dataAdapterAkun.getPosition(strIndex);
                spinner1.setSelection(spinnerPosition);
            }

        }

    }


    /**
     * Builds the whole-year report for the selected account and year: latest expense date, daily
     * averages over 365 days, the two largest expense groups and income sources, the totals and
     * their difference. It clears the shared lists, adds one entry to each and installs a new
     * adapter. Unlike the month builders it orders dates by a rebuilt yyyyMMdd key, because its
     * rows span several months.
     */
    public void displayAll(){
        // spa always holds at least "Semua Akun" and spt always holds at least one year, so both
        // selected items exist when this runs.
        final String Akun =spa.getSelectedItem().toString();
        final String YearSelected =spt.getSelectedItem().toString();

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        dateFormatter.format(new Date());

            // All queries below run on this freshly taken handle.
            dataBase = db.getWritableDatabase();

            // "Semua Akun" drops the account filter; the else branch performs the same steps with
            // akun = ? added to every query.
            if (Akun.equals("Semua Akun")) {
            // One argument array shared by every query of this branch, each of which has exactly
            // one placeholder, the year.
            String[] argsTahun = new String[]{YearSelected};
            // The substr pieces rebuild a dd-MM-yyyy date as yyyyMMdd, so "09-11-2023" sorts as
            // "20231109". Ordering by that key DESC makes LIMIT 1 return the latest expense date
            // of the year; plain text order on dd-MM-yyyy would compare the day before the month.
            Cursor cek2 = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,7,4) = ? ORDER BY substr(tanggal_pengeluaran,7,4)||substr(tanggal_pengeluaran,4,2)||substr(tanggal_pengeluaran,1,2) DESC LIMIT 1", argsTahun);

                // The lists are emptied after the first query has been issued but before anything
                // is appended, so each list ends this branch with exactly one entry.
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

            // Shown in place of a date when the year has no expense record.
            String trx = "Belum ada data";
            if (cek2.moveToFirst())
                trx = cek2.getString(0);
            cek2.close();

                // The stored text is added unchanged, still in dd-MM-yyyy form.
                dataTgl.add(trx);

            // The year's income and expense sums feed the daily averages. An aggregate without
            // GROUP BY returns one row even when no record matches; the value in it is then SQL
            // NULL.
            Cursor cek3 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE substr(tanggal_pemasukan,7,4) = ?", argsTahun);
            Cursor cek4 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,7,4) = ?", argsTahun);
            // Both start at zero, so the averages come out as zero if a cursor has no row.
            int trxpem =0;
            int trxpeng=0;
            if (cek3.moveToFirst())
                trxpem = cek3.getInt(0);
            cek3.close();

            if (cek4.moveToFirst())
                trxpeng = cek4.getInt(0);
            cek4.close();


            // The averages always divide by 365, whatever the year and however much of it has
            // passed. Integer division drops the remainder: 7,300,000 gives 20,000 and 1,000 gives
            // 2.
            int trxpemm=0;
            int trxpengg=0;
            trxpemm = (trxpem)/365;
            trxpengg = (trxpeng)/365;

                // Label for the whole-year period, for example "Semua Bulan 2023"; the account is
                // shown separately in txt_ringkasan.
                txt_waktu.setText("Semua Bulan "+YearSelected);
            // Only the decimal separator is changed and the grouping separator stays that of the
            // default locale. Because the pattern has no fraction part, the output contains
            // grouping signs only.
            DecimalFormatSymbols dfs1 = new DecimalFormatSymbols();
            dfs1.setDecimalSeparator(',');
            // Define number format
            DecimalFormat dfp=new DecimalFormat("###,###,###,###", dfs1);

            // The pattern groups digits in threes with no decimals, so 1234567 prints as 1, 234
            // and 567 joined by the locale's grouping sign.
            String formatpem=dfp.format(trxpemm);
            String formatpeng=dfp.format(trxpengg);
                dataPemRH.add(formatpem);
                dataPengRH.add(formatpeng);
            //top1
            Cursor cek5 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", argsTahun);
            //top2
            Cursor cek6 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", argsTahun);
            // The two cursors above share one ordering of expense groups by summed amount, and
            // OFFSET 0 and OFFSET 1 pick the first and second. For Makan 600000, Transport 250000
            // and Listrik 150000 they give Makan, then Transport. Groups with equal sums have no
            // set order between them.
            String cg=null;
            String ceng=null;
            String cg2=null;
            String ceng2=null;

            // The group name is read by column name and the sum by index 1 as text, so dataPeng
            // receives the amount unformatted.
            if (cek5.moveToFirst()){
                cg = cek5.getString(cek5.getColumnIndex("pengeluaran_untuk"));
                ceng = cek5.getString(1);
                    dataPengTop.add(cg);
                    dataPeng.add(ceng);


            }
            else
            {
                // With no expense in the year, the placeholder name and "0" keep dataPengTop and
                // dataPeng at one entry each, in step with the other lists.
                cg ="Belum ada data";
                    dataPengTop.add(cg);
                    ceng ="0";
                    dataPeng.add(ceng);


            }
            cek5.close();
            // OFFSET 1 returns no row when the year has fewer than two expense groups, and the
            // placeholder pair is used instead.
            if (cek6.moveToFirst()){
                cg2 = cek6.getString(cek6.getColumnIndex("pengeluaran_untuk"));
                ceng2 = cek6.getString(1);
                    dataPengTop2.add(cg2);
                    dataPeng2.add(ceng2);


            }
            else
            {
                cg2 ="Belum ada data";
                    dataPengTop2.add(cg2);
                    ceng2 ="0";
                    dataPeng2.add(ceng2);


            }
            cek6.close();

            //top pemasukan
            //top1
            Cursor cek5p = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", argsTahun);
            //top2
            Cursor cek6p = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", argsTahun);
            // The income ranking repeats the expense ranking step for step, grouped by
            // pemasukan_dari and ordered by summed nominal_pemasukan.
            String cgp=null;
            String cengp=null;
            String cg2p=null;
            String ceng2p=null;

            // Top income source and its summed amount, both read as text; the amount stays
            // unformatted.
            if (cek5p.moveToFirst()){
                cgp = cek5p.getString(cek5p.getColumnIndex("pemasukan_dari"));
                cengp = cek5p.getString(1);
                    dataPemTop.add(cgp);
                    dataPem.add(cengp);

            }
            else
            {
                cgp ="Belum ada data";
                    dataPemTop.add(cgp);
                    cengp ="0";
                    dataPem.add(cengp);

            }
            cek5p.close();
            // Second income source, or the placeholder pair when the year has only one source.
            if (cek6p.moveToFirst()){
                cg2p = cek6p.getString(cek6p.getColumnIndex("pemasukan_dari"));
                ceng2p = cek6p.getString(1);
                    dataPemTop2.add(cg2p);
                    dataPem2.add(ceng2p);


            }
            else
            {
                cg2p ="Belum ada data";
                    dataPemTop2.add(cg2p);
                    ceng2p ="0";
                    dataPem2.add(ceng2p);

            }
            cek6p.close();

            // These repeat the sums of cek3 and cek4; this time the raw values are kept for the
            // totals and for the difference.
            Cursor Cursor_satu = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE substr(tanggal_pemasukan,7,4) = ?", argsTahun);
            Cursor Cursor_dua = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,7,4) = ?", argsTahun);
            // -1 stays only if a total cursor returns no row, and the difference below is then
            // computed from that -1.
            int pem =-1;
            int peng =-1;
            if (Cursor_satu.moveToFirst())
                pem = Cursor_satu.getInt(0);
            Cursor_satu.close();
                // Integer.toString writes plain digits with no grouping, for example "5000000".
                dataPemTot.add(Integer.toString(pem));


            if (Cursor_dua.moveToFirst())
                peng = Cursor_dua.getInt(0);
            Cursor_dua.close();
                dataPengTot.add(Integer.toString(peng));


            // Income minus expense, so a surplus is positive and a shortfall negative: 4000000 and
            // 4500000 give -500000.
            int selisih = pem-peng;
                dataSelisih.add(Integer.toString(selisih));

        }

        else{
                // Every query of this branch has two placeholders, bound in order: the account
                // first, the year second.
                String[] argsAkunTahun = new String[]{Akun, YearSelected};
                // Same yyyyMMdd ordering as in the all-accounts branch, restricted to rows of the
                // selected account.
                Cursor cek2 = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY substr(tanggal_pengeluaran,7,4)||substr(tanggal_pengeluaran,4,2)||substr(tanggal_pengeluaran,1,2) DESC LIMIT 1", argsAkunTahun);

                // Cleared here as in the other branch, so each list again ends with exactly one
                // entry.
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

                String trx = "Belum ada data";
                if (cek2.moveToFirst())
                    trx = cek2.getString(0);
                cek2.close();

                dataTgl.add(trx);


            // The selected account's income and expense sums for the year, the basis of its daily
            // averages.
            Cursor cek3 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND substr(tanggal_pemasukan,7,4) = ?", argsAkunTahun);
            Cursor cek4 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND substr(tanggal_pengeluaran,7,4) = ?", argsAkunTahun);
            int trxpem =0;
            int trxpeng=0;
            if (cek3.moveToFirst())
                trxpem = cek3.getInt(0);
            cek3.close();

            if (cek4.moveToFirst())
                trxpeng = cek4.getInt(0);
            cek4.close();


            int trxpemm=0;
            int trxpengg=0;
            // The account's averages also divide by 365: 3,650,000 gives 10,000 and 500 gives 1.
            trxpemm = (trxpem)/365;
            trxpengg = (trxpeng)/365;

                // The label names only the year; the account appears in txt_ringkasan, which the
                // listeners set.
                txt_waktu.setText("Semua Bulan "+YearSelected);
            DecimalFormatSymbols dfs1 = new DecimalFormatSymbols();
            dfs1.setDecimalSeparator(',');
            // Define number format
            DecimalFormat dfp=new DecimalFormat("###,###,###,###", dfs1);

            String formatpem=dfp.format(trxpemm);
            String formatpeng=dfp.format(trxpengg);
                dataPemRH.add(formatpem);
                dataPengRH.add(formatpeng);
            //top1
            Cursor cek5 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", argsAkunTahun);
            //top2
            Cursor cek6 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", argsAkunTahun);
            // The account's two largest expense groups, ranked by summed amount exactly as in the
            // other branch.
            String cg=null;
            String ceng=null;
            String cg2=null;
            String ceng2=null;

            if (cek5.moveToFirst()){
                cg = cek5.getString(cek5.getColumnIndex("pengeluaran_untuk"));
                ceng = cek5.getString(1);
                    dataPengTop.add(cg);
                    dataPeng.add(ceng);


            }
            else
            {
                cg ="Belum ada data";
                    dataPengTop.add(cg);
                    ceng ="0";
                    dataPeng.add(ceng);


            }
            cek5.close();
            if (cek6.moveToFirst()){
                cg2 = cek6.getString(cek6.getColumnIndex("pengeluaran_untuk"));
                ceng2 = cek6.getString(1);
                    dataPengTop2.add(cg2);
                    dataPeng2.add(ceng2);


            }
            else
            {
                cg2 ="Belum ada data";
                    dataPengTop2.add(cg2);
                    ceng2 ="0";
                    dataPeng2.add(ceng2);


            }
            cek6.close();

            //top pemasukan
            //top1
            Cursor cek5p = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", argsAkunTahun);
            //top2
            Cursor cek6p = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", argsAkunTahun);
            String cgp=null;
            String cengp=null;
            String cg2p=null;
            String ceng2p=null;

            // The account's top income source of the year, or the placeholder when it has none.
            if (cek5p.moveToFirst()){
                cgp = cek5p.getString(cek5p.getColumnIndex("pemasukan_dari"));
                cengp = cek5p.getString(1);
                    dataPemTop.add(cgp);
                    dataPem.add(cengp);

            }
            else
            {
                cgp ="Belum ada data";
                    dataPemTop.add(cgp);
                    cengp ="0";
                    dataPem.add(cengp);

            }
            cek5p.close();
            if (cek6p.moveToFirst()){
                cg2p = cek6p.getString(cek6p.getColumnIndex("pemasukan_dari"));
                ceng2p = cek6p.getString(1);
                    dataPemTop2.add(cg2p);
                    dataPem2.add(ceng2p);


            }
            else
            {
                cg2p ="Belum ada data";
                    dataPemTop2.add(cg2p);
                    ceng2p ="0";
                    dataPem2.add(ceng2p);

            }
            cek6p.close();

            // The account's totals are queried again, this time to fill the totals and the
            // difference.
            Cursor Cursor_satu = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND substr(tanggal_pemasukan,7,4) = ?", argsAkunTahun);
            Cursor Cursor_dua = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND substr(tanggal_pengeluaran,7,4) = ?", argsAkunTahun);
            int pem =-1;
            int peng =-1;
            if (Cursor_satu.moveToFirst())
                pem = Cursor_satu.getInt(0);
            Cursor_satu.close();
                dataPemTot.add(Integer.toString(pem));


            if (Cursor_dua.moveToFirst())
                peng = Cursor_dua.getInt(0);
            Cursor_dua.close();
                dataPengTot.add(Integer.toString(peng));


            // The account's surplus or shortfall for the year, as a plain integer string.
            int selisih = pem-peng;
                dataSelisih.add(Integer.toString(selisih));
        }
        // A new adapter wraps the same list objects on every refresh; only the contents of the
        // lists change between calls.
        DisplayKeuangan adapter = new DisplayKeuangan(getActivity(),dataTgl,dataPemRH,dataPengRH,dataPengTop,dataPeng,dataPengTop2,dataPeng2,dataPemTop,dataPem,dataPemTop2,dataPem2,dataPemTot,dataPengTot,dataSelisih);
        // setAdapter replaces the adapter from the previous refresh, so userList now shows the
        // freshly filled lists.
        userList.setAdapter(adapter);
    }


    // Loads January's income and expense summary for the selected account and year.
    public void displayData1(){

        // Account and year come from the spinners, while the month is January in every query of
        // this method.
        final String akunHead = spa.getSelectedItem().toString();
        final String tahunHead = spt.getSelectedItem().toString();

        // Mendapatkan tanggal sekarang
        final String format = "dd-MM-yyyy";
        // Today's date is formatted in the same dd-MM-yyyy shape that the stored dates use, so the
        // same substring positions apply to both.
        dateFormatter = new SimpleDateFormat(format, Locale.US);
        final String dateNow = dateFormatter.format(new Date());
        // For "14-01-2024" tahunNow is "2024", bulanNow is "01" and hariNow is "14".
        final String tahunNow = dateNow.substring(6,10);
        final String bulanNow = dateNow.substring(3,5);
        final String hariNow = dateNow.substring(0,2);

        // All January queries below run on this handle.
        dataBase = db.getWritableDatabase();

        if(bulanNow.equals("01")){

            // "Semua Akun" runs the January queries with the year as the only argument; the else
            // branch adds akun = ? as the first placeholder.
            if(akunHead.equals("Semua Akun")){

                // LIKE '%-01-%' needs a hyphen on both sides, so in dd-MM-yyyy text it matches
                // only the month field: "05-01-2024" matches, "01-05-2024" does not. With month
                // and year set and two-digit days, text order DESC is day order, so LIMIT 1
                // returns the latest day.
                Cursor cursor3 = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahunHead});

                // All lists are emptied before any value is added, so each holds exactly one
                // January value at the end.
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

                // Placeholder shown when January of that year has no expense.
                String lastDate = "Belum ada data";

                if (cursor3.moveToFirst()){
                    lastDate = cursor3.getString(0);
                }

                cursor3.close();

                dataTgl.add(lastDate);

                // January income sum for the selected year, divided into a daily average below.
                Cursor cursor1 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahunHead});

                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahunHead});

                // Zero defaults make the averages zero if a sum cursor has no row.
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

                // The average runs over the days elapsed when the report is for the current
                // January, and over all 31 days otherwise. On 14 January 2024 an income of 700,000
                // gives 50,000; for January 2023 an income of 620,000 gives 20,000.
                if(bulanNow.equals("01") && tahunNow.equals(tahunHead)){
                    // parseInt accepts the leading zero, so "07" becomes 7. A day of the month is
                    // at least 1, so this division never divides by zero.
                    totalKeuanganPemasukan = totalKeuanganPemasukan / Integer.parseInt(hariNow);
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / Integer.parseInt(hariNow);
                    // The label reads, for example, "01 sampai 14-01-2024", covering the first of
                    // the month up to today.
                    txt_waktu.setText("01 sampai "+dateNow);
                }else{
                    // Integer division drops the remainder: 100,000 over 31 days gives 3,225.
                    totalKeuanganPemasukan = totalKeuanganPemasukan / 31;
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / 31;
                    txt_waktu.setText("Januari "+tahunHead);
                }

                // The decimal sign becomes a comma; since the pattern has no fraction, only the
                // default locale's grouping signs appear.
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                decimalFormatSymbols.setDecimalSeparator(',');

                DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###", decimalFormatSymbols);

                // Daily averages
                String output = decimalFormat.format(totalKeuanganPemasukan);
                String output2 = decimalFormat.format(totalKeuanganPengeluaran);

                // The averages enter the lists as formatted display text, unlike the totals
                // further down, which stay as plain digits.
                dataPemRH.add(output);
                dataPengRH.add(output2);

                // OFFSET 0 and OFFSET 1 on the same ordering give the largest and second-largest
                // January expense groups by summed amount.
                Cursor cursor5 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahunHead});
                Cursor cursor6 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahunHead});

                String topPengeluaran="";
                String nominalTopPengeluaran="";
                String topPengeluaran2="";
                String nominalTopPengeluaran2="";
                // The group name is read by column name and its sum by index 1 as text, for
                // example "450000", left unformatted.
                if (cursor5.moveToFirst()) {
                    topPengeluaran = cursor5.getString(cursor5.getColumnIndex("pengeluaran_untuk"));
                    nominalTopPengeluaran = cursor5.getString(1);

                    dataPengTop.add(topPengeluaran);
                    dataPeng.add(nominalTopPengeluaran);
                }else{
                    // Placeholder entries keep both lists at one item each when January has no
                    // expense.
                    dataPengTop.add("Belum ada data");
                    dataPeng.add("0");
                }

                cursor5.close();

                // No row comes back here when January has fewer than two expense groups.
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

                // Income sources are ranked the same way, by the summed nominal_pemasukan of each
                // pemasukan_dari.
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
                    // Placeholder pair when January has no income record.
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

                // The January totals are queried again; this time the raw sums become the totals
                // and the difference.
                Cursor cursor9 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahunHead});
                Cursor cursor10 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahunHead});

                // -1 is kept only when a total cursor returns no row.
                int TotalPemasukan = -1;
                int TotalPengeluaran = -1;

                if (cursor9.moveToFirst()){
                    TotalPemasukan = cursor9.getInt(0);
                }

                cursor9.close();

                // Stored as plain digits such as "3100000", with no grouping.
                dataPemTot.add(Integer.toString(TotalPemasukan));

                if (cursor10.moveToFirst()){
                    TotalPengeluaran = cursor10.getInt(0);
                }

                cursor10.close();

                dataPengTot.add(Integer.toString(TotalPengeluaran));

                // January income minus expense: 3100000 and 2600000 give 500000.
                int selisih = TotalPemasukan - TotalPengeluaran;

                dataSelisih.add(Integer.toString(selisih));

            }else{

                // Account branch: the same January queries with the account bound first and the
                // year second.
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

                // January income sum of the selected account only.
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

                // Same divisor choice as in the all-accounts branch: the elapsed days for the
                // current January, 31 for any other.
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

                // The account's two largest January expense groups by summed amount.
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

                // The account's two largest January income sources.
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

                // The account's January totals, kept as raw sums for the totals and the
                // difference.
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

                // The account's January surplus or shortfall.
                int selisih = TotalPemasukan - TotalPengeluaran;

                dataSelisih.add(Integer.toString(selisih));

            }

        }else{

            // Account test for this branch: "Semua Akun" runs the January queries with only the
            // year bound, any other name adds the account filter.
            if(akunHead.equals("Semua Akun")){

                // Latest January expense date of the year across all accounts, in day order within
                // the month.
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

                // The elapsed-days divisor applies only when the selected year is the current year
                // and today is in January; otherwise 31 is used.
                if(bulanNow.equals("01") && tahunNow.equals(tahunHead)){
                    totalKeuanganPemasukan = totalKeuanganPemasukan / Integer.parseInt(hariNow);
                    totalKeuanganPengeluaran = totalKeuanganPengeluaran / Integer.parseInt(hariNow);
                    txt_waktu.setText("01 sampai "+dateNow);
                }else{
                    // Whole-month case: 930,000 over 31 days gives 30,000.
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

                // Largest and second-largest January expense groups across all accounts.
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

                // Largest and second-largest January income sources across all accounts.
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

                // Raw January totals for all accounts.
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

                // Difference of the two totals, written as plain digits.
                int selisih = TotalPemasukan - TotalPengeluaran;

                dataSelisih.add(Integer.toString(selisih));

            }else{

                // Latest January expense date of the selected account.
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
                // January income and expense sums for the account; here the income cursor is
                // called cursor and the expense cursor cursor1.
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

                // Same divisor choice for the account: the elapsed days in the current January, 31
                // otherwise.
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

                // The account's top two January expense groups.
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

                // The account's top two January income sources.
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

                // The account's raw January totals.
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

                // The account's January difference, income minus expense.
                int selisih = TotalPemasukan - TotalPengeluaran;

                dataSelisih.add(Integer.toString(selisih));

            }

        }



        // The filled lists are wrapped in a new adapter and shown in userList.
        final DisplayKeuangan keuangan = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(keuangan);

    }

    /**
     * Builds the February report for the selected account and year; the lint warning about
     * concatenated setText text is switched off for this method. The month is kept in bulan and
     * pasted into every query string, and outside the current February the averages divide by 28
     * days.
     */
    @SuppressLint("SetTextI18n")
    public void displayData2(){
        // Account and year exactly as the spinners show them.
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Today as dd-MM-yyyy, for example "10-02-2024", which the next lines split into "2024",
        // "02" and "10".
        String strDate = dateFormatter.format(new Date());
        String strDateT = strDate.substring(6, 10);
        String strDateB = strDate.substring(3, 5);
        String strDateH = strDate.substring(0, 2);
        dataBase= db.getWritableDatabase();
        // bulan is concatenated into each query string, so the LIKE pattern reads '%-02-%' and
        // matches only the month field of a dd-MM-yyyy date.
        String bulan = "02";

        if (strDateB.equals(bulan)){
            // "Semua Akun" runs the February queries with the year as the only bound argument.
            if (akun.equals("Semua Akun")){
                // Latest February expense date; with month and year set, text order DESC on
                // two-digit days is day order.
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
                // Assigned in both paths of the if below, so it always has a value before it is
                // added.
                String isi_tglT;
                if (cursor_tglT.moveToFirst()){
                    isi_tglT=cursor_tglT.getString(0);
                } else {
                    isi_tglT="Belum ada data";
                }
                cursor_tglT.close();
                dataTgl.add(isi_tglT);

                // February income sum for the year across all accounts.
                Cursor cursor_pemRH=dataBase.rawQuery (" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});

                Cursor cursor_pengRH=dataBase.rawQuery (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});

                // Each sum falls back to 0 when its cursor returns no row.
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

                int a=0, b=0;
                // The average runs over the elapsed days in the current February and over 28 days
                // otherwise: on 10 February an income of 300,000 gives 30,000, while an earlier
                // February with 560,000 gives 20,000.
                if (strDateB.equals(bulan) && strDateT.equals(tahun)){
                    //rata-rata harian sampai hari ini
                    a=isi_pemRH/Integer.parseInt(strDateH);
                    b=isi_pengRH/Integer.parseInt(strDateH);
                    txt_waktu.setText("01 sampai "+strDate);
                } else {
                    // 28 is used for every year, leap years included.
                    a=isi_pemRH/28;
                    b=isi_pengRH/28;
                    txt_waktu.setText("Februari "+tahun);
                }
                // Only the decimal sign is set; the grouping signs follow the default locale.
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setDecimalSeparator(',');
                DecimalFormat df = new DecimalFormat("###,###,###,###", symbols);
                String A = df.format(a);
                String B = df.format(b);

                // The averages go into the lists as formatted text.
                dataPemRH.add(A);
                dataPengRH.add(B);

                // First February expense group by summed amount (OFFSET 0); the cursor below takes
                // the second one (OFFSET 1).
                Cursor cursor_pengTop=dataBase.rawQuery (" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahun});

                Cursor cursor_pengTop2=dataBase.rawQuery (" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

                // The name is read by column name and the sum by index 1 as raw text.
                if (cursor_pengTop.moveToFirst()){
                    dataPengTop.add(cursor_pengTop.getString(cursor_pengTop.getColumnIndex("pengeluaran_untuk")));
                    dataPeng.add(cursor_pengTop.getString(1));
                } else {
                    // Placeholder pair when February has no expense.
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

                // First and second February income sources by summed amount.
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

                // February totals again, now used for the raw totals and the difference.
                Cursor cursor_pemTotal=dataBase.rawQuery (" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+bulan+"-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});

                Cursor cursor_pengTotal=dataBase.rawQuery (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});

                // -1 when a total cursor returns no row.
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
                // February income total minus expense total.
                isi_selisih = isi_pemT - isi_pengT;
                dataSelisih.add(Integer.toString(isi_selisih));
            } else {
                //untuk yang pilih akun
                Cursor cursor_tglT=dataBase.rawQuery (" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-"+bulan+"-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akun, tahun});
                // Account branch: in every February query the account is bound first and the year
                // second.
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

                // February income sum of the selected account.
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

                // Declared without values because both paths of the if below assign them.
                int a, b;
                if (strDateB.equals(bulan) && strDateT.equals(tahun)){
                    //rata-rata harian sampai hari ini
                    a=isi_pemRH/Integer.parseInt(strDateH);
                    b=isi_pengRH/Integer.parseInt(strDateH);
                    txt_waktu.setText("01 sampai "+strDate);
                } else {
                    // A whole February over 28 days: 280,000 gives 10,000.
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

                // The account's top two February expense groups.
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

                // The account's top two February income sources.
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

                // The account's raw February totals.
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
                // The account's February difference.
                isi_selisih = isi_pemT - isi_pengT;
                dataSelisih.add(Integer.toString(isi_selisih));
            }
        } else {
            // Account test for this branch; its queries are the same as the ones above.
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

                int a=0, b=0;
                // Elapsed days in the current February, 28 otherwise.
                if (strDateB.equals(bulan) && strDateT.equals(tahun)){
                    //rata-rata harian sampai hari ini
                    a=isi_pemRH/Integer.parseInt(strDateH);
                    b=isi_pengRH/Integer.parseInt(strDateH);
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

                // Raw February totals across all accounts.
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

                // February sums for the account, with the account bound first and the year second.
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

                int a, b;
                // Same divisor choice for the account.
                if (strDateB.equals(bulan) && strDateT.equals(tahun)){
                    //rata-rata harian sampai hari ini
                    a=isi_pemRH/Integer.parseInt(strDateH);
                    b=isi_pengRH/Integer.parseInt(strDateH);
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

                // The account's February totals.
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
        // A new adapter shows the February values.
        DisplayKeuangan keuangan = new DisplayKeuangan(getActivity(),dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(keuangan);
    }

    // Fills the report lists with the March figures of the selected account and year
    // and shows them in the list view.
    public void displayData3() {
        // Account and year used by every March query.
        final String akun = spa.getSelectedItem().toString();
        final String tahun = spt.getSelectedItem().toString();

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Today as dd-MM-yyyy; tahunqw, bulanqw and tglqw take the year, month and day, for
        // example "2024", "03" and "21" from "21-03-2024".
        String tgl = dateFormatter.format(new Date());
        String tahunqw = tgl.substring(6,10);
        String bulanqw = tgl.substring(3,5);
        String tglqw = tgl.substring(0,2);

        // All March queries run on this handle.
        dataBase = db.getWritableDatabase();

        if (bulanqw.equals("03")){
        }else{

        }
        // "Semua Akun": the March queries are filtered by year only.
        if (akun.equals("Semua Akun")) {
            // '%-03-%' matches only the month field; within March of one year, text order DESC is
            // day order, so LIMIT 1 gives the latest day.
            Cursor akhirTgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahun});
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

            // Placeholder when March has no expense.
            String tgl2 = "Belum ada data";
            if (akhirTgl.moveToFirst()) {
                tgl2 = akhirTgl.getString(0);
            }
            akhirTgl.close();
            dataTgl.add(tgl2);

            // March income sum across all accounts; the next cursor gives the expense sum.
            Cursor data1 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});
            Cursor data2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});
            // pem and peng start as sums and are replaced by daily averages further down.
            int pem = 0;
            int peng = 0;
            if (data1.moveToFirst())
                pem = data1.getInt(0);
            data1.close();
            if (data2.moveToFirst())
                peng = data2.getInt(0);
            data2.close();

            // The current March averages over the elapsed days, any other March over 31: on 21
            // March an income of 630,000 gives 30,000, and an earlier March with 310,000 gives
            // 10,000.
            if (bulanqw.equals("03") && tahunqw.equals(tahun)){
                pem = pem / Integer.parseInt(tglqw);
                peng = peng / Integer.parseInt(tglqw);
                txt_waktu.setText("01 sampai " + tgl);
            }else{
                pem = pem / 31;
                peng = peng / 31;
                txt_waktu.setText("Maret " + tahun);
            }

            // formatting pemasukan
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            // Comma as decimal sign; with no fraction digits in the pattern, only grouping signs
            // appear.
            dfs.setDecimalSeparator(',');
            DecimalFormat f = new DecimalFormat("###,###,###,###",dfs);
            // One formatter serves both averages.
            String temp_pem = f.format(pem);

            // formatting pengeluaran
            String temp_peng = f.format(peng);


            dataPemRH.add(temp_pem);
            dataPengRH.add(temp_peng);

            // Top two March expense groups, OFFSET 0 and OFFSET 1 on one ordering.
            Cursor cursorTop1 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahun});
            Cursor cursorTop2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

            // Name by column name, sum by index 1 as unformatted text.
            if (cursorTop1.moveToFirst()) {
                dataPengTop.add(cursorTop1.getString(cursorTop1.getColumnIndex("pengeluaran_untuk")));
                dataPeng.add(cursorTop1.getString(1));
            } else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cursorTop1.close();

            if (cursorTop2.moveToFirst()) {
                dataPengTop2.add(cursorTop2.getString(cursorTop2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(cursorTop2.getString(1));
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cursorTop2.close();

            // Top two March income sources.
            Cursor cursorPemasukan1 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{tahun});
            Cursor cursorPemasukan2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

            if (cursorPemasukan1.moveToFirst()) {
                dataPemTop.add(cursorPemasukan1.getString(cursorPemasukan1.getColumnIndex("pemasukan_dari")));
                dataPem.add(cursorPemasukan1.getString(1));
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cursorPemasukan1.close();

            if (cursorPemasukan2.moveToFirst()) {
                dataPemTop2.add(cursorPemasukan2.getString(cursorPemasukan2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(cursorPemasukan2.getString(1));
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cursorPemasukan2.close();

            // -1 stays when a total cursor returns no row.
            int subPemasukan = -1;
            int subPengeluaran = -1;

            // Raw March totals across all accounts.
            Cursor cursorRT = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});
            Cursor cursorRT2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});
            if (cursorRT.moveToFirst()) {
                subPemasukan = cursorRT.getInt(0);
            }
            cursorRT.close();
            dataPemTot.add(Integer.toString(subPemasukan));

            if (cursorRT2.moveToFirst()) {
                subPengeluaran = cursorRT2.getInt(0);
            }
            cursorRT2.close();

            dataPengTot.add(Integer.toString(subPengeluaran));

            // March income minus expense.
            int selisih = subPemasukan - subPengeluaran;

            dataSelisih.add(Integer.toString(selisih));
        }
        else {
            // Account branch: the account is bound first, the year second.
            Cursor akhirTgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akun, tahun});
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

            String tgl2 = "Belum ada data";
            if (akhirTgl.moveToFirst()) {
                tgl2 = akhirTgl.getString(0);
            }
            akhirTgl.close();
            dataTgl.add(tgl2);

            // March sums for the account.
            Cursor data1 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
            Cursor data2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
            int pem = 0;
            int peng = 0;
            if (data1.moveToFirst())
                pem = data1.getInt(0);
            data1.close();
            if (data2.moveToFirst())
                peng = data2.getInt(0);
            data2.close();

            // Same divisor choice for the account.
            if (bulanqw.equals("03") && tahunqw.equals(tahun)){
                pem = pem / Integer.parseInt(tglqw);
                peng = peng / Integer.parseInt(tglqw);
                txt_waktu.setText("01 sampai " + tgl);
            }else{
                pem = pem / 31;
                peng = peng / 31;
                txt_waktu.setText("Maret " + tahun);
            }

            // formatting pemasukan
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator(',');
            DecimalFormat f = new DecimalFormat("###,###,###,###",dfs);
            String temp_pem = f.format(pem);

            // formatting pengeluaran
            String temp_peng = f.format(peng);


            dataPemRH.add(temp_pem);
            dataPengRH.add(temp_peng);

            // The account's top two March expense groups.
            Cursor cursorTop1 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});
            Cursor cursorTop2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});

            if (cursorTop1.moveToFirst()) {
                dataPengTop.add(cursorTop1.getString(cursorTop1.getColumnIndex("pengeluaran_untuk")));
                dataPeng.add(cursorTop1.getString(1));
            } else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cursorTop1.close();

            if (cursorTop2.moveToFirst()) {
                dataPengTop2.add(cursorTop2.getString(cursorTop2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(cursorTop2.getString(1));
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cursorTop2.close();

            // The account's top two March income sources.
            Cursor cursorPemasukan1 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});
            Cursor cursorPemasukan2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});

            if (cursorPemasukan1.moveToFirst()) {
                dataPemTop.add(cursorPemasukan1.getString(cursorPemasukan1.getColumnIndex("pemasukan_dari")));
                dataPem.add(cursorPemasukan1.getString(1));
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cursorPemasukan1.close();

            if (cursorPemasukan2.moveToFirst()) {
                dataPemTop2.add(cursorPemasukan2.getString(cursorPemasukan2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(cursorPemasukan2.getString(1));
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cursorPemasukan2.close();

            int subPemasukan = -1;
            int subPengeluaran = -1;

            // The account's raw March totals.
            Cursor cursorRT = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-03-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
            Cursor cursorRT2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-03-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
            if (cursorRT.moveToFirst()) {
                subPemasukan = cursorRT.getInt(0);
            }
            cursorRT.close();
            dataPemTot.add(Integer.toString(subPemasukan));

            if (cursorRT2.moveToFirst()) {
                subPengeluaran = cursorRT2.getInt(0);
            }
            cursorRT2.close();

            dataPengTot.add(Integer.toString(subPengeluaran));

            // The account's March difference.
            int selisih = subPemasukan - subPengeluaran;

            dataSelisih.add(Integer.toString(selisih));
        }

        // A new adapter around the refilled lists.
        DisplayKeuangan displayKeuangan = new DisplayKeuangan(getActivity(),dataTgl,dataPemRH,
                dataPengRH,dataPengTop,dataPeng,dataPengTop2,dataPeng2,dataPemTop,
                dataPem,dataPemTop2,dataPem2,dataPemTot,dataPengTot,dataSelisih);
        userList.setAdapter(displayKeuangan);

    }

    // Summary of April for the selected account and year
    public void displayData4() {
        // Account and year used by every April query.
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Today as dd-MM-yyyy; thn, bln and hri take the year, month and day, for example "2024",
        // "04" and "12".
        String date = dateFormatter.format(new Date());
        String thn = date.substring(6, 10);
        String bln = date.substring(3, 5);
        String hri = date.substring(0, 2);
        dataBase = db.getWritableDatabase();
        if (bln.equals("04")) {
        }
        // The cursors and result variables are declared once and filled in whichever branch runs.
        Cursor tgl_pengeluaran, total_pengeluaran, total_pemasukan, pemakaian_terbanyak_satu, pemakaian_terbanyak_dua, pemasukan_terbanyak_satu, pemasukan_terbanyak_dua, dt_pemasukan_total, dt_pengeluaran_total;
        int total_pemasukan_rataharian, total_pengeluaran_rataharian, total_selisih, hasil_sum_pemasukan_total, hasil_sum_pengeluaran_total;
        // The formatted daily averages, assigned in both branches.
        String rata2hr_pemasukan_d, rata2hr_pengeluaran_d;
        // "Semua Akun": the April queries are filtered by year only.
        if (akun.equals("Semua Akun")) {
            // '%-04-%' matches only the month field; DESC text order within April of one year
            // picks the latest day.
            String query4 = " SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1";
            tgl_pengeluaran = dataBase.rawQuery(query4, new String[]{tahun});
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

            // Each path closes the cursor before adding, since the date text has already been
            // copied out.
            if (tgl_pengeluaran.moveToFirst()) {
                String isi_tanggal = tgl_pengeluaran.getString(0);
                tgl_pengeluaran.close();
                dataTgl.add(isi_tanggal);
            } else {
                String isi_tanggal = "Belum ada data";
                tgl_pengeluaran.close();
                dataTgl.add(isi_tanggal);
            }

            // April sums across all accounts, used for the daily averages.
            String query6 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-04-%' AND substr(tanggal_pemasukan,7,4) = ?";
            total_pemasukan = dataBase.rawQuery(query6, new String[]{tahun});
            String query7 = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            total_pengeluaran = dataBase.rawQuery(query7, new String[]{tahun});

            // Falls back to 0 when a cursor returns no row.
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
                // On 12 April an income of 360,000 gives 30,000; parseInt("12") is 12, and a day
                // is never 0.
                total_pemasukan_rataharian = hasil_sum_pemasukan_total / Integer.parseInt(hri);
                total_pengeluaran_rataharian = hasil_sum_pengeluaran_total / Integer.parseInt(hri);
                txt_waktu.setText("01 sampai " + date);
            } else {
                // A past April uses 30 days: 600,000 gives 20,000.
                total_pemasukan_rataharian = hasil_sum_pemasukan_total / 30;
                total_pengeluaran_rataharian = hasil_sum_pengeluaran_total / 30;
                txt_waktu.setText("April " + tahun);
            }

            // Only the decimal sign is set; grouping follows the default locale.
            DecimalFormatSymbols separator_decimal = new DecimalFormatSymbols();
            separator_decimal.setDecimalSeparator(',');
            DecimalFormat formatter_ndesimal = new DecimalFormat("###,###,###,###", separator_decimal);
            rata2hr_pemasukan_d = formatter_ndesimal.format(total_pemasukan_rataharian);
            rata2hr_pengeluaran_d = formatter_ndesimal.format(total_pengeluaran_rataharian);
            dataPemRH.add(rata2hr_pemasukan_d);
            dataPengRH.add(rata2hr_pengeluaran_d);
            // Largest April expense group, OFFSET 0.
            String query5 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0";
            pemakaian_terbanyak_satu = dataBase.rawQuery(query5, new String[]{tahun});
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
            // Second-largest April expense group, OFFSET 1; no row when April has fewer than two
            // groups.
            String query51 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1";
            pemakaian_terbanyak_dua = dataBase.rawQuery(query51, new String[]{tahun});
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
            // Largest April income source.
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
            // Second April income source.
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
            // Raw April totals; hasil_sum_pemasukan_total and hasil_sum_pengeluaran_total from the
            // average step are overwritten here.
            String query63 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-04-%' AND substr(tanggal_pemasukan,7,4) = ?";
            dt_pemasukan_total = dataBase.rawQuery(query63, new String[]{tahun});
            String query65 = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            dt_pengeluaran_total = dataBase.rawQuery(query65, new String[]{tahun});

            if (dt_pemasukan_total.moveToFirst()) {
                hasil_sum_pemasukan_total = dt_pemasukan_total.getInt(0);
                dt_pemasukan_total.close();
            } else {
                // -1 when the cursor returns no row.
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

            // April income minus expense.
            total_selisih = hasil_sum_pemasukan_total - hasil_sum_pengeluaran_total;
            dataSelisih.add(Integer.toString(total_selisih));
        } else {
            // Account branch: the account is bound first, the year second.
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

            // April sums for the account.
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
                // Same elapsed-days average for the account in the current April.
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
            // The account's largest April expense group.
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
            // The account's second April expense group.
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
            // The account's largest April income source.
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
            // The account's second April income source.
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
            // The account's raw April totals.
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

            // The account's April difference.
            total_selisih = hasil_sum_pemasukan_total - hasil_sum_pengeluaran_total;
            dataSelisih.add(Integer.toString(total_selisih));
        }

        // Shows the April lists through a new adapter.
        DisplayKeuangan displayKeuangan4 = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(displayKeuangan4);
    }

    // Summary of the May figures for the selected account and year
    public void displayData5() {
        // The averages are declared at the top and set in whichever branch runs.
        int RHPem = 0, RHPeng = 0;

        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        Date myDate = new Date();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Today as dd-MM-yyyy; ty, tb and tt take the year, month and day, for example "2024",
        // "05" and "08".
        String datet = dateFormatter.format(myDate);
        String ty = datet.substring(6,10);
        String tb = datet.substring(3,5);
        String tt = datet.substring(0,2);

        dataBase = db.getWritableDatabase();

        // "Semua Akun": the May queries are bound to the year only.
        if (akun.equals("Semua Akun")) {

            // One argument array reused by every query in this branch.
            String[] args = new String[]{tahun};

            // WhereClause is reassigned to each complete query string in turn before it is run.
            String WhereClause = " SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1";
            Cursor cursor2 = dataBase.rawQuery(WhereClause,args);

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

            // The query has LIMIT 1, so this do-while body runs at most once; the else keeps the
            // list at one entry.
            if (cursor2.moveToFirst()) {
                do {
                    dataTgl.add(cursor2.getString(0));

                } while (cursor2.moveToNext());
            } else {
                dataTgl.add("Belum ada data");
            }
            cursor2.close();

            // May sums across all accounts.
            WhereClause = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ?";
            Cursor cursor3 = dataBase.rawQuery(WhereClause,args);

            WhereClause = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor cursor4 = dataBase.rawQuery(WhereClause,args);

            int totPem = 0, totPeng = 0;

            // The sum query returns one row, so the loop runs once and keeps that value.
            if (cursor3.moveToFirst()) {
                do {
                    totPem = cursor3.getInt(0);

                } while (cursor3.moveToNext());
            }
            cursor3.close();

            if (cursor4.moveToFirst()) {
                do {
                    totPeng = cursor4.getInt(0);

                } while (cursor4.moveToNext());
            }
            cursor4.close();

            // Daily average: days elapsed in the current May, otherwise the whole month
            if (tb.equals("05") && ty.equals(tahun)) {
                // On 8 May an income of 400,000 gives 50,000.
                RHPem = totPem / Integer.parseInt(tt);
                RHPeng = totPeng / Integer.parseInt(tt);

                txt_waktu.setText("01 sampai "+datet);
            } else {
                // A past May uses 31 days: 620,000 gives 20,000.
                RHPem = totPem / 31;
                RHPeng = totPeng / 31;
                txt_waktu.setText("Mei "+tahun);
            }

            // Comma as decimal sign; grouping from the default locale.
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
            otherSymbols.setDecimalSeparator(',');
            DecimalFormat decim = new DecimalFormat("###,###,###,###",otherSymbols);

            String a = decim.format(RHPem);
            String b = decim.format(RHPeng);

            dataPemRH.add(a);
            dataPengRH.add(b);

            // Largest May expense group, OFFSET 0.
            WhereClause = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0";
            Cursor cursor5 = dataBase.rawQuery(WhereClause,args);

            // Second May expense group, OFFSET 1.
            WhereClause = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1";
            Cursor cursor6 = dataBase.rawQuery(WhereClause,args);

            // At most one pass because of LIMIT 1; the name is read by column name and the sum as
            // text.
            if (cursor5.moveToFirst()) {
                do {
                    String untuk = cursor5.getString(cursor5.getColumnIndex("pengeluaran_untuk"));
                    String nominal = cursor5.getString(1);
                    dataPengTop.add(untuk);
                    dataPeng.add(nominal);

                } while (cursor5.moveToNext());
            } else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cursor5.close();

            if (cursor6.moveToFirst()) {
                do {

                    String untuk = cursor6.getString(cursor6.getColumnIndex("pengeluaran_untuk"));
                    String nominal = cursor6.getString(1);
                    dataPengTop2.add(untuk);
                    dataPeng2.add(nominal);

                } while (cursor6.moveToNext());
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cursor6.close();

            // Largest and second-largest May income sources.
            WhereClause = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0";
            Cursor cursor7 = dataBase.rawQuery(WhereClause,args);

            WhereClause = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1";
            Cursor cursor8 = dataBase.rawQuery(WhereClause,args);

            if (cursor7.moveToFirst()) {
                do {

                    String dari = cursor7.getString(cursor7.getColumnIndex("pemasukan_dari"));
                    String nominal = cursor7.getString(1);
                    dataPemTop.add(dari);
                    dataPem.add(nominal);

                } while (cursor7.moveToNext());
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cursor7.close();

            if (cursor8.moveToFirst()) {
                do {

                    String dari = cursor8.getString(cursor8.getColumnIndex("pemasukan_dari"));
                    String nominal = cursor8.getString(1);
                    dataPemTop2.add(dari);
                    dataPem2.add(nominal);

                } while (cursor8.moveToNext());
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cursor8.close();

            // Raw May totals.
            WhereClause = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ?";
            Cursor cursor9 = dataBase.rawQuery(WhereClause,args);

            WhereClause = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor cursor10 = dataBase.rawQuery(WhereClause,args);

            // Starts at 0 and is set to -1 if the cursor returns no row.
            int pInputPem = 0;

            if (cursor9.moveToFirst()) {
                do {
                    pInputPem = cursor9.getInt(0);

                } while (cursor9.moveToNext());
            } else {
                pInputPem = -1;
            }
            cursor9.close();

            dataPemTot.add(Integer.toString(pInputPem));

            int pInputPeng = 0;
            if (cursor10.moveToFirst()) {
                do {
                    pInputPeng = cursor10.getInt(0);

                } while (cursor10.moveToNext());
            } else {
                pInputPeng = -1;
            }
            cursor10.close();

            dataPengTot.add(Integer.toString(pInputPeng));

            // The difference is computed inline from the two totals.
            dataSelisih.add(Integer.toString(pInputPem - pInputPeng));
        }
        else {
            // Account branch: the account is bound first, the year second, in every May query.
            String[] args = new String[]{akun, tahun};

            // Latest May expense date for the account.
            String WhereClause = " SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1";
            Cursor cursor2 = dataBase.rawQuery(WhereClause, args);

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

            if (cursor2.moveToFirst()) {
                do {
                    dataTgl.add(cursor2.getString(0));

                } while (cursor2.moveToNext());
            } else {
                dataTgl.add("Belum ada data");
            }
            cursor2.close();

            // May sums for the account.
            WhereClause = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ?";
            Cursor cursor3 = dataBase.rawQuery(WhereClause, args);

            WhereClause = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor cursor4 = dataBase.rawQuery(WhereClause, args);

            int totPem = 0, totPeng = 0;

            if (cursor3.moveToFirst()) {
                do {
                    totPem = cursor3.getInt(0);

                } while (cursor3.moveToNext());
            }
            cursor3.close();

            if (cursor4.moveToFirst()) {
                do {
                    totPeng = cursor4.getInt(0);

                } while (cursor4.moveToNext());
            }
            cursor4.close();

            // Daily average: days elapsed in the current May, otherwise the whole month
            if (tb.equals("05") && ty.equals(tahun)) {
                // Same divisor choice for the account.
                RHPem = totPem / Integer.parseInt(tt);
                RHPeng = totPeng / Integer.parseInt(tt);

                txt_waktu.setText("01 sampai "+datet);
            } else {
                RHPem = totPem / 31;
                RHPeng = totPeng / 31;
                txt_waktu.setText("Mei "+tahun);
            }

            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
            otherSymbols.setDecimalSeparator(',');
            DecimalFormat decim = new DecimalFormat("###,###,###,###", otherSymbols);

            String a = decim.format(RHPem);
            String b = decim.format(RHPeng);

            dataPemRH.add(a);
            dataPengRH.add(b);

            // The account's top two May expense groups.
            WhereClause = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0";
            Cursor cursor5 = dataBase.rawQuery(WhereClause, args);

            WhereClause = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1";
            Cursor cursor6 = dataBase.rawQuery(WhereClause, args);

            if (cursor5.moveToFirst()) {
                do {
                    String untuk = cursor5.getString(cursor5.getColumnIndex("pengeluaran_untuk"));
                    String nominal = cursor5.getString(1);
                    dataPengTop.add(untuk);
                    dataPeng.add(nominal);

                } while (cursor5.moveToNext());
            } else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cursor5.close();

            if (cursor6.moveToFirst()) {
                do {
                    String untuk = cursor6.getString(cursor6.getColumnIndex("pengeluaran_untuk"));
                    String nominal = cursor6.getString(1);
                    dataPengTop2.add(untuk);
                    dataPeng2.add(nominal);

                } while (cursor6.moveToNext());
            } else {
                dataPengTop2.add("Belum ada data");
                dataPeng2.add("0");
            }
            cursor6.close();

            // The account's top two May income sources.
            WhereClause = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0";
            Cursor cursor7 = dataBase.rawQuery(WhereClause, args);

            WhereClause = " SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1";
            Cursor cursor8 = dataBase.rawQuery(WhereClause, args);

            if (cursor7.moveToFirst()) {
                do {
                    String dari = cursor7.getString(cursor7.getColumnIndex("pemasukan_dari"));
                    String nominal = cursor7.getString(1);
                    dataPemTop.add(dari);
                    dataPem.add(nominal);

                } while (cursor7.moveToNext());
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cursor7.close();

            if (cursor8.moveToFirst()) {
                do {

                    String dari = cursor8.getString(cursor8.getColumnIndex("pemasukan_dari"));
                    String nominal = cursor8.getString(1);
                    dataPemTop2.add(dari);
                    dataPem2.add(nominal);

                } while (cursor8.moveToNext());
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cursor8.close();

            // The account's raw May totals.
            WhereClause = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-05-%' AND substr(tanggal_pemasukan,7,4) = ?";
            Cursor cursor9 = dataBase.rawQuery(WhereClause, args);

            WhereClause = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-05-%' AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor cursor10 = dataBase.rawQuery(WhereClause, args);

            int pInputPem = 0;

            if (cursor9.moveToFirst()) {
                do {
                    pInputPem = cursor9.getInt(0);

                } while (cursor9.moveToNext());
            } else {
                pInputPem = -1;
            }
            cursor9.close();

            dataPemTot.add(Integer.toString(pInputPem));

            int pInputPeng = 0;
            if (cursor10.moveToFirst()) {
                do {
                    pInputPeng = cursor10.getInt(0);

                } while (cursor10.moveToNext());
            } else {
                pInputPeng = -1;
            }
            cursor10.close();

            dataPengTot.add(Integer.toString(pInputPeng));

            // The account's May difference.
            dataSelisih.add(Integer.toString(pInputPem - pInputPeng));
        }

        // A new adapter holding the May values.
        DisplayKeuangan adapter = new DisplayKeuangan (getActivity(),dataTgl,dataPemRH,dataPengRH,dataPengTop,
                dataPeng,dataPengTop2,dataPeng2,dataPemTop,dataPem,dataPemTop2,dataPem2,dataPemTot,dataPengTot,dataSelisih);

        userList.setAdapter(adapter);
    }

    /**
     * Builds the June report for the selected account and year; the averages divide by the elapsed
     * days in the current June and by 30 otherwise. tot first holds the date and later the
     * formatted income average, and the two rata variables hold first the sums and then the
     * averages.
     */
    public void displayData6() {
        // tot and tot2 are reused for the formatted averages.
        String tot, tot2;
        // The sums start at 0, so the averages are 0 if a cursor returns no row.
        int totpemasukanrata = 0, totpengeluaranrata = 0, pemasukantot, pengeluarantot;
        // untuk spinner akun
        String ak = spa.getSelectedItem().toString();
        // Year used by all June queries.
        String tahun = spt.getSelectedItem().toString();

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date todayDate = new Date();
        // Today as dd-MM-yyyy, for example "15-06-2024", split into "2024", "06" and "15".
        String today = dateFormatter.format(todayDate);

        String thisYear = today.substring(6, 10);
        String thisMonth = today.substring(3, 5);
        String thisDate = today.substring(0, 2);

        // "Semua Akun": the queries are filtered by year only.
        if (ak.equals("Semua Akun")) {
            // Menampilkan Tanggal terakhir data di database
            dataBase = db.getWritableDatabase();
            // '%-06-%' matches only the month field; DESC text order within June picks the latest
            // day.
            Cursor data_tgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1" , new String[]{tahun});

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

            // Placeholder when June has no expense.
            if (data_tgl.moveToFirst()) {
                tot = data_tgl.getString(0);
            } else{
                tot = "Belum ada data";
            }
            data_tgl.close();
            dataTgl.add(tot);

            // menampilkan rata harian pemasukan pengeluaran
            Cursor pemasukan = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-06-%' AND substr(tanggal_pemasukan,7,4) = ?" , new String[]{tahun});
            // June expense sum across all accounts.
            Cursor pengeluaran = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ?" , new String[]{tahun});
            if (pemasukan.moveToFirst()){
                totpemasukanrata= pemasukan.getInt(0);
            }
            pemasukan.close();
            if (pengeluaran.moveToFirst()) {
                totpengeluaranrata = pengeluaran.getInt(0);
            }
            pengeluaran.close();
            // On 15 June an income of 450,000 gives 30,000; an earlier June over 30 days with
            // 600,000 gives 20,000.
            if(thisMonth.equals("06") && thisYear.equals(tahun)){
                totpemasukanrata = (totpemasukanrata / Integer.parseInt(thisDate));
                totpengeluaranrata = (totpengeluaranrata / Integer.parseInt(thisDate));
                txt_waktu.setText("01 sampai " + today);
            } else {
                totpemasukanrata = (totpemasukanrata / 30);
                totpengeluaranrata = (totpengeluaranrata / 30);
                txt_waktu.setText("Juni " + tahun);
            }
            // Comma as decimal sign; grouping from the default locale.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbols);
            // tot now holds the formatted income average.
            tot = formatter.format(totpemasukanrata);
            tot2 = formatter.format(totpengeluaranrata);
            dataPemRH.add(tot);
            dataPengRH.add(tot2);

            // top 2 pengeluaran per item
            Cursor pengeluaran1 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0" , new String[]{tahun});
            // Second June expense group, OFFSET 1.
            Cursor pengeluaran2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1" , new String[]{tahun});
            // Name by column name, sum by index 1 as raw text.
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
            // Second June income source.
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

            // total pemasukan pengeluaran Juni tahun terpilih
            Cursor totalpemasukan = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-06-%' AND substr(tanggal_pemasukan,7,4) = ?" , new String[]{tahun});
            // Raw June expense total.
            Cursor totalpengeluaran = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ?" , new String[]{tahun});
            // -1 only when the cursor returns no row.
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
            // June income minus expense.
            dataSelisih.add(Integer.toString(pemasukantot - pengeluarantot));
        }else{
            // menampilkan data tanggal terakhir input
            dataBase = db.getWritableDatabase();
            // Account branch: the account and then the year are bound in every June query.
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
            // June expense sum for the account.
            Cursor pengeluaran = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-06-%' AND substr(tanggal_pengeluaran,7,4) = ?" , new String[]{ak, tahun});
            if (pemasukan.moveToFirst()){
                totpemasukanrata= pemasukan.getInt(0);
            }
            pemasukan.close();
            if (pengeluaran.moveToFirst()) {
                totpengeluaranrata = pengeluaran.getInt(0);
            }
            pengeluaran.close();
            // Same divisor choice for the account.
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
            // The account's second June expense group.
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
            // The account's second June income source.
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
            // The account's raw June expense total.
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
            // The account's June difference.
            dataSelisih.add(Integer.toString(pemasukantot - pengeluarantot));
        }
        // A new adapter around the June values.
        DisplayKeuangan keuangan = new DisplayKeuangan(getActivity(), dataTgl,dataPemRH,dataPengRH,dataPengTop,dataPeng,dataPengTop2,dataPeng2,dataPemTop,dataPem,dataPemTop2,dataPem2,dataPemTot,dataPengTot,dataSelisih);
        userList.setAdapter(keuangan);
    }

    /**
     * Builds the July report for the selected account and year; the averages divide by the elapsed
     * days in the current July and by 31 otherwise. Each query string is split over several
     * concatenated lines.
     */
    public void displayData7() {
        // Account and year as the spinners show them.
        String akn = spa.getSelectedItem().toString();
        String yr = spt.getSelectedItem().toString();
        // Locale.US keeps the digits ASCII, so the fixed substring positions and the comparison
        // with "07" below hold. For "15-07-2021", thn_now is "2021", bln_now is "07" and hari_now
        // is "15".
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String tgl = dateFormatter.format(new Date());
        String thn_now = tgl.substring(6,10);
        String bln_now = tgl.substring(3,5);
        String hari_now = tgl.substring(0,2);
        // All July queries run on this handle.
        dataBase = db.getWritableDatabase();
        bln_now.equals("07");
        // "Semua Akun": the July queries are bound to yr only.
        if (akn.equals("Semua Akun")) {
            // The concatenated pieces form one query; '%-07-%' matches only the month field, and
            // DESC within July picks the latest day.
            Cursor akn_tgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{yr});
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

            // Placeholder when July has no expense.
            String tgll = "Belum ada data";

            if (akn_tgl.moveToFirst()) {

                tgll = akn_tgl.getString(0);
            }
            akn_tgl.close();

            dataTgl.add(tgll);

            // July income sum across all accounts.
            Cursor akn_pem = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?", new String[]{yr});
            Cursor akn_peng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{yr});
            // Zero if the cursor returns no row.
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
            // 00 is an octal literal equal to 0; both averages are reassigned below.
            int peng_rh = 00;
            if(bln_now.equals("07") && thn_now.equals(yr)){
                // On 20 July an income of 400,000 gives 20,000.
                pem_rh = pem / Integer.parseInt(hari_now);
                peng_rh = peng / Integer.parseInt(hari_now);
                txt_waktu.setText("01 sampai " + tgl);
            }else{
                // An earlier July: 310,000 over 31 days gives 10,000.
                pem_rh = pem / 31;
                peng_rh = peng / 31;
                txt_waktu.setText("Juli " + yr);
            }

            // Comma as decimal sign; grouping from the default locale.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');

            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbols);
            String pem_rh2 = formatter.format(pem_rh);
            String peng_rh2 = formatter.format(peng_rh);

            dataPemRH.add(pem_rh2);
            dataPengRH.add(peng_rh2);

            // Largest July expense group.
            Cursor akn_peng_untuk = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{yr});

            // Second July expense group.
            Cursor akn_peng_untuk2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{yr});

            // Name by column name, sum by index 1 as raw text.
            if (akn_peng_untuk.moveToFirst()) {

                dataPengTop.add(akn_peng_untuk.getString(akn_peng_untuk.getColumnIndex("pengeluaran_untuk")));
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

            // Largest July income source.
            Cursor akn_pemasukan_dari = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{yr});


            // Second July income source.
            Cursor akn_pemasukan_dari2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{yr});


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

            // Raw July totals.
            Cursor ttl_pem = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan" +
                    " WHERE tanggal_pemasukan LIKE '%-07-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?", new String[]{yr});

            Cursor ttl_peng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{yr});

            // -1 when the cursor returns no row.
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

            // July difference.
            dataSelisih.add(Integer.toString(peml - pengg));
        } else {
            // Account branch: the account is bound first, the year second.
            Cursor akn_tgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ?" +
                    " AND tanggal_pengeluaran LIKE '%-07-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akn, yr});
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

            // July sums for the account.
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
            // Same divisor choice for the account.
            if(bln_now.equals("07") && thn_now.equals(yr)){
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

            // The account's July expense groups.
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

            // The account's July income sources.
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

            // The account's raw July totals.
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

            // The account's July difference.
            dataSelisih.add(Integer.toString(peml - pengg));
        }

        // A new adapter for July.
        DisplayKeuangan adapter = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(adapter);
    }

    /**
     * Builds the August report for the selected account and year. The queries are assembled as
     * strings first and run one at a time, each cursor being closed before the next opens; the
     * averages divide by the elapsed days in the current August and by 31 otherwise.
     */
    public void displayData8() {
        String akun = spa.getSelectedItem().toString();
        // Year used by the August queries.
        String tahun = spt.getSelectedItem().toString();

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date date = new Date();
        // Today formatted, for example "25-08-2024", split into the year "2024", the month "08"
        // and the day "25".
        String tanggal_hari_ini = dateFormatter.format(date);
        String tahun_sekarang = tanggal_hari_ini.substring(6, 10);
        String bulan_sekarang = tanggal_hari_ini.substring(3, 5);
        String tanggal_sekarang = tanggal_hari_ini.substring(0, 2);

        // All August queries run on this handle.
        dataBase = db.getWritableDatabase();
        String dalamBulan = "08";

        if(dalamBulan.equals("08")) {
            // "Semua Akun": the August queries are bound to the year only.
            if (akun.equals("Semua Akun")) {
                // '%-08-%' matches only the month field; DESC within August picks the latest day.
                Cursor c = dataBase.rawQuery(" SELECT tanggal_pengeluaran" +
                        " FROM tabel_pengeluaran" +
                        " WHERE tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " ORDER BY tanggal_pengeluaran DESC" +
                        " LIMIT 1", new String[]{tahun});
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
                // Overwritten in both paths below.
                String tgl = "";
                if (c.moveToFirst()) {
                    tgl = c.getString(0);
                } else {
                    tgl = "Belum ada data";
                }
                c.close();
                dataTgl.add(tgl);

                // The query strings are built here and run separately below; each cursor is
                // opened, read and closed before the next.
                String query = " SELECT sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?";
                String query2 = " SELECT sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?";
                // Zero if the cursor returns no row.
                int pemasukan = 0;
                int pengeluaran = 0;
                Cursor cursor = dataBase.rawQuery(query, new String[]{tahun});
                if (cursor.moveToFirst()) {
                    pemasukan = cursor.getInt(0);
                }
                cursor.close();
                Cursor cursor2 = dataBase.rawQuery(query2, new String[]{tahun});
                if (cursor2.moveToFirst()) {
                    pengeluaran = cursor2.getInt(0);
                }
                cursor2.close();
                int ratarataPemasukan;
                int ratarataPengeluaran;
                // On 25 August an income of 750,000 gives 30,000.
                if (bulan_sekarang.equals("08") && tahun_sekarang.equals(tahun)) {
                    ratarataPemasukan = pemasukan / Integer.parseInt(tanggal_sekarang);
                    ratarataPengeluaran = pengeluaran / Integer.parseInt(tanggal_sekarang);
                    txt_waktu.setText("01 sampai " + tanggal_hari_ini);
                } else {
                    // An earlier August over 31 days: 930,000 gives 30,000.
                    ratarataPemasukan = pemasukan / 31;
                    ratarataPengeluaran = pengeluaran / 31;
                    txt_waktu.setText("Agustus " + tahun);
                }

                // Comma as decimal sign; grouping from the default locale.
                DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
                formatSymbols.setDecimalSeparator(',');
                DecimalFormat formatter = new DecimalFormat("###,###,###,###", formatSymbols);
                String formattedPemasukan = formatter.format(ratarataPemasukan);
                String formattedPengeluaran = formatter.format(ratarataPengeluaran);
                dataPemRH.add(formattedPemasukan);
                dataPengRH.add(formattedPengeluaran);

                // Largest August expense group.
                String query3 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " GROUP BY pengeluaran_untuk" +
                        " ORDER BY sum(nominal_pengeluaran) DESC" +
                        " LIMIT 1 OFFSET 0";

                // Second August expense group.
                String query4 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " GROUP BY pengeluaran_untuk" +
                        " ORDER BY sum(nominal_pengeluaran) DESC" +
                        " LIMIT 1 OFFSET 1";
                // The initial values are replaced in both paths of the if below.
                String top = "";
                String peng = "0";
                Cursor topPeng = dataBase.rawQuery(query3, new String[]{tahun});
                // Name by column name, sum at index 1 as text.
                if (topPeng.moveToFirst()) {
                    top = topPeng.getString(topPeng.getColumnIndex("pengeluaran_untuk"));
                    peng = topPeng.getString(1);
                    dataPengTop.add(top);
                    dataPeng.add(peng);
                } else {
                    top = "Belum ada data";
                    peng = "0";
                    dataPengTop.add(top);
                    dataPeng.add(peng);
                }
                topPeng.close();
                String top2 = "";
                String peng2 = "0";
                Cursor topPeng2 = dataBase.rawQuery(query4, new String[]{tahun});
                if (topPeng2.moveToFirst()) {
                    top2 = topPeng2.getString(topPeng2.getColumnIndex("pengeluaran_untuk"));
                    peng2 = topPeng2.getString(1);
                    dataPengTop2.add(top2);
                    dataPeng2.add(peng2);
                } else {
                    top2 = "Belum ada data";
                    peng2 = "0";
                    dataPengTop2.add(top2);
                    dataPeng2.add(peng2);
                }
                topPeng2.close();

                // Largest August income source.
                String query5 = " SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?" +
                        " GROUP BY pemasukan_dari" +
                        " ORDER BY sum(nominal_pemasukan) DESC" +
                        " LIMIT 1 OFFSET 0";

                // Second August income source.
                String query6 = " SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?" +
                        " GROUP BY pemasukan_dari" +
                        " ORDER BY sum(nominal_pemasukan) DESC" +
                        " LIMIT 1 OFFSET 1";
                String top3 = "";
                String pem = "0";
                Cursor topPem = dataBase.rawQuery(query5, new String[]{tahun});
                if (topPem.moveToFirst()) {
                    top3 = topPem.getString(topPem.getColumnIndex("pemasukan_dari"));
                    pem = topPem.getString(1);
                    dataPemTop.add(top3);
                    dataPem.add(pem);
                } else {
                    top3 = "Belum ada data";
                    pem = "0";
                    dataPemTop.add(top3);
                    dataPem.add(pem);
                }
                topPem.close();
                String top4 = "";
                String pem2 = "0";
                Cursor topPem2 = dataBase.rawQuery(query6, new String[]{tahun});
                if (topPem2.moveToFirst()) {
                    top4 = topPem2.getString(topPem2.getColumnIndex("pemasukan_dari"));
                    pem2 = topPem2.getString(1);
                    dataPemTop2.add(top4);
                    dataPem2.add(pem2);
                } else {
                    top4 = "Belum ada data";
                    pem2 = "0";
                    dataPemTop2.add(top4);
                    dataPem2.add(pem2);
                }
                topPem2.close();

                // Raw August totals.
                String queryPemasukanTot = " SELECT sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?";
                String queryPengeluaranTot = " SELECT sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?";
                // -1 if the cursor returns no row.
                int pemT = -1;
                int pengT = -1;
                Cursor cursorT = dataBase.rawQuery(queryPemasukanTot, new String[]{tahun});
                if (cursorT.moveToFirst()) {
                    pemT = cursorT.getInt(0);
                }
                cursorT.close();
                dataPemTot.add(Integer.toString(pemT));
                Cursor cursorT2 = dataBase.rawQuery(queryPengeluaranTot, new String[]{tahun});
                if (cursorT2.moveToFirst()) {
                    pengT = cursorT2.getInt(0);
                }
                cursorT2.close();
                dataPengTot.add(Integer.toString(pengT));
                // August difference.
                dataSelisih.add(Integer.toString(pemT - pengT));
            } else {
                // Account branch: the account is bound first, the year second.
                Cursor c = dataBase.rawQuery(" SELECT tanggal_pengeluaran" +
                        " FROM tabel_pengeluaran" +
                        " WHERE akun = ?" +
                        " AND tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " ORDER BY tanggal_pengeluaran DESC" +
                        " LIMIT 1", new String[]{akun, tahun});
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
                String tgl = "";
                if (c.moveToFirst()) {
                    tgl = c.getString(0);
                } else {
                    tgl = "Belum ada data";
                }
                c.close();
                dataTgl.add(tgl);

                // August sums for the account.
                String query = " SELECT sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE akun = ?" +
                        " AND tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?";
                String query2 = " SELECT sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE akun = ?" +
                        " AND tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?";
                int pemasukan = 0;
                int pengeluaran = 0;
                Cursor cursor = dataBase.rawQuery(query, new String[]{akun, tahun});
                if (cursor.moveToFirst()) {
                    pemasukan = cursor.getInt(0);
                }
                cursor.close();
                Cursor cursor2 = dataBase.rawQuery(query2, new String[]{akun, tahun});
                if (cursor2.moveToFirst()) {
                    pengeluaran = cursor2.getInt(0);
                }
                cursor2.close();
                int ratarataPemasukan;
                int ratarataPengeluaran;
                // Same divisor choice for the account.
                if (bulan_sekarang.equals("08") && tahun_sekarang.equals(tahun)) {
                    ratarataPemasukan = pemasukan / Integer.parseInt(tanggal_sekarang);
                    ratarataPengeluaran = pengeluaran / Integer.parseInt(tanggal_sekarang);
                    txt_waktu.setText("01 sampai " + tanggal_hari_ini);
                } else {
                    ratarataPemasukan = pemasukan / 31;
                    ratarataPengeluaran = pengeluaran / 31;
                    txt_waktu.setText("Agustus " + tahun);
                }

                DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
                formatSymbols.setDecimalSeparator(',');
                DecimalFormat formatter = new DecimalFormat("###,###,###,###", formatSymbols);
                String formattedPemasukan = formatter.format(ratarataPemasukan);
                String formattedPengeluaran = formatter.format(ratarataPengeluaran);
                dataPemRH.add(formattedPemasukan);
                dataPengRH.add(formattedPengeluaran);

                // The account's August expense groups.
                String query3 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE akun = ?" +
                        " AND tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " GROUP BY pengeluaran_untuk" +
                        " ORDER BY sum(nominal_pengeluaran) DESC" +
                        " LIMIT 1 OFFSET 0";

                String query4 = " SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE akun = ?" +
                        " AND tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?" +
                        " GROUP BY pengeluaran_untuk" +
                        " ORDER BY sum(nominal_pengeluaran) DESC" +
                        " LIMIT 1 OFFSET 1";
                String top = "";
                String peng = "0";
                Cursor topPeng = dataBase.rawQuery(query3, new String[]{akun, tahun});
                if (topPeng.moveToFirst()) {
                    top = topPeng.getString(topPeng.getColumnIndex("pengeluaran_untuk"));
                    peng = topPeng.getString(1);
                    dataPengTop.add(top);
                    dataPeng.add(peng);
                } else {
                    top = "Belum ada data";
                    peng = "0";
                    dataPengTop.add(top);
                    dataPeng.add(peng);
                }
                topPeng.close();
                String top2 = "";
                String peng2 = "0";
                Cursor topPeng2 = dataBase.rawQuery(query4, new String[]{akun, tahun});
                if (topPeng2.moveToFirst()) {
                    top2 = topPeng2.getString(topPeng2.getColumnIndex("pengeluaran_untuk"));
                    peng2 = topPeng2.getString(1);
                    dataPengTop2.add(top2);
                    dataPeng2.add(peng2);
                } else {
                    top2 = "Belum ada data";
                    peng2 = "0";
                    dataPengTop2.add(top2);
                    dataPeng2.add(peng2);
                }
                topPeng2.close();

                // The account's August income sources.
                String query5 = " SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE akun = ?" +
                        " AND tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?" +
                        " GROUP BY pemasukan_dari" +
                        " ORDER BY sum(nominal_pemasukan) DESC" +
                        " LIMIT 1 OFFSET 0";

                String query6 = " SELECT pemasukan_dari, sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE akun = ?" +
                        " AND tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?" +
                        " GROUP BY pemasukan_dari" +
                        " ORDER BY sum(nominal_pemasukan) DESC" +
                        " LIMIT 1 OFFSET 1";
                String top3 = "";
                String pem = "0";
                Cursor topPem = dataBase.rawQuery(query5, new String[]{akun, tahun});
                if (topPem.moveToFirst()) {
                    top3 = topPem.getString(topPem.getColumnIndex("pemasukan_dari"));
                    pem = topPem.getString(1);
                    dataPemTop.add(top3);
                    dataPem.add(pem);
                } else {
                    top3 = "Belum ada data";
                    pem = "0";
                    dataPemTop.add(top3);
                    dataPem.add(pem);
                }
                topPem.close();
                String top4 = "";
                String pem2 = "0";
                Cursor topPem2 = dataBase.rawQuery(query6, new String[]{akun, tahun});
                if (topPem2.moveToFirst()) {
                    top4 = topPem2.getString(topPem2.getColumnIndex("pemasukan_dari"));
                    pem2 = topPem2.getString(1);
                    dataPemTop2.add(top4);
                    dataPem2.add(pem2);
                } else {
                    top4 = "Belum ada data";
                    pem2 = "0";
                    dataPemTop2.add(top4);
                    dataPem2.add(pem2);
                }
                topPem2.close();

                // The account's raw August totals.
                String queryPemasukanTot = " SELECT sum(nominal_pemasukan)" +
                        " FROM tabel_pemasukan" +
                        " WHERE akun = ?" +
                        " AND tanggal_pemasukan LIKE '%-08-%'" +
                        " AND substr(tanggal_pemasukan,7,4) = ?";
                String queryPengeluaranTot = " SELECT sum(nominal_pengeluaran)" +
                        " FROM tabel_pengeluaran" +
                        " WHERE akun = ?" +
                        " AND tanggal_pengeluaran LIKE '%-08-%'" +
                        " AND substr(tanggal_pengeluaran,7,4) = ?";
                int pemT = -1;
                int pengT = -1;
                Cursor cursorT = dataBase.rawQuery(queryPemasukanTot, new String[]{akun, tahun});
                if (cursorT.moveToFirst()) {
                    pemT = cursorT.getInt(0);
                }
                cursorT.close();
                dataPemTot.add(Integer.toString(pemT));
                Cursor cursorT2 = dataBase.rawQuery(queryPengeluaranTot, new String[]{akun, tahun});
                if (cursorT2.moveToFirst()) {
                    pengT = cursorT2.getInt(0);
                }
                cursorT2.close();
                dataPengTot.add(Integer.toString(pengT));
                // The account's August difference.
                dataSelisih.add(Integer.toString(pemT - pengT));
            }
        }



        // this.getActivity() is the same call as getActivity() elsewhere; a new adapter shows the
        // August lists.
        DisplayKeuangan userAdapter8 = new DisplayKeuangan(this.getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(userAdapter8);
    }

    /**
     * Builds the September report for the selected account and year; the averages divide by the
     * elapsed days in the current September and by 30 otherwise. Several locals are reused, so a
     * variable can hold a date at one point and a sum as text later.
     */
    public void displayData9() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Today formatted, for example "09-09-2024"; cth, bulan and tanggal take "2024", "09" and
        // "09".
        String sekarang = dateFormatter.format(new Date());
        String cth = sekarang.substring(6, 10);// year
        String bulan = sekarang.substring(3, 5);// month
        String tanggal = sekarang.substring(0, 2);// day
        // h_rata receives the September income sum; the average is computed from it later.
        int h_rata;
        // active records whether today is in September; together with cth it decides the divisor.
        boolean active;

        dataBase = db.getWritableDatabase();
        if (bulan.equals("09") == true) {
            active = true;
        } else {
            active = false;
        }
        // "Semua Akun": the September queries are bound to the year only.
        if (akun.equals("Semua Akun") == true) {
            // '%-09-%' matches only the month field; DESC within September picks the latest day.
            Cursor dtpsbmp = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahun});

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
            // tgl_top first holds the latest date and later the expense sum as text.
            String tgl_top;
            if (dtpsbmp.moveToFirst()) {
                tgl_top = dtpsbmp.getString(0);
            } else {
                tgl_top = "Belum ada data";
            }
            dtpsbmp.close();
            dataTgl.add(tgl_top);
            // September income sum.
            Cursor p_rh = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});
            Cursor pe_rh = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});
            if (p_rh.moveToFirst()) {
                h_rata = p_rh.getInt(0);
            } else {
                h_rata = 0;
            }
            p_rh.close();
            if (pe_rh.moveToFirst()) {
                // tgl_top now carries the expense sum as decimal text, for example "270000", and
                // is parsed back into an int for the average.
                tgl_top = Integer.toString(pe_rh.getInt(0));
            } else {
                tgl_top = "0";
            }
            pe_rh.close();
            int rh_pem;
            int rh_ppng;
            // Daily average: up to today in the current September, otherwise over 30 days
            if (active == true && cth.equals(tahun) == true) {
                // On 9 September an income of 270,000 gives 30,000.
                rh_pem = h_rata / Integer.parseInt(tanggal);
                rh_ppng = Integer.parseInt(tgl_top) / Integer.parseInt(tanggal);
                txt_waktu.setText("01" + " sampai " + sekarang);
            } else {
                // An earlier September over 30 days: 600,000 gives 20,000.
                rh_pem = h_rata / 30;
                rh_ppng = Integer.parseInt(tgl_top) / 30;
                txt_waktu.setText("September " + tahun);
            }
            // Comma as decimal sign; grouping from the default locale.
            DecimalFormatSymbols symbol = new DecimalFormatSymbols();
            symbol.setDecimalSeparator(',');
            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbol);
            String pemRH = formatter.format(rh_pem);
            String pengRH = formatter.format(rh_ppng);
            dataPemRH.add(pemRH);
            dataPengRH.add(pengRH);
            // Top two September expense groups.
            Cursor t_ppng = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{tahun});
            Cursor t_ppng2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahun});
            // tot and untuk are reused for all four ranking reads.
            String tot;
            String untuk;
            if (t_ppng.moveToFirst()) {
                untuk = t_ppng.getString(t_ppng.getColumnIndex("pengeluaran_untuk"));
                tot = t_ppng.getString(1);
                dataPengTop.add(untuk);
                dataPeng.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPengTop.add(untuk);
                dataPeng.add(tot);
            }
            t_ppng.close();
            if (t_ppng2.moveToFirst()) {
                untuk = t_ppng2.getString(t_ppng2.getColumnIndex("pengeluaran_untuk"));
                tot = t_ppng2.getString(1);
                dataPengTop2.add(untuk);
                dataPeng2.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPengTop2.add(untuk);
                dataPeng2.add(tot);
            }
            t_ppng2.close();
            // Top two September income sources.
            Cursor t_ppmp = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{tahun});
            Cursor t_ppmp2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{tahun});
            if (t_ppmp.moveToFirst()) {
                untuk = t_ppmp.getString(t_ppmp.getColumnIndex("pemasukan_dari"));
                tot = t_ppmp.getString(1);
                dataPemTop.add(untuk);
                dataPem.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPemTop.add(untuk);
                dataPem.add(tot);
            }
            t_ppmp.close();
            if (t_ppmp2.moveToFirst()) {
                untuk = t_ppmp2.getString(t_ppmp2.getColumnIndex("pemasukan_dari"));
                tot = t_ppmp2.getString(1);
                dataPemTop2.add(untuk);
                dataPem2.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPemTop2.add(untuk);
                dataPem2.add(tot);
            }
            t_ppmp2.close();
            // September totals.
            Cursor t_pm = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{tahun});
            Cursor t_peng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});
            // The totals are kept as text and parsed back for the difference.
            String tot_pm, tot_peng;
            if (t_pm.moveToFirst()) {
                tot_pm = Integer.toString(t_pm.getInt(0));
            } else {
                // "-1" as text when the cursor returns no row.
                tot_pm = "-1";
            }
            t_pm.close();
            dataPemTot.add(tot_pm);
            if (t_peng.moveToFirst()) {
                tot_peng = Integer.toString(t_peng.getInt(0));
            } else {
                tot_peng = "-1";
            }
            t_peng.close();
            dataPengTot.add(tot_peng);
            // Parsed back and subtracted: "1500000" and "900000" give 600000.
            int selisih = Integer.parseInt(tot_pm) - Integer.parseInt(tot_peng);
            dataSelisih.add(Integer.toString(selisih));
        } else {
            // Account branch: the account is bound first, the year second.
            Cursor dtpsbmp = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{akun, tahun});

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
            String tgl_top;
            if (dtpsbmp.moveToFirst()) {
                tgl_top = dtpsbmp.getString(0);
            } else {
                tgl_top = "Belum ada data";
            }
            dtpsbmp.close();
            dataTgl.add(tgl_top);
            // September sums for the account.
            Cursor p_rh = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
            Cursor pe_rh = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
            if (p_rh.moveToFirst()) {
                h_rata = p_rh.getInt(0);
            } else {
                h_rata = 0;
            }
            p_rh.close();
            if (pe_rh.moveToFirst()) {
                // Expense sum as text again.
                tgl_top = Integer.toString(pe_rh.getInt(0));
            } else {
                tgl_top = "0";
            }
            pe_rh.close();
            int rh_pem;
            int rh_ppng;
            // Daily average: up to today in the current September, otherwise over 30 days
            if (active == true && cth.equals(tahun) == true) {
                // Same divisor choice for the account.
                rh_pem = h_rata / Integer.parseInt(tanggal);
                rh_ppng = Integer.parseInt(tgl_top) / Integer.parseInt(tanggal);
                txt_waktu.setText("01" + " sampai " + sekarang);
            } else {
                rh_pem = h_rata / 30;
                rh_ppng = Integer.parseInt(tgl_top) / 30;
                txt_waktu.setText("September " + tahun);
            }
            DecimalFormatSymbols symbol = new DecimalFormatSymbols();
            symbol.setDecimalSeparator(',');
            DecimalFormat formatter = new DecimalFormat("###,###,###,###", symbol);
            String pemRH = formatter.format(rh_pem);
            String pengRH = formatter.format(rh_ppng);
            dataPemRH.add(pemRH);
            dataPengRH.add(pengRH);
            // The account's September expense groups.
            Cursor t_ppng = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});
            Cursor t_ppng2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});
            String tot;
            String untuk;
            if (t_ppng.moveToFirst()) {
                untuk = t_ppng.getString(t_ppng.getColumnIndex("pengeluaran_untuk"));
                tot = t_ppng.getString(1);
                dataPengTop.add(untuk);
                dataPeng.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPengTop.add(untuk);
                dataPeng.add(tot);
            }
            t_ppng.close();
            if (t_ppng2.moveToFirst()) {
                untuk = t_ppng2.getString(t_ppng2.getColumnIndex("pengeluaran_untuk"));
                tot = t_ppng2.getString(1);
                dataPengTop2.add(untuk);
                dataPeng2.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPengTop2.add(untuk);
                dataPeng2.add(tot);
            }
            t_ppng2.close();
            // The account's September income sources.
            Cursor t_ppmp = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{akun, tahun});
            Cursor t_ppmp2 = dataBase.rawQuery(" SELECT pemasukan_dari, sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ? GROUP BY pemasukan_dari ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 1", new String[]{akun, tahun});
            if (t_ppmp.moveToFirst()) {
                untuk = t_ppmp.getString(t_ppmp.getColumnIndex("pemasukan_dari"));
                tot = t_ppmp.getString(1);
                dataPemTop.add(untuk);
                dataPem.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPemTop.add(untuk);
                dataPem.add(tot);
            }
            t_ppmp.close();
            if (t_ppmp2.moveToFirst()) {
                untuk = t_ppmp2.getString(t_ppmp2.getColumnIndex("pemasukan_dari"));
                tot = t_ppmp2.getString(1);
                dataPemTop2.add(untuk);
                dataPem2.add(tot);
            } else {
                tot = "0";
                untuk = "Belum ada data";
                dataPemTop2.add(untuk);
                dataPem2.add(tot);
            }
            t_ppmp2.close();
            // The account's September totals.
            Cursor t_pm = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE '%-09-%' AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
            Cursor t_peng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE '%-09-%' AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
            String tot_pm, tot_peng;
            if (t_pm.moveToFirst()) {
                tot_pm = Integer.toString(t_pm.getInt(0));
            } else {
                tot_pm = "-1";
            }
            t_pm.close();
            dataPemTot.add(tot_pm);
            if (t_peng.moveToFirst()) {
                tot_peng = Integer.toString(t_peng.getInt(0));
            } else {
                tot_peng = "-1";
            }
            t_peng.close();
            dataPengTot.add(tot_peng);
            // The account's September difference.
            int selisih = Integer.parseInt(tot_pm) - Integer.parseInt(tot_peng);
            dataSelisih.add(Integer.toString(selisih));
        }
        // A new adapter for September.
        DisplayKeuangan displayKeuangan = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2,
                dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(displayKeuangan);
    }

    // Builds the October summary for the selected account and year and shows it in the list view.
    public void displayData10() {

        // ak and tah hold the account and year for the October queries.
        String ak = spa.getSelectedItem().toString();
        String tah = spt.getSelectedItem().toString();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date dateObject= new Date();
        // Today, for example "05-10-2024", is split into "2024", "10" and "05".
        String date = dateFormatter.format(dateObject);
        String yearOfNow = date.substring(6, 10);
        String monthOfNow = date.substring(3, 5);
        String dayOfNow = date.substring(0, 2);
        // All October queries run on this handle.
        dataBase = db.getWritableDatabase();
        // m is the month number, 10.
        int m = 10;

        if (monthOfNow.equals("10")) { //sekarang klo bln 10
            m = 10;
        }
        // mo is "10", so the patterns below read '%-10-%' and match only the month field.
        String mo = Integer.toString(m);

        // "Semua Akun": the queries are bound to the year only.
        if (ak.equals("Semua Akun")) { //spinner akun = Semua Akun

            // Latest October expense date.
            Cursor cTgl = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1",new String[]{tah});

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

            // Placeholder when October has no expense.
            String tgl = "Belum ada data";
            if (cTgl.moveToFirst()) {
                tgl = cTgl.getString(0);
            }
            cTgl.close();
            dataTgl.add(tgl);

            // UNTUK PEMASUKAN DAN PENGELUARAN RATA-RATA PERHARI

            //PEMASUKAN

            int PemasukanTotal = 0; //isi dengan sum(nominal_pemasukan) bln berapapun

            Cursor cPem = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-"+mo+"-%' AND substr(tanggal_pemasukan,7,4) = ?",new String[]{tah});

            //PENGELUARAN

            int PengeluaranTotal = 0; //isi dengan sum(nominal_pengeluaran) bln berapapun

            // October expense sum.
            Cursor cPeng = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-"+mo+"-%' AND substr(tanggal_pengeluaran,7,4) = ?",new String[]{tah});

            if (cPem.moveToFirst()) {
                PemasukanTotal = cPem.getInt(0);
            }
            cPem.close();
            if (cPeng.moveToFirst()) {
                PengeluaranTotal = cPeng.getInt(0);
            }
            cPeng.close();

            // The 31-day average is computed first and kept for any October other than the current
            // one.
            int intPemRH = PemasukanTotal / 31;
            int intPengRH = PengeluaranTotal / 31;

            if (monthOfNow.equals("10") && yearOfNow.equals(tah)) {
                // On 5 October an income of 250,000 gives 50,000, replacing the 31-day value.
                intPemRH = PemasukanTotal / Integer.parseInt(dayOfNow);
                intPengRH = PengeluaranTotal / Integer.parseInt(dayOfNow);
                txt_waktu.setText("01 sampai " + date);
            } else {
                // Only the label changes in this path; the averages keep their 31-day values.
                txt_waktu.setText("Oktober " + tah);
            }

            // Comma as decimal sign; grouping from the default locale.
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

            // Name by column name, sum by index 1 as raw text.
            if (cPengTop.moveToFirst()) {
                dataPengTop.add(cPengTop.getString(cPengTop.getColumnIndex("pengeluaran_untuk")));
                dataPeng.add(cPengTop.getString(1));
            } else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cPengTop.close();
            if (cPengTop2.moveToFirst()) {
                dataPengTop2.add(cPengTop2.getString(cPengTop2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(cPengTop2.getString(1));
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

            // Top October income source.
            if (cPemTop.moveToFirst()) {
                dataPemTop.add(cPemTop.getString(cPemTop.getColumnIndex("pemasukan_dari")));
                dataPem.add(cPemTop.getString(1));
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cPemTop.close();


            if (cPemTop2.moveToFirst()) {
                dataPemTop2.add(cPemTop2.getString(cPemTop2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(cPemTop2.getString(1));
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cPemTop2.close();

            // PEMASUKAN DAN PENGELUARAN TOTAL

            int pem = -1;
            // -1 stays when a cursor returns no row.
            int peng = -1;

            // Raw October totals.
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
            // October difference.
            int sltot = pem-peng;
            dataSelisih.add(Integer.toString(sltot));
        } else { //spinner akun = exist di database

            // Account branch: the account is bound first, the year second.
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
                tgl = cTgl.getString(0);
            }
            cTgl.close();
            dataTgl.add(tgl);

            // UNTUK PEMASUKAN DAN PENGELUARAN RATA-RATA PERHARI
            int PemasukanTotal = 0;
            // October income sum for the account.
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

            // 31-day averages first, for the account.
            int intPemRH = PemasukanTotal / 31;
            int intPengRH = PengeluaranTotal / 31;

            // The current October overrides them with the elapsed-days averages.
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

            // The account's top October expense group.
            if (cPengTop.moveToFirst()) {
                dataPengTop.add(cPengTop.getString(cPengTop.getColumnIndex("pengeluaran_untuk")));
                dataPeng.add(cPengTop.getString(1));
            } else {
                dataPengTop.add("Belum ada data");
                dataPeng.add("0");
            }
            cPengTop.close();

            if (cPengTop2.moveToFirst()) {
                dataPengTop2.add(cPengTop2.getString(cPengTop2.getColumnIndex("pengeluaran_untuk")));
                dataPeng2.add(cPengTop2.getString(1));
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

            // The account's top October income source.
            if (cPemTop.moveToFirst()) {
                dataPemTop.add(cPemTop.getString(cPemTop.getColumnIndex("pemasukan_dari")));
                dataPem.add(cPemTop.getString(1));
            } else {
                dataPemTop.add("Belum ada data");
                dataPem.add("0");
            }
            cPemTop.close();

            if (cPemTop2.moveToFirst()) {
                dataPemTop2.add(cPemTop2.getString(cPemTop2.getColumnIndex("pemasukan_dari")));
                dataPem2.add(cPemTop2.getString(1));
            } else {
                dataPemTop2.add("Belum ada data");
                dataPem2.add("0");
            }
            cPemTop2.close();

            // PEMASUKAN DAN PENGELUARAN TOTAL

            int pem = -1;
            int peng = -1;

            // The account's October totals.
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
            // The account's October difference.
            int sltot = pem-peng;
            dataSelisih.add(Integer.toString(sltot));
        }

        // A new adapter for October.
        DisplayKeuangan adapter = new DisplayKeuangan(getActivity(),dataTgl,dataPemRH,dataPengRH,dataPengTop,dataPeng,dataPengTop2,dataPeng2,dataPemTop,dataPem,dataPemTop2,dataPem2,dataPemTot,dataPengTot,dataSelisih);
        userList.setAdapter(adapter);
    }

    /**
     * Builds the November report for the selected account and year. Unlike the other months, the
     * LIKE pattern is bound as a query parameter instead of being written into the SQL text; the
     * averages divide by the elapsed days in the current November and by 30 otherwise.
     */
    public void displayData11(){
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        Date newDate = new Date();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Today, for example "18-11-2024", split into "2024", "11" and "18".
        String date_terkini = dateFormatter.format(newDate);
        String tahun_sekarang = date_terkini.substring(6, 10);
        String bulan_sekarang = date_terkini.substring(3, 5);
        String hari_sekarang = date_terkini.substring(0, 2);

        // All November queries run on this handle.
        dataBase = db.getWritableDatabase();

        // bulan is "11"; bul below wraps it into the pattern "%-11-%", which is bound as a
        // parameter.
        String bulan = "11";
        String bul = "%-" + bulan + "-%";
        if (bulan_sekarang.equals(bulan));

        // "Semua Akun": each query binds the pattern and the year.
        if (akun.equals("Semua Akun")){
            //query untuk menampilkan data
            String query = " SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE ? " +
                    "AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1";
            //mengeksekusi query
            Cursor cursor = dataBase.rawQuery(query, new String[] {bul, tahun});
            //initiate the record content
            String tampildataTgl="";
            // The lists are emptied after the first query has run but before anything is added.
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
                // The date is read by column name and added as stored text.
                tampildataTgl=cursor.getString(cursor.getColumnIndex("tanggal_pengeluaran"));
                dataTgl.add(tampildataTgl);
            } else {
                tampildataTgl="Belum ada data";
                dataTgl.add(tampildataTgl);
            }
            cursor.close();

            String masuk = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE ? AND " +
                    "substr(tanggal_pemasukan,7,4) = ?";
            // The parameters bind in order: the pattern to LIKE ?, the year to substr(...) = ?.
            Cursor masuk_cursor = dataBase.rawQuery(masuk, new String[] {bul, tahun});
            // rPem later takes the daily average.
            int pem = 0, rPem = 0;
            if (masuk_cursor.moveToFirst()){
                pem=masuk_cursor.getInt(0);
            }
            masuk_cursor.close();
            String keluar = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE ? " +
                    "AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor keluar_cursor = dataBase.rawQuery(keluar, new String[] {bul, tahun});
            int peng = 0, rPeng = 0;
            if (keluar_cursor.moveToFirst()){
                peng=keluar_cursor.getInt(0);
            }
            keluar_cursor.close();

            // On 18 November an income of 540,000 gives 30,000.
            if(bulan_sekarang.equals(bulan) && tahun_sekarang.equals(tahun)){
                rPem = pem/(Integer.parseInt(hari_sekarang));
                rPeng = peng/(Integer.parseInt(hari_sekarang));
                txt_waktu.setText("01 sampai "+date_terkini);
            } else{
                // An earlier November over 30 days: 600,000 gives 20,000.
                rPem = pem/30;
                rPeng = peng/30;
                txt_waktu.setText("November "+tahun);
            }

            // Comma as decimal sign; grouping from the default locale.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            DecimalFormat desimal = new DecimalFormat("###,###,###,###", symbols);
            String hasilPem = desimal.format(rPem);
            String hasilPeng = desimal.format(rPeng);

            dataPemRH.add(hasilPem);
            dataPengRH.add(hasilPeng);

            //query untuk menampilkan data
            String tanggal = "%-" + bulan + "-%";
            // Each query string sits in a one-element array, and element [0] is passed to
            // rawQuery.
            String query1[] = {"Select pengeluaran_untuk, sum(nominal_pengeluaran) from tabel_pengeluaran where tanggal_pengeluaran like ? AND substr(tanggal_pengeluaran,7,4) = ? group by pengeluaran_untuk order by sum(nominal_pengeluaran) desc limit 1 offset 0"};
            // tanggal holds the same pattern as bul, "%-11-%".
            Cursor cursor1 = dataBase.rawQuery(query1[0], new String[] {tanggal, tahun});

            String query2[] = {"Select pengeluaran_untuk, sum(nominal_pengeluaran) from tabel_pengeluaran where tanggal_pengeluaran like ? AND substr(tanggal_pengeluaran,7,4) = ? group by pengeluaran_untuk order by sum(nominal_pengeluaran) desc limit 1 offset 1"};
            Cursor cursor2 = dataBase.rawQuery(query2[0], new String[] {tanggal, tahun});

            //initiate the record content
            String tampildataPengTop;
            String tampildataPeng;
            String tampildataPengTop2;
            String tampildataPeng2;
            //memuat data
            if (cursor1.moveToFirst()){
                // Name by column name, sum by index 1.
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
            String query3[] = {"Select pemasukan_dari, sum(nominal_pemasukan) from tabel_pemasukan where tanggal_pemasukan like ? AND substr(tanggal_pemasukan,7,4) = ? group by pemasukan_dari order by sum(nominal_pemasukan) desc limit 1 offset 0"};
            // Top November income source.
            Cursor cursor3 = dataBase.rawQuery(query3[0], new String[] {tanggal, tahun});

            String query4[] = {"Select pemasukan_dari, sum(nominal_pemasukan) from tabel_pemasukan where tanggal_pemasukan like ? AND substr(tanggal_pemasukan,7,4) = ? group by pemasukan_dari order by sum(nominal_pemasukan) desc limit 1 offset 1"};
            Cursor cursor4 = dataBase.rawQuery(query4[0], new String[] {tanggal, tahun});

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
            String totalMasuk = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE ? AND " +
                    "substr(tanggal_pemasukan,7,4) = ?";
            String totalKeluar = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE ? " +
                    "AND substr(tanggal_pengeluaran,7,4) = ?";

            //mengeksekusi query
            Cursor cursor5 = dataBase.rawQuery(totalMasuk, new String[]{tanggal, tahun});
            // Raw November totals.
            Cursor cursor6 = dataBase.rawQuery(totalKeluar, new String[]{tanggal, tahun});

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
            // November difference.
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
            Cursor cursor = dataBase.rawQuery(query, new String[] {akun, tanggal, tahun});
            //initiate the record content
            String tampildataTgl="";
            // Account branch: the lists are cleared before the first value is added.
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

            // November income sum for the account.
            String masuk = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND tanggal_pemasukan LIKE ? " +
                    "AND substr(tanggal_pemasukan,7,4) = ?";
            // akun is bound as the first parameter, matching the first placeholder, akun = ?.
            Cursor masuk_cursor = dataBase.rawQuery(masuk, new String[] {akun, tanggal, tahun});
            int pem = 0, rPem = 0;
            if (masuk_cursor.moveToFirst()){
                pem=masuk_cursor.getInt(0);
            }
            masuk_cursor.close();
            String keluar = " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND tanggal_pengeluaran LIKE ? " +
                    "AND substr(tanggal_pengeluaran,7,4) = ?";
            Cursor keluar_cursor = dataBase.rawQuery(keluar, new String[] {akun, tanggal, tahun});
            int peng = 0, rPeng = 0;
            if (keluar_cursor.moveToFirst()){
                peng=keluar_cursor.getInt(0);
            }
            keluar_cursor.close();

            // Same divisor choice for the account.
            if(bulan_sekarang.equals(bulan) && tahun_sekarang.equals(tahun)){
                rPem = pem/(Integer.parseInt(hari_sekarang));
                rPeng = peng/(Integer.parseInt(hari_sekarang));
                txt_waktu.setText("01 sampai "+date_terkini);
            } else{
                rPem = pem/30;
                rPeng = peng/30;
                txt_waktu.setText("November "+tahun);
            }

            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            DecimalFormat desimal = new DecimalFormat("###,###,###,###", symbols);
            String hasilPem = desimal.format(rPem);
            String hasilPeng = desimal.format(rPeng);

            dataPemRH.add(hasilPem);
            dataPengRH.add(hasilPeng);

            //query untuk menampilkan data
            String query1[] = {"Select pengeluaran_untuk, sum(nominal_pengeluaran) from tabel_pengeluaran where akun = ? AND tanggal_pengeluaran like ? AND substr(tanggal_pengeluaran,7,4) = ? group by pengeluaran_untuk order by sum(nominal_pengeluaran) desc limit 1 offset 0"};
            // The parameter order is akun, tanggal, tahun, matching akun, date LIKE and year in the
            // SQL.
            Cursor cursor1 = dataBase.rawQuery(query1[0], new String[] {akun, tanggal, tahun});

            //query untuk menampilkan data
            String query2[] = {"Select pengeluaran_untuk, sum(nominal_pengeluaran) from tabel_pengeluaran where akun = ? AND tanggal_pengeluaran like ? AND substr(tanggal_pengeluaran,7,4) = ? group by pengeluaran_untuk order by sum(nominal_pengeluaran) desc limit 1 offset 1"};
            Cursor cursor2 = dataBase.rawQuery(query2[0], new String[] {akun, tanggal, tahun});

            //initiate the record content
            String tampildataPengTop;
            String tampildataPeng;
            String tampildataPengTop2;
            String tampildataPeng2;
            //memuat data
            if (cursor1.moveToFirst()){
                // The account's top November expense group.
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
            String query3[] = {"Select pemasukan_dari, sum(nominal_pemasukan) from tabel_pemasukan where akun = ? AND tanggal_pemasukan like ? AND substr(tanggal_pemasukan,7,4) = ? group by pemasukan_dari order by sum(nominal_pemasukan) desc limit 1 offset 0"};
            // The account's top November income source.
            Cursor cursor3 = dataBase.rawQuery(query3[0], new String[] {akun, tanggal, tahun});

            //query untuk menampilkan data
            String query4[] = {"Select pemasukan_dari, sum(nominal_pemasukan) from tabel_pemasukan where akun = ? AND tanggal_pemasukan like ? AND substr(tanggal_pemasukan,7,4) = ? group by pemasukan_dari order by sum(nominal_pemasukan) desc limit 1 offset 1"};
            Cursor cursor4 = dataBase.rawQuery(query4[0], new String[] {akun, tanggal, tahun});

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
            Cursor cursor5 = dataBase.rawQuery(totalMasuk, new String[]{akun, tanggal, tahun});
            // The account's November totals.
            Cursor cursor6 = dataBase.rawQuery(totalKeluar, new String[]{akun, tanggal, tahun});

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
            // The account's November difference.
            int selisih = hasilTotPem - hasilTotPeng;
            tampildataSelisih=Integer.toString(selisih);
            dataSelisih.add(tampildataSelisih);
        }
        //sesuaikan adapter untuk memasang data ke dalam layar pertama
        DisplayKeuangan adapterKeuangan = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng, dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(adapterKeuangan);
    }

    /**
     * Builds the December report for the selected account and year; the averages divide by the
     * elapsed days in the current December and by 31 otherwise. RefreshData also reaches this
     * method for any month label it does not otherwise recognise.
     */
    public void displayData12 (){

        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        //Untuk mendapatkan tanggal sekarang
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Today, for example "20-12-2024", split into "2024", "12" and "20".
        String date = dateFormatter.format(new Date());
        String thn = date.substring(6,10);
        String bln = date.substring(3,5);
        String tgl = date.substring(0,2);

        // All December queries run on this handle.
        dataBase = db.getWritableDatabase();

        if (bln.equals("12")){

        }

        // "Semua Akun": the queries are bound to the year only.
        if (akun.equals("Semua Akun")){
            // '%-12-%' matches only the month field; DESC within December picks the latest day.
            Cursor cTgl1 = dataBase.rawQuery(" SELECT tanggal_pengeluaran" +
                    " FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-12-%' AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " ORDER BY tanggal_pengeluaran DESC LIMIT 1", new String[]{tahun});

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

            // Placeholder when December has no expense.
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

            // December expense sum.
            Cursor cPengeluaran = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran)" +
                    " FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-12-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{tahun});

            // Falls back to 0 if the cursor returns no row.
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

            if (bln.equals("12") && thn.equals(tahun)){

                // On 20 December an income of 600,000 gives 30,000.
                avPemasukan = totPemasukan/Integer.parseInt(tgl);
                avPengeluaran = totPengeluaran/Integer.parseInt(tgl);

                txt_waktu.setText("01 sampai "+date);
            }else {
                // An earlier December over 31 days: 620,000 gives 20,000.
                avPemasukan = totPemasukan/31;
                avPengeluaran = totPengeluaran/31;

                txt_waktu.setText("Desember "+tahun);
            }

            DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
            formatSymbols.setDecimalSeparator(',');
            // The pattern groups digits in threes with no decimals.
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

            // Second December expense group.
            Cursor cPengeluaranT2 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran)" +
                    " FROM tabel_pengeluaran" +
                    " WHERE tanggal_pengeluaran LIKE '%-12-%'" +
                    " AND substr(tanggal_pengeluaran,7,4) = ?" +
                    " GROUP BY pengeluaran_untuk" +
                    " ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", new String[]{tahun});

            // Name by column name, sum by index 1.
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
                    " WHERE tanggal_pemasukan LIKE '%-12-%'" +
                    " AND substr(tanggal_pemasukan,7,4) = ?" +
                    " GROUP BY pemasukan_dari" +
                    " ORDER BY sum(nominal_pemasukan) DESC LIMIT 1 OFFSET 0", new String[]{tahun});

            // Second December income source.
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

            // -1 if the cursor returns no row.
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
            }else {
                totalPengeluaran = -1;
            }
            cPengeluaranTo.close();
            dataPengTot.add(Integer.toString(totalPengeluaran));

            // December difference.
            int selisih = totalPemasukan-totalPengeluaran;
            dataSelisih.add(Integer.toString(selisih));
            //End Pengeluaran Total

        }else {
            // Account branch: the account is bound first, the year second.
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

            // December income sum for the account.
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

            // Same divisor choice for the account.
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

            // The account's second December expense group.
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

            // The account's second December income source.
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

            // The account's December income total.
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

            // The account's December difference.
            int selisih = totalPemasukan-totalPengeluaran;

            dataSelisih.add(Integer.toString(selisih));
            //End Pengeluaran Total

        }


        // A new adapter for December.
        final DisplayKeuangan catatan_keuangan = new DisplayKeuangan(getActivity(), dataTgl, dataPemRH, dataPengRH, dataPengTop, dataPeng,
                dataPengTop2, dataPeng2, dataPemTop, dataPem, dataPemTop2, dataPem2, dataPemTot, dataPengTot, dataSelisih);
        userList.setAdapter(catatan_keuangan);
    }

    /**
     * Chooses the builder by comparing the month label held in textViewBulan with the month string
     * resources. The all-months label selects displayAll, January to November select displayData1
     * to displayData11, and any other text selects displayData12.
     */
    public void RefreshData() {

        // textViewBulan is written only by the month listener; the account and year listeners
        // reuse whatever label it last received.
        String BulanSkrg = textViewBulan.getText().toString();

        // These labels come from the same resources that filled the month spinner, so the
        // comparisons match on exact text.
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
        // The all-months label is checked first and runs displayAll.
        String txtSemuaBulan = getString(R.string.semua_bulan);

        if (BulanSkrg.equals(txtSemuaBulan)) {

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

            // Any label not matched above, including December's, ends up here; December has no
            // comparison of its own.
            displayData12();
        }


    }

}
