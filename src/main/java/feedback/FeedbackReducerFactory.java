/*
 * Lets the feedback page's Dagger graph obtain its reducer from
 * FeedbackModule.provideFeedbackReducer, fed with a DataLocker and the SelroLioRepository. create
 * keeps the module and both providers. get() resolves the locker and then the repository and hands
 * them to the static provideFeedbackReducer.
 */
package feedback;

import brabeNo.SelroLioRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.FeedbackReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the feedback page's reducer on every get(); the component memoizes it where one instance is shared.
 */
public final class FeedbackReducerFactory implements Factory<FeedbackReducer> {
  private final FeedbackModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SelroLioRepository> repositoryProvider;

  private FeedbackReducerFactory(FeedbackModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackReducer get() {
    // The locker is requested before the repository, matching the module method's parameter order.
    return provideFeedbackReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static FeedbackReducerFactory create(FeedbackModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider) {
    return new FeedbackReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static FeedbackReducer provideFeedbackReducer(FeedbackModule instance, DataLocker dataLocker, SelroLioRepository repository) {
    // A null reducer from the module is rejected with a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackReducer(dataLocker, repository));
  }
}
