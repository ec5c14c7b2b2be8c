/*
 * Supplies a CheckSelfEmployedReducer by calling CheckSelfEmployedModule.providePresenter. It
 * works through an instance made by create, or through the static proxy, which needs no factory.
 */
package app.businessstatus.di;

import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckSelfEmployedPresenterFactory implements Factory<CheckSelfEmployedReducer> {
  private final CheckSelfEmployedModule module;

  private CheckSelfEmployedPresenterFactory(CheckSelfEmployedModule module) {
    this.module = module;
  }

  @Override
  public CheckSelfEmployedReducer get() {
    return proxyProvidePresenter(module);
  }

  public static CheckSelfEmployedPresenterFactory create(CheckSelfEmployedModule module) {
    return new CheckSelfEmployedPresenterFactory(module);
  }

  public static CheckSelfEmployedReducer proxyProvidePresenter(CheckSelfEmployedModule instance) {
    // checkNotNullFromProvides throws if providePresenter returns null, so get never hands out
    // null. Each call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter());
  }
}
