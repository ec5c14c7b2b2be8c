/*
 * Holds a list of photo URLs and shows each one in its own PhotoViewHolder.
 */
package reviews.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PhotosAdapter : RecyclerView.Adapter<PhotoViewHolder>() {
    private var urls = emptyList<String>()

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bindPhoto(urls[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return urls.size
    }

    fun setItems(value: List<String>) {
        urls = value

        // The whole list is replaced and notifyDataSetChanged redraws every photo with no diff.
        // The list passed in is stored as it is.
        notifyDataSetChanged()
    }
}
