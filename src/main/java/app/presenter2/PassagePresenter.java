/*
 * Contract for loading the stored passages as a stream that emits whole lists.
 */
package app.presenter2;

import com.valvidor.reading.data.persistence.room.passage.Passage;

import io.reactivex.Observable;

import java.util.List;

import app.ui.base.Dependencies;

public interface PassagePresenter extends Dependencies {
    public  Observable<List<Passage>>loadPassages();

}
