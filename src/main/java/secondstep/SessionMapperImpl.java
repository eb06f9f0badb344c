/*
 * Exam date step presenter: turns the picked day into a millisecond timestamp, stores it through
 * the interactor's preferences, then tells the view.
 */
package secondstep;

import com.valvidor.reading.data.model.ExtendedDate;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

import javax.inject.Inject;

import scheduling.SchedulerProvider;

/**
 * Exam date step presenter: stores the date under "key_exam_date" at the start of that day.
 */
public class SessionMapperImpl<V extends SecondMvpView, I extends SecondModel> extends BasePresenter<V, I> implements SecondPresenter<V, I> {

    @Inject
    public SessionMapperImpl(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable appResources) {
        super(mvpInteractor, schedulerProvider, appResources);
    }

    @Override
    public void setExamDate(int day, int month, int year) {
        Calendar cal = Calendar.getInstance();
        // clear() empties every field, so the stored time is midnight in the device's time zone
        // instead of the current clock time.
        cal.clear();
        // month stays zero-based, as Calendar expects: day 15 and month 5 mean the 15th of June.
        cal.set(year, month, day);
        getMvpInteractor().getDataManager().setExamDate(new ExtendedDate(cal.getTimeInMillis()));
        getView().onDateConfirmed();
    }
}
