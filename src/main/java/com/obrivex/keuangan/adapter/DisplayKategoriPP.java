/*
 * Feeds a ListView with one row per category, filling the two text views of
 * R.layout.listcellkategori from the id and kategori lists at the same position. Rows are reused
 * through a Holder kept in each view's tag.
 */
package com.obrivex.keuangan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrivex.keuangan.R;

import java.util.ArrayList;

/**
 * Adapter for income and expense category rows, over two parallel lists. The row count follows
 * id, so kategori needs at least as many entries at the same indexes.
 */
public class DisplayKategoriPP extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> id;
    private ArrayList<String> kategori;

    public class Holder {
        TextView txt_id, txt_kategori;
    }

    public DisplayKategoriPP(Context c, ArrayList<String> id, ArrayList<String> kategori) {
        this.mContext = c;
        this.id = id;
        this.kategori = kategori;
    }

    public int getCount() {
        return id.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new row is inflated and its views are looked up once; a recycled child already carries its
     * Holder in the tag, so only the texts are set. Inflating with a null parent means the row
     * root's layout parameters from XML are not applied.
     */
    @Override
    public View getView(int pos, View child, ViewGroup parent) {
        Holder holder;
        LayoutInflater layoutInflater;
        if (child == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            child = layoutInflater.inflate(R.layout.listcellkategori, null);
            holder = new Holder();
            holder.txt_id = child.findViewById(R.id.txt_id);
            holder.txt_kategori = child.findViewById(R.id.txt_kategori);

            child.setTag(holder);
        } else {
            holder = (Holder) child.getTag();
        }
        holder.txt_id.setText(id.get(pos));
        holder.txt_kategori.setText(kategori.get(pos));
        return child;
    }
}
