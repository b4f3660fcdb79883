/*
 * Shows income records as list rows, one row per index across six parallel string lists. getCount
 * follows the size of the id list, so every other list must be at least that long or get throws
 * IndexOutOfBoundsException. getView inflates the listcell layout only when no view is recycled
 * and caches its TextViews in a Holder. It then copies the text fields and shows the nominal with
 * digit grouping.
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

public class DisplayPemasukan extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> id;
    private ArrayList<String> tanggalarray;
    private ArrayList<String> tipearray;
    private ArrayList<String> pemasukan_dariarray;
    private ArrayList<String> detailarray;
    private ArrayList<String> nominalarray;

    public DisplayPemasukan(Context c,ArrayList<String> id,ArrayList<String> tanggalarray,ArrayList<String> tipearray,ArrayList<String> pemasukan_dariarray,ArrayList<String> detailarray,ArrayList<String>nominalarray ) {
        mContext = c;
        this.id = id;
        this.tanggalarray = tanggalarray;
        this.tipearray = tipearray;
        this.pemasukan_dariarray = pemasukan_dariarray;
        this.detailarray = detailarray;
        this.nominalarray = nominalarray;
    }

    @Override
    public int getCount() {
        // The row count comes from id alone. A shorter tanggal, tipe, pemasukan_dari, detail or
        // nominal list fails when its row is drawn.
        return id.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row identity must come from the id text shown in txt_id.
        return 0;
    }

    /**
     * Holds the six TextViews of one cell so that recycled cells reuse them without findViewById.
     */
    public class Holder {
        TextView txt_tanggal;
        TextView txt_id;
        TextView txt_tipe;
        TextView txt_pemasukan;
        TextView txt_detail;
        TextView txt_nominal;
    }

    @Override
    public View getView(int pos, View child, ViewGroup parent) {

        Holder mHolder;
        LayoutInflater layoutInflater;

        // A null child means nothing to recycle, so the cell is inflated and tagged with a new
        // Holder. Otherwise the tag from the earlier inflation is reused.
        if (child == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The listcell layout is shared with the expense adapter. A null root leaves the
            // cell's root layout attributes unresolved against the parent.
            child = layoutInflater.inflate(R.layout.listcell, null);
            mHolder = new Holder();
            mHolder.txt_id = child.findViewById(R.id.txt_id);
            mHolder.txt_tanggal = child.findViewById(R.id.txt_tanggal);
            mHolder.txt_tipe = child.findViewById(R.id.txt_type);
            mHolder.txt_pemasukan = child.findViewById(R.id.txt_pemasukan);
            mHolder.txt_detail = child.findViewById(R.id.txt_detail);
            mHolder.txt_nominal = child.findViewById(R.id.txt_nominal);

            child.setTag(mHolder);

        } else {
            mHolder = (Holder) child.getTag();
        }
        mHolder.txt_id.setText(id.get(pos));
        mHolder.txt_tanggal.setText(tanggalarray.get(pos));
        mHolder.txt_tipe.setText(tipearray.get(pos));
        mHolder.txt_pemasukan.setText(pemasukan_dariarray.get(pos));
        mHolder.txt_detail.setText(detailarray.get(pos));
        // The grouping separator comes from the default locale. The comma decimal separator never
        // shows, because the pattern has no fraction digits.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(',');
        DecimalFormat format1 = new DecimalFormat("###,###,###,###",otherSymbols);
        // The nominal must be a plain int string. Null, empty, decimal or oversized text throws
        // NumberFormatException. With comma grouping, "250000" shows as 250,000.
        String nominal = format1.format(Integer.parseInt(nominalarray.get(pos)));
        mHolder.txt_nominal.setText(nominal);
        return child;
    }
}
