/*
 * Shows an insurance details page inside the recharge flow. It builds its presenter and controller
 * from a retained component, forwards taps on the action button and on description links to the
 * controller, and renders what the presenter pushes back through the view methods. It depends on
 * its parent fragment being both a RechargeFragment and a RechargeHost, and on the request
 * argument being set by newInstance before onCreate.
 */
package com.zalmefen.rechargeImpl.pages.insuranceDetail.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argument
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.platform.recharge.PlatformPayRequest
import com.zalmefen.rechargeImpl.android.RechargeActivity
import com.zalmefen.rechargeImpl.android.RechargeFragment
import com.zalmefen.rechargeImpl.android.RechargeHost
import com.zalmefen.rechargeImpl.android.RechargePage
import com.zalmefen.rechargeImpl.databinding.FragmentInsuranceDetailsBinding
import com.zalmefen.rechargeImpl.pages.insuranceDetail.navigation.InsuranceDetailsRequest
import com.zalmefen.rechargeImpl.pages.insuranceDetail.presentation.InsuranceDetailsController
import com.zalmefen.rechargeImpl.pages.insuranceDetail.presentation.InsuranceDetailsPresenter
import com.zalmefen.rechargeImpl.pages.insuranceDetail.presentation.InsuranceDetailsState
import com.zalmefen.rechargeImpl.pages.insuranceDetail.presentation.InsuranceDetailsView
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setTextWithLinks
import javax.inject.Inject
import rechargeres.RechargeColors
import rechargeres.RechargeDrawables
import rechargeres.RechargeLayouts
import viewstate.ViewState

class InsuranceDetailsFragment : BaseMvpFragment(),
    InsuranceDetailsView,
    RechargePage {

    @Inject
    override lateinit var controller: InsuranceDetailsController

    override lateinit var presenter: InsuranceDetailsPresenter

    /**
     * Read in setupPresenter during onCreate, so the fragment must be created through newInstance
     * or otherwise have this argument set beforehand.
     */
    private var request: InsuranceDetailsRequest by argument()

    private val binding by viewBinding(this, FragmentInsuranceDetailsBinding::bind)

    companion object {
        fun newInstance(request: InsuranceDetailsRequest): InsuranceDetailsFragment {
            return InsuranceDetailsFragment().apply {
                this.request = request
            }
        }
    }

    /**
     * The factory is only used when no retained object exists yet for this fragment. After a
     * configuration change, ViewModelProvider returns the existing one, so the same component,
     * built with the original request, injects the new fragment instance. The parent cast throws
     * if the fragment is hosted by anything other than a RechargeFragment.
     */
    private fun setupPresenter() {
        val factory = InsuranceDetailsRetainObject.factory(
            request = request,
            rechargeComponent = (parentFragment as RechargeFragment).getRechargeComponent()
        )
        val component = ViewModelProvider(this, factory)
            .get(InsuranceDetailsRetainObject::class.java)
            .component
        component.inject(this)
        presenter = component.presenterFactory().create(this)
    }

    private fun onActionClick(view: View) {
        controller.onContinueButtonClicked()
    }

    override fun onEvent(event: PlatformPayRequest) {
        controller.onPlatformPaySuccess(event)
    }

    override fun setTitle(@StringRes resId: Int) {
        binding.title.setText(resId)
    }

    /**
     * The text is set on the action button, not on a separate subtitle view.
     */
    override fun setSubtitle(subtitle: String) {
        binding.actionButton.text = subtitle
    }

    override fun setDescription(@StringRes resId: Int) {
        val linkStyle = LinkStyle(
            LinkStyle.LinkType.NORMAL,
            ContextCompat.getColor(requireContext(), RechargeColors.link)
        )
        // Links in the resource text call onDocumentClicked and are coloured with the recharge
        // link colour.
        binding.description.setTextWithLinks(resId, { controller.onDocumentClicked() }, linkStyle)
    }

    override fun setDescriptionText(text: String) {
        binding.description.text = text
    }

    override fun showState(state: ViewState) {
        // States of other types are ignored. An Error is shown by the hosting RechargeActivity and
        // is dropped silently if the activity is of another type.
        if (state !is InsuranceDetailsState) return
        when (state) {
            is InsuranceDetailsState.Error -> {
                (activity as? RechargeActivity)?.showError(state.error)
            }
        }.exhaustive
    }

    override fun showMessage(string: String) {
        (parentFragment as RechargeHost).showMessage(string)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller and presenter are assigned before super.onCreate, so they are already in
        // place when the base class's creation logic runs.
        setupPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(RechargeLayouts.fragmentInsuranceDetails, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (parentFragment as RechargeHost).setIcon(RechargeDrawables.insurance)

        binding.actionButton.setOnClickListener {
            onActionClick(it)
        }
    }
}
