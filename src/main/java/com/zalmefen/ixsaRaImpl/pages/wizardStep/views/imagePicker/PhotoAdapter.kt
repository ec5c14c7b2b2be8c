/*
 * Turns a list of image states into RecyclerView cells and routes taps to a Listener. setItems
 * swaps the whole list and redraws every cell, and the count adds one trailing cell of type ADD.
 * Image cells get a callback that maps the tapped position to an image id through readyId at tap
 * time, so a holder built earlier still reads the current list.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.imagePicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView

/**
 * The image picker's cells: one per picture, then the add cell last. A picture still uploading
 * has no image id yet, so its taps are not reported.
 */
internal class PhotoAdapter(private val listener: Listener) : RecyclerView.Adapter<ImageHolder>() {

    interface Listener {
        fun onPhotoClicked(imageId: Long)
        fun onPhotoRemoved(imageId: Long)
        fun onAddClicked()
    }

    private var items: List<IxsaRaStepView.ImageState> = emptyList()

    fun setItems(items: List<IxsaRaStepView.ImageState>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * An empty list still gives one cell: the add cell at position 0.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * With two items, positions 0 and 1 are IMAGE and position 2 is ADD.
     */
    override fun getItemViewType(position: Int): Int = if (position == items.size) ADD else IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        if (viewType == ADD) {
            ImageHolder.AddImageHolder(parent).apply { itemView.setOnClickListener { listener.onAddClicked() } }
        } else {
            ImageHolder.ImageItem(parent, object : ImageHolder.ImageItem.ImageItemCallback {
                override fun onImageClicked(position: Int) {
                    readyId(position)?.let(listener::onPhotoClicked)
                }

                override fun onDeleteClicked(position: Int) {
                    readyId(position)?.let(listener::onPhotoRemoved)
                }
            })
        }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        if (holder !is ImageHolder.ImageItem) return
        when (val item = items[position]) {
            is IxsaRaStepView.ImageState.Ready -> holder.bindImage(item.url)
            is IxsaRaStepView.ImageState.Uploading -> holder.clearImage()
        }
    }

    /**
     * Returns null for the add position, for an index past the list, or for a non-Ready state, so
     * no listener call follows.
     */
    private fun readyId(position: Int): Long? = (items.getOrNull(position) as? IxsaRaStepView.ImageState.Ready)?.imageId

    private companion object {
        const val IMAGE = 0
        const val ADD = 1
    }
}
