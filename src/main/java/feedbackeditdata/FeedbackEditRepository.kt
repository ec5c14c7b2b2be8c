package feedbackeditdata

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import feedback.edit.FeedbackEditEntity

/**
 * Keeps the feedback being edited (its text and whether it was refused as too short or long).
 */
class FeedbackEditRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<FeedbackEditEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/feedback_edit/feedback_edit.json"
}
