/*
 * Shows one guide entry, looked up by the title passed in the "title" extra, with its title, HTML
 * description and asset image. Content loads only when a network connection is active. In that
 * case StartApp is initialized, an interstitial is requested and the banner is added before the
 * row is read. The up button finishes the activity.
 */
package com.galrotix.fallflat;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.galrotix.fallflat.dbase.PesDB;
import com.squareup.picasso.Picasso;

public class Detail extends AdActivity {
    PesDB db;
    Bundle b;
    private TextView txtDesc;
    private ImageView img;
    private AdView mAdView;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pes_detail);
        // With no connection only the bare layout and the toast remain, and no ads or content are
        // loaded.
        if (checkConnectivity()) {
            initStartApp();
            showInterstitial();
            banners();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            txtDesc = findViewById(R.id.txtDesc);
            img = findViewById(R.id.imgDetail);
            b = this.getIntent().getExtras();
            db = new PesDB(this);
            db.open();
            // getSingle has already moved the cursor to its first row, so the columns can be read
            // directly.
            Cursor c = db.getSingle(b.getString("title"));
            setTitle(c.getString(c.getColumnIndex("title")));
            txtDesc.setText(Html.fromHtml("" + c.getString(c.getColumnIndex("desc"))));
            Picasso.with(this)
                    .load("file:///android_asset/gambar/" + c.getString(c.getColumnIndex("gambar")).replaceAll(" ", "%20"))
                    .placeholder(R.drawable.loadi)
                    .error(R.drawable.loadi)
                    .fit()
                    .centerCrop()
                    .into(img);
            // The values are already copied into the views, so the cursor and database can be
            // closed at once.
            c.close();
            db.close();
        }


    }

    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }


    /**
     * The up button closes this screen, and other items go to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                returnVal = true;
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);
        }

        return returnVal;
    }

    /**
     * Returns false and shows a toast when there is no active network, or when it is not both
     * connected and available.
     */
    private boolean checkConnectivity() {
        boolean enabled = true;
        ConnectivityManager connectivityManager =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected() || !info.isAvailable()) {
            enabled = false;
            Toast.makeText(getApplicationContext(), "Please Connect to your Internet connection", Toast.LENGTH_SHORT).show();
        }
        return enabled;
    }
}
