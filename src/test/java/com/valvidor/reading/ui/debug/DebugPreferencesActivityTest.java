/*
 * Drives the debug preferences screen over the app's shared preferences file. It lists the stored
 * keys, filters them through the search view, and refuses a value that does not parse as the key's
 * stored type. It then saves a valid value and removes the key. After each change the list is laid
 * out by hand, so its child count reflects the adapter's current contents.
 */
package com.valvidor.reading.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.valvidor.reading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugPreferencesActivityTest {

    @Test
    public void listsFiltersChecksTypesSavesAndRemovesKeys() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("yds_readers_pref", Context.MODE_PRIVATE);
        // Three keys are stored but only two rows are listed, so one of the two user_name keys is
        // kept out of the list.
        prefs.edit().putLong("launch_time", 5L).putString("user_name", "Ada")
                .putString("user_name_version1", "Old").commit();

        DebugPreferencesActivity activity = Robolectric.buildActivity(DebugPreferencesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        assertEquals(2, list.getChildCount());

        // Passing false for submit still filters the rows, and the list shrinks to the one key
        // containing launch.
        activity.searchView.setQuery("launch", false);
        layout(list);
        assertEquals(1, list.getChildCount());
        android.view.View row = list.getChildAt(0);
        assertEquals("launch_time", ((TextView) row.findViewById(R.id.prefKeyTxt)).getText().toString());

        EditText value = row.findViewById(R.id.prefValueEdt);
        // The stored value is a Long and abc does not parse as one, so the save is refused with a
        // toast and the stored 5 stays.
        value.setText("abc");
        row.findViewById(R.id.saveImg).performClick();
        assertEquals("Long bir de\u011fer girin", ShadowToast.getTextOfLatestToast());
        assertEquals(5L, prefs.getLong("launch_time", 0));

        value.setText("42");
        row.findViewById(R.id.saveImg).performClick();
        assertEquals(42L, prefs.getLong("launch_time", 0));

        // Removing the key deletes it from the file; once the query is cleared, the list has
        // dropped from two rows to one.
        row.findViewById(R.id.imgRemove).performClick();
        assertFalse(prefs.contains("launch_time"));
        activity.searchView.setQuery("", false);
        layout(list);
        assertEquals(1, list.getChildCount());
    }

    /**
     * Drains pending main-thread work so adapter updates land, then measures and lays out at 1080
     * by 1920 so rows are bound to child views.
     */
    private static void layout(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
