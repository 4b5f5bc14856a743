/*
 * Binds PesEntity rows for a list: each row view is reused when the list offers one, its title is
 * set from the entry, and Picasso loads the entry's image URI into it, showing the loadi drawable
 * until the image arrives.
 */
package com.galrotix.fallflat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrotix.fallflat.entity.PesEntity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * List's rows: each entry's title and its image, whose URI the entry already holds.
 */
public class AdapDft extends ArrayAdapter<PesEntity> {

    public AdapDft(Context context, ArrayList<PesEntity> entries) {
        super(context, R.layout.pes_row, entries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // Inflated against the parent so it gets the parent's layout params, but not attached,
            // since the list adds the returned row itself.
            row = LayoutInflater.from(getContext()).inflate(R.layout.pes_row, parent, false);
        }
        PesEntity entry = getItem(position);
        ((TextView) row.findViewById(R.id.rowTitle)).setText(entry.getTitle());
        Picasso.with(getContext())
                .load(entry.getGambar())
                .placeholder(R.drawable.loadi)
                .into((ImageView) row.findViewById(R.id.rowImage));
        return row;
    }
}
