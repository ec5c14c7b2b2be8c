/*
 * Shows the notifications screen: a paged list, an email banner and a prompt to turn on
 * notifications. In onCreate it gets a NotificationsViewModel built from its request, injects
 * itself from the component and creates its presenter. onViewCreated then builds the toolbar,
 * banner animations, list and listeners. User actions go to controller, while the presenter
 * updates the screen through the NotificationsView methods here, which need onViewCreated to have
 * run first.
 */
package com.zalmefen.notificationsImpl.android

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.resources.ResourceProvider
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.notifications.NotificationsRequest
import com.zalmefen.notificationsImpl.R
import com.zalmefen.notificationsImpl.databinding.FragmentNotificationsBinding
import com.zalmefen.notificationsImpl.presentation.NotificationsController
import com.zalmefen.notificationsImpl.presentation.NotificationsPresenter
import com.zalmefen.notificationsImpl.presentation.NotificationsView
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.addLoadMoreListener
import com.zalmefen.utils.appDetailsSettingsIntent
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.notificationSettingsIntent
import com.zalmefen.utils.setBottomPadding
import com.zalmefen.utils.setVisible
import navigation.ActivityStarter
import notifications.adapter.NotificationsAdapter

class NotificationsFragment : BaseFragment(), NotificationsView, NotificationsAdapter.ItemListener, NotificationsAdapter.ActionListener {

    /**
     * Assigned in newInstance and first read by initViewModel in onCreate, so it must be set
     * before the fragment is created.
     */
    private var request: NotificationsRequest by argumentDelegate()

    private val adapter = NotificationsAdapter(itemListener = this, actionListener = this)

    private val binding by viewBindingDelegate(viewBindingFactory = FragmentNotificationsBinding::bind)

    /**
     * No code in this class assigns it, so it must be set before the first listener or permission
     * result uses it.
     */
    override lateinit var controller: NotificationsController

    override lateinit var lifecycleDelegate: NotificationsPresenter

    lateinit var stringProvider: ResourceProvider

    /**
     * Assigned in setupToolbar, so setEmailToggleChecked and setEmailBannerVisible throw if called
     * before onViewCreated.
     */
    private lateinit var toolbarMenuItem: MenuItem

