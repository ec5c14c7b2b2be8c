package app.offercard

import android.view.ViewGroup
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

/**
 * Layout-only row for Section items; no data or clicks are bound.
 */
class SectionViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutIds.section)
