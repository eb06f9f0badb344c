/*
 * Contract for looking up one word, yielding its LookUpResponse through an Observable.
 */
package app.translation;

import com.valvidor.reading.data.network.LookUpResponse;

import io.reactivex.Observable;
import app.ui.base.Dependencies;

public interface WordLookupService extends Dependencies {

    Observable<LookUpResponse> lookup(String word);

}
