/*
 * Builds MailruSuccessRedirect objects with no dependencies. create always returns one shared
 * factory, while get() constructs a new MailruSuccessRedirect on every call.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors;

import dagger.internal.Factory;

public final class MailruInteractorFactory implements Factory<MailruSuccessRedirect> {
  @Override
  public MailruSuccessRedirect get() {
    return newMailruSuccessRedirect();
  }

  public static MailruInteractorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link MailruSuccessRedirect#MailruSuccessRedirect()}. */
  public static MailruSuccessRedirect newMailruSuccessRedirect() {
    return new MailruSuccessRedirect();
  }

  /**
   * The JVM initialises this holder class, and so INSTANCE, only when create first reads it.
   */
  private static final class InstanceHolder {
    static final MailruInteractorFactory INSTANCE = new MailruInteractorFactory();
  }
}
