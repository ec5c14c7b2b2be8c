/*
 * Exposes the back icon's drawable resource id under a short name.
 */
package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

object NavigationIcons {
    val back: Int = R.drawable.ic_back
}
