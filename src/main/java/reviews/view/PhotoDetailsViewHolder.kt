/*
 * Shows a PhotoItem as a title over a horizontal strip of photos fed by a PhotosAdapter. Taps on
 * the container report the item's step name, control name and photo ids. While the strip can still
 * scroll sideways, a touch-down asks the parent not to intercept the gesture, so horizontal swipes
 * reach the strip. Read-only items hide the image and make the container unclickable.
 */
package reviews.view

import android.view.View
import android.view.ViewGroup
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.features2.R
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView.DetailsItem
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import app.binding4.RecyclerLayoutBinding

class PhotoDetailsViewHolder(
    parent: ViewGroup,
    private val clickListener: PhotoDetailsListener
): BaseViewHolder(parent, R.layout.recycler_layout) {
    private val binding = RecyclerLayoutBinding.bind(itemView)
    private lateinit var item: DetailsItem.PhotoItem
    /**
     * Created on first use in bind, and the same adapter is reused each time the holder is
     * rebound.
     */
    private val photosAdapter by lazy { createPhotosAdapter() }

    interface PhotoDetailsListener {
        fun onPhotoDetailsClick(stepName: String, controlName: String, ids: List<Long>)
    }

    init {
        binding.container.setOnClickListener { onContentClicked(it) }

        // A horizontal, non-reversed layout manager is set once per holder, before any adapter is
        // attached.
        binding.recyclerView.layoutManager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        binding.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            // Only the sign of the argument matters: 2 tests scrolling right and -2 tests
            // scrolling left. Returning false means this listener never consumes the events
            // itself.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Не даём родителю перехватить жест, если фото можно прокрутить по горизонтали
                if (binding.recyclerView.canScrollHorizontally(2) ||
                    binding.recyclerView.canScrollHorizontally(-2)
                ) {
                    // The request is sent only when a gesture starts, not on every move event.
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        // The parent is nullable, so the request is skipped while the strip has no
                        // parent.
                        binding.recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }

                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    private fun createPhotosAdapter(): PhotosAdapter {
        return PhotosAdapter()
    }

    fun bind(item: DetailsItem.PhotoItem) {
        this.item = item
        binding.titleText.text = item.title
        // The new URLs are set and the adapter notified before the adapter is assigned to the
        // strip.
        photosAdapter.setItems(item.urls)
        binding.recyclerView.adapter = photosAdapter
        binding.image.setVisible(!item.isReadOnly)
        binding.container.isClickable = !item.isReadOnly
    }

    /**
     * Reads the item stored by the latest bind, so a tap before the first bind would hit the
     * uninitialized lateinit.
     */
    private fun onContentClicked(v: View) {
        clickListener.onPhotoDetailsClick(
            stepName = item.stepName,
            controlName = item.controlName,
            ids = item.ids
        )
    }

}
