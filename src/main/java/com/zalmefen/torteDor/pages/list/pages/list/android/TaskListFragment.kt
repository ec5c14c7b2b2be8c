/*
 * Shows the task list screen: it inflates the layout, wires swipe-to-refresh, load-more paging and
 * an adapter whose item, banner, motivation, notification, ad and offered-task callbacks mostly
 * forward to the controller. The controller and presenter are created lazily from a component of a
 * view model built from the parent DorbeNoFragment's presenter, so their first use needs the
 * parent attached. The presenter then drives the screen through the TaskListView methods, and
 * navigation requests arrive as ViewAction objects, of which only share requests are acted on.
 */
package com.zalmefen.torteDor.pages.list.pages.list.android

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.torteDor.R
import com.zalmefen.torteDor.databinding.FragmentTaskListBinding
import com.zalmefen.torteDor.pages.list.android.DorbeNoFragment
import com.zalmefen.torteDor.pages.list.pages.list.presentation.ShareAction
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListController
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListPresenter
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListView
import com.zalmefen.torteDor.pages.list.pages.list.types.MotivationType
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.appDetailsSettingsIntent
import com.zalmefen.utils.notificationSettingsIntent
import com.zalmefen.utils.addLoadMoreListener
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setVisible
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as PermissionRequestContract
import navigation.ActivityStarter.startActivityOrRunFragment
import actions.ViewAction
import tasklist.TaskListAdapter

