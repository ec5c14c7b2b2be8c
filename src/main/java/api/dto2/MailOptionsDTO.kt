/*
 * Gson-mapped mail and notification settings, where each property is read from or written to the
 * capitalized JSON key named in its SerializedName annotation.
 */
package api.dto2

import com.google.gson.annotations.SerializedName

/**
 * Subcategories is the only non-null property; every other setting is declared nullable and may be
 * absent in the JSON.
 */
data class MailOptionsDTO(
    @SerializedName("Subcategories")
    val subcategories: List<Long>,
    @SerializedName("Categories")
    val categories: Int?,
    @SerializedName("IsBrokenEmail")
    val isBrokenEmail: Boolean?,
    @SerializedName("OuterTaskNotification")
    val outerTaskNotification: Boolean?,
    @SerializedName("Amount")
    val amount: Int?,
    @SerializedName("NotificationsTypes")
    val notificationsTypes: Int?,
    @SerializedName("Notifications")
    val notifications: Int?,
    @SerializedName("MailingEnable")
    val mailingEnable: Boolean?,
)
