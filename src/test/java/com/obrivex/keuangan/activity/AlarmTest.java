/*
 * Walks through the reminder flow. The drawer's reminder item starts AlarmActivity, and setel
 * fills its date and time pickers and saves a message from the dialog. The test then inspects the
 * AlarmManager shadow, the broadcast intent held by the scheduled PendingIntent, and the
 * notification AlarmReceiver posts. Robolectric neither launches started activities nor fires
 * alarms, so both steps are done by hand here.
 */
package com.obrivex.keuangan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.reminder.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the reminder screen from MainActivity's drawer. */
    private AlarmActivity bukaPengingat() {
        MainActivity main = Layar.bukaMain();
        Layar.buka(main, R.id.nav_pengingat);
        // The drawer only records a started intent; the activity is then built from that same
        // intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
    }

    /** Picks the date and time, taps set alarm and saves the message in the dialog. */
    private Dialog setel(AlarmActivity alarm, Calendar waktu, String pesan) {
        ((DatePicker) alarm.findViewById(R.id.datePicker1)).updateDate(
                waktu.get(Calendar.YEAR), waktu.get(Calendar.MONTH), waktu.get(Calendar.DAY_OF_MONTH));
        // The DatePicker month above is zero-based like Calendar's, so the value passes straight
        // through; the TimePicker takes an hour from 0 to 23.
        TimePicker jam = alarm.findViewById(R.id.timePicker1);
        jam.setCurrentHour(waktu.get(Calendar.HOUR_OF_DAY));
        jam.setCurrentMinute(waktu.get(Calendar.MINUTE));
        alarm.findViewById(R.id.Setalarm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextPesan)).setText(pesan);
        dialog.findViewById(R.id.buttonSimpan).performClick();
        // The dialog is returned so callers can check its field error and whether it is still
        // showing.
        return dialog;
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void pengingatTerjadwalDanNotifikasinyaMembukaMain() {
        AlarmActivity alarm = bukaPengingat();
        Calendar besok = Calendar.getInstance();
        besok.add(Calendar.DAY_OF_MONTH, 1);
        besok.set(Calendar.HOUR_OF_DAY, 10);
        besok.set(Calendar.MINUTE, 30);
        // The pickers carry no seconds, so seconds are zeroed. Milliseconds stay as
        // Calendar.getInstance left them, which is why the trigger time is compared in whole
        // seconds below.
        besok.set(Calendar.SECOND, 0);
        setel(alarm, besok, "Bayar listrik");

        assertEquals(1, alarmManager().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm terjadwal = alarmManager().getNextScheduledAlarm();
        // For example, 10:30:00.437 and 10:30:00.000 give the same value once divided by 1000.
        assertEquals(besok.getTimeInMillis() / 1000, terjadwal.getTriggerAtMs() / 1000);
        Intent siaran = shadowOf(terjadwal.operation).getSavedIntent();
        // The message travels in the broadcast's "data" extra.
        assertEquals("Bayar listrik", siaran.getStringExtra("data"));
        // A successful save finishes AlarmActivity and starts MainActivity.
        assertTrue(alarm.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(alarm).getNextStartedActivity().getComponent().getClassName());

        // onReceive is called directly with the saved intent, as the alarm would deliver it.
        new AlarmReceiver().onReceive(app, siaran);
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        assertEquals("Pengingat", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bayar listrik", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void waktuLewatDanPesanKosongDitolak() {
        AlarmActivity alarm = bukaPengingat();
        Calendar kemarin = Calendar.getInstance();
        // Same time of day, one day back, so the chosen moment is already past.
        kemarin.add(Calendar.DAY_OF_MONTH, -1);

        Dialog kosong = setel(alarm, kemarin, "");
        EditText pesan = kosong.findViewById(R.id.editTextPesan);
        // With an empty message and a past time, the required-field error is the one shown. The
        // dialog stays open and no reminder is counted.
        assertEquals(alarm.getString(R.string.harusdiisi), pesan.getError().toString());
        assertTrue(kosong.isShowing());
        assertEquals(0, new DatabaseHelper(app).hitungReminder());

        setel(alarm, kemarin, "Bayar listrik");
        assertEquals(alarm.getString(R.string.pe_alert), ShadowToast.getTextOfLatestToast());
        // A past time schedules nothing and leaves AlarmActivity running.
        assertNull(alarmManager().getNextScheduledAlarm());
        assertFalse(alarm.isFinishing());
    }
}
