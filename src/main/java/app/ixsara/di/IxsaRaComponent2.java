/*
 * Wires the object graph for a task wizard screen and for each of its steps, using Dagger's
 * DoubleCheck, Provider and Preconditions helpers. ComponentFactoryImpl checks its three inputs
 * and builds a ComponentImpl. The ComponentImpl constructor fills its provider fields in three
 * passes, and each pass reads fields set by the one before. Local bindings are wrapped in
 * DoubleCheck, so each object is made on its first get() and then reused for the life of that
 * graph. StepComponentBuilder hands the finished ComponentImpl to each StepComponentImpl, which
 * reads the parent's fields directly, so step interactors and the main view model share the same
 * cached repositories.
 */
package app.ixsara.di;

import android.content.Context;
import android.location.LocationManager;

import analytics.core.EventHandler;
import app.data.results.CategoriesLoader;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.resources.ResourceProvider;
import app.brivovia.di.AddImageToStorageFactory;
import app.brivovia.di.CheckSbrFactory;
import app.brivovia.di.DeleteAddressFactory;
import app.brivovia.di.DeleteTaskPhotoFactory;
import app.brivovia.di.IxsaRaStepComponent;
import app.brivovia.di.IxsaRaStepReducerFactory;
import app.brivovia.di.IxsaRaStepViewModelFactory;
import app.brivovia.di.GetAddressFactory;
import app.brivovia.di.GetBudgetFactory;
import app.brivovia.di.GetDateRangeEndValueFactory;
import app.brivovia.di.GetDateRangeStartValueFactory;
import app.brivovia.di.GetImageSessionKeyFactory;
import app.brivovia.di.GetPriceFactory;
import app.brivovia.di.GetSbrMaxPriceFactory;
import app.brivovia.di.GetTextAreaValueFactory;
import app.brivovia.di.LocationManagerFactory;
import app.brivovia.di.RemoveImageFromStorageFactory;
import app.brivovia.di.ResetErrorsFactory;
import app.brivovia.di.SaveInfoAboutDateRangeWithPeriodFactory;
import app.brivovia.di.SetAddressFactory;
import app.brivovia.di.SetB2bFactory;
import app.brivovia.di.SetBudgetFactory;
import app.brivovia.di.SetDateRangeEndValueFactory;
import app.brivovia.di.SetDateRangeStartValueFactory;
import app.brivovia.di.SetInputValueFactory;
import app.brivovia.di.SetMultiSelectValueFactory;
import app.brivovia.di.SetMyLocationFactory;
import app.brivovia.di.SetPriceFactory;
import app.brivovia.di.SetRoundTripFactory;
import app.brivovia.di.SetSbrFactory;
import app.brivovia.di.SetSingleSelectValueFactory;
import app.brivovia.di.SetSwitchValueFactory;
import app.brivovia.di.SetTextAreaValueFactory;
import app.brivovia.di.UpdateAddressByLocationFactory;
import app.brivovia.di.UpdatePromocodeFactory;
import app.brivovia.di.UploadImageByUriToServerFactory;
import app.brivovia.di.UploadTaskPhotoFactory;
import app.brivovia.di.WizardNavigatorFactory;
import app.brivovia.di.AddressesByPointFactory;
import intents.IntentFactory2;
import com.google.gson.Gson;
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.ixsaRa.IxsaRaRequest;
import com.zalmefen.ixsaRaImpl.main.android.ComposeIxsaRaActivity;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.EventController;
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepMineRioEdit;
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.GetCurrentFormId;
import com.zalmefen.ixsaRaImpl.main.interactor.GetCurrentSuggest;
import com.zalmefen.ixsaRaImpl.main.interactor.InitFlexibleEdit;
import com.zalmefen.ixsaRaImpl.main.interactor.InitIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.InitFromDraftIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.PutStep;
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepMineRioEdit;
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.SetProgressForPhoneScreenIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.TaskCreationNavigator;
import com.zalmefen.ixsaRaImpl.main.interactor.UpdateCurrentSuggest;
import com.zalmefen.ixsaRaImpl.main.interactor.UpdatePromocode;
import com.zalmefen.ixsaRaImpl.main.interactor.UploadTaskIxsaRa;
import com.zalmefen.ixsaRaImpl.main.presentation.IxsaRaReducer;
import com.zalmefen.ixsaRaImpl.main.presentation.IxsaRaViewModel;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.AddImageToStorage;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.CheckSbr;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearEditRepositories;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearPhone;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearRepositories;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.DeleteAddress;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.DeleteTaskPhoto;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetAddress;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetBudget;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeEndValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeStartValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetImageSessionKey;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPhone;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPrice;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetSbrMaxPrice;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetTextAreaValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.InitPhone;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.RemoveImageFromStorage;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ResetErrors;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetAddress;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetB2b;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetBudget;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeEndValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeStartValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetInputValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMultiSelectValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMyLocation;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPhone;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPrice;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetRoundTrip;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSbr;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSingleSelectValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSwitchValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetTextAreaValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UpdateAddressByLocation;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadImageByUriToServer;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadTaskPhoto;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepReducer;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepViewModel;
import com.zalmefen.imageUploading.interactors.UploadImage;
import com.zalmefen.network.interactors.forms.CreateEditStep;
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft;
import com.zalmefen.network.interactors.forms.PutEditStep;
import com.zalmefen.network.interactors.forms.StartTask;
import com.zalmefen.network.interactors.galleries.GetContents;
import com.zalmefen.network.interactors.geo.GetAddressesByPoint;
import com.zalmefen.network.interactors.promocode.AttachPromocode;
import com.zalmefen.network.interactors.service.DeleteContent;
import com.zalmefen.network.interactors.tasks.CreateTask;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;
import formatting.DateFormatter;
import formatting.MapPinIconFactory;
import featuring.FeaturingManager;
import location.LocationUpdater;
import profile.GetCurrentProfile;
import gateway.AddressesGateway;
import phone.PhoneRepository;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Dagger component for the flexible task wizard screen together with its step subcomponent.
 */
public final class IxsaRaComponent2 {
    /**
     * Returns a new ComponentFactoryImpl on each call. The factory holds no fields, so a caller
     * can keep one instance and use it to build many components.
     */
    public static IxsaRaComponent.ComponentFactory createFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Its only job is to reject null inputs and pass them to a new ComponentImpl.
     */
    private static final class ComponentFactoryImpl implements IxsaRaComponent.ComponentFactory {
        private ComponentFactoryImpl() {
        }

