/*
 * Builds a bare row from the empty-offers layout, with no bind step.
 */
package app.offercard

import android.view.ViewGroup
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class EmptyStateHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutIds.item_offers_empty)
