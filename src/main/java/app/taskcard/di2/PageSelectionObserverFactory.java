/*
 * Supplies a PageSelectionObserver to Dagger straight from
 * MainTaskCardModule.providePageSelectionObserver, needing nothing but the module.
 * MainControllerFactory takes this type as an input.
 */
package app.taskcard.di2;

import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageSelectionObserverFactory implements Factory<PageSelectionObserver> {
  private final MainTaskCardModule module;

  private PageSelectionObserverFactory(MainTaskCardModule module) {
    this.module = module;
  }

  @Override
  public PageSelectionObserver get() {
    // Calls the module again on every request, so whether the same observer comes back depends on
    // the module method alone.
    return providePageSelectionObserver(module);
  }

  public static PageSelectionObserverFactory create(MainTaskCardModule module) {
    return new PageSelectionObserverFactory(module);
  }

  public static PageSelectionObserver providePageSelectionObserver(MainTaskCardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePageSelectionObserver());
  }
}
