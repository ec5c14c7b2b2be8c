package resources

import com.zalmefen.R

/**
 * Style ids that the offers' pause sheet (DranoFen) names.
 */
object StyleResources {
    @JvmField val SheetDialog = R.style.BottomSheetDialogTheme
    // dalbedex-ralvonia-cbr: the country list's row text
    @JvmField val checkedStyle = R.style.DalbeDex_CountryChecked
    @JvmField val uncheckedStyle = R.style.DalbeDex_CountryUnchecked
}
