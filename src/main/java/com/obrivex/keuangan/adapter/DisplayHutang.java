/*
 * Adapts eight parallel string lists describing debts to rows of listcell_hutang, one row per
 * index. Each row shows the amount with digit grouping, the name after "Hutang ke ", and the type,
 * date and status. Only when the type is "Cicilan" does it show the tenor followed by " bulan" and
 * the grouped cicilan amount; other types show "-" in those two fields.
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

public class DisplayHutang extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> id;
    private ArrayList<String> nominal;
    private ArrayList<String> nama;
    private ArrayList<String> tipe;
    private ArrayList<String> tenor;
    private ArrayList<String> cicilan;
    private ArrayList<String> tanggal;
    private ArrayList<String> status;

    public class Holder {
        TextView txt_id, txt_nominal, txt_nama, txt_tipe, txt_tenor, txt_cicilan, txt_tanggal, txt_status;
    }

    public DisplayHutang(Context c, ArrayList<String> id, ArrayList<String> nominal, ArrayList<String> nama, ArrayList<String> tipe, ArrayList<String> tenor, ArrayList<String> cicilan, ArrayList<String> tanggal, ArrayList<String> status) {
        this.mContext = c;
        this.id = id;
        this.nominal = nominal;
        this.nama = nama;
        this.tipe = tipe;
        this.tenor = tenor;
        this.cicilan = cicilan;
        this.tanggal = tanggal;
        this.status = status;
    }

    /**
     * The row count comes from nominal, not id, so every other list must have at least
     * nominal.size() entries.
     */
    public int getCount() {
        return nominal.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int pos, View child, ViewGroup parent) {
        Holder holder;
        LayoutInflater layoutInflater;
        // An inflated row keeps its Holder in its tag, so a recycled row skips the view lookups.
        if (child == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            child = layoutInflater.inflate(R.layout.listcell_hutang, null);
            holder = new Holder();
            holder.txt_id = child.findViewById(R.id.txt_id);
            holder.txt_nominal = child.findViewById(R.id.txtNominalUtang);
            holder.txt_nama = child.findViewById(R.id.txtNama);
            holder.txt_tipe = child.findViewById(R.id.txtTipe);
            holder.txt_tenor = child.findViewById(R.id.txtTenor);
            holder.txt_cicilan = child.findViewById(R.id.txtCicilan);
            holder.txt_tanggal = child.findViewById(R.id.txtTglUpdate);
            holder.txt_status = child.findViewById(R.id.txtStatus);
            child.setTag(holder);
        } else {
            holder = (Holder) child.getTag();
        }

        DecimalFormatSymbols separator = new DecimalFormatSymbols();
        separator.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", separator);
        // Both amounts are parsed before the type is checked, so cicilan must hold an int string
        // even for rows that are not "Cicilan"; "-", blank or decimal text throws
        // NumberFormatException. For example, "1200000" shows as 1,200,000 under an English
        // default locale.
        String nominal_tagihan = formatter.format(Integer.parseInt(nominal.get(pos)));
        String nominal_cicilan = formatter.format(Integer.parseInt(cicilan.get(pos)));

        holder.txt_id.setText(id.get(pos));
        holder.txt_nominal.setText(nominal_tagihan);
        holder.txt_nama.setText("Hutang ke "+nama.get(pos));
        holder.txt_tipe.setText(tipe.get(pos));
        // The match is exact and case-sensitive. Both branches set tenor and cicilan, so a
        // recycled row never keeps the values of the row it showed before; for example, tenor "12"
        // becomes "12 bulan".
        if (tipe.get(pos).equals("Cicilan")) {
            holder.txt_tenor.setText(tenor.get(pos)+" bulan");
            holder.txt_cicilan.setText(nominal_cicilan);
        } else {
            holder.txt_tenor.setText("-");
            holder.txt_cicilan.setText("-");
        }

        holder.txt_tanggal.setText(tanggal.get(pos));
        holder.txt_status.setText(status.get(pos));
        return child;
    }
}
