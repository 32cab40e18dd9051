/*
 * Default ExecutorProvider for Scheduler. Each call creates a new scheduled pool with one core
 * thread, wrapped so that callers cannot reconfigure it.
 */
package app.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.internal.common.zzh;

public final class DefaultExecutorProvider
  implements Scheduler.ExecutorProvider {

  @Override
  public final ScheduledExecutorService createExecutor() {
    zzh.zza();
    return Executors.unconfigurableScheduledExecutorService(
        Executors.newScheduledThreadPool(1));
  }
}
