/*
 * Shows the user's list of hard words, plays a word when it is tapped, removes words that are
 * swiped away, and starts a quiz over a chosen number of them. onCreateView injects the
 * dependencies, binds the views and attaches the presenter. initViews then builds the speech
 * engine and the media player and asks the presenter to load the words. showHardWords keeps the
 * list it receives in hardWords, and both swipe removal and the session chooser work from that
 * list. Playback tries server audio when online and falls back to text-to-speech, and
 * onDestroyView frees both players.
 */
package com.valvidor.reading.ui.home.fragments.words;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.util.DialogHelper;
import logging.Logger;
import app.injection.component.ScreenInjector;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.network.AudioResponse;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.BasePresenter;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.quiz.QuizActivity;

import raltarix.HardWordsPresenterContract;
import raltarix.HardWordsRepository;
import raltarix.HardWordsView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, the adapter's word-click listener and the speech engine's init
 * listener, so all three call back into this one instance.
 */
public class HardWordsFragment extends BaseFragment
        implements HardWordsView, HardWordsAdapter.OnWordClickListener,
        TextToSpeech.OnInitListener {
    /**
     * Created in initViews with this fragment as its init listener and shut down in onDestroyView;
     * speakWithTts uses it whenever server audio is skipped or fails in one of the handled ways.
     */
    TextToSpeech tts;

    /**
     * Filled by injection in onCreateView before attachView is called; it loads and removes words,
     * looks up word audio and supplies the user id for crash reports.
     */
    @Inject
    HardWordsPresenterContract<HardWordsView, HardWordsRepository> presenter;
    /**
     * Injected together with the presenter and installed on the recycler in initViews.
     */
    @Inject
    LinearLayoutManager layoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.noHardWordsLayout)
    LinearLayout noHardWordsLayout;

    private HardWordsAdapter adapter;
    /**
     * Stays null until showHardWords first runs, and while it is null the session chooser does
     * nothing; swipe removal looks up rows in this list by position.
     */
    private List<RaltaRix> hardWords;
    /**
     * A single player is reused for every word: playAudioFromUrl resets it before each new source,
     * and onDestroyView releases it.
     */
    MediaPlayer mediaPlayer;

    /**
     * All five option handlers do the same thing: close the sheet, then start a quiz over the
     * count captured for that row. The clicked view is ignored.
     */
    private void onFifthSessionOptionClicked(BottomSheetDialog dialog, int i, View v) {
        dialog.dismiss();
        startQuizSession(i);
    }

    private void onFirstSessionOptionClicked(BottomSheetDialog dialog, int i, View v) {
        dialog.dismiss();
        startQuizSession(i);
    }

    private void onForthSessionOptionClicked(BottomSheetDialog dialog, int i, View v) {
        dialog.dismiss();
        startQuizSession(i);
    }

    private void onSecondSessionOptionClicked(BottomSheetDialog dialog, int i, View v) {
        dialog.dismiss();
        startQuizSession(i);
    }

    private void onThirdSessionOptionClicked(BottomSheetDialog dialog, int i, View v) {
        dialog.dismiss();
        startQuizSession(i);
    }

    /**
     * Builds a bottom sheet that offers study lengths scaled to the list size. The list needs at
     * least 5 words; with fewer, a message is shown and no sheet opens.
     */
    private void showSessionChooser() {
        if (this.hardWords == null) {
            return;
        }
        if (this.hardWords.size() == 0) {
            showMessage("Henüz hiç bir kelimeyi zor kelimelere eklemedin.", 1);
            return;
        }
        //At least 5 hard words are needed to study.
        if (this.hardWords.size() < 5) {
            showMessage("Çalışabilmek için zor kelimelere en az 5 kelime ekle.", 1);
            return;
        }

        //Initializing the view
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.bottom_sheet_chosse_session, null);
        // The activity is used as the dialog context, and the dialog is where every row below is
        // looked up.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);

        ConstraintLayout first_option = dialog.findViewById(R.id.first_option);
        ConstraintLayout second_option = dialog.findViewById(R.id.second_option);
        ConstraintLayout third_option = dialog.findViewById(R.id.third_option);
        ConstraintLayout forth_option = dialog.findViewById(R.id.forth_option);
        ConstraintLayout five_option = dialog.findViewById(R.id.five_option);

        TextView optionText = dialog.findViewById(R.id.option_test_length_info);

        TextView first_option_text = dialog.findViewById(R.id.first_option_text);
        TextView second_option_text = dialog.findViewById(R.id.second_option_text);
        TextView third_option_text = dialog.findViewById(R.id.third_option_text);
        TextView forth_option_text = dialog.findViewById(R.id.forth_option_text);
        TextView five_option_text = dialog.findViewById(R.id.five_option_text);
        // The header shows the total count, so the user can compare it with the offered lengths.
        if (optionText != null) {
            optionText.setText("Listede " + this.hardWords.size() + " kelime var. Kaç tanesini çalışmak istersin:");
        }
        // A count stays 0 only for a row that its branch never assigns, and each such row is
        // hidden in that branch, so 0 is not offered.
        int firstOption = 0;
        int secondOption = 0;
        int thirdOption = 0;
        int fourthOption = 0;
        int fifthOption = 0;
        int listSize = this.hardWords.size();
        // Up to 25 words, the 10 and 20 rows appear only when the list is strictly larger, rows
        // three and four are hidden, and the last row takes the whole list. For example, 12 words
        // offers 10 and all 12, while 8 words offers only the whole-list row of 8.
        if (listSize <= 25) {
            if (listSize > 10) {
                if (first_option_text != null) {
                    first_option_text.setText("10 kelime");
                }
            } else if (first_option != null) {
                first_option.setVisibility(View.GONE);
            }
            firstOption = 10;
            if (listSize > 20) {
                if (second_option_text != null) {
                    second_option_text.setText("20 kelime");
                }
            } else if (second_option != null) {
                second_option.setVisibility(View.GONE);
            }
            secondOption = 20;

            if (five_option_text != null) {
                five_option_text.setText("Hepsi");
            }

            if (third_option != null) {
                third_option.setVisibility(View.GONE);
            }
            if (forth_option != null) {
                forth_option.setVisibility(View.GONE);
            }
            fifthOption = listSize;
        } else if (listSize > 25 && listSize <= 50) {
            if (first_option_text != null) {
                first_option_text.setText("10 kelime");
            }
            firstOption = 10;
            if (second_option_text != null) {
                second_option_text.setText("25 kelime");
            }
            secondOption = 25;
            if (listSize > 40) {
                if (third_option_text != null) {
                    third_option_text.setText("40 kelime");
                }
            } else if (third_option != null) {
                third_option.setVisibility(View.GONE);
            }
            thirdOption = 40;
            if (forth_option != null) {
                forth_option.setVisibility(View.GONE);
            }
            if (five_option_text != null) {
                five_option_text.setText("Hepsi");
            }
            fifthOption = listSize;
        } else if (listSize > 50 && listSize <= 75) {
            if (first_option_text != null) {
                first_option_text.setText("20 kelime");
            }
            firstOption = 20;
            if (second_option_text != null) {
                second_option_text.setText("40 kelime");
            }
            secondOption = 40;
            if (listSize > 60) {
                if (third_option_text != null) {
                    third_option_text.setText("60 kelime");
                }
            } else if (third_option != null) {
                third_option.setVisibility(View.GONE);
            }
            thirdOption = 60;
            if (forth_option != null) {
                forth_option.setVisibility(View.GONE);
            }
            if (five_option_text != null) {
                five_option_text.setText("Hepsi");
            }
            fifthOption = listSize;
        } else if (listSize > 75 && listSize <= 100) {
            if (first_option_text != null) {
                first_option_text.setText("20 kelime");
            }
            firstOption = 20;
            if (second_option_text != null) {
                second_option_text.setText("40 kelime");
            }
            secondOption = 40;

            if (third_option_text != null) {
                third_option_text.setText("60 kelime");
            }
            thirdOption = 60;

            if (listSize > 80) {
                if (forth_option_text != null) {
                    forth_option_text.setText("80 kelime");
                }
            } else if (forth_option != null) {
                forth_option.setVisibility(View.GONE);
            }
            fourthOption = 80;
            if (five_option_text != null) {
                five_option_text.setText("Hepsi");
            }
            fifthOption = listSize;
        } else if (listSize > 100 && listSize <= 150) {
            if (first_option_text != null) {
                first_option_text.setText("30 kelime");
            }
            firstOption = 30;
            if (second_option_text != null) {
                second_option_text.setText("60 kelime");
            }
            secondOption = 60;

            if (third_option_text != null) {
                third_option_text.setText("90 kelime");
            }
            thirdOption = 90;

            if (listSize > 120) {
                if (forth_option_text != null) {
                    forth_option_text.setText("120 kelime");
                }
            } else if (forth_option != null) {
                forth_option.setVisibility(View.GONE);
            }
            fourthOption = 120;

            if (five_option_text != null) {
                five_option_text.setText("Hepsi");
            }
            fifthOption = listSize;
        } else if (listSize > 150) {
            if (first_option_text != null) {
                first_option_text.setText("40 kelime");
            }
            firstOption = 40;
            if (second_option_text != null) {
                second_option_text.setText("80 kelime");
            }
            secondOption = 80;

            if (third_option_text != null) {
                third_option_text.setText("120 kelime");
            }
            thirdOption = 120;

            if (forth_option_text != null) {
                forth_option_text.setText("150 kelime");
            }
            fourthOption = 150;


            if (five_option_text != null) {
                five_option_text.setText("Hepsi");
            }
            fifthOption = listSize;
        }


        // Each count is copied into an effectively final local so that the click lambda can
        // capture it; a hidden row still gets a listener but cannot be tapped.
        final int i2 = firstOption;
        if (first_option != null) {
            first_option.setOnClickListener(view1 -> onFirstSessionOptionClicked(dialog, i2, view1));
        }

        final int i1 = secondOption;
        second_option.setOnClickListener(view12 -> onSecondSessionOptionClicked(dialog, i1, view12));

        final int i = thirdOption;
        third_option.setOnClickListener(view13 -> onThirdSessionOptionClicked(dialog, i, view13));

        final int i22 = fourthOption;
        forth_option.setOnClickListener(view14 -> onForthSessionOptionClicked(dialog, i22, view14));

        final int i5 = fifthOption;
        five_option.setOnClickListener(view15 -> onFifthSessionOptionClicked(dialog, i5, view15));
        dialog.show();

    }


    /**
     * Initialization code that requires the view.
     */
    @Override
    protected void initViews(View view) {

        // A fresh engine and player are made each time the view is created, which matches their
        // release in onDestroyView. The engine reports that it is ready later, through onInit.
        tts = new TextToSpeech(getActivity(), this);
        mediaPlayer = new MediaPlayer();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The injected layout manager has to be set before any adapter is attached in
        // showHardWords.
        mRecyclerView.setLayoutManager(this.layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
        // Loading starts only after the recycler is fully configured.
        presenter.loadHardWords();

    }


    /**
     * Packs a study session of type 4 with the requested word count into the intent under
     * "study_session" and opens the quiz screen. For example, choosing the second row for a
     * 30-word list passes 25.
     */
    public void startQuizSession(int countOfWords) {

        StudySession studySession = new StudySession();

        studySession.setSessionType(4);
        studySession.setCountOfWordToStudy(countOfWords);

        Intent intent = new Intent(getContext(), QuizActivity.class);
        intent.putExtra("study_session", studySession);
        startActivity(intent);
    }

    /**
     * When offline, the word is spoken at once. When online, the presenter is asked for a server
     * recording and its URL is played; the word is spoken instead if the lookup errors or the
     * response carries an error flag.
     */
    @SuppressLint("DefaultLocale")
    protected void playWord(Word word) {

        if (!isNetworkConnected()) {
            speakWithTts(word);
        } else {
            presenter.fetchWordAudio(word, new BasePresenter.WordAudioCallback() {
                @Override
                public void onError(String message) {
                    speakWithTts(word);
                    Logger.error("ERROR getAudioUrlFromServer: %s", message);
                }

                @Override
                public void onSuccess(AudioResponse audioResponse) {
                    if (!audioResponse.isError()) {
                        playAudioFromUrl(audioResponse.getUrl(), word);
                    } else {
                        speakWithTts(word);
                    }
                }
            });
        }
    }

    /**
     * Plays the tapped row's word and shows its English example sentence as a message.
     */
    @Override
    public void onWordClicked(RaltaRix raltaRix) {
        playWord(raltaRix.getWord());
        showMessage(raltaRix.getSentenceEng());
    }

    /**
     * Stores the list for the chooser and for swipe removal, shows or hides the empty placeholder,
     * makes the list visible if it was invisible, and creates the adapter only once, after which
     * it just swaps in the new words.
     */
    @Override
    public void showHardWords(List<RaltaRix> hardWords) {

        this.hardWords = hardWords;
        if (hardWords.size() > 0) {
            if (getContext() != null) {
                // The hint is shown only for a non-empty list and only while a context exists;
                // DialogHelper shows it once, tracked under the given key.
                new DialogHelper(getContext()).showMessageOnce("İstediğin kelimeyi zor kelimelerden çıkarmak için sola sürükle. Kelimenin içinde geçtiği cümleyi görmek için kelimeye dokun."
                        , "is_remove_question_from_favorites_hint_showed", 500);
            }
            noHardWordsLayout.setVisibility(View.GONE);

        } else {
            noHardWordsLayout.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView.getVisibility() == View.INVISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        //Updated the views to show latest results
        if (this.adapter == null) {
            this.adapter = new HardWordsAdapter(getActivity(), hardWords, mRecyclerView);
            this.adapter.setListener(this);
            this.mRecyclerView.setAdapter(adapter);

        } else {
            this.adapter.setListener(this);
            this.adapter.setWords(hardWords);

            this.mRecyclerView.setAdapter(adapter);
        }
        // Wires left swipes on rows to removal through SwipeToRemoveCallback.
        if (adapter != null) {
            SwipeToRemoveCallback swipeToRemoveCallback =
                    new SwipeToRemoveCallback(this.adapter);
            ItemTouchHelper touchHelper = new ItemTouchHelper(swipeToRemoveCallback);
            touchHelper.attachToRecyclerView(this.mRecyclerView);
        }
    }

    /**
     * Registers the fragment so that it takes part in the options menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Sets the action bar title, inflates the layout and then wires everything up. The presenter
     * field is filled by injection, so attachView must come after it; when there is no screen
     * injector, the views are not bound and no presenter is attached.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            activity.setActionBarTitle("Kelimelerim");
        }
        View rootView = layoutInflater.inflate(R.layout.fragment_compose_list, container, false);
        // Bind fragment to ButterKnife
        ScreenInjector screenInjector = getScreenInjector();
        if (screenInjector != null) {
            screenInjector.injectHardWordsFragment(this);
            setUnbinder(ButterKnife.bind(this, rootView));
            presenter.attachView(this);
        }
        return rootView;
    }


    /**
     * Invoked through the generated binding's debouncing listener on the quiz button.
     */
    @OnClick(R.id.genereate_quiz)
    public void onGeneratequizClicked() {
        showSessionChooser();
    }

    /**
     * Runs once the speech engine has finished starting. On success it selects US English and logs
     * an error if that language's data is missing or the language is unsupported; otherwise it
     * logs that initialisation failed.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // Setting speech Language
            int result = tts.setLanguage(Locale.US);

            // Language data is missing or the language is not supported
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Logger.error("This Language is not supported");
            }

        } else {
            Logger.error("Initilization Failed!");
        }
    }


    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops any speech and frees the engine and the player before the view is torn down; initViews
     * creates new ones for the next view.
     */
    @Override
    public void onDestroyView() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroyView();
    }

    /**
     * Plays a server recording for the word and falls back to speech on the handled failures.
     */
    public void playAudioFromUrl(String url, final Word word) {

        if (!url.contains("https")) {
            String replacement = "https";
            url = url.replaceFirst("^http", replacement);
        }
        // Audio attributes are available from API 24 onward; older versions use the legacy stream
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build());
        } else {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        try {
            // The reset returns the shared player to its idle state, so it can accept a new source
            // even after an earlier playback.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync(); // prepare async to not block main thread
        } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException e) {
            // The failure is recorded in Crashlytics with the user id and the screen name, and
            // then the word is spoken instead.
            FirebaseCrashlytics.getInstance().setUserId(this.presenter.getUser().getUserId());
            FirebaseCrashlytics.getInstance().log("playAudioFromUrl failed");
            FirebaseCrashlytics.getInstance().setCustomKey("activity","HardWordsFragment");
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            speakWithTts(word);
        }
        // Playback starts only when the asynchronous preparation reports completion.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (player.isPlaying()) {
                    player.pause();
                }
                mediaPlayer.start();
            }
        });
        // Only unknown-type errors fall back to speech. Returning false marks the error as
        // unhandled, so the player then calls its completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                speakWithTts(word);
            }
            return false;
        });
    }

    @Override
    public void showSnackBarWordRemoved() {
        showSnackBar(getString(R.string.word_saved_to_memorized_list));
    }

    /**
     * QUEUE_FLUSH drops any pending speech, so the newly requested word is heard at once.
     */
    public void speakWithTts(Word word) {
        tts.speak(word.getEng(), TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /**
     * An inner class, so that it can reach hardWords, the presenter and the empty placeholder.
     * Drags to the right are accepted, and swipes to the left remove a row.
     */
    public class SwipeToRemoveCallback extends ItemTouchHelper.SimpleCallback {

        private HardWordsAdapter adapter;

        SwipeToRemoveCallback(HardWordsAdapter adapter) {
            // The superclass takes the drag directions first and the swipe directions second.
            super(ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT);
            this.adapter = adapter;
        }

        /**
         * Accepts any drag without reordering the underlying data.
         */
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return true;
        }

        /**
         * Removes the swiped word through the presenter and from the adapter. When it was the last
         * row, the empty placeholder is shown as well.
         */
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            if (this.adapter.getItemCount() == 1) {
                // The word is looked up in hardWords by layout position, while the adapter removes
                // the row by adapter position.
                RaltaRix raltaRix = hardWords.get(viewHolder.getLayoutPosition());
                presenter.removeRaltaRix(raltaRix);
                adapter.removeAt(viewHolder.getAdapterPosition());
                noHardWordsLayout.setVisibility(View.VISIBLE);
            } else {
                RaltaRix raltaRix = hardWords.get(viewHolder.getLayoutPosition());
                presenter.removeRaltaRix(raltaRix);
                adapter.removeAt(viewHolder.getAdapterPosition());
            }
        }

    }
}
