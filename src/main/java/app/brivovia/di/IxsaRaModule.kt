/*
 * Builds the object graph for one wizard-step screen: the view model at the top, the reducer that
 * holds the module's request, and the many small interactors both of them need. Most interactors
 * are made from the same DataLocker and IxsaRaRepository, and the ones that write values also get
 * IxsaRaErrorsRepository, so any state they share lives in those injected objects and not in the
 * interactors. Dagger resolves each provider's parameters before it calls the provider, so
 * construction runs from the leaf providers, here and in other modules, up to provideViewModel. No
 * provider here carries a scope annotation, so every request for a binding calls its provider
 * again and gets a new instance.
 */
package app.brivovia.di

import android.content.Context
import android.location.LocationManager
import app.di2.AppComponent
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.interactor.EventController
import com.zalmefen.ixsaRaImpl.main.interactor.UpdatePromocode
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.data.AddressesGatewayImpl
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.AddImageToStorage
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.CheckSbr
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.DeleteAddress
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.DeleteTaskPhoto
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetAddress
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetBudget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetImageSessionKey
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPhone
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetSbrMaxPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetTextAreaValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.RemoveImageFromStorage
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ResetErrors
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetAddress
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetB2b
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetBudget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetInputValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMultiSelectValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMyLocation
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPhone
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetRoundTrip
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSbr
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSingleSelectValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSwitchValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetTextAreaValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UpdateAddressByLocation
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadImageByUriToServer
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadTaskPhoto
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepReducer
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepViewModel
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.network.interactors.promocode.AttachPromocode
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.compose.ComposeRootDependencies
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import formatting.DateFormatter
import formatting.MapPinIconFactory
import location.LocationUpdater
import app.resources.ResourceProvider
import task.wizard.entity.IxsaRaInitInfoRepository
import gateway.AddressesGateway
import phone.PhoneRepository

/**
 * The constructor takes an IxsaRaRequest, so Dagger cannot create this module by itself. Whoever
 * builds the component must pass an instance, and the request held in that instance is the one
 * every reducer from this component receives.
 */
@Module
class IxsaRaModule(private val request: IxsaRaRequest) {

    /**
     * AddImageToStorage is requested twice in the view model graph, once directly and once inside
     * UploadTaskPhoto. Because the binding is unscoped, each request builds its own copy, and the
     * two copies meet only through the DataLocker and repository they are given.
     */
    @Provides
    fun provideAddImageToStorage(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): AddImageToStorage =
        AddImageToStorage(dataLocker, ixsaRaRepository)

    /**
     * Binds the AddressesGateway interface to AddressesGatewayImpl, which wraps the network
     * GetAddressesByPoint interactor that another module binds. In this module only
     * UpdateAddressByLocation consumes this binding, so changing the implementation here changes
     * what that interactor talks to.
     */
    @Provides
    fun provideAddressesGateway(getAddressesByPoint: GetAddressesByPoint): AddressesGateway =
        AddressesGatewayImpl(getAddressesByPoint)

    /**
     * CheckSbr takes only the locker and the main repository, like the other readers here. Only
     * the writers in the Set group also get the errors repository.
     */
    @Provides
    fun provideCheckSbr(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): CheckSbr =
        CheckSbr(dataLocker, ixsaRaRepository)

    /**
     * DeleteAddress gets no errors repository, unlike SetAddress, so clearing an address has only
     * the locker and the main repository to work with.
     */
    @Provides
    fun provideDeleteAddress(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): DeleteAddress =
        DeleteAddress(dataLocker, ixsaRaRepository)

    /**
     * Unlike its neighbours, DeleteTaskPhoto is built from two other interactors. DeleteContent
     * comes from the network layer and is bound in another module, and RemoveImageFromStorage
     * comes from the provider further down, so both bindings must resolve before a DeleteTaskPhoto
     * can be built.
     */
    @Provides
    fun provideDeleteTaskPhoto(
        deleteContent: DeleteContent,
        removeImageFromStorage: RemoveImageFromStorage
    ): DeleteTaskPhoto =
        DeleteTaskPhoto(deleteContent, removeImageFromStorage)

