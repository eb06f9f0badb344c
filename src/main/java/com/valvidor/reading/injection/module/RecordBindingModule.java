/*
 * Presents StudyRecordRepository as StudyRecordSource and StudyPresenterImpl as StudyPresenter by
 * returning each argument unchanged, so only the interface type reaches callers.
 */
package com.valvidor.reading.injection.module;

import app.study.StudyPresenter;
import app.study.StudyPresenterImpl;
import app.study.StudyRecordRepository;
import app.study.StudyRecordSource;
import app.study.StudyView;

public class RecordBindingModule {
    StudyRecordSource bindRecord(StudyRecordRepository record) {
        return record;
    }

    StudyPresenter<StudyView, StudyRecordSource> bindRecordMapper(StudyPresenterImpl<StudyView, StudyRecordSource> recordMapper) {
        return recordMapper;
    }
}
