/*
 * Shows the user complaint form and forwards the reason text and the submit click to the
 * controller. The presenter drives the screen back through the view methods for text, progress and
 * submit state. A view model created from the fragment's request keeps the component across
 * configuration changes, and that component injects the controller and creates the presenter.
 * initPresenter runs before super.onCreate so both members are set before any base lifecycle code
 * runs.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ui.field.attachMultilineWatcher
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.userProfile.UserComplaintRequest
import com.zalmefen.userProfileImpl.R
import com.zalmefen.userProfileImpl.databinding.FragmentUserComplainBinding
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintController
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintPresenter
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintView
import com.zalmefen.utils.setVisible
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class UserComplaintFragment : BaseFragment(), UserComplaintView {

    /**
     * Set by create and read back in initPresenter to build the view model factory.
     */
    private var request: UserComplaintRequest by argumentDelegate()
    private val binding by viewBindingDelegate(FragmentUserComplainBinding::bind)
    override lateinit var lifecycleDelegate: UserComplaintPresenter
    @Inject
    override lateinit var controller: UserComplaintController

    /**
     * On recreation, ViewModelProvider returns the existing view model, so the same component and
     * scope are reused and the factory's request is only used the first time.
     */
    private fun initPresenter() {
        val component = ViewModelProvider(this, UserComplaintViewModel.createFactory(request))
            .get(UserComplaintViewModel::class.java).store
        component.inject(this)
        lifecycleDelegate = component.controller.createPresenter(this)
    }

    override fun setReasonText(text: String) = with(binding) {
        multilineField.updateText(text)
    }

    override fun showProgress(isVisible: Boolean) = with(binding) {
        contentFrame.setVisible(isVisible)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) = with(binding) {
        firstText.isEnabled = isEnabled
    }

    /**
     * Moving initPresenter after super.onCreate would leave lifecycleDelegate and controller
     * uninitialized for any base code that runs there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_complain, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.title = getString(R.string.title_user_complaint)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // The click reads the field's current text rather than relying on the last change
            // callback.
            firstText.setOnClickListener { controller.onMainButtonClick(multilineField.getText().toString()) }
            multilineField.attachMultilineWatcher { controller.onReasonTextChanged(it) }
        }
    }

    companion object Factory {
        fun create(request: UserComplaintRequest) = UserComplaintFragment().apply { this.request = request }
    }
}
