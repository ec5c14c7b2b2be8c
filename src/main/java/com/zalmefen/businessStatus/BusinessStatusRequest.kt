/*
 * Activity requests for the business status screen: one from the profile, and one from adding an
 * offer that carries an optional payload.
 */
package com.zalmefen.businessStatus

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

sealed class BusinessStatusRequest : ActivityRequest {

    data object ForProfile : BusinessStatusRequest()

    data class ForAddOffer(val payload: Serializable? = null) : BusinessStatusRequest()
}
