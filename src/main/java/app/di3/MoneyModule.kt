/*
 * Creates a MoneyApi proxy through Retrofit and hands it to payment, card and transaction
 * interactors. provideMoneyApi has to be called before any of the nine interactor providers, since
 * each takes only that MoneyApi. Nothing is cached: each call constructs a new object, so giving
 * several interactors the same proxy means passing one MoneyApi result to each.
 */
package app.di3

import com.zalmefen.network.interactors.money.CreatePaymentOrder
import com.zalmefen.network.interactors.money.DeleteCard
import com.zalmefen.network.interactors.money.DoMobilePayment
import com.zalmefen.network.interactors.money.GetCardList
import com.zalmefen.network.interactors.money.GetOrderStatus
import com.zalmefen.network.interactors.money.GetPaymentMethods
import com.zalmefen.network.interactors.money.GetTransactions
import com.zalmefen.network.interactors.money.PayWithBoundCard
import com.zalmefen.network.interactors.money.PayWithNewCard
import app.payment.MoneyApi
import retrofit2.Retrofit

object MoneyModule {

    fun provideCreatePaymentOrder(apiInterface: MoneyApi): CreatePaymentOrder {
        return CreatePaymentOrder(apiInterface)
    }

    fun provideDeleteCard(apiInterface: MoneyApi): DeleteCard {
        return DeleteCard(apiInterface)
    }

    fun provideDoMobilePayment(apiInterface: MoneyApi): DoMobilePayment {
        return DoMobilePayment(apiInterface)
    }

    fun provideGetCardList(apiInterface: MoneyApi): GetCardList {
        return GetCardList(apiInterface)
    }

    fun provideGetOrderStatus(apiInterface: MoneyApi): GetOrderStatus {
        return GetOrderStatus(apiInterface)
    }

    fun provideGetPaymentMethods(apiInterface: MoneyApi): GetPaymentMethods {
        return GetPaymentMethods(apiInterface)
    }

    fun provideGetTransactions(apiInterface: MoneyApi): GetTransactions {
        return GetTransactions(apiInterface)
    }

    /**
     * Retrofit.create throws IllegalArgumentException if MoneyApi is not an interface; otherwise
     * the proxy's requests go through whatever base URL and client the passed Retrofit carries.
     */
    fun provideMoneyApi(retrofit: Retrofit): MoneyApi {
        return retrofit.create(MoneyApi::class.java)
    }

    fun providePayWithBoundCard(apiInterface: MoneyApi): PayWithBoundCard {
        return PayWithBoundCard(apiInterface)
    }

    fun providePayWithNewCard(apiInterface: MoneyApi): PayWithNewCard {
        return PayWithNewCard(apiInterface)
    }
}
