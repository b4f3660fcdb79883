/*
 * Builds a settings screen that manages an optional four-digit PIN with a reminder hint, copies
 * the SQLite database file to and from a folder on external storage, deletes all income and
 * expense rows, switches the colour theme, checks a remote version file and exports both tables to
 * a two-sheet .xls workbook. onCreate applies the saved theme, loads the ads, opens the database
 * helper and attaches a listener to each option row it looks up; the listeners call the private
 * helpers further down. All database access goes through the one DatabaseHelper held in db, which
 * importDB closes and recreate() replaces by running onCreate again. File actions first pass
 * through isStoragePermissionGranted, and reset, export and theme changes end by showing the
 * preloaded interstitial ad.
 */
package com.obrivex.keuangan.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obrivex.keuangan.AppRequest;
import com.obrivex.keuangan.CekKoneksi;
import com.obrivex.keuangan.Config;
import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.model.PasswordModel;
import com.obrivex.keuangan.model.WarnaModel;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose fields hold the views, the database helper and the ad objects that the listeners
 * created in onCreate share after onCreate returns.
 */
public class PengaturanActivity extends AppCompatActivity {
    private ProgressDialog pd;
    /**
     * Reset to an empty string after each successful PIN save.
     */
    String str = "";
    DatabaseHelper db;
    Switch switch_pass;
    private TextView ket_pass;
    EditText editTextPassword;
    EditText editPengingat;
    private Button btnSave;
    /**
     * Log tag used by the permission check and by its result callback.
     */
    private static final String TAG = "Google Drive Activity";

