/*
 * Holds a user's personal profile with value-style equality. Two instances are equal only when all
 * ten properties match, including the validation error text carried by the first name, last name
 * and email wrappers. The references to those wrappers are fixed, but the wrappers' own fields and
 * the other var properties can be edited in place.
 */
package personalinformation

import com.zalmefen.types.Sex

class PersonalInformationEntity(
    val firstName: FirstName,
    val lastName: LastName,
    val email: Email,
    var sex: Sex,
    var birthDateTimestamp: Long?,
    var cityId: Long,
    var cityName: String,
    var phoneNumber: String,
    var avatarUrl: String?,
    val isVerified: Boolean
) {

    // region hash and equals
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalInformationEntity) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (sex != other.sex) return false
        if (birthDateTimestamp != other.birthDateTimestamp) return false
        if (cityId != other.cityId) return false
        if (cityName != other.cityName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (avatarUrl != other.avatarUrl) return false
        return isVerified == other.isVerified
    }

    /**
     * Uses the usual fold with a multiplier of 31 over the same fields as equals, with 0 for a
     * null timestamp or avatar. Because var fields feed the hash, editing one after the entity is
     * placed in a hash set or used as a map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + (birthDateTimestamp?.hashCode() ?: 0)
        result = 31 * result + cityId.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + isVerified.hashCode()
        return result
    }
    // endregion

    override fun toString(): String {
        return "PersonalInformationEntity(firstName=$firstName, lastName=$lastName, email=$email, sex=$sex, " +
                "birthDateTimestamp=$birthDateTimestamp, cityId=$cityId, cityName=$cityName, " +
                "phoneNumber=$phoneNumber, avatarUrl=$avatarUrl, isVerified=$isVerified)"
    }

    // region Entities
    data class FirstName(var firstName: String, var firstNameError: String?)

    /**
     * As in the other wrappers, equality covers the error field too, so the same surname with and
     * without an error message compares unequal.
     */
    data class LastName(var lastName: String, var lastNameError: String?)

    data class Email(var email: String, var emailError: String?)
    // endregion
}
