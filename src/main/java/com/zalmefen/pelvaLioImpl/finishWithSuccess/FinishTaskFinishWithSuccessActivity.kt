/*
 * Shows a full-screen success message whose title and description come from a
 * FinishTaskFinishWithSuccessRequest. createIntent attaches the request to the launching Intent,
 * and the lazy request delegate reads it back the first time onCreate uses it. The binding is also
 * lazy and looks up the inflated content view, so it must not be touched before setContentView
 * runs. Tapping the close button only finishes the activity.
 */
package com.zalmefen.pelvaLioImpl.finishWithSuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import baseres.ContentIds
import databinding.FinishTaskFinishWithSuccessBinding
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import finishtaskres.FinishTaskAnimations
import finishtaskres.FinishTaskLayouts

class FinishTaskFinishWithSuccessActivity : BaseActivity() {

  companion object {

    fun createIntent(context: Context, request: FinishTaskFinishWithSuccessRequest): Intent =
      Intent(context, FinishTaskFinishWithSuccessActivity::class.java).also {
        it.putActivityRequest(request)
      }

  }

  private val request: FinishTaskFinishWithSuccessRequest by lazyActivityRequest()
  /**
   * NONE skips synchronisation; the binding is read only from onCreate and the click handler here.
   */
  private val binding: FinishTaskFinishWithSuccessBinding by lazy(LazyThreadSafetyMode.NONE) {
    val content = findViewById<ViewGroup>(android.R.id.content)
    // Child 0 of android.R.id.content is the root inflated by setContentView; before that call it
    // is null and binding would fail.
    val inflatedView = content.getChildAt(0)
    // The layout may sit inside a base container; bind to its first child when that container exists.
    FinishTaskFinishWithSuccessBinding.bind(
      inflatedView.findViewById<ViewGroup>(ContentIds.container)?.getChildAt(0) ?: inflatedView
    )
  }

  override fun provideEnterAnimation(): Int =
    FinishTaskAnimations.enter

  override fun provideExitAnimation(): Int =
    FinishTaskAnimations.exit

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(FinishTaskLayouts.finishWithSuccess)
    setWhiteStatusBar()

    binding.titleTextView.text = request.title
    binding.descriptionTextView.text = request.description

    binding.closeButton.setOnClickListener { onCloseClick(it) }
  }

  private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
    finish()
  }
}
