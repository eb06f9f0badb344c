/*
 * Supplies the PassageInteractor binding on each get call by passing a freshly provided
 * PassageInteractorImpl through the module method.
 */
package passage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassageModule_ProvideInteractorFactory implements Provider<PassageInteractor> {
  private final PassageModule module;

  /**
   * Provides the concrete interactor that the module method receives.
   */
  private final Provider<PassageInteractorImpl> interactorProvider;

  public PassageModule_ProvideInteractorFactory(PassageModule module,
      Provider<PassageInteractorImpl> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PassageInteractor get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(module.providePassageInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassageModule_ProvideInteractorFactory create(PassageModule module,
      Provider<PassageInteractorImpl> interactorProvider) {
    return new PassageModule_ProvideInteractorFactory(module, interactorProvider);
  }
}
