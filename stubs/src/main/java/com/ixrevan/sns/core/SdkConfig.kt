// Stand-in for the ixrevan SNS SDK's launch settings (com.ixrevan.sns.core.SdkConfig; missing from the vendored SDK):
// the flow's name and the locale of the SDK's texts, as its use cases read them from the service locator.
package com.ixrevan.sns.core

import java.util.Locale

data class SdkConfig(val flowName: String?, val locale: Locale)
