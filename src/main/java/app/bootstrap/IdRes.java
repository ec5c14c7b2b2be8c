package app.bootstrap;

import com.zalmefen.R;

/**
 * View ids by name, for the bindings and view holders that look them up.
 */
public final class IdRes {
    private IdRes() {
    }

    public static final int title = R.id.title;
    public static final int icon = R.id.icon;
    public static final int subtitle = R.id.subtitle;
}
