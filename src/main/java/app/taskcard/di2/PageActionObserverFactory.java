/*
 * Supplies a PageActionObserver to Dagger straight from
 * MainTaskCardModule.providePageActionObserver, with no dependencies of its own.
 * MainControllerFactory takes this type as an input.
 */
package app.taskcard.di2;

import com.zalmefen.taskCardImpl.interactors.PageActionObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageActionObserverFactory implements Factory<PageActionObserver> {
  private final MainTaskCardModule module;

  private PageActionObserverFactory(MainTaskCardModule module) {
    this.module = module;
  }

  @Override
  public PageActionObserver get() {
    return providePageActionObserver(module);
  }

  public static PageActionObserverFactory create(MainTaskCardModule module) {
    return new PageActionObserverFactory(module);
  }

  public static PageActionObserver providePageActionObserver(MainTaskCardModule instance) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.providePageActionObserver());
  }
}
