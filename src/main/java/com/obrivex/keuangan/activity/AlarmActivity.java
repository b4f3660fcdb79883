/*
 * Lets the user pick a date and time, enter a reminder message and schedule a one-shot wake-up
 * alarm that is broadcast to AlarmReceiver. The set button opens a dialog, and saving writes the
 * message to the database first. btn_setalarm then reads the message back, so the stored text
 * travels in the alarm intent. Only a future time schedules the alarm and returns to MainActivity.
 * The back key and the toolbar home arrow also return to MainActivity rather than to the previous
 * screen.
 */
package com.obrivex.keuangan.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.model.ReminderModel;
import com.obrivex.keuangan.reminder.AlarmReceiver;
import com.safedk.android.utils.Logger;

import java.util.Calendar;

public class AlarmActivity extends AppCompatActivity {
    /**
     * Request code of the alarm PendingIntent. Because it is reused, each newly scheduled reminder
     * replaces the previous one instead of adding a second.
     */
    static final int RQS_1 = 1;
    DatePicker DatePicker;
    TimePicker TimePicker;
    TimePickerDialog timePickerDialog;

    Button btn_setalarm, btnsimpan;
    DatabaseHelper db;
    EditText edtpengingat;
    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so whatever it applies to the activity is in place before
        // the layout is inflated.
        TemaWarna.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_alarm);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Colouring the status bar needs API 21. Each known theme constant maps to its own bar
        // colour, and any other value falls back to the blue one.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (TemaWarna.sTheme == TemaWarna.THEME_BLUE){
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#3399cf"));
            } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN){
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#49a960"));
            } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#a97949"));
            } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK){
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#a94997"));
            } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK){
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#080808"));
            }else {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#3399cf"));
            }
        }
        // This one helper serves the reminder count, the insert or update, and the read-back when
        // the alarm is scheduled.
        db = new DatabaseHelper(this);
        DatePicker = findViewById(R.id.datePicker1);
        TimePicker = findViewById(R.id.timePicker1);
        // kalender instance
        Calendar calendar = Calendar.getInstance();

        // Date Picker masukan date dan time
        DatePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                null);

        // Time Picker
        TimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        // Both pickers start at the current moment. HOUR_OF_DAY is the 24-hour field, and Calendar
        // months and DatePicker months are both zero-based, so the values pass through unchanged.
        TimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        btn_setalarm = findViewById(R.id.Setalarm);
        // The button colour follows the same theme choice as the status bar, except that black
        // uses a grey. Any unknown theme falls back to blue.
        if (TemaWarna.sTheme == TemaWarna.THEME_BLUE){
            btn_setalarm.setBackgroundColor(Color.parseColor("#4da7d7"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_GREEN){
            btn_setalarm.setBackgroundColor(Color.parseColor("#49a960"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_COKLAT) {
            btn_setalarm.setBackgroundColor(Color.parseColor("#a97949"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_PINK){
            btn_setalarm.setBackgroundColor(Color.parseColor("#a94997"));
        } else if (TemaWarna.sTheme == TemaWarna.THEME_BLACK){
            btn_setalarm.setBackgroundColor(Color.parseColor("#8E8A8A"));
        }else {
            btn_setalarm.setBackgroundColor(Color.parseColor("#4da7d7"));
        }
        btn_setalarm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A count of zero picks the branch that inserts the message with addReminder. Any
                // other count picks the otherwise identical branch that calls updateReminder
                // instead.
                if (db.hitungReminder() == 0){
                    final Dialog dialog = new Dialog(AlarmActivity.this);
                    dialog.setContentView(R.layout.alarmpesan);
                    dialog.setTitle("Pesan Pengingat");
                    // These activity fields are rebound to the newest dialog's views each time the
                    // set button is pressed.
                    edtpengingat = dialog.findViewById(R.id.editTextPesan);
                    btnsimpan = dialog.findViewById(R.id.buttonSimpan);
                    btnsimpan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String reminder = edtpengingat.getText().toString();
                            // An empty message only shows an error on the field and leaves the
                            // dialog open.
                            if(reminder.equals("")){
                                edtpengingat.setError(getString(R.string.harusdiisi));

                            }else{
                                ReminderModel modelreminder = new ReminderModel();
                                modelreminder.reminder = reminder;
                                // The message is stored before the time is checked, so it is saved
                                // even when the alarm is then refused because the time is not in
                                // the future.
                                db.addReminder(modelreminder);

                                Calendar current = Calendar.getInstance();
                                Calendar cal = Calendar.getInstance();
                                // Seconds are forced to zero, but milliseconds keep the current
                                // instant's value. Example: picking today at 14:30 while the clock
                                // reads 14:30:20 gives a target of 14:30:00, which is already
                                // past.
                                cal.set(
                                        DatePicker.getYear(),
                                        DatePicker.getMonth(),
                                        DatePicker.getDayOfMonth(),
                                        TimePicker.getCurrentHour(),
                                        TimePicker.getCurrentMinute(),
                                        0
                                );

                                // An equal or earlier time only shows a warning toast. No alarm is
                                // set and the activity stays open.
                                if(cal.compareTo(current) <= 0){
                                    //Waktu yang dipilih sebelum waktu sebelumnya atau sama
                                    Toast.makeText(getApplicationContext(),
                                            R.string.pe_alert,
                                            Toast.LENGTH_LONG).show();
                                }else{
                                    // Schedules the alarm, then returns to MainActivity and
                                    // finishes this screen.
                                    btn_setalarm(cal);
                                    Intent startMain = new Intent(getApplicationContext(), MainActivity.class);
                                    safedkStartActivity(AlarmActivity.this, startMain);
                                    finish();

                                }
                                // Closes the dialog under both time outcomes once a non-empty
                                // message has been saved.
                                dialog.cancel();
                            }

                        }
                    });

                    dialog.show();

                } else {
                    final Dialog dialog = new Dialog(AlarmActivity.this);
                    dialog.setContentView(R.layout.alarmpesan);
                    dialog.setTitle("Pesan Pengingat");
                    edtpengingat = dialog.findViewById(R.id.editTextPesan);
                    btnsimpan = dialog.findViewById(R.id.buttonSimpan);
                    btnsimpan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String reminder = edtpengingat.getText().toString();
                            if(reminder.equals("")){
                                edtpengingat.setError(getString(R.string.harusdiisi));

                            }else{
                                ReminderModel modelreminder = new ReminderModel();
                                modelreminder.reminder = reminder;
                                // Same flow as the insert branch, except that it replaces the
                                // stored text.
                                db.updateReminder(modelreminder);

                                Calendar current = Calendar.getInstance();
                                Calendar cal = Calendar.getInstance();
                                cal.set(
                                        DatePicker.getYear(),
                                        DatePicker.getMonth(),
                                        DatePicker.getDayOfMonth(),
                                        TimePicker.getCurrentHour(),
                                        TimePicker.getCurrentMinute(),
                                        0
                                );

                                if(cal.compareTo(current) <= 0){
                                    //Waktu yang dipilih sebelum waktu sebelumnya atau sama
                                    Toast.makeText(getApplicationContext(),
                                            R.string.pe_alert,
                                            Toast.LENGTH_LONG).show();
                                }else{
                                    btn_setalarm(cal);
                                    Intent startMain = new Intent(getApplicationContext(), MainActivity.class);
                                    safedkStartActivity(AlarmActivity.this, startMain);
                                    finish();

                                }
                                dialog.cancel();
                            }

                        }
                    });

                    dialog.show();
                }
            }
        });
    }

    /**
     * Reads the message back with getReminder instead of using the typed text, so the alarm
     * carries whatever the database holds at this point.
     */
    private void btn_setalarm(Calendar targetCal){

        Intent intent = new Intent(this, AlarmReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", db.getReminder());
        intent.putExtras(bundle);

        // Request code RQS_1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and swaps in the
        // new extras. AlarmManager then cancels any earlier alarm for that PendingIntent before
        // setting this one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                getBaseContext(), RQS_1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager =
                (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when that time arrives.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                targetCal.getTimeInMillis(), pendingIntent);

        // getTime() prints the target in Date's default format using the device time zone.
        Toast.makeText(this, "Pengingat aktif pada: " + targetCal.getTime(),
                Toast.LENGTH_LONG).show();
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: MainActivity is started explicitly and this
        // activity is finished, so back always lands on the main screen.
        Intent startMain = new Intent(getApplicationContext(), MainActivity.class);
        safedkStartActivity(this, startMain);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow reuses the back path. The superclass result is still
                // returned afterwards for every item.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void safedkStartActivity(AlarmActivity activity, Intent intent) {
        // Static, so the anonymous click listeners can pass AlarmActivity.this. The log line is
        // written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/obrivex/keuangan/activity/AlarmActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
