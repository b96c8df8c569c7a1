/*
 * Each constant pairs a background drawable with the text colour that the constructor derives from
 * the dark flag, and WifiWidgetProvider recolours its TEXTS views with that colour.
 */
package org.belbevio.Wifimx;

import android.graphics.Color;

/**
 * The look that a premium style gives a widget of one size: a background drawable and a text colour
 * that stays readable on it. Styles 0 and 3 have none.
 */
public enum WidgetStyle {
    /**
     * Constants come in four background families, each repeating the sizes 1x1, 1x1 two-in-one,
     * 2x1, 3x1 and 4x1.
     */
    Holo_Dark_1x1(R.drawable.bg_holo_dark, true),
    Holo_Dark_1x1_2in1(R.drawable.bg_holo_dark, true),
    Holo_Dark_2x1(R.drawable.bg_holo_dark, true),
    Holo_Dark_3x1(R.drawable.bg_holo_dark, true),
    Holo_Dark_4x1(R.drawable.bg_holo_dark, true),
    Holo_Light_1x1(R.drawable.bg_holo_light, false),
    Holo_Light_1x1_2in1(R.drawable.bg_holo_light, false),
    Holo_Light_2x1(R.drawable.bg_holo_light, false),
    Holo_Light_3x1(R.drawable.bg_holo_light, false),
    Holo_Light_4x1(R.drawable.bg_holo_light, false),
    Material_Dark_1x1(R.drawable.bg_material_dark, true),
    Material_Dark_1x1_2in1(R.drawable.bg_material_dark, true),
    Material_Dark_2x1(R.drawable.bg_material_dark, true),
    Material_Dark_3x1(R.drawable.bg_material_dark, true),
    Material_Dark_4x1(R.drawable.bg_material_dark, true),
    Material_Light_1x1(R.drawable.bg_material_light, false),
    Material_Light_1x1_2in1(R.drawable.bg_material_light, false),
    Material_Light_2x1(R.drawable.bg_material_light, false),
    Material_Light_3x1(R.drawable.bg_material_light, false),
    Material_Light_4x1(R.drawable.bg_material_light, false);

    public final int background;
    public final int textColor;

    WidgetStyle(int background, boolean dark) {
        this.background = background;
        // Dark backgrounds get white text and light ones 0xff212121; WidgetTest expects style 2 on
        // a 2x1 widget to draw its status in 0xff212121.
        this.textColor = dark ? Color.WHITE : 0xff212121;
    }
}
