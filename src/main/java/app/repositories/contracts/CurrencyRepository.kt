/*
 * Declares a Repository of TaskFilterEditorEntity that adds no members to those it inherits.
 */
package app.repositories.contracts

import com.zalmefen.data.repositories.Repository
import tasks.filter.model.TaskFilterEditorEntity

interface CurrencyRepository : Repository<TaskFilterEditorEntity>