    @Provides
    fun provideGetAddress(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetAddress =
        GetAddress(dataLocker, ixsaRaRepository)

    /**
     * The reader providers from GetAddress through GetTextAreaValue all have the same shape: two
     * arguments, a plain constructor call, and a new object on every injection.
     */
    @Provides
    fun provideGetBudget(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetBudget =
        GetBudget(dataLocker, ixsaRaRepository)

    @Provides
    fun provideGetDateRangeEndValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetDateRangeEndValue =
        GetDateRangeEndValue(dataLocker, ixsaRaRepository)

    @Provides
    fun provideGetDateRangeStartValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetDateRangeStartValue =
        GetDateRangeStartValue(dataLocker, ixsaRaRepository)

    /**
     * GetImageSessionKey is wired like the other readers. The view model receives it next to the
     * photo interactors, but this module does not link it to them.
     */
    @Provides
    fun provideGetImageSessionKey(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetImageSessionKey =
        GetImageSessionKey(dataLocker, ixsaRaRepository)

    @Provides
    fun provideGetPrice(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetPrice =
        GetPrice(dataLocker, ixsaRaRepository)

    /**
     * GetSbrMaxPrice is one of three SBR-related bindings the view model receives separately,
     * along with CheckSbr and SetSbr, and each of the three is built on its own.
     */
    @Provides
    fun provideGetSbrMaxPrice(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetSbrMaxPrice =
        GetSbrMaxPrice(dataLocker, ixsaRaRepository)

    @Provides
    fun provideGetTextAreaValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): GetTextAreaValue =
        GetTextAreaValue(dataLocker, ixsaRaRepository)

    /**
     * Gets the platform LocationManager from whatever Context the component binds. The cast with
     * `as` to a non-null type throws if getSystemService returns null, so a null value is never
     * passed on. The reducer and the view model each ask for this type, so each one causes its own
     * call to this provider.
     */
    @Provides
    fun provideLocationManager(context: Context): LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Reaches the application component statically through AppComponent.get() instead of taking a
     * parameter. That component must therefore already be set up when this graph is built, and
     * platformMapper.create() is called again for each injection.
     */
    @Provides
    fun providePlatformLocationManager(): LocationUpdater =
        AppComponent.get().platformMapper.create()

    /**
     * Only DeleteTaskPhoto requests this binding in this module. The view model never receives
     * RemoveImageFromStorage directly.
     */
    @Provides
    fun provideRemoveImageFromStorage(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): RemoveImageFromStorage =
        RemoveImageFromStorage(dataLocker, ixsaRaRepository)

    /**
     * ResetErrors gets the errors repository but not IxsaRaRepository. This is the reverse of the
     * reader providers, which get the main repository and no errors repository.
     */
    @Provides
    fun provideResetErrors(
        dataLocker: DataLocker,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): ResetErrors =
        ResetErrors(dataLocker, ixsaRaErrorsRepository)

    /**
     * The view model receives this object under the parameter name period, so a search for the
     * class name in the view model's constructor call will not find it.
     */
    @Provides
    fun provideSaveInfoAboutDateRangeWithPeriod(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SaveInfoAboutDateRangeWithPeriod =
        SaveInfoAboutDateRangeWithPeriod(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    /**
     * Both the view model and UpdateAddressByLocation request the SetAddress built here. Because
     * the binding is unscoped, each of them gets its own instance.
     */
    @Provides
    fun provideSetAddress(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetAddress =
        SetAddress(dataLocker, ixsaRaRepository, ixsaRaErrorsRepository)

    /**
     * The Set providers from here to SetTextAreaValue all take the same three arguments and pass
     * them by position. The three types differ, so if a constructor reorders its parameters, the
     * build fails to compile instead of passing the wrong objects.
     */
    @Provides
    fun provideSetB2b(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetB2b =
        SetB2b(dataLocker, ixsaRaRepository, ixsaRaErrorsRepository)

    @Provides
    fun provideSetBudget(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetBudget =
        SetBudget(dataLocker, ixsaRaRepository, ixsaRaErrorsRepository)

    @Provides
    fun provideSetDateRangeEndValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetDateRangeEndValue =
        SetDateRangeEndValue(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    @Provides
    fun provideSetDateRangeStartValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetDateRangeStartValue =
        SetDateRangeStartValue(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    /**
     * This provider has no declared return type, so Dagger binds it to the inferred type
     * SetInputValue. If the expression changed to build another class, the binding key would
     * change, and the view model's SetInputValue parameter would no longer resolve.
     */
    @Provides
    fun provideSetInputValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ) =
        SetInputValue(dataLocker, ixsaRaRepository, ixsaRaErrorsRepository)

    /**
     * Like the provider above, this one relies on the inferred return type, which here binds
     * SetMultiSelectValue.
     */
    @Provides
    fun provideSetMultiSelectValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ) =
        SetMultiSelectValue(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    /**
     * In this module SetMyLocation is not connected to LocationManager or LocationUpdater. The
     * view model receives all three as separate arguments.
     */
    @Provides
    fun provideSetMyLocation(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetMyLocation =
        SetMyLocation(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    @Provides
    fun provideSetPrice(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetPrice =
        SetPrice(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    /**
     * SetRoundTrip is wired exactly like the other writers. The view model receives it under the
     * same name it has here.
     */
    @Provides
    fun provideSetRoundTrip(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetRoundTrip =
        SetRoundTrip(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    /**
     * SetSbr is the writer in the group with CheckSbr and GetSbrMaxPrice. It gets the errors
     * repository, which the other two do not.
     */
    @Provides
    fun provideSetSbr(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetSbr =
        SetSbr(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    @Provides
    fun provideSetSingleSelectValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetSingleSelectValue =
        SetSingleSelectValue(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    @Provides
    fun provideSetSwitchValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetSwitchValue =
        SetSwitchValue(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    @Provides
    fun provideSetTextAreaValue(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetTextAreaValue =
        SetTextAreaValue(
            dataLocker,
            ixsaRaRepository,
            ixsaRaErrorsRepository
        )

    /**
     * The reducer is the one place the module's request is used. javaScriptEnabled is fixed to
     * false for every reducer this module builds. Every other argument comes from the graph, so
     * bindings such as PhoneRepository, FeaturingManager and IxsaRaInitInfoRepository
     * must be provided by another module of the same component, or Dagger fails at compile time.
     */
    @Provides
    fun provideStepReducer(
        context: Context,
        locationManager: LocationManager,
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository,
        dateFormatter: DateFormatter,
        serverUrlResolver: ServerUrlResolver,
        resourcesManager: ResourceProvider,
        mapDisplayManager: PlatformMapDisplayManager,
        mapIconFactory: MapPinIconFactory,
        phoneRepository: PhoneRepository,
        taskSuggestsManager: SoltaZoInteractors,
        initInfoRepository: IxsaRaInitInfoRepository,
        featuringManager: FeaturingManager
    ): IxsaRaStepReducer =
        IxsaRaStepReducer(
            context = context,
            locationManager = locationManager,
            dataLocker = dataLocker,
            ixsaRaRepository = ixsaRaRepository,
            ixsaRaErrorsRepository = ixsaRaErrorsRepository,
            initInfoRepository = initInfoRepository,
            phoneRepository = phoneRepository,
            javaScriptEnabled = false,
            dateFormatter = dateFormatter,
            serverUrlResolver = serverUrlResolver,
            resourcesManager = resourcesManager,
            mapDisplayManager = mapDisplayManager,
            mapIconFactory = mapIconFactory,
            request = request,
            soltaZoInteractors = taskSuggestsManager,
            featuringManager = featuringManager
        )

    /**
     * This provider takes a SetAddress from provideSetAddress instead of building one. Its writes
     * therefore go through the same kind of interactor the view model uses, but as a separate
     * instance, so any agreement between the two rests on the DataLocker and IxsaRaRepository they
     * both hold.
     */
    @Provides
    fun provideUpdateAddressByLocation(
        dataLocker: DataLocker,
        setAddress: SetAddress,
        addressesGateway: AddressesGateway,
        ixsaRaRepository: IxsaRaRepository
    ): UpdateAddressByLocation =
        UpdateAddressByLocation(
            dataLocker = dataLocker,
            setAddress = setAddress,
            addressesGateway = addressesGateway,
            ixsaRaRepository = ixsaRaRepository
        )

    /**
     * Passes its arguments by name, mapping dataLocker to locker and ixsaRaRepository to
     * repository. It gets no errors repository, and the view model receives it together with
     * AttachPromocode, which comes from the network layer and is bound elsewhere.
     */
    @Provides
    fun provideUpdatePromocode(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository
    ): UpdatePromocode = UpdatePromocode(
        locker = dataLocker,
        repository = ixsaRaRepository
    )

    /**
     * Wraps UploadImage from the image-uploading package, which another module binds. In this
     * module its only consumer is UploadTaskPhoto.
     */
    @Provides
    fun provideUploadImageByUriToServer(uploadImage: UploadImage): UploadImageByUriToServer =
        UploadImageByUriToServer(uploadImage)

    /**
     * Chains two bindings from this module: the server upload wrapper and AddImageToStorage. Each
     * UploadTaskPhoto therefore owns its own AddImageToStorage, separate from the one passed
     * straight to the view model.
     */
    @Provides
    fun provideUploadTaskPhoto(
        uploadImageByUriToServer: UploadImageByUriToServer,
        addImageToStorage: AddImageToStorage
    ): UploadTaskPhoto =
        UploadTaskPhoto(
            uploadImageByUriToServer,
            addImageToStorage
        )

    /**
     * Arguments are passed by name, so the order of parameters in this provider does not have to
     * match the constructor. SetPhone, GetPhone, EventController, AttachPromocode,
     * SoltaZoInteractors and ComposeRootDependencies are not provided in this module, so the
     * component must bind them elsewhere. Each call builds a new reducer and a new instance of
     * every interactor listed here.
     */
    @Provides
    fun provideViewModel(
        baseViewModelDependencies: ComposeRootDependencies,
        reducer: IxsaRaStepReducer,
        setSingleSelectValue: SetSingleSelectValue,
        setMultiSelectValue: SetMultiSelectValue,
        setInputValue: SetInputValue,
        getDateRangeStartValue: GetDateRangeStartValue,
        getDateRangeEndValue: GetDateRangeEndValue,
        setPrice: SetPrice,
        getPrice: GetPrice,
        setBudget: SetBudget,
        getBudget: GetBudget,
        getSbrMaxPrice: GetSbrMaxPrice,
        setSwitchValue: SetSwitchValue,
        setTextAreaValue: SetTextAreaValue,
        getTextAreaValue: GetTextAreaValue,
        setSbr: SetSbr,
        setB2b: SetB2b,
        setDateRangeStartValue: SetDateRangeStartValue,
        setDateRangeEndValue: SetDateRangeEndValue,
        getImageSessionKey: GetImageSessionKey,
        checkSbr: CheckSbr,
        eventController: EventController,
        saveInfoAboutDateRangeWithPeriod: SaveInfoAboutDateRangeWithPeriod,
        setAddress: SetAddress,
        getAddress: GetAddress,
        deleteAddress: DeleteAddress,
        setRoundTrip: SetRoundTrip,
        resetErrors: ResetErrors,
        setPhone: SetPhone,
        getPhone: GetPhone,
        addImageToStorage: AddImageToStorage,
        uploadTaskPhoto: UploadTaskPhoto,
        deleteTaskPhoto: DeleteTaskPhoto,
        platformLocationManager: LocationUpdater,
        setMyLocation: SetMyLocation,
        locationManager: LocationManager,
        updateAddressByLocation: UpdateAddressByLocation,
        taskSuggestsManager: SoltaZoInteractors,
        attachPromocode: AttachPromocode,
        updatePromocode: UpdatePromocode,
        resourcesManager: ResourceProvider
    ): IxsaRaStepViewModel =
        IxsaRaStepViewModel(
            uiStateReducer = reducer,
            screenResources = baseViewModelDependencies,
            setSingleSelectValue = setSingleSelectValue,
            setMultiSelectValue = setMultiSelectValue,
            setInputValue = setInputValue,
            getDateRangeStartValue = getDateRangeStartValue,
            getDateRangeEndValue = getDateRangeEndValue,
            getPrice = getPrice,
            setPrice = setPrice,
            setBudget = setBudget,
            getBudget = getBudget,
            setSwitchValue = setSwitchValue,
            setTextAreaValue = setTextAreaValue,
            getTextAreaValue = getTextAreaValue,
            setSbr = setSbr,
            setB2b = setB2b,
            getSbrMaxPrice = getSbrMaxPrice,
            checkSbr = checkSbr,
            setDateRangeStartValue = setDateRangeStartValue,
            setDateRangeEndValue = setDateRangeEndValue,
            getImageSessionKey = getImageSessionKey,
            eventController = eventController,
            period = saveInfoAboutDateRangeWithPeriod,
            getAddress = getAddress,
            setAddress = setAddress,
            deleteAddress = deleteAddress,
            setRoundTrip = setRoundTrip,
            resetErrors = resetErrors,
            setPhone = setPhone,
            getPhone = getPhone,
            addImageToStorage = addImageToStorage,
            uploadTaskPhoto = uploadTaskPhoto,
            deleteTaskPhoto = deleteTaskPhoto,
            platformLocationManager = platformLocationManager,
            setMyLocation = setMyLocation,
            locationManager = locationManager,
            updateAddressByLocation = updateAddressByLocation,
            taskSuggestsManager = taskSuggestsManager,
            attachPromocode = attachPromocode,
            updatePromocode = updatePromocode,
            resourcesManager = resourcesManager
        )

}
