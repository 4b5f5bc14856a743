/*
 * Robolectric checks of the launcher list screen, plus helpers shared with the other tests. The
 * list loads behind a Loading... dialog and shows six titled rows with their asset images and an
 * up arrow. It filters titles as the search text changes. On up it finishes itself but keeps its
 * database open until the activity is destroyed.
 */
package com.galrotix.fallflat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import com.galrotix.fallflat.dbase.PesDB;
import com.galrotix.fallflat.entity.PesEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

    /**
     * Returns the top-left pixel of the view's bitmap; the cast needs the current drawable to be a
     * BitmapDrawable.
     */
    static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static int assetPixel(Activity activity, String image) throws Exception {
        // Assets live under gambar/, so assetPixel(list, "mountain.png") decodes
        // gambar/mountain.png.
        return BitmapFactory.decodeStream(activity.getAssets().open("gambar/" + image)).getPixel(0, 0);
    }

    static boolean showsUp(Activity activity) {
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        // True only when the DISPLAY_HOME_AS_UP bit is set among the bar's display options.
        return (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /** Whether the activity's database still answers a query. */
    static boolean dbOpen(Activity activity) throws Exception {
        // getDeclaredField finds a field named db only on the activity's own class, not on a
        // superclass.
        Field field = activity.getClass().getDeclaredField("db");
        field.setAccessible(true);
        try {
            ((PesDB) field.get(activity)).getAll("").close();
            return true;
        } catch (IllegalStateException closed) {
            return false;
        }
    }

    private static java.util.List<String> titles(Activity list) {
        ListAdapter adapter = ((ListView) list.findViewById(R.id.listView1)).getAdapter();
        java.util.List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((PesEntity) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    private static SearchView searchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        // Walks the view tree depth-first; the instanceof test in the loop condition skips leaf
        // views, and the first SearchView found wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = searchView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void startListsEveryEntryWithItsImage() throws Exception {
        Activity list = StartExample.launch();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(dialog).getMessage());
        // The dialog exists but has been dismissed once loading ended.
        assertFalse(dialog.isShowing());
        assertEquals("Guide Fall Flat", list.getTitle());
        assertTrue(showsUp(list));
        assertEquals(Arrays.asList("Mansion", "Train", "Carry", "Mountain", "Demolition", "Castle"), titles(list));
        ListView rows = list.findViewById(R.id.listView1);
        assertEquals(6, rows.getChildCount());
        // Row 3 is Mountain in the order above.
        assertEquals(assetPixel(list, "mountain.png"), pixel(rows.getChildAt(3).findViewById(R.id.rowImage)));
    }

    @Test
    public void searchReloadsMatchingTitles() throws Exception {
        Activity list = StartExample.launch();
        SearchView search = searchView(list.getWindow().getDecorView());
        // There is no idling between setQuery calls, so each query change must reload the list
        // synchronously. "ain" matches only Train and Mountain, an empty query restores all six,
        // and "zzz" matches none.
        search.setQuery("ain", false);
        assertEquals(Arrays.asList("Train", "Mountain"), titles(list));
        search.setQuery("", false);
        assertEquals(6, titles(list).size());
        search.setQuery("zzz", false);
        assertEquals(0, titles(list).size());
    }

    @Test
    public void upClosesListAndDetail() throws Exception {
        Activity detail = StartExample.start(DetailTest.tapRow(0));
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
        // Built through a controller so the test can destroy it later and see when the database
        // closes.
        ActivityController<List> controller = Robolectric.buildActivity(List.class).setup();
        StartExample.idle();
        List list = controller.get();
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
        // Finishing alone leaves the database open; only destroy closes it.
        assertTrue(dbOpen(list));
        controller.destroy();
        assertFalse(dbOpen(list));
    }
}
