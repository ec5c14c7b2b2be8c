/*
 * Renders the policies screen as the PoliciesView that a controller drives. onCreate takes the
 * controller from a retained PoliciesViewModel, injects this fragment and creates the lifecycle
 * delegate; onViewCreated then wires the toolbar, list, pull-to-refresh and buttons. User actions
 * go to the controller, which pushes back list data, visibility states and navigation requests.
 * The not-verified request opens a dialog whose verify and close answers come back here and finish
 * the activity.
 */
package com.zalmefen.insuranceImpl.policies.android

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ViewAction
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.DividerItemDecoration
import com.zalmefen.insuranceImpl.databinding.PoliciesFragmentInsuranceBinding
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesController
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesView
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesViewBinder
import com.zalmefen.insuranceImpl.policies.presentation.PurchaseRequest
import com.zalmefen.insuranceImpl.purchase.android.MustBeVerifiedDialog
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setVisible
import insuranceresources.Colors
import insuranceresources.Dimens
import insuranceresources.Drawables
import insuranceresources.Layouts
import insuranceresources.Strings
import javax.inject.Inject

class PoliciesFragment : BaseFragment(), PoliciesView, MustBeVerifiedDialog.MustBeVerifiedDialogListener {

    private val bindingDelegate = viewBindingDelegate(PoliciesFragmentInsuranceBinding::bind)
    private val binding by bindingDelegate

    override lateinit var lifecycleDelegate: PoliciesViewBinder
    @Inject override lateinit var controller: PoliciesController

    /**
     * Lazy because createAdapter reads categoryClickListener, which is declared further down; an
     * eager initializer would run before that property is set and would pass null.
     */
    private val adapter by lazyNone { createAdapter() }

    private fun createAdapter(): PoliciesAdapter {
        return PoliciesAdapter(categoryClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that lifecycleDelegate and controller are already assigned
        // when the base class's onCreate executes.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(Layouts.policiesFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(Strings.policiesTitle))
        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
        // Pull-to-refresh starts off; setRetryEnabled turns it on when the controller allows it.
        binding.swipeRefresh.isEnabled = false
        val drawable = ContextCompat.getDrawable(requireContext(), Drawables.policiesSeparator)
        val inset = resources.getDimensionPixelSize(Dimens.policiesSeparatorInset)
        // Insets the separator horizontally by the same dimension on both sides and not at all
        // vertically, so dividers stop short of the row edges.
        val separatorDrawable = InsetDrawable(drawable, inset, 0, inset, 0)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(separatorDrawable))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), Colors.refreshIndicator))
        binding.swipeRefresh.setOnRefreshListener(::onRefreshRequested)
        binding.createPolicyButton.setOnClickListener(::onPolicyCreateClicked)
        binding.retryButton.setOnClickListener(::onRetryClicked)
    }

    private fun initViewModel() {
        val viewModel = ViewModelProvider(this).get(PoliciesViewModel::class.java)
        val controller = viewModel.controller

        controller.inject(this)
        // Both the injection and the presenter come from the view model's component, so a
        // configuration change reuses the same component.
        lifecycleDelegate = controller.presentationComponent.createPresenter(this)
    }

    private fun onNavigationClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onRefreshRequested() {
        controller.onRefreshClicked()
    }

    private fun onPolicyCreateClicked(view: View) {
        controller.onReloadClicked()
    }

    private fun onRetryClicked(view: View) {
        controller.onPurchaseClicked()
    }

    /**
     * Adapter rows report taps here; the ids pass straight to the controller, and subcategoryId
     * may be null.
     */
    private val categoryClickListener = object : PoliciesAdapter.OnCategoryClickListener {
        override fun onCategorySelected(categoryId: Int, subcategoryId: Int?) {
            controller.onCategorySelected(categoryId, subcategoryId)
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressBar.setVisible(isVisible)
    }

    override fun showPolicies(policies: List<PoliciesView.InsurancePolicy>) {
        adapter.submitList(policies)
    }

    /**
     * Controls whether pull-to-refresh can be started, independently of the separate retry button.
     */
    override fun setRetryEnabled(isEnabled: Boolean) {
        binding.swipeRefresh.isEnabled = isEnabled
    }

    override fun setErrorVisible(isVisible: Boolean) {
        binding.errorView.setVisible(isVisible)
    }

    /**
     * The error text is shown on the retry button itself rather than in a separate label.
     */
    override fun showError(text: String) {
        binding.retryButton.text = text
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        binding.emptyView.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.recyclerView.setVisible(isVisible)
    }

    override fun setRetryButtonVisible(isVisible: Boolean) {
        binding.retryButton.setVisible(isVisible)
    }

    override fun setCreatePolicyButtonVisible(isVisible: Boolean) {
        binding.createPolicyButton.setVisible(isVisible)
    }

    /**
     * Only stops the spinner; it does not disable pull-to-refresh.
     */
    override fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Only the not-verified request is acted on; any other request is ignored.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            PurchaseRequest.UserNotVerifiedRequest -> showUserNotVerifiedDialog()
            else -> {}
        }
    }

    /**
     * Reports the verify choice to the controller before finishing; activity is nullable here, so
     * if the fragment is detached only the controller call happens.
     */
    override fun onVerifyRequested() {
        controller.onBecomeExecutorClicked()

        activity?.finish()
    }

    override fun onCloseRequested() {
        activity?.finish()
    }

    private fun showUserNotVerifiedDialog() {
        val dialog = MustBeVerifiedDialog.newInstance()

        // Shown on the child fragment manager without a tag; this fragment implements the dialog's
        // listener for its answers.
        dialog.show(childFragmentManager, null)
    }
}
