/*
 * Lets the feedback page's Dagger graph obtain the GetFeedbackInfo interactor from
 * FeedbackModule.provideGetFeedbackInfo. Unlike the reducer factory, it takes the
 * SelroLioRepository first and the DataLocker second. create stores both providers, and get()
 * resolves them in that order before calling the static provideGetFeedbackInfo.
 */
package feedback;

import brabeNo.SelroLioRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.GetFeedbackInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the feedback info interactor on every get(); the component memoizes it where one instance is shared.
 */
public final class GetFeedbackInfoFactory implements Factory<GetFeedbackInfo> {
  private final FeedbackModule module;

  private final Provider<SelroLioRepository> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private GetFeedbackInfoFactory(FeedbackModule module, Provider<SelroLioRepository> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public GetFeedbackInfo get() {
    return provideGetFeedbackInfo(module, repositoryProvider.get(), dataLockerProvider.get());
  }

  public static GetFeedbackInfoFactory create(FeedbackModule module, Provider<SelroLioRepository> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    return new GetFeedbackInfoFactory(module, repositoryProvider, dataLockerProvider);
  }

  public static GetFeedbackInfo provideGetFeedbackInfo(FeedbackModule instance, SelroLioRepository repository, DataLocker dataLocker) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so the
    // controller factory never receives a null interactor from here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFeedbackInfo(repository, dataLocker));
  }
}
