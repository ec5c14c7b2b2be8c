/*
 * Drawer menu screen: it implements DrawerView, so the presenter pushes state through the setter
 * methods, and it forwards every click to the controller. onCreate builds the view model first,
 * which attaches this view to the interactor and presenter and stores the returned lifecycle
 * delegate. onViewCreated wires the click listeners and the table of screens to views that
 * setSelectedScreen uses. That method also changes the status bar and orientation. Ad calls go to
 * a DrawerAdController that is created lazily for each view hierarchy.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.android

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import ui.callbacks.ScreenCallbacks
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.navigationMenuImpl.android.NavigationMenuFragment
import com.zalmefen.navigationMenuImpl.databinding.FragmentNavigationMenuDrawerBinding
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerController
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerPresenter
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerView
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerView.AdItem
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerView.TrialRemainItem
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerView.UserItem
import com.zalmefen.utils.setVisible
import resources.Layouts

internal class DrawerFragment : BaseFragment(), DrawerView, ScreenCallbacks {

    companion object {

        fun newInstance(): DrawerFragment {
            return DrawerFragment()
        }
    }

    /**
     * A var so onViewCreated can replace it; the getter below creates the controller on the first
     * ad call.
     */
    private var adAdapterHolder = lazy { createAdAdapter() }
    private val adAdapter get() = adAdapterHolder.value
    /**
     * Screen-to-view pairs used for highlighting; CREATE_TASK appears twice because both create
     * buttons represent it.
     */
    private lateinit var screenViews: List<Pair<NavigationScreen, View>>

    private val binding by viewBindingDelegate(FragmentNavigationMenuDrawerBinding::bind)

    override lateinit var controller: DrawerController

    override lateinit var lifecycleDelegate: DrawerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so controller and lifecycleDelegate are assigned by the time
        // the base class's onCreate executes.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without being attached; the binding delegate binds to this view.
        return inflater.inflate(Layouts.fragmentNavigationMenuDrawer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new lazy holder drops any controller built for a previous view, so the next ad call
        // binds to the current binding.
        adAdapterHolder = lazy { createAdAdapter() }
        super.onViewCreated(view, savedInstanceState)

        // Clips the container's children to its outline shape.
        binding.drawerContainer.clipToOutline = true
        binding.verifiedUserView.setUserClickListener(this)
        binding.userView.userClickListener = this
        // The full and compact create buttons trigger the same controller call.
        binding.createTaskButton.setOnClickListener { controller.onCreateTaskClick()  }
        binding.createTaskCompactButton.setOnClickListener { controller.onCreateTaskClick() }
        binding.tellaNexItem.setOnClickListener { controller.onRecentTasksClick() }
        binding.myTasksItem.setOnClickListener { controller.onMyTasksClick() }
        binding.settingsItem.setOnClickListener { controller.onSettingsClick() }
        binding.chatItem.setOnClickListener { controller.onRouterItemClick() }
        binding.notificationsItem.setOnClickListener { controller.onNavigationItemClick() }
        binding.blogItem.setOnClickListener { controller.onBlogMenuClick() }
        binding.partnersItem.setOnClickListener { controller.onPartnersClick() }
        binding.becomeExecutorItem.setOnClickListener { controller.onBecomeExecutorClick() }
        binding.trialRemainView.onSelectTaskClickListener = { controller.onRecentTasksClick() }
        binding.supportItem.setOnClickListener { controller.onContactSupportClick() }
        // Only these seven pairs take part in selection highlighting; the settings, partners,
        // executor and support items are not touched by setSelectedScreen.
        screenViews = listOf(
            NavigationScreen.CREATE_TASK to binding.createTaskButton,
            NavigationScreen.CREATE_TASK to binding.createTaskCompactButton,
            NavigationScreen.TASK_BROWSER to binding.tellaNexItem,
            NavigationScreen.MY_TASKS to binding.myTasksItem,
            NavigationScreen.CHAT to binding.chatItem,
            NavigationScreen.NOTIFICATIONS to binding.notificationsItem,
            NavigationScreen.BLOG to binding.blogItem,
        )
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.contentLayout.setVisible(isVisible)
    }

    override fun setSpinnerVisible(isVisible: Boolean) {
        // True shows the compact create button and hides the full one; false does the reverse.
        binding.createTaskButton.setVisible(!isVisible)
        binding.createTaskCompactButton.setVisible(isVisible)
    }

    override fun setSelectedScreen(selectedScreen: NavigationScreen?) {
        // Each view is selected only when its screen equals the argument, so null clears every
        // highlight.
        screenViews.forEach { view -> view.second.isSelected = view.first == selectedScreen }
        // CREATE_TASK gets a subtle gray status bar and VACANCIES a violet one. Every other value,
        // null included, gets white. VACANCIES has no entry in screenViews, so no item is
        // highlighted for it.
        when (selectedScreen) {
            NavigationScreen.CREATE_TASK -> {
                applySubtleGrayStatusBar()
            }
            NavigationScreen.VACANCIES -> {
                applyVioletStatusBar()
            }
            else -> {
                applyWhiteStatusBar()
            }
        }
        // Portrait is locked only on the create-task screen; any other selection releases the lock
        // with UNSPECIFIED.
        if (selectedScreen == NavigationScreen.CREATE_TASK) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun setUserItem(item: UserItem) {
        // Exactly one of the two user views is visible. Verified uses verifiedUserView, while
        // BusinessAuthor and Unverified share userView with different bind methods.
        when (item) {
            is UserItem.BusinessAuthor -> {
                binding.verifiedUserView.setVisible(false)
                binding.userView.setVisible(true)
                binding.userView.bindItem(item)
            }
            is UserItem.Verified -> {
                binding.verifiedUserView.setVisible(true)
                binding.userView.setVisible(false)
                binding.verifiedUserView.bindItem(item)
            }
            is UserItem.Unverified -> {
                binding.verifiedUserView.setVisible(false)
                binding.userView.setVisible(true)
                binding.userView.bindOtherItem(item)
            }
        }
    }

    override fun setTrialRemainItem(item: TrialRemainItem) {
        binding.trialRemainView.bindTrialRemainItem(item)
    }

    override fun setTrialRemainVisible(isVisible: Boolean) {
        binding.trialRemainView.setVisible(isVisible)
    }

    override fun setChatMessagesCount(messages: Int) {
        binding.chatItem.setBadgesCount(messages)
    }

    override fun setOffersCount(messages: Int) {
        // The offers count is shown as the badge on the support item.
        binding.supportItem.setBadgesCount(messages)
    }

    override fun setNotificationsCount(notifications: Int) {
        binding.notificationsItem.setBadgesCount(notifications)
    }

    /**
     * The premium flag toggles the partners item, and the premium-banner flag toggles the
     * become-executor item.
     */
    override fun setPremiumVisible(isVisible: Boolean) {
        binding.partnersItem.setVisible(isVisible)
    }

    override fun setPremiumBannerVisible(isVisible: Boolean) {
        binding.becomeExecutorItem.setVisible(isVisible)
    }

    override fun setBadgeVisible(isVisible: Boolean) {
        // No view is changed here; the flag is only passed on to the controller.
        controller.onVisibilityChanged(isVisible)
    }

    override fun onUserClick() {
        controller.onUserClick()
    }

    /**
     * These ScreenCallbacks events are translated into the controller calls below.
     */
    override fun onRefresh() {
        controller.onRechargeClick()
    }

    override fun onDismiss() {
        controller.onDismissClick()
    }

    private fun setupViewModel() {
        // The factory takes the view model of the parent fragment, which must be a
        // NavigationMenuFragment; otherwise the cast throws. The view model is kept across
        // fragment recreation, so the same interactor is reattached to each new fragment instance.
        ViewModelProvider(
            owner = this,
            factory = DrawerViewModel.createFactory((parentFragment as NavigationMenuFragment).viewModel),
        )[DrawerViewModel::class.java].also { viewModel ->
            viewModel.interactor.attach(this)
            // attach returns the object stored as this fragment's lifecycle delegate.
            lifecycleDelegate = viewModel.interactor.presenter.attach(this)
        }
    }

    override fun setAdVisible(isVisible: Boolean) {
        adAdapter.setVisible(isVisible)
    }

    override fun setAdItem(item: AdItem) {
        adAdapter.showAd(item)
    }

    /**
     * Needs a context and the view binding, so it can only run after the view has been created.
     */
    private fun createAdAdapter() = DrawerAdController(NativeAdLoader(requireContext()), binding)

}
