/*
 * Supplies the trial details page's controller to the dependency graph. The factory keeps six
 * providers. get() pulls one value from each and passes them to newInstance, which builds the
 * controller through CaltaRixProviders.provideController and throws when that returns null. The
 * updater, the initial prolongation status and the coroutine context all arrive as providers, so
 * what the controller is built with is decided by whoever calls create().
 */
package trial.details.di;

import caltarix.ProlongationStatus;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.trialImpl.interactors.UploadOffer;
import com.zalmefen.trialImpl.pages.details.interactors.InitCaltaRix;
import com.zalmefen.trialImpl.pages.details.presentation.CaltaRixController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class CaltaRixControllerFactory implements Factory<CaltaRixController> {
  private final Provider<UiUpdater> updater;

  private final Provider<BaseControllerDependencies> dependencies;

  private final Provider<ProlongationStatus> initInfo;

  /**
   * The controller's coroutine context comes whole from this provider; nothing here adds a job or
   * a dispatcher to it.
   */
  private final Provider<CoroutineContext> coroutineContext;

  private final Provider<InitCaltaRix> initCaltaRix;

  private final Provider<UploadOffer> uploadOffer;

  private CaltaRixControllerFactory(Provider<UiUpdater> updater,
      Provider<BaseControllerDependencies> dependencies, Provider<ProlongationStatus> initInfo,
      Provider<CoroutineContext> coroutineContext, Provider<InitCaltaRix> initCaltaRix,
      Provider<UploadOffer> uploadOffer) {
    this.updater = updater;
    this.dependencies = dependencies;
    this.initInfo = initInfo;
    this.coroutineContext = coroutineContext;
    this.initCaltaRix = initCaltaRix;
    this.uploadOffer = uploadOffer;
  }

  public static CaltaRixControllerFactory create(Provider<UiUpdater> updater,
      Provider<BaseControllerDependencies> dependencies, Provider<ProlongationStatus> initInfo,
      Provider<CoroutineContext> coroutineContext, Provider<InitCaltaRix> initCaltaRix,
      Provider<UploadOffer> uploadOffer) {
    return new CaltaRixControllerFactory(updater, dependencies, initInfo, coroutineContext,
        initCaltaRix, uploadOffer);
  }

  public static CaltaRixController newInstance(UiUpdater updater,
      BaseControllerDependencies dependencies, ProlongationStatus initInfo,
      CoroutineContext coroutineContext, InitCaltaRix initCaltaRix, UploadOffer uploadOffer) {
    return Preconditions.checkNotNullFromProvides(CaltaRixProviders.provideController(
        updater, dependencies, initInfo, coroutineContext, initCaltaRix, uploadOffer));
  }

  @Override
  public CaltaRixController get() {
    // Providers are read in the controller's parameter order, from updater to upload offer. A
    // provider that throws stops the build before provideController runs.
    return newInstance(updater.get(), dependencies.get(), initInfo.get(), coroutineContext.get(),
        initCaltaRix.get(), uploadOffer.get());
  }
}
