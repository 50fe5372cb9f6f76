/*
 * Drives the add form and the saved list end to end. Each test launches the home screen and saves
 * items through the form opened from the toolbar's navigation icon. It then opens the saved list
 * from the menu and reads its rows. The items live in SharedPreferences, which Robolectric starts
 * empty in every test, so no test sees another's items.
 */
package com.ixsavan.ethiotvprogram;

import static android.os.Looper.getMainLooper;
import static com.ixsavan.ethiotvprogram.StartApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SavedItemsTest {

    /** Opens add from the home screen, fills its four fields and saves. */
    private static add save(MainActivity home, String title, String link, String price, String date) {
        // Robolectric only records the intent that the navigation icon starts; next builds that
        // add activity from it.
        StartApp.tapNavigation(home);
        add form = StartApp.next(home, add.class);
        ((EditText) form.findViewById(R.id.title)).setText(title);
        ((EditText) form.findViewById(R.id.link)).setText(link);
        ((EditText) form.findViewById(R.id.price)).setText(price);
        ((EditText) form.findViewById(R.id.date)).setText(date);
        // The form is returned so callers can check isFinishing, which is true only when all four
        // fields were filled, or read field errors.
        form.findViewById(R.id.save).performClick();
        return form;
    }

    private static RecyclerView openSaved(MainActivity home) {
        // Selecting Saved starts fav, which reads the stored items in its onCreate, so it must be
        // opened after the saves.
        home.toolbar.getMenu().performIdentifierAction(R.id.menus, 0);
        return StartApp.next(home, fav.class).findViewById(R.id.list);
    }

    private static String text(RecyclerView list, int row, int id) {
        // Rows are read as laid-out children, which line up with positions here because the list
        // shows at most two rows and has not scrolled.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void savedItemsAreListedInSavedOrder() throws Exception {
        MainActivity home = launch();
        // isFinishing being true shows the form accepted the item and closed.
        assertTrue(save(home, "Radio", "file:///none.png", "100 Birr", "2026-12-01").isFinishing());
        assertTrue(save(home, "TV set", "file:///none.png", "5000 Birr", "2026-12-02").isFinishing());

        RecyclerView list = openSaved(home);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Radio", text(list, 0, R.id.card));
        assertEquals("100 Birr", text(list, 0, R.id.price));
        assertEquals("2026-12-01", text(list, 0, R.id.date));
        assertEquals("TV set", text(list, 1, R.id.card));
    }

    @Test
    public void anEmptyFieldIsMarkedAndNothingIsSaved() throws Exception {
        MainActivity home = launch();
        add form = save(home, "Radio", "file:///none.png", "", "2026-12-01");
        assertEquals("fill the black", ((EditText) form.findViewById(R.id.price)).getError());
        assertNull(((EditText) form.findViewById(R.id.title)).getError());
        assertFalse(form.isFinishing());
        assertEquals(0, openSaved(home).getAdapter().getItemCount());
    }

    @Test
    public void aLoadedPictureShowsAndAnUnreachableOneStaysHidden() throws Exception {
        MainActivity home = launch();
        // A file: URI to a drawable in the source tree, resolved against the working directory, so
        // the test has to run from the module folder.
        String logo = new File("src/main/res/drawable/etv.png").getAbsoluteFile().toURI().toString();
        save(home, "Radio", logo, "100 Birr", "2026-12-01");
        save(home, "TV set", "file:///no/such/picture.png", "5000 Birr", "2026-12-02");

        RecyclerView list = openSaved(home);
        View shown = list.getChildAt(0).findViewById(R.id.image);
        // Sleeping in real time and then idling the main looper lets a load that finishes off the
        // main thread post its result; at most 100 rounds of 20 ms sleep, so about 2 seconds,
        // before the assert decides.
        for (int i = 0; i < 100 && shown.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(View.VISIBLE, shown.getVisibility());
        // The row whose picture cannot be reached keeps its image INVISIBLE rather than GONE, so
        // the view still takes up its space.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.image).getVisibility());
    }
}
