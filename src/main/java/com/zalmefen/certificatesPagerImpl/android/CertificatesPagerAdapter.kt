/*
 * Feeds image URLs to a ViewPager, one photo view per page, padding each end with a copy of the
 * opposite end so the fragment can make swiping loop. Pages are plain views added to and removed
 * from the container, and a view matches its key only when both are the same object.
 */
package com.zalmefen.certificatesPagerImpl.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.imageLoading.ImageLoaderHolder
import app.photoPager.PhotoViewBinding

internal class CertificatesPagerAdapter : PagerAdapter() {

  // Stored as [last] + value + [first] so the pager can loop around.
  var items = emptyList<String>()
    set(value) {
      val firstImageUrl = value.firstOrNull()
      val lastImageUrl = value.lastOrNull()
      // Example: [a, b, c] becomes [c, a, b, c, a], and [a] becomes [a, a, a]. An empty list stays
      // empty, giving zero pages.
      field = if (firstImageUrl != null && lastImageUrl != null)
        listOf(lastImageUrl) + value + listOf(firstImageUrl)
      else emptyList()
      notifyDataSetChanged()
    }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }

  override fun getCount(): Int {
    return items.size
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val itemBinding = PhotoViewBinding.inflate(
      LayoutInflater.from(container.context), container, false
    )
    container.addView(itemBinding.root)
    ImageLoaderHolder.loadImageOrPlaceholder(itemBinding.photoView, items[position])
    return itemBinding.root
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view == obj
  }
}
