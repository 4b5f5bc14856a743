/*
 * Robolectric checks of the detail screen reached by tapping a list row. When online, it shows the
 * entry's title, description, asset image and up arrow, and closes its database once loaded. With
 * no active network, it shows only a toast.
 */
package com.galrotix.fallflat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /** Launches the list and taps a row; returns the intent that List started. */
    static Intent tapRow(int position) throws Exception {
        Activity list = StartExample.launch();
        ListView rows = list.findViewById(R.id.listView1);
        // The row views exist because launch has idled until the list loaded; position also serves
        // as the item id.
        rows.performItemClick(rows.getChildAt(position), position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void tappingARowOpensItsEntry() throws Exception {
        // Row 1 is Train in the list's order Mansion, Train, Carry, and so on.
        Activity detail = StartExample.start(tapRow(1));
        assertEquals("Train", detail.getTitle());
        assertTrue(ListTest.showsUp(detail));
        String desc = ((TextView) detail.findViewById(R.id.txtDesc)).getText().toString();
        assertTrue(desc.startsWith("Goal: get the wagon across the gap.\nLower the bridge"));
        ImageView img = detail.findViewById(R.id.imgDetail);
        // Compares the top-left pixel with the one in the asset gambar/train.png, so the image
        // must come from the bundled assets.
        assertEquals(ListTest.assetPixel(detail, "train.png"), ListTest.pixel(img));
        assertFalse(ListTest.dbOpen(detail));
    }

    @Test
    public void offlineDetailOnlyToasts() throws Exception {
        // The intent is taken while still online, so only the detail start sees the missing
        // network; row 2 is Carry.
        Intent intent = tapRow(2);
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity detail = StartExample.start(intent);
        assertEquals("Please Connect to your Internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse("Carry".contentEquals(detail.getTitle()));
        assertEquals("", ((TextView) detail.findViewById(R.id.txtDesc)).getText().toString());
        assertNull(((ImageView) detail.findViewById(R.id.imgDetail)).getDrawable());
        assertFalse(ListTest.showsUp(detail));
    }
}
