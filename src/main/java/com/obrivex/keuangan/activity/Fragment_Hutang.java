/*
 * Shows the debts stored in the SQLite table tabel_hutang, with their summed amount, and lets the
 * user add, edit and delete them through dialogs. displayData copies every row into eight parallel
 * string lists. Those lists feed the DisplayHutang adapter and are also the lookup the click
 * handlers use by list position, so index i in each list always describes the same row. After each
 * insert, update or delete, TotalHutang and displayData run again to refresh the total and the
 * list. The DatabaseHelper in db must exist before either of those runs; onCreateView creates it,
 * and each dialog replaces it when opened.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayHutang;
import com.obrivex.keuangan.model.HutangModel;
import com.google.android.material.appbar.AppBarLayout;
import com.melnykov.fab.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fragment holding the debt list, the total bar and the add button; all database work runs on the
 * main thread through the db helper.
 */
public class Fragment_Hutang extends Fragment {
    ListView listHutang;
    /**
     * Reassigned from db.getWritableDatabase() each time TotalHutang, displayData or the delete
     * handler runs.
     */
    SQLiteDatabase dataBase;
    DatabaseHelper db;
    TextView tothutang,id;
    RelativeLayout relativeHasil;
    FloatingActionButton fab;
    List<HutangModel> list = new ArrayList<>();
    /**
     * Parallel lists filled together by displayData, one entry per row in query order. A click at
     * position p reads index p of each, so all eight must be cleared and filled in the same loop.
     */
    private ArrayList<String> dataID = new ArrayList<>();
    private ArrayList<String> dataNominal = new ArrayList<>();
    private ArrayList<String> dataNama = new ArrayList<>();
    private ArrayList<String> dataTipe = new ArrayList<>();
    private ArrayList<String> dataTenor = new ArrayList<>();
    private ArrayList<String> dataCicilan = new ArrayList<>();
    private ArrayList<String> dataTanggal = new ArrayList<>();
    private ArrayList<String> dataStatus = new ArrayList<>();
    /**
     * Recreated on every long-press, so it never carries the title or buttons of an earlier
     * confirmation.
     */
    AlertDialog.Builder build;

