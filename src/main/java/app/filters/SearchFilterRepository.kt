package app.filters

import com.zalmefen.data.repositories.Repository
import subscription.entity.CityMetroStations

/**
 * Интерфейс для хранилища информации о метро
 */
interface SearchFilterRepository : Repository<CityMetroStations>
