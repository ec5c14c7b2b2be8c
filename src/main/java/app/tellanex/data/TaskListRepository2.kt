/*
 * Declares a repository type bound to TaskListEntity, adding no members.
 */
package app.tellanex.data

import com.zalmefen.data.repositories.Repository

interface TaskListRepository2: Repository<TaskListEntity> {
}
