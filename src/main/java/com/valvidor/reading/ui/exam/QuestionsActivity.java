/*
 * Runs a reading exam for a single passage. setUp reads the study session from the intent, wires
 * the pager, drawer and dictionary bottom sheet, and asks the presenter to load the passage; the
 * presenter answers through setLoadedPassage, which fills the passage, question list and adapters.
 * PassageAdapter then reports option clicks, word spans and selection sounds back here. Each
 * answer updates counters, the question and the user statistics through the presenter, and a
 * correct answer moves to the next page after one second. startTime and elapsedTime measure study
 * time; onPause saves it as a StudyTimeRecord, and finishExam passes the results to
 * ResultActivity.
 */
package com.valvidor.reading.ui.exam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.data.network.LookUpResponse;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.base.view.NoSwipeViewPager;
import com.valvidor.reading.ui.exam.look_passage.PassageDialogFragment;
import com.valvidor.reading.ui.exam.questions_drawer.QuestionsDrawerAdapter;
import com.valvidor.reading.ui.result.ResultActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.text.BreakIterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import schedulers.MainThreadSchedulers;
import text.span.ColorClickableSpan;
import text.span.RoundedBackgroundSpan;
import io.reactivex.schedulers.Schedulers;
import transformer.ViewPagerTransformer;
import app.util.DateUtils;
import app.util.DialogHelper;
import app.util.TextStats;

@Keep
public class QuestionsActivity extends BaseActivity implements QuestionsMvpView, QuestionsDrawerAdapter.QuestionSelectListener, PassageAdapter.QuestionPagerListener {

    @BindView(R.id.iv_bookmark)
    AppCompatImageView imgBookmark;

    @BindView(R.id.iv_show_drawer)
    AppCompatImageView imgOpenQuestionsDrawer;

    @BindView(R.id.iv_next)
    AppCompatImageView devamEtBtn;

    @BindView(R.id.iv_correct_animation)
    AppCompatImageView imgCorrectAnimation;

