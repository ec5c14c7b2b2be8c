/*
 * List repository type for suggestions, adding nothing beyond the base list repository.
 */
package suggestions

import com.zalmefen.data.repositories.ListRepository

interface SuggestionListRepository : ListRepository<SuggestionEntity>
