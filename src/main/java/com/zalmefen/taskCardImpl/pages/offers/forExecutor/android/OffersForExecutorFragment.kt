/*
 * Shows the executor's side of a task's offers as one of three blocks: the selected offer, the
 * unselected offer, or a no-offer position text. Which block shows depends on which show call the
 * presenter makes. onCreate gets a retained OffersForExecutorViewModel built from the parent
 * MainScreenView's offersBlock and the request, then injects the controller and creates the
 * presenter before the base class runs. onViewCreated wires the views' click listeners to
 * controller calls and forwards scroll positions to the parent once any block has been shown. The
 * parent fragment must implement MainScreenView, since several paths cast it directly.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.HelpButton
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.databinding.FragmentTaskOffersForExecutorBinding
import com.zalmefen.taskCardImpl.pages.main.android.MainScreenView
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view.SelectedOfferView
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view.UnselectedOfferView
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorController
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorEvent
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorPresenter
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorView
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorView.SelectedOfferItem
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorView.UnselectedOfferItem
import com.zalmefen.utils.doOnLayout
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import actions.ViewAction
import app.ui.popup.LinkTextBalloon
import app.features2.LayoutIds
import app.features2.StringResources

class OffersForExecutorFragment : BaseFragment(), OffersForExecutorView {

    private val binding: FragmentTaskOffersForExecutorBinding by viewBindingDelegate(FragmentTaskOffersForExecutorBinding::bind)
    /**
     * Set by newInstance through argumentDelegate and passed to the ViewModel factory in
     * initViewModel.
     */
    private var request: TaskCardRequest by argumentDelegate()

    /**
     * Presenter created in initViewModel and also exposed as lifecycleDelegate, so reading either
     * before onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: OffersForExecutorPresenter

    /**
     * Filled by component.inject inside initViewModel.
     */
    @Inject
    override lateinit var controller: OffersForExecutorController

    // Once an offer block is shown, scroll changes are forwarded to the parent screen
    private var restoreScroll = false

    /**
     * Turns on forwarding for later scroll events and, through doOnLayout on the scroll view, also
     * pushes the current offset to the parent once the newly shown block is laid out.
     */
    private fun enableScrollSync() {
        restoreScroll = true
        binding.scrollView.doOnLayout { syncScrollToParent() }
    }

    /**
     * Sends the scroll view's current vertical offset to the parent; the cast throws if the parent
     * is not a MainScreenView.
     */
    private fun syncScrollToParent() {
        (parentFragment as MainScreenView).scrollToOffers(binding.scrollView.scrollY)
    }

    /**
     * ViewModelProvider keeps one OffersForExecutorViewModel for this fragment across
     * configuration changes, so the factory with its offersBlock and request is used only the
     * first time, and later calls reuse its lazily built component. Injection and presenter
     * creation still run each time, binding the presenter to this fragment instance.
     */
    private fun initViewModel() {
        val viewModelFactory = OffersForExecutorViewModel.Factory(
            (parentFragment as MainScreenView).offersBlock, request
        )
        val viewModel: OffersForExecutorViewModel =
            ViewModelProvider(this, viewModelFactory)[OffersForExecutorViewModel::class.java]
        val component = viewModel.getComponent()
        component.inject(this@OffersForExecutorFragment)
        this@OffersForExecutorFragment.viewModel = component.createPresenter()
            .createPresenter(this@OffersForExecutorFragment)
    }

    private fun openUnselectedUrl(url: String) {
        controller.openExternalUrl(url)
    }

    private fun openSelectedUrl(url: String) {
        controller.openExternalUrl(url)
    }

    private fun onScrollChanged(
        parent: MainScreenView,
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Scroll events that arrive before any block is shown are dropped; afterwards only scrollY
        // is passed on.
        if (restoreScroll) {
            parent.scrollToOffers(scrollY)
        }
    }

    //region --View--
    override val lifecycleDelegate: OffersForExecutorPresenter get() = viewModel

    /**
     * Each of the three show methods hides the other two blocks and shows its own, so after any
     * show call exactly one block is visible, and each call enables scroll syncing.
     */
    override fun showSelectedOffer(item: SelectedOfferItem) {
        enableScrollSync()
        binding.noOfferView.setVisible(false)
        binding.unselectedOfferView.setVisible(false)
        binding.selectedOfferView.setVisible(true)
        binding.selectedOfferView.bindItem(item)
    }

    override fun showUnselectedOffer(item: UnselectedOfferItem) {
        enableScrollSync()
        binding.noOfferView.setVisible(false)
        binding.selectedOfferView.setVisible(false)
        binding.unselectedOfferView.setVisible(true)
        binding.unselectedOfferView.bindItem(item)
    }

    /**
     * Only stored here; onInfoClick reads it to pick the vacancy or the offer help text, and the
     * default false gives the offer text.
     */
    private var isVacancy: Boolean = false
    override fun showVacancy(isVacancy: Boolean) {
        this.isVacancy = isVacancy
    }

    override fun showPositionText(positionText: String?) {
        enableScrollSync()
        binding.unselectedOfferView.setVisible(false)
        binding.selectedOfferView.setVisible(false)
        binding.noOfferView.setVisible(true)
        binding.noOfferView.setPositionText(positionText)
    }

    /**
     * Only RequestTaskUpdate is handled, by calling the parent's showError; any other action
     * matches no branch and has no effect.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is OffersForExecutorEvent.RequestTaskUpdate ->
                (parentFragment as MainScreenView).showError()
        }
    }
    //endregion

    //region --BaseFragment--
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the controller and presenter are already set when
        // BaseFragment's onCreate executes.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.fragmentTaskOffersForExecutor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links from both offer views are opened through the controller.
        binding.unselectedOfferView.whereOpenUrl = ::openUnselectedUrl
        binding.selectedOfferView.whereOpenUrl = ::openSelectedUrl
        binding.unselectedOfferView.unselectedOfferClickListener =
            object : UnselectedOfferView.UnselectedOfferClickListener {
                override fun onCancelClick() {
                    controller.onUserProfileClick()
                }

                override fun onRemoveClick() {
                    controller.onInsuranceHelpClick()
                }

                override fun onEditClick() {
                    controller.onContactWithCreatorClick()
                }

                override fun onSelectClick() {
                    controller.onInfoDialogClick()
                }

                override fun onInfoClick(helpButton: HelpButton) {
                    val message = if (isVacancy) {
                        getString(StringResources.vacancyHelpText)
                    } else {
                        getString(StringResources.offerHelpText)
                    }
                    // The balloon carries only the chosen message and is shown from the tapped
                    // help button.
                    val vo = LinkTextBalloon.BalloonVO(message = message)
                    val popup = LinkTextBalloon(requireContext(), vo)
                    helpButton.showPopup(popup)
                }

                override fun onUnselectClick() {
                    controller.onEditOfferClick()
                }

                override fun onMoreClick(anchor: View, hasEdit: Boolean, hasDelete: Boolean) {
                    // A new popup is built on each tap with the edit and delete flags the view
                    // reports; its edit, delete and dismiss callbacks go to the controller.
                    OfferActionsPopup(requireContext(), anchor, object :
                        OfferActionsPopup.ActionsCallback {
                        override fun onEdit() {
                            controller.onEditOfferClick()
                        }

                        override fun onDelete() {
                            controller.onInfoDialogClick()
                        }

                        override fun onDismiss() {
                            controller.onMoreActionsDismissed()
                        }
                    }, hasEdit, hasDelete).show()
                    // Reported after show() returns; closing the popup later reports
                    // onMoreActionsDismissed through its callback.
                    controller.onMoreActionsShowed()
                }
            }
        binding.selectedOfferView.selectedOfferClickListener =
            object : SelectedOfferView.SelectedOfferClickListener {
                override fun onCancelClick() {
                    controller.onUserProfileClick()
                }

                override fun onHelpClick() {
                    controller.onInsuranceHelpClick()
                }
            }

        // The parent is resolved once per view creation and captured by the scroll listener below.
        val mainScreen: MainScreenView = parentFragment as MainScreenView
        // Every scroll change goes to onScrollChanged, which decides whether the parent is told.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(
                mainScreen,
                _view,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
    }
    //endregion

    companion object {
        /**
         * Stores the request through argumentDelegate before the fragment is returned; onCreate
         * reads it when building the ViewModel factory.
         */
        fun newInstance(request: TaskCardRequest) = OffersForExecutorFragment().also {
            it.request = request
        }
    }
}
