/*
 * Shows one offer in a bottom-sheet dialog and implements SyleBexView, so a presenter fills the
 * screen through its setters. In onCreate, initPresenter gets a state holder from a ViewModel
 * built from the request argument, injects it into this fragment and creates the presenter, all
 * before the base onCreate runs. Taps on the layout are forwarded to the controller through
 * private companion extensions. Navigation effects become SyleBexResult values sent to the parent
 * fragment's DialogHost, and several of them also close the dialog. The sheet opens fully expanded
 * and closes itself once dragged out of that state.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.android

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.databinding.FragmentSyleBexBinding
import com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation.SyleBexRequest
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexController
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexEffect
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexPresenter
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexResult
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexView
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.CouponsTextItem
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding.FirstPriceOnboardingData
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding.FirstPriceOnboardingDialog
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding.SecondPriceOnboardingDialog
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.linkifyText
import com.zalmefen.utils.setBottomPadding
import actions.ViewAction
import offers.adapter.OfferItemsAdapter
import app.base.BaseBottomSheetDialog
import app.di2.AppComponent
import navigation.hosts.DialogHost
import app.ui.popup.AnchoredPopup
import app.imageLoading.ImageLoaderHolder

/**
 * Implements both price onboarding host interfaces, so the onboarding dialogs shown as its
 * children call back into it.
 */
