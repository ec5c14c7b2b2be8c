/*
 * Acts as the navigation shell: a DrawerLayout holding a DrawerFragment, a content container whose
 * child screens come from FragmentRouter, and a toolbar icon that switches between burger and
 * arrow. The ViewModel-held Dagger component injects controller and router and builds the
 * presenter, which then drives this view through calls such as handleNavigationRequest,
 * setToolbarIcon and setBadgeVisible. User events from the toolbar, the drawer and the hosting
 * screens are forwarded back to the controller. A back-press callback decides whether back closes
 * the drawer, is swallowed, pops a child screen or passes on to the activity.
 */
package com.zalmefen.navigationMenuImpl.android

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import actions.ViewAction
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.navigation.requests.FragmentRequest
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost.CreateNewTaskOpeningSource
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost.ToolbarIconType
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.navigationMenuImpl.R
import com.zalmefen.navigationMenuImpl.databinding.FragmentNavigationMenuBinding
import com.zalmefen.navigationMenuImpl.pages.drawer.android.DrawerFragment
import com.zalmefen.navigationMenuImpl.presentation.NavigationDrawerAction
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuController
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuPresenter
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuRouter
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuView
import com.zalmefen.utils.setVisible
import app.flags.FlagSource
import javax.inject.Inject
import routing.FragmentRouter
import navigationmenu.NavigationMenuComponent

