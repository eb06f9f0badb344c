/*
 * Shows one reading passage, chosen by the "passage_id" intent extra, and links its page,
 * dictionary, translation and audio features. The passage arrives through the setLoadedPassage
 * view callback, which fills the header, builds HTML for the WebView and wires the toolbar,
 * bookmark, read-status and word drawer controls. Taps inside the page come back through
 * JavaScriptBridge as sentence or word indices and open bottom sheets with a translation or a
 * dictionary entry. Audio plays through an ExoPlayer built in initPlayer: a 250 ms tick maps the
 * playback position to a sentence index using speech marks downloaded on a worker thread into
 * textSegments, highlights that sentence through JavaScript and scrolls the page in proportion.
 * Scroll, sentence and player positions, font size, bookmark flags and study time are saved
 * through the presenter's data manager, from listeners and from onPause.
 */
package com.valvidor.reading.ui.reading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.ExtendedDate;
import com.valvidor.reading.data.model.Sentence;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.data.network.CefrInfoResponse;
import com.valvidor.reading.data.network.LookUpResponse;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.other.cloud_tts_base.TTSBaseActivity;
import com.valvidor.reading.ui.base.BasePresenter;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.base.view.ObservableWebView;
import com.valvidor.reading.ui.custom_view.ScrollViewExt;
import com.valvidor.reading.ui.exam.QuestionsActivity;
import com.valvidor.reading.ui.quiz.QuizActivity;
import com.valvidor.reading.ui.reading.look_up_word_fragment.LookUpWordFragment;
import com.valvidor.reading.ui.reading.words_drawer.WordsDrawerAdapter;

import app.util.AppUtils;
import app.util.ContentItemMapper;
import app.util.DateUtils;
import app.util.DialogHelper;
import app.util.PassageHtmlBuilder;
import app.util.TextStats;
import app.util.WordFinder;

import io.reactivex.disposables.Disposable;
import it.sephiroth.android.library.tooltip.Tooltip;
import logging.Logger;
import schedulers.MainThreadSchedulers;
import text.span.ColorClickableSpan;
import text.span.RoundedBackgroundSpan;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

/**
 * Acts as the view for presenter3, whose callbacks (setLoadedPassage, initPlayer, playWord,
 * updateWordInList, the snackbar and progress methods) drive most of the screen. It is also the
 * listener for the words drawer adapter and for the look-up fragment. The player events shown here
 * are handled by anonymous listeners registered in initPlayer.
 */
public class ReadingActivity extends TTSBaseActivity implements ReadingView, WordsDrawerAdapter.WordsDrawerListener, Player.Listener, LookUpWordFragment.DictionaryListener {
    /**
     * The activity itself, kept as a Context for resources, colors, dialogs and intents.
     */
    Context context3 = this;

