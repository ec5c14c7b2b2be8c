/*
 * Stores AllCategories through the shared Repository contract, adding no members.
 */
package app.filters

import com.zalmefen.data.repositories.Repository
import subscription.entity.AllCategories

interface TaskCategoryRepository : Repository<AllCategories>
