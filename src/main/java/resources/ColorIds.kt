package resources

import com.zalmefen.R

/** Resource ids of the design-system views (color). */
object ColorIds {
    @JvmField val textPrimary = R.color.design_system_text_primary
    // tasks-lists-insurance: the my tasks screen's pull-to-refresh indicator.
    @JvmField val refreshIndicator = R.color.my_tasks_refresh_indicator
}
