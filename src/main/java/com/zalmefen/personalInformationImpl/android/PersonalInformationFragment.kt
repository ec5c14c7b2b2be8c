/*
 * Renders the personal-information form and forwards user input to a
 * PersonalInformationController. A presenter built from the view model's DI component pushes state
 * back through the PersonalInformationView setters, and one-off events through
 * handleNavigationRequest. onCreate builds the view model, controller and presenter before calling
 * super, because lifecycleDelegate returns the lateinit presenter. Birth-date and media-picker
 * results come back through the listener interfaces this class implements. Media results are acted
 * on only when they carry REQUEST_CODE_AVATAR.
 */
package com.zalmefen.personalInformationImpl.android

import actions.ViewAction
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.BirthDateSelectionBottomDialog
import com.zalmefen.designSystem.dialogsImpl.MediaPickerFragment
import com.zalmefen.personalInformation.PersonalInfoRequest
import com.zalmefen.personalInformationImpl.R
import com.zalmefen.personalInformationImpl.databinding.FragmentPersonalInformationBinding
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationController
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationEvent
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationPresenter
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationView
import com.zalmefen.types.Sex
import com.zalmefen.utils.clearFocusAndHideKeyboard
import com.zalmefen.utils.requestFocusAndShowKeyboard
import com.zalmefen.utils.setVisible
import app.imageLoading.ImageLoaderHolder
import navigation.ActivityStarter.startActivityOrRunFragment
import org.threeten.bp.ZonedDateTime
import app.ui.field.attachTextWatcher
import presentation.observer.ScreenLifecycle
import java.io.Serializable
import javax.inject.Inject