    private static final int REQUEST_CODE_RESOLUTION = 1;
    private static final int REQUEST_CODE_OPENER = 2;
    private boolean fileOperation = false;
    private TextView bahasa;
    /**
     * Clickable rows in the settings layout; each row that onCreate looks up gets exactly one
     * click action.
     */
    LinearLayout pilihBackup, pilihRestore, pilihReset, pilihTema, pilihUpdate, pilihExport, pilihRate, pilihBahasa, pilihUpgrade;
    MaxAdView adView;
    MaxInterstitialAd interstitialAd;
    /**
     * Sets the theme and status bar colour, loads the ads, creates the database helper, and then
     * wires the PIN switch and the option rows. All listeners run later on the UI thread when the
     * user taps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TemaWarna.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_setting);
        // setStatusBarColor exists only from API 21, hence the guard, and the window paints that
        // colour only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. Each theme constant picks its
        // own colour, and an unrecognised value falls back to the same colour as the blue theme.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#3399cf"));
            } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#49a960"));
            } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#a97949"));
            } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#a94997"));
            } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#080808"));
            } else {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#3399cf"));
            }
        }
        adView = new MaxAdView(getString(R.string.banner_applovin), this);
        adView = findViewById(R.id.banneriklan);
        adView.loadAd();
        // The interstitial is created and loaded once here, so that displayInterstitial can show
        // it without waiting after reset, export or a theme change.
        interstitialAd = new MaxInterstitialAd(getString(R.string.inters_applovin), this);
        interstitialAd.loadAd();
        pd = new ProgressDialog(this);
        // Every onCreate builds a fresh helper, including the one that recreate() starts after a
        // restore, because importDB closes the previous helper.
        db = new DatabaseHelper(this);

        pilihBackup = findViewById(R.id.pilihBackup);
        pilihRestore = findViewById(R.id.pilihRestore);
        pilihReset = findViewById(R.id.pilihReset);
        pilihTema = findViewById(R.id.pilihTema);
        pilihUpdate = findViewById(R.id.pilihUpdate);
        pilihRate = findViewById(R.id.pilihRate);
        pilihExport = findViewById(R.id.pilihExport);

        switch_pass = findViewById(R.id.switch_pass);
        ket_pass = findViewById(R.id.ket_pass);

        // The switch starts on only when a non-empty PIN is stored. This setChecked runs before
        // the listener below is attached, so it neither opens the PIN dialog nor clears the PIN.
        if (db.getPassword() != null && !db.getPassword().equals("")) {
            switch_pass.setChecked(true);
        } else {
            switch_pass.setChecked(false);
        }

        // Switching on opens the PIN dialog, and switching off stores an empty password.
        // CompoundButton calls this listener only when the checked state actually changes, so
        // setting the state it already has does nothing here.
        switch_pass.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                ket_pass.setText(R.string.ket_password);
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.updatepassword);
                // Because the dialog can't be cancelled, back presses and taps outside are
                // ignored. The only ways out are saving a valid PIN or the close button, which
                // turns the switch off again.
                dialog.setCancelable(false);
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(dialog.getWindow().getAttributes());
                wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // The dialog's app bar gets a colour for each theme, and an unknown theme value
                // falls back to the blue-theme colour.
                AppBarLayout appBarlayout = dialog.findViewById(R.id.appbar);

                if (TemaWarna.sTheme == TemaWarna.THEME_BLUE) {
                    appBarlayout.setBackgroundColor(Color.parseColor("#4da7d7"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN) {
                    appBarlayout.setBackgroundColor(Color.parseColor("#49a960"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
                    appBarlayout.setBackgroundColor(Color.parseColor("#a97949"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
                    appBarlayout.setBackgroundColor(Color.parseColor("#a94997"));
                } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
                    appBarlayout.setBackgroundColor(Color.parseColor("#8E8A8A"));
                } else {
                    appBarlayout.setBackgroundColor(Color.parseColor("#4da7d7"));
                }

                dialog.getWindow()
                        .setAttributes(wmlp);

                // Unchecking the switch here fires the listener's off branch, so closing the
                // dialog also writes an empty password to the database.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        switch_pass.setChecked(false);
                    }
                });

                // These fields are reassigned each time the dialog opens, so the save handlers
                // always read the inputs of the dialog now showing.
                editTextPassword = dialog.findViewById(R.id.editTextPasswordToLogin);
                editPengingat = dialog.findViewById(R.id.editTextPengingat);
                CheckBox cb = dialog.findViewById(R.id.checkBoxShow);
                btnSave = dialog.findViewById(R.id.btnSave);
                editTextPassword.requestFocus();

                // The password variation on its own shows the PIN plainly; with TYPE_CLASS_TEXT it is masked
                cb.setOnCheckedChangeListener((compoundButton, b) -> {
                    if (b == true) {
                        editTextPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                });

                // getData() picks the save path. At 1 a row already exists: its PIN and hint are
                // filled into the fields and saving updates that row. At 0 the save button inserts
                // a new row instead.
                if (db.getData() == 1) {
                    String oldPassword = db.getPassword();
                    String oldPengingat = db.getPengingat();
                    editTextPassword.setText(oldPassword);
                    editPengingat.setText(oldPengingat);
                    btnSave.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String password = editTextPassword.getText().toString();
                            String pengingat = editPengingat.getText().toString();
                            // The PIN must be exactly four characters; "123" or "12345" gets an
                            // inline error. The hint is checked only after the length passes, so
                            // each tap shows at most one error.
                            if (password.length() != 4) {
                                editTextPassword.setError(getString(R.string.passwordrequirement));

                            } else if (pengingat.equals("")) {
                                editPengingat.setError(getString(R.string.kata_pengingat));
                            } else {
                                str = "";
                                PasswordModel newPass = new PasswordModel();
                                newPass.password = editTextPassword.getText().toString();
                                newPass.pengingat = editPengingat.getText().toString();
                                db.updatePassword(newPass);
                                dialog.cancel();
                                // The switch is already on while the dialog is open, so this call
                                // does not re-enter the listener; the state stays checked.
                                switch_pass.setChecked(true);
                            }
                        }
                    });
                }

                // Same checks as the update path, but the first PIN and hint go in through
                // addPassword.
                if (db.getData() == 0) {
                    btnSave.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String password = editTextPassword.getText().toString();
                            String pengingat = editPengingat.getText().toString();
                            if (password.length() != 4) {
                                editTextPassword.setError(getString(R.string.passwordrequirement));

                            } else if (pengingat.equals("")) {
                                editPengingat.setError(getString(R.string.kata_pengingat));
                            } else {
                                str = "";
                                PasswordModel newPass = new PasswordModel();
                                newPass.password = editTextPassword.getText().toString();
                                newPass.pengingat = editPengingat.getText().toString();
                                db.addPassword(newPass);
                                dialog.cancel();
                                switch_pass.setChecked(true);
                            }
                        }
                    });
                }
                dialog.show();
            } else {
                // Clearing builds a new model with only an empty password and sends it through
                // updatePassword; the hint field of the model is never set here.
                ket_pass.setText(R.string.ket_password_non);
                PasswordModel newPass = new PasswordModel();
                newPass.password = "";
                db.updatePassword(newPass);
            }
        });

        // The initial setChecked ran before the listener existed, so the description text for the
        // starting state is set here.
        if (switch_pass.isChecked()) {
            ket_pass.setText(R.string.ket_password);
        } else {
            ket_pass.setText(R.string.ket_password_non);
        }

        // The backup dialog's local button copies the database file out. The dialog stays open
        // when the permission is still being requested, so the user can tap again after granting.
        pilihBackup.setOnClickListener(view -> {

            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pilihbackup);
            dialog.setTitle("Backup Data");
            Button tombolLokal = dialog.findViewById(R.id.buttonLokal);
            tombolLokal.setOnClickListener(v -> {
                // A false result means a permission prompt was just shown and nothing was copied.
                if (isStoragePermissionGranted()) {
                    exportDB();
                    dialog.dismiss();
                }
            });
            dialog.show();
        });


        // Restore works like backup but runs importDB, which replaces the live database with the
        // backup copy.
        pilihRestore.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pilihrestore);
            dialog.setTitle("Restore Data");

            Button tombolLokal = dialog.findViewById(R.id.buttonLokal);
            tombolLokal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isStoragePermissionGranted()) {
                        importDB();
                        dialog.dismiss();
                    }

                }
            });

            dialog.show();
        });


        // Reset asks for confirmation first. On yes, delete with a null where-clause removes every
        // row of both tables, while the tables themselves stay.
        pilihReset.setOnClickListener(view -> {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.konfirmasi)
                    .setMessage(R.string.tanya_reset)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            SQLiteDatabase deletedb = db.getWritableDatabase();
                            deletedb.delete("tabel_pemasukan", null, null);
                            deletedb.delete("tabel_pengeluaran", null, null);
                            deletedb.close();
                            Toast.makeText(PengaturanActivity.this, R.string.sukses_reset, Toast.LENGTH_SHORT).show();
                            displayInterstitial();
                        }
                    })
                    .setNegativeButton(android.R.string.no, null).show();
        });

        // The spreadsheet is built right here on the UI thread. The interstitial shows only after
        // the export call has returned.
        pilihExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    exportToExcel();
                    displayInterstitial();
                }

            }
        });

        // Opens the theme picker; the theme is applied and saved only when one of its buttons is
        // pressed.
        pilihTema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Temaku();
            }
        });



        // Without a connection only a toast appears. Otherwise a transparent, cancelable loading
        // dialog stays up while Volley fetches the version file.
        pilihUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CekKoneksi.checkInternetConnection(PengaturanActivity.this)) {
                    Toast.makeText(getApplicationContext(), "Please check your connection!", Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialog = new Dialog(PengaturanActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_loading);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                    wmlp.copyFrom(dialog.getWindow().getAttributes());
                    wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    dialog.getWindow()
                            .setAttributes(wmlp);

                    dialog.show();
                    // The file name is appended to API_URL with no separator added.
                    String url = Config.API_URL+"version.json";
                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // versionName is compared with the fixed string "1.2" by plain
                                // string equality, not by number. "1.3" or "1.20" both count as
                                // different and open the update prompt; only exactly "1.2" shows
                                // the up-to-date message.
                                final String baru = response.getString("versionName");
                                final String lama = "1.2";
                                // The loading dialog closes before either result dialog opens. The
                                // inner dialogs below shadow this outer variable inside their own
                                // blocks.
                                dialog.dismiss();
                                if (!lama.equals(baru)) {
                                    final Dialog dialog = new Dialog(PengaturanActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_info);
                                    dialog.setCancelable(true);
                                    TextView title = dialog.findViewById(R.id.title);
                                    TextView content = dialog.findViewById(R.id.content);
                                    Button btn = dialog.findViewById(R.id.btn);
                                    title.setText("Update Tersedia");
                                    content.setText("Update ke versi terbaru " + baru+" ?");
                                    btn.setText("Update");
                                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                                    wmlp.copyFrom(dialog.getWindow().getAttributes());
                                    wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                    wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The update button opens the app's store listing
                                            // through an ACTION_VIEW intent, then closes the
                                            // dialog.
                                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=com.obrivex.keuangan"));
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();

                                    // The wrap-content size is applied to the window only after
                                    // show().
                                    dialog.getWindow()
                                            .setAttributes(wmlp);

                                } else {
                                    final Dialog dialog = new Dialog(PengaturanActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_info);
                                    dialog.setCancelable(true);
                                    TextView title = dialog.findViewById(R.id.title);
                                    TextView content = dialog.findViewById(R.id.content);
                                    Button btn = dialog.findViewById(R.id.btn);
                                    title.setText("Update Tidak Tersedia");
                                    content.setText("Kamu berada di versi terbaru "+lama+" !");
                                    btn.setText("Tutup");
                                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                                    wmlp.copyFrom(dialog.getWindow().getAttributes());
                                    wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                    wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();

                                    dialog.getWindow()
                                            .setAttributes(wmlp);
                                }
                            } catch (JSONException e) {
                                // A missing versionName throws JSONException. The loading dialog
                                // is still dismissed so the screen is not left behind a spinner,
                                // but the user gets no message.
                                Log.e("Volley", "Error");
                                dialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or HTTP failure the error is only logged and the
                            // loading dialog closed; no message is shown.
                            Log.e("Volley", "Error");
                            dialog.dismiss();
                        }
                    });
                    // The request goes onto the queue shared through AppRequest, and its callbacks
                    // run later, after this click handler has returned.
                    AppRequest.getInstance().addToRequestQueue(request);
                }
            }
        });

        pilihRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the listing through the market: scheme, which a store app on the device
                // handles.
                Uri uri = Uri.parse("market://details?id=com.obrivex.keuangan");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

    }

    /**
     * Shows the interstitial only once it has finished loading; before that the call does nothing,
     * so callers need no check of their own.
     */
    final void displayInterstitial() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    /**
     * Back always starts MainActivity afresh and finishes this screen, rather than returning to
     * whatever screen came before it in the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }



    /**
     * Shows a dialog with five theme buttons. Each one applies its theme through TemaWarna, closes
     * the dialog, saves the theme code with updateWarna and then shows the interstitial if it is
     * loaded.
     */
    private void Temaku() {
        Button biru, hijau, coklat, pink, hitam;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pilihwarna_dialog);
        dialog.setTitle(getString(R.string.pilihwarna));
        biru = dialog.findViewById(R.id.buttonBiru);
        hijau = dialog.findViewById(R.id.buttonHijau);
        coklat = dialog.findViewById(R.id.buttonCoklat);
        pink = dialog.findViewById(R.id.buttonPink);
        hitam = dialog.findViewById(R.id.buttonBlack);

