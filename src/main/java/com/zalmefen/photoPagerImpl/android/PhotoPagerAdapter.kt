/*
 * Pager adapter that shows one image per URL and wraps the list so that paging can loop. The
 * fragment calls updateUrls, which adds a copy of the last item in front and a copy of the first
 * item at the end. Each page is a plain inflated view that serves as its own key.
 */
package com.zalmefen.photoPagerImpl.android

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.photoPagerImpl.R
import com.zalmefen.utils.inflate2

class PhotoPagerAdapter : PagerAdapter() {

    var urls: List<String> = emptyList()
        private set

    fun updateUrls(value: List<String>) {
        val first = value.firstOrNull()
        val last = value.lastOrNull()
        // Pads the list with the last and first items so the pager can loop
        urls = if (first != null && last != null) {
            // Three URLs [a, b, c] become [c, a, b, c, a] with five pages, and a single URL [a]
            // becomes [a, a, a]. An empty list stays empty.
            listOf(last) + value + listOf(first)
        } else {
            emptyList()
        }
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the view that instantiateItem returned, so this cast holds.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return urls.size
    }

    /**
     * Inflates without attaching, adds the view itself, starts loading the image for this padded
     * position and returns the view as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.inflate2(
            R.layout.item_photo_pager,
            false
        )
        container.addView(view)
        ImageLoaderHolder.getImageLoader().load(
            view.findViewById<ImageView>(R.id.image),
            urls[position],
            null
        )
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