class PersonalInformationFragment : BaseFragment(), PersonalInformationView,
    BirthDateSelectionBottomDialog.OnDateConfirmedListener, MediaPickerFragment.PhotoCallback,
    MediaPickerFragment.SingleMediaCallback {

    companion object {
        /**
         * Tags avatar picks made through openAvatarPicker. onPhotoTaken and onSingleMediaSelected
         * ignore results with any other code.
         */
        private const val REQUEST_CODE_AVATAR = 9234

        fun newInstance(request: PersonalInfoRequest): PersonalInformationFragment {
            // The request is set through the delegated property rather than a constructor
            // parameter. initViewModel reads it back in onCreate.
            return PersonalInformationFragment().apply { this.request = request }
        }
    }

    /**
     * Read only in initViewModel, where it is passed to the view model factory.
     */
    private var request: PersonalInfoRequest by argumentDelegate()

    private val binding: FragmentPersonalInformationBinding by viewBindingDelegate { view ->
        FragmentPersonalInformationBinding.bind(view)
    }

    /**
     * Assigned in initViewModel. Reading lifecycleDelegate before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: PersonalInformationPresenter
    override val lifecycleDelegate: ScreenLifecycle get() = presenter

    /**
     * Filled by component.inject in initViewModel. Every listener attached in onViewCreated calls
     * through it.
     */
    @Inject
    override lateinit var controller: PersonalInformationController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so that presenter is set before lifecycleDelegate can be
        // read.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_personal_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.ivAvatar.setOnClickListener { controller.onDismissed() }
        binding.tvEditAvatar.setOnClickListener { controller.onDismissed() }
        // Each edit is forwarded to the controller as it is typed, not on submit.
        binding.tilFirstName.attachTextWatcher { originName -> controller.onFirstNameChanged(originName) }
        binding.tilLastName.attachTextWatcher { originLastName -> controller.onLastNameChanged(originLastName) }
        binding.tilEmail.attachTextWatcher { originalEmail -> controller.onEmailChanged(originalEmail) }
        // Converts the checked radio button id to a Sex. getSexForCheckedId throws for any other
        // id, including -1 from a cleared group.
        binding.rgSex.setOnCheckedChangeListener { _, checkedId -> controller.onSexChanged(getSexForCheckedId(checkedId)) }
        // These fields are made non-focusable, so a tap neither focuses them nor opens the
        // keyboard, and the click goes to the controller instead.
        binding.tvBirthDate.textField.apply { isFocusable = false }.setOnClickListener { controller.onBirthDateClick() }
        binding.tvRegion.textField.apply { isFocusable = false }.setOnClickListener { controller.onCityClick() }
        binding.tilPhoneNumber.textField.apply { isFocusable = false }.setOnClickListener { controller.onPhoneClick() }
        // The lock icon on each of these three fields leads to the same delete-account dialog.
        binding.tilFirstName.onLockClickListener = { controller.showDeleteAccountDialog() }
        binding.tilLastName.onLockClickListener = { controller.showDeleteAccountDialog() }
        binding.tilRegion.onLockClickListener = { controller.showDeleteAccountDialog() }
        binding.tvLogout.setOnClickListener { controller.showLogoutDialog() }
    }

    override fun setAvatarUrl(avatarUrl: String?) {
        ImageLoaderHolder.loadImageOrPlaceholder(binding.ivAvatar, avatarUrl)
    }

    override fun setFirstName(firstName: String) {
        binding.tilFirstName.text = firstName
    }

    override fun setLastName(lastName: String) {
        binding.tilLastName.text = lastName
    }

    override fun setEmail(email: String) {
        binding.tilEmail.text = email
    }

    override fun setPhone(phoneNumber: String) {
        binding.tilPhoneNumber.text = phoneNumber
    }

    /**
     * The target button is chosen from the enum, and the when is exhaustive over MALE and FEMALE.
     */
    override fun setSex(sex: Sex) {
        (when (sex) {
            Sex.MALE -> binding.rbMan
            Sex.FEMALE -> binding.rbWoman
        }).let { radioButton ->
            val newCheckedId = radioButton.id
            // check() fires the OnCheckedChangeListener set in onViewCreated, so a value set here
            // is also reported to controller.onSexChanged. The guard skips the call when that
            // button is already checked.
            if (binding.rgSex.checkedRadioButtonId != newCheckedId) {
                binding.rgSex.check(newCheckedId)
            }
        }
    }

    override fun setCity(city: String) {
        binding.tvRegion.text = city
    }

    override fun setBirthDate(birthDate: String) {
        binding.tvBirthDate.text = birthDate
        binding.tilRegion.text = birthDate
    }

    override fun setFormEnabled(isEnabled: Boolean) {
        binding.tilFirstName.isEnabled = isEnabled
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        binding.tilLastName.isEnabled = isEnabled
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressBar.setVisible(isVisible)
    }

    override fun setFirstNameError(error: String) {
        binding.tilFirstName.errorText = error
        // An empty string clears the error state. Any non-empty text shows it, for example ""
        // gives hasError false. The same rule holds in the two setters below.
        binding.tilFirstName.hasError = error.isNotEmpty()
    }

    override fun setLastNameError(error: String) {
        binding.tilLastName.errorText = error
        binding.tilLastName.hasError = error.isNotEmpty()
    }

    override fun setEmailError(error: String) {
        binding.tilEmail.errorText = error
        binding.tilEmail.hasError = error.isNotEmpty()
    }

    override fun setCityVisible(isVisible: Boolean) {
        binding.tvBirthDate.setVisible(isVisible)
        binding.tilRegion.setVisible(!isVisible)
    }

    override fun setPhoneVisible(isVisible: Boolean) {
        // Looks up the menu item view inflated in setupToolbar, which starts hidden there.
        binding.topAppBar.findViewById<View>(R.id.action_phone).setVisible(isVisible)
    }

    /**
     * One-off events from the presenter. A ViewAction that matches none of these branches is
     * ignored.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is PersonalInformationEvent.ShowWelcome -> moveCursorToEnd()
            is PersonalInformationEvent.ShowMessage -> showMessage(request.message)
            is PersonalInformationEvent.ShowBirthDatePicker -> showBirthDatePicker(request.date)
            is PersonalInformationEvent.ShowEmailChooser -> startActivityOrRunFragment(this, request.intent, null)
            is PersonalInformationEvent.ScreenOpened -> openAvatarPicker()
        }
    }

    /**
     * Called when a date is confirmed in the dialog opened by showBirthDatePicker. The date is
     * passed to the controller unchanged.
     */
    override fun onDateConfirmed(date: ZonedDateTime) {
        controller.onBirthDateChanged(date)
    }

    override fun onPhotoTaken(uri: Uri, requestCode: Int, payload: Serializable?) {
        if (requestCode == REQUEST_CODE_AVATAR) {
            // The camera result is reported separately from a gallery pick, though both use the
            // same request code.
            controller.onCameraImageTaken(uri)
        }
    }

    override fun onSingleMediaSelected(uri: Uri, requestCode: Int, payload: Serializable?) {
        if (requestCode == REQUEST_CODE_AVATAR) {
            controller.onGalleryImagePicked(uri)
        }
    }

    private fun initViewModel() {
        // ViewModelProvider returns the same view model for this fragment across configuration
        // changes. The factory, and with it the request, is used only when the view model is first
        // created.
        val viewModel = ViewModelProvider(this, PersonalInformationViewModel.createFactory(request))
            .get(PersonalInformationViewModel::class.java)
        viewModel.controller.inject(this)
        val component = viewModel.controller
        component.inject(this)
        // The component survives recreation, but the presenter is rebuilt for each fragment
        // instance and bound to it through create(this).
        presenter = component.presenter.create(this)
    }

    private fun setupToolbar() {
        applyWhiteStatusBar()
        // The title comes from resources. The navigation icon reports a back click to the
        // controller rather than finishing directly.
        binding.topAppBar.title = getString(R.string.my_data)
        binding.topAppBar.setNavigationOnClickListener { controller.onBackButtonClick() }
        binding.topAppBar.inflateMenu(R.menu.menu_receive_contact_help)
        // This menu action stays hidden until setPhoneVisible(true). Tapping it sends a save click
        // to the controller, then clears focus from btnSave and hides the keyboard.
        binding.topAppBar.findViewById<View>(R.id.action_phone).apply {
            setVisible(false)
            setOnClickListener {
                controller.onSaveButtonClick()
                binding.btnSave.clearFocusAndHideKeyboard()
            }
        }
    }

    private fun moveCursorToEnd() {
        binding.tilEmail.requestFocusAndShowKeyboard()
        binding.tilEmail.text?.let { binding.tilEmail.textField.setSelection(it.length) }
    }

    private fun showBirthDatePicker(date: ZonedDateTime) {
        // Shown in childFragmentManager, tying the dialog to this fragment, which implements
        // OnDateConfirmedListener. The initial date comes from the event.
        BirthDateSelectionBottomDialog.Factory.newInstance(date).show(childFragmentManager, tag)
    }

    private fun showMessage(text: String) {
        binding.snackbar.setMessage(text)
        binding.snackbar.show()
    }

    private fun getSexForCheckedId(checkedViewId: Int): Sex {
        // Branches are compared against the runtime view ids, so they cannot be constants.
        return when(checkedViewId) {
            binding.rbMan.id -> Sex.MALE
            binding.rbWoman.id -> Sex.FEMALE
            else -> throw RuntimeException("Unknown sex button")
        }
    }

    private fun openAvatarPicker() {
        // One photo; the result comes back through onPhotoTaken or onSingleMediaSelected
        // with REQUEST_CODE_AVATAR.
        MediaPickerFragment.show(this, REQUEST_CODE_AVATAR, isMultipleAllowed = false)
    }
}
