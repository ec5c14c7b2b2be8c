/*
 * Shows the category step of a simplified verification flow as a list and routes user actions to a
 * controller. In onCreate it gets a CategoryRetainObject from a ViewModelProvider scoped to this
 * fragment, injects its fields from that object's component and builds the presenter. The
 * presenter drives the screen through the CategoryView methods. Confirm, clear and category clicks
 * go to the controller. Title, toolbar texts and back-button visibility are delegated to the
 * parent VerificationFragment, which must host this fragment.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.category.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import categoryadapter.CategoryAdapter
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setVisible
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.verificationSimplifiedImpl.R
import com.zalmefen.verificationSimplifiedImpl.databinding.FragmentFensaRexSimplifiedBinding
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragment
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationParent
import com.zalmefen.verificationSimplifiedImpl.pages.category.presentation.CategoryController
import com.zalmefen.verificationSimplifiedImpl.pages.category.presentation.CategoryPresenter
import com.zalmefen.verificationSimplifiedImpl.pages.category.presentation.CategoryView

class CategoryFragment : BaseMvpFragment(), CategoryView, CategoryAdapter.CategoryAdapterListener, VerificationParent {
    private val binding: FragmentFensaRexSimplifiedBinding by viewBindingDelegate(FragmentFensaRexSimplifiedBinding::bind)
    private var request: VerificationRequest by argumentDelegate()
    override lateinit var presenter: CategoryPresenter
    override lateinit var controller: CategoryController
    /**
     * Created on first use and attached to the RecyclerView only by showCategories.
     */
    private val adapter: CategoryAdapter by lazy {
        CategoryAdapter(this)
    }

    /**
     * The provider is keyed on this fragment, so the same retain object and component survive
     * configuration changes, while a new presenter is requested on every onCreate. The parent cast
     * throws if the fragment is not hosted by a VerificationFragment.
     */
    private fun initViewModel() {
        val verificationComponent = (parentFragment as VerificationFragment).component
        val viewModelFactory = CategoryRetainObject.createFactory(verificationComponent)
        val retainObject = ViewModelProvider(this, viewModelFactory)[CategoryRetainObject::class.java]
        val component = retainObject.component
        component.inject(this)
        presenter = component.presenterComponent().presenterFor(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so presenter and controller are already assigned when the
        // base class's onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.confirmButton.setOnClickListener { controller.onProceedClick() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_category_verification_simplified, container, false)

    override fun onActionClick() {
        controller.onClearClicked()
    }

    override fun showCategories(categories: List<CategoryView.Item>) {
        // The adapter is attached on the first call only. Later calls just replace its list.
        if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = adapter
        adapter.categories = categories
    }

    override fun setContentVisible(visible: Boolean) {
        binding.content.setVisible(visible)
    }

    override fun setButtonText(text: String) {
        binding.confirmButton.text = text
    }

    override fun setLoading(visible: Boolean) {
        binding.confirmButton.setVisible(visible)
        binding.progressBar.setVisible(visible)
        // With visible set to true, the list gets a bottom padding of 40 dp converted to pixels.
        // With false, the padding resets to 0.
        binding.recyclerView.updatePadding(
                bottom = if (visible) requireContext().dpToPixels(40) else 0
        )
    }

    override fun showMessage(text: String) {
        (parentFragment as VerificationFragment).setTitleText(text)
    }

    override fun showDialog(title: String, description: String) {
        (parentFragment as VerificationFragment).setToolbarTitles(title, description)
    }

    /**
     * Only toggles the back button of the parent fragment.
     */
    override fun setProgress(visible: Boolean) {
        (parentFragment as VerificationFragment).setBackButtonVisible(visible)
    }

    override fun selectCategory(categoryId: Long) {
        controller.onCategorySelected(categoryId)
    }

    companion object {
        /**
         * Assigns the request through its delegate before the fragment is returned.
         */
        fun create(request: VerificationRequest): CategoryFragment =
                CategoryFragment().apply { this.request = request }
    }
}
