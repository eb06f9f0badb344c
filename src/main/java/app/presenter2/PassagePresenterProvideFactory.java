/*
 * A Provider that turns a freshly built PassagePresenterImpl into the PassagePresenter interface
 * through PresenterModule.
 */
package app.presenter2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassagePresenterProvideFactory implements Provider {
  private final PresenterModule module;

  private final Provider<PassagePresenterImpl> presenterProvider;

  public PassagePresenterProvideFactory(PresenterModule module,
      Provider<PassagePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PassagePresenter get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so null never reaches the caller.
    return Preconditions.checkNotNull(module.providePassagePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassagePresenterProvideFactory create(PresenterModule module,
      Provider<PassagePresenterImpl> presenterProvider) {
    return new PassagePresenterProvideFactory(module, presenterProvider);
  }
}