        /**
         * Each call builds a complete, separate graph. Two calls therefore give two sets of cached
         * repositories and two main view models that share nothing made here.
         */
        @Override
        public IxsaRaComponent create(AppComponent appComponent, FcmDependencies fcmDependencies, IxsaRaModule ixsaRaModule) {
            // All three null checks run before any wiring. A missing input fails here with
            // NullPointerException, not later inside some provider's get().
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(ixsaRaModule);
            // The ComponentImpl constructor takes the module first, which is not the order of this
            // method's parameters.
            return new ComponentImpl(ixsaRaModule, appComponent, fcmDependencies);
        }
    }

    /**
     * Holds each binding of the main wizard graph as a Provider field. Package-private fields are
     * read directly by StepComponentImpl, so renaming one or making it private breaks the step
     * graph. Fields filled with a plain ...Provider call the parent on every get(). Fields wrapped
     * in DoubleCheck keep their first result for the lifetime of this object.
     */
    private static final class ComponentImpl implements IxsaRaComponent {
        /**
         * getParentComponentFactory passes this reference to StepComponentBuilder, so each step
         * graph can reach this graph's fields.
         */
        private final ComponentImpl self;

        /**
         * The IxsaRaRequest comes from the module and is cached. The main reducer and the entity
         * helper therefore receive the same request object.
         */
        Provider<IxsaRaRequest> request;

        /**
         * Pass-through to the parent's dataLocker(), with no caching at this level. It is handed
         * to most interactors in both graphs.
         */
        Provider<DataLocker> dataLocker;

        /**
         * Pass-through from the parent. Apart from the module, it is the only input of the five
         * repository bindings built in initCoreBindings.
         */
        Provider<RepositoryDelegate> repositoryDelegate;

        /**
         * Holds the PhoneRepository binding, cached. ClearPhone, InitPhone, GetPhone, SetPhone,
         * ClearRepositories and both reducers all share the one instance.
         */
        Provider<PhoneRepository> repositoryFactory;

        /**
         * Holds the IxsaRaInitInfoRepository binding.
         */
        Provider<IxsaRaInitInfoRepository> preferences;

        /**
         * Holds the IxsaRaRepository binding. It is passed to nearly every interactor
         * in both this graph and the step graph.
         */
        Provider<IxsaRaRepository> entityStore;

        /**
         * Holds the IxsaRaErrorsRepository binding.
         */
        Provider<IxsaRaErrorsRepository> entityMapper;

        /**
         * Pass-through read by the main reducer and by the step reducer.
         */
        Provider<ServerUrlResolver> serverUrlResolver;

        /**
         * Holds the parent's ResourceProvider, uncached. Besides both reducers, it goes to the
         * PutStep, CreateEditStep, PutEditStep and UploadTask factories and to every step view
         * model.
         */
        Provider<ResourceProvider> sessionManager;

        /**
         * Main-screen reducer. It is a different binding from StepComponentImpl.reducer, which
         * holds an IxsaRaStepReducer.
         */
        Provider<IxsaRaReducer> reducer;

        /**
         * Holds the parent's ComposeRootDependencies, which is given to both the main view model
         * and each step view model.
         */
        Provider<ComposeRootDependencies> composeState;

        /**
         * Holds the parent's CategoriesLoader. It is read by InitIxsaRa, InitFlexibleEdit,
         * InitFromDraftIxsaRa and GetCurrentSuggest.
         */
        Provider<CategoriesLoader> networkMonitor;

        /**
         * The network-layer StartTask from the parent. Only StartTaskFactory consumes it.
         */
        Provider<StartTask> startTask;

        /**
         * The wizard-level StartTask, which StartTaskFactory builds from the network one above.
         * The two types share a simple name, so the fully qualified type tells them apart.
         */
        Provider<com.zalmefen.ixsaRaImpl.main.interactor.StartTask> startBrivoVia;

        /**
         * Used only to build entityHelper, together with getContents and the request.
         */
        Provider<Gson> gson;

        Provider<GetContents> getContents;

        /**
         * Cached IxsaRaEntityHelper. It is shared by InitIxsaRa, InitFlexibleEdit,
         * InitFromDraftIxsaRa, PutStepIxsaRa, PutStepMineRioEdit and both back-step interactors.
         */
        Provider<IxsaRaEntityHelper> entityHelper;

        /**
         * Interactor for a fresh start. It is one of three init paths given to the main view
         * model, next to initFlexibleEdit and initFromDraft.
         */
        Provider<InitIxsaRa> initIxsaRa;

        Provider<MineRioEditInitInfoRepository> stepRepository;

        /**
         * Parent's network CreateEditStep. CreateEditStepFactory wraps it into the wizard-level
         * type held in createEditStepWizard.
         */
        Provider<CreateEditStep> createEditStep;

        Provider<com.zalmefen.ixsaRaImpl.main.interactor.CreateEditStep> createEditStepWizard;

        /**
         * Init interactor for the edit path. Unlike initIxsaRa, it reads stepRepository instead of
         * preferences and takes createEditStepWizard instead of startBrivoVia.
         */
        Provider<InitFlexibleEdit> initFlexibleEdit;

        /**
         * Parent's CreateTaskFromDraft, consumed only by InitFromDraftIxsaRa.
         */
        Provider<CreateTaskFromDraft> createTaskFromDraft;

        /**
         * Parent's network PutStep. It is consumed only by PutStepFactory, which wraps it into the
         * wizard-level putStep binding.
         */
        Provider<com.zalmefen.network.interactors.forms.PutStep> putStepNetwork;

        /**
         * Holds the parent's FeaturingManager. It reaches the wizard-level PutStep and the step
         * reducer.
         */
        Provider<FeaturingManager> profileRepository;

        /**
         * Cached wizard-level PutStep. InitFromDraftIxsaRa, PutStepIxsaRa and GetBackStepIxsaRa
         * all go through this one instance.
         */
        Provider<PutStep> putStep;

        /**
         * Init interactor for the draft path. It is the only reader of createTaskFromDraft and
         * also takes putStep.
         */
        Provider<InitFromDraftIxsaRa> initFromDraft;

        /**
         * Cached ClearPhone, built from dataLocker and the phone repository.
         */
        Provider<ClearPhone> clearPhone;

        /**
         * Parent's EventHandler. EventController is its only reader.
         */
        Provider<EventHandler> draftDataSource;

        Provider<EventController> eventController;

        /**
         * Forward-step interactor for the creation path. The edit path uses putStepEdit instead.
         */
        Provider<PutStepIxsaRa> putStepWizard;

        /**
         * Parent's network PutEditStep. PutEditStepFactory wraps it into putEditStepWizard.
         */
        Provider<PutEditStep> putEditStep;

        /**
         * Wizard-level PutEditStep, shared by PutStepMineRioEdit and GetBackStepMineRioEdit.
         */
        Provider<com.zalmefen.ixsaRaImpl.main.interactor.PutEditStep> putEditStepWizard;

        /**
         * Forward-step interactor for the edit path. It reads stepRepository and putEditStepWizard
         * rather than putStep, and takes no eventController.
         */
        Provider<PutStepMineRioEdit> putStepEdit;

