/*
 * Displays the disabled-account page and implements DisabledAccountView, so the presenter can
 * toggle content visibility and set the title message. The DisabledAccountRequest is stored in the
 * fragment arguments, then passed through a view-model factory into the Dagger component. That
 * component injects the controller and creates the presenter. Two text views forward clicks to the
 * controller's positive and negative actions.
 */
package com.zalmefen.authImpl.authentication.pages.disabledAccount.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import activityNavigation.ItemLayouts
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.authentication.pages.disabledAccount.navigation.DisabledAccountRequest
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountController
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountPresenter
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountView
import com.zalmefen.authImpl.databinding.FragmentDisabledAccountBinding
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class DisabledAccountFragment : BaseFragment(), DisabledAccountView {

    @Inject
    lateinit var presenter: DisabledAccountController

    private lateinit var viewModel: DisabledAccountPresenter
    private val binding by viewBindingDelegate {
        FragmentDisabledAccountBinding.bind(it)
    }
    /**
     * The value lives in the fragment arguments, so it survives recreation. It must be set through
     * newInstance before onCreate reads it in setupViewModel.
     */
    private var request: DisabledAccountRequest by argumentDelegate()

    override val controller: DisabledAccountController get() {
        return presenter
    }

    override val lifecycleDelegate: DisabledAccountPresenter get() {
        return viewModel
    }

    fun setViewModel(presenter: DisabledAccountPresenter) {
        viewModel = presenter
    }

    /**
     * The factory hands the request to the view model only when it is first created. On later
     * calls the provider returns the existing instance, and the factory goes unused.
     */
    private fun setupViewModel() {
        val viewModel = ViewModelProvider(
            this, DisabledAccountViewModel.createFactory(request)
        )[DisabledAccountViewModel::class.java]
        viewModel.component.inject(this)
        // The presenter factory receives this fragment as the view it drives.
        setViewModel(viewModel.component.getPresenterFactory().createPresenter(this))
    }

    /**
     * messageText acts as the positive button and subtitleText as the negative one.
     */
    private fun setupListeners() {
        binding.messageText.setOnClickListener(::onFirstButtonClicked)
        binding.subtitleText.setOnClickListener(::onSecondButtonClicked)
    }

    private fun onFirstButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onPositiveButtonClicked()
    }

    private fun onSecondButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onNegativeButtonClicked()
    }

    /**
     * This shows or hides the whole content container instead of a separate progress indicator.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        binding.contentContainer.setVisible(isVisible)
    }

    override fun showMessage(message: String) {
        binding.titleText.text = message
    }

    /**
     * Injection and presenter creation run before super.onCreate, so controller and
     * lifecycleDelegate are ready for the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ItemLayouts.disabledAccountFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    companion object {

        /**
         * The request is written into the arguments before the fragment is attached anywhere.
         */
        fun newInstance(request: DisabledAccountRequest): DisabledAccountFragment {
            val fragment = DisabledAccountFragment()
            fragment.request = request
            return fragment
        }
    }
}
