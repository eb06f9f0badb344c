/*
 * Pages through a passage's questions, one page per question. Each page is inflated from a
 * question layout and filled with the question text and the option views already stored on that
 * question. Tapping an option marks it selected, disables the question's options and plays a sound
 * through the listener. After a 500 ms timer it records the choice on the question and reports it
 * through optionClicked. The one listener serves every page, and setListener must be called before
 * the pager instantiates a page, because instantiateItem calls it.
 */
package com.valvidor.reading.ui.exam;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.Option;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;

import app.util.TextStats;

import io.reactivex.schedulers.Schedulers;
import schedulers.MainThreadSchedulers;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PassageAdapter extends PagerAdapter {
    private Context context;
    private List<Question> questions;
    private QuestionPagerListener listener;
    private Settings fontSettings;

    PassageAdapter(Context context, Passage passage, Settings fontSettings) {
        this.context = context;
        // The question list is read from the passage once. Each question must already carry its
        // option list, because instantiateItem reads the first entry of getOptionList().
        this.questions = passage.getQuestionList();
        this.fontSettings = fontSettings;
    }

    private void onOptionClicked(Question question, View option) {
        selectOption(option, question);
    }

    /**
     * Runs on the main thread when the timer fires. The emitted timer value is unused, and the
     * cast holds because only Option views get this click handler.
     */
    private void onOptionSelected(Question question, View option, Long aLong) throws Exception {
        Option opt = (Option) option;
        question.selectOption(opt);
        listener.optionClicked(question);
    }

    private void selectOption(View option, Question question) {
        ((Option) option).showSelectedState();
        // The selected state, the disabling and the sound happen at once; the answer itself is
        // stored and reported only when the delayed timer emits.
        question.disableOptions();
        listener.playSelectedSound();
        // Report the chosen option after a 500 ms delay
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(aLong -> onOptionSelected(question, option, aLong));
    }

    public void setListener(QuestionPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the root layout returned by instantiateItem, so it is removed from
        // the container as a view.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per question, so an empty question list gives a pager with no pages.
        return this.questions.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because the layout is added to the container explicitly
        // before it is returned.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.question_layout, container, false);

        Question question = questions.get(position);

        LinearLayout optionsLayout = layout.findViewById(R.id.question_options);
        TextView tvSpan = layout.findViewById(R.id.question_text);
        TextView tvQuestionCode = layout.findViewById(R.id.question_text_code);

        tvSpan.setTextSize(fontSettings.getTypeSize());
        tvQuestionCode.setTextSize(fontSettings.getTypeSize());

        tvSpan.setText(Html.fromHtml(question.getQuestionText()));
        // The view shows the rendered HTML, while the listener gets the same text with the markup
        // stripped, for word translation.
        listener.setSpanForTranslation(tvSpan, TextStats.stripHtml(question.getQuestionText()));

        // Option views are kept on the question, so detach them from a previous page first
        if (question.getOptionList().get(0).getParent() != null) {
            ((ViewGroup) question.getOptionList().get(0).getParent()).removeAllViews();
        }

        // Each option gets a new click listener bound to this page's question. Adding it works
        // only because the detach step above cleared its old parent, and that step checks just the
        // first option, so it assumes all options share one container.
        for (Option optionView : question.getOptionList()) {
            optionView.setOnClickListener(option -> onOptionClicked(question, option));
            optionsLayout.addView(optionView);
        }

        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is identified by its own root view, matching what instantiateItem returns.
        return view == object;
    }

    /**
     * Host callbacks: record an answered question, play the selection sound, and register a text
     * view for word translation.
     */
    public interface QuestionPagerListener {
        void optionClicked(Question question);

        void playSelectedSound();

        void setSpanForTranslation(TextView tvSpan, String text);
    }
}