        /**
         * Back-step interactor for the creation path. Unlike its edit-path twin below, it receives
         * no entityMapper.
         */
        Provider<GetBackStepIxsaRa> getBackStepWizard;

        Provider<GetBackStepMineRioEdit> getBackStepEdit;

        /**
         * Parent's GetCurrentProfile. InitPhone is its only reader.
         */
        Provider<GetCurrentProfile> resourceManager;

        /**
         * InitPhone, GetPhone and SetPhone each receive the same cached phone repository instance
         * and the same dataLocker provider.
         */
        Provider<InitPhone> initPhone;

        /**
         * Also passed to each step view model, so the main screen and every step use one GetPhone
         * object.
         */
        Provider<GetPhone> getPhone;

        /**
         * Also passed to each step view model, so the main screen and every step use one SetPhone
         * object.
         */
        Provider<SetPhone> setPhone;

        /**
         * Clear interactor for the creation path. It takes the phone repository, entityStore,
         * entityMapper and preferences.
         */
        Provider<ClearRepositories> clearRepositories;

        /**
         * Edit-path counterpart of clearRepositories. Its only repository input is stepRepository.
         */
        Provider<ClearEditRepositories> clearEditRepositories;

        /**
         * Parent's CreateTask, consumed only by UploadTaskFactory.
         */
        Provider<CreateTask> createTask;

        /**
         * Upload interactor. It combines createTask, entityStore, eventController and
         * sessionManager.
         */
        Provider<UploadTaskIxsaRa> uploadBrivoVia;

        /**
         * Reads only dataLocker and entityStore.
         */
        Provider<SetProgressForPhoneScreenIxsaRa> setProgressPhoneScreen;

        /**
         * Takes the same two inputs as setProgressPhoneScreen.
         */
        Provider<GetCurrentFormId> getCurrentFormId;

        /**
         * Parent's Context, uncached. The step graph also reads it, both for
         * LocationManagerFactory and for its reducer.
         */
        Provider<Context> context;

        /**
         * Parent's IntentFactory2. Its only reader is the ixsaRaHelper binding.
         */
        Provider<IntentFactory2> helperService;

        /**
         * Cached TaskCreationNavigator, built from context and helperService.
         */
        Provider<TaskCreationNavigator> ixsaRaHelper;

        /**
         * Parent's SoltaZoInteractors, uncached. It is read by the main view model, the step
         * reducer and the step view model.
         */
        Provider<SoltaZoInteractors> taskSuggestsInteractor;

        /**
         * Both suggest interactors work on entityStore. Only GetCurrentSuggest also takes
         * networkMonitor.
         */
        Provider<GetCurrentSuggest> getCurrentSuggest;

        Provider<UpdateCurrentSuggest> updateCurrentSuggest;

        /**
         * Cached main view model. getViewModel() returns this same object on every call while this
         * ComponentImpl lives.
         */
        Provider<IxsaRaViewModel> viewModel;

        /**
         * Holds a DateFormatter taken from the parent's getUrlSettings(). Only the step reducer
         * reads it.
         */
        Provider<DateFormatter> cacheStore;

        /**
         * Parent's map display manager, read only by the step reducer.
         */
        Provider<PlatformMapDisplayManager> mapProvider;

        /**
         * Holds a MapPinIconFactory. It is the only binding read from FcmDependencies, and only
         * the step reducer uses it.
         */
        Provider<MapPinIconFactory> localStorage;

        /**
         * Read only by UploadImageByUriToServerFactory in the step graph.
         */
        Provider<UploadImage> uploadImage;

        /**
         * Read only by DeleteTaskPhotoFactory in the step graph.
         */
        Provider<DeleteContent> deleteContent;

        /**
         * AddressesByPointFactory wraps it into the step graph's locationRepository.
         */
        Provider<GetAddressesByPoint> getAddressesByPoint;

        /**
         * Passed unchanged to each step view model.
         */
        Provider<AttachPromocode> attachPromocode;

        /**
         * Only assigns providers. The objects behind the DoubleCheck fields are built on the first
         * get(), which the first getViewModel() or step view model request triggers.
         */
        ComponentImpl(IxsaRaModule ixsaRaModule, AppComponent appComponent, FcmDependencies fcmDependencies) {
            this.self = this;
            // The three passes must run in this order. initInteractorBindings reads fields such as
            // putStepNetwork and entityHelper set here, and initViewModelBindings reads fields
            // from both earlier passes. A field read before it is assigned is still null and would
            // be captured as a null provider.
            initCoreBindings(ixsaRaModule, appComponent, fcmDependencies);
            initInteractorBindings(ixsaRaModule, appComponent, fcmDependencies);
            initViewModelBindings(ixsaRaModule, appComponent, fcmDependencies);
        }

