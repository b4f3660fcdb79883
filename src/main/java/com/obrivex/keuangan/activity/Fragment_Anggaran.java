/*
 * Shows the budget rows for one month and year, compares each row with what was spent in its
 * category, and lets the user add, edit, delete or copy budget rows. The month spinner writes a
 * month name into textViewBulan. RefreshData turns that name into a two-digit code in
 * textViewBulan2 and calls the matching displayDataN method. That method fills four parallel lists
 * and hands them to a DisplayAnggaran adapter. The add, edit and copy handlers build dates as
 * "01-MM-yyyy" from textViewBulan2 and the year spinner, and every query reads the month at
 * characters 4-5 and the year at characters 7-10 of such strings. Each change ends with
 * RefreshData, so list positions always index the lists from the latest refresh.
 */
package com.obrivex.keuangan.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayAnggaran;
import com.obrivex.keuangan.model.AnggaranModel;
import com.facebook.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.melnykov.fab.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fragment for the budget screen. Its state lives in fields shared by the view setup in
 * onCreateView, the dialog click handlers and the refresh methods, so the order in which those
 * fields are written matters.
 */
public class Fragment_Anggaran extends Fragment {
    AdView adView;
    /**
     * spinner holds the twelve month names in calendar order. spt holds the years found in the
     * expense table, and its selected item is read as the year by every query and every save.
     */
    private Spinner spinner, spt;
    /**
     * Single helper used for all reads and writes. SimpanAnggaran closes it and assigns a new
     * instance, so every handler that runs after that point goes through the new one.
     */
    DatabaseHelper db;
    ListView listAnggaran;
    /**
     * textViewBulan holds the month name that RefreshData reads, and textViewBulan2 holds the
     * two-digit code RefreshData writes. Queries and saves read that code. txtBulan and txtTahun
     * echo the selections, and txtTotal shows the formatted budget sum.
     */
    TextView id1, textViewBulan, textViewBulan2, txtBulan, txtTahun, txtTotal;
    /**
     * spinner1, anggaran1, id1 and btnupdate are rebound to the views of each newly opened edit
     * dialog. The update handler reads them through these fields, so it always sees the latest
     * dialog.
     */
    private Spinner spinner1;
    EditText anggaran1;
    Button btnupdate;
    private AlertDialog.Builder build;
    /**
     * Reassigned from db.getWritableDatabase() before each block of raw queries, deletes and
     * cursor loops.
     */
    private SQLiteDatabase dataBase;
    /**
     * Parallel lists: index i of each list describes the same budget row, and that index is the
     * list-view position passed to the click and long-click handlers. Ids, categories and amounts
     * are kept as the strings read from the cursor.
     */
    private ArrayList<String> dataID_Anggaran = new ArrayList<>();
    private ArrayList<String> dataKategori = new ArrayList<>();
    private ArrayList<String> dataNilai = new ArrayList<>();
    /**
     * Spent total per budget row, in the same order as the other three lists. It is filled after
     * them by one sum query per row.
     */
    private ArrayList<Integer> dataReal = new ArrayList<>();
    List<AnggaranModel> list = new ArrayList<>();

    /**
     * Asks for an options menu as soon as the fragment exists. onCreate repeats the request after
     * the superclass has been set up.
     */
    public Fragment_Anggaran() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is applied to the host activity before the layout is inflated, so the inflated
        // views pick up the chosen theme.
        TemaWarna.onActivityCreateSetTheme(getActivity());
        final View view = inflater.inflate(R.layout.fragment_anggaran, container, false);
        db = new DatabaseHelper(getActivity());
        spinner = view.findViewById(R.id.spinner);
        spt = view.findViewById(R.id.spinnerTahun);
        textViewBulan = view.findViewById(R.id.textViewBulan);
        textViewBulan2 = view.findViewById(R.id.textViewBulan2);
        txtBulan = view.findViewById(R.id.txtBulan);
        txtTahun = view.findViewById(R.id.txtTahun);
        txtTotal = view.findViewById(R.id.txtTotal);
        listAnggaran = view.findViewById(R.id.list_anggaran);

