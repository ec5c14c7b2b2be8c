/*
 * View holder for the other-reason row. It shows the item's text in the single-text layout, and on
 * any tap it calls onOtherReasonClick without passing the item.
 */
package complaint.list

import android.view.ViewGroup
import app.binding4.SingleTextBinding
import app.features2.R
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintView.ReasonItem

class OtherReasonViewHolder(
  parent: ViewGroup,
  private val listener: OnOtherReasonClickListener
) : BaseViewHolder(parent, R.layout.single_text_forward) {

  private val binding = SingleTextBinding.bind(itemView)

  init {
    itemView.setOnClickListener {
      listener.onOtherReasonClick()
    }
  }

  fun bindItem(item: ReasonItem.OtherReason) {
    binding.textView.text = item.text
  }

  interface OnOtherReasonClickListener {

    fun onOtherReasonClick()
  }
}
