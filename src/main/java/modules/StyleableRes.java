package modules;

import com.zalmefen.R;

/**
 * The package row's styleable and its attribute indices, by the names BuyPackageCompoundView reads.
 */
public final class StyleableRes {

    private StyleableRes() {}

    public static final int[] BuyPackageCompound = R.styleable.BuyPackageCompound;
    public static final int title = R.styleable.BuyPackageCompound_buyPackageTitle;
    public static final int description = R.styleable.BuyPackageCompound_buyPackageDescription;
}
