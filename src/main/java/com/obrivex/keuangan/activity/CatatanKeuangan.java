package com.obrivex.keuangan.activity;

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
 * Fragment showing one year's summary from tabel_pemasukan and tabel_pengeluaran, filtered by the
 * account spinner (spa) and the year spinner (spt). Dates are stored as dd-MM-yyyy text, so every
 * query takes the year as substr(column,7,4), the 1-based characters 7 to 10.
 */
public class CatatanKeuangan extends Fragment {


    /**
     * Parallel lists, each holding exactly one entry after displayAll. They are passed to
     * DisplayKeuangan by position, so their order in that call matters.
     */
    private ArrayList<String> dataTgl=new ArrayList<String>();
    private ArrayList<String> dataPemRH=new ArrayList<String>();
    private ArrayList<String> dataPengRH=new ArrayList<String>();
    private ArrayList<String> dataPengTop=new ArrayList<String>();
    private ArrayList<String> dataPeng=new ArrayList<String>();
    private ArrayList<String> dataPengTop2=new ArrayList<String>();
    private ArrayList<String> dataPeng2=new ArrayList<String>();
    private ArrayList<String> dataPemTop=new ArrayList<String>();
    private ArrayList<String> dataPem=new ArrayList<String>();
    private ArrayList<String> dataPemTop2=new ArrayList<String>();
    private ArrayList<String> dataPem2=new ArrayList<String>();
    private ArrayList<String> dataPemTot=new ArrayList<String>();
    private ArrayList<String> dataPengTot=new ArrayList<String>();
    private ArrayList<String> dataSelisih=new ArrayList<String>();

    private DatabaseHelper db;
    private SQLiteDatabase dataBase;
    private MaxAdView adView;
    Spinner spinner, spa, spt;
    ListView userList;
    TextView kurangsaldo, isisaldo,textViewBulan, txt_ringkasan, txt_waktu;

    SimpleDateFormat dateFormatter;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. The
     * options-menu flag is set here and again in onCreate.
     */
    public CatatanKeuangan() {
        setHasOptionsMenu(true);
    }



    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View x=inflater.inflate(R.layout.fragment_listkeuangan, container, false);
        userList = x.findViewById(R.id.List);
        spinner = x.findViewById(R.id.spinner);
        spa = x.findViewById(R.id.spinnerAkun);
        spt = x.findViewById(R.id.spinnerTahun);
        isisaldo = x.findViewById(R.id.TextViewIsiSaldo);
        textViewBulan = x.findViewById(R.id.textViewBulan);
        kurangsaldo =  x.findViewById(R.id.TextViewKurangSaldo);
        txt_ringkasan = x.findViewById(R.id.textViewRingkasan);
        txt_waktu= x.findViewById(R.id.textViewWaktu);


