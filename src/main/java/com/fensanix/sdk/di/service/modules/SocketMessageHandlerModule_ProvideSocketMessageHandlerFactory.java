/*
 * Assembles the SocketMessageHandler from four inputs. These are a map of delegates keyed by
 * String, a FallbackDelegate, a Moshi parser and the message-processing component, all passed to
 * SocketMessageHandlerModule. The FallbackDelegate and message-processing component come from the
 * sibling factories in this package when the component wires them in. Every input is resolved from
 * its own provider at request time, then the module builds the handler and a null result is
 * rejected.
 */
package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.socket.handler.SocketMessageDelegate;
import com.fensanix.sdk.socket.handler.SocketMessageHandler;
import com.fensanix.sdk.socket.handler.delegates.FallbackDelegate;
import com.fensanix.sdk.socket.obfuscate.MessageObfuscator;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import java.util.Map;

public final class SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory implements Factory<SocketMessageHandler> {
  private final SocketMessageHandlerModule module;

  /**
   * The whole map is obtained in one get(); its keys and entries are whatever the component
   * collected, and this factory neither reads nor checks them.
   */
  private final Provider<Map<String, SocketMessageDelegate>> delegatesProvider;

  private final Provider<FallbackDelegate> fallbackDelegateProvider;

  /**
   * The Moshi instance is named parser here but is the same type the message-processing factory
   * receives. Whether both get one shared instance depends on the component.
   */
  private final Provider<Moshi> parserProvider;

  private final Provider<MessageObfuscator> messageObfuscatorProvider;

  public SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory(
      SocketMessageHandlerModule module,
      Provider<Map<String, SocketMessageDelegate>> delegatesProvider,
      Provider<FallbackDelegate> fallbackDelegateProvider, Provider<Moshi> parserProvider,
      Provider<MessageObfuscator> messageObfuscatorProvider) {
    this.module = module;
    this.delegatesProvider = delegatesProvider;
    this.fallbackDelegateProvider = fallbackDelegateProvider;
    this.parserProvider = parserProvider;
    this.messageObfuscatorProvider = messageObfuscatorProvider;
  }

  public static SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory create(
      SocketMessageHandlerModule module,
      Provider<Map<String, SocketMessageDelegate>> delegatesProvider,
      Provider<FallbackDelegate> fallbackDelegateProvider, Provider<Moshi> parserProvider,
      Provider<MessageObfuscator> messageObfuscatorProvider) {
    return new SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory(module, delegatesProvider, fallbackDelegateProvider, parserProvider, messageObfuscatorProvider);
  }

  public static SocketMessageHandler provideSocketMessageHandler(SocketMessageHandlerModule instance,
      Map<String, SocketMessageDelegate> delegates, FallbackDelegate fallbackDelegate,
      Moshi parser, MessageObfuscator messageObfuscator) {
    // Argument order must match the module method: delegates, fallback, parser, then the
    // message-processing component. A null return raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketMessageHandler(delegates, fallbackDelegate, parser, messageObfuscator));
  }

  @Override
  public SocketMessageHandler get() {
    // Providers are called left to right in argument order, so the delegates map is resolved
    // first. A failure in an earlier provider stops the later ones from being queried.
    return provideSocketMessageHandler(module, delegatesProvider.get(), fallbackDelegateProvider.get(), parserProvider.get(), messageObfuscatorProvider.get());
  }
}
