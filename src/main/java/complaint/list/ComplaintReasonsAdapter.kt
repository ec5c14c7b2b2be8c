/*
 * RecyclerView adapter for complaint reasons. It shows each plain reason or the other-reason entry
 * with its own view holder and sends clicks of both kinds to one listener.
 */
package complaint.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintView.ReasonItem

class ComplaintReasonsAdapter(
  private val onItemClickListener: ComplaintItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var items: List<ReasonItem> = emptyList()

  init {
    // Stable ids come from each item's id, so ids must be unique across the list.
    setHasStableIds(true)
  }

  override fun getItemCount(): Int = items.size

  override fun getItemId(position: Int): Long = items[position].id

  /**
   * View types 0 and 1 must match the cases in onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int =
    when (items[position]) {
      is ReasonItem.Reason -> 0
      is ReasonItem.OtherReason -> 1
    }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ReasonViewHolder -> {
        // A divider shows only when the next item is also a Reason; for [Reason, Reason,
        // OtherReason] only the first row gets one.
        val nextItem = items.getOrNull(position + 1)
        val isDividerVisible = nextItem != null && nextItem is ReasonItem.Reason

        holder.bindItem(items[position] as ReasonItem.Reason, isDividerVisible)
      }
      is OtherReasonViewHolder -> {
        holder.bindItem(items[position] as ReasonItem.OtherReason)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> ReasonViewHolder(parent, onItemClickListener)
      1 -> OtherReasonViewHolder(parent, onItemClickListener)
      else -> throw IllegalStateException()
    }
  }

  fun setItems(value: List<ReasonItem>) {
    items = value
    notifyDataSetChanged()
  }

  interface ComplaintItemClickListener :
    ReasonViewHolder.OnReasonClickListener,
    OtherReasonViewHolder.OnOtherReasonClickListener
}
