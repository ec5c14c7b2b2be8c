/*
 * Shows the terminal screen for a country that is not allowed. Tapping the title text asks the app
 * component's navigation menu intent factory for an intent with the ShowTellaNex action and a
 * cleared back stack. It hands that intent to ActivityStarter and then finishes the host activity.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryNotAvailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di2.AppComponent
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.dalbeDexImpl.R
import com.zalmefen.dalbeDexImpl.databinding.FragmentDalbeDexCitizenshipCheckCountryNotAllowedBinding
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import navigation.ActivityStarter

class CountryNotAllowedFragment : Fragment() {
    /**
     * Bound to the view inflated in onCreateView, so it is read only from onViewCreated onward.
     */
    private val binding by viewBindingDelegate { FragmentDalbeDexCitizenshipCheckCountryNotAllowedBinding.bind(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_doc_validation_citizenship_check_country_not_allowed, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The title text doubles as the close control for this screen.
        binding.titleText.setOnClickListener { onCloseClick() }
    }

    private fun onCloseClick() {
        val intent =
            AppComponent
                .get()
                .navigationMenuIntentFactory()
                .createIntent(
                    context = requireContext(),
                    request =
                        NavigationMenuRequest(
                            navigationAction =
                                NavigationAction.ShowTellaNex(),
                            clearBackStack = true,
                        ),
                )
        // No extra argument is passed here; the third parameter is null.
        ActivityStarter.startActivityOrRunFragment(this, intent, null)

        // The host activity is finished after the start call, so pressing back in the opened menu
        // does not come back to this screen.
        requireActivity().finish()
    }

    companion object {
        fun newInstance(): CountryNotAllowedFragment = CountryNotAllowedFragment()
    }
}
