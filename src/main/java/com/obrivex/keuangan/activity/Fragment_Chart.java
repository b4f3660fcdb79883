/*
 * Shows a pie chart that compares the summed nominal_pemasukan and nominal_pengeluaran amounts for
 * one account and one year, either for a single month or for the whole year. Three spinners pick
 * the month, account and year, and every selection change calls RefreshData. RefreshData runs one
 * pair of SUM queries, which write the two totals as integer text into isisaldo and kurangsaldo;
 * showGrafik then parses that text back and rebuilds the chart. Those two TextViews are the shared
 * state between the query methods and the chart code, so a query pair has to run before each chart
 * rebuild. An account spinner in the options menu forwards its choice to the on-screen account
 * spinner by position.
 */
package com.obrivex.keuangan.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Fragment_Chart extends Fragment  {
    /**
     * Month spinner. Position 0 is the whole-year entry and positions 1 to 12 are the months in
     * calendar order; the current-month preselection depends on that order.
     */
    public Spinner spinner;
    /**
     * Account spinner. Its selected text is the akun value bound into every sum query, and the
     * options-menu spinner drives it by position.
     */
    public Spinner spa;
    /**
     * Year spinner. It holds four-character year strings that are compared against characters 7 to
     * 10 of the stored date text.
     */
    public Spinner spt;
    /**
     * Holds the tabel_pemasukan sum as text. showGrafik reads it back with Integer.parseInt, so
     * only integer text may be written here.
     */
    private TextView isisaldo;
    /**
     * Holds the tabel_pengeluaran sum as text, under the same integer-text rule as isisaldo.
     */
    private TextView kurangsaldo;
    /**
     * Copy of the month spinner's label, written by that spinner's listener. RefreshData chooses
     * its query pair from this text, not from the spinner itself.
     */
    private TextView textViewBulan;
    /**
     * Chart values that showGrafik copies from the two TextViews and addData reads. They are only
     * current right after showGrafik assigns them.
     */
    private float totalPemasukan;
    private float totalPengeluaran;
    private PieChart mChart;
    /**
     * Slice labels indexed by entry x index: 0 for the pemasukan entry and 1 for the pengeluaran
     * entry. The tap toast uses the same indexing.
     */
    private String[] xData = {"Pemasukan", "Pengeluaran"};
    private DatabaseHelper db;
    /**
     * Reassigned from db.getWritableDatabase() before every query instead of being opened once.
     */
    private SQLiteDatabase dataBase;

    /**
     * Menu participation is requested here and again in onCreate; either call alone makes the
     * fragment receive onCreateOptionsMenu.
     */
    public Fragment_Chart() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        TemaWarna.onActivityCreateSetTheme(getActivity());
        View rootView = inflater.inflate(R.layout.fragment_chart, container, false);
        isisaldo = rootView.findViewById(R.id.TextViewIsiSaldo);
        kurangsaldo = rootView.findViewById(R.id.TextViewKurangSaldo);
        spinner = rootView.findViewById(R.id.spinner);
        spa = rootView.findViewById(R.id.spinnerAkun);
        spt = rootView.findViewById(R.id.spinnerTahun);
        textViewBulan = rootView.findViewById(R.id.textViewBulan);
        mChart = rootView.findViewById(R.id.chart);

        // change popup theme
        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
            spinner.setPopupBackgroundResource(R.drawable.spiner_blue);
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
            spinner.setPopupBackgroundResource(R.drawable.spiner_green);
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
            spinner.setPopupBackgroundResource(R.drawable.spiner_coklat);
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            spinner.setPopupBackgroundResource(R.drawable.spiner_pink);
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            spinner.setPopupBackgroundResource(R.drawable.spiner_black);
        }
        else {
            // Any theme value not matched above gets the same popup background as THEME_BLUE.
            spinner.setPopupBackgroundResource(R.drawable.spiner_blue);
        }



        // The only place db is assigned. onCreateOptionsMenu also calls db, so it needs this
        // view-creation step to have run first.
        db = new DatabaseHelper(getActivity());
        // Spinner Bulan
        List<String> list = new ArrayList<String>();
        // The whole-year entry goes first, so for the twelve month entries that follow, the list
        // index equals the calendar month number.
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

        // The month labels come from the same string resources that RefreshData compares against,
        // so the comparison holds in any translation.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        listAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(listAdapter);


        //set selection spinner current month
        Calendar c = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so adding one gives the month's list position. For
        // example, in March MONTH is 2, and position 3 is the third month entry because position 0
        // is the whole-year entry.
        int cMonth = c.get(Calendar.MONTH) + 1;
        spinner.setSelection(cMonth);


        // Writes the chosen label into textViewBulan before refreshing, because RefreshData reads
        // the month from that TextView.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String getBulan = spinner.getSelectedItem().toString();
                textViewBulan.setText(getBulan);
                RefreshData();

            }

            public void onNothingSelected(AdapterView<?> arg) {
            }
        });

        //Spinner Year
        Calendar calendar2 = Calendar.getInstance();
        // Kept as text below so it can serve as the only year entry when no dated pengeluaran rows
        // exist.
        int tahunSekarang = calendar2.get(Calendar.YEAR);
        dataBase = db.getWritableDatabase();
        // SQLite substr is 1-based, so this takes characters 7 to 10 of each pengeluaran date as
        // the year, keeps one row per distinct year and orders them newest first. Only
        // tabel_pengeluaran feeds this list.
        Cursor cT = dataBase.rawQuery("SELECT substr(tanggal_pengeluaran, 7,4) FROM tabel_pengeluaran GROUP BY substr(tanggal_pengeluaran, 7,4) ORDER BY substr(tanggal_pengeluaran, 7,4) DESC", null );

        String tahunIni = Integer.toString(tahunSekarang);

        List<String> list2 = new ArrayList<String>();
        // If the query returns no rows, the current year is offered instead, so the year list
        // always has at least one entry.
        if(cT.getCount() < 1 )
        {
            list2.add(tahunIni);
        }
        else
        {
            // moveToFirst is only reached when the count is at least one, so the do-while reads
            // every returned year, starting with the newest.
            if (cT.moveToFirst())
            {
                do
                {
                    list2.add(cT.getString(0));

                }
                while (cT.moveToNext());
            }
        }
        // Closed once the years are copied into list2; the adapter holds only the strings.
        cT.close();

        ArrayAdapter<String> listAdapter2 = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, list2);
        listAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spt.setAdapter(listAdapter2);

        // A year change re-runs the queries with whatever month label textViewBulan already holds.
        spt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                RefreshData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Spinner Akun
        List<String> listAkun = db.getAllAkun();
        // Every query method reads spa.getSelectedItem(), so it needs this account list to contain
        // at least one entry.
        ArrayAdapter<String> listAdapterAkun = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listAkun);
        listAdapterAkun.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spa.setAdapter(listAdapterAkun);

        // An account change, including one forwarded from the options-menu spinner, triggers a
        // full refresh.
        spa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                RefreshData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {
        // Removes items added by the host or by other fragments, so that only menu_spinner's items
        // remain.
        menu.clear();
        inflater.inflate(R.menu.menu_spinner, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.spinner);
        // The menu item's action view is a Spinner. This local variable hides the month spinner
        // field for the rest of the method.
        Spinner spinner = (Spinner) MenuItemCompat.getActionView(item);
        // Spinner Akun
        List<String> listAkun = db.getAllAkun();
        // Built from a second getAllAkun() call. Forwarding by position below requires both calls
        // to return the accounts in the same order.
        ArrayAdapter<String> listAdapterAkun = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listAkun);
        listAdapterAkun.setDropDownViewResource(R.layout.custom_spinner);
        spinner.setAdapter(listAdapterAkun);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passes the position, not the text, to spa. spa's own listener then calls
                // RefreshData.
                spa.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // set Akun Temp
        if(db.getAkTemp() != null) {
            // A stored non-empty account name preselects that account in the menu spinner, and the
            // listener above carries that choice over to spa.
            String akunTemp = db.getAkTemp();
            if(!akunTemp.equals("")) {
                // ArrayAdapter.getPosition looks the name up by equality in listAdapterAkun.
                int spinnerPosition = listAdapterAkun.getPosition(akunTemp);
                spinner.setSelection(spinnerPosition);
            }
        }

    }


    /**
     * Configures the pie, installs a new tap listener and hands both totals to addData. It runs on
     * every refresh, so each call replaces the previous listener and data.
     */
    private void showGrafik() {

        // The text was written as "" plus an int by a display method, so parsing gives back that
        // same int.
        Integer isi = Integer.parseInt(isisaldo.getText().toString());
        Integer kurang = Integer.parseInt(kurangsaldo.getText().toString());

        // The int widens to float for the chart entry. Above 16,777,216 a float cannot represent
        // every integer, so very large totals can shift by a few units.
        totalPemasukan = isi;
        String persensaldo5 = ( "#0.0");
        DecimalFormat precision5 = new DecimalFormat(persensaldo5);
        precision5.format(totalPemasukan);

        totalPengeluaran = kurang;
        String persenpengluaran3 = ( "#0.0");
        DecimalFormat precision6 = new DecimalFormat(persenpengluaran3);
        precision6.format(totalPengeluaran);

        // Both axes animate for 2000 ms on every refresh.
        mChart.animateXY(2000, 2000);
        // In percent mode each slice shows its share of the sum. For example, totals of 300 and
        // 100 are drawn as 75.0 % and 25.0 %.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColorTransparent(true);
        // Hole and transparent-circle radii are given as percentages of the pie radius.
        mChart.setHoleRadius(18f);
        mChart.setTransparentCircleRadius(10f);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);


        mChart
                .setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                    @Override
                    public void onValueSelected(Entry e, int dataSetIndex,
                                                Highlight h) {
                        // A null entry leaves the method without showing a toast.
                        if (e == null)
                            return;
                        // Only the decimal separator is overridden. The pattern has no fraction
                        // part and groups by threes using the default locale's grouping separator,
                        // so 1500000 prints as 1, 500 and 000 joined by that separator.
                        DecimalFormatSymbols custom = new DecimalFormatSymbols();
                        custom.setDecimalSeparator(',');
                        DecimalFormat precision = new DecimalFormat("###,###,###,###", custom);

                        // getVal() is the raw total behind the slice, not the percentage drawn on
                        // it.
                        String price = precision.format(e.getVal());
                        // The entry's x index, 0 or 1, selects the matching label from xData.
                        Toast.makeText(getActivity(), xData[e.getXIndex()] + " = " + price, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });

        // Runs after the chart options and listener are set, and sets the chart data from the
        // totals assigned above.
        addData();

        Legend l = mChart.getLegend();
        // The legend sits centred below the pie, with 5 horizontal and 3 vertical spacing between
        // entries.
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(3f);
    }


    /**
     * Wraps the two totals in entries, labels them from xData, colours and formats the set, sets
     * it on the chart and redraws.
     */
    private void addData() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();



        // X index 0 is the pemasukan slice and 1 the pengeluaran slice. The toast's xData lookup
        // depends on this pairing.
        yVals1.add(new Entry(totalPemasukan , 0));
        yVals1.add(new Entry(totalPengeluaran, 1));



        ArrayList<String> xVals = new ArrayList<String>();

        // The x labels are copied in xData order, matching the entry indices above.
        for (int i = 0; i < xData.length; i++)
            xVals.add(xData[i]);

        // The empty data-set label leaves only the per-slice labels to describe the pie.
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours are applied by entry index, so with two entries the slices take the first two
        // JOYFUL_COLORS and the rest of the list goes unused.
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(xVals, dataSet);
        // PercentFormatter appends a percent sign to the share values produced by percent mode.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Forces a redraw so the new data shows at once.
        mChart.invalidate();
    }


    /**
     * Sums nominal_pemasukan for the selected account over every month of the selected year and
     * writes the result into isisaldo as integer text.
     */
    private void displaySaldo() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        // The year filter compares characters 7 to 10 of tanggal_pemasukan with the year chosen in
        // spt.
        String displayTotaljual = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        // Account and year are bound as query parameters, so their text is never spliced into the
        // SQL.
        Cursor c3 = dataBase.rawQuery(displayTotaljual, new String[]{akun, tahun});
        // An aggregate query without GROUP BY returns exactly one row, so moveToFirst finds a row
        // even when nothing matches; SUM over no rows is NULL in that row.
        c3.moveToFirst();

        int saldo = (c3.getInt(0));
        // Written as plain int text so that showGrafik's Integer.parseInt can read it back.
        isisaldo.setText("" + saldo);

        // Closed after the value is read; the next refresh opens a new cursor.
        c3.close();
    }

    /**
     * The pengeluaran counterpart of displaySaldo. It sums nominal_pengeluaran over the whole
     * selected year for the selected account into kurangsaldo.
     */
    private void displayKurangSaldo() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c4 = dataBase.rawQuery(displayTotalbeli, new String[]{akun, tahun});
        c4.moveToFirst();

        int total = (c4.getInt(0));

        // kurangsaldo receives integer text for showGrafik to parse, just as isisaldo does.
        kurangsaldo.setText("" + total);

        c4.close();
    }

    /**
     * Like displaySaldo, but also requires the date text to contain -01-. With the year fixed at
     * characters 7 to 10, this keeps only rows whose dash-enclosed month field is 01.
     */
    private void displaySaldo1() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual1 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        // Uses the same two bound parameters, account then year, as every query in this group; the
        // month is fixed in the SQL text.
        Cursor c5 = dataBase.rawQuery(displayTotaljual1, new String[]{akun, tahun});
        c5.moveToFirst();

        int saldo = (c5.getInt(0));
        isisaldo.setText("" + saldo);

        c5.close();
    }

    /**
     * Month 01 pengeluaran total for the selected account and year, written into kurangsaldo.
     */
    private void displayKurangSaldo1() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli1 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-01-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c6 = dataBase.rawQuery(displayTotalbeli1, new String[]{akun, tahun});
        c6.moveToFirst();

        int total = (c6.getInt(0));

        kurangsaldo.setText("" + total);

        c6.close();
    }

    /**
     * Month 02 pemasukan total, matched by -02- in the date text and limited to the selected year.
     */
    private void displaySaldo2() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual2 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-02-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        Cursor c7 = dataBase.rawQuery(displayTotaljual2, new String[]{akun, tahun});
        c7.moveToFirst();

        int saldo = (c7.getInt(0));
        isisaldo.setText("" + saldo);

        c7.close();
    }

    /**
     * Month 02 pengeluaran total for the selected account and year, written into kurangsaldo.
     */
    private void displayKurangSaldo2() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli2 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-02-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c8 = dataBase.rawQuery(displayTotalbeli2, new String[]{akun, tahun});
        c8.moveToFirst();

        int total = (c8.getInt(0));

        kurangsaldo.setText("" + total);

        c8.close();
    }

    /**
     * Month 03 pemasukan total. The extra space before the last placeholder does not change the
     * comparison.
     */
    private void displaySaldo3() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual3 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) =  ?";

        Cursor c9 = dataBase.rawQuery(displayTotaljual3, new String[]{akun, tahun});
        c9.moveToFirst();

        int saldo = (c9.getInt(0));
        isisaldo.setText("" + saldo);

        c9.close();
    }

    /**
     * Month 03 pengeluaran total, selected by -03- between dashes and the year in characters 7 to
     * 10.
     */
    private void displayKurangSaldo3() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli3 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-03-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) =  ?");

        Cursor c10 = dataBase.rawQuery(displayTotalbeli3, new String[]{akun, tahun});
        c10.moveToFirst();

        int total = (c10.getInt(0));

        kurangsaldo.setText("" + total);

        c10.close();
    }

    /**
     * Month 04 pemasukan total for the selected account and year, written into isisaldo.
     */
    private void displaySaldo4() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual4 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-04-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) =  ?";

        Cursor c11 = dataBase.rawQuery(displayTotaljual4, new String[]{akun, tahun});
        c11.moveToFirst();

        int saldo = (c11.getInt(0));
        isisaldo.setText("" + saldo);

        c11.close();
    }

    /**
     * Month 04 pengeluaran total; it writes kurangsaldo, which showGrafik parses next.
     */
    private void displayKurangSaldo4() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli4 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-04-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c12 = dataBase.rawQuery(displayTotalbeli4, new String[]{akun, tahun});
        c12.moveToFirst();

        int total = (c12.getInt(0));

        kurangsaldo.setText("" + total);

        c12.close();
    }

    /**
     * Month 05 pemasukan total, reached from RefreshData when the label equals the mei string.
     */
    private void displaySaldo5() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual5 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        Cursor c13 = dataBase.rawQuery(displayTotaljual5, new String[]{akun, tahun});
        c13.moveToFirst();

        int saldo = (c13.getInt(0));
        isisaldo.setText("" + saldo);

        c13.close();
    }

    /**
     * Month 05 pengeluaran total, paired with displaySaldo5 in the same RefreshData branch.
     */
    private void displayKurangSaldo5() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli5 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-05-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c14 = dataBase.rawQuery(displayTotalbeli5, new String[]{akun, tahun});
        c14.moveToFirst();

        int total = (c14.getInt(0));

        kurangsaldo.setText("" + total);

        c14.close();
    }

    /**
     * Month 06 pemasukan total, matched by -06- in tanggal_pemasukan.
     */
    private void displaySaldo6() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual6 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-06-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        Cursor c15 = dataBase.rawQuery(displayTotaljual6, new String[]{akun, tahun});
        c15.moveToFirst();

        int saldo = (c15.getInt(0));
        isisaldo.setText("" + saldo);

        c15.close();
    }

    /**
     * Month 06 pengeluaran total, matched by -06- in tanggal_pengeluaran.
     */
    private void displayKurangSaldo6() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli6 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-06-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c16 = dataBase.rawQuery(displayTotalbeli6, new String[]{akun, tahun});
        c16.moveToFirst();

        int total = (c16.getInt(0));

        kurangsaldo.setText("" + total);

        c16.close();
    }

    /**
     * Month 07 pemasukan total for the selected account and year.
     */
    private void displaySaldo7() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual7 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-07-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        Cursor c17 = dataBase.rawQuery(displayTotaljual7, new String[]{akun, tahun});
        c17.moveToFirst();

        int saldo = (c17.getInt(0));
        isisaldo.setText("" + saldo);

        c17.close();
    }

    /**
     * Month 07 pengeluaran total for the selected account and year.
     */
    private void displayKurangSaldo7() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli7 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-07-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c18 = dataBase.rawQuery(displayTotalbeli7, new String[]{akun, tahun});
        c18.moveToFirst();

        int total = (c18.getInt(0));

        kurangsaldo.setText("" + total);

        c18.close();
    }

    /**
     * Month 08 pemasukan total, reached when the label equals the agust string.
     */
    private void displaySaldo8() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual8 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-08-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        Cursor c19 = dataBase.rawQuery(displayTotaljual8, new String[]{akun, tahun});
        c19.moveToFirst();

        int saldo = (c19.getInt(0));
        isisaldo.setText("" + saldo);

        c19.close();
    }

    /**
     * Month 08 pengeluaran total, written into kurangsaldo as integer text.
     */
    private void displayKurangSaldo8() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli8 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-08-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c20 = dataBase.rawQuery(displayTotalbeli8, new String[]{akun, tahun});
        c20.moveToFirst();

        int total = (c20.getInt(0));

        kurangsaldo.setText("" + total);

        c20.close();
    }

    /**
     * Month 09 pemasukan total, matched by -09- and the selected year.
     */
    private void displaySaldo9() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual9 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        Cursor c21 = dataBase.rawQuery(displayTotaljual9, new String[]{akun, tahun});
        c21.moveToFirst();

        int saldo = (c21.getInt(0));
        isisaldo.setText("" + saldo);

        c21.close();
    }

    /**
     * Month 09 pengeluaran total, matched by -09- and the selected year.
     */
    private void displayKurangSaldo9() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli9 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-09-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c22 = dataBase.rawQuery(displayTotalbeli9, new String[]{akun, tahun});
        c22.moveToFirst();

        int total = (c22.getInt(0));

        kurangsaldo.setText("" + total);

        c22.close();
    }

    /**
     * Month 10 pemasukan total. Because the month pattern keeps its surrounding dashes, 10 never
     * matches 01.
     */
    private void displaySaldo10() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual10 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-10-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        Cursor c23 = dataBase.rawQuery(displayTotaljual10, new String[]{akun, tahun});
        c23.moveToFirst();

        int saldo = (c23.getInt(0));
        isisaldo.setText("" + saldo);

        c23.close();
    }

    /**
     * Month 10 pengeluaran total for the selected account and year.
     */
    private void displayKurangSaldo10() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli10 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-10-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c24 = dataBase.rawQuery(displayTotalbeli10, new String[]{akun, tahun});
        c24.moveToFirst();

        int total = (c24.getInt(0));

        kurangsaldo.setText("" + total);

        c24.close();
    }

    /**
     * Month 11 pemasukan total, reached when the label equals the nov string.
     */
    private void displaySaldo11() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual11 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-11-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        Cursor c25 = dataBase.rawQuery(displayTotaljual11, new String[]{akun, tahun});
        c25.moveToFirst();

        int saldo = (c25.getInt(0));
        isisaldo.setText("" + saldo);

        c25.close();
    }

    /**
     * Month 11 pengeluaran total, paired with displaySaldo11.
     */
    private void displayKurangSaldo11() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli11 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-11-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c26 = dataBase.rawQuery(displayTotalbeli11, new String[]{akun, tahun});
        c26.moveToFirst();

        int total = (c26.getInt(0));

        kurangsaldo.setText("" + total);

        c26.close();
    }

    /**
     * Month 12 pemasukan total, run from RefreshData's final branch.
     */
    private void displaySaldo12() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotaljual12 = " SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-12-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?";

        Cursor c27 = dataBase.rawQuery(displayTotaljual12, new String[]{akun, tahun});
        c27.moveToFirst();

        int saldo = (c27.getInt(0));
        isisaldo.setText("" + saldo);

        c27.close();
    }

    /**
     * Month 12 pengeluaran total, run from RefreshData's final branch together with
     * displaySaldo12.
     */
    private void displayKurangSaldo12() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        String displayTotalbeli12 = (" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran LIKE '%-12-%' AND akun = ? AND substr(tanggal_pengeluaran,7,4) = ?");

        Cursor c28 = dataBase.rawQuery(displayTotalbeli12, new String[]{akun, tahun});
        c28.moveToFirst();

        int total = (c28.getInt(0));

        kurangsaldo.setText("" + total);

        c28.close();
    }


    /**
     * Fills both totals for the chosen month, then redraws the chart. The two display calls must
     * run before showGrafik because it parses their text. December has no name of its own here, so
     * any other label falls through to the last branch.
     */
    private void RefreshData() {

        // Read from textViewBulan, so a year or account change reuses the month label last copied
        // there by the month listener.
        String strbulan = textViewBulan.getText().toString();
        // Resolved from the same resources that filled the month spinner, so equals matches the
        // label in the current language.
        String semuaBulan = getString(R.string.semua_bulan);
        String januari = getString(R.string.jan);
        String februari = getString(R.string.feb);
        String maret = getString(R.string.mar);
        String april = getString(R.string.apr);
        String mei = getString(R.string.mei);
        String juni = getString(R.string.juni);
        String juli = getString(R.string.juli);
        String agustus = getString(R.string.agust);
        String september = getString(R.string.sept);
        String oktober = getString(R.string.okt);
        String november = getString(R.string.nov);



        // The whole-year entry uses the queries without a month pattern.
        if(strbulan.equals(semuaBulan)) {
            displaySaldo();
            displayKurangSaldo();
            showGrafik();
        }
        else if (strbulan.equals(januari)) {
            // Each month branch pairs the same-numbered pemasukan and pengeluaran methods, so both
            // totals cover the same period.
            displaySaldo1();
            displayKurangSaldo1();
            showGrafik();
        }
        else if(strbulan.equals(februari)) {
            displaySaldo2();
            displayKurangSaldo2();
            showGrafik();
        }
        else if (strbulan.equals(maret)) {
            displaySaldo3();
            displayKurangSaldo3();
            showGrafik();
        }
        else if (strbulan.equals(april)) {
            displaySaldo4();
            displayKurangSaldo4();
            showGrafik();
        }
        else if(strbulan.equals(mei)) {
            displaySaldo5();
            displayKurangSaldo5();
            showGrafik();
        }
        else if (strbulan.equals(juni)) {
            displaySaldo6();
            displayKurangSaldo6();
            showGrafik();
        }
        else if (strbulan.equals(juli)) {
            displaySaldo7();
            displayKurangSaldo7();
            showGrafik();
        }
        else if(strbulan.equals(agustus)) {
            displaySaldo8();
            displayKurangSaldo8();
            showGrafik();
        }
        else if (strbulan.equals(september)) {
            displaySaldo9();
            displayKurangSaldo9();
            showGrafik();
        }
        else if (strbulan.equals(oktober)) {
            displaySaldo10();
            displayKurangSaldo10();
            showGrafik();
        }
        else if (strbulan.equals(november)) {
            displaySaldo11();
            displayKurangSaldo11();
            showGrafik();
        }
        else {
            displaySaldo12();
            displayKurangSaldo12();
            showGrafik();
        }
    }
}
