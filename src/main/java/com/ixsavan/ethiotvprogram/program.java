/*
 * Fills the details screen from four string extras. The "img" extra goes through Integer.parseInt
 * to become a drawable id, so it must be a decimal integer string; a missing or non-numeric value
 * throws NumberFormatException during onCreate.
 */
package com.ixsavan.ethiotvprogram;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One channel's details, from the extras that MainActivity's grid puts on the intent: its name,
 * its logo's drawable id as a decimal string, its description and its satellite tuning text.
 */
public class program extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, since findViewById finds nothing until the layout is
        // set.
        setContentView(R.layout.program);

        ((TextView) findViewById(R.id.tvlist)).setText(getIntent().getStringExtra("tvlist"));
        ((ImageView) findViewById(R.id.img)).setImageResource(Integer.parseInt(getIntent().getStringExtra("img")));
        ((TextView) findViewById(R.id.about)).setText(getIntent().getStringExtra("about"));
        ((TextView) findViewById(R.id.info)).setText(getIntent().getStringExtra("info"));
    }
}
