/*
 * Shows the disabled-account page inside WebSmsAuthFragment. In onCreate it builds a
 * ViewModel-held component from the parent's component and the request argument, injects itself
 * and makes a presenter, which also serves as the lifecycle delegate. The two buttons forward
 * clicks to the controller.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.databinding.FragmentWebAuthDisabledAccountBinding
import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthFragment
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountController
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountPresenter
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountView
import com.zalmefen.utils.setVisible

class WebAuthDisabledAccountFragment : BaseFragment(), WebAuthDisabledAccountView {

    companion object FACTORY {
        /**
         * The request goes through the argument delegate right after construction, so it is in
         * place before initViewModel reads it in onCreate.
         */
        fun newInstance(request: WebAuthDisabledAccountRequest) =
            WebAuthDisabledAccountFragment().also { it.request = request }
    }

    override lateinit var controller: WebAuthDisabledAccountController

    lateinit var presenter: WebAuthDisabledAccountPresenter

    /**
     * Reads the lateinit presenter on every access, so it throws if used before initViewModel has
     * run.
     */
    override val lifecycleDelegate get() = presenter

    private val binding by viewBindingDelegate(FragmentWebAuthDisabledAccountBinding::bind)

    private var request by argumentDelegate<WebAuthDisabledAccountRequest>()

    /**
     * The parent cast fails unless WebSmsAuthFragment hosts this fragment; ViewModelProvider hands
     * back the same ViewModel, and so the same component, after configuration changes.
     */
    private fun initViewModel() {
        val component = ViewModelProvider(
            owner = this,
            factory = WebAuthDisabledAccountViewModel.FACTORY.createFactory(
                parentComponent = (parentFragment as WebSmsAuthFragment).component,
                request = request
            )
        )[WebAuthDisabledAccountViewModel::class.java].presenter
        component.inject(this)
        // A new presenter is made per fragment instance and bound to this view, while the
        // component it comes from outlives it in the ViewModel.
        presenter = component.getPresenterFactory().createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so presenter, and with it lifecycleDelegate, is ready when
        // the base class's onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_web_auth_disabled_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as WebSmsAuthFragment).setProgressVisible(false)
        binding.apply {
            positiveButton.setOnClickListener { controller.onPositiveButtonClicked() }
            negativeButton.setOnClickListener { controller.onNegativeButtonClicked() }
        }
    }

    override fun setDescription(text: String) {
        binding.descriptionTextView.text = text
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressView.setVisible(isVisible)
    }
}
