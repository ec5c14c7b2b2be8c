/*
 * Wraps the module's parameterless provideReducer in a Factory. Each get() calls the module again,
 * so single-instance reuse comes only from the caller's DoubleCheck.
 */
package app.changecard.di;

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.ChangeCardForExecutorFormReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCardInfoInteractorFactory implements Factory<ChangeCardForExecutorFormReducer> {
  private final ChangeCardInfoModule componentModule;

  private ChangeCardInfoInteractorFactory(ChangeCardInfoModule componentModule) {
    this.componentModule = componentModule;
  }

  @Override
  public ChangeCardForExecutorFormReducer get() {
    return provideInteractor(componentModule);
  }

  public static ChangeCardInfoInteractorFactory create(ChangeCardInfoModule componentModule) {
    return new ChangeCardInfoInteractorFactory(componentModule);
  }

  public static ChangeCardForExecutorFormReducer provideInteractor(
      ChangeCardInfoModule componentModule) {
    // A null reducer from the module throws here.
    return Preconditions.checkNotNullFromProvides(componentModule.provideReducer());
  }
}
