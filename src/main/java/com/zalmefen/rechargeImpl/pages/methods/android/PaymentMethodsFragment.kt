package com.zalmefen.rechargeImpl.pages.methods.android

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.platform.recharge.GetPayWithPlatformButton
import com.zalmefen.platform.recharge.PaymentData
import actions.ViewAction
import com.zalmefen.rechargeImpl.R
import com.zalmefen.rechargeImpl.android.RechargeActivity
import com.zalmefen.rechargeImpl.android.RechargeFragment
import com.zalmefen.rechargeImpl.android.RechargeStatusListener
import com.zalmefen.rechargeImpl.android.RechargeView
import com.zalmefen.rechargeImpl.databinding.FragmentPaymentMethodsBinding
import com.zalmefen.rechargeImpl.pages.methods.presentation.ControllerCallbacks
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsViewAction
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsController
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsView
import com.zalmefen.utils.KeyboardUtils
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import navigation.ActivityStarter
import javax.inject.Inject
import kotlinx.coroutines.launch

class PaymentMethodsFragment :
    BaseFragment(), PaymentMethodsView, RechargeStatusListener {

    // Set from the payment methods component in initViewModel()
    override lateinit var lifecycleDelegate: ControllerCallbacks

    private val binding: FragmentPaymentMethodsBinding by viewBindingDelegate {
        FragmentPaymentMethodsBinding.bind(it)
    }

    /**
     * Filled by presenterComponent.inject(this) in initViewModel, together with
     * rechargeRepository.
     */
    @Inject
    override lateinit var controller: PaymentMethodsController

    /**
     * Supplies the platform pay button layout through execute() and the label resource passed to
     * the image loader in showIcon.
     */
    @Inject
    lateinit var rechargeRepository: GetPayWithPlatformButton

    /**
     * ViewModelProvider returns the same PaymentMethodsViewModel for this fragment, so the
     * component is reused rather than rebuilt. The parentFragment cast throws if the host is not a
     * RechargeFragment. getPresenter().create(this) binds the presenter to this view.
     */
    private fun initViewModel() {
        val viewModel = ViewModelProvider(this, PaymentMethodsViewModel.viewModelFactory(
            (parentFragment as RechargeFragment).presenter
        ))
            .get(PaymentMethodsViewModel::class.java)
        viewModel.presenterComponent.inject(this)
        lifecycleDelegate = viewModel.presenterComponent.getPresenter()
            .create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so controller and lifecycleDelegate are already set when
        // BaseFragment's own onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.div__fragment_payment_methods, container, false)
    }

    override fun setIconVisible(isVisible: Boolean) {
        binding.j.setVisible(isVisible)
    }

    override fun setTitle(text: String) {
        binding.e.text = text
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.p.setVisible(isVisible)
    }

    override fun setNumberEnabled(enabled: Boolean) {
        binding.l.isEnabled = enabled
    }

    /**
     * An amount error also disables the hint text below the field.
     */
    override fun setAmountError(hasError: Boolean) {
        binding.l.hasError = hasError
        binding.i.isEnabled = !hasError
    }

    override fun setHintVisible(isVisible: Boolean) {
        binding.i.setVisible(isVisible)
    }

    override fun showPaymentData(data: PaymentData) {
        // The platform payment result is not rendered here; it goes straight back to the
        // controller.
        controller.onPlatformPaySuccess(data)
    }

    override fun setSubmitVisible(isVisible: Boolean) {
        binding.k.setVisible(isVisible)
    }

    override fun setLoaderVisible(isVisible: Boolean) {
        binding.n.setVisible(isVisible)
    }

    override fun setListVisible(isVisible: Boolean) {
        binding.h.setVisible(isVisible)
    }

    override fun showStatusMessage(statusMessage: String?) {
        // The message may be null; the controller decides how the error dialog handles that.
        controller.showErrorDialog(statusMessage)
    }

    override fun showIcon(url: String) {
        // binding.j stays empty until the coroutine in onActivityCreated inflates the button, so
        // calls made earlier are silently dropped.
        if (binding.j.childCount > 0) {
            ImageLoaderHolder.getImageLoader().load(
                binding.j.findViewById<ImageView>(R.id.div__venmo_button),
                url,
                rechargeRepository.getButtonLabelRes()
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears any earlier button so a repeated call does not stack a second one.
        binding.j.removeAllViews()
        launch {
            // A null layout means no platform pay button is offered, and showIcon then stays a
            // no-op.
            val venmoLayout = rechargeRepository.execute()
            if (venmoLayout != null) {
                // Attaches the inflated layout to binding.j; tapping the returned view starts
                // platform pay through the controller.
                binding.j.inflate2(venmoLayout, true).setOnClickListener { controller.onPayByPlatformClick() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every change of the amount field is reported, so the controller can update error, hint
        // and submit state.
        binding.l.onNumberChangedListener = {
            controller.onAmountChanged(it)
        }
        (parentFragment as RechargeView).setIcon(R.drawable.ic_umbrella)
        (parentFragment as RechargeView).showTitle(getString(R.string.div_strings_top_up_balance))

        // Three separate views (q, h, d) all lead to the same tariffs action.
        binding.q.setOnClickListener {
            controller.openTariffs()
        }
        binding.h.setOnClickListener {
            controller.openTariffs()
        }
        binding.d.setOnClickListener {
            controller.openTariffs()
        }

        binding.m.onInviteButtonClick = {
            controller.onInviteButtonClick()
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // ViewActions of other types are ignored, which lets the when below cover only
        // PaymentMethodsViewAction subtypes.
        if (request !is PaymentMethodsViewAction) return

        when (request) {
            is PaymentMethodsViewAction.OpenPlatformPay -> {
                // Safe cast: outside a RechargeActivity, OpenPlatformPay does nothing.
                val parent = (activity as? RechargeActivity)
                parent?.startPayment(request.amount)
            }
            is PaymentMethodsViewAction.ShareRequest -> {
                // Shares the URL as plain text through a system chooser.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, request.shareUrl)
                    type = "text/plain"
                }

                ActivityStarter.startActivityOrRunFragment(
                    this,
                    Intent.createChooser(sendIntent, resources.getString(R.string.div_strings_hint_pin_share)),
                    null
                )
            }
        }.exhaustive
    }

    override fun showMethods(items: List<PaymentMethodsView.PaymentMethodItem>) {
        // Rebuilds the list from scratch, so repeated calls replace the cells instead of
        // appending; an empty list leaves it blank.
        binding.c.removeAllViews()

        items.forEach { item ->
            val commentView =
                CellCommentView(requireContext()).apply {
                    setText(item.name)
                    comment = item.description
                    loadImage(
                        item.imageUrl, ImageLoaderHolder.getImageLoader(), R.drawable
                            .image_placeholder_circle
                    )
                    setOnClickListener {
                        // Hides the keyboard of the amount field before the click is handled.
                        KeyboardUtils.hideKeyboardFromView(binding.l)
                        // Note the field mapping: type comes from paymentSystemCode, provider from
                        // paymentTypeCode, and subtype from paymentMethod.
                        controller.onPaymentMethodClick(
                            name = item.name,
                            type = item.paymentSystemCode,
                            provider = item.paymentTypeCode,
                            subtype = item.paymentMethod
                        )
                    }
                }
            binding.c.addView(commentView)
        }
    }

    override fun setHint(hint: String) {
        binding.i.text = hint
    }

    override fun setAmount(amount: Int?) {
        // A null amount is passed through to the field unchanged.
        binding.l.number = amount
    }

    override fun setInviteVisible(isVisible: Boolean) {
        binding.m.setVisible(isVisible)
    }

    companion object {
        fun newInstance() = PaymentMethodsFragment()
    }
}
