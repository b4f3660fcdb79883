package com.obrivex.keuangan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.obrivex.keuangan.activity.MainActivity;

import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Opens the app's screens as a user does: MainActivity, then a choice in its drawer. */
public final class Layar {

    private Layar() {
    }

    public static MainActivity bukaMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T buka(MainActivity main, int menuId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(menuId, 0);
        idle();
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text the user reads in view id under v. */
    public static String teks(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The date hari days from today, as the code stores it (dd-MM-yyyy). */
    public static String tanggal(int hari) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, hari);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(c.getTime());
    }
}
