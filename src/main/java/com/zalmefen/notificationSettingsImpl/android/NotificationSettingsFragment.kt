/*
 * Shows the notification settings screen and forwards every switch, row and link tap to the
 * controller. The controller and presenter come from a dependency graph held in
 * NotificationSettingsGraphViewModel, and they are set up before super.onCreate runs. The
 * presenter side drives the screen back through the NotificationSettingsView setters. Picking a
 * quiet-hours time goes through a child TimePickerBottomDialog, whose result comes back through
 * onTimeSet and is routed by the tag the dialog was shown with.
 */
package com.zalmefen.notificationSettingsImpl.android

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsController
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsPresenter
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsView
import com.zalmefen.notificationSettingsImpl.presentation.TimePickerDialogAction
import com.zalmefen.notificationSettingsImpl.presentation.UpdateReason2
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.appDetailsSettingsIntent
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.notificationSettingsIntent
import com.zalmefen.utils.setHtmlTextRes
import com.zalmefen.utils.setVisible
import databinding.FragmentNotificationSettingsBinding
import actions.ViewAction
import navigation.ActivityStarter
import app.registration.data.ColorResources
import app.registration.data.LayoutResources
import app.registration.data.StringResources

class NotificationSettingsFragment : BaseFragment(),
    NotificationSettingsView, TimePickerBottomDialog.TimeSelectionListener {

    /**
     * Lateinit, so reading it before the inject call in initViewModel throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var controller: NotificationSettingsController

    /**
     * Assigned in initViewModel from the graph's presenterFactory, with this fragment as the view.
     */
    override lateinit var lifecycleDelegate: NotificationSettingsPresenter

    private val binding by viewBindingDelegate(FragmentNotificationSettingsBinding::bind)

    /**
     * Kept as one field so setSoundChecked can detach it and then reattach the same instance.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, value ->
        controller.onAdsSwitchStateChanged(value)
    }

    /**
     * Each switch reports to its own controller callback: push to the DND change, vibration to the
     * specify-time change, and sound to the ads change through the shared listener.
     */
    private fun bindCheckedListeners() {
        binding.pushSwitch.setOnCheckedChangeListener { _, value ->
            controller.onDndSwitchStateChanged(value)
        }
        binding.vibrationSwitch.setOnCheckedChangeListener { _, value ->
            controller.onSpecifyTimeSwitchStateChanged(value)
        }
        binding.soundSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * ViewModelProvider(this) returns the same view model across configuration changes, so the
     * graph is reused while each new fragment instance gets its own injection and presenter.
     */
    private fun initViewModel() {
        val viewModel = ViewModelProvider(this)[NotificationSettingsGraphViewModel::class.java]
        viewModel.graph.inject(this)
        lifecycleDelegate = viewModel.graph.presenterFactory.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so both lateinit properties are assigned by the time the
        // base class's onCreate executes.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(LayoutResources.fragmentNotificationSettings, container, false)

    /**
     * Listeners are bound only here, after the view exists, because binding reads the inflated
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        bindCheckedListeners()
        binding.swipeRefresh.apply {
            setColorSchemeResources(ColorResources.refreshColor)
            setOnRefreshListener {
                controller.onRefresh(UpdateReason2.Refresh)
            }
        }
    }

    private fun bindClickListeners() {
        // Toggling the switch fires its checked listener, so a tap on the row reaches the
        // controller exactly like a tap on the switch.
        binding.pushContainer.setOnClickListener {
            binding.pushSwitch.isChecked = !binding.pushSwitch.isChecked
        }
        // Exceptions from building or starting either intent are logged and swallowed, so the
        // button does nothing visible on failure.
        binding.systemSettingsButton.setOnClickListener {
            try {
                val intent = Intent().notificationSettingsIntent(requireContext())
                // The lambda passed here opens the app-details settings screen through the same
                // starter.
                ActivityStarter.startActivityOrRunFragment(this, intent) {
                    val appDetailsIntent = Intent().appDetailsSettingsIntent(requireContext())
                    ActivityStarter.startActivityOrRunFragment(this, appDetailsIntent)
                }
            } catch (exception: Exception) {
                AppLogger.error(this, "can't open notification system settings $exception")
            }
        }
        binding.vibrationContainer.setOnClickListener {
            binding.vibrationSwitch.isChecked = !binding.vibrationSwitch.isChecked
        }
        binding.soundContainer.setOnClickListener {
            binding.soundSwitch.isChecked = !binding.soundSwitch.isChecked
        }

        // Clicking the link in this HTML text calls openServerUrl, and the link is drawn in
        // linkColor.
        binding.hintText.setHtmlTextRes(
            StringResources.settingsLinkText,
            onLinkClickedListener = { controller.openServerUrl() },
            linkStyle = LinkStyle(
                LinkStyle.LinkType.NORMAL,
                ContextCompat.getColor(requireContext(), ColorResources.linkColor)
            )
        )

        // These rows only notify the controller, and a picker appears only when a
        // TimePickerDialogAction reaches handleNavigationRequest.
        binding.quietStartContainer.setOnClickListener {
            controller.onDndFromClick()
        }
        binding.quietEndContainer.setOnClickListener {
            controller.onDndToClick()
        }
    }

    /**
     * The listener stays attached, so if the value actually changes, the controller receives
     * onDndSwitchStateChanged.
     */
    override fun setPushChecked(isChecked: Boolean) {
        binding.pushSwitch.isChecked = isChecked
    }

    /**
     * The quiet-hours content and pull-to-refresh are both tied to this flag, so refresh is
     * disabled while it is false.
     */
    override fun setQuietHoursChecked(isChecked: Boolean) {
        binding.quietHoursContent.setVisible(isChecked)
        binding.swipeRefresh.isEnabled = isChecked
    }

    override fun setQuietHoursEnabled(isEnabled: Boolean) {
        binding.soundSwitch.isEnabled = isEnabled
    }

    override fun setSoundChecked(isChecked: Boolean) {
        // The listener is detached so that a change made here is not reported back to the controller
        binding.soundSwitch.apply {
            setOnCheckedChangeListener(null)
            this.isChecked = isChecked
            // Skips the thumb animation, so the switch shows the new state at once.
            jumpDrawablesToCurrentState()
            setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    /**
     * Like setPushChecked, this can fire onSpecifyTimeSwitchStateChanged if the value changes.
     */
    override fun setVibrationChecked(isChecked: Boolean) {
        binding.vibrationSwitch.isChecked = isChecked
    }

    override fun setQuietHoursVisible(isVisible: Boolean) {
        binding.quietHoursTitle.setVisible(isVisible)
        binding.quietHoursDivider.setVisible(isVisible)
    }

    override fun setQuietStartTime(time: String) {
        binding.quietStartTime.text = time
    }

    override fun setQuietEndTime(time: String) {
        binding.quietEndTime.text = time
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progress.setVisible(isVisible)
    }

    /**
     * Shows or hides the vibration row.
     */
    override fun setSoundVisible(isVisible: Boolean) {
        binding.vibrationContainer.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        // Drives the swipe-refresh spinner, not the visibility of a view.
        binding.swipeRefresh.isRefreshing = isVisible
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Other request types are ignored. exhaustive makes the when below cover every
        // TimePickerDialogAction subtype.
        if (request !is TimePickerDialogAction) return
        when (request) {
            is TimePickerDialogAction.ShowFromTimeDialog ->
                showTimePicker(
                    FROM_TIME_DIALOG_TAG,
                    request.title,
                    request.startingHours,
                    request.startingMinutes
                )
            is TimePickerDialogAction.ShowToTimeDialog ->
                showTimePicker(
                    TO_TIME_DIALOG_TAG,
                    request.title,
                    request.startingHours,
                    request.startingMinutes
                )
        }.exhaustive
    }

    private fun showTimePicker(
        tag: String,
        dialogTitle: String,
        initialHour: Int,
        initialMinutes: Int
    ) {
        // The tag serves as both the fragment-manager tag and the dialog's callbackTag, which is
        // what onTimeSet later matches on.
        TimePickerBottomDialog.newInstance(tag, dialogTitle, initialHour, initialMinutes)
            .show(childFragmentManager, tag)
    }

    /**
     * A tag matching neither constant is ignored.
     */
    override fun onTimeSet(callbackTag: String, hours: Int, minutes: Int) {
        if (callbackTag == FROM_TIME_DIALOG_TAG) {
            controller.onFromTimeSelected(hours, minutes)
        } else if (callbackTag == TO_TIME_DIALOG_TAG) {
            controller.onToTimeSelected(hours, minutes)
        }
    }

    companion object {

        private const val FROM_TIME_DIALOG_TAG = "FromTimeDialogTag"
        private const val TO_TIME_DIALOG_TAG = "ToTimeDialogTag"

        fun newInstance() = NotificationSettingsFragment()
    }
}
