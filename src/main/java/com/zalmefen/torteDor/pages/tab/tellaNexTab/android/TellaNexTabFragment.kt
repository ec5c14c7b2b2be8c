/*
 * Shows a tab bar over one child container and keeps the parent TellaNexFragment's pages in step
 * with the selected tab. A presenter and controller come from a component held by
 * TellaNexTabViewModel and are injected in onCreate. Each tab selection goes to the controller
 * first, then moves the parent forward or back. The list and map contents replace each other in
 * the container and stack on the child back stack, which isEnabled pops.
 */
package com.zalmefen.torteDor.pages.tab.tellaNexTab.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.flags.FlagSource
import app.resourceids.LayoutRes
import app.resourceids.ViewIds
import app.ui.listeners.TabChangeListener
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.torteDor.android.TellaNexFragment
import com.zalmefen.torteDor.databinding.FragmentTellaNexTabBinding
import com.zalmefen.torteDor.pages.list.android.DorbeNoFragment
import com.zalmefen.torteDor.pages.map.android.LansaTorFragment
import com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation.TellaNexTabController
import com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation.TellaNexTabPresenter
import com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation.TellaNexTabView
import com.zalmefen.utils.setVisible

internal class TellaNexTabFragment : BaseFragment(), FlagSource, TellaNexTabView {

  companion object {

    fun newInstance(): TellaNexTabFragment {
      return TellaNexTabFragment()
    }
  }

  private val binding by viewBindingDelegate(FragmentTellaNexTabBinding::bind)

  /**
   * Index of the previously selected tab. Starting at -1 makes the first selection, even of tab 0,
   * count as a move forward.
   */
  private var lastPosition = -1
  override lateinit var lifecycleDelegate: TellaNexTabPresenter

  override lateinit var controller: TellaNexTabController

  override fun setTabBarVisible(isVisible: Boolean) {
    binding.tabLayout.setVisible(isVisible)
  }

  fun showTaskListTab() {
    val manager = childFragmentManager
    val tabViewId = ViewIds.container

    // Skips the transaction when the list is already shown, so repeated calls add no duplicate
    // back-stack entries.
    if (manager.findFragmentById(tabViewId) !is DorbeNoFragment) {
      childFragmentManager
        .beginTransaction().run {
          // Keep the replaced tab content on the back stack
          if (childFragmentManager.findFragmentById(tabViewId) != null) {
            addToBackStack(null)
          } else {
            // With no earlier content the transaction goes on unchanged, so the first content
            // shown leaves nothing to pop.
            this
          }
        }
        // The feed's first answer may arrive while the search history covers this tab (stopped, its
        // state saved): the list is still put in place for when the history is closed.
        .replace(tabViewId, DorbeNoFragment.createInstance())
        .commitAllowingStateLoss()
    }
  }

  fun showMapTab() {
    val manager = childFragmentManager
    val tabViewId = ViewIds.container

    // Same guard as for the list, here for the map content.
    if (manager.findFragmentById(tabViewId) !is LansaTorFragment) {
      childFragmentManager
        .beginTransaction().run {
          // Keep the replaced tab content on the back stack
          if (childFragmentManager.findFragmentById(tabViewId) != null) {
            addToBackStack(null)
          } else {
            this
          }
        }
        .replace(tabViewId, LansaTorFragment.create())
        .commitAllowingStateLoss()
    }
  }

  override fun selectTab(position: Int) {
    // Only a real change calls select, which fires onTabSelected, so a selection made in code also
    // reaches the controller and moves the parent page. The position must be an existing tab, or
    // getTabAt returns null and the !! throws.
    if (binding.tabLayout.selectedTabPosition != position) {
      binding.tabLayout.getTabAt(position)!!.select()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so presenter and controller are set before the base
    // onCreate runs. The parent fragment must be a TellaNexFragment, or the cast in
    // initViewModel throws.
    initViewModel()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(LayoutRes.fragmentTellaNexTab, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.tabLayout.addOnTabSelectedListener(object : TabChangeListener() {
      override fun onTabSelected(tab: TabLayout.Tab) {
        controller.onTabSelected(tab.position)
        handleTabSelected(tab.position)
        // Updated only after handleTabSelected, which must compare against the old value.
        lastPosition = tab.position
      }
    })
  }

  private fun handleTabSelected(newPosition: Int) {
    // Moving from tab 1 to tab 0 gives 0 > 1 false, so the parent shows its previous page; from 0
    // to 1 it shows the next.
    if (newPosition > lastPosition) {
      (parentFragment as TellaNexFragment).showNextPage()
    } else {
      (parentFragment as TellaNexFragment).showPreviousPage()
    }
  }

  private fun initViewModel() {
    // The provider returns the same TellaNexTabViewModel for this fragment across recreation, so
    // its component is reused; the parent's viewModel supplies the parent component.
    ViewModelProvider(this, TellaNexTabViewModel.factory((parentFragment as TellaNexFragment).viewModel))
      .get(TellaNexTabViewModel::class.java)
      .component
      .also {
        it.inject(this)
        // Each onCreate builds a new presenter with this fragment instance as its view, even when
        // the component is reused.
        lifecycleDelegate = it.presenterFactory.create(this)
      }
  }

  override fun isEnabled(): Boolean {
    // Returns true when a child back-stack entry was popped, restoring the earlier tab content,
    // and false when nothing is stacked.
    return childFragmentManager.popBackStackImmediate()
  }

}
