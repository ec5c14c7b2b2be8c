package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * An app store page.
 */
sealed class MarketRequest : ActivityRequest {
    /** This app's page in the store installed on the device. */
    data object YouDoAppRequest : MarketRequest()
}
