/*
 * Lists accounts from tabel_akun and lets the user add, rename or delete them. displayData fills
 * three parallel lists and the dataBase handle, and every later handler reads those by list
 * position. Saving strips commas and dots from the balance, parses it as an int and stores it with
 * db.addEntryA. A tap opens an edit dialog whose confirmation updates the account and renames it
 * in tabel_pemasukan and tabel_pengeluaran. A long press deletes the account and every income and
 * expense row with its name, unless db.getDataAkun() returns 1. Saving and deleting may show an
 * interstitial ad.
 */
package com.obrivex.keuangan.activity;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayAkun;
import com.obrivex.keuangan.model.AkunModel;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Akun extends Fragment {

    private EditText edtid, edtnama, edtpemasukan;
    TextView txtakun;
    Button btnupdate;
    Button simpan;
    EditText edtakun, edtsaldo, edtsaldo2;
    private ListView lv;
    DatabaseHelper db;
    private SQLiteDatabase dataBase;
    private AlertDialog.Builder build;
    Dialog dialog;
    MaxAdView adView;
    MaxInterstitialAd interstitialAd;

    /**
     * Entries at the same index in dataID, dataAkun and dataSaldo describe one tabel_akun row in
     * cursor order. The adapter and the click handlers rely on that index matching the list
     * position.
     */
    private ArrayList<String> dataID = new ArrayList<String>();
    private ArrayList<String> dataAkun = new ArrayList<String>();
    private ArrayList<String> dataSaldo = new ArrayList<String>();
    List<String> list = new ArrayList<String>();

    public Fragment_Akun() {
        // This asks the host to call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TemaWarna.onActivityCreateSetTheme(getActivity());
        View view = inflater.inflate(R.layout.fragment_akun, container, false);

        edtakun = view.findViewById(R.id.editTextKategori);
        edtsaldo = view.findViewById(R.id.editTextSaldo);
        simpan = view.findViewById(R.id.buttonSimpan);
        lv = view.findViewById(R.id.listViewAkun);
        // The save path strips only commas and dots before parsing, so the text this watcher
        // leaves must hold nothing else but digits.
        edtsaldo.addTextChangedListener(new NumberFormat(edtsaldo));

        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE){
            simpan.setBackgroundColor(Color.parseColor("#4da7d7"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN){
            simpan.setBackgroundColor(Color.parseColor("#49a960"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
            simpan.setBackgroundColor(Color.parseColor("#a97949"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            simpan.setBackgroundColor(Color.parseColor("#a94997"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            simpan.setBackgroundColor(Color.parseColor("#8E8A8A"));
        } else {
            simpan.setBackgroundColor(Color.parseColor("#4da7d7"));
        }

        // The ad is created and loaded once per view. displayInterstitial later shows it only if
        // it has finished loading.
        interstitialAd = new MaxInterstitialAd(getString(R.string.inters_applovin), getActivity() );
        interstitialAd.loadAd();

        db = new DatabaseHelper(getActivity());
        simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String harusdiisi = getString(R.string.harusdiisi);
                String getAkun = edtakun.getText().toString();
                String getSaldo = edtsaldo.getText().toString();
                // The name is checked before the balance, so only one error appears per tap.
                if (getAkun.equals("")) {
                    edtakun.setError(harusdiisi);
                } else if (getSaldo.equals("")) {
                    edtsaldo.setError(harusdiisi);
                } else {
                    AkunModel model = new AkunModel();
                    String akun = edtsaldo.getText().toString();
                    String akun1 = akun.replaceAll(",","");
                    // For example, "1.500.000" becomes "1500000" and is parsed to 1500000.
                    // "3,000,000,000" becomes 3000000000, which is above 2147483647 and takes the
                    // catch branch.
                    String saldo2 = akun1.replaceAll("\\.", "");
                    model.akun = edtakun.getText().toString();
                    try {
                        model.saldo = Integer.parseInt(saldo2);
                    } catch (NumberFormatException e) {
                        // Above the int range the balance cannot be kept.
                        edtsaldo.setError(harusdiisi);
                        return;
                    }
                    // After the insert the form is cleared and the list is reloaded so the new row
                    // shows before any ad.
                    db.addEntryA(model);

                    Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                    edtakun.setText("");
                    edtsaldo.setText("");
                    displayData();
                    displayInterstitial();
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.editakun);
                dialog.setTitle("Ubah Akun");
                edtid = dialog.findViewById(R.id.editTextID);
                edtnama = dialog.findViewById(R.id.editTextPemasukan);
                edtsaldo2 = dialog.findViewById(R.id.editTextSaldo);
                txtakun = dialog.findViewById(R.id.textViewAkun);
                btnupdate = dialog.findViewById(R.id.buttonUpdate);

                if (TemaWarna.sTheme == TemaWarna.THEME_BLUE){
                    btnupdate.setBackgroundColor(Color.parseColor("#4da7d7"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN){
                    btnupdate.setBackgroundColor(Color.parseColor("#49a960"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
                    btnupdate.setBackgroundColor(Color.parseColor("#a97949"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK){
                    btnupdate.setBackgroundColor(Color.parseColor("#a94997"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
                    btnupdate.setBackgroundColor(Color.parseColor("#8E8A8A"));
                } else {
                    btnupdate.setBackgroundColor(Color.parseColor("#4da7d7"));
                }

                // txtakun keeps the old name, and the confirm handler later uses it as lamaAkun in
                // the WHERE clauses.
                edtid.setText(dataID.get(position));
                edtnama.setText(dataAkun.get(position));
                edtsaldo2.setText(dataSaldo.get(position));
                txtakun.setText(dataAkun.get(position));

                btnupdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setTitle("Informasi");
                        builder1.setMessage("Merubah nama akun akan merubah semua nama akun pada catatan yang sebelumnya terkait dengan akun ini!");
                        // The rename runs only after this confirmation. The No button just closes
                        // it.
                        builder1.setPositiveButton(
                                android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        String lamaAkun = txtakun.getText().toString();
                                        String baruAkun = edtnama.getText().toString();
                                        // An empty new name is refused, and nothing is written.
                                        if (baruAkun.equals("")) {
                                            Toast.makeText(getActivity(), "Gagal ubah, nama akun tidak boleh kosong!", Toast.LENGTH_LONG).show();
                                        } else {
                                            AkunModel model = new AkunModel();
                                            // The id comes from edtid, which was filled from
                                            // dataID, so it is the id of the tapped row.
                                            model.ida = Integer.parseInt(edtid.getText().toString());
                                            model.akun = baruAkun;
                                            try {
                                                model.saldo = Integer.parseInt(edtsaldo2.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
                                            } catch (NumberFormatException e) {
                                                // An empty or too large balance is not saved.
                                                Toast.makeText(getActivity(), R.string.harusdiisi, Toast.LENGTH_LONG).show();
                                                return;
                                            }

                                            // The account row is updated first. The two statements
                                            // below then move income and expense rows from the
                                            // exact old name to the new one, with both names
                                            // passed as bound arguments.
                                            db.updateAkun(model);

                                            list = db.getAllLabels();
                                            // A writable handle is taken because the rename
                                            // statements write.
                                            dataBase = db.getWritableDatabase();
                                            dataBase.execSQL("UPDATE tabel_pemasukan SET akun = ? WHERE akun = ?",
                                                    new Object[]{baruAkun, lamaAkun});

                                            dataBase.execSQL("UPDATE tabel_pengeluaran SET akun = ? WHERE akun = ?",
                                                    new Object[]{baruAkun, lamaAkun});

                                            Toast.makeText(getActivity(), R.string.success_update, Toast.LENGTH_LONG).show();
                                            displayData();
                                            // Here dialog is the confirmation dialog passed to
                                            // onClick, not the edit dialog field.
                                            dialog.cancel();
                                        }
                                    }
                                });

                        builder1.setNegativeButton(
                                android.R.string.no,
                                null);
                        builder1.setIcon(android.R.drawable.ic_dialog_alert);
                        builder1.show();
                        // The edit dialog closes once the confirmation is shown. Its views stay
                        // referenced, so the confirm handler can still read their text.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                build = new AlertDialog.Builder(getActivity());
                build.setTitle("Delete " + dataAkun.get(position));
                build.setMessage("Do you want to delete ?");
                build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // When db.getDataAkun() returns 1, deletion is refused and only an
                        // information dialog with a close button appears.
                        if(db.getDataAkun() == 1) {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                            builder1.setTitle("Informasi");
                            builder1.setMessage("Tidak dapat menghapus semua akun!");
                            builder1.setNegativeButton(
                                    "Tutup",
                                    null);
                            builder1.setIcon(android.R.drawable.ic_dialog_alert);
                            builder1.show();

                        }else {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                            builder1.setTitle("Peringatan");
                            builder1.setMessage("Menghapus akun akan menghapus semua data catatan keuangan yang terkait dengan akun ini!");
                            builder1.setPositiveButton(
                                    android.R.string.yes,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The name is read before anything is deleted because
                                            // it is the key for the two transaction tables.
                                            // dataBase is the handle opened by displayData, which
                                            // onCreateView runs before any long press can happen.
                                            String a_tabel = dataAkun.get(position);
                                            dataBase.delete("tabel_akun", "id = " + dataID.get(position), null);
                                            dataBase.delete("tabel_pemasukan", "akun = ?", new String[]{a_tabel});
                                            dataBase.delete("tabel_pengeluaran", "akun = ?", new String[]{a_tabel});
                                            Toast.makeText(getActivity(), a_tabel + " is deleted.", Toast.LENGTH_SHORT).show();
                                            // The lists are refilled so positions match the table
                                            // again before the next tap.
                                            displayData();
                                            dialog.cancel();
                                            displayInterstitial();
                                        }
                                    });

                            builder1.setNegativeButton(
                                    android.R.string.no,
                                    null);

                            builder1.setIcon(android.R.drawable.ic_dialog_alert);
                            builder1.show();
                            // This closes the first Yes/No dialog, which is the outer onClick's
                            // parameter, and leaves only the warning open.
                            dialog.dismiss();
                        }
                    }
                });
                build.setNegativeButton("No", null);
                build.create().show();
                // Returning true marks the long press as handled, so the item click dialog does
                // not also open.
                return true;
            }
        });
        displayData();

        return view;
    }

    public void displayInterstitial() {
        // If the ad has not finished loading, nothing is shown and the user just carries on.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items that are already in the menu, so only menu_main's items
        // remain.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void displayData() {
        // Each call refreshes the dataBase handle that the delete handler uses.
        dataBase = db.getWritableDatabase();
        Cursor c = dataBase.rawQuery("SELECT * FROM tabel_akun", null);
        // The lists are cleared before refilling so repeated calls do not duplicate rows. An empty
        // table leaves all three lists empty and the list view blank.
        dataID.clear();
        dataAkun.clear();
        dataSaldo.clear();
        if (c.moveToFirst()) {
            do {
                dataID.add(c.getString((c.getColumnIndex("id"))));
                dataAkun.add(c.getString((c.getColumnIndex("akun"))));
                dataSaldo.add(c.getString((c.getColumnIndex("saldo"))));
            } while (c.moveToNext());
        }
        // A new adapter is built over the same three list objects on each call. The cursor is
        // closed after the values have been copied into the lists as strings.
        DisplayAkun da = new DisplayAkun(getActivity(), dataID, dataAkun, dataSaldo);
        lv.setAdapter(da);
        c.close();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
