/*
 * Declares an action that runs against a view, taking an argument-carrying action object, plus
 * seven empty final subclasses that differ only by their type.
 */
package viewaction;

import android.os.Bundle;
import android.view.View;

public interface ViewAction {

  boolean perform(View view, ViewActionBase viewActionBase);


  abstract class ViewActionBase {

    /**
     * Package-private, so code in the same package reads it directly; null until setArguments is
     * called.
     */
    Bundle arguments;

    //has a key and value pair
    public void setArguments(Bundle arguments) {
      // Keeps the given Bundle reference and replaces any earlier one.
      this.arguments = arguments;
    }
  }

  final class ClickAction extends ViewActionBase {

  }

  final class ScrollAction extends ViewActionBase {

  }

  final class SwipeAction extends ViewActionBase {

  }

  final class TypeAction extends ViewActionBase {

  }

  final class PressAction extends ViewActionBase {

  }

  final class WaitAction extends ViewActionBase {

  }

  final class ToggleAction extends ViewActionBase {

  }


}
