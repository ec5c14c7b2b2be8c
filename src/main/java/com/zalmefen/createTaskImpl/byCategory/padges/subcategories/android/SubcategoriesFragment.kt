/*
 * Shows a category's subcategories as a list and forwards a tapped subcategory id to the screen
 * controller. In onCreate it fetches a ViewModel built from the navigation request, takes that
 * ViewModel's component, injects this fragment and creates the presenter. The presenter then
 * drives the screen through the SubcategoriesView methods: showItems, showProgress and
 * setContentVisible. The request is needed from the start, so it must be set through newInstance
 * before any lifecycle callback runs.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android

import app.subcategory.ui.SubcategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.navigation.SubcategoriesFragmentRequest
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesController
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesPresenter
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesView
import com.zalmefen.utils.setVisible
import databinding.FragmentCreateTaskByCategorySubcategoriesBinding
import javax.inject.Inject
import app.bootstrap.LayoutRes

class SubcategoriesFragment : BaseFragment(),
    SubcategoriesView,
    SubcategoryAdapter.OnItemClickListener {

    companion object Factory {
        /**
         * The request is assigned right after construction, before onCreate and onResume read it.
         */
        fun newInstance(
            request: SubcategoriesFragmentRequest
        ) = SubcategoriesFragment().apply {
            this.request = request
        }
    }

    @Inject
    lateinit var subcategoriesController: SubcategoriesController
    lateinit var presenter: SubcategoriesPresenter

    private var request by argumentDelegate<SubcategoriesFragmentRequest>()

    private val adapter = SubcategoryAdapter(this)
    private val binding by viewBindingDelegate { FragmentCreateTaskByCategorySubcategoriesBinding.bind(it) }

    /**
     * ViewModelProvider returns the same ViewModel while this fragment's ViewModel store lives, so
     * the component is built once, but a new presenter is created on every onCreate.
     */
    private fun injectDependencies() {
        ViewModelProvider(this, SubcategoriesViewModel.requestFactory(request))
            .get(SubcategoriesViewModel::class.java)
            .component
            .apply { inject(this@SubcategoriesFragment) }
            .also { presenter = it.controller.create(fragment = this@SubcategoriesFragment) }
    }

    override val controller: SubcategoriesController
        get() = subcategoriesController

    override val lifecycleDelegate: SubcategoriesPresenter
        get() = presenter

    override fun showItems(items: List<SubcategoriesView.SubcategoryItem>) {
        // A recreated view has a new RecyclerView with no adapter, so the one adapter instance is
        // attached again on the first items after each view creation.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun showProgress(isVisible: Boolean) {
        binding.content.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.recyclerView.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit controller and presenter are set
        // before the base class's onCreate runs.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.fragment_create_task_by_category_subcategories, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it comes back when the user returns from another
        // screen.
        requireActivity().setTitle(request.categoryTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view needs its own layout manager, since the RecyclerView instance changes with
        // the view.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * The adapter calls this with the tapped subcategory's id, and the id is passed to the
     * controller as it is.
     */
    override fun onSubcategoryClicked(subcategoryId: Long) {
        controller.onSubcategoryClick(subcategoryId)
    }
}
