package app.api;

/**
 * Single-method source of a QuestionsMvpPresenter, obtained through load().
 */
public interface Loader {
    QuestionsMvpPresenter load();
}
