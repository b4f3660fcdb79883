/*
 * Robolectric tests for the promotion page and the update check in settings, each run against a
 * local ServerApi that serves files from a folder. layani starts the server and points the static
 * Config.API_URL at it, and pulihkan stops it and restores the saved URL after each test.
 * Responses arrive asynchronously, so tunggu polls a condition while advancing the main looper.
 * Each test must call layani, because pulihkan calls server.stop without checking.
 */
package com.obrivex.keuangan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrivex.keuangan.Config;
import com.obrivex.keuangan.Layar;
import com.obrivex.keuangan.R;
import com.obrivex.keuangan.api.ServerApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Captured when the test instance is created, before layani overwrites the static field.
     */
    private final String asal = Config.API_URL;
    private ServerApi server;

    @After
    public void pulihkan() {
        server.stop();
        Config.API_URL = asal;
    }

    /**
     * Every ServerApi created here is stopped in pulihkan, so each test should call this only
     * once.
     */
    private void layani(File folder) throws Exception {
        server = new ServerApi(folder);
        Config.API_URL = server.url;
    }

    /**
     * Writes into the temporary folder's root and returns that root. Writing the same name again
     * replaces the file the running server serves.
     */
    private File folder(String nama, String isi) throws Exception {
        File f = tmp.getRoot();
        Files.write(new File(f, nama).toPath(), isi.getBytes("UTF-8"));
        return f;
    }

    /**
     * Polls up to 200 times at 50 ms each, which is about 10 s. Each pass sleeps so background
     * work can progress, then runs main-looper tasks due within 50 ms. The final assert fails if
     * the condition never became true.
     */
    private static void tunggu(BooleanSupplier selesai) throws InterruptedException {
        for (int i = 0; i < 200 && !selesai.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(selesai.getAsBoolean());
    }

    /**
     * The menu item starts an activity, so that activity is built from the Intent that
     * MainActivity recorded.
     */
    private static <T extends Activity> T buka(int menuId, Class<T> kelas) {
        MainActivity main = Layar.bukaMain();
        Layar.buka(main, menuId);
        return Robolectric.buildActivity(kelas, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns 0 until a bitmap is set, so waiting on a height only succeeds once an image has
     * actually loaded.
     */
    private static int tinggiGambar(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getHeight() : 0;
    }

    private static String teks(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void promosiMenampilkanJudulDanGambarLaluMembukaLink() throws Exception {
        layani(ServerApi.FOLDER);
        PromotionActivity p = buka(R.id.nav_promosi, PromotionActivity.class);
        // Heights of 60 and 80 show that both served images reached their views.
        tunggu(() -> tinggiGambar(p, R.id.imagePromotion1) == 60 && tinggiGambar(p, R.id.imagePromotion2) == 80);
        assertEquals("Promo Tabungan Emas", teks(p.findViewById(R.id.judul1)));
        assertEquals("Diskon Belanja Bulanan", teks(p.findViewById(R.id.judul2)));
        // The dialog shown while loading is dismissed once the promo data arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        p.findViewById(R.id.imagePromotion1).performClick();
        Intent buka = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buka.getAction());
        // Tapping the first banner fires ACTION_VIEW with the link from the promo data.
        assertEquals("https://promo.example/tabungan-emas", buka.getDataString());
    }

    @Test
    public void promoTanpaKunciMenampilkanDialogInformasi() throws Exception {
        // This promo.txt has no urlimage2 key. With it, the page ends on an info alert instead of
        // the banners.
        layani(folder("promo.txt", "{\"judul1\":\"A\",\"link1\":\"x\",\"urlimage1\":\"y\",\"judul2\":\"B\",\"link2\":\"z\"}"));
        buka(R.id.nav_promosi, PromotionActivity.class);
        tunggu(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Informasi", teks(d.findViewById(R.id.alertTitle)));
        assertEquals("Tutup", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void promoTakTerambilHanyaMenutupTunggu() throws Exception {
        // The empty folder gives the server nothing to return for the promo request.
        layani(tmp.getRoot());
        PromotionActivity p = buka(R.id.nav_promosi, PromotionActivity.class);
        // Taken right after opening, which is the loading dialog.
        Dialog tungguDialog = ShadowDialog.getLatestDialog();
        tunggu(() -> !tungguDialog.isShowing());
        // A failed fetch only closes the loading dialog and shows no alert.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // No link came, so tapping a banner opens nothing.
        p.findViewById(R.id.imagePromotion1).performClick();
        p.findViewById(R.id.imagePromotion2).performClick();
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    /**
     * Waits until the latest dialog has R.id.title, so an earlier dialog without that view is not
     * returned.
     */
    private static Dialog cekUpdate(Activity p) throws InterruptedException {
        p.findViewById(R.id.pilihUpdate).performClick();
        tunggu(() -> ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cekUpdateMembandingkanVersiServerDenganVersiApp() throws Exception {
        layani(folder("version.json", "{\"versionName\":\"1.3\"}"));
        PengaturanActivity p = buka(R.id.nav_pengaturan, PengaturanActivity.class);
        ConnectivityManager cm = (ConnectivityManager) p.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo jaringan = cm.getActiveNetworkInfo();
        // With no active network, the click shows a toast and the server is not asked.
        shadowOf(cm).setActiveNetworkInfo(null);
        p.findViewById(R.id.pilihUpdate).performClick();
        assertEquals("Please check your connection!", ShadowToast.getTextOfLatestToast());
        // The saved network info is restored so the next check reaches the server.
        shadowOf(cm).setActiveNetworkInfo(jaringan);

        Dialog d = cekUpdate(p);
        assertEquals("Update Tersedia", teks(d.findViewById(R.id.title)));
        assertEquals("Update ke versi terbaru 1.3 ?", teks(d.findViewById(R.id.content)));
        d.findViewById(R.id.btn).performClick();
        // On the update-available dialog, btn opens the store page for the app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.obrivex.keuangan",
                shadowOf(p).getNextStartedActivity().getDataString());

        // Rewrites version.json in place, so the next check reads the lower version.
        folder("version.json", "{\"versionName\":\"1.2\"}");
        d = cekUpdate(p);
        assertEquals("Update Tidak Tersedia", teks(d.findViewById(R.id.title)));
        d.findViewById(R.id.btn).performClick();
        // On the no-update dialog, btn only closes it.
        assertFalse(d.isShowing());
    }
}
