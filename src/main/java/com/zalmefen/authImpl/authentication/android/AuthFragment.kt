/*
 * Shows the authentication flow as child screens inside one container. onCreate builds or reuses
 * an AuthViewModel whose component injects the controller and lifecycle observer. onViewCreated
 * then shows the sign-up or sign-in start screen by request type. Controller navigation actions
 * arrive in handleNavigationRequest, which swaps child fragments through showFragment or pops
 * them. Back presses unwind that child back stack before finishing the activity.
 */
package com.zalmefen.authImpl.authentication.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import actions.ViewAction
import activityNavigation.ItemLayouts
import activityNavigation.ResourceIds
import app.base.BaseFragment
import auth.di.AuthComponent
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.auth.AuthRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android.GalveTorFragment
import com.zalmefen.authImpl.authentication.pages.disabledAccount.android.DisabledAccountFragment
import com.zalmefen.authImpl.authentication.pages.disabledAccount.navigation.DisabledAccountRequest
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.android.RecoverPasswordFragment
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.android.SignInFragment
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android.WebSignInFragment
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android.AdditionalInfoSignUpFragment
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.android.EmailSignUpFragment
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.android.SignUpFragment
import com.zalmefen.authImpl.authentication.presentation.AuthController
import com.zalmefen.authImpl.authentication.presentation.AuthScreenAction
import com.zalmefen.authImpl.authentication.presentation.EmptyLifecycleObserver
import com.zalmefen.utils.applyPrimaryAnimations
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.exhaustive
import javax.inject.Inject

class AuthFragment : BaseFragment() {

    /**
     * Kept in the fragment arguments, so it must be set through newInstance before the fragment is
     * attached, and it survives recreation.
     */
    private var request: AuthRequest by argumentDelegate()

    @Inject lateinit var authController: AuthController
    lateinit var router: AuthComponent
    @Inject lateinit var lifecycleObserver: EmptyLifecycleObserver

    override val lifecycleDelegate: EmptyLifecycleObserver get() = lifecycleObserver
    override val controller: AuthController get() = authController

    /**
     * setupViewModel runs before super.onCreate so the lateinit controller and lifecycle observer
     * are injected before the base onCreate can reach them through the overridden properties.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(ItemLayouts.authFragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores the current child screens, so the
        // start screen is placed only on first creation.
        if (savedInstanceState == null) {
            val content: BaseFragment = when (request.type) {
                AuthRequest.Type.SIGN_UP -> SignUpFragment.newInstance()
                AuthRequest.Type.SIGN_IN -> SignInFragment.newInstance(SignInRequest)
            }
            childFragmentManager.beginTransaction()
                    .replace(ResourceIds.container, content)
                    .commit()
        }
        // Back first undoes the latest child transaction on the back stack; with no entries left
        // the activity closes, for example after the disabled-account screen replaced the start
        // screen without a back-stack entry.
        requireActivity().onBackPressedDispatcher.addCallback {
            when {
                childFragmentManager.backStackEntryCount > 0 -> {
                    childFragmentManager.popBackStack()
                }

                else -> {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only AuthScreenAction subtypes are handled; any other view action is ignored.
        if (request !is AuthScreenAction) return
        when (request) {
            is AuthScreenAction.ShowDisabledAccountScreen -> {
                val fragment = DisabledAccountFragment
                        .newInstance(DisabledAccountRequest(request.userName, request.lastActivity))
                // Not added to the back stack, so back cannot return to the screen it replaces.
                showFragment(fragment, addToBackStack = false)
            }

            is AuthScreenAction.ShowAdditionalInfoSignUpScreen -> {
                val fragment = AdditionalInfoSignUpFragment.newInstance(request.request)
                showFragment(fragment, addToBackStack = true)
            }

            is AuthScreenAction.ShowEmailSignUpScreen -> {
                val fragment = EmailSignUpFragment.newInstance()
                showFragment(fragment, addToBackStack = true)
            }

            is AuthScreenAction.ShowWebAuthScreen -> {
                val fragment = WebSignInFragment.create()
                showFragment(fragment, addToBackStack = true)
            }

            is AuthScreenAction.ShowRecoverPasswordScreen -> {
                val fragment = RecoverPasswordFragment.newInstance(request.recoverPasswordRequest)
                showFragment(fragment, addToBackStack = true)
            }

            is AuthScreenAction.CloseCurrentScreen -> {
                // Reverses the most recent showFragment call that was added to the back stack;
                // with an empty stack nothing changes.
                childFragmentManager.popBackStack()
            }
        }.exhaustive
    }

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        // Social and web sign-in screens use their own transition
        val animatedTransaction = when (fragment) {
            is GalveTorFragment -> transaction.applyPrimaryAnimations()
            is WebSignInFragment -> transaction.applyPrimaryAnimations()
            else -> transaction.applyReverseAnimations()
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity saved
        // its state, at the cost that this change may be missing after restoration.
        animatedTransaction
                .replace(ResourceIds.container, fragment).apply {
                    // Entries are unnamed, so popBackStack removes them one at a time in reverse
                    // order.
                    if (addToBackStack) addToBackStack(null)
                }
                .commitAllowingStateLoss()
    }

    /**
     * ViewModelProvider returns the same AuthViewModel while this fragment's scope lives, so the
     * component and its job survive configuration changes; the factory, and so request.action, is
     * used only when the model is first created.
     */
    private fun setupViewModel() {
        val viewModelFactory = AuthViewModel.createFactory(request.action)
        router = ViewModelProvider(this, viewModelFactory).get(AuthViewModel::class.java).router
        router.inject(this)
    }

    companion object {

        /**
         * Setting request here writes it into the arguments that onCreate reads.
         */
        fun newInstance(request: AuthRequest) = AuthFragment().apply {
            this.request = request
        }
    }

}
