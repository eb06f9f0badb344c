/*
 * Builds the application's object graph from hand-wired providers. Builder collects three required
 * modules, and initialize() chains factories in dependency order. Most factories are wrapped in
 * DoubleCheck, so each object is created on its first get() and reused after that. The
 * AppComponent accessors just call get(), so the first request for a DAO or for the network
 * service builds everything it depends on. injectApp() gives an App the shared preferences and a
 * dispatching injector whose single map entry routes NotificationBroadcastReceiver to a fresh
 * receiver injector builder.
 */
package app.injection.component;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.notification.NotificationReceiverInjector;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesImpl;
import app.prefs.AppPreferencesImplFactory;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.valvidor.reading.App;
import com.valvidor.reading.AppMembersInjector;
import com.valvidor.reading.data.network.NetworkRequests;
import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.network.NetworkServiceFactory;
import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.exam.ExamDao;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixDao;
import com.valvidor.reading.data.persistence.room.passage.PassageDao;
import com.valvidor.reading.data.persistence.room.question.QuestionDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordDao;
import com.valvidor.reading.data.persistence.room.word.WordDao;
import com.valvidor.reading.data.persistence.room.year.YearDao;
import com.valvidor.reading.infrastructure.notification.NotificationBroadcastReceiver;
import com.valvidor.reading.injection.module.AppContextFactory;
import com.valvidor.reading.injection.module.AppModule;
import com.valvidor.reading.injection.module.ApplicationFactory;
import com.valvidor.reading.injection.module.DatabaseFactory;
import com.valvidor.reading.injection.module.DatabaseModule;
import com.valvidor.reading.injection.module.ExamDaoFactory;
import com.valvidor.reading.injection.module.GsonFactory;
import com.valvidor.reading.injection.module.RaltaRixDaoFactory;
import com.valvidor.reading.injection.module.NetworkModule;
import com.valvidor.reading.injection.module.NetworkRequestsFactory;
import com.valvidor.reading.injection.module.OkHttpCacheFactory;
import com.valvidor.reading.injection.module.OkHttpClientFactory;
import com.valvidor.reading.injection.module.PassageDaoFactory;
import com.valvidor.reading.injection.module.PrefNameFactory;
import com.valvidor.reading.injection.module.QuestionDaoFactory;
import com.valvidor.reading.injection.module.RetrofitFactory;
import com.valvidor.reading.injection.module.RxAdapterFactoryFactory;
import com.valvidor.reading.injection.module.SettingsStoreFactory;
import com.valvidor.reading.injection.module.StudyRecordDaoFactory;
import com.valvidor.reading.injection.module.WordDaoFactory;
import com.valvidor.reading.injection.module.YearDaoFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept only so appContext() can call the module's static provide method directly; every other
   * dependency is reached through a provider field.
   */
  private AppModule appModule;
  /**
   * These two are plain factories without DoubleCheck, so each get() asks the module again instead
   * of returning a cached value.
   */
  private AppContextFactory appContextProvider;
  private PrefNameFactory prefNameProvider;
  private Provider<AppPreferencesImpl> appPreferencesImplProvider;
  /**
   * The module builds this from appPreferencesImplProvider, so the interface and the
   * implementation resolve to the same cached AppPreferencesImpl.
   */
  private Provider<AppPreferences> appPreferencesProvider;
  /**
   * Not cached: each get() returns a new builder, so a receiver seeded into one builder is never
   * seen by another.
   */
  private Provider<NotificationReceiverInjector.Builder> notificationReceiverInjectorBuilderProvider;
  private Provider<Gson> gsonProvider;
  private ApplicationFactory applicationProvider;
  private Provider<Cache> okHttpCacheProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<RxJava2CallAdapterFactory> rxAdapterFactoryProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<NetworkRequests> networkRequestsProvider;
  private Provider<NetworkService> networkServiceProvider;
  private Provider<AppDatabase> databaseProvider;
  private Provider<StudyTimeRecordDao> studyTimeRecordDaoProvider;
  private Provider<QuestionDao> questionDaoProvider;
  private Provider<ExamDao> examDaoProvider;
  private Provider<YearDao> yearDaoProvider;
  private Provider<WordDao> wordDaoProvider;
  private Provider<PassageDao> passageDaoProvider;
  private Provider<RaltaRixDao> raltaRixDaoProvider;

  /**
   * Only Builder.build() calls this, after it has checked that all three modules are present, so
   * initialize() reads them without null checks.
   */
  private DaggerAppComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * A new DispatchingAndroidInjector is made on every call; injectAppInstance() calls this once
   * per injectApp().
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getBroadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getBroadcastReceiverInjectorFactories());
  }

  // The receiver's subcomponent builder serves as its injector factory.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
      getBroadcastReceiverInjectorFactories() {
    // The map has exactly one entry. The raw Provider cast is needed because
    // Provider<NotificationReceiverInjector.Builder> does not match the map's declared value type
    // through generics alone, and the suppressed warnings cover that cast.
    return ImmutableMap.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>of(
        NotificationBroadcastReceiver.class, (Provider) notificationReceiverInjectorBuilderProvider);
  }

  /**
   * Each provider is created after every provider it takes as an argument, because a factory
   * receives the field values as they are at that moment. For the network chain the order is
   * applicationProvider, okHttpCacheProvider, okHttpClientProvider, then retrofitProvider (which
   * also needs gsonProvider and rxAdapterFactoryProvider), networkRequestsProvider and
   * networkServiceProvider. Moving an assignment above one of its inputs would pass null into the
   * factory.
   */
  private void initialize(final Builder builder) {  
    this.appContextProvider =    AppContextFactory.create(builder.appModule);

    this.prefNameProvider =     PrefNameFactory.create(builder.appModule);

    // DoubleCheck caches the first value its delegate returns, so every later get() yields the
    // same AppPreferencesImpl for the life of this component.
    this.appPreferencesImplProvider =
        DoubleCheck.provider(
            AppPreferencesImplFactory.create(appContextProvider, prefNameProvider));

    this.appPreferencesProvider =
        DoubleCheck.provider(
            SettingsStoreFactory.create(builder.appModule, appPreferencesImplProvider));

    this.notificationReceiverInjectorBuilderProvider =
        new Provider<NotificationReceiverInjector.Builder>() {
          @Override
          public NotificationReceiverInjector.Builder get() {
            return new NotificationReceiverInjectorBuilder();
          }
        };

    // Nothing in initialize() reads this field; only appContext() uses it.
    this.appModule = builder.appModule;

    this.gsonProvider =
        DoubleCheck.provider(GsonFactory.create(builder.networkModule));

    this.applicationProvider = ApplicationFactory.create(builder.appModule);

    // The cache depends on the uncached application provider, but because the cache itself is
    // wrapped in DoubleCheck, the application is requested only once, when the cache is first
    // built.
    this.okHttpCacheProvider =
        DoubleCheck.provider(
            OkHttpCacheFactory.create(builder.networkModule, applicationProvider));

    this.okHttpClientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, okHttpCacheProvider));

    this.rxAdapterFactoryProvider =
        DoubleCheck.provider(RxAdapterFactoryFactory.create(builder.networkModule));

    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(
                builder.networkModule, gsonProvider, okHttpClientProvider, rxAdapterFactoryProvider));

    this.networkRequestsProvider =
        DoubleCheck.provider(NetworkRequestsFactory.create(builder.networkModule, retrofitProvider));

    this.networkServiceProvider =
        DoubleCheck.provider(NetworkServiceFactory.create(networkRequestsProvider));

    // There is one cached AppDatabase. Each of the seven DAO providers below takes this same
    // provider, so all DAOs come from a single database instance, and each DAO is cached as well.
    this.databaseProvider =
        DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule));

    this.studyTimeRecordDaoProvider =
        DoubleCheck.provider(
            StudyRecordDaoFactory.create(builder.databaseModule, databaseProvider));

    this.questionDaoProvider =
        DoubleCheck.provider(
            QuestionDaoFactory.create(builder.databaseModule, databaseProvider));

    this.examDaoProvider =
        DoubleCheck.provider(
            ExamDaoFactory.create(builder.databaseModule, databaseProvider));

    this.yearDaoProvider =
        DoubleCheck.provider(YearDaoFactory.create(builder.databaseModule, databaseProvider));

    this.wordDaoProvider =
        DoubleCheck.provider(WordDaoFactory.create(builder.databaseModule, databaseProvider));

    this.passageDaoProvider =
        DoubleCheck.provider(
            PassageDaoFactory.create(builder.databaseModule, databaseProvider));

    this.raltaRixDaoProvider =
        DoubleCheck.provider(
            RaltaRixDaoFactory.create(builder.databaseModule, databaseProvider));
  }

  @CanIgnoreReturnValue
  private App injectAppInstance(App instance) {
    // On the first injection, get() builds AppPreferencesImpl from the context and preference-name
    // factories; later injections reuse the cached preferences.
    AppMembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    // Each call hands the App a newly built dispatcher, but its map still points at the same
    // uncached builder provider.
    AppMembersInjector.injectBroadcastReceiverInjector(instance, getBroadcastReceiverInjector());
    return instance;
  }

  @Override
  public void injectApp(App app) {
    injectAppInstance(app);
  }

  @Override
  public Context appContext() {
    // This bypasses appContextProvider and calls the module each time, so the result is whatever
    // AppModule returns on that call rather than a cached value.
    return AppContextFactory.provideAppContext(appModule);
  }

  @Override
  public WordDao wordDao() {
    // The first call to any DAO accessor also builds the shared AppDatabase through
    // databaseProvider.
    return wordDaoProvider.get();
  }

  @Override
  public RaltaRixDao raltaRixDao() {
    return raltaRixDaoProvider.get();
  }

  @Override
  public StudyTimeRecordDao studyRecordDao() {
    return studyTimeRecordDaoProvider.get();
  }

  @Override
  public YearDao yearDao() {
    return yearDaoProvider.get();
  }

  @Override
  public QuestionDao questionDao() {
    return questionDaoProvider.get();
  }

  @Override
  public PassageDao passageDao() {
    return passageDaoProvider.get();
  }

  @Override
  public ExamDao examDao() {
    return examDaoProvider.get();
  }

  @Override
  public NetworkService apiService() {
    // The first call builds the whole network chain set up in initialize(), from the application
    // and HTTP cache through to NetworkService; later calls return the cached service.
    return networkServiceProvider.get();
  }

  @Override
  public AppPreferences getAppPreferences() {
    return appPreferencesProvider.get();
  }

  /**
   * Setters reject a null module at once through checkNotNull, and calling a setter twice keeps
   * the last module given.
   */
  public static final class Builder {
    private AppModule appModule;
    private NetworkModule networkModule;
    private DatabaseModule databaseModule;

    private Builder() {
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Checks run in the order appModule, networkModule, databaseModule, so when several modules
     * are missing only the first is named in the IllegalStateException. For example, a builder
     * given only databaseModule reports AppModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  private final class NotificationReceiverInjectorImpl implements NotificationReceiverInjector {
    private NotificationReceiverInjectorImpl(NotificationReceiverInjectorBuilder builder) {
    }

    @Override
    public void inject(NotificationBroadcastReceiver receiver) {
    }
  }

  /**
   * A fresh builder is made on each get() of notificationReceiverInjectorBuilderProvider, so
   * seedInstance belongs to one receiver.
   */
  private final class NotificationReceiverInjectorBuilder extends NotificationReceiverInjector.Builder {
    private NotificationBroadcastReceiver seedInstance;

    @Override
    public NotificationReceiverInjector build() {
      // build() must come after seedInstance(); without a seeded receiver it throws an
      // IllegalStateException naming NotificationBroadcastReceiver.
      if (seedInstance == null) {
        throw new IllegalStateException(
            NotificationBroadcastReceiver.class.getCanonicalName() + " must be set");
      }
      return new NotificationReceiverInjectorImpl(this);
    }

    @Override
    public void seedInstance(NotificationBroadcastReceiver receiver) {
      // A null receiver is rejected here, at seeding, rather than later in build().
      this.seedInstance = Preconditions.checkNotNull(receiver);
    }
  }
}
