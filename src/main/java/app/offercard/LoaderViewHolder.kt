package app.offercard

import android.view.ViewGroup
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

/**
 * Layout-only row for Loader items; the adapter binds no data or clicks.
 */
class LoaderViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutIds.loader)
