package res

import com.zalmefen.R

/** Resource ids of the bottom sheet activities (layout). */
object Layouts {
    @JvmField val bottomSheetActivity = R.layout.design_system_bottom_sheet_activity
}
