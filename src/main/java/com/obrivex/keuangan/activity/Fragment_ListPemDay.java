/*
 * Shows one day's income entries for one account and lets the user add, edit and delete them.
 * onCreateView wires the account spinner, the date label and the list, then fills the screen
 * through allTotalPemasukan1 (the day's income total) and displayData1 (the rows plus the account
 * balance). Both read their filter from txtTanggal and the account spinner, so any change to
 * either must be followed by these two calls. displayData1 fills six parallel lists that the click
 * handlers read by list position. SimpanCatatan adds rows, the item click updates a row, the long
 * click deletes one, and each path then refreshes the screen from the database.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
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

/**
 * A fragment whose queries are filtered by the date shown in txtTanggal and the account chosen in
 * spinner.
 */
public class Fragment_ListPemDay extends Fragment{
    //Deklarasi Variable
	private TextView jumlahpemasukan,txtTanggal,txtSaldo;
	/**
	 * These fields point at the widgets of the most recently opened edit dialog. They are
	 * reassigned on every row tap, and the update button reads them when it is clicked.
	 */
	private EditText detail1,nominal1,tanggal1,id1;
	private Spinner spinner,spa1,spinner1;
	private Button btnupdate;
	/**
	 * Helper used for every query on this screen. SimpanCatatan replaces it with a new instance
	 * each time it opens the entry form.
	 */
	DatabaseHelper db;
	private TableRow tabelPemasukan;
    /**
     * Formats the initial date label as dd-MM-yyyy. The queries match tanggal_pemasukan by exact
     * string, so stored dates and the label must use the same zero-padded layout.
     */
    SimpleDateFormat dateFormatter;
    /**
     * These three fields are shared by all three date pickers. Each picker resets them to today
     * before it opens, so it always starts on the current day rather than on the field's current
     * value.
     */
    private int year1;
    private int month1;
    private int day1;
	private AlertDialog.Builder build;
    private SQLiteDatabase dataBase;
    /**
     * These parallel lists hold one entry per displayed row, in the same order, for the id,
     * account, category, detail, amount and type. displayData1 clears and refills all of them
     * together, so they stay equal in length, and a list position indexes the same row in each.
     */
    private ArrayList<String> dataID = new ArrayList<String>();
    private ArrayList<String> dataAkun = new ArrayList<String>();
    private ArrayList<String> dataPemasukan = new ArrayList<String>();
    private ArrayList<String> dataDetail = new ArrayList<String>();
    private ArrayList<String> dataNominal = new ArrayList<String>();
    private ArrayList<String> dataTipe = new ArrayList<String>();
	private ListView userList;
    List<PemasukanModel> list = new ArrayList<PemasukanModel>();

	/**
	 * Sets the options-menu flag as soon as the fragment is created, so onCreateOptionsMenu runs
	 * even before onCreate.
	 */
	public Fragment_ListPemDay() {
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * Builds the screen: inflates the layout, fills the account spinner and sets the date label to
	 * today. It then attaches the edit, delete, date and add handlers, loads the data and applies
	 * the theme colours.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The theme is applied before inflation so that the inflated views pick it up.
		TemaWarna.onActivityCreateSetTheme(getActivity());
		View view = inflater.inflate(R.layout.fragment_listpemday, container, false);

 		userList = view.findViewById(R.id.List);
 		spinner = view.findViewById(R.id.spinnerAkun);
 		txtTanggal = view.findViewById(R.id.textViewTanggal);
 		tabelPemasukan = view.findViewById(R.id.tableRowPemasukan);
 		jumlahpemasukan = view.findViewById(R.id.TextViewHasil2);
 		txtSaldo = view.findViewById(R.id.textSaldo);

		// The account names from getAllAkun fill this spinner. The action-bar spinner in
		// onCreateOptionsMenu uses the same source, so the same position means the same account in
		// both.
		db=new DatabaseHelper(getActivity());
        List<String> aklabels = db.getAllAkun();
 
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, aklabels);
        
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        spinner.setAdapter(adapter);