        biru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TemaWarna.changeToTheme(PengaturanActivity.this, TemaWarna.THEME_BLUE);
                dialog.dismiss();
                // The chosen code is saved only after changeToTheme has run; each of the other
                // four buttons follows the same order.
                WarnaModel warnaModel = new WarnaModel();
                warnaModel.kode = TemaWarna.THEME_BLUE;
                db.updateWarna(warnaModel);
                displayInterstitial();
            }
        });

        hijau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TemaWarna.changeToTheme(PengaturanActivity.this, TemaWarna.THEME_GREEN);
                dialog.dismiss();
                WarnaModel warnaModel = new WarnaModel();
                warnaModel.kode = TemaWarna.THEME_GREEN;
                db.updateWarna(warnaModel);
                displayInterstitial();
            }
        });

        coklat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TemaWarna.changeToTheme(PengaturanActivity.this, TemaWarna.THEME_COKLAT);
                dialog.dismiss();
                WarnaModel warnaModel = new WarnaModel();
                warnaModel.kode = TemaWarna.THEME_COKLAT;
                db.updateWarna(warnaModel);
                displayInterstitial();
            }
        });

        pink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TemaWarna.changeToTheme(PengaturanActivity.this, TemaWarna.THEME_PINK);
                dialog.dismiss();
                WarnaModel warnaModel = new WarnaModel();
                warnaModel.kode = TemaWarna.THEME_PINK;
                db.updateWarna(warnaModel);
                displayInterstitial();
            }
        });

        hitam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TemaWarna.changeToTheme(PengaturanActivity.this, TemaWarna.THEME_BLACK);
                dialog.dismiss();
                WarnaModel warnaModel = new WarnaModel();
                warnaModel.kode = TemaWarna.THEME_BLACK;
                db.updateWarna(warnaModel);
                displayInterstitial();
            }
        });
        dialog.show();
    }

    /**
     * Header-cell format: bold Arial 11, aqua fill, wrapped text centred in both directions, and a
     * medium black border on all sides. Every call returns a new format object.
     */
    public WritableCellFormat createFormatCellStatus() throws WriteException {
        WritableFont writebaseFont = new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        WritableCellFormat formatCellBase = new WritableCellFormat(writebaseFont);
        formatCellBase.setBackground(Colour.AQUA);
        formatCellBase.setWrap(true);
        formatCellBase.setAlignment(Alignment.CENTRE);
        formatCellBase.setVerticalAlignment(VerticalAlignment.CENTRE);
        formatCellBase.setBorder(Border.ALL, BorderLineStyle.MEDIUM, Colour.BLACK);
        return formatCellBase;
    }

    /**
     * Body-cell format: regular weight with no fill. angkaNominal true right-aligns amount cells,
     * and false centres text cells.
     */
    public WritableCellFormat createFormatCellStatus2(boolean  angkaNominal) throws WriteException {
        WritableFont writebaseFont = new WritableFont(WritableFont.ARIAL, 11, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        WritableCellFormat formatCellBase = new WritableCellFormat(writebaseFont);
        formatCellBase.setWrap(true);
        if (angkaNominal) {
            formatCellBase.setAlignment(Alignment.RIGHT);
        } else {
            formatCellBase.setAlignment(Alignment.CENTRE);
        }
        formatCellBase.setVerticalAlignment(VerticalAlignment.CENTRE);
        formatCellBase.setBorder(Border.ALL, BorderLineStyle.MEDIUM, Colour.BLACK);
        return formatCellBase;
    }

    /**
     * Total-row format: the bold, aqua look of the header combined with the body format's choice
     * between right-aligned and centred.
     */
    public WritableCellFormat createFormatCellStatus3(boolean  angkaNominal) throws WriteException {
        WritableFont writebaseFont = new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        WritableCellFormat formatCellBase = new WritableCellFormat(writebaseFont);
        formatCellBase.setWrap(true);
        if (angkaNominal) {
            formatCellBase.setAlignment(Alignment.RIGHT);
        } else {
            formatCellBase.setAlignment(Alignment.CENTRE);
        }
        formatCellBase.setBackground(Colour.AQUA);
        formatCellBase.setVerticalAlignment(VerticalAlignment.CENTRE);
        formatCellBase.setBorder(Border.ALL, BorderLineStyle.MEDIUM, Colour.BLACK);
        return formatCellBase;
    }


    /**
     * Writes Report-<timestamp>.xls into the catatan_keuangan folder, with income on sheet 0 and
     * expenses on sheet 1. Each sheet gets a header row, one row per record and, when rows exist,
     * a total row. The workbook is created, filled, written and closed in that order.
     */
    private void exportToExcel() {

        // The timestamp has minute resolution, so two exports within the same minute use the same
        // file name.
        String waktu = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        String csvFileName = "Report-" + waktu+".xls";

        final File file;
        File root = Environment.getExternalStorageDirectory();
        // This is the same folder that the backup and restore helpers use.
        File dir = new File(root.getAbsolutePath() + "/catatan_keuangan");
        if (!dir.isDirectory()) {
            // create the folder if it does not exist yet
            dir.mkdirs();
        }
        file = new File(dir, csvFileName);
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook workbook;
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
            WritableSheet sheet1 = workbook.createSheet("Data Pemasukan", 0);
            WritableSheet sheet2 = workbook.createSheet("Data Pengeluaran", 1);
            final SQLiteDatabase db2 = db.getReadableDatabase();
            // The ORDER BY takes characters 7–10, then 4–5, then 1–2 of the date text and joins
            // them so the last part comes first. It then sorts in descending order on DATE() of
            // that string.
            Cursor c = db2.rawQuery("SELECT * FROM tabel_pemasukan ORDER BY DATE(substr(tanggal_pemasukan,7,4) ||substr(tanggal_pemasukan,4,2) ||substr(tanggal_pemasukan,1,2))DESC", null);
            Cursor c2 = db2.rawQuery("SELECT * FROM tabel_pengeluaran ORDER BY DATE(substr(tanggal_pengeluaran,7,4) ||substr(tanggal_pengeluaran,4,2) ||substr(tanggal_pengeluaran,1,2))DESC", null);
            try {
                // Column widths are in characters for No., Akun, Tanggal, Kategori, Detail and
                // Nominal. Row 0 holds the headers on both sheets.
                sheet1.setColumnView(0, 4);
                sheet1.setColumnView(1, 10);
                sheet1.setColumnView(2, 12);
                sheet1.setColumnView(3, 15);
                sheet1.setColumnView(4, 15);
                sheet1.setColumnView(5, 12);


                sheet1.addCell(new Label(0, 0, "No.", createFormatCellStatus()));
                sheet1.addCell(new Label(1, 0, "Akun", createFormatCellStatus()));
                sheet1.addCell(new Label(2, 0, "Tanggal", createFormatCellStatus()));
                sheet1.addCell(new Label(3, 0, "Kategori", createFormatCellStatus()));
                sheet1.addCell(new Label(4, 0, "Detail", createFormatCellStatus()));
                sheet1.addCell(new Label(5, 0, "Nominal", createFormatCellStatus()));

                sheet2.setColumnView(0, 4);
                sheet2.setColumnView(1, 10);
                sheet2.setColumnView(2, 12);
                sheet2.setColumnView(3, 15);
                sheet2.setColumnView(4, 15);
                sheet2.setColumnView(5, 12);

                sheet2.addCell(new Label(0, 0, "No.", createFormatCellStatus()));
                sheet2.addCell(new Label(1, 0, "Akun", createFormatCellStatus()));
                sheet2.addCell(new Label(2, 0, "Tanggal", createFormatCellStatus()));
                sheet2.addCell(new Label(3, 0, "Kategori", createFormatCellStatus()));
                sheet2.addCell(new Label(4, 0, "Detail", createFormatCellStatus()));
                sheet2.addCell(new Label(5, 0, "Nominal", createFormatCellStatus()));
                // An empty table makes moveToFirst false, so that sheet keeps only its header row
                // and gets no total row.
                if (c.moveToFirst()) {
                    do {

                        String date = c.getString(c.getColumnIndex("tanggal_pemasukan"));
                        String sumber = c.getString(c.getColumnIndex("pemasukan_dari"));
                        String deskripsi = c.getString(c.getColumnIndex("detail"));
                        // The amount is read as a string and written as a Label, so the sheet
                        // stores it as text, not as a number cell.
                        String jumlah = c.getString(c.getColumnIndex("nominal_pemasukan"));
                        String akun = c.getString(c.getColumnIndex("akun"));

                        // The row is the cursor position plus one because row 0 holds the headers.
                        // The third record (position 2) goes to row 3 and is numbered "3".
                        int i = c.getPosition() + 1;

                        sheet1.addCell(new Label(0, i, String.valueOf(i), createFormatCellStatus2(false)));
                        sheet1.addCell(new Label(1, i, akun, createFormatCellStatus2(false)));
                        sheet1.addCell(new Label(2, i, date, createFormatCellStatus2(false)));
                        sheet1.addCell(new Label(3, i, sumber, createFormatCellStatus2(false)));
                        sheet1.addCell(new Label(4, i, deskripsi, createFormatCellStatus2(false)));
                        sheet1.addCell(new Label(5, i, jumlah, createFormatCellStatus2(true)));

                    } while (c.moveToNext());
                    // With n records in rows 1 to n, the total goes to row n+1; for example, 3
                    // records put it in row 4. Columns 0 to 4 are merged for the caption and
                    // column 5 holds the sum.
                    int total_row = c.getCount() + 1;
                    Cursor c1 = db2.rawQuery("SELECT sum(nominal_pemasukan) FROM tabel_pemasukan", null);
                    sheet1.mergeCells(0, total_row, 4, total_row);
                    sheet1.addCell(new Label(0, total_row, "Total Pemasukan", createFormatCellStatus3(false)));

                    c1.moveToFirst();
                    // The sum comes from a separate SQL query over the whole table, not from the
                    // cells written above, and is read as a long.
                    sheet1.addCell(new Label(5, total_row, String.valueOf(c1.getLong(0)), createFormatCellStatus3(true)));

                    c1.close();
                }

                // The expense sheet uses the same layout, with its own column names for category
                // and detail.
                if (c2.moveToFirst()) {
                    do {
                        String date = c2.getString(c2.getColumnIndex("tanggal_pengeluaran"));
                        String sumber = c2.getString(c2.getColumnIndex("pengeluaran_untuk"));
                        String deskripsi = c2.getString(c2.getColumnIndex("detailp"));
                        String jumlah = c2.getString(c2.getColumnIndex("nominal_pengeluaran"));
                        String akun = c2.getString(c2.getColumnIndex("akun"));

                        int i = c2.getPosition() + 1;

                        sheet2.addCell(new Label(0, i, String.valueOf(i), createFormatCellStatus2(false)));
                        sheet2.addCell(new Label(1, i, akun, createFormatCellStatus2(false)));
                        sheet2.addCell(new Label(2, i, date, createFormatCellStatus2(false)));
                        sheet2.addCell(new Label(3, i, sumber, createFormatCellStatus2(false)));
                        sheet2.addCell(new Label(4, i, deskripsi, createFormatCellStatus2(false)));
                        sheet2.addCell(new Label(5, i, jumlah, createFormatCellStatus2(true)));

                    } while (c2.moveToNext());
                    int total_row2 = c2.getCount() + 1;
                    Cursor c3 = db2.rawQuery("SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran", null);
                    sheet2.mergeCells(0, total_row2, 4, total_row2);
                    sheet2.addCell(new Label(0, total_row2, "Total Pengeluaran", createFormatCellStatus3(false)));

                    c3.moveToFirst();
                    sheet2.addCell(new Label(5, total_row2, String.valueOf(c3.getLong(0)), createFormatCellStatus3(true)));

                    c3.close();
                }

                c.close();
                c2.close();
            } catch (
                    WriteException e) {
                // After a WriteException the remaining cells are skipped, but the workbook is
                // still written with whatever had been added.
                e.printStackTrace();
            }

            // write() must come before close(). The success toast appears before close(); an
            // IOException from here or from createWorkbook shows the failure toast instead.
            workbook.write();
            Toast.makeText(PengaturanActivity.this, "Sukses export data! File excel disimpan di '.../catatan_keuangan/" + csvFileName + "'", Toast.LENGTH_LONG).show();
            try {
                workbook.close();
            } catch (WriteException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(PengaturanActivity.this, "Gagal export data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Overwrites the app's database file with catatan_keuangan/db_keuangan, the file that exportDB
     * writes. If external storage is not writable nothing happens, and any exception, such as a
     * missing backup file, shows the restore-failed toast.
     */
    private void importDB() {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File dir2 = new File(sd.getAbsolutePath() + "/catatan_keuangan");
            if (!dir2.isDirectory()) {
                // create the folder if it does not exist yet
                dir2.mkdirs();
            }

            if (sd.canWrite()) {

                String backupDBPath = "db_keuangan";
                File currentDB = getDatabasePath(DatabaseHelper.DATABASE_NAME);
                File backupDB = new File(dir2, backupDBPath);
                // The backup is opened before the live database is closed, so a missing backup
                // throws here before the current database is touched.
                FileChannel src = new FileInputStream(backupDB).getChannel();
                // Close the open database and drop its journal files before the file is replaced.
                db.close();
                // SQLite keeps side files next to the database with these suffixes. If they
                // stayed, their old contents could be applied on top of the restored file.
                new File(currentDB.getPath() + "-journal").delete();
                new File(currentDB.getPath() + "-wal").delete();
                new File(currentDB.getPath() + "-shm").delete();
                FileChannel dst = new FileOutputStream(currentDB).getChannel();
                // The FileOutputStream has already emptied the target, and transferFrom copies
                // src.size() bytes starting at position 0, so a smaller backup leaves none of the
                // old bytes behind.
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
                // recreate() runs onCreate again, which replaces the helper closed above with a
                // new DatabaseHelper.
                recreate();
                Toast.makeText(getApplicationContext(), "Restore database from local storage success!", Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), R.string.gagalrestore, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the live database file byte for byte to catatan_keuangan/db_keuangan, replacing any
     * earlier backup there. When storage is not writable no copy is made and no message appears.
     */
    private void exportDB() {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File dir2 = new File(sd.getAbsolutePath() + "/catatan_keuangan");
            if (!dir2.isDirectory()) {
                // create the folder if it does not exist yet
                dir2.mkdirs();
            }
            if (sd.canWrite()) {

                String backupDBPath = "db_keuangan";
                File currentDB = getDatabasePath(DatabaseHelper.DATABASE_NAME);
                File backupDB = new File(dir2, backupDBPath);
                // The copy reads the file directly while db stays open; unlike restore, the helper
                // is not closed first.
                FileChannel src = new FileInputStream(currentDB).getChannel();
                FileChannel dst = new FileOutputStream(backupDB).getChannel();
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
                Toast.makeText(getApplicationContext(), "Success Backup Data! File backup disimpan di '.../catatan_keuangan/db_keuangan'", Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Failed Backup Data to Local Memory!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when write access to external storage is held. Before API 23 that permission is
     * granted at install, so the answer is always true.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG,"Permission is granted");
                return true;
            } else {

                Log.v(TAG,"Permission is revoked");
                // Asks for the permission with request code 2 and returns false at once, before
                // the user has answered.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG,"Permission is granted");
            return true;
        }
    }

    /**
     * Only logs a grant. The action that led to the prompt is not retried, so the user must tap it
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            Log.v(TAG,"Permission: "+permissions[0]+ "was "+grantResults[0]);
        }
    }

    /**
     * The toolbar's home button acts like back, and the event is still passed on to super
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only calls super; nothing on this screen is refreshed when the user returns to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
