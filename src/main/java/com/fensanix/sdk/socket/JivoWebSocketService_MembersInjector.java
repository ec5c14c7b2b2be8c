/*
 * Fills the dependency fields of an already constructed web socket service by assigning them
 * directly, not through its constructor. The injector holds one Provider per dependency.
 * injectMembers resolves these providers and hands each value to a static setter, which writes the
 * matching field on the service. The setters are public and static, so code can also set the
 * fields one at a time without building this object. Direct assignment needs those fields to be
 * reachable from this package, which is the service's own package.
 */
package com.fensanix.sdk.socket;

import com.fensanix.sdk.logger.Logger;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.socket.endpoint.SocketEndpointProvider;
import com.fensanix.sdk.socket.handler.SocketMessageHandler;
import com.fensanix.sdk.socket.states.ServiceStateFactory;
import com.fensanix.sdk.socket.transmitter.Transmitter;
import com.fensanix.sdk.support.usecase.DeleteClientUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JivoWebSocketService_MembersInjector implements MembersInjector<JivoWebSocketService> {
  /**
   * Unlike the other eight, this provider is passed on unresolved, so the service receives the
   * Provider itself rather than an endpoint provider built at injection time.
   */
  private final Provider<SocketEndpointProvider> socketEndpointProvider;

  private final Provider<SocketMessageHandler> socketMessageHandlerProvider;

  private final Provider<ServiceStateFactory> serviceStateFactoryProvider;

  private final Provider<Logger> messageLoggerProvider;

  private final Provider<Transmitter> messageTransmitterProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<ChatStateRepository> chatStateRepositoryProvider;

  private final Provider<DeleteClientUseCase> deleteClientUseCaseProvider;

  /**
   * Only stores the nine providers and calls none of them, so building the injector creates no
   * dependency objects.
   */
  public JivoWebSocketService_MembersInjector(
      Provider<SocketEndpointProvider> socketEndpointProvider,
      Provider<SocketMessageHandler> socketMessageHandlerProvider,
      Provider<ServiceStateFactory> serviceStateFactoryProvider,
      Provider<Logger> messageLoggerProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<SdkContext> sdkContextProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<DeleteClientUseCase> deleteClientUseCaseProvider) {
    this.socketEndpointProvider = socketEndpointProvider;
    this.socketMessageHandlerProvider = socketMessageHandlerProvider;
    this.serviceStateFactoryProvider = serviceStateFactoryProvider;
    this.messageLoggerProvider = messageLoggerProvider;
    this.messageTransmitterProvider = messageTransmitterProvider;
    this.sdkContextProvider = sdkContextProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.chatStateRepositoryProvider = chatStateRepositoryProvider;
    this.deleteClientUseCaseProvider = deleteClientUseCaseProvider;
  }

  /**
   * Static entry point that does the same as the constructor, with the parameters in the same
   * order, and returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<JivoWebSocketService> create(
      Provider<SocketEndpointProvider> socketEndpointProvider,
      Provider<SocketMessageHandler> socketMessageHandlerProvider,
      Provider<ServiceStateFactory> serviceStateFactoryProvider,
      Provider<Logger> messageLoggerProvider, Provider<Transmitter> messageTransmitterProvider,
      Provider<SdkContext> sdkContextProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<DeleteClientUseCase> deleteClientUseCaseProvider) {
    return new JivoWebSocketService_MembersInjector(socketEndpointProvider, socketMessageHandlerProvider, serviceStateFactoryProvider, messageLoggerProvider, messageTransmitterProvider, sdkContextProvider, contactFormRepositoryProvider, chatStateRepositoryProvider, deleteClientUseCaseProvider);
  }

  @Override
  public void injectMembers(JivoWebSocketService instance) {
    // Passes the Provider object, not the result of socketEndpointProvider.get(), to match the
    // Provider-typed field on the service.
    injectSocketEndpointProvider(instance, socketEndpointProvider);
    injectSocketMessageHandler(instance, socketMessageHandlerProvider.get());
    injectServiceStateFactory(instance, serviceStateFactoryProvider.get());
    injectMessageLogger(instance, messageLoggerProvider.get());
    injectMessageTransmitter(instance, messageTransmitterProvider.get());
    injectSdkContext(instance, sdkContextProvider.get());
    injectContactFormRepository(instance, contactFormRepositoryProvider.get());
    injectChatStateRepository(instance, chatStateRepositoryProvider.get());
    injectDeleteClientUseCase(instance, deleteClientUseCaseProvider.get());
  }

  /**
   * Stores the Provider without calling it, so no endpoint objects are created until the service
   * asks for them.
   */
  public static void injectSocketEndpointProvider(JivoWebSocketService instance,
      Provider<SocketEndpointProvider> socketEndpointProvider) {
    instance.socketEndpointProvider = socketEndpointProvider;
  }

  /**
   * This setter and each one below writes a single field with no null check, so a null argument is
   * stored as it is.
   */
  public static void injectSocketMessageHandler(JivoWebSocketService instance,
      SocketMessageHandler socketMessageHandler) {
    instance.socketMessageHandler = socketMessageHandler;
  }

  public static void injectServiceStateFactory(JivoWebSocketService instance,
      ServiceStateFactory serviceStateFactory) {
    instance.serviceStateFactory = serviceStateFactory;
  }

  public static void injectMessageLogger(JivoWebSocketService instance, Logger messageLogger) {
    instance.messageLogger = messageLogger;
  }

  public static void injectMessageTransmitter(JivoWebSocketService instance,
      Transmitter messageTransmitter) {
    instance.messageTransmitter = messageTransmitter;
  }

  public static void injectSdkContext(JivoWebSocketService instance, SdkContext sdkContext) {
    instance.sdkContext = sdkContext;
  }

  public static void injectContactFormRepository(JivoWebSocketService instance,
      ContactFormRepository contactFormRepository) {
    instance.contactFormRepository = contactFormRepository;
  }

  public static void injectChatStateRepository(JivoWebSocketService instance,
      ChatStateRepository chatStateRepository) {
    instance.chatStateRepository = chatStateRepository;
  }

  public static void injectDeleteClientUseCase(JivoWebSocketService instance,
      DeleteClientUseCase deleteClientUseCase) {
    instance.deleteClientUseCase = deleteClientUseCase;
  }
}
