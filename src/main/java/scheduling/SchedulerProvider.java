package scheduling;

import io.reactivex.Scheduler;

/** Schedulers handed to the presenters: one for background work, one for the UI thread. */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
