/*
 * Declares the two translation requests a presenter serves; each takes the word to translate.
 */
package app.translation;

import com.valvidor.reading.ui.base.MvpPresenter;

import app.ui.base.Dependencies;

public interface TranslationPresenter<V extends TranslationView, I extends Dependencies> extends MvpPresenter<V, I> {

    void requestLexiconLookup(String word);

    void requestWordTranslation(String word);

}
