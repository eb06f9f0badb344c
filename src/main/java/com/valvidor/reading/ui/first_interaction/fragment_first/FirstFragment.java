/*
 * Collects a user name as the first wizard step. onCreateView inflates the layout and, when a
 * screen injector exists, injects the presenter, binds the views and attaches the presenter;
 * initViews then focuses the name field, opens the soft keyboard and builds a checkbox label with
 * two tappable phrases that open the terms or the privacy document in WebViewActivity. The
 * continue text needs the box ticked and a non-empty name, then hides the keyboard, gives the name
 * to the presenter and asks the host WizardActivity for the next step. initViews and the click
 * handler use the bound views, so they depend on binding having happened.
 */
package com.valvidor.reading.ui.first_interaction.fragment_first;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.ui.first_interaction.WizardActivity;
import com.valvidor.reading.ui.settings.WebViewActivity;

import app.injection.component.ScreenInjector;

import java.util.Objects;

import javax.inject.Inject;

import firststep.Cache;
import firststep.CacheStore;

public class FirstFragment extends BaseFragment {

    /**
     * This is static and set by newInstance to the activity passed to the most recent call.
     */
    private static WizardActivity wizardActivity;

    @BindView(R.id.txtQuestion)
    TextView txtQuestion;

    @BindView(R.id.edtName)
    EditText edtName;

    @BindView(R.id.txtDevam)
    TextView txtDevam;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    /**
     * Filled through injectFirstFragment in onCreateView; if getScreenInjector returns null it
     * stays unset and the views are not bound either.
     */
    @Inject
    CacheStore<Object, Cache> presenter;

    @Override
    protected void initViews(View _view) {

        // Focus goes to the name field first because showKeyboard targets edtName in its
        // showSoftInput call.
        edtName.requestFocus();

        showKeyboard();

        // The whole phrase becomes a single clickable span, so a tap anywhere on it opens document
        // index 0, the terms.
        SpannableString kullanimKosullari = new SpannableString(getString(R.string.kullanimKosullari));

        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openDocument(0);
            }
        };
        // Exclusive-exclusive bounds from 0 to length cover exactly the phrase, so text added at
        // either edge is not clickable.
        kullanimKosullari.setSpan(click, 0, kullanimKosullari.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString gizlilikSozlesmesi = new SpannableString(getString(R.string.gizlilikSozlesmesi));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openDocument(1);
            }
        };
        gizlilikSozlesmesi.setSpan(clickableSpan, 0, gizlilikSozlesmesi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // expandTemplate puts the two spanned phrases into the template's ^1 and ^2 placeholders
        // and keeps their spans in the result.
        CharSequence text = TextUtils.expandTemplate(getString(R.string.tamamlaOnayKutusu), kullanimKosullari, gizlilikSozlesmesi);
        checkBox.setText(text);
        // Without LinkMovementMethod the checkbox text would not pass taps on to the
        // ClickableSpans.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());

        txtDevam.setOnClickListener(this::onContinueClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);

        // A null injector leaves the inflated view unbound and without a presenter, and it is
        // still returned.
        ScreenInjector injector = getScreenInjector();

        if (injector != null) {

            // Injection must run before attachView, because presenter is null until the injector
            // assigns it.
            injector.injectFirstFragment(this);

            setUnbinder(ButterKnife.bind(this, view));

            presenter.attachView(this);
        }

        return view;
    }

    /**
     * Turns the span index into the content key sent as the "contentToShow" extra: 0 gives "terms"
     * and 1 gives "privacy_policy". Any other index leaves the key as the empty string.
     */
    private void openDocument(int buttonIndex) {

        String contentsToShow = "";

        switch (buttonIndex) {

            case 0:
                contentsToShow = "terms";
                break;

            case 1:
                contentsToShow = "privacy_policy";
                break;
        }

        Intent startDocumentActivity = new Intent(getActivity(), WebViewActivity.class);

        startDocumentActivity.putExtra("contentToShow", contentsToShow);

        startActivity(startDocumentActivity);
    }

    /**
     * The activity goes into a static field that every instance shares, and the new fragment gets
     * no arguments.
     */
    public static FirstFragment newInstance(WizardActivity _WizardActivity) {

        wizardActivity = _WizardActivity;

        return new FirstFragment();
    }

    private void showKeyboard() {

        // requireNonNull throws a NullPointerException when the fragment has no activity, for
        // example after detach.
        InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(edtName, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard using the window token of whichever view has focus in the given activity.
     */
    private void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        if(inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The checkbox is checked before the name, so a user who left the box unticked and the name
     * empty sees only the terms message.
     */
    private void onContinueClicked(View _view) {

        if(!checkBox.isChecked()) {
            showMessage("Devam edebilmek için kullanım koşullarını kabul etmeniz gerekiyor.");
            return;
        }

        // The text is used as typed, with no trimming, so a name of only spaces passes the empty
        // check.
        String userName = edtName.getText().toString();

        if (!userName.isEmpty()) {
            // The keyboard is hidden before the presenter call and the step change, while this
            // fragment's window still holds the focus.
            hideKeyboard(Objects.requireNonNull(getActivity()));
            // The name is stored before nextStep runs, and the cast that follows needs the host
            // activity to be a WizardActivity.
            presenter.setUserName(userName);
            ((WizardActivity) getActivity()).nextStep();
        } else
            showMessage("Lütfen sana hitap edebileceğimiz bir isim gir", Toast.LENGTH_LONG);
    }
}