internal class TaskListFragment : BaseFragment(), TaskListView {
    /**
     * Registered as a field initializer, as registerForActivityResult must be called before the
     * fragment starts. A granted permission closes the onboarding, and a denial falls back to the
     * system notification settings.
     */
    private val permissionLauncher = registerForActivityResult(PermissionRequestContract()) {
        if (it == true) {
            controller.onCloseDisabledNotificationOnboarding()
        } else {
            openNotificationSettings()
        }
    }
    /**
     * The adapter is built at construction, but its listeners touch controller only when a
     * callback fires, so the lazy view model is not resolved until then.
     */
    private var adapter: TaskListAdapter = TaskListAdapter(
        itemListener = object : TaskListAdapter.ItemListener {
            override fun onTaskClick(taskId: Long) = controller.onTaskClick(taskId)

            override fun onHeaderAction() = controller.onInviteReferralBannerClick()

            override fun onHeaderSecondaryAction() = controller.onGoToNotificationsClick()

            override fun onHeaderTertiaryAction() = controller.onCloseOfferedTasksInNotificationsBannerClick()

            // Walks four parent levels up. If any level is missing or that ancestor is not a
            // NavigationMenuCurrentScreenHost, the click does nothing.
            override fun onCreateTaskBannerClick() {
                (parentFragment?.parentFragment?.parentFragment?.parentFragment as? NavigationMenuCurrentScreenHost)
                    ?.openNewTask(NavigationMenuCurrentScreenHost.CreateNewTaskOpeningSource.TASK_BROWSER_BANNER)
            }
        },
        motivationListener = object : TaskListAdapter.MotivationListener {
            override fun onMotivationPrimary(type: MotivationType) {
                controller.onMotivationBlockClick(type)
            }

            override fun onMotivationSecondary(type: MotivationType) {
                controller.onCloseMotivationBlockClick(type)
            }
        },
        bannerListener = object : TaskListAdapter.BannerListener {
            override fun onBannerPrimary() {
                controller.onInfluencerBannerClick()
            }

            override fun onBannerSecondary() {
                controller.onBannerCloseClick()
            }
        },
        notificationListener = object : TaskListAdapter.NotificationListener {
            override fun onNotificationPrimary() {
                controller.onTasksListDisabledNotificationOnboardingShown()
            }

            override fun onNotificationDismiss() {
                controller.onCloseDisabledNotificationOnboarding()
            }

            override fun onNotificationPermissionRequest() {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
                // versions get the settings screen instead. The tap is reported to the controller
                // in both branches, right after the launch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    openNotificationSettings()
                }
                controller.onTasksListDisabledNotificationOnboardingTap()
            }
        },
        nativeAdListener = object : TaskListAdapter.NativeAdListener {
            override fun onNativeAdPrimary() {
                controller.onNativeAdPrimaryClick()
            }

            override fun onNativeAdSecondary() {
                controller.onNativeAdSecondaryClick()
            }

            override fun onNativeAdTertiary() {
                controller.onNativeAdTertiaryClick()
            }
        },
        taskActionListener = object : TaskListAdapter.TaskActionListener {
            override fun onTaskActionPrimary() {
                controller.onOfferedTasksBannerVisible()
            }

            override fun onTaskActionSecondary(taskId: Long) {
                controller.onOfferedTaskClick(taskId)
            }

            override fun onTaskActionTertiary(taskId: Long) {
                controller.onCloseOfferedTaskBannerClick(taskId)
            }
        }
    )
    /**
     * The parent must be DorbeNoFragment, or this cast throws. The view model is scoped
     * to this fragment, so it outlives configuration changes.
     */
    private val viewModel = lazyNone {
        val factory = TaskListViewModel.createFactory((parentFragment as DorbeNoFragment).presenter)
        ViewModelProvider(this, factory).get(TaskListViewModel::class.java)
    }
    /**
     * The presenter factory receives this fragment as its view, and both holders read the same
     * view model component.
     */
    private val presenterHolder = lazyNone { viewModel.value.getComponent().presenterFactory().createPresenter(this) }
    private val controllerHolder = lazyNone { viewModel.value.getComponent().controller() }
    private val binding: FragmentTaskListBinding by viewBindingDelegate(FragmentTaskListBinding::bind)

    /**
     * Resolved on first access, which builds the view model if it does not exist yet.
     */
    override val controller: TaskListController
        get() = controllerHolder.value

    override val lifecycleDelegate: TaskListPresenter
        get() = presenterHolder.value

    private fun openNotificationSettings() {
        try {
            // Starts from the notification settings intent, and the lambda passed last opens the
            // app details settings screen. Any exception from either attempt is caught below and
            // only logged, so the screen stays open.
            startActivityOrRunFragment(
                this,
                Intent().notificationSettingsIntent(requireContext())
            ) {
                startActivityOrRunFragment(
                    this,
                    Intent().appDetailsSettingsIntent(requireContext())
                )
            }
        } catch (e: Exception) {
            AppLogger.error(this, "can't open notification system settings $e")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_task_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding wraps the view already inflated in onCreateView, so it can only be used from
        // this point on.
        with(binding) {
            swipeRefresh.setOnRefreshListener { controller.onRefreshRequest() }
            swipeRefresh.setColorSchemeColors(
                ResourceUtils.getColor(
                    requireContext(),
                    R.color.primary
                )
            )

            // The layout manager is given the list itself as well as the context.
            list.layoutManager = TaskListLayoutManager(requireContext(), list)
            list.adapter = adapter

            // With no item animator, no add, remove or change animations run when setItems
            // replaces the content.
            list.itemAnimator = null

            // The controller's paging hook is called by the list helper with a threshold of 5, and
            // the controller decides whether another page is fetched.
            list.addLoadMoreListener(threshold = 5) { controller.onLoadMoreRequest() }
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Any ViewAction that is not a ShareAction returns silently. The smart cast then lets the
        // when branch on ShareAction subtypes.
        if (request !is ShareAction) return
        when (request) {
            is ShareAction.ShareRequest -> {
                // A plain-text send intent whose only extra is the share URL. It is wrapped in a
                // chooser titled with shareChooserTitle, so the user picks the receiving app.
                val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, request.shareUrl)
                }

                startActivityOrRunFragment(this, Intent.createChooser(sendIntent, resources.getString(R.string.shareChooserTitle)), null)
            }
        }
    }

    override fun showProgress(isVisible: Boolean) {
        binding.emptyContainer.setVisible(isVisible)
    }

    override fun setPaginationVisible(isVisible: Boolean) {
        controller.onBannerVisibilityChanged(isVisible)
    }

    override fun setCreateTaskButtonVisible(isVisible: Boolean) {
        binding.swipeRefresh.isRefreshing = isVisible
    }

    override fun showItems(tasks: List<TaskListView.TaskListItem>) {
        adapter.setItems(tasks)
        // The list view is shown only when tasks is non-empty. An empty list passed here clears
        // the adapter and hides the view.
        binding.list.setVisible(tasks.isNotEmpty())
    }

    companion object {
        /**
         * Takes no arguments. The fragment's state comes from the parent DorbeNoFragment's
         * presenter when the view model is first built.
         */
        fun create(): TaskListFragment {
            return TaskListFragment()
        }
    }
}
