/*
 * Declares a Repository of TasksCountEntity that adds no members to those it inherits.
 */
package app.repositories.contracts

import com.zalmefen.data.repositories.Repository
import tasks.filter.model.TasksCountEntity

interface CityRepository : Repository<TasksCountEntity>
