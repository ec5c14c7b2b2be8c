/*
 * Holds ixsara_ view id resources as Java int constants. Each field is its resource name without
 * the ixsara_ prefix, in camelCase: formActionIcon is R.id.ixsara_form_action_icon. R is imported
 * from another package than the R of ConversationLayouts, DimenResources and StyleResources beside
 * this class, while the resourceids.dimens classes use this same R, so a same-named id in the
 * other R is a separate field. Fields are kept in name order.
 */
package resourceids;

import com.sebbia.youdo.R;

/**
 * View ids, as the id resources of the same names.
 */
public final class ViewIds {
    public static final int content = R.id.ixsara_content;
    public static final int disclosure = R.id.ixsara_disclosure;
    public static final int formActionIcon = R.id.ixsara_form_action_icon;
    public static final int formCloudMessage = R.id.ixsara_form_cloud_message;
    public static final int formCommentSwitch = R.id.ixsara_form_comment_switch;
    public static final int formConstraintLayout = R.id.ixsara_form_constraint_layout;
    public static final int formContainer = R.id.ixsara_form_container;
    public static final int formContentLayout = R.id.ixsara_form_content_layout;
    public static final int formImage = R.id.ixsara_form_image;
    public static final int formRecyclerView = R.id.ixsara_form_recycler_view;
    public static final int formSecondActionIcon = R.id.ixsara_form_second_action_icon;
    public static final int formSubtitleText = R.id.ixsara_form_subtitle_text;
    public static final int formTitleText = R.id.ixsara_form_title_text;
    public static final int formTouchableWrapper = R.id.ixsara_form_touchable_wrapper;
    public static final int formView = R.id.ixsara_form_view;
    public static final int fullScreenAnimation = R.id.ixsara_full_screen_animation;
    public static final int fullScreenBottomGuide = R.id.ixsara_full_screen_bottom_guide;
    public static final int fullScreenCard = R.id.ixsara_full_screen_card;
    public static final int fullScreenCloudMessage = R.id.ixsara_full_screen_cloud_message;
    public static final int fullScreenFooter = R.id.ixsara_full_screen_footer;
    public static final int fullScreenImage = R.id.ixsara_full_screen_image;
    public static final int fullScreenMainButton = R.id.ixsara_full_screen_main_button;
    public static final int fullScreenOverlay = R.id.ixsara_full_screen_overlay;
    public static final int fullScreenProgress = R.id.ixsara_full_screen_progress;
    public static final int fullScreenTitle = R.id.ixsara_full_screen_title;
    public static final int fullScreenToolbar = R.id.ixsara_full_screen_toolbar;
    public static final int fullScreenTopGuide = R.id.ixsara_full_screen_top_guide;
    public static final int iconBadgeArrow = R.id.ixsara_icon_badge_arrow;
    public static final int iconBadgeBadge = R.id.ixsara_icon_badge_badge;
    public static final int iconBadgeIcon = R.id.ixsara_icon_badge_icon;
    public static final int iconBadgeTitle = R.id.ixsara_icon_badge_title;
    /**
     * iconImage and iconText sit between the iconBadge and iconTitle groups only by name order;
     * their resources are ixsara_icon_image and ixsara_icon_text.
     */
    public static final int iconImage = R.id.ixsara_icon_image;
    public static final int iconText = R.id.ixsara_icon_text;
    public static final int iconTitleIcon = R.id.ixsara_icon_title_icon;
    public static final int iconTitleTitle = R.id.ixsara_icon_title_title;
    /**
     * Same resource and same R class as resourceids.dimens.IdRes.numberField, so both fields hold
     * the same int.
     */
    public static final int numberField = R.id.ixsara_number_field;
    public static final int numberFieldHint = R.id.ixsara_number_field_hint;
    public static final int pager = R.id.ixsara_pager;
    /**
     * Not the same id as res.ViewIdRes.switchControl, which is R.id.switchControl from another R.
     */
    public static final int switchControl = R.id.ixsara_switch_control;
    public static final int switchDetailText = R.id.ixsara_switch_detail_text;
    public static final int switchLabel = R.id.ixsara_switch_label;
    public static final int tabContainer = R.id.ixsara_tab_container;
    /**
     * tabs is ixsara_tabs, a separate id from tabContainer's ixsara_tab_container.
     */
    public static final int tabs = R.id.ixsara_tabs;
    public static final int twoIconCaption = R.id.ixsara_two_icon_caption;
    public static final int twoIconEndIcon = R.id.ixsara_two_icon_end_icon;
    public static final int twoIconStartIcon = R.id.ixsara_two_icon_start_icon;
}
