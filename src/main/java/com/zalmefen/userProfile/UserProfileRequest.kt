/*
 * Describes a request to open a user profile. Only the id is required: the source defaults to
 * DEFAULT, the form id to an empty string, and the task id and job offer to null. The nested job
 * offer is Serializable data with an invite count and an offered flag.
 */
package com.zalmefen.userProfile

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

data class UserProfileRequest(
    val id: Long,
    val openSource: OpenSource = OpenSource.DEFAULT,
    val formId: String = "",
    val taskId: Long? = null,
    val jobOffer: JobOffer? = null
) : ActivityRequest {
    enum class OpenSource {
        DEFAULT, EXECUTOR_LIST, RECOMMENDED_EXECUTOR_LIST
    }
    data class JobOffer(
        val availableToInviteRecommendedExecutors: Int,
        val jobOffered: Boolean
    ) : Serializable
}
