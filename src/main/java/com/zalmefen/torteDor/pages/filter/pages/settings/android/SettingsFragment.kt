/*
 * Settings page of the task filter, shown as a child of the filter screen. It turns the user's
 * taps, toggles and minimum-price input into calls on the controller, and the presenter pushes
 * state back through the TaskFilterSettingsView setters. onCreate builds the presenter from a
 * subcomponent held in SettingsViewModel. onCreateView and onViewCreated update the parent screen
 * and attach listeners, and setupFilter then fills every control at once. The parent fragment is
 * cast to TaskFilterFragment, TaskFilterScreen and ExpandableFilterView, so hosting this page
 * under any other parent throws ClassCastException.
 */
package com.zalmefen.torteDor.pages.filter.pages.settings.android

import android.os.Build
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.toSwitchListener
import com.zalmefen.torteDor.databinding.FragmentTaskFilterSettingsBinding
import com.zalmefen.torteDor.pages.filter.android.ExpandableFilterView
import com.zalmefen.torteDor.pages.filter.android.FilterActionListener
import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragment
import com.zalmefen.torteDor.pages.filter.android.TaskFilterScreen
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.SettingsController
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.TaskFilterSettingsPresenter
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.TaskFilterSettingsView
import com.zalmefen.utils.setVisible
import resources.R

internal class SettingsFragment : BaseFragment(), TaskFilterSettingsView, FilterActionListener {

    /**
     * Assigned in initViewModel during onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: TaskFilterSettingsPresenter

    /**
     * Every listener wired in setupListeners calls this, so it must be set before onViewCreated
     * runs.
     */
    override lateinit var controller: SettingsController

    // False while the views are filled in programmatically, so the number listener does not report those changes.
    private var ignoreListeners = true
    /**
     * Binds the layout that onCreateView inflates by hand, through
     * FragmentTaskFilterSettingsBinding.bind.
     */
    private val binding by viewBindingDelegate(FragmentTaskFilterSettingsBinding::bind)

