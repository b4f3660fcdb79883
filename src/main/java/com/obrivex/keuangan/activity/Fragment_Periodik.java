/*
 * Lets the user pick a date range, an account, an income-or-expense type and a category, then
 * opens a report screen with those choices. onCreateView wires it all up: the account spinner is
 * filled from DatabaseHelper.getAllAkun, and the type spinner's selection reloads the category
 * spinner from one of two category tables through displayData or displayDataP. The two date fields
 * are read-only and are filled by date picker dialogs. The show button checks the dates and passes
 * four strings in a Bundle to PeriodikActivityPem or PeriodikActivityPeng. Banner and interstitial
 * ads are loaded alongside.
 */
package com.obrivex.keuangan.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.safedk.android.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Fragment_Periodik extends Fragment {

    /**
     * Holds today's date, refreshed in each date field's click handler just before its picker
     * opens, so every dialog starts on the current day rather than the last date chosen.
     */
    private int year1, month1, day1;

    EditText tglawal;
    EditText tglakhir;
    Button btntampil;
    Spinner spinnera;
    Spinner spinner1;
    Spinner spinnerk;
    TextView txtKategori;
    SimpleDateFormat dateFormatter;
    SQLiteDatabase dataBase;
    DatabaseHelper db;
    MaxAdView adView;
    MaxInterstitialAd interstitialAd;
    /**
     * Row ids and names of the category table now shown, kept in the same index order. Both
     * loaders rebuild them on every type change. Only dataKategori backs the category spinner, and
     * it ends with an extra "All Kategori" entry that has no id.
     */
    private ArrayList<String> dataID = new ArrayList<String>();
    private ArrayList<String> dataKategori = new ArrayList<String>();
    /**
     * Options for the type spinner. It is cleared before being refilled, so recreating the view
     * does not duplicate the two entries.
     */
    private List<String> list = new ArrayList<String>();

    /**
     * Asks for an options menu so that onCreateOptionsMenu below is called for this fragment.
     */
    public Fragment_Periodik() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);	setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applies the saved theme to the host activity before inflating, so the layout is built
        // with the chosen colours.
        TemaWarna.onActivityCreateSetTheme(getActivity());
        View view = inflater.inflate(R.layout.fragment_periodik, container, false);
		adView = new MaxAdView(getString(R.string.banner_applovin), getActivity());
		adView = view.findViewById(R.id.banneriklan);
		adView.loadAd();
        tglawal = view.findViewById(R.id.editTextAwal);
        tglakhir = view.findViewById(R.id.editTextAkhir);
        btntampil = view.findViewById(R.id.buttonTampil);
        txtKategori = view.findViewById(R.id.txtKategori);
        spinner1 = view.findViewById(R.id.spinnerJenis);
        spinnera = view.findViewById(R.id.spinnerAkun);
        spinnerk = view.findViewById(R.id.spinnerKategori);
        // The button colour follows the static theme id. Any id not listed falls back to the same
        // colour as the blue theme.
        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) btntampil.setBackgroundColor(Color.parseColor("#4da7d7"));
        else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) btntampil.setBackgroundColor(Color.parseColor("#49a960"));
        else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) btntampil.setBackgroundColor(Color.parseColor("#a97949"));
        else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) btntampil.setBackgroundColor(Color.parseColor("#a94997"));
        else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) btntampil.setBackgroundColor(Color.parseColor("#8E8A8A"));
        else btntampil.setBackgroundColor(Color.parseColor("#4da7d7"));
		interstitialAd = new MaxInterstitialAd(getString(R.string.inters_applovin), getActivity());
		interstitialAd.loadAd();
        db = new DatabaseHelper(getActivity());
        List<String> labels = db.getAllAkun();
        // Appended after the stored accounts, so the "all accounts" choice is always the last
        // item. When it is chosen, the report screens receive this label unchanged.
        labels.add("Semua Akun");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, labels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnera.setAdapter(dataAdapter);
        // Preselects the account returned by getAkTemp. A null or empty value leaves the spinner
        // on its first item.
        if (db.getAkTemp() != null) {
            String akun = db.getAkTemp();
            if (!akun.equals("")) {
                int spinnerPosition = dataAdapter.getPosition(akun);
                spinnera.setSelection(spinnerPosition);
            }
        }
        list.clear();
        list.add(getString(R.string.pemasukan));
        list.add(getString(R.string.pengeluaran));
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter1);
        // A Spinner reports its initial selection once it is laid out. This listener therefore
        // fills the category spinner for the first type without an explicit call, and refills it
        // on every later change.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Compares against the string resource rather than a fixed literal, so the match
                // holds in whatever language the resource is translated into.
                if (spinner1.getSelectedItem().toString().equals(getString(R.string.pemasukan))) {
                    displayData();  txtKategori.setText("Kategori Pemasukan");
                } else {
                    displayDataP();
                    txtKategori.setText("Kategori Pengeluaran");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        // TYPE_NULL keeps the soft keyboard from opening, so dates come only from the picker
        // dialogs.
        tglawal.setInputType(InputType.TYPE_NULL);
        tglakhir.setInputType(InputType.TYPE_NULL);
        // Both fields start at today in dd-MM-yyyy form, the same pattern the show button parses
        // later.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        long dateInMillis = System.currentTimeMillis();
        String dateString = dateFormatter.format(dateInMillis);
        tglawal.setText(dateString);
        tglakhir.setText(dateString);
        tglawal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final Calendar cal = Calendar.getInstance();
                year1 = cal.get(Calendar.YEAR);
                month1 = cal.get(Calendar.MONTH);
                day1 = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, so month + 1 is shown. The four
                        // branches pad the day, the month, both or neither to two digits, so the
                        // text always fits dd-MM-yyyy. For example, day 7 with month index 2 gives
                        // "07-03-" followed by the year.
                        if (day < 10 && (month + 1) < 10) {
                            tglawal.setText("0" + day + "-0" + (month + 1) + "-" + year);
                        } else {
                            if (day < 10) tglawal.setText("0" + day + "-" + (month + 1) + "-" + year);
                            else if ((month + 1) < 10) tglawal.setText(day + "-0" + (month + 1) + "-" + year);
                            else tglawal.setText(day + "-" + (month + 1) + "-" + year);
                        }
                    }
                }, year1, month1, day1);
                dialog.show();
            }
        });
        tglakhir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final Calendar cal = Calendar.getInstance();
                year1 = cal.get(Calendar.YEAR);
                month1 = cal.get(Calendar.MONTH);
                day1 = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Same padding rules as the start date, written into the end date field.
                        if (day < 10 && (month + 1) < 10) {
                            tglakhir.setText("0" + day + "-0" + (month + 1) + "-" + year);
                        } else {
                            if (day < 10) tglakhir.setText("0" + day + "-" + (month + 1) + "-" + year);
                            else if ((month + 1) < 10) tglakhir.setText(day + "-0" + (month + 1) + "-" + year);
                            else tglakhir.setText(day + "-" + (month + 1) + "-" + year);
                        }
                    }
                }, year1, month1, day1);
                dialog.show();
            }
        });
        btntampil.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
				// Shows the interstitial first if one is ready. The checks and the report launch
				// below run whether or not an ad appears.
				displayInterstitial();
                Date date1 = null;
                Date d = null;
                String tglawal1 = tglawal.getText().toString();
                String tglakhir1 = tglakhir.getText().toString();
                String nakunlaporan = spinnera.getSelectedItem().toString();
                String nkategori = spinnerk.getSelectedItem().toString();
                // Parses both texts back into dates with the same day-month-year pattern used to
                // write them.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                try {
                    date1 = sdf.parse(tglawal1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    d = sdf.parse(tglakhir1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putString("TglAwal", tglawal1);
                bundle.putString("TglAkhir", tglakhir1);
                bundle.putString("Akun", nakunlaporan);
                bundle.putString("Kategori", nkategori);
                // The end date is checked against the current time first, then the start date
                // against the end date. The parsed end date is midnight at the start of that day,
                // so choosing today passes the first check. Because after is strict, equal start
                // and end dates are accepted. For example, a start of 10-03 and an end of 05-03 in
                // the same past year fails only the second check and shows its toast.
                long l = d.getTime();
                long k = System.currentTimeMillis();
                if (l > k) {
                    Toast.makeText(getActivity(), "Tidak dapat set tanggal yang lewat dari hari ini!", Toast.LENGTH_LONG).show();
                } else if (date1.after(d)) {
                    Toast.makeText(getActivity(), "Tidak dapat set tanggal awal yang lewat dari tanggal akhir!", Toast.LENGTH_LONG).show();
                } else {
                    // The type spinner chooses the income or the expense report activity. Both
                    // receive the same keys: TglAwal, TglAkhir, Akun and Kategori.
                    if (spinner1.getSelectedItem().toString().equals(getString(R.string.pemasukan))) {
                        Intent intent = new Intent(getActivity(), PeriodikActivityPem.class);
                        intent.putExtras(bundle);
						safedkStartActivity(Fragment_Periodik.this, intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PeriodikActivityPeng.class);
                        intent.putExtras(bundle);
						safedkStartActivity(Fragment_Periodik.this, intent);
                    }
                }
            }
        });
        return view;
    }

    // Logs the call and starts the activity unless the intent is null
    public static void safedkStartActivity(Fragment_Periodik fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/obrivex/keuangan/activity/Fragment_Periodik;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The activity is started through the given fragment, so it opens over that fragment's
        // host activity.
        fragment.startActivity(intent);
    }

	public void displayInterstitial() {
		// showAd is called only when a loaded ad is ready. Otherwise the method does nothing, and
		// no new load is requested here.
		if (interstitialAd.isReady()) {
			interstitialAd.showAd();
		}
	}

    /**
     * Loads income categories from tabel_kategori, sorted by name, into the shared lists. It then
     * appends "All Kategori" and gives the category spinner a new adapter. An empty table still
     * leaves that one entry, so the show handler always finds a selected category.
     */
    private void displayData() {
        dataBase = db.getWritableDatabase();
        String selectQuery = "SELECT * FROM tabel_kategori ORDER BY kategori ASC";
        Cursor cursor = dataBase.rawQuery(selectQuery, null);
        dataID.clear();
        dataKategori.clear();
        if (cursor.moveToFirst()) {
            do {
                dataID.add(cursor.getString(cursor.getColumnIndex("id")));
                dataKategori.add(cursor.getString(cursor.getColumnIndex("kategori")));
            } while (cursor.moveToNext());
        }
        dataKategori.add("All Kategori");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dataKategori);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerk.setAdapter(dataAdapter);
        // The cursor is closed after its rows have been copied into the lists. The adapter reads
        // only the list, not the cursor.
        cursor.close();
    }

    /**
     * Expense counterpart of displayData. It reads tabel_kategorip and its idp and kategorip
     * columns into the same shared lists, with the same "All Kategori" entry appended last.
     */
    private void displayDataP() {
        dataBase = db.getWritableDatabase();
        String selectQuery = "SELECT * FROM tabel_kategorip ORDER BY kategorip ASC";
        Cursor cursor = dataBase.rawQuery(selectQuery, null);

        dataID.clear();
        dataKategori.clear();
        if (cursor.moveToFirst()) {
            do {
                dataID.add(cursor.getString(cursor.getColumnIndex("idp")));
                dataKategori.add(cursor.getString(cursor.getColumnIndex("kategorip")));
            } while (cursor.moveToNext());
        }
        dataKategori.add("All Kategori");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dataKategori);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerk.setAdapter(dataAdapter);
        cursor.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already added by the activity or other fragments, so the menu shows only
        // what menu_main defines.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
