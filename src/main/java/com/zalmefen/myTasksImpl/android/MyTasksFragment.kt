/*
 * Hosts the tabbed tasks screen. It builds its dependency component from a view model keyed by the
 * request before super.onCreate, then wires tabs, pager, swipe-refresh and reload clicks to the
 * controller. The presenter drives the screen through the view methods: it toggles the progress
 * overlay and refresh states, and it rebuilds the pager when the flag passed to setEmptyVisible
 * changes. Tab taps and page swipes are kept in sync both ways, and each page selection is
 * reported with its tab type and opening source. A handler shows the no-internet message for three
 * seconds and is cleared on pause.
 */
package com.zalmefen.myTasksImpl.android

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import resources.ColorIds
import resources.LayoutIds
import resources.StringIds
import app.ui.listeners.TabChangeListener
import com.google.android.material.tabs.TabLayout
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.myTasks.MyTasksRequest
import com.zalmefen.myTasksImpl.presentation.MyTasksController
import com.zalmefen.myTasksImpl.presentation.MyTasksEffect
import com.zalmefen.myTasksImpl.presentation.MyTasksPresenter
import com.zalmefen.myTasksImpl.presentation.MyTasksView
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import actions.ViewAction
import di.mytasks.MyTasksComponentInterface
import ui.viewbinding.TabbedScreenBinding

class MyTasksFragment :
    BaseFragment(),
    MyTasksView {
    private val binding by viewBindingDelegate(TabbedScreenBinding::bind)
    /**
     * Stays null until setEmptyVisible first builds the pager; recreated whenever the flag it is
     * built with changes.
     */
    private var pagerAdapter: TasksPagerAdapter? = null
    /**
     * Bound to the looper of the creating thread and used only for the delayed fade-out of the
     * no-internet message.
     */
    private val handler = Handler()
    private var request by argumentDelegate<MyTasksRequest>()
    override lateinit var controller: MyTasksController

    override lateinit var lifecycleDelegate: MyTasksPresenter

    lateinit var component: MyTasksComponentInterface

    private fun initDependencies() {
        // The view model is retained across configuration changes, so a recreated fragment gets
        // the same component rather than a new one.
        val viewModel = ViewModelProvider(this, MyTasksViewModel.createFactory(request)).get(MyTasksViewModel::class.java)
        this.component = viewModel.state
        component.injectMyTasks(this)
        lifecycleDelegate = component.presentation().create(this)
    }

    private fun setupPager(isExecutor: Boolean) {
        pagerAdapter = TasksPagerAdapter(this, isExecutor)
        binding.viewPager.adapter = pagerAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and lifecycleDelegate are already assigned
        // when the base class's onCreate executes.
        initDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.fragmentMyTasks, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending fade-out so it cannot fire while paused, and hides the message at once
        // instead.
        handler.removeCallbacksAndMessages(null)
        binding.noInternetCloudMessage.hideImmediately()
    }

    /**
     * On each resume, tells the parent navigation host, if the parent is one, that the tasks
     * screen is current.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? NavigationMenuCurrentScreenHost)?.openScreen(NavigationScreen.MY_TASKS)
    }

    /**
     * Requires the parent fragment to implement NavigationMenuToolbarHost, because the cast below
     * is unchecked and throws otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as NavigationMenuToolbarHost).setToolbar(binding.toolbar)
        binding.toolbar.title = getString(StringIds.myTasksTitle)
        binding.tabLayout.addOnTabSelectedListener(object : TabChangeListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position)
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting only when positions differ stops the tab listener and this callback
                // from re-triggering each other.
                if (binding.tabLayout.selectedTabPosition != position) binding.tabLayout.getTabAt(position)?.select()
                // Passes a null tab type if the pager adapter has not been created yet.
                controller.trackShowEvent(pagerAdapter?.getTabType(position), request.openingSource)
            }
        })
        binding.swipeRefresh.setOnRefreshListener {
            controller.onRefreshRequested()
        }
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), ColorIds.refreshIndicator))
        binding.noInternetErrorView.setOnReloadClickListener {
            controller.onReloadClick()
        }
        binding.noInternetCloudMessage.setOnClickListener {
            controller.onReloadClick()
        }
    }

    override fun selectTab(currentItem: Int) {
        binding.viewPager.setCurrentItem(currentItem)
    }

    override fun setLoading(isLoading: Boolean) {
        binding.noInternetErrorView.setVisible(isLoading)
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        // Recreate the pager when there is no adapter yet or the executor mode changed
        if (pagerAdapter == null || pagerAdapter?.isExecutor != isVisible || binding.viewPager.adapter == null) {
            // For example, a call with true after an earlier false replaces the one-page adapter
            // with a two-page one; a repeated true keeps the current adapter.
            setupPager(isVisible)
        }
        // The tab strip is shown only in the two-page mode.
        binding.tabLayout.setVisible(isVisible)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.overlayFrame.setVisible(isVisible)
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun setListEnabled(isEnabled: Boolean) {
        binding.swipeRefresh.isEnabled = isEnabled
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // View actions that are not MyTasksEffect are ignored.
        if (request !is MyTasksEffect) return
        when (request) {
            is MyTasksEffect.ShowNoInternetMessage -> {
                binding.noInternetCloudMessage.fadeIn()
                // Clearing earlier callbacks restarts the timer, so a second message shown 2 s
                // after the first still stays for a full 3 s.
                handler.removeCallbacksAndMessages(null)
                // Reset the message after a delay
                handler.postDelayed({
                    binding.noInternetCloudMessage.fadeOut()
                }, 3000)
            }
        }.exhaustive
    }

    companion object {
        /**
         * The request is set through the argument delegate before the fragment is attached, so it
         * is readable in onCreate.
         */
        internal fun newInstance(request: MyTasksRequest) = MyTasksFragment().also {
            it.request = request
        }
    }
}
