package photorepository

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import photomodel.TaskPhotoData

/**
 * The photo page's repository (the files name it also as photos., repository., taskphotodata. and
 * app.taskphoto.data.TaskPhotoRepository): the page's photos, stored as its entity.
 */
class TaskPhotoRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<TaskPhotoData>(
    repositoryDelegate = repositoryDelegate
) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/task_photo.json"
    }
}
