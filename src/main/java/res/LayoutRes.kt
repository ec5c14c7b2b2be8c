/*
 * Holds layout resource ids, mostly of design-system views, in one object. Each @JvmField val
 * compiles to a public static field, so Java reads LayoutRes.iconField directly, with no getter
 * and no INSTANCE. The name LayoutRes matches androidx.annotation.LayoutRes, so a file that uses
 * both must qualify one of them.
 */
package res

import com.zalmefen.R

/** Resource ids of the design-system views (layout). */
object LayoutRes {
    @JvmField val constraintProgress = R.layout.design_system_constraint_progress
    @JvmField val iconField = R.layout.design_system_icon_field
    @JvmField val mainButtonWithBubble = R.layout.design_system_main_button_with_bubble
    @JvmField val referralBannerView = R.layout.design_system_referral_banner_view
    @JvmField val reviewScoreView = R.layout.design_system_review_score_view
    @JvmField val screenSupportBlockView = R.layout.design_system_screen_support_block_view
    @JvmField val switchFieldView = R.layout.design_system_switch_field_view
    @JvmField val switch_row = R.layout.design_system_switch_row
    @JvmField val textAreaView = R.layout.design_system_text_area_view
    @JvmField val viewAttentionBanner = R.layout.design_system_view_attention_banner
    @JvmField val viewCellCheckBoxComment = R.layout.design_system_view_cell_check_box_comment
    /**
     * The field name does not follow the resource name; search for design_system_text_help_balloon
     * when tracing where this layout is used.
     */
    @JvmField val item_balloon = R.layout.design_system_text_help_balloon
    @JvmField val drumPickerItem = R.layout.design_system_drum_picker_item
    @JvmField val fragmentDialogFinishTaskSelectIsCompleted = R.layout.fragment_dialog_finish_task_select_is_completed
}
