/*
 * Shows the subcategories of one category as a column of check fields with a select-all field on
 * top, inside a parent filter fragment. onCreate gets a retained ViewModel that owns a
 * SubcategoriesComponent, injects the controller from it and creates the presenter bound to this
 * view. The presenter drives the screen through the SubcategoriesView methods. User taps go back
 * through the controller.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.torteDor.databinding.FragmentFilterSubcategoryBinding
import app.resourceids.LayoutRes
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.torteDor.pages.filter.android.ExpandableFilterView
import com.zalmefen.torteDor.pages.filter.android.FilterActionListener
import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragment
import com.zalmefen.torteDor.pages.filter.android.TaskFilterScreen
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesController
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesPresenter
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesView

internal class SubcategoriesFragment : BaseFragment(), SubcategoriesView, FilterActionListener {

    /**
     * Created in initViewModel by the component's presenter factory, so it is set before any
     * callback that follows onCreate.
     */
    override lateinit var lifecycleDelegate: SubcategoriesPresenter
    /**
     * Filled by component.inject(this) in initViewModel; the click handlers rely on it already
     * being set.
     */
    override lateinit var controller: SubcategoriesController

    /**
     * Created on the first showSubcategories call; later calls reuse it and only refresh the
     * checked states.
     */
    private var subcategoryAdapter: SubcategoryListAdapter? = null

    /**
     * Read from the fragment arguments; newInstance must set it before onCreate, because the
     * ViewModel factory reads it there.
     */
    private var categoryId: Long by argumentDelegate()

    private val binding: FragmentFilterSubcategoryBinding by viewBindingDelegate(FragmentFilterSubcategoryBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super so the retained component and the injected objects exist before any
        // view is created.
        initViewModel()
    }

    // region lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
        = inflater.inflate(LayoutRes.fragment_filter_subcategory, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is only usable once the view exists, so the listener is attached here rather
        // than in onCreate.
        binding.checkField.setOnClickListener { onSelectAllClick() }
    }
    // endregion

    // region di
    private fun initViewModel() {
        // The factory runs only when the provider has no stored SubcategoriesViewModel for this
        // fragment, so a recreated fragment reuses the same component and categoryId.
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Assumes the parent fragment is a TaskFilterFragment; any other host throws
                // ClassCastException here.
                val parentComponent = (parentFragment as TaskFilterFragment).component
                val viewModel = SubcategoriesViewModel(parentComponent, categoryId)
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
        }
        val viewModel = ViewModelProvider(this, viewModelFactory).get(SubcategoriesViewModel::class.java)

        val component = viewModel.component
        // Injection repeats on every onCreate, so a recreated fragment instance receives objects
        // from the retained component.
        component.inject(this)

        val presenterFactory = component.getPresenterFactory()
        lifecycleDelegate = presenterFactory.create(this)
    }
    // endregion

    private fun onSelectAllClick() {
        // Notifies the controller first, then flashes the field only if it now shows checked.
        controller.onSelectAllCategories()
        if (binding.checkField.checked) binding.checkField.startFlash()
    }

    /**
     * The parent must implement ExpandableFilterView, or this cast throws.
     */
    override fun setPlaceholderVisible(show: Boolean) {
        (parentFragment as ExpandableFilterView).setExpanded(show)
    }

    override fun setSelectAllChecked(isSelected: Boolean) {
        binding.checkField.updateChecked(isSelected)
        // Unchecking ends any flash started by onSelectAllClick.
        if (!isSelected) binding.checkField.stopFlash()
    }

    override fun applyFilter() = controller.onClearButtonClick()

    /**
     * For example, a first call with three items inflates three check fields into contentLayout. A
     * second call with three items only updates their checked states by position.
     */
    override fun showSubcategories(subcategoryList: List<SubcategoriesView.SubcategoryItem>) {
        val adapter = subcategoryAdapter
        if (adapter == null) {
            val listener = object : SubcategoryListAdapter.SubcategoryClickListener {
                override fun onSubcategoryClick(subcategoryId: Long) {
                    controller.onSubcategoryClick(subcategoryId)
                }
            }
            subcategoryAdapter = SubcategoryListAdapter(subcategoryList, binding.contentLayout, listener)
        } else {
            adapter.updateItems(subcategoryList)
        }
    }

    /**
     * The title goes to the parent, which must implement TaskFilterScreen.
     */
    override fun setCategoryName(name: String) {
        (parentFragment as TaskFilterScreen).setTitle(name)
    }

    companion object {
        /**
         * Stores categoryId in the arguments before the fragment is attached, so it is available
         * when onCreate builds the ViewModel.
         */
        fun newInstance(categoryId: Long) = SubcategoriesFragment().apply {
            this.categoryId = categoryId
        }
    }
}
