/*
 * Shows two promotions fetched as one JSON object from Config.API_URL plus "promo.txt". Each
 * promotion has a title, a click-through link and an image URL, and the screen also has a banner
 * ad and a toolbar with an up arrow. onCreate binds the views and calls getData. The success
 * callback writes all six strings into TextViews, and tampilGambar and the two image click
 * handlers later read the URLs and links back from those views, so the views are the only place
 * the fetched data is kept. A missing key or a failed request empties all six, and back or up
 * starts MainActivity and finishes this one.
 */
package com.obrivex.keuangan.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.ads.MaxAdView;
import com.obrivex.keuangan.AppRequest;
import com.obrivex.keuangan.Config;
import com.obrivex.keuangan.R;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionActivity extends AppCompatActivity {

    RequestQueue requestQueue;
    ProgressDialog dialog;
    TextView txtLink1, txtJudul1, txtLink2, txtJudul2, txtUrl1, txtUrl2;
    ImageView imagePromotion1, imagePromotion2;
    Toolbar mToolbar;

    MaxAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView inflates the layout; otherwise the views
        // would be built with the manifest theme instead of the one held in TemaWarna.sTheme.
        TemaWarna.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_promotion);

        adView = new MaxAdView(getString(R.string.banner_applovin), this);
        adView = findViewById(R.id.banneriklan);
        adView.loadAd();

        txtLink1 = findViewById(R.id.txtLink1);
        txtLink2 = findViewById(R.id.txtLink2);
        txtJudul1 = findViewById(R.id.judul1);
        txtJudul2 = findViewById(R.id.judul2);
        txtUrl1 = findViewById(R.id.urlImage1);
        txtUrl2 = findViewById(R.id.urlImage2);
        imagePromotion1 = findViewById(R.id.imagePromotion1);
        imagePromotion2 = findViewById(R.id.imagePromotion2);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        requestQueue = Volley.newRequestQueue(this);
        dialog = new ProgressDialog(this);

        // The request is asynchronous and its callbacks run later on the main thread, so the click
        // listeners below are in place before any link has been written.
        getData();

        // Both listeners read the link view when the image is clicked, not when the listener is
        // registered, so they use whatever getData has written by then.
        imagePromotion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No link yet, or the fetch failed and cleared it: there is nothing to open.
                if (txtLink1.getText().toString().isEmpty()) {
                    return;
                }
                Uri uri = Uri.parse(txtLink1.getText().toString()); // missing 'http://' will cause crashed
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                safedkStartActivity(PromotionActivity.this, intent);
            }
        });

        imagePromotion2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No link yet, or the fetch failed and cleared it: there is nothing to open.
                if (txtLink2.getText().toString().isEmpty()) {
                    return;
                }
                Uri uri = Uri.parse(txtLink2.getText().toString()); // missing 'http://' will cause crashed
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                safedkStartActivity(PromotionActivity.this, intent);
            }
        });

    }

    /**
     * Loads both images from the URLs that getData stored in txtUrl1 and txtUrl2, showing
     * banner_tunggu while loading and banner_nointernet if a load fails. The memory policy neither
     * reads nor writes Picasso's memory cache and the network policy skips the disk cache, so
     * every call downloads both images again.
     */
    public void tampilGambar() {
        Picasso.with(this)
                .load(txtUrl1.getText().toString())
                .placeholder(R.drawable.banner_tunggu)
                .error(R.drawable.banner_nointernet)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imagePromotion1);
        Picasso.with(this)
                .load(txtUrl2.getText().toString())
                .placeholder(R.drawable.banner_tunggu)
                .error(R.drawable.banner_nointernet)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imagePromotion2);
    }

    /**
     * Starts MainActivity explicitly and then finishes this activity, so back leads to
     * MainActivity no matter which screen opened this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        safedkStartActivity(this, intent);
        finish();
    }

    /**
     * Shows a spinner that ignores taps outside it, then fetches the promotion JSON and fills the
     * six TextViews. Either the response listener or the error listener ends the request, and both
     * dismiss the spinner; the response listener dismisses it first, so it also goes away when
     * parsing fails.
     */
    public void getData() {
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("Harap tunggu sedang reload data..");
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        final String url = Config.API_URL + "promo.txt";

        // JsonObjectRequest parses the body as one JSON object despite the .txt name. A body that
        // is not valid JSON goes to the error listener, not the response listener.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            dialog.dismiss();
                            String judul1 = response.getString("judul1");
                            String link1 = response.getString("link1");
                            String urlimage1 = response.getString("urlimage1");

                            String judul2 = response.getString("judul2");
                            String link2 = response.getString("link2");
                            String urlimage2 = response.getString("urlimage2");

                            txtLink1.setText(link1);
                            txtLink2.setText(link2);
                            txtJudul1.setText(judul1);
                            txtJudul2.setText(judul2);
                            txtUrl1.setText(urlimage1);
                            txtUrl2.setText(urlimage2);

                            // This must come after the two URL views are filled, because
                            // tampilGambar reads its URLs from them.
                            tampilGambar();

                        } catch (JSONException e) {
                            e.printStackTrace();

                            // A missing key ends up here: all six getString calls run before any
                            // view is set, and the message is shown as a small HTML table in a
                            // WebView inside an AlertDialog.
                            WebView myWebView = new WebView(PromotionActivity.this);
                            String htmlDocument = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
                                    "<table>" +
                                    "<tr>" +
                                    "<td colspan=2 class='tagihan'>Pesan : <b>Error</b></td>" +
                                    "</tr>" +
                                    "<tr>" +
                                    "<td colspan=2 >Cek koneksi internet kamu, dan buka kembali menu promotion!</td>" +
                                    "</tr>" +
                                    "<style type='text/css'>" +
                                    "   table {" +
                                    "       border-collapse: collapse;" +
                                    "   }" +
                                    "   table, th, td {" +
                                    "       border: 1px solid black;" +
                                    "       vertical-align: top;" +
                                    "       padding-top: 5px;" +
                                    "       padding-bottom: 5px;" +
                                    "       padding-right: 3px;" +
                                    "       padding-left: 3px;" +
                                    "   }" +
                                    "" +
                                    "   td.tagihan {" +
                                    "       background-color: #f5f5f5;" +
                                    "       vertical-align: top;" +
                                    "       text-align: center;" +
                                    "       font-size: 20;" +
                                    "       color: black;" +
                                    "   }" +
                                    "</style>" +
                                    "</table>";
                            myWebView.loadData(htmlDocument, "text/html", "utf-8");
                            AlertDialog.Builder builder = new AlertDialog.Builder(PromotionActivity.this);
                            builder.setView(myWebView);
                            builder.setTitle("Informasi")
                                    .setView(myWebView)
                                    .setNeutralButton("Tutup", null)
                                    .show();

                                // Emptying the link views makes the image click guards return
                                // early; the URL views are emptied too.
                                txtLink1.setText("");
                                txtLink2.setText("");
                                txtJudul1.setText("");
                                txtJudul2.setText("");
                                txtUrl1.setText("");
                                txtUrl2.setText("");

                        }
                    }
                }, new Response.ErrorListener() {
            // Reached on a network failure, an error status, the timeout or an unparseable body.
            // It leaves the same empty fields as the catch block but shows no dialog, only a log
            // line.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");
                txtLink1.setText("");
                txtLink2.setText("");
                txtJudul1.setText("");
                txtJudul2.setText("");
                txtUrl1.setText("");
                txtUrl2.setText("");
                dialog.dismiss();
            }
        });

        // One attempt of up to 60000 ms with zero retries, so a server that never answers keeps
        // the spinner up for about a minute before onErrorResponse runs. The backoff multiplier
        // has no effect because no retry is made.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);

        AppRequest.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home because setDisplayHomeAsUpEnabled was turned
        // on in onCreate. Routing it to onBackPressed makes it act like the back key, and the call
        // still falls through to super for the return value.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes a debug log line and then starts the intent from the given activity; a null intent is
     * ignored instead of being passed to startActivity.
     */
    public static void safedkStartActivity(PromotionActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/obrivex/keuangan/activity/PromotionActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
