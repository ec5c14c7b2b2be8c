/*
 * Shows the personal-info page of simplified verification. User input (name edits, taps on birth
 * date, the middle-name field and submit, plus the date picked in the dialog) goes to the
 * controller. The presenter drives the screen back through the PersonalInfoView setters and error
 * methods. Controller and presenter come from a component kept in PersonalInfoRetainObject, built
 * from the parent VerificationFragment's component, so this fragment only works when hosted by a
 * VerificationFragment. One-off effects arrive through handleResultRequest.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.fragment.BaseMvpFragment
import actions.ViewAction
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.BirthDateSelectionBottomDialog
import com.zalmefen.designSystem.view.setOnTextChangedListener
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragment
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.presentation.PersonalInfoController
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.presentation.PersonalInfoEffect
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.presentation.PersonalInfoPresenter
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.presentation.PersonalInfoView
import databinding.PersonalInfoBinding
import org.threeten.bp.ZonedDateTime
import verificationResources.LayoutResources

class PersonalInfoFragment :
    BaseMvpFragment(),
    PersonalInfoView,
    BirthDateSelectionBottomDialog.OnDateConfirmedListener {

    override lateinit var controller: PersonalInfoController
    override lateinit var presenter: PersonalInfoPresenter

    private val bindingDelegate = viewBindingDelegate(PersonalInfoBinding::bind)
    private val binding by bindingDelegate

    /**
     * ViewModelProvider scoped to this fragment returns the same retain object after a
     * configuration change, so the presenter component is reused. controller is never assigned in
     * this class, so inject(this) must supply it. The presenter is then created anew, bound to
     * this view instance.
     */
    private fun initRetainObject() {
        PersonalInfoRetainObject.createFactory((parentFragment as VerificationFragment).component)
            .let { ViewModelProvider(this, it).get(PersonalInfoRetainObject::class.java) }
            .getPresenterComponent()
            .let {
                it.inject(this)
                presenter = it.presenterFactory().create(this)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutResources.fragment_personal_info_verification_simplified, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and presenter are already set when the
        // base class's onCreate runs.
        initRetainObject()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as VerificationFragment).setBackButtonVisible(false)
        with(binding) {
            birthDate.setOnClickListener {
                // Drops focus from whichever text field is being edited before the controller
                // handles the tap; the middle-name and submit handlers do the same.
                binding.content.clearFocus()
                controller.onBirthDateClicked()
            }
            // Every text change is forwarded, so the controller sees the value after each
            // keystroke rather than on submit.
            firstName.setOnTextChangedListener {
                controller.onFirstNameChanged(it)
            }
            lastName.setOnTextChangedListener {
                controller.onLastNameChanged(it)
            }
            middleName.setOnClickListener {
                binding.content.clearFocus()
                controller.onCityClicked()
            }
            submitButton.setOnClickListener {
                binding.content.clearFocus()
                controller.onMainButtonClick()
            }
        }
    }

    override fun handleResultRequest(viewEffect: ViewAction) {
        // Effects meant for other screens are ignored here. The exhaustive call below turns the
        // when into an expression, so a new PersonalInfoEffect subtype will not compile until it
        // is handled.
        if (viewEffect !is PersonalInfoEffect) return
        when (viewEffect) {
            is PersonalInfoEffect.ShowBirthDateDialog -> {
                // The dialog opens on the current birth date and is shown without a tag. The
                // chosen date comes back through onDateConfirmed.
                BirthDateSelectionBottomDialog
                    .newInstance(viewEffect.birthDate)
                    .show(childFragmentManager, null)
            }
        }.exhaustive
    }

    /**
     * The toolbar belongs to the parent VerificationFragment, so titles are passed up to it.
     */
    override fun setToolbarTitles(title: String, subtittle: String) {
        (parentFragment as VerificationFragment).setToolbarTitles(title, subtittle)
    }

    override fun setBirthDateText(value: String) {
        binding.birthDate.updateText(value)
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.setVisible(visible)
    }

    override fun setLastNameText(value: String) {
        binding.lastName.replaceText(value)
    }

    override fun setFirstNameText(value: String) {
        binding.firstName.replaceText(value)
    }

    override fun setMiddleNameText(value: String) {
        binding.middleName.updateText(value)
    }

    /**
     * Passes the picked date to the controller, which then decides what text and error to show.
     */
    override fun onDateConfirmed(date: ZonedDateTime) {
        controller.onBirthDateSelected(date)
    }

    override fun showLastNameError(error: String) {
        // An empty string clears the error state. For example, "" sets hasError to false, while
        // any non-empty message sets it to true. The other three error methods follow the same
        // rule.
        binding.lastName.errorText = error
        binding.lastName.hasError = error.isNotEmpty()
    }

    override fun showFirstNameError(error: String) {
        binding.firstName.errorText = error
        binding.firstName.hasError = error.isNotEmpty()
    }

    override fun showMiddleNameError(error: String) {
        binding.middleName.errorText = error
        binding.middleName.hasError = error.isNotEmpty()
    }

    override fun showBirthDateError(error: String) {
        binding.birthDate.errorText = error
        binding.birthDate.hasError = error.isNotEmpty()
    }

    companion object {

        fun newInstance() = PersonalInfoFragment()
    }
}
