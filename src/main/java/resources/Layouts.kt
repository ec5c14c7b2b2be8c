package resources

import com.zalmefen.R

/** Resource ids of the design-system views (layout). */
object Layouts {
    @JvmField val checkFieldView = R.layout.design_system_check_field_view
    @JvmField val createTaskBannerView = R.layout.design_system_create_task_banner_view
    @JvmField val textHelpBalloon = R.layout.design_system_text_help_balloon
}
