/*
 * Supplies ConnectionStateRepositoryImpl instances, which take no dependencies. Get and
 * newInstance build a new repository on each call.
 */
package com.fensanix.sdk.model.repository.connection;

import dagger.internal.Factory;

public final class ConnectionStateRepositoryImpl_Factory implements Factory<ConnectionStateRepositoryImpl> {
  @Override
  public ConnectionStateRepositoryImpl get() {
    return newInstance();
  }

  public static ConnectionStateRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionStateRepositoryImpl newInstance() {
    return new ConnectionStateRepositoryImpl();
  }

  /**
   * The holder class creates the shared factory only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final ConnectionStateRepositoryImpl_Factory INSTANCE = new ConnectionStateRepositoryImpl_Factory();
  }
}
