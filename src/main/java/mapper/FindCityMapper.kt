package mapper

import api.dto4.FindCityItemDTO
import app.model.FindCityItemEntity

/** A city the search found, with its region and country. */
fun FindCityItemDTO.toFindCityItemEntity(): FindCityItemEntity =
    FindCityItemEntity(id = id, name = name, regionName = regionName, countryName = countryName)
