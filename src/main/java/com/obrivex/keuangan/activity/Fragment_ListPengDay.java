/*
 * Shows one day's expense entries for one account, read from the SQLite tables behind
 * DatabaseHelper, together with that day's expense total and the account's running balance. The
 * date in txtTanggal and the account chosen in spinner are the two filters that every query reads.
 * displayData1 fills six parallel lists, and a ListView position indexes all of them at once.
 * Tapping a row opens an edit dialog, a long press asks before deleting, and the floating button
 * opens an add dialog. Each successful change is followed by allTotalPengeluaran1 and then
 * displayData1, so the total and the list reflect the new data. The action-bar spinner copies its
 * choice into spinner and saves the chosen name through addAkTemp or updateAkTemp, so the account
 * is restored when the menu is built again.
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

import com.applovin.mediation.ads.MaxAdView;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayPengeluaran;
import com.obrivex.keuangan.model.NamaModel;
import com.obrivex.keuangan.model.PengeluaranModel;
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

public class Fragment_ListPengDay extends Fragment{
    private ListView userList;
    /**
     * spinner is the account filter on the main layout. spinner1 and spa1 are rebound to the
     * category and account spinners of each edit dialog as it opens.
     */
    private Spinner spinner, spinner1, spa, spa1;
    /**
     * Rebound to the fields of the newest edit dialog each time a row is tapped, so the anonymous
     * listeners read the dialog that is currently open.
     */
    private EditText id1,tanggal1, nominal1, detail1;
    private Button btnupdate;
    private TextView txtTanggal, jumlahpemasukan, txtSaldo;
    private SQLiteDatabase dataBase;
    SimpleDateFormat dateFormatter;
    /**
     * Starting date for every date picker. Each picker overwrites it with today just before it
     * opens.
     */
    private int  year1, month1, day1;
    /**
     * Header row that only receives the theme colour below.
     */
    private TableRow tabelPengeluaran;
    private AlertDialog.Builder build;

    DatabaseHelper db;
    /**
     * dataID through dataTipe are parallel lists: index i in each belongs to row i of the last
     * displayData1 query, which is also ListView position i. They are cleared and refilled
     * together, so their sizes stay equal.
     */
    private ArrayList<String> dataID = new ArrayList<>();
    private ArrayList<String> dataAkun = new ArrayList<>();
    private ArrayList<String> dataPengeluaran = new ArrayList<>();
    private ArrayList<String> dataDetail = new ArrayList<>();
    private ArrayList<String> dataNominal = new ArrayList<>();
    private ArrayList<String> dataTipe = new ArrayList<>();
    /**
     * Reassigned to every expense row after each add or update.
     */
    List<PengeluaranModel> list = new ArrayList<>();

    MaxAdView adView;

    /**
     * Asks for a fragment options menu at construction. onCreate repeats the request, so a menu is
     * declared whichever of the two runs.
     */
    public Fragment_ListPengDay(){
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //memberitahu bahwa fragment ini memiliki menu opsi sendiri
        setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is applied to the host activity before the layout is inflated, so the inflated
        // views pick it up.
        TemaWarna.onActivityCreateSetTheme(getActivity());


        View view = inflater.inflate(R.layout.fragment_listpengday, container, false);

        userList = view.findViewById(R.id.List);
        spinner = view.findViewById(R.id.spinnerAkun);
        txtTanggal = view.findViewById(R.id.textViewTanggal);
        tabelPengeluaran = view.findViewById(R.id.tableRowPemasukan);
        jumlahpemasukan = view.findViewById(R.id.TextViewHasil2);
        txtSaldo = view.findViewById(R.id.textSaldo);

        //untuk spinner akun
        db = new DatabaseHelper(getActivity());
        // The account names fill the filter spinner. The add dialog and the menu spinner are built
        // from the same getAllAkun list, so a name matches at the same index in each of them.
        List<String> lables = db.getAllAkun();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, lables);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // Both loaders read spinner's current selection, so choosing another account reruns the
        // day total and the list for it. Android also sends this callback once for the initial
        // selection after layout.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                allTotalPengeluaran1();
                displayData1();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //tanggal otomatis hari ini

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Today's date, formatted dd-MM-yyyy, becomes the starting filter. The queries compare
        // this exact text with tanggal_pengeluaran, so the format must match the way dates are
        // stored.
        long date = System.currentTimeMillis();
        String dateString = dateFormatter.format(date);
        txtTanggal.setText(dateString);


        //update

        userList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Builds the edit dialog for the tapped entry, prefilled from the parallel lists
                // at its position. id1 carries the row id that is parsed into model.id on save.
                final Dialog dialog = new Dialog(getActivity());
                // The custom layout replaces the title bar. The dialog stays cancelable by Back or
                // by tapping outside, as well as by bt_close.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.editpengeluaran);// dialog customnya
                dialog.setCancelable(true);

                // The current window attributes are copied and then widened to full width. They
                // take effect only once setAttributes runs, after the content view exists.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.FILL_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                AppBarLayout toolbar = dialog.findViewById(R.id.appbar);

                // The dialog's app bar gets the same colour per theme as the fragment's own views
                // further down. An unknown theme falls back to blue.
                if(TemaWarna.sTheme == TemaWarna.THEME_BLUE){
                    toolbar .setBackgroundColor(Color.parseColor("#4da7d7"));
                }
                else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN){
                    toolbar .setBackgroundColor(Color.parseColor("#49a960"));
                }
                else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
                    toolbar .setBackgroundColor(Color.parseColor("#a97949"));
                }
                else if (TemaWarna.sTheme == TemaWarna.THEME_PINK){
                    toolbar .setBackgroundColor(Color.parseColor("#a94997"));
                }
                else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK){
                    toolbar .setBackgroundColor(Color.parseColor("#8E8A8A"));
                }
                else{
                    toolbar .setBackgroundColor(Color.parseColor("#4da7d7"));
                }

               dialog.getWindow().setAttributes(lp);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {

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
                // TYPE_NULL keeps the soft keyboard from opening, so the date changes only through
                // the picker set up below.
                tanggal1.setInputType(InputType.TYPE_NULL);
                id1 = dialog.findViewById(R.id.editTextID);
                btnupdate = dialog.findViewById(R.id.buttonUpdate);

                //untuk mengolah sp
                List<String> lables = db.getAllLabelsp();

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_item, lables);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner1.setAdapter(dataAdapter);
                // position indexes the lists filled by displayData1. The category is matched
                // to a spinner position by its text, so it must still exist under the same name.
                String kategori=dataPengeluaran.get(position);
                if (!kategori.equals("")) {
                    int spinnerPosition = dataAdapter.getPosition(kategori);
                    spinner1.setSelection(spinnerPosition);
                }

                //untuk mengolah sa
                List<String> lables2 = db.getAllAkun();

                ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_item, lables2);
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spa1.setAdapter(dataAdapter2);
                String akun=dataAkun.get(position);
                if (!akun.equals("")) {
                    int spinnerPosition = dataAdapter2.getPosition(akun);
                    spa1.setSelection(spinnerPosition);
                }

                // id1 holds the row id as text. On save it goes through Integer.parseInt into
                // model.id, which tells updatePengeluaran which row to change.
                id1.setText(dataID.get(position));
                // The nominal is shown exactly as stored. On save it is parsed with
                // Integer.parseInt without removing separators, so the field has to contain digits
                // only. An empty field is stopped before parsing.
                nominal1.setText((dataNominal.get(position)));
                detail1.setText(dataDetail.get(position));
                // The date field starts at the entry's stored date, the day this list shows, so
                // saving without picking a date keeps it.
                tanggal1.setText(txtTanggal.getText().toString());

                // The picker opens on today, not on the entry's date. Only a date the user
                // actually sets replaces the prefilled text.
                tanggal1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Process to get Current Date
                        final Calendar c = Calendar.getInstance();
                        year1 = c.get(Calendar.YEAR);
                        month1 = c.get(Calendar.MONTH);
                        day1 = c.get(Calendar.DAY_OF_MONTH);

                        // Launch Date Picker Dialog
                        DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                          int dayOfMonth) {
                                        // Display Selected date in textbox
                                        if (dayOfMonth < 10 && (monthOfYear + 1) < 10) {

                                            tanggal1.setText("0" + dayOfMonth + "-0"
                                                    + (monthOfYear + 1) + "-" + year);

                                        }else if (dayOfMonth < 10) {

                                            tanggal1.setText("0" + dayOfMonth + "-"
                                                    + (monthOfYear + 1) + "-" + year);
                                        } else if ((monthOfYear + 1) < 10) {

                                            tanggal1.setText(dayOfMonth + "-0"
                                                    + (monthOfYear + 1) + "-" + year);
                                        }else
                                            tanggal1.setText(dayOfMonth + "-"
                                                    + (monthOfYear + 1) + "-" + year);
                                    }
                                }, year1, month1, day1);
                        dpd.show();
                    }
                });

                btnupdate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        String nominal = nominal1.getText().toString();
                        String detail = detail1.getText().toString();

                        // An empty nominal puts an error on the field and leaves the dialog open
                        // without writing anything.
                        if (nominal.equals("")) {

                            // Validation message on the nominal field: the nominal must not be
                            // empty.
                            nominal1.setError("Nominal tidak boleh kosong!");
                        }else if (detail.equals("")) {
                            PengeluaranModel model = new PengeluaranModel();

                            model.id = Integer.parseInt(id1.getText().toString());
                            model.nominal =  Integer.parseInt(nominal1.getText().toString());
                            model.pengeluaran_untuk = spinner1.getSelectedItem().toString();
                            model.akunpeng = spa1.getSelectedItem().toString();
                            model.detailp = "-";
                            model.tanggal = tanggal1.getText().toString();

                            // Writes the changed fields to the row. The list is filtered by
                            // txtTanggal, so an entry moved to another date disappears from the
                            // list after the refresh.
                            db.updatePengeluaran(model);


                            list = db.getAllPengeluaranList();


                            Toast.makeText(getActivity(), R.string.success_update, Toast.LENGTH_SHORT). show();
                            // The total is refreshed before the list, matching the order used
                            // everywhere else. Both read the same filters.
                            allTotalPengeluaran1();
                            displayData1();
                            // The dialog is closed only after a successful save. Validation
                            // failures leave it open for correction.
                            dialog.dismiss();

                        }else {

                            // Same as the branch above, except that the detail text typed by the
                            // user is kept.
                            PengeluaranModel model = new PengeluaranModel();

                            model.id = Integer.parseInt(id1.getText().toString());
                            model.nominal =  Integer.parseInt(nominal1.getText().toString());
                            model.pengeluaran_untuk = spinner1.getSelectedItem().toString();
                            model.akunpeng = spa1.getSelectedItem().toString();
                            model.detailp = detail;
                            model.tanggal = tanggal1.getText().toString();

                            db.updatePengeluaran(model);


                            list = db.getAllPengeluaranList();

                            Toast.makeText(getActivity(), R.string.success_update, Toast.LENGTH_SHORT). show();
                            allTotalPengeluaran1();
                            displayData1();
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });

        //delete
        userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                build = new AlertDialog.Builder(getActivity());
                // The title names the category of the pressed row, taken from the same
                // parallel-list index that the delete uses.
                build.setTitle("Confirm Delete "+dataPengeluaran.get(position));
                build.setMessage("Are you sure to delete?");
                build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The toast reads dataPengeluaran before the refresh below clears and
                        // refills the lists.
                        Toast.makeText(getActivity(), dataPengeluaran.get(position)+" is deleted.", Toast.LENGTH_SHORT).show();

                        dataBase = db.getWritableDatabase();
                        // The row is deleted by the id held at this position. The refresh then
                        // runs the queries again so the total, the balance and the list all leave
                        // it out.
                        dataBase.delete("tabel_pengeluaran", "id=" + dataID.get(position), null);
                        allTotalPengeluaran1();
                        displayData1();

                        dialog.cancel();
                    }
                });

                build.setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = build.create();
                alertDialog.show();
                // Returning true consumes the long press, so the plain click listener does not
                // also open the edit dialog.
                return true;
            }
        });



        // Tapping the date picks the day to display. A new date changes the filter, so each branch
        // reloads the total and the list after setting the text.
        txtTanggal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                year1 = c.get(Calendar.YEAR);
                month1 = c.get(Calendar.MONTH);
                day1 = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // Display Selected date in textbox

                                if (dayOfMonth < 10 && (monthOfYear + 1) < 10) {

                                    txtTanggal.setText("0" + dayOfMonth + "-0"
                                            + (monthOfYear + 1) + "-" + year);
                                    allTotalPengeluaran1();
                                    displayData1();
                                }else if (dayOfMonth < 10) {

                                    txtTanggal.setText("0" + dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-" + year);
                                    allTotalPengeluaran1();
                                    displayData1();
                                } else if ((monthOfYear + 1) < 10) {

                                    txtTanggal.setText(dayOfMonth + "-0"
                                            + (monthOfYear + 1) + "-" + year);
                                    allTotalPengeluaran1();
                                    displayData1();
                                }else {
                                    txtTanggal.setText(dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-" + year);
                                    allTotalPengeluaran1();
                                    displayData1();
                                }
                            }
                        }, year1, month1, day1);
                dpd.show();
            }
        });


        // First load for today's date and the spinner's first account, run before the view is
        // returned.
        allTotalPengeluaran1();
        displayData1();

        FloatingActionButton fab = view.findViewById(R.id.fab);
        // Ties the button to the list's scrolling, so it hides and reappears as the list scrolls.
        fab.attachToListView(userList);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpanCatatan();
            }
        });

        RelativeLayout rh = view.findViewById(R.id.relativeHasil);

        // One colour per theme is applied to the button, the header row, the result area, the
        // spinner popup and the list divider. Any other theme value falls back to the blue set.
        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE){
            fab.setBackgroundColor(Color.parseColor("#4da7d7"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#4da7d7"));
            rh.setBackgroundColor(Color.parseColor("#4da7d7"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_blue);
            userList.setDivider(new ColorDrawable(Color.parseColor("#4da7d7")));
            userList.setDividerHeight(2);
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN){
            fab.setBackgroundColor(Color.parseColor("#49a960"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#49a960"));
            rh.setBackgroundColor(Color.parseColor("#49a960"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_green);
            userList.setDivider(new ColorDrawable(Color.parseColor("#49a960")));
            userList.setDividerHeight(2);
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
            fab.setBackgroundColor(Color.parseColor("#a97949"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#a97949"));
            rh.setBackgroundColor(Color.parseColor("#a97949"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_coklat);
            userList.setDivider(new ColorDrawable(Color.parseColor("#a97949")));
            userList.setDividerHeight(2);
        }

        else if (TemaWarna.sTheme == TemaWarna.THEME_PINK){
            fab.setBackgroundColor(Color.parseColor("#a94997"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#a94997"));
            rh.setBackgroundColor(Color.parseColor("#a94997"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_pink);
            userList.setDivider(new ColorDrawable(Color.parseColor("#a94997")));
            userList.setDividerHeight(2);
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK){
            fab.setBackgroundColor(Color.parseColor("#8E8A8A"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#8E8A8A"));
            rh.setBackgroundColor(Color.parseColor("#8E8A8A"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_black);
            userList.setDivider(new ColorDrawable(Color.parseColor("#8E8A8A")));
            userList.setDividerHeight(2);
        }
        else {
            fab.setBackgroundColor(Color.parseColor("#4da7d7"));
            tabelPengeluaran.setBackgroundColor(Color.parseColor("#4da7d7"));
            rh.setBackgroundColor(Color.parseColor("#4da7d7"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_blue);
            userList.setDivider(new ColorDrawable(Color.parseColor("#4da7d7")));
            userList.setDividerHeight(2);
        }


        return view;
    }


    // Don't forget to handle premature calling, such as calling adapter before its instantiation
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);

        // we check that the fragment is becoming visible
        if (isFragmentVisible && spinner != null)
        {
            displayData1();
        }
    }

    /**
     * Opens the add-expense dialog, validates its input and stores a new row through addEntryP,
     * then refreshes this fragment. If there is no expense category, it shows a notice instead of
     * the form.
     */
    private void SimpanCatatan() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_pengeluaran);// dialog customnya
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Widens the dialog to the full screen width. The attributes are applied once the app bar
        // colour is set.
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppBarLayout toolbar = dialog.findViewById(R.id.appbar);
        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE){
            toolbar .setBackgroundColor(Color.parseColor("#4da7d7"));
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN){
            toolbar .setBackgroundColor(Color.parseColor("#49a960"));
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
            toolbar .setBackgroundColor(Color.parseColor("#a97949"));
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_PINK){
            toolbar .setBackgroundColor(Color.parseColor("#a94997"));
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK){
            toolbar .setBackgroundColor(Color.parseColor("#8E8A8A"));
        }
        else{
            toolbar .setBackgroundColor(Color.parseColor("#4da7d7"));
        }
        dialog.getWindow().setAttributes(lp);

        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final EditText nominal = dialog.findViewById(R.id.editTextNominal);
        final Spinner sp = dialog.findViewById(R.id.spinnerPengeluaran);
        final Spinner spa = dialog.findViewById(R.id.spinnerAkun);
        final EditText tanggal1 = dialog.findViewById(R.id.editTextTanggal);
        final TextView tipe = dialog.findViewById(R.id.textViewTipe1);
        tanggal1.setInputType(InputType.TYPE_NULL);
        final EditText detail = dialog.findViewById(R.id.editTextDetail);
        Button button = dialog.findViewById(R.id.buttonSimpan);

        //currency
        nominal.addTextChangedListener(new NumberFormat(nominal));

        // The helper is closed and replaced with a new one. Every later query in this fragment,
        // including allTotalPengeluaran1 and displayData1, goes through the new instance.
        db.close();
        db = new DatabaseHelper(getActivity());

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                String nominal2 = nominal.getText().toString();
                String detail2 = detail.getText().toString();
                // The checks run in order: nominal not empty, a category selected, then a date
                // that is not in the future. Only after all three does a row get written.
                if (nominal2.equals("")) {

                    nominal.setError(getString(R.string.harusdiisi));
                }
                else if(sp.getSelectedItem()==null){
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.informasi)
                            .setMessage(R.string.kategoripengeluaran)
                            .setPositiveButton(R.string.tutup, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                else if(detail2.equals("")){

                    String tanggalString = tanggal1.getText().toString();
                    // The date text is parsed back to a Date that falls at the start of the chosen
                    // day. Comparing it with the current time lets today through and rejects any
                    // later day.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    Date date = null;
                    try {
                        date = dateFormat.parse(tanggalString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A future date produces a warning toast and leaves the dialog open, so the
                    // user can choose another date.
                    if (date.getTime() > System.currentTimeMillis()) {
                        Toast.makeText(getActivity(), "Tidak dapat set tanggal yang lewat dari hari ini!",
                                Toast.LENGTH_LONG).show();
                    }
                    else {
                        PengeluaranModel model = new PengeluaranModel();
                        // Separators are removed before parsing. For example, "1.500.000" or
                        // "1,500,000" both become 1500000. An amount above the int range does not
                        // fit into model.nominal.
                        model.nominal = Integer.parseInt(nominal.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
                        // The expense type is read from a label in the layout rather than from
                        // user input.
                        model.tipe = tipe.getText().toString();
                        model.pengeluaran_untuk = sp.getSelectedItem().toString();
                        model.akunpeng = spa.getSelectedItem().toString();
                        // An empty detail is stored as "-", the same placeholder the edit dialog
                        // uses.
                        model.detailp = "-";
                        model.tanggal = tanggal1.getText().toString();


                        // After the insert, the total and the list are reloaded. The new row shows
                        // up only if its date and account match the current filters.
                        db.addEntryP(model);
                        list = db.getAllPengeluaranList();

                        Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                        allTotalPengeluaran1();
                        displayData1();
                        dialog.dismiss();
                    }
                }
                else {

                    // Same checks and save as the branch above, except that the typed detail text
                    // is kept.
                    String tanggalString = tanggal1.getText().toString();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    Date date = null;
                    try {
                        date = dateFormat.parse(tanggalString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date.getTime() > System.currentTimeMillis()) {
                        Toast.makeText(getActivity(), "Tidak dapat set tanggal yang lewat dari hari ini!",
                                Toast.LENGTH_LONG).show();
                    }
                    else {
                        PengeluaranModel model = new PengeluaranModel();
                        model.nominal = Integer.parseInt(nominal.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
                        model.tipe = tipe.getText().toString();
                        model.pengeluaran_untuk = sp.getSelectedItem().toString();
                        model.akunpeng = spa.getSelectedItem().toString();
                        model.detailp = detail2;
                        model.tanggal = tanggal1.getText().toString();


                        db.addEntryP(model);
                        list = db.getAllPengeluaranList();

                        Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                        allTotalPengeluaran1();
                        displayData1();
                        dialog.dismiss();
                    }
                }
            }
        });

        //tanggal otomatis hari ini
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "dd-MM-yyyy", Locale.US);
        tanggal1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker opens on today. The chosen date overwrites the default date text in
                // the same dd-MM-yyyy form.
                year1 = c.get(Calendar.YEAR);
                month1 = c.get(Calendar.MONTH);
                day1 = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // Display Selected date in textbox
                                if (dayOfMonth < 10 && (monthOfYear + 1) < 10) {

                                    tanggal1.setText("0" + dayOfMonth + "-0"
                                            + (monthOfYear + 1) + "-" + year);

                                }else if (dayOfMonth < 10) {

                                    tanggal1.setText("0" + dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-" + year);
                                } else if ((monthOfYear + 1) < 10) {

                                    tanggal1.setText(dayOfMonth + "-0"
                                            + (monthOfYear + 1) + "-" + year);
                                }else
                                    tanggal1.setText(dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-" + year);
                            }
                        }, year1, month1, day1);
                dpd.show();
            }
        });
        // date string
        tanggal1.setText(dateFormatter.format(System.currentTimeMillis()));

        //untuk mengolah sp
        List<String> lables = db.getAllLabelsp();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, lables);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(dataAdapter);

        //untuk mengolah sa
        List<String> lables2 = db.getAllAkun();

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, lables2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spa.setAdapter(dataAdapter2);
        // The dialog's account is preselected to the one the list is filtered by, so a saved entry
        // normally appears in the current view.
        String name = spinner.getSelectedItem().toString();
        if (!name.equals("")) {
            int spinnerPosition2 = dataAdapter2.getPosition(name);
            spa.setSelection(spinnerPosition2);
        }

        // sp has no selected item only when getAllLabelsp returned nothing. In that case the form
        // dialog is never shown, and a notice is shown instead.
        if(sp.getSelectedItem()==null){
            new android.app.AlertDialog.Builder(getActivity())
                    .setTitle(R.string.informasi)
                    .setMessage(R.string.kategoripengeluaran)
                    .setPositiveButton(R.string.tutup, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        else {

            dialog.show();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //membersihkan item menu agar item atas tdk duplikat ke bawah
        menu.clear();
        //referensi ke xml inflater
        inflater.inflate(R.menu.menu_spinner, menu);

        super.onCreateOptionsMenu(menu, inflater);

        // The menu item's action view is a Spinner, so the account can be chosen from the action
        // bar.
        final Spinner spakun = (Spinner) MenuItemCompat.getActionView(menu.findItem(R.id.spinner));

        // Built from the same getAllAkun list as the layout spinner, so a menu position points to
        // the same account name there.
        List<String> lables2 = db.getAllAkun();

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, lables2);
        dataAdapter2.setDropDownViewResource(R.layout.custom_spinner);
        spakun.setAdapter(dataAdapter2);
        spakun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The menu choice is copied by index into the layout spinner. That spinner's own
                // listener then reloads the total and the list.
                spinner.setSelection(position);
                //untuk simpan setting
                String au = spakun.getSelectedItem().toString();
                // A count of 0 means no account name has been saved yet, so a record is added.
                // Otherwise the one saved name is updated, so repeated choices replace it instead
                // of piling up.
                if (db.getCekAkTemp() == 0) {
                    NamaModel model2 = new NamaModel();
                    model2.nama = au;
                    db.addAkTemp(model2);
                } else {
                    NamaModel model2 = new NamaModel();
                    model2.nama = au;
                    db.updateAkTemp(model2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //untuk get setting
        if (db.getAkTemp() != null) {
            String nama = db.getAkTemp();
            if (!nama.equals("")) {
                int spinnerPosition3 = dataAdapter2.getPosition(nama);
                spakun.setSelection(spinnerPosition3);
            }
        }

    }

    /**
     * Sums the nominal of every expense with exactly the displayed date text and the selected
     * account, and shows the result in the total label.
     */
    private void allTotalPengeluaran1() {

        String tanggal = txtTanggal.getText().toString();
        String name = spinner.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        // The date is matched as text, so it must have the same zero-padded form as the stored
        // rows. A sum over no rows is NULL, which getInt reads as 0 here.
        Cursor cs = dataBase
                .rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE tanggal_pengeluaran = ? AND akun = ?", new String[]{tanggal, name});
        cs.moveToFirst();
        int total = cs.getInt(0);
        cs.close();
        // Only the decimal separator is changed. The grouping separator comes from the default
        // locale, and the pattern groups by threes. For example, 1500000 prints as "1,500,000"
        // where the locale groups with ','.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(',');
        DecimalFormat df = new DecimalFormat("###,###,###,###", otherSymbols);

        jumlahpemasukan.setText(df.format(total));

    }

    /**
     * Reloads the six parallel lists for the displayed date and the selected account, works out
     * the account balance, and attaches a new adapter to the list.
     */
    public void displayData1() {

        String tanggal = txtTanggal.getText().toString();
        String name = spinner.getSelectedItem().toString();

        dataBase = db.getWritableDatabase();

        // Every row returned shares the date fixed by the WHERE clause, so the date built as year,
        // month and day in the ORDER BY is equal for all of them.
        Cursor cursor = dataBase
                .rawQuery("SELECT * FROM tabel_pengeluaran WHERE tanggal_pengeluaran = ? AND akun = ? ORDER BY DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,4,2) ||substr(tanggal_pengeluaran,1,2))DESC", new String[]{tanggal, name});
        // All six lists are cleared before refilling, so their indices stay aligned with each
        // other and with the new adapter.
        dataID.clear();
        dataAkun.clear();
        dataTipe.clear();
        dataPengeluaran.clear();
        dataDetail.clear();
        dataNominal.clear();

        // With no matching rows, moveToFirst is false and the lists stay empty, which shows an
        // empty list.
        if (cursor.moveToFirst()) {
            do {
                dataID.add(cursor.getString(cursor.getColumnIndex("id")));
                dataAkun.add(cursor.getString(cursor.getColumnIndex("akun")));
                dataTipe.add(cursor.getString(cursor.getColumnIndex("tipe")));
                dataPengeluaran.add(cursor.getString(cursor.getColumnIndex("pengeluaran_untuk")));
                dataDetail.add(cursor.getString(cursor.getColumnIndex("detailp")));
                dataNominal.add(cursor.getString(cursor.getColumnIndex("nominal_pengeluaran")));
            }while (cursor.moveToNext());
        }


        // The balance uses the account's starting saldo plus all of its income minus all of its
        // expenses, over every date, not only the displayed day.
        Cursor cs = dataBase
                .rawQuery(" SELECT saldo FROM tabel_akun  WHERE akun = ?", new String[]{name});
        Cursor cs3 = dataBase
                .rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ?", new String[]{name});
        Cursor cs2 = dataBase
                .rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ?", new String[]{name});

        // The -1 defaults remain only when a query returns no row. The sum queries return one row
        // even when nothing matches, while the saldo query returns none for an account missing
        // from tabel_akun.
        int total1 = -1;
        int total2 = -1;
        int total3 = -1;
        if (cs.moveToFirst()) {
            total3 = cs.getInt(0);

        }
        cs.close();
        if (cs3.moveToFirst()) {
            total1 = cs3.getInt(0);

        }
        cs3.close();

        if (cs2.moveToFirst()) {
            total2 = cs2.getInt(0);

        }
        cs2.close();
        // For example, a saldo of 100000, income of 50000 and expenses of 30000 give 120000.
        int btotal = total3 + total1 - total2;

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(',');
        DecimalFormat df = new DecimalFormat("###,###,###,###", otherSymbols);

        txtSaldo.setText("Saldo akun "+name+" : Rp. "+df.format(btotal));

        //mengatur variabel cursor yang sudah diambil dari query db
        DisplayPengeluaran disppengadapter = new DisplayPengeluaran(getActivity(), dataID, dataAkun, dataTipe,dataPengeluaran, dataDetail, dataNominal);
        userList.setAdapter(disppengadapter);

        // The row cursor is closed only after its values have been copied into the lists.
        cursor.close();
    }//end method

}//end all
