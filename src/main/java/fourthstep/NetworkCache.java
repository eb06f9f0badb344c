/*
 * Presenter contract of the reminder step: one call takes the chosen reminder time.
 */
package fourthstep;

import com.valvidor.reading.ui.base.MvpPresenter;

public interface NetworkCache<V extends NetworkKey, I extends Network> extends MvpPresenter<V, I> {

    /**
     * hour is 0-23.
     */
    void setReminderTime(int hour, int minute);
}
