/*
 * Shows the verificationStepFragment layout with a lazily created view model.
 * VerificationStepViewModelFactory builds that view model from this fragment and its arguments,
 * and the fragment reports Screen.Other as its analytics screen.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.Layouts
import com.ixrevan.sns.core.analytics.Screen
import com.ixrevan.sns.core.presentation.BaseFragment

internal class SNSVerificationStepFragment : BaseFragment<VerificationStepViewModel>() {

    private val viewModelDelegate = viewModels<VerificationStepViewModel> {
        VerificationStepViewModelFactory(this, arguments)
    }

    override fun getViewModel(): VerificationStepViewModel = viewModelDelegate.value

    override fun getLayoutId(): Int = Layouts.verificationStepFragment

    override fun getScreen(): Screen = Screen.Other

}
