package citylist

import com.zalmefen.data.repositories.Repository

/** Where the tariffs' city choice keeps its list. */
interface CityListRepository : Repository<CityListRequest>
