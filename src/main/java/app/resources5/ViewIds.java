package app.resources5;

/**
 * Views of the bottom sheet dialog's own layout.
 */
public final class ViewIds {

    /** The sheet that BottomSheetDialog wraps the content in. */
    public static final int bottomSheetContainer = com.zalmefen.R.id.design_bottom_sheet;

}
