/*
 * Holds layout resource ids as constants under short names. Most copy the R.layout name verbatim.
 * soltaZo, soltaZoContent, suggestPage and suggestItem are aliases for fragment_task_suggest,
 * task_suggest_content, task_suggest_page and task_suggest_item.
 */
package app.bootstrap;

import com.zalmefen.R;

/**
 * Layouts by name, for the screens and view holders that inflate them.
 */
public final class LayoutRes {
    /**
     * The private constructor prevents instances; only the constants are used.
     */
    private LayoutRes() {
    }

    public static final int constraint_text_image = R.layout.constraint_text_image;
    public static final int fragment_create_task_by_category_subcategories =
            R.layout.fragment_create_task_by_category_subcategories;
    public static final int fragment_white_start_creating = R.layout.fragment_white_start_creating;
    public static final int white_start_creating_button_item = R.layout.white_start_creating_button_item;
    public static final int white_start_creating_loading_item = R.layout.white_start_creating_loading_item;
    public static final int white_start_creating_placeholder_item = R.layout.white_start_creating_placeholder_item;
    public static final int white_start_creating_task_item = R.layout.white_start_creating_task_item;
    public static final int fragment_start_creating_with_onboarding = R.layout.fragment_start_creating_with_onboarding;
    public static final int linear_layouts = R.layout.linear_layouts;
    /**
     * This is an aliased name. Its XML file is fragment_task_suggest, not anything called soltaZo.
     */
    public static final int soltaZo = R.layout.fragment_task_suggest;
    public static final int soltaZoContent = R.layout.task_suggest_content;
    public static final int suggestPage = R.layout.task_suggest_page;
    public static final int suggestItem = R.layout.task_suggest_item;
}
