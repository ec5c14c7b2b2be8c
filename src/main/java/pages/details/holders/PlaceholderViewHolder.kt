/*
 * Holder that only inflates the return-payment row layout and has no bind, so its rows show static
 * content.
 */
package pages.details.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.features2.LayoutIds
import com.zalmefen.utils.inflate2

class PlaceholderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflate2(LayoutIds.item_details_return_payment, false)
)
