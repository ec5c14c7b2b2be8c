/*
 * Request body that holds an optional work experience value as a nullable Int.
 */
package app.userverification

import com.google.gson.annotations.SerializedName

data class SaveWorkExperienceRequestDTO(
    @SerializedName("WorkExperience") val workExperience: Int?
)
