/*
 * Bottom-sheet dialog where the user rates an executor, reporting the outcome to its parent
 * fragment. In onCreate it gets a RateExecutorViewModel keyed to the request argument, injects the
 * controller from that view model's component and builds the presenter, which also serves as
 * lifecycleDelegate. Rating taps go to the controller, while setRating, setDescription and
 * handleNavigationRequest are this view's side of the FinishTaskRateExecutorView contract. The
 * sheet is forced open with zero peek height, and moving it out of the expanded state dismisses
 * it. The parent fragment must implement DialogHost, or the cast in handleNavigationRequest
 * throws.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.android

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBottomSheetDialog
import app.ui.field.ChevronDrawable
import app.resources5.ViewIds
import navigation.hosts.DialogHost
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.pelvaLio.FinishTaskRateExecutorRequest
import com.zalmefen.pelvaLio.FinishTaskRateExecutorResult
import databinding.FragmentDialogFinishTaskRateExecutorBinding
import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorController
import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorEvent
import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorPresenter
import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorView
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.lazyNone
import actions.ViewAction
import finishtaskres.FinishTaskLayouts
import finishtaskres.FinishTaskTheme
import javax.inject.Inject

class FinishTaskRateExecutorFragmentDialog : BaseBottomSheetDialog(), FinishTaskRateExecutorView {

  companion object {

    /**
     * The request goes through the argument delegate, which initPresenter reads during onCreate.
     */
    fun newInstance(request: FinishTaskRateExecutorRequest) =
      FinishTaskRateExecutorFragmentDialog().apply { this.request = request }

    // Closes the dialog once the sheet leaves the expanded state.
    private class BottomSheetDismissCallback(private val dialog: FinishTaskRateExecutorFragmentDialog) :
      BottomSheetBehavior.BottomSheetCallback() {

      override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

      @SuppressLint("SwitchIntDef")
      override fun onStateChanged(view: View, state: Int) {
        // Dragging and settling are ignored so the user can still move the sheet; only landing in
        // one of these resting states closes it.
        when (state) {
          BottomSheetBehavior.STATE_HIDDEN,
          BottomSheetBehavior.STATE_COLLAPSED,
          BottomSheetBehavior.STATE_HALF_EXPANDED
          -> dialog.dismiss()
        }
      }
    }

  }

  /**
   * Assigned in initPresenter during onCreate; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var presenter: FinishTaskRateExecutorPresenter

  override val lifecycleDelegate: FinishTaskRateExecutorPresenter
    get() = presenter

  /**
   * Assigned only in the show listener, so the close-button handler depends on the dialog having
   * been shown.
   */
  private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

  private var request by argumentDelegate<FinishTaskRateExecutorRequest>()
  private val drawable by lazyNone { ChevronDrawable(requireContext()) }
  private val binding by viewBindingDelegate(FragmentDialogFinishTaskRateExecutorBinding::bind)

  /**
   * Filled by component.inject(this) in initPresenter, before the presenter is created.
   */
  @Inject
  override lateinit var controller: FinishTaskRateExecutorController

  override fun getTheme() = FinishTaskTheme.rateExecutor

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs after super.onCreate so the request argument is readable for the view model factory.
    initPresenter()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    BottomSheetDialog(requireContext(), theme).also {
      // Behaviour setup waits for the show callback, once the dialog content, including the sheet
      // container, is in place.
      it.setOnShowListener { _ ->
        val bottomSheet = it.findViewById<FrameLayout>(ViewIds.bottomSheetContainer)!!
        this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // WRAP_CONTENT lets the sheet size itself to the rating layout instead of the container's
        // default height.
        bottomSheet.layoutParams = bottomSheet.layoutParams?.apply {
          height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        this.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With zero peek height there is no partly visible resting state, and the callback
        // dismisses on collapse anyway.
        this.bottomSheetBehavior.peekHeight = 0
        this.bottomSheetBehavior.addBottomSheetCallback(BottomSheetDismissCallback(this))
      }
    }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    inflater.inflate(FinishTaskLayouts.rateExecutorDialog, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.closeImageView.setImageDrawable(drawable)

    binding.closeImageView.setOnClickListener {
      // Taps while the sheet is dragging or settling are ignored; closing then is left to the
      // state callback.
      if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) dismiss()
    }

    binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
      if (fromUser) controller.onRatingChanged(rating.toInt())
    }

    // Bottom padding equals the system-bar inset so the content clears the navigation bar; insets
    // are returned unconsumed so child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
      v.setPadding(
        0,
        0,
        0,
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
      )
      insets
    }
  }

  override fun setRating(rating: Int) {
    binding.ratingBar.setRating(rating.toFloat())
  }

  override fun setDescription(description: String) {
    binding.descriptionTextView.text = description
  }

  override fun handleNavigationRequest(request: ViewAction) {
    // Actions that are not this dialog's events are dropped.
    if (request !is FinishTaskRateExecutorEvent) return
    // Each event first delivers its result to the parent DialogHost and then dismisses, so the
    // host sees the result before the dialog is gone.
    when (request) {
      is FinishTaskRateExecutorEvent.FinishDialog -> {
        (parentFragment as DialogHost).onDialogResult(
          this,
          FinishTaskRateExecutorResult.Empty
        )
        dismiss()
      }
      is FinishTaskRateExecutorEvent.FinishDialogShowRateApp -> {
        (parentFragment as DialogHost).onDialogResult(
          this,
          FinishTaskRateExecutorResult.ShowRateApp
        )
        dismiss()
      }
    }.exhaustive
  }

  private fun initPresenter() {
    // ViewModelProvider returns the same view model after configuration changes, so the component
    // survives recreation while a new presenter is built for each fragment instance.
    val component = ViewModelProvider(this, RateExecutorViewModel.createFactory(request))
      .get(RateExecutorViewModel::class.java)
      .model
    component.inject(this)
    presenter = component.presenterFactory.createPresenter(this)
  }
}