        // Changing the account changes the filter that both queries read, so the total and the
        // list are reloaded.
        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                allTotalPemasukan1();
                displayData1();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // The label starts on the current day. Example: if today is the 7th of January, the label
        // reads "07-01-" followed by the year.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        long date = System.currentTimeMillis();

        String dateString = dateFormatter.format(date);
        txtTanggal.setText(dateString);

		// Tapping a row opens an edit dialog filled from the parallel lists at the tapped
		// position.
		userList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
				final Dialog dialog = new Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.editpemasukan);
				dialog.setCancelable(true);

                // The window attributes are copied first so that only the width and height change.
                // They are applied at the setAttributes call further down, after the content view
                // exists.
                LayoutParams params=new LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.width= LayoutParams.MATCH_PARENT;
                params.height= LayoutParams.WRAP_CONTENT;
              
                // The app-bar colour follows TemaWarna.sTheme. Any value outside the listed
                // constants falls back to the same colour as THEME_BLUE.
                AppBarLayout appBarLayout = dialog.findViewById(R.id.appbar);
                if(TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
                    appBarLayout.setBackgroundColor(Color.parseColor("#4da7d7"));
                }
                else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
                    appBarLayout.setBackgroundColor(Color.parseColor("#49a960"));
                }
                else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
                    appBarLayout.setBackgroundColor(Color.parseColor("#a97949"));
                }
                else if(TemaWarna.sTheme == TemaWarna.THEME_PINK) {
                    appBarLayout.setBackgroundColor(Color.parseColor("#a94997"));
                }
                else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
                    appBarLayout.setBackgroundColor(Color.parseColor("#8E8A8A"));
                }
                else {
                    appBarLayout.setBackgroundColor(Color.parseColor("#4da7d7"));
                }

                dialog.getWindow().setAttributes(params);
                
			 	dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
			 	@Override
		        public void onClick(View v) {
		            dialog.dismiss();
		        	}
		        });
			 	
		        // These assignments overwrite the shared fields, so the update handler below
		        // always works with this dialog's widgets.
		        nominal1 = dialog.findViewById(R.id.editTextNominal);
		        spinner1 = dialog.findViewById(R.id.spinnerPemasukan);
		        spa1 = dialog.findViewById(R.id.spinnerAkun);
		        detail1 = dialog.findViewById(R.id.editTextDetail);
		        tanggal1 = dialog.findViewById(R.id.editTextTanggal);
		        // With no input type, the keyboard does not open, so the date can only be changed
		        // through the picker.
		        tanggal1.setInputType(InputType.TYPE_NULL);
		        id1 = dialog.findViewById(R.id.editTextID);
                btnupdate = dialog.findViewById(R.id.buttonUpdate);	 

                // The category spinner lists every label. The row's stored category is then
                // selected by its text, and that step is skipped when the stored text is empty.
                List<String> labels = db.getAllLabels();
		 		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, labels);
		 		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		        spinner1.setAdapter(adapter);

		        String kategori = dataPemasukan.get(position);
				if(!kategori.equals("")){
					int spinnerPosition = adapter.getPosition(kategori);
					spinner1.setSelection(spinnerPosition);
				}

                List<String> akunlabels = db.getAllAkun();
                ArrayAdapter<String> aadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, akunlabels);
                aadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spa1.setAdapter(aadapter);

                // The row's account is selected the same way, by looking up its name in the
                // account adapter.
                String akun = dataAkun.get(position);
                if(!akun.equals("")){
                    int spinnerPosition = aadapter.getPosition(akun);
                    spa1.setSelection(spinnerPosition);
                }
		        
		        // The id goes into a hidden field and is parsed back to an int on save, so that
		        // the update targets this row.
		        id1.setText((dataID.get(position)));
		        nominal1.setText((dataNominal.get(position)));
		        detail1.setText((dataDetail.get(position)));

		 		// The row's stored date, the day this list shows, is loaded, so saving without
		 		// picking a date keeps it.
		        tanggal1.setText(txtTanggal.getText().toString());
			        
		        // Opens a date picker starting on today. The chosen date is written in the same
		        // padded dd-MM-yyyy form as the list filter.
		        tanggal1.setOnClickListener(new OnClickListener() {

		            @Override
		            public void onClick(View v) {

		                Calendar c = Calendar.getInstance();
		                year1 = c.get(Calendar.YEAR);
		                month1 = c.get(Calendar.MONTH);
		                day1 = c.get(Calendar.DAY_OF_MONTH);

		                DatePickerDialog dialog2 = new DatePickerDialog(getActivity(),
		                        new DatePickerDialog.OnDateSetListener() {

		                            @Override
		                            public void onDateSet(DatePicker view, int year,
		                                                  int monthOfYear, int dayOfMonth) {
                                        // Day and month are zero-padded separately. Example: day 7
                                        // with monthOfYear 0 (January, zero-based) takes the first
                                        // branch and gives "07-01-" plus the year; day 15 with
                                        // monthOfYear 10 takes the last branch and gives "15-11-"
                                        // plus the year.
                                        if (dayOfMonth < 10 && (monthOfYear+1) < 10) {
                                            tanggal1.setText("0" + dayOfMonth + "-0" + (monthOfYear+1) + "-" + year);
                                        }else if(dayOfMonth < 10) {
                                            tanggal1.setText("0" + dayOfMonth + "-" + (monthOfYear+1) + "-" + year);
                                        } else if((monthOfYear+1) < 10){
                                                tanggal1.setText(dayOfMonth + "-0" + (monthOfYear+1) + "-" + year);
                                        }else{
                                                tanggal1.setText(dayOfMonth + "-" + (monthOfYear+1) + "-" + year);
                                        }
		                            }
		                        }, year1, month1, day1);
		                dialog2.show();
		            }

		        });
		        
					// Saving requires an amount. An empty detail is stored as "-"; otherwise the
					// typed detail is kept. The amount text is parsed straight to an int here,
					// with no separators removed.
					btnupdate.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
							String nominal = nominal1.getText().toString();
							String detail = detail1.getText().toString(); 
							if(nominal.equals("")) {
								nominal1.setError("Nominal tidak boleh kosong!");
							}else if(detail.equals("")){
								// The model carries the hidden id so that updatePemasukan can
								// target the existing row; no type is set on this path.
								final PemasukanModel pemasukanModel = new PemasukanModel();
								pemasukanModel.id = (Integer.parseInt(id1.getText().toString()));
								pemasukanModel.nominal = (Integer.parseInt(nominal1.getText().toString()));
								pemasukanModel.pemasukan_dari = (spinner1.getSelectedItem().toString());
								pemasukanModel.akunpem = (spa1.getSelectedItem().toString());
                                pemasukanModel.detail = ("-");
								pemasukanModel.tanggal = (tanggal1.getText().toString());
								// After the update, the total and the list are re-queried so the
								// screen shows the row under its possibly changed date or account;
								// if either moved, the row leaves this view.
								db.updatePemasukan(pemasukanModel);
								list=db.getAllPemasukanList();
								Toast.makeText(getActivity(), R.string.success_update, Toast.LENGTH_SHORT).show();
								allTotalPemasukan1();
                                displayData1();
								dialog.dismiss();
							}else{
								final PemasukanModel pemasukanModel = new PemasukanModel();
								pemasukanModel.id = (Integer.parseInt(id1.getText().toString()));
								pemasukanModel.nominal = (Integer.parseInt(nominal1.getText().toString()));
								pemasukanModel.pemasukan_dari = (spinner1.getSelectedItem().toString());
								pemasukanModel.akunpem = (spa1.getSelectedItem().toString());
                                pemasukanModel.detail = (detail1.getText().toString());
								pemasukanModel.tanggal = (tanggal1.getText().toString());
								db.updatePemasukan(pemasukanModel);
								list=db.getAllPemasukanList();
								Toast.makeText(getActivity(), R.string.success_update, Toast.LENGTH_SHORT).show();
								allTotalPemasukan1();
                                displayData1();
								dialog.dismiss();
							}
					}
	
					});
					dialog.show();
			}
		});

		// A long press asks for confirmation and then deletes the row by its id directly from
		// tabel_pemasukan.
		userList.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) {
		        build = new AlertDialog.Builder(getActivity());
		        // The title uses the row's category, read from the same position as the id that
		        // will be deleted.
		        build.setTitle("Confirm Delete "+(dataPemasukan.get(position)));
		        build.setMessage("Are you sure to delete?");
		        build.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		                Toast.makeText(getActivity(),
		                        (dataPemasukan.get(position)) + " is deleted.",Toast.LENGTH_SHORT).show();
		                dataBase = db.getWritableDatabase();
		                // Deleting by id removes exactly the tapped row, even if other rows share
		                // its category and amount.
		                dataBase.delete("tabel_pemasukan", "id=?", new String[]{dataID.get(position)});
		                allTotalPemasukan1();
		                displayData1();
		                dialog.cancel();
		            }
		        });

		        build.setNegativeButton("No", null);
		        AlertDialog alert = build.create();
		        alert.show();
		        // Returning true marks the long press as handled, so the item-click edit dialog
		        // does not also open.
		        return true;
		    }
		});

        // Tapping the date label picks a new day. Because both queries read txtTanggal, every
        // branch sets the label first and then reloads the total and the list.
        txtTanggal.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Calendar c = Calendar.getInstance();
                year1 = c.get(Calendar.YEAR);
                month1 = c.get(Calendar.MONTH);
                day1 = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog2 = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Uses the same padding rules as the edit dialog's picker.
                                // Example: day 3 with monthOfYear 8 gives "03-09-" plus the year.
                                if (dayOfMonth < 10 && (monthOfYear+1) < 10) {
                                    txtTanggal.setText("0" + dayOfMonth + "-0" + (monthOfYear+1) + "-" + year);
                                    allTotalPemasukan1();
                                    displayData1();
                                }else if(dayOfMonth < 10) {
                                    txtTanggal.setText("0" + dayOfMonth + "-" + (monthOfYear+1) + "-" + year);
                                    allTotalPemasukan1();
                                    displayData1();
                                } else if((monthOfYear+1) < 10){
                                    txtTanggal.setText(dayOfMonth + "-0" + (monthOfYear+1) + "-" + year);
                                    allTotalPemasukan1();
                                    displayData1();
                                }else{
                                    txtTanggal.setText(dayOfMonth + "-" + (monthOfYear+1) + "-" + year);
                                    allTotalPemasukan1();
                                    displayData1();
                                }
                            }
                        }, year1, month1, day1);
                dialog2.show();
            }

        });
		 
		// The first load runs after the listeners are in place and reads the default spinner
		// selection and today's label.
		allTotalPemasukan1();
		displayData1();
		FloatingActionButton fabButton = view.findViewById(R.id.fab);
 		// Ties the floating button to the list's scrolling. The button opens the new-entry form.
 		fabButton.attachToListView(userList);
 		RelativeLayout lin2 = view.findViewById(R.id.relativeHasil);
		fabButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                SimpanCatatan();
			}
		});

        // The theme constant chooses one colour for the button, the header row, the summary area
        // and the list divider, plus a matching spinner popup drawable; unknown values use the
        // THEME_BLUE set.
        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
            fabButton.setBackgroundColor(Color.parseColor("#4da7d7"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#4da7d7"));
            lin2.setBackgroundColor(Color.parseColor("#4da7d7"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_blue);
            userList.setDivider(new ColorDrawable(Color.parseColor("#4da7d7")));
            userList.setDividerHeight(2);
        } else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN){
            fabButton.setBackgroundColor(Color.parseColor("#49a960"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#49a960"));
            lin2.setBackgroundColor(Color.parseColor("#49a960"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_green);
            userList.setDivider(new ColorDrawable(Color.parseColor("#49a960")));
            userList.setDividerHeight(2);
        } else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
            fabButton.setBackgroundColor(Color.parseColor("#a97949"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#a97949"));
            lin2.setBackgroundColor(Color.parseColor("#a97949"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_coklat);
            userList.setDivider(new ColorDrawable(Color.parseColor("#a97949")));
            userList.setDividerHeight(2);
        } else if(TemaWarna.sTheme == TemaWarna.THEME_PINK){
            fabButton.setBackgroundColor(Color.parseColor("#a94997"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#a94997"));
            lin2.setBackgroundColor(Color.parseColor("#a94997"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_pink);
            userList.setDivider(new ColorDrawable(Color.parseColor("#a94997")));
            userList.setDividerHeight(2);
        } else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK){
            fabButton.setBackgroundColor(Color.parseColor("#8E8A8A"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#8E8A8A"));
            lin2.setBackgroundColor(Color.parseColor("#8E8A8A"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_black);
            userList.setDivider(new ColorDrawable(Color.parseColor("#8E8A8A")));
            userList.setDividerHeight(2);
        } else{
            fabButton.setBackgroundColor(Color.parseColor("#4da7d7"));
            tabelPemasukan.setBackgroundColor(Color.parseColor("#4da7d7"));
            lin2.setBackgroundColor(Color.parseColor("#4da7d7"));
            spinner.setPopupBackgroundResource(R.drawable.spiner_blue);
            userList.setDivider(new ColorDrawable(Color.parseColor("#4da7d7")));
            userList.setDividerHeight(2);
        }
		 
		return view;
	}

	/**
	 * When the fragment becomes visible to the user, the list is reloaded so entries added or
	 * changed elsewhere appear.
	 */
	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser)
        {
            //fragment visible
            displayData1();
        }
    }
	
    /**
     * Opens the form for a new income entry. The date starts as today, the categories and accounts
     * are loaded, and the account defaults to the one chosen on this screen. If there are no
     * categories, an information dialog is shown instead of the form.
     */
    private void SimpanCatatan() {
        final Dialog dialog2 = new Dialog(getActivity());
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.fragment_pemasukkan);
        dialog2.setCancelable(true);

        LayoutParams params=new LayoutParams();
        params.copyFrom(dialog2.getWindow().getAttributes());
        params.width= LayoutParams.MATCH_PARENT;
        params.height= LayoutParams.WRAP_CONTENT;
        
        AppBarLayout appBarLayout = dialog2.findViewById(R.id.appbar);
        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
            appBarLayout.setBackgroundColor(Color.parseColor("#4da7d7"));
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
            appBarLayout.setBackgroundColor(Color.parseColor("#49a960"));
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
            appBarLayout.setBackgroundColor(Color.parseColor("#a97949"));
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            appBarLayout.setBackgroundColor(Color.parseColor("#a94997"));
        }
        else if(TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            appBarLayout.setBackgroundColor(Color.parseColor("#8E8A8A"));
        }
        else {
            appBarLayout.setBackgroundColor(Color.parseColor("#4da7d7"));
        }

        dialog2.getWindow().setAttributes(params);
        
        dialog2.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        // These are local finals, separate from the edit-dialog fields of the same names, because
        // the anonymous listeners below capture them.
        final EditText nominal1 = dialog2.findViewById(R.id.editTextNominal);
        final Spinner sp = dialog2.findViewById(R.id.spinnerPemasukan);
        final Spinner spa = dialog2.findViewById(R.id.spinnerAkun);
        final EditText tanggal1 = dialog2.findViewById(R.id.editTextTanggal);
        final TextView tipe1 = dialog2.findViewById(R.id.textViewTipe);
        tanggal1.setInputType(InputType.TYPE_NULL);
        final EditText detail = dialog2.findViewById(R.id.editTextDetail);
        final Button btnSimpan = dialog2.findViewById(R.id.buttonSimpan);

        // The text watcher receives the amount field itself. The save handler removes commas and
        // dots before parsing, so grouped input still gives a plain integer.
        nominal1.addTextChangedListener(new NumberFormat(nominal1));

        db=new DatabaseHelper(getActivity());

        // Checks run in order: an empty amount sets an error, a missing category shows an
        // information dialog, and otherwise the date is checked. Only then is the row added. An
        // empty detail is stored as "-".
        btnSimpan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String nominal = nominal1.getText().toString();
                String detail2 = detail.getText().toString();
                if(nominal.equals("")){
                    nominal1.setError(getString(R.string.harusdiisi));
                }else if(sp.getSelectedItem()== null){
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.informasi)
                            .setMessage(R.string.kategoripemasukan)
                            .setPositiveButton(R.string.tutup, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }else if(detail2.equals("")){
                    //Tanggal
                    String tanggalSet = tanggal1.getText().toString();
                    // The dd-MM-yyyy pattern parses the text back to a Date at midnight of that
                    // day for the future-date check.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    Date date = null;
                    try {
                        date = sdf.parse(tanggalSet);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Rejects days after today. Today's date parses to midnight, which is earlier
                    // than the current time, so it passes; tomorrow's midnight is later than now,
                    // so it is refused with a toast.
                    if (date.getTime() > System.currentTimeMillis()){
                        Toast.makeText(getActivity(),"Tidak dapat set tanggal yang lewat dari hari ini!", Toast.LENGTH_LONG).show();
                    } else{
                        PemasukanModel pemasukanModel = new PemasukanModel();
                        // Every comma and dot is removed before parsing. Example: "1.500.000" or
                        // "1,500,000" both become 1500000.
                        pemasukanModel.nominal = (Integer.parseInt(nominal1.getText().toString().replaceAll(",", "").replaceAll("\\.","")));
                        pemasukanModel.tipe = (tipe1.getText().toString());
                        pemasukanModel.pemasukan_dari = (sp.getSelectedItem().toString());
                        pemasukanModel.akunpem = (spa.getSelectedItem().toString());
                        // An empty detail is stored as "-", matching the update path.
                        pemasukanModel.detail = ("-");
                        pemasukanModel.tanggal = (tanggal1.getText().toString());
                        db.addEntry(pemasukanModel);
                        list = db.getAllPemasukanList();
                        Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                        allTotalPemasukan1();
                        displayData1();
                        dialog2.dismiss();
                    }
                }else{
                    //Tanggal
                    String tanggalSet = tanggal1.getText().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    Date date = null;
                    try {
                        date = sdf.parse(tanggalSet);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date.getTime() > System.currentTimeMillis()){
                        Toast.makeText(getActivity(),"Tidak dapat set tanggal yang lewat dari hari ini!", Toast.LENGTH_LONG).show();
                    } else{
                        PemasukanModel pemasukanModel = new PemasukanModel();
                        pemasukanModel.nominal = (Integer.parseInt(nominal1.getText().toString().replace(",", "").replaceAll("\\.","")));
                        pemasukanModel.tipe = (tipe1.getText().toString());
                        pemasukanModel.pemasukan_dari = (sp.getSelectedItem().toString());
                        pemasukanModel.akunpem = (spa.getSelectedItem().toString());
                        pemasukanModel.detail = (detail2);
                        pemasukanModel.tanggal = (tanggal1.getText().toString());
                        db.addEntry(pemasukanModel);
                        list = db.getAllPemasukanList();
                        Toast.makeText(getActivity(), R.string.suksessimpan, Toast.LENGTH_LONG).show();
                        allTotalPemasukan1();
                        displayData1();
                        dialog2.dismiss();
                    }
                }
            }
        });

        // Formats the form's starting date in the same padded layout the list filter compares
        // against.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        tanggal1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picker opens on today and writes back zero-padded day and month, so the
                // saved text matches the equality filter in the queries.
                Calendar c = Calendar.getInstance();
                year1 = c.get(Calendar.YEAR);
                month1 = c.get(Calendar.MONTH);
                day1 = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                if (dayOfMonth < 10 && (monthOfYear+1) < 10) {
                                    tanggal1.setText("0" + dayOfMonth + "-0" + (monthOfYear+1) + "-" + year);
                                }else if(dayOfMonth < 10) {
                                    tanggal1.setText("0" + dayOfMonth + "-" + (monthOfYear+1) + "-" + year);
                                } else if((monthOfYear+1) < 10){
                                    tanggal1.setText(dayOfMonth + "-0" + (monthOfYear+1) + "-" + year);
                                }else{
                                    tanggal1.setText(dayOfMonth + "-" + (monthOfYear+1) + "-" + year);
                                }
                            }
                        }, year1, month1, day1);
                dialog.show();
            }

        });

        // The date field is set only after its click listener is attached, and it starts on today.
        tanggal1.setText(simpleDateFormat.format(System.currentTimeMillis()));

        List<String> labels = db.getAllLabels();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);

        List<String> akunlabels = db.getAllAkun();
        ArrayAdapter<String> aadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, akunlabels);
        aadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spa.setAdapter(aadapter);

        // Preselects in the form the account currently chosen on the screen, so a new entry
        // defaults to the account being viewed.
        String akunString = spinner.getSelectedItem().toString();
        if(!akunString.equals("")){
            int spinnerPosition = aadapter.getPosition(akunString);
            spa.setSelection(spinnerPosition);
        }

        // With no category labels, the form is not shown at all; the user gets the information
        // dialog instead.
        if(sp.getSelectedItem() == null){
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.informasi)
                    .setMessage(R.string.kategoripemasukan)
                    .setPositiveButton(R.string.tutup, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }else {
            dialog2.show();
        }
    }

    /**
     * Puts an account spinner in the action bar. Its selection drives the spinner in the layout
     * and is saved with the helper's AkTemp methods, and the saved name is read back with
     * getAkTemp to restore the choice.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that items added by the host or by an earlier call are not
        // duplicated.
        menu.clear();
        inflater.inflate(R.menu.menu_spinner, menu);
        super.onCreateOptionsMenu(menu, inflater);

        // The action view of the spinner menu item is cast to a Spinner, so the layout in
        // R.menu.menu_spinner must supply one.
        final Spinner spakun = (Spinner) MenuItemCompat.getActionView(menu.findItem(R.id.spinner));

        List<String> aklabels = db.getAllAkun();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, aklabels);
        adapter.setDropDownViewResource(R.layout.custom_spinner);
        spakun.setAdapter(adapter);

        // Selecting an account in the action bar mirrors it into the screen spinner by position
        // and stores the name.
        spakun.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Both spinners are filled from getAllAkun, so the same position is the same
                // account. The screen spinner's own listener then reloads the data.
                spinner.setSelection(position);

                String label = spakun.getSelectedItem().toString();
                // A count of zero means no saved account yet, so the first choice is added; later
                // choices update the stored name instead of adding more.
                if (db.getCekAkTemp() == 0) {
                    final NamaModel manaModel = new NamaModel();
                    manaModel.nama = (label);
                    db.addAkTemp(manaModel);
                } else {
                    final NamaModel manaModel = new NamaModel();
                    manaModel.nama = (label);
                    db.updateAkTemp(manaModel);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Restores the saved account when one exists and is not empty. Setting the selection fires
        // the listener above, which mirrors it into the screen spinner.
        if(db.getAkTemp()!= null) {
            String akun = db.getAkTemp();
            if(!akun.equals("")){
                int spinnerPosition = adapter.getPosition(akun);
                spakun.setSelection(spinnerPosition);
            }
        }
    }

	/**
	 * Computes the total income for the shown date and account and writes it into jumlahpemasukan.
	 */
	private void allTotalPemasukan1(){
        String tanggal = txtTanggal.getText().toString();
        String akun = spinner.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
	    // The date is matched as an exact string, so only rows stored with the same padded
	    // dd-MM-yyyy text are counted.
	    Cursor cursor =  dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE tanggal_pemasukan = ? AND akun = ?", new String[]{tanggal, akun});
	    cursor.moveToFirst();
	    // sum() always returns one row, so moveToFirst finds it; when no rows match, the value in
	    // that row is SQL NULL.
	    int total = cursor.getInt(0);
	    cursor.close();
	    
	    // The pattern has no fraction part, so only grouping applies, using the default locale's
	    // grouping separator. Example: with comma grouping, 1500000 is shown as "1,500,000".
	    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
		otherSymbols.setDecimalSeparator(',');
		DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbols);
		jumlahpemasukan.setText(formatter.format(total));
	}

	/**
	 * Reloads the rows for the shown date and account into the parallel lists, computes the
	 * account balance for txtSaldo and sets a new DisplayPemasukan adapter on the list.
	 */
	public void displayData1() {
        String tanggal = txtTanggal.getText().toString();
        String akun = spinner.getSelectedItem().toString();
        dataBase = db.getWritableDatabase();
        // The substr calls rebuild dd-MM-yyyy into yyyyMMdd before DATE() is applied in the sort.
        // Example: a stored "07-01-" plus year becomes the year followed by "0107".
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_pemasukan WHERE tanggal_pemasukan = ? AND akun = ? ORDER BY DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2))DESC", new String[]{tanggal, akun});
        // All six lists are cleared together before refilling, so they keep equal lengths and the
        // click handlers' positions stay aligned.
        dataID.clear();
        dataAkun.clear();
        dataTipe.clear();
        dataPemasukan.clear();
        dataDetail.clear();
        dataNominal.clear();
        // Each column is read by name, so the lists hold the values as strings in the order the
        // query returns them.
        if (cursor.moveToFirst()) {
            do {
                dataID.add(cursor.getString(cursor.getColumnIndex("id")));
                dataAkun.add(cursor.getString(cursor.getColumnIndex("akun")));
                dataTipe.add(cursor.getString(cursor.getColumnIndex("tipe")));
                dataPemasukan.add(cursor.getString(cursor.getColumnIndex("pemasukan_dari")));
                dataDetail.add(cursor.getString(cursor.getColumnIndex("detail")));
                dataNominal.add(cursor.getString(cursor.getColumnIndex("nominal_pemasukan")));
            } while (cursor.moveToNext());
        }
        int total;
        int pemasukan;
        int pengeluaran;

        // The balance is the account's opening saldo plus all its income minus all its expenses,
        // across every date rather than only the shown day.
        Cursor cursor1 = dataBase.rawQuery(" SELECT saldo FROM tabel_akun  WHERE akun = ?", new String[]{akun});
        Cursor cursor2 = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan WHERE akun = ?", new String[]{akun});
        Cursor cursor3 = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran WHERE akun = ?", new String[]{akun});
        // The two sum() queries always return one row. The -1 fallback can only be taken for the
        // saldo query, when the account has no row in tabel_akun.
        if (cursor1.moveToFirst()) {
            total = cursor1.getInt(0);
        }else{
            total = -1;
        }
        cursor1.close();
        if (cursor2.moveToFirst()) {
            pemasukan = cursor2.getInt(0);
        }else{
            pemasukan = -1;
        }
        cursor2.close();
        if (cursor3.moveToFirst()) {
            pengeluaran = cursor3.getInt(0);
        }else{
            pengeluaran = -1;
        }
        cursor3.close();

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", otherSymbols);
        // Example: saldo 100000, income 50000 and expenses 20000 give 130000, shown as "130,000"
        // where the grouping separator is a comma.
        total = total + pemasukan - pengeluaran;
        txtSaldo.setText("Saldo akun "+akun+" : Rp. "+ formatter.format(total));

        // The adapter is built over the field lists themselves, so it shows the data just loaded.
        // It is recreated on every refresh.
        DisplayPemasukan adapter = new DisplayPemasukan(
                getActivity(), dataID, dataAkun,
                dataTipe, dataPemasukan,
                dataDetail, dataNominal
        );
        userList.setAdapter(adapter);

        // Jangan lupa tutup cursornya
        cursor.close();
    }
}
