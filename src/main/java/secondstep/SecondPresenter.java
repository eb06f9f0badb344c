package secondstep;

import com.valvidor.reading.ui.base.MvpPresenter;

public interface SecondPresenter<V extends SecondMvpView, I extends SecondModel> extends MvpPresenter<V, I> {

    /**
     * month is zero-based, as the DatePicker gives it.
     */
    void setExamDate(int day, int month, int year);
}
