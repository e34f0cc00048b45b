package work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkThreadFactory implements ThreadFactory {
  public final boolean useWmPrefix;
  public final AtomicInteger threadCount;

  public WorkThreadFactory(boolean useWmPrefix) {
    this.useWmPrefix = useWmPrefix;
    threadCount = new AtomicInteger(0);
  }

  /**
   * Names the thread "WM.task-" or "androidx.work-", depending on the prefix flag,
   * followed by a running thread number.
   */
  @Override
  public final Thread newThread(Runnable r) {

    String prefix = useWmPrefix ? "WM.task-" : "androidx.work-";
    return new Thread(r, prefix + threadCount.incrementAndGet());
  }
}
