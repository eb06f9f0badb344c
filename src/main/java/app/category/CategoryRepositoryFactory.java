/*
 * Builds CategoryRepositoryImpl from six injected providers: Android Context, AppPreferences,
 * NetworkService, ExamManager, YearRepository and PassageRxDao. It holds only the providers and
 * resolves them when get is called, so none of those dependencies needs to be ready when the
 * factory itself is made. newInstance is a static alternative to the constructor that takes the
 * same arguments.
 */
package app.category;

import android.content.Context;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.exam.ExamManager;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.year.YearRepository;

import app.prefs.AppPreferences;

import javax.inject.Provider;

public final class CategoryRepositoryFactory implements Provider{
  /**
   * Providers are stored unresolved, so each get call draws its values from them again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<ExamManager> examManagerProvider;

  private final Provider<YearRepository> yearRepositoryProvider;

  private final Provider<PassageRxDao> passageDaoProvider;

  public CategoryRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<ExamManager> examManagerProvider,
      Provider<YearRepository> yearRepositoryProvider,
      Provider<PassageRxDao> passageDaoProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.examManagerProvider = examManagerProvider;
    this.yearRepositoryProvider = yearRepositoryProvider;
    this.passageDaoProvider = passageDaoProvider;
  }

  @Override
  public CategoryRepositoryImpl get() {
    // Resolves all six providers in constructor order and returns a new repository; the second and
    // third values end up in the DependencyHolder superclass.
    return new CategoryRepositoryImpl(
        contextProvider.get(),
        prefsProvider.get(),
        networkServiceProvider.get(),
        examManagerProvider.get(),
        yearRepositoryProvider.get(),
        passageDaoProvider.get());
  }

  public static CategoryRepositoryFactory newInstance(
      Provider<Context> contextProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<ExamManager> examManagerProvider,
      Provider<YearRepository> yearRepositoryProvider,
      Provider<PassageRxDao> passageDaoProvider) {
    return new CategoryRepositoryFactory(
        contextProvider,
        prefsProvider,
        networkServiceProvider,
        examManagerProvider,
        yearRepositoryProvider,
        passageDaoProvider);
  }
}
