package app.init;

import com.zalmefen.R;

/** The certificates pager's page layout. */
public final class LayoutIds {
    public static final int photo_view_layout = R.layout.photo_view_layout;
}
