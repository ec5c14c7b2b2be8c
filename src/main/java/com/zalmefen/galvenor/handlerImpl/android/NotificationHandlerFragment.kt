/*
 * Shows the notification handling screen and navigates away when told to. It receives the request
 * and destination intent as arguments. In onAttach it gets its controller from
 * NotificationViewModel, injects itself and creates its presenter. The presenter then drives
 * setVisible for the progress view and sends MoveToDestination actions, on which the destination
 * activity is started with a fallback.
 */
package com.zalmefen.galvenor.handlerImpl.android

import actions.ViewAction
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.galveNor.handler.NotificationRequest
import com.zalmefen.galvenor.handlerImpl.R
import com.zalmefen.galvenor.handlerImpl.databinding.FragmentNotificationHandlerBinding
import com.zalmefen.galvenor.handlerImpl.presentation.NotificationAction
import com.zalmefen.galvenor.handlerImpl.presentation.NotificationHandlerController
import com.zalmefen.galvenor.handlerImpl.presentation.NotificationPresenter
import com.zalmefen.galvenor.handlerImpl.presentation.NotificationView
import com.zalmefen.utils.identity
import com.zalmefen.utils.setVisible
import intents.IntentFactory2
import javax.inject.Inject
import navigation.ActivityStarter

class NotificationHandlerFragment : BaseFragment() , NotificationView {

    /**
     * Backed by argumentDelegate; newInstance sets both request and destinationIntent before the
     * fragment is attached.
     */
    private var request: NotificationRequest? by argumentDelegate()

    private var destinationIntent: Intent? by argumentDelegate()

    /**
     * Shows or hides the progress view as the presenter requests.
     */
    override fun setVisible(isVisible: Boolean) {
        binding.progressView.setVisible(isVisible)
    }

    private val binding by viewBindingDelegate(FragmentNotificationHandlerBinding::bind)

    /**
     * Assigned in initViewModel rather than injected, so reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var lifecycleDelegate: NotificationPresenter

    @Inject
    override lateinit var controller: NotificationHandlerController

    @Inject
    lateinit var intentFactory: IntentFactory2

    private fun initViewModel() {
        val viewModelFactory = NotificationViewModel.createFactory(
            request = request ,
        )

        // ViewModelProvider returns the same NotificationViewModel for as long as this fragment's
        // ViewModel store lives. The factory, and the request it carries, is therefore only used
        // when the view model is first created.
        val viewModel = ViewModelProvider(this , viewModelFactory)[NotificationViewModel::class.java]

        with(viewModel.controller) {
            // Injection comes first; then a presenter bound to this fragment as its
            // NotificationView is created from the same controller and stored in
            // lifecycleDelegate.
            inject(this@NotificationHandlerFragment)
            lifecycleDelegate = presenterFactory().createPresenter(this@NotificationHandlerFragment)
        }
    }

    override fun onAttach(context: Context) {
        // initViewModel runs before super.onAttach, so injected fields and the presenter exist
        // before BaseFragment's attach logic runs.
        initViewModel()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater ,
        container: ViewGroup? ,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notification_handler , container , false)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        if (request !is NotificationAction) return
        when (request) {
            is NotificationAction.MoveToDestination -> {
                // destinationIntent is null when the extra was absent; then the fallback intent,
                // built from the action's request, is started in its place.
                val fallbackIntent = checkNotNull(intentFactory.createIntent(requireContext() , request.fallbackRequest))
                // When destinationIntent exists it is tried first and fallbackIntent is passed as
                // the alternative. When destinationIntent is null, the fallback fills both roles.
                ActivityStarter.startActivityOrElseFragment(
                    this ,
                    destinationIntent ?: fallbackIntent ,
                    fallbackIntent
                )
            }
        }.identity
    }

    companion object {

        fun newInstance(
            request: NotificationRequest?,
            destinationIntent: Intent?,
        ) = NotificationHandlerFragment().apply {
            this.request = request
            this.destinationIntent = destinationIntent
        }
    }
}
