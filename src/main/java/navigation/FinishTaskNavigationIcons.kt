/*
 * Exposes the back drawable's resource id as the score navigation icon.
 */
package navigation

import com.zalmefen.pelvaLioImpl.R

object FinishTaskNavigationIcons {
    val scoreNavigationIcon: Int = R.drawable.ic_back
}
