/*
 * Shows a rating bar with a subtitle taken from XML and, once a score is set, a text label for
 * that score. User changes refresh the label and then reach onRatingChangeListener, while code
 * that sets rating refreshes the label without notifying the listener.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import binding.LinearRatingBinding
import com.zalmefen.utils.setVisible
import res.ArrayRes
import res.LayoutRes
import res.StyleableRes

class ReviewScoreView(context: Context, attrs: AttributeSet?) : StateSavingFrameLayout(context, attrs) {

  private val binding: LinearRatingBinding by lazy {
    LinearRatingBinding.bind(getChildAt(0))
  }

  /**
   * Scores are 1-based against the labels array, so rating 3 reads index 2, and callers must keep
   * 0 out of this method, as updateRatingViews does.
   */
  private fun ratingLabel(n: Int) =
    context.resources.getStringArray(ArrayRes.ratingLabels)[n - 1]

  /**
   * Inflation in setUpViews must come first, because binding reads child 0 and the next two steps
   * use it.
   */
  init {
    setUpViews()
    applyAttributes(context, attrs)
    updateRatingViews()
  }

  var rating: Int
    get() = binding.ratingBar.rating
    set(value) {
      binding.ratingBar.rating = value
      updateRatingViews()
    }

  /**
   * Defaults to a no-op so the bar's listener can always call it without a null check.
   */
  var onRatingChangeListener: (Int) -> Unit = { ignoreRating(it) }

  private fun setUpViews() {
    LayoutInflater.from(context).inflate(LayoutRes.reviewScoreView, this)
    isSaveEnabled = true
    binding.ratingBar.onRatingBarChangeListener = { rating, fromUser ->
      if (fromUser) {
        updateRatingViews()
        onRatingChangeListener(rating)
      }
    }
  }

  private fun ignoreRating(rating: Int) = Unit

  private fun applyAttributes(context: Context, attrs: AttributeSet?) {
    if (attrs == null) return
    context.theme.obtainStyledAttributes(attrs, StyleableRes.reviewScoreView, 0, 0).run {
      try {
        binding.subtitle.text = getString(StyleableRes.reviewScoreViewSubtitle)
      } finally {
        recycle()
      }
    }
  }

  private fun updateRatingViews() {
    val rating = binding.ratingBar.rating
    when (rating) {
      0 -> {
        binding.count.setVisible(false)
        binding.title.setVisible(false)
      }
      else -> {
        binding.count.setVisible(true)
        binding.title.setVisible(true)
        binding.count.text = ratingLabel(rating)
      }
    }
  }
}
