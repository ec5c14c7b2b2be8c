/*
 * Shows the category list as the first step of the create-task-by-category flow. Its dependencies
 * come from CategoriesViewModel, whose component injects this fragment and creates the presenter
 * before the base onCreate runs. The presenter then drives the view through showItems,
 * showProgress and showList. A tapped row goes to the controller, and the resulting ViewAction
 * comes back through handleNavigationRequest, which hands the chosen category to the parent
 * fragment as a CategorySelectionListener.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import actions.ViewAction
import adapter.CategoriesAdapter
import app.createtask.CategorySelectionListener
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.createTaskImpl.R
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesController
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesPresenter
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesView
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesViewAction
import com.zalmefen.createTaskImpl.databinding.FragmentCreateTaskByCategoryCategoriesBinding
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible

class CategoriesFragment : BaseFragment(), CategoriesView, CategoriesAdapter.OnItemClickListener {

    override lateinit var controller: CategoriesController

    override lateinit var lifecycleDelegate: CategoriesPresenter

    private val binding by viewBindingDelegate(FragmentCreateTaskByCategoryCategoriesBinding::bind)

    private val adapter = CategoriesAdapter(this)

    /**
     * Goes through ViewModelProvider so the same component, and the scope it was built with,
     * survive configuration changes. Each new fragment instance is injected and gets a presenter
     * created for it.
     */
    private fun initViewModel() {
        ViewModelProvider(this)
            .get(CategoriesViewModel::class.java)
            .presenter
            .also { it.inject(this) }
            .presenter()
            .create(this)
            .also { lifecycleDelegate = it }
    }

    override fun onItemClick(categoryId: Long) {
        controller.onCategoryClick(categoryId)
    }

    override fun showItems(items: List<CategoriesView.CategoryItem>) {
        // The adapter is attached on the first delivery of items rather than in onViewCreated,
        // which only sets the layout manager.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun showProgress(isVisible: Boolean) {
        binding.content.setVisible(isVisible)
    }

    override fun showList(isVisible: Boolean) {
        binding.recyclerView.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_create_task_by_category_categories, container, false)

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title comes back when this screen is shown again after the
        // subcategories step is popped.
        requireActivity().setTitle(R.string.categories_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions of other types are ignored here.
        if (request !is CategoriesViewAction) return
        when (request) {
            is CategoriesViewAction.ShowSelectSubcategoryScreen -> {
                // The cast throws if this fragment is not hosted as a child of a
                // CategorySelectionListener such as CreateTaskByCategoryFragment.
                val listener = parentFragment as CategorySelectionListener
                listener.onCategorySelected(request.categoryId, request.categoryTitle)
            }
        }.exhaustive
    }

    companion object Factory {
        fun newInstance() = CategoriesFragment()
    }
}
