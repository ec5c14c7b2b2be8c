/*
 * Shows a list of photo upload states followed by one trailing add-photo cell, and turns taps into
 * callbacks that carry image ids. The view type is the layout resource id itself, and it picks
 * which PhotoViewHolder subclass is built. Items change only through submitPhotos, which diffs
 * against the current list before swapping it in, so positions reported by holders index the
 * latest list. Taps on items that are not Ready are dropped, because only Ready states are read
 * for an image id.
 */
package app.wizard.photos

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PhotoUploadState
import resourceids.R

class PhotoListAdapter(private val callback: PhotoListCallback) :
    RecyclerView.Adapter<PhotoViewHolder>() {

    interface PhotoListCallback {
        fun onPhotoClick(imageId: Long)
        fun onPhotoRemove(imageId: Long)
        fun onAddClick()
    }

    /**
     * Holds only the photos and not the add cell, so adapter positions 0 until photos.size map
     * straight onto this list.
     */
    private var photos: List<PhotoUploadState> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return when (viewType) {
            // The view type is a layout id, so the add cell gets the add-photo layout and every
            // other position gets a photo cell.
            R.layout.item_add_photo -> PhotoViewHolder.AddPhotoViewHolder(parent).apply {
                itemView.setOnClickListener(::onAddClick)
            }
            R.layout.item_photo -> PhotoViewHolder.PhotoItemViewHolder(
                parent,
                object : PhotoViewHolder.PhotoItemViewHolder.PhotoItemCallback {
                    // The position comes from the holder, and an item that is not Ready, such as
                    // one still uploading, yields no id, so the tap is ignored.
                    override fun onPhotoClick(position: Int) {
                        val item = photos[position]
                        (item as? PhotoUploadState.Ready)?.imageId?.let {
                            callback.onPhotoClick(it)
                        }
                    }

                    override fun onPhotoRemove(position: Int) {
                        val item = photos[position]
                        (item as? PhotoUploadState.Ready)?.imageId?.let {
                            callback.onPhotoRemove(it)
                        }
                    }
                })
            else -> throw IllegalStateException()
        }
    }

    // The last position is always the "add photo" item
    override fun getItemCount(): Int = photos.size + 1

    /**
     * With two photos, itemCount is 3, so position 2 is the add cell and positions 0 and 1 are
     * photos; with no photos, position 0 is the add cell.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) R.layout.item_add_photo else R.layout.item_photo
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        when (holder) {
            is PhotoViewHolder.PhotoItemViewHolder -> {
                when (val item = photos[position]) {
                    is PhotoUploadState.Uploading -> {
                        holder.clearImage()
                    }
                    is PhotoUploadState.Ready -> {
                        holder.showImage(item.url)
                    }
                }
            }
            is PhotoViewHolder.AddPhotoViewHolder -> {
                // nothing to bind
            }
        }
    }

    private fun onAddClick(view: View) {
        callback.onAddClick()
    }

    fun submitPhotos(newPhotos: List<PhotoUploadState>) {
        // Only the photo items are diffed; the add cell sits after them, so DiffUtil positions
        // match adapter positions, and moves are not detected.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return photos.size
            }

            override fun getNewListSize(): Int {
                return newPhotos.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Identity is the uuid, so an item that goes from Uploading to Ready and keeps its
                // uuid becomes a change rather than a removal plus an insertion.
                return photos[oldItemPosition].uuid == newPhotos[newItemPosition].uuid
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Content uses equals on the state, so any differing field makes the cell rebind.
                return photos[oldItemPosition] == newPhotos[newItemPosition]
            }
        }, false)
        // The list must be swapped before dispatching, because the binds triggered by the updates
        // read photos and must see the new items.
        photos = newPhotos
        diffResult.dispatchUpdatesTo(this)
    }
}
