/*
 * View holder for a complaint reason row. It shows the reason text, a mark when the reason is
 * selected and an optional divider, and it reports the reason code when tapped.
 */
package complaint.list

import android.view.ViewGroup
import app.binding4.ImageFrameBinding2
import app.features2.R
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintView.ReasonItem
import com.zalmefen.utils.setVisible

class ReasonViewHolder(
  parent: ViewGroup,
  private val listener: OnReasonClickListener
) : BaseViewHolder(parent, R.layout.image_frame) {

  private val binding = ImageFrameBinding2.bind(itemView)
  /**
   * Null until the first bindItem, so a tap before binding reports nothing; rebinding replaces it,
   * so taps report the current row's code.
   */
  private var item: ReasonItem.Reason? = null

  init {
    itemView.setOnClickListener {
      item?.run { listener.onReasonSelected(code) }
    }
  }

  fun bindItem(item: ReasonItem.Reason, isDividerVisible: Boolean) {
    this.item = item

    with(binding) {
      textView.text = item.text

      imageView.setVisible(item.isSelected)
      dividerView.setVisible(isDividerVisible)
    }
  }

  interface OnReasonClickListener {

    fun onReasonSelected(code: String)
  }
}
