/*
 * Screen contract: show a list of passages, or an empty state.
 */
package app.presenter2;

import com.valvidor.reading.data.persistence.room.passage.Passage;

import java.util.List;

import app.ui.base.BaseView;

public interface PassageView extends BaseView {

    void showPassages(List<Passage>passage);
    void showEmpty();

}
