package app.cards

import com.google.gson.annotations.SerializedName

/**
 * How a web form is sent; type is the method's name as the server writes it.
 */
enum class HttpMethod(val type: String) {
    @SerializedName("GET")
    GET("GET"),

    @SerializedName("POST")
    POST("POST"),
}
