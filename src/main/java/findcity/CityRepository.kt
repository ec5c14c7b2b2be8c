/*
 * Repository type for FindCityEntity values that adds no members of its own.
 */
package findcity

import com.zalmefen.data.repositories.Repository

interface CityRepository : Repository<FindCityEntity>
