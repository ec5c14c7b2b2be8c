package app.features2;

import com.zalmefen.R;

/** Colours of the task card's pages and feature screens. */
public final class ColorRes {
    /** The highlighted words of the safe-deal warning (LorvaRa). */
    public static final int highlight = R.color.task_card_features_highlight;
}
