/*
 * Marks a list repository whose items are AvailableTypeEntity values, adding no members.
 */
package app.availabletypes

import com.zalmefen.data.repositories.ListRepository

interface AvailableTypeRepository : ListRepository<AvailableTypeEntity>
