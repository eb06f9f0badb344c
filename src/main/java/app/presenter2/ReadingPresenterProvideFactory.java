/*
 * A Provider that obtains a new ReadingPresenterImpl for a PassageView and a PassagePresenter and
 * returns it as a ReadingPresenter through PresenterModule.
 */
package app.presenter2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadingPresenterProvideFactory implements Provider {
  private final PresenterModule module;

  private final Provider<ReadingPresenterImpl<PassageView, PassagePresenter>> presenterProvider;

  public ReadingPresenterProvideFactory(PresenterModule module,
      Provider<ReadingPresenterImpl<PassageView, PassagePresenter>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReadingPresenter<PassageView, PassagePresenter> get() {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message instead of passing the null on.
    return Preconditions.checkNotNull(module.provideReadingPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReadingPresenterProvideFactory create(PresenterModule module,
      Provider<ReadingPresenterImpl<PassageView, PassagePresenter>> presenterProvider) {
    return new ReadingPresenterProvideFactory(module, presenterProvider);
  }
}
