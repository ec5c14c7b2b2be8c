package com.fensanix.sdk.ui.chat.items.contacts;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactFormItemViewModel_Factory implements Factory<ContactFormItemViewModel> {
  /**
   * Like the other two provider fields, this is set once in the constructor and read only when
   * get() runs.
   */
  private final Provider<SharedStorage> storageProvider;

  private final Provider<ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  public ContactFormItemViewModel_Factory(Provider<SharedStorage> storageProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<AgentRepository> agentRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  public static ContactFormItemViewModel_Factory create(Provider<SharedStorage> storageProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<AgentRepository> agentRepositoryProvider) {
    return new ContactFormItemViewModel_Factory(storageProvider, contactFormRepositoryProvider, agentRepositoryProvider);
  }

  public static ContactFormItemViewModel newInstance(SharedStorage storage,
      ContactFormRepository contactFormRepository, AgentRepository agentRepository) {
    return new ContactFormItemViewModel(storage, contactFormRepository, agentRepository);
  }

  @Override
  public ContactFormItemViewModel get() {
    // Every call produces a separate view model; dependencies are shared between calls only if the
    // providers themselves keep returning the same objects.
    return newInstance(storageProvider.get(), contactFormRepositoryProvider.get(), agentRepositoryProvider.get());
  }
}
