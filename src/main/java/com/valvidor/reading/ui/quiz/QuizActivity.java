/*
 * Runs a paged quiz session. onCreate reads the StudySession extra, loads settings and stats from
 * the presenter and starts the session; the presenter then calls showQuiz to build the pager. Each
 * answer reported through the adapter's QuizAnswerHandler updates the counters, the word and
 * resultWords. A correct answer advances after 500 ms, while a wrong one shows the continue button
 * and a hint card. After the last question, finishQuiz saves stats, logs an event and passes the
 * counts and answered words to QuizResultActivity, and every pause saves the study time as a
 * StudyTimeRecord.
 */
package com.valvidor.reading.ui.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;

import app.util.DateUtils;
import com.valvidor.reading.data.model.ResultWord;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.data.model.information_card.InformationCardConfig;
import com.valvidor.reading.data.model.information_card.InformationCardLayout;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.other.cloud_tts_base.TTSBaseActivity;
import com.valvidor.reading.ui.base.view.NoSwipeViewPager;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.quiz.models.Quiz;
import com.valvidor.reading.ui.quiz.quiz_result.QuizResultActivity;

import logging.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import quizmvp.QuizInteractor;
import quizmvp.QuizView;
import quizmodel.QuizItem;
import transformer.ViewPagerTransformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class QuizActivity extends TTSBaseActivity implements QuizView, QuizPagerAdapter.WordListener {

    final Context context2 = this;

    @BindView(R.id.layParentQuiz)
    ConstraintLayout quizRootLayout;
    @BindView(R.id.imgCorrectAnim)
    AppCompatImageView imgCorrectAnimation;
    @BindView(R.id.btnDevamEt)
    ImageView devamEtBtn;

    /**
     * presenter2 is null until injectQuizActivity runs in onCreate, and every presenter call below
     * depends on that.
     */
    @Inject
    QuizPresenterContract<QuizView, QuizInteractor> presenter2;

    /**
     * Swiping is turned off in showQuiz, so pages change only through showNextQuestion.
     */
    @BindView(R.id.viewPager)
    NoSwipeViewPager mViewPager;
    @BindView(R.id.layInfoBottom)
    LinearLayout layInfoBottom;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressText)
    TextView progressText;

    @BindView(R.id.layFrameAdView)
    FrameLayout layFrameAdView;

    private Quiz quiz;
    private List<QuizItem> questions;

    /**
     * Counts passed to QuizResultActivity; questionCount is set from the loaded quiz and bounds
     * showNextQuestion.
     */
    int wrongCount = 0;
    int correctCount = 0;
    int questionCount = 0;
    private int score = 0;


    /**
     * The word of the page now shown, set in showQuiz and on each page selection; answer handling,
     * the hard-word menu item and speech all act on it.
     */
    Word currentWord;

    /**
     * startTimeMillis marks when the current timing span began, and elapsedMillis adds up spans
     * not yet saved; onPause closes the span and saves the total.
     */
    private long startTimeMillis;
    private long elapsedMillis;

    private StudySession studySession;
    private Passage passage;
    private Settings preferences;
    private UserStats progress;

    /**
     * One entry per answered question, in the order answered, handed to the result screen.
     */
    ArrayList<ResultWord> resultWords = new ArrayList<>();

    private QuizPagerAdapter quizAdapter;

    private void onExitConfirmed(DialogInterface dialogInterface, int i) {
        exitQuiz();
    }

    private void onNextTimerTick(Long aLong) throws Exception {
        showNextQuestion();
    }


    /**
     * İstatistikler veritabanına yazıldığında yapılacaklar
     */
    private void resetStudyTimer() {
        // Runs as the callback given to saveStudyRecord, so the next span is timed from when that
        // callback fires and time already saved is not counted again.
        elapsedMillis = 0;
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * 1. eleman için onPageSelected kalkıyor.
     */
    private void notifyPageSelected(ViewPager.OnPageChangeListener pageChangeListener) {
        // Called through mViewPager.post in showQuiz, so it runs after the adapter is set and
        // reads the pager's real current item.
        pageChangeListener
                .onPageSelected(
                        mViewPager.getCurrentItem());
    }

    private void onNextClicked(View v) {
        showNextQuestion();
    }

    private void onBackClicked(View v) {
        showExitDialog();
    }

    /**
     * Turns on adding wrong answers to hard words in the cached Settings object, saves it through
     * the presenter and slides the card out.
     */
    private void onFavoritesAccepted(InformationCardConfig card, View v) {
        showMessage("Tercihin kaydedildi.");
        card.onTouched();

        preferences.setAddWrongsToFavoritesOn(true);
        presenter2.setSettings(preferences);
        showHideCardAnimation(layInfoBottom);
    }

    /**
     * Only records that the card was touched; the setting is left unchanged.
     */
    private void onFavoritesDeclined(InformationCardConfig card, View v) {
        showMessage("Tercihin kaydedildi.");
        card.onTouched();
        showHideCardAnimation(layInfoBottom);

    }

    private void showHideCardAnimation(View view) {
        // The current visibility sets the direction: a shown card slides left and ends GONE, and a
        // hidden one slides right and ends VISIBLE.
        boolean isVisibleNow = view.getVisibility() == View.VISIBLE;

        AnimationSet set = new AnimationSet(true);

        Animation animation = AnimationUtils.loadAnimation(this, isVisibleNow ? R.anim.wrapper_card_translate_left : R.anim.wrapper_card_translate_right);
        animation.setDuration(500);
        animation.setStartOffset(100);
        set.addAnimation(animation);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(isVisibleNow ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(isVisibleNow ? View.GONE : View.VISIBLE);
                if(isVisibleNow){
                    // Removing the children matters because showFavoritesHint returns early
                    // whenever layInfoBottom has any child.
                    layInfoBottom.removeAllViews();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(set);
    }


    /**
     * Çalışma süresini saymaya başlat
     */
    private void startCalculateStudyTime() {
        // Same reset as resetStudyTimer, called once from onCreate before the presenter starts the
        // session.
        elapsedMillis = 0;
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onWordMarked(Word word) {
        // Reached through WordListener from QuizPagerAdapter, and from onPageSelected when
        // automatic pronunciation is on; speakWord is inherited from TTSBaseActivity.
        speakWord(word);
    }

    @Override
    public void startLoading() {
        // Content stays hidden while the presenter prepares the quiz; showContent reverses this.
        hideContent();
        showProgressDialog("Quiz hazırlanıyor...");
    }

    @Override
    public void showContent() {
        quizRootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        quizRootLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSnackBarWordRemoved() {
        showSnackBar(getString(R.string.word_removed_from_hard_words));

    }

    public void playSound(int resSound) {

        try {
            // A new player is created on every call and released when it finishes. Any failure
            // is only printed, so a sound problem never stops the quiz.
            final MediaPlayer mediaPlayer = MediaPlayer.create(this, resSound);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.start();
            } else
                mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showNextQuestion() {
        devamEtBtn.setVisibility(View.GONE);

        // Positions are 0-based. With questionCount 10 and current item 8, the pager moves to 9
        // and shows 10/10; from item 9 the quiz finishes instead.
        if ((mViewPager.getCurrentItem() + 1) < questionCount) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            progressBar.setProgress(mViewPager.getCurrentItem() + 1);
            progressText.setText((mViewPager.getCurrentItem() + 1) + "/" + questionCount);
        } else {
            finishQuiz();
        }
    }

    /**
     * The negative button has a null listener, so it only dismisses the dialog.
     */
    public void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Çıkış")
                .setMessage(R.string.exit_quiz_message)
                .setPositiveButton("Evet", (dialog, which) -> {
                    onExitConfirmed(dialog, which);
                })
                .setNegativeButton("Hayır", null)
                .show();
    }

    @Override
    public void refreshOptionsMenu() {
        supportInvalidateOptionsMenu();
    }

    @Override
    public void setLoadedPassage(Passage passage) {
        this.passage = passage;
    }

    public void finishQuiz() {
        // For session type 2, the type for which onCreate loads a passage, the passage is marked
        // quiz-completed; passage is null unless setLoadedPassage has already been called.
        if (studySession.getSessionType() == 2) {
            passage.setQuizCompleted(true);
            presenter2.updatePassage(passage);
        }
        //Bitirilen quiz sonucları user stats tablosuna yazılır
        if (!presenter2.isPremiumUser())
            progress.incrementFinishedPassages();

        // Stats are saved whether or not the counter was incremented, since onCreate already set
        // the last-study date on the same object.
        presenter2.setStatistics(progress);
        //FIREBASE LOG EVENT
        Bundle bundle = new Bundle();
        bundle.putString("user_type", presenter2.isPremiumUser() ? "premium" : "free");
        bundle.putInt("user_score", presenter2.getUser().getScore());
        logEventFirebase("quiz_completed", bundle);


        Intent quizResultActivity = new Intent();
        quizResultActivity.setClass(QuizActivity.this, QuizResultActivity.class);

        // Extra keys must match what QuizResultActivity reads; resultWords is sent as a parcelable
        // list, so ResultWord has to be Parcelable.
        quizResultActivity.putExtra("yanlis_sayisi", wrongCount);
        quizResultActivity.putExtra("dogru_sayisi", correctCount);
        quizResultActivity.putExtra("puan", score);
        quizResultActivity.putExtra("study_session", studySession);
        quizResultActivity.putParcelableArrayListExtra("kelimeListResult", resultWords);
        startActivity(quizResultActivity);
        // finish removes the quiz so that going back from the result screen does not return to it.
        finish();
    } //finishQuiz


    @Override
    public void showQuiz(Quiz quiz) {

        this.quiz = quiz;
        questions = quiz.getQuestions();

        questionCount = questions.size();
        // Reads the pager's current item before any adapter is set, normally index 0; an empty
        // question list throws here.
        currentWord = quiz.getQuestions().get(mViewPager.getCurrentItem()).getWord();

        // setupToolbar reads passage for session type 2, so the passage must already have been
        // delivered when showQuiz runs.
        setupToolbar();
        invalidateOptionsMenu();

        progressBar.setMax(questionCount);
        progressBar.setProgress(1);
        progressText.setText(mViewPager.getCurrentItem() + 1 + "/" + questionCount);

        quizAdapter = new QuizPagerAdapter(QuizActivity.this, this.quiz, preferences, studySession);
        // For each answer, counters and sound are handled first, then the word is saved and a
        // ResultWord is built from currentWord, which still holds the answered page's word because
        // paging happens only afterwards.
        quizAdapter.setActivity(new QuizAnswerHandler() {
            @Override
            public void onAnswered(QuizItem item) {
                if (item.isCorrectlyAnswered()) {
                    correctlyAnswered();
                } else {
                    wronglyAnswered();
                }

                presenter2.updateWord(currentWord);

                //Quiz sonucunda kullanılacak cevaplanan kelimeler listesi
                ResultWord resultWord = new ResultWord();
                resultWord.setWord(currentWord);
                resultWord.setGivenAnswer(item.getGivenAnswer());
                resultWord.setCorrectlyAnswered(item.isCorrectlyAnswered());

                resultWords.add(resultWord);

            }


            @Override
            public void playSelectedSound() {

                // Covers only the selection sound; the correct and wrong sounds are played under
                // the same setting in correctlyAnswered and wronglyAnswered.
                if (preferences.isPlayingSoundEffectsActivated()) {
                    playSound(R.raw.ses_secim);
                }
            }
        });
        quizAdapter.setWordListener(this);

        // 1. eleman yüklendiğinde onPageSelected methoduyla ekrana yazdırıyoruz
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentWord = quiz.getQuestions().get(position).getWord();
                invalidateOptionsMenu();

                progressBar.setProgress(position + 1);
                progressText.setText((position + 1) + "/" + questionCount);
                // Reads settings fresh from the presenter, unlike the preferences field cached in
                // onCreate.
                if (presenter2.getSettings().isPronounceWordAutomaticallyActivated()) {
                    onWordMarked(currentWord);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        mViewPager.addOnPageChangeListener(pageChangeListener);

        // 1. eleman yüklendiğinde onPageSelected methoduyla ekrana yazdırıyoruz
        mViewPager.post(() -> {
            notifyPageSelected(pageChangeListener);
        });

        // The posted call runs later on the UI thread, so the adapter set here is already in place
        // when it reads the current item.
        mViewPager.setAdapter(quizAdapter);
        mViewPager.setPagingEnabled(false);
        mViewPager.setPageTransformer(true, new ViewPagerTransformer());

        devamEtBtn.setOnClickListener(v -> {
            onNextClicked(v);
        });
    }

    @Override
    public void showSnackBarWordAdded() {
        showSnackBar(getString(R.string.word_added_to_hard_words));
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public void exitQuiz() {
        // Sessions opened from a reminder start HomeActivity with the session before closing; all
        // others only finish.
        if (studySession.isComingFromReminder()) {
            Intent intent = new Intent(QuizActivity.this, HomeActivity.class);
            intent.putExtra("study_session", studySession);
            startActivity(intent);
            finish();
        } else
            finish();

    }

    public void wronglyAnswered() {
        // With the setting on, the word is also marked hard before its wrong count is raised and
        // saved.
        if (preferences.isAddWrongsToFavoritesOn())
            presenter2.markWordHard(currentWord);
        currentWord.incrementWrongCount();

        presenter2.updateWord(currentWord);

        // Offers the setting card; at most one card is shown at a time because showFavoritesHint
        // returns while a card is present.
        showFavoritesHint();
        wrongCount++;
        // Wrong answers wait for the continue button instead of advancing on a timer.
        devamEtBtn.setVisibility(View.VISIBLE);

        if (preferences.isPlayingSoundEffectsActivated()) {
            playSound(R.raw.ses_yanlis);
        }

    }

    public void correctlyAnswered() {
        correctCount++;
        showCorrectAnimation(imgCorrectAnimation);
        if (preferences.isPlayingSoundEffectsActivated()) {
            playSound(R.raw.ses_dogru);
        }
        // Waits 500 ms on the io scheduler, then shows the next question on the main thread, where
        // view changes must run.
        io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    onNextTimerTick(aLong);
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stats are saved on every pause; then the span since startTimeMillis is added and the
        // total is written as a StudyTimeRecord for this session type.
        presenter2.setStatistics(progress);
        Logger.debug("#DEBUG: onPause");
        elapsedMillis += (System.currentTimeMillis() - startTimeMillis);
        StudyTimeRecord record = new StudyTimeRecord();
        record.setRecordDate(DateUtils.currentDate());
        record.setSessionDurationInMillis(elapsedMillis);
        record.setStudyType(studySession.getSessionType());
        presenter2.saveStudyRecord(record, () -> {
            resetStudyTimer();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug("#DEBUG: onResume");
        // Opens a new timing span that the next onPause will close.
        startTimeMillis = System.currentTimeMillis();
        elapsedMillis += (System.currentTimeMillis() - startTimeMillis);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quiz);

        ButterKnife.bind(this);

        getActivityComponent().injectQuizActivity(this);

        startCalculateStudyTime();

        presenter2.attachView(this);

        // The study_session extra is required, since later lines call methods on it without a null
        // check.
        studySession = getIntent().getParcelableExtra("study_session");

        preferences = presenter2.getSettings();
        progress = presenter2.getStatistics();
        //Bugunun tarihini userStats tablosuna yazar
        progress.setTheLastTimeUserStudied(DateUtils.today());

        if (studySession.getSessionType() == 2) {

            // Loading starts before startSession, so setLoadedPassage can arrive ahead of
            // showQuiz, which needs passage for the toolbar title.
            presenter2.loadPassage(studySession.getPassageId());
        }

        presenter2.startSession(studySession);
        setUp();


    }

    public void setUp() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_quiz, menu);
        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem favoritesIcon = menu.findItem(R.id.action_hard_word);
        // Until showQuiz sets currentWord, the icon stays as declared in the menu resource.
        if (currentWord != null) {


            if (currentWord.isRaltaRix())
                favoritesIcon.setIcon(R.drawable.ic_hard_word);
            else
                favoritesIcon.setIcon(R.drawable.ic_hard_word_border);

            return super.onPrepareOptionsMenu(menu);
        } else {
            return super.onPrepareOptionsMenu(menu);
        }

    }

    @Override
    public void setupToolbar() {
        // custom toolbar
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout params declared on the layout's root are not
        // applied when it is added to the toolbar.
        View mCustomView = mInflater.inflate(R.layout.toolbar_quiz, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.toolbarTitle);
        ImageView backIcon = (ImageView) mCustomView.findViewById(R.id.closeIcon);
        backIcon.setOnClickListener(v -> {
            onBackClicked(v);
        });

        if (studySession.getSessionType() == 2)
            mTitleTextView.setText(passage.getTitle());
        else {
            mTitleTextView.setText("Kelimelerim");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.addView(mCustomView);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_hard_word) {
            // The icon is set first, then corrected from currentWord after toggleRaltaRix, and the
            // menu is rebuilt so onPrepareOptionsMenu applies the same state.
            item.setIcon(R.drawable.ic_hard_word);

            presenter2.toggleRaltaRix(currentWord);

            if (currentWord.isRaltaRix())
                item.setIcon(R.drawable.ic_hard_word);
            else
                item.setIcon(R.drawable.ic_hard_word_border);


            supportInvalidateOptionsMenu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Detaches the view before the base class tears the activity down.
        presenter2.detachView();
        super.onDestroy();

    }

    private void showFavoritesHint() {
        // Any existing child, even one still sliding out, prevents a new card.
        if (layInfoBottom.getChildCount() > 0)
            return;

        InformationCardConfig card = new InformationCardConfig(this);
        card.setTitle("Öneri");
        card.setMessage("Yanlış cevapladığın kelimeler otomatik olarak zor kelimelere eklensin mi?");
        card.setMainBtnText("EKLENSİN");
        card.setSecondaryBtnText("HAYIR");
        card.setBackgroundColor(R.color.colorBrand);
        card.setImage(R.drawable.ic_info_hint);
        card.setClosePolicy(InformationCardConfig.ClosePolicy.WHEN_TOUCHED);
        card.setCloseBtnShown(false);
        card.setCardPrefValue("info_add_to_favorites_hint");
        card.setImageTintColor(R.color.textLight);
        card.setTextColor(R.color.textLight);

        card.setMainButtonClickListener(v -> {
            onFavoritesAccepted(card, v);
        });
        card.setSecondaryButtonClickListener(v -> {
            onFavoritesDeclined(card, v);
        });
        // When shouldShow returns false, nothing is added and the layout stays as it was.
        if (card.shouldShow()) {
            InformationCardLayout cardLayout = new InformationCardLayout(context2, card);
            layInfoBottom.addView(cardLayout, layInfoBottom.getChildCount());
            layInfoBottom.setVisibility(View.VISIBLE);
            layInfoBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.wrapper_card_translate_right));

        }
    }

    /**
     * The image is visible only while the zoom runs, then becomes INVISIBLE and keeps its space in
     * the layout.
     */
    public void showCorrectAnimation(AppCompatImageView imageView) {

        AnimationSet set = new AnimationSet(true);

        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_correct_answer);
        set.addAnimation(anim1);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imageView.startAnimation(set);
    }
    /**
     * Implemented anonymously in showQuiz and given to QuizPagerAdapter, which reports answers and
     * option selections through it.
     */
    public interface QuizAnswerHandler {
        void onAnswered(QuizItem item);


        void playSelectedSound();
    }


}
