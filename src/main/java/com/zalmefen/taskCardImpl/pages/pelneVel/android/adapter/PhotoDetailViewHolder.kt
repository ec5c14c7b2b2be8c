/*
 * Renders one photo detail row: a title, a horizontal list of photos and a hint, with a tappable
 * area that reports the row's step and control names to the listener. bind stores the current item
 * and refills a single photo adapter; lock state hides the hint and turns off the tap. A touch
 * listener on the photo list keeps horizontal swipes inside the list.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.android.adapter

import resources.LayoutIds
import bindings.PhotoDetailBinding
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView
import com.zalmefen.utils.setVisible
import base.BaseViewHolder

class PhotoDetailViewHolder(
    parent: ViewGroup,
    onPhotoDetailClickListener: OnPhotoDetailClickListener
) : BaseViewHolder(parent, LayoutIds.PHOTO_DETAIL) {

    private var currentItem: PelneVelView.DetailsItem.PhotoDetailItem? = null
    private val listener = onPhotoDetailClickListener
    private val binding = PhotoDetailBinding.bind(itemView)
    /**
     * Created on the first bind and reused by every later bind of this holder.
     */
    private val adapterLazy = lazy { DetailsAdapter() }
    private val adapter get() = adapterLazy.value

    init {
        binding.photoLayout.setOnClickListener {
            // Reads the item stored by bind, so bind must run before the area is tapped.
            listener.onStepControlClick(currentItem!!.stepName(), currentItem!!.controlName())
        }
        binding.photoList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Keeps the parent from stealing touches while the photo list can still scroll horizontally
        binding.photoList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // A positive value checks scrolling to the right and a negative value to the left.
                if ((binding.photoList.canScrollHorizontally(2) || binding.photoList.canScrollHorizontally(-2))
                    && e.action == MotionEvent.ACTION_DOWN
                ) {
                    binding.photoList.parent?.requestDisallowInterceptTouchEvent(true)
                }
                // Returning false leaves the list to handle the gesture itself.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    fun bind(item: PelneVelView.DetailsItem.PhotoDetailItem) {
        currentItem = item
        binding.titleView.text = item.title()
        adapter.submitItems(item.photos())
        binding.photoList.adapter = adapter
        binding.hintView.setVisible(!item.isLocked())
        // Locked items show no hint and ignore taps.
        binding.photoLayout.isClickable = !item.isLocked()
    }

    interface OnPhotoDetailClickListener {
        fun onStepControlClick(stepName: String, controlName: String)
    }
}
