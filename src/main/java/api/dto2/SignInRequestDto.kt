package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * ДТО запроса для авторизации
 *
 * @property email email для авторизации
 * @property password пароль для авторизации
 */
data class SignInRequestDto(
    @SerializedName("Email")
    val email: String,
    @SerializedName("Password")
    val password: String
) {
    /**
     * Both fields are non-null Strings, so empty values are accepted but nulls are not.
     */
    override fun toString() = "SignInRequestDTO(email=$email, password=$password)"
}
