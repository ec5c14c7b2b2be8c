/*
 * Switches a block over a screen between three fixed mixes of visible children: blank with a
 * progress overlay, blank with a picture, or nothing. The loading, error and hide methods map
 * screen states onto those three, and the two setters flip single children outside the fixed
 * mixes.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import binding.FrameImageBinding
import res.LayoutRes

class ScreenSupportBlockView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding by lazy {
    FrameImageBinding.bind(getChildAt(0))
  }

  init {
    LayoutInflater.from(context).inflate(LayoutRes.screenSupportBlockView, this, true)
  }

  fun setViewVisible(view: View, value: Boolean) {
    // Hidden children use GONE, so they take no space in the layout.
    view.visibility = if (value) View.VISIBLE else View.GONE
  }

  fun showBlankAndProgress() {
    binding.apply {
      setViewVisible(container, true)
      setViewVisible(overlay, true)
      setViewVisible(image, false)
    }
  }

  fun hideAll() {
    binding.apply {
      setViewVisible(overlay, false)
      setViewVisible(image, false)
      setViewVisible(container, false)
    }
  }

  fun showBlankAndContent() {
    binding.apply {
      setViewVisible(overlay, false)
      setViewVisible(image, true)
      setViewVisible(container, true)
    }
  }

  /**
   * A screen's loading state: the blank with the progress over it.
   */
  fun showProgress() = showBlankAndProgress()

  /**
   * A screen's error state: the blank with its picture, no progress.
   */
  fun showError() = showBlankAndContent()

  /**
   * The screen's content is shown: the block shows nothing.
   */
  fun hide() = hideAll()

  /**
   * Changes only the blank container and leaves the overlay and picture as they are, so mixing it
   * with the state methods can give combinations they never set.
   */
  fun setBlankVisibility(visibility: Boolean) {
    setViewVisible(binding.container, visibility)
  }

  fun setProgressVisibility(visibility: Boolean) {
    setViewVisible(binding.overlay, visibility)
  }

}
