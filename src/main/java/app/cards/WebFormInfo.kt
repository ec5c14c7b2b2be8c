/*
 * Describes the form returned by CardsApi.getFormInfo: a map of field values, a target address and
 * an optional method. Gson reads each of these from either a capitalized or a lower-case key.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class WebFormInfo {

    @SerializedName(alternate = ["form"], value = "Form")
    lateinit var form: Map<String, String>
        private set

    @SerializedName(alternate = ["url"], value = "Url")
    lateinit var url: String
        private set

    /**
     * The value stays null when neither key is present, and hashCode then counts it as 0. form and
     * url have no such default, so reading them unset throws.
     */
    @SerializedName(alternate = ["method"], value = "Method")
    var method: HttpMethod? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebFormInfo) return false

        if (form != other.form) return false
        if (url != other.url) return false
        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        var result = form.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (method?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddExecutorCardWebFormInfoDTO(form=$form, url=$url, method=$method)"
    }
}
