package resourceids.dimens;

import com.sebbia.youdo.R;

/**
 * The price interval field's styleable attributes.
 */
public final class AttrRes {
    public static final int[] priceIntervalTextField = R.styleable.PriceIntervalTextFieldView;
}
