package app.model;

import app.core.IntAccessor;

/** Common base of the int holders that carry more than one value. */
public abstract class IntBase implements IntAccessor {
}
