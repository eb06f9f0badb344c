/*
 * Presents the bookmarked passages. loadWords pulls every stored passage through the
 * PassagePresenter interactor, looks up each passage's bookmark flag and date in the data manager,
 * keeps the bookmarked ones newest first, and hands the list to the view. The subscription goes
 * into the base presenter's CompositeDisposable.
 */
package app.presenter2;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.MainThreadSchedulers;
import scheduling.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

public class ReadingPresenterImpl<V extends PassageView, I extends PassagePresenter> extends BasePresenter<V, I>  implements ReadingPresenter<V, I>{
    @Inject ReadingPresenterImpl(I i, SchedulerProvider schedulers, CompositeDisposable resources) {
        super(i, schedulers, resources);
    }

    @Override
    public void loadWords(){
        // toSortedList emits only when the source completes, so the view updates once per
        // completed load. Everything after observeOn, including the preference lookups, runs on
        // the main thread.
        getCompositeDisposable().add(getMvpInteractor()
                .loadPassages().
                        subscribeOn(Schedulers.io()).
                        observeOn(MainThreadSchedulers.getMainThreadScheduler()).
                        flatMap(Observable::fromIterable).//emit each passage on its own
                        flatMap(this::loadBookmarkState).
                        filter(Passage::isBookmarked).//Keep only bookmarked passages
                        toSortedList(ReadingPresenterImpl::compareByTimestamp).//Collect all of them, newest bookmark first
                        map(ReadingPresenterImpl.this::checkEmpty) //Check if it is empty
                .subscribe(this::showWords,this::showError)
        );
    }
    private ObservableSource<Passage>loadBookmarkState(Passage passage)throws Exception {
        // Bookmark data is stored per passage under keys built from its id; for id 7 these are
        // "is_bookmarked_7" and "bookmarked_date_7".
        passage.setBookmarked(getMvpInteractor().getDataManager().getBoolean("is_bookmarked_"+passage.getPassageId()));
        passage.setBookmarkDate(getMvpInteractor().getDataManager().getLong("bookmarked_date_"+passage.getPassageId()));
        return Observable.fromCallable(()->passage);
    }
    private static int compareByTimestamp(Passage p1, Passage p2) {
        // The arguments are swapped so later dates come first: dates 200 and 100 sort as 200, 100.
        return Long.compare(p2.getBookmarkDate(),p1.getBookmarkDate());
    }
    private List checkEmpty(List passages) throws Exception {
        // An empty list still flows on to showWords, so the view gets showEmpty followed by
        // showPassages with an empty list.
        if (passages.size() == 0)
            getView().showEmpty();
        return passages;
    }
    private void showWords(List<Passage> passages) throws Exception {
        getView().showPassages(passages);
    }
    private void showError(Throwable error) throws Exception {
        // On an error the view shows the message after a fixed prefix, then the empty state.
        getView().showMessage("Hata: " + error.getLocalizedMessage());
        getView().showEmpty();
    }
}
