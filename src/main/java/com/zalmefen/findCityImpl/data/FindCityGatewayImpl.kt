package com.zalmefen.findCityImpl.data

import com.zalmefen.network.interactors.service.FindCities
import comparators.CompareUtils
import findcity.CitiesSource
import findcity.FindCityEntity
import app.model.FindCityItemEntity

internal class FindCityGatewayImpl(
  private val findCities: FindCities
) : CitiesSource {

  /**
   * Cities are sorted as raw items and mapped only afterwards, because both comparators work on
   * FindCityItemEntity. Errors pass the network error through unchanged.
   */
  override suspend fun load(): CitiesSource.CitiesResult {
    return when (val result = findCities.execute("")) {
      is FindCities.Result.Success -> {
        CitiesSource.CitiesResult.Success(
          result.cities
            .sortedWith(
              FallbackNameComparator(
                CyrillicLastComparator()
              )
            )
            .map { c -> c.toCity() }
        )
      }
      is FindCities.Result.Error -> {
        CitiesSource.CitiesResult.Error(result.networkError)
      }
    }
  }

  // Сортировка, то, что начинается с кириллических символов, идет первыми в списке.
  private class CyrillicLastComparator : Comparator<FindCityItemEntity> {
    override fun compare(o1: FindCityItemEntity, o2: FindCityItemEntity): Int {
      // The flag is true when the name starts with a character outside 'А'..'я', Ё and ё. An empty name
      // gives false, so it groups with names that start inside the range.
      val isCyrillicStart1 = o1.name.isNotEmpty() && !('А'..'я').contains(o1.name[0]) && o1.name[0] !in "Ёё"
      val isCyrillicStart2 = o2.name.isNotEmpty() && !('А'..'я').contains(o2.name[0]) && o2.name[0] !in "Ёё"
      return CompareUtils.compare(isCyrillicStart1, isCyrillicStart2)
    }
  }

  /**
   * The wrapped comparator decides first. Only a tie (0) falls back to comparing names, so the
   * script grouping always wins over the alphabetical order.
   */
  private class FallbackNameComparator(
    private val comparator: Comparator<FindCityItemEntity>
  ) : Comparator<FindCityItemEntity> {
    override fun compare(o1: FindCityItemEntity, o2: FindCityItemEntity): Int {
      var c = comparator.compare(o1, o2)
      if (c != 0) {
        return c
      }

      c = CompareUtils.compare(o1.name, o2.name)

      return c
    }
  }

  private fun FindCityItemEntity.toCity(): FindCityEntity.City2 {
    return FindCityEntity.City2(
      id, name, regionName, countryName
    )
  }

}
