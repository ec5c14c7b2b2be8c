/*
 * Repository contract for SuggestPlaceholdersEntity, adding nothing to the base Repository
 * interface.
 */
package app.suggests

import com.zalmefen.data.repositories.Repository

interface SuggestPlaceholdersRepository : Repository<SuggestPlaceholdersEntity>
