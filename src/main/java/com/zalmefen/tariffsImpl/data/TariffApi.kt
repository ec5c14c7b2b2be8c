/*
 * Declares the Retrofit endpoints for tariff data and the Gson models their JSON responses decode
 * into. fetchTariffDetails sends the tariff id as the Id query parameter and yields one
 * TariffDetails, which nests a PaymentMethodDetails. fetchMyTariffs yields a list of MyTariff.
 * Each model has a no-arg constructor with default values, which Gson keeps for any key missing
 * from the response. Hand-written equals, hashCode and toString give each model value semantics
 * over all of its fields.
 */
package com.zalmefen.tariffsImpl.data

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit generates the implementation of this interface, and both paths resolve against the base
 * URL of the Retrofit instance that creates it.
 */
interface TariffApi {

    /**
     * The id is appended as a query string, so tariff 42 requests Id=42; the body must be a single
     * JSON object shaped like TariffDetails.
     */
    @GET("zendaLix/tariffDetails")
    fun fetchTariffDetails(@Query("Id") tariffId: Long): CoroutineCall<TariffDetails>

    /**
     * Takes no parameters; the body is decoded as a JSON array, and each element becomes one
     * MyTariff.
     */
    @GET("zendalix/mytariffs")
    fun fetchMyTariffs(): CoroutineCall<List<MyTariff>>

    /**
     * Card data nested under the PaymentMethodDetails key of a tariff response; a key absent from
     * the JSON leaves its field at the empty-string or false default.
     */
    class PaymentMethodDetails {

        @SerializedName("CardType")
        val cardType: String = ""

        @SerializedName("NumberTail")
        val numberTail: String = ""

        @SerializedName("Uuid")
        val uuid: String = ""

        @SerializedName("CvvRequired")
        val cvvRequired: Boolean = false

        // Two instances are equal only when all four fields match; any field added here must also
        // be folded into hashCode.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentMethodDetails) return false
            if (cardType != other.cardType) return false
            if (numberTail != other.numberTail) return false
            if (uuid != other.uuid) return false
            if (cvvRequired != other.cvvRequired) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in the order equals checks them, multiplying by 31 at each step.
            // For an all-default instance the three empty strings hash to 0 and false hashes to
            // 1237, so the result is 1237.
            var result = cardType.hashCode()
            result = 31 * result + numberTail.hashCode()
            result = 31 * result + uuid.hashCode()
            result = 31 * result + cvvRequired.hashCode()
            return result
        }

