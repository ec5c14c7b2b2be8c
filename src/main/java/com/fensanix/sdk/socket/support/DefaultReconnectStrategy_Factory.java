/*
 * Supplies DefaultReconnectStrategy objects to Dagger: create() returns one shared factory, and
 * each get() builds a new strategy.
 */
package com.fensanix.sdk.socket.support;

import dagger.internal.Factory;

public final class DefaultReconnectStrategy_Factory implements Factory<DefaultReconnectStrategy> {
  @Override
  public DefaultReconnectStrategy get() {
    return newInstance();
  }

  public static DefaultReconnectStrategy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the no-argument constructor directly, so code outside the graph can build a strategy
   * without a factory.
   */
  public static DefaultReconnectStrategy newInstance() {
    return new DefaultReconnectStrategy();
  }

  private static final class InstanceHolder {
    private static final DefaultReconnectStrategy_Factory INSTANCE = new DefaultReconnectStrategy_Factory();
  }
}
