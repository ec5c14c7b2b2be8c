/*
 * A row holder that only inflates the empty-item layout and binds no data.
 */
package balance.adapter

import android.view.ViewGroup
import app.res.refs.ItemLayouts
import common.viewholder.BaseViewHolder

internal class EmptyItemViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent, ItemLayouts.EMPTY_ITEM)
