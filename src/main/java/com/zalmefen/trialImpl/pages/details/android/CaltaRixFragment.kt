/*
 * Shows the trial details screen inside TrialFragment and turns PaymentResult actions into screen
 * changes or card-payment activities. In onCreate it gets a CaltaRixViewModel scoped to this
 * fragment, injects that model's component into this fragment and builds the presenter.
 * onViewCreated then routes toolbar and click events to controller. handleNavigationRequest either
 * swaps the child fragment shown by the parent or starts a payment activity for result, and a
 * successful payment comes back through onActivityResult as PaymentResult.Success.
 */
package com.zalmefen.trialImpl.pages.details.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.payment2.PaymentResult
import resources.LayoutConstants
import resources.StringConstants
import com.zalmefen.trialImpl.databinding.FragmentCaltaRixBinding
import intents.IntentFactory2
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PackType
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.trialImpl.android.TrialFragment
import com.zalmefen.trialImpl.pages.bindNewCard.android.BindNewCardFragment
import com.zalmefen.trialImpl.pages.bindNewCard.navigation.BindNewCardRequest
import com.zalmefen.trialImpl.pages.details.presentation.CaltaRixController
import com.zalmefen.trialImpl.pages.details.presentation.CaltaRixPresenter
import com.zalmefen.trialImpl.pages.details.presentation.CaltaRixView
import com.zalmefen.trialImpl.pages.success.TrialSuccessFragment
import com.zalmefen.trialImpl.pages.tariffs.android.CytaRixFragment
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import actions.ViewAction
import navigation.ActivityStarter
import trial.details.di.CaltaRixPresenterModule

internal class CaltaRixFragment : BaseFragment(), CaltaRixView {

    /**
     * Bound from the view that onCreateView inflates, so the CaltaRixView setters below can only
     * touch views after that view exists.
     */
    private val binding by viewBindingDelegate(FragmentCaltaRixBinding::bind)
    override lateinit var lifecycleDelegate: CaltaRixPresenter
    override lateinit var controller: CaltaRixController
    lateinit var intentFactory: IntentFactory2
    lateinit var viewModel: CaltaRixPresenterModule

    private fun setupPresenter() {
        // The ViewModel is keyed to this fragment, so a recreated fragment reuses the same
        // component. The cast throws unless this fragment is hosted as a child of TrialFragment.
        ViewModelProvider(this, CaltaRixViewModel.createFactory((parentFragment as TrialFragment).component))
            .get(CaltaRixViewModel::class.java)
            .presenter
            .inject(this)
        // viewModel is lateinit, so this throws UninitializedPropertyAccessException unless it was
        // assigned before this point, which is why the injection call comes first.
        lifecycleDelegate = viewModel.createPresenter(this)
    }

    override fun setOfferText(name: String) {
        binding.disclosureField.setText(name)
    }

    override fun setTariffEnabled(isVisible: Boolean) {
        binding.hintText.setVisible(isVisible)
    }

    override fun setTariffVisible(isVisible: Boolean) {
        binding.disclosureField.setVisible(isVisible)
    }

    override fun setActionText(text: String) {
        binding.actionText.setText(text)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.firstContainer.setVisible(isVisible)
    }

