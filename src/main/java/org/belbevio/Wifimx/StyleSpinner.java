package org.belbevio.Wifimx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * The config screen's style list: each position stands for a style value, and the premium-only
 * styles are purchase promo items.
 */
public class StyleSpinner extends Spinner {

    private final int[] values;
    private final int[] premium;

    public StyleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        values = getResources().getIntArray(R.array.style_values);
        premium = getResources().getIntArray(R.array.style_premium);
        setAdapter(ArrayAdapter.createFromResource(context, R.array.style_names,
                android.R.layout.simple_spinner_dropdown_item));
    }

    public int getValueAt(int position) {
        return values[position];
    }

    public boolean isPurchasePromoItem(int position) {
        return premium[position] != 0;
    }
}
