/*
 * Robolectric checks of the home screen as StartApp launches it. They cover the toolbar title and
 * menu titles, the three-column grid of channels, what a tap or a drag on a cell opens, the
 * fallback banner that replaces a failed ad, and back. Touches are dispatched to the grid rather
 * than sent through performClick, so they pass through the grid's own touch handling. Each test
 * launches afresh and only reads views and started intents.
 */
package com.ixsavan.ethiotvprogram;

import static com.ixsavan.ethiotvprogram.StartApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Asks Robolectric's shadow which resource the ImageView's drawable was created from, so a
     * shown logo can be compared with an R.drawable id.
     */
    private static int logo(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** A finger down on the cell's centre, moved by dy, then lifted. */
    private static void touch(RecyclerView grid, View cell, float dy) {
        long down = SystemClock.uptimeMillis();
        // The cell's centre in the grid's coordinates, since getLeft and getTop are relative to
        // the parent; for example, a cell at left 240 with width 120 gives x 300.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dy 0 no move is sent, so the gesture is a plain tap; the up event is placed at the
        // moved point, so a drag ends away from where it began.
        if (dy != 0) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void homeShowsTheToolbarAndTheGridOfChannels() throws Exception {
        MainActivity activity = launch();
        assertEquals("Ethio TV Program", activity.toolbar.getTitle());
        assertEquals("Saved", activity.toolbar.getMenu().findItem(R.id.menus).getTitle());
        assertEquals("Add", activity.toolbar.getMenu().findItem(R.id.add).getTitle());
        RecyclerView grid = activity.recyclerView;
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(13, grid.getAdapter().getItemCount());
        // With three spans, child 3 starts the second row, and it is position 3 because the grid
        // has not scrolled since launch.
        View cell = grid.getChildAt(3);
        assertEquals("Walta", ((TextView) cell.findViewById(R.id.card)).getText().toString());
        assertEquals(R.drawable.walta, logo(cell.findViewById(R.id.image)));
    }

    @Test
    public void tappingACellOpensThatChannel() throws Exception {
        MainActivity activity = launch();
        touch(activity.recyclerView, activity.recyclerView.getChildAt(3), 0);
        program screen = StartApp.next(activity, program.class);
        assertEquals("Walta", ((TextView) screen.findViewById(R.id.tvlist)).getText().toString());
        assertEquals(R.drawable.walta, logo(screen.findViewById(R.id.img)));
        assertTrue(((TextView) screen.findViewById(R.id.about)).getText().toString().startsWith("Walta TV is"));
        assertTrue(((TextView) screen.findViewById(R.id.info)).getText().toString()
                .contains("Frequency :- 10892 \n Polarity :- H"));
    }

    @Test
    public void aDragAcrossTheGridOpensNothing() throws Exception {
        MainActivity activity = launch();
        // A 60-pixel upward move before lifting makes the gesture a drag rather than a tap, and
        // the test expects no activity to be started.
        touch(activity.recyclerView, activity.recyclerView.getChildAt(3), -60);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theHouseBannerOpensTheStoreAndAMissingStoreIsCaught() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.as).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ixsavan.amharicocrreader", intent.getDataString());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // when no store app is installed; the second click then shows the banner's handler catches
        // that and the activity keeps running.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.as).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedAdShowsTheHouseBannerInstead() throws Exception {
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.as).getVisibility());
        assertEquals(View.GONE, activity.mAdView.getVisibility());
    }

    @Test
    public void backFinishesTheHomeScreen() throws Exception {
        MainActivity activity = launch();
        // Both key down and key up are sent so the full back press is delivered.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
