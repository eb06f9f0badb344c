package app.translation;

import com.valvidor.reading.data.network.LookUpResponse;

import app.ui.base.BaseView;

/**
 * Basic contract for a view that handles translations
 */
public interface TranslationView extends BaseView {

    /**
     * Lexicon misses also arrive here, so check the response's error flag.
     */
    void onTranslationCompleted(LookUpResponse response);

    /**
     * The message may be null.
     */
    void onTranslationFailed(String message);

}
