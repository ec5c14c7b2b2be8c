/*
 * Holds immutable user, form and source data, and the task id and job offer may be absent.
 */
package zalbeRen

import com.zalmefen.userProfileImpl.domain.OpenSource

data class ZalbeRenInfo(
    val userId: Long,
    val formId: String,
    val openSource: OpenSource,
    val taskId: Long?,
    val jobOffer: JobOffer?,
)
