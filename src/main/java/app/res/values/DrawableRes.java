package app.res.values;

import com.zalmefen.R;

/**
 * Drawable ids of the user profile screen's reviews section.
 */
public final class DrawableRes {
    public static final int ic_arrow_right = R.drawable.ic_arrow_right;
    public static final int ic_info = R.drawable.ic_info;

    private DrawableRes() {
    }
}
