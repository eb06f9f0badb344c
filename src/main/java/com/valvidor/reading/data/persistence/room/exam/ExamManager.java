/*
 * Holds an ExamDao supplied by dependency injection through its @Inject constructor.
 */
package com.valvidor.reading.data.persistence.room.exam;

import javax.inject.Inject;

public class ExamManager {

    private final ExamDao examDao;

    @Inject
    public ExamManager(ExamDao examDao) {
        this.examDao = examDao;
    }
}
