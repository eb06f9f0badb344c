/*
 * Supplies HardWordsInteractor instances from five providers, one per constructor argument, so the
 * injection framework can build the interactor without calling its package-private constructor
 * from elsewhere. Each provider is held unresolved until get runs, and get resolves all five and
 * passes them on in constructor order.
 */
package raltarix;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixManager;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.word.WordRepository;
import app.prefs.AppPreferences;

import javax.inject.Provider;

public final class HardWordsInteractorFactory implements Provider<HardWordsInteractor> {
  /**
   * Providers are stored, not resolved, so nothing is fetched until get is called.
   */
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<NetworkService> networkSourceProvider;
  private final Provider<WordRepository> wordDaoProvider;
  private final Provider<RaltaRixManager> raltaRixDaoProvider;
  private final Provider<PassageRxDao> passageDaoProvider;

  public HardWordsInteractorFactory(Provider<AppPreferences> dataManagerProvider, Provider<NetworkService> networkSourceProvider,
      Provider<WordRepository> wordDaoProvider, Provider<RaltaRixManager> raltaRixDaoProvider, Provider<PassageRxDao> passageDaoProvider) 
  {  
    this.dataManagerProvider = dataManagerProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.raltaRixDaoProvider = raltaRixDaoProvider;
    this.passageDaoProvider = passageDaoProvider;
  }

  /**
   * Resolves every provider on each call and builds a fresh interactor, so repeated calls do not
   * share an instance unless the providers themselves return shared objects.
   */
  @Override
  public HardWordsInteractor get() {  
    return new HardWordsInteractor(dataManagerProvider.get(), networkSourceProvider.get(),
        wordDaoProvider.get(), raltaRixDaoProvider.get(), passageDaoProvider.get());
  }

  /**
   * Same as the constructor; exists as a static entry point for generated wiring code.
   */
  public static HardWordsInteractorFactory create(Provider<AppPreferences> dataManagerProvider, Provider<NetworkService> networkSourceProvider,
      Provider<WordRepository> wordDaoProvider, Provider<RaltaRixManager> raltaRixDaoProvider, Provider<PassageRxDao> passageDaoProvider) 
  {  
    return new HardWordsInteractorFactory(dataManagerProvider, networkSourceProvider,
        wordDaoProvider, raltaRixDaoProvider, passageDaoProvider);
  }
}
