/*
 * Binds the concrete interactor and presenter to their interface types by returning each argument
 * unchanged.
 */
package com.valvidor.reading.ui.reading;

public class ReadingModule {

    ReadingRepository provideInteractor(ReadingInteractorImpl interactor) {
        return interactor;
    }

    ReadingPresenter<ReadingView, ReadingRepository> providePresenter(ReadingPresenterImpl<ReadingView, ReadingRepository> presenter) {
        return presenter;
    }
}
