/*
 * Shows one DefaultItem as a title-and-value row. Taps on its content area go to an
 * ActionItemListener together with the item's step name, control name and payload.
 */
package reviews.view

import android.view.View
import android.view.ViewGroup
import app.features2.R
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView.DetailsItem
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import app.binding4.ConstraintImageTextsBinding

class ActionItemViewHolder(
    parent: ViewGroup,
    private val clickListener: ActionItemListener
) : BaseViewHolder(parent, R.layout.constraint_image_texts) {

    interface ActionItemListener {
        fun onControlClick(
            stepName: String,
            controlName: String,
            payload: Any?
        )
    }

    private val binding = ConstraintImageTextsBinding.bind(itemView)
    /**
     * Set by bind; a tap before the first bind would read an uninitialized lateinit and throw.
     */
    private lateinit var item: DetailsItem.DefaultItem

    /**
     * The click listener is attached once and reads item at click time, so a recycled holder only
     * needs bind.
     */
    init {
        binding.contentLayout.setOnClickListener { onContentClicked(it) }
    }

    fun bind(item: DetailsItem.DefaultItem) {
        this.item = item
        binding.titleText.text = item.title
        binding.subtitleText.text = item.value
        // Read-only items hide the icon and stop the content area from taking clicks.
        binding.iconView.setVisible(!item.isReadOnly)
        binding.contentLayout.isClickable = !item.isReadOnly
    }

    private fun onContentClicked(v: View) {
        clickListener.onControlClick(
            stepName = item.stepName,
            controlName = item.controlName,
            payload = item.payload
        )
    }

}
