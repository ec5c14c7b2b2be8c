/*
 * Builds a PelneVelEntityMapper by calling module.createEntityMapper(), which takes no inputs, and
 * rejects a null result with NullPointerException. Nothing is cached here, but
 * DaggerPelneVelComponent wraps this factory in DoubleCheck, so one mapper is made per component.
 */
package app.pelnevel;

import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelEntityMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PelneVelEntityMapperFactory implements Factory<PelneVelEntityMapper> {
  private final PelneVelModule module;

  private PelneVelEntityMapperFactory(PelneVelModule module) {
    this.module = module;
  }

  @Override
  public PelneVelEntityMapper get() {
    return newPelneVelEntityMapper(module);
  }

  public static PelneVelEntityMapperFactory create(PelneVelModule module) {
    return new PelneVelEntityMapperFactory(module);
  }

  public static PelneVelEntityMapper newPelneVelEntityMapper(
      PelneVelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createEntityMapper());
  }
}
