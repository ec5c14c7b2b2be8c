/*
 * Stateless singleton ActivityRequest, so every use refers to the same instance.
 */
package com.zalmefen.findCity.api

import com.zalmefen.navigation.requests.ActivityRequest

object FindCityRequest : ActivityRequest
