package resourceids.dimens;

import com.sebbia.youdo.R;

/**
 * The wizard's field layouts, as the layout resources of their views.
 */
public final class LayoutIds {
    public static final int switchRow = R.layout.ixsara_switch_row;
    public static final int textField = R.layout.ixsara_text_field;
    public static final int numberField = R.layout.ixsara_number_field;
    public static final int amountField = R.layout.ixsara_amount_field;
    public static final int disclosure = R.layout.ixsara_disclosure;
}