class NavigationMenuFragment : BaseFragment(), NavigationMenuView, NavigationMenuToolbarHost,
    NavigationMenuCurrentScreenHost {

    private var request by argumentDelegate<NavigationMenuRequest?>()
    private val binding by viewBindingDelegate(FragmentNavigationMenuBinding::bind)

    lateinit var presenter: NavigationMenuPresenter

    /**
     * Reads the lateinit presenter, so it throws if it is used before setupViewModel has run.
     */
    override val lifecycleDelegate get() = presenter

    @Inject
    override lateinit var controller: NavigationMenuController

    @Inject
    lateinit var router: FragmentRouter

    private lateinit var iconDrawable: NavigationIconDrawable
    private var toolbar: Toolbar? = null

    /**
     * Holds the Dagger component taken from NavigationMenuViewModel, not the ViewModel itself.
     */
    lateinit var viewModel: NavigationMenuComponent

    private fun setupViewModel() {
        // The navigation action only matters when the ViewModel is first created. On a later
        // lookup the retained instance is returned and this factory is not used.
        val factory = NavigationMenuViewModel.createViewModelFactory(request?.navigationAction)
        viewModel = ViewModelProvider(this, factory)[NavigationMenuViewModel::class.java].controller
        // Fills the @Inject fields controller and router; presenter creation below depends on this
        // component.
        viewModel.inject(this)
        presenter = viewModel.getPresenterFactory().create(this)
    }

    private fun openFragment(request: FragmentRequest) {
        // If the router has no fragment for the request, nothing changes.
        val fragment = router.createFragment(request) ?: return
        childFragmentManager.apply {
            // The first screen is not put on the back stack, so popping cannot leave the container
            // empty. Every later screen is pushed, so back returns to the previous one.
            val isInitialFragment = findFragmentById(R.id.fragment_container) == null
            when {
                isInitialFragment -> beginTransaction()
                else -> beginTransaction().addToBackStack(null)
            }
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun setIconType(iconType: ToolbarIconType) {
        controller.onToolbarNavigationIconChanged(iconType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created anew on each attach. setToolbar, setBadgeVisible and setToolbarIcon all operate
        // on this instance.
        iconDrawable = NavigationIconDrawable(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenter, controller and router are all set by the
        // time BaseFragment.onCreate executes.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored DrawerFragment is reused. commitNow adds a new one synchronously, so it
        // exists before the rest of setup continues.
        if (childFragmentManager.findFragmentById(R.id.drawer_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.drawer_container, DrawerFragment.newInstance())
                .commitNow()
        }
        binding.drawerLayout.addDrawerListener(
            object : DrawerLayout.DrawerListener {
                override fun onDrawerStateChanged(newState: Int) = Unit
                override fun onDrawerOpened(drawerView: View) {
                    // Only the opened event is reported to the controller; the other drawer
                    // callbacks do nothing.
                    controller.onDrawerOpened()
                }

                override fun onDrawerClosed(drawerView: View) = Unit
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit
            },
        )
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // re-added for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    when {
                        binding.drawerLayout.isDrawerOpen(GravityCompat.START) ->
                            binding.drawerLayout.closeDrawer(GravityCompat.START)

                        // If the current child screen is a FlagSource whose isEnabled() returns
                        // true, the press is consumed with no further action.
                        childFragmentManager.findFragmentById(R.id.fragment_container).let { fragment ->
                            fragment is FlagSource && fragment.isEnabled()
                        } -> Unit

                        // Pops one child screen if the child back stack has any; otherwise falls
                        // through.
                        childFragmentManager.popBackStackImmediate() -> Unit

                        else -> {
                            // Disabling this callback first makes the re-dispatched press skip it
                            // and reach the next handler or the activity. Without this, the call
                            // would re-enter this callback. It is re-enabled afterwards for later
                            // presses.
                            isEnabled = false
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                            isEnabled = true
                        }
                    }
                }
            },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_navigation_menu, container, false)

    override fun setToolbar(toolbar: Toolbar?) {
        // The reference is kept even when null, so later description updates go to the current
        // toolbar or are skipped.
        this.toolbar = toolbar
        updateContentDescription()
        toolbar ?: return
        toolbar.navigationIcon = iconDrawable
        toolbar.setNavigationOnClickListener {
            controller.onToolbarNavigationClick()
        }
    }

    override fun setBadgeVisible(showBadge: Boolean) {
        iconDrawable.setChecked(showBadge)
        updateContentDescription()
    }

    override fun setToolbarIcon(iconType: ToolbarIconType, animated: Boolean) {
        val (toDrawerState, arrowType) = when (iconType) {
            // BURGER means arrow progress 0 with the drawer swipeable. ARROW means progress 1 with
            // the drawer locked closed, so it cannot be swiped open.
            ToolbarIconType.BURGER -> 0f to DrawerLayout.LOCK_MODE_UNLOCKED
            ToolbarIconType.ARROW -> 1f to DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        }
        binding.drawerLayout.setDrawerLockMode(arrowType)
        if (animated) {
            // Animates from the icon's current progress, so a change mid-animation continues from
            // where the icon is. For example, going from 1 to 0 takes 400 ms.
            ValueAnimator.ofFloat(iconDrawable.progress, toDrawerState)
                .apply {
                    duration = 400L
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        iconDrawable.progress = it.animatedValue as Float
                    }
                }
                .start()
        } else {
            iconDrawable.progress = toDrawerState
        }
    }

    fun onNewRequest(newRequest: NavigationMenuRequest?) {
        // Replaces the stored argument so it matches the latest request. A null request passes a
        // null action to the controller.
        request = newRequest
        controller.handleNavigationAction(newRequest?.navigationAction)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressView.setVisible(isVisible)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // ViewAction types not listed here are ignored.
        when (request) {
            is NavigationDrawerAction.ShowScreenForRequest ->
                openFragment(request.request)

            is NavigationDrawerAction.OpenNavigationDrawer ->
                binding.drawerLayout.openDrawer(GravityCompat.START, request.animated)

            is NavigationDrawerAction.CloseNavigationDrawer ->
                binding.drawerLayout.closeDrawer(GravityCompat.START, request.animated)

            is NavigationDrawerAction.InvokeBackPress ->
                requireActivity().onBackPressedDispatcher.onBackPressed()

        }
    }

    override fun setBurgerVisible(isVisible: Boolean) {
        // Does nothing while the fragment has no view.
        view?.findViewById<View>(R.id.burger)
            ?.setVisible(isVisible)
    }

    override fun openNewTask(openingSource: CreateNewTaskOpeningSource) {
        // Maps the host-level opening source one-to-one onto the router's enum of the same names.
        val newTaskRequestSource = when (openingSource) {
            CreateNewTaskOpeningSource.NAVIGATION_MENU ->
                NavigationMenuRouter.CreateNewTaskOpeningSource.NAVIGATION_MENU

            CreateNewTaskOpeningSource.TASK_BROWSER_BANNER ->
                NavigationMenuRouter.CreateNewTaskOpeningSource.TASK_BROWSER_BANNER

            CreateNewTaskOpeningSource.RECOMMENDED_BANNER ->
                NavigationMenuRouter.CreateNewTaskOpeningSource.RECOMMENDED_BANNER

            CreateNewTaskOpeningSource.MY_TASKS_CREATOR_BANNER ->
                NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_CREATOR_BANNER

            CreateNewTaskOpeningSource.MY_TASKS_EXECUTOR_BANNER ->
                NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_EXECUTOR_BANNER

            CreateNewTaskOpeningSource.MY_TASKS_CREATED_BANNER ->
                NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_CREATED_BANNER

            CreateNewTaskOpeningSource.MY_TASKS_DONE_BANNER ->
                NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_DONE_BANNER

            CreateNewTaskOpeningSource.USER_PROFILE_BANNER ->
                NavigationMenuRouter.CreateNewTaskOpeningSource.USER_PROFILE_BANNER
        }
        controller.showCreateNewTask(newTaskRequestSource)
    }

    override fun openScreen(navigationScreen: NavigationScreen) {
        controller.onCurrentScreenSelected(navigationScreen)
    }

    private fun updateContentDescription() {
        // The description is the badge flag as the text "true" or "false".
        toolbar?.setNavigationContentDescription(iconDrawable.isChecked().toString())
    }

    companion object FragmentFactory {
        fun create(request: NavigationMenuRequest): NavigationMenuFragment {
            // Stores the request as a fragment argument, so it survives recreation and is read
            // back in setupViewModel.
            return NavigationMenuFragment().apply { this.request = request }
        }
    }
}
