/*
 * Adapts three parallel string lists (id, akun and saldo) to list rows, one row per index. Each
 * row is inflated from listcellakun and shows saldo as a whole number with digit grouping.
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

public class DisplayAkun extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> id;
    private ArrayList<String> akun;
    private ArrayList<String> saldo;

    public class Holder {
        TextView txt_id, txt_akun, txt_saldo;
    }

    public DisplayAkun(Context c, ArrayList<String> id, ArrayList<String> akun, ArrayList<String> saldo) {
        this.mContext = c;
        this.id = id;
        this.akun = akun;
        this.saldo = saldo;
    }

    /**
     * The row count comes from id alone, so akun and saldo must hold at least as many entries or
     * getView throws IndexOutOfBoundsException.
     */
    public int getCount() {
        return id.size();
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
        // A recycled row already carries its Holder in its tag, so findViewById runs only when a
        // row is first inflated.
        if (child == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            child = layoutInflater.inflate(R.layout.listcellakun, null);
            holder = new Holder();
            holder.txt_id = child.findViewById(R.id.txt_id);
            holder.txt_akun = child.findViewById(R.id.txt_akun);
            holder.txt_saldo = child.findViewById(R.id.txt_saldo);

            child.setTag(holder);
        } else {
            holder = (Holder) child.getTag();
        }
        holder.txt_id.setText(id.get(pos));
        holder.txt_akun.setText(akun.get(pos));

        DecimalFormatSymbols separator = new DecimalFormatSymbols();
        separator.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###", separator);
        // saldo must parse as an int; a decimal, blank or out-of-range value throws
        // NumberFormatException. The pattern groups every three digits with the default locale's
        // grouping character, e.g. "2500000" becomes 2,500,000 under an English locale. The
        // decimal separator set above never shows, because ints have no fraction.
        String nominal = formatter.format(Integer.parseInt(saldo.get(pos)));

        holder.txt_saldo.setText(nominal);
        return child;
    }
}
