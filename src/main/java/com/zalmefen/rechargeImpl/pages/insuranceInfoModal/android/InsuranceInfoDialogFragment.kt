/*
 * Shows an insurance information page in a bottom sheet dialog, loading the link carried by an
 * InsuranceInfoRequest into a WebView. On creation it takes the parent RechargeFragment's
 * component and, through a retained InsuranceInfoRetainObject, injects the presenter and builds
 * the view state. The dialog's show listener stretches the sheet to full height and expands it. A
 * DismissOnHideCallback then closes the dialog as soon as the sheet leaves the expanded state. The
 * close and cancel buttons also dismiss it.
 */
package com.zalmefen.rechargeImpl.pages.insuranceInfoModal.android

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalmefen.android.base.fragment.BaseMvpBottomSheetFragmentDialog
import com.zalmefen.android.delegates.fragmentArgument
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.rechargeImpl.R
import com.zalmefen.rechargeImpl.android.RechargeFragment
import com.zalmefen.rechargeImpl.databinding.DialogFragmentInsuranceInfoBinding
import com.zalmefen.rechargeImpl.pages.insuranceInfoModal.navigation.InsuranceInfoRequest
import presentation.InsuranceInfoPresenter
import presentation.InsuranceInfoViewState
import webview.WebViewClientBuilder

internal class InsuranceInfoDialogFragment : BaseMvpBottomSheetFragmentDialog() {

    /**
     * Set only by newInstance; reading it before that point is not supported.
     */
    private var request: InsuranceInfoRequest by fragmentArgument()

    private val binding: DialogFragmentInsuranceInfoBinding by viewBinding(this, DialogFragmentInsuranceInfoBinding::bind)

    override lateinit var presenter: InsuranceInfoPresenter

    override lateinit var viewState: InsuranceInfoViewState

    override fun getTheme(): Int = R.style.RechargeInsuranceInfoDialogTheme

    private fun setupViewModel() {
        // The cast means this dialog must be shown as a child of RechargeFragment; any other
        // parent throws ClassCastException here.
        val rechargeComponent = (parentFragment as RechargeFragment).rechargeComponent

        val factory = InsuranceInfoRetainObject.createFactory(rechargeComponent)
        // ViewModelProvider keeps one retain object per fragment across configuration changes, so
        // the lazily built component is reused. Injection and view state creation still run on
        // every onCreate, because each new fragment instance needs its own references.
        val retainObject = ViewModelProvider(this, factory).get(InsuranceInfoRetainObject::class.java)
        retainObject.component.also {
            it.inject(this)
            viewState = it.viewStateCreator().create(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so presenter and viewState are set before the view is created and
        // before onViewCreated runs.
        setupViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Opens the sheet at full height once the dialog is shown
        dialog.setOnShowListener {
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet).apply {
                val behavior = BottomSheetBehavior.from(this)

                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning layoutParams back makes the sheet pick up the new MATCH_PARENT height.
                this.layoutParams = layoutParams
                behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With peek height 0, a collapsed sheet shows nothing, so the callback treats
                    // collapse as a close.
                    peekHeight = 0
                }
                behavior.addBottomSheetCallback(DismissOnHideCallback(this@InsuranceInfoDialogFragment))
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated here; the binding delegate binds to it, so binding is only usable
        // from onViewCreated on.
        return inflater.inflate(R.layout.dialog_fragment_insurance_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.webView) {
            webViewClient = WebViewClientBuilder().build()
            webChromeClient = WebChromeClient()
            loadUrl(request.infoPageLink)
        }

        with(binding) {
            buttonClose.setOnClickListener { dismiss() }
            buttonCancel.setOnClickListener { dismiss() }
        }
    }

    companion object Factory {
        fun newInstance(request: InsuranceInfoRequest) = InsuranceInfoDialogFragment().apply {
            // The request goes in through the fragmentArgument delegate before the fragment is
            // shown.
            this.request = request
        }
    }

    // Closes the dialog once the sheet is hidden, collapsed or half expanded
    private class DismissOnHideCallback(
        private val fragment: InsuranceInfoDialogFragment,
    ) : BottomSheetBehavior.BottomSheetCallback() {
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any drag away from the expanded state dismisses. For example, pulling the sheet
            // halfway down gives STATE_HALF_EXPANDED, which closes it. Dragging and settling
            // states fall through and are ignored.
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HALF_EXPANDED -> fragment.dismiss()
                else -> Unit
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Not used
        }
    }
}
