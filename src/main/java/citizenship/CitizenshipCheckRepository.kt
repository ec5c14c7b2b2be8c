/*
 * Declares a Repository typed to CitizenshipCheckEntity, adding no members.
 */
package citizenship

import com.zalmefen.data.repositories.Repository

interface CitizenshipCheckRepository : Repository<CitizenshipCheckEntity>
