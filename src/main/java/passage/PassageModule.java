/*
 * Binds interface types to the concrete passage interactor and presenter by returning each
 * injected argument unchanged.
 */
package passage;

public class PassageModule {
    PassageInteractor providePassageInteractor(PassageInteractorImpl interactor) {
        return interactor;
    }

    PassageMvpPresenter<PassageMvpView, PassageInteractor> providePassagePresenter(PassagePresenter<PassageMvpView, PassageInteractor> presenter) {
        return presenter;
    }
}
