/*
 * Builds the fragment that renders LorvaRaView for one request and passes user actions to the
 * injected controller. In onCreate, before the base class runs, the fragment gets its dependency
 * component from LorvaRaViewModel, injects itself and makes a binder from the component's
 * presenter. That binder becomes lifecycleDelegate. The view methods write the controller's data
 * into bound text views and a progress container. Three text views act as the help, DraneZa and
 * reload actions.
 */
package com.zalmefen.taskCardImpl.features.lorvaRa.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.databinding.FragmentDraneZaSbrDisabledBinding
import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaBinder
import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaController
import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaView
import com.zalmefen.utils.setVisible
import app.base.BaseFragment

class LorvaRaFragment : BaseFragment(), LorvaRaView {

    companion object {
        fun newInstance(request: LorvaRaRequest): LorvaRaFragment {
            return LorvaRaFragment().apply {
                // The request is stored through the argument delegate, so it stays available after
                // the system recreates the fragment.
                this.request = request
            }
        }

        private fun onPrimaryClicked(fragment: LorvaRaFragment, view: View) {
            fragment.controller.onHelpClicked()
        }

        private fun onSecondaryClicked(fragment: LorvaRaFragment, view: View) {
            fragment.controller.onDraneZaClicked()
        }

        private fun onTertiaryClicked(fragment: LorvaRaFragment, view: View) {
            fragment.controller.reload()
        }
    }

    private var request by argumentDelegate<LorvaRaRequest>()

    private val binding by viewBindingDelegate(FragmentDraneZaSbrDisabledBinding::bind)

    lateinit var presenter: LorvaRaBinder
    /**
     * The base fragment gets the binder through this property, so presenter must be set before
     * anything reads it.
     */
    override val lifecycleDelegate: LorvaRaBinder get() = presenter

    override lateinit var controller: LorvaRaController

    override fun showTitle(title: String) {
        binding.footerText.text = title
    }

    override fun showText(text: String) {
        binding.priceText.text = text
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressContainer.setVisible(isVisible)
    }

    override fun showDescription(text: CharSequence?) {
        // A null description hides the text view, and a non-null one shows it with the given text.
        binding.dateText.setVisible(text != null)
        binding.dateText.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenter and controller are set before any
        // base-class lifecycle code can reach them.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout is the view that the binding delegate binds.
        return inflater.inflate(R.layout.fragment_choose_executor_sbr_disabled, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWhiteStatusBar()
        // Tapping the date text asks for help, the subtitle triggers the DraneZa action, and the
        // title reloads.
        binding.dateText.setOnClickListener { v -> onPrimaryClicked(fragment = this, view = v) }
        binding.subtitleText.setOnClickListener { v -> onSecondaryClicked(fragment = this, view = v) }
        binding.titleText.setOnClickListener { v -> onTertiaryClicked(fragment = this, view = v) }
    }

    private fun initPresenter() {
        val component = LorvaRaViewModel.createFactory(request)
            .create(LorvaRaViewModel::class.java)
            .component
        component.inject(this)
        // The binder is created for this view only after inject has run on the fragment.
        presenter = component.presenter().createBinder(this)
    }
}
