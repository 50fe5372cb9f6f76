package com.ixsavan.ethiotvprogram;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Binds four parallel lists by position: card gives the title, card2 the image source handed to
 * Picasso, and card3 and card4 the price and date texts.
 */
public class MSAdapter2 extends RecyclerView.Adapter<MSAdapter2.ViewHolder> {

    private ArrayList<String> card;
    private ArrayList<String> card2;
    private ArrayList<String> card3;
    private ArrayList<String> card4;

    /**
     * Every list must hold an entry for each index below card.size(), because getItemCount reads
     * only card and binding reads all four.
     */
    public MSAdapter2(ArrayList<String> card, ArrayList<String> card2,ArrayList<String> card3,ArrayList<String> card4) {
        this.card = card;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row2, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final Context context = viewHolder.img.getContext();

        viewHolder.title.setText(card.get(position));
        viewHolder.price.setText(card3.get(position));
        viewHolder.date.setText(card4.get(position));


        // hidden until Picasso reports a successful load
        viewHolder.img.setVisibility(View.INVISIBLE);
        // fit() defers the request until the ImageView has been measured, then centerCrop fills it
        // without distortion.
        Picasso.with(context).load(card2.get(position)).placeholder(R.drawable.ic_launcher_background).fit().centerCrop().into(viewHolder.img, new Callback() {
            @Override
            public void onSuccess() {
                viewHolder.img.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                // A failed load leaves the image hidden, so a row shows no picture rather than a
                // broken one.
                viewHolder.img.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows card alone.
        return card.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title,price,date;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.card);
            price = (TextView) itemView.findViewById(R.id.price);
            date = (TextView) itemView.findViewById(R.id.date);

            img = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
