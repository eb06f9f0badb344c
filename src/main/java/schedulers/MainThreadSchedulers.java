/*
 * Exposes a scheduler that runs work on the Android main looper through HandlerScheduler. The
 * scheduler passes through the SchedulerPlugins hooks when it is created and again on each lookup.
 */
package schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import scheduler.SchedulerPlugins;

public final class MainThreadSchedulers {
   private static final Scheduler mainThreadScheduler = SchedulerPlugins.createScheduler(new Callable<Scheduler>() {
      @Override
      public Scheduler call() throws Exception {
         return MainThreadHolder.instance;
      }
   });

   public static Scheduler getMainThreadScheduler() {
      return SchedulerPlugins.decorateScheduler(mainThreadScheduler);
   }

   private static final class MainThreadHolder {
      /**
       * Created when this holder class is first initialized, which happens only once the
       * callable's call reads it.
       */
      static final Scheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
   }
}
