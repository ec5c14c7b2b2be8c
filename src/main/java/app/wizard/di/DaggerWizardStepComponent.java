/*
 * Builds the dependency graph for one wizard step screen and exposes two entry points: inject,
 * which hands the fragment its IxsaRaStepController, and getPresenter, which returns a
 * PresenterFactory. The factory checks its four arguments and constructs a component whose
 * constructor wires a provider for every binding in a fixed order. Platform services come from
 * AppComponent through small adapter providers, and the step's interactors come from the module's
 * factories. Interactors are wrapped in DoubleCheck, so within one component each is made once on
 * first request. The same IxsaRaRepository and IxsaRaErrorsRepository are shared by the
 * interactors, the reducer, the controller and the presenter.
 */
package app.wizard.di;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId;
import com.zalmefen.ixsaRaImpl.legacy.navigation.IxsaRaStepRequest;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragment;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragmentInjector;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.AddImageToStorage;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.CheckSbr;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.IxsaRaStepReducer;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetBudget;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetDateRangeEndValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetDateRangeStartValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetImageSessionKey;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetImagesFromStorage;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetPrice;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetSbrMaxPrice;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetTextAreaValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageFromStorage;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageScheduler;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.ResetErrors;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetB2b;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetBudget;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetDateRangeEndValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetDateRangeStartValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetInputValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetMultiSelectValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetPaymentLaterBannerHidden;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetPrice;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSbr;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSingleSelectValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSwitchValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetTextAreaValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UpdateMultiSelectEditableValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageByUriToServer;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageScheduler;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepController;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import com.zalmefen.imageUploading.interactors.UploadImage;
import com.zalmefen.network.interactors.service.DeleteContent;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Callers start here: factory() returns a fresh component factory, and each create call on it
 * yields an independent graph with its own cached interactors.
 */
public final class DaggerWizardStepComponent {
  public static IxsaRaStepComponent.Factory factory() {
    return new WizardStepComponentFactoryImpl();
  }

