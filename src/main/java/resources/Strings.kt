package resources

import com.zalmefen.R

/** String resource ids of the views that name them by holder. */
object Strings {
    // first screens: the navigation drawer's badge past 99
    @JvmField val badgesCountOverflow = R.string.menu_badges_count_overflow
}
