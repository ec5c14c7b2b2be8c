/*
 * Shows the filter categories as a list of comment cells and sends select-all and per-category
 * taps to the controller. In onCreate it gets a view model through a factory that reads the parent
 * TaskFilterFragment's component. It then injects itself from that view model's categories
 * component and creates the presenter with itself as the view. CategoriesView calls rebuild the
 * list, drive the select-all checkbox and expand or collapse the parent. The parent fragment must
 * be a TaskFilterFragment, TaskFilterScreen and ExpandableFilterView, or the casts throw
 * ClassCastException.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.categories.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.torteDor.R
import com.zalmefen.torteDor.databinding.FragmentFilterCategoryBinding
import com.zalmefen.torteDor.pages.filter.android.ExpandableFilterView
import com.zalmefen.torteDor.pages.filter.android.FilterActionListener
import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragment
import com.zalmefen.torteDor.pages.filter.android.TaskFilterScreen
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesController
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesPresenter
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesView
import com.zalmefen.utils.inflate2

internal class CategoriesFragment : BaseFragment(), CategoriesView, FilterActionListener {

    override lateinit var lifecycleDelegate: CategoriesPresenter

    override lateinit var controller: CategoriesController

    private val binding by viewBindingDelegate(FragmentFilterCategoryBinding::bind)

    override fun showCategories(categoryList: List<CategoriesView.CategoryItem>) {
        // Old cells are removed first, so a repeated call replaces the list instead of appending
        // to it. When the list is already empty, removeAllViews is skipped.
        if (binding.list.childCount > 0) {
            binding.list.removeAllViews()
        }

        categoryList.forEach { item ->
            addCategoryView(item)
        }
    }

    /**
     * The filter action from the parent is routed to the controller's clear-categories handler.
     */
    override fun applyFilter() {
        controller.onClearCategoriesClick()
    }

    /**
     * Select-all visibility is shown by expanding or collapsing the parent filter view, not by
     * toggling a view in this layout.
     */
    override fun setSelectAllVisible(isVisible: Boolean) {
        (parentFragment as ExpandableFilterView).setExpanded(isVisible)
    }

    override fun setSelectAllChecked(isChecked: Boolean) {
        binding.selectAll.updateChecked(isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleDelegate is assigned here, before any view exists, so it is set by the time
        // onCreateView and onViewCreated run.
        initPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as TaskFilterScreen).setTitle(getString(R.string.filter_categories_title))
        (parentFragment as TaskFilterScreen).setIconRes(R.drawable.ic_filter_categories)

        binding.selectAll.setOnClickListener {
            controller.onSelectAllCategoriesClick()
        }
    }

    private fun addCategoryView(category: CategoriesView.CategoryItem) {
        // Each cell is inflated against the list container and cast to CellCommentView. The click
        // listener captures this item's id, so each tap reports its own category.
        val categoryView = binding.list.inflate2(R.layout.view_cell_comment) as CellCommentView
        categoryView.setText(category.name)
        categoryView.comment = category.subtitle
        categoryView.setOnClickListener {
            controller.onCategoryClick(category.id)
        }

        binding.list.addView(categoryView)
    }

    private fun initPresenter() {

        // ViewModelProvider calls this factory only when no CategoriesViewModel is stored for this
        // fragment yet. The parent's component is therefore read once, and the same categories
        // component survives configuration changes.
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CategoriesViewModel(
                    (parentFragment as TaskFilterFragment).component
                ) as T
            }
        }

        val viewModel: CategoriesViewModel = ViewModelProvider(this, viewModelFactory).get(CategoriesViewModel::class.java)

        val categoriesComponent = viewModel.categoriesComponent
        // The component is reused across re-creations, but injection targets the new fragment
        // instance on every onCreate.
        categoriesComponent.inject(this)

        // The presenter factory receives this fragment as its view.
        lifecycleDelegate = categoriesComponent.presenterFactory.create(this)
    }

    companion object {
        fun newInstance() = CategoriesFragment()
    }
}
