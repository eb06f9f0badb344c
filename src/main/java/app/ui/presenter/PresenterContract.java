/*
 * Bounds MvpPresenter's dependency type to Dependencies and adds no methods of its own.
 */
package app.ui.presenter;

import app.ui.base.Dependencies;

import com.valvidor.reading.ui.base.MvpPresenter;

public interface PresenterContract<V, I extends Dependencies> extends MvpPresenter<V, I>{

}
