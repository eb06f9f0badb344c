package app.translation;

import com.valvidor.reading.data.network.LookUpResponse;

import io.reactivex.l_2;
import app.ui.base.Dependencies;

public interface WordLookupService extends Dependencies {

    /**
     * Looks up a single word; the result comes through the returned stream.
     */
    l_2<LookUpResponse> lookup(String word);

}
