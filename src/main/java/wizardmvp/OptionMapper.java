package wizardmvp;

import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.MvpPresenter;

import java.util.List;

public interface OptionMapper<V extends OptionKey, I extends Option2> extends MvpPresenter<V, I> {

    boolean isTourShown();

    /**
     * Stores the passages, marks the first run as done and then asks the view to greet the user.
     */
    void loadPassages(List<Passage> passageList);
}
