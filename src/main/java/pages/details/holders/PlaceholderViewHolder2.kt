/*
 * Inflates layout M0 through BaseViewHolder and adds no binding, state or clicks.
 */
package pages.details.holders

import android.view.ViewGroup
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

internal class PlaceholderViewHolder2(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.M0)
