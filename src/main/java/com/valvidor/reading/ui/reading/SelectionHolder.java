/*
 * Stores the latest selected value and pushes each one to subscribers; since PublishSubject does
 * not replay, a late subscriber sees only later selections.
 */
package com.valvidor.reading.ui.reading;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SelectionHolder {

    private final PublishSubject<Integer> selectionSubject = PublishSubject.create();
    private Integer selection;

    public Observable<Integer> observeSelection() {
        // hide() stops subscribers from casting back to the subject and calling onNext themselves.
        return selectionSubject.hide();
    }

    public void select(Integer selection) {
        this.selection = selection;
        this.selectionSubject.onNext(selection);
    }
}
