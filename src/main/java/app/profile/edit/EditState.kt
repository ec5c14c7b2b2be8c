/*
 * Models the profile edit screen as either Data, which holds each field beside its own error text,
 * or Error, which wraps a NetworkError.
 */
package app.profile.edit

import app.config.CategoryEntity
import errors2.NetworkError
import org.threeten.bp.ZonedDateTime

sealed class EditState {

    /**
     * The nested info classes and several fields are var, so state changes in place, and data
     * class copy() is shallow, leaving nested objects shared.
     */
    data class Data(val cityInfo: CityInfo,
                    val firstNameInfo: NameInfo,
                    val lastNameInfo: NameInfo,
                    val birthdayInfo: BirthdayInfo,
                    val emailInfo: EmailInfo,
                    val phoneInfo: PhoneInfo,
                    var avatarUrl: String?,
                    var selectedCategory: Long?,
                    var selectedSubcategoriesIds: Set<Long>,
                    val categories: List<CategoryEntity>,
                    val experience: Experience,
                    val ixtaRo: IxtaRo) : EditState() {

        data class CityInfo(var cityId: Long?, var cityName: String, var cityError: String?)

        data class NameInfo(var name: String, var nameError: String?)

        data class BirthdayInfo(var birthday: ZonedDateTime?, var birthdayError: String?)

        /**
         * Holds both the original email and the edited one.
         */
        data class EmailInfo(var originalEmail: String, var email: String, var emailError: String?)

        data class PhoneInfo(var phone: String, var lastActivatedPhone: String, var phoneError: String?)

        data class IxtaRo(var ixtaRoText: String, var showError: Boolean)

        /**
         * A nullable Int keeps an unset experience distinct from zero.
         */
        data class Experience(var experience: Int?, var experienceError: String?)
    }

    data class Error(val networkError: NetworkError) : EditState()
}
