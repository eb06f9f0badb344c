/*
 * Presenter contract for a PassageView that adds one action, loadWords.
 */
package app.presenter2;

import com.valvidor.reading.ui.base.MvpPresenter;

import app.ui.base.Dependencies;

public interface ReadingPresenter<V extends PassageView,I extends Dependencies> extends MvpPresenter<V,I>{

    void loadWords();

}