        override fun toString(): String {
            // Labels differ from property names: numberTail prints as tail and cvvRequired as
            // isCvvRequired, so log searches must use these labels.
            return "PaymentMethodDetails(cardType=$cardType, tail=$numberTail, uuid=$uuid, isCvvRequired=$cvvRequired)"
        }
    }

    /**
     * Full state of one tariff as returned by fetchTariffDetails. Nullable fields stay null when
     * their key is absent or null; non-null fields keep 0, false or the empty string.
     */
    class TariffDetails {

        @SerializedName("Id")
        val tariffId: Long = 0

        @SerializedName("ProlongationEnabled")
        val prolongationEnabled: Boolean = false

        @SerializedName("ObjectType")
        val objectType: Int = 0

        @SerializedName("Category")
        val category: Long = 0

        @SerializedName("CategoryName")
        val categoryName: String = ""

        @SerializedName("SubcategoryId")
        val subcategoryId: Long? = null

        @SerializedName("SubcategoryName")
        val subcategoryName: String? = null

        @SerializedName("City")
        val cityId: Long? = null

        @SerializedName("CityName")
        val cityName: String? = null

        @SerializedName("Days")
        val tariffPeriodDays: Int = 0

        @SerializedName("BonusDays")
        val bonusDays: Int = 0

        @SerializedName("OfferCountRemain")
        val offerCountRemain: Int? = null

        @SerializedName("OfferCountLimit")
        val offerCountLimit: Int? = null

        @SerializedName("Repeat")
        val recurrent: Boolean = false

        @SerializedName("PaidPrice")
        val paidPrice: Int = 0

        @SerializedName("NextPaymentAmount")
        val nextPaymentAmount: Int? = null

        @SerializedName("NextPaymentDate")
        val nextPaymentDate: String? = null

        /**
         * Decoded into the nested PaymentMethodDetails, so equals and hashCode here delegate to
         * that class's own implementations.
         */
        @SerializedName("PaymentMethodDetails")
        val paymentMethodDetails: PaymentMethodDetails? = null

        @SerializedName("PriceId")
        val priceId: Long? = null

        /**
         * Compares all 19 fields in declaration order; nullable ones use Kotlin's null-safe !=, so
         * two nulls are equal and a null never equals a value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TariffDetails) return false
            if (tariffId != other.tariffId) return false
            if (prolongationEnabled != other.prolongationEnabled) return false
            if (objectType != other.objectType) return false
            if (category != other.category) return false
            if (categoryName != other.categoryName) return false
            if (subcategoryId != other.subcategoryId) return false
            if (subcategoryName != other.subcategoryName) return false
            if (cityId != other.cityId) return false
            if (cityName != other.cityName) return false
            if (tariffPeriodDays != other.tariffPeriodDays) return false
            if (bonusDays != other.bonusDays) return false
            if (offerCountRemain != other.offerCountRemain) return false
            if (offerCountLimit != other.offerCountLimit) return false
            if (recurrent != other.recurrent) return false
            if (paidPrice != other.paidPrice) return false
            if (nextPaymentAmount != other.nextPaymentAmount) return false
            if (nextPaymentDate != other.nextPaymentDate) return false
            if (paymentMethodDetails != other.paymentMethodDetails) return false
            if (priceId != other.priceId) return false
            return true
        }

        override fun hashCode(): Int {
            // Long fields contribute their Long hash (5L gives 5), Int fields are added as their
            // own value, and Booleans add 1231 or 1237. Each null field adds 0, and every field
            // checked by equals is included, so equal objects get equal hashes.
            var result = tariffId.hashCode()
            result = 31 * result + prolongationEnabled.hashCode()
            result = 31 * result + objectType
            result = 31 * result + category.hashCode()
            result = 31 * result + categoryName.hashCode()
            result = 31 * result + (subcategoryId?.hashCode() ?: 0)
            result = 31 * result + (subcategoryName?.hashCode() ?: 0)
            result = 31 * result + (cityId?.hashCode() ?: 0)
            result = 31 * result + (cityName?.hashCode() ?: 0)
            result = 31 * result + tariffPeriodDays
            result = 31 * result + bonusDays
            result = 31 * result + (offerCountRemain?.hashCode() ?: 0)
            result = 31 * result + (offerCountLimit?.hashCode() ?: 0)
            result = 31 * result + recurrent.hashCode()
            result = 31 * result + paidPrice
            result = 31 * result + (nextPaymentAmount?.hashCode() ?: 0)
            result = 31 * result + (nextPaymentDate?.hashCode() ?: 0)
            result = 31 * result + (paymentMethodDetails?.hashCode() ?: 0)
            result = 31 * result + (priceId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Prints under the label Details rather than the class name, uses isRecurrentOn for
            // recurrent and boundCardDetails for paymentMethodDetails, and expands the card
            // through PaymentMethodDetails.toString.
            return "Details(tariffId=$tariffId, prolongationEnabled=$prolongationEnabled, " +
                    "objectType=$objectType, category=$category, categoryName=$categoryName, " +
                    "subcategoryId=$subcategoryId, subcategoryName=$subcategoryName, cityId=$cityId, " +
                    "cityName=$cityName, tariffPeriodDays=$tariffPeriodDays, bonusDays=$bonusDays, " +
                    "offerCountRemain=$offerCountRemain, offerCountLimit=$offerCountLimit, " +
                    "isRecurrentOn=$recurrent, paidPrice=$paidPrice, nextPaymentAmount=$nextPaymentAmount, " +
                    "nextPaymentDate=$nextPaymentDate, boundCardDetails=$paymentMethodDetails, priceId=$priceId)"
        }
    }

    /**
     * One element of the fetchMyTariffs list; it shares several keys with TariffDetails, adds
     * Status and TimeRemain, and has no payment fields.
     */
    class MyTariff {

        @SerializedName("Id")
        val tariffId: Long = 0

        @SerializedName("Status")
        val status: Int = 0

        @SerializedName("Category")
        val category: Long = 0

        @SerializedName("CategoryName")
        val categoryName: String = ""

        @SerializedName("SubcategoryId")
        val subcategoryId: Long? = null

        @SerializedName("SubcategoryName")
        val subcategoryName: String? = null

        @SerializedName("TimeRemain")
        val timeRemain: Long = 0

        @SerializedName("Days")
        val days: Int = 0

        /**
         * Unlike in TariffDetails, this field is non-nullable, so a missing OfferCountRemain key
         * reads as 0 rather than null.
         */
        @SerializedName("OfferCountRemain")
        val offerCountRemain: Int = 0

        @SerializedName("City")
        val cityId: Long? = null

        @SerializedName("CityName")
        val cityName: String? = null

        @SerializedName("OfferCountLimit")
        val offerCountLimit: Int? = null

        @SerializedName("Repeat")
        val recurrent: Boolean = false

        /**
         * Compares all 13 fields; a nullable pair matches only when both are null or both hold
         * equal values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyTariff) return false
            if (tariffId != other.tariffId) return false
            if (status != other.status) return false
            if (category != other.category) return false
            if (categoryName != other.categoryName) return false
            if (subcategoryId != other.subcategoryId) return false
            if (subcategoryName != other.subcategoryName) return false
            if (timeRemain != other.timeRemain) return false
            if (days != other.days) return false
            if (offerCountRemain != other.offerCountRemain) return false
            if (cityId != other.cityId) return false
            if (cityName != other.cityName) return false
            if (offerCountLimit != other.offerCountLimit) return false
            if (recurrent != other.recurrent) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-multiplier fold over the same 13 fields that equals checks.
            // timeRemain is a Long, so its high 32 bits are XORed into the low half before the
            // value is mixed in.
            var result = tariffId.hashCode()
            result = 31 * result + status
            result = 31 * result + category.hashCode()
            result = 31 * result + categoryName.hashCode()
            result = 31 * result + (subcategoryId?.hashCode() ?: 0)
            result = 31 * result + (subcategoryName?.hashCode() ?: 0)
            result = 31 * result + timeRemain.hashCode()
            result = 31 * result + days
            result = 31 * result + offerCountRemain
            result = 31 * result + (cityId?.hashCode() ?: 0)
            result = 31 * result + (cityName?.hashCode() ?: 0)
            result = 31 * result + (offerCountLimit?.hashCode() ?: 0)
            result = 31 * result + recurrent.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints recurrent as isRecurrentOn; all other labels match their property names.
            return "MyTariff(tariffId=$tariffId, status=$status, category=$category, " +
                    "categoryName=$categoryName, subcategoryId=$subcategoryId, " +
                    "subcategoryName=$subcategoryName, timeRemain=$timeRemain, days=$days, " +
                    "offerCountRemain=$offerCountRemain, cityId=$cityId, cityName=$cityName, " +
                    "offerCountLimit=$offerCountLimit, isRecurrentOn=$recurrent)"
        }
    }
}
