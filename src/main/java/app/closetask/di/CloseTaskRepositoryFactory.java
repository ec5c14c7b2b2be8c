/*
 * Dagger factory that supplies a CloseTaskWorkStateRepository by handing a RepositoryDelegate and
 * a CloseTaskRequest to CloseTaskWorkStateModule.provideCloseTaskRepository. get() pulls both
 * values from their providers and forwards them to the static provide method. Nothing is cached
 * here, so every get() asks the module again.
 */
package app.closetask.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest;

import app.data.taskwork.CloseTaskWorkStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CloseTaskRepositoryFactory implements Factory<CloseTaskWorkStateRepository> {
  private final CloseTaskWorkStateModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private final Provider<CloseTaskRequest> requestProvider;

  private CloseTaskRepositoryFactory(CloseTaskWorkStateModule module,
          Provider<RepositoryDelegate> delegateProvider, Provider<CloseTaskRequest> requestProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
    this.requestProvider = requestProvider;
  }

  public static CloseTaskRepositoryFactory create(CloseTaskWorkStateModule module,
          Provider<RepositoryDelegate> delegateProvider,
          Provider<CloseTaskRequest> requestProvider) {
    return new CloseTaskRepositoryFactory(module, delegateProvider, requestProvider);
  }

  public static CloseTaskWorkStateRepository provideCloseTaskRepository(
          CloseTaskWorkStateModule instance, RepositoryDelegate delegate,
          CloseTaskRequest request) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloseTaskRepository(delegate, request));
  }

  @Override
  public CloseTaskWorkStateRepository get() {
    // The delegate is resolved before the request because Java evaluates arguments left to right;
    // if the delegate provider throws, the request provider is never called.
    return provideCloseTaskRepository(module, delegateProvider.get(), requestProvider.get());
  }
}
