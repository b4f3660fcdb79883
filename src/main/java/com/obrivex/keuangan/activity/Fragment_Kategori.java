/*
 * Lets the user keep two separate sets of finance categories, income and expense, on one screen. A
 * spinner picks the kind, a text field adds a name, and a list shows that kind's names sorted
 * alphabetically. Each spinner selection rewires the save button and the list's tap and long-press
 * handlers to that kind's tables, then reloads the list. Tapping a row opens an edit dialog; a
 * confirmed rename also rewrites the name on matching income or expense records. Long-pressing
 * asks twice, then deletes the category row and every record filed under its name.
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
import com.obrivex.keuangan.adapter.DisplayKategoriPP;
import com.obrivex.keuangan.model.KategoriModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the view references and the shared row lists that the spinner, button and list handlers
 * all read and replace, so the handlers set most recently decide which tables a click touches.
 */
public class Fragment_Kategori extends Fragment {

	private EditText edtkategori;
	private Button simpan,btnupdate;
	private ListView lv;
	private EditText edtid,edtpemasukan,
	edtidp,edtpengeluaran;
	/**
	 * Set by displayData, displayDataP and the rename handlers; the delete handlers use whatever
	 * handle one of those calls last stored here.
	 */
	private SQLiteDatabase dataBase;
	/**
	 * Index i of dataID is the row id for the name at index i of dataKategori. Both category kinds
	 * reuse these two lists, and every reload clears them first, so they always describe the list
	 * currently on screen.
	 */
	private ArrayList<String> dataID = new ArrayList<String>();
	private ArrayList<String> dataKategori = new ArrayList<String>();
	private AlertDialog.Builder build;
	/**
	 * Holds the income edit dialog; the expense branch declares a local Dialog with the same name
	 * instead.
	 */
	private Dialog dialog;
	TextView txtkategori,txtkategorip;
	DatabaseHelper db;
	/**
	 * Feeds the spinner with the two kind labels. The rename handlers later point this field at a
	 * label list from the helper, which changes only the field, not the list object the spinner
	 * adapter was built with.
	 */
	List<String>list=new ArrayList<String>();
	
	/**
	 * Asks for options-menu callbacks so onCreateOptionsMenu runs; onCreate makes the same request
	 * again.
	 */
	public Fragment_Kategori(){
		setHasOptionsMenu(true);
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The theme is applied to the host activity before inflation so the layout picks up the
		// current theme.
		TemaWarna.onActivityCreateSetTheme(getActivity());	
		View v = inflater.inflate(R.layout.fragment_kategori,container,false);
		
		final Spinner spinner1 = v.findViewById(R.id.spinnerKategori);
		final TextView subkategori=v.findViewById(R.id.textViewSub);
		lv=v.findViewById(R.id.listViewKategori);
		// The list is a field and onCreateView can run again on the same fragment instance;
		// clearing first keeps the spinner from showing the two labels twice.
		list.clear();
		list.add(getString(R.string.pemasukan));
		list.add(getString(R.string.pengeluaran));
		ArrayAdapter<String> dataAdapter; 
        dataAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, list); 
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
        spinner1.setAdapter(dataAdapter);
		edtkategori=v.findViewById(R.id.editTextKategori);
		simpan=v.findViewById(R.id.buttonSimpan);
		
