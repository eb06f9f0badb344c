/*
 * Screen contract: show the loaded hard-word list and confirm a removal.
 */
package raltarix;

import app.ui.base.BaseView;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;

import java.util.List;

public interface HardWordsView extends BaseView {

  void showHardWords(List<RaltaRix> passages);

  void showSnackBarWordRemoved();

}
