/*
 * Shows loan records as list rows, one row per index across six parallel string lists. The row
 * count follows the nominal list, so id, nama, alasan, tanggal and status must each be at least
 * that long. getView inflates the listcell_piutang layout only when no view is recycled and caches
 * its TextViews in a Holder. It then writes the grouped amount, a prefixed borrower name and the
 * remaining fields as given.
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

public class DisplayPiutang extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> id;
    private ArrayList<String> nominal;
    private ArrayList<String> nama;
    private ArrayList<String> alasan;
    private ArrayList<String> tanggal;
    private ArrayList<String> status;

    public DisplayPiutang(Context c, ArrayList<String> id, ArrayList<String> nominal,ArrayList<String> nama, ArrayList<String> alasan,ArrayList<String> tanggal, ArrayList<String>status) {
        mContext = c;
        this.id = id;
        this.nominal = nominal;
        this.nama = nama;
        this.alasan = alasan;
        this.tanggal = tanggal;
        this.status = status;
    }

    @Override
    public int getCount() {
        // The row count is taken from nominal rather than id. Every other list is indexed up to
        // this size.
        return nominal.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, and getItem returns null.
        return 0;
    }

    /**
     * Caches the six TextViews of one inflated cell so that recycled cells skip findViewById.
     */
    public class Holder {
        TextView txt_id;
        TextView txt_nama;
        TextView txt_nominal;
        TextView txt_alasan;
        TextView txt_tanggal;
        TextView txt_status;
    }

    @Override
    public View getView(int pos, View child, ViewGroup parent) {

        Holder mHolder;
        LayoutInflater layoutInflater;

        // Inflate and attach a Holder only when no recycled view is passed in. Otherwise reuse the
        // Holder stored in the tag.
        if (child == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            child = layoutInflater.inflate(R.layout.listcell_piutang, null);
            mHolder = new Holder();
            mHolder.txt_id = child.findViewById(R.id.txt_id);
            mHolder.txt_nominal = child.findViewById(R.id.txtNominalUtang);
            mHolder.txt_nama = child.findViewById(R.id.txtNama);
            mHolder.txt_alasan = child.findViewById(R.id.txtAlasan);
            mHolder.txt_tanggal = child.findViewById(R.id.txtTglUtang);
            mHolder.txt_status = child.findViewById(R.id.txtStatus);

            child.setTag(mHolder);

        } else {
            mHolder = (Holder) child.getTag();
        }
        // The grouping separator comes from the default locale. The comma decimal separator never
        // appears, because the pattern has no fraction digits.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(',');
        DecimalFormat format1 = new DecimalFormat("###,###,###,###",otherSymbols);
        // The nominal must be a plain int string, or parseInt throws and the row cannot be drawn.
        // With comma grouping, "1200000" shows as 1,200,000.
        String nominalz = format1.format(Integer.parseInt(nominal.get(pos)));
        mHolder.txt_id.setText(id.get(pos));
        mHolder.txt_nominal.setText(nominalz);
        // The borrower name is shown after a fixed "Peminjam " prefix. Status, date and reason are
        // shown exactly as stored.
        mHolder.txt_nama.setText("Peminjam "+nama.get(pos));
        mHolder.txt_alasan.setText(alasan.get(pos));
        mHolder.txt_tanggal.setText(tanggal.get(pos));
        mHolder.txt_status.setText(status.get(pos));
        return child;
    }
}