class SyleBexFragment : BaseBottomSheetDialog(), SyleBexView, FirstPriceOnboardingDialog.Host,
    SecondPriceOnboardingDialog.Host {

    //region UI
    private val binding by viewBindingDelegate(FragmentSyleBexBinding::bind)
    //endregion

    private val adapter by lazy { createAdapter() }

    /**
     * Used as the theme for the BottomSheetDialog built in onCreateDialog.
     */
    public override fun getTheme() = R.style.BottomSheetDialogTheme

    //region Vars
    private var request: SyleBexRequest by argumentDelegate()
    //endregion

    //region DI
    override lateinit var controller: SyleBexController
    /**
     * Assigned in initPresenter, which runs before super.onCreate.
     */
    override lateinit var lifecycleDelegate: SyleBexPresenter
    //endregion

    private var listener: DialogHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Results reach the parent only through this reference. The cast throws if the parent
        // fragment is not a DialogHost, and it yields null when there is no parent fragment; in
        // that case every result is silently dropped.
        listener = parentFragment as DialogHost?
    }

    //region Fragment override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads request through argumentDelegate, so the fragment must be made with create(),
        // which stores the request before the fragment is attached.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            theme
        ).apply {
            // The design_bottom_sheet view that setupBottomSheet looks up is searched for only
            // once the dialog is shown.
            setOnShowListener {
                setupBottomSheet(this, this@SyleBexFragment, it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bottom_sheet_expanded_offer, container, false)
    }

    override fun onDetach() {
        // Cleared so that no result is sent to a host this fragment is no longer attached to.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads leftLayout at the bottom by the system bar inset, so its content is not drawn under
        // the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.leftLayout
        ) { insetsView, insets -> applyWindowInsets(insetsView, insets) }
        binding.recyclerView.adapter = adapter
        // Badges scroll horizontally in a single row.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Each container forwards its tap to one controller call through the companion extensions
        // below.
        binding.extraLayout.setOnClickListener { onPrimaryActionClick(it) }
        binding.footerLayout.setOnClickListener { onSecondaryActionClick(it) }
        binding.rightLayout.setOnClickListener { onInfoClick(it) }
        binding.titleText.setOnClickListener { onDetailsClick(it) }
    }
    //endregion


    private fun initPresenter() {
        // ViewModelProvider keeps the same ViewModel for this fragment across configuration
        // changes, so the factory and request are used only when none exists yet. The local named
        // viewModel holds its state, not the ViewModel itself.
        val viewModel = ViewModelProvider(this,
                SyleBexViewModel.createFactory(request))
            .get(SyleBexViewModel::class.java)
            .state
        viewModel.inject(this)
        lifecycleDelegate = viewModel.presenter.createPresenter(this)
    }

    //region public View
    override fun setImageUrl(url: String?) {
        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatarView, url)
    }

    override fun setAgreeDirectlyVisible(isVisible: Boolean) {
        binding.helpButton.isVisible = isVisible
        binding.firstImage.isVisible = isVisible
    }

    override fun setNoteVisible(isVisible: Boolean) {
        binding.rightLayout.isVisible = isVisible
    }

    override fun setDetailsVisible(isVisible: Boolean) {
        binding.actionLayout.isVisible = isVisible
    }

    override fun setPrice(text: String, sbrHelpText: String?) {
        // The listener is replaced on every call, so the popup always shows the help text from the
        // latest setPrice call.
        binding.helpButton.setOnClickListener {
            showSbrHelp(
                sbrHelpText,
                it
            )
        }
        binding.statusText.text = text
    }

    override fun setDescription(description: String?) {
        binding.priceText.text = description
        // Hidden for null, empty or whitespace-only text.
        binding.priceText.isVisible = !description.isNullOrBlank()
    }

    override fun setExecutorName(name: String) {
        binding.captionText.text = name
    }

    override fun setRatingText(text: String?) {
        // A null text is shown as empty. Only web URLs become links, and a tap on one is forwarded
        // to controller.onUrlClick.
        binding.nameText.linkifyText(requireContext(), text.orEmpty(), isWebUrlSupport = true, isPhoneSupport = false, isEmailSupport = false) { onLinkClick(it) }
    }

    override fun setOfferDate(text: String) {
        binding.subtitleText.text = text
    }

    override fun setCommissionVisible(isVisible: Boolean) {
        binding.tagLayout.isVisible = isVisible
    }

    override fun setPaymentTypeText(text: CharSequence) {
        binding.dateText.text = text
    }

    override fun setCommissionValue(value: String?) {
        binding.tagText.text = value
    }

    override fun setSecondaryButtonVisible(isVisible: Boolean) {
        binding.titleText.isVisible = isVisible
    }

    override fun setInsuranceVisible(isVisible: Boolean) {
        binding.iconImage.isVisible = isVisible
    }

    override fun setSbrBadgeVisible(isVisible: Boolean) {
        binding.extraImage.isVisible = isVisible
    }

    override fun setActionsVisible(isVisible: Boolean) {
        binding.badgeLayout.isVisible = isVisible
    }

    override fun setButtonsPadding(padding: Int) {
        // The padding is given in dp and converted to pixels. Turning off clipToPadding lets the
        // content scroll into the padded area instead of being cut off at it.
        binding.scrollView.setBottomPadding(ResourceUtils.dpToPixels(requireContext(), padding))
        binding.scrollView.clipToPadding = false
    }
    //endregion

    override fun setBadges(badges: List<SyleBexView.Badge>) {
        // The badge row is hidden when the list is empty, yet the adapter still receives the empty
        // list.
        binding.recyclerView.isVisible = badges.isNotEmpty()
        adapter.items = badges
    }

    override fun onConfirm() {
        // Called by the first onboarding dialog when it is confirmed.
        controller.onPriceOnboardingClosed()
    }

    override fun onConfirmed(offerId: Long) {
        // Tracking runs before the second dialog opens; that dialog is a child, so it can reach
        // this fragment as its host.
        controller.trackPriceOnboardingSecondStage()
        SecondPriceOnboardingDialog.newInstance(offerId).show(childFragmentManager, null)
    }

    /**
     * Anchors the onboarding dialogs to contentLayout, whatever the offerId.
     */
    override fun findAnchorView(offerId: Long): View = binding.contentLayout

    /**
     * Not part of either host interface; it returns badgeLayout instead of contentLayout.
     */
    fun findAnchorView2(offerId: Long): View = binding.badgeLayout

    //region Navigate
    override fun handleNavigationRequest(request: ViewAction) {
        // Only SyleBexEffect is handled; any other ViewAction is ignored. The inner when is made
        // exhaustive, so a new effect subclass must be added here.
        when (request) {
            is SyleBexEffect -> when (request) {
                is SyleBexEffect.ShowSelectedByCashDialog -> {
                    // The result is sent before dismiss, so the host receives it while this
                    // fragment is still attached.
                    listener?.onDialogResult(this, SyleBexResult.ShowSelectedByCashDialog(request.isExecutorHasInsurance))
                    this.dismiss()
                }
                is SyleBexEffect.NeedRequestExecutorContacts -> listener?.onDialogResult(
                    this,
                    SyleBexResult.NeedRequestContacts(request.offerId, request.source, request.userId)
                )
                is SyleBexEffect.ExecutorSelectedByCash -> {
                    listener?.onDialogResult(this, SyleBexResult.ExecutorSelectedByCash(request.offerId))
                    this.dismiss()
                }
                is SyleBexEffect.ReloadTaskCard -> {
                    listener?.onDialogResult(this, SyleBexResult.ReloadTaskCard)
                    // Closes only when the effect asks for it.
                    if (request.dismissDialog) this.dismiss()
                    // Gives this branch the type Unit, like the others, for the exhaustive check.
                    Unit
                }
                is SyleBexEffect.ShowFirstPriceOnboarding -> {
                    // Uses the fragment's own request argument, not the effect; the effect is
                    // shadowed here by a parameter of the same name.
                    FirstPriceOnboardingDialog.newInstance(FirstPriceOnboardingData(this.request.offerId)).show(childFragmentManager, null)
                }
                is SyleBexEffect.ShowSbrMoneyReservationDialog -> {
                    listener?.onDialogResult(this, SyleBexResult.ShowSbrMoneyReservationDialog)
                    this.dismiss()
                }
            }.exhaustive
        }
    }
    //endregion

    override fun setPriceDetails(text: String) {
        binding.footerText.text = text
    }

    companion object {
        /**
         * The only shown way to build the fragment with its request argument set.
         */
        fun create(request: SyleBexRequest): SyleBexFragment {
            return SyleBexFragment().apply {
                bindRequest(request)
            }
        }

        private fun SyleBexFragment.bindRequest(request: SyleBexRequest) {
            this.request = request
        }

        private fun SyleBexFragment.setupBottomSheet(
            bottomSheetDialog: BottomSheetDialog,
            fragment: SyleBexFragment,
            dialog: DialogInterface,
        ) {
            // The non-null assertion throws if the shown dialog has no design_bottom_sheet view.
            BottomSheetBehavior.from(bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!)
                .apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With a peek height of 0 and the sheet expanded, dragging it down reaches one
                    // of the states below and closes the dialog.
                    peekHeight = 0
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        @SuppressLint("SwitchIntDef")
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_HIDDEN,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                                    // Dismisses only while resumed, so dismiss is not called after
                                    // the fragment's state has been saved.
                                    if (fragment.isResumed) {
                                        fragment.dismiss()
                                    }
                                }
                                else -> {}
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
        }

        private fun SyleBexFragment.applyWindowInsets(
            view: View,
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            // Replaces all padding: left, top and right become 0. The insets are returned
            // unconsumed, so child views still receive them.
            view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            return insets
        }

        /**
         * Taps on extraLayout open the user info group.
         */
        private fun SyleBexFragment.onPrimaryActionClick(view: View) = controller.onUserInfoGroupClick()

        private fun SyleBexFragment.onSecondaryActionClick(view: View) = controller.onWriteClick()

        private fun SyleBexFragment.onInfoClick(view: View) = controller.onCallClick()

        private fun SyleBexFragment.onDetailsClick(view: View) = controller.onDraneZaClick()

        private fun SyleBexFragment.onLinkClick(link: String) {
            controller.onUrlClick(link)
        }

        private fun SyleBexFragment.onSbrHelpLinkClick(link: String) {
            // Links in the help popup go to a different controller call than links in the rating
            // text.
            controller.openYoudoUrl(link)
        }

        private fun SyleBexFragment.showSbrHelp(sbrHelpText: String?, view: View) {
            // The popup is anchored to helpButton, not to the view passed in.
            val couponsTextItem = CouponsTextItem(
                requireContext(),
                sbrHelpText,
                { onSbrHelpLinkClick(it) },
                AppComponent.get().serverUrlResolver,
                AppComponent.get().resourceManager,
            )
            // The dismiss listener does nothing.
            couponsTextItem.show(binding.helpButton, object : AnchoredPopup.OnDismissListener { override fun onDismiss() {} })
        }

        private fun SyleBexFragment.createAdapter(): OfferItemsAdapter = OfferItemsAdapter(object : OfferItemsAdapter.OfferItemsAdapterCallback {
            override fun onClick() {
                // A tap anywhere handled by the adapter callback opens the full badge list.
                controller.openAllBadges()
            }
        })
    }
}
