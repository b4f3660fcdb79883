/*
 * Shows one row per account with its starting balance, income, expense and total, read from five
 * parallel string lists indexed by position. getView inflates listcell_transfer only when no view
 * is recycled and caches its TextViews in a Holder. Null amounts in any of the four numeric lists
 * are shown as 0. A null total is derived from the other columns by the chain of cases at the end.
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

public class DisplayTransfer extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> akun;
    private ArrayList<String> sa;
    private ArrayList<String> pemasukan;
    private ArrayList<String> pengeluaran;
    private ArrayList<String> total;

    public DisplayTransfer(Context c, ArrayList<String> akun, ArrayList<String> sa, ArrayList<String> pemasukan, ArrayList<String> pengeluaran, ArrayList<String> total) {
        mContext = c;
        this.akun = akun;
        this.sa = sa;
        this.pemasukan = pemasukan;
        this.pengeluaran = pengeluaran;
        this.total = total;
    }

    @Override
    public int getCount() {
        // The row count follows akun. sa, pemasukan, pengeluaran and total must be at least as
        // long, though their elements may be null.
        return akun.size();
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
     * Caches the five TextViews of one cell so that recycled cells skip findViewById.
     */
    public class Holder {
        TextView txt_akun;
        TextView txt_sa;
        TextView txt_pemasukan;
        TextView txt_pengeluaran;
        TextView txt_total;
    }

    @Override
    public View getView(int pos, View child, ViewGroup parent) {

        Holder mHolder;
        LayoutInflater layoutInflater;

        // Inflate and tag a new Holder only when no recycled view is passed in. Otherwise reuse
        // the Holder stored in the tag.
        if (child == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            child = layoutInflater.inflate(R.layout.listcell_transfer, null);
            mHolder = new Holder();
            mHolder.txt_akun = child.findViewById(R.id.txt_akun);
            mHolder.txt_sa = child.findViewById(R.id.txt_sa);
            mHolder.txt_pemasukan = child.findViewById(R.id.txt_pemasukan);
            mHolder.txt_pengeluaran = child.findViewById(R.id.txt_pengeluaran);
            mHolder.txt_total = child.findViewById(R.id.txt_total);

            child.setTag(mHolder);

        } else {
            mHolder = (Holder) child.getTag();
        }

        mHolder.txt_akun.setText(akun.get(pos));

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(',');
        // The grouping separator follows the default locale. The comma decimal separator never
        // shows, because the pattern has no fraction digits.
        DecimalFormat format1 = new DecimalFormat("###,###,###,###",otherSymbols);
        // Only null falls back to 0. An empty or non-integer string still makes parseInt throw
        // NumberFormatException.
        if(sa.get(pos)!=null)
        {
            String sal = format1.format(Integer.parseInt(sa.get(pos)));
            mHolder.txt_sa.setText(sal);
        }
        else
        {
            // Formatting the int 0 yields "0", so a missing starting balance shows as 0.
            String sal = format1.format(Integer.parseInt("0"));
            mHolder.txt_sa.setText(sal);
        }

        if(pemasukan.get(pos)!=null)
        {
            String pemasukanz = format1.format(Integer.parseInt(pemasukan.get(pos)));
            mHolder.txt_pemasukan.setText(pemasukanz);
        }
        else
        {
            String pemasukanz = format1.format(Integer.parseInt("0"));
            mHolder.txt_pemasukan.setText(pemasukanz);
        }


        if(pengeluaran.get(pos)!=null)
        {
            String pengeluaranz = format1.format(Integer.parseInt(pengeluaran.get(pos)));
            mHolder.txt_pengeluaran.setText(pengeluaranz);
        }
        else
        {
            String pengeluaranz = format1.format(Integer.parseInt("0"));
            mHolder.txt_pengeluaran.setText(pengeluaranz);
        }

        // A stored total wins. Otherwise the total comes from income and starting balance if
        // income exists, then from expense alone, and finally falls back to 0.
        if(total.get(pos)!=null)
        {
            String totalz = format1.format(Integer.parseInt(total.get(pos)));
            mHolder.txt_total.setText(totalz);
        }
        else if(pemasukan.get(pos)!=null)
        {
            // Reached only when total is null and income is not. A null sa counts as 0, as above.
            // Example: sa "100000" and pemasukan "50000" give 150,000. The int sum wraps if it
            // passes 2147483647.
            String totalz = format1.format(Integer.parseInt(sa.get(pos) != null ? sa.get(pos) : "0")+Integer.parseInt(pemasukan.get(pos)));
            mHolder.txt_total.setText(totalz);
        }
        else if(pengeluaran.get(pos)!=null)
        {
            // Reached when total and income are both null but expense is not. With comma grouping,
            // "20000" shows as -20,000.
            String totalz = format1.format(Integer.parseInt(pengeluaran.get(pos)));
            mHolder.txt_total.setText("-"+totalz);
        }
        else
        {
            // Reached only when total, income and expense are all null, so the row shows a total
            // of 0.
            String totalz = format1.format(Integer.parseInt("0"));
            mHolder.txt_total.setText(totalz);
        }
        return child;
    }

}
