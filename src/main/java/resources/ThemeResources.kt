package resources

import com.zalmefen.R

/** Theme ids of the business status's success step (View version). */
object ThemeResources {
    @JvmField val full_screen_dialog = R.style.BusinessStatusFullScreenDialog
}