    companion object {
        fun newInstance() = SettingsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Runs in onCreate so the presenter exists before any view callback or lifecycleDelegate
        // read.
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ((parentFragment as TaskFilterFragment)).animateButtonVisibility(true)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_task_filter_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as TaskFilterScreen).setTitle(getString(R.string.task_filter_settings_title))
        (parentFragment as TaskFilterScreen).setIconRes(R.drawable.settings_icon)
        // Called after super so that the view exists for binding and requireView.
        setupListeners()
    }

    private fun initViewModel() {
        // The factory is used only when this fragment has no SettingsViewModel yet, so the
        // subcomponent is built from the parent's component once and kept across configuration
        // changes. The unchecked cast assumes that only SettingsViewModel is requested.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SettingsViewModel((parentFragment as TaskFilterFragment).component) as T
            }
        }

        ViewModelProvider(this, factory).get(SettingsViewModel::class.java)
            .component
            .apply {
                // Runs on every onCreate, recreation included, against the retained component; a
                // fresh presenter is then built for this fragment instance.
                inject(this@SettingsFragment)
                this@SettingsFragment.presenter = presenter.createPresenter(this@SettingsFragment)
            }
    }

    private fun setupListeners() {
        binding.apply {
            disclosureOne.setOnClickListener {
                controller.onBackClick()
            }

            disclosureTwo.setOnClickListener {
                controller.onMapClick()
            }

            // Typed values reach the controller only while ignoreListeners is true; values written
            // by setupFilter or setMinPrice are dropped here.
            numberField.onNumberChangedListener = onNumberChanged@{ minPrice ->
                if (!ignoreListeners) return@onNumberChanged
                controller.onMinPriceChanged(minPrice)
            }

            // Unlike the number field, the switch callbacks have no ignoreListeners check and
            // forward every toggle they receive.
            commentSwitchThree.switchToggledListener = toSwitchListener { onlyVacancies ->
                controller.onOnlyVacanciesChanged(onlyVacancies)
            }

            commentSwitchFour.switchToggledListener = toSwitchListener { onlyVirtual ->
                controller.onOnlyVirtualChanged(onlyVirtual)
            }

            commentSwitchTwo.switchToggledListener = toSwitchListener { isChecked ->
                controller.onNoOffersChanged(isChecked)
            }

            commentSwitchFive.switchToggledListener = toSwitchListener { isChecked ->
                controller.onSbrChanged(isChecked)
            }

            commentSwitchOne.switchToggledListener = toSwitchListener { isChecked ->
                controller.onB2bChanged(isChecked)
            }
        }
        // Looked up by id from the root view instead of through the binding.
        requireView().findViewById<View>(R.id.no_internet_button).setOnClickListener {
            controller.noInternetButtonClick()
        }
    }

    override fun setFilterSummary(comment: String) {
        binding.disclosureOne.setText(comment)
    }

    override fun setPlaceName(placeName: String) {
        binding.disclosureTwo.setText(placeName)
    }

    override fun setupFilter(
        isSbr: Boolean,
        isB2b: Boolean,
        onlyVirtual: Boolean,
        onlyVacancies: Boolean,
        withoutOffersOnly: Boolean,
        minPrice: Int?,
        seekbarProgress: Int,
        maxSeekbarProgress: Int,
    ) {
        // Muted only around the number-field write; the switches get their values through
        // setInitValue.
        ignoreListeners = false
        binding.commentSwitchFive.setInitValue(isSbr)
        binding.commentSwitchOne.setInitValue(isB2b)
        binding.commentSwitchFour.setInitValue(onlyVirtual)
        binding.commentSwitchThree.setInitValue(onlyVacancies)
        binding.commentSwitchTwo.setInitValue(withoutOffersOnly)
        binding.numberField.number = minPrice
        ignoreListeners = true
    }

    /**
     * Leaves the clearing to the controller, then blanks the minimum-price field through
     * setMinPrice so the null is not reported back as a user edit.
     */
    override fun applyFilter() {
        controller.onClearButtonClick()
        setMinPrice(null)
    }

    override fun setLoaderVisible(show: Boolean) {
        // Content and loader alternate: show=true hides the scroll view and the parent's button
        // and reveals the loader, and show=false does the reverse.
        binding.scrollView.setVisible(!show)
        requireView().findViewById<View>(R.id.loader).setVisible(show)
        (parentFragment as TaskFilterFragment).setButtonVisible(!show)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        (parentFragment as TaskFilterFragment).setProgressVisible(isVisible)
    }

    override fun setFilterCountColor(@ColorInt color: Int) {
        // API 29 and later takes a BlendModeColorFilter; older devices use the PorterDuff
        // overload. SRC_ATOP paints the color only over the icon's opaque pixels, and a null
        // fieldIcon turns the call into a no-op. The other color setters repeat this pattern for
        // their own fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.disclosureOne.fieldIcon?.setColorFilter(
                BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            )
        } else {
            binding.disclosureOne.fieldIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun setMinPriceColor(@ColorInt color: Int) {
        // Same tinting as setFilterCountColor, applied to the icon of the minimum-price field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.numberField.fieldIcon?.setColorFilter(
                BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            )
        } else {
            binding.numberField.fieldIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun setPriceTextColor(@ColorInt color: Int) {
        // Tints the icon of disclosureTwo, the field that setPlaceName and setPriceText also write
        // to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.disclosureTwo.fieldIcon?.setColorFilter(
                BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            )
        } else {
            binding.disclosureTwo.fieldIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun setPriceText(text: String) {
        // Writes titleText, while setPlaceName writes the same view through setText.
        binding.disclosureTwo.titleText = text
    }

    override fun setMinPrice(minPrice: Int?) {
        // Same mute as in setupFilter, so a price pushed by the presenter does not loop back
        // through onMinPriceChanged.
        ignoreListeners = false
        binding.numberField.number = minPrice
        ignoreListeners = true
    }

    override fun setWithoutOffersOnly(withoutOffersOnly: Boolean) {
        // Presenter updates after the first fill go through updateSwitch; setInitValue is used
        // only in setupFilter.
        binding.commentSwitchTwo.updateSwitch(withoutOffersOnly)
    }

    override fun setWithoutOffersTitle(title: String) {
        binding.commentSwitchTwo.setTitleText(title)
    }

    override fun setWithoutOffersDescription(description: String) {
        binding.commentSwitchTwo.setCommentText(description)
    }

    /**
     * Tints the icon of the switch whose listener reports onNoOffersChanged.
     */
    override fun setWithoutOffersColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.commentSwitchTwo.fieldIcon?.setColorFilter(
                BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            )
        } else {
            binding.commentSwitchTwo.fieldIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun setOnlyVacancies(onlyVacancies: Boolean) {
        binding.commentSwitchThree.updateSwitch(onlyVacancies)
    }

    override fun setOnlyVacanciesText(text: String) {
        binding.commentSwitchThree.setCommentText(text)
    }

    override fun setOnlyVacanciesColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.commentSwitchThree.fieldIcon?.setColorFilter(
                BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            )
        } else {
            binding.commentSwitchThree.fieldIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun setOnlyVirtual(onlyVirtual: Boolean) {
        binding.commentSwitchFour.updateSwitch(onlyVirtual)
    }

    override fun setOnlyVirtualColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.commentSwitchFour.fieldIcon?.setColorFilter(
                BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            )
        } else {
            binding.commentSwitchFour.fieldIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun setSbrEnabled(isSbr: Boolean) {
        binding.commentSwitchFive.updateSwitch(isSbr)
    }

    override fun setSbrDescription(description: String) {
        binding.commentSwitchFive.setCommentText(description)
    }

    /**
     * Tints the icon of the switch whose listener reports onSbrChanged.
     */
    override fun setSbrColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.commentSwitchFive.fieldIcon?.setColorFilter(
                BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            )
        } else {
            binding.commentSwitchFive.fieldIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun setB2b(isB2b: Boolean) {
        binding.commentSwitchOne.updateSwitch(isB2b)
    }

    override fun setB2bTitle(title: String) {
        binding.commentSwitchOne.setTitleText(title)
    }

    override fun setB2bDescription(description: String) {
        binding.commentSwitchOne.setCommentText(description)
    }

    override fun setB2bColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.commentSwitchOne.fieldIcon?.setColorFilter(
                BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            )
        } else {
            binding.commentSwitchOne.fieldIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The parent must implement ExpandableFilterView; this page only passes the flag on.
     */
    override fun setSeekbarVisible(isVisible: Boolean) {
        (parentFragment as ExpandableFilterView).setExpanded(isVisible)
    }

    /**
     * Returns the presenter built in initViewModel, so it throws if read before onCreate.
     */
    override val lifecycleDelegate: TaskFilterSettingsPresenter get() = presenter
}
