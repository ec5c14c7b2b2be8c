/*
 * Groups the recommended-executor accessors: listing recommended executors, listing those already
 * offered, and sending a job offer.
 */
package app.api

import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer

interface RecommendedExecutorInteractors {
    fun sendJobOffer(): SendJobOffer
    /**
     * Offered and plain recommended lists are distinct types, GetOfferedRecommendedExecutors and
     * GetRecommendedExecutors.
     */
    fun getOfferedRecommendedExecutors(): GetOfferedRecommendedExecutors
    fun getRecommendedExecutors(): GetRecommendedExecutors
}
