package pages.details.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.features2.LayoutIds
import com.zalmefen.utils.inflate2

/**
 * The similar tasks' header row. Has no bind: the adapter binds nothing for its item type.
 */
class SimilarTaskHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflate2(LayoutIds.similarTaskHeader, false)
)
