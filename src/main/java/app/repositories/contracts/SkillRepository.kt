/*
 * Declares a Repository of FilterSettingsConfig that adds no members to those it inherits.
 */
package app.repositories.contracts

import com.zalmefen.data.repositories.Repository
import tasks.filter.model.FilterSettingsConfig

interface SkillRepository : Repository<FilterSettingsConfig>
