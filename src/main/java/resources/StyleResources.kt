package resources

import com.zalmefen.R

/**
 * Style ids that the offers' pause sheet (DranoFen) names.
 */
object StyleResources {
    @JvmField val SheetDialog = R.style.BottomSheetDialogTheme
}
