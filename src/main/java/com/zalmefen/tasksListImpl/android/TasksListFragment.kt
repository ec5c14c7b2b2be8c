/*
 * Shows a user's task list and passes every user gesture to an injected controller. It renders
 * whatever that controller's presenter pushes through the TasksListView methods. Gestures include
 * item and create clicks, scrolling near the end, swipe refresh, reload, back and the filter menu
 * toggle. A ViewModel keeps the presenter's component alive across recreation. The fragment takes
 * its controller and lifecycle delegate from that component in onCreate. A main-thread Handler
 * times the three-second no-internet banner.
 */
package com.zalmefen.tasksListImpl.android

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.DividerItemDecoration
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.tasksListImpl.databinding.FragmentTasksListBinding
import com.zalmefen.tasksListImpl.presentation.TasksListController
import com.zalmefen.tasksListImpl.presentation.TasksListEvent
import com.zalmefen.tasksListImpl.presentation.TasksListPresenter
import com.zalmefen.tasksListImpl.presentation.TasksListView
import com.zalmefen.utils.addLoadMoreListener
import com.zalmefen.utils.ignore
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import app.resources.ids.ColorIds
import taskslistresources.DimenIds
import app.resources.ids.DrawableIds
import app.resources.ids.LayoutIds
import taskslistresources.ScreenLayouts
import taskslistresources.ViewIds
import tasklist.ui.TaskListAdapter
import actions.ViewAction

class TasksListFragment : BaseFragment(), TasksListView {

    companion object {
        /**
         * Fragments are recreated through the no-argument constructor, so the request is set
         * through argumentDelegate rather than passed to a constructor.
         */
        fun createInstance(request: UserTasksRequest): TasksListFragment = TasksListFragment().apply { this.request = request }
    }

    private val binding by viewBindingDelegate(FragmentTasksListBinding::bind)

    /**
     * This property is var only so that createInstance can assign it.
     */
    private var request by argumentDelegate<UserTasksRequest>()
    override lateinit var lifecycleDelegate: TasksListPresenter

    @Inject
    override lateinit var controller: TasksListController
    private var optionsMenuVisible = false

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment.
     * It only schedules the banner fade-out.
     */
    private val handler = Handler()

    /**
     * The adapter is created on first use and forwards its clicks straight to the controller.
     */
    private val adapter by lazy {
        TaskListAdapter(object : TaskListAdapter.TaskListListener {
            override fun onClick() {
                controller.onCreateTaskClick()
            }

            override fun onTaskClick(taskId: Long) {
                controller.onTaskClicked(taskId)
            }
        })
    }

    /**
     * The ViewModel outlives configuration changes, so a recreated fragment reuses the same
     * component. inject fills controller, and the lifecycle delegate is created against this new
     * view instance.
     */
    private fun initController() {
        val viewModel = ViewModelProvider(
            this,
            TasksListViewModel.createFactory(request),
        )[TasksListViewModel::class.java]

        val tasksComponent = viewModel.presenter
        tasksComponent.inject(this)
        lifecycleDelegate = tasksComponent.getController().create(this)
    }

    override fun showEmptyPlaceholder(isVisible: Boolean) {
        binding.emptyPlaceholder.setVisible(isVisible)
    }

    override fun showTasks(tasks: List<TasksListView.TasksListViewItem>) {
        // The adapter is attached only when the first tasks arrive; later calls just replace its
        // items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        adapter.setItems(tasks)
    }

    override fun showTaskList(isVisible: Boolean) {
        // This does not touch the RecyclerView. It records whether the filter menu item should
        // show, and invalidateOptionsMenu makes onPrepareOptionsMenu apply it.
        optionsMenuVisible = isVisible
        requireActivity().invalidateOptionsMenu()
    }

    override fun showTitle(text: String) {
        binding.titleText.text = text
    }

    override fun showProgress(isVisible: Boolean) {
        binding.progressView.setVisible(isVisible)
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        binding.loadingView.setVisible(isVisible)
    }

    override fun showNoTasksMessage(isVisible: Boolean) {
        binding.noTasksMessage.setVisible(isVisible)
    }

    override fun resetState() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showError(isVisible: Boolean) {
        binding.errorView.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initController runs before super.onCreate so that lifecycleDelegate and controller are
        // assigned by the time the base class's onCreate executes.
        initController()
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(LayoutIds.mainLayout, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(
            ScreenLayouts.tasksList,
            container,
            false,
        )

    override fun onPause() {
        super.onPause()
        // Dropping pending callbacks stops a queued fade-out from firing while paused. The banner
        // is then hidden without animation.
        handler.removeCallbacksAndMessages(null)
        binding.noInternetBanner.hideImmediately()
    }

    /**
     * This runs after each invalidateOptionsMenu, so the item's visibility and click listener are
     * reapplied every time.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(ViewIds.filterMenuItem)
        menuItem.isVisible = optionsMenuVisible
        menuItem.actionView?.let { actionView ->
            actionView.setOnClickListener {
                // The action view's selected state acts as a toggle: selecting it shows the empty
                // placeholder and deselecting it hides it.
                if (actionView.isSelected) {
                    actionView.isSelected = false
                    showEmptyPlaceholder(false)
                    return@setOnClickListener
                }

                actionView.isSelected = true
                showEmptyPlaceholder(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val drawable = ContextCompat.getDrawable(requireContext(), DrawableIds.iconThird)
        val margin = resources.getDimensionPixelSize(DimenIds.insetMargin)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(
            InsetDrawable(drawable, margin, 0, margin, 0)))
        // Disabling the item animator means setItems updates rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addLoadMoreListener(5) { controller.onLoadMore() }
        binding.swipeRefreshLayout.setOnRefreshListener { controller.onRefreshRequested() }
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), ColorIds.primaryColor))
        binding.noInternetBanner.setOnClickListener { controller.onReloadClick() }
        binding.errorView.setOnReloadClickListener { controller.onReloadClick() }

        // The callback is scoped to the view lifecycle, so it is removed when the view is
        // destroyed. While it is active, back presses go to the controller instead of the default
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            controller.onBackClick()
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // ViewAction values that are not TasksListEvent are ignored.
        if (request !is TasksListEvent) return
        when (request) {
            is TasksListEvent.ShowNoInternetMessage -> {
                binding.noInternetBanner.fadeIn()
                // Clearing earlier callbacks restarts the timer. With messages arriving at 0 s and
                // 2 s, the banner fades out at 5 s instead of 3 s.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    // The isResumed check skips the fade-out if the fragment is no longer resumed
                    // when the delay ends.
                    if (isResumed) binding.noInternetBanner.fadeOut()
                }, 3000L).ignore()
            }
        }
    }
}
