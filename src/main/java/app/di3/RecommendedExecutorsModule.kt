/*
 * Creates RecommendedExecutorsApi with Retrofit and wraps it in three interactors. Each interactor
 * takes only that API, so one created instance can back all three.
 */
package app.di3

import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer
import recommended.executors.dto.RecommendedExecutorsApi
import retrofit2.Retrofit

internal object RecommendedExecutorsModule {

    fun provideGetOfferedRecommendedExecutors(apiInterface: RecommendedExecutorsApi) = GetOfferedRecommendedExecutors(apiInterface)

    fun provideGetRecommendedExecutors(apiInterface: RecommendedExecutorsApi) = GetRecommendedExecutors(apiInterface)

    /**
     * Declared third, yet the other three providers depend on its result, so it is called before
     * them.
     */
    fun provideRecommendedExecutorsApi(retrofit: Retrofit) = retrofit.create(RecommendedExecutorsApi::class.java)

    fun provideSendJobOffer(apiInterface: RecommendedExecutorsApi) = SendJobOffer(apiInterface)
}
