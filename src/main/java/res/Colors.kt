package res

import com.zalmefen.R

/** Resource ids of the bottom sheet activities (color): the status bar behind a closed and an open sheet. */
object Colors {
    @JvmField val statusBarClosed = R.color.design_system_status_bar_sheet_closed
    @JvmField val statusBarOpened = R.color.design_system_status_bar_sheet_opened
}
