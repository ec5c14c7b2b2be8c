package strings

import com.zalmefen.R

/**
 * Strings of the change password screen's fields: their labels and their errors.
 */
object ChangePasswordStrings {
    val newPasswordLabel = R.string.change_password_new_password_label
    val newPasswordMinLengthError = R.string.change_password_new_password_min_length_error
    val newPasswordIncorrectError = R.string.change_password_new_password_incorrect_error
    val repeatPasswordLabel = R.string.change_password_repeat_password_label
    val repeatPasswordNotMatchingError = R.string.change_password_repeat_password_not_matching_error
}
