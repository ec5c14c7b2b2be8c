/*
 * Sign-up screen that lists the available sign-up providers and forwards each tap to the injected
 * controller. In onCreate it builds its presenter through a view model scoped to this fragment,
 * whose component also injects the controller and the platform button options. The view is
 * inflated and wired in onViewCreated. The presenter then drives visibility through the SignUpView
 * setters, each of which toggles the clickable view that starts one provider together with an
 * icon.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.signUp.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import databinding.FragmentSignUpBinding
import activityNavigation.ItemColors
import activityNavigation.ItemLayouts
import activityNavigation.ItemTexts
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.authentication.android.AuthFragment
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpController
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpPresenter
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpView
import com.zalmefen.platform.auth.PlatformButton
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setHtmlTextRes
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class SignUpFragment : BaseFragment(), SignUpView {

    /**
     * Bound to the view returned by onCreateView, so the inflated layout must be the one
     * FragmentSignUpBinding describes.
     */
    private val binding by viewBindingDelegate(FragmentSignUpBinding::bind)

    @Inject
    lateinit var signUpController: SignUpController

    /**
     * Assigned in initPresenter; reading it, or lifecycleDelegate, before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SignUpPresenter

    @Inject
    lateinit var authOptions: PlatformButton
    override val controller: SignUpController get() = signUpController

    override val lifecycleDelegate: SignUpPresenter get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so that presenter, lifecycleDelegate and the injected
        // fields are all set by the time the base class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ItemLayouts.signUpLayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWhiteStatusBar()
        setupBackButton()
        setupLinkText()
        bindViews()
    }

    /**
     * Hides itemTwoTitle, the view whose tap calls signUpWithMailRu. itemOneTitle, which starts
     * email sign-up, has no setter here and stays as the layout defines it.
     */
    override fun setMailVisible(isVisible: Boolean) {
        binding.itemTwoTitle.setVisible(isVisible)
        binding.itemTwoIcon.setVisible(isVisible)
    }

    override fun setFacebookVisible(isVisible: Boolean) {
        binding.itemOneSubtitle.setVisible(isVisible)
        binding.itemOneIcon.setVisible(isVisible)
    }

    override fun setSocialsTitleVisible(isVisible: Boolean) {
        binding.socialsTitle.setVisible(isVisible)
    }

    override fun setPlatformVisible(isVisible: Boolean) {
        binding.itemThreeTitle.setVisible(isVisible)
        binding.itemFourIcon.setVisible(isVisible)
    }

    override fun setOkVisible(isVisible: Boolean) {
        binding.itemTwoSubtitle.setVisible(isVisible)
        binding.itemThreeIcon.setVisible(isVisible)
    }

    override fun setVkVisible(isVisible: Boolean) {
        binding.itemFiveTitle.setVisible(isVisible)
        binding.itemSixIcon.setVisible(isVisible)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.contentContainer.setVisible(isVisible)
    }

    override fun setTinkoffVisible(isVisible: Boolean) {
        binding.itemFourTitle.setVisible(isVisible)
        binding.itemFiveIcon.setVisible(isVisible)
    }

    private fun bindViews() = with(binding) {
        // The presenter's setPlatformVisible also drives itemThreeTitle, so whichever of the two
        // calls runs last decides its visibility.
        itemThreeTitle.setVisible(authOptions.isEnabled)
        itemFourIcon.setImageDrawable(authOptions.icon)
        itemThreeTitle.text = authOptions.text
        itemThreeTitle.setOnClickListener { controller.signUpWithPlatform() }
        itemOneSubtitle.setOnClickListener { controller.signUpWithFacebook() }
        itemFiveTitle.setOnClickListener { controller.signUpWithVk() }
        itemTwoSubtitle.setOnClickListener { controller.signUpWithOk() }
        itemOneTitle.setOnClickListener { controller.signUpWithEmail() }
        itemTwoTitle.setOnClickListener { controller.signUpWithMailRu() }
        itemFourTitle.setOnClickListener { controller.signUpWithTinkoff() }
    }

    private fun initPresenter() {
        // Requires this fragment to be a child of AuthFragment; any other parent, or none, makes
        // the cast throw.
        val factory = SignUpViewModel.factory((parentFragment as AuthFragment).router)
        // Scoped to this fragment, so the same view model and coordinator come back after a
        // configuration change and the factory runs only on first creation. The presenter itself
        // is recreated on every onCreate.
        val viewModel = ViewModelProvider(this, factory)[SignUpViewModel::class.java]
        val coordinator = viewModel.getCoordinator()
        coordinator.inject(this)
        presenter = coordinator.getPresenterFactory().create(this)
    }

    private fun setupLinkText() {
        val linkStyle = LinkStyle(
            LinkStyle.LinkType.NORMAL,
            ContextCompat.getColor(requireContext(), ItemColors.linkColor)
        )
        // Renders the linkText resource as HTML in linkColor; tapping its link calls
        // controller.openWebView.
        binding.subtitleText.setHtmlTextRes(ItemTexts.linkText, { controller.openWebView() }, linkStyle)
    }

    private fun setupBackButton() {
        // Routes through the dispatcher so any registered back callbacks handle the tap just as
        // they would a system back press.
        binding.startContainer.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    companion object {
        fun newInstance() = SignUpFragment()
    }
}
