/*
 * Hosts the direct-payment page. In onCreate, before the base class runs, it gets a retained view
 * model built from the parent fragment's interactor and the request stored through
 * argumentDelegate. It then injects the controller from that view model's component and creates
 * the lifecycle presenter from the same component. After the view is created, the payment view's
 * main button forwards clicks to the injected controller. The request must be set through create
 * before onCreate, because initViewModel reads it there.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android.DraneZaViaVariantsPaymentFragment
import com.zalmefen.draneZaImpl.databinding.FragmentPaymentDirectlyBinding
import app.draneZa.presentation.DraneZaController
import app.draneZa.presentation.DraneZaPresenter
import javax.inject.Inject
import app.draneZa.LayoutResources

/**
 * Page of the variants payment flow. It must be hosted as a child of
 * DraneZaViaVariantsPaymentFragment, whose interactor seeds its DI graph.
 */
class PaymentDirectlyFragment : BaseFragment() {
    /**
     * Filled by component.inject in initViewModel, so as a lateinit it throws if read before
     * onCreate has run.
     */
    @Inject
    override lateinit var controller: DraneZaController

    /**
     * Assigned in initViewModel from the component's controller factory, with this fragment passed
     * in, before super.onCreate runs.
     */
    override lateinit var lifecycleDelegate: DraneZaPresenter

    companion object {
        /**
         * Writes the request through the argument delegate on the new instance, so it is in place
         * before onCreate reads it.
         */
        fun create(draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest) =
            PaymentDirectlyFragment().apply {
                this.draneZaViaVariantsPaymentRequest = draneZaViaVariantsPaymentRequest
            }
    }

    /**
     * Bound with FragmentPaymentDirectlyBinding::bind, so it needs the view inflated in
     * onCreateView and is used here only from onViewCreated on.
     */
    private val binding: FragmentPaymentDirectlyBinding by viewBindingDelegate(FragmentPaymentDirectlyBinding::bind)

    private var draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest by argumentDelegate()

    private fun initViewModel() {
        // The cast throws when there is no parent fragment or the parent is of another type.
        val viewModelFactory = PaymentDirectlyViewModel.createFactory(
            draneZaViaVariantsPaymentComponent = (parentFragment as DraneZaViaVariantsPaymentFragment).interactor,
            draneZaViaVariantsPaymentRequest = draneZaViaVariantsPaymentRequest
        )
        // ViewModelProvider keyed on this fragment returns the existing view model after
        // recreation, so the factory runs only the first time and later calls reuse the same
        // component.
        val component = ViewModelProvider(this, viewModelFactory)
            .get(PaymentDirectlyViewModel::class.java)
            .component
        // Injection and presenter creation must both finish here, because controller and
        // lifecycleDelegate are lateinit and are read after onCreate.
        component.inject(this)
        lifecycleDelegate = component.getController().createController(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so controller and lifecycleDelegate are set by the time the
        // base onCreate executes.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(
            LayoutResources.paymentDirectlyFragment,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMainButton()
    }

    private fun setupMainButton() {
        // The listener is set on each new view, so it points at this fragment's controller after
        // every view recreation.
        binding.paymentView.onMainButtonClickListener = { onMainButtonClicked() }
    }

    private fun onMainButtonClicked() {
        controller.onMainButtonClick()
    }
}
