/*
 * Holds the editable state of one task as a single data class, with a nested address type for the
 * entries in its address list. Properties declared val stay fixed after construction, while var
 * properties can be reassigned in place by whatever code drives the edit. The class carries no
 * logic, so any checks on these values happen elsewhere.
 */
package app.control.choice

import app.pricing.cost.TaskCost
import app.pricing.ranges.PriceRangeSet
import com.zalmefen.editTaskImpl.types.PaymentMethod
import com.zalmefen.types.TaskStructureMetaInfo

/**
 * As a data class, its equals, hashCode and copy use every constructor property, so reassigning
 * any var changes equality and hash. copy makes a shallow duplicate that shares the same list and
 * map instances. Each of beginDate and endDate pairs with a changed-by-user flag, and the class
 * itself never links a date to its flag.
 */
data class EditTaskEntity(
    val id: Long?,
    val taskGuid: String?,
    val toolbarTitle: String,
    val suggestionId: Long?,
    val suggestionType: Int?,
    var taskName: String,
    var taskDescription: String,
    var hasPrivateInfo: Boolean,
    var privateInfo: String,
    val taskMetaInfo: ControlChoiceLookup,
    var addresses: List<Address>,
    var attributes: Map<String, Any?>,
    val taskStructureMetaInfo: TaskStructureMetaInfo,
    var roundTripEnabled: Boolean,
    val categoryCode: Long,
    val subcategoryCode: String,
    var beginDate: Long,
    var beginDateChangedByUser: Boolean,
    var endDate: Long,
    var endDateChangedByUser: Boolean,
    val priceRanges: List<PriceRangeSet.PriceRange>,
    var taskCost: TaskCost,
    var paymentMethod: PaymentMethod,
    var currentBonusCount: Int,
    val maxBonusCount: Int,
    var useBonusesForPayment: Boolean,
    val allowUseBonuses: Boolean,
    var photos: List<Long>,
    val photoSessionKey: String,
    var phoneNumber: String,
    var taskPrivate: Boolean,
    var emailNotificationsEnabled: Boolean,
    var courierTransportId: Int?,
    var parcelWorth: Int?,
    var paymentMethodId: Int?,
    var weightId: Int?,
    var cargoWeight: Double?,
    var length: Double?,
    var width: Double?,
    var height: Double?,
    var needLoadUnload: Boolean,
    var needPassPayment: Boolean,
    var needDocuments: Boolean,
    var passengerCountId: Int?,
    var loadFloor: Int?,
    var loadLiftType: Int?,
    var unloadFloor: Int?,
    var unloadLiftType: Int?,
    var regularityId: Int?,
    var teachingAge: Int?,
    var teachingDurationId: Int?,
    var teachingLocationId: Int?,
    var houseLodgingId: Int?,
    var housePeriodicityId: Int?,
    var additionalServices: List<Int>,
    var windowsCountId: Int?,
    var renewAdditionalIds: List<Int>,
    var briveTroId: Long?,
    var briveTroText: String?,
    var autoModelId: Long?,
    var autoModelText: String?,
    var allaLorId: Long?,
    var allaLorText: String?,
    var hasAutoVariants: Boolean,
    var ralvoLia: Int?,
    var autoMileage: Int?,
    var autoMaintenaceId: Int?,
    var autoWheelCountId: Int?,
    var autoWheelDiscsId: Int?,
    var autoWheelRadiusId: Int?,
    var lockId: Int?,
    var lockTypeId: Int?,
    var objectOfDestruction: Int?,
    var placeOfDestruction: Int?,
    var personType: Int?
) {

    // One entry of addresses. Latitude and longitude are always present, while routeDistance and
    // locality may be null. All properties are val, so changing an address means replacing the
    // entry, for example with copy.
    data class Address(
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val routeDistance: Double?,
        val locality: String?
    )
}
