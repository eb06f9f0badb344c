/*
 * Creates LexiconWordLookup objects from four providers; each get() draws one value from every
 * provider and calls the constructor, so every call returns a separate instance.
 */
package app.translation;

import android.content.Context;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import javax.inject.Provider;

import app.prefs.AppPreferences;

public final class LexiconWordLookupFactory implements Provider<LexiconWordLookup> {
  /**
   * Supplies the AppPreferences, which the constructor takes first and forwards to its superclass.
   */
  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<WordRepository> wordDaoProvider;

  private final Provider<Context> contextProvider;

  public LexiconWordLookupFactory(
      Provider<AppPreferences> dataManagerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<WordRepository> wordDaoProvider,
      Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LexiconWordLookup get() {
    // Argument order must track the constructor: preferences, network service, word repository,
    // then context; all four types differ, so a swap would fail to compile.
    return new LexiconWordLookup(
        dataManagerProvider.get(),
        networkServiceProvider.get(),
        wordDaoProvider.get(),
        contextProvider.get());
  }

  public static LexiconWordLookupFactory create(
      Provider<AppPreferences> dataManagerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<WordRepository> wordDaoProvider,
      Provider<Context> contextProvider) {
    return new LexiconWordLookupFactory(
        dataManagerProvider, networkServiceProvider, wordDaoProvider, contextProvider);
  }
}
