/*
 * A single shared INSTANCE is enough because close() holds no state, and calling it any number of
 * times has no effect.
 */
package resources;

import java.io.Closeable;

/**
 * A no-op {@link Closeable}.
 */
public final class NoOpCloseable implements Closeable {

  public static final NoOpCloseable INSTANCE = new NoOpCloseable();

  @Override
  public void close() {}
}
