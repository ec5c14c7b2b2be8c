/*
 * Shows the check-self-employed page: a check button that forwards clicks to the controller, and a
 * progress view toggled through setProgressVisible. Dependencies are injected in onCreate before
 * super.onCreate. The parent BusinessStatusFragment's component is used to get this page's
 * component, which injects the fragment. The presenter is then built from the injected component,
 * with this fragment as its view.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import checkSelfEmployedDi.UserInfoSaver
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.businessStatusImpl.android.BusinessStatusFragment
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedController
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedPresenter
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedView
import com.zalmefen.utils.ViewUtils
import databinding.FragmentCheckSelfEmployedBinding
import resources.LayoutResources

class CheckSelfEmployedFragment : BaseMvpFragment(), CheckSelfEmployedView {

    private val binding: FragmentCheckSelfEmployedBinding by viewBindingDelegate(
        FragmentCheckSelfEmployedBinding::bind
    )

    override lateinit var presenter: CheckSelfEmployedPresenter
    public override lateinit var controller: CheckSelfEmployedController

    /**
     * Presenter factory, read once in injectDependencies.
     */
    lateinit var component: UserInfoSaver

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so presenter is already assigned when the base onCreate runs.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutResources.fragment_check_self_employed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.checkButton.setOnClickListener(::onSubmitClick)
    }

    private fun injectDependencies() {
        // The cast requires the parent to be a BusinessStatusFragment; any other parent makes it
        // throw.
        CheckSelfEmployedComponentFactory.getRetainObject(
            this,
            (parentFragment as BusinessStatusFragment).component
        ).component
            .inject(this)

        // component must have been filled by the inject call above, since reading an unset
        // lateinit throws.
        presenter = component.create(this)
    }

    private fun onSubmitClick(view: View) {
        controller.onCheckButtonClick()
    }

    override fun setProgressVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.progress, visible)
    }

    companion object {
        fun newInstance(): CheckSelfEmployedFragment {
            return CheckSelfEmployedFragment()
        }
    }
}
