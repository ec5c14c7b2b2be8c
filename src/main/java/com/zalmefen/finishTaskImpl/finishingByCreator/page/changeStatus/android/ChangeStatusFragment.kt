/*
 * Serves as the change-status page inside the finishing-by-creator screen. In onCreate it builds a
 * ChangeStatusViewModel from the parent fragment's viewModel and lets that model's component fill
 * in the presenter and controller. Once the view exists, it sets the activity title and hides the
 * parent's button. It then sends the start and end icon taps to the controller's accept and
 * decline handlers.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTaskImpl.databinding.FragmentFinishingByCreatorChangeStatusBinding
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorView
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.ChangeStatusController
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.LifecycleNoOpListener
import finishtask.LayoutIds
import finishtask.StringIds

class ChangeStatusFragment : BaseFragment() {

    /**
     * Set only by inject(); reading it, directly or through lifecycleDelegate, before onCreate has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LifecycleNoOpListener

    override lateinit var controller: ChangeStatusController

    private val binding by viewBindingDelegate<FragmentFinishingByCreatorChangeStatusBinding>(FragmentFinishingByCreatorChangeStatusBinding::bind)

    // Injects this fragment through the component held by the screen's view model
    private fun inject() {
        val factory = ChangeStatusViewModel.factory(
            (parentFragment as FinishingByCreatorFragment).viewModel
        )
        // The provider is scoped to this fragment, so the ViewModel and its component outlive
        // configuration changes; the factory is only used when no instance exists yet.
        ViewModelProvider(this, factory).get(ChangeStatusViewModel::class.java).changeStatusComponent.inject(this)
    }

    fun provideController(): ChangeStatusController = controller

    override val lifecycleDelegate: LifecycleNoOpListener get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so controller is already set when the click listeners are
        // attached.
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the binding delegate later binds this returned view.
        return inflater.inflate(LayoutIds.fragment_finishing_by_creator_change_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(StringIds.change_status_title)
        (parentFragment as FinishingByCreatorView).setButtonVisible(false)
        // The start icon accepts and the end icon declines, each through the controller.
        binding.startIcon.setOnClickListener(::onFirstButtonClick)
        binding.endIcon.setOnClickListener(::onSecondButtonClick)
    }

    private fun onFirstButtonClick(view: View) {
        provideController().onAcceptedClick()
    }

    private fun onSecondButtonClick(view: View) {
        provideController().onDeclinedClick()
    }
}
