/*
 * Shows task photos in a list whose rows each pair an image with a checkbox. A tap reports the
 * photo id through onPhotoSelected, and a long tap reports it through onPhotoDeleted. The checkbox
 * only mirrors each item's isSelected; it changes when the listener's owner calls setItems with
 * new items.
 */
package adapters

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.imageLoading.ImageLoaderHolder
import app.registration4.EditTaskLayouts
import com.zalmefen.R
import com.zalmefen.editTaskImpl.pages.photo.presentation.PhotoListView
import common.viewholder.BaseViewHolder

/**
 * The task photo page's grid: each photo with its selection mark. A tap reports the photo as
 * selected (the listener turns its selection over), a long tap reports it to the listener's
 * onPhotoDeleted.
 */
class PhotoAdapter(
    private val listener: PhotoActionListener
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    interface PhotoActionListener {
        fun onPhotoSelected(id: Long)
        fun onPhotoDeleted(id: Long)
    }

    private var items: List<PhotoListView.PhotoItem> = emptyList()

    fun setItems(items: List<PhotoListView.PhotoItem>) {
        // toList keeps a separate list, so later changes to the caller's list reach the grid only
        // through another setItems call.
        this.items = items.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder = PhotoViewHolder(parent)

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class PhotoViewHolder(parent: ViewGroup) : BaseViewHolder(parent, EditTaskLayouts.taskPhotoItem) {
        private val image = itemView.findViewById<ImageView>(R.id.taskPhotoImage)
        private val check = itemView.findViewById<CheckBox>(R.id.taskPhotoCheck)

        fun bind(item: PhotoListView.PhotoItem) {
            ImageLoaderHolder.loadImageOrPlaceholder(image, item.url)
            // Set from the model on every bind, so a recycled row does not keep the previous
            // photo's mark.
            check.isChecked = item.isSelected
            // Rebound on every bind so the lambdas capture the id of the item the row shows now.
            itemView.setOnClickListener { listener.onPhotoSelected(item.id) }
            itemView.setOnLongClickListener {
                listener.onPhotoDeleted(item.id)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }
}
