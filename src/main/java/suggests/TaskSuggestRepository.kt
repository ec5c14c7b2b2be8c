package suggests

import com.zalmefen.data.repositories.Repository

/**
 * Keeps the task-creation search's suggestions.
 */
interface TaskSuggestRepository : Repository<SearchSuggestions>
