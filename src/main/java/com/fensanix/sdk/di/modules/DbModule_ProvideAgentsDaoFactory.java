/*
 * Supplies the AgentDao by handing an SdkDb, taken from a provider, to DbModule.provideAgentsDao.
 * Callers either build an instance through create and call get, or call the static
 * provideAgentsDao directly when they already hold the database.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.db.SdkDb;
import com.fensanix.sdk.db.dao.AgentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class DbModule_ProvideAgentsDaoFactory implements Factory<AgentDao> {
  private final DbModule module;

  private final Provider<SdkDb> dbProvider;

  public DbModule_ProvideAgentsDaoFactory(DbModule module, Provider<SdkDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static DbModule_ProvideAgentsDaoFactory create(DbModule module,
                                                        Provider<SdkDb> dbProvider) {
    return new DbModule_ProvideAgentsDaoFactory(module, dbProvider);
  }

  public static AgentDao provideAgentsDao(DbModule module, SdkDb db) {
    return Preconditions.e(module.provideAgentsDao(db));
  }

  @Override
  public AgentDao get() {
    // The database is fetched from the provider at each call, and this factory keeps no AgentDao
    // of its own.
    return provideAgentsDao(module, dbProvider.get());
  }
}
