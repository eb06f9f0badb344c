/*
 * Supplies the PassageMvpPresenter binding on each get call by passing a newly provided
 * PassagePresenter through the module's provider method. Consumers therefore depend only on the
 * presenter interface.
 */
package passage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassageModule_ProvidePresenterFactory implements Provider<PassageMvpPresenter<PassageMvpView, PassageInteractor>> {
  private final PassageModule module;

  private final Provider<PassagePresenter<PassageMvpView, PassageInteractor>> presenterProvider;

  public PassageModule_ProvidePresenterFactory(PassageModule module,
      Provider<PassagePresenter<PassageMvpView, PassageInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PassageMvpPresenter<PassageMvpView, PassageInteractor> get() {
    // Fails with a NullPointerException carrying this message if the module method yields null.
    // Otherwise the presenter is returned as the interface type.
    return Preconditions.checkNotNull(module.providePassagePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassageModule_ProvidePresenterFactory create(PassageModule module,
      Provider<PassagePresenter<PassageMvpView, PassageInteractor>> presenterProvider) {
    return new PassageModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
