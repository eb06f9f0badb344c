package app.presenter;

import com.valvidor.reading.ui.base.MvpPresenter;

import app.ui.base.Dependencies;

/**
 * Basic contract for a presenter working with a {@link ContentPresenter}
 *
 * @param <V> - the abstraction of the UI component
 * @param <I> - the abstraction of the dependencies encapsulation
 * @see com.valvidor.reading.ui.base.BasePresenter
 * @see MvpPresenter
 */

public interface ContentMvpPresenter<V, I extends Dependencies> extends MvpPresenter<V, I> {
}
