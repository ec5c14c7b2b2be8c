/*
 * Creates the personal information screen's repositories, interactors, reducer, controller and
 * presenter factory, one method per object, and the graph passes each result on to the methods
 * that need it. Two repositories hold the edited data and the saved data. The reducer and every
 * interactor made here take the editing one, while only the reducer and
 * InitializePersonalInformation also take the saved one. The controller gets init info derived
 * from the request, and the presenter factory builds presenters over the same reducer that the
 * controller uses.
 */
package personalinfo.di

import analytics.core.LocationCallback2
import app.prefs.AppSettings
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.tokens.GetDeleteProfileUrl
import com.zalmefen.network.interactors.users.SaveSettings
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.personalInformation.PersonalInfoRequest
import com.zalmefen.personalInformationImpl.android.PersonalInformationFragment
import com.zalmefen.personalInformationImpl.interactors.EditPersonalInformation
import com.zalmefen.personalInformationImpl.interactors.GetPersonalInformationBirthDate
import com.zalmefen.personalInformationImpl.interactors.GetPersonalInformationPhoneNumber
import com.zalmefen.personalInformationImpl.interactors.InitializePersonalInformation
import com.zalmefen.personalInformationImpl.interactors.PersonalInformationEditorReducer
import com.zalmefen.personalInformationImpl.interactors.UploadPersonalInformation
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationController
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationPresenter
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationPresenterFactory
import com.zalmefen.presentation.controller.BaseControllerDependencies
import formatting.DateFormatter
import kotlinx.coroutines.Job
import personalinformation.PersonalInformationInitInfo
import personalinformation.cache.EditingPersonalInformationRepository
import personalinformation.cache.SavedPersonalInformationRepository
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache

/**
 * The personal information screen's providers, written from the calls of its generated factories;
 * the controller runs on the IO dispatcher under the view model's [job].
 */
class PersonalInformationModule(private val job: Job, private val request: PersonalInfoRequest) {

    /**
     * Holds the form as it is being edited; the reducer and the initialize, edit, phone, birth
     * date and upload interactors all take this repository.
     */
    fun provideEditingPersonalInformationRepository(repositoryDelegate: RepositoryDelegate) =
        EditingPersonalInformationRepository(repositoryDelegate)

    /**
     * Holds the last saved data; in this module, only the reducer and
     * InitializePersonalInformation take it.
     */
    fun provideSavedPersonalInformationRepository(repositoryDelegate: RepositoryDelegate) =
        SavedPersonalInformationRepository(repositoryDelegate)

    /**
     * The parameters and the constructor arguments are in different orders: the constructor takes
     * dataLocker, dateFormatter, saved, editing. Keep the call in the constructor's order when
     * either list changes.
     */
    fun providePersonalInformationEditorReducer(
        dateFormatter: DateFormatter,
        dataLocker: DataLocker,
        editing: EditingPersonalInformationRepository,
        saved: SavedPersonalInformationRepository
    ) = PersonalInformationEditorReducer(dataLocker, dateFormatter, saved, editing)

    fun provideInitializePersonalInformation(
        getCurrentProfile: GetCurrentProfile,
        serverUrlResolver: ServerUrlResolver,
        saved: SavedPersonalInformationRepository,
        editing: EditingPersonalInformationRepository,
        dataLocker: DataLocker
    ) = InitializePersonalInformation(getCurrentProfile, serverUrlResolver, saved, editing, dataLocker)

    fun provideEditPersonalInformation(
        dataLocker: DataLocker,
        editing: EditingPersonalInformationRepository,
        serverUrlResolver: ServerUrlResolver
    ) = EditPersonalInformation(dataLocker, editing, serverUrlResolver)

    fun provideGetPersonalInformationPhoneNumber(dataLocker: DataLocker, editing: EditingPersonalInformationRepository) =
        GetPersonalInformationPhoneNumber(dataLocker, editing)

    fun provideGetPersonalInformationBirthDate(dataLocker: DataLocker, editing: EditingPersonalInformationRepository) =
        GetPersonalInformationBirthDate(dataLocker, editing)

    /**
     * Takes the InitializePersonalInformation instance from the graph. updateCurrentProfileCache
     * is the first parameter here but the fourth constructor argument.
     */
    fun provideUploadPersonalInformation(
        updateCurrentProfileCache: UpdateCurrentProfileCache,
        dataLocker: DataLocker,
        editing: EditingPersonalInformationRepository,
        initializePersonalInformation: InitializePersonalInformation,
        saveSettings: SaveSettings,
        getCurrentProfile: GetCurrentProfile,
        appSettings: AppSettings,
        locationCallback: LocationCallback2
    ) = UploadPersonalInformation(
        dataLocker, editing, initializePersonalInformation, updateCurrentProfileCache, saveSettings,
        getCurrentProfile, appSettings, locationCallback
    )

    /**
     * shouldFocusOnEmail is true only when the request's action is EDIT_EMAIL, and any other
     * action gives false. In the call, uploadPersonalInformation comes before getDeleteProfileUrl,
     * the reverse of the parameter order.
     */
    fun providePersonalInformationController(
        baseControllerDependencies: BaseControllerDependencies,
        dispatcher: CachedThreadPoolDispatcher,
        reducer: PersonalInformationEditorReducer,
        initializePersonalInformation: InitializePersonalInformation,
        editPersonalInformation: EditPersonalInformation,
        getPersonalInformationPhoneNumber: GetPersonalInformationPhoneNumber,
        getPersonalInformationBirthDate: GetPersonalInformationBirthDate,
        getDeleteProfileUrl: GetDeleteProfileUrl,
        uploadPersonalInformation: UploadPersonalInformation,
        resourceProvider: ResourceProvider
    ) = PersonalInformationController(
        baseControllerDependencies,
        dispatcher + job,
        reducer,
        PersonalInformationInitInfo(shouldFocusOnEmail = request.action == PersonalInfoRequest.Action.EDIT_EMAIL),
        initializePersonalInformation,
        editPersonalInformation,
        getPersonalInformationPhoneNumber,
        getPersonalInformationBirthDate,
        uploadPersonalInformation,
        getDeleteProfileUrl,
        resourceProvider
    )

    /**
     * Each create makes a new presenter over the one reducer and passes the fragment as both its
     * second and third arguments.
     */
    fun providePresenterFactory(reducer: PersonalInformationEditorReducer): PersonalInformationPresenterFactory =
        object : PersonalInformationPresenterFactory {
            override fun create(fragment: PersonalInformationFragment) =
                PersonalInformationPresenter(reducer, fragment, fragment)
        }
}
