/*
 * Describes a task payload that Gson writes as JSON under the key in each SerializedName. The
 * outer class carries the task settings, price, dates, notification options and environment.
 * Addresses are a list of AddressUpload entries, which become a nested JSON array. Every field is
 * private, so Kotlin code sets the values once through the constructor and only reflection reads
 * them back.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import api.env.Environment2

/**
 * Several property names differ from their JSON keys: categoryId is sent as Category, title as
 * Name, contentSessionId as SessionKey and bonusesForPaying as CouponsForPaying, so match server
 * fields by key. Under Gson's default settings, nullable fields left null are omitted from the
 * output. Attribute map values are written according to their runtime type.
 */
data class TaskUploadRequestDTO(
    @SerializedName("Id")
    private val id: Long?,
    @SerializedName("Category")
    private val categoryId: Long,
    @SerializedName("SubcategoryId")
    private val subcategoryId: Long,
    @SerializedName("SuggestionId")
    private val suggestionId: Long?,
    @SerializedName("SuggestionType")
    private val suggestionType: Int?,
    @SerializedName("Name")
    private val title: String?,
    @SerializedName("Description")
    private val description: String?,
    @SerializedName("PrivateInfo")
    private val privateInfo: String?,
    @SerializedName("IsSbr")
    private val isSbr: Boolean,
    @SerializedName("IsB2b")
    private val isB2b: Boolean,
    @SerializedName("IsPrivate")
    private val isPrivate: Boolean,
    @SerializedName("PhoneE164")
    private val phoneE164: String?,
    @SerializedName("Price")
    private val price: Int?,
    @SerializedName("PriceRangeId")
    private val priceRangeId: Long?,
    @SerializedName("NeedBeginUtc")
    private val beginDate: Long?,
    @SerializedName("NeedEndUtc")
    private val endDate: Long?,
    @SerializedName("UseMap")
    private val useMap: Boolean,
    @SerializedName("SessionKey")
    private val contentSessionId: String?,
    @SerializedName("NotificationTypes")
    private val notificationTypes: Int,
    @SerializedName("SubscribedToCommets")
    private val isSubscribedToComments: Boolean,
    @SerializedName("Addresses")
    private val addresses: List<AddressUpload>,
    @SerializedName("RoundTrip")
    private val roundTrip: Boolean,
    @SerializedName("TimeType")
    private val timeType: Int?,
    @SerializedName("Attributes")
    private val attributes: Map<String, Any>?,
    @SerializedName("TaskGuid")
    private val taskGuid: String?,
    @SerializedName("CouponsForPaying")
    private val bonusesForPaying: Int,
    @SerializedName("UseCouponsForPaying")
    private val useBonusesForPaying: Boolean,
    @SerializedName("Environment")
    private val environment: Environment2,
) {
    // Each entry becomes one object in the Addresses array. When routeDistance is null, Gson's
    // defaults leave it out, while the other four fields are always written.
    data class AddressUpload(
        @SerializedName("Address")
        private val address: String,
        @SerializedName("Lat")
        private val lat: Double,
        @SerializedName("Lng")
        private val lng: Double,
        @SerializedName("Locality")
        private val locality: String,
        @SerializedName("RouteDistance")
        private val routeDistance: Double?,
    )
}
