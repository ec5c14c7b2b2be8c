/*
 * Shows the balance deficit screen for a request held in fragment arguments. On creation it gets a
 * per-request DI component from a ViewModel, injects presenter, and builds router from that
 * component with this fragment as the view. controller and lifecycleDelegate expose those two
 * objects to the base fragment. The toolbar back button finishes the activity, two text taps go to
 * the controller, and showDescription writes into the title text.
 */
package com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import app.binding4.ToolbarLayoutBinding2
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitRequest
import javax.inject.Inject
import app.postpayment.ui.PostPaymentBalanceDeficitController
import app.postpayment.ui.PostPaymentBalanceDeficitPresenter
import app.postpayment.ui.PostPaymentBalanceDeficitView
import app.features2.LayoutIds

class PostPaymentBalanceDeficitFragment :
    BaseFragment(),
    PostPaymentBalanceDeficitView {

    @Inject lateinit var presenter: PostPaymentBalanceDeficitController

    lateinit var router: PostPaymentBalanceDeficitPresenter

    /**
     * newInstance sets this before the fragment is attached, and initViewModel reads it, so a
     * fragment built another way has no request for its component.
     */
    private var request: PostPaymentBalanceDeficitRequest by argumentDelegate()

    private val binding by viewBindingDelegate(ToolbarLayoutBinding2::bind)

    override val controller: PostPaymentBalanceDeficitController get() = presenter

    override val lifecycleDelegate: PostPaymentBalanceDeficitPresenter get() = router

    override fun showDescription(description: String) {
        binding.titleText.text = description
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so presenter and router are set by the time the base class's
        // onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.postPaymentBalanceDeficitLayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        binding.subtitleText.setOnClickListener { controller.openPaymentHelp() }
        binding.captionText.setOnClickListener { controller.openRecharge() }
    }

    private fun initViewModel() {
        // ViewModelProvider returns the same ViewModel for this fragment across configuration
        // changes, so the factory and its request only matter on first creation; later the
        // existing component is reused.
        val viewModelFactory = PostPaymentBalanceDeficitViewModel.createFactory(request)
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(PostPaymentBalanceDeficitViewModel::class.java)

        val component = viewModel.getComponent()
        component.inject(this)

        // Unlike the component, router is created on every onCreate so it is bound to the current
        // fragment instance, not a destroyed one.
        router = component.getFactory().create(this)
    }

    companion object {

        fun newInstance(request: PostPaymentBalanceDeficitRequest): PostPaymentBalanceDeficitFragment {
            return PostPaymentBalanceDeficitFragment().apply {
                this.request = request
            }
        }
    }
}
