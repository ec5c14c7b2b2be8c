/*
 * Builds TaskPeriodComponent from a TaskPeriodModule and the AppComponent. factory() returns a
 * FactoryImpl whose create() rejects null arguments and builds the component, whose constructor
 * sets up every provider without building anything. The repository is made first and shared by the
 * reducer and the three interactors. The controller takes the reducer and those interactors, and
 * the presenter factory takes the same reducer, so the page's controller and presenters work on
 * one state. Each object the module makes is made once per component, on first use.
 */
package taskperiod;

import app.di2.AppComponent;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.period.android.TaskPeriodFragment;
import com.zalmefen.editTaskImpl.pages.period.android.TaskPeriodFragmentInjector;
import com.zalmefen.editTaskImpl.pages.period.interactors.GetTaskPeriod;
import com.zalmefen.editTaskImpl.pages.period.interactors.InitTaskPeriod;
import com.zalmefen.editTaskImpl.pages.period.interactors.TaskPeriodReducer;
import com.zalmefen.editTaskImpl.pages.period.interactors.UpdateTaskPeriod;
import com.zalmefen.editTaskImpl.pages.period.presentation.TaskPeriodController;
import com.zalmefen.editTaskImpl.pages.period.presentation.TaskPeriodPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.PeriodRepository;

/**
 * Entry point of the task period page's graph. Root bindings are read from AppComponent on each
 * get(); the page's own bindings come from the module, once per component.
 */
public final class DefaultTaskPeriodComponent {
  public static TaskPeriodComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements TaskPeriodComponent.Factory {
    @Override
    public TaskPeriodComponent create(TaskPeriodModule module, AppComponent appComponent) {
      // A null argument fails here, at creation, rather than later at first injection.
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(appComponent);
      return new TaskPeriodComponentImpl(module, appComponent);
    }
  }

  private static final class TaskPeriodComponentImpl implements TaskPeriodComponent {
    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<PeriodRepository> repositoryProvider;

    Provider<TaskPeriodReducer> reducerProvider;

    Provider<InitTaskPeriod> initProvider;

    Provider<GetTaskPeriod> getProvider;

    Provider<UpdateTaskPeriod> updateProvider;

    Provider<TaskPeriodController> controllerProvider;

    Provider<TaskPeriodPresenterFactory> presenterProvider;

    /**
     * Only sets up providers, so no module or AppComponent method runs until first use.
     */
    TaskPeriodComponentImpl(TaskPeriodModule module, AppComponent appComponent) {
      initialize(module, appComponent);
    }

    /**
     * Each provider is assigned before a later line captures it.
     */
    private void initialize(final TaskPeriodModule module, final AppComponent appComponent) {
      // These two are not memoized, so AppComponent's getter runs every time a provider below is
      // built, and a null from it throws.
      this.dataLockerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      this.repositoryDelegateProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      // Memoized, so the reducer and all three interactors receive the same PeriodRepository.
      this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideRepository(repositoryDelegateProvider.get())));
      // The reducer and the three interactors below each get the data locker and the shared
      // repository. Each is memoized on its own, so there is one of each per component.
      this.reducerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideReducer(dataLockerProvider.get(), repositoryProvider.get())));
      this.initProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideInitTaskPeriod(dataLockerProvider.get(), repositoryProvider.get())));
      this.getProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideGetTaskPeriod(dataLockerProvider.get(), repositoryProvider.get())));
      this.updateProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideUpdateTaskPeriod(dataLockerProvider.get(), repositoryProvider.get())));
      // The first build of the controller also builds the reducer, the repository and the three
      // interactors if they are not made yet. The remaining AppComponent getters are read only
      // then.
      this.controllerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideController(
          Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies()),
          Preconditions.checkNotNullFromComponent(appComponent.getOsInfo()),
          reducerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()),
          initProvider.get(),
          getProvider.get(),
          updateProvider.get())));
      // Uses reducerProvider, so the presenters see the controller's reducer.
      this.presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.providePresenter(
          reducerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getUrlSettings()))));
    }

    @Override
    public TaskPeriodPresenterFactory presenterFactory() {
      // Returns the same factory on every call for this component.
      return presenterProvider.get();
    }

    @Override
    public void inject(TaskPeriodFragment fragment) {
      // The controller is made on the first inject and reused afterwards, so fragments injected
      // from one component share a controller.
      TaskPeriodFragmentInjector.injectController(fragment, controllerProvider.get());
    }
  }
}
