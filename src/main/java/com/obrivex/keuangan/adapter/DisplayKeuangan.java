/*
 * Binds a single summary row of financial totals into one inflated list cell. The constructor
 * stores fourteen parallel string lists. getView reads index pos from each list, formats the seven
 * amount lists with digit grouping and writes every value into the cell's TextViews. getCount is
 * fixed at 1, so only index 0 is ever read. Every list therefore needs at least one element, and
 * each amount list's first element must parse as an int.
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

public class DisplayKeuangan extends BaseAdapter {

    private Context mContext;
    /**
     * Each list holds one value per index. The Top and Top2 lists hold labels shown with a rank
     * prefix. total_peng, total_peng2, total_pem and total_pem2 hold the amounts beside those
     * labels. total_pemTot, total_pengTot and total_selisih are formatted before display, while
     * total_pemRH, total_pengRH and tgl_digunakan are shown as given.
     */
    private ArrayList<String> tgl_digunakan;
    private ArrayList<String> total_pemRH;
    private ArrayList<String> total_pengRH;
    private ArrayList<String> total_pemTop;
    private ArrayList<String> total_peng;
    private ArrayList<String> total_pemTop2;
    private ArrayList<String> total_peng2;
    private ArrayList<String> total_pengTop;
    private ArrayList<String> total_pem;
    private ArrayList<String> total_pengTop2;
    private ArrayList<String> total_pem2;
    private ArrayList<String> total_pemTot;
    private ArrayList<String> total_pengTot;
    private ArrayList<String> total_selisih;

    /**
     * The parameter order differs from the field order: the expense lists come before the income
     * lists after total_pengRH. Callers must pass arguments in this signature's order, or values
     * land in the wrong TextViews.
     */
    public DisplayKeuangan(Context c,ArrayList<String> tgl_digunakan,ArrayList<String> total_pemRH,ArrayList<String> total_pengRH,ArrayList<String> total_pengTop,ArrayList<String> total_peng,ArrayList<String> total_pengTop2,ArrayList<String> total_peng2,ArrayList<String>total_pemTop,ArrayList<String> total_pem,ArrayList<String> total_pemTop2,ArrayList<String> total_pem2,ArrayList<String>total_pemTot, ArrayList<String> total_pengTot,ArrayList<String> total_selisih) {
        mContext = c;
        this.tgl_digunakan = tgl_digunakan;
        this.total_pemRH = total_pemRH;
        this.total_pengRH = total_pengRH;
        this.total_pemTop = total_pemTop;
        this.total_peng = total_peng;
        this.total_pemTop2 = total_pemTop2;
        this.total_peng2 = total_peng2;
        this.total_pengTop = total_pengTop;
        this.total_pem = total_pem;
        this.total_pengTop2 = total_pengTop2;
        this.total_pem2 = total_pem2;
        this.total_pemTot = total_pemTot;
        this.total_pengTot = total_pengTot;
        this.total_selisih = total_selisih;
    }

    @Override
    public int getCount() {
        // The count is fixed at one row whatever the list sizes, so getView is only asked for pos
        // 0 and any later list elements are never displayed.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The single row reports id 0, and getItem returns no item object.
        return 0;
    }

    /**
     * Caches the fourteen TextViews of one inflated cell so that a recycled cell skips the
     * findViewById lookups.
     */
    private class Holder {
        TextView txt_tgl;
        TextView txt_pemRH,txt_pengRH,txt_peng,txt_peng2,txt_pengTop,txt_pengTop2,txt_pem,txt_pem2,txt_pemTop,txt_pemTop2,txt_pemTot,txt_pengTot,txt_selisih;
    }

    @Override
    public View getView(int pos, View child, ViewGroup parent) {

        Holder mHolder;
        LayoutInflater layoutInflater;

        // child is null when the list has no view to recycle. The cell is then inflated and its
        // Holder stored with setTag. Otherwise the Holder is read back from the tag.
        if (child == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflating with a null root means the cell's root layout attributes are not resolved
            // against the parent.
            child = layoutInflater.inflate(R.layout.listcellkeuangan, null);
            mHolder = new Holder();
            mHolder.txt_tgl = child.findViewById(R.id.txt_tgl);
            mHolder.txt_pemRH = child.findViewById(R.id.txt_totalpemRH);
            mHolder.txt_pengRH = child.findViewById(R.id.txt_totalpengRH);
            mHolder.txt_pengTop = child.findViewById(R.id.txt_pengTop);
            // txt_peng shows the amount of the first-ranked expense, while txt_pengTop shows its
            // label. The same pairing holds for peng2, pem and pem2.
            mHolder.txt_peng = child.findViewById(R.id.txt_totalpengTop);
            mHolder.txt_pengTop2 = child.findViewById(R.id.txt_pengTop2);
            mHolder.txt_peng2 = child.findViewById(R.id.txt_totalpengTop2);
            mHolder.txt_pemTop = child.findViewById(R.id.txt_pemTop);
            mHolder.txt_pem = child.findViewById(R.id.txt_totalpemTop);
            mHolder.txt_pemTop2 = child.findViewById(R.id.txt_pemTop2);
            mHolder.txt_pem2 = child.findViewById(R.id.txt_totalpemTop2);
            mHolder.txt_pemTot = child.findViewById(R.id.txt_totalpemTot);
            mHolder.txt_pengTot = child.findViewById(R.id.txt_totalpengTot);
            mHolder.txt_selisih = child.findViewById(R.id.txt_selisih);

            child.setTag(mHolder);

        } else {
            mHolder = (Holder) child.getTag();
        }
        // The formatter is rebuilt on every call. The grouping separator comes from the default
        // locale. The comma decimal separator never appears, because the pattern has no fraction
        // digits and the values are ints.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(',');
        DecimalFormat format1 = new DecimalFormat("###,###,###,###",otherSymbols);
        // parseInt throws NumberFormatException for null, empty, decimal or out-of-int-range text,
        // which aborts getView. With a comma grouping separator, "1500000" shows as 1,500,000 and
        // "-25000" as -25,000.
        String pengeluaran = format1.format(Integer.parseInt(total_peng.get(pos)));
        String pengeluaran2 = format1.format(Integer.parseInt(total_peng2.get(pos)));
        String pemasukan = format1.format(Integer.parseInt(total_pem.get(pos)));
        String pemasukan2 = format1.format(Integer.parseInt(total_pem2.get(pos)));
        String totalpemasukan = format1.format(Integer.parseInt(total_pemTot.get(pos)));
        String totalpengeluaran = format1.format(Integer.parseInt(total_pengTot.get(pos)));
        String selisih = format1.format(Integer.parseInt(total_selisih.get(pos)));
        // The date is shown inside fixed label text, unformatted.
        mHolder.txt_tgl.setText("(Pengeluaran terakhir : "+tgl_digunakan.get(pos)+")");
        mHolder.txt_pemRH.setText(total_pemRH.get(pos));
        mHolder.txt_pengRH.setText(total_pengRH.get(pos));
        // The "1. " and "2. " prefixes mark the first and second ranked entries. Their amounts go
        // into the matching txt_peng and txt_peng2 views.
        mHolder.txt_pengTop.setText("1. "+total_pengTop.get(pos));
        mHolder.txt_peng.setText(pengeluaran);
        mHolder.txt_pengTop2.setText("2. "+total_pengTop2.get(pos));
        mHolder.txt_peng2.setText(pengeluaran2);
        mHolder.txt_pemTop.setText("1. "+total_pemTop.get(pos));
        mHolder.txt_pem.setText(pemasukan);
        mHolder.txt_pemTop2.setText("2. "+total_pemTop2.get(pos));
        mHolder.txt_pem2.setText(pemasukan2);
        mHolder.txt_pemTot.setText(totalpemasukan);
        mHolder.txt_pengTot.setText(totalpengeluaran);
        mHolder.txt_selisih.setText(selisih);
        return child;
    }
}
