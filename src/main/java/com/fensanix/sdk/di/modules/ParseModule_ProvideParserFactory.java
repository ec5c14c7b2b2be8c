/*
 * Supplies Moshi from ParseModule.provideParser, which needs no inputs, so get just calls the
 * static provideParser with the stored module. Moshi is the input type of the converter, response
 * factory and remote message handler factories.
 */
package com.fensanix.sdk.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseModule_ProvideParserFactory implements Factory<Moshi> {
  private final ParseModule module;

  public ParseModule_ProvideParserFactory(ParseModule module) {
    this.module = module;
  }

  public static ParseModule_ProvideParserFactory create(ParseModule module) {
    return new ParseModule_ProvideParserFactory(module);
  }

  public static Moshi provideParser(ParseModule module) {
    return Preconditions.e(module.provideParser());
  }

  @Override
  public Moshi get() {
    return provideParser(module);
  }
}
