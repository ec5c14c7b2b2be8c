/*
 * Shows the executor's task screen as three titled lists plus header, bottom and banner areas, all
 * filled and toggled through the ExecutorTasksView methods. In onCreate it gets a dependency
 * component from a ViewModel built on the parent MyTasksFragment's component. It uses that
 * component to inject the controller and to build the presenter, which is handed this fragment as
 * its view. Taps on list items, the footer text and the banner button go back to the controller.
 * Each list gets its adapter only when its first items arrive, and loses it again when the view is
 * destroyed.
 */
package com.zalmefen.myTasksImpl.pages.executor.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.myTasksImpl.R
import com.zalmefen.myTasksImpl.android.MyTasksFragment
import ui.viewbinding.CreateTaskBinding
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksController
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksPresenter
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksView
import com.zalmefen.types.TaskType
import com.zalmefen.utils.setBottomPadding
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import tasks.list.TaskListAdapter

class ExecutorTasksFragment : BaseFragment(), ExecutorTasksView {

    /**
     * Assigned in initViewModel before super.onCreate runs; unlike controller, it is not injected.
     */
    override lateinit var lifecycleDelegate: ExecutorTasksPresenter

    @Inject
    override lateinit var controller: ExecutorTasksController

    private val binding by viewBindingDelegate(CreateTaskBinding::bind)

    /**
     * Each adapter is created on first use and lives as long as the fragment, so after the view is
     * recreated the same adapter is attached again by the next item setter for its section.
     */
    private val primaryAdapter by lazy { createPrimaryAdapter() }
    private val secondaryAdapter by lazy { createSecondaryAdapter() }
    private val tertiaryAdapter by lazy { createTertiaryAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so lifecycleDelegate and controller are already set when the
        // base class starts; reading a lateinit field before assignment throws.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_tasks_executor_tasks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three lists scroll vertically; their adapters are attached later, by the item
        // setters.
        binding.categoriesList.layoutManager = LinearLayoutManager(requireContext())
        binding.suggestionsList.layoutManager = LinearLayoutManager(requireContext())
        binding.tagsList.layoutManager = LinearLayoutManager(requireContext())
        // Neither handler uses the clicked View it receives.
        binding.footerText.setOnClickListener { onPrimaryButtonClick(it) }
        binding.createTaskBanner.button.setOnClickListener { onSecondaryButtonClick(it) }
    }

    override fun onDestroyView() {
        // The binding is already cleared here, so the lists are found on the view itself.
        view?.findViewById<RecyclerView>(R.id.categoriesList)?.adapter = null
        view?.findViewById<RecyclerView>(R.id.suggestionsList)?.adapter = null
        view?.findViewById<RecyclerView>(R.id.tagsList)?.adapter = null
        // Detaching first unregisters the old RecyclerViews from the adapters, which outlive the
        // view.
        super.onDestroyView()
    }

    // Initialization
    private fun initViewModel() {
        // Throws if this fragment is not nested in a MyTasksFragment, since parentFragment is cast
        // without a check.
        val factory = ExecutorTasksViewModel.create((parentFragment as MyTasksFragment).component)
        // ViewModelProvider keeps one ViewModel for this fragment across recreation, so the
        // factory is only used on the first request and the component survives configuration
        // changes.
        val component = ViewModelProvider(this, factory)[ExecutorTasksViewModel::class.java].controller
        component.inject(this)
        lifecycleDelegate = component.getPresentationModule().createPresenter(this)
    }

    // Interaction
    private fun createPrimaryAdapter() = TaskListAdapter(object : TaskListAdapter.TaskClickListener {
        // First-list items open the jobs list, while the second and third lists both open the
        // offers list.
        override fun onTaskSelected(taskType: TaskType, title: String) {
            controller.openJobsList(taskType, title)
        }
    })

    private fun createSecondaryAdapter() = TaskListAdapter(object : TaskListAdapter.TaskClickListener {
        override fun onTaskSelected(taskType: TaskType, title: String) {
            controller.openOffersList(taskType, title)
        }
    })

    private fun createTertiaryAdapter() = TaskListAdapter(object : TaskListAdapter.TaskClickListener {
        override fun onTaskSelected(taskType: TaskType, title: String) {
            controller.openOffersList(taskType, title)
        }
    })

    private fun onPrimaryButtonClick(view: View) {
        controller.openTellaNex()
    }

    private fun onSecondaryButtonClick(view: View) {
        controller.openCreateNewTask()
    }

    override fun setTitle(title: String) = with(binding) {
        categoriesTitle.text = title
    }

    override fun setFirstSectionItems(items: List<ExecutorTasksView.TasksItem>) = with(binding) {
        // Attaching only when no adapter is set means the first call after each view creation
        // attaches it and later calls just replace the items.
        if (categoriesList.adapter == null) {
            categoriesList.adapter = primaryAdapter
        }
        primaryAdapter.items = items
    }

    override fun setFirstSectionPadding(padding: Int) = with(binding) {
        categoriesList.setBottomPadding(padding)
    }

    /**
     * Despite its name, this toggles the first section's title and list together.
     */
    override fun setBadgeVisible(isVisible: Boolean) = with(binding) {
        categoriesTitle.setVisible(isVisible)
        categoriesList.setVisible(isVisible)
    }

    override fun setSecondSectionItems(items: List<ExecutorTasksView.TasksItem>) = with(binding) {
        if (suggestionsList.adapter == null) {
            suggestionsList.adapter = secondaryAdapter
        }
        secondaryAdapter.items = items
    }

    override fun setSecondSectionVisible(isVisible: Boolean) = with(binding) {
        suggestionsTitle.setVisible(isVisible)
        suggestionsList.setVisible(isVisible)
    }

    override fun setSecondSectionPadding(padding: Int) = with(binding) {
        suggestionsList.setBottomPadding(padding)
    }

    override fun setThirdSectionItems(items: List<ExecutorTasksView.TasksItem>) = with(binding) {
        if (tagsList.adapter == null) {
            tagsList.adapter = tertiaryAdapter
        }
        tertiaryAdapter.items = items
    }

    override fun setThirdSectionPadding(padding: Int) = with(binding) {
        tagsList.setBottomPadding(padding)
    }

    override fun setThirdSectionVisible(isVisible: Boolean) = with(binding) {
        tagsTitle.setVisible(isVisible)
        tagsList.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) = with(binding) {
        container.setVisible(isVisible)
    }

    /**
     * This and the next two setters toggle bottomLayout, headerLayout and bannerContainer; the
     * layout ids, not the method names, show which view changes.
     */
    override fun setEmptyViewVisible(isVisible: Boolean) = with(binding) {
        bottomLayout.setVisible(isVisible)
    }

    override fun setButtonVisible(isVisible: Boolean) = with(binding) {
        headerLayout.setVisible(isVisible)
    }

    override fun setPlaceholderVisible(isVisible: Boolean) = with(binding) {
        bannerContainer.setVisible(isVisible)
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its dependencies from its parent in initViewModel.
         */
        fun create() = ExecutorTasksFragment()
    }
}
