package app.scheduler;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds the shared provider of scheduled executors.
 */
@Deprecated
@KeepForSdk
public class Scheduler {

  private static Scheduler.ExecutorProvider instance;

  private Scheduler() {
  }

  /**
   * Returns the shared executor provider, creating it on first use.
   */
  @Deprecated
  @KeepForSdk
  @NonNull
  public static synchronized Scheduler.ExecutorProvider getInstance() {
    // The class lock makes concurrent first calls create only one provider. It is never replaced,
    // so every caller shares it.
    if (instance == null) {
      instance = new DefaultExecutorProvider();
    }

    return instance;
  }

  /**
   * Creates scheduled executor services.
   */
  public interface ExecutorProvider {
    @Deprecated
    @KeepForSdk
    @NonNull
    ScheduledExecutorService createExecutor();
  }
}
