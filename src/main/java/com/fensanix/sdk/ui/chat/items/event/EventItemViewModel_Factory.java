/*
 * Supplies EventItemViewModel objects through Dagger's Factory interface; the view model takes no
 * dependencies, so one shared factory serves all callers.
 */
package com.fensanix.sdk.ui.chat.items.event;

import dagger.internal.Factory;

public final class EventItemViewModel_Factory implements Factory<EventItemViewModel> {
  @Override
  public EventItemViewModel get() {
    // Each get() call builds a new view model rather than reusing one.
    return newInstance();
  }

  public static EventItemViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventItemViewModel newInstance() {
    return new EventItemViewModel();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the single factory is
   * built lazily and once, by the JVM's class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final EventItemViewModel_Factory INSTANCE = new EventItemViewModel_Factory();
  }
}
