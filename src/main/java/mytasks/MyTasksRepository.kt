package mytasks

import app.tasks.my.MyTasksEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.Repository
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The signed-in user's task counts on the my tasks screen: LoadMyTasks saves them, the reducer
 * reads them, and their change signal reloads the screen.
 */
interface MyTasksRepository : Repository<MyTasksEntity>

class MyTasksRepositoryImpl(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<MyTasksEntity>(repositoryDelegate), MyTasksRepository {

    override suspend fun getKey(): String = "repositories_cache/my_tasks/my_tasks.json"
}
