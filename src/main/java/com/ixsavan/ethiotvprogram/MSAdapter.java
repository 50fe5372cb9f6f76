/*
 * Feeds a RecyclerView from two lists that must stay aligned by index. getItemCount takes the size
 * of names, so logos needs at least as many entries, or ArrayList.get throws
 * IndexOutOfBoundsException while binding. Each row is inflated from R.layout.row and its two
 * views are looked up once in ViewHolder. onBindViewHolder then refills them whenever a row is
 * shown or reused.
 */
package com.ixsavan.ethiotvprogram;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Binds two parallel lists by position: names gives the channel's name and logos its logo's
 * drawable id.
 */
public class MSAdapter extends RecyclerView.Adapter<MSAdapter.ViewHolder> {

    private ArrayList<String> names;
    private ArrayList<Integer> logos;

    public MSAdapter(ArrayList<String> names, ArrayList<Integer> logos) {
        this.names = names;
        this.logos = logos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are read from it.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.title.setText(names.get(position));
        viewHolder.img.setImageResource(logos.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.card);
            img = itemView.findViewById(R.id.image);
        }
    }
}
