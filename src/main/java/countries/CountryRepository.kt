/*
 * Declares a Repository specialised to CountryListEntity, adding no members of its own.
 */
package countries

import com.zalmefen.data.repositories.Repository

interface CountryRepository : Repository<CountryListEntity>
