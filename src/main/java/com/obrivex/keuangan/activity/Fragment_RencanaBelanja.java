/*
 * Shows a shopping plan as two lists backed by SQLite: planned items in tabel_rencana and bought
 * items in tabel_jadi, each with a row count and a summed price in its header. Tapping a row moves
 * it to the other table, and a long press opens a choice to edit or delete it. The floating button
 * records the bought total as one expense entry and then empties tabel_jadi. After any change, the
 * display and the two count methods reload data from the database, so the in-memory lists always
 * follow the tables. The dataBase field is set by those reloads and is reused by the click
 * handlers.
 */
package com.obrivex.keuangan.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxAdView;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayRencana;
import com.obrivex.keuangan.adapter.DisplayRencanaJ;
import com.obrivex.keuangan.model.PengeluaranModel;
import com.obrivex.keuangan.model.RencanaModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that holds both lists and the dialogs. It keeps the rows it last loaded in parallel
 * string lists, so a ListView position can be turned back into a database id.
 */
public class Fragment_RencanaBelanja extends Fragment {

    /**
     * Assigned on each reload or count call and used by the handlers for deletes. The first
     * reloads at the end of onCreateView set it before any click can happen.
     */
    private SQLiteDatabase dataBase;
    DatabaseHelper dbHelper;
    Button btnTambah;
    EditText edtNama, edtHarga, tanggal;
    Spinner spa;
    private Dialog dialog;
    /**
     * Three lists kept at the same index for each tabel_rencana row (id, name, price as text). The
     * ListView position of a row is its index here, and displayDataRencana refills all three
     * together.
     */
    private ArrayList<String> dataID = new ArrayList<>();
    private ArrayList<String> dataNama = new ArrayList<>();
    private ArrayList<String> dataHarga = new ArrayList<>();
    /**
     * Same layout as the lists above, for tabel_jadi rows, refilled by displayDataJadi.
     */
    private ArrayList<String> dataID2 = new ArrayList<>();
    private ArrayList<String> dataNama2 = new ArrayList<>();
    private ArrayList<String> dataHarga2 = new ArrayList<>();
    TextView txtJumlahData, txtHarga;
    private ListView lvRencana, lvJadi;
    TextView txtJumlahDataJ, txtHargaJ;
    private AlertDialog.Builder build;
    List<RencanaModel> list = new ArrayList<>();

