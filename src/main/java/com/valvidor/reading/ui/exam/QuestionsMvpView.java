/*
 * View contract the presenter calls on the main thread: it receives the fully loaded passage, and
 * the result of a word lookup as either a response or an error message.
 */
package com.valvidor.reading.ui.exam;

import com.valvidor.reading.data.network.LookUpResponse;
import com.valvidor.reading.data.persistence.room.passage.Passage;

import app.ui.base.BaseView;

public interface QuestionsMvpView extends BaseView {
    void setLoadedPassage(Passage passage);

    void onTranslationCompleted(LookUpResponse response);

    void onTranslationFailed(String error);
}
