/*
 * Builds the object graph for the phone screen. factory() hands out a factory whose create checks
 * its three inputs and builds PhoneComponentImpl, and initialize then wires one provider per
 * binding. App-level objects are fetched from AppComponent on every get() through small adapter
 * providers. Objects from PhoneModule are wrapped in DoubleCheck, so each is built at most once
 * per component instance and shared by everything that depends on it. Nothing is constructed until
 * inject or getPresenterFactory first calls get() on a provider.
 */
package ixsara.phone.di;

import app.di2.AppComponent;
import app.resources.ResourceProvider;
import analytics.core.EventHandler;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId;
import com.zalmefen.ixsaRaImpl.legacy.navigation.PhoneScreenRequest;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.android.PhoneFragment;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.android.PhoneFragmentInjector;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.InitPhone;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.PhoneReducer;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.SetPhone;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation.PhoneController;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;
import profile.GetCurrentProfile;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class DaggerPhoneComponent {
  /**
   * Each call returns a fresh factory object, but that factory holds no state, so any instance
   * behaves the same.
   */
  public static PhoneComponent.PhoneComponentFactory factory() {
    return new PhoneComponentFactoryImpl();
  }

  /**
   * Each field is assigned exactly once, in initialize, and is only read after that. A separate
   * PhoneComponentImpl, made by each create call, owns its own set of cached instances.
   */
  private static final class PhoneComponentImpl implements PhoneComponent {
    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<PhoneRepository> phoneRepositoryProvider;

    Provider<PhoneReducer> phoneReducerProvider;

    Provider<GetPhone> getPhoneProvider;

    Provider<SetPhone> setPhoneProvider;

    Provider<GetCurrentProfile> apiProvider;

    Provider<InitPhone> initPhoneProvider;

    Provider<PhoneScreenRequest> requestProvider;

    Provider<EventHandler> phoneApiProvider;

    Provider<IxsaRaInitInfoRepository> serviceProvider;

    Provider<IxsaRaRepository> legacyDataProvider;

    Provider<EventController> eventControllerProvider;

    Provider<GetCurrentFormId> getCurrentFormIdProvider;

    Provider<PhoneController> phoneControllerProvider;

    Provider<ResourceProvider> formStoreProvider;

    Provider<PhonePresenterFactory> phoneStoreProvider;

    private final PhoneComponentImpl component = this;

    PhoneComponentImpl(PhoneModule phoneModuleParam,
        AppComponent appComponentParam, PhoneScreenRequest requestParam) {

      initialize(phoneModuleParam, appComponentParam, requestParam);
    }

    /**
     * The order of assignments matters because each create call copies the provider fields it is
     * given at that moment. If, for example, phoneRepositoryProvider were assigned after the
     * PhoneReducerFactory line, that factory would hold null and fail with NullPointerException on
     * its first get().
     */
    private void initialize(final PhoneModule phoneModuleParam,
        final AppComponent appComponentParam, final PhoneScreenRequest requestParam) {
      // These adapter providers are not cached, so every get() calls AppComponent again. Whatever
      // sharing those objects have is decided there, not here.
      this.osProvider = new OsProvider(appComponentParam);
      this.controllerProvider = new ControllerProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // DoubleCheck makes PhoneRepository a per-component singleton. PhoneReducer, GetPhone,
      // SetPhone and InitPhone all receive this one instance.
      this.phoneRepositoryProvider = DoubleCheck.provider(PhoneRepositoryFactory.create(phoneModuleParam, repositoryDelegateProvider));
      this.phoneReducerProvider = DoubleCheck.provider(PhoneReducerFactory.create(phoneModuleParam, dataLockerProvider, phoneRepositoryProvider));
      this.getPhoneProvider = DoubleCheck.provider(GetPhoneFactory.create(phoneModuleParam, dataLockerProvider, phoneRepositoryProvider));
      this.setPhoneProvider = DoubleCheck.provider(SetPhoneFactory.create(phoneModuleParam, dataLockerProvider, phoneRepositoryProvider));
      this.apiProvider = new ApiProvider(appComponentParam);
      this.initPhoneProvider = DoubleCheck.provider(InitPhoneFactory.create(phoneModuleParam, dataLockerProvider, phoneRepositoryProvider, apiProvider));
      // InstanceFactory returns the very request object passed to create on every get(), so
      // PhoneController sees the caller's request unchanged.
      this.requestProvider = InstanceFactory.create(requestParam);
      this.phoneApiProvider = new PhoneApiProvider(appComponentParam);
      // ServiceFactory itself builds a new repository on every get(). Wrapping it here means
      // EventController receives one instance per component.
      this.serviceProvider = DoubleCheck.provider(ServiceFactory.create(phoneModuleParam, repositoryDelegateProvider));
      this.legacyDataProvider = DoubleCheck.provider(LegacyDataFactory.create(phoneModuleParam, repositoryDelegateProvider));
      // legacyDataProvider is also given to GetCurrentFormId below, so both consumers see one
      // IxsaRaRepository instance.
      this.eventControllerProvider = DoubleCheck.provider(EventControllerFactory.create(phoneModuleParam, phoneApiProvider, dataLockerProvider, serviceProvider, legacyDataProvider));
      this.getCurrentFormIdProvider = DoubleCheck.provider(GetCurrentFormIdFactory.create(phoneModuleParam, dataLockerProvider, legacyDataProvider));
      // The first get() on this provider pulls the whole chain: reducer, the three phone
      // interactors, EventController and GetCurrentFormId. Each of these is cached, so later gets
      // return the same PhoneController.
      this.phoneControllerProvider = DoubleCheck.provider(PhoneControllerFactory.create(phoneModuleParam, osProvider, controllerProvider, phoneReducerProvider, getPhoneProvider, setPhoneProvider, initPhoneProvider, requestProvider, eventControllerProvider, getCurrentFormIdProvider));
      this.formStoreProvider = new FormStoreProvider(appComponentParam);
      // phoneReducerProvider is reused here, so the presenter factory and PhoneController are
      // built around the same PhoneReducer instance.
      this.phoneStoreProvider = DoubleCheck.provider(PhoneStoreFactory.create(phoneModuleParam, phoneReducerProvider, formStoreProvider));
    }

    /**
     * Because phoneControllerProvider is cached, injecting two fragments from one component gives
     * both the same PhoneController.
     */
    private PhoneFragment injectFragment(PhoneFragment instance) {
      PhoneFragmentInjector.injectController(instance, phoneControllerProvider.get());
      return instance;
    }

    @Override
    public PhonePresenterFactory getPresenterFactory() {
      return phoneStoreProvider.get();
    }

    @Override
    public void inject(PhoneFragment fragment) {
      injectFragment(fragment);
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        // checkNotNullFromComponent throws NullPointerException if the AppComponent getter returns
        // null. The failure therefore surfaces at the first use, not when the component is built.
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    private static final class ApiProvider implements Provider<GetCurrentProfile> {
      private final AppComponent appComponent;

      ApiProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCurrentProfile get() {
        // The GetCurrentProfile binding is whatever AppComponent.getRatingsCache returns. Changing
        // that getter changes what InitPhone receives.
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
      }
    }

    private static final class PhoneApiProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      PhoneApiProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        // The EventHandler comes from getDealRepository, and its only consumer is
        // EventControllerFactory.
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    private static final class FormStoreProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      FormStoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        // This ResourceProvider is consumed only by PhoneStoreFactory, when it builds the
        // presenter factory.
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }
  }

  /**
   * create takes its arguments as request, app component, module, while PhoneComponentImpl takes
   * them as module, app component, request. Keep both orders in mind when adding a parameter.
   */
  private static final class PhoneComponentFactoryImpl implements PhoneComponent.PhoneComponentFactory {
    @Override
    public PhoneComponent create(PhoneScreenRequest requestParam, AppComponent appComponentParam,
        PhoneModule phoneModuleParam) {
      // Each argument is checked up front, so a null input throws NullPointerException here rather
      // than deep inside a later get().
      Preconditions.checkNotNull(requestParam);
      Preconditions.checkNotNull(appComponentParam);
      Preconditions.checkNotNull(phoneModuleParam);
      return new PhoneComponentImpl(phoneModuleParam, appComponentParam, requestParam);
    }
  }
}
