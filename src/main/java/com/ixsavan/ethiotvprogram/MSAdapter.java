package com.ixsavan.ethiotvprogram;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Binds two parallel lists by position: card gives the channel's name and card2 its logo's
 * drawable id.
 */
public class MSAdapter extends RecyclerView.Adapter<MSAdapter.ViewHolder> {

    private ArrayList<String> card;
    private ArrayList<Integer> card2;

    public MSAdapter(ArrayList<String> card, ArrayList<Integer> card2) {
        this.card = card;
        this.card2 = card2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.title.setText(card.get(position));
        viewHolder.img.setImageResource(card2.get(position));
    }

    @Override
    public int getItemCount() {
        return card.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.card);
            img = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
