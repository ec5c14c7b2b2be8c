/*
 * Shows the trial tariffs list and leads the user through card payment to the success page. In
 * onCreate it gets the CytaRixViewModel held for this fragment, injects its fields from that
 * ViewModel's component and builds the presenter. Tariffs, text and navigation requests arrive
 * through the CytaRixView methods setTariffs, setTitle and handleNavigationRequest. A tariff tap
 * goes from TariffsAdapter to controller.onTariffClick. A CardPayment request starts the payment
 * activity with code 2402, and a RESULT_OK for that code comes back as PaymentSuccess, which shows
 * TrialSuccessFragment inside the parent TrialFragment.
 */
package com.zalmefen.trialImpl.pages.tariffs.android

import actions.ViewAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PackType
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.trialImpl.R
import com.zalmefen.trialImpl.android.TrialFragment
import com.zalmefen.trialImpl.databinding.FragmentCytaRixBinding
import com.zalmefen.trialImpl.pages.success.TrialSuccessFragment
import com.zalmefen.trialImpl.pages.tariffs.presentation.CytaRixController
import com.zalmefen.trialImpl.pages.tariffs.presentation.CytaRixPresenter
import com.zalmefen.trialImpl.pages.tariffs.presentation.CytaRixView
import intents.IntentFactory2
import navigation.ActivityStarter
import payment.card.PaymentResult
import app.cytarix.CytaRixPresenterFactory

internal class CytaRixFragment : BaseFragment(), CytaRixView {

    companion object {
        fun newInstance() = CytaRixFragment()
        private fun onBackClick(fragment: CytaRixFragment, it: View) {
            // Goes through the activity's back dispatcher, so registered back callbacks run just
            // as they would for a system back press.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Not assigned in this class; it must be set before the first tariff tap, because the adapter
     * listener reads it then, or the lateinit access throws.
     */
    override lateinit var controller: CytaRixController
    override lateinit var lifecycleDelegate: CytaRixPresenter
    /**
     * Read in initViewModel right after inject(this), so it must be filled by the time inject
     * returns.
     */
    lateinit var viewModelFactory: CytaRixPresenterFactory
    /**
     * Read only when a CardPayment request arrives.
     */
    lateinit var intentFactory: IntentFactory2
    private val adapter = TariffsAdapter(object : TariffsAdapter.TariffSelectListener {
        override fun onTariffSelected(id: Long) {
            controller.onTariffClick(id)
        }
    })
    private val binding by viewBindingDelegate(FragmentCytaRixBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so lifecycleDelegate is ready before onCreateView.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_trial_tariffs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.trial_tariffs_title))
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(
                this,
                it
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2402 is the request code of the card payment screen started below
        if (requestCode == 2402 && resultCode == Activity.RESULT_OK) {
            handleNavigationRequest(PaymentResult.PaymentSuccess)
        }
    }

    override fun setTariffs(items: List<CytaRixView.Tariff>) {
        // The adapter, layout manager and animator are attached only on the first call, while the
        // recycler view has no adapter yet; later calls just replace the items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.itemAnimator = null
        }
        adapter.setItems(items)
    }

    override fun setTitle(text: String) {
        // The text goes to emptyText, not to the toolbar, whose title comes from resources in
        // onViewCreated.
        binding.emptyText.text = text
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // The when is a statement, so any other ViewAction is ignored. For CardPayment,
        // request.amount feeds both paymentAmount and the recharge amount, and the package is
        // fixed to LIMIT_PACK with a duration built from offersCount, marked recurrent with
        // PROFILE origin. The !! throws if createIntent returns null. PaymentSuccess requires the
        // parent to be a TrialFragment.
        when (request) {
            is PaymentResult.CardPayment -> ActivityStarter.startForResultFromFragment(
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
                2402
            )
            is PaymentResult.PaymentSuccess -> (parentFragment as TrialFragment).showChildFragment(TrialSuccessFragment.newInstance())
        }
    }

    /**
     * The provider returns the same CytaRixViewModel for this fragment across recreation, so
     * the component is built once while inject runs on every onCreate.
     */
    private fun initViewModel() {
        // The parentFragment cast requires this fragment to be a child of TrialFragment. The
        // factory is used only when the provider has no stored CytaRixViewModel for this fragment
        // yet.
        ViewModelProvider(
            this,
            CytaRixViewModel.createFactory((parentFragment as TrialFragment).component)
        )[CytaRixViewModel::class.java]
            .component
            .inject(this)
        // Built after injection because it uses viewModelFactory; a new presenter is created on
        // every onCreate, even when the ViewModel is reused.
        lifecycleDelegate = viewModelFactory.createPresenter(this)
    }
}
