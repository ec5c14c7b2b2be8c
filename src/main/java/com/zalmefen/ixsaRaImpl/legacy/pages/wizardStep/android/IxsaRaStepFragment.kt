/*
 * Builds one step of a wizard form from presenter calls, turning each control description into a
 * view that is created once per control name, cached in controlViews, tagged with that name and
 * appended to rightLayout. onCreate resolves a ViewModel for the request, injects the fragment
 * into its store and creates the presenter, which then drives the IxsaRaStepView methods; each
 * show/update call rewires the view's callbacks so that user input flows to controller with the
 * control name attached. The error setters find a view by its tag and write errorText only when
 * the view has the expected type. hideLoading hands the first cached view that has an error to
 * ScrollPositionTracker, which scrolls so that view falls between the bounds the parent reports.
 * The parent fragment is cast to HintView, SbrPriceView and ExecutorsRange, and the cache and
 * separator count are reset with the view.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import text.callback.TextCallback
import com.google.android.material.tabs.TabLayout
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.MediaPickerFragment
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.ixsaRaImpl.R
import com.zalmefen.ixsaRaImpl.databinding.StepFragmentIxsaRaBinding
import com.zalmefen.ixsaRaImpl.legacy.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android.AddressesFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesScrollListener
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepController
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepPresenter
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.WizardEvent
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.ixsaRaImpl.legacy.presentation.HintView
import com.zalmefen.ixsaRaImpl.legacy.presentation.SbrPriceView
import com.zalmefen.ixsaRaImpl.legacy.presentation.ExecutorsRange
import com.zalmefen.ixsaRaImpl.legacy.types.DateRangeType
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.taskCard.domain.DatePeriodType
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.getScreenY
import com.zalmefen.utils.requestFocusAndShowKeyboard
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import app.wizard.options.CheckboxFieldView
import app.wizard.options.CheckboxOptionsView
import app.wizard.options.ErrorFieldView
import app.wizard.options.ErrorTextProvider
import app.wizard.options.MultilineFieldView
import app.wizard.options.OptionContainerLayout
import app.wizard.options.RadioOptionsView
import app.wizard.options.SelectFieldView
import app.wizard.options.SimpleFieldErrorView
import app.wizard.options.TextFieldErrorView
import daterange.tabs.view.DateRangeWithPeriodView
import app.wizard.photos.PhotoListView
import java.io.Serializable
import kotlin.properties.Delegates
import actions.ViewAction
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import app.wizard.paymentbudget.PaymentBudgetStepView
import app.wizard.paymentbudget.PaymentBudgetView
import gallery.actions.GalleryAction
import app.ui.listeners.TabChangeListener
import app.ui.field.attachTextWatcher

/**
 * Acts as the presenter's view and also receives media picker results, address scroll positions
 * and header text results.
 */
