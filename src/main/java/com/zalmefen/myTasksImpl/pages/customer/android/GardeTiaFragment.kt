/*
 * Fragment for the customer's task list screen, wired to a presenter through a ViewModel-scoped
 * component. Before the base onCreate runs, the parent MyTasksFragment's component seeds the
 * ViewModel factory. The retained component then injects this fragment and builds the presenter,
 * which becomes lifecycleDelegate. The GardeTiaView callbacks toggle parts of the shared list
 * layout and pass items to one lazily built TasksAdapter. Clicks on the primary text and on list
 * items are forwarded to the controller.
 */
package com.zalmefen.myTasksImpl.pages.customer.android

import task.list.ui.TasksAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.myTasksImpl.R
import com.zalmefen.myTasksImpl.android.MyTasksFragment
import ui.viewbinding.ListScreenBinding
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaController
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaPresenter
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaView
import com.zalmefen.types.TaskType
import com.zalmefen.utils.setVisible

class GardeTiaFragment : BaseFragment(), GardeTiaView {

    companion object {
        fun create(): GardeTiaFragment = GardeTiaFragment()
    }

    override lateinit var lifecycleDelegate: GardeTiaPresenter
    override lateinit var controller: GardeTiaController
    private val binding by viewBindingDelegate(ListScreenBinding::bind)
    /**
     * Created once per fragment instance, so a recreated view gets the same adapter and its
     * current items.
     */
    private val adapter by lazy { TasksAdapter(ActionListener()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the base class starts using the presenter
        setupPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_my_tasks_customer_tasks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the layout manager is set here; the adapter is attached on the first showTasks
        // call.
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.primaryText.setOnClickListener { controller.onCreateTaskClick() }
    }

    override fun onDestroyView() {
        // The binding is already cleared here, so the list is bound from the view once more.
        ListScreenBinding.bind(requireView()).itemsList.adapter = null
        super.onDestroyView()
    }


    override fun setTitle(title: String) {
        binding.emptyText.text = title
    }

    override fun showTasks(tasks: List<GardeTiaView.TaskListItem>) {
        // Attach only when missing, because onDestroyView clears it; after a view is recreated,
        // the next showTasks reattaches the same adapter.
        if (binding.itemsList.adapter == null) {
            binding.itemsList.adapter = adapter
        }
        adapter.items = tasks
    }

    override fun setListVisible(isVisible: Boolean) {
        binding.emptyText.setVisible(isVisible)
        binding.statusText.setVisible(isVisible)
    }

    override fun setLoading(isVisible: Boolean) {
        binding.container.setVisible(isVisible)
    }

    override fun showEmptyState(isVisible: Boolean) {
        binding.footerLayout.setVisible(isVisible)
    }

    private fun setupPresenter() {
        // The cast throws if the fragment is not hosted directly inside a MyTasksFragment.
        val factory = GardeTiaViewModel.createViewModelFactory(
            myTasksComponent = (parentFragment as MyTasksFragment).component
        )
        // The provider keeps one GardeTiaViewModel per fragment scope, so the factory runs only
        // the first time and the component survives configuration changes.
        val component = ViewModelProvider(this, factory)[GardeTiaViewModel::class.java]
            .getPresenter()

        // Injection runs before the presenter is created, and controller is not assigned anywhere
        // in this class, so it has to be filled here before any click can reach it.
        component.inject(this)

        // The component is retained, but a fresh presenter bound to this view is made for each
        // fragment instance.
        lifecycleDelegate = component.presentation.create(this)
    }

    /**
     * An inner class, so each callback reads the fragment's controller when the click happens.
     */
    private inner class ActionListener : TasksAdapter.TaskItemListeners {
        override fun onAction() {
            controller.onCreateTaskClick()
        }
        override fun onTaskClick(taskType: TaskType, title: String) {
            controller.openTasksList(taskType, title)
        }
    }
}
