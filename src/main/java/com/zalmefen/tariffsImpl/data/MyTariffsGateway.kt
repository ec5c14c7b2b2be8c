package com.zalmefen.tariffsImpl.data

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.tariffsImpl.types.TariffState
import com.zalmefen.types.BankCardSystem
import datetime.DateTimeUtils
import errors.NetworkError
import app.unlimited.MyTariffsEntity
import tariff.LimitedTariffEntity
import app.garvaza.GarvaZaEntity

class MyTariffsGateway(private val tariffApi: TariffApi) {

    /**
     * Each result type wraps either the mapped entity or the NetworkError from the call, so
     * callers branch on the type instead of catching network exceptions.
     */
    sealed class MyTariffsResult {
        data class Value(val entity: MyTariffsEntity) : MyTariffsResult()
        data class Error(val networkError: NetworkError) : MyTariffsResult()
    }

    sealed class GarvaZaResult {
        data class Value(val entity: GarvaZaEntity) : GarvaZaResult()
        data class Error(val networkError: NetworkError) : GarvaZaResult()
    }

    sealed class LimitedTariffResult {
        data class Value(val entity: LimitedTariffEntity) : LimitedTariffResult()
        data class Error(val networkError: NetworkError) : LimitedTariffResult()
    }

    /**
     * The list's order is kept, and an empty response gives an entity with an empty tariff list.
     * Network failures come back as MyTariffsResult.Error rather than being thrown.
     */
    suspend fun getMyTariffs(): MyTariffsResult {
        return when (val networkResult = tariffApi.fetchMyTariffs().await()) {
            is CoroutineResult.Value -> {
                MyTariffsEntity(
                    tariffs = networkResult.value.map {
                        // A tariff without an offer limit is an unlimited one.
                        if (it.offerCountLimit == null) {
                            // A missing subcategory name falls back to the category name, so the
                            // displayed name is never taken from a null subcategoryName when a
                            // category name exists.
                            MyTariffsEntity.Tariff.GarvaZa(
                                tariffId = it.tariffId,
                                category = it.category,
                                subcategory = it.subcategoryId,
                                subcategoryName = it.subcategoryName ?: it.categoryName,
                                city = it.cityId,
                                cityName = it.cityName,
                                daysTotal = it.days,
                                daysRemain = it.timeRemain,
                                tariffState = it.status.mapTariffState(),
                                periodsAreRecurring = it.isRecurrent,
                            )
                        } else {
                            // Both category and categoryId are filled from the same category
                            // field.
                            MyTariffsEntity.Tariff.BaseTariff(
                                tariffId = it.tariffId,
                                category = it.category,
                                categoryId = it.category,
                                categoryName = it.categoryName,
                                city = it.cityId,
                                cityName = it.cityName,
                                offersLimit = it.offerCountLimit,
                                daysTotal = it.days,
                                daysRemain = it.timeRemain,
                                tariffState = it.status.mapTariffState(),
                                offersRemain = it.offerCountRemain,
                                periodsAreRecurring = it.isRecurrent,
                            )
                        }
                    }
                ).let(MyTariffsResult::Value)
            }
            is CoroutineResult.Error -> MyTariffsResult.Error(networkResult.error)
        }
    }

    suspend fun getGarvaZaDetails(tariffId: Long): GarvaZaResult {
        return when (val networkResult = tariffApi.fetchTariffDetails(tariffId).await()) {
            is CoroutineResult.Value -> {
                GarvaZaEntity(
                    tariffId = networkResult.value.tariffId,
                    tariffState = networkResult.value.status,
                    tariffLookFor = networkResult.value.objectType,
                    category = networkResult.value.category,
                    subcategory = networkResult.value.subcategoryId,
                    subcategoryName = networkResult.value.subcategoryName ?: networkResult.value.categoryName,
                    tariffPeriod = networkResult.value.tariffPeriodDays,
                    city = networkResult.value.cityId,
                    cityName = networkResult.value.cityName,
                    baseCost = networkResult.value.paidPrice,
                    tariffIsRecurring = networkResult.value.isRecurrent,
                    nextBilling = DateTimeUtils.parseIsoDateToMillis(networkResult.value.nextPaymentDate),
                    nextBillingCost = networkResult.value.nextPaymentAmount,
                    boundCard = networkResult.value.paymentMethodDetails?.let {
                        // boundCard stays null when the response has no payment method details.
                        // The card system is resolved from its cardType value by
                        // BankCardSystem.fromValue.
                        GarvaZaEntity.BoundCard(it.numberTail, BankCardSystem.fromValue(it.cardType))
                    }
                ).let(GarvaZaResult::Value)
            }
            is CoroutineResult.Error -> GarvaZaResult.Error(networkResult.error)
        }
    }

    /**
     * Uses the same details endpoint as getGarvaZaDetails. The caller picks the limited or
     * unlimited shape, and the response's offer limit is copied as is. Unlike the list mapping,
     * status is passed through raw, without mapTariffState.
     */
    suspend fun getLimitedTariffDetails(tariffId: Long): LimitedTariffResult {
        return when (val networkResult = tariffApi.fetchTariffDetails(tariffId).await()) {
            is CoroutineResult.Value -> {
                LimitedTariffEntity(
                    tariffId = networkResult.value.tariffId,
                    tariffState = networkResult.value.status,
                    tariffLookFor = networkResult.value.objectType,
                    category = networkResult.value.category,
                    subcategory = networkResult.value.subcategoryId,
                    subcategoryName = networkResult.value.subcategoryName ?: networkResult.value.categoryName,
                    offersLimit = networkResult.value.offerCountLimit,
                    city = networkResult.value.cityId,
                    cityName = networkResult.value.cityName,
                    baseCost = networkResult.value.paidPrice,
                    tariffPeriod = networkResult.value.tariffPeriodDays,
                    tariffIsRecurring = networkResult.value.isRecurrent,
                    nextBilling = DateTimeUtils.parseIsoDateToMillis(networkResult.value.nextPaymentDate),
                    nextBillingCost = networkResult.value.nextPaymentAmount,
                    boundCard = networkResult.value.paymentMethodDetails?.let {
                        LimitedTariffEntity.BoundCard(it.numberTail, BankCardSystem.fromValue(it.cardType))
                    }
                ).let(LimitedTariffResult::Value)
            }
            is CoroutineResult.Error -> LimitedTariffResult.Error(networkResult.error)
        }
    }

    /**
     * Status codes 1, 2 and 3 map to ACTIVE, PAUSED and EXPIRED. Any other code throws
     * IllegalStateException instead of returning an Error result, so one unknown status in the
     * list makes the whole getMyTariffs call throw.
     */
    private fun Int.mapTariffState(): TariffState {
        return when (this) {
            1 -> TariffState.ACTIVE
            2 -> TariffState.PAUSED
            3 -> TariffState.EXPIRED
            else -> error("unknown tariff status code")
        }
    }
}
