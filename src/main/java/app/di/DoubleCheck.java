/*
 * Returns the first value the wrapped Provider yields on every later get, using double-checked
 * locking on the volatile instance so the lock is taken only while nothing is stored.
 */
package app.di;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /**
   * A recursive get on this thread may store a value first; the outer call then throws unless its
   * own result is that same object.
   */
  public static Object reentrantCheck(Object currentInstance, Object newInstance) {
    boolean isDifferentInstance = !(currentInstance == UNINITIALIZED) && currentInstance != newInstance;
    if (isDifferentInstance)
      throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    return newInstance;
  }

  @Override public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // If this throws, instance stays UNINITIALIZED and delegate is kept, so the next get
          // retries.
          result = delegate.get();
          instance = reentrantCheck(instance, result);
          delegate = null;
        }
      }
    }

    return (T) result;
  }
}
