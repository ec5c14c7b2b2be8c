/*
 * Builds GoogleAdvertisingIdProvider objects from a Context held behind a j_2 reference. create
 * only stores that reference. Every get() calls its get() and passes the Context to newInstance,
 * so each call yields a new provider.
 */
package app.advertising;

import android.content.Context;

import dagger.internal.j_2;

public final class ContextBoundFactory implements dagger.internal.d_2<GoogleAdvertisingIdProvider>
{

  private final j_2<Context> contextProvider;


  private ContextBoundFactory( j_2<Context> contextProvider0 )
  {
    contextProvider = contextProvider0;
  }


  public static ContextBoundFactory create( j_2<Context> contextProvider0 )
  {
    return new ContextBoundFactory( contextProvider0 );
  }


  public static GoogleAdvertisingIdProvider newInstance( Context context )
  {
    return new GoogleAdvertisingIdProvider( context );
  }

  @Override
  public GoogleAdvertisingIdProvider get()
  {
    return newInstance( contextProvider.get() );
  }
}
