/*
 * Binds a list of HarfAnalizi rows to a ListView. A row view is inflated from row_harf_analizi
 * only when the ListView has none to recycle, and getView writes the nine fields into its
 * TextViews in table order.
 */
package com.gallador.ebcedhesaplama;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class HarfAnaliziAdapter extends ArrayAdapter<HarfAnalizi> {

    public HarfAnaliziAdapter(Context context, ArrayList<HarfAnalizi> harfAnaliziListe) {
        // The resource id is 0 because getView inflates its own layout, so ArrayAdapter's default
        // view creation, which would need that id, is never reached.
        super(context, 0, harfAnaliziListe);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // convertView is an earlier row that the ListView hands back for reuse, so inflating only
        // when it is null avoids building a new view for every position.
        if (v == null) {
            // parent supplies the layout params, but attachToRoot is false because the ListView
            // adds the row itself.
            v = LayoutInflater.from(getContext()).inflate(R.layout.row_harf_analizi, parent, false);
        }
        // The int fields below go through String.valueOf, because setText(int) would treat the
        // number as a string resource id.
        HarfAnalizi satir = getItem(position);
        ((TextView) v.findViewById(R.id.txtHarf)).setText(satir.harf);
        ((TextView) v.findViewById(R.id.txtAdet)).setText(String.valueOf(satir.adet));
        ((TextView) v.findViewById(R.id.txtKucukEbced)).setText(String.valueOf(satir.kucukebced));
        ((TextView) v.findViewById(R.id.txtEnKucukEbced)).setText(String.valueOf(satir.enkucukebced));
        ((TextView) v.findViewById(R.id.txtBuyukEbced)).setText(String.valueOf(satir.buyukebced));
        ((TextView) v.findViewById(R.id.txtBuyukEbcedHemzeli)).setText(String.valueOf(satir.buyukebcedhemzeli));
        ((TextView) v.findViewById(R.id.txtEnBuyukEbced)).setText(String.valueOf(satir.enbuyukebced));
        ((TextView) v.findViewById(R.id.txtRimHesabi)).setText(String.valueOf(satir.rimhesabi));
        ((TextView) v.findViewById(R.id.txtUnsur)).setText(satir.unsur);
        return v;
    }
}
