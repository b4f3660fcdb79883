/*
 * Shows stored expense records for one account and one year, optionally narrowed to one month,
 * with their summed amount, and lets the user add, edit and delete them. The month, account and
 * year spinners each call RefreshData. RefreshData reads the month label from textViewBulan plus
 * the other two selections and runs one of thirteen query pairs: one half refills six parallel
 * lists behind a DisplayPengeluaran adapter, and the other writes the formatted sum. The tap,
 * long-press and button handlers open dialogs that write to the database and then call RefreshData
 * again. Every query assumes dates stored as dd-MM-yyyy text.
 */
package com.obrivex.keuangan.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayPengeluaran;
import com.obrivex.keuangan.model.NamaModel;
import com.obrivex.keuangan.model.PengeluaranModel;
import com.facebook.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.melnykov.fab.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps views, the DatabaseHelper and the row lists as fields so that the dialog and listener
 * callbacks created in onCreateView and SimpanCatatan can still reach them after those methods
 * return.
 */
public class Fragment_ListPengMon extends Fragment {
    private ListView userList;
    /**
     * spinner picks the month, spa the account and spt the year for the main list. spinner1 and
     * spa1 are rebound to the category and account spinners of each edit dialog as that dialog
     * opens.
     */
    private Spinner spinner, spinner1, spa, spa1, spt;
    private TextView textViewBulan, jumlahpengeluaran;
    private TableRow tabelPengeluaran;
    private DatabaseHelper db;
    private SQLiteDatabase dataBase;
    private Button btnupdate;
    /**
     * Rebound to the widgets of the most recently opened edit dialog. The update button's handler
     * reads them when it is clicked, not when the dialog is built.
     */
    private EditText tanggal1, detail1, nominal1, id1;
    /**
     * Set to today's date each time a date field is tapped, and passed to the picker as its
     * starting date.
     */
    private int day1, month1, year1;
    private AdView adView;
    private AlertDialog.Builder build;

    /**
     * dataID through dataTipe are parallel lists. Index i of each list holds one column of the
     * same result row, and that index equals the ListView position, so the tap and long-press
     * handlers use position to find the record. Each display method clears all six before
     * refilling them, so they stay the same length.
     */
    private ArrayList<String> dataID = new ArrayList<String>();
    private ArrayList<String> dataTanggal = new ArrayList<String>();
    private ArrayList<String> dataPengeluaran = new ArrayList<String>();
    private ArrayList<String> dataDetail = new ArrayList<String>();
    private ArrayList<String> dataNominal = new ArrayList<String>();
    private ArrayList<String> dataTipe = new ArrayList<String>();

    /**
     * setHasOptionsMenu is set here and again in onCreate, so the fragment takes part in the
     * options menu, where onCreateOptionsMenu adds the toolbar account spinner.
     */
    public Fragment_ListPengMon() {
        setHasOptionsMenu(true);
    }
    /**
     * Reassigned from getAllPengeluaranList after each insert or update. The ListView is fed from
     * the parallel lists above, not from this list.
     */
    List<PengeluaranModel> list =new ArrayList<PengeluaranModel>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Called with the host activity before the layout is inflated. The color branches further
        // down read TemaWarna.sTheme to pick matching colors.
        TemaWarna.onActivityCreateSetTheme(getActivity());

        View rootView = inflater.inflate(R.layout.fragment_listpengeluaran,
                container, false);

        userList = rootView.findViewById(R.id.List);
        spinner = rootView.findViewById(R.id.spinner);
        spa = rootView.findViewById(R.id.spinnerAkun);
        spt = rootView.findViewById(R.id.spinnerTahun);

        textViewBulan = rootView.findViewById(R.id.textViewBulan);
        tabelPengeluaran = rootView.findViewById(R.id.tableRowPengeluaran);
        jumlahpengeluaran = rootView.findViewById(R.id.TextViewHasil2);

        db = new DatabaseHelper(getActivity());

