/*
 * Stateless navigation request object; a single shared instance with no parameters.
 */
package com.zalmefen.insurance

import com.zalmefen.navigation.requests.ActivityRequest

object InsuranceConnectionRequest : ActivityRequest