        /**
         * First pass. It sets the parent pass-throughs, the five repositories built from
         * repositoryDelegate, the main reducer, and the fresh-start and edit init interactors.
         */
        private void initCoreBindings(IxsaRaModule ixsaRaModule, AppComponent appComponent, FcmDependencies fcmDependencies) {
            // Cached, so the module is asked for the request at most once per graph.
            this.request = DoubleCheck.provider(IxsaRaRequestFactory.create(ixsaRaModule));
            // Plain pass-through. Every get() calls the parent again, and any caching is left to
            // the parent.
            this.dataLocker = new DataLockerProvider(appComponent);
            this.repositoryDelegate = new RepositoryDelegateProvider(appComponent);
            // These repository bindings each capture repositoryDelegate, so it must be assigned
            // first. Each is cached, so the first get() of entityStore, from whichever consumer,
            // makes the one IxsaRaRepository. Every later call, from PutStepIxsaRa here or from
            // SetPrice in a step graph, gets that same instance.
            this.repositoryFactory = DoubleCheck.provider(PhoneRepositoryFactory.create(ixsaRaModule, this.repositoryDelegate));
            this.preferences = DoubleCheck.provider(WizardRepositoryFactory2.create(ixsaRaModule, this.repositoryDelegate));
            this.entityStore = DoubleCheck.provider(WizardDataHolderFactory.create(ixsaRaModule, this.repositoryDelegate));
            this.entityMapper = DoubleCheck.provider(WizardDraftStoreFactory.create(ixsaRaModule, this.repositoryDelegate));
            this.serverUrlResolver = new ServerUrlResolverProvider(appComponent);
            this.sessionManager = new SessionProvider(appComponent);
            // The main reducer takes the request and the four repositories made just above, so it
            // must come after them. Moving it earlier would pass it null providers.
            IxsaRaReducerFactory create = IxsaRaReducerFactory.create(ixsaRaModule, this.dataLocker, this.request, this.repositoryFactory, this.preferences, this.entityStore, this.entityMapper, this.serverUrlResolver, this.sessionManager);
            this.reducer = DoubleCheck.provider(create);
            this.composeState = new ComposeStateProvider(appComponent);
            // Assigned here because InitIxsaRa, built a few lines below, takes it.
            this.networkMonitor = new AuthProvider(appComponent);
            this.startTask = new StartTaskProvider(appComponent);
            // Wraps the parent's network StartTask into the wizard-level StartTask that InitIxsaRa
            // consumes.
            StartTaskFactory create2 = StartTaskFactory.create(ixsaRaModule, this.startTask);
            this.startBrivoVia = DoubleCheck.provider(create2);
            this.gson = new GsonProvider(appComponent);
            this.getContents = new GetContentsProvider(appComponent);
            // entityHelper needs gson, getContents and the request, so all three are assigned
            // before it.
            this.entityHelper = DoubleCheck.provider(EntityHelperFactory.create(ixsaRaModule, this.gson, this.getContents, this.request));
            // The fresh-start path uses preferences and startBrivoVia, which the edit path does
            // not.
            InitIxsaRaFactory create3 = InitIxsaRaFactory.create(ixsaRaModule, this.dataLocker, this.preferences, this.networkMonitor, this.startBrivoVia, this.entityHelper, this.entityStore, this.entityMapper);
            this.initIxsaRa = DoubleCheck.provider(create3);
            // stepRepository has to be set before initFlexibleEdit, the first binding that reads
            // it. It is only passed to the edit-path interactors: InitFlexibleEdit,
            // PutStepMineRioEdit, GetBackStepMineRioEdit and ClearEditRepositories.
            this.stepRepository = DoubleCheck.provider(WizardRepositoryFactory.create(ixsaRaModule, this.repositoryDelegate));
            this.createEditStep = new CreateEditStepProvider(appComponent);
            // Builds the wizard-level edit-step creator from the parent's network CreateEditStep
            // and sessionManager.
            CreateEditStepFactory create4 = CreateEditStepFactory.create(ixsaRaModule, this.createEditStep, this.sessionManager);
            this.createEditStepWizard = DoubleCheck.provider(create4);
            // Edit init takes stepRepository and createEditStepWizard where InitIxsaRa takes
            // preferences and startBrivoVia.
            InitFlexibleEditFactory create5 = InitFlexibleEditFactory.create(ixsaRaModule, this.dataLocker, this.stepRepository, this.networkMonitor, this.entityHelper, this.entityStore, this.entityMapper, this.createEditStepWizard);
            this.initFlexibleEdit = DoubleCheck.provider(create5);
            // These three pass-throughs are read only in the next pass, by InitFromDraftIxsaRa and
            // PutStepFactory.
            this.createTaskFromDraft = new CreateTaskFromDraftProvider(appComponent);
            this.putStepNetwork = new PutStepProvider(appComponent);
            this.profileRepository = new ProfileRepositoryProvider(appComponent);
        }

        /**
         * Second pass. It builds step navigation for the creation and edit paths, phone handling,
         * repository clearing, upload and the navigation helper, reading fields set by
         * initCoreBindings.
         */
        private void initInteractorBindings(IxsaRaModule ixsaRaModule, AppComponent appComponent, FcmDependencies fcmDependencies) {
            // putStep is built before the draft init and the creation-path step interactors,
            // because all of them take it.
            this.putStep = DoubleCheck.provider(PutStepFactory.create(ixsaRaModule, this.putStepNetwork, this.profileRepository, this.sessionManager));
            // The draft path combines createTaskFromDraft and putStep with the shared repositories
            // and networkMonitor.
            InitFromDraftIxsaRaFactory create = InitFromDraftIxsaRaFactory.create(ixsaRaModule, this.dataLocker, this.createTaskFromDraft, this.preferences, this.entityHelper, this.putStep, this.entityStore, this.entityMapper, this.networkMonitor);
            this.initFromDraft = DoubleCheck.provider(create);
            ClearPhoneFactory create2 = ClearPhoneFactory.create(ixsaRaModule, this.dataLocker, this.repositoryFactory);
            this.clearPhone = DoubleCheck.provider(create2);
            // The EventHandler pass-through is set here because EventController, built next, is
            // its only reader.
            this.draftDataSource = new DraftDataSourceProvider(appComponent);
            // eventController must be assigned before putStepWizard and uploadBrivoVia, which
            // both take it. Step view models also receive this same instance.
            EventControllerFactory create3 = EventControllerFactory.create(ixsaRaModule, this.draftDataSource, this.dataLocker, this.preferences, this.entityStore);
            this.eventController = DoubleCheck.provider(create3);
            // Creation-path forward step. It takes entityHelper, putStep, both entity repositories
            // and eventController.
            PutStepIxsaRaFactory create4 = PutStepIxsaRaFactory.create(ixsaRaModule, this.dataLocker, this.entityHelper, this.putStep, this.entityMapper, this.entityStore, this.eventController);
            this.putStepWizard = DoubleCheck.provider(create4);
            this.putEditStep = new PutEditStepProvider(appComponent);
            // putEditStepWizard must exist before PutStepMineRioEdit and GetBackStepMineRioEdit,
            // since both take it.
            PutEditStepFactory create5 = PutEditStepFactory.create(ixsaRaModule, this.putEditStep, this.sessionManager);
            this.putEditStepWizard = DoubleCheck.provider(create5);
            // Edit-path forward step. It uses putEditStepWizard and stepRepository where
            // PutStepIxsaRa uses putStep and eventController.
            PutStepMineRioEditFactory create6 = PutStepMineRioEditFactory.create(ixsaRaModule, this.dataLocker, this.entityHelper, this.putEditStepWizard, this.stepRepository, this.entityMapper, this.entityStore);
            this.putStepEdit = DoubleCheck.provider(create6);
            // Creation-path back step. It reuses the same cached putStep as the forward step.
            this.getBackStepWizard = DoubleCheck.provider(GetBackStepIxsaRaFactory.create(ixsaRaModule, this.dataLocker, this.putStep, this.entityHelper, this.entityStore));
            // Edit-path back step. It reuses putEditStepWizard and stepRepository from the forward
            // edit step.
            this.getBackStepEdit = DoubleCheck.provider(GetBackStepEditFactory.create(ixsaRaModule, this.dataLocker, this.putEditStepWizard, this.entityHelper, this.stepRepository, this.entityMapper, this.entityStore));
            // Set just before InitPhone, its only reader.
            this.resourceManager = new ResourceManagerProvider(appComponent);
            InitPhoneFactory create7 = InitPhoneFactory.create(ixsaRaModule, this.dataLocker, this.repositoryFactory, this.resourceManager);
            this.initPhone = DoubleCheck.provider(create7);
            // GetPhone and SetPhone share dataLocker and the cached phone repository with
            // InitPhone and ClearPhone.
            this.getPhone = DoubleCheck.provider(GetPhoneFactory.create(ixsaRaModule, this.dataLocker, this.repositoryFactory));
            this.setPhone = DoubleCheck.provider(SetPhoneFactory.create(ixsaRaModule, this.dataLocker, this.repositoryFactory));
            // The creation-path clear receives the phone, entity, error and init-info
            // repositories. The edit-path clear below receives only stepRepository.
            this.clearRepositories = DoubleCheck.provider(ClearRepositoriesFactory.create(ixsaRaModule, this.dataLocker, this.repositoryFactory, this.entityStore, this.entityMapper, this.preferences));
            this.clearEditRepositories = DoubleCheck.provider(ClearEditRepositoriesFactory.create(ixsaRaModule, this.dataLocker, this.stepRepository));
            this.createTask = new CreateTaskProvider(appComponent);
            // eventController was assigned earlier in this pass, so it is ready for the upload
            // interactor here.
            UploadTaskFactory create8 = UploadTaskFactory.create(ixsaRaModule, this.dataLocker, this.createTask, this.entityStore, this.eventController, this.sessionManager);
            this.uploadBrivoVia = DoubleCheck.provider(create8);
            // Both the phone-progress and the form-id interactors read only dataLocker and
            // entityStore.
            this.setProgressPhoneScreen = DoubleCheck.provider(SetProgressForPhoneScreenIxsaRaFactory.create(ixsaRaModule, this.dataLocker, this.entityStore));
            this.getCurrentFormId = DoubleCheck.provider(GetCurrentFormIdFactory.create(ixsaRaModule, this.dataLocker, this.entityStore));
            this.context = new ContextProvider(appComponent);
            this.helperService = new HelperServiceProvider(appComponent);
            // Builds the navigator from the app Context and the parent's IntentFactory2.
            IxsaRaInteractorFactory create9 = IxsaRaInteractorFactory.create(ixsaRaModule, this.context, this.helperService);
            this.ixsaRaHelper = DoubleCheck.provider(create9);
            // Set here so it exists before the main view model, the step reducer and the step view
            // model read it later.
            this.taskSuggestsInteractor = new TaskSuggestsProvider(appComponent);
        }

