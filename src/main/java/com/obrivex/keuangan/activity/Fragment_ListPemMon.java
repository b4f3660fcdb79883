/*
 * Shows the income records in tabel_pemasukan for one account and one year, optionally narrowed to
 * one month, together with their sum, and lets the user add, edit and delete records through
 * dialogs. Three spinners choose the month (spinner), account (spa) and year (spt), and each one
 * calls RefreshData when its selection changes. RefreshData reads the month name that the month
 * listener copied into textViewBulan, then runs one list method and one total method. The list
 * methods refill six parallel lists, which the list adapter and the tap and long-press handlers
 * index by row position. Every query method fetches dataBase from the current db before querying,
 * and this matters because SimpanCatatan replaces db.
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
import com.obrivex.keuangan.adapter.DisplayPemasukan;
import com.obrivex.keuangan.model.NamaModel;
import com.obrivex.keuangan.model.PemasukanModel;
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

public class Fragment_ListPemMon extends Fragment {
    /**
     * The six lists are filled together from one cursor, one entry per row, so a given index names
     * the same record in each. The list adapter, the edit dialog and the delete handler all read
     * by row position and depend on this alignment.
     */
    private ArrayList<String> dataID = new ArrayList<String>();
    private ArrayList<String> dataTanggal = new ArrayList<String>();
    private ArrayList<String> dataPemasukan = new ArrayList<String>();
    private ArrayList<String> dataDetail = new ArrayList<String>();
    private ArrayList<String> dataNominal = new ArrayList<String>();
    private ArrayList<String> dataTipe = new ArrayList<String>();
    /**
     * SimpanCatatan closes this helper and creates a new one. Code must therefore get its database
     * through db when it runs, not hold on to one fetched earlier.
     */
    private DatabaseHelper db;
    /**
     * These refer to the views of the edit dialog opened most recently. Each row tap reassigns
     * them before wiring that dialog's listeners.
     */
    private EditText nominal1;
    private EditText detail1;
    private EditText tanggal1;
    private EditText id1;
    private Button btnupdate;
    /**
     * The delete handler and every query method fetch this again from db just before they use it.
     * That keeps it current after db is replaced.
     */
    private SQLiteDatabase dataBase;
    private ListView userList;
    /**
     * spinner picks the month, and its position 0 means all months. spa picks the account and spt
     * the year. Every list and total query reads spa and spt, so both must have a selected item
     * before RefreshData runs.
     */
    private Spinner spinner,spa,spt;
    private TextView jumlahpemasukan, textViewBulan;
    private TableRow  tabelPemasukan;
    private AlertDialog.Builder build;
    private Spinner spinner1,spa1;
    /**
     * These seed the date pickers. They are set to today's year, month and day just before each
     * picker opens.
     */
    private int year1, month1, day1;
    /**
     * Assigned from getAllPemasukanList after each successful save or update.
     */
    List<PemasukanModel> list = new ArrayList<>();
    /**
     * Asks for an options menu, so that onCreateOptionsMenu runs and places the account spinner in
     * the toolbar. onCreate asks again.
     */
    public Fragment_ListPemMon() {
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    /**
     * Builds the screen. It fills the three filter spinners, wires a row tap to the edit dialog, a
     * long press to the delete confirmation and the floating button to SimpanCatatan, and then
     * applies the theme colours. It never calls RefreshData itself; the first load comes from the
     * spinner selection listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TemaWarna.onActivityCreateSetTheme(getActivity());
        View view = inflater.inflate(R.layout.fragment_listpemasukan, container, false);
        userList = view.findViewById(R.id.List);
        spinner = view.findViewById(R.id.spinner);
        spa = view.findViewById(R.id.spinnerAkun);
        spt = view.findViewById(R.id.spinnerTahun);
        textViewBulan = view.findViewById(R.id.textViewBulan);
        tabelPemasukan = view.findViewById(R.id.tableRowPemasukan);
        jumlahpemasukan = view.findViewById(R.id.TextViewHasil2);

        db = new DatabaseHelper(getActivity());
        // The month names are added in calendar order after an all-months entry, so each month's
        // position equals its 1-based number. RefreshData compares textViewBulan against these
        // same string resources, so the two lists must stay in step.
        List<String> categories = new ArrayList<String>();
        categories.add(getString(R.string.semua_bulan));
        categories.add(getString(R.string.jan));
        categories.add(getString(R.string.feb));
        categories.add(getString(R.string.mar));
        categories.add(getString(R.string.apr));
        categories.add(getString(R.string.mei));
        categories.add(getString(R.string.juni));
        categories.add(getString(R.string.juli));
        categories.add(getString(R.string.agust));
        categories.add(getString(R.string.sept));
        categories.add(getString(R.string.okt));
        categories.add(getString(R.string.nov));
        categories.add(getString(R.string.des));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // Calendar.MONTH counts from 0, and adding 1 steps past the all-months entry. For example,
        // in March MONTH is 2, so position 3 (mar) is selected.
        Calendar calendar = Calendar.getInstance();
        int nBulan = calendar.get(Calendar.MONTH);
        int bulan = nBulan + 1;
        spinner.setSelection(bulan);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The chosen name is copied into textViewBulan before the refresh, because
                // RefreshData picks the month from that text and not from the spinner position.
                String selectedItem = spinner.getSelectedItem().toString();
                textViewBulan.setText(selectedItem);
                RefreshData();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        int tahun = calendar.get(Calendar.YEAR);
        dataBase = db.getWritableDatabase();
        // The year choices are the distinct yyyy parts (characters 7 to 10 of dd-MM-yyyy) of the
        // tanggal_pemasukan values in tabel_pemasukan, newest first.
        Cursor c = dataBase.rawQuery("SELECT substr(tanggal_pemasukan, 7,4) FROM tabel_pemasukan GROUP BY substr(tanggal_pemasukan, 7,4) ORDER BY substr(tanggal_pemasukan, 7,4) DESC", null);
        // If the table has no rows, the year spinner still needs one entry, so only the current
        // year is offered. Otherwise only years that already have records are listed, and the
        // current year is left out when it has none yet.
        String tahunSekarang = Integer.toString(tahun);
        List<String> categoriesta = new ArrayList<String>();
        if (c.getCount() < 1) {
            categoriesta.add(tahunSekarang);
        } else {
            if (c.moveToFirst()) {
                do {
                    categoriesta.add(c.getString(0));
                } while (c.moveToNext());
            }
        }
        c.close();
        ArrayAdapter<String> dataAdapterta = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categoriesta);
        dataAdapterta.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spt.setAdapter(dataAdapterta);
        spt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new year re-runs the current month's list and total, with the new year
                // compared against substr(tanggal_pemasukan,7,4).
                RefreshData();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // These are the accounts for the filter. The toolbar spinner in onCreateOptionsMenu is
        // filled from getAllAkun as well, and it selects into this spinner by position.
        final List<String> labelsa = db.getAllAkun();
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapters = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, labelsa);
        // Drop down layout style - list view with radio button
        dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapters to spinner
        spa.setAdapter(dataAdapters);
        spa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {// On selecting a spinner item
                // Every list and total query filters on akun equal to this selection, so switching
                // accounts replaces both the rows and the sum.
                RefreshData();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Opens an edit dialog for the tapped row. Position i indexes the parallel lists
                // as the last list method filled them, which are the same lists the adapter shows.
                // The row is therefore the one that was tapped.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.editpemasukan);
                dialog.setCancelable(true);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                AppBarLayout bar = dialog.findViewById(R.id.appbar);
                // The dialog's app bar takes the colour of the current theme. A theme value that
                // matches none of the listed ones falls back to the blue colour.
                if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
                    bar.setBackgroundColor(Color.parseColor("#4da7d7"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
                    bar.setBackgroundColor(Color.parseColor("#49a960"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
                    bar.setBackgroundColor(Color.parseColor("#a97949"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
                    bar.setBackgroundColor(Color.parseColor("#a94997"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
                    bar.setBackgroundColor(Color.parseColor("#8E8A8A"));
                } else {
                    bar.setBackgroundColor(Color.parseColor("#4da7d7"));
                }
                dialog.getWindow().setAttributes(lp);
                View imageView = dialog.findViewById(R.id.bt_close);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                nominal1 = dialog.findViewById(R.id.editTextNominal);
                spinner1 = dialog.findViewById(R.id.spinnerPemasukan);
                spa1 = dialog.findViewById(R.id.spinnerAkun);
                detail1 = dialog.findViewById(R.id.editTextDetail);
                tanggal1 = dialog.findViewById(R.id.editTextTanggal);
                // TYPE_NULL stops the keyboard from editing the date. The field changes only
                // through the date picker set up below.
                tanggal1.setInputType(InputType.TYPE_NULL);
                id1 = dialog.findViewById(R.id.editTextID);
                btnupdate = dialog.findViewById(R.id.buttonUpdate);

                final List<String> labels = db.getAllLabels();

                // Creating adapter for spinner
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_item, labels);
                // Drop down layout style - list view with radio button
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // attaching data adapter to spinner
                spinner1.setAdapter(dataAdapter);

                // Preselects the category stored on the row, looked up by name in the adapter
                // built from getAllLabels.
                String pilihan = dataPemasukan.get(i);
                if (!pilihan.equals("")) {
                    int spinnerPosition = dataAdapter.getPosition(pilihan);
                    spinner1.setSelection(spinnerPosition);
                }


                final List<String> labelsa = db.getAllAkun();

                // Creating adapter for spinner
                ArrayAdapter<String> dataAdapters = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, labelsa);
                // Drop down layout style - list view with radio button
                dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // attaching data adapters to spinner
                spa1.setAdapter(dataAdapters);

                // The account is preselected from the filter spinner, not from the row. The list
                // only holds rows whose akun equals that selection, so both name the same account.
                String pilihana = spa.getSelectedItem().toString();
                if (!pilihana.equals("")) {
                    int spinnerPositiona = dataAdapters.getPosition(pilihana);
                    spa1.setSelection(spinnerPositiona);
                }

                // The row id is put into a dialog field and parsed back from it on save, and that
                // value decides which record updatePemasukan changes.
                id1.setText(dataID.get(i));
                nominal1.setText(dataNominal.get(i));
                detail1.setText(dataDetail.get(i));
                tanggal1.setText(dataTanggal.get(i));
                tanggal1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker opens on today's date, not on the date already in the field.
                        final Calendar c = Calendar.getInstance();
                        year1 = c.get(Calendar.YEAR);
                        month1 = c.get(Calendar.MONTH);
                        day1 = c.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog datePickerDialog = new DatePickerDialog(
                                getActivity(),new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // zero-pad day and month to dd-MM-yyyy
                                if (dayOfMonth < 10 && monthOfYear+1 < 10) {
                                    // monthOfYear counts from 0, hence the +1. For example,
                                    // dayOfMonth 5 with monthOfYear 2 takes this branch and gives
                                    // 05-03- followed by the year.
                                    tanggal1.setText("0"+dayOfMonth+"-"+"0"+(monthOfYear + 1)+"-"+year);
                                }else if (dayOfMonth < 10) {
                                    tanggal1.setText("0"+dayOfMonth+"-"+(monthOfYear + 1)+"-"+year);
                                } else if (monthOfYear +1 < 10) {
                                    tanggal1.setText(dayOfMonth+"-"+"0"+(monthOfYear + 1)+"-"+year);
                                }else {
                                    tanggal1.setText(dayOfMonth+"-"+(monthOfYear + 1)+"-"+year);
                                }
                            }
                        }, year1, month1, day1);
                        datePickerDialog.show();
                    }
                });
                btnupdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the amount is required. When the detail is empty, "-" is stored in
                        // its place, which matches what the add dialog does.
                        String cekNominal = nominal1.getText().toString();
                        String cekDetail = detail1.getText().toString();
                        if (cekNominal.equals("")){
                            nominal1.setError("Nominal tidak boleh kosong!");
                        }else if (cekDetail.equals("")) {
                            // The id, amount, category, account and date come from the dialog
                            // fields. The amount text goes to Integer.parseInt exactly as typed,
                            // with no separators removed.
                            PemasukanModel cp = new PemasukanModel();
                            cp.id = Integer.parseInt(id1.getText().toString());
                            cp.nominal = Integer.parseInt(nominal1.getText().toString());
                            cp.pemasukan_dari = spinner1.getSelectedItem().toString();
                            cp.akunpem = spa1.getSelectedItem().toString();
                            cp.detail = "-";
                            cp.tanggal = tanggal1.getText().toString();
                            // updatePemasukan writes the changes. RefreshData then reloads with
                            // the same filters, so the edited row shows its new values, or drops
                            // out of the list if its new date is in a different month or year.
                            db.updatePemasukan(cp);
                            list = db.getAllPemasukanList();
                            Toast.makeText(getActivity(), R.string.success_update, Toast.LENGTH_SHORT).show();
                            RefreshData();
                            dialog.dismiss();
                        }else{
                            // Same as the branch above, except that the typed detail is stored.
                            PemasukanModel cp = new PemasukanModel();
                            cp.id = Integer.parseInt(id1.getText().toString());
                            cp.nominal = Integer.parseInt(nominal1.getText().toString());
                            cp.pemasukan_dari = spinner1.getSelectedItem().toString();
                            cp.akunpem = spa1.getSelectedItem().toString();
                            cp.detail = cekDetail;
                            cp.tanggal = tanggal1.getText().toString();
                            db.updatePemasukan(cp);
                            list = db.getAllPemasukanList();
                            Toast.makeText(getActivity(), R.string.success_update, Toast.LENGTH_SHORT).show();
                            RefreshData();
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();

            }
        });


        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> a, View v, final int
                    i, long l) {
                // Asks for confirmation before deleting. The dialog title and the toast name the
                // row's category from dataPemasukan at the pressed position.
                build = new AlertDialog.Builder(getActivity());
                build.setTitle("Confirm Delete " + dataPemasukan.get(i));
                build.setMessage("Are you sure to delete?");

                build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getActivity(), dataPemasukan.get(i) + " is deleted.", Toast.LENGTH_SHORT).show();
                        dataBase = db.getWritableDatabase();
                        // The delete uses the row id from dataID at the pressed position.
                        // RefreshData then removes the row from the list and from the total.
                        dataBase.delete("tabel_pemasukan", "id=" + dataID.get(i), null);
                        dialog.cancel();
                        RefreshData();
                    }
                });

                build.setNegativeButton("No", null);

                AlertDialog alert = build.create();
                alert.show();
                // Returning true consumes the long press, so the tap handler does not also open
                // the edit dialog.
                return true;
            }
        });

        // The floating button opens the add-record dialog built by SimpanCatatan.
        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.attachToListView(userList);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpanCatatan();
            }
        });

        // The theme colours are applied to the button, the header row, the total area, the month
        // spinner's popup and the list dividers. A theme value that matches none of the listed
        // ones falls back to the blue set.
        RelativeLayout rs = view.findViewById(R.id.relativeHasil);
        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE){
            fab.setBackgroundColor(Color.parseColor("#4da7d7"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#4da7d7"));
            rs.setBackgroundColor(Color.parseColor("#4da7d7"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_blue);
            userList.setDivider(new ColorDrawable(Color.parseColor("#4da7d7")));
            userList.setDividerHeight(2);
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN){
            fab.setBackgroundColor(Color.parseColor("#49a960"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#49a960"));
            rs.setBackgroundColor(Color.parseColor("#49a960"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_green);
            userList.setDivider(new ColorDrawable(Color.parseColor("#49a960")));
            userList.setDividerHeight(2);
        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
            fab.setBackgroundColor(Color.parseColor("#a97949"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#a97949"));
            rs.setBackgroundColor(Color.parseColor("#a97949"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_coklat);
            userList.setDivider(new ColorDrawable(Color.parseColor("#a97949")));
            userList.setDividerHeight(2);
        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            fab.setBackgroundColor(Color.parseColor("#a94997"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#a94997"));
            rs.setBackgroundColor(Color.parseColor("#a94997"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_pink);
            userList.setDivider(new ColorDrawable(Color.parseColor("#a94997")));
            userList.setDividerHeight(2);
        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            fab.setBackgroundColor(Color.parseColor("#8E8A8A"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#8E8A8A"));
            rs.setBackgroundColor(Color.parseColor("#8E8A8A"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_black);
            userList.setDivider(new ColorDrawable(Color.parseColor("#8E8A8A")));
            userList.setDividerHeight(2);
        } else {
            fab.setBackgroundColor(Color.parseColor("#4da7d7"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#4da7d7"));
            rs.setBackgroundColor(Color.parseColor("#4da7d7"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_blue);
            userList.setDivider(new ColorDrawable(Color.parseColor("#4da7d7")));
            userList.setDividerHeight(2);
        }

        return view;
    }

    /**
     * Opens the add-record dialog with an amount, a category, an account, a detail and a date that
     * defaults to today. Saving checks the input, inserts through db.addEntry and refreshes the
     * list. If there are no categories, an information alert is shown and the dialog is not.
     */
    private void SimpanCatatan() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_pemasukkan);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        AppBarLayout bar = dialog.findViewById(R.id.appbar);
        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
            bar.setBackgroundColor(Color.parseColor("#4da7d7"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
            bar.setBackgroundColor(Color.parseColor("#49a960"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
            bar.setBackgroundColor(Color.parseColor("#a97949"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            bar.setBackgroundColor(Color.parseColor("#a94997"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            bar.setBackgroundColor(Color.parseColor("#8E8A8A"));
        } else {
            bar.setBackgroundColor(Color.parseColor("#4da7d7"));
        }
        dialog.getWindow().setAttributes(lp);

        View imageView = dialog.findViewById(R.id.bt_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final EditText editTextPemasukan = dialog.findViewById(R.id.editTextNominal);
        Button buttonSimpan = dialog.findViewById(R.id.buttonSimpan);
        final Spinner spinnerPemasukan = dialog.findViewById(R.id.spinnerPemasukan);
        final Spinner spinnerAkun = dialog.findViewById(R.id.spinnerAkun);
        final EditText detailPemasukan = dialog.findViewById(R.id.editTextDetail);
        final EditText tanggal1 = dialog.findViewById(R.id.editTextTanggal);
        tanggal1.setInputType(InputType.TYPE_NULL);
        final TextView ctipe = dialog.findViewById(R.id.textViewTipe);
        // The amount field gets a NumberFormat text watcher. The save path removes commas and dots
        // from the text before parsing it.
        editTextPemasukan.addTextChangedListener(new NumberFormat(editTextPemasukan));
        // The helper is closed and replaced here. The list, total and delete code still work
        // afterwards, because each fetches dataBase from the new db when it runs.
        db.close();
        db = new DatabaseHelper(getActivity());

        buttonSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: empty amount, then too many digits or above the int
                // range, then no category, then a date later than now. Only the first check that
                // fails is reported, and nothing is saved.
                String GetNominal = editTextPemasukan.getText().toString();
                String GetDetail = detailPemasukan.getText().toString();
                if (GetNominal.equals("")) {
                    editTextPemasukan.setError(getString(R.string.harusdiisi));
                } else if (GetNominal.replaceAll("[,.]", "").length() > 10 || Long.parseLong(GetNominal.replaceAll("[,.]", "")) > Integer.MAX_VALUE) {
                    // The amount is stored as an int, so a larger one is refused here.
                    editTextPemasukan.setError("Nominal terlalu besar!");
                } else if (spinnerPemasukan.getSelectedItem() == null) {
                    // With an empty category spinner, saving is blocked by the same alert that
                    // SimpanCatatan shows when no categories exist.
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.informasi).setMessage(R.string.kategoripemasukan).setPositiveButton(R.string.tutup, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).show();
                } else if (GetDetail.equals("")) {
                    // The date text is parsed as dd-MM-yyyy, which gives the start of that day in
                    // the default time zone, and compared with now. Today's date parses to a time
                    // before now and is accepted; tomorrow's is later than now and is refused.
                    String dateString = tanggal1.getText().toString();
                    Date dateObject = null ;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    try {
                        dateObject = sdf.parse(dateString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (dateObject.getTime() > System.currentTimeMillis()){
                        Toast.makeText(getActivity(),"Tidak dapat set tanggal yang lewat dari hari ini!", Toast.LENGTH_LONG).show();
                    }else {
                        PemasukanModel cp = new PemasukanModel();
                        // Both "," and "." are stripped before parsing, so grouped input such as
                        // "1.500.000" or "1,500,000" becomes 1500000. Values above 2147483647 were
                        // refused above.
                        cp.nominal = Integer.parseInt(editTextPemasukan.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
                        // tipe is taken from the text of textViewTipe in the dialog layout.
                        cp.tipe = ctipe.getText().toString();
                        cp.pemasukan_dari = spinnerPemasukan.getSelectedItem().toString();
                        cp.akunpem = spinnerAkun.getSelectedItem().toString();
                        cp.detail = "-";
                        cp.tanggal = tanggal1.getText().toString();
                        // After the insert, RefreshData reloads with the current filters. A record
                        // dated outside the shown month or year is saved but does not appear in
                        // the list.
                        db.addEntry(cp);
                        list = db.getAllPemasukanList();
                        Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                        RefreshData();
                        dialog.dismiss();
                    }

                } else {
                    // Same date check and insert as the branch above, except that the typed detail
                    // is kept.
                    String dateString = tanggal1.getText().toString();
                    Date dateObject = null ;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    try {
                        dateObject = sdf.parse(dateString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (dateObject.getTime() > System.currentTimeMillis()){
                        Toast.makeText(getActivity(),"Tidak dapat set tanggal yang lewat dari hari ini!", Toast.LENGTH_LONG).show();
                    }else {
                        PemasukanModel cp = new PemasukanModel();
                        // replace(",", "") removes every comma, just as the regex form in the
                        // other branch does. Both save branches therefore strip the same
                        // characters before parsing.
                        cp.nominal = Integer.parseInt(editTextPemasukan.getText().toString().replace(",", "").replaceAll("\\.", ""));
                        cp.tipe = ctipe.getText().toString();
                        cp.pemasukan_dari = spinnerPemasukan.getSelectedItem().toString();
                        cp.akunpem = spinnerAkun.getSelectedItem().toString();
                        cp.detail = GetDetail;
                        cp.tanggal = tanggal1.getText().toString();
                        db.addEntry(cp);
                        list = db.getAllPemasukanList();
                        Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                        RefreshData();
                        dialog.dismiss();
                    }
                }
            }
        });

        // The save path parses the date with this same dd-MM-yyyy pattern, so the default text and
        // the picker output both parse back correctly.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        tanggal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the edit dialog, this picker opens on today's date, whatever the field
                // currently holds.
                final Calendar c = Calendar.getInstance();
                year1 = c.get(Calendar.YEAR);
                month1 = c.get(Calendar.MONTH);
                day1 = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        getActivity(),new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // zero-pad day and month to dd-MM-yyyy
                        if (dayOfMonth < 10 && monthOfYear+1 < 10) {
                            tanggal1.setText("0"+dayOfMonth+"-"+"0"+(monthOfYear + 1)+"-"+year);
                        }else if (dayOfMonth < 10) {
                            tanggal1.setText("0"+dayOfMonth+"-"+(monthOfYear + 1)+"-"+year);
                        } else if (monthOfYear +1 < 10) {
                            // A two-digit day with a one-digit month takes this branch. For
                            // example, day 12 with monthOfYear 0 gives 12-01- followed by the
                            // year.
                            tanggal1.setText(dayOfMonth+"-"+"0"+(monthOfYear + 1)+"-"+year);
                        }else {
                            tanggal1.setText(dayOfMonth+"-"+(monthOfYear + 1)+"-"+year);
                        }
                    }
                }, year1, month1, day1);
                datePickerDialog.show();
            }
        });
        // The date field starts at today in dd-MM-yyyy, so saving without opening the picker
        // records today's date.
        tanggal1.setText(format.format(System.currentTimeMillis()));

        final List<String> labels = db.getAllLabels();

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, labels);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerPemasukan.setAdapter(dataAdapter);

        final List<String> labelsa = db.getAllAkun();

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapters = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, labelsa);
        // Drop down layout style - list view with radio button
        dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapters to spinner
        spinnerAkun.setAdapter(dataAdapters);

        // The account spinner starts on the account chosen in spa, so by default a new record goes
        // to the account whose list is on screen.
        String pilihana = spa.getSelectedItem().toString();
        if (!pilihana.equals("")) {
            int spinnerPositiona = dataAdapters.getPosition(pilihana);
            spinnerAkun.setSelection(spinnerPositiona);
        }

        // getSelectedItem returns null here only when getAllLabels gave no categories. In that
        // case the user sees the alert and the dialog is never shown.
        if (spinnerPemasukan.getSelectedItem() == null) {
            new AlertDialog.Builder(getActivity()).setTitle(R.string.informasi).setMessage(R.string.kategoripemasukan).setPositiveButton(R.string.tutup, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            dialog.show();
        }

    }
    /**
     * Builds the toolbar menu, with an account spinner as its action view. Choosing an account
     * there selects the same position in spa, which refreshes the list, and stores the name
     * through the helper's AkTemp calls. When the menu is built, the stored name is read back and
     * selected.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first removes any items already in the menu before menu_spinner is inflated.
        menu.clear();
        menuInflater.inflate(R.menu.menu_spinner, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
        MenuItem item = menu.findItem(R.id.spinner);
        Spinner spinner = (Spinner) MenuItemCompat.getActionView(item);
        final List<String> labels = db.getAllAkun();
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, labels);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner);
        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The choice is passed to spa by position, not by name. This works only while both
                // spinners are filled from getAllAkun in the same order.
                spa.setSelection(position);
                String pilihana = spinner.getSelectedItem().toString();
                // A getCekAkTemp result of 0 is taken to mean no account is stored yet, so the
                // name is added; otherwise the stored entry is updated with it.
                if (db.getCekAkTemp() == 0) {
                    NamaModel cp1 = new NamaModel();
                    cp1.nama = pilihana;
                    db.addAkTemp(cp1);
                } else {
                    NamaModel cp1 = new NamaModel();
                    cp1.nama = pilihana;
                    db.updateAkTemp(cp1);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Restores the stored account as the toolbar selection, but only when getAkTemp returns a
        // non-null, non-empty name.
        String b = db.getAkTemp();
        if (b != null) {
            String pilihana = db.getAkTemp();
            if (!pilihana.equals("")) {
                int spinnerPositiona = dataAdapter.getPosition(pilihana);
                spinner.setSelection(spinnerPositiona);
            }
        }

    }

    /**
     * Sums nominal_pemasukan over every record of the selected account whose year part matches the
     * year spinner, and shows the result in jumlahpemasukan. It runs with allData for the
     * all-months choice, and its WHERE clause is the same, so the total covers exactly the listed
     * rows.
     */
    private void allTotalPemasukan() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        // The sum is read as an int.
        int total3 = c.getInt(0);
        c.close();
        // The grouping symbol comes from the default locale's symbols. The comma decimal separator
        // never shows, because the pattern has no fraction digits. Example: 1500000 prints as
        // 1,500,000 where the grouping symbol is a comma, and as 1.500.000 where it is a dot.
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total3);
        jumlahpemasukan.setText(x);
    }

    /**
     * Loads every record of the selected account and year into the parallel lists, then installs a
     * new DisplayPemasukan adapter over them. This is the list half of the all-months choice in
     * RefreshData.
     */
    public void allData() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        // The sort key joins the year, month and day parts of the dd-MM-yyyy text into yyyyMMdd,
        // so string order matches date order. Within one year, 09-02 becomes …0209 and comes
        // before 15-01 (…0115) in this descending list.
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        // The lists are cleared before refilling so no rows from an earlier filter remain. With no
        // matching rows they stay empty and the adapter gets empty lists.
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
        dataPemasukan.clear();
        dataDetail.clear();
        dataNominal.clear();
        if (cursor.moveToFirst()) {
            do {
                // Every column is read as text, including id and nominal_pemasukan. The edit
                // dialog parses these back into numbers on save.
                dataID.add(cursor.getString(cursor.getColumnIndex("id")));
                dataTanggal.add(cursor.getString(cursor.getColumnIndex("tanggal_pemasukan")));
                dataTipe.add(cursor.getString(cursor.getColumnIndex("tipe")));
                dataPemasukan.add(cursor.getString(cursor.getColumnIndex("pemasukan_dari")));
                dataDetail.add(cursor.getString(cursor.getColumnIndex("detail")));
                dataNominal.add(cursor.getString(cursor.getColumnIndex("nominal_pemasukan")));
            } while (cursor.moveToNext());
        }
        // A new adapter is built on each refresh over the same list objects, and it replaces the
        // one already on the list view.
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * January total: the same as allTotalPemasukan, plus a month filter. LIKE '%-01-%' matches the
     * month because in dd-MM-yyyy only the month has a hyphen on both sides. A day of 01 is at the
     * start of the text, with no hyphen before it.
     */
    private void allTotalPemasukan1() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total4 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total4);
        jumlahpemasukan.setText(x);
    }

    /**
     * January list: the allData query plus the '%-01-%' month filter, with the same clearing,
     * column reading and yyyyMMdd ordering. Its WHERE clause matches allTotalPemasukan1, so the
     * shown sum covers these rows.
     */
    public void displayData1() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-01-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * February total. Only the '%-02-%' pattern sets it apart from the other monthly totals.
     */
    private void allTotalPemasukan2() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-02-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total5 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total5);
        jumlahpemasukan.setText(x);
    }

    /**
     * February list. Its filter pattern matches allTotalPemasukan2, so the sum and the rows always
     * cover the same records.
     */
    public void displayData2() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-02-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * March total. A date such as 03-03-yyyy is matched once, through its month, because the
     * leading day has no hyphen before it.
     */
    private void allTotalPemasukan3() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total6 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total6);
        jumlahpemasukan.setText(x);
    }

    /**
     * March list, built like displayData1 with '%-03-%'. Descending yyyyMMdd order puts 31-03
     * before 01-03.
     */
    public void displayData3() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-03-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * April total. RefreshData pairs each month's list and total, so a change to the shared WHERE
     * clause has to be made in all twelve totals and all twelve lists.
     */
    private void allTotalPemasukan4() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-04-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total7 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total7);
        jumlahpemasukan.setText(x);
    }

    /**
     * April list, filtered by '%-04-%'. The tap and long-press handlers read the parallel lists
     * this method fills.
     */
    public void displayData4() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-04-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * May total, using '%-05-%' together with the account and year conditions.
     */
    private void allTotalPemasukan5() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total8 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total8);
        jumlahpemasukan.setText(x);
    }

    /**
     * May list, which refills the parallel lists for '%-05-%' and installs a new adapter.
     */
    public void displayData5() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-05-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * June total. With no June records for the chosen account and year, the sum has no rows to
     * add.
     */
    private void allTotalPemasukan6() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-06-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total9 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total9);
        jumlahpemasukan.setText(x);
    }

    /**
     * June list, filtered by '%-06-%'. When nothing matches, the lists stay empty after clearing.
     */
    public void displayData6() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-06-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * July total, using '%-07-%'.
     */
    private void allTotalPemasukan7() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-07-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total10 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total10);
        jumlahpemasukan.setText(x);
    }

    /**
     * July list, filtered by '%-07-%' and sorted newest first by yyyyMMdd.
     */
    public void displayData7() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-07-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * August total, using '%-08-%'.
     */
    private void allTotalPemasukan8() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-08-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total11 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total11);
        jumlahpemasukan.setText(x);
    }

    /**
     * August list, filtered by '%-08-%'. Index i in the edit and delete handlers refers to these
     * rows.
     */
    public void displayData8() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-08-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * September total, using '%-09-%'.
     */
    private void allTotalPemasukan9() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total12 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total12);
        jumlahpemasukan.setText(x);
    }

    /**
     * September list, filtered by '%-09-%'.
     */
    public void displayData9() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-09-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * October total. '%-10-%' cannot match a day of 10, because the day starts the text with no
     * hyphen before it.
     */
    private void allTotalPemasukan10() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-10-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total13 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total13);
        jumlahpemasukan.setText(x);
    }

    /**
     * October list, filtered by '%-10-%'.
     */
    public void displayData10() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-10-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * November total, using '%-11-%'.
     */
    private void allTotalPemasukan11() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-11-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total14 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total14);
        jumlahpemasukan.setText(x);
    }

    /**
     * November list, filtered by '%-11-%'.
     */
    public void displayData11() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-11-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    /**
     * December total, using '%-12-%'. RefreshData's final else branch reaches it for any month
     * text it does not match.
     */
    private void allTotalPemasukan12() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-12-%'AND akun = ? AND substr(tanggal_pemasukan,7,4) = ?", new String[]{akun, tahun});
        c.moveToFirst();
        int total15 = c.getInt(0);
        c.close();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        String thousandth = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(thousandth, decimalFormatSymbols);
        String x = decimalFormat.format(total15);
        jumlahpemasukan.setText(x);
    }

    /**
     * December list, filtered by '%-12-%'. RefreshData also runs it when textViewBulan holds text
     * that matches none of the checked names.
     */
    public void displayData12() {
        String akun = spa.getSelectedItem().toString();
        String tahun = spt.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan LIKE '%-12-%' AND akun = ? AND substr(tanggal_pemasukan,7,4) = ? ORDER BY substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2) DESC", new String[]{akun, tahun});
        dataID.clear();
        dataTanggal.clear();
        dataTipe.clear();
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
        DisplayPemasukan adapter = new DisplayPemasukan(getActivity(), dataID, dataTanggal,dataTipe, dataPemasukan, dataDetail, dataNominal);
        userList.setAdapter(adapter);
        cursor.close();
    }

    // Reloads the list and the total for the month shown in textViewBulan
    public void RefreshData() {
        // Months are matched against the same localized string resources that fill the month
        // spinner, so the name copied from the spinner compares equal to one of them. No December
        // string is fetched; December is handled by the final else.
        String textBulanTeks = textViewBulan.getText().toString();
        String SemuaBulan = getString(R.string.semua_bulan);
        String Januari = getString(R.string.jan);
        String Februari = getString(R.string.feb);
        String Maret = getString(R.string.mar);
        String April = getString(R.string.apr);
        String Mei = getString(R.string.mei);
        String Juni = getString(R.string.juni);
        String Juli = getString(R.string.juli);
        String Agustus = getString(R.string.agust);
        String September = getString(R.string.sept);
        String Oktober = getString(R.string.okt);
        String November = getString(R.string.nov);
        // For all months, allData is paired with allTotalPemasukan. Each branch runs the list
        // query first and then the total query, and both read spa and spt afresh.
        if (textBulanTeks.equals(SemuaBulan)) {
            allData();
            allTotalPemasukan();
        } else if (textBulanTeks.equals(Januari)) {
            displayData1();
            allTotalPemasukan1();
        } else if (textBulanTeks.equals(Februari)) {
            displayData2();
            allTotalPemasukan2();
        } else if (textBulanTeks.equals(Maret)) {
            displayData3();
            allTotalPemasukan3();
        } else if (textBulanTeks.equals(April)) {
            displayData4();
            allTotalPemasukan4();
        } else if (textBulanTeks.equals(Mei)) {
            displayData5();
            allTotalPemasukan5();
        } else if (textBulanTeks.equals(Juni)) {
            displayData6();
            allTotalPemasukan6();
        } else if (textBulanTeks.equals(Juli)) {
            displayData7();
            allTotalPemasukan7();
        } else if (textBulanTeks.equals(Agustus)) {
            displayData8();
            allTotalPemasukan8();
        } else if (textBulanTeks.equals(September)) {
            displayData9();
            allTotalPemasukan9();
        } else if (textBulanTeks.equals(Oktober)) {
            displayData10();
            allTotalPemasukan10();
        } else if (textBulanTeks.equals(November)) {
            displayData11();
            allTotalPemasukan11();
        } else {
            // December and any other text in textViewBulan end up here, so an unexpected month
            // text shows December's records rather than nothing.
            displayData12();
            allTotalPemasukan12();
        }
    }

}