class IxsaRaStepFragment :
    BaseFragment(), IxsaRaStepView,
    MediaPickerFragment.PhotoCallback, MediaPickerFragment.MultipleMediaCallback,
    AddressesScrollListener, TextCallback {

    companion object {
        /**
         * Sent with every media picker request and checked in onPhotoTaken and
         * onMultipleMediaSelected, so only results for this fragment's own request reach the
         * controller.
         */
        private const val MEDIA_PICKER_REQUEST_ID = 5120

        /**
         * The request has to be set here, before the fragment is created, because initController
         * reads it in onCreate to build the ViewModel factory.
         */
        fun newInstance(request: IxsaRaStepRequest): IxsaRaStepFragment {
            return IxsaRaStepFragment().apply {
                this.request = request
            }
        }
    }

    private var request by argumentDelegate<IxsaRaStepRequest>()

    /**
     * Counts the separators already added to rightLayout, so that repeated showSeparator calls
     * with the same expected count add nothing; it is reset with the view.
     */
    private var separatorCount = 0

    /**
     * Insertion-ordered cache from control name to view. Only the first call for a name creates a
     * view; later calls reuse it, so one-time setup such as option lists and text watchers runs
     * once per view lifetime.
     */
    private val controlViews = mutableMapOf<String, View>()

    private val binding by viewBindingDelegate(StepFragmentIxsaRaBinding::bind)

    private val positionTracker = ScrollPositionTracker()

    // Scrolls the step so that the tracked view (usually the first one with an error) is visible
    private inner class ScrollPositionTracker {
        // Any assignment, including a repeat of the same view or null, runs a visibility check at
        // once; with null both coordinates come out as 0.
        var view: View? by Delegates.observable<View?>(null) { _, _, _ ->
            checkViewVisibility()
        }

        // PaymentBudgetView, RadioOptionsView and DateRangeWithPeriodView report their own error
        // bottom. Any other view uses its screen Y plus its height: a view at screen Y 400 with
        // height 120 gives 520.
        fun errorBottomCoordinate(): Int {
            return when (view) {
                is PaymentBudgetView -> (view as PaymentBudgetView).getErrorYBottomCoordinate()
                is RadioOptionsView -> (view as RadioOptionsView).getErrorYBottomCoordinate()
                is DateRangeWithPeriodView -> (view as DateRangeWithPeriodView).getErrorYBottomCoordinate()
                else -> view?.let { it.getScreenY() + (view?.height ?: 0) } ?: 0
            }
        }

        // Unlike the bottom edge, PaymentBudgetView has no special case here, so its top is its
        // plain screen Y.
        fun errorTopCoordinate(): Int {
            return when (view) {
                is RadioOptionsView -> (view as RadioOptionsView).getErrorYTopCoordinate()
                is DateRangeWithPeriodView -> (view as DateRangeWithPeriodView).getErrorYTopCoordinate()
                else -> view?.getScreenY() ?: 0
            }
        }

        // The top edge is tested first, so a view taller than the visible band is aligned by its
        // top. With visibleTop 200 and a top of 150 the result is INVISIBLE_TOP and the view
        // scrolls by -50. With a bottom of 900 and visibleBottom 800 it scrolls by +100.
        fun checkVisibility(currentYTopCoordinateView: Int, currentYBottomCoordinateView: Int) {
            // The parent fragment must implement ExecutorsRange (the band between its progress
            // bar and its footer), or this cast throws.
            val visibleTop = (parentFragment as ExecutorsRange).getMinCount()
            val visibleBottom = (parentFragment as ExecutorsRange).getMaxCount()
            val positionError = when {
                currentYTopCoordinateView < visibleTop -> PositionError.INVISIBLE_TOP
                currentYBottomCoordinateView > visibleBottom -> PositionError.INVISIBLE_BOTTOM
                else -> PositionError.VISIBLE
            }
            // The scroll amount is computed now from the current coordinates, but it is applied
            // later from the scroll view's message queue.
            binding.scrollView.post {
                when (positionError) {
                    PositionError.INVISIBLE_TOP ->
                        binding.scrollView.scrollBy(0, currentYTopCoordinateView - visibleTop)

                    PositionError.INVISIBLE_BOTTOM ->
                        binding.scrollView.scrollBy(0, currentYBottomCoordinateView - visibleBottom)

                    PositionError.VISIBLE -> Unit
                }
            }
        }

        // Called by the tracked-view observer. onScrollPositionChanged bypasses it and passes its
        // coordinates straight to checkVisibility.
        fun checkViewVisibility() {
            checkVisibility(errorTopCoordinate(), errorBottomCoordinate())
        }
    }

    enum class PositionError {
        INVISIBLE_TOP,
        VISIBLE,
        INVISIBLE_BOTTOM,
    }

    /**
     * Searches the fragment's view tree by the tag set when each control view was created. Before
     * the view exists or after it is destroyed, the result is null and the error setters do
     * nothing.
     */
    private fun findControlView(controlName: String): View? = view?.findViewWithTag(controlName)

    /**
     * Only the two known tab positions are mapped; any other position falls back to the
     * start-work-at title.
     */
    private fun getTabTitle(position: Int): String {
        return if (position == Tabs.TAB_START_WORK_AT.position){
            requireContext().getString(R.string.date_range_tab_start_work_at)
        } else if(position == Tabs.TAB_RANGE.position){
            requireContext().getString(R.string.date_range_tab_range)
        } else {
            requireContext().getString(R.string.date_range_tab_start_work_at)
        }
    }

    /**
     * currentPosition is updated before the controller is told, so the page callback in
     * updateDateRange sees the new position. The same position is passed for both of the
     * controller's position arguments.
     */
    private fun DateRangeWithPeriodView.applyDateRangeTab(
        info: IxsaRaStepView.DateRangeInitInfo,
        position: Int,
        updateReason: UpdateReason2,
    ) {
        currentPosition = position
        controller.saveInfoAboutDateRangeWithPeriod(info.controlName
            , position, position
            , updateReason)
    }

    /**
     * The ViewModel is scoped to this fragment, so the same store and presenter factory are reused
     * when the fragment is recreated. The store is given this fragment before the presenter is
     * created for it.
     */
    private fun initController() {
        val viewModel = ViewModelProvider(this, IxsaRaViewModel2.createFactory(request))
            .get(IxsaRaViewModel2::class.java)
        viewModel.store.inject(this)
        presenter = viewModel.store.getPresenter().createPresenter(this, requireContext())
    }

    /**
     * Not assigned anywhere in this class, so it must be set before any user callback reaches it.
     */
    override lateinit var controller: IxsaRaStepController

    /**
     * Set only by initController during onCreate; reading it earlier throws.
     */
    lateinit var presenter: IxsaRaStepPresenter

    /**
     * Exposes the presenter to the base class, so it must not be read before onCreate has run
     * initController.
     */
    override val lifecycleDelegate: IxsaRaStepPresenter get() = presenter

    /**
     * Called only when the budget exceeds the SBR limit; the parent must implement SbrPriceView.
     */
    private fun sendMaxSbrPrice(maxSbrPrice: Long) {
        (parentFragment as SbrPriceView).setMaxSbrPrice(maxSbrPrice)
    }

    /**
     * Writes the error only to a SelectFieldView, which is what updateSingleSelect creates; a view
     * of another type, or none, is left unchanged.
     */
    override fun showPriceError(controlName: String, error: String?) {
        val controlView = findControlView(controlName)
        (controlView as? SelectFieldView)?.errorText = error
    }

    /**
     * A text result from TextCallback replaces the header text directly.
     */
    override fun onTextResult(text: String) {
        binding.header.headerText.text = text
    }

    /**
     * Sets the text before the visibility on the parent's HintView. updatePrice and the B2B
     * callback call this with the B2B flag as the visibility.
     */
    fun updateButtonBubble(isVisibleButtonBubble: Boolean, text: String) {
        (parentFragment as HintView).setHintText(text)
        (parentFragment as HintView).setHintVisible(isVisibleButtonBubble)
    }

    /**
     * The bubble is refreshed on every call, even before the view exists. Budgets are applied only
     * when the view is first created, so later calls do not pass budgetList to it.
     */
    override fun updatePrice(
        initInfo: IxsaRaStepView.PriceInitInfo,
        updateReason: UpdateReason2,
    ) {
        updateButtonBubble(initInfo.isB2b, initInfo.agreementB2b)
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            PaymentBudgetStepView(requireContext()).also {
                view = it
                // The view spans the full width and sizes its height to its content.
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                controlViews[initInfo.controlName] = it
                it.tag = initInfo.controlName
                it.updateBudgets(initInfo.minSbrPriceInfo, initInfo.budgetList.orEmpty())
                binding.rightLayout.addView(it)
            }
        }
        (view as PaymentBudgetStepView).let {
            it.paymentTypeOptionsParams = initInfo.paymentTypeOptionsParams
            it.setB2b(initInfo.isB2b)

            // Later-selection mode needs all three: the feature enabled, the banner not hidden and
            // not B2B. For example, if the feature is on but the banner is hidden, the else branch
            // runs and isSbr is applied only when it is non-null.
            if (initInfo.isOfferPaymentSelectionFeatureEnabled && !initInfo.hidePaymentTypeLaterBanner && !initInfo.isB2b) {
                it.setPaymentTypeSelectionLater(true)
            } else {
                it.setPaymentTypeSelectionLater(false)
                initInfo.isSbr?.let { isSbr ->
                    it.setSbr(isSbr)
                }
            }
            // The SBR maximum is refreshed on every call. The budget-over-limit callback sends the
            // value captured with this call's initInfo.
            it.maxSbrPrice = initInfo.maxSbrPrice

            // A null price counts as 0, and the price is written only on the first connection. A
            // price of 5000 arriving on a later update leaves the view's current price as it is.
            if ((initInfo.price ?: 0) > 0 && updateReason is WizardEvent.FirstConnection) {
                it.price = initInfo.price ?: 0
            }

            // The callback is replaced on every update, so its handlers always see the latest
            // initInfo.
            // The view's callback by its members' names: over the SBR limit the parent shows the
            // maximum SBR price, the payment options go to the controller's SBR, cash and B2B choices.
            it.callback = object : PaymentBudgetStepView.PaymentBudgetCallback {
                override fun onBudgetOverSbrLimit() {
                    sendMaxSbrPrice(initInfo.maxSbrPrice)
                }

                override fun onPaymentOptionsDismissed() {
                    controller.openSbrHelp()
                }

                override fun onSbrPaymentSelected() {
                    controller.onSbrToggled(initInfo.controlName)
                }

                override fun onCashPaymentSelected() {
                    controller.onCashOptionSelected(initInfo.controlName)
                }

                override fun onB2bChanged(isB2b: Boolean) {
                    controller.onB2bChanged(initInfo.controlName, isB2b)
                    // if isB2b callback, we need update  HintView
                    updateButtonBubble(isB2b, initInfo.agreementB2b)
                }

                override fun onB2bPaymentSelected() {
                    controller.onB2bOptionSelected(initInfo.controlName)
                }

                override fun onExactPriceSelected() {
                    controller.onPaymentLaterBannerCloseClick(initInfo.controlName)
                }

                override fun onPriceInfoClicked() {
                    controller.openSbrMore()
                }

                override fun onPriceUpdated(price: Int, isBudgetUpdate: Boolean) {
                    controller.onPriceChanged(initInfo.controlName, price, isBudgetUpdate)
                }
            }
            // A missing options list or options params counts as no error.
            val errorOptionExists = it.paymentTypeOptionsParams?.options?.any { option ->
                option.state == IxsaRaStepView.PaymentOptionState.ERROR
            } ?: false
            if (errorOptionExists) {
                // ScrollView.scrollTo clamps to its child's bounds, so passing the root height
                // scrolls as far down as the content allows, where the payment options sit. It is
                // posted so it runs after the current updates.
                binding.scrollView.post {
                    binding.scrollView.scrollTo(0, binding.root.height)
                }
            }
        }
    }

    override fun showDateRangeError(controlName: String, error: String?) {
        val controlView = findControlView(controlName)
        (controlView as? DateRangeWithPeriodView)?.errorText = error
    }

    /**
     * The tab and page listeners are registered once, when the view is created, and they capture
     * that first call's initInfo and updateReason; later calls do not replace them.
     */
    override fun updateDateRange(
        initInfo: IxsaRaStepView.DateRangeInitInfo,
        updateReason: UpdateReason2,
    ) {
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            val dateRangeView = DateRangeWithPeriodView(requireContext())
            dateRangeView.currentPosition = initInfo.currentPosition
            controlViews[initInfo.controlName] = dateRangeView
            dateRangeView.tag = initInfo.controlName
            binding.rightLayout.addView(dateRangeView)
            dateRangeView.binding.tabs.addOnTabSelectedListener(object : TabChangeListener() {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // viewReadyToWork turns true only after the first apply block below has run,
                    // so tab selections during setup are not forwarded. A creation call whose
                    // reason was TabSelected or PageSelected leaves this listener permanently
                    // inert.
                    if (dateRangeView.viewReadyToWork) {
                        if (updateReason !is WizardEvent.PageSelected && updateReason !is WizardEvent.TabSelected) {
                            dateRangeView.applyDateRangeTab(initInfo, tab.position, WizardEvent.TabSelected)
                        }
                    }
                }
            })
            dateRangeView.binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The position check drops pages the view already shows. If a tab tap to 1 has
                    // set currentPosition to 1 through applyDateRangeTab, a following page-1 event
                    // is skipped, so the controller is not told twice.
                    if (dateRangeView.currentPosition != position && dateRangeView.viewReadyToWork) {
                        if (updateReason !is WizardEvent.TabSelected && updateReason !is WizardEvent.PageSelected) {
                            dateRangeView.applyDateRangeTab(initInfo, position, WizardEvent.PageSelected)
                        }
                    }
                }
            })
            view = dateRangeView
        }

        (view as DateRangeWithPeriodView).apply {
            // Dates are rewritten on every call, unlike the listeners, which stay bound to the
            // first call.
            setStartDate(initInfo.startDate)
            setEndDate(initInfo.endDate)
            // The view's callback by its members' names: a tab's start field opens the start picker
            // under the tab's title, the end field the finish-work picker, the clear icons clear.
            callback = object : DateRangeWithPeriodView.DateRangeCallback {
                override fun onEndClick() {
                    throttleClick {
                        controller.onEndDateClick(
                            initInfo.controlName,
                            context.getString(R.string.date_range_finish_work_title)
                        )
                    }
                }

                override fun onStartCleared() {
                    throttleClick {
                        controller.onStartDateClearClick(initInfo.controlName)
                    }
                }

                override fun onEndCleared() {
                    throttleClick {
                        controller.onEndDateClearClick(initInfo.controlName)
                    }
                }

                override fun onStartClick(position: Int) {
                    throttleClick {
                        controller.onStartDateClick(initInfo.controlName, getTabTitle(position))
                    }
                }
            }
            // Set after the callback exists, so listener events from now on may reach the
            // controller.
            viewReadyToWork = true
            // On the first connection, the control the step was opened for opens its picker. A
            // START_WORK_AT range type wins over the payload: with that type and a FINISH_WORK
            // payload, the start picker on the start-work-at tab opens. A payload that matches
            // neither case also falls to that tab.
            if (request.controlNameSelected == initInfo.controlName &&
                updateReason == WizardEvent.FirstConnection
            ) {
                // The date the step was opened for comes as the request's selected payload.
                when {
                    initInfo.dateRangeType == DateRangeType.START_WORK_AT -> {
                        callback?.onStartClick(Tabs.TAB_START_WORK_AT.position)
                    }

                    request.controlSelectedPayload == DatePeriodType.START_WORK -> {
                        callback?.onStartClick(Tabs.TAB_RANGE.position)
                    }

                    request.controlSelectedPayload == DatePeriodType.FINISH_WORK -> {
                        callback?.onEndClick()
                    }

                    else -> {
                        callback?.onStartClick(Tabs.TAB_START_WORK_AT.position)
                    }
                }
            }
        }
    }

    /**
     * Builds a new AddressesFragment on every call but commits it only while the addresses
     * container holds no fragment, so once the container is filled, later control names are
     * ignored.
     */
    override fun clearFieldError(controlName: String) {
        val fragment = AddressesFragment.newInstance(controlName)
        val containerId = R.id.addresses_container
        if (childFragmentManager.findFragmentById(containerId) == null) {
            childFragmentManager.beginTransaction()
                .add(containerId, fragment)
                .commit()
        }
    }

    /**
     * Coordinates from the addresses page go straight to the visibility check, independent of the
     * tracked view.
     */
    override fun onScrollPositionChanged(
        currentYTopCoordinateView: Int,
        currentYBottomCoordinateView: Int,
    ) {
        positionTracker.checkVisibility(currentYTopCoordinateView, currentYBottomCoordinateView)
    }

    /**
     * Options are set only when the view is created; the selected id, label and click callback are
     * refreshed on every call.
     */
    override fun updateSingleSelect(
        initInfo: IxsaRaStepView.SingleSelectInitInfo,
        updateReason: UpdateReason2,
    ) {
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            val selectView = SelectFieldView(requireContext())
            controlViews[initInfo.controlName] = selectView
            selectView.tag = initInfo.controlName
            selectView.setOptions(initInfo.options)
            binding.rightLayout.addView(selectView)
            view = selectView
        }
        (view as SelectFieldView).let {
            it.selectedOptionId = initInfo.selectedId
            it.label = initInfo.label
            it.callback = object : SelectFieldView.OnClickCallback {
                override fun onClick() {
                    throttleClick {
                        controller.onSingleSelectWithDrumClicked(
                            initInfo.label,
                            initInfo.controlName,
                            initInfo.options,
                            initInfo.selectedId
                        )
                    }
                }
            }
            if (request.controlNameSelected == initInfo.controlName &&
                updateReason == WizardEvent.FirstConnection
            ) {
                // On the first connection of the selected control, a click is simulated 300 ms
                // later through the view's own handler, opening the drum picker as if the user had
                // tapped it.
                it.handler.postDelayed({
                    it.callback?.onClick()
                }, 300)
            }
        }
    }

    override fun onMultipleMediaSelected(
        uriList: List<Uri>,
        requestCode: Int,
        payload: Serializable?,
    ) {
        // The payload is the control name that handleNavigationRequest passed to
        // MediaPickerFragment.show; a null payload drops the result.
        if (requestCode == MEDIA_PICKER_REQUEST_ID && payload != null) {
            controller.onImagePicked(uriList, payload as String)
        }
    }

    /**
     * Targets SimpleFieldErrorView, the view updateIntField creates.
     */
    override fun showIntFieldError(
        controlName: String,
        error: String?,
    ) {
        val controlView = findControlView(controlName)
        (controlView as? SimpleFieldErrorView)?.errorText = error
    }

    /**
     * Description, photo list and callbacks are refreshed on every call, and each callback carries
     * the control name for the controller.
     */
    override fun showImagePicker(initInfo: IxsaRaStepView.ImagePickerInitInfo) {
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            PhotoListView(requireContext()).apply {
                view = this
                controlViews[initInfo.controlName] = this
                tag = initInfo.controlName
                this@IxsaRaStepFragment.binding.rightLayout.addView(this)
            }
        }
        (view as PhotoListView).apply {
            description = initInfo.description
            photoList = initInfo.photoList
            callback = object : PhotoListView.PhotoListViewCallback {
                override fun onPhotoClick(imageId: Long) {
                    controller.onImageClicked(initInfo.controlName, imageId)
                }

                override fun onAddClick() {
                    controller.onAddImageClick(initInfo.controlName)
                }

                override fun onPhotoRemove(imageId: Long) {
                    controller.onImageDelete(initInfo.controlName, imageId)
                }
            }
        }
    }

    /**
     * Wraps the single uri in a list, so one photo goes through the same controller path as a
     * multiple selection.
     */
    override fun onPhotoTaken(uri: Uri, requestCode: Int, payload: Serializable?) {
        if (requestCode == MEDIA_PICKER_REQUEST_ID) {
            controller.onImagePicked(listOf(uri), payload as String)
        }
    }

    /**
     * controlViews keeps insertion order, so the chosen view is the earliest-created control whose
     * errorText is non-null. If controls A, B and C were created and B and C have errors, B is
     * tracked and scrolled into view; with no errors the tracker is left alone.
     */
    override fun hideLoading() {
        controlViews.filter {
            (it.value as? ErrorTextProvider)?.errorText != null
        }.let {
            it.values.firstOrNull()
        }?.let {
            positionTracker.view = it
        }
    }

    /**
     * Targets PhotoListView, the view showImagePicker creates.
     */
    override fun showMultiSelectError(
        controlName: String,
        error: String?,
    ) {
        val controlView = findControlView(controlName)
        (controlView as? PhotoListView)?.errorText = error
    }

    /**
     * Options are set once at creation. The selection and all three listeners are replaced on
     * every call, so they use this call's control name.
     */
    override fun showMultiSelect(initInfo: IxsaRaStepView.MultiSelectInitInfo) {
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            val multiView = CheckboxOptionsView(requireContext())
            view = multiView
            controlViews[initInfo.controlName] = view
            view.tag = initInfo.controlName
            multiView.setOptions(initInfo.options)
            binding.rightLayout.addView(view)
        }
        (view as CheckboxOptionsView).let {
            it.selectedItems = initInfo.selectedItems
            it.onItemCheckedListener = object : CheckboxOptionsView.ItemCheckedListener {
                override fun onItemChecked(id: Long, isSelected: Boolean, text: String?, icon: String?) {
                    controller.setMultiSelectedValue(
                        initInfo.controlName, id, isSelected, text.orEmpty(), icon.orEmpty()
                    )
                }
            }
            it.onEditableUpdatedTextListener = object : CheckboxOptionsView.EditableTextListener {
                override fun onTextUpdated(id: Long, text: String) {
                    controller.updateMultiSelectedValue(
                        initInfo.controlName, id, text
                    )
                }
            }
            it.onEditableFocusedListener = object : CheckboxOptionsView.EditableFocusListener {
                override fun onFocused(view: TextFieldView) {
                    // The delay lets the keyboard and layout settle, and a field detached
                    // meanwhile is skipped. The content is scrolled by the field's screen Y, so a
                    // field at y 600 moves about 600 px up, toward the top, unless the scroll
                    // range runs out.
                    binding.scrollView.postDelayed({
                        if (!view.isAttachedToWindow) return@postDelayed
                        binding.scrollView.scrollBy(0, view.getScreenY())
                    }, 250L)
                }
            }
        }
    }

    /**
     * Targets RadioOptionsView, the view showSingleSelect creates.
     */
    override fun showImagePickerError(controlName: String, error: String?) {
        val controlView = findControlView(controlName)
        (controlView as? RadioOptionsView)?.errorText = error
    }

    /**
     * Targets MultilineFieldView, the view showTextArea creates.
     */
    override fun showSingleSelectError(controlName: String, error: String?) {
        val controlView = findControlView(controlName)
        (controlView as? MultilineFieldView)?.errorText = error
    }

    /**
     * Targets TextFieldErrorView, the view updateDoubleField creates.
     */
    override fun showSwitchError(controlName: String, error: String?) {
        val controlView = findControlView(controlName)
        (controlView as? TextFieldErrorView)?.errorText = error
    }

    /**
     * Only hides the title; setTitle makes it visible again.
     */
    override fun showLoading() {
        binding.titleText.setVisible(false)
    }

    /**
     * A null error does nothing; nothing on screen is cleared.
     */
    override fun showTextAreaError(controlName: String, error: String?) {
        // The price's error is shown as the controller's minimum price dialog.
        error?.let { controller.showMinPriceErrorDialog(it) }
    }

    override fun showSeparator(
        initInfo: IxsaRaStepView.SeparatorInitInfo,
        expectedCountSeparatorsOnScreen: Int,
    ) {
        // Adds at most one separator per call. With an expected count of 3 and a current count of
        // 1, one separator is added and the count becomes 2, so a further call is needed to reach
        // 3.
        if (expectedCountSeparatorsOnScreen > separatorCount) {
            val separator = OptionContainerLayout(requireContext())
            separatorCount++
            binding.rightLayout.addView(separator)
        }
   }

    /**
     * Only hides the subtitle; setSubtitle shows it again.
     */
    override fun closeScreen() {
        binding.subtitleText.setVisible(false)
    }

    /**
     * Only hides the parent's hint bubble; scrolling comes from hideLoading through the tracker.
     */
    override fun scrollToFirstError() {
        (parentFragment as HintView).setHintVisible(false)
    }

    /**
     * Targets CheckboxOptionsView, the view showMultiSelect creates.
     */
    override fun showDoubleFieldError(controlName: String, error: String?) {
        val controlView = findControlView(controlName)
        (controlView as? CheckboxOptionsView)?.errorText = error
    }

    /**
     * Label, description, value and listener are all refreshed on every call. On later calls, the
     * previous call's listener is still in place while checked is written.
     */
    override fun showSwitch(initInfo: IxsaRaStepView.SwitchInitInfo) {
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            val switchView = CheckboxFieldView(requireContext())
            view = switchView
            controlViews[initInfo.controlName] = view
            view.tag = initInfo.controlName
            binding.rightLayout.addView(view)
        }
        (view as CheckboxFieldView).let {
            it.label = initInfo.label
            it.description = initInfo.description
            it.checked = initInfo.value
            it.callback = object : CheckboxFieldView.OnCheckedChangeListener {
                override fun onChanged(newValue: Boolean) {
                    controller.onSwitchChanged(initInfo.controlName, newValue)
                }
            }
        }
    }

    /**
     * The text is written only when it differs, and the subtitle is made visible even if the text
     * is unchanged.
     */
    override fun setSubtitle(value: String) {
        binding.subtitleText.setTextIfChanged(value)
        binding.subtitleText.setVisible(true)
    }

    /**
     * The text watcher and the initial value are applied only when the view is created, so later
     * calls never overwrite what the user has typed; description, label and placeholder are
     * refreshed every time.
     */
    override fun updateTextField(
        initInfo: IxsaRaStepView.TextFieldInitInfo,
        updateReason: UpdateReason2,
    ) {
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            ErrorFieldView(requireContext()).apply {
                view = this
                controlViews[initInfo.controlName] = this
                tag = initInfo.controlName
                binding.textField.attachTextWatcher {
                    controller.setInputValue(initInfo.controlName, it)
                }
                binding.textField.setText(initInfo.value)
                this@IxsaRaStepFragment.binding.rightLayout.addView(this)
            }
        }
        (view as ErrorFieldView).apply {
            binding.textFieldLabel.let {
                it.text = initInfo.description
                it.setVisible(initInfo.description.isNotBlank())
            }
            binding.textField.apply {
                titleText = initInfo.label
                hintText = initInfo.placeholder
                // Only on the first connection for the control the step was opened for is the
                // field focused and the keyboard shown, 300 ms later.
                if (request.controlNameSelected == initInfo.controlName &&
                    updateReason == WizardEvent.FirstConnection
                ) {
                    handler.postDelayed({
                        this@apply.requestFocusAndShowKeyboard()
                    }, 300)
                }
            }
        }
    }

    override fun setTitle(value: String) {
        binding.titleText.setTextIfChanged(value)
        binding.titleText.setVisible(true)
    }

    /**
     * PickImage passes the control name as the picker payload, which comes back through
     * onPhotoTaken or onMultipleMediaSelected. OpenGallery uses indexOf, so a current id that is
     * not in the list gives index -1. ClearTextFieldFocus affects only the ADDITIONAL_SERVICES
     * control, and only if it is a CheckboxOptionsView.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is GalleryAction.PickImage -> {
                MediaPickerFragment.show(
                    this,
                    MEDIA_PICKER_REQUEST_ID,
                    true,
                    request.controlName
                )
            }

            is GalleryAction.OpenGallery -> {
                val imageList = arrayListOf<Long>()
                imageList.addAll(request.imageIdList)
                val currentImageIndex = imageList.indexOf(request.currentImageId)
                activityNavigator.launchFromFragment(
                    this,
                    null,
                    PhotoPagerRequest(imageList, currentImageIndex),
                    null
                )
            }

            is GalleryAction.ClearTextFieldFocus -> {
                val controlView = controlViews[ControlType.ADDITIONAL_SERVICES.propertyName]
                (controlView as? CheckboxOptionsView)?.clearOptionFocus()
            }

            else -> Unit
        }
    }

    /**
     * Submitting only asks the controller to dismiss whatever dialog is current.
     */
    fun submit() {
        controller.dismissCurrentDialog()
    }

    /**
     * Targets ErrorFieldView, the view updateTextField creates.
     */
    override fun showTextFieldError(controlName: String, error: String?) {
        val controlView = findControlView(controlName)
        (controlView as? ErrorFieldView)?.errorText = error
    }

    /**
     * Label and placeholder are set once at creation; the value and click callback are refreshed
     * on every call.
     */
    override fun showTextArea(initInfo: IxsaRaStepView.TextAreaInitInfo) {
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            val areaView = MultilineFieldView(requireContext())
            view = areaView
            controlViews[initInfo.controlName] = view
            view.tag = initInfo.controlName
            areaView.setLabelAndPlaceholder(initInfo.label, initInfo.placeholder)
            binding.rightLayout.addView(view)
        }
        (view as MultilineFieldView).let {
            it.value = initInfo.value
            it.callback = (object : MultilineFieldView.OnClickCallback {
                override fun onClick() {
                    controller.onFieldClick(initInfo.controlName)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so presenter and lifecycleDelegate already exist when the
        // base class's onCreate runs.
        initController()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // With no animation resource the base behaviour is kept; otherwise the animation is loaded
        // here and given a listener that ignores every event.
        if (nextAnim == 0) return super.onCreateAnimation(transit, enter, nextAnim)
        val anim = AnimationUtils.loadAnimation(requireContext(), nextAnim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit
        })
        return anim
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.step_fragment_flexible_task_wizard, container, false)

    /**
     * Clears the cache again at destruction, in case it was filled after the view went away.
     */
    override fun onDestroy() {
        super.onDestroy()
        controlViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached control views and separators belong to the destroyed layout.
        controlViews.clear()
        // Resetting the count lets showSeparator add separators again to the next layout.
        separatorCount = 0
    }

    /**
     * The parent's hint title depends only on whether the request edits an existing task.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (parentFragment as HintView).setHintTitle(
            if (request.isEditTask) {
                requireContext().getString(R.string.wizard_step_title_edit)
            } else {
                requireContext().getString(R.string.wizard_step_title_create)
            }
        )
        // The listener is registered with the view lifecycle owner, so it is tied to the fragment
        // view's lifecycle.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                // Every keyboard open or close is forwarded to the controller as a visibility
                // flag.
                controller.onInfoVisibilityChanged(isOpen)
            }
        })
    }

    /**
     * The initial number and change listener are applied only at creation, and every change is
     * sent as the number's string form; the maximum and label are refreshed on every call.
     */
    override fun updateIntField(
        initInfo: IxsaRaStepView.IntFieldInitInfo,
        updateReason: UpdateReason2,
    ) {
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            SimpleFieldErrorView(requireContext()).apply {
                view = this
                controlViews[initInfo.controlName] = this
                tag = initInfo.controlName
                binding.numberField.number = initInfo.value
                binding.numberField.onNumberChangedListener = {
                    controller.setInputValue(initInfo.controlName, binding.numberField.number.toString())
                }
                this@IxsaRaStepFragment.binding.rightLayout.addView(this)
            }
        }
        (view as SimpleFieldErrorView).apply {
            binding.numberFieldLabel.let {
                it.text = initInfo.description
                it.setVisible(initInfo.description.isNotBlank())
            }
            binding.numberField.apply {
                maxNumber = initInfo.maxNumber
                titleText = initInfo.label
                if (request.controlNameSelected == initInfo.controlName &&
                    updateReason == WizardEvent.FirstConnection
                ) {
                    handler.postDelayed({
                        this@apply.requestFocusAndShowKeyboard()
                    }, 300)
                }
            }
        }
    }

    /**
     * Options are set once at creation. The selected id and selection callback are refreshed on
     * every call, and a null text or icon is sent as an empty string.
     */
    override fun showSingleSelect(initInfo: IxsaRaStepView.SingleSelectInitInfo) {
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            val radioView = RadioOptionsView(requireContext())
            view = radioView
            controlViews[initInfo.controlName] = view
            view.tag = initInfo.controlName
            radioView.setOptions(initInfo.options)
            binding.rightLayout.addView(view)
        }
        (view as RadioOptionsView).let {
            it.selectedOptionId = initInfo.selectedId
            it.callback = object : RadioOptionsView.OptionSelectListener {
                override fun onOptionSelected(id: Long, text: String?, icon: String?) {
                    controller.setSingleSelectedValue(initInfo.controlName, id, text.orEmpty(), icon.orEmpty())
                }
            }
        }
    }

    /**
     * Like updateIntField, but it reads and reports the double value, sending its toString form to
     * the controller.
     */
    override fun updateDoubleField(
        initInfo: IxsaRaStepView.DoubleFieldInitInfo,
        updateReason: UpdateReason2,
    ) {
        val view: View
        if (controlViews.containsKey(initInfo.controlName)) {
            view = controlViews[initInfo.controlName]!!
        } else {
            TextFieldErrorView(requireContext()).apply {
                view = this
                controlViews[initInfo.controlName] = this
                tag = initInfo.controlName
                binding.numberField.numberDouble = initInfo.value
                binding.numberField.onNumberChangedListener = {
                    controller.setInputValue(initInfo.controlName, binding.numberField.numberDouble.toString())
                }
                this@IxsaRaStepFragment.binding.rightLayout.addView(this)
            }
        }
        (view as TextFieldErrorView).apply {
            binding.hint.let {
                it.text = initInfo.description
                it.setVisible(initInfo.description.isNotBlank())
            }
            binding.numberField.apply {
                maxNumber = initInfo.maxNumber
                titleText = initInfo.label
                if (request.controlNameSelected == initInfo.controlName &&
                    updateReason == WizardEvent.FirstConnection
                ) {
                    handler.postDelayed({
                        this@apply.requestFocusAndShowKeyboard()
                    }, 300)
                }
            }
        }
    }
}