        // Twelve month names in calendar order, so the zero-based Calendar.MONTH index selects the
        // current month directly. RefreshData compares against the same string resources to find
        // the numeric month.
        List<String> categories = new ArrayList<String>();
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

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based: March gives 2, which selects the third name in the list.
        final int m = cal.get(Calendar.MONTH);
        spinner.setSelection(m);
        // Only txtBulan is set here. textViewBulan, which RefreshData reads, is filled by the
        // selection listener below.
        String my = spinner.getSelectedItem().toString();
        txtBulan.setText(my);

        // On each month change the name is copied to textViewBulan, and RefreshData maps it to a
        // code and reloads the list and the total.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String my = spinner.getSelectedItem().toString();
                textViewBulan.setText(my);
                txtBulan.setText(my);
                RefreshData();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The current year is used only as the fallback entry when the expense table yields no
        // years.
        final int yr = cal.get(Calendar.YEAR);
        dataBase = db.getWritableDatabase();
        // In SQLite, substr(x,7,4) takes four characters starting at position 7, which is the year
        // in a "dd-MM-yyyy" string. GROUP BY removes repeated years, and DESC puts the newest
        // first, so the year spinner starts on the most recent year that has expenses.
        Cursor mCursorj = dataBase.rawQuery("SELECT substr(tanggal_pengeluaran, 7,4) FROM tabel_pengeluaran " +
                "GROUP BY substr(tanggal_pengeluaran, 7,4) ORDER BY substr(tanggal_pengeluaran, 7,4) DESC", null);
        String tahun = Integer.toString(yr);
        List<String> categoriesTahun = new ArrayList<String>();
        // With no expense rows the spinner would be empty and getSelectedItem would return
        // nothing, so the current year is added alone. When rows exist, the current year appears
        // only if some expense falls in it.
        if (mCursorj.getCount() < 1) {
            categoriesTahun.add(tahun);
        } else {

            if (mCursorj.moveToFirst()) {
                do {

                    categoriesTahun.add(mCursorj.getString(0));
                }
                while (mCursorj.moveToNext());
            }

        }
        mCursorj.close();

