package ids

/**
 * Ids of the Material bottom sheet dialog's own views.
 */
object BottomSheetIds {
    @JvmField val bottomSheet = com.google.android.material.R.id.design_bottom_sheet
}
