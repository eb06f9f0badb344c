/*
 * Delegates passage, question and study-record calls to their DAOs and repositories and returns
 * their Observables unchanged. The one piece of logic is option building: createOptions makes four
 * Option views, A to D, restores their answered state from the stored user answer, and saves the
 * list on the question. The preferences and network service go to DependencyHolder, and the
 * reminder state is written through its data manager.
 */
package com.valvidor.reading.ui.exam;

import android.content.Context;

import com.valvidor.reading.data.model.Option;
import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepository;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuestionsInteractorImpl extends DependencyHolder implements QuestionsInteractor {
    private final Context context;

    private PassageRxDao passageDao;

    private QuestionRxDao questionDao;

    private StudyTimeRecordRepository studyRecordDao;

    private WordRepository wordDao;

    @Inject
    QuestionsInteractorImpl(Context context,
                            AppPreferences dataManager,
                            NetworkService NetworkService,
                            PassageRxDao passageDao,
                            QuestionRxDao QuestionRxDao,
                            StudyTimeRecordRepository studyRecordDao,
                            WordRepository WordRepository) {
        // The preferences and network service are handed to DependencyHolder, which getDataManager
        // later reads from.
        super(dataManager, NetworkService);
        this.context = context;
        this.passageDao = passageDao;
        this.questionDao = QuestionRxDao;
        this.studyRecordDao = studyRecordDao;
        wordDao = WordRepository;
    }

    private Option createOption(Context context, Question question, String text, String madde, int fontSize) {
        Option option = new Option(context);
        option.setText(text);
        option.setMadde(madde);
        option.setFontSize(fontSize);
        option.inflateViews();

        // Restore the visual state of an already answered question
        if (question.isAnswered()) {
            // Only answered questions are styled, and letters are compared ignoring case. Example:
            // correct answer B, user picked C and answered wrongly, so C shows the wrong state, B
            // the correct state, and A and D stay plain. If the user picked B and answered
            // correctly, only B shows the correct state.
            if (question.isAnswerTrue() && option.getMadde().equalsIgnoreCase(question.getUserAnswer())) {
                option.showCorrectState();
            } else if (option.getMadde().equalsIgnoreCase(question.getUserAnswer())) {
                option.showWrongState();
            } else if (option.getMadde().equalsIgnoreCase(question.getCorrectOption())) {
                option.showCorrectState();
            }
        }
        return option;
    }

    @Override
    public List<Option> createOptions(Question question, int textSize) {
        // The order is fixed as A, B, C, D, so index 0 is always the A option.
        List<Option> options = new ArrayList<>();
        options.add(createOption(context, question, question.getOptionA(), "A", textSize));
        options.add(createOption(context, question, question.getOptionB(), "B", textSize));
        options.add(createOption(context, question, question.getOptionC(), "C", textSize));
        options.add(createOption(context, question, question.getOptionD(), "D", textSize));
        // The list is stored on the question as well as returned to the caller.
        question.setOptionList(options);
        return options;
    }

    @Override
    public Observable<Integer> savePassage(Passage current) {
        // These delegates add no threading of their own; callers choose the schedulers, as the
        // presenter does with subscribeOn on the io scheduler.
        return passageDao.updatePassage(current);
    }

    @Override
    public Observable<Passage> loadPassage(int id) {
        return passageDao.getPassage(id);
    }

    @Override
    public Observable<Long> insertStudyRecord(StudyTimeRecord record) {
        return studyRecordDao.saveRecord(record);
    }

    @Override
    public Observable<Integer> updateQuestion(Question question) {
        return questionDao.updateQuestion(question);
    }

    @Override
    public Observable<List<Question>> loadQuestions(int passageId) {
        return questionDao.getQuestions(passageId);
    }

    @Override
    public void setShowState(ShownStatus state) {
        // Written through the preferences data manager inherited from DependencyHolder.
        getDataManager().setStudyReminderStatus(state);
    }
}
