/*
 * Activity results for business status: the self-employed check is in progress or has failed, or
 * OgrnSuccessful is returned with an optional serializable payload.
 */
package com.zalmefen.businessStatus

import com.zalmefen.navigation.results.ActivityResult
import java.io.Serializable

sealed class BusinessStatusResult : ActivityResult {

    data object CheckSelfEmployedInProcess : BusinessStatusResult()

    data object CheckSelfEmployedError : BusinessStatusResult()

    data class OgrnSuccessful(val payload: Serializable?) : BusinessStatusResult()
}
