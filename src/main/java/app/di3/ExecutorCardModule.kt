/*
 * Creates CardsApi, whose calls return Card, CardsWithSbrCheck and WebFormInfo and take
 * DeleteCardRequest. It then wraps that API in three interactors: delete, list and form info.
 */
package app.di3

import app.cards.CardsApi
import com.zalmefen.network.interactors.config.DeleteExecutorCard
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.config.GetFormInfoForConfig
import retrofit2.Retrofit

internal object ExecutorCardModule {

    fun provideCardsApi(retrofit: Retrofit) = retrofit.create(CardsApi::class.java)

    fun provideDeleteExecutorCard(apiInterface: CardsApi) = DeleteExecutorCard(apiInterface)

    fun provideGetCards(apiInterface: CardsApi) = GetCards(apiInterface)

    fun provideGetFormInfoForConfig(apiInterface: CardsApi) = GetFormInfoForConfig(apiInterface)
}
