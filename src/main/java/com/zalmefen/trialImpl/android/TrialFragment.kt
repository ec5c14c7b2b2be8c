/*
 * Acts as the container fragment for the trial flow. onCreate first obtains a retained
 * TrialViewModel for the request, injects this fragment from the view model's component and builds
 * the presenter. The presenter then serves as lifecycle delegate and the router as controller. The
 * view holds a child container that starts with CaltaRixFragment, not on the back stack. Later
 * pages are pushed by showChildFragment, and a back-press callback walks that stack before closing
 * the activity.
 */
package com.zalmefen.trialImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.resource.constants.Ids
import app.resource.constants.Layouts
import app.trial.TrialController
import app.trial.TrialObserver
import app.trial.di.TrialComponent2
import app.trial.di.TrialControllerFactory
import app.trial2.TrialAvailability
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.trial.TrialRequest
import com.zalmefen.trialImpl.pages.details.android.CaltaRixFragment
import com.zalmefen.utils.applyReverseAnimations

internal class TrialFragment : BaseFragment() {

  /**
   * The getter reads a lateinit property, so it throws if accessed before setupPresenter has run.
   */
  override val lifecycleDelegate: TrialObserver
    get() = presenter

  override val controller: TrialController
    get() = router

  lateinit var presenter: TrialObserver
  lateinit var router: TrialController
  /**
   * Used right after component.inject, so it must be set once inject returns.
   */
  lateinit var componentBuilder: TrialControllerFactory
  lateinit var component: TrialComponent2

  private fun setupPresenter() {
    // The view model outlives configuration changes, so the factory and its request are used only
    // when none exists yet, and the same component is reused after recreation.
    val viewModel = ViewModelProvider(this, TrialViewModel.createFactory(request)).get(TrialViewModel::class.java)
    component = viewModel.component
    component.inject(this)
    presenter = componentBuilder.createController(this)
  }

  fun showChildFragment(fragment: Fragment) {

    // Each page goes onto the back stack so that onBackPressed can pop back to the page beneath
    // it.
    childFragmentManager.beginTransaction()
      .applyReverseAnimations()
      .replace(Ids.childFragmentContainer, fragment)
      .addToBackStack(null)
      .commit()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate, so lifecycleDelegate already has a presenter while the base
    // class is creating.
    setupPresenter()

    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(Layouts.fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // On recreation the child fragment manager restores the current page and its back stack, so
    // the first page is added only once.
    if (savedInstanceState == null) {
      childFragmentManager.commit {
        add(Ids.childFragmentContainer, CaltaRixFragment.newInstance())
      }
    }

    requireActivity().onBackPressedDispatcher.addCallback {
      onBackPressed(this@TrialFragment, this)
    }
  }

  /**
   * Set by initArguments inside newInstance and read by setupPresenter when the view model is
   * first created.
   */
  private var request by argumentDelegate<TrialRequest>()

  companion object Factory {

    fun newInstance(request: TrialRequest): TrialFragment {
      return TrialFragment().apply {
        initArguments(this, request)
      }
    }

    private fun initArguments(fragment: TrialFragment, request: TrialRequest) {
      fragment.request = request
    }

    private fun onBackPressed(fragment: TrialFragment, callback: OnBackPressedCallback) {
      // Example: with one page pushed over CaltaRixFragment and a current child that does not
      // report an available trial, backStackEntryCount is 1, so back returns to CaltaRixFragment;
      // the next back sees a count of 0 and finishes the activity.
      val child = fragment.childFragmentManager.findFragmentById(Ids.childFragmentContainer)
      // Pops the child back stack unless the current child reports isTrialAvailable(); otherwise closes the activity.
      if ((child !is TrialAvailability || !child.isTrialAvailable()) &&
        fragment.childFragmentManager.backStackEntryCount > 0
      ) {
        fragment.childFragmentManager.popBackStack()
      } else {
        fragment.requireActivity().finish()
      }
    }
  }
}
