/*
 * Builds the object graph for the phone number screen. createFactory hands out a factory whose
 * create checks both arguments and returns a ComponentImpl. That constructor runs initialize,
 * which wraps AppComponent accessors in small providers and chains the module's factories from the
 * repository through the reducer and interactors up to the view model. Each object the module
 * builds is wrapped in DoubleCheck, so it is made once per component on first use and then shared.
 */
package phonenumber;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.phoneScreenImpl.interactors.GetPhoneNumber;
import com.zalmefen.phoneScreenImpl.interactors.InitPhoneNumber;
import com.zalmefen.phoneScreenImpl.interactors.UpdatePhoneNumber;
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberUiStateReducer;
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberViewModel;
import com.zalmefen.presentation.compose.ComposeRootDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import phonenumber.PhoneNumberRepository;
import supportchat.SupportChatManager;
import profile.GetCurrentProfile;

public final class DaggerPhoneNumberComponent {

  public static PhoneNumberComponent.Factory createFactory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements PhoneNumberComponent.Factory {

    @Override
    public PhoneNumberComponent create(
        PhoneNumberModule module, app.di2.AppComponent appComponent) {
      // Null arguments fail here, at create time, rather than later inside some provider's get.
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(appComponent);
      return new ComponentImpl(module, appComponent);
    }
  }

  private static final class ComponentImpl implements PhoneNumberComponent {

    private final ComponentImpl self = this;

    /**
     * These fields are assigned once in initialize. The DoubleCheck wrappers among them cache
     * their result, while the AppComponent adapters do not.
     */
    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<PhoneNumberUiStateReducer> reducerProvider;

    Provider<ComposeRootDependencies> presentationProvider;

    Provider<GetCurrentProfile> coreProvider;

    Provider<InitPhoneNumber> initProvider;

    Provider<UpdatePhoneNumber> updateProvider;

    Provider<GetPhoneNumber> getProvider;

    Provider<SupportChatManager> settingsProvider;

    Provider<PhoneNumberRepository> repositoryProvider;

    Provider<ResourceProvider> storageProvider;

    Provider<PhoneNumberViewModel> provideViewModelProvider;

    /**
     * Only wires providers; nothing is built until getViewModel is first called.
     */
    ComponentImpl(PhoneNumberModule moduleParam, app.di2.AppComponent appComponentParam) {
      initialize(moduleParam, appComponentParam);
    }

    /**
     * Like the other nested providers below, this one caches nothing. Each get asks the
     * AppComponent again, and checkNotNullFromComponent throws if the accessor returns null.
     */
    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final app.di2.AppComponent appComponent;

      RepositoryDelegateProvider(app.di2.AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }

    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final app.di2.AppComponent appComponent;

      DataLockerProvider(app.di2.AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }

    }

    private static final class PresentationProvider implements Provider<ComposeRootDependencies> {
      private final app.di2.AppComponent appComponent;

      PresentationProvider(app.di2.AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ComposeRootDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter());
      }

    }

    private static final class StorageProvider implements Provider<ResourceProvider> {
      private final app.di2.AppComponent appComponent;

      StorageProvider(app.di2.AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }

    }

    private static final class CoreProvider implements Provider<GetCurrentProfile> {
      private final app.di2.AppComponent appComponent;

      CoreProvider(app.di2.AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public GetCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
      }

    }

    private static final class SettingsProvider implements Provider<SupportChatManager> {
      private final app.di2.AppComponent appComponent;

      SettingsProvider(app.di2.AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public SupportChatManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getReviewRepository());
      }

    }

    /**
     * Assignment order matters because each create call captures the provider values it is given
     * at that moment. repositoryProvider must be set before the reducer, init, update and get
     * factories are created, and those before the view model factory. Otherwise they would hold
     * null and fail when get is called.
     */
    private void initialize(final PhoneNumberModule moduleParam,
        final app.di2.AppComponent appComponentParam) {
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // DoubleCheck keeps the first repository it builds, so the reducer and the three interactors
      // all receive that one instance. Without it, each would get a separately built repository.
      this.repositoryProvider = DoubleCheck.provider(PhoneNumberRepositoryFactory.create(moduleParam, repositoryDelegateProvider));
      StorageProvider storageProvider = new StorageProvider(appComponentParam);
      this.storageProvider = storageProvider;
      // The storage provider is passed here as the ResourceProvider argument, and the same
      // instance is later passed last to the view model factory.
      this.reducerProvider = DoubleCheck.provider(PhoneNumberUiStateReducerFactory.create(moduleParam, dataLockerProvider, this.repositoryProvider, storageProvider));
      this.presentationProvider = new PresentationProvider(appComponentParam);
      CoreProvider coreProvider = new CoreProvider(appComponentParam);
      this.coreProvider = coreProvider;
      // Of the three interactors, only init also takes a GetCurrentProfile, supplied by
      // coreProvider.
      this.initProvider = DoubleCheck.provider(InitPhoneNumberFactory.create(moduleParam, dataLockerProvider, this.repositoryProvider, coreProvider));
      this.updateProvider = DoubleCheck.provider(UpdatePhoneNumberFactory.create(moduleParam, dataLockerProvider, this.repositoryProvider));
      this.getProvider = DoubleCheck.provider(GetPhoneNumberFactory.create(moduleParam, dataLockerProvider, this.repositoryProvider));
      SettingsProvider settingsProvider = new SettingsProvider(appComponentParam);
      this.settingsProvider = settingsProvider;
      // The view model is cached as well, so every getViewModel call on one component returns the
      // same instance. A second component from the factory builds its own graph.
      this.provideViewModelProvider = DoubleCheck.provider(PhoneNumberViewModelFactory.create(moduleParam, reducerProvider, presentationProvider, initProvider, updateProvider, getProvider, settingsProvider, this.storageProvider));
    }

    @Override
    public PhoneNumberViewModel getViewModel() {
      return provideViewModelProvider.get();
    }

  }
}
