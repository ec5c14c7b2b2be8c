/*
 * Runs the web SMS sign-in screen, placing one page at a time into a child container while a
 * presenter decides which page comes next. In onCreate the fragment gets the shared component from
 * a ViewModel, injects the controller and builds the presenter. The presenter is then exposed as
 * the lifecycle delegate. Navigation events come back through handleNavigationRequest and swap the
 * child page. Back presses from the toolbar and from the system both go to the current page first,
 * and the activity is closed when that page does not handle them.
 */
package com.zalmefen.authImpl.webSmsAuth.main.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.databinding.FragmentWebSmsAuthBinding
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthController
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthEvent
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthStore
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android.WebAuthAdditionalInfoFragment
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android.WebAuthDisabledAccountFragment
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android.WebAuthFragment
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.setVisible
import app.di.factories.WebSmsAuthComponent
import javax.inject.Inject
import actions.ViewAction

class WebSmsAuthFragment : BaseFragment() {

    private val binding by viewBindingDelegate(FragmentWebSmsAuthBinding::bind)
    private var request by argumentDelegate<WebSmsAuthRequest>()

    internal lateinit var component: WebSmsAuthComponent

    override lateinit var controller: WebSmsAuthController
    @Inject set

    lateinit var presenter: WebSmsAuthStore

    override val lifecycleDelegate get() = presenter

    /**
     * The ViewModel outlives configuration changes, so the component and its job are reused, while
     * a new presenter is created for each fragment instance.
     */
    private fun initDependencies() {
        val vmFactory = WebSmsAuthViewModel.provideFactory(request)
        val vm = ViewModelProvider(this, vmFactory).get(WebSmsAuthViewModel::class.java)
        component = vm.component
        component.inject(this)
        presenter = component.presenterFactory.create(this)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.toolbar.setTitle(R.string.web_sms_auth_title)
    }

    /**
     * Goes through the dispatcher so toolbar back takes the same path as system back, including
     * the callback added in onViewCreated.
     */
    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    // The current page handles back first; if it does not, the screen is closed.
    private fun onBackPressedCallback() {
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container) as? BackNavigable
        // The activity also finishes when the container is empty or the page does not implement
        // BackNavigable, because null?.canGoBack() != true is true.
        if (fragment?.canGoBack() != true) {
            requireActivity().finish()
        }
    }

    /**
     * Shows or hides the bottom progress area for the current step.
     */
    fun setProgressVisible(isVisible: Boolean) {
        binding.bottomLayout.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that presenter, which lifecycleDelegate returns, and
        // the injected controller already exist when the base class starts.
        initDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_web_sms_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        requireActivity().onBackPressedDispatcher.addCallback {
            onBackPressedCallback()
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions that are not WebSmsAuthEvent are ignored here.
        if (request !is WebSmsAuthEvent) return
        when (request) {
            WebSmsAuthEvent.ShowWebAuth -> {
                childFragmentManager.commit {
                    // No back stack entry is added, so the web page becomes the root of the child
                    // stack.
                    replace(R.id.fragment_container, WebAuthFragment.createInstance())
                }
            }
            is WebSmsAuthEvent.ShowAdditionalInfo -> {
                // Unlike the web page, this page is added to the back stack and uses reversed
                // transition animations.
                childFragmentManager.beginTransaction().applyReverseAnimations()
                    .replace(R.id.fragment_container, WebAuthAdditionalInfoFragment.newInstance(request.request))
                    .addToBackStack(null)
                    .commit()
            }
            is WebSmsAuthEvent.ShowDisabledAccount -> {
                childFragmentManager.beginTransaction().applyReverseAnimations()
                    .replace(R.id.fragment_container, WebAuthDisabledAccountFragment.newInstance(request.request))
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    companion object {
        fun create(request: WebSmsAuthRequest): WebSmsAuthFragment {
            val fragment = WebSmsAuthFragment()
            // The request is set through argumentDelegate before the fragment is attached, so
            // initDependencies can read it in onCreate.
            fragment.request = request
            return fragment
        }
    }
}
