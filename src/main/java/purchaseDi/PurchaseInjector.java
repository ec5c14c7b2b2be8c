/*
 * Builds the insurance purchase screen's graph from a Job, the purchase request and AppComponent.
 * The reducer, repository and controller are made on first use and cached per graph. Building the
 * controller also builds the reducer and the repository, so inject sets up all of them.
 * InitPurchase and GetPurchaseConfiguration share the one repository instance, so the URLs the
 * first saves are what the second reads.
 */
package purchaseDi;

import app.di2.AppComponent;
import app.prefs.StringSettings;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.insurance.InsurancePurchaseRequest;
import com.zalmefen.insuranceImpl.purchase.android.PurchaseFragment;
import com.zalmefen.insuranceImpl.purchase.android.PurchaseFragmentInjector;
import com.zalmefen.insuranceImpl.purchase.interactor.GetPurchaseConfiguration;
import com.zalmefen.insuranceImpl.purchase.interactor.InitPurchase;
import com.zalmefen.insuranceImpl.purchase.interactor.PurchaseReducer;
import com.zalmefen.insuranceImpl.purchase.presentation.PurchaseController;
import insurance.purchase.di.InsurancePurchaseModule;
import insurance.purchase.di.PurchasePresenterFactory;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import purchase.PurchaseRepository;
import purchase.PurchaseRepositoryImpl;

/**
 * Entry point for building the purchase screen's graph (insurance.purchase.di.PurchaseFragmentInjector)
 * from InsurancePurchaseModule and the root graph; each create call builds a separate graph.
 */
public final class PurchaseInjector {
  /**
   * Private, so the class serves only builder().
   */
  private PurchaseInjector() {
  }

  public static insurance.purchase.di.PurchaseFragmentInjector.PurchaseInjectorFactory builder() {
    return new Factory();
  }

  private static final class Factory implements insurance.purchase.di.PurchaseFragmentInjector.PurchaseInjectorFactory {
    @Override
    public insurance.purchase.di.PurchaseFragmentInjector create(Job job, InsurancePurchaseRequest request,
        AppComponent appDependencies) {
      // All three inputs are checked here, so a null fails when the graph is built rather than
      // later at first use.
      dagger.internal.Preconditions.checkNotNull(job);
      dagger.internal.Preconditions.checkNotNull(request);
      dagger.internal.Preconditions.checkNotNull(appDependencies);
      return new PurchaseInjectorImpl(job, request, appDependencies);
    }
  }

  private static final class PurchaseInjectorImpl implements insurance.purchase.di.PurchaseFragmentInjector {
    private final Job job;

    private final InsurancePurchaseRequest request;

    private final AppComponent appDependencies;

    /**
     * One reducer a graph: the controller updates it and the presenter observes it.
     */
    private PurchaseReducer reducer;

    /**
     * Null until repository() first runs; the controller field below follows the same pattern.
     */
    private PurchaseRepository repository;

    private PurchaseController controller;

    PurchaseInjectorImpl(Job job, InsurancePurchaseRequest request, AppComponent appDependencies) {
      this.job = job;
      this.request = request;
      this.appDependencies = appDependencies;
    }

    private PurchaseReducer reducer() {
      if (reducer == null) {
        reducer = InsurancePurchaseModule.createReducer();
      }
      return reducer;
    }

    private PurchaseRepository repository() {
      if (repository == null) {
        repository = new PurchaseRepositoryImpl(
            dagger.internal.Preconditions.checkNotNullFromComponent(appDependencies.getRepositoryDelegate()));
      }
      return repository;
    }

    private PurchaseController controller() {
      if (controller == null) {
        // The data locker is fetched once and shared by both interactors.
        DataLocker dataLocker = dagger.internal.Preconditions.checkNotNullFromComponent(appDependencies.getDataLocker());
        // The controller's coroutine context is derived from the Job passed to create, and the
        // request is used only by InitPurchase.
        CoroutineContext context = InsurancePurchaseModule.createCoroutineContext(job);
        InitPurchase initPurchase = InsurancePurchaseModule.createInitPurchase(dataLocker, request,
            appDependencies.getConfiguration(), repository());
        GetPurchaseConfiguration getPurchaseConfiguration =
            InsurancePurchaseModule.createGetPurchaseConfiguration(dataLocker, repository());
        controller = InsurancePurchaseModule.createPurchaseController(
            dagger.internal.Preconditions.checkNotNullFromComponent(appDependencies.getBaseControllerDependencies()),
            context, reducer(), initPurchase, getPurchaseConfiguration);
      }
      return controller;
    }

    @Override
    public void inject(PurchaseFragment fragment) {
      // A fresh presenter factory is built on every inject, but always over the same cached
      // reducer.
      PurchasePresenterFactory presenterFactory = InsurancePurchaseModule.createPresenterFactory(reducer());
      // The cache facade, typed as StringSettings and held under the name router, is what the
      // fragment receives as its helper.
      StringSettings router = dagger.internal.Preconditions.checkNotNullFromComponent(appDependencies.getCacheFacade());
      // Repeated inject calls hand out the same controller, built with the reducer that the
      // presenter factory above uses.
      PurchaseFragmentInjector.injectController(fragment, controller());
      PurchaseFragmentInjector.injectPresenter(fragment, presenterFactory);
      PurchaseFragmentInjector.injectHelper(fragment, router);
    }
  }
}
