// Stand-in for the ixrevan SNS SDK's init error screen's view model and its factory (missing from the vendored SDK; see
// ErrorViewModels.kt).
package com.ixrevan.sns.presentation.screen.error.init

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.presentation.screen.error.SNSErrorViewModel
import com.ixrevan.sns.presentation.screen.error.SNSErrorViewModelFactory

class SNSInitErrorViewModel : SNSErrorViewModel()

class SNSInitErrorViewModelFactory(fragment: Fragment, serviceLocator: ServiceLocator, arguments: Bundle?) :
    SNSErrorViewModelFactory<SNSInitErrorViewModel>(::SNSInitErrorViewModel)
