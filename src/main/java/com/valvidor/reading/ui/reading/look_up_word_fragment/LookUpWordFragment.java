/*
 * Shows a dictionary entry for one word and reports back to a host that implements
 * DictionaryListener. newInstance stores the word in the arguments, onAttach picks the listener,
 * onCreate reads the word back, and onCreateView injects the presenter, binds the views and
 * attaches this fragment as the presenter's TranslationView. initViews then starts either an
 * online translation request or, for premium users offline, a lexicon lookup. The presenter
 * answers through onTranslationCompleted or onTranslationFailed, and the stored LookUpResponse is
 * what the speaker button and automatic pronunciation hand to the listener.
 */
package com.valvidor.reading.ui.reading.look_up_word_fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.injection.component.ScreenInjector;
import app.translation.TranslationPresenter;
import app.translation.TranslationView;
import app.translation.WordLookupService;
import app.util.TextStats;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.data.network.LookUpResponse;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import logging.Logger;
import base.BaseFragment;

import javax.inject.Inject;

public class LookUpWordFragment extends BaseFragment implements TranslationView
{
    /**
     * Set per instance by newInstance; onAttach uses it as listener, or the attaching activity when
     * the fragment was restored without it.
     */
    private Activity hostActivity;
    /**
     * Receives playback and bottom-sheet requests; initViews does nothing while it is null, and
     * the click and result handlers call it without a null check.
     */
    private DictionaryListener listener;
    private String word;
    /**
     * Null until onTranslationCompleted runs, so a speaker tap before a result arrives passes null
     * to playWord.
     */
    private LookUpResponse translation;

    @BindView(R.id.addToWords)
    ImageView addToWords;

    @BindView(R.id.imgSpeaker)
    ImageView imgSpeaker;

    @BindView(R.id.layContainer)
    LinearLayout layContainer;

    @BindView(R.id.layDictionary)
    View layDictionary;

    @BindView(R.id.layError)
    LinearLayout layError;

    @BindView(R.id.layOffline)
    LinearLayout layOffline;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.sozlukEng)
    TextView sozlukEng;

    @BindView(R.id.sozlukTr)
    TextView sozlukTr;

    @BindView(R.id.txtError)
    TextView txtError;

    @Inject
    TranslationPresenter<TranslationView, WordLookupService> presenter;

    @Override
    protected void initViews(View view)
    {
        // Without a listener no lookup is started here, so none of the result callbacks that use
        // it are triggered from this method.
        if (listener == null) return;

        if (!isNetworkConnected()) layOffline.setVisibility(View.VISIBLE);

        imgSpeaker.setOnClickListener(this::onSpeakerClick);

        // Online, the spinner is shown and a full translation is requested; offline, premium users
        // get the lexicon lookup and others get the premium prompt with no lookup at all.
        if (isNetworkConnected())
        {
            showLoading();
            presenter.requestWordTranslation(word);
        } else
        {
            if (presenter.isPremiumUser()) presenter.requestLexiconLookup(word);
            else showPremiumDialog(R.string.premium_features_dictionary_offline, BaseActivity.PremiumSource.DICTIONARY);
        }
    }

    private void onSpeakerClick(View view)
    {
        listener.playWord(translation);
    }

    public static LookUpWordFragment newInstance(String word, Activity parent)
    {
        Logger.debug("#WORD: %s", word);
        LookUpWordFragment fragment = new LookUpWordFragment();
        // Kept only in a field, unlike the word, which goes into the arguments bundle so onCreate
        // can read it back after the fragment is recreated.
        fragment.hostActivity = parent;
        Bundle args = new Bundle();
        args.putString("word", word);
        fragment.setArguments(args);
        return fragment;
    }

    private void showErrorLayout()
    {
        // Offline the text is replaced with the not-found-offline message; online the layout's own
        // error text is kept.
        if (!isNetworkConnected())
            txtError.setText("Kelime çevrimdışı sözlükte bulunamadı.");
        layDictionary.setVisibility(View.INVISIBLE);
        layError.setVisibility(View.VISIBLE);
        progress.setVisibility(View.INVISIBLE);
    }

    private void showLoading()
    {
        progress.setVisibility(View.VISIBLE);
        layDictionary.setVisibility(View.INVISIBLE);
    }

    private void hideLoading()
    {
        progress.setVisibility(View.INVISIBLE);
        layDictionary.setVisibility(View.VISIBLE);
    }

    public void setListener(DictionaryListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast throws ClassCastException when neither the passed activity nor the context
        // implements DictionaryListener.
        listener = (DictionaryListener) (hostActivity != null ? hostActivity : context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            word = getArguments().getString("word");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.activity_look_up_word, container, false);
        setCancelable(true);

        ScreenInjector graph = getScreenInjector();

        // Injection, binding and attachView happen only when a ScreenInjector is available;
        // otherwise the presenter and the bound views stay null.
        if (graph != null)
        {
            graph.injectLookUpWordFragment(this);
            setUnbinder(ButterKnife.bind(this, rootView));
            presenter.attachView(this);
        }

        return rootView;
    }

    @Override
    public void onTranslationCompleted(LookUpResponse translation)
    {
        this.translation = translation;

        // Pronunciation is requested before the error check, so it also runs for an error
        // response.
        if (presenter.getSettings().isPronounceWordAutomaticallyActivated())
            listener.playWord(this.translation);

        hideLoading();

        if (translation.isError())
            showErrorLayout();
        else
        {
            sozlukEng.setText(TextStats.stripHtml(translation.getEnglish()));

            // The Turkish text follows the case of the English one: English "Apple" with Turkish
            // "elma" gives "Elma", and "apple" with "Elma" gives "elma". The changed value is
            // written back into the response, which is also what the speaker later plays.
            if (Character.isUpperCase(translation.getEnglish().charAt(0)))
                translation.setTurkish(TextStats.capitalize(translation.getTurkish()));
            else
                translation.setTurkish(translation.getTurkish().toLowerCase());

            sozlukTr.setText(TextStats.stripHtml(translation.getTurkish()));
        }

        // Called for both error and success responses.
        listener.showDictionaryBottomSheetLayout();
    }

    @Override
    public void onTranslationFailed(String message)
    {
        // The progress bar is hidden and the message is shown.
        hideLoading();
        showMessage(message);
    }

    public interface DictionaryListener
    {
        void playWord(LookUpResponse data);
        void showDictionaryBottomSheetLayout();
    }

}