        /**
         * Third pass. It builds the suggest interactors and the main view model, then the
         * pass-throughs used only by the step graph.
         */
        private void initViewModelBindings(IxsaRaModule ixsaRaModule, AppComponent appComponent, FcmDependencies fcmDependencies) {
            this.getCurrentSuggest = DoubleCheck.provider(GetCurrentSuggestFactory.create(ixsaRaModule, this.dataLocker, this.entityStore, this.networkMonitor));
            this.updateCurrentSuggest = DoubleCheck.provider(UpdateCurrentSuggestFactory.create(ixsaRaModule, this.dataLocker, this.entityStore));
            // The main view model takes the module plus 24 providers, all assigned in this or
            // earlier passes. Because it is cached, every getViewModel() on this graph returns the
            // same object.
            this.viewModel = DoubleCheck.provider(IxsaRaViewModelFactory.create(ixsaRaModule, this.request, this.reducer, this.composeState, this.initIxsaRa, this.initFlexibleEdit, this.initFromDraft, this.clearPhone, this.eventController, this.putStepWizard, this.putStepEdit, this.getBackStepWizard, this.getBackStepEdit, this.initPhone, this.getPhone, this.setPhone, this.clearRepositories, this.clearEditRepositories, this.uploadBrivoVia, this.setProgressPhoneScreen, this.getCurrentFormId, this.ixsaRaHelper, this.taskSuggestsInteractor, this.getCurrentSuggest, this.updateCurrentSuggest));
            // These seven pass-throughs come last because no main-screen binding needs them.
            // StepComponentImpl reads them, and a step graph can only be created after this
            // constructor returns.
            this.cacheStore = new CacheStoreProvider(appComponent);
            this.mapProvider = new MapProvider(appComponent);
            // The only provider built from fcmDependencies.
            this.localStorage = new LocalStorageProvider(fcmDependencies);
            this.uploadImage = new UploadImageProvider(appComponent);
            this.deleteContent = new DeleteContentProvider(appComponent);
            this.getAddressesByPoint = new AddressesByPointProvider(appComponent);
            this.attachPromocode = new AttachPromocodeProvider(appComponent);
        }

        /**
         * Returns a new StepComponentBuilder on each call. Every builder wraps this same
         * ComponentImpl, so all step graphs share this graph's cached bindings.
         */
        @Override
        public IxsaRaStepComponent.Factory getParentComponentFactory() {
            return new StepComponentBuilder(this.self);
        }

        /**
         * Delegates to the cached provider. The first call builds the view model, and later calls
         * return that same object.
         */
        @Override
        public IxsaRaViewModel getViewModel() {
            return this.viewModel.get();
        }

        @Override
        public void inject(ComposeIxsaRaActivity composeIxsaRaActivity) {
        }

        // The providers below expose bindings of the parent components to this graph.

        private static final class AddressesByPointProvider implements Provider<GetAddressesByPoint> {
            private final AppComponent component;

            AddressesByPointProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public GetAddressesByPoint get() {
                // Each call asks the parent again. If the parent returns null,
                // checkNotNullFromComponent throws NullPointerException, so a missing parent
                // binding shows up at first use, not at construction.
                return Preconditions.checkNotNullFromComponent(this.component.getAddressesByPoint());
            }
        }

        /**
         * Same pass-through pattern. The result goes only to step view models.
         */
        private static final class AttachPromocodeProvider implements Provider<AttachPromocode> {
            private final AppComponent component;

            AttachPromocodeProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public AttachPromocode get() {
                return Preconditions.checkNotNullFromComponent(this.component.attachPromocode());
            }
        }

        /**
         * Supplies the CategoriesLoader returned by the parent's getCategoryService().
         */
        private static final class AuthProvider implements Provider<CategoriesLoader> {
            private final AppComponent component;

            AuthProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public CategoriesLoader get() {
                return Preconditions.checkNotNullFromComponent(this.component.getCategoryService());
            }
        }

        /**
         * Supplies the DateFormatter returned by the parent's getUrlSettings().
         */
        private static final class CacheStoreProvider implements Provider<DateFormatter> {
            private final AppComponent component;

            CacheStoreProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public DateFormatter get() {
                return Preconditions.checkNotNullFromComponent(this.component.getUrlSettings());
            }
        }

        /**
         * Supplies the ComposeRootDependencies returned by the parent's getComposeRouter().
         */
        private static final class ComposeStateProvider implements Provider<ComposeRootDependencies> {
            private final AppComponent component;

            ComposeStateProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public ComposeRootDependencies get() {
                return Preconditions.checkNotNullFromComponent(this.component.getComposeRouter());
            }
        }

