/*
 * Presenter contract for the target score step, adding one setter.
 */
package feed;

import com.valvidor.reading.ui.base.MvpPresenter;

public interface FeedCache<V, I extends FeedItem> extends MvpPresenter<V, I> {

    void setTargetScore(int score);
}
