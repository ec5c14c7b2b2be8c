/*
 * Adapter that shows recommendation items as an image with a title over it and reports taps.
 * Assigning a new list to items replaces the data and rebinds every row. Each holder sets its
 * image by item kind, either a category icon looked up by categoryId or a ready drawable, then
 * sets the shared title. A tap passes the holder's current position and that item to the
 * constructor's clickListener.
 */
package com.zalmefen.taskCardImpl.pages.details.android.recommendationsDialog

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.taskCardImpl.R
import app.binding4.ImageTextOverlayBinding
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.identity
import app.imageLoading.ImageLoaderHolder
import common.viewholder.BaseViewHolder

class ControllerCallbacks(private val clickListener: (position: Int, item: Item) -> Unit) : RecyclerView.Adapter<ControllerCallbacks.ViewHolder>() {
    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.image_text_overlay) {

        private val binding: ImageTextOverlayBinding = ImageTextOverlayBinding.bind(itemView)

        init {
            // The position is read when the tap happens, not captured in bind, so it matches the
            // list even if rows moved after binding; taps with no adapter position are ignored.
            itemView.setOnClickListener { if (hasAdapterPosition()) clickListener(adapterPosition, items[adapterPosition]) }
        }

        fun bind(item: Item) {
            // The when is used as an expression so that every item type must be handled.
            when (item) {
                is Item.Subcategory -> ImageLoaderHolder.loadCategoryIcon(binding.imageView,item.categoryId)
                is Item.NewTask -> binding.imageView.setImageDrawable(item.image)
            }.identity

            binding.textView.text = item.title
        }
    }

    /**
     * title is open so each subclass declares it in its own constructor, while bind can read it
     * without knowing the item kind.
     */
    sealed class Item(open val title: String) {

        data class Subcategory(
            override val title: String,
            val categoryId: Long,
            val categoryName: String,
            val subcategoryId: Long,
            val subcategoryName: String,
        ) : Item(title)

        data class NewTask(
            val image: Drawable?,
            override val title: String,
        ) : Item(title)
    }

    /**
     * There is no diffing: each assignment calls notifyDataSetChanged, which rebinds all visible
     * rows.
     */
    var items: List<Item> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun getItemCount() = items.count()
}
