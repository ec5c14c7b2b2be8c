/*
 * Shows the list for a form, wired to a presenter and a controller from a dependency graph held in
 * a view model. onCreate fetches that view model for the request, injects this fragment and
 * creates the presenter with this fragment as its view. The view then sets up a vertical list, and
 * presenter calls to showLanriTro or showProgress fill it or toggle the progress view. Adapter
 * callbacks go to the controller, and the profile call also carries the request's form id.
 */
package com.zalmefen.lanriTroImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.di2.AppComponent
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.HelpButton
import com.zalmefen.lanriTro.LanriTroRequest
import com.zalmefen.lanriTroImpl.databinding.FragmentLanriTroBinding
import com.zalmefen.lanriTroImpl.presentation.LanriTroController
import com.zalmefen.lanriTroImpl.presentation.LanriTroPresenter
import com.zalmefen.lanriTroImpl.presentation.LanriTroView
import com.zalmefen.utils.setVisible
import executorslistres.LanriTroLayouts
import executorslistres.LanriTroStrings
import t20.ExecutorsAdapter
import app.ui.popup.LinkTextBalloon

class LanriTroFragment :
    BaseFragment(),
    LanriTroView {

    private val binding: FragmentLanriTroBinding by viewBindingDelegate(FragmentLanriTroBinding::bind)

    /**
     * newInstance sets this before the fragment is attached, and initPresenter first reads it in
     * onCreate.
     */
    private var request: LanriTroRequest by argumentDelegate()

    override lateinit var controller: LanriTroController

    override lateinit var lifecycleDelegate: LanriTroPresenter

    private fun initPresenter() {
        // The provider hands back the same view model while its owner lives, so the component and
        // its job outlast a rotation.
        val component = ViewModelProvider(this, LanriTroViewModel.createFactory(request))[LanriTroViewModel::class.java].component
        component.inject(this)
        // Injection must come first because it fills controller, while the presenter is built anew
        // for each fragment instance.
        lifecycleDelegate = component
            .getPresentationComponent()
            .create(this)
    }

    override fun showProgress(showProgress: Boolean) {
        binding.progressView.setVisible(showProgress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(LanriTroLayouts.fragmentLanriTro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is not set here; it is attached on the first showLanriTro call.
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@LanriTroFragment.context)
        }
    }

    private val helpListener = object : ExecutorsAdapter.ExecutorsAdapterCallback {
        override fun onHelpClick(helpView: HelpButton) {
            LinkTextBalloon.BalloonVO(
                message = getString(
                    LanriTroStrings.helpText
                )
            )
                .let { LinkTextBalloon(requireContext(), it) }
                .run { helpView.showPopup(this) }
        }

        override fun onUserClick(userId: Long) {
            controller.openProfile(userId, request.formId)
        }

        override fun onRetryClick() {
            controller.refresh()
        }

        override fun onContactClick(userIdForContact: Long) {
            controller.showContactConfirmation(userIdForContact)
        }
    }

    private var adapter: ExecutorsAdapter? = null

    override fun showLanriTro(items: List<LanriTroView.LanriTroItem>) {
        // The adapter is built once on the first call and reused, so later calls only replace its
        // items.
        if (adapter == null) {
            adapter = ExecutorsAdapter(helpListener, AppComponent.get().resourceManager)
            binding.recyclerView.adapter = adapter
        }
        adapter?.setItems(items)
    }

    companion object {
        fun newInstance(request: LanriTroRequest): LanriTroFragment {
            return LanriTroFragment().apply {
                this.request = request
            }
        }
    }
}
