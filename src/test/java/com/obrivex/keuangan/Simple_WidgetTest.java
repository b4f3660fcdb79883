/*
 * Fills the database with two accounts, an income and an expense, then creates the widget through
 * Robolectric's AppWidgetManager shadow. It checks the balance text, the refresh button, and where
 * a tap on the widget leads.
 */
package com.obrivex.keuangan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.activity.ControllerLogin;
import com.obrivex.keuangan.model.AkunModel;
import com.obrivex.keuangan.model.PemasukanModel;
import com.obrivex.keuangan.model.PengeluaranModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class Simple_WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every expense written here comes from bank with a fixed date; only the amount varies.
     */
    private static void keluar(DatabaseHelper db, int nominal) {
        db.addEntryP(new PengeluaranModel(0, nominal, null, "makan", "bank", "01-02-2024", ""));
    }

    private static String saldo(View widget) {
        return ((TextView) widget.findViewById(R.id.txtSaldo)).getText().toString();
    }

    @Test
    public void widgetMenampilkanSaldoTotalDanMembukaGerbangPin() {
        DatabaseHelper db = new DatabaseHelper(app);
        db.addEntryA(new AkunModel(0, "bank", 1000000));
        db.addEntryA(new AkunModel(0, "tabungan", 500000));
        db.addEntry(new PemasukanModel(0, 250000, null, "gaji", "bank", "", "01-02-2024"));
        keluar(db, 50000);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(Simple_Widget.class, R.layout.simple_widget);
        View widget = widgets.getViewFor(id);
        // Expected total: 1,000,000 + 500,000 opening balances + 250,000 income - 50,000 expense =
        // 1,700,000. The class [.,] accepts either grouping separator, so the check holds
        // whichever one the locale uses. The balance text doubles as the failure message.
        assertTrue(saldo(widget), saldo(widget).matches("Rp\\. 1[.,]700[.,]000"));

        keluar(db, 200000);
        widget.findViewById(R.id.btnRefresh).performClick();
        Layar.idle();
        // After another 200,000 expense and a refresh, 1,700,000 - 200,000 = 1,500,000. The view
        // is fetched again from the shadow after the looper has run.
        assertTrue(saldo(widgets.getViewFor(id)).matches("Rp\\. 1[.,]500[.,]000"));

        widgets.getViewFor(id).findViewById(R.id.linearWidget).performClick();
        // The widget lives outside any activity, so the started intent is read from the
        // application's shadow.
        Intent buka = shadowOf(app).getNextStartedActivity();
        assertEquals(ControllerLogin.class.getName(), buka.getComponent().getClassName());
    }
}
