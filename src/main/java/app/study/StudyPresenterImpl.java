/*
 * Drives the study screen: it stores a chosen study date through the interactor's data manager and
 * shows it, and it loads time records and per-activity summaries on the io scheduler. Results are
 * delivered to the view on the main thread. Each subscription is added to the CompositeDisposable
 * held by BasePresenter, so disposing that container cancels any load still running.
 */
package app.study;

import scheduling.SchedulerProvider;
import logging.Logger;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import app.util.DateUtils;

import com.valvidor.reading.data.model.ExtendedDate;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import schedulers.MainThreadSchedulers;

public class StudyPresenterImpl<V extends StudyView, I extends StudyRecordSource> extends BasePresenter<V, I> implements StudyPresenter<V, I> {

	@Inject
	StudyPresenterImpl(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable appResources) {
		super(mvpInteractor, schedulerProvider, appResources);
	}

	/**
	 * Mutates the given summary in place and returns the same instance, so the zip emits the
	 * original object with its duration filled.
	 */
	private static StudyQuestionSummary applyDuration(StudyQuestionSummary questionSummary, Long aLong) throws Exception {
		questionSummary.setDuration(aLong);
		return questionSummary;
	}

	// Pairs the summary with the total study time stored for its type.
	private ObservableSource<StudyQuestionSummary> loadTimedQuestion(StudyQuestionSummary questionSummary) throws Exception {
		// Zipping with a one-item source means only the first total from getStudyTime is used; if
		// that source completes empty, no summary is emitted and that type is missing from the
		// final list.
		return Observable.just(questionSummary)
				.zipWith(getMvpInteractor()
						.getStudyTime(questionSummary.getTypeId())
						.subscribeOn(Schedulers.io()),
						(studyQuestionSummary, aLong) -> applyDuration(studyQuestionSummary, aLong)
				);
	}

	private void onSummaryLoaded(List list) throws Exception {
		getView().setContentVisible(true);
		getView().setProgressVisible(false);
		getView().showSummaries(list);
	}

	/**
	 * Restores the same visibility as the success path so the screen does not stay on the progress
	 * indicator after a failure; the error itself is only logged.
	 */
	private void onSummaryError(Throwable throwable) throws Exception {
		getView().setProgressVisible(false);
		getView().setContentVisible(true);
		Logger.debug("DEBUG %s", throwable.getMessage());
	}

	private void onRecordsLoaded(List list) throws Exception {
		getView().showRecords(list);
	}

	private static void onRecordsError(Throwable throwable) throws Exception {
		Logger.debug("DEBUG: %s", throwable.getLocalizedMessage());
	}

	@Override
	public void setStudyDate(int dayOfMonth, int month, int year) {
		Calendar cal = Calendar.getInstance();

		cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		cal.set(Calendar.MONTH, month);
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);

		getMvpInteractor().getDataManager().setExamDate(new ExtendedDate(cal.getTimeInMillis()));

		Date currentDate = DateUtils.currentDate();
		// Read back from the data manager rather than taken from cal, so the view shows the value
		// actually stored.
		ExtendedDate examDate = getMvpInteractor().getDataManager().getExamDate();

		getView().showStudyDate(currentDate, examDate);

		getView().showSnackBar("Sınav tarihi güncellendi.");
	}

	@Override
	public void loadRecords(long min, long max) {
		// Errors only reach the log; the view keeps its previous records.
		getCompositeDisposable()
				.add(getMvpInteractor()
						.getRecordsBetween(min, max)
						.subscribeOn(Schedulers.io())
						.observeOn(MainThreadSchedulers.getMainThreadScheduler())
						.subscribe(list -> onRecordsLoaded(list), throwable -> onRecordsError(throwable)));
	}

	@Override
	public void loadSummary() {

		getView().setContentVisible(false);
		getView().setProgressVisible(true);

		// Type ids 1 to 3 are the keys passed to getStudyTime; each 0 duration is replaced once
		// its total arrives.
		List<StudyQuestionSummary> references = new ArrayList<StudyQuestionSummary>();
		references.add(new StudyQuestionSummary("Reading", 1, 0));
		references.add(new StudyQuestionSummary("Word Quiz", 2, 0));
		references.add(new StudyQuestionSummary("Comprehension Questions", 3, 0));

		// concatMap runs the lookups one after another, so the list keeps the order built above;
		// toList emits once after all finish, and any single error drops the whole list and goes
		// to onSummaryError.
		getCompositeDisposable()
				.add(Observable.fromIterable(references)
						.concatMap(studyQuestionSummary -> loadTimedQuestion(studyQuestionSummary))
						.toList()
						.subscribeOn(Schedulers.io())
						.observeOn(MainThreadSchedulers.getMainThreadScheduler())
						.subscribe(list -> onSummaryLoaded(list), throwable -> onSummaryError(throwable))
				);
	}

	@Override
	public StudySession getStudySession() {
		return getMvpInteractor().getDataManager().getStudySession();
	}

}
