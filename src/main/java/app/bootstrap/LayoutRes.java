package app.bootstrap;

import com.zalmefen.R;

/**
 * Layouts by name, for the screens and view holders that inflate them.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int constraint_text_image = R.layout.constraint_text_image;
    public static final int fragment_create_task_by_category_subcategories =
            R.layout.fragment_create_task_by_category_subcategories;
}
