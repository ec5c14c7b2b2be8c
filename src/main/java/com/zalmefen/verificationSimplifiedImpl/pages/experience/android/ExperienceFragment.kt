/*
 * Runs the experience step of the simplified verification flow. The step has a title, an
 * experience input and a continue button with a progress indicator. In onCreate it gets a
 * component from a retained ViewModel, injects the controller and builds the presenter bound to
 * this view. Typing and button clicks go to the controller, while the presenter calls back into
 * showTitle, showSubtitle, showError and setProgressVisible. The parent must be a
 * VerificationFragment, because the component, toolbar titles and back button are all reached
 * through casts to it.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.experience.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.setVisible
import com.zalmefen.verificationSimplifiedImpl.R
import com.zalmefen.verificationSimplifiedImpl.databinding.FragmentExperienceVerificationSimplifiedBinding
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragment
import com.zalmefen.verificationSimplifiedImpl.pages.experience.presentation.ExperienceController
import com.zalmefen.verificationSimplifiedImpl.pages.experience.presentation.ExperiencePresenter
import com.zalmefen.verificationSimplifiedImpl.pages.experience.presentation.ExperienceView
import javax.inject.Inject
import textwatcher.SimpleTextWatcher

class ExperienceFragment : BaseMvpFragment(), ExperienceView {
    private val binding by viewBindingDelegate(FragmentExperienceVerificationSimplifiedBinding::bind)

    private fun initPresenter() {
        val retainFactory = ExperienceRetainObject.createFactory(
            (parentFragment as VerificationFragment).component
        )
        // The ViewModel is scoped to this fragment and outlives configuration changes, so the same
        // component is reused instead of being rebuilt.
        val component = ViewModelProvider(this, retainFactory).get<ExperienceRetainObject>().component
        component.inject(this)
        presenter = component.presenterFactory().create(this)
    }

    override fun showError(error: String?) {
        binding.experienceInput.errorText = error
        // A null or blank message clears the error state, and any other text shows it.
        binding.experienceInput.hasError = !error.isNullOrBlank()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Presenter and controller are set up before BaseMvpFragment's own onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as VerificationFragment).setBackButtonVisible(false)
        binding.continueButton.setOnClickListener { controller.onContinueClick() }
        binding.experienceInput.addTextWatcher(object : SimpleTextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Each change sends the whole current text, not just the edited range.
                controller.onExperienceChanged(s.toString())
            }
        })
    }

    /**
     * This is not injected; it is assigned in initPresenter.
     */
    override lateinit var presenter: ExperiencePresenter

    @Inject
    override lateinit var controller: ExperienceController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_experience_verification_simplified, container, false)

    override fun showTitle(text: String) {
        binding.titleText.text = text
    }

    override fun showSubtitle(text: String) {
        binding.experienceInput.replaceText(text)
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.progress.setVisible(visible)
    }

    /**
     * This only updates the parent's toolbar titles, and the shown page does not change.
     */
    override fun navigateTo(title: String, subtitle: String) {
        (parentFragment as VerificationFragment).setToolbarTitles(title, subtitle)
    }

    companion object {
        fun create(): ExperienceFragment {
            return ExperienceFragment()
        }
    }
}
