/*
 * Shows the executor's change-card info page and hands the card form on to the host activity's
 * webview router. In onCreate, initViewModel gets a retained ChangeCardInfoViewModel built from
 * the request's code and taskId. Its graph injects the controller and creates the presenter with
 * this fragment as the progress view. Button clicks go to the controller. A RequestAdditional
 * navigation command carrying a ChangeCardFormViewModel is turned into a webview request and
 * handed to the BelleVikRouter set in onAttach.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.changeCard.ChangeCardForExecutorRequest
import com.zalmefen.changeCardImpl.R
import com.zalmefen.changeCardImpl.databinding.FragmentChangeCardForExecutorInfoBinding
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoController
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoProgressPresenter
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardFormProgressView
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardFormViewModel
import com.zalmefen.changeCardImpl.forExecutor.presentation.ChangeCardForExecutorWebviewRequest
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import navigation.NavigationCommand
import app.changecard.webview.BelleVikRouter
import app.changecard.webview.WebviewView

class ChangeCardForExecutorInfoFragment : BaseFragment(), ChangeCardFormProgressView {

    companion object Factory {

        /**
         * The request is set on the instance before it is returned; initViewModel reads
         * request.code and request.taskId during onCreate, so it must be present before the
         * fragment is created by the system.
         */
        fun newInstance(request: ChangeCardForExecutorRequest): ChangeCardForExecutorInfoFragment =
                ChangeCardForExecutorInfoFragment()
                        .apply { this.request = request }
    }

    private var request: ChangeCardForExecutorRequest by argumentDelegate()

    private val binding by viewBindingDelegate(FragmentChangeCardForExecutorInfoBinding::bind)

    /**
     * Not injected: initViewModel assigns it from the graph's presenter factory.
     */
    override lateinit var lifecycleDelegate: ChangeCardForExecutorInfoProgressPresenter

    @Inject
    override lateinit var controller: ChangeCardForExecutorInfoController

    /**
     * Set in onAttach and cleared in onDetach. A navigation command handled while detached is
     * still reported as consumed, but nothing opens.
     */
    private var listener: BelleVikRouter? = null

    override fun showProgress(isVisible: Boolean) {
        binding.progress.root.setVisible(isVisible)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement BelleVikRouter; otherwise this cast throws on
        // attach.
        listener = activity as BelleVikRouter
    }

    /**
     * initViewModel runs before super.onCreate, so controller and lifecycleDelegate are assigned
     * before BaseFragment's onCreate executes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_change_card_for_executor_info, container, false)


    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * The as? cast means a host that is not a WebviewView simply gets no title.
     */
    override fun onResume() {
        super.onResume()
        (activity as? WebviewView)?.setTitle(getString(R.string.change_card_for_executor_info_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.changeCardButton.setOnClickListener {
            controller.onChangeCardClicked()
        }
    }

    override fun shouldInterceptNavigationCommand(navigationCommand: NavigationCommand): Boolean {
        // Only this command and payload combination is consumed (returns true); every other
        // command returns false and is left to other handlers.
        if (navigationCommand is NavigationCommand.RequestAdditional && navigationCommand.request is ChangeCardFormViewModel) {
            val changeCardForm = navigationCommand.request
            // Form URL, POST body, success and failure URLs and method come from the form; taskId
            // comes from this fragment's own request.
            listener?.openChangeCard(
                    ChangeCardForExecutorWebviewRequest(
                            url = changeCardForm.url,
                            urlEncodedPostParam = changeCardForm.urlEncodedPostParam,
                            successUrl = changeCardForm.successUrl,
                            failureUrl = changeCardForm.failureUrl,
                            taskId = request.taskId,
                            isPost = changeCardForm.isPost
                    )
            )
            return true
        }
        return false
    }

    private fun initViewModel() {
        // ViewModelProvider returns the existing instance for this owner if one exists. The
        // factory, and so the code and taskId it captures, is used only on first creation.
        ViewModelProvider(this,
                ChangeCardInfoViewModel.Factory.createFactory(request.code, request.taskId)
        )[ChangeCardInfoViewModel::class.java]
                .graph
                .also { graph ->
                    graph.inject(this)
                    // The presenter gets this fragment as its ChangeCardFormProgressView, so its
                    // progress updates reach showProgress.
                    lifecycleDelegate = graph.getPresenterFactory().createPresenter(this)
                }
    }
}
