/*
 * Supplies a ClusterDetailsController by asking ClusterDetailsModule to build one from six
 * dependencies. create stores the module and six providers. get resolves each provider and passes
 * the values to the static proxyProvideController, which calls createClusterDetailsController and
 * returns what Preconditions.e gives for the module's result. Callers that already hold the
 * dependencies can call proxyProvideController directly and skip the providers.
 */
package app.map.clusterdetails;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.ClusterDetailsReducer;
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.InitClusterDetails;
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadClusterDetailsAd;
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadMoreClusterDetails;
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClusterDetailsControllerFactory implements Factory<ClusterDetailsController> {
  private final ClusterDetailsModule module;

  /**
   * Supplies the BaseControllerDependencies passed first to the module method.
   */
  private final Provider<BaseControllerDependencies> controller;

  private final Provider<ClusterDetailsReducer> reducer;

  private final Provider<InitClusterDetails> initDetails;

  private final Provider<LoadMoreClusterDetails> loadMoreDetails;

  /**
   * Supplies the CachedThreadPoolDispatcher passed fifth to the module method.
   */
  private final Provider<CachedThreadPoolDispatcher> osInfo;

  private final Provider<LoadClusterDetailsAd> loadAd;

  /**
   * Private, so instances come only from create; the references are stored as given, with no
   * checks here.
   */
  private ClusterDetailsControllerFactory(ClusterDetailsModule module,
      Provider<BaseControllerDependencies> controller, Provider<ClusterDetailsReducer> reducer,
      Provider<InitClusterDetails> initDetails, Provider<LoadMoreClusterDetails> loadMoreDetails,
      Provider<CachedThreadPoolDispatcher> osInfo, Provider<LoadClusterDetailsAd> loadAd) {
    this.module = module;
    this.controller = controller;
    this.reducer = reducer;
    this.initDetails = initDetails;
    this.loadMoreDetails = loadMoreDetails;
    this.osInfo = osInfo;
    this.loadAd = loadAd;
  }

  @Override
  public ClusterDetailsController get() {
    // Java evaluates arguments left to right, so the providers are queried in field order on every
    // call; whether that yields fresh objects depends on each provider.
    return proxyProvideController(module, controller.get(), reducer.get(), initDetails.get(), loadMoreDetails.get(), osInfo.get(), loadAd.get());
  }

  public static ClusterDetailsControllerFactory create(ClusterDetailsModule module,
      Provider<BaseControllerDependencies> controller, Provider<ClusterDetailsReducer> reducer,
      Provider<InitClusterDetails> initDetails, Provider<LoadMoreClusterDetails> loadMoreDetails,
      Provider<CachedThreadPoolDispatcher> osInfo, Provider<LoadClusterDetailsAd> loadAd) {
    return new ClusterDetailsControllerFactory(module, controller, reducer, initDetails, loadMoreDetails, osInfo, loadAd);
  }

  public static ClusterDetailsController proxyProvideController(ClusterDetailsModule instance,
      BaseControllerDependencies controller, ClusterDetailsReducer reducer,
      InitClusterDetails initDetails, LoadMoreClusterDetails loadMoreDetails,
      CachedThreadPoolDispatcher osInfo, LoadClusterDetailsAd loadAd) {
    // The module's method does the construction; this method only forwards the values in order.
    return Preconditions.e(instance.createClusterDetailsController(controller, reducer, initDetails, loadMoreDetails, osInfo, loadAd));
  }
}
