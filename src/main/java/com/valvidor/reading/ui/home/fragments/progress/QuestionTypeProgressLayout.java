/*
 * Builds one row that shows a question type's name, an icon chosen by its numeric type id, and its
 * duration rounded down to a single unit. Construction with a summary inflates the row layout into
 * this view and fills it at once.
 */
package com.valvidor.reading.ui.home.fragments.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.study.StudyQuestionSummary;
import com.valvidor.reading.R;

public class QuestionTypeProgressLayout extends RelativeLayout {
    /**
     * Set only by the summary constructor; bindData relies on it.
     */
    LayoutInflater inflater;
    TextView questionTypeText;
    TextView durationText;
    ImageView iconView;
    private Context context;

    public QuestionTypeProgressLayout(Context context, StudyQuestionSummary studySessionQuestionSummary) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
        bindData(studySessionQuestionSummary);
    }

    /**
     * Leaves inflater and context unset, so bindData needs the summary constructor to have run.
     */
    public QuestionTypeProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(StudyQuestionSummary studySessionQuestionSummary) {
        // Inflates with attachToRoot true, so each call adds another copy of the row layout as a
        // child.
        View view = inflater.inflate(R.layout.layout_question_type_progress, this, true);
        questionTypeText = view.findViewById(R.id.txtQuestionType);
        durationText = view.findViewById(R.id.txtDuration);
        iconView = view.findViewById(R.id.imgQuestionType);
        // The duration is taken as milliseconds and truncated at each step, for example 5,400,000
        // ms gives 5400 s, 90 min and 1 hour.
        long second = studySessionQuestionSummary.getDuration() / 1000L;
        long minute = second / 60L;
        int hour = (int) (minute / 60L);

        // Show the largest whole unit: hours, then minutes, then seconds
        String durationString;
        // With 90 minutes the first branch shows "1" plus the hour suffix; with 45,000 ms (45 s)
        // the last branch shows "45" plus the second suffix.
        if ((int) minute >= 60) {
            durationString = hour + getContext().getString(R.string.suffix_hour);
        } else if ((int) second >= 60) {
            durationString = (int) minute + getContext().getString(R.string.suffix_minute);
        } else {
            durationString = (int) second + getContext().getString(R.string.suffix_second);
        }

        questionTypeText.setText(studySessionQuestionSummary.getName());
        durationText.setText(durationString);
        iconView.setImageResource(iconResForType(studySessionQuestionSummary.getTypeId()));
    }


    /**
     * Type ids 1, 2 and 3 have their own icons; any other id, including 0 or negatives, falls back
     * to the generic icon.
     */
    private int iconResForType(int typeId) {
        switch (typeId) {
            case 1:
                return R.drawable.ic_type_reading;
            case 2:
                return R.drawable.ic_type_quiz;
            case 3:
                return R.drawable.ic_type_comprehension;
        }
        return R.drawable.ic_type_other;
    }
}
