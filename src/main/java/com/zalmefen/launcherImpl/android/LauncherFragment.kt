/*
 * Shows the launcher's progress animation and acts as the view for its presenter. Before the base
 * onCreate runs, it gets a LauncherViewModel scoped to this fragment, injects the controller from
 * that ViewModel's component, and creates the presenter bound to itself. Because the component
 * lives in the ViewModel, it survives configuration changes. The presenter also serves as the
 * lifecycle delegate.
 */
package com.zalmefen.launcherImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.launcherImpl.R
import com.zalmefen.launcherImpl.databinding.SplashFragmentLauncherBinding
import com.zalmefen.launcherImpl.presentation.LauncherController
import com.zalmefen.launcherImpl.presentation.LauncherProgressRenderer
import com.zalmefen.launcherImpl.presentation.LauncherProgressView
import com.zalmefen.utils.setVisible
import presentation.observer.ScreenLifecycle

class LauncherFragment : BaseFragment(),
    LauncherProgressView {

    private val binding by viewBindingDelegate(SplashFragmentLauncherBinding::bind)

    private var request by argumentDelegate<LauncherRequest?>()
    override lateinit var controller: LauncherController
    override lateinit var presenter: LauncherProgressRenderer
    /**
     * This getter reads presenter on every call, so it throws if used before injectDependencies
     * has run.
     */
    override val lifecycleDelegate: ScreenLifecycle get() = presenter

    override fun setProgressVisible(isVisible: Boolean) {
        binding.animationView.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so controller and presenter are set before the base class's
        // onCreate runs.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.splash_fragment_launcher, container, false)
    }

    private fun injectDependencies() {
        // ViewModelProvider uses this factory only when no LauncherViewModel exists yet for this
        // fragment. After recreation, the existing component is reused and this new factory is
        // ignored.
        val factory = LauncherViewModel.createFactory(requireActivity().intent, request)
        val viewModel: LauncherViewModel = ViewModelProvider(this, factory).get(LauncherViewModel::class.java)
        viewModel.component.inject(this)
        presenter = viewModel.component.getLauncherPresenter().create(this)
    }

    companion object {

        fun newInstance(request: LauncherRequest?): LauncherFragment =
            LauncherFragment().apply { this.request = request }
    }
}
