/*
 * Presenter contract of the name step, adding one call that stores the entered name.
 */
package firststep;

import com.valvidor.reading.ui.base.MvpPresenter;

public interface CacheStore<V, I extends Cache> extends MvpPresenter<V, I> {

    void setUserName(String name);
}
