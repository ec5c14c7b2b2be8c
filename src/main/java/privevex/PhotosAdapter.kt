/*
 * RecyclerView adapter showing UserProfileView.Photo images in item_photo rows, loading each
 * photo's url into an overlay image. Holders remember the index they were last bound to and report
 * it to the shared OnPhotoClickListener on tap. setPhotos replaces the list and rebinds every row,
 * which refreshes those stored indices.
 */
package privevex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.userProfileImpl.presentation.UserProfileView
import com.zalmefen.utils.hasAdapterPosition
import app.binding3.ImageOverlayBinding
import app.imageLoading.ImageLoaderHolder
import userprofile.R
import common.viewholder.BaseViewHolder

class PhotosAdapter(
    photos: List<UserProfileView.Photo>,
    galleryEntryOnClickListener: OnPhotoClickListener
) :
    RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder>() {

    interface OnPhotoClickListener {

        fun onPhotoClick(index: Int)

    }

    class PhotoViewHolder(
        parent: ViewGroup,
        private val listener: OnPhotoClickListener
    ) : BaseViewHolder(parent, R.layout.item_photo) {

        private val binding = ImageOverlayBinding.bind(itemView)

        // Index of the bound photo, reported on click
        private var position = 0

        init {
            // Registered once per holder; position is read when the tap happens, so the latest
            // bound index is reported.
            binding.overlayImage.setOnClickListener {
                // The tap is forwarded only while hasAdapterPosition returns true.
                if (hasAdapterPosition()) {
                    listener.onPhotoClick(position)
                }
            }
        }

        fun bindPhoto(url: String, position: Int) {
            this.position = position
            ImageLoaderHolder.getImageLoader()
                .loadImage(binding.overlayImage, url)
        }
    }

    private var photos: kotlin.collections.List<UserProfileView.Photo>

    private var listener: OnPhotoClickListener

    init {
        this.photos = photos
        // The constructor's listener is kept here and handed to every holder this adapter creates.
        listener = galleryEntryOnClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {
        return PhotoViewHolder(parent, listener)
    }

    override fun onBindViewHolder(
        holder: PhotoViewHolder,
        position: Int
    ) {
        // Only the url reaches the holder; the index bound here is what a tap reports, so tapping
        // the fourth row reports 3.
        holder.bindPhoto(photos[position].url, position)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    fun setPhotos(photos: List<UserProfileView.Photo>) {
        this.photos = photos
        // Full rebind with no diffing, which also resets each holder's stored index.
        notifyDataSetChanged()
    }
}
