/*
 * View contract for showing a passage list and toggling a loading indicator.
 */
package passage;

import com.valvidor.reading.data.persistence.room.passage.Passage;

import app.ui.base.BaseView;

import java.util.List;

public interface PassageMvpView extends BaseView {

    void showPassages(List<Passage> passages);

    void setLoadingVisible(boolean state);
}