    /**
     * Start date for the date picker, reset to today each time the date field is tapped.
     */
    private int year1;
    private int month1;
    private int day1;
    /**
     * Created when the save-to-expense dialog opens and used once to fill the date field with
     * today's date.
     */
    private SimpleDateFormat dateFormatter;
    TableRow tableRencana, tableJadi;
    FloatingActionButton fab;
    private MaxAdView adView;
    /**
     * The options menu is requested here and again in onCreate, so onCreateOptionsMenu is called
     * whatever the path of creation.
     */
    public Fragment_RencanaBelanja() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The theme is applied before the layout is inflated so the inflated views pick it up.
        TemaWarna.onActivityCreateSetTheme(getActivity());
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rencanabelanja, container, false);
        btnTambah = view.findViewById(R.id.buttonTambah);
        lvRencana = view.findViewById(R.id.listViewBelum);
        lvJadi = view.findViewById(R.id.listViewSudah);
        txtJumlahData = view.findViewById(R.id.TextViewJumlah);
        txtHarga = view.findViewById(R.id.TextViewNominal);
        txtJumlahDataJ = view.findViewById(R.id.TextViewJumlahJ);
        txtHargaJ = view.findViewById(R.id.TextViewNominalJ);
        tableRencana = view.findViewById(R.id.tableRowRencana);
        tableJadi = view.findViewById(R.id.tableRowRencanaJ);
        fab = view.findViewById(R.id.fab);

        // Both header rows get the same color for the current theme. Any value not listed gets the
        // blue of the first case.
        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
            tableRencana.setBackgroundColor(Color.parseColor("#4da7d7"));
            tableJadi.setBackgroundColor(Color.parseColor("#4da7d7"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
            tableRencana.setBackgroundColor(Color.parseColor("#49a960"));
            tableJadi.setBackgroundColor(Color.parseColor("#49a960"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
            tableRencana.setBackgroundColor(Color.parseColor("#a97949"));
            tableJadi.setBackgroundColor(Color.parseColor("#a97949"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            tableRencana.setBackgroundColor(Color.parseColor("#a94997"));
            tableJadi.setBackgroundColor(Color.parseColor("#a94997"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            tableRencana.setBackgroundColor(Color.parseColor("#8E8A8A"));
            tableJadi.setBackgroundColor(Color.parseColor("#8E8A8A"));
        } else {
            tableRencana.setBackgroundColor(Color.parseColor("#4da7d7"));
            tableJadi.setBackgroundColor(Color.parseColor("#4da7d7"));
        }
        // Tapping a header row shows or hides its list. The other list, its count and its total
        // stay as they are.
        tableRencana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lvRencana.getVisibility() == View.VISIBLE) {
                    lvRencana.setVisibility(View.GONE);
                } else {
                    lvRencana.setVisibility(View.VISIBLE);
                }
            }
        });

        tableJadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lvJadi.getVisibility() == View.VISIBLE) {
                    lvJadi.setVisibility(View.GONE);
                } else {
                    lvJadi.setVisibility(View.VISIBLE);
                }
            }
        });

        // Single helper shared by every handler and reload in this fragment.
        dbHelper = new DatabaseHelper(getActivity());

        // Opens a new dialog on each tap. edtNama and edtHarga are fields, so they point at the
        // views of whichever dialog was opened last.
        btnTambah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.tambah_rencana_dialog);
                dialog.setTitle(R.string.tambahrencana);
                edtNama = dialog.findViewById(R.id.editNama);
                edtHarga = dialog.findViewById(R.id.editHarga);
                Button btnK = dialog.findViewById(R.id.btnSimpan);
                Button btnB = dialog.findViewById(R.id.btnCancel);

                btnK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String nama = edtNama.getText().toString();
                        String harga = edtHarga.getText().toString();

                        // Only an empty name is rejected, with an error shown on the field. The
                        // price may be left empty.
                        if (nama.equals("")) {
                            edtNama.setError("Nama tidak boleh kosong!");

                        } else {

                            // An empty price is stored as 0 so the row still sums correctly in the
                            // header total.
                            if (harga.equals("")) {
                                RencanaModel model = new RencanaModel();
                                model.nama = nama;
                                model.harga = 0;

                                dbHelper.addEntryR(model);
                                list = dbHelper.getAllRencana();
                                Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                                // After the insert, the list, total and count are rebuilt from the
                                // table, so the new row appears with its database id.
                                displayDataRencana();
                                hitungHargaRencana();
                                hitungDataRencana();
                                dialog.dismiss();
                            } else {

                                RencanaModel model = new RencanaModel();
                                model.nama = nama;
                                // A price that is not a whole number in int range throws here,
                                // before anything is saved.
                                model.harga = Integer.parseInt(harga);

                                dbHelper.addEntryR(model);
                                list = dbHelper.getAllRencana();
                                Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                                displayDataRencana();
                                hitungHargaRencana();
                                hitungDataRencana();
                                dialog.dismiss();
                            }
                        }
                    }
                });
                btnB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the dialog that turns the bought items into one expense. Name and price
                // are prefilled, and the user can still change them.
                dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.simpan_rencana_dialog);
                dialog.setTitle(R.string.simpankepengeluaran);
                spa = dialog.findViewById(R.id.spinnerAkun);
                edtNama = dialog.findViewById(R.id.editNama);
                edtHarga = dialog.findViewById(R.id.editHarga);
                tanggal = dialog.findViewById(R.id.editTextTanggal);
                // With no input type the keyboard stays hidden, so the date is meant to come from
                // the picker only.
                tanggal.setInputType(InputType.TYPE_NULL);
                Button btnK = dialog.findViewById(R.id.btnSimpan);
                Button btnB = dialog.findViewById(R.id.btnCancel);
                // The spinner lists the account names returned by the helper, in that order.
                List<String> listAkun = dbHelper.getAllAkun();

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                        getActivity(), android.R.layout.simple_spinner_item, listAkun);
                dataAdapter
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spa.setAdapter(dataAdapter);

               // If a previous account name is stored, the spinner starts on it. The name is
               // looked up by its position in the adapter.
               if (dbHelper.getAkTemp() != null) {
                    String nilaiSebelumnya = dbHelper.getAkTemp();
                    if (!nilaiSebelumnya.equals("")) {
                        int spinnerPosition = dataAdapter.getPosition(nilaiSebelumnya);
                        spa.setSelection(spinnerPosition);
                    }
                }

                // Locale.US keeps the digits and pattern fixed, matching the dd-MM-yyyy text the
                // picker writes.
                dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                tanggal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker always opens on today, not on the date already shown in the
                        // field.
                        Calendar newCalendar = Calendar.getInstance();
                        year1 = newCalendar.get(Calendar.YEAR);
                        month1 = newCalendar.get(Calendar.MONTH);
                        day1 = newCalendar.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker pickerView, int year, int monthOfYear, int dayOfMonth) {
                                // Day and month are padded to two digits, and the zero-based month
                                // gets 1 added. For example, dayOfMonth 5 and monthOfYear 2 give
                                // "05-03-" followed by the year, the same shape the formatter
                                // uses.
                                if(dayOfMonth<10 && (monthOfYear+1)<10){
                                    tanggal.setText("0"+ dayOfMonth + "-"+ "0"+(monthOfYear + 1) + "-" + year);
                                }else if (dayOfMonth<10){
                                    tanggal.setText("0"+ dayOfMonth + "-"+(monthOfYear + 1) + "-" + year);
                                }else if ((monthOfYear+1)<10){
                                    tanggal.setText(dayOfMonth + "-"+ "0"+(monthOfYear + 1) + "-" + year);
                                }
                                else {
                                    tanggal.setText(dayOfMonth + "-"+(monthOfYear + 1) + "-" + year );
                                }
                            }
                        }, year1, month1, day1);
                        datePicker.show();
                    }
                });

                // The field starts with today's date in dd-MM-yyyy form.
                long date = System.currentTimeMillis();
                String hariini = dateFormatter.format(date);
                tanggal.setText(hariini);

                dataBase = dbHelper.getWritableDatabase();

                // The price field is prefilled with the sum of all bought prices, the same value
                // hitungHargaRencanaJ shows in the header.
                Cursor cursor = dataBase.rawQuery(" SELECT sum(hargaj) FROM tabel_jadi", null);

                cursor.moveToFirst();
                int total = cursor.getInt(0);
                cursor.close();
                DecimalFormatSymbols formatRp = new DecimalFormatSymbols();
                formatRp.setDecimalSeparator(',');
                // Groups digits in threes using the grouping separator of the default locale. For
                // example, 1500000 becomes "1,500,000" when that separator is a comma and
                // "1.500.000" when it is a dot.
                DecimalFormat dform = new DecimalFormat("###,###,###,###", formatRp);
                String totalTeks = dform.format(total);

                edtHarga.setText("" + totalTeks);
                edtNama.setText(R.string.realisasibelanja);

                btnK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String nama = edtNama.getText().toString();

                        // Only empty name or price is refused here, with a toast, and the dialog
                        // stays open.
                        if (edtHarga.getText().toString().equals("") || nama.equals("")) {
                            Toast.makeText(getActivity(), R.string.datanamadanharga, Toast.LENGTH_LONG).show();
                            return;
                        } else {

                            PengeluaranModel pel = new PengeluaranModel();
                            // Commas and dots are stripped before parsing, so both "1,500,000" and
                            // "1.500.000" become 1500000. Other text in the field makes parseInt
                            // throw.
                            pel.nominal = Integer.parseInt(edtHarga.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
                            pel.tipe = "-";
                            pel.pengeluaran_untuk = edtNama.getText().toString();
                            // The account saved is the spinner's current selection as text.
                            pel.akunpeng = spa.getSelectedItem().toString();
                            pel.detailp = "-";
                            pel.tanggal = tanggal.getText().toString();

                            dbHelper.addEntryP(pel);
                            Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                            // Once the expense is stored, every bought row is removed, so the same
                            // total is not recorded twice.
                            dataBase.execSQL("delete from tabel_jadi");
                            dialog.dismiss();
                            // Only the bought list, total and count are reloaded, because
                            // tabel_rencana is not touched here.
                            displayDataJadi();
                            hitungHargaRencanaJ();
                            hitungDataRencanaJ();
                        }
                    }
                });
                btnB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Moves a planned row to the bought table. It inserts a copy through addEntryJ, then
        // deletes the original by its idr.
        lvRencana.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RencanaModel mu = new RencanaModel();
                mu.nama = dataNama.get(position);
                // Prices come back from the cursor as text, so they are parsed again here. A
                // stored 0 gives 0.
                mu.harga = Integer.parseInt(dataHarga.get(position));

                dbHelper.addEntryJ(mu);
                list = dbHelper.getAllRencanaJ();

                // The id is read before displayDataRencana runs, because that call clears and
                // refills the lists this position indexes.
                dataBase.delete("tabel_rencana", "idr=" + dataID.get(position), null);
                displayDataRencana();
                hitungHargaRencana();
                hitungDataRencana();

                displayDataJadi();
                hitungHargaRencanaJ();
                hitungDataRencanaJ();

            }
        });

        // A long press offers edit or delete for one planned row. The position is final, so both
        // choices act on the row that was pressed.
        lvRencana.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                build = new AlertDialog.Builder(getActivity());
                build.setTitle(R.string.pilihaksi);
                build.setMessage(getString(R.string.ubahatauhapus) + " " + dataNama.get(position) + "?");

                build.setPositiveButton(R.string.ubah, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The choice dialog is closed before the edit dialog opens, so only one of
                        // them is shown at a time.
                        dialog.cancel();
                        final Dialog dialog1 = new Dialog(getActivity());
                        dialog1.setContentView(R.layout.edit_rencana_dialog);
                        dialog1.setTitle(R.string.ubahdata);
                        final EditText edtID = dialog1.findViewById(R.id.editTextID);
                        final EditText edtNama1 = dialog1.findViewById(R.id.editNama);
                        final EditText edtHarga1 = dialog1.findViewById(R.id.editHarga);

                        Button btnBatal = dialog1.findViewById(R.id.btnCancel),
                                btnUbah = dialog1.findViewById(R.id.btnUbah);

                        // The edit dialog is filled from the loaded lists, and its ID field
                        // carries the row id to the save handler.
                        edtID.setText(dataID.get(position));
                        edtNama1.setText(dataNama.get(position));
                        edtHarga1.setText(dataHarga.get(position));

                        btnUbah.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                RencanaModel mu2 = new RencanaModel();
                                // The id is read back from the dialog field, not from the list. It
                                // has to stay a whole number for parseInt.
                                mu2.idr = Integer.parseInt(edtID.getText().toString());
                                mu2.nama = edtNama1.getText().toString();
                                // An empty price is saved as 0, as the add dialog does.
                                mu2.harga = edtHarga1.getText().toString().equals("") ? 0 : Integer.parseInt(edtHarga1.getText().toString());

                                // Saves the edited row to tabel_rencana by its id, then reloads
                                // the planned list, total and count.
                                dbHelper.updateRencana(mu2);

                                list = dbHelper.getAllRencana();
                                Toast.makeText(getActivity(), R.string.success_update, Toast.LENGTH_LONG).show();
                                displayDataRencana();
                                hitungHargaRencana();
                                hitungDataRencana();

                                dialog1.cancel();
                            }
                        });
                        btnBatal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.cancel();
                            }
                        });
                        dialog1.show();
                    }
                });

                build.setNegativeButton(R.string.hapus, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The toast uses the name before the delete, while the lists still hold
                        // the row. The reload afterwards drops it.
                        Toast.makeText(getActivity(), dataNama.get(position) + " " + getString(R.string.telahdihapus), Toast.LENGTH_SHORT).show();
                        dataBase.delete("tabel_rencana", "idr=" + dataID.get(position), null);

                        displayDataRencana();
                        hitungHargaRencana();
                        hitungDataRencana();
                    }
                });

                AlertDialog alert = build.create();
                alert.show();
                // Returning true consumes the long press, so the normal click that would move the
                // row does not also fire.
                return true;
            }
        });


        // Moves a bought row back to the planned table, the reverse of the handler above. The copy
        // gets a new idr from the insert.
        lvJadi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RencanaModel mu = new RencanaModel();
                mu.nama = dataNama2.get(position);
                mu.harga = Integer.parseInt(dataHarga2.get(position));

                dbHelper.addEntryR(mu);
                list = dbHelper.getAllRencana();

                // As in the planned list, the id is taken before displayDataJadi clears the lists.
                dataBase.delete("tabel_jadi", "idj=" + dataID2.get(position), null);
                displayDataRencana();
                hitungHargaRencana();
                hitungDataRencana();

                displayDataJadi();
                hitungHargaRencanaJ();
                hitungDataRencanaJ();

            }
        });

        // Edit or delete for one bought row, built the same way as the planned-list version, but
        // against tabel_jadi.
        lvJadi.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                build = new AlertDialog.Builder(getActivity());
                build.setTitle(R.string.pilihaksi);
                build.setMessage(getString(R.string.ubahatauhapus) + " " + dataNama2.get(position) + "?");

                build.setPositiveButton(R.string.ubah, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                        final Dialog dialog1 = new Dialog(getActivity());
                        dialog1.setContentView(R.layout.edit_rencana_dialog);
                        dialog1.setTitle(R.string.ubahdata);
                        final EditText edtID = dialog1.findViewById(R.id.editTextID);
                        final EditText edtNama1 = dialog1.findViewById(R.id.editNama);
                        final EditText edtHarga1 = dialog1.findViewById(R.id.editHarga);

                        Button btnBatal = dialog1.findViewById(R.id.btnCancel),
                                btnUbah = dialog1.findViewById(R.id.btnUbah);

                        // The ID field is filled with the idj value of the bought row.
                        edtID.setText(dataID2.get(position));
                        edtNama1.setText(dataNama2.get(position));
                        edtHarga1.setText(dataHarga2.get(position));

                        btnUbah.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                RencanaModel mu2 = new RencanaModel();
                                // The idj value travels in the model's idr field, which
                                // updateRencanaJ receives.
                                mu2.idr = Integer.parseInt(edtID.getText().toString());
                                mu2.nama = edtNama1.getText().toString();
                                // An empty price is saved as 0, as the add dialog does.
                                mu2.harga = edtHarga1.getText().toString().equals("") ? 0 : Integer.parseInt(edtHarga1.getText().toString());

                                // Saves the edit to tabel_jadi, then reloads only the bought list,
                                // its total and its count.
                                dbHelper.updateRencanaJ(mu2);

                                list = dbHelper.getAllRencanaJ();
                                Toast.makeText(getActivity(), R.string.success_update, Toast.LENGTH_LONG).show();
                                displayDataJadi();
                                hitungHargaRencanaJ();
                                hitungDataRencanaJ();

                                dialog1.cancel();
                            }
                        });
                        btnBatal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.cancel();
                            }
                        });
                        dialog1.show();
                    }
                });

                build.setNegativeButton(R.string.hapus, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getActivity(), dataNama2.get(position) + " " + getString(R.string.telahdihapus), Toast.LENGTH_SHORT).show();
                        dataBase.delete("tabel_jadi", "idj=" + dataID2.get(position), null);
                        // Closes the choice dialog explicitly before the bought list is reloaded.
                        dialog.cancel();
                        displayDataJadi();
                        hitungHargaRencanaJ();
                        hitungDataRencanaJ();
                    }
                });

                AlertDialog alert = build.create();
                alert.show();
                return true;
            }
        });

        // Loads both lists, totals and counts once when the view is built. This also sets dataBase
        // before any handler uses it.
        displayDataRencana();

        hitungHargaRencana();

        hitungDataRencana();

        displayDataJadi();

        hitungHargaRencanaJ();

        hitungDataRencanaJ();

        return view;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Existing items are removed before menu_main is inflated, so the menu holds only these
        // items while this fragment shows.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sums hargar over all planned rows in SQL and shows it with the same grouping format as the
     * expense dialog.
     */
    public void hitungHargaRencana() {
        dataBase = dbHelper.getWritableDatabase();

        Cursor cursor = dataBase.rawQuery(" SELECT sum(hargar) FROM tabel_rencana", null);

        cursor.moveToFirst();
        // The single-row aggregate is read as an int, and that value is what gets formatted.
        int total = cursor.getInt(0);
        cursor.close();
        DecimalFormatSymbols formatRp = new DecimalFormatSymbols();
        formatRp.setDecimalSeparator(',');
        DecimalFormat dform = new DecimalFormat("###,###,###,###", formatRp);
        String totalTeks = dform.format(total);
        txtHarga.setText(totalTeks);
    }

    /**
     * Counts planned rows by loading them all and reading the cursor's row count.
     */
    public void hitungDataRencana() {
        dataBase = dbHelper.getWritableDatabase();

        Cursor cursor = dataBase.rawQuery(" SELECT * FROM tabel_rencana", null);
        int jumlahdata = cursor.getCount();
        cursor.close();

        String jumlahItem = String.valueOf(jumlahdata);
        txtJumlahData.setText(jumlahItem);
    }

    /**
     * Same as hitungHargaRencana, but sums hargaj from tabel_jadi into the bought header.
     */
    public void hitungHargaRencanaJ() {
        dataBase = dbHelper.getWritableDatabase();

        Cursor cursor = dataBase.rawQuery(" SELECT sum(hargaj) FROM tabel_jadi", null);

        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();
        DecimalFormatSymbols formatRp = new DecimalFormatSymbols();
        formatRp.setDecimalSeparator(',');
        DecimalFormat dform = new DecimalFormat("###,###,###,###", formatRp);
        String totalTeks = dform.format(total);
        txtHargaJ.setText(totalTeks);
    }

    /**
     * Counts bought rows the same way as hitungDataRencana.
     */
    public void hitungDataRencanaJ() {
        dataBase = dbHelper.getWritableDatabase();

        Cursor cursor = dataBase.rawQuery(" SELECT * FROM tabel_jadi", null);
        int jumlahdata = cursor.getCount();
        cursor.close();

        String jumlahItem = String.valueOf(jumlahdata);
        txtJumlahDataJ.setText(jumlahItem);
    }


    /**
     * Rebuilds the three planned lists from tabel_rencana in query order and sets a new adapter,
     * so positions match the rows on screen.
     */
    public void displayDataRencana() {
        dataBase = dbHelper.getWritableDatabase();

        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_rencana", null);

        // The lists are cleared first, so a reload never keeps rows that were already deleted.
        dataID.clear();
        dataNama.clear();
        dataHarga.clear();

        if (cursor.moveToFirst()) {
            do {
                dataID.add(cursor.getString(cursor.getColumnIndex("idr")));
                dataNama.add(cursor.getString(cursor.getColumnIndex("namar")));
                dataHarga.add(cursor.getString(cursor.getColumnIndex("hargar")));
            }
            while (cursor.moveToNext());
        }

        // A new adapter is built on each reload with the refilled lists.
        DisplayRencana adapter = new DisplayRencana(getActivity(), dataID, dataNama, dataHarga);
        lvRencana.setAdapter(adapter);
        cursor.close();
    }

    /**
     * Same reload for tabel_jadi into the second set of lists and the bought ListView.
     */
    public void displayDataJadi() {
        dataBase = dbHelper.getWritableDatabase();

        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_jadi", null);

        dataID2.clear();
        dataNama2.clear();
        dataHarga2.clear();

        if (cursor.moveToFirst()) {
            do {
                dataID2.add(cursor.getString(cursor.getColumnIndex("idj")));
                dataNama2.add(cursor.getString(cursor.getColumnIndex("namaj")));
                dataHarga2.add(cursor.getString(cursor.getColumnIndex("hargaj")));
            }
            while (cursor.moveToNext());
        }

        DisplayRencanaJ adapter2 = new DisplayRencanaJ(getActivity(), dataID2, dataNama2, dataHarga2);
        lvJadi.setAdapter(adapter2);
        cursor.close();
    }



}
