package app.draneza.di;

import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.PrinoRio;
import com.zalmefen.network.interactors.solutions.DraneZa;

/**
 * Wraps the DraneZa network interactor into PrinoRio through the module. Each get()
 * asks the module again.
 */
public final class PrinoRioFactory implements dagger.internal.Factory<PrinoRio> {
  private final ChooseCashExecutorModule module;

  private final dagger.internal.Provider<DraneZa> executorProvider;

  private PrinoRioFactory(ChooseCashExecutorModule module,
      dagger.internal.Provider<DraneZa> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public PrinoRio get() {
    return providePrinoRio(module, executorProvider.get());
  }

  public static PrinoRioFactory create(ChooseCashExecutorModule module,
      dagger.internal.Provider<DraneZa> executorProvider) {
    return new PrinoRioFactory(module, executorProvider);
  }

  public static PrinoRio providePrinoRio(ChooseCashExecutorModule module,
      DraneZa executor) {
    // A null PrinoRio from the module throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrinoRio(executor));
  }
}
