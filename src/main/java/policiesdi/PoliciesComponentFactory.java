/*
 * Builds the policies screen's object graph. A component keeps its module and AppComponent and
 * creates the repository, reducer and controller on first request, caching each in a field. The
 * controller getter pulls in the reducer, which pulls in the repository, so the first inject
 * creates all three. The reducer and InitPolicies receive the same PolicyRepository instance,
 * which is how the policies saved during init reach the reducer.
 */
package policiesdi;

import app.di2.AppComponent;
import app.policies.di.PoliciesComponent;
import app.policies.di.PoliciesModule;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.insuranceImpl.policies.android.PoliciesFragment;
import com.zalmefen.insuranceImpl.policies.android.PoliciesFragmentInjector;
import com.zalmefen.insuranceImpl.policies.interactor.GetVerificationStatusForPolicies;
import com.zalmefen.insuranceImpl.policies.interactor.InitPolicies;
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesController;
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesPresenterFactory;
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesReducer;
import policiesdata.PolicyRepository;

/**
 * Entry point for building PoliciesComponent from PoliciesModule and the root graph; each
 * factory().create call builds a separate graph whose repository, reducer and controller are made
 * once.
 */
public final class PoliciesComponentFactory {
  /**
   * Private, so the class serves only as a holder for factory().
   */
  private PoliciesComponentFactory() {
  }

  public static PoliciesComponent.PoliciesComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements PoliciesComponent.PoliciesComponentFactory {
    @Override
    public PoliciesComponent create(PoliciesModule module, AppComponent dependencies) {
      // A null module or AppComponent fails here, when the graph is built, rather than at the
      // first lazy lookup.
      dagger.internal.Preconditions.checkNotNull(module);
      dagger.internal.Preconditions.checkNotNull(dependencies);
      return new PoliciesComponentImpl(module, dependencies);
    }
  }

  private static final class PoliciesComponentImpl implements PoliciesComponent {
    private final PoliciesModule module;

    private final AppComponent dependencies;

    /**
     * Null until first requested, then reused for the component's lifetime; reducer and controller
     * below follow the same pattern.
     */
    private PolicyRepository repository;

    private PoliciesReducer reducer;

    private PoliciesController controller;

    PoliciesComponentImpl(PoliciesModule module, AppComponent dependencies) {
      this.module = module;
      this.dependencies = dependencies;
    }

    /**
     * Not cached: each call asks the AppComponent again and throws if it returns null.
     */
    private DataLocker dataLocker() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDataLocker());
    }

    private PolicyRepository repository() {
      if (repository == null) {
        repository = module.provideRepository(
            dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRepositoryDelegate()));
      }
      return repository;
    }

    private PoliciesReducer reducer() {
      if (reducer == null) {
        reducer = module.provideReducer(dataLocker(), repository());
      }
      return reducer;
    }

    private PoliciesController controller() {
      if (controller == null) {
        // These two interactors are created only while the controller is first built, and they
        // live only inside it.
        InitPolicies initPolicies = module.provideInitPolicies(dataLocker(), dependencies.getPoliciesList(), repository());
        GetVerificationStatusForPolicies verificationStatus =
            module.provideGetVerificationStatusForPolicies(dependencies.getRatingsCache());
        controller = module.provideController(
            dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getOsInfo()),
            reducer(),
            dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getBaseControllerDependencies()),
            initPolicies,
            verificationStatus);
      }
      return controller;
    }

    @Override
    public PoliciesPresenterFactory getPresentationComponent() {
      // A new presenter factory is built on every call, but it always wraps the one cached
      // reducer.
      return module.providePresentationFactory(reducer(),
          dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    }

    @Override
    public void inject(PoliciesFragment fragment) {
      // Every injected fragment gets the same cached controller.
      PoliciesFragmentInjector.injectController(fragment, controller());
    }
  }
}
