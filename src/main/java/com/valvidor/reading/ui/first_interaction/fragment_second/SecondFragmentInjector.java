/*
 * Writes the exam-date presenter into SecondFragment's package-private field, so this class has to
 * live in the fragment's package.
 */
package com.valvidor.reading.ui.first_interaction.fragment_second;

import secondstep.SecondMvpView;
import secondstep.SecondPresenter;
import secondstep.SecondModel;

public final class SecondFragmentInjector {

    public static void inject(SecondFragment _fragment, SecondPresenter<SecondMvpView, SecondModel> _presenter) {

        _fragment.presenter = _presenter;
    }
}
