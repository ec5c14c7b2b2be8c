/*
 * Renders one form step as a vertical column of control views that the presenter drives through
 * the IxsaRaStepView calls, and sends user input back to the controller. Most show and update
 * methods look up a view by control name in controlViews, or create it, register it, tag it with
 * the same name and append it to rightLayout. After that they refresh its values and rebind its
 * callbacks. On the first draw (ViewConnected), the control named in the request is opened or
 * focused after a 300 ms delay. Error setters find views by tag, and hideLoading hands the first
 * control with an error to ErrorViewTracker, which scrolls it into the band reported by the
 * parent. The parent fragment must implement IxsaRaParent, IxsaRaScrollHost and MaxSbrPriceHost,
 * because those casts are unchecked.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.MediaPickerFragment
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.ixsaRaImpl.R
import com.zalmefen.ixsaRaImpl.databinding.StepFragmentIxsaRaBinding
import com.zalmefen.ixsaRaImpl.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.pages.addresses.android.AddressesFragment
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesSheetHost
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepController
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepPresenter
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepAction
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.CellView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.ErrorHolder
import app.wizard.options.TextFieldErrorView as InputDoubleView
import app.wizard.options.SimpleFieldErrorView as InputIntView
import app.wizard.options.ErrorFieldView as InputTextView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.MultiSelectView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.SeparatorView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.SingleSelectView
import app.wizard.options.CheckboxFieldView as SwitchView
import app.wizard.options.MultilineFieldView as TextAreaView
import daterange.tabs.view.DateRangeWithPeriodView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.imagePicker.PickImageView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.price.EditablePriceView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.price.ErrorPositionProvider
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaParent
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaScrollHost
import com.zalmefen.ixsaRaImpl.presentation.MaxSbrPriceHost
import com.zalmefen.ixsaRaImpl.types.DateRangeType
import com.zalmefen.photoPager.PhotoPagerRequest
import gallery.actions.GalleryAction
import actions.ViewAction
import app.ui.field.attachTextWatcher
import app.ui.listeners.TabChangeListener
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalmefen.presentation.updater.UpdateState
import com.zalmefen.taskCard.domain.DatePeriodType
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.getScreenY
import com.zalmefen.utils.requestFocusAndShowKeyboard
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import java.io.Serializable
import kotlin.properties.Delegates
import listeners.ContinueListener
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Acts as the MVP view, as the receiver of media picker results, as the host of the inline
 * addresses page and as the continue listener for the same step.
 */
