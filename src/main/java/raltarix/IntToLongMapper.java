/*
 * Widens an Integer to Long; any other input throws ClassCastException.
 */
package raltarix;

import util.function.WordFlatMapper;

public final class IntToLongMapper implements WordFlatMapper {

  @Override
  public final Object apply(Object t) {
    return ((Integer) t).longValue();
  }
}
