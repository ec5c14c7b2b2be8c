package com.fensanix.sdk.socket.obfuscate;

import dagger.internal.Factory;

public final class DebugMessageObfuscator_Factory implements Factory<DebugMessageObfuscator> {
  public static DebugMessageObfuscator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugMessageObfuscator newInstance() {
    return new DebugMessageObfuscator();
  }

  @Override
  public DebugMessageObfuscator get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily, on create()'s first read, because Java initializes a nested class only when it
     * is first used.
     */
    private static final DebugMessageObfuscator_Factory INSTANCE = new DebugMessageObfuscator_Factory();
  }
}