        // Index 0 is the all-months entry and indexes 1 to 12 are January to December. RefreshData
        // compares the selected label against these same string resources, so the order and the
        // resources here must stay in step with it. This local list hides the field of the same
        // name.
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

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                getActivity(),
                android.R.layout.simple_spinner_item, list);

        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);

        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, and adding 1 steps past the all-months entry at index 0.
        // In March, MONTH is 2, so index 3, the March label, is preselected.
        int bulan = c.get(Calendar.MONTH) + 1;
        spinner.setSelection(bulan);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // The label is copied into textViewBulan because RefreshData decides which month
                // queries to run from that text, not from the spinner position.
                String label_bulan = spinner.getSelectedItem().toString();
                textViewBulan.setText(label_bulan);

                // Reloads for the new month. The account and year are read from the other two
                // spinners at call time.
                RefreshData();

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        int tahun = c.get(Calendar.YEAR);

        // Each query method fetches the writable handle again into the dataBase field before
        // running its rawQuery, and the delete handler does the same.
        dataBase = db.getWritableDatabase();
        // Lists each distinct year found in the stored dates, newest first. Characters 7 to 10 of
        // a dd-MM-yyyy string are the year, so a stored 14-02-yyyy yields yyyy.
        Cursor cursor = dataBase
                .rawQuery(
                        "SELECT substr(tanggal_pengeluaran, 7,4) FROM tabel_pengeluaran GROUP BY substr(tanggal_pengeluaran, 7,4) ORDER BY substr(tanggal_pengeluaran, 7,4) DESC",
                        null);

        String sekarang = Integer.toString(tahun);

        final List<String> listT = new ArrayList<String>();

        // With no stored expenses the query returns no years, so the current year is offered
        // instead and spt still has an item to select for the queries.
        if (cursor.getCount() < 1) {

            listT.add(sekarang);

        } else {

            if (cursor.moveToFirst()) {
                do {
                    listT.add((cursor.getString(0)));
                }

                while (cursor.moveToNext());

            }

        }
        // Closed once the years have been copied into listT. The adapter below holds only those
        // copied strings.
        cursor.close();

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(
                getActivity(),
                android.R.layout.simple_spinner_item, listT);
        dataAdapter2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The newest year sits at index 0 of listT, so it becomes the spinner's initial selection.
        spt.setAdapter(dataAdapter2);

        spt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Changing the year reloads both the list and the total for the same month and
                // account.
                RefreshData();


            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Account names from DatabaseHelper. The selected account becomes the akun filter in every
        // query and the default account in the add and edit dialogs.
        List<String> labelsA = db.getAllAkun();

        ArrayAdapter<String> dataAdapterA = new ArrayAdapter<String>(
                getActivity(),
                android.R.layout.simple_spinner_item, labelsA);
        dataAdapterA
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spa.setAdapter(dataAdapterA);

        spa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Also reached when the toolbar spinner calls spa.setSelection, so picking an
                // account in the toolbar reloads the list.
                RefreshData();


            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A tap opens an edit dialog prefilled from the row at the tapped position in the parallel
        // lists.
        userList
                .setOnItemClickListener(new ListView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {


                        // A new dialog is built on every tap, and the fields above are pointed at
                        // its widgets. Only the last dialog opened is reachable through those
                        // fields.
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.editpengeluaran);
                        dialog.setCancelable(true);
                        // Copies the window's current attributes, then widens the dialog to the
                        // full width while keeping the height to its content. The change is
                        // applied after the app bar color is set.
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                        //Warna AppBar
                        AppBarLayout appbar = dialog.findViewById(R.id.appbar);
                        // Colors the dialog's app bar to match the active theme. An unrecognised
                        // theme falls back to the same color as the blue theme.
                        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
                            appbar.setBackgroundColor(Color.parseColor("#4da7d7"));
                        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
                            appbar.setBackgroundColor(Color.parseColor("#49a960"));
                        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
                            appbar.setBackgroundColor(Color.parseColor("#a97949"));
                        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
                            appbar.setBackgroundColor(Color.parseColor("#a94997"));
                        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
                            appbar.setBackgroundColor(Color.parseColor("#8E8A8A"));
                        } else {
                            appbar.setBackgroundColor(Color.parseColor("#4da7d7"));
                        }

                        dialog.getWindow().setAttributes(lp);

                        // The close button dismisses the dialog without writing anything.
                        View dialogButton = dialog.findViewById(R.id.bt_close);
                        dialogButton.setOnClickListener(new View.OnClickListener() {

                            @Override

                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        });

                        nominal1 = dialog.findViewById(R.id.editTextNominal);
                        spinner1 = dialog.findViewById(R.id.spinnerPengeluaran);
                        spa1 = dialog.findViewById(R.id.spinnerAkun);
                        detail1 = dialog.findViewById(R.id.editTextDetail);
                        tanggal1 = dialog.findViewById(R.id.editTextTanggal);

                        // TYPE_NULL stops the keyboard from opening, so the date can be changed
                        // only through the picker attached below.
                        tanggal1.setInputType(InputType.TYPE_NULL);
                        id1 = dialog.findViewById(R.id.editTextID);
                        btnupdate = dialog
                                .findViewById(R.id.buttonUpdate);

                        // Category names for the category spinner. The row's stored category is
                        // then selected by matching its text.
                        List<String> labels = db.getAllLabelsp();

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                getActivity(),
                                android.R.layout.simple_spinner_item, labels);
                        dataAdapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spinner1.setAdapter(dataAdapter);

                        String penget = dataPengeluaran.get(position);
                        // The lookup is skipped when the stored category is empty text.
                        // getPosition finds the item equal to the stored text.
                        if (!penget.equals("")) {
                            int spinnerPosition = dataAdapter.getPosition(penget);
                            spinner1.setSelection(spinnerPosition);
                        }

                        List<String> labelsA = db.getAllAkun();

                        ArrayAdapter<String> dataAdapterA = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_item, labelsA);

                        dataAdapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spa1.setAdapter(dataAdapterA);

                        // Preselects the account chosen in the main spa spinner rather than
                        // reading it from the row. This matches the row because the list shows
                        // only rows whose akun equals that selection.
                        String akun = spa.getSelectedItem().toString();

                        if (!akun.equals("")) {
                            int spinnerPositionA = dataAdapterA.getPosition(akun);
                            spa1.setSelection(spinnerPositionA);
                        }

                        // The id field carries the record id to the update handler, which parses
                        // it back to an int.
                        id1.setText(dataID.get(position));
                        // Shows the stored amount as read from the cursor, without grouping, so
                        // the update handler can pass it straight to Integer.parseInt.
                        nominal1.setText(dataNominal.get(position));
                        detail1.setText(dataDetail.get(position));
                        tanggal1.setText(dataTanggal.get(position));

                        tanggal1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                final Calendar c = Calendar.getInstance();

                                // The picker opens on today's date, not on the date already in the
                                // field.
                                year1 = c.get(Calendar.YEAR);
                                month1 = c.get(Calendar.MONTH);
                                day1 = c.get(Calendar.DAY_OF_MONTH);

                                DatePickerDialog datePickerDialog = new DatePickerDialog(
                                        getActivity(),
                                        new DatePickerDialog.OnDateSetListener() {

                                            @Override
                                            public void onDateSet(DatePicker view,
                                                                  int year, int monthOfYear,
                                                                  int dayOfMonth) {

                                                // Builds dd-MM-yyyy with zero padding, because the
                                                // queries slice the year at fixed characters 7 to 10
                                                // and match the month as -MM-. monthOfYear counts
                                                // from 0. Day 5 with monthOfYear 2 takes the first
                                                // branch and gives 05-03- followed by the year. Day
                                                // 15 with monthOfYear 10 takes the last branch and
                                                // gives 15-11-.
                                                if (dayOfMonth < 10 && monthOfYear+1 < 10) {
                                                    tanggal1.setText("0" + dayOfMonth + "-"
                                                            + "0" + (monthOfYear + 1) + "-"
                                                            + year);}
                                                    else if (dayOfMonth < 10){
                                                        tanggal1.setText("0" + dayOfMonth + "-"
                                                                + (monthOfYear + 1) + "-"
                                                                + year);
                                                    }else if (monthOfYear+1 < 10) {
                                                        tanggal1.setText(dayOfMonth + "-"
                                                                + "0" + (monthOfYear + 1) + "-"
                                                                + year);
                                                    }else{
                                                tanggal1.setText(dayOfMonth + "-"
                                                        + (monthOfYear + 1) + "-"
                                                        + year);
                                            }

                                            }
                                        }, year1, month1, day1);
                                datePickerDialog.show();

                            }

                        });

                        // Reads every widget of this dialog at click time and writes one record by
                        // id through updatePengeluaran.
                        btnupdate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Only an empty amount is rejected. The amount then goes through
                                // Integer.parseInt, which accepts only an optional sign and digits
                                // within int range.
                                String nominal = nominal1.getText().toString();

                                String detail = detail1.getText().toString();

                                if (nominal.equals("")) {

                                    nominal1.setError("Nominal tidak boleh kosong!");
                                } else {

                                    // An empty detail is saved as a dash and any other text as
                                    // typed. Apart from that, both branches build the same model,
                                    // update by id, refresh and close.
                                    if (detail.equals("")) {

                                        PengeluaranModel pengeluaran = new PengeluaranModel();
                                        pengeluaran.id = Integer.parseInt(id1.getText().toString());
                                        pengeluaran.nominal = Integer.parseInt(nominal1.getText().toString());
                                        pengeluaran.pengeluaran_untuk = spinner1.getSelectedItem().toString();
                                        pengeluaran.akunpeng = spa1.getSelectedItem().toString();
                                        pengeluaran.detailp = "-";
                                        pengeluaran.tanggal = tanggal1.getText().toString();


                                            // Update expense in db
                                            db.updatePengeluaran(pengeluaran);
                                            // Re-reads the full expense list into the field after
                                            // the write.
                                            Fragment_ListPengMon.this.list = db.getAllPengeluaranList();


                                            Toast.makeText(
                                                    getActivity(),
                                                    R.string.success_update,
                                                    Toast.LENGTH_SHORT).show();
                                            // Refreshes before dismissing, so the filtered list
                                            // and total already include the changed row when the
                                            // dialog closes.
                                            RefreshData();
                                            dialog.dismiss();

                                    } else {

                                        PengeluaranModel pengeluaran = new PengeluaranModel();
                                        pengeluaran.id = Integer.parseInt(id1.getText().toString());
                                        pengeluaran.nominal = Integer.parseInt(nominal1.getText().toString());
                                        pengeluaran.pengeluaran_untuk = spinner1.getSelectedItem().toString();
                                        pengeluaran.akunpeng = spa1.getSelectedItem().toString();
                                        pengeluaran.detailp = detail;
                                        pengeluaran.tanggal = tanggal1.getText().toString();


                                            // Update expense in db
                                            db.updatePengeluaran(pengeluaran);
                                            // Same reload as the dash branch. The rest of this
                                            // branch mirrors it.
                                            Fragment_ListPengMon.this.list = db.getAllPengeluaranList();

                                            Toast.makeText(
                                                    getActivity(),
                                                    R.string.success_update,
                                                    Toast.LENGTH_SHORT).show();
                                            RefreshData();
                                            dialog.dismiss();
                                        }
                                    }
                                }

                        });

                        dialog.show();

                    }

                });

        userList
                .setOnItemLongClickListener(new ListView.OnItemLongClickListener() {
                    public boolean onItemLongClick(AdapterView<?> parent,
                                                   View view, final int position, long id) {

                        // A long press asks for confirmation before deleting the row at this
                        // position. Returning true consumes the event, so the tap handler does not
                        // also open the edit dialog.
                        build = new AlertDialog.Builder(
                                getActivity());
                        build.setTitle("Confirm delete "
                                + dataPengeluaran.get(position));
                        build.setMessage("Are you sure to delete?");
                        build.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {

                                        // The toast is shown before the delete runs. It names the
                                        // row by its category text.
                                        Toast.makeText(
                                                getActivity(),
                                                dataPengeluaran.get(position)
                                                        + " is deleted.",
                                                Toast.LENGTH_SHORT).show();

                                        // Delete from the database

                                        dataBase = db.getWritableDatabase();
                                        // The where clause is the row's id appended to id=. An id
                                        // of 12 gives id=12, which removes the rows with that id.
                                        dataBase.delete("tabel_pengeluaran", "id=" + dataID.get(position), null);

                                        dialog.cancel();
                                        // RefreshData reruns the current month's query and
                                        // rebuilds the parallel lists, so list positions match the
                                        // remaining rows.
                                        RefreshData();

                                    }
                                });
                        // A null listener on No just closes the alert and leaves the record in
                        // place.
                        build.setNegativeButton("No", null);
                        AlertDialog alert = build.create();
                        alert.show();

                        return true;
                    }

                });

        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        // Links the button to the list's scrolling. A click opens the add dialog through
        // SimpanCatatan.
        fab.attachToListView(userList);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SimpanCatatan();
            }

        });

        RelativeLayout rl = rootView.findViewById(R.id.relativeHasil);

        //Background
        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
            fab.setBackgroundColor(Color.parseColor("#4da7d7"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#4da7d7"));
            rl.setBackgroundColor(Color.parseColor("#4da7d7"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_blue);
            userList.setDivider(new ColorDrawable(Color.parseColor("#4da7d7")));
            userList.setDividerHeight(2);
        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
            fab.setBackgroundColor(Color.parseColor("#49a960"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#49a960"));
            rl.setBackgroundColor(Color.parseColor("#49a960"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_green);
            userList.setDivider(new ColorDrawable(Color.parseColor("#49a960")));
            userList.setDividerHeight(2);
        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
            fab.setBackgroundColor(Color.parseColor("#a97949"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#a97949"));
            rl.setBackgroundColor(Color.parseColor("#a97949"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_coklat);
            userList.setDivider(new ColorDrawable(Color.parseColor("#a97949")));
            userList.setDividerHeight(2);
        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            fab.setBackgroundColor(Color.parseColor("#a94997"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#a94997"));
            rl.setBackgroundColor(Color.parseColor("#a94997"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_pink);
            userList.setDivider(new ColorDrawable(Color.parseColor("#a94997")));
            userList.setDividerHeight(2);
        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            fab.setBackgroundColor(Color.parseColor("#8E8A8A"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#8E8A8A"));
            rl.setBackgroundColor(Color.parseColor("#8E8A8A"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_black);
            userList.setDivider(new ColorDrawable(Color.parseColor("#8E8A8A")));
            userList.setDividerHeight(2);
        } else {
            fab.setBackgroundColor(Color.parseColor("#4da7d7"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#4da7d7"));
            rl.setBackgroundColor(Color.parseColor("#4da7d7"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_blue);
            userList.setDivider(new ColorDrawable(Color.parseColor("#4da7d7")));
            userList.setDividerHeight(2);
        }

        return rootView;
    }


    /**
     * Builds the add-expense dialog. The date defaults to today, the category and account spinners
     * are filled from the database with the account preselected from spa, and the save button
     * validates, inserts and refreshes. When there are no categories, an information alert is
     * shown instead of the dialog.
     */
    private void SimpanCatatan() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_pengeluaran);
        dialog.setCancelable(true);
        // Same full-width, content-height window setup as the edit dialog, applied after the app
        // bar color.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //Warna AppBar
        AppBarLayout appbar = dialog.findViewById(R.id.appbar);
        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
            appbar.setBackgroundColor(Color.parseColor("#4da7d7"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
            appbar.setBackgroundColor(Color.parseColor("#49a960"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
            appbar.setBackgroundColor(Color.parseColor("#a97949"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            appbar.setBackgroundColor(Color.parseColor("#a94997"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            appbar.setBackgroundColor(Color.parseColor("#8E8A8A"));
        } else {
            appbar.setBackgroundColor(Color.parseColor("#4da7d7"));
        }

        dialog.getWindow().setAttributes(lp);

        View dialogButton = dialog.findViewById(R.id.bt_close);
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        final EditText nominal = dialog.findViewById(R.id.editTextNominal);
        final Spinner spinner2 = dialog.findViewById(R.id.spinnerPengeluaran);
        final Spinner spakun = dialog.findViewById(R.id.spinnerAkun);
        final  EditText tanggal = dialog.findViewById(R.id.editTextTanggal);
        final TextView tipe = dialog.findViewById(R.id.textViewTipe1);
        tanggal.setInputType(InputType.TYPE_NULL);
        final EditText detail = dialog.findViewById(R.id.editTextDetail);
        final Button buttonSimpan = dialog
                .findViewById(R.id.buttonSimpan);

        // NumberFormat watches the amount field while the user types. The save path strips every
        // comma and dot before parsing, so text such as 1.500.000 or 1,500,000 becomes 1500000.
        nominal.addTextChangedListener(new NumberFormat(nominal));

        // A new DatabaseHelper replaces the field, so later queries in this fragment go through
        // this instance.
        db = new DatabaseHelper(getActivity());

        buttonSimpan.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                String nominalP = nominal.getText().toString();

                String detailP = detail.getText().toString();

                // Checks run in order. An empty amount sets a field error, then a missing category
                // shows the information alert. Only when both pass is the date checked and the
                // record saved.
                if (nominalP.equals("")) {

                    nominal.setError(getString(R.string.harusdiisi));

                } else if(spinner2.getSelectedItem() ==null){

                    // spinner2 has no selected item when the category list is empty, so there is
                    // no category to save under.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.informasi)
                            .setMessage(R.string.kategoripengeluaran)
                            .setPositiveButton(R.string.tutup,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            dialog.dismiss();

                                        }

                                    }).show();
                } else {

                    // An empty detail is saved as a dash. Otherwise the two branches repeat the
                    // same date check and insert.
                    if (detailP.equals("")) {

                        dataBase = db.getWritableDatabase();
                        {
                            //Format Tanggal
                            String dateInput = tanggal.getText().toString();
                            // Parses with the same dd-MM-yyyy pattern used by the picker and the
                            // default text. The parsed time is the start of that day, so today's
                            // date is never later than now and passes the check below.
                            SimpleDateFormat sdf= new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            Date date = null;
                            try {
                                date = sdf.parse(dateInput);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Dates after the current moment are refused with a toast and the
                            // dialog stays open. Tomorrow, for example, parses to a start of day
                            // still ahead of now.
                            if (date.getTime() > System.currentTimeMillis()) {
                                Toast.makeText(getActivity(), "Tidak dapat set tanggal yang lewat dari hari ini!", Toast.LENGTH_LONG).show();
                            } else {
                        PengeluaranModel pengeluaran = new PengeluaranModel();
                        // Removes commas and dots before parseInt, so 25.000 becomes 25000. The
                        // result must fit in an int.
                        pengeluaran.nominal = Integer.parseInt(nominal.getText().toString().replaceAll(",", "").replaceAll("\\.",""));
                        // tipe is copied from a label in the dialog layout. The user does not
                        // choose it here.
                        pengeluaran.tipe = tipe.getText().toString();
                        pengeluaran.pengeluaran_untuk = spinner2.getSelectedItem().toString();
                        pengeluaran.akunpeng = spakun.getSelectedItem().toString();
                        pengeluaran.detailp = "-";
                        pengeluaran.tanggal =  tanggal.getText().toString();

                                // Inserting expense in db
                                db.addEntryP(pengeluaran);
                                // Reloads the full list into the field, then refreshes the
                                // filtered view. The new row appears only if it falls in the
                                // chosen month, year and account.
                                list = db.getAllPengeluaranList();

                                Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                                RefreshData();
                                dialog.dismiss();
                            }

                        }



                    } else {

                        // Same parse and future-date check as the branch above, applied when a
                        // detail was typed.
                        String dateInput = tanggal.getText().toString();
                        SimpleDateFormat sdf= new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        Date date = null;
                        try {
                            date = sdf.parse(dateInput);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date.getTime() > System.currentTimeMillis()) {
                            Toast.makeText(getActivity(), "Tidak dapat set tanggal yang lewat dari hari ini!", Toast.LENGTH_LONG).show();
                        } else {
                            PengeluaranModel pengeluaran = new PengeluaranModel();
                            pengeluaran.nominal = Integer.parseInt(nominal.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
                            pengeluaran.tipe = tipe.getText().toString();
                            pengeluaran.pengeluaran_untuk = spinner2.getSelectedItem().toString();
                            pengeluaran.akunpeng = spakun.getSelectedItem().toString();
                            // The typed detail is kept exactly as entered.
                            pengeluaran.detailp = detailP;
                            pengeluaran.tanggal = tanggal.getText().toString();

                            // Inserting expense in db
                            db.addEntryP(pengeluaran);
                            list = db.getAllPengeluaranList();


                            Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                            RefreshData();
                            dialog.dismiss();
                        }

                    }

                }
            }
        });

        // Formats with Locale.US, so the default date text follows the dd-MM-yyyy layout whose
        // fixed character positions the queries slice.
        SimpleDateFormat dff = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // Tapping the date opens a picker starting at today, and the chosen day replaces the field
        // text.
        tanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();

                year1 = c.get(Calendar.YEAR);
                month1 = c.get(Calendar.MONTH);
                day1 = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year, int monthOfYear,
                                                  int dayOfMonth) {

                                // Same zero padding as the edit dialog's picker. Day 9 with
                                // monthOfYear 11 fails the first test, since the month is 12, and
                                // takes the second branch to give 09-12- followed by the year.
                                if (dayOfMonth < 10 && monthOfYear+1 < 10) {
                                    tanggal.setText("0" + dayOfMonth + "-"
                                            + "0" + (monthOfYear + 1) + "-"
                                            + year);}
                                else if (dayOfMonth < 10){
                                    tanggal.setText("0" + dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-"
                                            + year);
                                }else if (monthOfYear+1 < 10) {
                                    tanggal.setText(dayOfMonth + "-"
                                            + "0" + (monthOfYear + 1) + "-"
                                            + year);
                                }else{
                                    tanggal.setText(dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-"
                                            + year);
                                }

                            }
                        }, year1, month1, day1);
                datePickerDialog.show();


            }

        });

        // Starts the field at today in dd-MM-yyyy, so saving without touching the picker records
        // today's date.
        tanggal.setText(dff.format(System.currentTimeMillis()));

        // The category adapter is bound before the null check below, because an empty list leaves
        // the spinner with no selected item.
        List<String> labels = db.getAllLabelsp();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                getActivity(),android.R.layout.simple_spinner_item, labels);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner2.setAdapter(dataAdapter);

        List<String> labelsA = db.getAllAkun();

        ArrayAdapter<String> dataAdapterA = new ArrayAdapter<String>(
                getActivity(),android.R.layout.simple_spinner_item, labelsA);

        dataAdapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spakun.setAdapter(dataAdapterA);

        // Preselects the account currently chosen in the main list. getPosition finds it by its
        // text.
        String akun = spa.getSelectedItem().toString();

        if (!akun.equals("")) {
            int spinnerPositionA = dataAdapterA.getPosition(akun);
            spakun.setSelection(spinnerPositionA);
        }

        // When the category list is empty the dialog is not shown. An information alert with the
        // kategoripengeluaran text appears in its place.
        if(spinner2.getSelectedItem() ==null){

            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.informasi)
                    .setMessage(R.string.kategoripengeluaran)
                    .setPositiveButton(R.string.tutup,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                    dialog.dismiss();

                                }

                            }).show();
        } else {
            dialog.show();
        }

    }

    /**
     * Adds an account spinner to the toolbar. Its selection is mirrored into spa and saved through
     * DatabaseHelper, and the saved name is restored each time the menu is created.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any items already in the menu, so only the items of menu_spinner
        // remain.
        menu.clear();
        inflater.inflate(R.menu.menu_spinner, menu);
        super.onCreateOptionsMenu(menu,inflater);

        final MenuItem spinnerItem = menu.findItem(R.id.spinner);
        // The menu item's action view is cast to a Spinner. It is filled from getAllAkun like spa,
        // which is what lets a position be copied from one to the other.
        final Spinner spakun = (Spinner) MenuItemCompat.getActionView(spinnerItem);



        List<String> labelsA = db.getAllAkun();

        ArrayAdapter<String> dataAdapterA = new ArrayAdapter<String>(
                getActivity(),android.R.layout.simple_spinner_item, labelsA);

        dataAdapterA.setDropDownViewResource(R.layout.custom_spinner);

        spakun.setAdapter(dataAdapterA);

        spakun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Mirrors the toolbar choice into spa by position, which relies on both adapters
                // listing getAllAkun in the same order. spa's listener then reloads the list.
                spa.setSelection(position);

                String nama_akun = spakun.getSelectedItem().toString();

                // Saves the chosen account name: addAkTemp when getCekAkTemp reports 0, otherwise
                // updateAkTemp.
                if (db.getCekAkTemp() == 0 ) {
                    NamaModel nama = new NamaModel();
                    nama.nama = nama_akun;
                    db.addAkTemp(nama);
                }else {
                    NamaModel nama = new NamaModel();
                    nama.nama = nama_akun;
                    db.updateAkTemp(nama);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restores the saved account when the menu is built. This setSelection can fire the
        // listener above, which copies the choice into spa and saves it again.
        if (db.getAkTemp() != null) {
            String akun = db.getAkTemp();

            if (!akun.equals("")) {
                int spinnerPositionA = dataAdapterA.getPosition(akun);
                spakun.setSelection(spinnerPositionA);
            }
        }

    }

    /**
     * Sums nominal_pengeluaran over every record for the selected account and year, whatever the
     * month, and shows the result in jumlahpengeluaran. Account and year are bound through the two
     * ? placeholders in that order.
     */
    private void allTotalPengeluaran() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ? AND substr(tanggal_pengeluaran,7,4) = ?",
                new String[]{akun, tahun});
        // An aggregate with no GROUP BY returns exactly one row, so moveToFirst lands on it even
        // when nothing matches. In that case the sum is SQL NULL.
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        // Only the decimal separator is set here; the grouping separator comes from the default
        // locale. The pattern groups digits in threes with no fraction digits, so 2500000 becomes
        // 2,500,000 where that separator is a comma.
        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * Loads every record for the selected account and year into the parallel lists, newest first,
     * and binds a new adapter over them. The sort key joins year, month and day, and zero padding
     * makes text order match date order: 05-03 and 28-02 of one year give keys ending 0305 and
     * 0228, so March comes first.
     */
    public void allData() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        // The lists are cleared in place rather than replaced, because the adapter is handed these
        // same list objects.
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                // Each column is looked up by name, so the column order of the table does not
                // matter. The id and nominal_pengeluaran values are read as text.
                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        // A new adapter is created on every refresh instead of notifying the previous one.
        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        // Closed after the adapter is built. The adapter holds the copied strings, not the cursor.
        cursor.close();
    }

    /**
     * January total. LIKE '%-01-%' can match only the month, because a dd-MM-yyyy value has
     * exactly two dashes, around the month. So 15-01-yyyy matches while 01-05-yyyy does not.
     */
    private void allTotalPengeluaran1() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        // The LIKE pattern is written into the SQL, while account and year are bound as arguments.
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-01-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * Same loading as allData but limited to January rows. RefreshData pairs it with
     * allTotalPengeluaran1, so the list and total cover the same rows.
     */
    public void displayData1() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-01-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * February total. Only the month text in the LIKE pattern differs from the January version;
     * 03-02-yyyy matches -02-.
     */
    private void allTotalPengeluaran2() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-02-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * February rows, newest first. A leading day of 02 never matches, because the pattern needs a
     * dash before the digits.
     */
    public void displayData2() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-02-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * March total. The year filter compares substr text with the spinner's text, so both must be
     * the same four characters.
     */
    private void allTotalPengeluaran3() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-03-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * March rows for the chosen account and year, replacing whatever the previously selected month
     * had put into the shared lists.
     */
    public void displayData3() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-03-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * April total. A stored date without zero padding, such as 5-4-yyyy, would miss both this
     * pattern and the year slice, which is why both pickers pad to two digits.
     */
    private void allTotalPengeluaran4() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-04-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * April rows. Every row here shares the year and month, so the descending key effectively
     * orders them by day, latest day first.
     */
    public void displayData4() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-04-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * May total. With rows of 20000 and 35000 under the chosen account and year, sum gives 55000,
     * shown as 55,000 where the grouping separator is a comma.
     */
    private void allTotalPengeluaran5() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-05-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * May rows. Index i of the refilled lists is list position i, which the tap and long-press
     * handlers rely on.
     */
    public void displayData5() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-05-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * June total. Only rows whose akun text equals the selected account exactly are summed.
     */
    private void allTotalPengeluaran6() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-06-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * June rows. An empty result leaves all six lists empty, and the new adapter then has no rows
     * to show.
     */
    public void displayData6() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-06-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * July total with the -07- pattern. Which month label leads here is decided in RefreshData.
     */
    private void allTotalPengeluaran7() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-07-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * July rows, loaded and ordered the same way as the other single-month lists.
     */
    public void displayData7() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-07-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * August total. A row dated 31-08-yyyy counts here only when its year text equals the year
     * spinner's selection.
     */
    private void allTotalPengeluaran8() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-08-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * August rows. A record saved through the edit dialog with a changed date moves to its new
     * month on the next refresh.
     */
    public void displayData8() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-08-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * September total with the -09- pattern. The result replaces the text of jumlahpengeluaran.
     */
    private void allTotalPengeluaran9() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-09-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * September rows, replacing the contents of the shared lists used by the click handlers.
     */
    public void displayData9() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-09-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * October total. In 10-10-yyyy the leading 10 has no dash before it, so -10- matches only the
     * month part.
     */
    private void allTotalPengeluaran10() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-10-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * October rows, newest day first within the selected year.
     */
    public void displayData10() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-10-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * November total. This is the last month that RefreshData compares by label.
     */
    private void allTotalPengeluaran11() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-11-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * November rows, chosen when textViewBulan holds the November label.
     */
    public void displayData11() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-11-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * December total. RefreshData reaches it through its final else, so it also runs for any label
     * that matches none of the other twelve.
     */
    private void allTotalPengeluaran12() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery(
                " SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE " +
                        "tanggal_pengeluaran LIKE '%-12-%'" +
                        "AND akun = ? " +
                        "AND substr(tanggal_pengeluaran,7,4) = ?", new String[]{akun, tahun});
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();

        DecimalFormatSymbols otherSymbol = new DecimalFormatSymbols();
        otherSymbol.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbol);

        String totalk = formatter.format(total);

        jumlahpengeluaran.setText(totalk);
    }

    /**
     * December rows, loaded on the same fallback path as allTotalPengeluaran12.
     */
    public void displayData12() {

        String akun = spa.getSelectedItem().toString();

        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor;
        cursor = dataBase.rawQuery("SELECT * FROM tabel_pengeluaran WHERE " +
                "tanggal_pengeluaran LIKE '%-12-%' " +
                "AND akun = ? " +
                "AND substr(tanggal_pengeluaran,7,4) = ? " +
                "ORDER BY substr(tanggal_pengeluaran,7,4) " +
                "||substr(tanggal_pengeluaran,4,2) " +
                "||substr(tanggal_pengeluaran,1,2) DESC", new String[]{akun, tahun});

        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        if (cursor.moveToFirst()) {
            do {

                dataID.add(cursor.getString(cursor
                        .getColumnIndex("id")));

                dataTanggal.add(cursor.getString(cursor
                        .getColumnIndex("tanggal_pengeluaran")));

                dataTipe.add(cursor.getString(cursor
                        .getColumnIndex("tipe")));

                dataPengeluaran.add(cursor.getString(cursor
                        .getColumnIndex("pengeluaran_untuk")));

                dataDetail.add(cursor.getString(cursor
                        .getColumnIndex("detailp")));

                dataNominal.add(cursor.getString(cursor
                        .getColumnIndex("nominal_pengeluaran")));

            } while (cursor.moveToNext());
        }


        DisplayPengeluaran userAdapter = new DisplayPengeluaran(
                getActivity(), dataID, dataTanggal, dataTipe,
                dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(userAdapter);
        cursor.close();
    }

    /**
     * Chooses a query pair from the month label in textViewBulan. The all-months label runs
     * allData and allTotalPengeluaran, January to November run their numbered pairs, and anything
     * else falls to the twelfth pair. Each pair's list method runs before its total. Both read spa
     * and spt at call time, so both spinners need a selected item.
     */
    public void RefreshData() {

        // Read from the text view, not the spinner, so the match depends on the month spinner's
        // handler having copied the label there first.
        final String bulan = textViewBulan.getText().toString();

        // These labels come from the same string resources that fill the month spinner, so the
        // comparison follows the device language.
        String semuabulan = getString(R.string.semua_bulan);
        String jan = getString(R.string.jan);
        String feb = getString(R.string.feb);
        String mar = getString(R.string.mar);
        String apr = getString(R.string.apr);
        String mei = getString(R.string.mei);
        String juni = getString(R.string.juni);
        String juli = getString(R.string.juli);
        String agust = getString(R.string.agust);
        String sept = getString(R.string.sept);
        String okt = getString(R.string.okt);
        String nov = getString(R.string.nov);

        if (bulan.equals(semuabulan)) {


            allData();
            allTotalPengeluaran();

        } else if (bulan.equals(jan)) {

            displayData1();
            allTotalPengeluaran1();

        } else if (bulan.equals(feb)) {

            displayData2();
            allTotalPengeluaran2();

        } else if (bulan.equals(mar)) {

            displayData3();
            allTotalPengeluaran3();

        } else if (bulan.equals(apr)) {

            displayData4();
            allTotalPengeluaran4();

        } else if (bulan.equals(mei)) {

            displayData5();
            allTotalPengeluaran5();

        } else if (bulan.equals(juni)) {

            displayData6();
            allTotalPengeluaran6();

        } else if (bulan.equals(juli)) {

            displayData7();
            allTotalPengeluaran7();

        } else if (bulan.equals(agust)) {

            displayData8();
            allTotalPengeluaran8();

        } else if (bulan.equals(sept)) {

            displayData9();
            allTotalPengeluaran9();

        } else if (bulan.equals(okt)) {

            displayData10();
            allTotalPengeluaran10();

        } else if (bulan.equals(nov)) {

            displayData11();
            allTotalPengeluaran11();

        } else {

            // No December comparison is made; this branch takes every label not matched above.
            displayData12();
            allTotalPengeluaran12();
        }

    }




}
