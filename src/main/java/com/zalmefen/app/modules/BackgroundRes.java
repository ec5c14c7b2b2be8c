package com.zalmefen.app.modules;

import com.zalmefen.R;

/**
 * The offer pages' row backgrounds by the names the price rows read.
 */
public final class BackgroundRes {

    private BackgroundRes() {}

    public static final int selected = R.drawable.add_offer_price_selected_background;
}
