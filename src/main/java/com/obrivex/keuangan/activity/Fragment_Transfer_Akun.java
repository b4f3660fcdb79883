/*
 * Shows each account with its opening balance, income, expenses and resulting balance, and lets
 * the user move an amount from one account to another. A floating button opens a dialog with two
 * account spinners, an amount, a date and a detail field. Saving writes the amount twice: once as
 * income on the target account and once as an expense on the source account. After that, allData
 * reloads the list from those tables. allData also runs each time the view is created.
 */
package com.obrivex.keuangan.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxAdView;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayTransfer;
import com.melnykov.fab.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Fragment_Transfer_Akun extends Fragment {

	/**
	 * Five parallel lists filled by allData, where index i in every list belongs to the same
	 * account row of the query.
	 */
	private ArrayList<String> dataAkun 			= new ArrayList<>();
	private ArrayList<String> dataSA 			= new ArrayList<>();
	private ArrayList<String> dataPemasukan 	= new ArrayList<>();
	private ArrayList<String> dataPengeluaran 	= new ArrayList<>();
	private ArrayList<String> dataTotal 		= new ArrayList<>();

	private ListView userList;
	private FloatingActionButton fab_transfer;
	MaxAdView adView;

	private DatabaseHelper db;
	private SQLiteDatabase dataBase;

	Spinner spa1, spa2;
	Button btnBatal, btnSimpan;
	EditText edtNominal,edtTanggal,edtDetail;
	private SimpleDateFormat dateFormatter;
	/**
	 * Set to the current day each time the date field is tapped, and used only as the picker's
	 * starting date.
	 */
	private int day1;
	private int month1;
	private int year1;

	/**
	 * The options menu flag is set both here and in onCreate, so onCreateOptionsMenu is called for
	 * this fragment.
	 */
	public Fragment_Transfer_Akun() {
		setHasOptionsMenu(true);
	}

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		TemaWarna.onActivityCreateSetTheme(getActivity());
		View view = inflater.inflate(R.layout.fragment_transferakun, container,false);

		userList = view.findViewById(R.id.List);
		fab_transfer = view.findViewById(R.id.fab);
		// Ties the button to the list's scrolling so it reacts when the user scrolls the accounts.
		fab_transfer.attachToListView(userList);
		
		// Picks the button colour from the active theme, and any unmatched theme gets the same
		// colour as the blue theme.
		if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
			fab_transfer.setBackgroundColor(Color.parseColor("#4da7d7"));
		}else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN){
			fab_transfer.setBackgroundColor(Color.parseColor("#49a960"));
		}else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
			fab_transfer.setBackgroundColor(Color.parseColor("#a97949"));
		}else if(TemaWarna.sTheme == TemaWarna.THEME_PINK){
			fab_transfer.setBackgroundColor(Color.parseColor("#a94997"));
		}else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK){
			fab_transfer.setBackgroundColor(Color.parseColor("#8E8A8A"));
		}else{
			fab_transfer.setBackgroundColor(Color.parseColor("#4da7d7"));
		}
		
		db = new DatabaseHelper(getActivity());

		fab_transfer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(getActivity());
				dialog.setContentView(R.layout.transfer_dana);
				dialog.setTitle("Transfer Uang antar Akun");

				spa1 = dialog.findViewById(R.id.spinnerAkun);
				spa2 = dialog.findViewById(R.id.spinnerAkun2);
				edtNominal = dialog.findViewById(R.id.edtNominal);
				edtTanggal = dialog.findViewById(R.id.editTextTanggal);
				// With no input type the keyboard does not open, so the date comes only from
				// today's prefill or from the picker.
				edtTanggal.setInputType(InputType.TYPE_NULL);
				edtDetail = dialog.findViewById(R.id.editTextDetail);
				btnBatal = dialog.findViewById(R.id.btnCancel);
				btnSimpan = dialog.findViewById(R.id.btnSimpan);
				// Uses the same dd-MM-yyyy pattern that the picker writes and the save handler
				// parses back.
				dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

				edtTanggal.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						final Calendar c = Calendar.getInstance();
						year1  = c.get(Calendar.YEAR);
						month1 = c.get(Calendar.MONTH);
						day1   = c.get(Calendar.DAY_OF_MONTH);

						DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
								new DatePickerDialog.OnDateSetListener() {
									@Override
									public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
										// Pads day and month to two digits and turns the
										// zero-based month into a one-based one, so the text
										// matches dd-MM-yyyy. For example, dayOfMonth 5 and
										// monthOfYear 8 give "05-09-" followed by the year.
										if (dayOfMonth < 10 && monthOfYear + 1 < 10) {
											edtTanggal.setText("0" + dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
										} else if(dayOfMonth < 10){
											edtTanggal.setText("0" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
										}else if(monthOfYear + 1 < 10){
											edtTanggal.setText(dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
										}else{
											edtTanggal.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
										}
									}
								}, year1, month1, day1);
						datePickerDialog.show();
					}
				});

				long date = System.currentTimeMillis();
				String dateString = dateFormatter.format(date);
				edtTanggal.setText(dateString);

				// Both spinners share this one adapter, so they always offer the same account
				// list.
				final List<String> akun = db.getAllAkun();

				ArrayAdapter<String> akunarrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, akun);
				akunarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spa1.setAdapter(akunarrayAdapter);

				// Preselects the source account from the account name stored in the database, when
				// one is stored and not empty.
				if (db.getAkTemp() != null){
					String text = db.getAkTemp();
					if(!text.equals("")){
						int spinnerPosition = akunarrayAdapter.getPosition(text);
						spa1.setSelection(spinnerPosition);
					}
				}

				spa2.setAdapter(akunarrayAdapter);

				btnSimpan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Checks run in a fixed order and stop at the first failure: the two
						// accounts must differ, then the amount must be filled in, then the date
						// must not be later than now.
						String a1 = spa1.getSelectedItem().toString();
						String a2 = spa2.getSelectedItem().toString();
						String nominal = edtNominal.getText().toString();
						String tanggal = edtTanggal.getText().toString();

						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
						Date strDate = null;
						try {
							strDate = sdf.parse(tanggal);
						} catch (ParseException e) {
							e.printStackTrace();
						}

						if (a1.equals(a2)) {
							// The spinner items use the platform's simple spinner layout, which is
							// a TextView, so the error shows on the visible target item.
							TextView errorText = (TextView)spa2.getSelectedView();
							errorText.setError("Akun harus berbeda!");

						} else if(nominal.equals("")){
							edtNominal.setError("Nominal harus diisi!");
						}else if (strDate.getTime() > System.currentTimeMillis()){
							Toast.makeText(getActivity(), "Tidak dapat set tanggal yang lewat dari hari ini!", Toast.LENGTH_LONG).show();
						}else {
							// An empty detail is stored as "-" in both rows.
							if (edtDetail.getText().toString().equals("")){
								edtDetail.setText("-");
							}
							
							String detail = edtDetail.getText().toString();
							int nop;
							try {
								// Text that is not a whole number also lands in the catch branch.
								nop = Integer.valueOf(nominal);
							} catch (NumberFormatException e) {
								// Above the int range the amount cannot be kept.
								edtNominal.setError("Nominal harus diisi!");
								return;
							}

							// Account, date and detail are bound as arguments, not concatenated
							String insertSQL = 	"INSERT INTO tabel_pemasukan (tipe, nominal_pemasukan, pemasukan_dari, akun, " +
									"tanggal_pemasukan, detail) " + "VALUES ('+',"+nop+",'transfer dana',?,?,?)";
							// The income row is credited to the target spinner (a2). The second
							// insert debits the source spinner (a1) with the same amount, date and
							// detail.
							dataBase = db.getWritableDatabase();
							dataBase.execSQL(insertSQL, new Object[]{a2, tanggal, detail});

							String insertP = 	"INSERT INTO tabel_pengeluaran (tipe, nominal_pengeluaran, pengeluaran_untuk, akun, " +
									"tanggal_pengeluaran, detailp) " + "VALUES ('-', "+nop+", 'transfer dana',?,?, ?)";
							dataBase = db.getWritableDatabase();
							dataBase.execSQL(insertP, new Object[]{a1, tanggal, detail});

							// Reloads the list so the new balances show before the dialog closes.
							allData();
							Toast.makeText(getActivity(), "Sukses Transfer Dana!", Toast.LENGTH_LONG).show();
							dialog.dismiss();
						}
					}
				});

				btnBatal.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});

		allData();
		return view;
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first keeps items left by a previous screen from appearing twice alongside
		// menu_main.
		menu.clear();
		inflater.inflate(R.menu.menu_main, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * The query lists only accounts with at least one row in tabel_pemasukan. The balance is
	 * opening saldo plus income minus expenses. A missing expense total or opening saldo counts as
	 * 0, so an account without expense rows still gets its balance.
	 */
	public void allData(){

		//Select All Data
		String selectQuery = "SELECT "
				+ "a.akun, c.total, a.total, b.total, (IFNULL(c.total, 0) + a.total) - IFNULL(b.total, 0)"
				+ " FROM (SELECT akun, SUM(nominal_pemasukan) AS total FROM tabel_pemasukan GROUP BY akun ) AS a"
				+ " LEFT OUTER JOIN (SELECT akun, SUM(nominal_pengeluaran) AS total FROM tabel_pengeluaran GROUP BY akun ) AS b ON b.akun = a.akun"
				+ " LEFT OUTER JOIN (SELECT akun, saldo AS total FROM tabel_akun GROUP BY akun ) AS c ON c.akun = a.akun";
		// The query only reads, but it runs on the same writable handle that the inserts use.
		dataBase = db.getWritableDatabase();
		Cursor mCursor = dataBase.rawQuery(selectQuery, null);

		// All five lists are emptied before refilling, so repeated calls do not append duplicate
		// rows.
		dataAkun.clear();
		dataSA.clear();
		dataPemasukan.clear();
		dataPengeluaran.clear();
		dataTotal.clear();

		if (mCursor.moveToFirst()) {
			do {
				// For an account with no expense rows or no opening saldo, the joined column is
				// SQL NULL and getString returns null. The balance column has already turned those
				// NULLs into 0.
				dataAkun.add(mCursor.getString(0));
				dataSA.add(mCursor.getString(1));
				dataPemasukan.add(mCursor.getString(2));
				dataPengeluaran.add(mCursor.getString(3));
				dataTotal.add(mCursor.getString(4));
			} while (mCursor.moveToNext());
		}

		// A new adapter is built on every call and replaces the list's previous one.
		DisplayTransfer adapter = new DisplayTransfer(getActivity(), dataAkun, dataSA,dataPemasukan,dataPengeluaran,dataTotal);
		userList.setAdapter(adapter);
		mCursor.close();
	}

}
