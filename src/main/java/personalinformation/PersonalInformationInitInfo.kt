/*
 * Carries one flag used when opening the personal information screen. Equality and the hash depend
 * on that flag alone, so any two instances with the same value are interchangeable.
 */
package personalinformation

class PersonalInformationInitInfo(val shouldFocusOnEmail: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalInformationInitInfo) return false

        return shouldFocusOnEmail == other.shouldFocusOnEmail
    }

    override fun hashCode() = shouldFocusOnEmail.hashCode()

    override fun toString(): String {
        return "PersonalInformationInitInfo(shouldFocusOnEmail=$shouldFocusOnEmail)"
    }
}
