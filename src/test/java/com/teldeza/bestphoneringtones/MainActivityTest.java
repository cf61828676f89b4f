/*
 * Robolectric tests of MainActivity's list and buttons, each checking an adapter result or the
 * intent that a click started. JUnit makes a new test instance per test, so the field initializers
 * give each test a freshly resumed activity.
 */
package com.teldeza.bestphoneringtones;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ListView list = (ListView) activity.findViewById(R.id.listView1);

    /**
     * Asks the adapter for the row with no view to recycle, then compares the title text and the
     * drawable resource id that Robolectric records for the row's image.
     */
    private void assertRow(int position, String title, int icon) {
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(title, ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        ImageView image = (ImageView) row.findViewById(R.id.imageView1);
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listShows75TitledRowsWithCyclingIcons() {
        // Rows 0 to 3 each show a different icon, and row 74 shows n1.
        assertEquals(75, list.getAdapter().getCount());
        assertRow(0, "alarm", R.drawable.n2);
        assertRow(1, "apex", R.drawable.n3);
        assertRow(2, "ascending", R.drawable.n1);
        assertRow(3, "Nice Melody 1", R.drawable.n4);
        assertRow(74, "xylophane", R.drawable.n1);
    }

    @Test
    public void rowTapStartsPlayWithRowAndTapCount() {
        // Position and id are both 5; ordno must carry the position.
        list.performItemClick(null, 5, 5);
        // getNextStartedActivity removes the intent from the queue, so the later call returns the
        // second tap's intent, not this one again.
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(play.class.getName(), first.getComponent().getClassName());
        assertEquals(5, first.getIntExtra("ordno", -1));
        assertEquals(1, first.getIntExtra("CountPlay", -1));
        // CountPlay counts taps across rows: a first tap on row 5 gives 1, then a tap on row 0
        // gives 2.
        list.performItemClick(null, 0, 0);
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(0, second.getIntExtra("ordno", -1));
        assertEquals(2, second.getIntExtra("CountPlay", -1));
    }

    @Test
    public void shareOffersStoreLinkAsPlainText() {
        activity.findViewById(R.id.btnshare).performClick();
        // The share button starts a chooser whose EXTRA_INTENT holds the actual SEND intent, so
        // the test unwraps it before checking it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.teldeza.bestphoneringtones",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Clicks the given button, takes the next started intent and checks that it is a VIEW; callers
     * then compare only its data string.
     */
    private Intent clickAndGetView(int button) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void rateOpensStorePage() {
        assertEquals("market://details?id=com.teldeza.bestphoneringtones",
                clickAndGetView(R.id.btnrate).getDataString());
    }

    @Test
    public void moreAppsOpensPublisherSearch() {
        // Expects a store search restricted to the publisher's name.
        assertEquals("market://search?q=pub:Example Studio", clickAndGetView(R.id.btnapp).getDataString());
    }
}
