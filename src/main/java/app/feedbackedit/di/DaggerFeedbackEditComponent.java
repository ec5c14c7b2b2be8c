/*
 * Builds the object graph for the feedback edit screen from a FeedbackEditModule and an
 * AppComponent. The factory checks both inputs and passes them to FeedbackEditComponentImpl, whose
 * constructor wires every provider once. App-level objects come from the AppComponent through
 * small adapter providers. The repository, reducer, init and update interactors, controller and
 * presenter factory are built by the module and cached by DoubleCheck, so each is created at most
 * once per component. There are two ways out: getPresenterFactory returns the cached presenter
 * factory, and inject sets the cached controller on a fragment.
 */
package app.feedbackedit.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.finishTaskImpl.feedbackEdit.android.FeedbackEditFragment;
import com.zalmefen.finishTaskImpl.feedbackEdit.android.FeedbackEditFragmentInjector;
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.FeedbackEditReducer;
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.InitFeedbackEdit;
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.UpdateFeedbackEdit;
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditController;
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.AppComponent;
import feedbackeditdata.FeedbackEditRepository;
import app.resources.ResourceProvider;

public final class DaggerFeedbackEditComponent {

  public static FeedbackEditComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FeedbackEditComponent.Factory {
    @Override
    public FeedbackEditComponent create(FeedbackEditModule module, AppComponent appComponent) {
      // A null module or AppComponent is rejected with a NullPointerException here, before any
      // provider is built. A missing input therefore fails at creation rather than on first use.
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(appComponent);
      return new FeedbackEditComponentImpl(module, appComponent);
    }
  }

  private static final class FeedbackEditComponentImpl implements FeedbackEditComponent {
    private final FeedbackEditComponentImpl feedbackEditComponentImpl = this;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<FeedbackEditRepository> feedbackEditRepositoryProvider;

    Provider<FeedbackEditReducer> feedbackEditReducerProvider;

    Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider;

    Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

    Provider<InitFeedbackEdit> initFeedbackEditProvider;

    Provider<UpdateFeedbackEdit> updateFeedbackEditProvider;

    Provider<FeedbackEditController> provideFeedbackEditControllerProvider;

    Provider<ResourceProvider> resourceManagerProvider;

    Provider<FeedbackEditPresenterFactory> provideFeedbackEditPresenterFactoryProvider;

    FeedbackEditComponentImpl(FeedbackEditModule feedbackEditModuleParam,
        AppComponent appComponentParam) {

      initialize(feedbackEditModuleParam, appComponentParam);
    }

    private void initialize(final FeedbackEditModule feedbackEditModuleParam,
        final AppComponent appComponentParam) {
      // Order matters here. Each factory captures the provider references it is given when it is
      // created. Every provider must be assigned before the line that passes it on, or the factory
      // would hold null.
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // DoubleCheck keeps the first result, so the reducer, init and update interactors below all
      // receive the same repository instance from this component.
      this.feedbackEditRepositoryProvider = DoubleCheck
          .provider(FeedbackEditRepositoryFactory.create(feedbackEditModuleParam,
          repositoryDelegateProvider));
      this.feedbackEditReducerProvider = DoubleCheck
          .provider(FeedbackEditReducerFactory.create(feedbackEditModuleParam, dataLockerProvider,
          feedbackEditRepositoryProvider));
      // Like the other AppComponent adapters, this provider is not cached: each get() calls the
      // AppComponent again.
      this.cachedThreadPoolDispatcherProvider = new OsHelperProvider(appComponentParam);
      this.baseControllerDependenciesProvider = new ControllerProvider(appComponentParam);
      this.initFeedbackEditProvider = DoubleCheck
          .provider(InitFeedbackEditFactory.create(feedbackEditModuleParam, dataLockerProvider,
          feedbackEditRepositoryProvider));
      this.updateFeedbackEditProvider = DoubleCheck
          .provider(UpdateFeedbackEditFactory.create(feedbackEditModuleParam, dataLockerProvider,
          feedbackEditRepositoryProvider));
      // The controller is built from the cached reducer and interactors. It therefore shares the
      // same reducer instance with the presenter factory, which is wired to the same reducer
      // provider.
      this.provideFeedbackEditControllerProvider = DoubleCheck
          .provider(FeedbackEditControllerFactory.create(feedbackEditModuleParam, feedbackEditReducerProvider,
          cachedThreadPoolDispatcherProvider, baseControllerDependenciesProvider, initFeedbackEditProvider,
          updateFeedbackEditProvider));
      this.resourceManagerProvider = new HelperProvider(appComponentParam);
      this.provideFeedbackEditPresenterFactoryProvider = DoubleCheck
          .provider(FeedbackEditPresenterFactoryFactory.create(feedbackEditModuleParam, feedbackEditReducerProvider,
          resourceManagerProvider));
    }

    @Override
    public FeedbackEditPresenterFactory getPresenterFactory() {
      // The first call creates the presenter factory, and with it the reducer and repository if
      // they were not made yet. Later calls return the same instance.
      return provideFeedbackEditPresenterFactoryProvider.get();
    }

    @Override
    public void inject(FeedbackEditFragment fragment) {
      injectFeedbackEditFragment(fragment);
    }

    private FeedbackEditFragment injectFeedbackEditFragment(FeedbackEditFragment instance) {
      // Every fragment injected through this component receives the same controller instance,
      // because its provider is wrapped in DoubleCheck.
      FeedbackEditFragmentInjector.injectController(instance, provideFeedbackEditControllerProvider.get());
      return instance;
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        // checkNotNullFromComponent throws if the AppComponent returns null, so a null DataLocker
        // never reaches the reducer or interactors.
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

    private static final class OsHelperProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsHelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        // The dispatcher comes from the AppComponent's getOsInfo method. It is checked for null
        // the same way.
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

    private static final class HelperProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      HelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }
  }
}
