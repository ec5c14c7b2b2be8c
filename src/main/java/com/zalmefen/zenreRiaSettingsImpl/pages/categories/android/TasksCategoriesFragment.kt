/*
 * Hosts the task category list screen, which only works nested in a TeldeRaFragment. In onCreate
 * it takes the parent's component, gets the feature component from a fragment-scoped ViewModel,
 * injects the controller and creates a presenter bound to this fragment as its view. The presenter
 * then drives the screen through showProgress and showCategories. Toolbar back presses and
 * category taps go to the controller, with a tap passing only the category id. The adapter is
 * created the first time categories arrive, not when the view is built.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.categories.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.zenreRiaSettingsImpl.R
import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaFragment
import com.zalmefen.zenreRiaSettingsImpl.databinding.FragmentTeldeRaCategoriesBinding
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesController
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesPresenter
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesView
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class TasksCategoriesFragment : BaseFragment(), TasksCategoriesView, TasksCategoriesAdapter.CategoryClickListener {

    private val binding by viewBindingDelegate(FragmentTeldeRaCategoriesBinding::bind)

    /**
     * Set by initViewModel during onCreate rather than by injection, so it is unavailable before
     * onCreate runs.
     */
    override lateinit var lifecycleDelegate: TasksCategoriesPresenter

    @Inject
    override lateinit var controller: TasksCategoriesController

    private lateinit var adapter: TasksCategoriesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // Throws if this fragment has no parent or the parent is not a TeldeRaFragment;
        // this screen only works nested inside it.
        val teldeRaComponent = (parentFragment as TeldeRaFragment).component
        // The provider is scoped to this fragment, so after a configuration change it returns the
        // existing ViewModel and its component, and the factory is used only the first time.
        val tasksCategoriesComponent = ViewModelProvider(this, TasksCategoriesViewModel.provideFactory(teldeRaComponent))
                .get(TasksCategoriesViewModel::class.java)
                .presenter

        // Injection fills controller before the presenter is created, and each new fragment
        // instance gets its own presenter bound to itself.
        tasksCategoriesComponent.inject(this)
        lifecycleDelegate = tasksCategoriesComponent.presenterFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tasks_subscription_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(R.string.tasks_subscription_categories_title)
        binding.toolbar.setNavigationOnClickListener { controller.navigateBack() }
        // The list gets no adapter here; showCategories attaches one when the first data arrives.
        binding.list.layoutManager = LinearLayoutManager(context)
    }

    override fun onCategoryClick(category: TasksCategoriesView.CategoryItem.TaskCategory) {
        controller.onCategoryClicked(category.id)
    }

    override fun showProgress(isVisible: Boolean) {
        // Does nothing while the fragment has no view, such as before onCreateView or after the
        // view is destroyed.
        view?.findViewById<View>(R.id.progress)?.setVisible(isVisible)
    }

    override fun showCategories(categories: List<TasksCategoriesView.CategoryItem>) {
        // A recreated view has a fresh list with no adapter, so a new adapter is made then; while
        // the same view lives, the one adapter is reused.
        if (binding.list.adapter == null) {
            adapter = TasksCategoriesAdapter(this)
            binding.list.adapter = adapter
        }
        adapter.items = categories
        // The whole list is redrawn for every update, because no diff is computed between the old
        // and new items.
        adapter.notifyDataSetChanged()
    }

    companion object {

        fun newInstance(): TasksCategoriesFragment {
            return TasksCategoriesFragment()
        }
    }
}
