/*
 * Describes a work period as two date strings, a numeric range type and a flag for hiding the time
 * part.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

/**
 * The dates stay raw strings, so Gson does no date parsing.
 */
data class DateRangeDTO(
    @SerializedName("StartWorkAt")
    val startDate: String?,
    @SerializedName("FinishWorkAt")
    val endDate: String?,
    @SerializedName("Type")
    val rangeType: Long,
    @SerializedName("HideTime")
    val hideTime: Boolean,
)