        ArrayAdapter<String> dataAdapterTahun = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, categoriesTahun);
        dataAdapterTahun.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spt.setAdapter(dataAdapterTahun);

        // A year change is echoed to txtTahun and triggers a reload. RefreshData and the
        // displayData methods take the year from spt itself, not from txtTahun.
        spt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String sp = spt.getSelectedItem().toString();
                txtTahun.setText(sp);
                RefreshData();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping a row opens the edit dialog, filled from position posisi of the parallel lists
        // built by the last refresh.
        listAnggaran.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, final int posisi, long id) {

                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.edit_anggaran);
                dialog.setCancelable(true);

                // The window's current attributes are copied first, so only width and height
                // change when they are applied further down.
                WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
                lWindowParams.copyFrom(dialog.getWindow().getAttributes());
                lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                AppBarLayout appBarLayout = dialog.findViewById(R.id.appbar);
                // The app bar colour follows TemaWarna.sTheme. Any theme value not listed here
                // gets the same colour as THEME_BLUE.
                if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
                    appBarLayout.setBackgroundColor(Color.parseColor("#4da7d7"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
                    appBarLayout.setBackgroundColor(Color.parseColor("#49a960"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
                    appBarLayout.setBackgroundColor(Color.parseColor("#a97949"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
                    appBarLayout.setBackgroundColor(Color.parseColor("#a94997"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
                    appBarLayout.setBackgroundColor(Color.parseColor("#8E8A8A"));
                } else {
                    appBarLayout.setBackgroundColor(Color.parseColor("#4da7d7"));
                }

                dialog.getWindow().setAttributes(lWindowParams);

                View btClose = dialog.findViewById(R.id.bt_close);
                btClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                id1 = dialog.findViewById(R.id.txtID);
                anggaran1 = dialog.findViewById(R.id.edtAnggaran);
                spinner1 = dialog.findViewById(R.id.spinnerKategori);
                btnupdate = dialog.findViewById(R.id.buttonUpdate);

                // Category labels come from db.getAllLabelsp, the same source the add dialog uses,
                // so a stored category can be found again by getPosition.
                List<String> categories1 = db.getAllLabelsp();
                ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_item, categories1);
                dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner1.setAdapter(dataAdapter1);
                // The row id is shown as text in id1 and parsed back on save to choose the row to
                // update.
                id1.setText(dataID_Anggaran.get(posisi));
                anggaran1.setText(dataNilai.get(posisi));
                String kategorii = dataKategori.get(posisi);
                // An empty category skips preselection. Otherwise getPosition returns the index of
                // an equal label, or -1 when no label matches.
                if (!kategorii.equals("")) {
                    int spinnerPosition = dataAdapter1.getPosition(kategorii);
                    spinner1.setSelection(spinnerPosition);
                }
                btnupdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the empty case is caught here. Other bad text reaches parseInt
                        // below and is caught there.
                        if (anggaran1.getText().toString().equals("")) {
                            anggaran1.setError("Nominal tidak boleh kosong!");
                        } else {
                            // The update rewrites the row's date as the first day of the month on
                            // screen, taken from textViewBulan2 and the year spinner. For April
                            // this gives "01-04-" followed by the year.
                            String bln = textViewBulan2.getText().toString();
                            String thn = spt.getSelectedItem().toString();
                            String tgl = "01" + "-" + bln + "-" + thn;
                            String kategori = spinner1.getSelectedItem().toString();

                            AnggaranModel a = new AnggaranModel();
                            // Commas and dots are removed so grouped input parses: "1.250.000" and
                            // "1,250,000" both become "1250000", which parses to 1250000. A value
                            // such as "12.50" becomes "1250".
                            String anggaran2 = anggaran1.getText().toString().replaceAll(",", "").replaceAll("\\.", "");
                            a.ida = Integer.parseInt(id1.getText().toString());
                            a.kategoria = kategori;
                            try {
                                a.nilai = Integer.parseInt(anggaran2);
                            } catch (NumberFormatException e) {
                                // Above the int range or not a number: nothing is saved.
                                anggaran1.setError("Nominal tidak boleh kosong!");
                                return;
                            }
                            a.tgla = tgl;
                            // The row is updated before RefreshData, and RefreshData rebuilds the
                            // lists before the dialog closes, so positions match the new data on
                            // the next tap.
                            db.updateAnggaran(a);
                            list = db.getAllAnggaran();
                            Toast.makeText(getActivity(), R.string.success_update, Toast.LENGTH_SHORT).show();
                            RefreshData();
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });

        // A long press asks for confirmation before deleting. Returning true marks the press as
        // handled.
        listAnggaran.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int posisi, long id) {
                build = new AlertDialog.Builder(getActivity());
                build.setTitle("Confirm delete " + dataKategori.get(posisi));
                build.setMessage("Are you sure to delete?");
                build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getActivity(),
                                dataKategori.get(posisi) + " is deleted.", Toast.LENGTH_SHORT).show();

                        // The writable database is fetched again here because this callback can
                        // run long after the last query.
                        dataBase = db.getWritableDatabase();
                        // Deletes by the id at the pressed position. The where clause is the
                        // column name joined with "=" and the id string read from the ida column.
                        dataBase.delete("tabel_anggaran", "ida" + "=" + dataID_Anggaran.get(posisi), null);
                        // The confirmation dialog is closed first, then the list and total are
                        // rebuilt without the deleted row.
                        dialog.cancel();
                        RefreshData();
                    }
                });
                build.setNegativeButton("No", null);
                AlertDialog alertDialog = build.create();
                alertDialog.show();
                return true;
            }

        });

        // The floating button opens the add dialog through SimpanAnggaran.
        final FloatingActionButton ft = view.findViewById(R.id.fab);
        ft.attachToListView(listAnggaran);
        ft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpanAnggaran();
            }
        });

        // Same theme-to-colour mapping as the edit dialog's app bar. Unknown themes fall back to
        // the THEME_BLUE colour.
        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
            ft.setBackgroundColor(Color.parseColor("#4da7d7"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
            ft.setBackgroundColor(Color.parseColor("#49a960"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
            ft.setBackgroundColor(Color.parseColor("#a97949"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            ft.setBackgroundColor(Color.parseColor("#a94997"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            ft.setBackgroundColor(Color.parseColor("#8E8A8A"));
        } else {
            ft.setBackgroundColor(Color.parseColor("#4da7d7"));
        }

        return view;
    }

    /**
     * Opens the add dialog. Its save button stores one budget row for a category in the month on
     * screen. Its copy button copies every row of the previous month into the current one.
     */
    public void SimpanAnggaran() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_addanggaran);
        dialog.setCancelable(true);

        // The window is widened to full width while keeping its other copied attributes.
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lWindowParams);

        View btClose = dialog.findViewById(R.id.bt_close);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final EditText nilai = dialog.findViewById(R.id.edtAnggaran);
        final Spinner spinnerKategori = dialog.findViewById(R.id.spinnerKategori);
        final Button tombolSimpan = dialog.findViewById(R.id.buttonSimpan);
        final Button tombolCopy = dialog.findViewById(R.id.buttonCopy);

        // The app bar and the copy button share one colour chosen by TemaWarna.sTheme. Unknown
        // values use the THEME_BLUE colour.
        AppBarLayout appBarLayout = dialog.findViewById(R.id.appbar);
        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
            appBarLayout.setBackgroundColor(Color.parseColor("#4da7d7"));
            tombolCopy.setBackgroundColor(Color.parseColor("#4da7d7"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
            appBarLayout.setBackgroundColor(Color.parseColor("#49a960"));
            tombolCopy.setBackgroundColor(Color.parseColor("#49a960"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
            appBarLayout.setBackgroundColor(Color.parseColor("#a97949"));
            tombolCopy.setBackgroundColor(Color.parseColor("#a97949"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            appBarLayout.setBackgroundColor(Color.parseColor("#a94997"));
            tombolCopy.setBackgroundColor(Color.parseColor("#a94997"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            appBarLayout.setBackgroundColor(Color.parseColor("#8E8A8A"));
            tombolCopy.setBackgroundColor(Color.parseColor("#8E8A8A"));
        } else {
            appBarLayout.setBackgroundColor(Color.parseColor("#4da7d7"));
            tombolCopy.setBackgroundColor(Color.parseColor("#4da7d7"));
        }

        // The amount field gets a NumberFormat watcher. The save path below still removes commas
        // and dots before parsing.
        nilai.addTextChangedListener(new NumberFormat(nilai));
        // An empty label list leaves the category spinner with no selection, and the save handler
        // checks for that case.
        List<String> categories = db.getAllLabelsp();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerKategori.setAdapter(dataAdapter);

        // The helper is closed after the labels are loaded and replaced by a fresh instance. The
        // field now points at the new helper for this dialog and for every later handler.
        db.close();
        db = new DatabaseHelper(getActivity());
        tombolSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three outcomes: an empty amount sets a field error, no selected category shows
                // an information dialog, and anything else goes on to the duplicate check.
                if (nilai.getText().toString().equals("")) {
                    nilai.setError(getString(R.string.harusdiisi));
                } else if (spinnerKategori.getSelectedItem() == null) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.informasi)
                            .setMessage(R.string.kategoripengeluaran)
                            .setPositiveButton(R.string.tutup, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    // A new row is dated the first day of the month on screen: month code from
                    // textViewBulan2, year from spt.
                    String bln = textViewBulan2.getText().toString();
                    String thn = spt.getSelectedItem().toString();
                    String tgl = "01" + "-" + bln + "-" + thn;
                    String kategori = spinnerKategori.getSelectedItem().toString();
                    dataBase = db.getWritableDatabase();
                    // Looks for an existing row with the same month, category and year, passed as
                    // bound arguments. Any match shows a toast and inserts nothing, so this dialog
                    // adds at most one row per category per month.
                    Cursor mCursor = dataBase.rawQuery(" SELECT * FROM tabel_anggaran WHERE substr(tanggala,4,2) = ? " +
                            "AND kategoria = ? AND substr(tanggala,7,4) = ?", new String[]{bln, kategori, thn});
                    if (mCursor.getCount() != 0) {
                        Toast.makeText(getActivity(), "Data anggaran untuk kategori ini sudah ada!", Toast.LENGTH_LONG).show();
                    } else {
                        AnggaranModel a = new AnggaranModel();
                        // Same stripping as the edit path: "750.000" becomes 750000.
                        String anggaran3 = nilai.getText().toString().replaceAll(",", "").replaceAll("\\.", "");
                        a.kategoria = spinnerKategori.getSelectedItem().toString();
                        try {
                            a.nilai = Integer.parseInt(anggaran3);
                        } catch (NumberFormatException e) {
                            // Above the int range or not a number: nothing is saved.
                            nilai.setError(getString(R.string.harusdiisi));
                            mCursor.close();
                            return;
                        }
                        a.tgla = tgl;
                        // The row is inserted, the dialog is dismissed, and the list is refreshed
                        // so the new row shows for the current month.
                        db.addAnggaran(a);
                        Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                        list = db.getAllAnggaran();
                        dialog.dismiss();
                        RefreshData();
                    }
                    // The cursor is closed on both branches here. The parse-failure path closes it
                    // itself before returning.
                    mCursor.close();
                }
            }
        });
        // Copy handler: it works only when the previous month has rows and the month on screen has
        // none.
        tombolCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String bln = textViewBulan2.getText().toString();
                String thn = spt.getSelectedItem().toString();
                // tmp is the previous month number and tmp2 the previous year. The code "03" gives
                // tmp 2, and "01" gives tmp 0.
                int tmp = Integer.parseInt(bln) - 1;
                int tmp2 = Integer.parseInt(thn) - 1;
                String tahun3 = null;
                String bulan3 = null;

                // January wraps to December of the previous year: tmp 0 sets bulan3 to "12" and
                // tahun3 to the year minus one. For any other month tahun3 stays null.
                if (tmp == 0) {
                    tahun3 = Integer.toString(tmp2);
                    bulan3 = "12";
                } else {

                    // The month is zero-padded to two digits so it equals substr(tanggala,4,2).
                    // The last else covers tmp 11, which happens when the month on screen is
                    // December.
                    if (tmp == 1) {
                        bulan3 = "01";
                    } else if (tmp == 2) {
                        bulan3 = "02";
                    } else if (tmp == 3) {
                        bulan3 = "03";
                    } else if (tmp == 4) {
                        bulan3 = "04";
                    } else if (tmp == 5) {
                        bulan3 = "05";
                    } else if (tmp == 6) {
                        bulan3 = "06";
                    } else if (tmp == 7) {
                        bulan3 = "07";
                    } else if (tmp == 8) {
                        bulan3 = "08";
                    } else if (tmp == 9) {
                        bulan3 = "09";
                    } else if (tmp == 10) {
                        bulan3 = "10";
                    } else {
                        bulan3 = "11";
                    }

                }


                // All three checks below use this connection, and the copy loop inserts through
                // db.addAnggaran.
                dataBase = db.getWritableDatabase();
                // Rows already present in the month on screen. The copy is refused if there are
                // any.
                Cursor mCursor = dataBase.rawQuery(" SELECT * FROM tabel_anggaran WHERE substr(tanggala,4,2) = '" + bln + "' " +
                        "AND substr(tanggala,7,4) = '" + thn + "'", null);
                // In January the previous month is December of the previous year
                Cursor mCursor2 = dataBase.rawQuery(" SELECT * FROM tabel_anggaran WHERE substr(tanggala,4,2) = '" + bulan3 + "' " +
                        "AND substr(tanggala,7,4) = '" + (tahun3 != null ? tahun3 : thn) + "'", null);
                // Queries the previous month with tahun3 as the year. Its count is only consulted
                // in the December branch below.
                Cursor mCursor1 = dataBase.rawQuery(" SELECT * FROM tabel_anggaran WHERE substr(tanggala,4,2) = '" + bulan3 + "' " +
                        "AND substr(tanggala,7,4) = '" + tahun3 + "'", null);

                // The checks run in a fixed order: first the previous month must have rows, then
                // the month on screen must be empty.
                if (mCursor2.getCount() == 0) {
                    Toast.makeText(getActivity(), "Data anggaran bulan lalu tidak ada!", Toast.LENGTH_LONG).show();
                    mCursor2.close();
                } else {
                    if (mCursor.getCount() != 0) {
                        Toast.makeText(getActivity(), "Hapus semua anggaran bulan ini untuk bisa salin anggaran bulan lalu!",
                                Toast.LENGTH_LONG).show();
                        mCursor.close();
                    } else {

                        // bulan3 is "12" only when the month on screen is January, so the source
                        // rows are read from December of tahun3.
                        if (bulan3.equals("12")) {
                            Cursor memoryCursor = dataBase.rawQuery("SELECT kategoria, nilaia FROM tabel_anggaran WHERE substr(tanggala,4,2) = '" + bulan3 + "' " +
                                    "AND substr(tanggala,7,4) = '" + tahun3 + "'", null);
                            if (mCursor1.getCount() == 0) {
                                Toast.makeText(getActivity(), "Data anggaran bulan lalu tidak ada!", Toast.LENGTH_LONG).show();
                                mCursor1.close();
                            } else {
                                if (memoryCursor.moveToFirst()) {
                                    do {
                                        AnggaranModel b = new AnggaranModel();
                                        b.kategoria = memoryCursor.getString(memoryCursor.getColumnIndex("kategoria"));
                                        // nilaia is read as a string and parsed to int. Each
                                        // copied row is dated the first of the month on screen, so
                                        // December rows from the previous year land under "01-01-"
                                        // plus the current year.
                                        b.nilai = Integer.parseInt(memoryCursor.getString(memoryCursor.getColumnIndex("nilaia")));
                                        b.tgla = "01" + "-" + bln + "-" + thn;
                                        db.addAnggaran(b);
                                    } while (memoryCursor.moveToNext());
                                }
                                Toast.makeText(getActivity(), "Berhasil salin anggaran bulan lalu!", Toast.LENGTH_LONG).show();
                            }
                            memoryCursor.close();

                        } else {
                            // For months after January the source month is in the same year, so
                            // thn is used as the source year.
                            Cursor memoryCursor = dataBase.rawQuery("SELECT kategoria, nilaia FROM tabel_anggaran WHERE substr(tanggala,4,2) = '" + bulan3 + "' " +
                                    "AND substr(tanggala,7,4) = '" + thn + "'", null);
                            if (memoryCursor.moveToFirst()) {
                                do {
                                    AnggaranModel b = new AnggaranModel();
                                    b.kategoria = memoryCursor.getString(memoryCursor.getColumnIndex("kategoria"));
                                    b.nilai = Integer.parseInt(memoryCursor.getString(memoryCursor.getColumnIndex("nilaia")));
                                    b.tgla = "01" + "-" + bln + "-" + thn;
                                    db.addAnggaran(b);
                                } while (memoryCursor.moveToNext());
                            }
                            Toast.makeText(getActivity(), "Berhasil salin anggaran bulan lalu!", Toast.LENGTH_LONG).show();
                            memoryCursor.close();
                        }

                        // After a copy the dialog is dismissed and the list reloaded. The close
                        // calls below run on every path.
                        list = db.getAllAnggaran();
                        dialog.dismiss();
                        RefreshData();
                    }

                }
                // All three query cursors are closed here, whichever branch ran. Some of them were
                // already closed inside a branch.
                mCursor.close();
                mCursor1.close();
                mCursor2.close();

            }
        });
        dialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first, so only menu_main's items remain once this fragment builds
        // the menu.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * January: clears the parallel lists, sums the budget for the year into txtTotal, loads each
     * budget row, and adds the spent total for its category. It then hands the lists to a new
     * DisplayAnggaran adapter.
     */
    public void displayData1() {
        dataBase = db.getWritableDatabase();
        // The year comes from the spinner selection. The month code comes from textViewBulan2,
        // which RefreshData sets to "01" before calling.
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();

        // The lists are cleared first so the adapter never mixes rows from the previous selection.
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        // LIKE '%-01-%' matches any date containing "-01-". For "dd-MM-yyyy" strings that is the
        // month part, so "15-01-" plus the year matches. The second test keeps only the chosen
        // year.
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-01-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // The same filter summed over nilaia gives the month's budget total.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-01-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            // The pattern groups digits in threes and prints no fraction part. Only the decimal
            // separator is replaced, so the grouping mark is the default locale's: 2500000 prints
            // as 2, 500 and 000 joined by that mark.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        // With budget rows present, the lists are filled from the cursor and then the spent totals
        // are looked up.
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    // Columns are read by name. The amount stays text, as the adapter receives it.
                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // One query per budget row sums expenses whose month matches textViewBulan2, whose
            // category equals that row's kategoria (bound as an argument) and whose year matches
            // spt.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                // An aggregate query without GROUP BY returns one row, so each budget row gets one
                // entry and dataReal stays aligned with the other lists.
                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            // A new adapter is built over the same list objects on every refresh.
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            // With no rows the lists are empty after clearing, so the adapter shows an empty list.
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * February: same steps as the January loader, with the budget filter set to "-02-".
     * RefreshData writes "02" into textViewBulan2 first, so the expense sums use the same month.
     */
    public void displayData2() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        // Only dates whose month part is "02" and whose characters 7-10 equal the selected year
        // are listed.
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-02-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // The total covers every category budgeted in February of that year.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-02-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // The loop runs once per cursor row, and dataKategori.get(i) is the category read from
            // row i above.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * March: same steps with the "-03-" filter. The expense sums rely on textViewBulan2 holding
     * "03".
     */
    public void displayData3() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-03-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // The total comes from its own query, so it reflects every matching row even when the list
        // query returns none.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-03-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        // An empty cursor skips the expense lookups and leaves the lists empty.
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // Each loop pass opens its own cursor and closes it before the next one.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * April: same steps with the "-04-" filter and month code "04".
     */
    public void displayData4() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-04-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // The budget sum uses the same month and year filter as the list query.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-04-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // The spent totals come from tabel_pengeluaran, not from the budget table, so each row
            // can show its budget against actual spending.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * May: same steps with the "-05-" filter and month code "05".
     */
    public void displayData5() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-05-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // The year filter uses characters 7-10, the same slice the year spinner was built from.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-05-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // Category matching is exact string equality on pengeluaran_untuk.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * June: same steps with the "-06-" filter and month code "06".
     */
    public void displayData6() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-06-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // The total query opens and closes before the list cursor is walked.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-06-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // The sums for each category are added in the same order the budget rows were read.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * July: same steps with the "-07-" filter and month code "07".
     */
    public void displayData7() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        // Every column of each matching row is selected. Only ida, kategoria and nilaia are read.
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-07-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-07-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // The expense month comes from textViewBulan2 while the budget month is fixed in the
            // query text. The two agree because RefreshData writes "07" before this call.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * August: same steps with the "-08-" filter and month code "08".
     */
    public void displayData8() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-08-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // A month with no budget rows still runs this sum before the list branch.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-08-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // Each category gets its own spent total for August of the selected year.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * September: same steps with the "-09-" filter and month code "09".
     */
    public void displayData9() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-09-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // The zero-padded "09" in the filter matches the two-digit month written by the add, edit
        // and copy paths.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-09-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // For a category with budget rows but no expenses in the month, the sum query still
            // returns its single row.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * October: same steps with the "-10-" filter and month code "10".
     */
    public void displayData10() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-10-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // Filtering on "-10-" plus the year test keeps only October rows of the selected year.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-10-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // The spent totals line up by index with the three lists filled just above.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * November: same steps with the "-11-" filter and month code "11".
     */
    public void displayData11() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-11-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // Budget total for November of the selected year.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-11-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // One expense query per November budget row, each closed before the next.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * December: same steps with the "-12-" filter and month code "12". RefreshData also lands here
     * for any month text that matches none of the first eleven names.
     */
    public void displayData12() {
        dataBase = db.getWritableDatabase();
        String thn = spt.getSelectedItem().toString();
        String bln = textViewBulan2.getText().toString();
        dataID_Anggaran.clear();
        dataKategori.clear();
        dataNilai.clear();
        dataReal.clear();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM tabel_anggaran WHERE tanggala LIKE '%-12-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        // Budget total for December of the selected year.
        Cursor cursor = dataBase.rawQuery("SELECT sum(nilaia) FROM tabel_anggaran WHERE tanggala LIKE '%-12-%' " +
                "AND substr(tanggala,7,4) = '" + thn + "'", null);
        if (cursor.getCount() != 0) {
            int totals = 0;
            if (cursor.moveToFirst()) {
                totals = cursor.getInt(0);
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            String totals2 = new DecimalFormat("###,###,###,###", symbols).format(totals);

            txtTotal.setText("Total Anggaran : " + totals2);
        } else {
            txtTotal.setText("Total Anggaran : belum ada data");

        }
        cursor.close();
        if (mCursor.getCount() != 0) {

            if (mCursor.moveToFirst()) {
                do {

                    dataID_Anggaran.add(mCursor.getString(mCursor.getColumnIndex("ida")));
                    dataKategori.add(mCursor.getString(mCursor.getColumnIndex("kategoria")));
                    dataNilai.add(mCursor.getString(mCursor.getColumnIndex("nilaia")));
                }
                while (mCursor.moveToNext());
            }
            // The expense month is "12" from textViewBulan2, set just before this call.
            for (int i = 0; i < mCursor.getCount(); i++) {
                Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE substr(tanggal_pengeluaran,4,2) = '" + bln + "'" +
                        "AND pengeluaran_untuk = ? AND substr(tanggal_pengeluaran,7,4) = '" + thn + "'",
                        new String[]{String.valueOf(dataKategori.get(i))});

                if (cursor2.moveToFirst()) {

                    int realisasi = cursor2.getInt(0);

                    dataReal.add(realisasi);
                }
                cursor2.close();
            }
            list = db.getAllAnggaran();
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();

        } else {
            DisplayAnggaran adapter = new DisplayAnggaran(
                    getActivity(), dataID_Anggaran, dataKategori, dataNilai, dataReal);
            listAnggaran.setAdapter(adapter);
            mCursor.close();
        }

    }

    /**
     * Maps the month name in textViewBulan to its two-digit code, stores the code in
     * textViewBulan2, and runs the matching loader. The July name, for example, gives "07" and
     * calls displayData7.
     */
    public void RefreshData() {
        // The month name comes from textViewBulan, which only the month spinner's listener fills.
        // The year spinner's listener calls this method without changing it.
        String my = textViewBulan.getText().toString();
        final String jan = getString(R.string.jan);
        final String feb = getString(R.string.feb);
        final String mar = getString(R.string.mar);
        final String apr = getString(R.string.apr);
        final String mei = getString(R.string.mei);
        final String juni = getString(R.string.juni);
        final String juli = getString(R.string.juli);
        final String agust = getString(R.string.agust);
        final String sept = getString(R.string.sept);
        final String okt = getString(R.string.okt);
        final String nov = getString(R.string.nov);

        // textViewBulan2 is set before each loader runs, because the loader reads it for the
        // expense sums and the add, edit and copy handlers read it later.
        if (my.equals(jan)) {
            textViewBulan2.setText("01");
            displayData1();
        } else if (my.equals(feb)) {
            textViewBulan2.setText("02");
            displayData2();
        } else if (my.equals(mar)) {
            textViewBulan2.setText("03");
            displayData3();
        } else if (my.equals(apr)) {
            textViewBulan2.setText("04");
            displayData4();
        } else if (my.equals(mei)) {
            textViewBulan2.setText("05");
            displayData5();
        } else if (my.equals(juni)) {
            textViewBulan2.setText("06");
            displayData6();
        } else if (my.equals(juli)) {
            textViewBulan2.setText("07");
            displayData7();
        } else if (my.equals(agust)) {
            textViewBulan2.setText("08");
            displayData8();
        } else if (my.equals(sept)) {
            textViewBulan2.setText("09");
            displayData9();
        } else if (my.equals(okt)) {
            textViewBulan2.setText("10");
            displayData10();
        } else if (my.equals(nov)) {
            textViewBulan2.setText("11");
            displayData11();
        } else {
            textViewBulan2.setText("12");
            displayData12();
        }
    }
}
