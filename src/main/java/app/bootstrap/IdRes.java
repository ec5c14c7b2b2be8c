/*
 * Mirrors R.id values as public static final int constants, so view ids can be named through one
 * class. Most constants copy the R field of the same name. suggestsPage and historyPage instead
 * point at the snake_case ids suggests_page and history_page. The class holds no state and cannot
 * be instantiated.
 */
package app.bootstrap;

import com.zalmefen.R;

/**
 * View ids by name, for the bindings and view holders that look them up.
 */
public final class IdRes {
    /**
     * The private constructor prevents instances; the class only holds constants.
     */
    private IdRes() {
    }

    public static final int title = R.id.title;
    public static final int icon = R.id.icon;
    public static final int subtitle = R.id.subtitle;
    public static final int altIcon = R.id.altIcon;
    public static final int divider = R.id.divider;
    public static final int faqIcon = R.id.faqIcon;
    public static final int faqItemText = R.id.faqItemText;
    public static final int filler_item = R.id.filler_item;
    public static final int firstCard = R.id.firstCard;
    public static final int firstCardIcon = R.id.firstCardIcon;
    public static final int firstCardTitle = R.id.firstCardTitle;
    public static final int firstLayout = R.id.firstLayout;
    public static final int formContent = R.id.formContent;
    public static final int formFirstText = R.id.formFirstText;
    public static final int formSubtitle = R.id.formSubtitle;
    public static final int formThirdText = R.id.formThirdText;
    public static final int formTitle = R.id.formTitle;
    public static final int input = R.id.input;
    public static final int layoutsIcon = R.id.layoutsIcon;
    public static final int layoutsTitle = R.id.layoutsTitle;
    public static final int list = R.id.list;
    public static final int motionLayout = R.id.motionLayout;
    public static final int placeholder = R.id.placeholder;
    public static final int placeholderSubtitle = R.id.placeholderSubtitle;
    public static final int placeholderTitle = R.id.placeholderTitle;
    public static final int secondCard = R.id.secondCard;
    public static final int secondCardIcon = R.id.secondCardIcon;
    public static final int secondCardTitle = R.id.secondCardTitle;
    public static final int secondLayout = R.id.secondLayout;
    public static final int thirdLayout = R.id.thirdLayout;
    /**
     * These Java names are camelCase while the resource ids use underscores. Searching the layouts
     * for suggestsPage or historyPage will not find them; search for suggests_page and
     * history_page.
     */
    public static final int suggestsPage = R.id.suggests_page;
    public static final int historyPage = R.id.history_page;
}