		// Colours the save button and spinner popup per theme; any unrecognised theme value falls
		// back to the same look as the blue theme.
		if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
			simpan.setBackgroundColor(Color.parseColor("#4da7d7"));				  
			spinner1.setPopupBackgroundResource(R.drawable.spiner_blue);
		} else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
			simpan.setBackgroundColor(Color.parseColor("#49a960"));
			spinner1.setPopupBackgroundResource(R.drawable.spiner_green);
		} else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
			simpan.setBackgroundColor(Color.parseColor("#a97949"));
			spinner1.setPopupBackgroundResource(R.drawable.spiner_coklat);
		} else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
			simpan.setBackgroundColor(Color.parseColor("#a94997"));
			spinner1.setPopupBackgroundResource(R.drawable.spiner_pink);
		} else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
			simpan.setBackgroundColor(Color.parseColor("#8E8A8A"));
			spinner1.setPopupBackgroundResource(R.drawable.spiner_black);
		} else {
			simpan.setBackgroundColor(Color.parseColor("#4da7d7"));
			spinner1.setPopupBackgroundResource(R.drawable.spiner_blue);
		}	

		// A new view creation replaces the helper, so the one from an earlier view is closed first
		// rather than left open.
		if (db != null) {
			db.close();
		}
		// Every handler and both display methods reach the database through this helper, so it
		// must exist before the spinner first reports a selection.
		db=new DatabaseHelper(getActivity());
		// A Spinner reports its initial selection after layout, so this listener also fills the
		// list when the screen first appears, not only on user changes.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { 
			 @Override 
	            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
	            	final String pemasukan = getString(R.string.pemasukan);
					final String dari = getString(R.string.dari);
					final String pengeluaran = getString(R.string.pengeluaran);
					final String untuk = getString(R.string.untuk);
					final String harusdiisi = getString(R.string.harusdiisi);
	            	// Income branch: matched by comparing the selected text with the income label
	            	// string.
	            	if(spinner1.getSelectedItem().toString().equals(pemasukan)){
	            		subkategori.setText(dari);
	            		// A view keeps only one click listener, so each spinner change swaps the
	            		// save action between income and expense inserts.
	            		simpan.setOnClickListener(new View.OnClickListener() {

	        	            @Override
	        	            public void onClick(View view) {
	        	            	// Only an exactly empty string is rejected; a name of spaces
	        	            	// passes and is saved as typed.
	        	            	if(edtkategori.getText().toString().equals("")){
	        	            		edtkategori.setError(harusdiisi);
	        	            	}else{	     
	        	            		KategoriModel kat = new KategoriModel();	                    
	        		            	kat.kategori = edtkategori.getText().toString();
	        		            	// After the insert the field is cleared and the list reloaded
	        		            	// so the new name shows up in its sorted position.
	        		            	db.addEntryK(kat);
	        		            	Toast.makeText(getActivity(),R.string.suksessimpan, Toast.LENGTH_LONG).show();
	        	        			edtkategori.setText("");
	        	        			displayData();
	        	            	}
	        	            }
	        	        });
	            		// Tapping a row opens an edit dialog filled from the row's id and name at
	            		// that position.
	            		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	            			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
	            				// A fresh dialog is built for each tap, so its views and the
	            				// fields pointing at them always belong to the most recent row
	            				// tapped.
	            				dialog = new Dialog(getActivity());
	            				dialog.setContentView(R.layout.editkategori);
	            				dialog.setTitle(R.string.ubahkategori);
	            				
	            				edtid=dialog.findViewById(R.id.editTextID);
	            				edtpemasukan=dialog.findViewById(R.id.editTextPemasukan);
	            				txtkategori=dialog.findViewById(R.id.textViewKategori);
	            				btnupdate=dialog.findViewById(R.id.buttonUpdate);
	            				// Same theme colour choice as the save button, applied to the
	            				// dialog's update button.
	            				if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
	        			            btnupdate.setBackgroundColor(Color.parseColor("#4da7d7"));	        			          
	        			        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
	        			        	btnupdate.setBackgroundColor(Color.parseColor("#49a960"));
	        			        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
	        			        	btnupdate.setBackgroundColor(Color.parseColor("#a97949"));
	        			        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
	        			        	btnupdate.setBackgroundColor(Color.parseColor("#a94997"));
	        			        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
	        			        	btnupdate.setBackgroundColor(Color.parseColor("#8E8A8A"));
	        			        } else {
	        			        	btnupdate.setBackgroundColor(Color.parseColor("#4da7d7"));
	        			        }
	            				// The row position matches the list indices because the
	            				// adapter was built from these same two lists.
	            				edtid.setText(dataID.get(position));
	            				// The editable field starts with the current name; the label below
	            				// keeps the old name so the rename can find records that still use
	            				// it.
	            				edtpemasukan.setText(dataKategori.get(position));
	            				txtkategori.setText(dataKategori.get(position));
	            				
	            				// Pressing update first shows a confirmation and then dismisses
	            				// the edit dialog right away, before the user answers; the
	            				// confirmation handler still reads the edit views through the
	            				// fields.
	            				btnupdate.setOnClickListener(new View.OnClickListener() {
	            					
	            					@Override
	            					public void onClick(View v) {
	            						
	            						 new AlertDialog.Builder(getActivity())
	            						    .setTitle("Informasi")
	            						    .setMessage("Merubah nama kategori akan merubah semua nama kategori pada catatan yang sebelumnya terkait dengan kategori ini!")
	            						    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

	            						        public void onClick(DialogInterface dialog, int which) {
	            	            					// Example: renaming "Gaji" to "Bonus" reads "Gaji"
	            	            					// here and "Bonus" on the next line; the record
	            	            					// update then changes every income row whose source
	            	            					// is "Gaji" to "Bonus".
	            	            					String pemasuk=txtkategori.getText().toString();
	            	            					String pemasuk1=edtpemasukan.getText().toString();
	            	            					// An empty new name only shows a message; the
	            	            					// category and its records are left unchanged.
	            	            					if(pemasuk1.equals("")){
	            	            						Toast.makeText(
	                    								getActivity(),
	                    								"Gagal ubah, nama kategori tidak boleh kosong!",
	                    								Toast.LENGTH_LONG).show();
	            	            					}else{
	                            	            		KategoriModel kat = new KategoriModel();
	            	        	    	            	// The id text came from dataID, which was read from
	            	        	    	            	// the numeric id column, so it parses as an int.
	            	        	    	            	kat.idk = Integer.parseInt(edtid.getText().toString());
	            	        	    	            	kat.kategori = pemasuk1;
	            	        	    	            	db.updateKategori(kat);
	            	        				            // Replaces the list field only; nothing on screen
	            	        				            // reads this result.
	            	        				            list=db.getAllLabels();
	            	        					        // The bind values are in statement order, new name
	            	        					        // first for SET, old name second for WHERE.
	            	        					        dataBase=db.getWritableDatabase();
	            	        					        // Rename the category on all existing income records too
	            	        					        dataBase.execSQL("UPDATE tabel_pemasukan SET pemasukan_dari = ? WHERE pemasukan_dari = ?", new Object[]{pemasuk1, pemasuk});
	            	        					        Toast.makeText(
	        			    								getActivity(),R.string.success_update,
	        			    								Toast.LENGTH_LONG).show();
	        			    					
	        			    							// Reloads so the renamed entry moves to its new
	        			    							// sorted place; the cancel below acts on the
	        			    							// confirmation dialog, since the handler's dialog
	        			    							// parameter hides the field.
	        			    							displayData();
	        			    							dialog.cancel();
	            	            					}
	            	        					}})
	            						     .setNegativeButton(android.R.string.no, null)
	            						     .setIcon(android.R.drawable.ic_dialog_alert)
	            						     .show();	            						
	            						// Dismisses the edit dialog itself; if the user then
	            						// answers no, the edit dialog is already gone and the
	            						// typed name is not saved.
	            						dialog.dismiss();
	            					}
	            				});
	            				
	            				dialog.show();
	            				
	            			}
	            		});
	            		
	            		// Long-press deletion goes through two dialogs: a plain yes/no, then a
	            		// warning that linked records will be removed.
	            		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	            			public boolean onItemLongClick(AdapterView<?> parent,final View view,final int position, long id) {
	            				build = new AlertDialog.Builder(getActivity());
	            	    		// The title uses the name at this position in the list loaded
	            	    		// last, which is the list on screen.
	            	    		build.setTitle("Delete " + dataKategori.get(position));

	            	    		build.setMessage("Do you want to delete ?");
	            	    		build.setPositiveButton("Yes",
	            	    			new DialogInterface.OnClickListener() {
	            	    				public void onClick(DialogInterface dialog, int which) {
	            				            // This second dialog is the one whose yes actually
	            				            // deletes; answering no here deletes nothing.
	            				            new AlertDialog.Builder(getActivity())
                						    .setTitle("Peringatan")
                						    .setMessage("Menghapus kategori akan menghapus semua data catatan keuangan yang terkait dengan kategori ini!")
                						    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                						        public void onClick(DialogInterface dialog, int which) {
                	            	    					// The name is captured before deleting because
                	            	    					// displayData clears and refills dataKategori
                	            	    					// afterwards.
                	            	    					String select_name = dataKategori.get(position);
                	    		                            // Deleting a category also deletes its income records
                	    		                            dataBase.delete("tabel_kategori", "id = "+dataID.get(position), null);
                	    		                            // Records are matched by category name, not id, so
                	    		                            // every income record with this exact source text is
                	    		                            // removed along with the category row deleted by id
                	    		                            // just before.
                	    		                            dataBase.delete("tabel_pemasukan", "pemasukan_dari = ?", new String[]{select_name});
                	    		                            
                	    		                            Toast.makeText(getActivity(), select_name + " is deleted.", Toast.LENGTH_SHORT).show();
                	    		        					// Reloading rebuilds both lists so positions match
                	    		        					// the remaining rows.
                	    		        					displayData();	
                	    		        					dialog.cancel();
                						        }})
                						     .setNegativeButton(android.R.string.no, null)
                						     .setIcon(android.R.drawable.ic_dialog_alert)
                						     .show();
                						
                						// Closes the first yes/no dialog; the warning dialog shown
                						// just above stays open for its own answer.
                						dialog.dismiss();
	            	    				}
	            	    			});

	            	    		build.setNegativeButton("No", null);

	            	    		AlertDialog alert = build.create();
	            	    		alert.show();
	            					
	            				// Returning true marks the long press as handled so a tap is not
	            				// also delivered to the item click handler.
	            				return true;
	            			}
	            		});
	            				        		
	        			// Loads the income categories once the handlers for that kind are in
	        			// place.
	        			displayData();
	            	}
	            	// Expense branch: same flow as the income branch, but on the expense category
	            	// table and the expense records' destination column.
	            	if(spinner1.getSelectedItem().toString().equals(pengeluaran)){
	            		subkategori.setText(untuk);
	            		simpan.setOnClickListener(new View.OnClickListener() {

	        	            @Override
	        	            public void onClick(View view) {
	        	            	// Same exact-empty check as the income save action.
	        	            	if(edtkategori.getText().toString().equals("")){
	        	            		edtkategori.setError(harusdiisi);
	        	            	}else{	     
	        	            		KategoriModel kat = new KategoriModel();	                    
	        		            	kat.kategori = edtkategori.getText().toString();
	        		            	// Inserts into the expense category set rather than the income
	        		            	// one.
	        		            	db.addEntryKP(kat);
	        		            	Toast.makeText(getActivity(),R.string.suksessimpan, Toast.LENGTH_LONG).show();
	        	        			edtkategori.setText("");
	        	        			displayDataP();
	        	            	}
	        	            }
	        	        });
	            		
	            		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	            			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
	            				// Unlike the income branch, this edit dialog is a local variable,
	            				// captured by the update handler below.
	            				final Dialog dialog = new Dialog(getActivity());
	            				dialog.setContentView(R.layout.editkategorip);
	            				dialog.setTitle(R.string.ubahkategori);
	            				
	            				edtidp=dialog.findViewById(R.id.editTextID);
	            				edtpengeluaran=dialog.findViewById(R.id.editTextPengeluaran);
	            				txtkategorip=dialog.findViewById(R.id.textViewKategori);
	            				btnupdate=dialog.findViewById(R.id.buttonUpdate);
	            				// The id and name come from the same shared lists, which
	            				// displayDataP filled with expense rows.
	            				edtidp.setText(dataID.get(position));
	            				edtpengeluaran.setText(dataKategori.get(position));
	            				txtkategorip.setText(dataKategori.get(position));
	            				
	            				// As in the income branch, the confirmation is shown and the edit
	            				// dialog is dismissed before the user answers.
	            				btnupdate.setOnClickListener(new View.OnClickListener() {
	            					
	            					@Override
	            					public void onClick(View v) {
	            						 
	            						 new AlertDialog.Builder(getActivity())
	            						    .setTitle("Informasi")
	            						    .setMessage("Merubah nama kategori akan merubah semua nama kategori pada catatan yang sebelumnya terkait dengan kategori ini!")
	            						    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

	            						        public void onClick(DialogInterface dialog, int which) {
	            	            					// Old name from the label, new name from the field;
	            	            					// the record update renames every expense record
	            	            					// still using the old name.
	            	            					String pengelu=txtkategorip.getText().toString();
	            	            					String pengelu1=edtpengeluaran.getText().toString();
	            								    if(pengelu1.equals("")){
	            	            						Toast.makeText(
	                    								getActivity(),
	                    								"Gagal ubah, nama kategori tidak boleh kosong!",
	                    								Toast.LENGTH_LONG).show();
	            	            					}else{
	                            						KategoriModel kat = new KategoriModel();
	            	        	    	            	// The id text came from the idp column via dataID,
	            	        	    	            	// so it parses as an int.
	            	        	    	            	kat.idk = Integer.parseInt(edtidp.getText().toString());
	            	        	    	            	kat.kategori = pengelu1;
	            	        	    	            	db.updateKategoriP(kat);
	            	        				            // Replaces the list field only; the spinner keeps
	            	        				            // its own two labels.
	            	        				            list=db.getAllLabelsp();
	            	        					        dataBase=db.getWritableDatabase();
	            	        					        // Rename the category on all existing expense records too
	            	        					        dataBase.execSQL("UPDATE tabel_pengeluaran SET pengeluaran_untuk = ? WHERE pengeluaran_untuk = ?", new Object[]{pengelu1, pengelu});
	            	        					        Toast.makeText(
	        			    								getActivity(),R.string.success_update,
	        			    								Toast.LENGTH_LONG).show();
	        			    					
	        			    							// Reloads the expense list; the cancel below closes
	        			    							// the confirmation, whose parameter hides the local
	        			    							// edit dialog.
	        			    							displayDataP();
	        			    							dialog.cancel();
	            	            					}
	            	        					}})
	            						     .setNegativeButton(android.R.string.no, null)
	            						     .setIcon(android.R.drawable.ic_dialog_alert)
	            						     .show();	            						
	            						// Closes the edit dialog; answering no afterwards discards
	            						// the typed name.
	            						dialog.dismiss();
	            					}
	            				});
	            				
	            				dialog.show();
	            			}
	            		});
	            		// Same two-step delete as the income branch, applied to expense
	            		// categories.
	            		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	            			public boolean onItemLongClick(AdapterView<?> parent,final View view,final int position, long id) {
	            				build = new AlertDialog.Builder(getActivity());
	            	    		build.setTitle("Delete " + dataKategori.get(position));

	            	    		build.setMessage("Do you want to delete ?");
	            	    		build.setPositiveButton("Yes",
	            	    			new DialogInterface.OnClickListener() {
	            	    				public void onClick(DialogInterface dialog, int which) {
	            				            new AlertDialog.Builder(getActivity())
                						    .setTitle("Peringatan")
                						    .setMessage("Menghapus kategori akan menghapus semua data catatan keuangan yang terkait dengan kategori ini!")
                						    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                						        public void onClick(DialogInterface dialog, int which) {
                	            	    					// Captured before deleting because displayDataP
                	            	    					// clears the shared lists.
                	            	    					String select_name = dataKategori.get(position);
                	    		                            // Deleting a category also deletes its expense records
                	    		                            dataBase.delete("tabel_kategorip", "idp = "+dataID.get(position), null);
                	    		                            // Expense records are matched by destination name,
                	    		                            // so all records with this exact text go along with
                	    		                            // the category row deleted by idp just before.
                	    		                            dataBase.delete("tabel_pengeluaran", "pengeluaran_untuk = ?", new String[]{select_name});
                	    		                            
                	    		                            Toast.makeText(getActivity(), select_name + " is deleted.", Toast.LENGTH_SHORT).show();
                	    		        					// Reloading keeps list positions in step with the
                	    		        					// remaining rows.
                	    		        					displayDataP();	
                	    		        					dialog.cancel();
                						        }})
                						     .setNegativeButton(android.R.string.no, null)
                						     .setIcon(android.R.drawable.ic_dialog_alert)
                						     .show();
                						
                						// Closes only the first yes/no dialog; the warning dialog
                						// stays up.
                						dialog.dismiss();
	            	    				}
	            	    			});

	            	    		build.setNegativeButton("No", null);

	            	    		AlertDialog alert = build.create();
	            	    		alert.show();
	            					
	            				// Consumes the long press so the tap handler does not also open
	            				// the edit dialog.
	            				return true;
	            			}
	            		});
	            		// Loads the expense categories after wiring that kind's handlers.
	            		displayDataP();
	            	}
	            } 
			 // With nothing selected the handlers from the last selection stay in place.
			 @Override 
            public void onNothingSelected(AdapterView<?> arg0) { 

            }

        });

		return v;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		// Clearing first removes items already added to this menu, so menu_main's items are not
		// added twice.
		menu.clear();
		inflater.inflate(R.menu.menu_main, menu);
		super.onCreateOptionsMenu(menu,inflater);
	}
	
	/**
	 * Rebuilds the income list from scratch: both shared lists are cleared, refilled from the
	 * table in ascending name order, and bound to a new adapter.
	 */
	private void displayData() {	 
		dataBase = db.getWritableDatabase();
        // Also stores the writable handle in dataBase, which the delete handlers use later.
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_kategori ORDER BY kategori ASC", null);
        dataID.clear();
        dataKategori.clear();
        
        // An empty table makes moveToFirst false, so both lists stay empty and the adapter shows
        // no rows.
        if (cursor.moveToFirst()) {
 	 		do {		 			
 	 			dataID.add(cursor.getString(cursor.getColumnIndex("id")));
 				dataKategori.add(cursor.getString(cursor.getColumnIndex("kategori")));
 	 		} while (cursor.moveToNext());
 	 	}
 	 
 		// A new adapter is built on each reload, over the same two list objects that were just
 		// refilled.
 		DisplayKategoriPP adapter = new DisplayKategoriPP(getActivity(), dataID, dataKategori);
 		lv.setAdapter(adapter);
 				
 		// The cursor is closed after its values have been copied into the lists, which the adapter
 		// reads instead.
 		cursor.close();
	}
	
	/**
	 * Same rebuild as displayData, but from the expense category table, reading ids from idp and
	 * names from kategorip.
	 */
	private void displayDataP() {	 
		dataBase = db.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM tabel_kategorip ORDER BY kategorip ASC", null);
        dataID.clear();
        dataKategori.clear();
 	 	// With no rows the shared lists stay empty, so taps and long presses have no positions to
 	 	// act on.
 	 	if (cursor.moveToFirst()) {
 	 		do {
 	 			dataID.add(cursor.getString(cursor.getColumnIndex("idp")));
 				dataKategori.add(cursor.getString(cursor.getColumnIndex("kategorip")));
 	 		} while (cursor.moveToNext());
 	 	}
 	 
 		DisplayKategoriPP adapter = new DisplayKategoriPP(getActivity(), dataID, dataKategori);
 		lv.setAdapter(adapter);
 				
 		cursor.close();
	}

	/**
	 * Only passes the attach and detach events on to the base class.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
}
