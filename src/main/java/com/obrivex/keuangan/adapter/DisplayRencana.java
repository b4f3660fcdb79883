/*
 * Shows plan entries as list rows, one row per index across three parallel string lists of id,
 * name and price. getView inflates listcell_rencana only when no view is recycled and keeps its
 * three TextViews in a Holder. It writes the id and name as given and the price with digit
 * grouping.
 */
package com.obrivex.keuangan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrivex.keuangan.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class DisplayRencana extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> idr;
    private ArrayList<String> namar;
    private ArrayList<String> hargar;

    public DisplayRencana(Context c, ArrayList<String> idr, ArrayList<String> namar, ArrayList<String> hargar) {
        mContext = c;
        this.idr = idr;
        this.namar = namar;
        this.hargar = hargar;
    }

    @Override
    public int getCount() {
        // The row count follows idr. namar and hargar must be at least as long, or get throws
        // IndexOutOfBoundsException.
        return idr.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the three TextViews of one cell so that recycled cells reuse them without lookups.
     */
    public class Holder {
        TextView txt_id;
        TextView txt_namar;
        TextView txt_hargar;
    }

    @Override
    public View getView(int pos, View child, ViewGroup parent) {

        Holder mHolder;
        LayoutInflater layoutInflater;

        // A null child means the cell is inflated and tagged with a new Holder. Otherwise the
        // Holder comes from the tag.
        if (child == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            child = layoutInflater.inflate(R.layout.listcell_rencana, null);
            mHolder = new Holder();
            mHolder.txt_id = child.findViewById(R.id.txt_id);
            mHolder.txt_namar = child.findViewById(R.id.txt_nama);
            mHolder.txt_hargar = child.findViewById(R.id.txt_harga);

            child.setTag(mHolder);

        } else {
            mHolder = (Holder) child.getTag();
        }
        mHolder.txt_id.setText(idr.get(pos));
        mHolder.txt_namar.setText(namar.get(pos));
        // The raw price set here is replaced below by its grouped form, which is what the row
        // finally shows.
        mHolder.txt_hargar.setText(hargar.get(pos));

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(',');
        DecimalFormat format1 = new DecimalFormat("###,###,###,###",otherSymbols);
        // hargar must hold plain int strings, or parseInt throws NumberFormatException. With comma
        // grouping, "3500000" shows as 3,500,000.
        String nominal = format1.format(Integer.parseInt(hargar.get(pos)));
        mHolder.txt_hargar.setText(nominal);
        return child;
    }
}
