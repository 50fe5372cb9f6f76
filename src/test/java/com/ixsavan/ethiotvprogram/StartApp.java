/*
 * Holds the shared helpers for the other tests, plus a start test that prints the action bar title
 * and the numbered channel names. launch finds the launcher activity through the manifest instead
 * of naming MainActivity, then casts the result, so it throws ClassCastException if another
 * activity becomes the launcher. next completes the hand-off between screens: Robolectric only
 * records startActivity intents, and next builds the recorded target itself.
 */
package com.ixsavan.ethiotvprogram;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the manifest's launcher entry does and prints what the home
 * screen shows. README's start command runs it; its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Resolves the launcher entry, starts that activity and runs what it posted. */
    static MainActivity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The package filter limits resolution to this app's own launcher entry.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        // setup runs create, start, postCreate, resume and visible, so the activity is fully
        // shown; passing the built intent lets getIntent see the launcher action and category.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return (MainActivity) activity;
    }

    /** The name that the grid's cell at position shows, bound as the grid binds it. */
    static String channelName(RecyclerView grid, int position) {
        // Binds a fresh holder off-screen instead of reading a laid-out child, so positions
        // scrolled out of view work too; viewType is passed as 0.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.card)).getText().toString();
    }

    /** Taps the toolbar's navigation icon. */
    static void tapNavigation(MainActivity activity) {
        // The navigation icon is found by type because it has no id, so every ImageButton child of
        // the toolbar gets clicked.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Starts the activity that from has just started, checking that it is of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent from its record as it returns it, so each started
        // activity can be taken only once; when nothing was started it gives null, and the call
        // fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        System.out.println(activity.getSupportActionBar().getTitle());
        // The printout numbers from 1, so position 0 prints as "1. " followed by its name.
        for (int i = 0; i < activity.recyclerView.getAdapter().getItemCount(); i++) {
            System.out.println((i + 1) + ". " + channelName(activity.recyclerView, i));
        }
    }
}