    /**
     * Asks for the options menu so that onCreateOptionsMenu is called for this fragment.
     */
    public Fragment_Hutang() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before the layout is inflated, each time the view is rebuilt.
        TemaWarna.onActivityCreateSetTheme(getActivity());
        final View view = inflater.inflate(R.layout.fragment_hutang, container, false);
        listHutang=view.findViewById(R.id.listHutang);
        tothutang=view.findViewById(R.id.TextViewHasil2);
        relativeHasil=view.findViewById(R.id.relativeHasil);
        /*ubah warna aplikasi*/
        //floatingActionButton
        fab = view.findViewById(R.id.fab);
        // Picks one color for both the button and the total bar from TemaWarna.sTheme. Any
        // unmatched theme value falls back to the same color as THEME_BLUE. The same chain is
        // repeated for the app bar in both dialogs, so a color change has to be made in all three
        // places.
        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
            fab.setBackgroundColor(Color.parseColor("#4da7d7"));
            relativeHasil.setBackgroundColor(Color.parseColor("#4da7d7"));
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN){
            fab.setBackgroundColor(Color.parseColor("#49a960"));
            relativeHasil.setBackgroundColor(Color.parseColor("#49a960"));
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
            fab.setBackgroundColor(Color.parseColor("#a97949"));
            relativeHasil.setBackgroundColor(Color.parseColor("#a97949"));
        }
        else if (TemaWarna.sTheme == TemaWarna.THEME_PINK){
            fab.setBackgroundColor(Color.parseColor("#a94997"));
            relativeHasil.setBackgroundColor(Color.parseColor("#a94997"));
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK){
            fab.setBackgroundColor(Color.parseColor("#8E8A8A"));
            relativeHasil.setBackgroundColor(Color.parseColor("#8E8A8A"));
        }
        else {
            fab.setBackgroundColor(Color.parseColor("#4da7d7"));
            relativeHasil.setBackgroundColor(Color.parseColor("#4da7d7"));
        }
        //edit
        listHutang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {

                // A new edit dialog is built on every tap, bound to the row at position.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.edit_hutang);
                dialog.setCancelable(true);
                // Copies the window's current attributes and widens them to full width. They take
                // effect only when setAttributes runs, after the bar color is set.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                AppBarLayout bar = dialog.findViewById(R.id.appbar);
                //ubah warna aplikasi
                if(TemaWarna.sTheme == TemaWarna.THEME_BLUE)
                    bar.setBackgroundColor(Color.parseColor("#4da7d7"));
                else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN)
                    bar.setBackgroundColor(Color.parseColor("#49a960"));
                else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT)
                    bar.setBackgroundColor(Color.parseColor("#a97949"));
                else if (TemaWarna.sTheme == TemaWarna.THEME_PINK)
                    bar.setBackgroundColor(Color.parseColor("#a94997"));
                else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK)
                    bar.setBackgroundColor(Color.parseColor("#8E8A8A"));
                else
                    bar.setBackgroundColor(Color.parseColor("#4da7d7"));
                dialog.getWindow().setAttributes(lp);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                final TextView idText = dialog.findViewById(R.id.textID);
                final EditText nominal = dialog.findViewById(R.id.editTextNominal);
                final EditText nama = dialog.findViewById(R.id.editTextNama);
                final EditText tenor = dialog.findViewById(R.id.editTenor);
                final EditText cicilan = dialog.findViewById(R.id.editCicilan);
                final EditText status = dialog.findViewById(R.id.editStatus);
                Button button = dialog.findViewById(R.id.buttonUpdate);
                final Spinner tipe = dialog.findViewById(R.id.spinnerTipe);
                List<String> categories = new ArrayList<String>();
                categories.add("Cicilan");
                categories.add("Sekali Bayar");
                ArrayAdapter<String> Adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);
                Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                tipe.setAdapter(Adapter);
                // position indexes the lists from the last displayData call, which also built the
                // adapter being tapped, so the row shown and the data read match.
                String compare = dataTipe.get(position);
                // Only a non-empty stored type moves the spinner. An empty type leaves the spinner
                // on its first item, "Cicilan".
                if(!compare.equals("")){
                    int spinnerPosition = Adapter.getPosition(compare);
                    tipe.setSelection(spinnerPosition);
                }
                // The fields are filled from strings that displayData read with getString, so a
                // stored amount of 1500000 appears as "1500000". parseInt can read that back
                // without stripping.
                idText.setText(dataID.get(position));
                nominal.setText(dataNominal.get(position));
                nama.setText(dataNama.get(position));
                tenor.setText(dataTenor.get(position));
                cicilan.setText(dataCicilan.get(position));
                status.setText(dataStatus.get(position));
                // Closes the current helper and puts a new one in the field. The save handler
                // below and the refreshes it triggers use this new helper.
                db.close();
                db = new DatabaseHelper(getActivity());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String note = nominal.getText().toString();
                        String note2 = nama.getText().toString();
                        // The selection is always one of the two category strings, so any choice
                        // other than "Cicilan" reaches the final else.
                        String note3 = tipe.getSelectedItem().toString();
                        // An empty amount or name, or for "Cicilan" an empty tenor or cicilan,
                        // shows an error and leaves the dialog open. Nothing is written until
                        // they are filled.
                        if (note.equals("")) {
                            nominal.setError("Nominal tidak boleh kosong!");
                        } else if (note2.equals("")) {
                            nama.setError("Nama tidak boleh kosong!");
                        } else if (note3.equals("Cicilan") && tenor.getText().toString().equals("")) {
                            tenor.setError(getString(R.string.harusdiisi));
                        } else if (note3.equals("Cicilan") && cicilan.getText().toString().equals("")) {
                            cicilan.setError(getString(R.string.harusdiisi));
                        } else if (note3.equals("Cicilan")) {

                            HutangModel hutangModel = new HutangModel();
                            // The hidden id text is turned back into the int key that updateHutang
                            // uses to find the row.
                            hutangModel.id = Integer.parseInt(idText.getText().toString());
                            // These edit fields are filled from the stored strings and parsed as
                            // typed, without stripping separators. Tenor and cicilan, checked
                            // as filled above, must hold digits, or parseInt throws.
                            hutangModel.nominal = Integer.parseInt(nominal.getText().toString());
                            hutangModel.nama = note2;
                            hutangModel.tipe = note3;
                            hutangModel.tenor = Integer.parseInt(tenor.getText().toString());
                            hutangModel.cicilan = Integer.parseInt(cicilan.getText().toString());
                            hutangModel.status = status.getText().toString();
                            // The day and month names follow the device's default locale. Each
                            // save stamps the current time, replacing the earlier value in
                            // tanggal.
                            SimpleDateFormat sdf = new SimpleDateFormat("EEE, d-MMM-yyyy, HH:mm");
                            hutangModel.tanggal = sdf.format(Calendar.getInstance().getTime());

                            // The update must finish before the reloads, so that the total and the
                            // list include the edited row.
                            db.updateHutang(hutangModel);
                            list = db.getAllHutang();
                            TotalHutang();
                            displayData();
                            Toast.makeText(getActivity(), "Berhasil ubah!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();

                        } else {
                            // For "Sekali Bayar", tenor and cicilan are stored as 0 whatever the
                            // fields hold, so only nominal, nama and status are taken from the
                            // form.
                            HutangModel hutangModel = new HutangModel();
                            hutangModel.id = Integer.parseInt(idText.getText().toString());
                            hutangModel.nominal = Integer.parseInt(nominal.getText().toString());
                            hutangModel.nama = note2;
                            hutangModel.tipe = note3;
                            hutangModel.tenor = 0;
                            hutangModel.cicilan = 0;
                            hutangModel.status = status.getText().toString();
                            SimpleDateFormat sdf = new SimpleDateFormat("EEE, d-MMM-yyyy, HH:mm");
                            hutangModel.tanggal = sdf.format(Calendar.getInstance().getTime());

                            db.updateHutang(hutangModel);
                            list = db.getAllHutang();
                            TotalHutang();
                            displayData();
                            Toast.makeText(getActivity(), "Berhasil ubah!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();

                        }
                    }
                });
                dialog.show();
            }
        });
        /*konfirmasi hapus*/
        listHutang.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
                build = new AlertDialog.Builder(getActivity());
                build.setTitle("Konfirmasi!");
                // The name comes from the same position that the delete uses, so the prompt names
                // the row that will be removed.
                build.setMessage("Apakah kamu ingin hapus hutang "+dataNama.get(position)+"?");
                build.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The toast is shown before the delete runs and reads the name while the
                        // lists still hold the old rows.
                        Toast.makeText(getActivity(), dataNama.get(position)+" telah dihapus", Toast.LENGTH_SHORT).show();
                        dataBase = db.getWritableDatabase();
                        // The id is taken from the same position as the long-pressed item. The
                        // lists are only rebuilt after the delete, so `position` still points to the row
                        // the user saw.
                        dataBase.delete("tabel_hutang", "id_hu=" + dataID.get(position), null);
                        // Closes the confirmation. The reloads that follow rebuild the lists and
                        // the total without the deleted row.
                        dialog.cancel();
                        TotalHutang();
                        displayData();
                    }
                });
                build.setNegativeButton("Batal", null);
                AlertDialog dialog = build.create();
                dialog.show();
                // Returning true consumes the long-press, so the item click listener does not also
                // open the edit dialog.
                return true;
            }
        });
        fab.attachToListView(listHutang);
        // A tap on the floating button opens the add dialog.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpanHutang();
            }
        });
        // Must run before TotalHutang and displayData, which both read db. The listeners set above
        // use db only when they fire, after this line has run.
        db = new DatabaseHelper(getActivity());
        TotalHutang();
        displayData();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu before inflating menu_main, so the entries are not
        // duplicated.
        menu.clear();
        inflater.inflate(R.menu.menu_main,menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Opens the add dialog. It validates the form the same way as the edit dialog, then inserts a
     * new row and refreshes the total and the list. Unlike the edit path, it strips separators
     * from the amount fields before parsing.
     */
    private void SimpanHutang() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simpan_hutang);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        AppBarLayout bar = dialog.findViewById(R.id.appbar);
        //ubah warna aplikasi
        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE)
            bar.setBackgroundColor(Color.parseColor("#4da7d7"));
        else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN)
            bar.setBackgroundColor(Color.parseColor("#49a960"));
        else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT)
            bar.setBackgroundColor(Color.parseColor("#a97949"));
        else if (TemaWarna.sTheme == TemaWarna.THEME_PINK)
            bar.setBackgroundColor(Color.parseColor("#a94997"));
        else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK)
            bar.setBackgroundColor(Color.parseColor("#8E8A8A"));
        else
            bar.setBackgroundColor(Color.parseColor("#4da7d7"));
        // Applies the full-width attributes copied and adjusted above.
        dialog.getWindow().setAttributes(lp);

        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final EditText nominal = dialog.findViewById(R.id.editTextNominal);
        final EditText nama = dialog.findViewById(R.id.editTextNama);
        final EditText tenor = dialog.findViewById(R.id.editTenor);
        final EditText cicilan = dialog.findViewById(R.id.editCicilan);
        final EditText status = dialog.findViewById(R.id.editStatus);
        Button button = dialog.findViewById(R.id.buttonSimpan);
        // Only nominal and cicilan get a NumberFormat watcher; tenor has none and is parsed
        // exactly as typed.
        nominal.addTextChangedListener(new NumberFormat(nominal));
        cicilan.addTextChangedListener(new NumberFormat(cicilan));
        // Same helper swap as in the edit dialog. addHutang and the refreshes use the new
        // instance.
        db.close();
        db = new DatabaseHelper(getActivity());
        final Spinner tipe = dialog.findViewById(R.id.spinnerTipe);
        List<String> categories = new ArrayList<String>();
        categories.add("Cicilan");
        categories.add("Sekali Bayar");
        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);
        Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tipe.setAdapter(Adapter);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String note = nominal.getText().toString();
                String note2 = nama.getText().toString();
                String note3 = tipe.getSelectedItem().toString();
                // Checks run in order and stop at the first failure, so only one field shows an
                // error per tap, and nothing is inserted until all checks pass.
                if (note.equals("")) {
                    nominal.setError("Nominal tidak boleh kosong!");
                } else if (note2.equals("")) {
                    nama.setError("Nama tidak boleh kosong!");
                } else if (note3.equals("Cicilan") && tenor.getText().toString().equals("")) {
                    tenor.setError(getString(R.string.harusdiisi));
                } else if (note3.equals("Cicilan") && cicilan.getText().toString().equals("")) {
                    cicilan.setError(getString(R.string.harusdiisi));
                } else if (note3.equals("Cicilan")) {

                    HutangModel hutangModel = new HutangModel();
                    String note5 = nominal.getText().toString();
                    String note6 = cicilan.getText().toString();
                    // Removes every ',' and '.' before parsing: "1.500.000" becomes "1500000" and
                    // then 1500000. A result above 2147483647 makes parseInt throw.
                    String noteNominal = note5.replaceAll(",", "").replaceAll("\\.", "");
                    String noteCicilan = note6.replaceAll(",", "").replaceAll("\\.", "");
                    hutangModel.nominal = Integer.parseInt(noteNominal);
                    hutangModel.nama = note2;
                    hutangModel.tipe = note3;
                    // Tenor is parsed without stripping, so it must be plain digits.
                    hutangModel.tenor = Integer.parseInt(tenor.getText().toString());
                    hutangModel.cicilan = Integer.parseInt(noteCicilan);
                    hutangModel.status = status.getText().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, d-MMM-yyyy, HH:mm");
                    hutangModel.tanggal = sdf.format(Calendar.getInstance().getTime());

                    // No id is set on the model here. The insert is followed by both reloads so
                    // the new row and the new total appear at once.
                    db.addHutang(hutangModel);
                    list = db.getAllHutang();
                    TotalHutang();
                    displayData();
                    Toast.makeText(getActivity(), "Berhasil simpan!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();

                } else {
                    HutangModel hutangModel = new HutangModel();
                    String note5 = nominal.getText().toString();
                    // Only the amount is stripped in this branch, because tenor and cicilan are
                    // fixed at 0.
                    String noteNominal = note5.replaceAll(",", "").replaceAll("\\.", "");
                    hutangModel.nominal = Integer.parseInt(noteNominal);
                    hutangModel.nama = note2;
                    hutangModel.tipe = note3;
                    hutangModel.tenor = 0;
                    hutangModel.cicilan = 0;
                    hutangModel.status = status.getText().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, d-MMM-yyyy, HH:mm");
                    hutangModel.tanggal = sdf.format(Calendar.getInstance().getTime());

                    db.addHutang(hutangModel);
                    list = db.getAllHutang();
                    TotalHutang();
                    displayData();
                    Toast.makeText(getActivity(), "Berhasil simpan!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sums nominal_hu over the whole table and writes the formatted result into the total bar.
     */
    private void TotalHutang(){
        dataBase = db.getWritableDatabase();
        // An aggregate with no GROUP BY returns exactly one row, so moveToFirst has a row to read
        // even when the table is empty.
        Cursor mCursor = dataBase.rawQuery(" SELECT sum(nominal_hu) FROM tabel_hutang",null);
        mCursor.moveToFirst();
        // SUM over all rows is read as a long, so totals above the int range stay whole. The total
        // therefore covers every debt regardless of status or type.
        long total = mCursor.getLong(0);
        mCursor.close();
        // Built from the default locale's symbols. Only the decimal separator is overridden.
        DecimalFormatSymbols simbol = new DecimalFormatSymbols();
        simbol.setDecimalSeparator(',');
        // The grouping separator comes from the default locale's symbols. The decimal separator is
        // set to ',' but never shows, because the value is a whole number. Under a ',' grouping locale,
        // 1500000 is shown as "1,500,000".
        DecimalFormat formater = new DecimalFormat("###,###,###,###",simbol);
        String TotalEnd = formater.format(total);
        // Replaces the shown total. Each add, edit or delete calls this to keep it current.
        tothutang.setText(TotalEnd);
    }



    /**
     * Reloads every row into the parallel lists and gives the list view a new DisplayHutang
     * adapter over them. It runs on view creation and after each change, and click positions rely
     * on the order it sets.
     */
    public void displayData(){
        dataBase = db.getWritableDatabase();
        // The sort key joins characters 7–10, 4–5 and 1–2 of tgl_update (substr is 1-based) and
        // passes the result to DATE(). Rows are then ordered by that value, descending.
        String queri = "SELECT * FROM tabel_hutang ORDER BY DATE(substr(tgl_update,7,4) ||substr(tgl_update,4,2) ||substr(tgl_update,1,2))DESC";
        Cursor mCursor = dataBase.rawQuery(queri,null);
        // The lists are fields reused across reloads, so they are emptied first. Without this,
        // rows would pile up and positions would no longer match the adapter.
        dataID.clear();
        dataNominal.clear();
        dataNama.clear();
        dataTipe.clear();
        dataTenor.clear();
        dataCicilan.clear();
        dataTanggal.clear();
        dataStatus.clear();
        // An empty table skips the loop and leaves all lists empty, so the adapter shows no rows.
        if (mCursor.moveToFirst()) {
            do {
                // Each column is read by name with getString, so numbers are kept as their decimal
                // text. The edit dialog later parses this text back with parseInt.
                dataID.add(mCursor.getString(mCursor.getColumnIndex("id_hu")));
                dataNominal.add(mCursor.getString(mCursor.getColumnIndex("nominal_hu")));
                dataNama.add(mCursor.getString(mCursor.getColumnIndex("nama_hu")));
                dataTipe.add(mCursor.getString(mCursor.getColumnIndex("tipe_hu")));
                dataTenor.add(mCursor.getString(mCursor.getColumnIndex("tenor")));
                dataCicilan.add(mCursor.getString(mCursor.getColumnIndex("cicilan")));
                dataTanggal.add(mCursor.getString(mCursor.getColumnIndex("tgl_update")));
                dataStatus.add(mCursor.getString(mCursor.getColumnIndex("status_hu")));
            } while (mCursor.moveToNext());
        }
        // A new adapter is built on every reload over the same list objects that the click
        // handlers read.
        DisplayHutang dis = new DisplayHutang(getActivity(),dataID,dataNominal,dataNama,dataTipe,dataTenor,dataCicilan,dataTanggal,dataStatus);
        listHutang.setAdapter(dis);
        // Closed only after all rows are copied into the lists, since the adapter reads the lists
        // and not the cursor.
        mCursor.close();
    }
}
