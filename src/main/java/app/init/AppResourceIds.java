package app.init;

import com.zalmefen.R;

/** View ids of the certificates pager's page (res/layout/photo_view_layout.xml). */
public final class AppResourceIds {
    public static final int photo_view = R.id.photo_view;
}