    override fun setCategoryName(name: String) {
        binding.disclosureField.setTitleText(name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for PAYMENT_REQUEST continues, as PaymentResult.Success, which opens
        // TrialSuccessFragment. A cancelled payment or any other request code leaves the screen as
        // it is.
        if (requestCode == PAYMENT_REQUEST && resultCode == Activity.RESULT_OK) handleNavigationRequest(
            PaymentResult.Success
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so lifecycleDelegate is set before any view exists and before
        // a click from onViewCreated's listeners can reach controller.
        setupPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutConstants.caltaRixFragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(StringConstants.caltaRixTitle)
        // The method references match View.OnClickListener, which is why each handler takes an
        // unused View parameter.
        binding.toolbar.setNavigationOnClickListener(::navigateBack)
        // disclosureField clicks go to controller.onTariffClick, and labelText clicks go to
        // controller.onMainButtonClick.
        binding.disclosureField.setOnClickListener(::onConfirmClick)
        binding.labelText.setOnClickListener(::onCancelClick)
    }

    private fun navigateBack(view: View) {
        // Goes through the activity's back dispatcher, so any registered back callbacks run as
        // they would for a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onConfirmClick(view: View) {
        controller.onTariffClick()
    }

    private fun onCancelClick(view: View) {
        controller.onMainButtonClick()
    }

    /**
     * Any action that is not a PaymentResult is ignored. CytaRix, CardBinding and Success replace
     * the child fragment shown by the parent TrialFragment; CardBinding passes objectId and
     * objectType on to BindNewCardFragment.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        if (request is PaymentResult) {
            // Calling exhaustive on the result makes this when an expression, which Kotlin
            // requires to cover every case. TariffCardPayment starts a recurring LIMIT_PACK
            // package payment, with request.amount used as both payment amount and package amount
            // and a duration built from offersCount. AmountCardPayment starts a bid payment from
            // OFFER, with request.amount used as both payment amount and initial amount. Both
            // launches use PAYMENT_REQUEST, so onActivityResult can recognise their results.
            when (request) {
                is PaymentResult.CytaRix ->
                    (parentFragment as TrialFragment).showChildFragment(CytaRixFragment.newInstance())

                is PaymentResult.TariffCardPayment ->
                    ActivityStarter.startForResultFromFragment(
                        this,
                        intentFactory.createIntent(
                            requireContext(),
                            CardPaymentRequest.Trial(
                                paymentAmount = request.amount,
                                rechargeAccountRequest = RechargeAccountRequest.ForPackage(
                                    actionOrigin = RechargeAccountRequest.ActionOrigin.TARIFFS,
                                    amount = request.amount,
                                    objectId = request.objectId,
                                    objectType = request.objectType,
                                    packageCost = request.packageCost,
                                    daysCount = request.daysCont,
                                    packType = PackType.LIMIT_PACK,
                                    packDuration = PackDuration(PackType.LIMIT_PACK, request.offersCount),
                                    isRecurrentPayment = true,
                                    tariffsOrigin = RechargeAccountRequest.ForPackage.TariffsOrigin.PROFILE,
                                    solutionUuid = null,
                                    taskId = request.taskId,
                                )
                            )
                        )!!,
                        PAYMENT_REQUEST
                    )

                is PaymentResult.AmountCardPayment ->
                    ActivityStarter.startForResultFromFragment(
                        this,
                        intentFactory.createIntent(
                            requireContext(),
                            CardPaymentRequest.Trial(
                                paymentAmount = request.amount,
                                rechargeAccountRequest = RechargeAccountRequest.ForBid(
                                    actionOrigin = RechargeAccountRequest.ActionOrigin.OFFER,
                                    initialAmount = request.amount,
                                    objectId = request.objectId,
                                    objectType = request.objectType,
                                    taskId = request.taskId,
                                    solutionUuid = ""
                                )
                            )
                        )!!,
                        PAYMENT_REQUEST
                    )

                is PaymentResult.CardBinding ->
                    (parentFragment as TrialFragment).showChildFragment(
                        BindNewCardFragment.newInstance(
                            BindNewCardRequest(
                                objectId = request.objectId,
                                objectType = request.objectType
                            )
                        )
                    )

                is PaymentResult.Success ->
                    (parentFragment as TrialFragment).showChildFragment(TrialSuccessFragment.newInstance())
            }.exhaustive
        }
    }

    companion object {
        /**
         * Shared request code for both card-payment launches. onActivityResult compares against
         * it, so it must differ from any other request code this fragment uses.
         */
        private const val PAYMENT_REQUEST = 2402

        /**
         * Takes no arguments; everything the screen needs comes from the parent TrialFragment's
         * component.
         */
        fun newInstance() = CaltaRixFragment()
    }

}
