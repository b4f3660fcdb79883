/*
 * Shows a four-digit PIN keypad that guards entry to MainActivity. onCreate reads the stored theme
 * and language from DatabaseHelper and applies them. It goes straight to MainActivity when
 * db.getData() is 0, or when it is 1 and the stored password is empty. Digit handlers build the
 * string input through insert; at four characters CekLogin checks it against db.getSingleEntry.
 * Tapping edtPIN opens a dialog that shows db.getPassword() when the typed text equals
 * db.getPengingat().
 */
package com.obrivex.keuangan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;

import java.util.Locale;

public class ControllerLogin extends Activity {

    private EditText edtPIN;
    private TextView txtchange;
    private String input = "";
    Vibrator vibe;
    public Button btnIngat, btnSignIn;
    private EditText edtxtpassword, editPengingat, editTextPassword;
    public Button bt0, bt1, bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, btdel;
    private int num;
    DatabaseHelper db;
    Dialog dialog;
    Integer kode_wrn;
    private ConstraintLayout loginLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so whatever it changes on the activity is in place
        // before the layout is inflated.
        TemaWarna.onActivityCreateSetTheme(this);
        setContentView(R.layout.backgroundlogin);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loginLayout = findViewById(R.id.loginLayout);

        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        db = new DatabaseHelper(this);
        kode_wrn = Integer.valueOf(db.getWarna());
        // TemaWarna.sTheme is static, so the value set here is also what Fragment_Akun later
        // compares when colouring its buttons.
        TemaWarna.sTheme = kode_wrn;

        // Each known theme constant picks a background, and any other value gets the same colour
        // as THEME_BLUE.
        if(TemaWarna.sTheme == TemaWarna.THEME_BLUE){
            loginLayout.setBackgroundColor(Color.parseColor("#4da7d7"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN){
            loginLayout.setBackgroundColor(Color.parseColor("#49a960"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT){
            loginLayout.setBackgroundColor(Color.parseColor("#a97949"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK) {
            loginLayout.setBackgroundColor(Color.parseColor("#a94997"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK) {
            loginLayout.setBackgroundColor(Color.parseColor("#8E8A8A"));
        } else {
            loginLayout.setBackgroundColor(Color.parseColor("#4da7d7"));
        }

        /*Bahasa------------------------------------------------------------------------------------*/
        String setBhs = db.getBahasa();

        // Mendapatkan bahasa dari konfigurasi device
        Configuration config = this.getBaseContext().getResources().getConfiguration();

        // Change locale settings in the app.
        Locale locale2 = new Locale(setBhs);
        // Setting both the JVM default and the base context configuration makes later getString
        // calls, such as pas_true and pas_false in CekLogin, resolve in the stored language.
        Locale.setDefault(locale2);
        config.locale = locale2;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        /*Bahasa------------------------------------------------------------------------------------*/

        edtxtpassword = findViewById(R.id.editTextPassword);
        // setShowSoftInputOnFocus only exists from API 21. Turning it off keeps the system
        // keyboard closed, so digits come only from the on-screen buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edtxtpassword.setShowSoftInputOnFocus(false);
        }
        edtPIN = findViewById(R.id.edtPIN);
        txtchange = findViewById(R.id.textViewChange);


        //Menyembunyikan poto
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            findViewById(R.id.imageView).setVisibility(View.GONE);
        }


        edtPIN.setOnClickListener(view -> {

            // This local Dialog hides the field of the same name, and each tap builds a fresh
            // dialog.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pengingat_pin);
            dialog.setTitle("Lupa Password?");

            editPengingat = dialog.findViewById(R.id.editTextPengingat);
            btnIngat = dialog.findViewById(R.id.buttonIngatkan);

            btnIngat.setOnClickListener(v -> {
                // On a match the PIN is shown and the dialog closes. On a mismatch it stays open
                // for another try.
                if (editPengingat.getText().toString().equals(db.getPengingat())) {
                    Toast.makeText(ControllerLogin.this, "PIN kamu : " + db.getPassword(), Toast.LENGTH_LONG).show();
                    dialog.cancel();
                } else {
                    Toast.makeText(ControllerLogin.this, "Kata Pengingat Salah!", Toast.LENGTH_LONG).show();
                }
            });

            dialog.show();


        });

        // login dengan password kosong
        if (db.getData() == 1) {
            // finish() takes the login screen off the back stack, so Back from MainActivity does
            // not return here.
            if (db.getPassword().length()==0) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }

        if (db.getData() == 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    /**
     * Each digit handler appends its digit through insert and then vibrates for 100 ms.
     */
    public void btn0Clicked(View v) {
        insert(0);
        vibe.vibrate(100);
    }

    public void btn1Clicked(View v) {
        insert(1);
        vibe.vibrate(100);
    }

    public void btn2Clicked(View v) {
        insert(2);
        vibe.vibrate(100);
    }

    public void btn3Clicked(View v) {
        insert(3);
        vibe.vibrate(100);
    }

    public void btn4Clicked(View v) {
        insert(4);
        vibe.vibrate(100);
    }

    public void btn5Clicked(View v) {
        insert(5);
        vibe.vibrate(100);
    }

    public void btn6Clicked(View v) {
        insert(6);
        vibe.vibrate(100);
    }

    public void btn7Clicked(View v) {
        insert(7);
        vibe.vibrate(100);
    }

    public void btn8Clicked(View v) {
        insert(8);
        vibe.vibrate(100);
    }

    public void btn9Clicked(View v) {
        insert(9);
        vibe.vibrate(100);
    }

    public void btndelClicked(View v) {
        // On an empty input nothing is removed and only the vibration happens.
        if (input.length()>0)
        {
            input=input.substring(0,input.length()-1);
            edtxtpassword.setText(input);
        }
        vibe.vibrate(100);
    }

    public void btnextClicked(View v) {
        finish();
    }

    private void insert(int i) {
        // The length guard caps input at four digits. For example, "123" accepts a fourth digit
        // and "1234" does not.
        if (input.length()<=3){
            input += Integer.toString(i);
            // num keeps the numeric value, but input stays a string so leading zeros survive:
            // "0012" gives num 12 while the check still uses "0012".
            num = Integer.valueOf(input);
            edtxtpassword.setText(input);
        }
        // The check fires as soon as the field holds four characters, for example after 1, 2, 3,
        // 4.
        if (edtxtpassword.getText().length() ==4) {
            CekLogin();
        }
    }

    private void insert1(int i) {
        if (input.length()<=3){
            input += Integer.toString(i);
            num = Integer.valueOf(input);
            editTextPassword.setText(input);
        }
    }

    private void CekLogin() {
        // Login succeeds only when the string that db.getSingleEntry returns for the typed PIN
        // equals that PIN. A null return makes equals false.
        String password = edtxtpassword.getText().toString();
        String storedPassword = db.getSingleEntry(password);

        if(password.equals(storedPassword)){
            txtchange.setTextColor(Color.GREEN);
            txtchange.setText(getString(R.string.pas_true));

            startActivity(new Intent(ControllerLogin.this, MainActivity.class));
            finish();
        }
        else{
            txtchange.setTextColor(Color.RED);
            txtchange.setText(getString(R.string.pas_false));

            // Clearing both input and the field makes the next four digits a fresh attempt instead
            // of being blocked by the length guard.
            input="";
            edtxtpassword.setText("");
        }
    }
}
