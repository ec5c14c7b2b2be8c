// Stand-in for the ixrevan SNS SDK's code-check status view model (com.ixrevan.sns.core.presentation.screen.verification
// .SNSCheckStatusViewModel; missing from the vendored SDK): the status screen builds it on the SDK's data repository and
// reads nothing from it.
package com.ixrevan.sns.core.presentation.screen.verification

import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.data.source.common.CommonRepository

class SNSCheckStatusViewModel(val dataRepository: CommonRepository) : ViewModel()
