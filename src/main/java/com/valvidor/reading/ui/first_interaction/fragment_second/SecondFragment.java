/*
 * Exam-date step of the wizard. When the page resumes and is visible, the question text is filled
 * with the user's name from the presenter. setUserVisibleHint runs that refresh again when the
 * page becomes visible while already resumed. The date button sends the picker's day, month and
 * year to the presenter. onDateConfirmed, from SecondMvpView, advances the wizard only when the
 * host is a WizardActivity.
 */
package com.valvidor.reading.ui.first_interaction.fragment_second;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidor.reading.R;
import com.valvidor.reading.ui.first_interaction.WizardActivity;

import app.injection.component.ScreenInjector;

import javax.inject.Inject;

import secondstep.SecondMvpView;
import secondstep.SecondPresenter;
import secondstep.SecondModel;

public class SecondFragment extends BaseFragment implements SecondMvpView {

    private static WizardActivity wizardActivity;

    @Inject
    SecondPresenter<SecondMvpView, SecondModel> presenter;

    @BindView(R.id.datePicker)
    DatePicker datePicker;

    @BindView(R.id.txtQuestion)
    TextView txtQuestion;

    public static SecondFragment newInstance(WizardActivity _wizardActivity) {

        wizardActivity = _wizardActivity;

        return new SecondFragment();
    }

    @Override
    protected void initViews(View _view) {

    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        View view = _inflater.inflate(R.layout.fragment_second, _container, false);

        ScreenInjector injector = getScreenInjector();

        if (injector != null) {

            injector.injectSecondFragment(this);

            setUnbinder(ButterKnife.bind(this, view));

            presenter.attachView(this);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A page that resumes while not visible to the user skips the refresh, and
        // setUserVisibleHint handles it later.
        if(!getUserVisibleHint())
            return;

        // The user's name comes from the presenter at each visible resume, so a name set in the
        // first step is shown.
        String name = presenter.getUser().getName();

        txtQuestion.setText(String.format("%s, sınava hangi tarihte gireceksin?", name));
    }

    // Refresh the question once the page becomes visible in the wizard.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isResumed keeps the refresh from running before the fragment has resumed.
        if (isVisibleToUser && isResumed())
            onResume();
    }

    @OnClick
    void selectExamDateClicked() {

        int day = datePicker.getDayOfMonth();

        // DatePicker months start at zero, so January arrives as 0 and is passed on unchanged.
        int month = datePicker.getMonth();

        int year = datePicker.getYear();

        presenter.setExamDate(day, month, year);
    }

    @Override
    public void onDateConfirmed() {
        // The instanceof check means nothing happens when the fragment is hosted elsewhere or
        // already detached.
        if (getActivity() instanceof WizardActivity)
            ((WizardActivity) getActivity()).nextStep();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Unlike FourthFragment, this clears the static field no matter which activity it holds.
        wizardActivity = null;
    }
}
