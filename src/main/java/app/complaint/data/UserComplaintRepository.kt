package app.complaint.data

import app.complaint.model.UserComplaintEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The complaint being written on the user complaint screen.
 */
class UserComplaintRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<UserComplaintEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/user_profile/userComplaint.json"
}
