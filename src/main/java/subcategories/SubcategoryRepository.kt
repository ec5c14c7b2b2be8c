package subcategories

import com.zalmefen.data.repositories.Repository

/**
 * The subcategories of the category the subcategories page shows, as LoadSubcategories saved them.
 */
interface SubcategoryRepository : Repository<SubcategoryData>
