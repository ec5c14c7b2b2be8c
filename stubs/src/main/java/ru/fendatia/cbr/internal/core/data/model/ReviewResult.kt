// Stand-in for the fendatia CBR SDK's review result (ru.fendatia.cbr.internal.core.data.model.ReviewResult;
// missing from the vendored SDK): the decoded `reviewResult` of an applicant-status message, whose fields nothing reads.
package ru.fendatia.cbr.internal.core.data.model

import kotlinx.serialization.Serializable

@Serializable
class ReviewResult
