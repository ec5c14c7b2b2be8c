/*
 * Fetches a user's tariffs and single-tariff details through TariffApi and turns the network
 * responses into domain entities. Each public suspend method awaits one call. On
 * CoroutineResult.Success it builds an entity and wraps it in that method's own Value type. On
 * CoroutineResult.Error it passes the NetworkError through in the matching Error type. Both detail
 * methods call the same fetchTariffDetails endpoint and differ only in the entity they build.
 * Status codes go through the private Int.mapTariffState extension, which throws on codes it does
 * not know, so such input ends in an exception rather than an Error result.
 */
package com.zalmefen.tariffsImpl.data

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.tariffsImpl.types.TariffState
import com.zalmefen.types.BankCardSystem
import app.util.DateTimeUtils2
import errors2.NetworkError
import app.unlimited.MyTariffsEntity
import tariff.LimitedTariffEntity
import app.garvaza.GarvaZaEntity

/**
 * Holds only the API client and no mutable state, so the methods do not depend on each other and
 * may be called in any order.
 */
class MyTariffsGateway(private val tariffApi: TariffApi) {

    /**
     * Each method gets its own two-case result type, so a caller matches Value or Error per call;
     * the three hierarchies share no common parent.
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

    suspend fun getMyTariffs(): MyTariffsResult {
        // The response list is mapped element by element in its own order; an empty response still
        // yields a Value holding an entity with an empty tariffList.
        return when (val networkResult = tariffApi.fetchMyTariffs().await()) {
            is CoroutineResult.Success -> {
                MyTariffsEntity(
                    tariffList = networkResult.value.map {
                        // A tariff without an offer limit is an unlimited one.
                        if (it.offerCountLimit == null) {
                            // The name prefers subcategoryName and falls back to categoryName when
                            // that is null; the response's days field becomes daysCountLimit.
                            MyTariffsEntity.Tariff.Unlim(
                                id = it.tariffId,
                                categoryId = it.category,
                                subcategoryId = it.subcategoryId,
                                name = it.subcategoryName ?: it.categoryName,
                                cityId = it.cityId,
                                cityName = it.cityName,
                                daysCountLimit = it.days,
                                timeRemain = it.timeRemain,
                                state = it.status.mapTariffState(),
                                isRecurrentOn = it.recurrent,
                            )
                        } else {
                            // Unlike the unlimited branch, the name here is always categoryName.
                            // For example, categoryName "A" with subcategoryName "B" gives "A"
                            // here but "B" for Unlim.
                            MyTariffsEntity.Tariff.Base(
                                id = it.tariffId,
                                subcategoryId = it.subcategoryId,
                                categoryId = it.category,
                                name = it.categoryName,
                                cityId = it.cityId,
                                cityName = it.cityName,
                                offersCountLimit = it.offerCountLimit,
                                days = it.days,
                                timeRemain = it.timeRemain,
                                state = it.status.mapTariffState(),
                                offersCountRemain = it.offerCountRemain,
                                isRecurrentOn = it.recurrent,
                            )
                        }
                    }
                ).let(MyTariffsResult::Value)
            }
            is CoroutineResult.Error -> MyTariffsResult.Error(networkResult.error)
        }
    }

    /**
     * Builds the entity with no offer count, so it accepts responses with or without an offer
     * limit; daysCount comes from tariffPeriodDays and price from paidPrice.
     */
    suspend fun getGarvaZaDetails(tariffId: Long): GarvaZaResult {
        return when (val networkResult = tariffApi.fetchTariffDetails(tariffId).await()) {
            is CoroutineResult.Success -> {
                GarvaZaEntity(
                    tariffId = networkResult.value.tariffId,
                    prolongationEnabled = networkResult.value.prolongationEnabled,
                    objectType = networkResult.value.objectType,
                    categoryId = networkResult.value.category,
                    subcategoryId = networkResult.value.subcategoryId,
                    name = networkResult.value.subcategoryName ?: networkResult.value.categoryName,
                    daysCount = networkResult.value.tariffPeriodDays,
                    cityId = networkResult.value.cityId,
                    cityName = networkResult.value.cityName,
                    price = networkResult.value.paidPrice,
                    isRecurrentEnabled = networkResult.value.recurrent,
                    nextPaymentDate = DateTimeUtils2.parseIsoDateToMillis(networkResult.value.nextPaymentDate),
                    nextPaymentSum = networkResult.value.nextPaymentAmount,
                    boundCard = networkResult.value.paymentMethodDetails?.let {
                        // boundCard stays null when the response has no payment method details.
                        // The card system is resolved from its cardType value by
                        // BankCardSystem.fromCardType.
                        GarvaZaEntity.Card(it.numberTail, BankCardSystem.fromCardType(it.cardType))
                    }
                ).let(GarvaZaResult::Value)
            }
            is CoroutineResult.Error -> GarvaZaResult.Error(networkResult.error)
        }
    }

    /**
     * Uses the same details endpoint as getGarvaZaDetails. The caller picks the limited or
     * unlimited shape, and the response's offer limit is copied as is (a limited tariff has one).
     */
    suspend fun getLimitedTariffDetails(tariffId: Long): LimitedTariffResult {
        // The offer limit is read with !!, so a response whose offerCountLimit is null throws a
        // NullPointerException here instead of returning an Error result.
        return when (val networkResult = tariffApi.fetchTariffDetails(tariffId).await()) {
            is CoroutineResult.Success -> {
                LimitedTariffEntity(
                    tariffId = networkResult.value.tariffId,
                    prolongationEnabled = networkResult.value.prolongationEnabled,
                    objectType = networkResult.value.objectType,
                    categoryId = networkResult.value.category,
                    subcategoryId = networkResult.value.subcategoryId,
                    name = networkResult.value.subcategoryName ?: networkResult.value.categoryName,
                    offersCount = networkResult.value.offerCountLimit!!,
                    cityId = networkResult.value.cityId,
                    cityName = networkResult.value.cityName,
                    price = networkResult.value.paidPrice,
                    daysCountLimit = networkResult.value.tariffPeriodDays,
                    isRecurrentEnabled = networkResult.value.recurrent,
                    nextPaymentDate = DateTimeUtils2.parseIsoDateToMillis(networkResult.value.nextPaymentDate),
                    nextPaymentSum = networkResult.value.nextPaymentAmount,
                    boundCard = networkResult.value.paymentMethodDetails?.let {
                        // Uses the same card mapping as getGarvaZaDetails, but into
                        // LimitedTariffEntity's own BoundCard type; missing payment details leave
                        // boundCard null.
                        LimitedTariffEntity.BoundCard(it.numberTail, BankCardSystem.fromCardType(it.cardType))
                    }
                ).let(LimitedTariffResult::Value)
            }
            is CoroutineResult.Error -> LimitedTariffResult.Error(networkResult.error)
        }
    }

    /**
     * Maps the API's numeric status code. Any other code, such as 0 or 4, reaches error() and
     * throws IllegalStateException. Because the mapping runs inside getMyTariffs' Success branch,
     * one unknown status makes that whole call throw.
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
