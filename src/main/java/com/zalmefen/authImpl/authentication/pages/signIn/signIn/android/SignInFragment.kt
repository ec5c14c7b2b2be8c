/*
 * Shows the sign-in screen as rows of sign-in methods and sends each tap to the injected
 * SignInController. The presenter calls back into the SignInView setters to show or hide rows, the
 * footer and progress. During onCreate the fragment gets a SignInViewModel and takes its
 * component. The component injects controller and authState, and the presenter is then built from
 * it. Click listeners are bound later, in onViewCreated, once the layout exists. The request given
 * to newInstance is held through argumentDelegate and passed to the view model factory.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.authentication.android.AuthFragment
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInController
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInPresenter
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInView
import com.zalmefen.authImpl.databinding.FragmentSignInBinding
import com.zalmefen.platform.auth.PlatformButton
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import presentation.observer.ScreenLifecycle

class SignInFragment : BaseFragment(), SignInView {

  private var request by argumentDelegate<SignInRequest>()

  companion object {
    fun newInstance(request: SignInRequest): SignInFragment {
      return SignInFragment()
        .applyRequest(request)
    }

    // Returns the same fragment through apply so newInstance can chain it; the request must be
    // stored before onCreate, because initController reads it there.
    private fun SignInFragment.applyRequest(request: SignInRequest) = apply { this.request = request }
  }

  private val binding by viewBindingDelegate(FragmentSignInBinding::bind)

  @Inject
  override lateinit var controller: SignInController

  lateinit var presenter: SignInPresenter

  override val lifecycleDelegate: ScreenLifecycle get() = presenter

  @Inject
  lateinit var authState: PlatformButton

  /**
   * ViewModelProvider with this fragment as owner reuses one SignInViewModel, and so one
   * component, while that owner keeps it. Injection and presenter creation still repeat on every
   * onCreate. The cast of parentFragment fails with an exception when the parent is not an
   * AuthFragment.
   */
  private fun initController() {

    val hasFbFeature = (parentFragment as AuthFragment).router
    val component = ViewModelProvider(this, SignInViewModel.createFactory(hasFbFeature, request))[SignInViewModel::class.java].controller
    component.inject(this)

    // Must come after inject, since controller is only set there; presenter is lateinit and
    // lifecycleDelegate reads it.
    presenter = component.getController().create(this)
  }

  private fun bindBackClick() {
    binding.footerStartContainer.setOnClickListener {
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }
  }

  /**
   * The injected PlatformButton sets the platform row's visibility, icon and text, and its tap
   * goes to onPlatformClick. Every other row maps one tap to one controller method with no state
   * check here, so the controller decides what each tap does.
   */
  private fun bindViews() {
    binding.itemFourTitle.setVisible(authState.isEnabled)
    binding.itemFiveIcon.setImageDrawable(authState.icon)
    binding.itemFourTitle.setText(authState.text)
    binding.itemFourTitle.setOnClickListener {
      controller.onPlatformClick()
    }

    binding.itemTwoTitle.setOnClickListener {
      controller.onFacebookClick()
    }

    binding.itemSixTitle.setOnClickListener {
      controller.onVkClick()
    }

    binding.itemOneTitle.setOnClickListener {
      controller.onEmailClick()
    }

    binding.itemThreeSubtitle.setOnClickListener {
      controller.onOkClick()
    }

    binding.itemThreeTitle.setOnClickListener {
      controller.onMailRuClick()
    }

    binding.itemFiveTitle.setOnClickListener {
      controller.onTinkoffClick()
    }
  }

  override fun setSignUpVisible(isVisible: Boolean) {
    binding.itemThreeTitle.setVisible(isVisible)
    binding.itemThreeIcon.setVisible(isVisible)
  }

  override fun setSocialVisible(isVisible: Boolean) {
    binding.itemTwoTitle.setVisible(isVisible)
    binding.itemTwoIcon.setVisible(isVisible)
  }

  override fun setFooterVisible(isVisible: Boolean) {
    binding.contentLayout.setVisible(isVisible)
  }

  /**
   * Also toggles itemFourTitle, which bindViews sets from authState.isEnabled, so whichever of the
   * two runs last decides whether that row shows.
   */
  override fun setPasswordVisible(isVisible: Boolean) {
    binding.itemFourTitle.setVisible(isVisible)
    binding.itemFiveIcon.setVisible(isVisible)
  }

  override fun setEmailVisible(isVisible: Boolean) {
    binding.itemSixTitle.setVisible(isVisible)
    binding.itemSevenIcon.setVisible(isVisible)
  }

  override fun setPhoneVisible(isVisible: Boolean) {
    binding.itemThreeSubtitle.setVisible(isVisible)
    binding.itemFourIcon.setVisible(isVisible)
  }

  override fun setProgressVisible(isVisible: Boolean) {
    // Progress is shown by toggling dividerContainer.
    binding.dividerContainer.setVisible(isVisible)
  }

  /**
   * initController runs before super.onCreate, so controller and presenter are set before any
   * base-class code in that call. Reading the lateinit presenter through lifecycleDelegate before
   * this would throw UninitializedPropertyAccessException.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    initController()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned view itself; binding is
    // built from that view with FragmentSignInBinding::bind.
    return inflater.inflate(R.layout.fragment_sign_in, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    applyWhiteStatusBar()

    // Listeners are set here, not in onCreate, because binding needs the created view.
    bindBackClick()
    bindViews()
  }

  override fun setButtonText(textForButton: String) {
    binding.itemOneTitle.setText(textForButton)
  }

  override fun setTinkoffVisible(isVisible: Boolean) {
    binding.itemFiveTitle.setVisible(isVisible)
    binding.itemSixIcon.setVisible(isVisible)
  }
}