    /**
     * Registered as a field initializer so it exists before the fragment is created, as AndroidX
     * requires. If the permission is granted, the controller is told of a new, non-first
     * connection. If it is denied, the system notification settings open instead.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted == true) {
            controller.notifyConnected(isFirstConnection = false)
        } else {
            openNotificationSettings()
        }
    }

    /**
     * Moves the overlay and banner together. Alpha follows the value from 0 to 1, and the banner
     * slides from one full height above its place down to it. For a 200 px banner at 0.5, alpha is
     * 0.5 and translationY is -100.
     */
    private val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 300 // 0.3 seconds
        addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // Update the overlay
            binding.overlay.alpha = value
            // Update the slide-down animation
            binding.emailBanner.root.translationY = -binding.emailBanner.root.height * (1 - value)
        }
    }

    /**
     * initViewModel runs first, so the presenter exists by the time super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupToolbar must run before anything touches toolbarMenuItem.
        setupToolbar()
        setupEmailBanner(view)
        setupList()
        bindListeners()
    }

    /**
     * These slide animations play only when setEmailBannerText switches through setText.
     */
    private fun setupEmailBanner(view: View) {
        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_down)
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_up)

        view.findViewById<TextSwitcher>(R.id.animateLayoutChangesContainer).apply {
            setInAnimation(inAnimation)
            setOutAnimation(outAnimation)
        }
    }

    /**
     * The cast is unchecked, so the parent must be a NavigationMenuToolbarHost or this throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (parentFragment as NavigationMenuToolbarHost).setToolbar(toolbar = binding.toolbar)
    }

    /**
     * Runs on every resume. A parent that is not a NavigationMenuCurrentScreenHost is simply
     * skipped.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? NavigationMenuCurrentScreenHost)?.openScreen(NavigationScreen.NOTIFICATIONS)
    }

    override fun showItems(items: List<NotificationsView.NotificationItem>) {
        // The adapter is attached on the first call only, and later calls just replace its items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.setItems(items = items)
    }

    override fun onCloseClick() {
        controller.onCloseDisabledNotificationOnboarding()
    }

    /**
     * Only delegates to super. This screen gets its permission result through permissionLauncher.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onNotificationClick(notificationId: Long) {
        controller.onNotificationClick(notificationId)
    }

    override fun onShown() {
        controller.onDisabledNotificationOnboardingShown()
    }

    /**
     * On Android 13 and above, POST_NOTIFICATIONS is requested at runtime. Older versions open the
     * system notification settings directly. The controller hears about the tap in every case.
     */
    override fun onClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // When a rationale is due, the tap is logged and the request is launched again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                AppLogger.log(this, "shouldShowRequestPermissionRationale")
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                AppLogger.log(this, "shouldShowRequestPermissionRationale 1")
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            openNotificationSettings()
        }
        controller.onDisabledNotificationOnboardingTap()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progress.setVisible(isVisible)
    }

    /**
     * When shown, the list gets MARK_ALL_BUTTON_BOTTOM_MARGIN (40 dp, converted to pixels) of
     * bottom padding. When hidden, the padding is 0.
     */
    override fun setListVisible(isVisible: Boolean) {
        binding.searchContainer.setVisible(isVisible)
        binding.markAllButton.setVisible(isVisible)
        binding.recyclerView.setBottomPadding(
            if (isVisible) requireContext().dpToPixels(MARK_ALL_BUTTON_BOTTOM_MARGIN) else 0
        )
    }

    override fun setEmptyStateVisible(isVisible: Boolean) {
        binding.emptyState.setVisible(isVisible)
        binding.recyclerView.overScrollMode = if (isVisible) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS
    }

    /**
     * The footer state is shown as the swipe-refresh spinner.
     */
    override fun setFooterVisible(isVisible: Boolean) {
        binding.swipeRefresh.isRefreshing = isVisible
    }

    /**
     * Animated changes run fadeAnimator forward to show and in reverse to hide. Without animation,
     * the overlay jumps to 1 or 0 and the banner moves to its place or to a fixed 1000 px above
     * it.
     */
    override fun setEmailBannerVisibility(isVisible: Boolean, animate: Boolean) {
        if (animate) {
            if (isVisible) {
                fadeAnimator.start()
            } else {
                fadeAnimator.reverse()
            }
        } else {
            binding.overlay.alpha = if (isVisible) 1f else 0f
            binding.emailBanner.root.translationY = if (isVisible) 0f else -1000f
        }
    }

    override fun setEmailToggleVisible(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.changeEmailBtn).setVisible(isVisible)
    }

    override fun setEmailToggleEnabled(isEnabled: Boolean) {
        requireView().findViewById<View>(R.id.sendEmailAgain).isEnabled = isEnabled
    }

    /**
     * The selected state goes to the toolbar action view. If the item has no action view, nothing
     * changes.
     */
    override fun setEmailToggleChecked(isSelected: Boolean) {
        toolbarMenuItem.actionView?.isSelected = isSelected
    }

    override fun setMarkAllReadVisible(isVisible: Boolean) {
        binding.markAllReadLayout.setVisible(isVisible)
    }

    /**
     * Shows or hides the toolbar menu item, which setupToolbar starts hidden.
     */
    override fun setEmailBannerVisible(isVisible: Boolean) {
        toolbarMenuItem.isVisible = isVisible
    }

    /**
     * A different text replacing a non-empty one goes through setText and animates. The first
     * text, or the same text again, is set with setCurrentText and does not animate.
     */
    override fun setEmailBannerText(text: Spannable) {
        requireView().findViewById<TextSwitcher>(R.id.animateLayoutChangesContainer).apply {
            val textView = this.currentView as? TextView
            val currentText = textView?.text.toString()
            val newText = text.toString()
            if (currentText != newText && currentText.isNotEmpty()) {
                setText(text)
            } else {
                setCurrentText(text)
            }
        }
    }

    /**
     * ViewModelProvider keeps the ViewModel across configuration changes, so its component is
     * reused. The component injects this fragment and creates the presenter kept as
     * lifecycleDelegate.
     */
    private fun initViewModel() {
        ViewModelProvider(this, NotificationsViewModel.createFactory(request))
            .get(NotificationsViewModel::class.java)
            .component.also {
                it.inject(fragment = this)
                this.lifecycleDelegate = it.getPresenterFactory().create(fragment = this)
            }
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val refreshColor = ContextCompat.getColor(requireContext(), R.color.accent)
        binding.swipeRefresh.setColorSchemeColors(refreshColor)
    }

    /**
     * Must run from onViewCreated or later, because several buttons are found through requireView.
     * When load-more fires for threshold 2 is up to addLoadMoreListener.
     */
    private fun bindListeners() {
        binding.swipeRefresh.setOnRefreshListener {
            controller.onRefreshRequested()
        }
        binding.markAllButton.setOnClickListener {
            controller.onMarkAllReadClicked()
        }
        binding.recyclerView.addLoadMoreListener(threshold = 2) {
            controller.onLoadMoreRequested()
        }
        requireView().findViewById<View>(R.id.retryButton).setOnClickListener {
            controller.onRetryClicked()
        }
        requireView().findViewById<View>(R.id.openEmail).setOnClickListener {
            controller.onChangeEmailClicked()
        }
        requireView().findViewById<View>(R.id.sendEmailAgain).setOnClickListener {
            controller.onSendEmailAgainClicked()
        }
    }

    /**
     * A tap on the menu item's action view goes to controller.onEmailActionClick.
     */
    private fun setupToolbar() {
        binding.toolbar.title = stringProvider.getString(R.string.notifications_title)
        binding.toolbar.inflateMenu(R.menu.notification_menu)
        toolbarMenuItem = binding.toolbar.menu.findItem(R.id.action_item)
        toolbarMenuItem.isVisible = false
        toolbarMenuItem.actionView?.setOnClickListener {
            controller.onEmailActionClick()
        }
    }

    /**
     * Any exception while starting either intent is only logged, and the user stays on this
     * screen.
     */
    private fun openNotificationSettings() {
        try {
            ActivityStarter.startActivityOrRunFragment(
                this,
                Intent().notificationSettingsIntent(requireContext())
            ) {
                // Fall back to the app details screen when notification settings can't be opened
                ActivityStarter.startActivityOrRunFragment(
                    this,
                    Intent().appDetailsSettingsIntent(requireContext())
                )
            }
        } catch (exc: Exception) {
            AppLogger.error(this, "can't open notification system settings $exc")
        }
    }

    companion object {

        /**
         * In dp.
         */
        private const val MARK_ALL_BUTTON_BOTTOM_MARGIN = 40

        /**
         * Sets request right after construction, so it is ready when onCreate calls initViewModel.
         */
        fun newInstance(request: NotificationsRequest): NotificationsFragment =
            NotificationsFragment().apply {
                this.request = request
            }
    }

}
