/*
 * Builds the object graph for the user complaint screen: factory() returns a ComponentFactoryImpl
 * whose create checks both arguments for null and then constructs UserComplaintComponentImpl,
 * which wires every provider once, in its constructor. Values that AppComponent already owns (data
 * locker, repository delegate, dispatcher, controller dependencies, complaint creation) are
 * fetched from it on each get. The repository, reducer, both interactors, the controller and the
 * presenter factory are wrapped in DoubleCheck, so each is built at most once per component.
 * getController returns the presenter factory and inject sets the controller on a fragment.
 */
package app.complaint.di;

import app.di2.AppComponent;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.complaints.CreateComplaint;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.userProfileImpl.features.userComplaint.android.UserComplaintFragment;
import com.zalmefen.userProfileImpl.features.userComplaint.android.UserComplaintFragmentMembersInjector;
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.InitUserComplaint;
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UpdateUserComplaint;
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UserComplaintReducer;
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintController;
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintPresenterFactory;
import app.complaint.data.UserComplaintRepository;

public final class DaggerUserComplaintComponent {
  /**
   * Each call returns a new factory object; the factory holds no state, so callers may keep it or
   * discard it.
   */
  public static UserComplaintComponent.Factory factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements UserComplaintComponent.Factory {
    @Override
    public UserComplaintComponent create(UserComplaintModule module, AppComponent dependencies) {
      // Both null checks run before any provider is built, so a missing module or app component
      // fails here in create rather than at the first get.
      dagger.internal.Preconditions.checkNotNull(module);
      dagger.internal.Preconditions.checkNotNull(dependencies);
      return new UserComplaintComponentImpl(module, dependencies);
    }
  }

  private static final class UserComplaintComponentImpl implements UserComplaintComponent {
    private final UserComplaintComponentImpl self = this;

    /**
     * The controller provider and the presenter provider both read this one memoized provider, so
     * the controller and the presenter factory share a single reducer instance.
     */
    dagger.internal.Provider<UserComplaintReducer> reducerProvider;

    dagger.internal.Provider<UserComplaintRepository> userComplaintRepositoryProvider;

    dagger.internal.Provider<UserComplaintPresenterFactory> presenterProvider;

    /**
     * This provider is not memoized: each get asks AppComponent again, so any caching of the
     * DataLocker is left to AppComponent.
     */
    dagger.internal.Provider<DataLocker> dataLockerProvider;

    dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

    dagger.internal.Provider<BaseControllerDependencies> presentationControllerProvider;

    dagger.internal.Provider<CreateComplaint> createComplaintProvider;

    dagger.internal.Provider<InitUserComplaint> initComplaintProvider;

    dagger.internal.Provider<UpdateUserComplaint> updateComplaintProvider;

    dagger.internal.Provider<UserComplaintController> userComplaintControllerProvider;

    UserComplaintComponentImpl(UserComplaintModule module, AppComponent dependencies) {

      initialize(module, dependencies);
    }

    /**
     * Order matters because each factory's create stores the provider reference it is given.
     * Passing a field that is still null would make later get calls fail, so the app-level
     * providers come first, then the repository, then the reducer and interactors that read it,
     * and the controller and presenter last.
     */
    private void initialize(final UserComplaintModule module, final AppComponent dependencies) {
      this.dataLockerProvider = new DataLockerProvider(dependencies);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(dependencies);
      // DoubleCheck caches the first result, so the reducer and both interactors receive the same
      // repository for the life of this component.
      this.userComplaintRepositoryProvider = dagger.internal.DoubleCheck.provider(UserComplaintRepositoryFactory.create(module, repositoryDelegateProvider));
      this.reducerProvider = dagger.internal.DoubleCheck.provider(UserComplaintReducerFactory.create(module, dataLockerProvider, userComplaintRepositoryProvider));
      this.osProvider = new OsProvider(dependencies);
      this.presentationControllerProvider = new PresentationControllerProvider(dependencies);
      this.createComplaintProvider = new CreateComplaintProvider(dependencies);
      this.initComplaintProvider = dagger.internal.DoubleCheck.provider(InitUserComplaintFactory.create(module, dataLockerProvider, userComplaintRepositoryProvider));
      this.updateComplaintProvider = dagger.internal.DoubleCheck.provider(UpdateUserComplaintFactory.create(module, dataLockerProvider, userComplaintRepositoryProvider));
      // The controller takes the module plus six providers. Because its own provider is memoized,
      // the AppComponent-backed values it pulls are fetched only on the first get.
      this.userComplaintControllerProvider = dagger.internal.DoubleCheck.provider(UserComplaintControllerFactory.create(module, reducerProvider, osProvider, presentationControllerProvider, createComplaintProvider, initComplaintProvider, updateComplaintProvider));
      this.presenterProvider = dagger.internal.DoubleCheck.provider(PresentationFactory.create(module, reducerProvider));
    }

    @Override
    public UserComplaintPresenterFactory getController() {
      return presenterProvider.get();
    }

    @Override
    public void inject(UserComplaintFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Since the controller provider is memoized, every fragment injected by this component
     * receives the same controller instance.
     */
    private UserComplaintFragment injectFragment(UserComplaintFragment instance) {
      UserComplaintFragmentMembersInjector.injectController(instance, userComplaintControllerProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent.getDataLocker to the Provider interface; checkNotNullFromComponent
     * throws if AppComponent returns null, so a null DataLocker is not handed on.
     */
    private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
      private final AppComponent dependencies;

      DataLockerProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DataLocker get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
      private final AppComponent dependencies;

      RepositoryDelegateProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RepositoryDelegate get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRepositoryDelegate());
      }
    }

    private static final class OsProvider implements dagger.internal.Provider<CachedThreadPoolDispatcher> {
      private final AppComponent dependencies;

      OsProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        // Uses the same null check as the other adapters, so a null from getOsInfo throws here
        // instead of reaching the controller.
        return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getOsInfo());
      }
    }

    private static final class PresentationControllerProvider implements dagger.internal.Provider<BaseControllerDependencies> {
      private final AppComponent dependencies;

      PresentationControllerProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public BaseControllerDependencies get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getBaseControllerDependencies());
      }
    }

    private static final class CreateComplaintProvider implements dagger.internal.Provider<CreateComplaint> {
      private final AppComponent dependencies;

      CreateComplaintProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CreateComplaint get() {
        // Calls createComplaint() on AppComponent on every get; a single instance is kept only
        // through the memoized controller provider that consumes this one.
        return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.createComplaint());
      }
    }
  }
}