    @Inject
    LinearLayoutManager wordsLayoutManager;
    /**
     * Filled in setLoadedPassage from the translation text. getSentenceTranslation reads this list
     * and engSentences at the same index, so a tapped sentence shows its English and translated
     * forms side by side.
     */
    List<Sentence> trSentences = new ArrayList<>();
    List<Sentence> engSentences = new ArrayList<>();
    /**
     * Replaced by the passage's word list in setLoadedPassage. The drawer, the word-count dialog
     * and showWordMeaning all read this same list.
     */
    List<Word> words = new ArrayList<>();
    ArrayList<Word> hardWords = new ArrayList<>();
    private WordsDrawerAdapter wordsAdapter;
    /**
     * The seek bar level from 0 to 4 that was chosen last. Levels map to font sizes 14 to 18, so
     * the starting value 2 matches size 16.
     */
    private int fontSizeLevel = 2;
    /**
     * Written once by the worker thread in getAmazonAudioMarksFromFirebase and read on the main
     * thread by the tick and scrub handlers. It is volatile so that the swapped-in list is seen by
     * the main thread. findSentenceIndex and minElementGreaterThanOrEqualToKey both read it as
     * sorted by ascending time.
     */
    private volatile List<SpeechMark> textSegments = new ArrayList<>();
    int passageId;
    Passage passage;
    @BindView(R.id.layReadStatus)
    ConstraintLayout layReadStatus;
    @BindView(R.id.addToWords)
    ImageView addToWords;
    @BindView(R.id.txtReadStatus)
    TextView txtReadStatus;
    @BindView(R.id.imgReadStatus)
    ImageView imgReadStatus;
    private TextView txtQuestions;
    private ImageButton btnListen;
    private ImageView imgTargetWords;
    /**
     * Measured height of the WebView, recorded in a pre-draw listener after the page finishes
     * loading. It is 0 until then.
     */
    int webViewContentHeight = 0;
    private DialogHelper tooltipHelper;
    private Settings readingSettings;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.layCefrAndOxford)
    ConstraintLayout layCefrAndOxford;

    @BindView(R.id.imgBookmark)
    ImageView imgBookmark;

    @BindView(R.id.imgReportMistake)
    ImageView imgReportMistake;

    @BindView(R.id.imgSpeaker)
    ImageView imgSpeaker;

    @BindView(R.id.imgLevel)
    ImageView imgLevel;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtPartOfSpeech)
    TextView txtPartOfSpeech;

    @BindView(R.id.txtCefr)
    TextView txtCefr;

    @BindView(R.id.txtCefrLevel)
    TextView txtCefrLevel;

    @BindView(R.id.txtOxford)
    TextView txtOxford;

    @BindView(R.id.txtReadTime)
    TextView txtReadTime;

    @BindView(R.id.txtWordCount)
    TextView txtWordCount;

    @BindView(R.id.scrollView)
    ScrollViewExt mScrollView;

    @BindView(R.id.viewDump)
    View viewDump;

    @BindView(R.id.layCefr)
    View layCefr;

    @BindView(R.id.imgTop)
    ImageView imgTop;

    @BindView(R.id.recyclerViewWords)
    RecyclerView mRecyclerViewWords;

    @BindView(R.id.reading_drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.web)
    ObservableWebView web;

    @BindView(R.id.layRootReading)
    ConstraintLayout layRootReading;

    @BindView(R.id.layExtraDictionary)
    View layExtraDictionary;

    /**
     * Looked up in initPlayer and null before that, so toggleListenPanel needs initPlayer to have
     * run first.
     */
    RelativeLayout playerContainer;
    /**
     * The word shown last in the dictionary sheet. The speaker button plays it, and does nothing
     * while it is still null.
     */
    Word selectedWord = null;
    private UserStats progressRecord;
    private StudySession studySession;
    /**
     * Subscription to the 250 ms position ticks. It exists only while audio plays and is disposed
     * on pause, on a position discontinuity and in onDestroy.
     */
    private Disposable playerSubscription = null;
    private ExtendedDate lastSyncTime = null;
    private boolean isPlayingFlag = false;
    private int currentSentenceIndex;
    /**
     * The last scroll offset seen by saveScrollPosition. onPlayClicked scrolls back to it.
     */
    double lastScrollY = 0;
    /**
     * Carries the current sentence index from the tick handler. Because of distinctUntilChanged in
     * initPlayer, onPositionTick runs once per new index and not on every tick.
     */
    SelectionHolder sentenceSubject = new SelectionHolder();
    /**
     * The player position in ms from the latest tick while playing. onPause saves this value, not
     * the player's own position at pause time.
     */
    long latestPlayerPosition = 0;

    /**
     * The action mode being shown for a text selection, or null. It lets onActionModeStarted clear
     * the menu only once per selection.
     */
    private ActionMode actionMode;
    private WebSettings webSettings;
    /**
     * Wall-clock start of the current visible period. onPause adds the time elapsed since then to
     * readingTimeMs.
     */
    private long resumeTimeMs;
    private long readingTimeMs;

    @Inject
    ReadingPresenter<ReadingView, ReadingRepository> presenter3;
    /**
     * The translation and dictionary sheets are collapsed by an outside tap in dispatchTouchEvent,
     * while the extra dictionary sheet is hidden.
     */
    private BottomSheetBehavior<View> dictionaryBehavior;
    private BottomSheetBehavior<View> extraDictionaryBehavior;
    private BottomSheetBehavior<View> translationBehavior;

    @BindView(R.id.sozlukEng)
    TextView sozlukEng;

    @BindView(R.id.sozlukTr)
    TextView sozlukTr;

    @BindView(R.id.cumleEng)
    TextView cumleEng;

    @BindView(R.id.cumleTr)
    TextView cumleTr;

    @BindView(R.id.layDictionary)
    View layDictionary;

    @BindView(R.id.layTranslation)
    View layTranslation;
        /**
         * Set by replaceFragment on each call and holding the most recent transaction.
         */
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;


    /**
     * Null until initPlayer builds them, and stays null if the player build throws there.
     * onPlayClicked, onPauseClicked and toggleListenPanel use player without a check.
     */
    PlayerControlView playerControlView;
    ExoPlayer player;



    /**
     * Injection comes before the ButterKnife bind and before attachView, so the presenter exists
     * when views are bound. passageId is read before setUp because setUp and the methods it calls
     * use it; getInt returns 0 when the key is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.SplashTheme);
        setContentView(R.layout.activity_reading3);
        boolean isDarkThemeActive = isDarkMode();

        getActivityComponent().injectReadingActivity(this);
        setUnBinder(ButterKnife.bind(this));
        presenter3.attachView(this);
        passageId = getIntent().getExtras()
                .getInt("passage_id");

        setUp();
    }

    /**
     * Masks the night-mode bits of uiMode and compares them with the "yes" value, so a system dark
     * theme gives true.
     */
    private boolean isDarkMode() {
         return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

    }

    /**
     * The comparison is strict, so a mark whose time equals the given time does not count as after
     * it.
     */
    private static boolean isAfterTime(long time, SpeechMark segment) {
        return segment.time > time;
    }

    /**
     * Shows a hint that depends on the word's isRaltaRix state. Returning false leaves the long
     * click unconsumed.
     */
    private boolean onAddWordLongClick(Word word, View view) {
        if (word.isRaltaRix()) {
            showMessage("Kelimeyi zor kelimelerden çıkar");
        }
        else {
            showMessage("Kelimeyi zor kelimelere ekle");
        }
        return false;
    }

    /**
     * The null check lets a running scroll animation continue after ButterKnife has cleared the
     * bound views without throwing.
     */
    private void onScrollAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        if (mScrollView != null) {
            mScrollView.scrollTo(0, animatedValue);
        }
    }

    /**
     * Snackbar action that animates back to the top over 750 ms after a 250 ms delay.
     */
    private void onScrollToTopClicked(View view) {
        scrollToGivenPosition(0, 750, 250);
    }

    /**
     * Ignores the interval's tick count and returns the player position instead, so the tick
     * stream emits playback positions in ms.
     */
    private Long getCurrentPositionLong(Long time) throws Exception {
        return player.getCurrentPosition();
    }

    /**
     * Replaces the default handler of ExoPlayer's play button. A lastScrollY of 0 is treated as
     * 800 px, so the first play always moves the page down: it animates to 800 over 750 ms after a
     * 250 ms delay.
     */
    private void onPlayClicked(View view) {
        isPlayingFlag = true;
        player.play();

        Logger.debug("#PLAYER1: btnPlay -> " + isPlayingFlag);
        Logger.debug("#PLAYER2: getScrollY -> " + mScrollView.getScrollY());
        Logger.debug("#PLAYER2: webViewContentHeight -> " + webViewContentHeight);

        if (lastScrollY == 0) {
            lastScrollY = 800;
        }

        scrollToGivenPosition((int) lastScrollY, 750, 250);
    }

    /**
     * Sets the flag and pauses. The tick subscription is stopped by the onIsPlayingChanged
     * listener, not here.
     */
    private void onPauseClicked(View view) {
        isPlayingFlag = false;
        player.pause();

        Logger.debug("#PLAYER1: btnPause -> latestPlayerPosition " + latestPlayerPosition);
        Logger.debug("#PLAYER1: btnPause -> " + isPlayingFlag);
    }

    /**
     * Runs once per new sentence index. Only even indices trigger a scroll, aimed 15 s ahead of
     * the latest position: at index 4 with latestPlayerPosition 30000, the page scrolls for 45000
     * ms of the track over 1000 ms after a 750 ms delay.
     */
    private void onPositionTick(Integer position) throws Exception {

        if (position % 2 == 0) {
            scrollToPlaybackPosition(latestPlayerPosition + 15000, player.getDuration(), 1000, 750);
        }
    }

    /**
     * Passed to recordStudy in onPause as the callback. It zeroes the accumulated time and starts
     * a new period from now.
     */
    private void resetReadingTimer() {
        readingTimeMs = 0;
        resumeTimeMs = System.currentTimeMillis();
    }

    /**
     * 130 is View.FOCUS_DOWN, so fullScroll jumps to the bottom of the content.
     * scrollToPlaybackPosition uses this when its target passes the end.
     */
    private void scrollDownSmall() {
        mScrollView.fullScroll(130);
    }

    /**
     * Reads the selection 50 ms later, after the WebView's own long-press handling has had a
     * chance to select text. Returning false keeps that handling in place.
     */
    private boolean onWebLongClick(View view) {
        new Handler().postDelayed(this::requestSelectedText, 50L);
        return false;
    }

    private boolean onBookmarkLongClick(View view) {
        showMessage("Favori parçalara ekle.");
        return false;
    }

    /**
     * Toggles the bookmark and stores it under per-passage keys, such as "is_bookmarked_42" and
     * "bookmarked_date_42" for passage 42. Removing the bookmark deletes both keys rather than
     * writing false, and the icon follows the new state.
     */
    private void onBookmarkClicked(Passage passage, View view) {
        if (passage.isBookmarked()) {
            showMessage("Parça favorilerden çıkarıldı.");
            presenter3.getMvpInteractor().getDataManager().remove("is_bookmarked_" + passage.getPassageId());
            presenter3.getMvpInteractor().getDataManager().remove("bookmarked_date_" + passage.getPassageId());
            passage.setBookmarked(false);
            updateBookmarkIcon(passage);
        }
        else {
            showMessage("Parça favorilere eklendi.");
            presenter3.getMvpInteractor().getDataManager().putBoolean("is_bookmarked_" + passage.getPassageId(), true);
            presenter3.getMvpInteractor().getDataManager().putLong("bookmarked_date_" + passage.getPassageId(), DateUtils.today().toMillis());
            passage.setBookmarked(true);
            updateBookmarkIcon(passage);
        }
    }

    /**
     * Callback for the error-report dialog. It passes whatever map the dialog produces straight to
     * presenter3.saveSettings.
     */
    private void applyMarkMap(Map values) {
        presenter3.saveSettings(values);
    }

    /**
     * Hiding the panel also pauses playback, so audio does not go on behind a hidden player.
     */
    private void toggleListenPanel() {
        if (playerContainer.getVisibility() == View.GONE) {
            playerContainer.setVisibility(View.VISIBLE);
        }
        else {
            if (player.isPlaying()) {
                player.pause();
            }
            playerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The passage captured when the listener was set is handed to the report dialog.
     */
    private void onReportMistakeClicked(Passage passage, View view) {
        tooltipHelper.showErrorReportDialog(passage, this::applyMarkMap);
    }

    private boolean onReportMistakeLongClick(View view) {
        showMessage("Hata bildir");
        return false;
    }

    /**
     * Recursive binary search for the lowest index in [start, end] whose time is at least key. It
     * returns -1 when key exceeds the last time or the range is empty. With times [0, 500, 1200]
     * and key 600, mid 1 holds 500 < 600, so it searches [2, 2] and returns 2.
     */
    public static int minElementGreaterThanOrEqualToKey(List<SpeechMark> v, int key, int start, int end) {
        if (end >= start) {
            if (key > v.get(end).time)
                return -1;
            if (key < v.get(start).time)
                return start;
            if (start == end)
                return end;
            int mid = start + (end - start) / 2;
            if (v.get(mid).time < key)
                return minElementGreaterThanOrEqualToKey(v, key, mid + 1, end);
            return minElementGreaterThanOrEqualToKey(v, key, start, mid);
        }
        return -1;
    }

    /**
     * Runs on every scroll change. It persists the vertical offset per passage, and
     * restoreScrollPosition reads it back on the next visit.
     */
    private void saveScrollPosition() {
        int x = mScrollView.getScrollX();
        int y = mScrollView.getScrollY();
        Logger.debug("#PLAYER3: scrollX -> " + x);
        Logger.debug("#PLAYER3: scrollY -> " + y);
        lastScrollY = y;
        presenter3.getMvpInteractor().getDataManager().setScrollPosition(passageId, y);
    }

    /**
     * Visual state for an unread passage: an empty checkbox on a light blue background in dark
     * gray.
     */
    private void setReadStatusUnread() {
        txtReadStatus.setText("Okundu olarak işaretle");
        layReadStatus.setBackgroundColor(getResources().getColor(R.color.inactive_light_blue));
        imgReadStatus.setImageResource(R.drawable.ic_check_box_outline_blank);
        imgReadStatus.setColorFilter(ContextCompat.getColor(context3, R.color.dark_gray));
        txtReadStatus.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    /**
     * Visual state for a read passage: a checked box in green on a pale green background.
     */
    private void setReadStatusRead() {
        txtReadStatus.setText("Okudum");
        layReadStatus.setBackgroundColor(getResources().getColor(R.color.green_50));
        imgReadStatus.setImageResource(R.drawable.ic_check_box);
        imgReadStatus.setColorFilter(ContextCompat.getColor(context3, R.color.green));
        txtReadStatus.setTextColor(getResources().getColor(R.color.green));
    }

    /**
     * Posted from setUp so the listener is added on a later main-thread pass. From then on every
     * scroll change saves the position.
     */
    private void registerScrollListener() {
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(this::saveScrollPosition);
    }

    /**
     * Needs passage to have been set by setLoadedPassage. Toggles the read flag, mirrors it into
     * the study session's finished state, updates the banner, then hands the changed passage to
     * presenter3.loadPassage.
     */
    @OnClick(R.id.layReadStatus)
    public void layReadStatusClicked() {
        if (!passage.isRead()) {
            passage.setRead(true);
            studySession.setStudyFinished(true);
            setReadStatusRead();
        }
        else {
            passage.setRead(false);
            studySession.setStudyFinished(false);

            setReadStatusUnread();
        }

        presenter3.loadPassage(passage);
    }

    private void onCloseDrawerClicked(View view) {
        closeWordsDrawer();
    }

    /**
     * Non-premium users get the premium dialog instead of the player panel.
     */
    private void onListenClicked(View view) {
        if (!presenter3.isPremiumUser()) {
            showPremiumFeatureDialog(R.string.premium_feature_dialog_listen, BaseActivity.PremiumSource.LOCKED_PASSAGE);
        }
        else {
            toggleListenPanel();
        }

    }

    private void onWordsDrawerClicked(View view) {
        openWordsDrawer();
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Starts the mark download and the presenter's showQuestion call first, then reads the
     * settings once into readingSettings, which restoreScrollPosition later depends on. All three
     * sheets start hidden with skipCollapsed, so their first state change goes straight to
     * expanded. The study session is created here with type 1 and is saved in onPause.
     */
    private void setUp() {
        initPlayerUI();

        if (presenter3.isReadingStarted()) {
            viewDump.setVisibility(View.GONE);
        }

        readingSettings = presenter3.getSettings();

        dictionaryBehavior = BottomSheetBehavior.from(layDictionary);
        translationBehavior = BottomSheetBehavior.from(layTranslation);
        extraDictionaryBehavior = BottomSheetBehavior.from(layExtraDictionary);

        dictionaryBehavior.setHideable(true);
        dictionaryBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        dictionaryBehavior.setSkipCollapsed(true);

        translationBehavior.setHideable(true);
        translationBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        translationBehavior.setSkipCollapsed(true);

        extraDictionaryBehavior.setHideable(true);
        extraDictionaryBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        extraDictionaryBehavior.setSkipCollapsed(true);

        presenter3.setProgress(passageId);

        progressRecord = presenter3.getStatistics();
        progressRecord.setTheLastTimeUserStudied(DateUtils.today());

        presenter3.getMvpInteractor().getDataManager().saveLastStudiedDate();

        studySession = new StudySession();
        studySession.setSessionType(1);
        presenter3.onFinish();

        tooltipHelper = new DialogHelper(context3);
        // No toolbar is passed, so the toggle only tracks drawer state; the overrides add nothing
        // beyond the base behavior.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, drawer, null, R.string.open_drawer,
                R.string.close_drawer) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // The words list is laid out by the injected manager and keeps up to 50 item views in its
        // cache.
        mRecyclerViewWords.setHasFixedSize(false);
        mRecyclerViewWords.setItemViewCacheSize(50);
        mRecyclerViewWords.setDrawingCacheEnabled(true);
        mRecyclerViewWords.setLayoutManager(wordsLayoutManager);
        mRecyclerViewWords.setItemAnimator(new DefaultItemAnimator());

        mScrollView.setNestedScrollingEnabled(true);
        // The scroll listener is registered on a later pass of the main thread, not during setUp.
        mScrollView.post(this::registerScrollListener);
    }

    /**
     * Returns the index of the last mark whose time is at or before the given time. It finds the
     * first mark strictly after it and steps back one. With times [0, 3000, 7000], time 4000 finds
     * index 2 and returns 1, while time 9000 finds none, uses the size 3 and returns 2.
     */
    private int findSentenceIndex(List<SpeechMark> segments, long time) {
        Optional<SpeechMark> firstGreater = segments.stream()
            .filter(segment -> isAfterTime(time, segment))
            .findFirst();

        // When no mark is later, the size of the textSegments field is used; every call shown
        // passes that same list. An empty list or a time before the first mark gives -1.
        int sentenceIndex = !firstGreater.isPresent() ? textSegments.size() : segments.indexOf(firstGreater.get());

        return sentenceIndex - 1;
    }

    /**
     * The adapter is created once and later calls only swap its words. The listener and the
     * close-button click are set again on each call.
     */
    private void setUpQuestionsDrawerAdapter(List<Word> words) {
        if (mRecyclerViewWords.getVisibility() == View.INVISIBLE) {
            mRecyclerViewWords.setVisibility(View.VISIBLE);
        }
        if (wordsAdapter == null) {
            wordsAdapter = new WordsDrawerAdapter(this, words);
            mRecyclerViewWords.setAdapter(wordsAdapter);
        }
        else {
            wordsAdapter.replaceWords(words);
        }
        wordsAdapter.setListener(this);
        ImageView closeDrawerBtn = findViewById(R.id.btn_close_drawer);
        closeDrawerBtn.setOnClickListener(this::onCloseDrawerClicked);
    }

    /**
     * The popup is built anew on each tap and anchored below the settings icon, shifted 40 px left
     * and 18 px down.
     */
    private void showSettingsPopup(ImageView imgSettings, View view) {
        final PopupWindow popup = ayarlarPopup();
        popup.showAsDropDown(imgSettings, -40, 18);
    }

    private void onTargetWordsClicked(View view2) {
        showWordCountDialog();
    }

    /**
     * Opens the questions screen with a study session of type 3, but only when the passage has at
     * least one question.
     */
    private void onQuestionsClicked(View view) {
        if (passage.getQuestionList().size() == 0) {
            showMessage("Bu okuma parçasında okuduğunu anlama sorusu bulunmuyor.");
        }
        else {
            startActivity(intentExtras(QuestionsActivity.class, 3));
        }
    }

    /**
     * Inflates the custom toolbar and keeps its buttons in fields, because showTutorialIfNeeded
     * targets them further down. It is called from setLoadedPassage, after words is set, so an
     * empty word list hides the target-words button. The two tooltips depend on the date from the
     * data manager's getLastLevel, compared against a fixed timestamp and against three days
     * before now. Each tooltip carries its own preference key.
     */
    @Override
    public void setupToolbar() {
        View toolbarView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_toolbar_reading, null);
        TextView txtTitle = toolbarView.findViewById(R.id.txtTitle);
        txtQuestions = toolbarView.findViewById(R.id.txtQuestions);
        imgTargetWords = toolbarView.findViewById(R.id.imgTargetWords);
        btnListen = toolbarView.findViewById(R.id.btnListen);
        btnListen.setOnClickListener(this::onListenClicked);

        ExtendedDate tooltipReleaseDate = new ExtendedDate().withMillis(1666485042000L);

        if (presenter3.getMvpInteractor().getDataManager().getLastLevel().isBeforeDate(tooltipReleaseDate)) {
            tooltipHelper.showTooltip(this.btnListen,
                    Tooltip.Gravity.BOTTOM,
                    "is_listen_tooltip_shown",
                    "Yeni özellik: Artık buraya dokunarak parçayı dinleyebilirsin.",
                    4000L);
        }

        View imgBack = (ImageView) toolbarView.findViewById(R.id.imgBack);
        ImageView imgSettings = (ImageView) toolbarView.findViewById(R.id.imgSettings);
        imgTargetWords.setOnClickListener(this::onWordsDrawerClicked);
        if (words.size() == 0) {
            imgTargetWords.setVisibility(View.GONE);
        }

        imgBack.setOnClickListener(this::onBackClicked);
        imgSettings.setOnClickListener(view -> showSettingsPopup(imgSettings, view));
        txtTitle.setOnClickListener(this::onTargetWordsClicked);
        new ExtendedDate().withMillis(1626127963000L);

        if (presenter3.getMvpInteractor().getDataManager().getLastLevel().plusDays(3).isBeforeNow()) {
            tooltipHelper.showTooltip(imgBookmark,
                    Tooltip.Gravity.BOTTOM,
                    "is_add_passage_to_bookmark_tooltip_shown",
                    "Buraya dokunarak parçayı favorilere ekleyebilirsin.",
                    5000L);
        }

        txtQuestions.setOnClickListener(this::onQuestionsClicked);

        showTutorialIfNeeded();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.addView(toolbarView);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Throws if setSupportActionBar did not produce an action bar, instead of failing later on
        // the title call.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * Back always finishes the activity, even with the drawer or a sheet open.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Stops the tick subscription and frees the player's resources. Both may be null if initPlayer
     * never ran or failed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerSubscription != null) {
            playerSubscription.dispose();
        }
        if (player != null) {
            player.release();
        }
    }

    /**
     * The tutorial shows only while the presenter reports that reading has not started.
     */
    private void showTutorialIfNeeded() {
        if (!presenter3.isReadingStarted()) {
            showTapTargetTutorial();
        }
    }

    /**
     * Four steps over the overlay, the target-words button, the listen button and the questions
     * label. The first three cannot be dismissed by tapping outside. Finishing and cancelling both
     * hide the overlay and call presenter3.showResult, which is the same first-use path that
     * getSentenceTranslation and showWordMeaning take.
     */
    private void showTapTargetTutorial() {
        new TapTargetSequence(this)
            .targets(
                TapTarget.forView(viewDump, "Sözlük ve cümle çevirileri", "Renkli kelimelere dokunarak anlamlarını, cümlelere dokunarak çevirilerini görebilirsin.").id(1).transparentTarget(true).outerCircleColor(R.color.default_bluish).targetCircleColor(R.color.white_dull).titleTextColor(R.color.white).descriptionTextColor(R.color.white).outerCircleAlpha(1f).cancelable(false),
                TapTarget.forView(imgTargetWords, "Hedef kelimeler", "Buradan öğrenmen gereken hedef kelimelerin listesini görebilirsin.").id(2).transparentTarget(true).outerCircleColor(R.color.default_bluish).targetCircleColor(R.color.white_dull).titleTextColor(R.color.white).outerCircleAlpha(1.0f).descriptionTextColor(R.color.white).cancelable(false),
                TapTarget.forView(btnListen, "Dinleme", "Buraya dokunarak parçayı dinleyebilirsin.").id(3).transparentTarget(true).outerCircleColor(R.color.default_bluish).targetCircleColor(R.color.white_dull).titleTextColor(R.color.white).outerCircleAlpha(1f).descriptionTextColor(R.color.white).cancelable(false),
                TapTarget.forView(txtQuestions, "Sorular", "Okuduğunu anlama sorularına buradan ulaşabilirsin.").id(4).transparentTarget(true).outerCircleColor(R.color.default_bluish).targetCircleColor(R.color.white_dull).titleTextColor(R.color.white).outerCircleAlpha(1f).descriptionTextColor(R.color.white))
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceCanceled(TapTarget view) {
                        if (viewDump != null) {
                            viewDump.setVisibility(View.GONE);
                        }

                        presenter3.showResult();
                    }

                    @Override
                    public void onSequenceFinish() {
                        if (viewDump != null) {
                            viewDump.setVisibility(View.GONE);
                        }

                        presenter3.showResult();
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean b) {
                    }
                })
                .start();
    }

    /**
     * Makes every word of the title tappable. The text is trimmed, runs of spaces become one, and
     * it is set as HTML with link movement so the spans receive clicks.
     */
    public void dictionaryForTitle(TextView textView, String text) {
        String temp = text.trim();

        temp = temp.replaceAll(" +", " ");

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(new SpannableString(Html.fromHtml(temp)), TextView.BufferType.SPANNABLE);
        final int highlightColor = getResources().getColor(R.color.green_50);
        // A transparent highlight hides the link press color; the selected word is marked by the
        // rounded background span instead.
        textView.setHighlightColor(Color.TRANSPARENT);

        Spannable spans = (Spannable) textView.getText();
        // Splits the text at word boundaries with US rules. Only pieces that start with a letter
        // or digit get a span, so spaces and punctuation stay inert.
        BreakIterator iterator = BreakIterator.getWordInstance(Locale.US);
        iterator.setText(temp);
        int start = iterator.first();
        for (int end = iterator.next();
             end != BreakIterator.DONE;
             start = end, end = iterator.next()) {
            final String word = temp.substring(start, end);
            final int spanStart = start;
            final int spanEnd = end;
            int mFgColorNormal = getResources().getColor(R.color.default_blue);
            int mFgColorPressed = getResources().getColor(R.color.default_blue);
            if (Character.isLetterOrDigit(word.charAt(0))) {
                ColorClickableSpan span = new ColorClickableSpan(mFgColorNormal, 0, mFgColorPressed, 0) {
                    @Override
                    public void onClick(View widget) {
                        Spanned s = spans;

                        // Removes every rounded background before adding the new one, so at most
                        // one title word is highlighted at a time.
                        RoundedBackgroundSpan backgroundSpans[] = s.getSpans(0, textView.getText().length(), RoundedBackgroundSpan.class);
                        for (RoundedBackgroundSpan span : backgroundSpans) {
                            spans.removeSpan(span);
                        }

                        spans.setSpan(new RoundedBackgroundSpan(highlightColor, Color.WHITE), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        showLookUpWordFragment(word);
                    }
                };

                spans.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * On each ACTION_DOWN, any expanded sheet whose on-screen bounds do not contain the touch is
     * closed. The translation and dictionary sheets go to collapsed, the extra dictionary to
     * hidden. The event is then dispatched as usual, so the same tap still reaches the view under
     * it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (translationBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect dialogBounds = new Rect();
                layTranslation.getGlobalVisibleRect(dialogBounds);
                if (!dialogBounds.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    translationBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            if (dictionaryBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect dialogBounds = new Rect();
                layDictionary.getGlobalVisibleRect(dialogBounds);
                if (!dialogBounds.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    dictionaryBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            if (extraDictionaryBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect dialogBounds = new Rect();
                layExtraDictionary.getGlobalVisibleRect(dialogBounds);
                if (!dialogBounds.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    extraDictionaryBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

            Logger.debug("#WEB: Denedik uzun için");
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fills the whole screen from the loaded passage. After this call passage, words, webSettings
     * and the toolbar buttons are set, and other handlers rely on them.
     */
    @Override
    public void setLoadedPassage(Passage passage) {
        this.passage = passage;
        this.words = passage.getWordList();
        txtTitle.setText(passage.getTitle().trim());

        // Titles longer than 40 characters get 30 as their text size.
        if (passage.getTitle().length() > 40) {
            txtTitle.setTextSize(30f);
        }
        dictionaryForTitle(txtTitle, passage.getTitle().trim());

        studySession.setPassageId(passage.getPassageId());
        studySession.setPassageTitle(passage.getTitle());
        // Reading minutes and word count are both derived from the English text by TextStats.
        txtReadTime.setText(String.format("%d " + (TextStats.estimateReadingMinutes(passage.getTextEng()) > 1 ? "min " : "min"), TextStats.estimateReadingMinutes(passage.getTextEng())));
        txtWordCount.setText(String.format("%d words", TextStats.countWords(passage.getTextEng())));
        switch (passage.level) {
            case 1:
                imgLevel.setImageDrawable(ContextCompat.getDrawable(context3, R.drawable.ic_vector_lvl_beginner));
                break;
            case 2:
                imgLevel.setImageDrawable(ContextCompat.getDrawable(context3, R.drawable.ic_vector_lvl_intermediate));
                break;
            case 3:
                imgLevel.setImageDrawable(ContextCompat.getDrawable(context3, R.drawable.ic_vector_lvl_advanced));
                break;
        }

        // Levels outside 1–3 leave both the image and the color at 0, and then no tint is set.
        int levelImage = 0;
        int color = 0;
        switch (passage.getLevel()) {
            case 1:
                levelImage = R.drawable.ic_beginner_level;
                color = R.color.green_2;
                break;
            case 2:
                levelImage = R.drawable.ic_intermediate_level;
                color = R.color.orange;
                break;
            case 3:
                levelImage = R.drawable.ic_advanced_ewlevel;
                color = R.color.red;
                break;
        }
        imgLevel.setImageResource(levelImage);
        txtCefrLevel.setText(passage.getCefrLabel());
        if (color != 0) layCefr.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(color)));

        // A passage whose effective CEFR level is 0 shows its level name in place of the CEFR
        // label.
        if(passage.getEffectiveCefrLevel() == 0) {
            txtCefrLevel.setText(passage.getLevelName());
        }

        // The image address is the configured photo base, then the passage's image name, then
        // "?alt=media".
        String url = getString(R.string.passage_photos_url) + passage.getImage() + "?alt=media";

        Picasso.get().load(url).placeholder(R.drawable.drawable_glide_placeholder).error(R.drawable.drawable_glide_placeholder).into(imgTop);

        setupToolbar();

        // Both texts are split by the same parser, so sentence indices from the page can address
        // both lists.
        engSentences = ContentItemMapper.parseSentences(passage.getTextEng());
        trSentences = ContentItemMapper.parseSentences(passage.getTextTranslation());

        // The HTML depends on the word list, the parsed English sentences, whether the network is
        // up and the dark theme.
        String result = new PassageHtmlBuilder(words, context3)
            .build(
                context3,
                engSentences,
                isNetworkConnected(),
                isDarkMode()
            );

        web.setWebChromeClient(new WebChromeClient());
        // With a base URL under the app's assets, relative references in the generated HTML
        // resolve against assets/reading.
        web.loadDataWithBaseURL("file:///android_asset/reading/", String.valueOf(result), "text/html", "UTF-8", null);
        webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultFontSize(presenter3.getSettings().getTypeSize());
        // The page's scripts reach JavaScriptBridge under the name JSBridgePlugin.
        // requestSelectedText also calls it by that name.
        web.addJavascriptInterface(new JavaScriptBridge(this), "JSBridgePlugin");
        web.setLongClickable(true);
        web.setOnLongClickListener(this::onWebLongClick);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebChromeClient(new WebChromeClient());

        updateReadStatus(passage);

        setUpQuestionsDrawerAdapter(words);

        // The bookmark flag comes from the data manager key and replaces whatever the loaded
        // passage carried.
        boolean isBookmarked = presenter3.getMvpInteractor().getDataManager().getBoolean("is_bookmarked_" + passage.getPassageId());
        passage.setBookmarked(isBookmarked);
        updateBookmarkIcon(passage);
        imgBookmark.setOnLongClickListener(this::onBookmarkLongClick);
        imgBookmark.setOnClickListener(view -> onBookmarkClicked(passage, view));

        imgReportMistake.setOnClickListener(view -> onReportMistakeClicked(passage, view));
        imgReportMistake.setOnLongClickListener(this::onReportMistakeLongClick);

        web.setWebViewClient(new WebViewClient() {
            // Runs when the page has loaded. It refreshes the read banner, records the WebView
            // height and adds bottom padding inside the page.
            @Override
            public void onPageFinished(WebView view, String url) {

                updateReadStatus(passage);

                // Returning false cancels the current drawing pass. The listener removes itself
                // once a nonzero height is recorded, so only the frames up to then are affected.
                web.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int y = web.getMeasuredHeight();
                        webViewContentHeight = y;
                        if (y != 0) {
                            web.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        return false;
                    }
                });

                view.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '12px'})();");
            }
        });

        // This runs right after the load begins, before onPageFinished.
        restoreScrollPosition();
    }

    /**
     * Starts a quiz with a study session of type 2 that carries how many of the passage's words to
     * study.
     */
    public void goToPreStudyWithHardWords(int countOfWordToStudy) {
        StudySession studySession1 = new StudySession();
        studySession1.setSessionType(2);
        studySession1.setCountOfWordToStudy(countOfWordToStudy);
        studySession1.setPassageId(passageId);
        Intent intent = new Intent(context3, QuizActivity.class);
        intent.putExtra("study_session", studySession1);
        startActivity(intent);
    }

    /**
     * Does nothing unless the continue-where-you-left setting is on. A saved offset above 0 is
     * animated to over 750 ms and offers a snackbar to go back to the top. A saved sentence
     * position of -1 means none, and any other is highlighted after 250 ms.
     */
    private void restoreScrollPosition() {


        int y = presenter3.getMvpInteractor()
                .getDataManager()
                .getScrollPosition(passageId);

        int sentencePosition = presenter3.getMvpInteractor()
                .getDataManager()
                .getSentencePosition(passageId);

        if (readingSettings.isContinueFromWhereYouLeftActive()) {
            if (y > 0) {
                ValueAnimator animator = ValueAnimator.ofInt(mScrollView.getScrollY(), y);
                animator.setDuration(750);
                animator.addUpdateListener(this::onScrollAnimationUpdate);
                animator.start();

                Snackbar
                        .make(layRootReading, "En son burada kalmıştın.", 4000)
                        .setAction("BAŞA DÖN", this::onScrollToTopClicked)
                        .show();
            }

            if (sentencePosition != -1) {
                new Handler().postDelayed(() -> highlightSentence(sentencePosition), 250L);
            }
        }
    }

    private void highlightSentence(int sentencePosition) {
        highlightPlayingSentence(sentencePosition);
    }

    /**
     * Only asks the extra dictionary sheet to redraw.
     */
    public void invalidateLayout() {
        layExtraDictionary.invalidate();
    }

    /**
     * Builds the font-size popup. Type sizes 14 to 18 map to seek bar progress 0 to 4 (16 gives
     * 2), and any other size starts the bar at 0.
     */
    public PopupWindow ayarlarPopup() {
        PopupWindow popupWindow = new PopupWindow(ReadingActivity.this);

        View popupView = View.inflate(context3, R.layout.reading_settings_popup, null);
        SeekBar seekBar = (SeekBar) popupView.findViewById(R.id.fontSizeSeekBar);

        int progress = 0;

        switch (presenter3.getSettings().getTypeSize()) {
            case 14:
                progress = 0;
                break;
            case 15:
                progress = 1;
                break;
            case 16:
                progress = 2;
                break;
            case 17:
                progress = 3;
                break;
            case 18:
                progress = 4;
                break;
        }
        seekBar.setProgress(progress);

        // Each progress change applies and saves the size right away, not only when the drag ends.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setFontSizeLevel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Focusable, so a tap outside or back closes the popup.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        return popupWindow;
    }

    @Override
    public void playWord(Word word) {
        speakWord(word);
    }

    /**
     * Wraps the looked-up English and Turkish text in a temporary Word so speakWord can play it. A
     * null response does nothing.
     */
    @Override
    public void playWord(LookUpResponse lookUpResponse) {
        if (lookUpResponse == null) {
            return;
        }

        Word word1 = new Word();
        word1.setEng(lookUpResponse.getEnglish());
        word1.setTr(lookUpResponse.getTurkish());
        speakWord(word1);
    }

    /**
     * Applies a seek bar level to the WebView and to the settings, then saves them: level 3 gives
     * 17. A level outside 0 to 4 changes neither, but the settings are still saved. It needs
     * webSettings from setLoadedPassage.
     */
    private void setFontSizeLevel(int level) {
        Settings settings = presenter3.getSettings();
        fontSizeLevel = level;
        switch (level) {
            case 0:
                webSettings.setDefaultFontSize(14);
                settings.setTypeSize(14);
                break;
            case 1:
                webSettings.setDefaultFontSize(15);
                settings.setTypeSize(15);
                break;
            case 2:
                webSettings.setDefaultFontSize(16);
                settings.setTypeSize(16);
                break;
            case 3:
                webSettings.setDefaultFontSize(17);
                settings.setTypeSize(17);
                break;
            case 4:
                webSettings.setDefaultFontSize(18);
                settings.setTypeSize(18);
                break;
        }

        presenter3.setSettings(settings);
    }

    /**
     * The null check covers calls that arrive after ButterKnife has cleared the views, such as a
     * late onPageFinished.
     */
    private void updateReadStatus(Passage passage) {
        if (txtReadStatus == null) {
            return;
        }

        if (passage.isRead()) {
            setReadStatusRead();
        }
        else {
            setReadStatusUnread();
        }
    }

    private void updateBookmarkIcon(Passage passage) {
        if (passage.isBookmarked()) {
            imgBookmark.setImageResource(R.drawable.ic_bookmarked);
        }
        else {
            imgBookmark.setImageResource(R.drawable.ic_bookmark);
        }
    }

    public void openWordsDrawer() {
        if (drawer == null) {
            return;
        }
        drawer.openDrawer(GravityCompat.START, true);
    }

    public void closeWordsDrawer() {
        if (drawer == null) {
            return;
        }
        drawer.closeDrawer(GravityCompat.START, true);
    }

    /**
     * Expands the extra dictionary sheet unless it is already expanded.
     */
    @Override
    public void showDictionaryBottomSheetLayout() {
        if (extraDictionaryBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            extraDictionaryBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void displayNoPassageMessage() {
        showMessage("Parça bulunamadı.");
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * The five click handlers below all dismiss the dialog and start the quiz; they differ only in
     * the count bound in showWordCountDialog.
     */
    private void onHardWordsAllClicked(BottomSheetDialog bottomSheetDialog, int countOfWordToStudy2, View view) {
        bottomSheetDialog.dismiss();
        goToPreStudyWithHardWords(countOfWordToStudy2);
    }

    private void onHardWordsTenClicked(BottomSheetDialog bottomSheetDialog, int countOfWordToStudy2, View view) {
        bottomSheetDialog.dismiss();
        goToPreStudyWithHardWords(countOfWordToStudy2);
    }

    private void onHardWordsTwentyClicked(BottomSheetDialog bottomSheetDialog, int countOfWordToStudy2, View view) {
        bottomSheetDialog.dismiss();
        goToPreStudyWithHardWords(countOfWordToStudy2);
    }

    private void onHardWordsThirtyClicked(BottomSheetDialog bottomSheetDialog, int countOfWordToStudy2, View view) {
        bottomSheetDialog.dismiss();
        goToPreStudyWithHardWords(countOfWordToStudy2);
    }

    private void onHardWordsFortyClicked(BottomSheetDialog bottomSheetDialog, int countOfWordToStudy2, View view) {
        bottomSheetDialog.dismiss();
        goToPreStudyWithHardWords(countOfWordToStudy2);
    }

    /**
     * Offers up to five word counts, scaled to the size of the list, as four slot buttons plus
     * "all". Each slot's label and count change by tier. An empty list shows a message and no
     * dialog.
     */
    private void showWordCountDialog() {
        int countOfWordToStudy1;
        int countOfWordToStudy2;
        int countOfWordToStudy3;
        int countOfWordToStudy4;
        int countOfWordToStudy5;

        if (words.size() == 0) {
            showMessage("Bu okuma parçasında çalışabileceğiniz kelime bulunmuyor.");
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_select_word_count, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);

        ConstraintLayout btnTenWords = dialog.findViewById(R.id.btnTenWords);
        ConstraintLayout btnTwentyWords = dialog.findViewById(R.id.btnTwentyWords);
        ConstraintLayout btnThirtyWords = dialog.findViewById(R.id.btnThirtyWords);
        ConstraintLayout btnFortyWords = dialog.findViewById(R.id.btnFortyWords);
        ConstraintLayout btnHardWordsAll = dialog.findViewById(R.id.btnHardWordsAll);

        TextView txtMsg = dialog.findViewById(R.id.txtMsg);
        TextView txtTenWords = dialog.findViewById(R.id.txtTenWords);
        TextView txtThirtyWords = dialog.findViewById(R.id.txtThirtyWords);
        TextView txtTwentyWords = dialog.findViewById(R.id.txtTwentyWords);
        TextView txtFortyWords = dialog.findViewById(R.id.txtFortyWords);
        TextView txtHardWordsAll = dialog.findViewById(R.id.txtHardWordsAll);

        if (txtMsg != null) {
            String listedWordCount = "Listede " + words.size() + " kelime var. Kaç tanesini çalışmak istersin:";
            txtMsg.setText(listedWordCount);
        }

        // The tiers below set each slot's label and its count together. A slot is hidden when the
        // list is not larger than the count the slot would offer.
        int wordListSize = words.size();

        // Up to 25 words: slots of 10 and 20, each shown only when the list is larger. 18 words
        // offers 10 and all 18.
        if (wordListSize <= 25) {
            if (wordListSize > 10) {
                if (txtTenWords != null) {
                    txtTenWords.setText("10 kelime");
                }
            }
            else {
                if (btnTenWords != null) {
                    btnTenWords.setVisibility(View.GONE);
                }
            }

            if (wordListSize > 20) {
                if (txtTwentyWords != null) {
                    txtTwentyWords.setText("20 kelime");
                }
            }
            else {
                if (btnTwentyWords != null) {
                    btnTwentyWords.setVisibility(View.GONE);
                }
            }

            if (txtHardWordsAll != null) {
                txtHardWordsAll.setText("Hepsi");
            }

            if (btnThirtyWords != null) {
                btnThirtyWords.setVisibility(View.GONE);
            }

            if (btnFortyWords != null) {
                btnFortyWords.setVisibility(View.GONE);
            }

            countOfWordToStudy1 = 10;
            countOfWordToStudy2 = 20;
            countOfWordToStudy3 = 0;
            countOfWordToStudy4 = 0;
            countOfWordToStudy5 = wordListSize;
        }
        else {
            // 26 to 50 words: 10 and 25, plus 40 only above 40. 45 words offers 10, 25, 40 and 45.
            if (wordListSize > 25 && wordListSize <= 50) {
                if (txtTenWords != null) {
                    txtTenWords.setText("10 kelime");
                }
                if (txtTwentyWords != null) {
                    txtTwentyWords.setText("25 kelime");
                }

                if (wordListSize > 40) {
                    if (txtThirtyWords != null) {
                        txtThirtyWords.setText("40 kelime");
                    }
                }
                else {
                    if (btnThirtyWords != null) {
                        btnThirtyWords.setVisibility(View.GONE);
                    }
                }
                if (btnFortyWords != null) {
                    btnFortyWords.setVisibility(View.GONE);
                }

                if (txtHardWordsAll != null) {
                    txtHardWordsAll.setText("Hepsi");
                }

                countOfWordToStudy3 = 40;
                countOfWordToStudy2 = 25;
                countOfWordToStudy4 = 0;
                countOfWordToStudy5 = wordListSize;
                countOfWordToStudy1 = 10;
            }
            else {
                // 51 to 75 words: 20 and 40, plus 60 only above 60. 60 words offers 20, 40 and all
                // 60.
                if (wordListSize > 50 && wordListSize <= 75) {
                    if (txtTenWords != null) {
                        txtTenWords.setText("20 kelime");
                    }

                    if (txtTwentyWords != null) {
                        txtTwentyWords.setText("40 kelime");
                    }

                    if (wordListSize > 60) {
                        if (txtThirtyWords != null) {
                            txtThirtyWords.setText("60 kelime");
                        }
                    }
                    else {
                        if (btnThirtyWords != null) {
                            btnThirtyWords.setVisibility(View.GONE);
                        }
                    }

                    if (btnFortyWords != null) {
                        btnFortyWords.setVisibility(View.GONE);
                    }

                    if (txtHardWordsAll != null) {
                        txtHardWordsAll.setText("Hepsi");
                    }

                    countOfWordToStudy3 = 60;
                    countOfWordToStudy2 = 40;
                    countOfWordToStudy4 = 0;
                    countOfWordToStudy5 = wordListSize;
                    countOfWordToStudy1 = 20;
                }
                else {
                    // 76 to 100 words: 20, 40 and 60, plus 80 only above 80.
                    if (wordListSize > 75 && wordListSize <= 100) {
                        if (txtTenWords != null) {
                            txtTenWords.setText("20 kelime");
                        }
                        if (txtTwentyWords != null) {
                            txtTwentyWords.setText("40 kelime");
                        }
                        if (txtThirtyWords != null) {
                            txtThirtyWords.setText("60 kelime");
                        }

                        if (wordListSize > 80) {
                            if (txtFortyWords != null) {
                                txtFortyWords.setText("80 kelime");
                            }
                        }
                        else {
                            if (btnFortyWords != null) {
                                btnFortyWords.setVisibility(View.GONE);
                            }
                        }

                        if (txtHardWordsAll != null) {
                            txtHardWordsAll.setText("Hepsi");
                        }

                        countOfWordToStudy3 = 60;
                        countOfWordToStudy1 = 20;
                        countOfWordToStudy4 = 80;
                        countOfWordToStudy5 = wordListSize;
                        countOfWordToStudy2 = 40;
                    }
                    else {
                        // 101 to 150 words: 30, 60 and 90, plus 120 only above 120.
                        if (wordListSize > 100 && wordListSize <= 150) {
                            if (txtTenWords != null) {
                                txtTenWords.setText("30 kelime");
                            }
                            if (txtTwentyWords != null) {
                                txtTwentyWords.setText("60 kelime");
                            }
                            countOfWordToStudy2 = 60;
                            if (txtThirtyWords != null) {
                                txtThirtyWords.setText("90 kelime");
                            }
                            countOfWordToStudy3 = 90;
                            if (wordListSize > 120) {
                                if (txtFortyWords != null) {
                                    txtFortyWords.setText("120 kelime");
                                }
                            }
                            else {
                                if (btnFortyWords != null) {
                                    btnFortyWords.setVisibility(View.GONE);
                                }
                            }

                            if (txtHardWordsAll != null) {
                                txtHardWordsAll.setText("Hepsi");
                            }

                            countOfWordToStudy1 = 30;
                            countOfWordToStudy4 = 120;
                            countOfWordToStudy5 = wordListSize;
                        }
                        else {
                            // Above 150 words all four slots show: 40, 80, 120 and 150.
                            if (wordListSize > 150) {
                                if (txtTenWords != null) {
                                    txtTenWords.setText("40 kelime");
                                }
                                if (txtTwentyWords != null) {
                                    txtTwentyWords.setText("80 kelime");
                                }
                                if (txtThirtyWords != null) {
                                    txtThirtyWords.setText("120 kelime");
                                }
                                if (txtFortyWords != null) {
                                    txtFortyWords.setText("150 kelime");
                                }
                                if (txtHardWordsAll != null) {
                                    txtHardWordsAll.setText("Hepsi");
                                }

                                countOfWordToStudy1 = 40;
                                countOfWordToStudy2 = 80;
                                countOfWordToStudy3 = 120;
                                countOfWordToStudy4 = 150;
                                countOfWordToStudy5 = wordListSize;
                            }
                            else {
                                countOfWordToStudy1 = 0;
                                countOfWordToStudy2 = 0;
                                countOfWordToStudy3 = 0;
                                countOfWordToStudy4 = 0;
                                countOfWordToStudy5 = 0;
                            }
                        }
                    }
                }
            }
        }

        // Each lambda captures the count chosen for its slot in the tier above, so the quiz
        // receives that number.
        if (btnTenWords != null) {
            btnTenWords.setOnClickListener(view1 -> this.onHardWordsTenClicked(dialog, countOfWordToStudy1, view1));
        }

        btnTwentyWords.setOnClickListener(view1 -> this.onHardWordsTwentyClicked(dialog, countOfWordToStudy2, view1));
        btnThirtyWords.setOnClickListener(view1 -> this.onHardWordsThirtyClicked(dialog, countOfWordToStudy3, view1));
        btnFortyWords.setOnClickListener(view1 -> this.onHardWordsFortyClicked(dialog, countOfWordToStudy4, view1));
        btnHardWordsAll.setOnClickListener(view1 -> this.onHardWordsAllClicked(dialog, countOfWordToStudy5, view1));

        dialog.show();
    }

    /**
     * Builds an intent for the given screen with a new study session carrying the session type and
     * this passage's id.
     */
    public Intent intentExtras(Class<?> cls, int learningMethodType) {
        StudySession studySession1 = new StudySession();
        studySession1.setSessionType(learningMethodType);
        studySession1.setPassageId(passageId);
        Intent intent = new Intent(context3, cls);
        intent.putExtra("study_session", studySession1);
        return intent;
    }

    /**
     * The commit is scheduled, not run at once, and the new fragment replaces whatever the
     * container held.
     */
    public void replaceFragment(Fragment newFragment, int replaceViewId) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(replaceViewId, newFragment);
        fragmentTransaction.commit();
    }

    /**
     * Opens a network connection and blocks until the whole body is read, so it must run off the
     * main thread; getAmazonAudioMarksFromFirebase calls it from a worker thread. Each line of the
     * body is parsed as one JSON speech mark, in order. The last mark gets isLastIndex set. Any
     * failure prints the trace and returns null.
     */
    public List<SpeechMark> getTextFromWeb(String url) {
        List<SpeechMark> marks = new ArrayList<>();
        // The stream is closed on every path, the error path included.
        try (InputStream is = new URL(url).openConnection().getInputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            String line;

            while ((line = in.readLine()) != null) {
                Gson gson = new Gson();
                SpeechMark mark = gson.fromJson(line, SpeechMark.class);

                marks.add(mark);
            }
            int index = 0;
            // Flags only the final element; the set call writes the same object back at its own
            // index.
            for (SpeechMark speechMark : marks) {
                if (index == marks.size() - 1) {
                    speechMark.isLastIndex = true;
                    marks.set(marks.size() - 1, speechMark);
                }
                index++;
            }

            return marks;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The position is saved before the hide-translation check, so the last tapped sentence is
     * remembered even when no sheet opens. On the first tap the overlay is hidden and showResult
     * is called. Each list is updated only if it has an entry at that index, otherwise its view
     * keeps its previous text.
     */
    public void getSentenceTranslation(int position) {
        presenter3.getMvpInteractor().getDataManager().setSentencePosition(passageId, position);

        if (presenter3.getSettings().isHideTranslationActive()) {
            return;
        }

        if (!presenter3.isReadingStarted()) {
            if (viewDump != null) {
                viewDump.setVisibility(View.GONE);
            }

            presenter3.showResult();
        }

        if (engSentences.size() > position) {
            String engSentence = AppUtils.formatText(engSentences.get(position).getSentence().trim());
            cumleEng.setText(Html.fromHtml(engSentence));
        }

        if (trSentences.size() > position) {
            String trSentence = AppUtils.formatText(trSentences.get(position).getSentence().trim());
            cumleTr.setText(Html.fromHtml(trSentence));
        }

        translationBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Looks up the word by the id sent from the page, fills the dictionary sheet, optionally
     * pronounces it and fetches its CEFR data. The CEFR row stays hidden until a successful
     * response arrives.
     */
    private void showWordMeaning(int position) {
        if (!presenter3.isReadingStarted()) {
            if (viewDump != null) {
                viewDump.setVisibility(View.GONE);
            }

            presenter3.showResult();
        }

        Word word = WordFinder.findById(words, position);

        Settings settings = presenter3.getSettings();

        if(settings.isPronounceWordAutomaticallyActivated()) {
            playWord(word);
        }

        selectedWord = word;
        sozlukEng.setText(AppUtils.formatText(word.getEng()));
        sozlukTr.setText(AppUtils.formatText(word.getTr()));
        layCefrAndOxford.setVisibility(View.GONE);
        // Both callbacks check the views first, because a response can arrive after the views are
        // cleared.
        presenter3.fetchWordDetails(word, new BasePresenter.WordDataCallback() {
            @Override
            public void onError(String errorMsg) {
                if(layCefrAndOxford != null) {
                    layCefrAndOxford.setVisibility(View.GONE);
                }

            }

            @Override
            public void onSuccess(CefrInfoResponse cefrInfoResponse) {
                if(txtCefr != null && txtOxford != null && layCefrAndOxford != null) {
                    if(!cefrInfoResponse.isError()) {
                        txtCefr.setText(cefrInfoResponse.getCefrLevel());
                        // A list value of 3000 shows the first label and any other value shows the
                        // second.
                        txtOxford.setText(cefrInfoResponse.getOxfordList() == 3000 ? "Oxford3000" : "Oxford5000");
                        layCefrAndOxford.setVisibility(View.VISIBLE);
                    }
                    else {
                        layCefrAndOxford.setVisibility(View.GONE);
                    }
                }
            }
        });

        txtPartOfSpeech.setVisibility(word.getPartOfSpeechLabel().isEmpty() ? View.GONE : View.VISIBLE);
        txtPartOfSpeech.setText(word.getPartOfSpeechLabel());

        dictionaryBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // The bookmark icon reflects the word's isRaltaRix state when the sheet opens.
        if (word.isRaltaRix()) {
            addToWords.setImageResource(R.drawable.ic_bookmark_green);
        }
        else {
            addToWords.setImageResource(R.drawable.ic_bookmark_full);
        }

        // Flips the icon from the state the word has at click time, then hands the word to
        // presenter3.showWord.
        addToWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (word.isRaltaRix()) {
                    addToWords.setImageResource(R.drawable.ic_bookmark_full);
                }
                else {
                    addToWords.setImageResource(R.drawable.ic_bookmark_green);
                }
                presenter3.showWord(word);
            }
        });

        addToWords.setOnLongClickListener(view1 -> onAddWordLongClick(word, view1));
    }

    @Override
    public void showSnackBarWordAdded() {
        showSnackBar(getString(R.string.added_to_hard_words));
    }

    @Override
    public void showSnackBarWordRemoved() {
        showSnackBar(getString(R.string.removed_from_hard_words));
    }

    /**
     * The word must already be in words by equals. indexOf returns -1 otherwise, and set then
     * throws.
     */
    @Override
    public void updateWordInList(Word word) {
        int index = words.indexOf(word);
        words.set(index, word);
        wordsAdapter.updateWord(word);
    }

    /**
     * Downloads the speech marks for the passage on a new thread, so the network read stays off
     * the main thread.
     */
    public void getAmazonAudioMarksFromFirebase(int passageId) {
        new Thread(() -> {
            AtomicReference<String> url = new AtomicReference<>("");

            // The URL is filled only when the configured audio data source is "firebase". It is
            // the marks base, the passage id and ".marks?alt=media".
            if (presenter3.getAppConfig().getAudioDataSource().equals("firebase")) {
                url.set(getString(R.string.passage_mark_files_url) + passageId + ".marks?alt=media");
            }

            Logger.debug("#AMAZON: " + url);

            // textSegments is replaced as a whole once the download ends. Until then, and after a
            // failure, it holds the empty list from its initializer.
            List<SpeechMark> marks = getTextFromWeb(url.get());
            if (marks != null) {
                textSegments = marks;
            }
        }).start();
    }

    /**
     * Starts the mark download and asks the presenter about the passage. The player itself is
     * built later, in the initPlayer callback.
     */
    public void initPlayerUI() {
        getAmazonAudioMarksFromFirebase(passageId);
        presenter3.showQuestion(passageId);
    }

    /**
     * Builds the player with 10 s seek steps and prepares the audio without starting it. It
     * resumes from a saved position above 0. Any exception is logged, and player may then stay
     * null.
     */
    @Override
    public void initPlayer(AudioInfo audioData) {
        playerContainer = findViewById(R.id.layPlayerMaster);

        playerControlView = findViewById(R.id.playerControl);

        Logger.debug("#AudioData: getAudioFileUrl -> " + audioData.getAudioFileUrl());
        Logger.debug("#AudioData: getMarksFileUrl -> " + audioData.getMarksFileUrl());

        Uri uri =
                Uri.parse(audioData.getAudioFileUrl());

        try {
            player = new ExoPlayer.Builder(context3)
                .setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000)
                .build();
            playerControlView.setPlayer(player);
            MediaItem item = MediaItem.fromUri(uri);
            player.setMediaItem(item);
            player.prepare();
            player.setPlayWhenReady(false);

            long savedPosition = presenter3.getMvpInteractor().getDataManager().getPlayerPosition(passageId);
            if (savedPosition > 0) {
                player.seekTo(savedPosition);
            }

            // A cold stream of player positions every 250 ms on the main thread. It runs only
            // while subscribed, which happens in onIsPlayingChanged.
            io.reactivex.Observable<Long> positionTicks =
                    io.reactivex.Observable.interval(250, TimeUnit.MILLISECONDS, MainThreadSchedulers.getMainThreadScheduler())
                            .map(time -> getCurrentPositionLong(time));

            // A seek or jump stops the current ticks and scrolls straight to the new position over
            // 250 ms.
            player.addListener(new Player.Listener() {
                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);

                    Logger.debug("#MARKS: playerState oldPosition -> " + Long.toString(oldPosition.positionMs));
                    Logger.debug("#MARKS: playerState newPosition -> " + Long.toString(newPosition.positionMs));


                    if (playerSubscription != null) {
                        playerSubscription.dispose();
                    }

                    scrollToPlaybackPosition(newPosition.positionMs, player.getDuration(), 250, 0);
                }
            });

            TimeBar bar = (TimeBar) playerControlView.findViewById(com.google.android.exoplayer2.R.id.exo_progress);

            ImageButton btnPlay = playerControlView.findViewById(com.google.android.exoplayer2.R.id.exo_play);
            ImageButton btnPause = playerControlView.findViewById(com.google.android.exoplayer2.R.id.exo_pause);

            btnPlay.setOnClickListener(this::onPlayClicked);
            btnPause.setOnClickListener(this::onPauseClicked);

            // Dragging the time bar scrolls at once with no animation and highlights the sentence
            // under the drag position.
            bar.addListener(new TimeBar.OnScrubListener() {

                @Override
                public void onScrubStart(TimeBar timeBar, long position) {
                    Logger.debug("#MARKS: onScrubStart -> " + position);
                }

                @Override
                public void onScrubMove(TimeBar timeBar, long position) {
                    Logger.debug("#MARKS: onScrubMove -> " + position);

                    scrollToPlaybackPosition(position, player.getDuration(), 0, 0);
                    int sentenceIndex = findSentenceIndex(textSegments, position);
                    highlightPlayingSentence(sentenceIndex);
                }

                @Override
                public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                    Logger.debug("#MARKS: onScrubStop -> " + position);
                }
            });

            // Distinct indices reach onPositionTick, so its scroll runs once per sentence change.
            sentenceSubject
                    .observeSelection()
                    .distinctUntilChanged()
                    .subscribe(this::onPositionTick, Throwable::printStackTrace);

            lastSyncTime = ExtendedDate.now();


            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Player.Listener.super.onIsPlayingChanged(isPlaying);
                    Logger.debug("#MARKS: playerState isPlaying -> " + isPlaying);

                    // Each start of playback creates a new tick subscription and each stop
                    // disposes the current one, so ticks run only while audio plays.
                    if (!isPlaying) {
                        playerSubscription.dispose();
                    }
                    else {
                        playerSubscription = positionTicks
                                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                                .subscribe(time -> onTick(time), throwable -> logError(throwable));
                    }
                }

                // Skipped when the player is not playing. Otherwise it records the position, finds
                // the sentence, sends it to sentenceSubject and highlights it in the page.
                private void onTick(Long time) throws Exception {
                    if (player.isPlaying()) {
                        latestPlayerPosition = time;
                        Logger.debug("#MARKS: progress-> %s", time);
                        Logger.debug("#MARKS-1: progress->  %s | totalDuration->  %s", player.getCurrentPosition(), player.getDuration());
                        currentSentenceIndex = findSentenceIndex(textSegments, time);
                        // Before the first mark there is no current sentence.
                        if (currentSentenceIndex < 0) {
                            return;
                        }
                        SpeechMark speechMark = textSegments.get(currentSentenceIndex);

                        sentenceSubject.select(currentSentenceIndex);

                        highlightPlayingSentence(currentSentenceIndex);

                        Logger.debug("#MARKS: firstGreater-> %s | %s", speechMark.time, speechMark.value);
                    }
                }

                private void logError(Throwable throwable) throws Exception {
                    Logger.debug("#MARKS: error: %s", throwable.getLocalizedMessage());
                }
            });
        }
        catch (Exception e) {
            Log.e("TAG", "Error : " + e.toString());
        }
    }

    /**
     * Clears the stored mode so the next selection's menu is cleared again.
     */
    @Override
    public void onActionModeFinished(ActionMode actionMode1) {
        actionMode = null;
        super.onActionModeFinished(actionMode1);
    }

    /**
     * Empties the menu of the first action mode of a selection, so text selection shows no default
     * actions. The selected text is read by requestSelectedText instead.
     */
    @Override
    public void onActionModeStarted(ActionMode actionMode1) {
        if (actionMode == null) {
            actionMode = actionMode1;
            actionMode1.getMenu().clear();
        }
        super.onActionModeStarted(actionMode1);
    }

    /**
     * Logs the result that evaluateJavascript returns from the page.
     */
    private static void logPlayerState(String text) {
        Logger.debug("#PLAYER: %s", text);
    }

    /**
     * Maps playback time to scroll offset in proportion. percent = time / duration * 100, raised
     * by 5% to stay a little ahead, then applied to the scrollable range (content bottom minus
     * viewport height). Duration 200000, time 100000 and range 4000 give 52.5%, so 2100 px. At
     * time 195000 the target 4095 passes 4000, so the page jumps to the bottom instead. A zero
     * duration returns early, before the division.
     */
    public void scrollToPlaybackPosition(double time, double totalDuration1, int animationDuration, int delay) {
        if (totalDuration1 == 0) {
            return;
        }

        double tempPercentage = 1.05;

        double percentage1 = calculatePercentage(totalDuration1, time);
        double percentage = percentage1 * tempPercentage;

        Logger.debug("#PLAYER b:    calculatePercentage" + percentage);

        double nestedScrollBottom = mScrollView.getChildAt(0).getBottom() - (mScrollView.getHeight());

        double scrollTo = calculatePercentageOfGivenNumber(nestedScrollBottom, percentage);

        Logger.debug("#PLAYER c:    scrollTo -> " + scrollTo);

        double difference = nestedScrollBottom - scrollTo;

        Logger.debug("#PLAYER c:    difference -> " + difference);

        if (difference < 0) {
            mScrollView.post(this::scrollDownSmall);
        }
        else {
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(
                    mScrollView,
                    "scrollY",
                    (int) scrollTo
            );
            objectAnimator.setStartDelay(delay);
            objectAnimator.setDuration(animationDuration);
            objectAnimator.start();
        }

        lastSyncTime = ExtendedDate.now();
    }

    /**
     * Animates the scroll view's scrollY property to the given offset.
     */
    public void scrollToGivenPosition(int position, int duration, int startDelay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(
                mScrollView,
                "scrollY",
                position
        );
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    /**
     * Saves the position for restoreScrollPosition, then calls the page's changeBackgroundColor
     * with the index as a quoted string.
     */
    public void highlightPlayingSentence(int position) {
        presenter3.getMvpInteractor().getDataManager().setSentencePosition(passageId, position);

        if (web != null) {
            String js = "changeBackgroundColor('" + position + "')";

            web.evaluateJavascript(js, ReadingActivity::logPlayerState);
        }
    }

    /**
     * Share of total as a percentage: total 200 and obtained 50 give 25.
     */
    public double calculatePercentage(double total, double obtained) {
        return 100.0 / total * obtained;
    }

    /**
     * Inverse step: 4000 at 52.5 gives 2100.
     */
    public double calculatePercentageOfGivenNumber(double number, double percentage) {
        return number * percentage / 100;
    }

    /**
     * The script tries three selection APIs in turn and passes the text to
     * JSBridgePlugin.getTextOnLongTouchJS.
     */
    private void requestSelectedText() {
        web.evaluateJavascript
                (
                        "javascript:" + "(function getSelectedText() {var txt;if (window.getSelection) {txt = window.getSelection().toString();" +
                                "} else if (window.document.getSelection) {txt = window.document.getSelection().toString();" +
                                "} else if (window.document.selection) {txt = window.document.selection.createRange().text;}" +
                                "JSBridgePlugin.getTextOnLongTouchJS(txt);})()",
                        null
                );
    }

    /**
     * Opens a look-up fragment for the given text in the ly_lookUpWord_root container, with this
     * activity as its listener.
     */
    public void showLookUpWordFragment(String selectedWord) {
        LookUpWordFragment lookUpWordFragment = LookUpWordFragment.newInstance(selectedWord, this);
        lookUpWordFragment.setListener(this);
        replaceFragment(lookUpWordFragment, R.id.ly_lookUpWord_root);
    }

    @OnClick(R.id.imgSpeaker)
    public void imgSpeakerClicked() {
        if (selectedWord != null) {
            playWord(selectedWord);
        }
    }


    /**
     * Adds the time since resume to the total and records it with the session type, with
     * resetReadingTimer as the callback. It then saves the latest tick position and the study
     * session.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StudyTimeRecord studyTimeRecord = new StudyTimeRecord();
        readingTimeMs += System.currentTimeMillis() - resumeTimeMs;
        studyTimeRecord.setRecordDate(DateUtils.currentDate());
        studyTimeRecord.setSessionDurationInMillis(readingTimeMs);
        studyTimeRecord.setStudyType(studySession.getSessionType());
        presenter3.recordStudy(studyTimeRecord, this::resetReadingTimer);
        Logger.debug("#PLAYER1: btnPause onPause -> latestPlayerPosition " + latestPlayerPosition);
        presenter3.getMvpInteractor().getDataManager().setPlayerPosition(passageId, latestPlayerPosition);
        presenter3.saveStudySession(studySession);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of the visible period that onPause measures.
        resumeTimeMs = System.currentTimeMillis();
        readingTimeMs += System.currentTimeMillis() - resumeTimeMs;
    }

    /**
     * Exposed to the page as JSBridgePlugin. Its methods are called from WebView's JavaScript
     * thread, so UI work is posted with runOnUiThread. Indices arrive as strings and go through
     * Integer.parseInt, which throws on text that is not a number.
     */
    private class JavaScriptBridge {
        Context mContext;

        JavaScriptBridge(Context c) {
            mContext = c;
        }

        /**
         * Opens the translation sheet for the tapped sentence. The index is parsed before posting,
         * on the bridge thread.
         */
        @JavascriptInterface
        public void getDetailJS(String index) {
            int position = Integer.parseInt(index);
            runOnUiThread(() -> {
                getSentenceTranslation(position);
            });

            hardWords.clear();
        }

        /**
         * Opens the dictionary sheet for the tapped word. It parses inside the posted runnable, so
         * a bad index fails on the UI thread.
         */
        @JavascriptInterface
        public void getMeaningJS(String index) {
            runOnUiThread(() -> showWordMeaning(Integer.parseInt(index)));
        }

        @JavascriptInterface
        public void getTextOnLongTouchJS(String text) {
            // A long press on no text sends an empty selection: there is nothing to look up.
            if (text == null || text.trim().isEmpty()) {
                return;
            }
            // The extra dictionary opens only for premium users; others get a message to upgrade.
            runOnUiThread(() -> {
                if(presenter3.isPremiumUser()) {
                    showLookUpWordFragment(text);
                }
                else {
                    showMessage("Ekstra sözlüğü kullanabilmek için lütfen hesabınızı yükseltin.");
                }
            });
        }
    }
}