internal class IxsaRaStepFragment :
    BaseMvpFragment(),
    IxsaRaStepView,
    MediaPickerFragment.PhotoCallback,
    MediaPickerFragment.MultipleMediaCallback,
    AddressesSheetHost,
    ContinueListener {
    /**
     * Set only by create(). It is read during draws for controlNameSelected,
     * controlSelectedPayload and isEditTask, and in initPresenter, so a fragment built without
     * create() has no request when these run.
     */
    private var request: IxsaRaStepRequest by argumentDelegate()

    /**
     * Bound lazily to the layout inflated in onCreateView, so it is only usable between
     * onCreateView and onDestroyView.
     */
    private val binding: StepFragmentIxsaRaBinding by viewBindingDelegate(StepFragmentIxsaRaBinding::bind)
    /**
     * Counts separators already added to the current layout. showSeparator compares it with the
     * expected count so that repeated calls add no duplicates, and onDestroyView resets it.
     */
    private var separatorCount = 0
    public override lateinit var controller: IxsaRaStepController
    /**
     * Assigned in initPresenter, which onCreate calls before super.onCreate.
     */
    override lateinit var presenter: IxsaRaStepPresenter
    /**
     * Maps each control name to its view, in the order the views were first created, because
     * mutableMapOf keeps insertion order. The same name must always arrive with the same kind of
     * init info, since the lookups use a hard `as` cast and a different view type under that key
     * throws ClassCastException.
     */
    private val controlViews = mutableMapOf<String, View>()
    /**
     * Holds the control whose error must be kept in view. Assigning its view triggers a scroll
     * check straight away.
     */
    private val errorTracker = ErrorViewTracker()

    /**
     * Ignores controlName and passes only the error text to the controller's minimum price dialog.
     */
    override fun showFieldError(
        controlName: String,
        error: String?,
    ) {
        controller.showMinPriceErrorDialog(error)
    }

    /**
     * Options are set only when the cell is first created, so a later call with a different option
     * list keeps the old list. The label and selected id are refreshed on every call.
     */
    override fun updateSingleSelect(
        b: IxsaRaStepView.SingleSelectInitInfo,
        updateReason: UpdateState?,
    ) {
        val cellView = if (controlViews[b.controlName] != null) {
            controlViews[b.controlName] as CellView
        } else {
            CellView(requireContext()).also {
                controlViews[b.controlName] = it
                it.tag = b.controlName
                it.setOptions(b.options)
                binding.rightLayout.addView(it)
            }
        }
        cellView.selectedOptionId = b.selectedId
        cellView.label = b.label

        // Replaced on every call so that a click reports the latest selectedId and options.
        // runThrottled limits rapid repeated clicks.
        cellView.callback = object : CellView.Callback {
            override fun onClickCell() {
                runThrottled { controller.onSingleSelectWithDrumClicked(b.label, b.controlName, b.options, b.selectedId) }
            }
        }

        // При первой отрисовке сразу открываем контрол, выбранный в запросе
        if (request.controlNameSelected == b.controlName &&
            updateReason == IxsaRaStepAction.ViewConnected
        ) {
            // Goes through the same callback a real tap uses, so the auto-open is throttled and
            // reaches the controller with the same arguments. The ViewConnected check keeps later
            // refreshes from reopening the picker.
            cellView.handler.postDelayed(
                {
                    cellView.callback?.onClickCell()
                },
                300
            )
        }
    }

    /**
     * The value and the change listener are set only at creation, so later updates never overwrite
     * what the user typed. maxNumber, the label and the description are refreshed each time. The
     * listener sends numberDouble as text, so 12.5 is sent as "12.5".
     */
    override fun updateDoubleField(
        initInfo: IxsaRaStepView.DoubleFieldInitInfo,
        updateReason: UpdateState?,
    ) {
        val inputDoubleView = if (controlViews[initInfo.controlName] != null) {
            controlViews[initInfo.controlName] as InputDoubleView
        } else {
            InputDoubleView(requireContext()).also { inputView ->
                controlViews[initInfo.controlName] = inputView
                inputView.tag = initInfo.controlName
                inputView.binding.numberField.numberDouble = initInfo.value
                inputView.binding.numberField.onNumberChangedListener = {
                    controller.setInputValue(initInfo.controlName, inputView.binding.numberField.numberDouble.toString())
                }
                binding.rightLayout.addView(inputView)
            }
        }

        inputDoubleView.binding.hint.apply {
            text = initInfo.description
            // The hint is hidden for empty or whitespace-only descriptions.
            setVisible(!initInfo.description.isBlank())
        }
        inputDoubleView.binding.numberField.maxNumber = initInfo.maxNumber
        inputDoubleView.binding.numberField.titleText = initInfo.label

        if (request.controlNameSelected == initInfo.controlName &&
            updateReason == IxsaRaStepAction.ViewConnected
        ) {
            inputDoubleView.binding.numberField.handler.postDelayed(
                {
                    inputDoubleView.binding.numberField.requestFocusAndShowKeyboard()
                },
                300
            )
        }
    }

    /**
     * currentPosition and both listeners are set only at creation. The listeners capture the init
     * info and updateReason of that first call, so every later tab or page change reports with
     * those first values, not with the ones from the latest update.
     */
    override fun showDateRangeField(
        b: IxsaRaStepView.DateRangeInitInfo,
        updateReason: UpdateState?,
    ) {
        val dateRangeView = if (controlViews[b.controlName] != null) {
            controlViews[b.controlName] as DateRangeWithPeriodView
        } else {
            DateRangeWithPeriodView(requireContext()).also { rangeView ->
                rangeView.currentPosition = b.currentPosition
                controlViews[b.controlName] = rangeView
                rangeView.tag = b.controlName
                binding.rightLayout.addView(rangeView)
                rangeView.binding.tabs.addOnTabSelectedListener(object : TabChangeListener() {
                    override fun onTabSelected(tab: TabLayout.Tab) = selectDatePeriod(rangeView, b, tab.position, updateReason)
                })
                rangeView.binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) = selectDatePeriod(rangeView, b, position, updateReason)
                })
            }
        }

        val view: DateRangeWithPeriodView = dateRangeView
        view.setStartDate(b.startDate)
        view.setEndDate(b.endDate)
        // Rebuilt on each call so that clicks pass the current start and end dates. onStartClick
        // ignores its position argument.
        view.callback = object : DateRangeWithPeriodView.DateRangeCallback {
            override fun onEndClick() {
                runThrottled { controller.onEndDateClick(b.controlName, b.endDate) }
            }

            override fun onEndCleared() {
                runThrottled { controller.onEndDateClearClick(b.controlName) }
            }

            override fun onStartCleared() {
                runThrottled { controller.onStartDateClearClick(b.controlName) }
            }

            override fun onStartClick(position: Int) {
                runThrottled { controller.onStartDateClick(b.controlName, b.startDate) }
            }
        }
        // Set only after the dates and callback are in place.
        view.viewReadyToWork = true

        // Picks which picker opens on the first draw. A START_WORK_AT range always opens the start
        // date. Otherwise the payload decides: START_WORK opens the start date, FINISH_WORK opens
        // the end date, and anything else opens the start date. Because the callback ignores the
        // tab position, the three start branches make the same controller call.
        if (request.controlNameSelected == b.controlName &&
            updateReason == IxsaRaStepAction.ViewConnected
        ) {
            if (b.dateRangeType == DateRangeType.START_WORK_AT) {
                view.callback?.onStartClick(Tabs.TAB_START_WORK_AT.position)
            } else if (request.controlSelectedPayload == DatePeriodType.START_WORK) {
                view.callback?.onStartClick(Tabs.TAB_RANGE.position)
            } else if (request.controlSelectedPayload == DatePeriodType.FINISH_WORK) {
                view.callback?.onEndClick()
            } else {
                view.callback?.onStartClick(Tabs.TAB_START_WORK_AT.position)
            }
        }
    }

    /**
     * Keeps the view's position in step with the selected tab or page, then passes the same
     * position as both position arguments. Selecting position 1 calls
     * saveInfoAboutDateRangeWithPeriod(name, 1, 1, reason).
     */
    private fun selectDatePeriod(
        view: DateRangeWithPeriodView,
        info: IxsaRaStepView.DateRangeInitInfo,
        position: Int,
        updateReason: UpdateState?,
    ) {
        view.currentPosition = position
        controller.saveInfoAboutDateRangeWithPeriod(info.controlName, position, position, updateReason)
    }

    /**
     * Lets callers outside this class run the tracker's scroll check with screen coordinates they
     * computed themselves.
     */
    fun scrollToVisibleRange(currentYTopCoordinateView: Int, currentYBottomCoordinateView: Int) {
        errorTracker.checkVisibility(currentYTopCoordinateView, currentYBottomCoordinateView)
    }

    /**
     * Hides only the title text. showFooter makes it visible again.
     */
    override fun showLoading() {
        binding.titleText.setVisible(false)
    }

    /**
     * Reaches the date range view through its tag. If no view has that tag, or the view is of
     * another type, the safe cast yields null and nothing happens.
     */
    override fun showHintError(
        controlName: String,
        error: String?,
    ) {
        ((findControlView(controlName) as? DateRangeWithPeriodView))?.errorText = error
    }

    /**
     * Separators are not keyed by control and are never removed. With an expected count of 2 and
     * none shown, the first call adds one (count 1), the second adds another (count 2), and any
     * further call adds nothing. A lower expected count removes nothing.
     */
    override fun showSeparator(
        initInfo: IxsaRaStepView.SeparatorInitInfo,
        expectedCountSeparatorsOnScreen: Int,
    ) {
        if (expectedCountSeparatorsOnScreen > separatorCount) {
            val separatorView = SeparatorView(requireContext())
            separatorCount++
            binding.rightLayout.addView(separatorView)
        }
    }

    /**
     * Any action not matched by these branches does nothing here.
     */
    override fun handleResultRequest(request: ViewAction) {
        when (request) {
            is GalleryAction.PickImage -> MediaPickerFragment.show(this, 5120, true, request.controlName)
            is GalleryAction.OpenGallery -> {
                val photoIds = arrayListOf<Long>()
                photoIds.addAll(request.imageIdList)
                // indexOf gives -1 when the current image id is not in the list, and that -1 is
                // passed on to the pager request unchanged.
                val positionIndex = photoIds.indexOf(request.currentImageId)
                activityRouter.launchFromFragment(this, null, PhotoPagerRequest(photoIds, positionIndex), null)
            }
            is GalleryAction.ClearTextFieldFocus -> {
                // Only the view registered under the ADDITIONAL_SERVICES property name is
                // affected. If that view is missing or is not a MultiSelectView, nothing happens.
                val imageMultiSelectView = controlViews[ControlType.ADDITIONAL_SERVICES.propertyName] as? MultiSelectView
                imageMultiSelectView?.clearAllFocus()
            }
        }
    }

    /**
     * The label and placeholder are set only at creation, and the value is refreshed on each call.
     * Tapping the area only notifies the controller and does not edit the text here.
     */
    override fun showTextArea(b: IxsaRaStepView.TextAreaInitInfo) {
        val textAreaView = if (controlViews[b.controlName] != null) {
            controlViews[b.controlName] as TextAreaView
        } else {
            TextAreaView(requireContext()).also {
                controlViews[b.controlName] = it
                it.tag = b.controlName
                it.setLabelAndPlaceholder(b.label, b.placeholder)
                binding.rightLayout.addView(it)
            }
        }
        textAreaView.value = b.value
        textAreaView.callback = object : TextAreaView.OnClickCallback {
            override fun onClick() {
                controller.onFieldClick(b.controlName)
            }
        }
    }

    /**
     * Puts the error on the text area view with that tag. Any other view type is ignored.
     */
    override fun showAmountError(controlName: String, error: String?) {
        ((findControlView(controlName) as? TextAreaView))?.errorText = error
    }

    /**
     * The description and photo list are replaced on each call. The callbacks forward image ids
     * together with the control name, and adding a photo leads back through handleResultRequest to
     * the picker.
     */
    override fun showImagePicker(b: IxsaRaStepView.ImagePickerInitInfo) {
        val imagePickView = if (controlViews[b.controlName] != null) {
            controlViews[b.controlName] as PickImageView
        } else {
            PickImageView(requireContext()).also {
                controlViews[b.controlName] = it
                it.tag = b.controlName
                binding.rightLayout.addView(it)
            }
        }
        imagePickView.description = b.description
        imagePickView.photoList = b.photoList
        imagePickView.callback = object : PickImageView.Callback {
            override fun onPhotoClicked(imageId: Long) {
                controller.onImageClicked(b.controlName, imageId)
            }

            override fun onAddClicked() {
                controller.onAddImageClick(b.controlName)
            }

            override fun onPhotoRemoved(imageId: Long) {
                controller.onImageDelete(b.controlName, imageId)
            }
        }
    }

    /**
     * Options are set only at creation, as with the cell view. The selected id and the callback
     * are refreshed on each call.
     */
    override fun showSingleSelect(b: IxsaRaStepView.SingleSelectInitInfo) {
        val singleSelectView = if (controlViews[b.controlName] != null) {
            controlViews[b.controlName] as SingleSelectView
        } else {
            SingleSelectView(requireContext()).also {
                controlViews[b.controlName] = it
                it.tag = b.controlName
                it.setOptions(b.options)
                binding.rightLayout.addView(it)
            }
        }
        singleSelectView.selectedOptionId = b.selectedId
        singleSelectView.callback = object : SingleSelectView.SingleSelectCallback {
            override fun onOptionSelected(id: Long, text: String?, icon: String?) {
                controller.setSingleSelectedValue(b.controlName, id, text, icon)
            }
        }
    }

    /**
     * Puts the error on a CellView, the view created by updateSingleSelect.
     */
    override fun showValueError(controlName: String, error: String?) {
        ((findControlView(controlName) as? CellView))?.errorText = error
    }

    /**
     * Puts the error on a MultiSelectView, the view created by showMultiSelect.
     */
    override fun showPlaceholderError(controlName: String, error: String?) {
        ((findControlView(controlName) as? MultiSelectView))?.errorText = error
    }

    /**
     * The watcher is attached before the initial setText. If it reacts to programmatic changes,
     * the starting value is also sent to the controller. The text itself is set only at creation,
     * so later updates keep what the user typed.
     */
    override fun updateTextField(
        m: IxsaRaStepView.TextFieldInitInfo,
        updateReason: UpdateState?,
    ) {
        val singleSelectTextView = if (controlViews[m.controlName] != null) {
            controlViews[m.controlName] as InputTextView
        } else {
            InputTextView(requireContext()).also { textView ->
                controlViews[m.controlName] = textView
                textView.tag = m.controlName
                textView.binding.textField.attachTextWatcher {
                    controller.setInputValue(m.controlName, it)
                }
                textView.binding.textField.setText(m.value)
                binding.rightLayout.addView(textView)
            }
        }
        singleSelectTextView.binding.textFieldLabel.apply {
            text = m.description
            setVisible(!m.description.isBlank())
        }

        singleSelectTextView.binding.textField.apply {
            titleText = m.label
            hintText = m.placeholder
        }
        // Focuses the field and opens the keyboard after 300 ms, and only on the first draw.
        if (request.controlNameSelected == m.controlName &&
            updateReason == IxsaRaStepAction.ViewConnected
        ) {
            singleSelectTextView.binding.textField.handler.postDelayed(
                {
                    singleSelectTextView.binding.textField.requestFocusAndShowKeyboard()
                },
                300
            )
        }
    }

    /**
     * Puts the error on the radio-style SingleSelectView, not on the cell view.
     */
    override fun showDescriptionError(controlName: String, error: String?) {
        ((findControlView(controlName) as? SingleSelectView))?.errorText = error
    }

    /**
     * Works like updateDoubleField with an integer value. number is sent as text, so 7 is sent as
     * "7". The value and the listener are set only at creation.
     */
    override fun updateIntField(m: IxsaRaStepView.IntFieldInitInfo, updateReason: UpdateState?) {
        val singleSelectInputIntTextView = if (controlViews[m.controlName] != null) {
            controlViews[m.controlName] as InputIntView
        } else {
            InputIntView(requireContext()).also { intView ->
                controlViews[m.controlName] = intView
                intView.tag = m.controlName
                intView.binding.numberField.number = m.value
                intView.binding.numberField.onNumberChangedListener = {
                    controller.setInputValue(m.controlName, intView.binding.numberField.number.toString())
                }
                binding.rightLayout.addView(intView)
            }
        }
        singleSelectInputIntTextView.binding.numberFieldLabel.apply {
            text = m.description
            setVisible(!m.description.isBlank())
        }
        singleSelectInputIntTextView.binding.numberField.apply {
            maxNumber = m.maxNumber
            titleText = m.label
        }

        if (request.controlNameSelected == m.controlName &&
            updateReason == IxsaRaStepAction.ViewConnected
        ) {
            singleSelectInputIntTextView.binding.numberField.handler.postDelayed(
                {
                    singleSelectInputIntTextView.binding.numberField.requestFocusAndShowKeyboard()
                },
                300
            )
        }
    }

    /**
     * Puts the error on the double input view.
     */
    override fun showLabelError(controlName: String, error: String?) {
        ((findControlView(controlName) as? InputDoubleView))?.errorText = error
    }

    /**
     * Puts the error on the int input view.
     */
    override fun showNoteError(controlName: String, error: String?) {
        ((findControlView(controlName) as? InputIntView))?.errorText = error
    }

    /**
     * Puts the error on the image picker view.
     */
    override fun showTitleError(controlName: String, error: String?) {
        ((findControlView(controlName) as? PickImageView))?.errorText = error
    }

    /**
     * The label, description and checked state are refreshed on each call. checked is assigned
     * before the callback is replaced, and on the first call no callback is installed yet.
     */
    override fun showSwitch(b: IxsaRaStepView.SwitchInitInfo) {
        val switchView = if (controlViews[b.controlName] != null) {
            controlViews[b.controlName] as SwitchView
        } else {
            SwitchView(requireContext()).also {
                controlViews[b.controlName] = it
                it.tag = b.controlName
                binding.rightLayout.addView(it)
            }
        }
        switchView.label = b.label
        switchView.description = b.description
        switchView.checked = b.value
        switchView.callback = object : SwitchView.OnCheckedChangeListener {
            override fun onChanged(newValue: Boolean) {
                controller.onSwitchChanged(b.controlName, newValue)
            }
        }
    }

    /**
     * setTextIfChanged skips the write when the text is the same. goBack hides the subtitle again.
     */
    override fun showStatusMessage(value: String) {
        binding.subtitleText.setTextIfChanged(value)
        binding.subtitleText.setVisible(true)
    }

    fun setStepTitle(text: String) {
        binding.header.headerText.text = text
    }

    override fun showCaptionError(controlName: String, error: String?) {
        ((findControlView(controlName) as? InputTextView))?.errorText = error
    }

    /**
     * Searches from the fragment's root view, so it returns null once the view is destroyed. The
     * tags searched are the same keys that controlViews uses.
     */
    private fun findControlView(controlName: String): View? = view?.findViewWithTag(controlName)

    /**
     * Says where the tracked error lies relative to the visible band: above it, inside it or below
     * it.
     */
    enum class PositionError { INVISIBLE_TOP, VISIBLE, INVISIBLE_BOTTOM }

    /**
     * Inner class so that it can reach the binding and the parent fragment. The observable
     * delegate runs a check on every assignment, even when the same view is assigned again.
     */
    private inner class ErrorViewTracker {
        var view: View? by Delegates.observable<View?>(null) { _, _, _ ->
            checkCurrentError()
        }

        fun checkVisibility(currentYTopCoordinateView: Int, currentYBottomCoordinateView: Int) {
            // The parent fragment must implement IxsaRaScrollHost, or this cast
            // throws.
            val visibleTop = (parentFragment as IxsaRaScrollHost).getVisibleTop()
            val visibleBottom = (parentFragment as IxsaRaScrollHost).getVisibleBottom()

            // The top test comes first, so a view taller than the band is aligned by its top edge.
            val error = when {
                currentYTopCoordinateView < visibleTop -> PositionError.INVISIBLE_TOP
                currentYBottomCoordinateView > visibleBottom -> PositionError.INVISIBLE_BOTTOM
                else -> PositionError.VISIBLE
            }

            // Posted to the scroll view's queue so the scroll runs after pending layout passes.
            // The offsets are worked out beforehand, from the coordinates at the time of the call.
            binding.scrollView.post {
                when (error) {
                    PositionError.INVISIBLE_TOP -> {
                        // With visibleTop 200 and a view top at 150, the difference is -50, and
                        // scrollBy(0, -50) scrolls up 50 px.
                        val diffShift = currentYTopCoordinateView - visibleTop
                        binding.scrollView.scrollBy(0, diffShift)
                    }

                    PositionError.INVISIBLE_BOTTOM -> {
                        // With visibleBottom 800 and a view bottom at 900, the difference is 100,
                        // and scrollBy(0, 100) scrolls down 100 px.
                        val diffShift = currentYBottomCoordinateView - visibleBottom
                        binding.scrollView.scrollBy(0, diffShift)
                    }

                    else -> {}
                }
            }
        }

        /**
         * Runs the check with the coordinates of the error in the tracked view.
         */
        fun checkCurrentError() {
            checkVisibility(getTopCoordinate(), getBottomCoordinate())
        }

        /**
         * SingleSelectView and DateRangeWithPeriodView report where their error starts. Any other
         * view uses its own screen Y, and a null view gives 0.
         */
        fun getTopCoordinate(): Int {
            return when (view) {
                is SingleSelectView -> {
                    (view as SingleSelectView).errorYTopCoordinate
                }

                is DateRangeWithPeriodView -> {
                    (view as DateRangeWithPeriodView).getErrorYTopCoordinate()
                }

                else -> view?.getScreenY() ?: 0
            }
        }

        /**
         * ErrorPositionProvider is tested first, so a view that also matches a later branch uses
         * the provider's value. Other views use their screen Y plus their height: a view at y=400
         * with height 120 gives 520.
         */
        fun getBottomCoordinate(): Int {
            return when (view) {
                is ErrorPositionProvider -> {
                    (view as ErrorPositionProvider).errorYBottomCoordinate
                }

                is SingleSelectView -> {
                    (view as SingleSelectView).errorYBottomCoordinate
                }

                is DateRangeWithPeriodView -> {
                    (view as DateRangeWithPeriodView).getErrorYBottomCoordinate()
                }

                else -> {
                    view?.let {
                        it.getScreenY() + (view?.height ?: 0)
                    } ?: 0
                }
            }
        }
    }

    companion object {
        /**
         * The only shown place that sets request.
         */
        fun create(request: IxsaRaStepRequest): IxsaRaStepFragment {
            val fragment = IxsaRaStepFragment()
            fragment.request = request
            return fragment
        }
    }

    /**
     * Options are set only at creation. The selected items and all three listeners are refreshed
     * on each call.
     */
    override fun showMultiSelect(b: IxsaRaStepView.MultiSelectInitInfo) {
        val multiSelectView = if (controlViews[b.controlName] != null) {
            controlViews[b.controlName] as MultiSelectView
        } else {
            MultiSelectView(requireContext()).also {
                controlViews[b.controlName] = it
                it.tag = b.controlName
                it.setOptions(b.options)
                binding.rightLayout.addView(it)
            }
        }
        multiSelectView.selectedItems = b.selectedItems
        multiSelectView.onItemCheckedListener =
            object : MultiSelectView.OnItemCheckedListener {
                override fun onItemChecked(id: Long, isSelected: Boolean, text: String?, icon: String?) {
                    controller.setMultiSelectedValue(b.controlName, id, isSelected, text, icon)
                }
            }
        multiSelectView.onEditableUpdatedTextListener =
            object : MultiSelectView.OnEditableUpdatedTextListener {
                override fun onTextUpdated(id: Long, text: String) {
                    controller.updateMultiSelectedValue(b.controlName, id, text)
                }
            }
        multiSelectView.onEditableFocusedListener =
            object : MultiSelectView.OnEditableFocusedListener {
                override fun onFocused(view: TextFieldView) {
                    // After 250 ms, scrolls by the field's screen Y as measured then. A field at
                    // y=900 moves the content by 900 px. The attachment check skips fields that
                    // were removed during the delay.
                    binding.scrollView.postDelayed(
                        {
                            if (view.isAttachedToWindow) {
                                binding.scrollView.scrollBy(0, view.getScreenY())
                            }
                        },
                        250
                    )
                }
            }
    }

    /**
     * Positions other than the two known tabs fall back to the start-work-at title.
     */
    private fun getTabTitle(position: Int): String =
        when (position) {
            Tabs.TAB_START_WORK_AT.position -> requireContext().getString(R.string.flexible_task_wizard_tab_start_work_at)
            Tabs.TAB_RANGE.position -> requireContext().getString(R.string.flexible_task_wizard_tab_range)
            else -> requireContext().getString(R.string.flexible_task_wizard_tab_start_work_at)
        }

    /**
     * Hides only the parent's bubble.
     */
    override fun showEmptyState() {
        (parentFragment as IxsaRaParent).setBubbleVisible(false)
    }

    override fun showFooter(value: String) {
        binding.titleText.setTextIfChanged(value)
        binding.titleText.setVisible(true)
    }

    /**
     * Builds an AddressesFragment for the given control but commits it only when the container
     * holds no fragment yet. Once one is attached, later calls leave it in place, even for another
     * control name.
     */
    override fun clearControlError(controlName: String) {
        val fragment = AddressesFragment.newInstance(controlName)
        if (childFragmentManager.findFragmentById(R.id.addresses_container) == null) {
            childFragmentManager.beginTransaction().replace(
                R.id.addresses_container,
                fragment
            ).commit()
        }
    }

    override fun hideLoading() {
        // Because the map keeps insertion order, this picks the first control created that holds
        // an error. Views that are not ErrorHolder never qualify, and when none has an error the
        // tracker stays unchanged.
        controlViews.filterValues { (it as? ErrorHolder)?.errorText != null }.values.firstOrNull()?.let {
            errorTracker.view = it
        }
    }

    override fun updatePriceField(b: IxsaRaStepView.PriceInitInfo, updateReason: UpdateState?) {
        // Runs before the view lookup, so the parent's bubble follows the B2B flag on every
        // update.
        setBubbleState(b.isB2b, b.agreementB2b)
        val priceView = if (controlViews[b.controlName] != null) {
            controlViews[b.controlName] as EditablePriceView
        } else {
            EditablePriceView(requireContext()).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                controlViews[b.controlName] = it
                it.tag = b.controlName
                // The minimum price info and budget list are applied only at creation.
                it.setup(b.minSbrPriceInfo, b.budgetList)
                binding.rightLayout.addView(it)
            }
        }
        priceView.paymentTypeOptionsParams = b.paymentTypeOptionsParams
        priceView.b2b = b.isB2b
        // Для B2B нельзя использовать это
        if (b.isOfferPaymentSelectionFeatureEnabled &&
            !b.hidePaymentTypeLaterBanner &&
            !b.isB2b
        ) {
            // The pay-later banner needs the feature to be on, the banner not to be hidden, and a
            // non-B2B order. In every other case the banner is off.
            priceView.paymentTypeSelectionLater = true
        } else {
            priceView.paymentTypeSelectionLater = false
            // A null isSbr leaves the view's previous sbr value in place.
            b.isSbr?.let { priceView.sbr = it }
        }
        priceView.maxSbrPrice = b.maxSbrPrice
        val price = b.price
        // The price is pushed only on the first draw and only when it is positive. A null or 0
        // price leaves the view's own value, and later updates never overwrite it.
        if (price != null && price > 0 && updateReason is IxsaRaStepAction.ViewConnected) {
            priceView.price = b.price ?: 0
        }

        priceView.callback = (
            object : EditablePriceView.Callback {
                override fun onPriceUpdated(price: Int, isBudgetUpdate: Boolean) {
                    controller.onPriceChanged(b.controlName, price, isBudgetUpdate)
                }

                override fun onB2bSelected() {
                    controller.onB2bOptionSelected(b.controlName)
                }

                override fun onSbrSelected() {
                    controller.onSbrSelected(b.controlName)
                }

                override fun onB2bChanged(isB2bChecked: Boolean) {
                    controller.onB2bChanged(b.controlName, isB2bChecked)
                    // Updates the bubble right away with the new checkbox state, without waiting
                    // for a presenter round trip.
                    setBubbleState(isB2bChecked, b.agreementB2b)
                }

                override fun onOptionsDismissed() {
                    controller.onPaymentLaterBannerCloseClick(b.controlName)
                }

                override fun onFirstLinkClicked() {
                    controller.openSbrHelp()
                }

                override fun onSecondLinkClicked() {
                    controller.openSbrMore()
                }

                override fun onCashSelected() {
                    controller.onCashOptionSelected(b.controlName)
                }

                override fun onBudgetOverSbrLimit() {
                    // Passes the limit up to the parent through MaxSbrPriceHost.
                    notifyMaxSbrPrice(b.maxSbrPrice)
                }
            }
        )
        // When any payment option is in the ERROR state, the scroll view is moved to the bottom,
        // using the root height as the target y.
        val errorOptions = priceView.paymentTypeOptionsParams?.options?.filter {
            it.state == IxsaRaStepView.PaymentOptionState.ERROR
        }
        if (!errorOptions.isNullOrEmpty()) {
            binding.scrollView.post { binding.scrollView.scrollTo(0, binding.root.height) }
        }
    }

    private fun initPresenter() {
        // The ViewModel is scoped to this fragment and built by a factory that reads request, so
        // request must already be set. The presenter comes from the ViewModel's subscriptions with
        // this fragment as its view.
        val viewModel = ViewModelProvider(
            this,
            IxsaRaStepViewModel.create(request)
        )[IxsaRaStepViewModel::class.java]
        viewModel.subscriptions.register(this@IxsaRaStepFragment)
        presenter = viewModel.subscriptions.factory.create(this@IxsaRaStepFragment, requireContext())
    }

    private fun notifyMaxSbrPrice(maxSbrPrice: Long) {
        (parentFragment as MaxSbrPriceHost).setMaxSbrPrice(maxSbrPrice)
    }

    /**
     * Only results carrying the picker's request code are handled. A null payload means there is
     * no target control, so the result is dropped.
     */
    override fun onMultipleMediaSelected(uriList: List<Uri>, requestCode: Int, payload: Serializable?) {
        // payload — имя контрола, для которого выбирались фото
        if (requestCode == 5120) {
            if (payload != null) {
                controller.onImagePicked(uriList, payload as String)
            }
        }
    }

    override fun onPhotoTaken(uri: Uri, requestCode: Int, payload: Serializable?) {
        if (requestCode == 5120) {
            // The payload is cast to the control name without a null check.
            controller.onImagePicked(listOf(uri), payload as String)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the presenter before super.onCreate, so it is already assigned when the base
        // class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    /**
     * The binding delegate binds to the view returned here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.step_fragment_flexible_task_wizard, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Drops any views still cached once the fragment itself is destroyed.
        controlViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views belong to the destroyed layout, so the next draw creates them anew.
        controlViews.clear()
        // Lets the next layout receive its separators again.
        separatorCount = 0
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A zero resource means no animation was requested, so the base class decides.
        if (nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim)
        }
        val animation = AnimationUtils.loadAnimation(requireContext(), nextAnim)
        // The listener does nothing at each stage of the animation.
        animation.setAnimationListener(NoOpAnimationListener())
        return animation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent must implement IxsaRaParent, or this cast throws.
        val fragment = parentFragment as IxsaRaParent

        // Edit mode and create mode show different page titles.
        val titleRes = if (request.isEditTask) R.string.flexible_task_wizard_edit_title else R.string.flexible_task_wizard_create_title
        fragment.setTitle(requireContext().getString(titleRes))
        // The listener is bound to the fragment's view lifecycle owner. Keyboard open and close
        // events go to the controller.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    controller.onOpenStateChanged(isOpen)
                }
            }
        )
    }

    /**
     * The parent fragment must implement IxsaRaParent. The text is set before
     * visibility.
     */
    fun setBubbleState(isVisibleButtonBubble: Boolean, text: String) {
        (parentFragment as IxsaRaParent).setBubbleText(text)
        (parentFragment as IxsaRaParent).setBubbleVisible(isVisibleButtonBubble)
    }

    // The address page stands inline in this page's column at its full height: there is no sheet to size.
    override fun setSheetHeights(minHeight: Int, peekHeight: Int) = Unit

    /**
     * Only hides the subtitle.
     */
    override fun goBack() {
        binding.subtitleText.setVisible(false)
    }

    override fun onContinueClick() {
        // The continue action is forwarded to the controller as a back click.
        controller.onBackClick()
    }

    /**
     * Gives every stage of the animation an empty handler.
     */
    private class NoOpAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) = Unit

        override fun onAnimationRepeat(animation: Animation?) = Unit
    }
}
