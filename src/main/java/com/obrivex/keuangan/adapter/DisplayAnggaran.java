/*
 * Adapts four parallel lists to budget rows: id and kategori as text, nilai_max as a string limit,
 * and nilai_asli as the integer amount used so far. Each row shows both amounts with digit
 * grouping, the share of the limit as a percentage, and a progress bar whose colour follows that
 * share.
 */
package com.obrivex.keuangan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrivex.keuangan.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class DisplayAnggaran extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> id;
    private ArrayList<String> kategori;
    private ArrayList<String> nilai_max;
    private ArrayList<Integer> nilai_asli;

    public class Holder {
        TextView txt_id, txt_kategori, txt_asli, txt_max, txt_persen;
        ProgressBar progressBar;
    }

    public DisplayAnggaran(Context c, ArrayList<String> id, ArrayList<String> kategori, ArrayList<String> nilai_max, ArrayList<Integer> nilai_asli) {
        this.mContext = c;
        this.id = id;
        this.kategori = kategori;
        this.nilai_max = nilai_max;
        this.nilai_asli = nilai_asli;
    }

    /**
     * The count comes from id alone, so the other three lists must each be at least that long.
     */
    public int getCount() {
        return id.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int pos, View child, ViewGroup parent) {
        Holder holder;
        LayoutInflater layoutInflater;
        if (child == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            child = layoutInflater.inflate(R.layout.listcell_angaran, null);
            holder = new Holder();
            holder.txt_id = child.findViewById(R.id.txt_id);
            holder.txt_kategori = child.findViewById(R.id.txt_kategori);
            holder.txt_asli = child.findViewById(R.id.txt_asli);
            holder.txt_max = child.findViewById(R.id.txt_max);
            holder.txt_persen = child.findViewById(R.id.txt_persen);
            holder.progressBar = child.findViewById(R.id.progressBar);
            child.setTag(holder);
        } else {
            holder = (Holder) child.getTag();
        }
        holder.txt_id.setText(id.get(pos));
        holder.txt_kategori.setText(kategori.get(pos));

        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###",dfs);
        // nilai_max must parse as an int here and as a double below; a blank or non-numeric string
        // throws NumberFormatException.
        String nominal_max = formatter.format(Integer.parseInt(nilai_max.get(pos)));
        String nominal_asli = formatter.format(nilai_asli.get(pos));

        holder.txt_max.setText(nominal_max);
        holder.txt_asli.setText(nominal_asli);

        // Division is done in double because nilai_max is parsed as one, e.g. 250 of 300 gives
        // 83.33. A nilai_max of "0" gives Infinity, or NaN when nilai_asli is also 0.
        double persen = (nilai_asli.get(pos)/Double.parseDouble(nilai_max.get(pos)))*100;

        // This format uses the default locale's symbols, not dfs, and drops a zero fraction, so
        // 75.0 shows as "75%" and 83.33 as "83.3%".
        DecimalFormat df = new DecimalFormat("##.#");
        holder.txt_persen.setText(df.format(persen)+"%");
        // The cast truncates toward zero: 83.33 gives progress 83, and 69.9 stays below 70, so the
        // bar gets no colour. Infinity casts to Integer.MAX_VALUE and NaN casts to 0.
        int indexPersen = (int) persen;
        holder.progressBar.setProgress(indexPersen);
        // 100 and above turns the bar red, 70 to 99 turns it magenta, and below 70 a recycled row
        // loses the colour of the row it showed before.
        if (indexPersen>=100) {
            holder.progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        }
        if (indexPersen>=70&&indexPersen<=99) {
            holder.progressBar.getProgressDrawable().setColorFilter(Color.MAGENTA, PorterDuff.Mode.SRC_IN);
        }
        if (indexPersen<70) {
            holder.progressBar.getProgressDrawable().clearColorFilter();
        }
        return child;
    }
}
