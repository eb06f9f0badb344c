/*
 * Drives the quiz result RecyclerView: row 0 is an animated summary header and each later row
 * shows one ResultWord. The constructor sorts the caller's list in place so wrongly answered words
 * come first. getItemViewType returns 0 for the header and 1 for words, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills the header with the counts and a percentage
 * it animates on both the progress bar and the text, and fills each word row from the word at
 * position minus one.
 */
package com.valvidor.reading.ui.quiz.quiz_result;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.ResultWord;
import com.valvidor.reading.data.persistence.room.word.Word;

import java.util.Collections;
import java.util.List;

public class QuizResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed in by the caller, not a copy, so the sort in the constructor reorders the
     * caller's list too.
     */
    private List<ResultWord> resultWords;
    private int correctCount;
    private int wrongCount;
    private int score;

    private Listener listener;
    private Context context;

    QuizResultAdapter(Context context, List<ResultWord> resultWords, int correctCount, int wrongCount, int score) {
        this.context = context;
        this.resultWords = resultWords;
        this.correctCount = correctCount;
        this.wrongCount = wrongCount;
        this.score = score;

        // yanlış kelimeleri üste getir
        Collections.sort(resultWords, (word1, word2) -> compareByCorrect(word1, word2));
    }

    /**
     * Counts the text from initVal to lastVal over 750 ms after a 500 ms delay, rewriting the
     * label on every animation frame.
     */
    private void animateCounter(int initVal, int lastVal, TextView textView) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initVal, lastVal);
        valueAnimator.setDuration(750);
        valueAnimator.setStartDelay(500);
        valueAnimator.addUpdateListener(valueAnimator1 -> updatePercentText(textView, valueAnimator1));
        valueAnimator.start();
    }

    private static void updatePercentText(TextView textView, ValueAnimator valueAnimator1) {
        // Puts the percent sign in front, so a value of 75 shows as "%75".
        textView.setText("%" + valueAnimator1.getAnimatedValue().toString());
    }

    private static int compareByCorrect(ResultWord w1, ResultWord w2) {
        return Boolean.compare(w1.isCorrectlyAnswered(), w2.isCorrectlyAnswered());
    }

    private static void animateProgress(SummaryViewHolder summaryViewHolder, int percent) {
        // Animates the ProgressBar's progress property from 0 up to percent.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(summaryViewHolder.progressBar, "progress", 0, percent);
        progressAnimator.setDuration(750);
        progressAnimator.setStartDelay(500);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    @Override
    public int getItemCount() {
        // One extra item for the summary header, so an empty word list still gives one row.
        return resultWords.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        } else
            return 1;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SummaryViewHolder) {
            SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;

            // Passing 1 means Animation.RELATIVE_TO_SELF, so the header grows from 0 to full size
            // around its centre; setFillAfter keeps the full size once it ends.
            ScaleAnimation animScale = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5f, 1, 0.5f);
            animScale.setDuration(500);
            animScale.setFillAfter(true);
            animScale.setStartOffset(500);
            summaryViewHolder.container.startAnimation(animScale);


            int totalWord = resultWords.size();
            summaryViewHolder.correctText.setText(correctCount + " " + context.getString(R.string.trueText));
            summaryViewHolder.wrongText.setText(wrongCount + " " + context.getString(R.string.wrong));


            // (toplam kelime - yanlış cevaplanan kelime) x  (100 / toplam kelime)
            // (20-5) x (100/20) = 75
            int percent;
            // With no wrong answers the result is fixed at 100. Otherwise ceil rounds up, so 3
            // words with 1 wrong gives 2 x 33.33 = 66.67, shown as 67.
            if (wrongCount == 0) percent = 100;
            else
                percent = (int) Math.ceil((totalWord - wrongCount) * (100.0 / totalWord));
            summaryViewHolder.progressBar.setMax(100);
            // Resets to 0 first, so a rebound header starts its animation from empty rather than
            // from its old value.
            summaryViewHolder.progressBar.setProgress(0);

            // Uses the looper of the binding thread, the UI thread. After this 500 ms post plus
            // the animator's own 500 ms delay, the bar starts filling about 1000 ms after binding.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                animateProgress(summaryViewHolder, percent);
            }, 500);
            // Has only its 500 ms start delay, so the number begins counting about 500 ms before
            // the bar starts to move.
            animateCounter(0, percent, summaryViewHolder.percentText);

        } else if (holder instanceof WordViewHolder) {

            WordViewHolder wordViewholder = (WordViewHolder) holder;
            // the first row is the summary header
            int wordIndex = position - 1;

            // Position counts the header, so the first word row (position 1) is gray and rows then
            // alternate with white.
            if (position % 2 == 1) {
                wordViewholder.rowContainer.setBackgroundResource(R.drawable.progress_word_row_container_gray);
            } else {
                wordViewholder.rowContainer.setBackgroundResource(R.drawable.progress_word_row_container_white);
            }

            ResultWord resultWord = resultWords.get(wordIndex);
            Word word = resultWord.getWord();

            // Rows are recycled, so both branches set the icon, colours and visibility explicitly;
            // otherwise a reused row could keep the state of a different word.
            if (resultWord.isCorrectlyAnswered()) {
                wordViewholder.statusBackground.setBackgroundResource(R.drawable.shape_circle_green);
                wordViewholder.statusIcon.setImageResource(R.drawable.ic_check_white_24dp);
                wordViewholder.answerText.setVisibility(View.GONE);
                wordViewholder.hintText.setVisibility(View.GONE);

                wordViewholder.wordText.setTextColor(context.getResources().getColor(R.color.green2));
            } else {
                wordViewholder.statusBackground.setBackgroundResource(R.drawable.shape_circle_red);
                wordViewholder.statusIcon.setImageResource(R.drawable.ic_close_white_24dp);
                // A wrong answer shows the answer that was given alongside the hint text, which
                // the correct branch hides.
                wordViewholder.answerText.setText(resultWord.getGivenAnswer());
                wordViewholder.answerText.setVisibility(View.VISIBLE);
                wordViewholder.hintText.setVisibility(View.VISIBLE);
                wordViewholder.wordText.setTextColor(context.getResources().getColor(R.color.appRed));
            }

            wordViewholder.wordText.setText(word.getEng());
            wordViewholder.meaningText.setText(word.getTr());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_progress_summary, parent, false);
                viewHolder = new SummaryViewHolder(headerView);
                break;
            case 1:
                View wordView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_word_row, parent, false);
                viewHolder = new WordViewHolder(wordView);
                break;

            default:
                // Only reached if getItemViewType returns something other than 0 or 1.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    class WordViewHolder extends RecyclerView.ViewHolder {
        TextView wordText, meaningText, answerText, hintText;
        ImageView statusIcon, statusBackground;
        RelativeLayout rowContainer;

        WordViewHolder(View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.wordText);
            meaningText = itemView.findViewById(R.id.meaningText);
            answerText = itemView.findViewById(R.id.answerText);
            hintText = itemView.findViewById(R.id.hintText);
            statusIcon = itemView.findViewById(R.id.statusIcon);
            statusBackground = itemView.findViewById(R.id.statusBackground);
            rowContainer = itemView.findViewById(R.id.rowContainer);
        }
    }

    class SummaryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ProgressBar progressBar;
        TextView correctText, wrongText, percentText;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            percentText = itemView.findViewById(R.id.percentText);
            progressBar = itemView.findViewById(R.id.progressBar);
            correctText = itemView.findViewById(R.id.correctText);
            wrongText = itemView.findViewById(R.id.wrongText);
        }
    }

    /**
     * Has no methods; the activity implements it and is passed in through setListener.
     */
    public interface Listener {
    }
}
