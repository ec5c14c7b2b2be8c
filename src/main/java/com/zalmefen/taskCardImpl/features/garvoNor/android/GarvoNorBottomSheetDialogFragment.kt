/*
 * Shows the offer sheet, wires its four buttons to the controller and lets the controller set its
 * texts, badge and button state through the view methods. onCreate builds the sheet's graph from
 * the request and a job owned by the fragment, injects the presenter and creates the lifecycle
 * delegate; onDestroy cancels that job. Navigation actions from the controller become calls on the
 * parent fragment when it is a GarvoNorHost, after which the sheet closes.
 */
package com.zalmefen.taskCardImpl.features.garvoNor.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import actions.ViewAction
import app.base.BaseBottomSheetDialog
import app.di2.AppComponent
import app.features2.LayoutIds
import app.garvonor.GarvoNorAction
import app.garvonor.GarvoNorController
import app.garvonor.GarvoNorView
import app.garvonor.GarvoNorViewBinder
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.databinding.FragmentGarvoNorBinding
import com.zalmefen.taskCardImpl.features.garvoNor.navigation.GarvoNorBottomSheetRequest
import di.garvoNor.DaggerGarvoNorComponent
import di.garvoNor.GarvoNorModule
import kotlinx.coroutines.SupervisorJob

/**
 * The offer buttons sheet: a bid, a paid offer or the offer packs; its outcome goes to the
 * [GarvoNorHost] that showed it.
 */
class GarvoNorBottomSheetDialogFragment : BaseBottomSheetDialog(), GarvoNorView {

    /**
     * Read through the argument delegate; newInstance sets it, and onCreate needs it to build the
     * graph.
     */
    private var request: GarvoNorBottomSheetRequest by argumentDelegate()
    private val binding by viewBindingDelegate(FragmentGarvoNorBinding::bind)
    /**
     * Passed into the graph in onCreate and cancelled in onDestroy, so work started under it ends
     * with the fragment.
     */
    private val job = SupervisorJob()

    lateinit var presenter: GarvoNorController
    override val controller: GarvoNorController get() = presenter
    override lateinit var lifecycleDelegate: GarvoNorViewBinder

    /**
     * Injection and the delegate come before super.onCreate, so presenter and lifecycleDelegate
     * are already set when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = DaggerGarvoNorComponent.factory().create(AppComponent.get(), GarvoNorModule(request, job))
        component.inject(this)
        lifecycleDelegate = component.fragmentFactory.create(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.garvoNorSheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.primaryButton.setOnClickListener { presenter.onPayClicked() }
        binding.bidButton.setOnClickListener { presenter.openBidAddOffer() }
        binding.discountsButton.setOnClickListener { presenter.onApplyDiscountsClicked() }
        binding.noDiscountsButton.setOnClickListener { presenter.onNoDiscountsClicked() }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Only three actions close the sheet; any other action returns before dismiss. If the parent
     * is not a GarvoNorHost, host is null, the call is skipped and the sheet still closes.
     * Example: ShowZendaLixSelection with applyDiscounts true calls onOfferConfirmed(true), then
     * dismiss.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        val host = parentFragment as? GarvoNorHost
        when (request) {
            is GarvoNorAction.ShowZendaLixSelection -> host?.onOfferConfirmed(request.applyDiscounts)
            is GarvoNorAction.AddOfferSuccess -> host?.onAlternativeSelected()
            is GarvoNorAction.PostPaymentBalanceReplenish -> host?.onDismissRequested()
            else -> return
        }
        dismiss()
    }

    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

    override fun setSubtitle(title: String) {
        binding.subtitleText.text = title
    }

    override fun setButtonText(description: String) {
        binding.primaryButton.text = description
    }

    override fun setHintText(text: String) {
        binding.hintText.text = text
    }

    override fun setBadgeVisible(isVisible: Boolean) {
        // GONE, not INVISIBLE, so a hidden badge takes no space in the layout.
        binding.badgeText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setPriceDescription(description: String) {
        binding.priceText.text = description
    }

    override fun setPrimaryButtonEnabled(isVisible: Boolean) {
        binding.primaryButton.isEnabled = isVisible
    }

    companion object {
        fun newInstance(request: GarvoNorBottomSheetRequest): GarvoNorBottomSheetDialogFragment =
            GarvoNorBottomSheetDialogFragment().apply { this.request = request }
    }
}
