/*
 * Keeps the chosen colour theme in one static int and applies it to activities. changeToTheme
 * stores the new value and recreates the calling activity; for the value to take effect, that
 * activity's onCreate must call onActivityCreateSetTheme before setContentView.
 */
package com.obrivex.keuangan.activity;

import android.app.Activity;
import android.content.Intent;

import com.obrivex.keuangan.R;
import com.safedk.android.utils.Logger;

public class TemaWarna {

    public static final int THEME_BLUE = 0;
    public static final int THEME_GREEN = 1;
    public static final int THEME_COKLAT = 2;
    public static final int THEME_PINK = 3;
    public static final int THEME_BLACK = 4;

    /**
     * Because it is static, the value lasts only while the process lives; its initial value 0
     * equals THEME_BLUE.
     */
    public static int sTheme;

    /**
     * Finishing the activity and starting a fresh one of the same class makes onCreate run again,
     * so the new theme is applied before the layout is built.
     */
    public static void changeToTheme(Activity activity, int theme) {
        sTheme = theme;
        activity.finish();
        safedkStartActivity(activity,
                new Intent(activity, activity.getClass()));
    }

    public static void onActivityCreateSetTheme(Activity activity) {
        switch (sTheme) {
            // default sits above THEME_BLUE with no break, so any value outside 0 to 4 falls
            // through to the blue theme.
            default:
            case THEME_BLUE:
                activity.setTheme(R.style.ThemeBlue);
                break;
            case THEME_GREEN:
                activity.setTheme(R.style.ThemeGreen);
                break;
            case THEME_COKLAT:
                activity.setTheme(R.style.ThemeCoklat);
                break;
            case THEME_PINK:
                activity.setTheme(R.style.ThemePink);
                break;
            case THEME_BLACK:
                activity.setTheme(R.style.ThemeBlack);
                break;
        }
    }

    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
