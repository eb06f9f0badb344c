package com.valvidor.reading.ui.home.fragments.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.study.StudyQuestionSummary;

/**
 * A row showing a question type's name, its total duration and an icon for the type.
 */
public class QuestionTypeProgressLayout extends RelativeLayout {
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
     * Leaves inflater unset, so bindData needs a view built by the other constructor.
     */
    public QuestionTypeProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(StudyQuestionSummary studySessionQuestionSummary) {
        View view = inflater.inflate(2131558541, this, true);
        questionTypeText = view.findViewById(2131362969);
        durationText = view.findViewById(2131362871);
        iconView = view.findViewById(2131362307);
        // Duration is read as milliseconds and truncated: 3,725,000 gives 3725 s, 62 min and 1 h,
        // so "1" plus the hour suffix is shown.
        long second = studySessionQuestionSummary.getDuration() / 1000L;
        long minute = second / 60L;
        int hour = (int) (minute / 60L);

        // Show the largest whole unit: hours, then minutes, then seconds
        String durationString;
        if ((int) minute >= 60) {
            durationString = hour + getContext().getString(2131886259);
        } else if ((int) second >= 60) {
            durationString = (int) minute + getContext().getString(2131886310);
        } else {
            durationString = (int) second + getContext().getString(2131886421);
        }

        questionTypeText.setText(studySessionQuestionSummary.getName());
        durationText.setText(durationString);
        iconView.setImageResource(iconResForType(studySessionQuestionSummary.getTypeId()));
    }


    /**
     * Type ids 1 to 3 get their own icon; any other id falls back to one default.
     */
    private int iconResForType(int typeId) {
        switch (typeId) {
            case 1:
                return 2131231107;
            case 2:
                return 2131231105;
            case 3:
                return 2131231104;
        }
        return 2131231108;
    }
}
