/*
 * Dagger module that wires the phone-number screen: a repository over the repository delegate,
 * three interactors and a UI state reducer, all handed to the view model. The PhoneNumberRequest
 * passed to the constructor is the one value not taken from the graph; it reaches the reducer,
 * InitPhoneNumber and the view model. No scope annotations appear, so Dagger builds a fresh
 * instance, repository included, for each place that asks for one.
 */
package phonenumber

import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreenImpl.interactors.GetPhoneNumber
import com.zalmefen.phoneScreenImpl.interactors.InitPhoneNumber
import com.zalmefen.phoneScreenImpl.interactors.UpdatePhoneNumber
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberUiStateReducer
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import dagger.Module
import dagger.Provides
import profile.GetCurrentProfile
import supportchat.SupportChatManager

/**
 * Holds the request, so one module instance serves a single screen request and a new module is
 * needed for each request.
 */
@Module
internal class PhoneNumberModule(private val request: PhoneNumberRequest) {

    @Provides
    fun provideRepository(gateway: RepositoryDelegate) = PhoneNumberRepository(gateway)

    /**
     * The reducer gets the request along with the data locker and repository; resourceProvider is
     * passed under the parameter name resourcesManager.
     */
    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: PhoneNumberRepository,
        resourceProvider: ResourceProvider
    ): PhoneNumberUiStateReducer = PhoneNumberUiStateReducer(
        dataLocker = dataLocker,
        repository = repository,
        request = request,
        resourcesManager = resourceProvider
    )

    /**
     * GetPhoneNumber and UpdatePhoneNumber take the same two dependencies, passed by position and
     * without the request.
     */
    @Provides
    fun provideGetPhoneNumber(
        dataLocker: DataLocker,
        repository: PhoneNumberRepository
    ): GetPhoneNumber = GetPhoneNumber(dataLocker, repository)

    @Provides
    fun provideInitPhoneNumber(
        dataLocker: DataLocker,
        repository: PhoneNumberRepository,
        getCurrentProfile: GetCurrentProfile
    ): InitPhoneNumber = InitPhoneNumber(
        dataLocker = dataLocker,
        repository = repository,
        request = request,
        getCurrentProfile = getCurrentProfile
    )

    @Provides
    fun provideUpdatePhoneNumber(
        dataLocker: DataLocker,
        repository: PhoneNumberRepository
    ): UpdatePhoneNumber = UpdatePhoneNumber(dataLocker, repository)

    /**
     * Assembles the view model from the reducer, the three interactors, base dependencies, support
     * chat and resources, and adds the module's request.
     */
    @Provides
    fun providePhoneNumberViewModel(
        uiStateReducer: PhoneNumberUiStateReducer,
        baseViewModelDependencies: ComposeRootDependencies,
        initPhoneNumber: InitPhoneNumber,
        updatePhoneNumber: UpdatePhoneNumber,
        getPhoneNumber: GetPhoneNumber,
        supportChatManager: SupportChatManager,
        resourcesManager: ResourceProvider
    ): PhoneNumberViewModel {
        return PhoneNumberViewModel(
            uiStateReducer = uiStateReducer,
            baseViewModelDependencies = baseViewModelDependencies,
            initPhoneNumber = initPhoneNumber,
            updatePhoneNumber = updatePhoneNumber,
            getPhoneNumber = getPhoneNumber,
            request = request,
            supportChatManager = supportChatManager,
            resourcesManager = resourcesManager,
        )
    }
}
