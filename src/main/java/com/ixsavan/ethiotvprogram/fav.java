/*
 * Reads the saved items and splits each inner array by index into four parallel lists: 0 title, 1
 * image link, 2 price and 3 date. It hands those lists to MSAdapter2 for a vertical list.
 */
package com.ixsavan.ethiotvprogram;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Lists the items saved by add, in saved order, through MSAdapter2.
 */
public class fav extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav);

        ArrayList<String> titles = new ArrayList<>(), images = new ArrayList<>(),
                prices = new ArrayList<>(), dates = new ArrayList<>();
        JSONArray items = add.saved(this);
        for (int i = 0; i < items.length(); i++) {
            JSONArray item = items.optJSONArray(i);
            // optString gives an empty string for an index the inner array lacks, so an item with
            // fewer than four texts shows blanks.
            titles.add(item.optString(0));
            images.add(item.optString(1));
            prices.add(item.optString(2));
            dates.add(item.optString(3));
        }

        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MSAdapter2(titles, images, prices, dates));
    }
}
