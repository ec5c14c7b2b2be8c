/*
 * Binds one template item's name into a row and reports clicks on the row or its options view by
 * item id. Click handlers are attached once in init and read the item stored by the latest bind,
 * so a recycled holder reports its new item.
 */
package app.drareria

import android.view.View
import android.view.ViewGroup
import app.registration9.R
import common.viewholder.BaseViewHolder
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaView
import app.drareria.databinding.ItemWelroBexBinding

class WelroBexViewHolder(
    parent: ViewGroup,
    private val listener: WelroBexClickListener
) : BaseViewHolder(parent, R.layout.item_offer_template) {

    private var item: DrareRiaView.TemplateItem? = null
    private val binding = ItemWelroBexBinding.bind(itemView)

    init {
        with(binding) {
            options.setOnClickListener { onOptionsClick(it) }
        }
        itemView.setOnClickListener { onItemClick(it) }
    }

    private fun onOptionsClick(v: View) {
        // Before the first bind, item is null and clicks are ignored; the options view is passed
        // as the anchor view.
        item?.let { listener.onMenuClicked(it.id, binding.options) }
    }

    private fun onItemClick(v: View) {
        item?.let { listener.onItemClicked(it.id) }
    }

    fun bind(item: DrareRiaView.TemplateItem) {
        this.item = item
        with(binding) {
            name.text = item.name
        }
    }

    interface WelroBexClickListener {
        fun onItemClicked(id: Long)
        fun onMenuClicked(id: Long, anchorView: View)
    }
}
