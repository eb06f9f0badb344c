/*
 * Holds two optional global hooks that can replace how schedulers are created and decorated. Each
 * public method reads its volatile hook into a local once, so the null check and the call see the
 * same value even if the field changes in between. When a hook is null the default path runs:
 * createScheduler calls the supplier itself, and decorateScheduler returns its argument.
 */
package scheduler;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class SchedulerPlugins {

  private static volatile Function<Callable<Scheduler>, Scheduler> scheduleHook;

  private static volatile Function<Scheduler, Scheduler> schedulerHook;


  /**
   * wrapOrThrow rethrows errors as they are and turns checked exceptions into unchecked ones, so
   * callers need no throws clause.
   */
  static <T, R> R applyHook(Function<T, R> f, T t) {
    try {
      return f.apply(t);
    } catch (Throwable ex) {
      throw ExceptionHelper.wrapOrThrow(ex);
    }
  }

  /**
   * The hook receives the supplier itself, not its result, and decides whether to call it; a null
   * result is still rejected.
   */
  static Scheduler applyScheduleHook(Function<Callable<Scheduler>, Scheduler> wordFlatMapper,
      Callable<Scheduler> t) {
    Scheduler result = applyHook(wordFlatMapper, t);
    if (result == null) {
      throw new NullPointerException("Scheduler Callable returned null");
    }
    return result;
  }

  /**
   * The NullPointerException thrown inside the try is caught and passed through wrapOrThrow, which
   * rethrows it unchanged because it is already unchecked.
   */
  static Scheduler callScheduleSupplier(Callable<Scheduler> t) {
    try {
      Scheduler result = t.call();
      if (result == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
      return result;
    } catch (Throwable ex) {
      throw ExceptionHelper.wrapOrThrow(ex);
    }
  }


  public static Scheduler createScheduler(Callable<Scheduler> scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    Function<Callable<Scheduler>, Scheduler> hook = SchedulerPlugins.scheduleHook;
    if (hook == null) {
      return callScheduleSupplier(scheduler);
    }
    return applyScheduleHook(hook, scheduler);
  }


  public static Scheduler decorateScheduler(Scheduler scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    Function<Scheduler, Scheduler> hook = SchedulerPlugins.schedulerHook;
    if (hook == null) {
      return scheduler;
    }
    return applyHook(hook, scheduler);
  }

}
