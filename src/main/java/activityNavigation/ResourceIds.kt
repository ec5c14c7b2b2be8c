package activityNavigation

import com.zalmefen.R

/** Resource ids of the tour's page item (id). */
object ResourceIds {
    @JvmField val itemIcon = R.id.item_icon
    @JvmField val label = R.id.label
    @JvmField val container = R.id.container
}
