/*
 * Shows two choices for changing status inside a parent fragment and passes the clicks to a
 * controller. On creation it builds its view model through a factory that carries the parent's
 * coordinator, and the view model's component then injects this fragment. Once the view exists, it
 * sets the activity title and hides the parent's button.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTaskImpl.databinding.FragmentSelroLioChangeStatusBinding
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioFragment
import com.zalmefen.finishTaskImpl.selroLio.android.FinishingView
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.ChangeStatusController
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.NoOpLifecycleListener
import finishtask.LayoutIds
import finishtask.StringIds

class ChangeStatusFragment : BaseFragment() {

    lateinit var presenter: NoOpLifecycleListener

    override val lifecycleDelegate: NoOpLifecycleListener
        get() = presenter

    override lateinit var controller: ChangeStatusController
    private val binding: FragmentSelroLioChangeStatusBinding by viewBindingDelegate(FragmentSelroLioChangeStatusBinding::bind)

    private fun initViewModel() {
        val factory: ViewModelProvider.Factory = ChangeStatusViewModel.createFactory(
            (parentFragment as SelroLioFragment).coordinator
        )
        ViewModelProvider(this, factory)[ChangeStatusViewModel::class.java].interactor.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes after super.onCreate, so the lateinit fields are still unset while the
        // base class creates.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragmentSelroLioChangeStatus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parent must also implement FinishingView, and its button is hidden here.
        requireActivity().setTitle(StringIds.changeStatusTitle)
        (parentFragment as FinishingView).setButtonVisible(false)
        binding.imageFirst.setOnClickListener {
            controller.onAcceptedClick()
        }
        binding.imageSecond.setOnClickListener {
            controller.onDeclinedClick()
        }
    }
}
