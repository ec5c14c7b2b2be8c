package modules;

import com.zalmefen.R;

/**
 * The package carts' colours by the names their presenters and controllers read.
 */
public final class ColorRes {

    private ColorRes() {}

    public static final int firstColor = R.color.add_offer_price_first;
    public static final int secondColor = R.color.add_offer_price_second;
    public static final int thirdColor = R.color.add_offer_price_third;
    public static final int highlightedText = R.color.add_offer_highlighted_text;
}