        db = new DatabaseHelper(getActivity());
        List<String> label = db.getAllAkun();
        // "Semua Akun" is appended last and matched by exact text in every listener and in
        // displayAll. Any change to this literal must be made everywhere at once.
        label.add("Semua Akun");
        ArrayAdapter<String> dataAdapterAkun = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, label);
        dataAdapterAkun.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spa.setAdapter(dataAdapterAkun);

        spa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,long id) {
                // Both branches refresh; only the summary label differs.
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

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Index 0 is the "all months" entry, so month positions are shifted by one.
        List<String> list = new ArrayList<String>();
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
        int month = c1.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based, so March (2) selects position 3.
        spinner.setSelection(month+1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                       long id) {

                String item = spinner.getSelectedItem().toString();
                // The summary label is rebuilt from the current account as well as the month.
                String aksp =spa.getSelectedItem().toString();
                if(aksp.equals("Semua Akun")) {
                    txt_ringkasan.setText("Semua Akun");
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

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The current year is only used when no expense rows exist.
        int year = c1.get(Calendar.YEAR);
        dataBase = db.getWritableDatabase();
        // Years come only from tabel_pengeluaran. They are sorted newest first, so position 0, the
        // default selection, is the latest year.
        Cursor c2 = dataBase.rawQuery("SELECT substr(tanggal_pengeluaran, 7,4) FROM tabel_pengeluaran GROUP BY substr(tanggal_pengeluaran, 7,4) ORDER BY substr(tanggal_pengeluaran, 7,4) DESC", null);
        String tt = Integer.toString(year);
        List<String> list2 = new ArrayList<String>();
        // With no expense rows, the list still holds one entry, so spt.getSelectedItem() in
        // displayAll has a value.
        if(c2.getCount()<1)
        {
            list2.add(tt);
        }
        else
        {
            if (c2.moveToFirst()) {
                do {
                    list2.add(c2.getString(0));
                } while (c2.moveToNext());
            }
        }
        c2.close();


        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spt.setAdapter(dataAdapter2);

        spt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                       long id) {
                // The year listener reads the account spinner only to rebuild the label.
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

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        return x;
    }




    @Override
    public  void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared before inflating so its items are not added twice when the menu is
        // rebuilt.
        menu.clear();
        inflater.inflate(R.menu.menu_spinner, menu);
        super.onCreateOptionsMenu(menu,inflater);
        // This toolbar spinner is built from the same getAllAkun list plus "Semua Akun", in the
        // same order. Position i therefore names the same account in spa. Both lists must be built
        // identically.
        final Spinner spinner1 =(Spinner) MenuItemCompat.getActionView(menu.findItem(R.id.spinner));
        List<String> label = db.getAllAkun();
        label.add("Semua Akun");
        ArrayAdapter<String> dataAdapterAkun= new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, label);
        dataAdapterAkun.setDropDownViewResource(R.layout.custom_spinner);
        spinner1.setAdapter(dataAdapterAkun);

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting here moves spa, and spa's own listener then refreshes the data.
                spa.setSelection(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The stored account name must still be in the list. ArrayAdapter.getPosition yields -1
        // for a name it does not hold.
        if (db.getAkTemp() !=null){
            String strIndex = db.getAkTemp();
            if(!strIndex.equals("")) {
                int spinnerPosition = dataAdapterAkun.getPosition(strIndex);
                spinner1.setSelection(spinnerPosition);
            }

        }

    }


    /**
     * Rebuilds every list from scratch for the selected account and year, then sets a new adapter.
     * The two branches differ only in the extra akun = ? filter.
     */
    public void displayAll(){
        final String Akun =spa.getSelectedItem().toString();
        final String YearSelected =spt.getSelectedItem().toString();

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        dateFormatter.format(new Date());

            dataBase = db.getWritableDatabase();

            // The account filter is skipped only for the exact "Semua Akun" text.
            if (Akun.equals("Semua Akun")) {
            String[] argsTahun = new String[]{YearSelected};
            Cursor cek2 = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", argsTahun);

                // Clearing first keeps each list at one entry across repeated refreshes.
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

            // This placeholder is shown when the year has no expense row.
            String trx = "Belum ada data";
            if (cek2.moveToFirst())
                trx = cek2.getString(0);
            cek2.close();

                dataTgl.add(trx);

            Cursor cek3 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE substr(tanggal_pemasukan,7,4) = ?", argsTahun);
            Cursor cek4 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,7,4) = ?", argsTahun);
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
            // Yearly totals are divided by a fixed 365 to give a daily figure. Integer division
            // truncates, so 1000000 / 365 = 2739.
            trxpemm = (trxpem)/365;
            trxpengg = (trxpeng)/365;

                txt_waktu.setText("Semua Bulan "+YearSelected);
            // The grouping pattern inserts a separator every three digits. The separator comes
            // from the device's default locale, so 2739 shows as "2,739" or "2.739". The format
            // has no fraction digits.
            DecimalFormatSymbols dfs1 = new DecimalFormatSymbols();
            dfs1.setDecimalSeparator(',');
            // Define number format
            DecimalFormat dfp=new DecimalFormat("###,###,###,###", dfs1);

            String formatpem=dfp.format(trxpemm);
            String formatpeng=dfp.format(trxpengg);
                dataPemRH.add(formatpem);
                dataPengRH.add(formatpeng);
            //top1
            Cursor cek5 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 0", argsTahun);
            //top2
            Cursor cek6 = dataBase.rawQuery(" SELECT pengeluaran_untuk, sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,7,4) = ? GROUP BY pengeluaran_untuk ORDER BY sum(nominal_pengeluaran) DESC LIMIT 1 OFFSET 1", argsTahun);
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
                // With no rows, a placeholder name and "0" are still added, so every list keeps
                // exactly one entry for the adapter.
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
                // The second-place entry falls back the same way when the year has fewer than two
                // categories.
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
            String cgp=null;
            String cengp=null;
            String cg2p=null;
            String ceng2p=null;

            if (cek5p.moveToFirst()){
                cgp = cek5p.getString(cek5p.getColumnIndex("pemasukan_dari"));
                cengp = cek5p.getString(1);
                    dataPemTop.add(cgp);
                    dataPem.add(cengp);

            }
            else
            {
                // Income categories use the same one-entry fallback as expenses.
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

            // These sums repeat cek3 and cek4 but are shown unformatted as raw integers.
            Cursor Cursor_satu = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE substr(tanggal_pemasukan,7,4) = ?", argsTahun);
            Cursor Cursor_dua = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,7,4) = ?", argsTahun);
            // An aggregate without GROUP BY always returns one row, so moveToFirst succeeds and
            // the -1 start value is replaced.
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


            // The balance is income minus expenses and can be negative: 500 - 800 = -300.
            int selisih = pem-peng;
            String x2 = Integer.toString(selisih);
                dataSelisih.add(x2);

        }

        else{
                // The argument order matches the placeholders: akun first, then the year.
                String[] argsAkunTahun = new String[]{Akun, YearSelected};
                Cursor cek2 = dataBase.rawQuery(" SELECT tanggal_pengeluaran FROM tabel_pengeluaran WHERE akun = ? AND substr(tanggal_pengeluaran,7,4) = ? ORDER BY tanggal_pengeluaran DESC LIMIT 1", argsAkunTahun);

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
            trxpemm = (trxpem)/365;
            trxpengg = (trxpeng)/365;

                // The time label always reads "Semua Bulan" plus the year, whatever month is
                // chosen in the month spinner.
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


            int selisih = pem-peng;
            String x2 = Integer.toString(selisih);
                dataSelisih.add(x2);
        }
        // Arguments are positional lists of equal length one. Reordering them swaps what each row
        // field displays.
        DisplayKeuangan adapter = new DisplayKeuangan(getActivity(),dataTgl,dataPemRH,dataPengRH,dataPengTop,dataPeng,dataPengTop2,dataPeng2,dataPemTop,dataPem,dataPemTop2,dataPem2,dataPemTot,dataPengTot,dataSelisih);
        userList.setAdapter(adapter);
    }


    };
