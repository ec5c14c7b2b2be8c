package app.dto

import dh.c_2
import environment.Environment2

/**
 * Every property is private, so outside code cannot read any field by name. All of them still
 * appear in the generated toString, equals and hashCode, so printing an instance includes
 * phoneE164 and privateInfo. In equals, addresses and attributes are compared by content.
 */
data class TaskUploadRequestDTO(
    @c_2("Id")
    private val id: Long?,
    @c_2("Category")
    private val categoryId: Long,
    @c_2("SubcategoryId")
    private val subcategoryId: Long,
    @c_2("SuggestionId")
    private val suggestionId: Long?,
    @c_2("SuggestionType")
    private val suggestionType: Int?,
    @c_2("Name")
    private val title: String,
    @c_2("Description")
    private val description: String,
    @c_2("PrivateInfo")
    private val privateInfo: String?,
    @c_2("IsSbr")
    private val isSbr: Boolean,
    @c_2("IsB2b")
    private val isB2b: Boolean,
    @c_2("IsPrivate")
    private val isPrivate: Boolean,
    @c_2("PhoneE164")
    private val phoneE164: String,
    @c_2("Price")
    private val price: Int?,
    @c_2("PriceRangeId")
    private val priceRangeId: Long?,
    @c_2("NeedBeginUtc")
    private val beginDate: Long?,
    @c_2("NeedEndUtc")
    private val endDate: Long?,
    @c_2("UseMap")
    private val useMap: Boolean,
    @c_2("SessionKey")
    private val contentSessionId: String?,
    @c_2("NotificationTypes")
    private val notificationTypes: Int,
    @c_2("SubscribedToCommets")
    private val isSubscribedToComments: Boolean,
    @c_2("Addresses")
    private val addresses: List<AddressUpload>,
    @c_2("RoundTrip")
    private val roundTrip: Boolean,
    @c_2("TimeType")
    private val timeType: Int?,
    @c_2("Attributes")
    private val attributes: Map<String, Any>,
    @c_2("TaskGuid")
    private val taskGuid: String?,
    @c_2("CouponsForPaying")
    private val bonusesForPaying: Int,
    @c_2("UseCouponsForPaying")
    private val useBonusesForPaying: Boolean,
    @c_2("Environment")
    private val environment: Environment2,
) {
    // This class is nested, not inner, so an address keeps no reference to the request holding it.
    data class AddressUpload(
        @c_2("Address")
        private val address: String,
        @c_2("Lat")
        private val lat: Double,
        @c_2("Lng")
        private val lng: Double,
        @c_2("Locality")
        private val locality: String,
        @c_2("RouteDistance")
        private val routeDistance: Double?,
    )
}
