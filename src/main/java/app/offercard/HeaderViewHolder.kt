/*
 * Static row used for RecommendedExecutorsHeader items; the adapter binds no data into it.
 */
package app.offercard

import android.view.ViewGroup
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class HeaderViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutIds.header)
