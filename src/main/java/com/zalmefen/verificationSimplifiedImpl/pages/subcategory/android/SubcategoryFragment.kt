/*
 * Shows a selectable list of subcategories inside a VerificationFragment parent and forwards user
 * actions to a controller, while a presenter drives the screen through the SubcategoryView
 * callbacks. In onCreate the fragment builds its component through a retained
 * SubcategoryRetainObject, injects the controller and creates the presenter. The view callbacks
 * then update the list, button, loader and footer, and title and toolbar text are sent to the
 * parent.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.subcategory.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.ViewUtils
import com.zalmefen.utils.dpToPixels
import com.zalmefen.verificationSimplifiedImpl.R
import com.zalmefen.verificationSimplifiedImpl.databinding.FragmentSubcategoryVerificationSimplifiedBinding
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragment
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationParent
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.navigation.SubcategoryRequest
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.presentation.SubcategoryController
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.presentation.SubcategoryPresenter
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.presentation.SubcategoryView
import javax.inject.Inject
import subcategoryadapter.SubcategoryAdapter

class SubcategoryFragment : BaseMvpFragment(),
    SubcategoryView,
    VerificationParent,
    SubcategoryAdapter.Callback {

    @Inject
    override lateinit var controller: SubcategoryController
    /**
     * Assigned in initComponent from the component's presenter factory rather than injected, so
     * reading it before onCreate throws.
     */
    override lateinit var presenter: SubcategoryPresenter

    private val binding: FragmentSubcategoryVerificationSimplifiedBinding by viewBindingDelegate(FragmentSubcategoryVerificationSimplifiedBinding::bind)
    /**
     * Created on first use and attached to the list only when data first arrives.
     */
    private val adapter: SubcategoryAdapter by lazy {
        SubcategoryAdapter(this)
    }
    /**
     * Set only through newInstance and read by initComponent to build the retained component.
     */
    private var request: SubcategoryRequest by argumentDelegate()

    companion object Factory {

        fun newInstance(request: SubcategoryRequest): SubcategoryFragment {
            return SubcategoryFragment().apply {
                this.request = request
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subcategory_verification_simplified, container, false)
    }

    /**
     * The parent must be a VerificationFragment or this cast throws, as in every parent call
     * below.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        (parentFragment as VerificationFragment).setBackButtonVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so controller and presenter are assigned before the base
        // class's creation logic runs.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.submit.setOnClickListener { controller.onProceedClick() }
    }

    override fun showSubcategories(subcategories: List<SubcategoryView.Item>) {
        // The adapter is attached on the first submission only, and later calls pass new items to
        // the same adapter.
        if (binding.list.adapter == null) {
            binding.list.adapter = adapter
        }
        adapter.submit(subcategories)
    }

    override fun setButtonText(text: String) {
        binding.submit.text = text
    }

    override fun onReloadRequested() {
        controller.onSelectAllSubcategoriesClick()
    }

    override fun onItemSelected(id: Long) {
        controller.onSubcategoryClick(id)
    }

    private fun initComponent() {
        val factory = SubcategoryRetainObject.createFactory(
            (parentFragment as VerificationFragment).component,
            request
        )
        // ViewModelProvider returns the existing retain object across configuration changes, so
        // the factory builds it and its component once, while the presenter is recreated for each
        // new fragment instance.
        val component = ViewModelProvider(this, factory)
            .get(SubcategoryRetainObject::class.java)
            .component
        component.inject(this)
        presenter = component.presenterFactory().create(this)
    }

    override fun setLoadingState(isLoading: Boolean) {
        // The submit button and progress indicator share the isLoading visibility.
        ViewUtils.setVisible(binding.submit, isLoading)
        ViewUtils.setVisible(binding.progress, isLoading)
        // For example, while loading the list gets a top margin of 40 dp converted to pixels, and
        // otherwise the margin resets to 0.
        ViewUtils.setTopMargin(binding.list, if (isLoading) requireContext().dpToPixels(40) else 0)
    }

    override fun setFooterVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.footer, isVisible)
    }

    override fun provideController(): SubcategoryController = controller

    override fun providePresenter(): SubcategoryPresenter = presenter

    override fun showMessage(message: String) {
        (parentFragment as VerificationFragment).setTitleText(message)
    }

    override fun showAlert(title: String, message: String) {
        (parentFragment as VerificationFragment).setToolbarTitles(title, message)
    }

    override fun onActionClick() {
        controller.onClearClicked()
    }
}
