/*
 * Shows the profile settings screen and forwards its taps to a controller. On creation it fetches
 * a ViewModel-held retain object, whose Dagger component injects the controller and builds a
 * presentation bound to this fragment. This runs before super.onCreate, so both are set before the
 * base class's onCreate runs. Taps on the five rows call matching controller methods, showUserName
 * fills the name text, and a Clear event clears the content view.
 */
package com.zalmefen.profileSettingsImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.profileSettingsImpl.R
import com.zalmefen.profileSettingsImpl.databinding.FragmentProfileSettingsBinding
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsController
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsEvent
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsPresentation
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsView
import com.zalmefen.utils.exhaustive
import javax.inject.Inject
import mvp.ViewState

internal class ProfileSettingsFragment : BaseMvpFragment(), ProfileSettingsView {

    /**
     * The delegate uses the generated bind function on the inflated layout, so it is only read
     * from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentProfileSettingsBinding::bind)

    /**
     * Nullable with JvmField so Dagger can inject straight into the field; it is null until
     * initRetainObject runs.
     */
    @JvmField
    @Inject
    internal var controller: ProfileSettingsController? = null

    /**
     * Not injected; initRetainObject sets it from the component's factory.
     */
    @JvmField
    internal var presentation: ProfileSettingsPresentation? = null

    private fun initRetainObject() {
        // ViewModelProvider returns the same retain object for this fragment across configuration
        // changes, so the component and its coroutine scope outlive a recreated fragment.
        val retainObject: ProfileSettingsRetainObject = ViewModelProvider(this).get()
        retainObject.component.inject(this)
        // A new presentation is made for each fragment instance because it is bound to this view.
        presentation = retainObject.component.presentationFactory().create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initRetainObject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.personalInfo.setOnClickListener { getController().openPersonalInfo() }
        binding.changePassword.setOnClickListener { getController().openChangePassword() }
        binding.notificationSettings.setOnClickListener { getController().openNotificationSettings() }
        binding.logout.setOnClickListener { getController().showLogoutDialog() }
        binding.logoutFromAll.setOnClickListener { getController().showLogoutFromAllDialog() }
    }

    override fun showUserName(userName: String) {
        binding.userName.text = userName
    }

    /**
     * Throws if called before onCreate has injected the controller.
     */
    override fun getController(): ProfileSettingsController = controller!!

    override fun getPresentation(): ProfileSettingsPresentation = presentation!!

    override fun handleEvent(event: ViewState) {
        // Events of other types are ignored; the else branch covers ProfileSettingsEvent subtypes
        // other than Clear.
        if (event !is ProfileSettingsEvent) return
        when (event) {
            is ProfileSettingsEvent.Clear -> binding.content.clear()
            else -> Unit
        }.exhaustive
    }

    companion object {
        fun newInstance() = ProfileSettingsFragment()
    }
}
