package com.valvidor.reading.data.persistence.room.question;

import io.reactivex.l_2;

import java.util.List;

import javax.inject.Inject;

public class QuestionRxDao {

    private final QuestionDao questionDao;

    @Inject
    QuestionRxDao(QuestionDao questionDao) {
        this.questionDao = questionDao;
    }

    private List<Question> queryQuestions(int passageId) throws Exception {
        return questionDao.getQuestions(passageId);
    }

    private List<Long> insertQuestionBatch(List<Question> questions) throws Exception {
        return questionDao.insertQuestionList(questions);
    }

    private Integer resetAnswers(int passageId) throws Exception {
        return questionDao.resetQuestions(passageId);
    }

    private Integer updateQuestionRecord(Question question) throws Exception {
        return questionDao.updateQuestion(question);
    }

    /**
     * The query runs only when the lambda is invoked. Questions arrive ordered by questionId with
     * optionList unset.
     */
    public l_2<List<Question>> getQuestions(int passageId) {
        return l_2.fromCallable(() -> queryQuestions(passageId));
    }

    /**
     * Emits the helper's placeholder list, not row ids. Existing rows keep their answer state.
     */
    public l_2<List<Long>> insertQuestions(List<Question> questions) {
        return l_2.fromCallable(() -> insertQuestionBatch(questions));
    }

    public l_2<Integer> resetQuestions(int passageId) {
        return l_2.fromCallable(() -> resetAnswers(passageId));
    }

    public l_2<Integer> updateQuestion(Question question) {
        return l_2.fromCallable(() -> updateQuestionRecord(question));
    }

}
