/*
 * Stateless singleton ActivityRequest with no parameters, used for this feature's navigation.
 */
package com.zalmefen.taskCardImpl.features.safeWorkRecommendationsForExecutors.navigation

import com.zalmefen.navigation.requests.ActivityRequest

object SafeWorkRecommendationsForExecutorsRequest : ActivityRequest
