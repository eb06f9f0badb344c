/*
 * Wraps QuestionDao calls in Observable.fromCallable, so each query or write runs at subscription
 * on the subscribing thread, emits one result and completes, or passes the DAO's exception to
 * onError.
 */
package com.valvidor.reading.data.persistence.room.question;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class QuestionRxDao {

    private final QuestionDao questionDao;

    /**
     * Package-private: code outside this package gets instances through injection or
     * QuestionRxDaoFactory.
     */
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

    public Observable<List<Question>> getQuestions(int passageId) {
        return Observable.fromCallable(() -> queryQuestions(passageId));
    }

    /**
     * Emits the list returned by insertQuestionList, which comes from the helper rather than one
     * id per question.
     */
    public Observable<List<Long>> insertQuestions(List<Question> questions) {
        return Observable.fromCallable(() -> insertQuestionBatch(questions));
    }

    /**
     * Emits the number of rows whose progress was cleared.
     */
    public Observable<Integer> resetQuestions(int passageId) {
        return Observable.fromCallable(() -> resetAnswers(passageId));
    }

    public Observable<Integer> updateQuestion(Question question) {
        return Observable.fromCallable(() -> updateQuestionRecord(question));
    }

}
