/*
 * Row holder for one template. bind stores the item and shows its name. The click listeners are
 * set once in init and read the stored item at click time, so a recycled holder reports the item
 * it was last bound to.
 */
package templateList

import android.view.View
import android.view.ViewGroup
import ui.binding3.TextImageBinding
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaView
import app.modules.Layouts
import common.viewholder.BaseViewHolder

class TemplateViewHolder(
    parent: ViewGroup,
    private val clickListener: TemplateItemClickListener,
) : BaseViewHolder(parent, Layouts.templateItem) {

    private val binding = TextImageBinding.bind(itemView)

    private var item: DrareRiaView.TemplateItem? = null

    init {
        with(binding) {
            // Icon clicks ask for the item's menu and pass the icon as its anchor. Before the
            // first bind, item is null and the click is ignored.
            iconImage.setOnClickListener { item?.let { clickListener.onTemplateMenuOpened(it.id, iconImage) } }
        }

        // Clicks anywhere else on the row report the template as selected, using the same null
        // guard.
        itemView.setOnClickListener { item?.let { clickListener.onTemplateSelected(it.id) } }
    }

    fun bind(item: DrareRiaView.TemplateItem) {
        this.item = item

        with(binding) {
            titleText.text = item.name
        }
    }

    interface TemplateItemClickListener {
        fun onTemplateSelected(id: Long)
        fun onTemplateMenuOpened(id: Long, anchorView: View)
    }
}
