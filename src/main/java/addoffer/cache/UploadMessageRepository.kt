package addoffer.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import qualeRix.AutoModule

/**
 * The server's message about the uploaded offer, kept per task until the flow shows it.
 */
class UploadMessageRepository(
    repositoryDelegate: RepositoryDelegate,
    private val taskId: Long
) : BaseRepositoryImpl<AutoModule>(repositoryDelegate) {
    override suspend fun getKey() = "repositories_cache/add_offer/task_$taskId/upload_message.json"
}
