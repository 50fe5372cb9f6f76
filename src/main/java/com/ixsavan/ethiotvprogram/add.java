/*
 * Collects four texts from the form and, only when none is empty, appends them as one JSON array
 * to the list stored under "items", then closes the screen. saved reads that list back, and fav
 * uses it as well, so the stored shape is shared: an outer array of inner arrays holding four
 * strings in the fields' order. Each save reads the whole list, appends one item and rewrites the
 * whole string.
 */
package com.ixsavan.ethiotvprogram;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A form for one item (title, image link, price, date). Saving appends it to the items that fav
 * lists, kept on the device as a JSON array in SharedPreferences.
 */
public class add extends AppCompatActivity {

    /** Where the saved items are kept: one JSON array under the key "items". */
    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("fav", MODE_PRIVATE);
    }

    /** The saved items in saved order, each a JSONArray of its title, image link, price and date. */
    static JSONArray saved(Context context) {
        try {
            // A missing key gives "[]", so the first save starts from an empty list.
            return new JSONArray(store(context).getString("items", "[]"));
        } catch (JSONException e) {
            // A stored string that does not parse counts as no items; the next save then
            // overwrites it with only the new item.
            return new JSONArray();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add);

        // The order here becomes the order inside each inner array, which fav reads back by index
        // 0 to 3.
        final EditText[] fields = {findViewById(R.id.title), findViewById(R.id.link),
                findViewById(R.id.price), findViewById(R.id.date)};
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray item = new JSONArray();
                boolean filled = true;
                // Every field is checked, not just up to the first empty one, so all empty fields
                // are marked in one click.
                for (EditText field : fields) {
                    String text = field.getText().toString();
                    if (text.isEmpty()) {
                        field.setError("fill the black");
                        filled = false;
                    }
                    // Texts are put even when empty, but the item is thrown away unless every
                    // field was filled.
                    item.put(text);
                }
                if (filled) {
                    JSONArray items = saved(add.this).put(item);
                    store(add.this).edit().putString("items", items.toString()).apply();
                    // Finishes only after the write; on an empty field the form stays open showing
                    // its errors.
                    finish();
                }
            }
        });
    }
}
