/*
 * Draws a pie chart of totals per category, either income from tabel_pemasukan or spending from
 * tabel_pengeluaran, for one year and either one month or the whole year. A selection on the type,
 * month or year spinner calls RefreshData. RefreshData picks one of twenty-six query pairs from
 * the month text mirrored into textViewBulan and the type label, fills the shared yData and xData
 * arrays, then calls showGrafik. showGrafik sets up the chart and calls addData, which turns those
 * two index-aligned arrays into slices, so both must be filled before it runs. Each query method
 * reads the year from spt and closes the helper's database before returning; an action-bar spinner
 * forwards its choice to the type spinner.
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

 /**
  * Instances carry state between callbacks: the spinners, chart and helper are bound in
  * onCreateView and later methods read them, so no query or refresh method may run before the view
  * has been created.
  */
 public class Fragment_Chart_Kategori extends Fragment  {

     /**
      * Last handle returned by the helper; each query method reassigns it and then closes the
      * helper, so no handle stays open between calls.
      */
     SQLiteDatabase dataBase;
     /**
      * Helper created in onCreateView from the host activity; after each query closes it, the next
      * getReadableDatabase call opens it again.
      */
     DatabaseHelper db;

     private PieChart mChart;
     /**
      * Holds the month label copied from the month spinner; RefreshData matches on this text, not
      * on the spinner position.
      */
     TextView textViewBulan;

     /**
      * Totals for the chart now shown, index-aligned with xData: yData[i] is the slice value for
      * category xData[i].
      */
     private float[] yData;
     /**
      * Category names for the slices; the selection toast indexes this array with the slice's x
      * index, so it must keep the same length and order as yData.
      */
     private String[] xData;

     /**
      * Type, month and year selectors; spk lists Pengeluaran at position 0 and Pemasukan at
      * position 1, and the action-bar spinner depends on that order because it forwards positions.
      */
     Spinner spk, spb, spt;

     /**
      * Requests the options menu so onCreateOptionsMenu runs and the action-bar type spinner
      * appears.
      */
     public Fragment_Chart_Kategori() {
         setHasOptionsMenu(true);
     }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Runs before the layout is inflated.
         TemaWarna.onActivityCreateSetTheme(getActivity());
         // Inflate the layout for this fragment
         View RootView = inflater.inflate(R.layout.fragment_chart_kategori, container, false);

         spk = RootView.findViewById(R.id.spinnerKategori);
         spb = RootView.findViewById(R.id.spinnerBulan);
         spt = RootView.findViewById(R.id.spinnerTahun);
         textViewBulan = RootView.findViewById(R.id.textViewBulan);

         mChart = RootView.findViewById(R.id.chart);

         // A single helper instance per created view, shared by every query method below.
         db = new DatabaseHelper(getActivity());
         //kategori pengeluaran/pemasukan
         List<String> labels = new ArrayList<>();
         // RefreshData compares against the exact text Pemasukan, and the action-bar spinner
         // copies positions into this spinner, so both label lists must keep this text and order.
         labels.add("Pengeluaran");
         labels.add("Pemasukan");
         ArrayAdapter<String> data = new ArrayAdapter<>(getActivity(),
                 android.R.layout.simple_spinner_item, labels);
         data.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spk.setAdapter(data);
         spk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             @Override
             public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                 // Switching the type re-queries and redraws for the month and year currently
                 // chosen.
                 RefreshData();
             }
             @Override
             public void onNothingSelected(AdapterView<?> adapterView) {

             }
         });

         //bulan
         List<String> bulan = new ArrayList<>();
         // Index 0 stands for the whole year and indexes 1 to 12 for January to December, so a
         // month number can be used directly as a spinner position.
         bulan.add(getString(R.string.semua_bulan));
         bulan.add(getString(R.string.jan));
         bulan.add(getString(R.string.feb));
         bulan.add(getString(R.string.mar));
         bulan.add(getString(R.string.apr));
         bulan.add(getString(R.string.mei));
         bulan.add(getString(R.string.juni));
         bulan.add(getString(R.string.juli));
         bulan.add(getString(R.string.agust));
         bulan.add(getString(R.string.sept));
         bulan.add(getString(R.string.okt));
         bulan.add(getString(R.string.nov));
         bulan.add(getString(R.string.des));
         ArrayAdapter<String> dataBulanAdapter = new ArrayAdapter<>(getActivity(),
                 android.R.layout.simple_spinner_item, bulan);
         dataBulanAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spb.setAdapter(dataBulanAdapter);

         final Calendar c = Calendar.getInstance();
         // Calendar.MONTH counts from 0, so adding 1 lands on the matching entry: in March MONTH
         // is 2, the position becomes 3, which is the third entry after the all-months one.
         int mMonth = c.get(Calendar.MONTH) + 1;

         // Preselects the current month before the listener is attached; textViewBulan only gets
         // the label once the spinner reports a selection to the listener.
         spb.setSelection(mMonth);
         spb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             @Override
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // The label goes to textViewBulan first because RefreshData reads the month from
                 // that TextView, not from this spinner.
                 String item = spb.getSelectedItem().toString();
                 textViewBulan.setText(item);
                 RefreshData();
             }
             @Override
             public void onNothingSelected(AdapterView<?> parent) {

             }
         });

             //Spinner tahun
             final int tahunSekarang = c.get(Calendar.YEAR);
             // A writable handle is used here only to read the year list; every query method later
             // uses getReadableDatabase.
             dataBase = db.getWritableDatabase();
             // substr is 1-based in SQLite, so for dates stored as dd-mm-yyyy text, characters 7
             // to 10 are the year. GROUP BY gives one row per year and DESC puts the newest first,
             // which makes it the spinner's default. Years come only from the spending table, so a
             // year that has only income rows is not listed.
             Cursor dataTahun = dataBase.rawQuery("SELECT substr(tanggal_pengeluaran, 7,4) FROM " +
                     "tabel_pengeluaran GROUP BY substr(tanggal_pengeluaran, 7,4) ORDER BY substr(tanggal_pengeluaran, 7,4) DESC", null);

             String tahunIni = Integer.toString(tahunSekarang);
             List<String> tahun = new ArrayList<>();
             // With no spending rows at all, the list falls back to the current year so the
             // spinner and the queries still have a year to use.
             if (dataTahun.getCount() < 1){
                 tahun.add(tahunIni);
             }else{
                 if (dataTahun.moveToFirst()) {
                     do {
                         tahun.add(dataTahun.getString(0));
                     } while (dataTahun.moveToNext());
                 }
             }
             dataTahun.close();

             //Convert List to ArrayAdapter for dropdown menu
             ArrayAdapter<String> tahunAdapter = new ArrayAdapter<>(getActivity(),
                     android.R.layout.simple_spinner_item, tahun);

             tahunAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
             // Once set, the adapter's first entry is the default, so the year spinner starts on
             // the newest year found or on the current year.
             spt.setAdapter(tahunAdapter);
             spt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                 @Override
                 public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                     // Changing the year re-runs the queries for the type and month already
                     // selected.
                     RefreshData();
                 }

                 @Override
                 public void onNothingSelected(AdapterView<?> parent) {

                 }
             });
        return RootView;
    }
     @Override
     public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
         // Removes whatever items the menu already holds, so only the items from menu_spinner
         // remain.
         menu.clear();
         inflater.inflate(R.menu.menu_spinner, menu);
         super.onCreateOptionsMenu(menu, inflater);
         MenuItem spin = menu.findItem(R.id.spinner);
         // The spinner is the action view of the item R.id.spinner; the cast needs that action
         // view to be a Spinner.
         Spinner sp = (Spinner) MenuItemCompat.getActionView(spin);
         //kategori pengeluaran/pemasukan
         List<String> labels = new ArrayList<>();
         // Same two labels in the same order as spk, since the choice is passed on by position
         // only.
         labels.add("Pengeluaran");
         labels.add("Pemasukan");
         ArrayAdapter<String> data = new ArrayAdapter<>(getActivity(),
                 android.R.layout.simple_spinner_item, labels);
         // Drop-down rows use the app's custom_spinner layout, while spk uses the platform layout.
         data.setDropDownViewResource(R.layout.custom_spinner);
         sp.setAdapter(data);
         sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             @Override
             public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                 // Forwards the position to spk; when that changes spk's selection, spk's own
                 // listener calls RefreshData, so this spinner never queries directly.
                 spk.setSelection(i);
             }
             @Override
             public void onNothingSelected(AdapterView<?> adapterView) {

             }
         });
     }


     /**
      * Styles the pie chart, registers the tap listener and hands off to addData, which reads
      * yData and xData; callers must fill both arrays before calling this.
      */
     private void showGrafik(){
         // configure pie chart
         mChart.animateXY(2000, 2000);
         // Slices show each category's share of the total rather than its raw sum, which is why
         // addData sets a PercentFormatter.
         mChart.setUsePercentValues(true);
         // Places the description at x 445, y 465 on the chart; RefreshData sets the description
         // text to empty before each call anyway.
         mChart.setDescriptionPosition(445, 465);
         // enable hole and configure
         mChart.setDrawHoleEnabled(true);
         // The hole is transparent, so the chart background shows through the centre.
         mChart.setHoleColorTransparent(true);
         // Hole radius 20 and translucent ring radius 30 are percentages of the pie radius, so a
         // faint band appears between 20 and 30 percent around the hole.
         mChart.setHoleRadius(20);
         mChart.setTransparentCircleRadius(30);

         // enable rotation of the chart by touch
         mChart.setRotationAngle(0);
         // Slices start at angle 0, and the user can spin the pie by touch.
         mChart.setRotationEnabled(true);
         // set a chart value selected listener
         mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
             @Override
             public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                 // display msg when value selected
                 if (e == null) return;

                 DecimalFormatSymbols formatrp = new DecimalFormatSymbols();
                 // Only the decimal separator is changed; the grouping separator still comes from
                 // the default locale's symbols.
                 formatrp.setDecimalSeparator(',');
                 // The pattern has no fraction digits, so the total is rounded to a whole number
                 // (half-even by default) and grouped in threes, e.g. 1234567.6 becomes 1,234,568
                 // where the grouping symbol is a comma.
                 DecimalFormat formatter = new DecimalFormat("###,###,###,###", formatrp);

                 // getVal returns the raw sum stored in the entry, not the percentage drawn on the
                 // slice.
                 String f = formatter.format(e.getVal());
                 // The x index is the slice's position in yData, and addData pairs that position
                 // with xData, so the toast shows the tapped category's name and total.
                 Toast.makeText(getActivity(), xData[e.getXIndex()] + " = " + f, Toast.LENGTH_SHORT).show();
             }

             @Override
             public void onNothingSelected() {
             }
         });

         // Data is set only after the listener is in place; addData also clears highlights and
         // redraws.
         addData();

         // customize legends
         Legend l = mChart.getLegend();
         // The legend sits under the chart on the left, with spacing 7 between entries across and
         // 5 down.
         l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
         l.setXEntrySpace(7);
         l.setYEntrySpace(5);
     }


     /**
      * Builds one pie data set from yData and xData and replaces the chart's data; empty arrays
      * give a data object with no slices.
      */
     private void addData() {

         ArrayList<Entry> yVals = new ArrayList<>();

         // The second Entry argument is the x index that ties each slice to xData[i]; e.g. yData
         // {500, 300} with xData {A, B} gives slice 0 labelled A and slice 1 labelled B.
         for (int i = 0; i < yData.length; i++)
             yVals.add(new Entry(yData[i], i));


         ArrayList<String> xVals = new ArrayList<>();

         for (int i = 0; i < xData.length; i++) {
             xVals.add(xData[i]);
         }

         // create pie data set
         PieDataSet dataSet = new PieDataSet(yVals, "");
         // Leaves a gap of 3 between slices and pushes a selected slice out by 5.
         dataSet.setSliceSpace(3);
         dataSet.setSelectionShift(5);

         // Five template palettes plus holo blue are concatenated, so many categories get distinct
         // colors before the data set starts again from the first color.
         ArrayList<Integer> colors = new ArrayList<>();

         for (int c : ColorTemplate.VORDIPLOM_COLORS)
             colors.add(c);

         for (int c : ColorTemplate.JOYFUL_COLORS)
             colors.add(c);

         for (int c : ColorTemplate.COLORFUL_COLORS)
             colors.add(c);

         for (int c : ColorTemplate.LIBERTY_COLORS)
             colors.add(c);

         for (int c : ColorTemplate.PASTEL_COLORS)
             colors.add(c);

         colors.add(ColorTemplate.getHoloBlue());

         dataSet.setColors(colors);

         // instantiate pie data object now
         PieData data = new PieData(xVals, dataSet);
         // PercentFormatter adds a percent sign to values that are already percentages because
         // setUsePercentValues is on.
         data.setValueFormatter(new PercentFormatter());
         data.setValueTextSize(11f);
         data.setValueTextColor(Color.BLACK);

         mChart.setData(data);
         // undo all highlights
         mChart.highlightValues(null);
         // Forces a redraw with the new data.
         mChart.invalidate();
     }

     /**
      * Income sources recorded in the selected year, leaving out rows whose source is exactly
      * 'transfer dana'; these name the slices of the whole-year income chart. The WHERE and GROUP
      * BY match getPerKategori, so name i belongs with total i.
      */
     public List<String> getAllKategori() {
         // Reads the year from spt on every call, so the year spinner must already have an adapter
         // and a selection.
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         // The year is bound as a parameter and compared as text with the four-character
         // substring, so the spinner text must be exactly four characters to match.
         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         // moveToFirst is false for an empty result, which leaves the list empty and produces a
         // chart with no slices.
         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         // Closes the helper's database after each query; the next method opens it again through
         // getReadableDatabase.
         db.close();

         // returning lables
         return labels;
     }

     /**
      * Sum of nominal_pemasukan per income source for the selected year, one value per group in
      * the grouping getAllKategori uses; e.g. two rows of 100 and 250 from one source give a
      * single 350.
      */
     public List<Float> getPerKategori(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 // getFloat reads the sum as a float, whichever numeric storage class SQLite
                 // returns for it.
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * Income sources in January of the selected year; LIKE '%-01-%' keeps dates whose text
      * contains -01-, which in dd-mm-yyyy text is the month field.
      */
     public List<String> getAllKategori1() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-01-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * January totals per income source, with the same WHERE and GROUP BY as getAllKategori1, so
      * the i-th total belongs to the i-th name.
      */
     public List<Float> getPerKategori1(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-01-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * February income sources, found through the '-02-' pattern together with the year taken from
      * spt.
      */
     public List<String> getAllKategori2() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-02-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * February income totals per source, one float per group, in the order getAllKategori2 lists
      * the names.
      */
     public List<Float> getPerKategori2(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-02-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * March income sources; the year test uses characters 7 to 10 and the month test the '-03-'
      * substring, both applied to tanggal_pemasukan.
      */
     public List<String> getAllKategori3() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-03-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * March income sums per source; a month with no rows gives an empty list and so a chart
      * without slices.
      */
     public List<Float> getPerKategori3(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-03-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * April income sources ('-04-'), still excluding the transfer category.
      */
     public List<String> getAllKategori4() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-04-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * April income totals per source, paired by position with getAllKategori4.
      */
     public List<Float> getPerKategori4(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-04-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * May income sources ('-05-') for the selected year.
      */
     public List<String> getAllKategori5() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-05-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * May income totals; two May entries of 200 and 300 from one source give a single value of
      * 500.
      */
     public List<Float> getPerKategori5(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-05-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * June income sources matched by '-06-'.
      */
     public List<String> getAllKategori6() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-06-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * June income totals per source, in the same group order as getAllKategori6.
      */
     public List<Float> getPerKategori6(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-06-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * July income sources matched by '-07-'.
      */
     public List<String> getAllKategori7() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-07-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * July income totals per source, paired with getAllKategori7.
      */
     public List<Float> getPerKategori7(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-07-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * August income sources matched by '-08-'.
      */
     public List<String> getAllKategori8() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-08-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * August income totals per source, paired with getAllKategori8.
      */
     public List<Float> getPerKategori8(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-08-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * September income sources matched by '-09-'.
      */
     public List<String> getAllKategori9() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-09-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * September income totals per source, paired with getAllKategori9.
      */
     public List<Float> getPerKategori9(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-09-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * October income sources matched by the two-digit pattern '-10-'.
      */
     public List<String> getAllKategori10() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-10-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * October income totals per source, paired with getAllKategori10.
      */
     public List<Float> getPerKategori10(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-10-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * November income sources matched by '-11-'.
      */
     public List<String> getAllKategori11() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-11-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * November income totals per source, paired with getAllKategori11.
      */
     public List<Float> getPerKategori11(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-11-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * December income sources ('-12-'); RefreshData reaches this pair through its final else
      * branch.
      */
     public List<String> getAllKategori12() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pemasukan_dari FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-12-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * December income totals per source, paired with getAllKategori12.
      */
     public List<Float> getPerKategori12(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pemasukan) FROM tabel_pemasukan " +
                 "WHERE substr(tanggal_pemasukan,7,4) = ? AND tanggal_pemasukan LIKE '%-12-%' AND pemasukan_dari != 'transfer dana' GROUP BY pemasukan_dari";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * Spending categories (pengeluaran_untuk) used in the selected year, leaving out the
      * 'transfer dana' category; the spending-table counterpart of getAllKategori, naming the
      * slices of the whole-year spending chart.
      */
     public List<String> getAllKategoriP() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         // Filters on tanggal_pengeluaran, the same column the year spinner was built from, so
         // every listed year can match here.
         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * Sum of nominal_pengeluaran per spending category for the selected year, grouped like
      * getAllKategoriP so the totals line up with the names.
      */
     public List<Float> getPerKategoriP(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         // One row per category group; with no spending in that year the list stays empty.
         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * January spending categories: the '-01-' pattern on tanggal_pengeluaran plus the year test.
      */
     public List<String> getAllKategoriP1() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-01-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * January spending totals per category, paired by position with getAllKategoriP1.
      */
     public List<Float> getPerKategoriP1(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-01-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * February spending categories matched by '-02-'.
      */
     public List<String> getAllKategoriP2() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-02-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * February spending totals per category; three entries of 50 under one category become a
      * single 150.
      */
     public List<Float> getPerKategoriP2(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-02-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * March spending categories matched by '-03-'.
      */
     public List<String> getAllKategoriP3() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-03-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * March spending totals per category, in the group order of getAllKategoriP3.
      */
     public List<Float> getPerKategoriP3(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-03-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * April spending categories matched by '-04-'.
      */
     public List<String> getAllKategoriP4() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-04-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * April spending totals per category, paired with getAllKategoriP4.
      */
     public List<Float> getPerKategoriP4(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-04-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * May spending categories matched by '-05-'.
      */
     public List<String> getAllKategoriP5() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-05-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * May spending totals per category, paired with getAllKategoriP5.
      */
     public List<Float> getPerKategoriP5(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-05-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * June spending categories matched by '-06-'.
      */
     public List<String> getAllKategoriP6() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-06-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * June spending totals per category, paired with getAllKategoriP6.
      */
     public List<Float> getPerKategoriP6(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-06-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * July spending categories matched by '-07-'.
      */
     public List<String> getAllKategoriP7() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-07-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * July spending totals per category, paired with getAllKategoriP7.
      */
     public List<Float> getPerKategoriP7(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-07-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * August spending categories matched by '-08-'.
      */
     public List<String> getAllKategoriP8() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-08-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * August spending totals per category, paired with getAllKategoriP8.
      */
     public List<Float> getPerKategoriP8(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-08-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * September spending categories matched by '-09-'.
      */
     public List<String> getAllKategoriP9() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-09-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * September spending totals per category, paired with getAllKategoriP9.
      */
     public List<Float> getPerKategoriP9(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-09-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * October spending categories matched by '-10-'.
      */
     public List<String> getAllKategoriP10() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-10-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * October spending totals per category, paired with getAllKategoriP10.
      */
     public List<Float> getPerKategoriP10(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-10-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * November spending categories matched by '-11-'.
      */
     public List<String> getAllKategoriP11() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-11-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * November spending totals per category, paired with getAllKategoriP11.
      */
     public List<Float> getPerKategoriP11(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-11-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * December spending categories ('-12-'), reached from the final else branch of RefreshData.
      */
     public List<String> getAllKategoriP12() {
         String tahun = spt.getSelectedItem().toString();

         List<String> labels = new ArrayList<>();

         String sql = "SELECT pengeluaran_untuk FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-12-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         // As in every query method, the helper is closed before the list is returned.
         db.close();

         // returning lables
         return labels;
     }

     /**
      * December spending totals per category, paired with getAllKategoriP12.
      */
     public List<Float> getPerKategoriP12(){
         String tahun = spt.getSelectedItem().toString();

         List<Float> labels = new ArrayList<>();

         String sql = "SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran " +
                 "WHERE substr(tanggal_pengeluaran,7,4) = ? AND tanggal_pengeluaran LIKE '%-12-%' AND pengeluaran_untuk != 'transfer dana' GROUP BY pengeluaran_untuk";
         dataBase = db.getReadableDatabase();
         Cursor cursor = dataBase.rawQuery(sql, new String[]{tahun});

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getFloat(0));
             } while (cursor.moveToNext());
         }
         cursor.close();
         db.close();

         // returning lables
         return labels;
     }

     /**
      * Picks the query pair from the month label and the type, loads totals into yData and names
      * into xData, clears the description and redraws through showGrafik. It runs on each spinner
      * selection, on the UI thread, and reads all three spinners.
      */
     private void RefreshData() {
         // Only the exact text Pemasukan selects the income queries; the other label, Pengeluaran,
         // selects the spending ones.
         String tipe = spk.getSelectedItem().toString();
         // The month comes from the TextView that the month spinner's listener fills, so it is the
         // last label that listener copied.
         String stringBulan = textViewBulan.getText().toString();
         // Labels are loaded from the same resources the month spinner uses, so the comparisons
         // match its text. December has no variable: it is the final else branch, which also takes
         // any text matching none of these labels.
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
         if (stringBulan.equals(semuaBulan)) {
             if (tipe.equals("Pemasukan")) {
                 // The value query runs once here for the array size and again in the loop, then
                 // the name query runs; all three share one filter, so with unchanged data their
                 // lengths and order agree.
                 yData = new float[getPerKategori().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori()) {
                     // A null element would become NaN instead of failing on unboxing.
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori();
                 // toArray with a zero-length array returns a new array sized to the list.
                 xData = anggota.toArray(new String[0]);
                 // An empty description removes the chart's description text.
                 mChart.setDescription("");
                 // Must come after both arrays are set, since addData reads them.
                 showGrafik();
             } else {
                 // Spending branch for the whole year: the same steps using the P query pair.
                 yData = new float[getPerKategoriP().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(januari)) {
             if (tipe.equals("Pemasukan")) {
                 // January, position 1 in the month spinner, uses query pair 1.
                 yData = new float[getPerKategori1().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori1()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori1();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // January spending uses getPerKategoriP1 and getAllKategoriP1.
                 yData = new float[getPerKategoriP1().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP1()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP1();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(februari)) {
             if (tipe.equals("Pemasukan")) {
                 // February, position 2, uses query pair 2.
                 yData = new float[getPerKategori2().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori2()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori2();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // February spending uses query pair P2.
                 yData = new float[getPerKategoriP2().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP2()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP2();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(maret)) {
             if (tipe.equals("Pemasukan")) {
                 // March, position 3, uses query pair 3.
                 yData = new float[getPerKategori3().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori3()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori3();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // March spending uses query pair P3.
                 yData = new float[getPerKategoriP3().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP3()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP3();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(april)) {
             if (tipe.equals("Pemasukan")) {
                 // April, position 4, uses query pair 4.
                 yData = new float[getPerKategori4().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori4()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori4();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // April spending uses query pair P4.
                 yData = new float[getPerKategoriP4().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP4()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP4();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(mei)) {
             if (tipe.equals("Pemasukan")) {
                 // May, position 5, uses query pair 5.
                 yData = new float[getPerKategori5().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori5()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori5();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // May spending uses query pair P5.
                 yData = new float[getPerKategoriP5().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP5()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP5();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(juni)) {
             if (tipe.equals("Pemasukan")) {
                 // June, position 6, uses query pair 6.
                 yData = new float[getPerKategori6().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori6()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori6();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // June spending uses query pair P6.
                 yData = new float[getPerKategoriP6().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP6()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP6();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(juli)) {
             if (tipe.equals("Pemasukan")) {
                 // July, position 7, uses query pair 7.
                 yData = new float[getPerKategori7().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori7()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori7();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // July spending uses query pair P7.
                 yData = new float[getPerKategoriP7().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP7()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP7();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(agustus)) {
             if (tipe.equals("Pemasukan")) {
                 // August, position 8, uses query pair 8.
                 yData = new float[getPerKategori8().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori8()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori8();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // August spending uses query pair P8.
                 yData = new float[getPerKategoriP8().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP8()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP8();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(september)) {
             if (tipe.equals("Pemasukan")) {
                 // September, position 9, uses query pair 9.
                 yData = new float[getPerKategori9().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori9()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori9();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // September spending uses query pair P9.
                 yData = new float[getPerKategoriP9().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP9()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP9();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(oktober)) {
             if (tipe.equals("Pemasukan")) {
                 // October, position 10, uses query pair 10.
                 yData = new float[getPerKategori10().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori10()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori10();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // October spending uses query pair P10.
                 yData = new float[getPerKategoriP10().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP10()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP10();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else if (stringBulan.equals(november)) {
             if (tipe.equals("Pemasukan")) {
                 // November, position 11, uses query pair 11.
                 yData = new float[getPerKategori11().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori11()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori11();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // November spending uses query pair P11.
                 yData = new float[getPerKategoriP11().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP11()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP11();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             }
         } else {
             if (tipe.equals("Pemasukan")) {
                 // Fallback branch: December income, position 12, plus any month text matching
                 // none of the labels above, uses query pair 12.
                 yData = new float[getPerKategori12().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategori12()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategori12();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 showGrafik();
             } else {
                 // December spending in the fallback branch uses query pair P12.
                 yData = new float[getPerKategoriP12().size()];
                 int count = 0;
                 for (final Float jumlah : getPerKategoriP12()) {
                     yData[count] = jumlah != null ? jumlah : Float.NaN;
                     count = count + 1;
                 }
                 List<String> anggota = getAllKategoriP12();
                 xData = anggota.toArray(new String[0]);
                 mChart.setDescription("");
                 // Redraws the chart with the December spending data, like every other branch does
                 // with its own pair.
                 showGrafik();
             }
         }
     }
 }
