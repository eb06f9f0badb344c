package com.valvidor.reading.ui.reading;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.word.Word;

import app.ui.base.BaseView;

/**
 * Screen contract driven by ReadingPresenterImpl. A successful load calls setLoadedPassage and then
 * hideProgress; a failed load calls only displayNoPassageMessage.
 */
public interface ReadingView extends BaseView {

    void hideProgress();

    void setLoadedPassage(Passage passage);

    void initPlayer(AudioInfo audioUrl);

    void showSnackBarWordAdded();

    void showSnackBarWordRemoved();

    void updateWordInList(Word word);

    void displayNoPassageMessage();
}
