// Stand-in for the ixrevan SNS SDK's terms sheet view model (com.ixrevan.sns.presentation.dialogs.bottomsheet
// .TermsAndConditionsViewModel; missing from the vendored SDK): the sheet builds it on the SDK's common repository and
// reads nothing from it.
package com.ixrevan.sns.presentation.dialogs.bottomsheet

import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.data.source.common.CommonRepository

class TermsAndConditionsViewModel(val commonRepository: CommonRepository) : ViewModel()