  /**
   * Holds no state; a null for any argument fails with a NullPointerException before any provider
   * is built.
   */
  private static final class WizardStepComponentFactoryImpl implements IxsaRaStepComponent.Factory {
    @Override
    public IxsaRaStepComponent create(IxsaRaStepRequest request,
        AppComponent appComponent,
        FcmDependencies fcmDependencies,
        IxsaRaStepModule wizardStepModule) {
      // each argument must be non-null
      Preconditions.checkNotNull(request);
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fcmDependencies);
      Preconditions.checkNotNull(wizardStepModule);
      return new WizardStepComponentImpl(wizardStepModule, appComponent, fcmDependencies, request);
    }
  }

  /**
   * One instance per wizard step request. The fields hold providers, not objects; the constructor
   * fills them in once, and inject and getPresenter read them later.
   */
  private static final class WizardStepComponentImpl implements IxsaRaStepComponent {
    private final WizardStepComponentImpl self;

    /**
     * Provider fields are non-final and must be assigned during construction in dependency order,
     * because each factory's create captures the current value of the fields passed to it.
     */
    Provider<AddImageToStorage> addImageToStorageProvider;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CheckSbr> checkSbrProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<SetSbr> setSbrProvider;

    Provider<SaveInfoAboutDateRangeWithPeriod> saveDateRangeWithPeriodProvider;

    Provider<DeleteContent> deleteContentProvider;

    Provider<IxsaRaStepReducer> stepReducerProvider;

    Provider<UploadImageByUriToServer> uploadImageByUriProvider;

    Provider<RemoveImageScheduler> removeImageSchedulerProvider;

    Provider<GetBudget> getBudgetProvider;

    Provider<SetSwitchValue> setSwitchValueProvider;

    Provider<UpdateMultiSelectEditableValue> updateMultiSelectEditableValueProvider;

    Provider<EventController> eventControllerProvider;

    Provider<SetPaymentLaterBannerHidden> setPaymentLaterBannerHiddenProvider;

    /**
     * Step form data repository; DoubleCheck caches it, so every interactor below that takes it
     * sees the same instance and the same stored step state.
     */
    Provider<IxsaRaRepository> stepDataProvider;

    Provider<RemoveImageFromStorage> removeImageFromStorageProvider;

    Provider<GetImagesFromStorage> getImagesFromStorageProvider;

    Provider<SetDateRangeStartValue> setDateRangeStartValueProvider;

    Provider<ResetErrors> resetErrorsProvider;

    Provider<GetDateRangeEndValue> getDateRangeEndValueProvider;

    Provider<IxsaRaInitInfoRepository> wizardDataProvider;

    Provider<ResourceProvider> resourceProviderProvider;

    Provider<GetTextAreaValue> getTextAreaValueProvider;

    /**
     * Errors repository; like stepDataProvider it is cached, so every setter that receives it and
     * ResetErrors work on one shared object.
     */
    Provider<IxsaRaErrorsRepository> stepLocalDataProvider;

    Provider<SetTextAreaValue> setTextAreaValueProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Wraps the request passed to create; InstanceFactory returns that exact object on each get.
     */
    Provider<IxsaRaStepRequest> requestProvider;

    Provider<SetDateRangeEndValue> setDateRangeEndValueProvider;

    Provider<GetSbrMaxPrice> getSbrMaxPriceProvider;

    Provider<UploadImage> uploadImageProvider;

    Provider<IxsaRaStepController> stepControllerProvider;

    Provider<UploadImageScheduler> uploadImageSchedulerProvider;

    Provider<GetImageSessionKey> getImageSessionKeyProvider;

    Provider<GetCurrentFormId> getCurrentFormIdProvider;

    Provider<SetInputValue> setInputValueProvider;

    Provider<ServerUrlResolver> serverUrlResolverProvider;

    Provider<EventHandler> eventHandlerProvider;

    Provider<SetMultiSelectValue> setMultiSelectValueProvider;

    /**
     * Source for getPresenter; cached, so every call returns the same PresenterFactory.
     */
    Provider<PresenterFactory> stepProvider;

    Provider<SetB2b> setB2bProvider;

    Provider<SetPrice> setPriceProvider;

    Provider<GetDateRangeStartValue> getDateRangeStartValueProvider;

    Provider<SetBudget> setBudgetProvider;

    Provider<SetSingleSelectValue> setSingleSelectValueProvider;

    Provider<GetPrice> getPriceProvider;

    /**
     * Builds no objects itself: the two init methods only assign providers, and actual
     * construction waits until inject or getPresenter calls get.
     */
    WizardStepComponentImpl(IxsaRaStepModule wizardStepModule, AppComponent appComponentParam,
        FcmDependencies fcmDependenciesParam, IxsaRaStepRequest requestParam) {
      this.self = this;
      // Must run before initSecondProviders, which reads dataLockerProvider, stepDataProvider,
      // stepLocalDataProvider, stepReducerProvider and other fields assigned here; reversing the
      // two calls would pass null providers into the second half's factories.
      initFirstProviders(wizardStepModule, appComponentParam, fcmDependenciesParam, requestParam);
      initSecondProviders(wizardStepModule, appComponentParam, fcmDependenciesParam, requestParam);
    }

    private void initFirstProviders(IxsaRaStepModule wizardStepModule,
        AppComponent appComponentParam, FcmDependencies fcmDependenciesParam,
        IxsaRaStepRequest requestParam) {
      // AppComponent adapters come first: they are plain providers without caching, so each get
      // asks AppComponent again, and they must exist before any factory that depends on them.
      this.osProvider = new OsProvider(appComponentParam);
      this.controllerProvider = new PresentationControllerProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.uploadImageProvider = new UploadImageProvider(appComponentParam);
      // UploadImage comes from AppComponent and UploadImageByUriToServer from the module; if
      // uploadImageProvider were still null here, the factory would hold null and fail only on its
      // first get.
      this.uploadImageByUriProvider = DoubleCheck.provider(UploadImageByUriToServerFactory.create(wizardStepModule, uploadImageProvider));
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // Step repository built from RepositoryDelegate; most interactors below reference it, so it
      // is assigned before all of them.
      this.stepDataProvider = DoubleCheck.provider(WizardRepositoryFactory.create(wizardStepModule, repositoryDelegateProvider));
      // Shows the ordering rule: this needs dataLockerProvider and stepDataProvider from the lines
      // above, and moved above the repository line it would capture a null repository provider.
      this.addImageToStorageProvider = DoubleCheck.provider(AddImageToStorageFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      // The upload scheduler combines four providers, the DataLocker, the uploader, the storage
      // adder and the dispatcher, and all four are assigned earlier in this method.
      this.uploadImageSchedulerProvider = DoubleCheck.provider(UploadImageSchedulerFactory.create(wizardStepModule, dataLockerProvider, uploadImageByUriProvider, addImageToStorageProvider, osProvider));
      this.deleteContentProvider = new DeleteContentProvider(appComponentParam);
      this.removeImageFromStorageProvider = DoubleCheck.provider(RemoveImageFromStorageFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      // Removal mirrors upload: DeleteContent from AppComponent and RemoveImageFromStorage from
      // the module, both set on the two preceding lines, plus the dispatcher.
      this.removeImageSchedulerProvider = DoubleCheck.provider(RemoveImageSchedulerFactory.create(wizardStepModule, deleteContentProvider, removeImageFromStorageProvider, osProvider));
      // The errors repository is built from the same RepositoryDelegate provider as the step
      // repository.
      this.stepLocalDataProvider = DoubleCheck.provider(WizardStateRepositoryFactory.create(wizardStepModule, repositoryDelegateProvider));
      // The reducer ties together both schedulers and both repositories, so it can only be created
      // once all of them exist; the controller and presenter later receive this same cached
      // reducer.
      this.stepReducerProvider = DoubleCheck.provider(StepReducerFactory.create(wizardStepModule, dataLockerProvider, uploadImageSchedulerProvider, removeImageSchedulerProvider, stepDataProvider, stepLocalDataProvider));
      // From here on most Set interactors take the DataLocker, the step repository and the errors
      // repository, while the Get interactors take only the first two.
      this.setSingleSelectValueProvider = DoubleCheck.provider(SetSingleSelectValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.setMultiSelectValueProvider = DoubleCheck.provider(SetMultiSelectValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.updateMultiSelectEditableValueProvider = DoubleCheck.provider(UpdateMultiSelectEditableValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      this.setInputValueProvider = DoubleCheck.provider(SetInputValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.getDateRangeStartValueProvider = DoubleCheck.provider(GetDateRangeStartValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      this.getDateRangeEndValueProvider = DoubleCheck.provider(GetDateRangeEndValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      this.setPriceProvider = DoubleCheck.provider(SetPriceFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.getPriceProvider = DoubleCheck.provider(GetPriceFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      this.setBudgetProvider = DoubleCheck.provider(SetBudgetFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.getBudgetProvider = DoubleCheck.provider(GetBudgetFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      this.getSbrMaxPriceProvider = DoubleCheck.provider(GetSbrMaxPriceFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
    }

    /**
     * Second half of the wiring; it depends on fields set by initFirstProviders and on its own
     * earlier lines.
     */
    private void initSecondProviders(IxsaRaStepModule wizardStepModule,
        AppComponent appComponentParam, FcmDependencies fcmDependenciesParam,
        IxsaRaStepRequest requestParam) {
      this.setSwitchValueProvider = DoubleCheck.provider(SetSwitchValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.setTextAreaValueProvider = DoubleCheck.provider(SetTextAreaValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.getTextAreaValueProvider = DoubleCheck.provider(GetTextAreaValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      this.setSbrProvider = DoubleCheck.provider(SetSbrFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.setB2bProvider = DoubleCheck.provider(SetB2bFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.setDateRangeStartValueProvider = DoubleCheck.provider(SetDateRangeStartValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.setDateRangeEndValueProvider = DoubleCheck.provider(SetDateRangeEndValueFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.getImageSessionKeyProvider = DoubleCheck.provider(GetImageSessionKeyFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      this.getImagesFromStorageProvider = DoubleCheck.provider(GetImagesFromStorageFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      this.checkSbrProvider = DoubleCheck.provider(CheckSbrFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      // The event controller needs this EventHandler adapter and a second repository built by
      // WizardRepositoryFactory2, and both are assigned just before EventControllerFactory uses
      // them.
      this.eventHandlerProvider = new EventHandlerProvider(appComponentParam);
      this.wizardDataProvider = DoubleCheck.provider(WizardRepositoryFactory2.create(wizardStepModule, repositoryDelegateProvider));
      this.eventControllerProvider = DoubleCheck.provider(EventControllerFactory.create(wizardStepModule, eventHandlerProvider, dataLockerProvider, wizardDataProvider, stepDataProvider));
      this.saveDateRangeWithPeriodProvider = DoubleCheck.provider(SaveDateRangeWithPeriodFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider, stepLocalDataProvider));
      this.resourceProviderProvider = new ResourceProviderProvider(appComponentParam);
      // Only the controller uses the request, so it is wrapped here, just ahead of the controller
      // factory.
      this.requestProvider = InstanceFactory.create(requestParam);
      this.getCurrentFormIdProvider = DoubleCheck.provider(GetCurrentFormIdFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      this.setPaymentLaterBannerHiddenProvider = DoubleCheck.provider(SetPaymentLaterBannerHiddenFactory.create(wizardStepModule, dataLockerProvider, stepDataProvider));
      // ResetErrors takes the errors repository but not the step repository.
      this.resetErrorsProvider = DoubleCheck.provider(ResetErrorsFactory.create(wizardStepModule, dataLockerProvider, stepLocalDataProvider));
      // The controller factory receives over thirty providers, so it must come after every one of
      // them; it resolves none until the fragment is injected, and DoubleCheck then builds the
      // whole chain once.
      this.stepControllerProvider = DoubleCheck.provider(IxsaRaStepControllerFactory.create(wizardStepModule, osProvider, controllerProvider, stepReducerProvider, setSingleSelectValueProvider, setMultiSelectValueProvider, updateMultiSelectEditableValueProvider, setInputValueProvider, getDateRangeStartValueProvider, getDateRangeEndValueProvider, setPriceProvider, getPriceProvider, setBudgetProvider, getBudgetProvider, getSbrMaxPriceProvider, setSwitchValueProvider, setTextAreaValueProvider, getTextAreaValueProvider, setSbrProvider, setB2bProvider, setDateRangeStartValueProvider, setDateRangeEndValueProvider, uploadImageSchedulerProvider, getImageSessionKeyProvider, getImagesFromStorageProvider, removeImageSchedulerProvider, checkSbrProvider, eventControllerProvider, saveDateRangeWithPeriodProvider, resourceProviderProvider, requestProvider, getCurrentFormIdProvider, setPaymentLaterBannerHiddenProvider, resetErrorsProvider));
      this.serverUrlResolverProvider = new ServerUrlResolverProvider(appComponentParam);
      // The presenter factory reuses the same cached reducer as the controller, so both work on
      // one reducer instance.
      this.stepProvider = DoubleCheck.provider(StepPresenterFactory.create(wizardStepModule, stepReducerProvider, serverUrlResolverProvider, resourceProviderProvider));
    }

    /**
     * Field injection: the controller comes from the cached provider, so every fragment injected
     * by this component receives the same controller object.
     */
    private IxsaRaStepFragment injectFragment(IxsaRaStepFragment instance) {
      IxsaRaStepFragmentInjector.injectController(instance, stepControllerProvider.get());
      return instance;
    }

    /**
     * Each call returns the one PresenterFactory cached for this component, which is built on the
     * first call.
     */
    @Override
    public PresenterFactory getPresenter() {
      return stepProvider.get();
    }

    /**
     * Returns nothing; injectFragment changes the fragment passed in, in place.
     */
    @Override
    public void inject(IxsaRaStepFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Each adapter provider below forwards to one AppComponent method without caching, and throws
     * NullPointerException if that method returns null.
     */
    private static final class DeleteContentProvider implements Provider<DeleteContent> {
      private final AppComponent component;

      DeleteContentProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public DeleteContent get() {
        return Preconditions.checkNotNullFromComponent(component.deleteContent());
      }
    }

    /**
     * The DataLocker goes to nearly every interactor; how many objects exist depends on what
     * getDataLocker returns on repeated calls.
     */
    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent component;

      DataLockerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(component.getDataLocker());
      }
    }

    /**
     * Supplies the EventHandler binding from AppComponent's getDealRepository method, whose return
     * value must be an EventHandler for this to compile.
     */
    private static final class EventHandlerProvider implements Provider<EventHandler> {
      private final AppComponent component;

      EventHandlerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(component.getDealRepository());
      }
    }

    private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
      private final AppComponent component;

      ResourceProviderProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(component.getResourceManager());
      }
    }

    /**
     * The cached thread pool dispatcher comes from getOsInfo and is passed to both image
     * schedulers and the controller.
     */
    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent component;

      OsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(component.getOsInfo());
      }
    }

    private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent component;

      PresentationControllerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
      }
    }

    /**
     * All three repositories built in this component draw on the RepositoryDelegate this returns.
     */
    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent component;

      RepositoryDelegateProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(component.getRepositoryDelegate());
      }
    }

    /**
     * Only the presenter factory uses the ServerUrlResolver supplied here.
     */
    private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
      private final AppComponent component;

      ServerUrlResolverProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public ServerUrlResolver get() {
        return Preconditions.checkNotNullFromComponent(component.getServerUrlResolver());
      }
    }

    /**
     * Besides the module, UploadImageByUriToServerFactory takes only this UploadImage from
     * AppComponent.
     */
    private static final class UploadImageProvider implements Provider<UploadImage> {
      private final AppComponent component;

      UploadImageProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public UploadImage get() {
        return Preconditions.checkNotNullFromComponent(component.getUploadImage());
      }
    }
  }
}
