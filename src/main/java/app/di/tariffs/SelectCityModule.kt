/*
 * Builds the city-selection screen's objects: a CityListRepository backed by
 * GallaViaRepositoryImpl, the InitCityList interactor, the reducer, the controller and the
 * presenter factory. The same CityListRepository type feeds both InitCityList and the reducer. The
 * controller runs on the IO dispatcher joined with the module's job.
 */
package app.di.tariffs

import app.data.results.CitiesLoader
import citylist.CityListRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.pages.selectCity.android.SelectCityFragment
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.InitCityList
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.SelectCityReducer
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityController
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityPresenter
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityPresenterFactory
import gallaVia.GallaViaRepositoryImpl
import kotlinx.coroutines.Job

internal class SelectCityModule(
  private val job: Job,
  private val selectCityId: Long?
) {

  fun provideCityListRepository(
    repositoryDelegate: RepositoryDelegate
  ): CityListRepository =
    GallaViaRepositoryImpl(repositoryDelegate)

  fun provideController(
    initCityList: InitCityList,
    baseControllerDependencies: BaseControllerDependencies,
    applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
    reducer: SelectCityReducer
  ): SelectCityController =
    SelectCityController(
      baseControllerDependencies,
      reducer,
      applicationIoCoroutineDispatcher + job,
      initCityList
    )

  fun provideInitCityList(
    dataLocker: DataLocker,
    cityListRepository: CityListRepository,
    getCities: CitiesLoader
  ): InitCityList =
    InitCityList(dataLocker, cityListRepository, getCities, selectCityId)

  fun provideSelectCityReducer(
    dataLocker: DataLocker,
    cityListRepository: CityListRepository
  ): SelectCityReducer =
    SelectCityReducer(dataLocker, cityListRepository)

  fun providePresenterFactory(
    reducer: SelectCityReducer
  ): SelectCityPresenterFactory =
    object : SelectCityPresenterFactory {
      override fun create(fragment: SelectCityFragment): SelectCityPresenter {
        // Unlike the subcategories presenter, the reducer comes first here and the fragment fills
        // both the second and the third arguments.
        return SelectCityPresenter(reducer, fragment, fragment)
      }
    }
}
