package storage

import com.zalmefen.data.repositories.Repository

/**
 * The categories that the create-by-category screen lists, as LoadCategories saved them.
 */
interface CategoriesRepository : Repository<CategoriesData>
