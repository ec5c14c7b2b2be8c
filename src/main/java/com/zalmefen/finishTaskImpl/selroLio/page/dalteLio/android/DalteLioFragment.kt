/*
 * Shows three ratings for the finished task and passes each change to a DalteLioController, while
 * a DalteLioPresenter built in onCreate pushes values back through the DalteLioView setters. The
 * parent fragment is reached through casts: as SelroLioFragment for its coordinator, and as
 * FinishingView for the shared continue button. Order matters: onCreate builds the presenter
 * before any view exists, and onViewCreated then configures the parent button and wires the rating
 * listeners.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import databinding.FragmentSelroLioDalteLioBinding
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTaskImpl.selroLio.android.ActionListener
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioFragment
import com.zalmefen.finishTaskImpl.selroLio.android.FinishingView
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioController
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioPresenter
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioView
import finishtask.LayoutIds
import finishtask.StringIds

class DalteLioFragment : BaseFragment(),
  DalteLioView,
  ActionListener {

  /**
   * Built by the delegate from the fragment view with bind; every rating setter and listener below
   * goes through it, so they depend on the view existing.
   */
  private val binding: FragmentSelroLioDalteLioBinding by viewBindingDelegate { view ->
    FragmentSelroLioDalteLioBinding.bind(view)
  }

  /**
   * Nothing in this class assigns it, yet the rating listeners and onFinishRequested read it, and
   * reading a lateinit before assignment throws.
   */
  override lateinit var controller: DalteLioController
  /**
   * Assigned in initPresenter during onCreate.
   */
  override lateinit var lifecycleDelegate: DalteLioPresenter

  /**
   * Called from onCreate, before the view exists. The parent must be a
   * SelroLioFragment, or the cast throws.
   */
  private fun initPresenter() {
    // The factory, and so the coordinator, is used only when no DalteLioViewModel is stored yet;
    // ViewModelProvider returns the stored instance on later calls for this fragment.
    val viewModelFactory = DalteLioViewModel.factory((parentFragment as SelroLioFragment).coordinator)
    val viewModel = ViewModelProvider(this, viewModelFactory).get(DalteLioViewModel::class.java)
    val router = viewModel.router
    router.inject(this)
    lifecycleDelegate = router.presenter().createPresenter(this)
  }

  /**
   * The parent's continue action arrives through ActionListener and is forwarded unchanged.
   */
  override fun onFinishRequested() {
    controller.onContinueButtonClicked()
  }

  /**
   * The button belongs to the parent, so enabling it goes through a FinishingView cast that throws
   * if the parent is not one.
   */
  override fun setContinueEnabled(isEnabled: Boolean) {
    (parentFragment as FinishingView).setButtonEnabled(isEnabled)
  }

  override fun setAdequacy(adequacy: Int) {
    binding.scoreFirst.rating = adequacy
  }

  override fun setPoliteness(politeness: Int) {
    binding.scoreSecond.rating = politeness
  }

  override fun setPunctuality(punctuality: Int) {
    binding.scoreThird.rating = punctuality
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initPresenter()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(LayoutIds.fragment_finishing_by_executor_score_accepted, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireActivity().setTitle(StringIds.score_accepted_title)
    // Shows the parent's shared button and relabels it for this page each time the view is
    // created.
    with(parentFragment as FinishingView) {
      setButtonVisible(true)
      setButtonText(getString(StringIds.score_accepted_button))
    }

    // Each widget maps to one controller callback, scoreFirst to adequacy, scoreSecond to
    // politeness and scoreThird to punctuality, the same pairing as the setters above.
    binding.scoreSecond.onRatingChangeListener = { rating: Int ->
      controller.onPolitenessChanged(rating)
    }
    binding.scoreThird.onRatingChangeListener = { rating: Int ->
      controller.onPunctualityChanged(rating)
    }
    binding.scoreFirst.onRatingChangeListener = { rating: Int ->
      controller.onAdequacyChanged(rating)
    }
  }
}
