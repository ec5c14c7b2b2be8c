/*
 * Dagger factory for GetFeedbackInfo: each get() resolves the FinishingByCreatorRepository and
 * DataLocker providers and passes them, repository first, to
 * FeedbackModule.provideGetFeedbackInfo; the static proxy turns a null result into
 * NullPointerException.
 */
package finishing.feedback;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.GetFeedbackInfo;
import finishTask.finishingByCreator.data.FinishingByCreatorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetFeedbackInfoFactory implements Factory<GetFeedbackInfo> {
  private final FeedbackModule module;

  private final Provider<FinishingByCreatorRepository> sourceProvider;

  private final Provider<DataLocker> lockerProvider;

  private GetFeedbackInfoFactory(
      FeedbackModule module,
      Provider<FinishingByCreatorRepository> sourceProvider,
      Provider<DataLocker> lockerProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.lockerProvider = lockerProvider;
  }

  @Override
  public GetFeedbackInfo get() {
    // Both providers are resolved again on every call, so nothing is cached between calls.
    return proxyProvideGetFeedbackInfo(module, sourceProvider.get(), lockerProvider.get());
  }

  /**
   * Takes the repository before the locker, the reverse of FeedbackReducerFactory.create; since
   * the two types differ, a swapped call fails to compile rather than sending values to the wrong
   * parameter.
   */
  public static GetFeedbackInfoFactory create(
      FeedbackModule module,
      Provider<FinishingByCreatorRepository> sourceProvider,
      Provider<DataLocker> lockerProvider) {
    return new GetFeedbackInfoFactory(module, sourceProvider, lockerProvider);
  }

  public static GetFeedbackInfo proxyProvideGetFeedbackInfo(
      FeedbackModule instance,
      FinishingByCreatorRepository source,
      DataLocker locker) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetFeedbackInfo(source, locker));
  }
}
