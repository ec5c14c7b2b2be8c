/*
 * Shows the progress row. It extends RecyclerView.ViewHolder directly instead of BaseViewHolder
 * and has no binding.
 */
package pages.details.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.features2.LayoutIds
import com.zalmefen.utils.inflate2

class ProgressViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate2(LayoutIds.item_details_progress, false))
