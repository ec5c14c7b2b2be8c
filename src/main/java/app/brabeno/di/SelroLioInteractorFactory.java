/*
 * Supplies the BrabeNoUseCase by resolving the four network interactors and passing them to the
 * module's provideGateway. The component caches the result once per component and feeds it into
 * the init and upload use cases.
 */
package app.brabeno.di;

import com.zalmefen.network.interactors.solutions.ApproveByExecutor;
import com.zalmefen.network.interactors.solutions.DeclineByExecutor;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import brabeNo.BrabeNoUseCase;

public final class SelroLioInteractorFactory implements Factory<BrabeNoUseCase> {
  private final SelroLioModule module;

  private final Provider<GetTaskUndoneReasons> undoneReasonsProvider;

  private final Provider<GetTask> getTaskProvider;

  private final Provider<ApproveByExecutor> approveByExecutorProvider;

  private final Provider<DeclineByExecutor> declineByExecutorProvider;

  private SelroLioInteractorFactory(SelroLioModule module,
      Provider<GetTaskUndoneReasons> undoneReasonsProvider,
      Provider<GetTask> getTaskProvider,
      Provider<ApproveByExecutor> approveByExecutorProvider,
      Provider<DeclineByExecutor> declineByExecutorProvider) {
    this.module = module;
    this.undoneReasonsProvider = undoneReasonsProvider;
    this.getTaskProvider = getTaskProvider;
    this.approveByExecutorProvider = approveByExecutorProvider;
    this.declineByExecutorProvider = declineByExecutorProvider;
  }

  @Override
  public BrabeNoUseCase get() {
    // All four interactors are resolved on each get, and each comes fresh from AppComponent.
    return provideInteractor(module, undoneReasonsProvider.get(), getTaskProvider.get(), approveByExecutorProvider.get(), declineByExecutorProvider.get());
  }

  public static SelroLioInteractorFactory create(SelroLioModule module,
      Provider<GetTaskUndoneReasons> undoneReasonsProvider,
      Provider<GetTask> getTaskProvider,
      Provider<ApproveByExecutor> approveByExecutorProvider,
      Provider<DeclineByExecutor> declineByExecutorProvider) {
    // Keeps the providers unresolved; no interactor is fetched until get is called.
    return new SelroLioInteractorFactory(module, undoneReasonsProvider, getTaskProvider, approveByExecutorProvider, declineByExecutorProvider);
  }

  public static BrabeNoUseCase provideInteractor(SelroLioModule instance,
      GetTaskUndoneReasons undoneReasons, GetTask getTask, ApproveByExecutor approveByExecutor,
      DeclineByExecutor declineByExecutor) {
    // The module method is provideGateway, despite this factory's method name; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGateway(undoneReasons, getTask, approveByExecutor, declineByExecutor));
  }
}
