/*
 * Computes an overall balance from three database totals and shows it on home-screen widgets. A
 * tap on the refresh button re-runs the update, and a tap on the widget body opens the login
 * screen. Each onUpdate opens, queries and closes the database itself and reassigns every field
 * before use.
 */
package com.obrivex.keuangan;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.RemoteViews;

import com.obrivex.keuangan.Database.DatabaseHelper;
import com.obrivex.keuangan.activity.ControllerLogin;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class Simple_Widget extends AppWidgetProvider {

    public static String ACTION_WIDGET_OPEN = "ActionReceiverOpen";
    RemoteViews remoteViews;
    SQLiteDatabase dataBase;
    DatabaseHelper db;
    String total_final;
    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        db = new DatabaseHelper(context);
        dataBase = db.getWritableDatabase();
        Cursor c, d, z;
        c = dataBase.rawQuery(" SELECT sum(saldo) FROM tabel_akun", null);
        d = dataBase.rawQuery(" SELECT sum(nominal_pemasukan) FROM tabel_pemasukan", null);
        z = dataBase.rawQuery(" SELECT sum(nominal_pengeluaran) FROM tabel_pengeluaran", null);
        // An aggregate SELECT returns one row, so the -1 defaults remain only when a cursor comes
        // back empty.
        int total_angka1 = -1, total_angka2 =-1, total_angka3 =-1;
        if(c.moveToFirst()){
            total_angka1 = c.getInt(0);
        }
        c.close();
        if(d.moveToFirst()){
            total_angka2 = d.getInt(0);
        }
        d.close();
        if(z.moveToFirst()){
            total_angka3 = z.getInt(0);
        }
        z.close();
        db.close();
        String angka_2;
        // Example: account balances of 500000 plus income of 200000 minus expenses of 150000 gives
        // 550000. The arithmetic is int, so very large totals wrap.
        angka_2 = Integer.toString(total_angka1 + total_angka2 - total_angka3);
        DecimalFormatSymbols symbol = new DecimalFormatSymbols();
        symbol.setDecimalSeparator(',');
        // The grouping separator comes from the default locale, so 550000 shows as "550,000" under
        // an English locale. The pattern has no fraction digits.
        NumberFormat formatter = new DecimalFormat("###,###,###,###", symbol);
        int total = Integer.parseInt(angka_2);
        total_final = formatter.format(total);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.simple_widget);
        remoteViews.setTextViewText(R.id.txtSaldo, "Rp. " + total_final);

        Intent intent = new Intent(context, Simple_Widget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        // A refresh tap rebroadcasts APPWIDGET_UPDATE to this provider with the same widget IDs,
        // so onUpdate runs again. FLAG_UPDATE_CURRENT keeps the extras of the reused PendingIntent
        // current.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.btnRefresh, pendingIntent);
        Intent intentSync = new Intent(context, ControllerLogin.class);
        intentSync.setAction(ACTION_WIDGET_OPEN);
        PendingIntent pendingSyncIntent = PendingIntent.getActivity(context, 0,
                intentSync, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.linearWidget, pendingSyncIntent);

        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Open-action intents only have their action rewritten here and are not dispatched
        // further. Every other action goes through the provider's default routing, which calls
        // onUpdate for update broadcasts.
        if(intent.getAction().equals(ACTION_WIDGET_OPEN)) {
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        }
        else
            super.onReceive(context, intent);
    }

}
