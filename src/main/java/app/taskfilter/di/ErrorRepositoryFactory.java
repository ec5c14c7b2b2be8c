/*
 * Builds ErrorRepository by passing a RepositoryDelegate to
 * TaskFilterModule.provideInternetErrorStateRepository and rejecting a null result.
 * InternetErrorStateChangerFactory consumes the repository produced here.
 */
package app.taskfilter.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.impl.ErrorRepository;

public final class ErrorRepositoryFactory implements Factory<ErrorRepository> {
  private final TaskFilterModule module;

  /**
   * This single RepositoryDelegate provider is the only dependency besides the module, and it is
   * called once per get().
   */
  private final Provider<RepositoryDelegate> delegateProvider;

  private ErrorRepositoryFactory(TaskFilterModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ErrorRepository get() {
    return provideErrorRepository(module, delegateProvider.get());
  }

  public static ErrorRepositoryFactory create(TaskFilterModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new ErrorRepositoryFactory(module, delegateProvider);
  }

  public static ErrorRepository provideErrorRepository(TaskFilterModule module,
      RepositoryDelegate delegateProvider) {
    // The module method's name differs from this method's name. checkNotNullFromProvides throws if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideInternetErrorStateRepository(delegateProvider));
  }
}
