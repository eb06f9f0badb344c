/*
 * Binding methods that return the given implementations typed as their interfaces,
 * PassagePresenter and ReadingPresenter.
 */
package app.presenter2;

public class PresenterModule {
    PassagePresenter providePassagePresenter(PassagePresenterImpl presenter) {
        return presenter;
    }
    ReadingPresenter<PassageView,PassagePresenter> provideReadingPresenter(ReadingPresenterImpl<PassageView,PassagePresenter> presenter){
        return presenter;
    }

}
