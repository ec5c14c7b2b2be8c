/*
 * Shows the info page of the creator card-change flow, with a confirm button, a progress overlay
 * and a title. Its controller and renderer come from a component held by a ViewModel, which is
 * built from the request's code and task id. Because the ViewModel holds it, the component
 * outlives configuration changes. Button clicks go to the controller. When the controller issues a
 * RequestAdditional navigation that carries a ChangeCardWebForm, the fragment intercepts it. It
 * then asks the host router to open the web page, using the form's fields plus the task id from
 * its own request.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.changeCard.ChangeCardForCreatorRequest
import com.zalmefen.changeCardImpl.R
import com.zalmefen.changeCardImpl.databinding.FragmentChangeCardForCreatorInfoBinding
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoController
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoRenderer
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoView
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardWebForm
import com.zalmefen.changeCardImpl.forCreator.presentation.ChangeCardForCreatorWebviewRequest
import com.zalmefen.utils.setVisible
import belleVik.BelleVikRouter
import belleVik.TitleView
import javax.inject.Inject
import navigation.NavigationCommand

class ChangeCardForCreatorInfoFragment : BaseFragment(), ChangeCardForCreatorInfoView {

    @Inject
    override lateinit var controller: ChangeCardForCreatorInfoController
    /**
     * Not injected: setupViewModel builds it from the component's controller with this fragment as
     * the view.
     */
    override lateinit var lifecycleDelegate: ChangeCardForCreatorInfoRenderer

    /**
     * Set only between onAttach and onDetach; while it is null, openChangeCard is skipped but the
     * command still counts as handled.
     */
    private var activityCallback: BelleVikRouter? = null

    /**
     * Set by newInstance; read in setupViewModel and again when the web page request is built.
     */
    private var request: ChangeCardForCreatorRequest by argumentDelegate()

    private val binding by viewBindingDelegate(FragmentChangeCardForCreatorInfoBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BelleVikRouter throws ClassCastException here.
        activityCallback = activity as BelleVikRouter?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so both lateinit fields are assigned before any base-class
        // code in onCreate can read them; reading them unassigned throws
        // UninitializedPropertyAccessException.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding delegate binds to this inflated view, so binding is usable only from
        // onViewCreated onward.
        return inflater.inflate(R.layout.fragment_change_card_for_creator_info, container, false)
    }

    override fun onDetach() {
        activityCallback = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        (activity as? TitleView)?.setTitle(getString(R.string.change_card_for_creator_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener { controller.onChangeCardClicked() }
    }

    override fun showProgress(isVisible: Boolean) {
        binding.progressLayout.root.setVisible(isVisible)
    }

    /**
     * True means this fragment handled the command. For example, RequestAdditional with a
     * ChangeCardWebForm opens the web page and returns true, while any other command or request
     * type returns false.
     */
    override fun shouldInterceptNavigationCommand(navigationCommand: NavigationCommand): Boolean {
        if (navigationCommand is NavigationCommand.RequestAdditional) {
            val request = navigationCommand.request
            if (request is ChangeCardWebForm) {
                activityCallback?.openChangeCard(
                        ChangeCardForCreatorWebviewRequest(
                                request.url,
                                request.urlEncodedPostParam,
                                request.successUrl,
                                request.failureUrl,
                                this.request.taskId,
                                request.isPost
                        )
                )
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Use this instead of the constructor, so the request is in place before onCreate, where
         * setupViewModel reads it.
         */
        fun newInstance(request: ChangeCardForCreatorRequest): ChangeCardForCreatorInfoFragment {
            val fragment = ChangeCardForCreatorInfoFragment()
            fragment.request = request
            return fragment
        }
    }

    private fun setupViewModel() {
        // The factory runs only when no ViewModel exists yet for this fragment, so after
        // recreation the code and task id from the first creation stay in use.
        val viewModelFactory = ChangeCardForCreatorInfoViewModel.createFactory(request.code, request.taskId)
        val viewModel = ViewModelProvider(this, viewModelFactory).get(ChangeCardForCreatorInfoViewModel::class.java)
        val component = viewModel.getComponent()
        // Injection fills controller; the renderer is then built from the component's controller.
        component.inject(this)
        lifecycleDelegate = component.getController().createRenderer(this)
    }
}
