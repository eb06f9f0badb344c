/*
 * Adapts an Android Handler to an RxJava Scheduler. Scheduled work is wrapped in a
 * ScheduledRunnable and posted to the handler's queue after the delay, converted to milliseconds.
 * Direct scheduling posts with postDelayed, while workers send tagged Messages so that dispose can
 * drop all of a worker's pending work at once. Every runnable first passes through the
 * RxJavaPlugins schedule hook, and errors it throws go to the RxJavaPlugins error handler.
 */
package schedulers;

import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposables;

import io.reactivex.disposables.Disposable;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

final class HandlerScheduler extends Scheduler {
   private final Handler handler;

   HandlerScheduler(Handler handler) {
      this.handler = handler;
   }

   @Override
   public Scheduler.Worker createWorker() {
      return new HandlerScheduler.HandlerWorker(this.handler);
   }

   @Override
   public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
      if (run == null) {
         throw new NullPointerException("run == null");
      } else if (unit == null) {
         throw new NullPointerException("unit == null");
      } else {
         run = RxJavaPlugins.onSchedule(run);
         HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(this.handler, run);
         // toMillis truncates. A 1500 microsecond delay is posted as 1 millisecond, and anything
         // under a millisecond is posted with zero delay.
         this.handler.postDelayed(scheduled, unit.toMillis(delay));
         return scheduled;
      }
   }

   private static final class HandlerWorker extends Scheduler.Worker {
      private final Handler handler;
      /**
       * Volatile because dispose may run on a different thread than schedule, which reads the flag
       * twice.
       */
      private volatile boolean disposed;

      HandlerWorker(Handler handler) {
         this.handler = handler;
      }

      @Override
      public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
         if (run == null) {
            throw new NullPointerException("run == null");
         } else if (unit == null) {
            throw new NullPointerException("unit == null");
         } else if (this.disposed) {
            // Work scheduled after dispose is dropped, and an already disposed Disposable is
            // returned.
            return Disposables.disposed();
         } else {
            run = RxJavaPlugins.onSchedule(run);
            HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(this.handler, run);
            Message message = Message.obtain(this.handler, scheduled);
            // Tag the message with this worker so dispose() can remove all of its messages at once.
            message.obj = this;
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // The worker may have been disposed while the message was being posted.
            if (this.disposed) {
               this.handler.removeCallbacks(scheduled);
               return Disposables.disposed();
            } else {
               return scheduled;
            }
         }
      }

      @Override
      public void dispose() {
         this.disposed = true;
         // Removal covers only messages not yet dispatched. A runnable that is already running is
         // not interrupted.
         this.handler.removeCallbacksAndMessages(this);
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }
   }

   private static final class ScheduledRunnable implements Runnable, Disposable {
      private final Handler handler;
      private final Runnable runnable;
      private volatile boolean disposed;

      ScheduledRunnable(Handler handler, Runnable runnable) {
         this.handler = handler;
         this.runnable = runnable;
      }

      @Override
      public void dispose() {
         this.disposed = true;
         // Takes this runnable off the handler queue if it has not run yet. The flag alone does
         // not stop run.
         this.handler.removeCallbacks(this);
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }

      @Override
      public void run() {
         try {
            this.runnable.run();
         } catch (Throwable throwable) {
            // Routing the error to RxJavaPlugins keeps it from propagating out of the Looper's
            // message dispatch.
            RxJavaPlugins.onError(throwable);
         }

      }
   }
}
