/*
 * Sets up the toolbar, the navigation drawer and its toggle, then handles each drawer choice. Most
 * choices swap a new fragment into content_frame and set the activity title to the item's title.
 * The reminder, settings and promotion items start their own activities instead. The
 * financial-notes fragment is shown first, and only on a fresh start. Every choice, matched or
 * not, closes the drawer.
 */
package com.obrivex.keuangan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.obrivex.keuangan.R;

/**
 * Hosts every screen: the drawer lists them, a choice shows its fragment in content_frame or
 * starts its activity.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before setContentView, so the layout is inflated only
        // after whatever it applies to this activity.
        TemaWarna.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.buka_menu, R.string.tutup_menu);
        drawer.addDrawerListener(toggle);
        // Makes the toolbar's drawer indicator match the drawer's current open or closed state;
        // the listener added above keeps it in step afterwards.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Skipped when restoring, because the fragment manager re-adds the saved fragment into
        // content_frame itself; replacing it here would throw that state away.
        if (savedInstanceState == null) {
            tampilkan(new CatatanKeuangan(), getString(R.string.catatan_keuangan));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Each menu id is distinct, so at most one of these independent checks matches; an id with
        // no branch changes nothing but still closes the drawer below.
        if (id == R.id.nav_catatan) {
            tampilkan(new CatatanKeuangan(), item.getTitle());
        }
        if (id == R.id.nav_pemday) {
            tampilkan(new Fragment_ListPemDay(), item.getTitle());
        }
        if (id == R.id.nav_pemmon) {
            tampilkan(new Fragment_ListPemMon(), item.getTitle());
        }
        if (id == R.id.nav_listpengday) {
            tampilkan(new Fragment_ListPengDay(), item.getTitle());
        }
        if (id == R.id.nav_listpengmon) {
            tampilkan(new Fragment_ListPengMon(), item.getTitle());
        }
        if (id == R.id.nav_akun) {
            tampilkan(new Fragment_Akun(), item.getTitle());
        }
        if (id == R.id.nav_transfer_akun) {
            tampilkan(new Fragment_Transfer_Akun(), item.getTitle());
        }
        if (id == R.id.nav_kategori) {
            tampilkan(new Fragment_Kategori(), item.getTitle());
        }
        if (id == R.id.nav_anggaran) {
            tampilkan(new Fragment_Anggaran(), item.getTitle());
        }
        if (id == R.id.nav_rencanabelanja) {
            tampilkan(new Fragment_RencanaBelanja(), item.getTitle());
        }
        if (id == R.id.nav_hutang) {
            tampilkan(new Fragment_Hutang(), item.getTitle());
        }
        if (id == R.id.nav_piutang) {
            tampilkan(new Fragment_Piutang(), item.getTitle());
        }
        if (id == R.id.nav_periodik) {
            tampilkan(new Fragment_Periodik(), item.getTitle());
        }
        if (id == R.id.nav_chart) {
            tampilkan(new Fragment_Chart(), item.getTitle());
        }
        if (id == R.id.nav_chart_kategori) {
            tampilkan(new Fragment_Chart_Kategori(), item.getTitle());
        }
        if (id == R.id.nav_pengingat) {
            startActivity(new Intent(this, AlarmActivity.class));
        }
        if (id == R.id.nav_pengaturan) {
            startActivity(new Intent(this, PengaturanActivity.class));
        }
        if (id == R.id.nav_promosi) {
            startActivity(new Intent(this, PromotionActivity.class));
        }
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as the selected one in the NavigationView.
        return true;
    }

    private void tampilkan(Fragment fragment, CharSequence judul) {
        // replace removes any fragment already in content_frame; commit only schedules the
        // transaction, so the fragment appears once the main looper runs it, which is why tests
        // call Layar.idle after a choice.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        setTitle(judul);
    }
}