    @BindView(R.id.view_pager)
    NoSwipeViewPager mViewPager;

    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.drawer_question_recycler_view)
    RecyclerView mRecyclerViewQuestions;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.progress_bar_other)
    ProgressBar progressBarOther;

    @BindView(R.id.progress_text)
    TextView progressText;

    @BindView(R.id.bs_sozluk)
    View sozlukBottomSheetLayout;

    @BindView(R.id.tv_tr)
    TextView sozlukTr;

    @BindView(R.id.tv_eng)
    TextView sozlukEng;

    @BindView(R.id.tv_turu)
    TextView txtPartOfSpeech;

    @BindView(R.id.tv_finish_test)
    TextView txt_finish_test;

    @BindView(R.id.tv_end_test)
    TextView txtSinaviBitir;

    @BindView(R.id.iv_add)
    ImageView addToWords;

    @BindView(R.id.lay_pasajiGoster)
    LinearLayout layLookPassage;

    @BindView(R.id.layHearths)
    LinearLayout layHearths;

    @BindView(R.id.layInfoBottom)
    LinearLayout layInfoBottom;

    @Inject
    QuestionsMvpPresenter<QuestionsMvpView, QuestionsInteractor> mPresenter;

    @Inject
    LinearLayoutManager mLayoutManager;

    private BottomSheetBehavior<View> sozlukBottomSheetBehavior;
    private PassageAdapter mAdapter;
    private Passage mPassage;
    private Question mQuestion;
    private QuestionsDrawerAdapter mQuestionDrawerAdapter;
    private StudySession studySession;
    /**
     * Wall-clock time when the current timing period began; it is reset on resume, on passage load
     * and after each record is saved.
     */
    private long startTime;
    /**
     * Milliseconds gathered but not yet saved; the save callback in onPause resets it to zero.
     */
    private long elapsedTime;
    private Settings mSettings;
    private UserStats mEngagement;
    final Context context = this;
    /**
     * Last pager position reported by onPageSelected; the drawer scrolls to it whenever it opens.
     */
    private int indexSoru = 0;
    private DialogHelper dialogUtil;
    int yanlisSay = 0;
    /**
     * Number of correct answers, sent to ResultActivity as "dogru_sayisi".
     */
    int dogruSay = 0;
    /**
     * Set from the loaded question list and zero until setLoadedPassage runs, so the completion
     * checks compare against zero before then.
     */
    private int questionSize;
    private long timeleft = 0;
    private Question currentQuestion;
    /**
     * Raised by one on every option click and compared to questionSize to decide whether the exam
     * counts as completed.
     */
    private int answeredQuestionCount = 0;
    private List<Question> quizQuestionList;
    /**
     * Holds the same object as mPassage once loaded; the passage dialog reads this field.
     */
    private Passage passage;
    private Question soru;
    private int examId;
    /**
     * Holds the pending auto-advance timer so it can be cancelled when the exam finishes or the
     * activity is destroyed.
     */
    private final CompositeDisposable timerDisposables = new CompositeDisposable();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        // Injection has to come before attachView and setUp, because both use the injected
        // presenter.
        getActivityComponent().injectQuestionsActivity(this);
        // Binding needs the content view set just above, or the @BindView fields stay null.
        setUnBinder(ButterKnife.bind(this));
        mPresenter.attachView(this);
        setUp();
    }

    @Override
    public void onDestroy() {
        // Disposing first stops a pending timer from calling nextQuestion on views that are being
        // torn down.
        timerDisposables.dispose();
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores where the user stopped; it falls back to id 1 when no question has been loaded
        // yet.
        studySession.setQuestionId(mQuestion != null ? mQuestion.getQuestionId() : 1);
        if (mPassage != null) {
            mPresenter.updatePassage(mPassage);
        }
        StudyTimeRecord record = new StudyTimeRecord();
        // Adds the time since the last start. For example, resuming at 10,000 ms and pausing at
        // 70,000 ms records 60,000 ms, if nothing was saved in between.
        elapsedTime += System.currentTimeMillis() - startTime;
        record.setRecordDate(DateUtils.currentDate());
        record.setSessionDurationInMillis(elapsedTime);
        record.setStudyType(studySession.getSessionType());
        // The callback starts a fresh period once the record is stored, so the next pause counts
        // only new time.
        mPresenter.saveStudyRecord(record, () -> {
            elapsedTime = 0;
            startTime = System.currentTimeMillis();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Begins a new timing period for the time the screen is visible.
        startTime = System.currentTimeMillis();
        elapsedTime += System.currentTimeMillis() - startTime;
    }

    public void setUp() {
        dialogUtil = new DialogHelper(context);
        // The last-free-passage message is shown only when the preview has not been marked yet and
        // the user is not premium. Marking it first makes it appear once.
        if (!mPresenter.isPreviewShown()) {

            if (!mPresenter.isPremiumUser()) {
                mPresenter.markPreviewShown();
                showAccentColorSnackBar(getString(R.string.msg_last_free_passage), 6000);
            }
        }
        Intent intent = getIntent();
        // The same "study_session" key is used again when the session is passed on to
        // ResultActivity.
        studySession = intent.getParcelableExtra("study_session");
        sozlukBottomSheetBehavior = BottomSheetBehavior.from(sozlukBottomSheetLayout);

        //ViewPager settings
        mViewPager.setPagingEnabled(true);
        // Keeps up to 50 pages on each side alive, so question pages keep their answered state
        // while the user moves around.
        mViewPager.setOffscreenPageLimit(50);
        mViewPager.setPageTransformer(true, new ViewPagerTransformer());

        // No toolbar is passed. The toggle only serves as a drawer listener that scrolls the
        // question list to the current index each time the drawer opens.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, drawer, null, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                goToCurrentQuestionPositionOnDrawer(indexSoru);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

        };
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        imgBookmark.setOnClickListener(view -> addToBookmark(mQuestion, imgBookmark));
        // Returning true consumes the long press, so the bookmark toggle does not run as well.
        imgBookmark.setOnLongClickListener((view -> {
            showMessage("Soruyu favorilere ekle");
            return true;
        }));
        devamEtBtn.setOnClickListener((view) -> nextQuestion());

        imgOpenQuestionsDrawer.setOnClickListener((view) -> openDrawer());

        // Settings and statistics are read once. The statistics object is then changed in place
        // and written back with setStatistics after each answer or finish.
        mSettings = mPresenter.getSettings();
        mEngagement = mPresenter.getStatistics();
        mEngagement.setTheLastTimeUserStudied(DateUtils.today());

        //RECYCLERVIEW
        mRecyclerViewQuestions.setHasFixedSize(false);
        mRecyclerViewQuestions.setItemViewCacheSize(50);
        mRecyclerViewQuestions.setDrawingCacheEnabled(true);
        mRecyclerViewQuestions.setLayoutManager(mLayoutManager);
        mRecyclerViewQuestions.setItemAnimator(new DefaultItemAnimator());

        mPresenter.getMvpInteractor().getDataManager().saveLastStudiedDate();
        // The loaded passage comes back through setLoadedPassage, which must run before any
        // navigation because the question list and drawer adapter are null until then.
        mPresenter.loadPassage(studySession.getPassageId());
    }

    @OnClick(R.id.lay_pasajiGoster)
    public void lookPassage() {
        // Uses the passage field, which stays null until setLoadedPassage has run.
        PassageDialogFragment passageDialog = PassageDialogFragment.newInstance(passage);
        passageDialog.setListener(message -> showLookPassageToast(message));
        passageDialog.show(getSupportFragmentManager(), "tag");
    }

    @Override
    public void goToQuestion(int index) {
        setQuestionSeen(index);
        devamEtBtn.setVisibility(View.GONE);
        mViewPager.setCurrentItem(index);
        progressBar.setProgress(index + 1);
        progressBarOther.setProgress(index + 1);
        progressText.setText("" + (index + 1));
        drawer.closeDrawer(GravityCompat.START);
    }

    private void goToCurrentQuestionPositionOnDrawer(int indexSoru) {
        if (mRecyclerViewQuestions == null) {
            showMessage("Bir hata meydana geldi @line 808");
            return;
        }
        // A new single-column vertical layout manager is built each time. Its scroll position is
        // set before it is attached, so the list opens at the given index.
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        lm.scrollToPosition(indexSoru);
        mRecyclerViewQuestions.setLayoutManager(lm);

    }

    private void showLookPassageToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void setQuestionSeen(int index) {
        // Needs quizQuestionList to be loaded and the index to be in range. The change is saved
        // through the presenter and the drawer cell is refreshed.
        Question question = quizQuestionList.get(index);
        question.setSeen(true);
        mPresenter.updateQuestion(question);
        mQuestionDrawerAdapter.updateQuestion(question);
    }

    private void setUpQuestionsDrawerAdapter(List<Question> questionList) {
        if (mRecyclerViewQuestions.getVisibility() == View.INVISIBLE) {
            mRecyclerViewQuestions.setVisibility(View.VISIBLE);
        }
        // The adapter is created on the first load and reused on later loads, with only its data
        // replaced.
        if (mQuestionDrawerAdapter == null) {
            mQuestionDrawerAdapter = new QuestionsDrawerAdapter(this, questionList);
            mRecyclerViewQuestions.setAdapter(mQuestionDrawerAdapter);
        } else {
            mQuestionDrawerAdapter.setQuestions(questionList);
        }
        mQuestionDrawerAdapter.setListener(this);
    }

    // View view: layout tobe animated
    private void showHideCardAnimation(View view) {
        // The current visibility picks the direction: a visible view slides left and is hidden, a
        // hidden view slides right and is shown.
        final boolean animationShouldBeHidden = view.getVisibility() == View.VISIBLE;
        AnimationSet animationSet = new AnimationSet(true);
        int animationIdToBeLoaded = animationShouldBeHidden ? R.anim.wrapper_card_translate_left : R.anim.wrapper_card_translate_right;
        Animation animation = AnimationUtils.loadAnimation(this, animationIdToBeLoaded);
        animation.setDuration(500);
        animation.setStartOffset(100);
        animationSet.addAnimation(animation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(animationShouldBeHidden ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The target visibility is set again at the end. When hiding, the bottom info
                // layout is also emptied of its children.
                view.setVisibility(animationShouldBeHidden ? View.GONE : View.VISIBLE);
                if (animationShouldBeHidden) {
                    layInfoBottom.removeAllViews();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animationSet);
    }

    @OnClick
    public void onCloseDrawerClicked() {
        drawer.closeDrawer(8388611);
    }

    @OnClick(R.id.tv_end_test)
    public void onEndExamClicked() {
        // Both end-test buttons share this logic: with all questions answered the exam finishes as
        // completed, otherwise the user must confirm.
        if (answeredQuestionCount == questionSize) {
            finishExam(true);
            return;
        }
        showNonAnsweredQuestionAlert();
    }

    @OnClick(R.id.tv_finish_test)
    public void onEndExamClicked2() {
        if (answeredQuestionCount == questionSize) {
            finishExam(true);
            return;
        }
        showNonAnsweredQuestionAlert();
    }

    private void showNonAnsweredQuestionAlert() {
        new Builder(this)
                .setTitle("Çıkış")
                .setMessage(R.string.alert_messgae_non_answered_qs)
                .setPositiveButton("Bitir", (dialog, which) -> {
                    // Confirming finishes the exam as not completed, so the passage is saved but
                    // not marked done.
                    finishExam(false);
                })
                .setNegativeButton("Hayır", null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation. finish() skips the result screen, but onPause still runs and
        // saves the study time.
        new Builder(this)
                .setTitle(getString(R.string.title_cancel))
                .setMessage(R.string.alert_question_cancel)
                .setPositiveButton(getString(R.string.bitir), (dialog, which) -> {
                    finish();
                })
                .setNegativeButton(getString(R.string.hayir), null)
                .show();
    }

    public void nextQuestion() {
        devamEtBtn.setVisibility(View.GONE);
        // With 5 questions on page 3, index 4 is below 5, so the pager moves to page 4 and shows
        // 5. On page 4, index 5 is not below 5, so the exam finishes if all 5 are answered, or the
        // confirmation dialog appears.
        int index = mViewPager.getCurrentItem() + 1;
        if (index < questionSize) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            progressBar.setProgress(mViewPager.getCurrentItem() + 1);
            progressBarOther.setProgress(mViewPager.getCurrentItem() + 1);
            progressText.setText("" + (mViewPager.getCurrentItem() + 1));
            return;
        } else if (answeredQuestionCount == questionSize) {
            finishExam(true);
        } else {
            showNonAnsweredQuestionAlert();
        }
    }

    public void finishExam(boolean isExamIsCompleted) {
        // Cancels any pending auto-advance so it cannot call nextQuestion again after finishing.
        timerDisposables.clear();

        // Pasajı tamamladın olarak işaretle
        if (isExamIsCompleted) {
            mPassage.setQuestionsCompleted(true);
        }
        // The passage is saved in both cases so its answered-question count persists. Only a
        // completed exam is marked done and counted in finished passages.
        mPresenter.updatePassage(mPassage);
        if (isExamIsCompleted) {
            mEngagement.incrementFinishedPassages();
        }
        mPresenter.setStatistics(mEngagement);


        Intent intent = new Intent();
        intent.setClass(this, ResultActivity.class);
        intent.putExtra("dogru_sayisi", dogruSay);
        intent.putExtra("soru_sayisi", questionSize);
        intent.putExtra("study_session", studySession);
        // Measured from the last startTime, that is the last resume, load or save, not from the
        // start of the exam.
        long timeSpent = System.currentTimeMillis() - startTime;
        intent.putExtra("time_spent", timeSpent);
        startActivity(intent);
        finish();
    }

    private void startCalculateStudyTime() {
        elapsedTime = 0;
        startTime = System.currentTimeMillis();
    }

    public void addToBookmark(Question item, ImageView btn) {
        // mQuestion is null before the passage loads, so taps at that point do nothing.
        if (item == null) {
            return;
        }
        // Toggles the flag and sets the icon to match the new state before saving the question.
        if (item.isBookmarked()) {
            btn.setImageResource(R.drawable.ic_bookmark_border);
            showMessage("Favorilerden çıkarıldı.");
            item.setBookmarked(false);
        } else {
            btn.setImageResource(R.drawable.ic_bookmark);
            showMessage("Favorilere eklendi.");
            item.setBookmarked(true);
        }

        mPresenter.updateQuestion(item);
    }

    public void wronglyAnswered() {
        yanlisSay++;
        // A wrong answer does not advance on its own; the next button is shown so the user moves
        // on after reviewing.
        devamEtBtn.setVisibility(View.VISIBLE);
        mEngagement.setCountOfWrongAnswers(mEngagement.getCountOfWrongAnswers() + 1);
        mPresenter.setStatistics(mEngagement);
        // With the matching setting on, a wrongly answered question is bookmarked and the icon is
        // updated to match.
        if (mSettings.isAddWrongsToFavoritesOn()) {
            imgBookmark.setImageResource(R.drawable.ic_bookmark);
            mQuestion.setBookmarked(true);
        }
        mQuestion.setCountOfWrongAnswers(mQuestion.getCountOfWrongAnswers() + 1);
        if (mSettings.isPlayingSoundEffectsActivated()) playSound(R.raw.ses_yanlis);
        mPresenter.updateQuestion(mQuestion);
    }

    public void correctlyAnswered() {
        dogruSay++;
        showCorrectAnimation(imgCorrectAnimation);
        mQuestion.setCountOfCorrectAnswers(mQuestion.getCountOfCorrectAnswers() + 1);
        mPresenter.updateQuestion(mQuestion);

        mEngagement.setCountOfCorrectAnswers(mEngagement.getCountOfCorrectAnswers() + 1);
        mPresenter.setStatistics(mEngagement);

        if (mSettings.isPlayingSoundEffectsActivated()) {
            playSound(R.raw.ses_dogru);
        }
        // Waits one second on the io scheduler, then calls nextQuestion on the main thread so the
        // correct-answer animation can play first. The subscription is stored so it can be
        // cancelled.
        timerDisposables.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(t -> nextQuestion()));
    }

    /**
     * Makes every word of the text a clickable span that highlights the word and looks up its
     * translation.
     */
    public void translate(TextView textView, String text) {
        // A ClickableSpan only receives clicks when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type makes getText return a Spannable, which the cast below relies
        // on.
        textView.setText(new SpannableString(text), TextView.BufferType.SPANNABLE);
        int highlightColor = context.getResources().getColor(R.color.word);
        // The default click highlight is cleared because the selected word is marked with a
        // RoundedBackgroundSpan instead.
        textView.setHighlightColor(Color.TRANSPARENT);

        Spannable spans = (Spannable) textView.getText();
        // The word iterator splits text into words and the runs between them. For "Hi, you" the
        // pieces are "Hi", ",", " " and "you"; only pieces that start with a letter or digit get a
        // span, here [0,2) and [4,7).
        BreakIterator iterator = BreakIterator.getWordInstance(Locale.US);
        iterator.setText(text);
        int start = iterator.first();
        for (int end = iterator.next();
             end != BreakIterator.DONE;
             start = end, end = iterator.next()) {
            String possibleWord = text.substring(start, end);
            int textColor = context.getResources().getColor(R.color.word_normal);
            int clickedTextColor = context.getResources().getColor(R.color.colorTest);
            if (Character.isLetterOrDigit(possibleWord.charAt(0))) {
                final int wordStart = start;
                final int wordEnd = end;
                ColorClickableSpan clickableSpan = new ColorClickableSpan(
                        textColor, 0, clickedTextColor, 0) {
                    @Override
                    public void onClick(View widget) {
                        // Remove existing RoundedBackgroundSpan on Textview if available.
                        Spanned string = spans;
                        // Removing every earlier background span keeps only one word highlighted
                        // at a time.
                        RoundedBackgroundSpan[] spans2 = string
                                .getSpans(0, textView.getText().length(), RoundedBackgroundSpan.class);
                        for (RoundedBackgroundSpan span : spans2) {
                            spans.removeSpan(span);
                        }

                        // Add new RoundedBackgroundSpan on Textview.
                        Spannable spannable = spans;
                        RoundedBackgroundSpan span = new RoundedBackgroundSpan(
                                highlightColor, Color.WHITE);
                        spannable.setSpan(span, wordStart, wordEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The connectivity check goes through the presenter's view, which is this
                        // activity. A successful lookup comes back in onTranslationCompleted.
                        if (mPresenter.getView().isNetworkConnected()) {
                            // Translate the word.
                            mPresenter.translateWord(possibleWord);
                        } else {
                            mPresenter.getView().showMessage(
                                    "Sözlük için internet bağlantısı gereklidir.",
                                    Toast.LENGTH_LONG);
                        }
                    }
                };
                spans.setSpan(clickableSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void onTranslationCompleted(LookUpResponse result) {
        // An error response takes the same path as a failed lookup.
        if (result.isError()) {
            onTranslationFailed(null);
            return;
        }
        sozlukEng.setText(TextStats.stripHtml(result.getEnglish()));
        // Matches the case of the Turkish text to the first letter of the English word: "Apple"
        // gives a capitalised translation, "apple" a lowercased one.
        if (Character.isUpperCase(result.getEnglish().charAt(0))) {
            result.setTurkish(TextStats.capitalize(result.getTurkish()));
        } else {
            result.setTurkish(result.getTurkish().toLowerCase());
        }
        sozlukTr.setText(TextStats.stripHtml(result.getTurkish()));
        txtPartOfSpeech.setVisibility(View.GONE);
        addToWords.setVisibility(View.GONE);
        // The bottom sheet is expanded only after both text fields are filled.
        sozlukBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onTranslationFailed(String message) {
        showMessage("Çeviri sırasında hata meyydana geldi.");
    }

    public void openDrawer() {
        if ((drawer) == null) {
            return;
        }
        // Scrolls the list to the current question before the drawer slides open.
        goToCurrentQuestionPositionOnDrawer(indexSoru);
        drawer.openDrawer(GravityCompat.START, true); //Sol drawer açılır.
    }

    @Override
    public void optionClicked(Question question) {
        answeredQuestionCount += 1;
        // The running answered count is also stored on the passage, so it is saved when the
        // passage is updated.
        mPassage.setAnsweredQuestionCount(answeredQuestionCount);
        currentQuestion = question;
        currentQuestion.setAnswered(true);
        currentQuestion.setSeen(true);
        // Copies whether the selected option is correct and the selected option's getMadde value
        // onto the question before the correct or wrong handler runs.
        currentQuestion.setAnswerTrue(currentQuestion.isSelectedCorrect());
        currentQuestion.setUserAnswer(currentQuestion.getSelectedOption().getMadde());
        if (currentQuestion.isSelectedCorrect()) {
            correctlyAnswered();
        } else {
            wronglyAnswered();
        }
        // The question is saved after the handler has run, and the drawer cell is refreshed to
        // show it as answered.
        mPresenter.updateQuestion(currentQuestion);
        mQuestionDrawerAdapter.updateQuestion(currentQuestion);
    }

    @Override
    public void setLoadedPassage(Passage passage) {
        this.passage = passage;
        // The drawer tooltip is tried only once dialogUtil reports the passage tooltip key as
        // shown, so the two tooltips come on different visits.
        if (dialogUtil.hasBeenShown("is_look_passage_tooltip_shown")) {
            dialogUtil.showTooltip(imgOpenQuestionsDrawer, Tooltip.Gravity.BOTTOM, "is_questions_drawer_tooltip_shown", "Soru listesine ulaşmak için buraya dokunun.", 4000);
        }
        dialogUtil.showTooltip(layLookPassage, Tooltip.Gravity.BOTTOM, "is_look_passage_tooltip_shown", "Pasaja gözatmak için buraya dokunun.", 4000);

        mPresenter.resetShowState();
        // Timing restarts when the passage arrives, and elapsedTime goes back to zero.
        startCalculateStudyTime();
        mPassage = passage;
        // On the first load the pager is at item 0, so this is the first question.
        mQuestion = passage.getQuestionList().get(mViewPager.getCurrentItem());
        quizQuestionList = passage.getQuestionList();
        questionSize = quizQuestionList.size();
        // Both progress bars run from 1 to the number of questions, showing a 1-based position.
        progressBar.setMax(questionSize);
        progressBar.setProgress(1);
        progressText.setText(String.valueOf(mViewPager.getCurrentItem() + 1));
        progressBarOther.setMax(questionSize);
        progressBarOther.setProgress(1);
        // Needs mSettings, which setUp has already loaded.
        mAdapter = new PassageAdapter(this, mPassage, mSettings);
        mAdapter.setListener(this);

        setUpQuestionsDrawerAdapter(quizQuestionList);

        // While swiping between questions showing some tips to user
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page and updates the current question, bookmark icon and
                // progress for it.
                indexSoru = position;
                setQuestionSeen(position);
                mQuestion = mPassage.getQuestionList().get(position);

                if (mQuestion.isBookmarked()) {
                    imgBookmark.setImageResource(R.drawable.ic_bookmark);
                } else {
                    imgBookmark.setImageResource(R.drawable.ic_bookmark_border);
                }

                progressBar.setProgress(position + 1);
                progressBarOther.setProgress(position + 1);
                progressText.setText("" + (position + 1));

                // The translation hint appears from the third question on, position 2.
                if (position > 1) {
                    showTranslationHint();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            private void showTranslationHint() {
                dialogUtil.showMessageOnce("Sorudaki bilmediğin kelimelere dokunarak anlamlarını görebilirsin.",
                        "is_click_word_to_get_translation_hint_shown", 100);
            }
        });
        // The listener is added before the adapter is set. The first page is not reported through
        // onPageSelected, so question 0 is marked seen directly below.
        mViewPager.setAdapter(mAdapter);
        setQuestionSeen(0);
    }

    public void showCorrectAnimation(AppCompatImageView imgCorrectAnimation) {
        // The image is visible only while the zoom animation runs. INVISIBLE afterwards keeps its
        // layout space.
        AnimationSet animationSet = new AnimationSet(true);
        int id = R.anim.zoom_in_correct_answer;
        Animation animation = AnimationUtils.loadAnimation(this, id);
        animationSet.addAnimation(animation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imgCorrectAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgCorrectAnimation.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imgCorrectAnimation.startAnimation(animationSet);
    }

    @Override
    public void setSpanForTranslation(TextView textView, String text) {
        // PassageAdapter calls this for each text it shows, so questions and options get clickable
        // words.
        translate(textView, text);
    }

    public void playSound(int resId) {
        try {
            // Each sound uses a new player that releases itself when playback ends. Any exception
            // is printed and ignored so a sound problem does not interrupt the exam.
            MediaPlayer mp = MediaPlayer.create(this, resId);
            mp.setOnCompletionListener(MediaPlayer::release);
            if (mp.isPlaying()) {
                mp.stop();
                mp.start();
            } else {
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playSelectedSound() {
        // The option-selection sound respects the same sound-effects setting as the answer sounds.
        if (mSettings.isPlayingSoundEffectsActivated()) {
            playSound(R.raw.ses_secim);
        }
    }
}
