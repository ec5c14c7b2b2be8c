// Stand-in for the ixrevan SNS SDK's front object (com.ixrevan.sns.core.SNSMobileSDK; missing from the vendored SDK): what
// the host app may set for the SDK's screens (the icon handler their icons come from, the country picker, a listener of
// the SDK's events, a customizer of its views) and the locale of its texts. Nothing in the app launches the SDK, so it
// holds the SDK's defaults.
package com.ixrevan.sns.core

import android.view.View
import com.ixrevan.sns.core.data.listener.CountryPicker
import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import java.util.Locale

object SNSMobileSDK {
    val iconHandler: SNSIconHandler = SNSIconHandler.Default

    var countryPicker: CountryPicker = CountryPicker.Default

    var eventListener: SNSEvent.Listener? = null

    /** Restyles the views the SDK's screens build (e.g. a list's rows); none by default. */
    var viewCustomizer: ViewCustomizer? = null

    var locale: Locale = Locale.getDefault()

    fun interface ViewCustomizer {
        fun customize(view: View)
    }
}
