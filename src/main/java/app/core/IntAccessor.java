package app.core;

/** Marks the small int holders of app.model. */
public interface IntAccessor {
}