        /**
         * Uncached, so each step graph's LocationManagerFactory also asks the parent for the
         * Context again.
         */
        private static final class ContextProvider implements Provider<Context> {
            private final AppComponent component;

            ContextProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.component.getContext());
            }
        }

        /**
         * The simple name CreateEditStep here is the imported network type. The wizard-level type
         * is always fully qualified.
         */
        private static final class CreateEditStepProvider implements Provider<CreateEditStep> {
            private final AppComponent component;

            CreateEditStepProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public CreateEditStep get() {
                return Preconditions.checkNotNullFromComponent(this.component.createEditStep());
            }
        }

        /**
         * Read only by InitFromDraftIxsaRa.
         */
        private static final class CreateTaskFromDraftProvider implements Provider<CreateTaskFromDraft> {
            private final AppComponent component;

            CreateTaskFromDraftProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public CreateTaskFromDraft get() {
                return Preconditions.checkNotNullFromComponent(this.component.createTaskFromDraft());
            }
        }

        /**
         * Read only by the upload interactor.
         */
        private static final class CreateTaskProvider implements Provider<CreateTask> {
            private final AppComponent component;

            CreateTaskProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public CreateTask get() {
                return Preconditions.checkNotNullFromComponent(this.component.createTask());
            }
        }

        /**
         * The most widely shared pass-through. Every interactor that takes dataLocker calls
         * through here to the parent.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent component;

            DataLockerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(this.component.dataLocker());
            }
        }

        /**
         * Read only by the step graph's photo deletion.
         */
        private static final class DeleteContentProvider implements Provider<DeleteContent> {
            private final AppComponent component;

            DeleteContentProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public DeleteContent get() {
                return Preconditions.checkNotNullFromComponent(this.component.deleteContent());
            }
        }

        /**
         * Returns the parent's EventHandler, which only EventController consumes.
         */
        private static final class DraftDataSourceProvider implements Provider<EventHandler> {
            private final AppComponent component;

            DraftDataSourceProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(this.component.eventHandler());
            }
        }

        /**
         * Feeds only entityHelper.
         */
        private static final class GetContentsProvider implements Provider<GetContents> {
            private final AppComponent component;

            GetContentsProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public GetContents get() {
                return Preconditions.checkNotNullFromComponent(this.component.getContents());
            }
        }

        /**
         * Feeds only entityHelper.
         */
        private static final class GsonProvider implements Provider<Gson> {
            private final AppComponent component;

            GsonProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(this.component.getGson());
            }
        }

        /**
         * Returns the parent's root IntentFactory2 for the navigator binding.
         */
        private static final class HelperServiceProvider implements Provider<IntentFactory2> {
            private final AppComponent component;

            HelperServiceProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public IntentFactory2 get() {
                return Preconditions.checkNotNullFromComponent(this.component.getRootIntentFactory());
            }
        }

        /**
         * The one provider that holds FcmDependencies instead of AppComponent. Its
         * getUserSettings() result is typed as MapPinIconFactory.
         */
        private static final class LocalStorageProvider implements Provider<MapPinIconFactory> {
            private final FcmDependencies component;

            LocalStorageProvider(FcmDependencies fcmDependencies) {
                this.component = fcmDependencies;
            }

            @Override
            public MapPinIconFactory get() {
                return Preconditions.checkNotNullFromComponent(this.component.getUserSettings());
            }
        }

        /**
         * Read only by the step reducer.
         */
        private static final class MapProvider implements Provider<PlatformMapDisplayManager> {
            private final AppComponent component;

            MapProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public PlatformMapDisplayManager get() {
                return Preconditions.checkNotNullFromComponent(this.component.getMapProvider());
            }
        }

        /**
         * Returns the FeaturingManager from the parent's getFeatureFlags().
         */
        private static final class ProfileRepositoryProvider implements Provider<FeaturingManager> {
            private final AppComponent component;

            ProfileRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(this.component.getFeatureFlags());
            }
        }

        /**
         * The simple name PutEditStep here is the imported network type.
         */
        private static final class PutEditStepProvider implements Provider<PutEditStep> {
            private final AppComponent component;

            PutEditStepProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public PutEditStep get() {
                return Preconditions.checkNotNullFromComponent(this.component.putEditStep());
            }
        }

        /**
         * The simple name PutStep is taken by the imported wizard interactor, so the network type
         * is fully qualified here.
         */
        private static final class PutStepProvider implements Provider<com.zalmefen.network.interactors.forms.PutStep> {
            private final AppComponent component;

            PutStepProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public com.zalmefen.network.interactors.forms.PutStep get() {
                return Preconditions.checkNotNullFromComponent(this.component.putStep());
            }
        }

        /**
         * Its result feeds the five repository factories in initCoreBindings.
         */
        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent component;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(this.component.repositoryDelegate());
            }
        }

        /**
         * Returns the parent's GetCurrentProfile, which only InitPhone reads.
         */
        private static final class ResourceManagerProvider implements Provider<GetCurrentProfile> {
            private final AppComponent component;

            ResourceManagerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(this.component.getCurrentProfile());
            }
        }

        /**
         * Read by both the main reducer and the step reducer.
         */
        private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
            private final AppComponent component;

            ServerUrlResolverProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public ServerUrlResolver get() {
                return Preconditions.checkNotNullFromComponent(this.component.serverUrlResolver());
            }
        }

        /**
         * Returns the parent's resourceProvider() as the sessionManager binding.
         */
        private static final class SessionProvider implements Provider<ResourceProvider> {
            private final AppComponent component;

            SessionProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(this.component.resourceProvider());
            }
        }

        /**
         * The simple name StartTask here is the imported network type. The wizard-level StartTask
         * is fully qualified.
         */
        private static final class StartTaskProvider implements Provider<StartTask> {
            private final AppComponent component;

            StartTaskProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public StartTask get() {
                return Preconditions.checkNotNullFromComponent(this.component.startTask());
            }
        }

        /**
         * Returns the parent's getTaskSuggests() result, typed as SoltaZoInteractors.
         */
        private static final class TaskSuggestsProvider implements Provider<SoltaZoInteractors> {
            private final AppComponent component;

            TaskSuggestsProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public SoltaZoInteractors get() {
                return Preconditions.checkNotNullFromComponent(this.component.getTaskSuggests());
            }
        }

        /**
         * Read only by the step graph's image upload.
         */
        private static final class UploadImageProvider implements Provider<UploadImage> {
            private final AppComponent component;

            UploadImageProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public UploadImage get() {
                return Preconditions.checkNotNullFromComponent(this.component.getUploadImage());
            }
        }
    }

    /**
     * Keeps the parent reference and creates a new StepComponentImpl on each create call.
     */
    private static final class StepComponentBuilder implements IxsaRaStepComponent.Factory {
        private final ComponentImpl component;

        private StepComponentBuilder(ComponentImpl componentImpl) {
            this.component = componentImpl;
        }

        /**
         * The step module is app.brivovia.di.IxsaRaModule. Despite the same simple name, it is a
         * different class from the main graph's IxsaRaModule in this package.
         */
        @Override
        public IxsaRaStepComponent create(app.brivovia.di.IxsaRaModule ixsaRaStepModule) {
            // A null module fails here with NullPointerException, before any step wiring starts.
            Preconditions.checkNotNull(ixsaRaStepModule);
            return new StepComponentImpl(this.component, ixsaRaStepModule);
        }
    }

    /**
     * Step graph for one wizard step. Its own interactors are cached per StepComponentImpl, while
     * repositories and other parent-scoped objects come from the shared ComponentImpl. Two steps
     * built from the same parent therefore get separate setter and getter objects but one
     * entityStore.
     */
    private static final class StepComponentImpl implements IxsaRaStepComponent {
        /**
         * All parent bindings are read through this reference. Its fields are fully assigned
         * before any step graph can exist.
         */
        private final ComponentImpl parent;
        private final StepComponentImpl self;

        /**
         * A LocationManager built from the step module and the parent's context, cached per step
         * graph.
         */
        Provider<LocationManager> locationManager;

        /**
         * Step reducer, separate from the parent's IxsaRaReducer.
         */
        Provider<IxsaRaStepReducer> reducer;

        Provider<SetSingleSelectValue> setSingleSelectValue;

        Provider<SetMultiSelectValue> setMultiSelectValue;

        Provider<SetInputValue> setInputValue;

        Provider<GetDateRangeStartValue> getDateRangeStartValue;

        Provider<GetDateRangeEndValue> getDateRangeEndValue;

        Provider<SetPrice> setPrice;

        Provider<GetPrice> getPrice;

        Provider<SetBudget> setBudget;

        Provider<GetBudget> getBudget;

        Provider<GetSbrMaxPrice> getSbrMaxPrice;

        Provider<SetSwitchValue> setSwitchValue;

        Provider<SetTextAreaValue> setTextAreaValue;

        Provider<GetTextAreaValue> getTextAreaValue;

        /**
         * SetSbr, CheckSbr and GetSbrMaxPrice all work on the shared entityStore.
         */
        Provider<SetSbr> setSbr;

        Provider<SetB2b> setB2b;

        Provider<SetDateRangeStartValue> setDateRangeStartValue;

        Provider<SetDateRangeEndValue> setDateRangeEndValue;

        Provider<GetImageSessionKey> getImageSessionKey;

        Provider<CheckSbr> checkSbr;

        Provider<SaveInfoAboutDateRangeWithPeriod> saveInfoAboutDateRange;

        Provider<SetAddress> setAddress;

        Provider<GetAddress> getAddress;

        Provider<DeleteAddress> deleteAddress;

        Provider<SetRoundTrip> setRoundTrip;

        Provider<ResetErrors> resetErrors;

        /**
         * Storage side of the photo flow. uploadTaskPhoto is built on top of it.
         */
        Provider<AddImageToStorage> addImageToStorage;

        Provider<UploadImageByUriToServer> uploadImageByUri;

        Provider<UploadTaskPhoto> uploadTaskPhoto;

        Provider<RemoveImageFromStorage> removeImageFromStorage;

        Provider<DeleteTaskPhoto> deleteTaskPhoto;

        /**
         * A LocationUpdater built by WizardNavigatorFactory from the step module alone, with no
         * parent binding.
         */
        Provider<LocationUpdater> photoPicker;

        Provider<SetMyLocation> setMyLocation;

        /**
         * An AddressesGateway that wraps the parent's getAddressesByPoint.
         */
        Provider<AddressesGateway> locationRepository;

        /**
         * Built from setAddress and locationRepository, so both must be assigned before it.
         */
        Provider<UpdateAddressByLocation> updateAddressByLocation;

        Provider<UpdatePromocode> updatePromocode;

        /**
         * Cached per step graph, so getViewModel() on one StepComponentImpl always returns the
         * same step view model.
         */
        Provider<IxsaRaStepViewModel> viewModel;

        /**
         * The parent is stored before the init passes because both passes read parent fields.
         */
        StepComponentImpl(ComponentImpl componentImpl, app.brivovia.di.IxsaRaModule ixsaRaStepModule) {
            this.self = this;
            // Must be assigned before initStepBindings1, whose first statement reads
            // parent.context.
            this.parent = componentImpl;
            // initStepBindings2 uses setAddress from the first pass and builds the view model from
            // fields of both passes, so the two calls cannot swap.
            initStepBindings1(ixsaRaStepModule);
            initStepBindings2(ixsaRaStepModule);
        }

        private void initStepBindings1(app.brivovia.di.IxsaRaModule ixsaRaStepModule) {
            // Assigned before the reducer, which takes it.
            this.locationManager = DoubleCheck.provider(LocationManagerFactory.create(ixsaRaStepModule, this.parent.context));
            // The step reducer takes 13 parent bindings plus this graph's locationManager. It is
            // the only step binding that needs the parent's cacheStore, mapProvider, localStorage,
            // repositoryFactory, preferences and profileRepository.
            IxsaRaStepReducerFactory create = IxsaRaStepReducerFactory.create(ixsaRaStepModule, this.parent.context, this.locationManager, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper, this.parent.cacheStore, this.parent.serverUrlResolver, this.parent.sessionManager, this.parent.mapProvider, this.parent.localStorage, this.parent.repositoryFactory, this.parent.taskSuggestsInteractor, this.parent.preferences, this.parent.profileRepository);
            this.reducer = DoubleCheck.provider(create);
            // In this pass, the Set... interactors and SaveInfoAboutDateRangeWithPeriod receive
            // dataLocker, entityStore and entityMapper.
            SetSingleSelectValueFactory create2 = SetSingleSelectValueFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setSingleSelectValue = DoubleCheck.provider(create2);
            SetMultiSelectValueFactory create3 = SetMultiSelectValueFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setMultiSelectValue = DoubleCheck.provider(create3);
            SetInputValueFactory create4 = SetInputValueFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setInputValue = DoubleCheck.provider(create4);
            // The Get... interactors, CheckSbr and DeleteAddress in this pass receive only
            // dataLocker and entityStore, with no entityMapper.
            GetDateRangeStartValueFactory create5 = GetDateRangeStartValueFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.getDateRangeStartValue = DoubleCheck.provider(create5);
            GetDateRangeEndValueFactory create6 = GetDateRangeEndValueFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.getDateRangeEndValue = DoubleCheck.provider(create6);
            SetPriceFactory create7 = SetPriceFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setPrice = DoubleCheck.provider(create7);
            GetPriceFactory create8 = GetPriceFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.getPrice = DoubleCheck.provider(create8);
            SetBudgetFactory create9 = SetBudgetFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setBudget = DoubleCheck.provider(create9);
            GetBudgetFactory create10 = GetBudgetFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.getBudget = DoubleCheck.provider(create10);
            // Reads only dataLocker and entityStore, like the other getters.
            GetSbrMaxPriceFactory create11 = GetSbrMaxPriceFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.getSbrMaxPrice = DoubleCheck.provider(create11);
            SetSwitchValueFactory create12 = SetSwitchValueFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setSwitchValue = DoubleCheck.provider(create12);
            SetTextAreaValueFactory create13 = SetTextAreaValueFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setTextAreaValue = DoubleCheck.provider(create13);
            GetTextAreaValueFactory create14 = GetTextAreaValueFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.getTextAreaValue = DoubleCheck.provider(create14);
            SetSbrFactory create15 = SetSbrFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setSbr = DoubleCheck.provider(create15);
            SetB2bFactory create16 = SetB2bFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setB2b = DoubleCheck.provider(create16);
            SetDateRangeStartValueFactory create17 = SetDateRangeStartValueFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setDateRangeStartValue = DoubleCheck.provider(create17);
            SetDateRangeEndValueFactory create18 = SetDateRangeEndValueFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setDateRangeEndValue = DoubleCheck.provider(create18);
            GetImageSessionKeyFactory create19 = GetImageSessionKeyFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.getImageSessionKey = DoubleCheck.provider(create19);
            CheckSbrFactory create20 = CheckSbrFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.checkSbr = DoubleCheck.provider(create20);
            // Takes entityMapper like the setters, although its name does not start with Set.
            SaveInfoAboutDateRangeWithPeriodFactory create21 = SaveInfoAboutDateRangeWithPeriodFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.saveInfoAboutDateRange = DoubleCheck.provider(create21);
            // Built in this pass because updateAddressByLocation in the second pass takes it.
            SetAddressFactory create22 = SetAddressFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setAddress = DoubleCheck.provider(create22);
            GetAddressFactory create23 = GetAddressFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.getAddress = DoubleCheck.provider(create23);
            // Unlike SetAddress, DeleteAddress is given no entityMapper.
            this.deleteAddress = DoubleCheck.provider(DeleteAddressFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore));
        }

        /**
         * Second pass. It builds the round-trip, error, photo, location and promocode interactors,
         * then the step view model, which needs fields from both passes.
         */
        private void initStepBindings2(app.brivovia.di.IxsaRaModule ixsaRaStepModule) {
            SetRoundTripFactory create = SetRoundTripFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setRoundTrip = DoubleCheck.provider(create);
            // The one step interactor given entityMapper without entityStore.
            ResetErrorsFactory create2 = ResetErrorsFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityMapper);
            this.resetErrors = DoubleCheck.provider(create2);
            AddImageToStorageFactory create3 = AddImageToStorageFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.addImageToStorage = DoubleCheck.provider(create3);
            // The photo upload chain: uploadImageByUri and addImageToStorage are assigned first,
            // then UploadTaskPhoto wraps both.
            UploadImageByUriToServerFactory create4 = UploadImageByUriToServerFactory.create(ixsaRaStepModule, this.parent.uploadImage);
            this.uploadImageByUri = DoubleCheck.provider(create4);
            // UploadTaskPhoto takes no dataLocker or repository directly. It reaches storage only
            // through addImageToStorage.
            UploadTaskPhotoFactory create5 = UploadTaskPhotoFactory.create(ixsaRaStepModule, this.uploadImageByUri, this.addImageToStorage);
            this.uploadTaskPhoto = DoubleCheck.provider(create5);
            RemoveImageFromStorageFactory create6 = RemoveImageFromStorageFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.removeImageFromStorage = DoubleCheck.provider(create6);
            // Deletion mirrors upload. It combines the parent's deleteContent with
            // removeImageFromStorage, which must be assigned first.
            this.deleteTaskPhoto = DoubleCheck.provider(DeleteTaskPhotoFactory.create(ixsaRaStepModule, this.parent.deleteContent, this.removeImageFromStorage));
            // Takes no parent binding, only the step module.
            this.photoPicker = DoubleCheck.provider(WizardNavigatorFactory.create(ixsaRaStepModule));
            SetMyLocationFactory create7 = SetMyLocationFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore, this.parent.entityMapper);
            this.setMyLocation = DoubleCheck.provider(create7);
            // Wraps the parent's getAddressesByPoint as an AddressesGateway for
            // updateAddressByLocation.
            AddressesByPointFactory create8 = AddressesByPointFactory.create(ixsaRaStepModule, this.parent.getAddressesByPoint);
            this.locationRepository = DoubleCheck.provider(create8);
            // Combines setAddress and locationRepository from this graph with dataLocker and
            // entityStore from the parent.
            UpdateAddressByLocationFactory create9 = UpdateAddressByLocationFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.setAddress, this.locationRepository, this.parent.entityStore);
            this.updateAddressByLocation = DoubleCheck.provider(create9);
            // Reads only dataLocker and entityStore.
            UpdatePromocodeFactory create10 = UpdatePromocodeFactory.create(ixsaRaStepModule, this.parent.dataLocker, this.parent.entityStore);
            this.updatePromocode = DoubleCheck.provider(create10);
            // Mixes this graph's providers with parent ones. eventController, setPhone and
            // getPhone are the same parent instances the main view model receives, so step and
            // main screen share them.
            IxsaRaStepViewModelFactory create11 = IxsaRaStepViewModelFactory.create(ixsaRaStepModule, this.parent.composeState, this.reducer, this.setSingleSelectValue, this.setMultiSelectValue, this.setInputValue, this.getDateRangeStartValue, this.getDateRangeEndValue, this.setPrice, this.getPrice, this.setBudget, this.getBudget, this.getSbrMaxPrice, this.setSwitchValue, this.setTextAreaValue, this.getTextAreaValue, this.setSbr, this.setB2b, this.setDateRangeStartValue, this.setDateRangeEndValue, this.getImageSessionKey, this.checkSbr, this.parent.eventController, this.saveInfoAboutDateRange, this.setAddress, this.getAddress, this.deleteAddress, this.setRoundTrip, this.resetErrors, this.parent.setPhone, this.parent.getPhone, this.addImageToStorage, this.uploadTaskPhoto, this.deleteTaskPhoto, this.photoPicker, this.setMyLocation, this.locationManager, this.updateAddressByLocation, this.parent.taskSuggestsInteractor, this.parent.attachPromocode, this.updatePromocode, this.parent.sessionManager);
            this.viewModel = DoubleCheck.provider(create11);
        }

        /**
         * Delegates to the cached step view model provider.
         */
        @Override
        public IxsaRaStepViewModel getViewModel() {
            return this.viewModel.get();
        }
    }
}
