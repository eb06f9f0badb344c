package scheduling;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import schedulers.MainThreadSchedulers;

/** The app's schedulers: RxJava's io pool and the main looper. */
public class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return MainThreadSchedulers.getMainThreadScheduler();
    }
}
