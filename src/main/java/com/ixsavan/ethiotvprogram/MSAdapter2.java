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
 * Binds four parallel lists by position: titles gives the title, images the image source handed to
 * Picasso, and prices and dates the price and date texts.
 */
public class MSAdapter2 extends RecyclerView.Adapter<MSAdapter2.ViewHolder> {

    private ArrayList<String> titles;
    private ArrayList<String> images;
    private ArrayList<String> prices;
    private ArrayList<String> dates;

    /**
     * Every list must hold an entry for each index below titles.size(), because getItemCount reads
     * only titles and binding reads all four.
     */
    public MSAdapter2(ArrayList<String> titles, ArrayList<String> images,ArrayList<String> prices,ArrayList<String> dates) {
        this.titles = titles;
        this.images = images;
        this.prices = prices;
        this.dates = dates;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row2, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final Context context = viewHolder.img.getContext();

        viewHolder.title.setText(titles.get(position));
        viewHolder.price.setText(prices.get(position));
        viewHolder.date.setText(dates.get(position));


        // hidden until Picasso reports a successful load
        viewHolder.img.setVisibility(View.INVISIBLE);
        // fit() defers the request until the ImageView has been measured, then centerCrop fills it
        // without distortion.
        Picasso.with(context).load(images.get(position)).placeholder(R.drawable.ic_launcher_background).fit().centerCrop().into(viewHolder.img, new Callback() {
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
        // The row count follows titles alone.
        return titles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title,price,date;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.card);
            price = itemView.findViewById(R.id.price);
            date = itemView.findViewById(R.id.date);

            img = itemView.findViewById(R.id.image);
        }
    }
}
