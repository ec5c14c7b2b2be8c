/*
 * Declares a Repository of CategoryList that adds no members to those it inherits.
 */
package app.repositories.contracts

import com.zalmefen.data.repositories.Repository
import tasks.filter.model.CategoryList

interface CategoryRepository : Repository<CategoryList>
