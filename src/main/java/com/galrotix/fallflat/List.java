/*
 * Lists guide entries from the database, filtered by a title search, and opens Detail for the
 * tapped entry. The first load runs in an AsyncTask. Later loads, triggered by the search box, run
 * directly on the UI thread. Both paths refill entries through loadData and then install a new
 * adapter through setList, and clicks index into that same list. The database stays open from
 * onCreate until onDestroy.
 */
package com.galrotix.fallflat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.MenuItemCompat;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SearchView;

import com.galrotix.fallflat.dbase.PesDB;
import com.galrotix.fallflat.entity.PesEntity;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class List extends AdActivity {
    private PesDB db;
    private ArrayList<PesEntity> entries;
    private ListView lv;
    /**
     * Replaced by the search view before each reload; getAll matches it as a substring of the
     * title.
     */
    private String search_text = "";
    preparingData prepare;
    private StartAppAd startAppAd = new StartAppAd(this);

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle ("Guide Fall Flat");
        setContentView(R.layout.pes_list_view);
        // Called after setContentView, because banners looks up the ads container in this layout.
        banners();
        lv = findViewById(R.id.listView1);
        db = new PesDB(this);
        db.open();
        // The first load runs in the background behind a non-cancelable dialog. Rows appear only
        // after setList installs the adapter, so the click listener always finds entries filled.
        prepare = new preparingData();
        prepare.execute();
        lv.setOnItemClickListener(new OnItemClickListener() {
                                      @Override
                                      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                          Intent i = new Intent(List.this,Detail.class);
                                          // position matches entries because setList builds the
                                          // adapter from that same list. Only the title is passed,
                                          // and Detail reads the row again by that title.
                                          i.putExtra("title",entries.get(position).getTitle());
                                          startActivity(i);

                                      }
                                  }

        );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Closed here rather than after the first load, because every search reload still queries
        // it.
        db.close();
    }
    private void loadData(){
        entries = new ArrayList<PesEntity>();
        PesEntity r;
        Cursor cursor = db.getAll(search_text);
        // moveToFirst returns false when nothing matches, which leaves entries empty.
        if (cursor.moveToFirst()) {
            do {

                r = new PesEntity();
                r.setTitle(cursor .getString(cursor .getColumnIndex("title")));
                r.setGambar("file:///android_asset/gambar/"+cursor .getString(cursor .getColumnIndex("gambar")));
                entries.add(r);

            } while (cursor.moveToNext());
        }

        cursor.close();
    }
    /**
     * doInBackground runs loadData off the UI thread. onPreExecute and onPostExecute run on the UI
     * thread, so the dialog is created and the adapter is set there.
     */
    private class preparingData extends AsyncTask<Object, Integer, Void>{
        private ProgressDialog dialog;
        @Override
        protected void onPreExecute(){
            dialog = new ProgressDialog(List.this);
            dialog.setMessage("Loading...");
            dialog.setIndeterminate(false);
            dialog.setCancelable(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setProgress(0);
            dialog.show();
        }
        @Override
        protected Void doInBackground(Object... params) {

            loadData();
            return null;
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {

            dialog.setProgress(progress[0]);
        }
        @Override
        protected void onPostExecute(Void result){
            // Any exception from dismissing the dialog or setting the list is caught and ignored.
            try{
                dialog.dismiss();
                setList();
            }catch (Exception e) {
                // nothing
            }
        }
    }
    /**
     * Replaces the whole adapter with the current entries. It runs on the UI thread after
     * loadData.
     */
    private void setList(){
        lv.setAdapter(new AdapDft(this,entries));
    }

    /**
     * Attaches a SearchView to the searchview menu item, which appears in the action bar when
     * there is room.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cari, menu);

        final MenuItem searchItem = menu.findItem(R.id.searchview);

        // create a search view and attach it to the menu item
        SearchView sv = new SearchView(this);

        MenuItemCompat.setShowAsAction(searchItem,MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuItemCompat.setActionView(searchItem, sv);

        if (sv != null) {

            // Turns off keyboard suggestions for the query field.
            sv.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // reload the list whenever the query text changes
            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting adds nothing, because the list already follows each text change.
                    return false;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each change queries the database on the UI thread and rebuilds the adapter
                    // from the new list. Returning false leaves the default handling in place.
                    search_text = newText;
                    loadData();
                    setList();
                    return false;
                }
            });
        }

        return true;
    }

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

}
