/*
 * Static row used for AlreadyChosenExecutor items; the adapter binds no data into it.
 */
package app.offercard

import android.view.ViewGroup
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class EmptyViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutIds.empty)
