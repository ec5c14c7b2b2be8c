package app.modules;

import com.zalmefen.R;

/**
 * The add-offer flow's styles by the names its bottom sheet sets.
 */
public final class StyleResourceIds {

    private StyleResourceIds() {}

    public static final int addOfferBottomSheet = R.style.AddOfferBottomSheetTheme;
}
