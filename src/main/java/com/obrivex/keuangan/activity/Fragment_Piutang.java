/*
 * Shows a list of receivables from the SQLite table tabel_piutang, filtered by the status chosen
 * in a spinner ("Belum dibayar" or "Sudah lunas"), and shows the total amount for that status.
 * Each refresh runs in the same order: a TotalPiutang method sums the nominal column, then a
 * displayData method refills six parallel string lists and hands them to a new DisplayPiutang
 * adapter. A tap on a row opens an edit dialog filled from those lists by row position, and a long
 * press asks before deleting the row by its idut. The floating button opens an add dialog. All
 * three dialogs write through the shared db helper, then repeat the refresh for whichever status
 * the spinner shows.
 */
package com.obrivex.keuangan.activity;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.adapter.DisplayPiutang;
import com.obrivex.keuangan.model.PiutangModel;
import com.google.android.material.appbar.AppBarLayout;
import com.melnykov.fab.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Fragment_Piutang extends Fragment {
	
	/**
	 * Shared by both date pickers. Each tap on a date field overwrites them with today's date, so
	 * the picker always opens on today, not on the date already in the field.
	 */
	int year1, month1, day1;
	SQLiteDatabase dataBase;
	AlertDialog.Builder build;
	RelativeLayout relativeHasil;
	FloatingActionButton fab;
	TextView totkata, totpiutang, id;
	ListView listPiutang;
	DatabaseHelper db;
	Spinner spStatus;
	/**
	 * The six lists are parallel: index i in each holds one column of the same database row. They
	 * are filled in the query's order, so a list position from a click or long click picks out the
	 * matching row's values.
	 */
	private ArrayList<String> dataID = new ArrayList<String>();
	private ArrayList<String> dataNominal = new ArrayList<String>();
	private ArrayList<String> dataNama = new ArrayList<String>();
	private ArrayList<String> dataAlasan = new ArrayList<String>();
	private ArrayList<String> dataTanggal = new ArrayList<String>();
	private ArrayList<String> dataStatus = new ArrayList<String>();
	List<PiutangModel> list = new ArrayList<PiutangModel>();
	
	/**
	 * Registers the fragment as a menu contributor, so the host calls onCreateOptionsMenu below.
	 * onCreate repeats the call.
	 */
	public Fragment_Piutang(){
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Called before the layout is inflated, so whatever it sets on the activity is in place
		// when the views are created.
		TemaWarna.onActivityCreateSetTheme(getActivity());
		View view=inflater.inflate(R.layout.fragment_piutang, container, false);
		listPiutang=view.findViewById(R.id.listPiutang);
		spStatus = view.findViewById(R.id.spinnerStatus);
		totkata = view.findViewById(R.id.TextViewHasil);
		totpiutang = view.findViewById(R.id.TextViewHasil2);
		relativeHasil = view.findViewById(R.id.relativeHasil);
		fab=view.findViewById(R.id.fab);
		
		// Picks the accent for the button and the totals bar from the current theme constant. Any
		// theme value not listed falls through to the same blue used for THEME_BLUE.
		if(TemaWarna.sTheme == TemaWarna.THEME_BLUE ){
			fab.setBackgroundColor(Color.parseColor("#4da7d7"));
			relativeHasil.setBackgroundColor(Color.parseColor("#4da7d7"));
		}else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN){
			fab.setBackgroundColor(Color.parseColor("#49a960"));
			relativeHasil.setBackgroundColor(Color.parseColor("#49a960"));
		}else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
			fab.setBackgroundColor(Color.parseColor("#a97949"));
			relativeHasil.setBackgroundColor(Color.parseColor("#a97949"));
		}else if(TemaWarna.sTheme == TemaWarna.THEME_PINK){
			fab.setBackgroundColor(Color.parseColor("#a94997"));
			relativeHasil.setBackgroundColor(Color.parseColor("#a94997"));
		}else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK){
			fab.setBackgroundColor(Color.parseColor("#8E8A8A"));
			relativeHasil.setBackgroundColor(Color.parseColor("#8E8A8A"));
		}else{
			fab.setBackgroundColor(Color.parseColor("#4da7d7"));
			relativeHasil.setBackgroundColor(Color.parseColor("#4da7d7"));
		}
		
		List<String> list_spinner = new ArrayList<String>();
        list_spinner.add("Belum dibayar");
        list_spinner.add("Sudah lunas");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list_spinner);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spStatus.setAdapter(dataAdapter);
		// Changing the filter recomputes the total and reloads the list for the chosen status.
		// Anything other than "Belum dibayar" is treated as "Sudah lunas".
		spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			 
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                if(spStatus.getSelectedItem().toString().equals("Belum dibayar")){
                	TotalPiutangB();
					displayDataB();
				}else{
					TotalPiutangS();
					displayDataS();
				}
            }
 
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		listPiutang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
				final Dialog dialog = new Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.edit_piutang);
				dialog.setCancelable(true);
				
				// Copies the dialog window's current attributes and widens them to the full screen
				// width. They are applied only after the app bar is colored, at the setAttributes
				// call.
				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		        lp.copyFrom(dialog.getWindow().getAttributes());
		        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		        
		        AppBarLayout appbar = dialog.findViewById(R.id.appbar);
		        
		        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE ){
					appbar.setBackgroundColor(Color.parseColor("#4da7d7"));
				}else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN){
					appbar.setBackgroundColor(Color.parseColor("#49a960"));
				}else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
					appbar.setBackgroundColor(Color.parseColor("#a97949"));
				}else if(TemaWarna.sTheme == TemaWarna.THEME_PINK){
					appbar.setBackgroundColor(Color.parseColor("#a94997"));
				}else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK){
					appbar.setBackgroundColor(Color.parseColor("#8E8A8A"));
				}else{
					appbar.setBackgroundColor(Color.parseColor("#4da7d7"));
				}
		        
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
				final EditText alasan = dialog.findViewById(R.id.editTextAlasan);
				final EditText tanggal = dialog.findViewById(R.id.editTextTanggal);
				// With no input type, no keyboard opens for the date field. Its text changes only
				// through the date picker set up below.
				tanggal.setInputType(InputType.TYPE_NULL); 
				final Spinner status = dialog.findViewById(R.id.spinnerStatus);
				Button button = dialog.findViewById(R.id.buttonUpdate);
				
				List<String> list_spinner = new ArrayList<String>();
		        list_spinner.add("Belum dibayar");
		        list_spinner.add("Sudah lunas");

				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list_spinner);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				status.setAdapter(dataAdapter);
				
				// Preselects the row's stored status in the dialog spinner. An empty stored status
				// leaves the spinner on its first entry.
				String myString = dataStatus.get(position);
				if (!myString.equals("")) { //if is not empty, set the value for the spinner
				    status.setSelection(dataAdapter.getPosition(myString));
				}
				
				// Fills the form from the parallel lists at the tapped position. The hidden id
				// text keeps the row's idut for the update.
				idText.setText(dataID.get(position));
				nominal.setText(dataNominal.get(position));
				nama.setText(dataNama.get(position));
				alasan.setText(dataAlasan.get(position));
				tanggal.setText(dataTanggal.get(position));
				
				// Closes the helper in use since onCreateView and replaces it with a new one. The
				// update and the refresh calls below then go through this new instance, because
				// they read the db field.
				db.close();
				db=new DatabaseHelper(getActivity());
					
				tanggal.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						final Calendar c = Calendar.getInstance();
						year1 = c.get(Calendar.YEAR);
						month1 = c.get(Calendar.MONTH);
						day1 = c.get(Calendar.DAY_OF_MONTH);
						
						DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
								new DatePickerDialog.OnDateSetListener() {

									@Override
									public void onDateSet(DatePicker view, int year,
											int monthOfYear, int dayOfMonth) {
										// Turns the picker's values into dd-MM-yyyy with zero
										// padding, because the list query sorts by fixed character
										// positions. monthOfYear starts at 0. For example, day 5
										// of monthOfYear 2 in 2024 takes the first branch and
										// gives "05-03-2024", while day 12 of monthOfYear 10 takes
										// the last branch and gives "12-11-2024".
										if(dayOfMonth<10 && (monthOfYear+1)<10){
											tanggal.setText("0"+ dayOfMonth +"-0"+ (monthOfYear+1) +"-"+ year);
										}else if(dayOfMonth<10){
											tanggal.setText("0"+ dayOfMonth +"-"+ (monthOfYear+1) +"-"+ year);
										}else if((monthOfYear+1)<10){
											tanggal.setText(dayOfMonth +"-0"+ (monthOfYear+1) +"-"+ year);
										}else{
											tanggal.setText(dayOfMonth +"-"+ (monthOfYear+1) +"-"+ year);
										}
									}
								}, year1, month1, day1);
						datePickerDialog.show();
					}
				});
				
				button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
							String getNominal = nominal.getText().toString();
			                String getNama = nama.getText().toString();
			                String getAlasan = alasan.getText().toString();
			                
			                // Checks the fields in order and marks only the first empty one.
			                // Nothing is written until amount, name and reason all have text. The
			                // date is not checked.
			                if(getNominal.equals("")){
			                	nominal.setError("Nominal tidak boleh kosong!");
			                }else if(getNama.equals("")){
			                	nama.setError("Nama tidak boleh kosong!");
			                }else if(getAlasan.equals("")){
			                	alasan.setError("Alasan pinjam tidak boleh kosong!");
			                }else{
			                	PiutangModel piutang = new PiutangModel();
			                    // The id read back from the hidden field tells updatePiutang which
			                    // row to change. The amount is parsed straight from the field's
			                    // text.
			                    piutang.id = Integer.parseInt(idText.getText().toString());
			                	piutang.nominal = Integer.parseInt(nominal.getText().toString());
			                    piutang.nama = getNama;
			                    piutang.alasan = getAlasan;
			                    piutang.tanggal = tanggal.getText().toString();
			                    piutang.status = status.getSelectedItem().toString();
			                    // Writing baru to database
			                    
			                    db.updatePiutang(piutang);
			                    
			                    list = db.getAllPiutang();
			                    Toast.makeText(getActivity(), "Berhasil ubah!", Toast.LENGTH_SHORT).show();
			                    // Refreshes using the main spinner's filter, not the status just
			                    // saved. A row moved to the other status therefore drops out of
			                    // the visible list.
			                    if(spStatus.getSelectedItem().toString().equals("Belum dibayar")){
			    					TotalPiutangB();
			    					displayDataB();
			    				}else{
			    					TotalPiutangS();
			    					displayDataS();
			    				}
			                    
			                    dialog.dismiss();
			                }
					}
				});
				dialog.show();

			}
		});
		
		listPiutang.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, final int position,
					long id) {
				
				build=new AlertDialog.Builder(getActivity());
				build.setTitle("Konfirmasi!");
				build.setMessage("Apakah kamu ingin hapus utang "+ dataNama.get(position) +"?");
				build.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The name is read from the lists before the refresh below clears them.
						// The row is deleted by its idut from the same position.
						Toast.makeText(getActivity(), dataNama.get(position) +" telah dihapus", Toast.LENGTH_SHORT).show();
						dataBase=db.getWritableDatabase();
						dataBase.delete("tabel_piutang", "idut="+dataID.get(position), null);
						dialog.cancel();
						// Reloads the total and the list so the deleted row and its amount
						// disappear from the current filter.
						if(spStatus.getSelectedItem().toString().equals("Belum dibayar")){
            				TotalPiutangB();
            				displayDataB();
            			}else{
            				TotalPiutangS();
            				displayDataS();
            			}
					}
				});
				// A null listener on "Batal" only closes the dialog and leaves the row in place.
				build.setNegativeButton("Batal", null);
				AlertDialog alert=build.create();
				alert.show();
				
				// Returning true consumes the long press, so the tap listener does not also open
				// the edit dialog.
				return true;
			}
		});
		
		// Links the floating button to the list so it reacts to the list's scrolling.
		fab.attachToListView(listPiutang);
		fab.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SimpanPiutang();
			}
		});
		
		// The helper must exist before this first refresh, and before any dialog or spinner
		// callback that uses db.
		db = new DatabaseHelper(getActivity());
		// Once an adapter is set, the spinner selects its first item, "Belum dibayar", so the
		// first load shows unpaid entries.
		if(spStatus.getSelectedItem().toString().equals("Belum dibayar")){
			TotalPiutangB();
			displayDataB();
		}else{
			TotalPiutangS();
			displayDataS();
		}
		
		return view;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clears any items already in the menu before inflating menu_main, so they are not added
		// twice.
		menu.clear();
		inflater.inflate(R.menu.menu_main, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@SuppressLint("SimpleDateFormat")
	private void SimpanPiutang(){
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_simpan_piutang);
		dialog.setCancelable(true);
		
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        	lp.copyFrom(dialog.getWindow().getAttributes());
        	lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        	lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        
        	AppBarLayout appbar = dialog.findViewById(R.id.appbar);
        
        	if(TemaWarna.sTheme == TemaWarna.THEME_BLUE ){
				appbar.setBackgroundColor(Color.parseColor("#4da7d7"));
			}else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN){
				appbar.setBackgroundColor(Color.parseColor("#49a960"));
			}else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
				appbar.setBackgroundColor(Color.parseColor("#a97949"));
			}else if(TemaWarna.sTheme == TemaWarna.THEME_PINK){
				appbar.setBackgroundColor(Color.parseColor("#a94997"));
			}else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK){
				appbar.setBackgroundColor(Color.parseColor("#8E8A8A"));
			}else{
				appbar.setBackgroundColor(Color.parseColor("#4da7d7"));
			}
        
        	dialog.getWindow().setAttributes(lp);
        	dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
          		@Override
          		public void onClick(View view) {
               		dialog.dismiss();
          		}
        	});
		
		final EditText nominal = dialog.findViewById(R.id.editTextNominal);
		final EditText nama = dialog.findViewById(R.id.editTextNama);
		final EditText alasan = dialog.findViewById(R.id.editTextAlasan);
		final EditText tanggal = dialog.findViewById(R.id.editTextTanggal);
		tanggal.setInputType(InputType.TYPE_NULL); 
		final Spinner status = dialog.findViewById(R.id.spinnerStatus);
		Button button = dialog.findViewById(R.id.buttonSimpan);
		
		// Attaches the NumberFormat text watcher to the amount field as the user types. Because of
		// it, the save handler must remove separators before parsing.
		nominal.addTextChangedListener(new NumberFormat(nominal));
		
		// Same swap as in the edit dialog: the old helper is closed and the db field now points to
		// a new one, which the save handler uses.
		db.close();
		db=new DatabaseHelper(getActivity());
		
		// Uses the same dd-MM-yyyy shape the picker writes, so a new entry's default date can be
		// sorted the same way as a picked date.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		
		tanggal.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance();
				year1 = c.get(Calendar.YEAR);
				month1 = c.get(Calendar.MONTH);
				day1 = c.get(Calendar.DAY_OF_MONTH);
				
				DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								if(dayOfMonth<10 && (monthOfYear+1)<10){
									tanggal.setText("0"+ dayOfMonth +"-0"+ (monthOfYear+1) +"-"+ year);
								}else if(dayOfMonth<10){
									tanggal.setText("0"+ dayOfMonth +"-"+ (monthOfYear+1) +"-"+ year);
								}else if((monthOfYear+1)<10){
									tanggal.setText(dayOfMonth +"-0"+ (monthOfYear+1) +"-"+ year);
								}else{
									tanggal.setText(dayOfMonth +"-"+ (monthOfYear+1) +"-"+ year);
								}
							}
						}, year1, month1, day1);
				datePickerDialog.show();
			}
		});
		
		// Fills the date field with today's date, so a row saved without opening the picker still
		// gets a valid date.
		tanggal.setText(formatter.format(System.currentTimeMillis()));
		
		List<String> list_spinner = new ArrayList<String>();
        list_spinner.add("Belum dibayar");
        list_spinner.add("Sudah lunas");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list_spinner);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		status.setAdapter(dataAdapter);
		
        button.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View v) {
				String getNominal = nominal.getText().toString();
                String getNama = nama.getText().toString();
                String getAlasan = alasan.getText().toString();
                
                if(getNominal.equals("")){
                	nominal.setError("Nominal tidak boleh kosong!");
                }else if(getNama.equals("")){
                	nama.setError("Nama tidak boleh kosong!");
                }else if(getAlasan.equals("")){
                	alasan.setError("Alasan pinjam tidak boleh kosong!");
                }else{
                	PiutangModel piutang = new PiutangModel();
                	// strip the grouping separators added by NumberFormat
                	String tanpaKoma = nominal.getText().toString().replaceAll(",","");
                	// Removing dots as well as commas gives the same plain digits whichever
                	// separator the field shows. For example, "1.500.000" and "1,500,000" both
                	// become "1500000" before parseInt.
                	String rupiah = tanpaKoma.replaceAll("\\.","");
                    piutang.nominal = Integer.parseInt(rupiah);
                    piutang.nama = getNama;
                    piutang.alasan = getAlasan;
                    piutang.tanggal = tanggal.getText().toString();
                    piutang.status = status.getSelectedItem().toString();
                    // Writing baru to database
                    db.addPiutang(piutang);
                    list = db.getAllPiutang();
                    Toast.makeText(getActivity(), "Berhasil simpan!", Toast.LENGTH_SHORT).show();
                    // After the insert, the refresh follows the main spinner's filter. A new row
                    // saved as "Sudah lunas" while unpaid rows are shown is stored but not listed.
                    if(spStatus.getSelectedItem().toString().equals("Belum dibayar")){
    					TotalPiutangB();
    					displayDataB();
    				}else{
    					TotalPiutangS();
    					displayDataS();
    				}
                    dialog.dismiss();
                }
			}
		});
		dialog.show();
	}
	
	/**
	 * Sums the amounts of unpaid rows and writes the label and the formatted total into the totals
	 * bar.
	 */
	private void TotalPiutangB(){
		dataBase=db.getWritableDatabase();
		Cursor c = dataBase.rawQuery(" SELECT sum(nominal) FROM tabel_piutang WHERE status = 'Belum dibayar'", null);
		
		// An aggregate query always returns one row. When no row matches, sum gives NULL, which
		// the cursor reads as 0, so the total shows 0.
		c.moveToFirst();
		long nominal = c.getLong(0);
		c.close();
		
		// The pattern groups digits in threes and has no fraction part. The grouping character
		// comes from the default locale's symbols: 1500000 shows as "1,500,000" in an English
		// locale and as "1.500.000" in an Indonesian one.
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        String pattern = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(pattern,symbols);
        
        String formattedString = decimalFormat.format(nominal);
		
		totkata.setText("Total belum dibayar");
		totpiutang.setText(formattedString);
	}
	
	public void displayDataB() {
		dataBase=db.getWritableDatabase();
		// The substr calls reorder a dd-MM-yyyy tgl into yyyyMMdd, so "05-03-2024" becomes
		// "20240305", which sorts as text from newest to oldest. This depends on every stored date
		// being zero-padded to exactly ten characters, which both date pickers produce.
		Cursor c = dataBase.rawQuery("SELECT * FROM tabel_piutang WHERE status = 'Belum dibayar' ORDER BY "
				+ "substr(tgl,7,4) ||substr(tgl,4,2) ||substr(tgl,1,2) DESC", null);
		// The lists are cleared and refilled in place, so positions stay matched to the adapter
		// built from them just below.
		dataID.clear();
		dataNominal.clear();
		dataNama.clear();
		dataAlasan.clear();
		dataTanggal.clear();
		dataStatus.clear();
	 
		// moveToFirst returns false on an empty result. The lists then stay empty and the list
		// view shows no rows.
		if (c.moveToFirst()) {
			do {
				dataID.add(c.getString(c.getColumnIndex("idut")));
				dataNominal.add(c.getString(c.getColumnIndex("nominal")));
				dataNama.add(c.getString(c.getColumnIndex("nama")));
				dataAlasan.add(c.getString(c.getColumnIndex("alasan")));
				dataTanggal.add(c.getString(c.getColumnIndex("tgl")));
				dataStatus.add(c.getString(c.getColumnIndex("status")));
			} while (c.moveToNext());
		}
		// A new adapter is built on every refresh, so the list always reflects the lists just
		// loaded.
		DisplayPiutang adapter = new DisplayPiutang(getActivity(), dataID,
				dataNominal, dataNama, dataAlasan, dataTanggal, dataStatus);
		listPiutang.setAdapter(adapter);
		c.close();
	}
	
	/**
	 * Same as TotalPiutangB, but for rows with status "Sudah lunas" and with the "Total sudah
	 * dibayar" label.
	 */
	private void TotalPiutangS(){
		dataBase=db.getWritableDatabase();
		Cursor c = dataBase.rawQuery(" SELECT sum(nominal) FROM tabel_piutang WHERE status = 'Sudah lunas'", null);
		
		c.moveToFirst();
		long nominal = c.getLong(0);
		c.close();
		
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        String pattern = "###,###,###,###";
        DecimalFormat decimalFormat = new DecimalFormat(pattern,symbols);
        
        String formattedString = decimalFormat.format(nominal);
		
		totkata.setText("Total sudah dibayar");
		totpiutang.setText(formattedString);
	}
	
	/**
	 * Same as displayDataB, for rows with status "Sudah lunas": it orders by the same yyyyMMdd
	 * text, newest first, and refills the same six lists.
	 */
	public void displayDataS() {
		dataBase=db.getWritableDatabase();
		Cursor c = dataBase.rawQuery("SELECT * FROM tabel_piutang WHERE status = 'Sudah lunas' ORDER BY "
				+ "substr(tgl,7,4) ||substr(tgl,4,2) ||substr(tgl,1,2) DESC", null);
		dataID.clear();
		dataNominal.clear();
		dataNama.clear();
		dataAlasan.clear();
		dataTanggal.clear();
		dataStatus.clear();
	 
		// Reads each column as a string, including idut and nominal. The edit dialog puts these
		// strings back into its fields, and the delete condition uses the idut string.
		if (c.moveToFirst()) {
			do {
				dataID.add(c.getString(c.getColumnIndex("idut")));
				dataNominal.add(c.getString(c.getColumnIndex("nominal")));
				dataNama.add(c.getString(c.getColumnIndex("nama")));
				dataAlasan.add(c.getString(c.getColumnIndex("alasan")));
				dataTanggal.add(c.getString(c.getColumnIndex("tgl")));
				dataStatus.add(c.getString(c.getColumnIndex("status")));
			} while (c.moveToNext());
		}
		DisplayPiutang adapter = new DisplayPiutang(getActivity(), dataID,
				dataNominal, dataNama, dataAlasan, dataTanggal, dataStatus);
		listPiutang.setAdapter(adapter);
		c.close();
	}

}
