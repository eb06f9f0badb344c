/*
 * Shows one wizard page that asks for a target score: each of four option views stores a fixed
 * score (55, 65, 80 or 90) through the injected FeedCache and then moves the shared WizardActivity
 * to its next step. onCreateView inflates the layout and, only when a ScreenInjector is available,
 * injects the presenter, binds the views and attaches itself to the presenter. The question text
 * is set in onResume only while the page is user-visible, and setUserVisibleHint re-runs onResume
 * when the page becomes visible after it has already resumed.
 */
package com.valvidor.reading.ui.first_interaction.fragment_third;

import feed.FeedCache;
import feed.FeedItem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.injection.component.ScreenInjector;
import base.BaseFragment;
import com.valvidor.reading.R;
import com.valvidor.reading.ui.first_interaction.WizardActivity;

import javax.inject.Inject;

public class ThirdFragment extends BaseFragment{

    // Set by newInstance and on attach; used to advance the wizard after an option is chosen
    private static WizardActivity wizardActivity;

    /**
     * Set only by injectThirdFragment in onCreateView, so it stays null until a ScreenInjector has
     * been found.
     */
    @Inject
    FeedCache<Object, FeedItem> presenter;

    @BindView(R.id.txtQuestion)
    TextView txtQuestion;

    @BindView(R.id.txtOptionOne)
    TextView txtOptionOne;
    @BindView(R.id.txtOptionTwo)
    TextView txtOptionTwo;
    @BindView(R.id.txtOptionThree)
    TextView txtOptionThree;


    /**
     * The activity is kept in a static field, so every instance advances whichever activity was
     * passed in the latest call or attached most recently.
     */
    public static ThirdFragment newInstance(WizardActivity _wizardActivity) {
        wizardActivity = _wizardActivity;
        return new ThirdFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WizardActivity)
            wizardActivity = (WizardActivity) context;
    }

    @Override
    public void onDetach() {
        // Clears the shared reference only when it still points to this fragment's own activity,
        // so a reference stored for a different activity is left in place.
        if (wizardActivity == getActivity())
            wizardActivity = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third, container, false);

        ScreenInjector injector = getScreenInjector();

        // Injection, view binding and presenter attachment all happen only in this branch; without
        // an injector the bound fields and presenter stay unset.
        if(injector != null){
            injector.injectThirdFragment(this);
            // The Unbinder is passed to the base class, which keeps it for later release.
            setUnbinder(ButterKnife.bind(this, view));

            presenter.attachView(this);
        }

        return view;
    }


    @Override
    protected void initViews(View view) {}

    @Override
    public void onResume() {
        super.onResume();

        // The question text is set only while this page is shown to the user.
        if (!getUserVisibleHint())
            return;

        txtQuestion.setText("Sınavdan kaç puan almayı hedefliyorsun?");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the page is resumed before it becomes visible, onResume returns early, so this call
        // sets the question text once the user can see it.
        if (isVisibleToUser && isResumed())
            onResume();
    }

    /**
     * Each option handler first stores its score and then advances the wizard, so the score is
     * saved before the next step begins.
     */
    @OnClick void txtOptionOneClicked(){
        presenter.setTargetScore(55);
       wizardActivity.nextStep();
    }

    @OnClick void txtOptionTwoClicked(){
        presenter.setTargetScore(65);
        wizardActivity.nextStep();
    }

    @OnClick void txtOptionThreeClicked(){
        presenter.setTargetScore(80);
        wizardActivity.nextStep();
    }
    /**
     * The fourth option has no TextView field; it is reached only through its click listener.
     */
    @OnClick void txtOptionFourClicked(){
        presenter.setTargetScore(90);
        wizardActivity.nextStep();
    }
}
