/*
 * Supplies MemoryCache instances, which need no dependencies. Get and newInstance build a new
 * cache on each call.
 */
package com.fensanix.sdk.model.cache;

import dagger.internal.Factory;

public final class MemoryCache_Factory<K, V> implements Factory<MemoryCache<K, V>> {
  @Override
  public MemoryCache<K, V> get() {
    return newInstance();
  }

  public static <K, V> MemoryCache_Factory<K, V> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <K, V> MemoryCache<K, V> newInstance() {
    return new MemoryCache<>();
  }

  /**
   * The holder class creates the shared factory only when create first reads it.
   */
  private static final class InstanceHolder {
    /**
     * A single raw-typed instance serves every K and V pairing because the factory keeps no state.
     */
    private static final MemoryCache_Factory INSTANCE = new MemoryCache_Factory<>();
  }
}
