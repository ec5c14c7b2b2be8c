/*
 * Shows the ixtaRo input page as a child of VerificationFragment. In onCreate it builds its DI
 * component from the parent's component and the request argument, which fills the controller and
 * creates the presenter with this view. The view then wires the examples list, the text input and
 * the continue button to the controller, and the presenter pushes items, text, hints, colour,
 * progress and titles back through the IxtaRoView methods. Toolbar, title and back button changes
 * go to the parent, so every cast to VerificationFragment throws if the fragment sits anywhere
 * else.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.onTextChangedDebounced
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setVisible
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.verificationSimplifiedImpl.databinding.FragmentIxtaRoVerificationSimplifiedBinding
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragment
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationParent
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android.adapter.CalculatedWidthLinearLayoutManager
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.presentation.IxtaRoController
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.presentation.IxtaRoPresenter
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.presentation.IxtaRoView
import adapters.AboutMyselfAdapter
import adapters.SpacingItemDecoration
import di.IxtaRoComponent
import verificationResources.LayoutResources
import javax.inject.Inject

class IxtaRoFragment : BaseMvpFragment(), IxtaRoView, VerificationParent {

    companion object {
        /**
         * newInstance sets the request, which injectDependencies reads in onCreate, so it must be
         * set before the fragment is created.
         */
        fun newInstance(request: VerificationRequest): IxtaRoFragment {
            val fragment = IxtaRoFragment()
            fragment.request = request
            return fragment
        }
    }

    /**
     * Not injected: it is assigned in injectDependencies from the component's presenter factory,
     * built with this fragment as the view.
     */
    override lateinit var presenter: IxtaRoPresenter

    @Inject
    override lateinit var controller: IxtaRoController
    private val binding: FragmentIxtaRoVerificationSimplifiedBinding by viewBindingDelegate(
        FragmentIxtaRoVerificationSimplifiedBinding::bind
    )
    /**
     * The adapter is created with the fragment and set on the list only when the first items
     * arrive in showItems.
     */
    private val adapter: AboutMyselfAdapter = AboutMyselfAdapter()
    private var request: VerificationRequest by argumentDelegate()

    /**
     * The component comes from IxtaRoComponentHolder, built from the parent's component and the
     * request. inject fills the controller before the presenter is created.
     */
    private fun injectDependencies() {
        val parentFragment: VerificationFragment = parentFragment as VerificationFragment
        val component: IxtaRoComponent = IxtaRoComponentHolder.factory(parentFragment.component, request)
            .create(IxtaRoComponentHolder::class.java)
            .component
        component.inject(this)
        presenter = component.presenterFactory().create(this)
    }

    override fun showItems(items: List<IxtaRoView.Item>) {
        adapter.submitItems(items = items)

        // The adapter is set only on the first call. Later calls only submit the new items.
        if (binding.examplesList.adapter == null) {
            binding.examplesList.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the controller and presenter are set before the
        // base onCreate runs.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.fragmentIxtaRo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentFragment: VerificationFragment = parentFragment as VerificationFragment
        parentFragment.setBackButtonVisible(true)

        // All three sizes are given in dp and converted to pixels for the current screen density.
        binding.examplesList.layoutManager = CalculatedWidthLinearLayoutManager(
            requireContext(),
            binding.examplesList,
            requireContext().dpToPixels(16),
            requireContext().dpToPixels(16),
            requireContext().dpToPixels(286),
        )

        // Adds 16 dp of horizontal space between list items.
        SpacingItemDecoration(
            recyclerView = binding.examplesList,
            spaceBetweenItemsHoriz = requireContext().dpToPixels(16)
        )
            .attachTo(binding.examplesList)

        binding.ixtaRoInput.onTextChangedDebounced {
            // Each debounced text change is passed to the controller.
            provideController().onIxtaRoTextChanged(text = it)
        }

        binding.continueButton.setOnClickListener {
            provideController().onContinueClick()
        }

    }

    override fun provideController(): IxtaRoController {
        return controller
    }

    override fun providePresenter(): IxtaRoPresenter {
        return presenter
    }

    override fun setIxtaRo(ixtaRo: String) {
        binding.ixtaRoInput.updateText(ixtaRo)
    }

    override fun onActionClick() {
        // The action click opens the example dialog through the controller, not directly from the
        // fragment.
        provideController().showExampleDialog()
    }

    override fun showToolbarTitles(titlePhone: String, titleEmail: String) {
        val parentFragment: VerificationFragment = parentFragment as VerificationFragment
        // Both toolbar titles are forwarded to the parent fragment as given.
        parentFragment.setToolbarTitles(titlePhone, titleEmail)
    }

    override fun setTitleText(text: String) {
        val parentFragment: VerificationFragment = parentFragment as VerificationFragment
        // The title is set on the parent fragment; this page has no title view of its own.
        parentFragment.setTitleText(text)
    }

    override fun setHintText(text: String) {
        binding.hintText.text = text
    }

    override fun setHintTextColor(color: Int) {
        // The colour is an Int passed straight to setTextColor.
        binding.hintText.setTextColor(color)
    }

    override fun showProgress(isShow: Boolean) {
        // Progress is shown or hidden only through the visibility of the progress view.
        binding.progress.setVisible(isShow)
    }
}
