/*
 * Lists exam questions in a drawer, one row per Question, showing its 1-based number and its HTML
 * text. The number is colored by state: gray when not seen, orange when seen but unanswered, blue
 * for a correct answer and red for a wrong one. Tapping a row passes its position to the
 * QuestionSelectListener, which must be set before any row is tapped. setQuestions swaps in a new
 * list and updateQuestion replaces a single question, and each refreshes the rows it changed.
 */
package com.valvidor.reading.ui.exam.questions_drawer;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.data.persistence.room.question.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionsDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private QuestionSelectListener listener;
    private List<Question> questions;

    public QuestionsDrawerAdapter(Activity activity, List<Question> questions) {
        // A null list becomes an empty one, so getItemCount starts at 0 instead of failing.
        this.questions = questions != null ? questions : new ArrayList<>();
        this.activity = activity;
    }

    public void setQuestions(List<Question> questions) {
        // A different list is copied into the held list, which mutates the list given to the
        // constructor. The identity check matters because clearing a list and then adding from
        // that same list would leave it empty.
        if (this.questions != null && this.questions != questions) {
            this.questions.clear();
            this.questions.addAll(questions);
        } else {
            this.questions = questions;
        }
        notifyDataSetChanged();
    }

    public void updateQuestion(Question question) {
        // indexOf matches by equals, so the new object replaces the stored one equal to it and
        // only that row redraws; the question must already be in the list.
        questions.set(questions.indexOf(question), question);
        notifyItemChanged(questions.indexOf(question));
    }

    public void setListener(QuestionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Question question = questions.get(position);

        // Records the current row index on the model every time the row is bound.
        question.setPositionOnList(position);

        NormalItem normalViewHolder = ((NormalItem) holder);


        normalViewHolder.txtQuestion.setText(Html.fromHtml(question.getQuestionText()));
        // Shows position plus one, so the first row reads 1.
        normalViewHolder.txtQuestionNo.setText(String.format("%d", position + 1));

        if (!question.isSeen()) {
            normalViewHolder.txtQuestionNo.setBackgroundResource(R.drawable.bg_circle_gray);
        } else {
            if (question.isAnswered()) {
                if (question.isAnswerTrue()) {
                    normalViewHolder.txtQuestionNo.setBackgroundResource(R.drawable.bg_circle_blue);
                } else {
                    normalViewHolder.txtQuestionNo.setBackgroundResource(R.drawable.bg_circle_red);
                }
            } else {
                normalViewHolder.txtQuestionNo.setBackgroundResource(R.drawable.bg_circle_orange);
            }
        }

        // The listener receives the position captured when the row was bound.
        normalViewHolder.layParent.setOnClickListener(view -> {
            listener.goToQuestion(position);
        });
    }


     @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View itemView = LayoutInflater.from(parent.getContext())
                 .inflate(R.layout.item_question_drawer, parent, false);
         return new NormalItem(itemView);
     }

    /**
     * The fields are package-private so the generated binding can assign them when
     * ButterKnife.bind runs.
     */
    class NormalItem extends RecyclerView.ViewHolder {

        @BindView(R.id.txtQuestion)
        TextView txtQuestion;
        @BindView(R.id.txtQuestionNo)
        TextView txtQuestionNo;
        @BindView(R.id.layParent)
        androidx.constraintlayout.widget.ConstraintLayout layParent;

        NormalItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface QuestionSelectListener {
        void goToQuestion(int position);
    }
}
