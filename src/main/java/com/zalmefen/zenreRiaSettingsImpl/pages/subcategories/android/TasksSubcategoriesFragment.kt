/*
 * Shows the subcategories of one category as a list with a toolbar and sends user actions to the
 * injected controller. The presenter calls back through the view methods to set progress, title,
 * list items and the clear and apply controls. In onCreate the fragment gets a view model scoped
 * to itself through the parent's component. It then injects itself from that view model's
 * component and builds the lifecycle presenter from the same component.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.android

import app.subcategories.SubcategoriesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.zenreRiaSettingsImpl.R
import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaFragment
import com.zalmefen.zenreRiaSettingsImpl.databinding.FragmentTeldeRaSubcategoriesBinding
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesController
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesPresenter
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesView
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setBottomPadding
import com.zalmefen.utils.setVisible
import java.io.Serializable
import javax.inject.Inject

class TasksSubcategoriesFragment :
    BaseFragment(),
    TasksSubcategoriesView,
    SubcategoriesAdapter.SubcategoryCallback {

    @Inject
    override lateinit var controller: TasksSubcategoriesController

    /**
     * Assigned in initViewModel during onCreate. Because it is lateinit, reading it before then
     * throws.
     */
    override lateinit var lifecycleDelegate: TasksSubcategoriesPresenter

    private val binding by viewBindingDelegate(FragmentTeldeRaSubcategoriesBinding::bind)

    /**
     * Set by newInstance and read in initViewModel to choose the category.
     */
    private var request: Request by argumentDelegate()

    /**
     * Created only on the first setSubcategories call, when the list has no adapter yet. Later
     * calls reuse it.
     */
    private lateinit var adapter: SubcategoriesAdapter

    override fun setProgressVisible(isVisible: Boolean) {
        binding.container.setVisible(isVisible)
    }

    override fun showClearButton() {
        binding.toolbar.findViewById<View>(R.id.clear).setVisible(true)
    }

    override fun hideClearButton() {
        binding.toolbar.findViewById<View>(R.id.clear).setVisible(false)
    }

    //<editor-fold desc="SubcategoriesAdapter.SubcategoryCallback">
    override fun onCheckToggled() {
        controller.onSelectAllSubcategoriesClick()
    }

    override fun onSubcategoryClick(subcategory: TasksSubcategoriesView.ListItem.TaskSubcategory?) {
        // The !! throws if the adapter passes a null item.
        controller.onSubcategoryClicked(subcategory!!.id)
    }
    //</editor-fold>

    override fun setSubcategories(subcategories: List<TasksSubcategoriesView.ListItem>) {
        // Checks the list's adapter instead of the lateinit field, so the field is never read
        // uninitialised and one adapter serves each list view.
        if (binding.list.adapter == null) {
            adapter = SubcategoriesAdapter(this)
            binding.list.adapter = adapter
        }
        adapter.setItems(subcategories)
    }

    override fun showApplyButton() {
        binding.content.setVisible(true)
        // Adds 56 dp of bottom padding to the list while the apply content is visible.
        // hideApplyButton resets it to zero.
        binding.list.setBottomPadding(requireContext().dpToPixels(56))
    }

    override fun hideApplyButton() {
        binding.content.setVisible(false)
        binding.list.setBottomPadding(requireContext().dpToPixels(0))
    }

    override fun setTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tasks_subscription_subcategories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            controller.onBackClick()
        }
        binding.toolbar.inflateMenu(R.menu.tasks_subcategories)
        // The clear action starts visible. showClearButton and hideClearButton later toggle it
        // through the same id lookup.
        binding.toolbar.findViewById<View>(R.id.clear).setVisible(true)
        binding.toolbar.findViewById<View>(R.id.clear).setOnClickListener {
            controller.onClearClick()
        }
        // Tapping the title submits the selection through the controller.
        binding.title.setOnClickListener {
            controller.onSubmitButtonClick()
        }
        binding.list.layoutManager = LinearLayoutManager(context)
    }

    private fun initViewModel() {
        // Throws ClassCastException unless this fragment is a child of TeldeRaFragment.
        val parentFragment = parentFragment as TeldeRaFragment
        val factory = SubcategoriesViewModel.createFactory(
            parentFragment.component,
            request.selectedCategoryId
        )
        // Because the provider is scoped to this fragment, recreation returns the existing view
        // model. The factory therefore runs only once, and the component and its job outlive
        // configuration changes.
        val subcategoriesViewModel = ViewModelProvider(this, factory)[SubcategoriesViewModel::class.java]
        val component = subcategoriesViewModel.presenter
        component.inject(this)
        // inject runs first, so the controller field is filled before the presenter is created
        // with this view.
        lifecycleDelegate = component.getPresenterFactory().create(this)
    }

    private data class Request(val selectedCategoryId: Long) : Serializable

    companion object {

        /**
         * Sets request before the fragment is attached, and initViewModel reads it in onCreate.
         */
        fun newInstance(selectedCategoryId: Long): TasksSubcategoriesFragment {
            return TasksSubcategoriesFragment().apply {
                request = Request(
                    selectedCategoryId
                )
            }
        }
    }
}
