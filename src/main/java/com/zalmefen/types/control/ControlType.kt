/*
 * Lists the form controls an attribute map can hold, each keyed by the property name used in that
 * map. Several entries share one property name and differ only by flagOfBoolean, which marks one
 * numeric flag inside a multi-valued property; plain entries keep the default -1. The companion
 * lookups turn a name, or a name plus a flag, back into an entry and fall back to UNKNOWN.
 */
package com.zalmefen.types.control

enum class ControlType(
    val propertyName: String,
    val showOrdinarily: Boolean = true,
    val flagOfBoolean: Int = -1
) {

    UNKNOWN(""),

    ADDITIONAL_SERVICES("AdditionalServices"),
    PAYMENT("Payment"),

    PARCEL_WORTH("CourierCargoCost", false),
    PARCEL_WEIGHT("Weight"),

    CARGO_WEIGHT("WeightValue"),

    LENGTH("Length"),
    WIDTH("Width"),
    HEIGHT("Height"),

    WINDOWS("Windows"),

    RETURN_PAYMENT_FOR_GOODS("ReturnPaymentForGoods", false),
    /**
     * Shares its property name with the entry above and is told apart only by flag 1.
     */
    RETURN_PAYMENT_FOR_GOODS__RETURN_PAYMENT("ReturnPaymentForGoods", false, 1),

    LOADING_LIFT("LoadingLift"),
    LOADING_FLOOR("LoadingFloor"),
    UNLOADING_LIFT("UnloadingLift"),
    UNLOADING_FLOOR("UnloadingFloor"),

    PASSENGER_COUNT("PassengerCount"),

    TEACHING_LOCATION("TeachingLocation"),
    TEACHING_REGULAR("TeachingRegular"),
    TEACHING_DURATION("TeachingDuration"),
    TEACHING_AGE("TeachingAge"),

    LODGING_TYPE("LodgingType"),

    PERIODICITY("Periodicity"),

    LOCATION("Location"),

    CONDITIONAL("Conditional"),
    /**
     * Each CONDITIONAL__ entry claims one flag from 1 to 5 inside the Conditional property.
     */
    CONDITIONAL__INCLUDE_LIFTING("Conditional", true, 1),
    CONDITIONAL__INCLUDE_RECEIPT("Conditional", true, 2),
    CONDITIONAL__INCLUDE_HELPER("Conditional", true, 3),
    CONDITIONAL__INCLUDE_TOOLS("Conditional", true, 4),
    CONDITIONAL__INCLUDE_RECEIPT_AFTER_PURCHASE("Conditional", true, 5),

    COURIER_TRANSPORT("CourierTransport"),

    REMONT_ADDITIONAL("RemontAdditional"),

    AUTO_MAKER_ID("BriveTroId", false),
    AUTO_MODEL_ID("AutoModelId", false),
    AUTO_VARIANT_ID("AutoModelVariantId", false),
    AUTO_MODEL_YEAR("AutoModelYear", false),

    MAINTENANCE("MaintenanceNumber", true),
    WHEEL_COUNT("WheelCount", true),
    WHEEL_RADIUS("WheelRadius", true),
    WHEEL_DISCS("WheelRim", true),
    MILEAGE("Mileage", true),
    LOCK("Lock", true),
    LOCK_TYPE("LockType", true),
    OBJECT_OF_DESTRUCTION("ObjectOfDestruction", true),
    PLACE_OF_DESTRUCTION("PlaceOfDestruction", true),
    PERSON_TYPE("PersonType", true);

    companion object {
        /**
         * Returns the first match in declaration order, so a shared name such as Conditional
         * yields the flagless CONDITIONAL, not one of its flag entries.
         */
        fun findByPropertyName(propertyName: String): ControlType = entries.firstOrNull { it.propertyName == propertyName } ?: UNKNOWN
        /**
         * Matches name and flag together: ("Conditional", 3) gives CONDITIONAL__INCLUDE_HELPER,
         * while ("Conditional", 9) gives UNKNOWN.
         */
        fun findByPropertyNameAndFlag(propertyName: String, flagOfBoolean: Int): ControlType = entries.firstOrNull { it.propertyName == propertyName && it.flagOfBoolean == flagOfBoolean } ?: UNKNOWN
    }
}
