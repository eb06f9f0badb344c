/*
 * Supplies the quiz screen's pages, one per QuizItem of the given Quiz, each built from the
 * item_question layout with the question text, the part-of-speech label, a mark button and the
 * item's option views. A mark tap is passed to the WordListener. An option tap styles the option,
 * locks the item and plays a sound, then half a second later records the choice and reports it to
 * the QuizAnswerHandler. setActivity must be called before the first option tap and
 * setWordListener before the first mark tap, because both calls use those fields without a null
 * check.
 */
package com.valvidor.reading.ui.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.quiz.models.Quiz;
import com.valvidor.reading.ui.quiz.models.QuizOption;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import quizmodel.QuizItem;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class QuizPagerAdapter extends PagerAdapter {
    private Context context;
    private Settings settings;
    private List<QuizItem> questions = new ArrayList<>();
    private QuizActivity.QuizAnswerHandler activity;
    private StudySession session;
    private WordListener wordListener;

    QuizPagerAdapter(Context context, Quiz quiz, Settings settings, StudySession session) {
        this.context = context;
        // The questions list comes from the Quiz and getCount follows its size, so page positions
        // and items stay index-aligned.
        this.questions = quiz.getQuestions();
        this.settings = settings;
        this.session = session;
    }

    public void setWordListener(WordListener listener) {
        this.wordListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.questions.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without attaching so it can be filled first. It is added to the
        // container below and returned as its own key, which is why isViewFromObject compares by
        // identity and destroyItem can remove the object directly.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.item_question, container, false);
        final QuizItem question = questions.get(position);
        TextView textStem = layout.findViewById(R.id.questionText);
        LinearLayout optionsContainer = layout.findViewById(R.id.answersContainer);
        ImageView markWordBtn = layout.findViewById(R.id.markWordBtn);
        TextView wordTypeTV = layout.findViewById(R.id.wordType);
        wordTypeTV.setText(question.getWord().getPartOfSpeechLabel());
        final Word target = question.getWord();

        markWordBtn.setOnClickListener((View v) -> {
            onRaltaRixClicked(target, v);
        });
        textStem.setText(question.getQuestion());
        // Option views are reused, so detach them from a previously built page first
        if (question.getOptions().get(0).getParent() != null) {
            ((ViewGroup) question.getOptions().get(0).getParent()).removeAllViews();
        }

        for (final QuizOption option : question.getOptions()) {
            // setOnClickListener replaces any listener left from an earlier build of this page, so
            // a rebuilt page still reports one tap per click.
            option.setOnClickListener(v -> {
                QuizPagerAdapter.this.onAnswerTapped(question, v);
            });
            optionsContainer.addView(option);
        }

        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void onRaltaRixClicked(final Word word, View view) {
        this.wordListener.onWordMarked(word);
    }

    private void onAnswerTapped(QuizItem question, View view) {
        onOptionClicked(view, question);
    }

    private void onOptionClicked(View view, QuizItem question) {
        ((QuizOption) view).applySelectedStyle();
        question.lockAnswer();
        this.activity.playSelectedSound();
        // Report the answer after a short delay so the selection style stays visible
        Observable<Long> singleObservable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final CompositeDisposable pending = new CompositeDisposable();
        // If the option leaves the window before the timer fires, for example because its page is
        // destroyed, the pending timer is disposed and no answer is reported for a page that is
        // gone.
        final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                pending.dispose();
                v.removeOnAttachStateChangeListener(this);
            }
        };
        view.addOnAttachStateChangeListener(detachListener);
        pending.add(singleObservable.subscribe((aLong) -> {
            // Once the timer fires, the detach listener is no longer needed and is removed before
            // the answer is recorded.
            view.removeOnAttachStateChangeListener(detachListener);
            QuizPagerAdapter.this.selectAnswer(question, view, aLong);
        }));
    }

    /**
     * aLong is the timer's single value and is not used. The item stores the tapped option first,
     * so onAnswered sees the final choice.
     */
    private void selectAnswer(QuizItem question, View view, Long aLong) throws Exception {
        question.selectOption((QuizOption) view);
        this.activity.onAnswered(question);
    }

    void setActivity(QuizActivity.QuizAnswerHandler activity) {
        this.activity = activity;
    }

    public interface WordListener {
        void onWordMarked(Word word);
    }
}
