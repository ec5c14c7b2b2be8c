package api.dto2

import dh.c_2

/**
 * ДТО запроса для авторизации
 *
 * @property email email для авторизации
 * @property password пароль для авторизации
 */
data class SignInRequestDto(
    @c_2("Email")
    val email: String,
    @c_2("Password")
    val password: String
) {
    /**
     * Both fields are non-null Strings, so empty values are accepted but nulls are not.
     */
    override fun toString() = "SignInRequestDTO(email=$email, password=$password)"
}
