/*
 * Builds, for one activity, the presenter of each screen and hands it to that screen through the
 * screen's Injector, MembersInjector or setter class; a few screens also get layout managers. The
 * constructor turns the app graph's accessors and the ActivityModule into shared providers for
 * context, preferences, network service, scheduler and disposable, and the inject methods draw
 * from them. Every inject method except the hard-words one creates a fresh module, wraps a
 * data-layer factory into a Provider through it, passes that provider with the scheduler and
 * disposable providers to a presenter factory, and calls get() once for the presenter it hands
 * over. No module or factory object outlives its inject call, so injecting the same screen twice
 * builds a second chain; only the constructor has to run first.
 */
package app.injection.component;

import com.valvidor.reading.other.cloud_tts_base.TTSBaseActivity;
import com.valvidor.reading.ui.base.template.activity.TemplateActivity;
import com.valvidor.reading.ui.exam.QuestionsActivity;
import com.valvidor.reading.ui.favorites.BookmarksActivity;
import com.valvidor.reading.ui.feedback.FeedbackActivity;
import com.valvidor.reading.ui.first_interaction.WizardActivity;
import com.valvidor.reading.ui.first_interaction.fragment_first.FirstFragment;
import com.valvidor.reading.ui.first_interaction.fragment_fourth.FourthFragment;
import com.valvidor.reading.ui.first_interaction.fragment_second.SecondFragment;
import com.valvidor.reading.ui.first_interaction.fragment_third.ThirdFragment;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.home.edit_profile.EditProfileActivity;
import com.valvidor.reading.ui.home.fragments.category.CategoriyFragment;
import com.valvidor.reading.ui.home.fragments.progress.ProgressFragment;
import com.valvidor.reading.ui.home.fragments.words.HardWordsFragment;
import com.valvidor.reading.ui.passages.PassagesActivity;
import com.valvidor.reading.ui.premium.PremiumActivity;
import com.valvidor.reading.ui.product_tour.TourActivity;
import com.valvidor.reading.ui.quiz.QuizActivity;
import com.valvidor.reading.ui.quiz.quiz_result.QuizResultActivity;
import com.valvidor.reading.ui.rating_dialog.RatingDialog;
import com.valvidor.reading.ui.reading.ReadingActivity;
import com.valvidor.reading.ui.reading.look_up_word_fragment.LookUpWordFragment;
import com.valvidor.reading.ui.result.ResultActivity;
import com.valvidor.reading.ui.settings.SettingsActivity;

import android.content.Context;

import app.prefs.AppPreferences;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDaoFactory;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDaoFactory;
import com.valvidor.reading.data.persistence.room.word.WordRepositoryFactory;
import com.valvidor.reading.injection.module.ActivityModule;
import com.valvidor.reading.injection.module.ContextFactory;
import com.valvidor.reading.injection.module.StatsCacheFactory;
import com.valvidor.reading.injection.module.StatsFactory;
import com.valvidor.reading.injection.module.StatsModule;
import com.valvidor.reading.injection.module.StorageFactory;
import com.valvidor.reading.injection.module.UiHelperFactory;
import com.valvidor.reading.ui.home.HomeActivityInjector;
import com.valvidor.reading.ui.base.template.activity.TemplateActivityInjector;
import com.valvidor.reading.injection.module.BindItemFactory;
import com.valvidor.reading.injection.module.BindItemMapperFactory;
import com.valvidor.reading.injection.module.ItemBindingModule;

import app.presenter.ContentPresenter;
import app.presenter.ContextualPresenterFactory;
import app.presenter.GenericPresenterFactory;

import home.presenter.HomeInteractorFactory;
import home.presenter.HomePresenterFactory;
import home.presenter.Stats;
import home.presenter.StatsKey;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;
import app.entry.Entry;
import com.valvidor.reading.injection.module.BindEntryFactory;
import com.valvidor.reading.injection.module.BindRepositoryFactory;
import com.valvidor.reading.injection.module.BindTokenFactory;
import com.valvidor.reading.injection.module.BindTokenMapperFactory;
import com.valvidor.reading.injection.module.EntryBindingModule;
import com.valvidor.reading.injection.module.SettingsFactory;
import com.valvidor.reading.injection.module.SettingsModule;
import com.valvidor.reading.injection.module.SyncCacheFactory;
import com.valvidor.reading.injection.module.SyncFactory;
import com.valvidor.reading.injection.module.SyncModule;
import com.valvidor.reading.injection.module.TokenBindingModule;
import com.valvidor.reading.ui.feedback.FeedbackActivityInjector;
import com.valvidor.reading.ui.premium.PremiumActivityInjector;
import com.valvidor.reading.ui.rating_dialog.RatingDialogInjector;
import com.valvidor.reading.ui.settings.SettingsInjector;
import entry.EntryImpl;
import entry.EntryMapperImpl;
import feedbackmvp.FeedbackPresenter;
import feedbackmvp.MvpInteractor;
import interactor.SettingsSource;
import presenter.BillingEvent;
import rating.RatingInteractor;
import sync.SyncCacheSource;
import sync.SyncSource;
import token.TokenImpl;
import token.TokenMapperImpl;

import androidx.appcompat.app.AppCompatActivity;

import app.category.CategoryPresenterFactory;
import app.category.CategoryRepository;
import app.category.CategoryRepositoryFactory;
import app.category.CategoryView;
import app.presenter2.PassagePresenter;
import app.presenter2.PassagePresenterImplFactory;
import app.presenter2.PassagePresenterProvideFactory;
import app.presenter2.PassageView;
import app.presenter2.PresenterFactory;
import app.presenter2.PresenterModule;
import app.presenter2.ReadingPresenterProvideFactory;
import com.valvidor.reading.data.persistence.room.exam.ExamManager_Factory;
import com.valvidor.reading.data.persistence.room.year.YearRepositoryFactory;
import com.valvidor.reading.injection.module.ActivityFactory;
import com.valvidor.reading.injection.module.LayoutManagerFactory;
import com.valvidor.reading.injection.module.ReaderCacheFactory;
import com.valvidor.reading.injection.module.ReaderFactory;
import com.valvidor.reading.injection.module.ReaderModule;
import com.valvidor.reading.ui.favorites.BookmarksActivityInjector;
import com.valvidor.reading.ui.home.fragments.category.CategoriyFragmentInjector;
import com.valvidor.reading.ui.passages.PassagesActivityInjector;
import passage.PassageInteractor;
import passage.PassageInteractorImpl_Factory;
import passage.PassageModule;
import passage.PassageModule_ProvideInteractorFactory;
import passage.PassageModule_ProvidePresenterFactory;
import passage.PassageMvpView;
import passage.PassagePresenterFactory;

import scheduling.SchedulerProvider;

import app.translation.LexiconWordLookupFactory;
import app.translation.TranslationPresenterFactory;
import app.translation.TranslationView;
import app.translation.WordLookupService;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixManager_Factory;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepositoryFactory;
import com.valvidor.reading.injection.module.HistoryFactory;
import com.valvidor.reading.injection.module.HistoryModule;
import com.valvidor.reading.injection.module.ReadingRepositoryFactory;
import com.valvidor.reading.injection.module.ReportCacheFactory;
import com.valvidor.reading.injection.module.ReportFactory;
import com.valvidor.reading.injection.module.ReportModule;
import com.valvidor.reading.other.cloud_tts_base.TTSBaseActivity_MembersInjector;
import com.valvidor.reading.ui.reading.ReadingActivityInjector;
import com.valvidor.reading.ui.reading.ReadingInteractorImpl_Factory;
import com.valvidor.reading.ui.reading.ReadingModule;
import com.valvidor.reading.ui.reading.ReadingModule_ProvideInteractorFactory;
import com.valvidor.reading.ui.reading.ReadingModule_ProvidePresenterFactory;
import com.valvidor.reading.ui.reading.ReadingPresenter_Factory;
import com.valvidor.reading.ui.reading.ReadingRepository;
import com.valvidor.reading.ui.reading.ReadingView;
import com.valvidor.reading.ui.reading.look_up_word_fragment.LookUpWordFragmentInjector;
import history.Fetcher;
import history.History;
import history.HistorySource;

import app.presenter.ContentPresenter;
import app.presenter.ContextualPresenterFactory;
import app.presenter.GenericPresenterFactory;
import app.study.StudyRecordRepositoryFactory;
import app.study.StudyRecordSource;
import app.study.StudyView;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepositoryFactory;
import com.valvidor.reading.injection.module.BindItemFactory;
import com.valvidor.reading.injection.module.BindItemMapperFactory;
import com.valvidor.reading.injection.module.BindOptionFactory;
import com.valvidor.reading.injection.module.BindOptionMapperFactory;
import com.valvidor.reading.injection.module.BindPageFactory;
import com.valvidor.reading.injection.module.BindPageMapperFactory;
import com.valvidor.reading.injection.module.CacheFactory;
import com.valvidor.reading.injection.module.CacheModule;
import com.valvidor.reading.injection.module.CacheStoreFactory;
import com.valvidor.reading.injection.module.ExamPresenterFactory;
import com.valvidor.reading.injection.module.FeedCacheFactory;
import com.valvidor.reading.injection.module.FeedItemFactory;
import com.valvidor.reading.injection.module.FeedItemModule;
import com.valvidor.reading.injection.module.ItemBindingModule;
import com.valvidor.reading.injection.module.ModuleProvidesFactory;
import com.valvidor.reading.injection.module.NetworkCacheFactory;
import com.valvidor.reading.injection.module.NetworkFactory;
import com.valvidor.reading.injection.module.NetworkModule2;
import com.valvidor.reading.injection.module.OptionBindingModule;
import com.valvidor.reading.injection.module.PageBindingModule;
import com.valvidor.reading.injection.module.RecordBindingModule;
import com.valvidor.reading.injection.module.SessionBindingModule;
import com.valvidor.reading.injection.module.SessionFactory;
import com.valvidor.reading.ui.first_interaction.WizardActivityInjector;
import com.valvidor.reading.ui.first_interaction.fragment_first.FirstFragmentInjector;
import com.valvidor.reading.ui.first_interaction.fragment_fourth.FourthFragmentInjector;
import com.valvidor.reading.ui.first_interaction.fragment_second.SecondFragmentInjector;
import com.valvidor.reading.ui.first_interaction.fragment_third.ThirdFragmentInjector;
import com.valvidor.reading.ui.home.edit_profile.EditProfileActivityInjector;
import com.valvidor.reading.ui.home.fragments.progress.ProgressFragmentSetters;
import com.valvidor.reading.ui.product_tour.TourActivityInjector;

import feed.FeedCacheSource;
import feed.FeedItem;
import feed.FeedItemSource;
import firststep.Cache;
import firststep.CacheSource;
import firststep.CacheStoreSource;
import fourthstep.Network;
import fourthstep.NetworkCacheSource;
import fourthstep.NetworkSource;
import mvp.MvpView;
import mvp.PageImpl;
import mvp.PageMapperImpl;
import secondstep.SecondModel;
import secondstep.SessionImpl;
import secondstep.SessionMapperImpl;
import wizardmvp.Option2;
import wizardmvp.OptionImpl;
import wizardmvp.OptionMapperImpl;

import app.ui.presenter.DependenciesFactory;
import app.ui.presenter.ScreenDependencies;
import com.valvidor.reading.injection.module.ExamBindingModule;
import com.valvidor.reading.injection.module.ExportCacheFactory;
import com.valvidor.reading.injection.module.ExportFactory;
import com.valvidor.reading.injection.module.ExportModule;
import com.valvidor.reading.injection.module.MetricCacheFactory;
import com.valvidor.reading.injection.module.MetricFactory;
import com.valvidor.reading.injection.module.MetricModule;
import com.valvidor.reading.injection.module.QuestionsInteractorFactory;
import com.valvidor.reading.injection.module.QuestionsMvpPresenterFactory;
import com.valvidor.reading.injection.module.QuizFactory;
import com.valvidor.reading.injection.module.QuizPresenterFactory;
import com.valvidor.reading.injection.module.ReviewBindingModule;
import com.valvidor.reading.ui.exam.QuestionsActivity_MembersInjector;
import com.valvidor.reading.ui.exam.QuestionsInteractor;
import com.valvidor.reading.ui.exam.QuestionsInteractorImpl_Factory;
import com.valvidor.reading.ui.exam.QuestionsMvpView;
import com.valvidor.reading.ui.exam.QuestionsPresenter_Factory;
import com.valvidor.reading.ui.home.fragments.words.HardWordsFragmentInjector;
import com.valvidor.reading.ui.quiz.QuizPresenterInjector;
import com.valvidor.reading.ui.quiz.QuizPresenter_Factory;
import com.valvidor.reading.ui.quiz.quiz_result.QuizResultActivityInjector;
import com.valvidor.reading.ui.result.ResultActivityInjector;
import question.QuestionRepositoryFactory;
import question.QuestionSource;
import question.QuestionsView;
import quizmvp.QuizInteractor;
import quizmvp.QuizInteractorImpl;
import quizmvp.QuizView;
import raltarix.HardWordsInteractorFactory;
import raltarix.HardWordsPresenterFactory;
import raltarix.HardWordsRepository;
import raltarix.HardWordsView;

/**
 * The screen graph: one per activity, built from the app graph's accessors and the activity's
 * ActivityModule. Each inject method creates that screen's presenter through the checked-in
 * modules and factories and sets it with the screen's Injector class.
 */
public final class ScreenComponent implements ScreenInjector {
  /**
   * Kept so inject methods can pass DAO accessors such as appComponent::passageDao as method
   * references, which delays each DAO lookup until a factory asks for it.
   */
  private final AppComponent appComponent;
  /**
   * Kept for the host-activity and layout-manager lookups in the questions, reading, hard-words
   * and category screens. The same module also seeds contextProvider, schedulerProvider and
   * compositeDisposableProvider below.
   */
  private final ActivityModule activityModule;
  /**
   * Passed to the interactor factories that need a Context, such as the home, exam, reading,
   * settings, fourth-step and quiz chains.
   */
  private final Provider<Context> contextProvider;
  /**
   * Every interactor chain in this class takes this provider.
   */
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<NetworkService> networkServiceProvider;
  /**
   * Second argument of every presenter factory or constructor call below, after the interactor or
   * repository.
   */
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * Third argument of every presenter factory or constructor call below.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The constructor itself calls get() on none of the providers it builds. It only stores
   * references and wraps factory calls, so no preference or network lookup runs until an inject
   * method asks for one.
   */
  public ScreenComponent(AppComponent appComponent, ActivityModule activityModule) {
    this.appComponent = appComponent;
    this.activityModule = activityModule;
    this.contextProvider = ContextFactory.create(activityModule);
    // A bound method reference. Java evaluates appComponent when this line runs, so a null
    // component throws NullPointerException here rather than later. getAppPreferences() itself
    // runs on each later get(), so each consumer sees whatever the app graph returns at that
    // moment.
    this.appPreferencesProvider = appComponent::getAppPreferences;
    // Bound the same way as the preferences provider above: apiService() runs on each get(), not
    // here.
    this.networkServiceProvider = appComponent::apiService;
    // The scheduler provider comes from StorageFactory over the activity module, so every
    // presenter built by this component shares this one provider object.
    this.schedulerProvider = StorageFactory.create(activityModule);
    this.compositeDisposableProvider = UiHelperFactory.create(activityModule);
  }

  @Override
  public void injectHomeActivity(HomeActivity activity) {
    // A fresh module for this call. The same instance goes to both StatsFactory and
    // StatsCacheFactory, so the interactor side and the presenter side are provided through one
    // module object.
    StatsModule statsModule = new StatsModule();
    // HomeInteractorFactory gets context, preferences and network providers plus three DAO-backed
    // factories. Each DAO factory wraps an appComponent method reference, so no DAO is fetched
    // until that factory's get() runs.
    Provider<Stats> interactorProvider =
        StatsFactory.create(
            statsModule,
            HomeInteractorFactory.create(
                contextProvider,
                appPreferencesProvider,
                networkServiceProvider,
                PassageRxDaoFactory.create(appComponent::passageDao),
                WordRepositoryFactory.create(appComponent::wordDao),
                QuestionRxDaoFactory.create(appComponent::questionDao)));
    // The explicit type arguments <StatsKey, Stats> fix the view and interactor types of the
    // presenter. The trailing get() is called once, so the activity receives exactly the presenter
    // this call produced.
    HomeActivityInjector.injectPresenter(
        activity,
        StatsCacheFactory.create(
                statsModule,
                HomePresenterFactory.<StatsKey, Stats>create(
                    interactorProvider, schedulerProvider, compositeDisposableProvider))
            .get());
  }

  @Override
  public void injectQuestionsActivity(QuestionsActivity questionsActivity) {
    // One ExamBindingModule instance serves both QuestionsInteractorFactory and
    // QuestionsMvpPresenterFactory in this call.
    ExamBindingModule examModule = new ExamBindingModule();
    // The exam interactor takes seven providers, more than any chain above: context, preferences,
    // network and four DAO factories, including the study-time records.
    Provider<QuestionsInteractor> interactorProvider =
        QuestionsInteractorFactory.create(
            examModule,
            QuestionsInteractorImpl_Factory.create(
                contextProvider,
                appPreferencesProvider,
                networkServiceProvider,
                PassageRxDaoFactory.create(appComponent::passageDao),
                QuestionRxDaoFactory.create(appComponent::questionDao),
                StudyTimeRecordRepositoryFactory.create(appComponent::studyRecordDao),
                WordRepositoryFactory.create(appComponent::wordDao)));
    // Built through the same module as the interactor provider; get() runs once to produce the
    // presenter set on the activity.
    QuestionsActivity_MembersInjector.injectPresenter(
        questionsActivity,
        QuestionsMvpPresenterFactory.create(
                examModule,
                QuestionsPresenter_Factory.<QuestionsMvpView, QuestionsInteractor>create(
                    interactorProvider, schedulerProvider, compositeDisposableProvider))
            .get());
    // The host activity comes from ActivityFactory on the same activityModule used for the layout
    // manager. The layout manager is set after the presenter in this method.
    QuestionsActivity_MembersInjector.injectLayoutManager(
        questionsActivity,
        LayoutManagerFactory.provideLayoutManager(
            activityModule, ActivityFactory.provideActivity(activityModule)));
  }

  @Override
  public void injectFeedbackActivity(FeedbackActivity activity) {
    // SettingsModule is created inline and used only here; the presenter below is built without
    // it. The lambda creates a new SettingsSource each time it is invoked, reading preferences and
    // network service at that moment.
    Provider<MvpInteractor> interactorProvider =
        SettingsFactory.create(
            new SettingsModule(),
            () -> new SettingsSource(appPreferencesProvider.get(), networkServiceProvider.get()));
    // Unlike most screens, the presenter is built directly with new. The interactor, scheduler and
    // disposable are resolved eagerly by get() here instead of being passed as providers, so all
    // three exist before the activity receives the presenter.
    FeedbackActivityInjector.injectPresenter(
        activity,
        new FeedbackPresenter<>(
            interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  @Override
  public void injectRatingDialog(RatingDialog dialog) {
    // One SyncModule for both the interactor provider and the cache call below.
    SyncModule syncModule = new SyncModule();
    Provider<RatingInteractor> interactorProvider =
        SyncFactory.create(
            syncModule,
            () -> new SyncSource(appPreferencesProvider.get(), networkServiceProvider.get()));
    // provideSyncCache receives an already built SyncCacheSource, not a Provider. The interactor,
    // scheduler and disposable are therefore fetched right here, before the dialog is injected.
    RatingDialogInjector.injectPresenter(
        dialog,
        SyncCacheFactory.provideSyncCache(
            syncModule,
            new SyncCacheSource<>(
                interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get())));
  }

  @Override
  public void injectReadingActivity(ReadingActivity Activity) {
    ReadingModule readingModule = new ReadingModule();
    // Eight dependencies, with the RaltaRix and study-time DAOs added. The arguments are
    // positional and follow ReadingInteractorImpl_Factory.create: context comes sixth here,
    // whereas the home chain passes it first.
    Provider<ReadingRepository> interactorProvider =
        ReadingModule_ProvideInteractorFactory.create(
            readingModule,
            ReadingInteractorImpl_Factory.create(
                appPreferencesProvider,
                networkServiceProvider,
                PassageRxDaoFactory.create(appComponent::passageDao),
                WordRepositoryFactory.create(appComponent::wordDao),
                RaltaRixManager_Factory.create(appComponent::raltaRixDao),
                contextProvider,
                StudyTimeRecordRepositoryFactory.create(appComponent::studyRecordDao),
                QuestionRxDaoFactory.create(appComponent::questionDao)));
    // The reading presenter is typed <ReadingView, ReadingRepository> and is obtained once via
    // get() from the module-wrapped factory.
    ReadingActivityInjector.injectPresenter(
        Activity,
        ReadingModule_ProvidePresenterFactory.create(
                readingModule,
                ReadingPresenter_Factory.<ReadingView, ReadingRepository>create(
                    interactorProvider, schedulerProvider, compositeDisposableProvider))
            .get());
    // The layout manager is built the same way as in the questions screen: the host activity comes
    // from the same module as the layout manager.
    ReadingActivityInjector.injectLayoutManager(
        Activity,
        LayoutManagerFactory.provideLayoutManager(
            activityModule, ActivityFactory.provideActivity(activityModule)));
  }

  @Override
  public void injectQuizResultActivity(QuizResultActivity activity) {
    MetricModule metricModule = new MetricModule();
    // The dependencies bundle for the quiz-result screen needs only preferences, network and the
    // word DAO factory, with no context. MetricFactory routes it through metricModule.
    Provider<ScreenDependencies> dependenciesProvider =
        MetricFactory.create(
            metricModule,
            DependenciesFactory.create(
                appPreferencesProvider,
                networkServiceProvider,
                WordRepositoryFactory.create(appComponent::wordDao)));
    // PresenterFactory is written fully qualified because the imported simple name refers to
    // app.presenter2.PresenterFactory, which the bookmarks screen uses. The view type is Object.
    QuizResultActivityInjector.injectPresenter(
        activity,
        MetricCacheFactory.create(
                metricModule,
                app.ui.presenter.PresenterFactory.<Object, ScreenDependencies>create(
                    dependenciesProvider, schedulerProvider, compositeDisposableProvider))
            .get());
  }

  @Override
  public void injectPassagesActivity(PassagesActivity Activity) {
    PassageModule passageModule = new PassageModule();
    // The passage interactor needs only preferences, network and the passage DAO factory.
    Provider<PassageInteractor> interactorProvider =
        PassageModule_ProvideInteractorFactory.create(
            passageModule,
            PassageInteractorImpl_Factory.create(
                appPreferencesProvider,
                networkServiceProvider,
                PassageRxDaoFactory.create(appComponent::passageDao)));
    // The same module instance wraps the presenter factory, and get() is called once for the
    // activity's presenter.
    PassagesActivityInjector.injectPresenter(
        Activity,
        PassageModule_ProvidePresenterFactory.create(
                passageModule,
                PassagePresenterFactory.<PassageMvpView, PassageInteractor>create(
                    interactorProvider, schedulerProvider, compositeDisposableProvider))
            .get());
  }

  @Override
  public void injectEditProfileActivity(EditProfileActivity activity) {
    // The same item-binding chain as injectTemplateActivity, split into a named provider first.
    // BindItemFactory and BindItemMapperFactory share this one module.
    ItemBindingModule itemModule = new ItemBindingModule();
    // ContextualPresenterFactory takes context, preferences and network. Its ContentPresenter
    // result serves as the interactor type of the generic presenter below.
    Provider<ContentPresenter> interactorProvider =
        BindItemFactory.create(
            itemModule,
            ContextualPresenterFactory.create(contextProvider, appPreferencesProvider, networkServiceProvider));
    EditProfileActivityInjector.injectPresenter(
        activity,
        BindItemMapperFactory.create(
                itemModule,
                GenericPresenterFactory.<Object, ContentPresenter>create(
                    interactorProvider, schedulerProvider, compositeDisposableProvider))
            .get());
  }

  @Override
  public void injectSettingsActivity(SettingsActivity activity) {
    EntryBindingModule entryModule = new EntryBindingModule();
    // EntryImpl is the only settings-side interactor here that also gets a Context. Per the Entry
    // interface, it serves the settings held in preferences and the daily reminder.
    Provider<Entry> interactorProvider =
        BindEntryFactory.create(
            entryModule,
            () -> new EntryImpl(
                contextProvider.get(), appPreferencesProvider.get(), networkServiceProvider.get()));
    // The settings screen is injected through injectDispatcher. interactorProvider.get() sits
    // inside the presenter lambda, so no EntryImpl is built before that lambda runs. The resulting
    // EntryMapperImpl is typed with Object as its view.
    SettingsInjector.injectDispatcher(
        activity,
        BindRepositoryFactory.create(
                entryModule,
                () -> new EntryMapperImpl<Object, Entry>(
                    interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()))
            .get());
  }

  @Override
  public void injectLookUpWordFragment(LookUpWordFragment fragment) {
    ReportModule reportModule = new ReportModule();
    // WordLookupService comes from LexiconWordLookupFactory with preferences, network, the word
    // DAO factory and context, in that order. ReportFactory routes it through reportModule.
    Provider<WordLookupService> lookupProvider =
        ReportFactory.create(
            reportModule,
            LexiconWordLookupFactory.create(
                appPreferencesProvider,
                networkServiceProvider,
                WordRepositoryFactory.create(appComponent::wordDao),
                contextProvider));
    // TranslationPresenterFactory receives the lookup provider itself, not a resolved service,
    // together with the shared scheduler and disposable providers.
    LookUpWordFragmentInjector.injectPresenter(
        fragment,
        ReportCacheFactory.create(
                reportModule,
                TranslationPresenterFactory.<TranslationView, WordLookupService>create(
                    lookupProvider, schedulerProvider, compositeDisposableProvider))
            .get());
  }

  @Override
  public void injectTemplateActivity(TemplateActivity activity) {
    // The one module feeds both the inner BindItemFactory and the outer BindItemMapperFactory.
    // Everything is nested in a single expression, so nothing is built until the final get().
    ItemBindingModule itemBindingModule = new ItemBindingModule();
    TemplateActivityInjector.injectPresenter(
        activity,
        BindItemMapperFactory.create(
                itemBindingModule,
                GenericPresenterFactory.<Object, ContentPresenter>create(
                    BindItemFactory.create(
                        itemBindingModule,
                        ContextualPresenterFactory.create(
                            contextProvider, appPreferencesProvider, networkServiceProvider)),
                    schedulerProvider,
                    compositeDisposableProvider))
            .get());
  }

  @Override
  public void injectWizardActivity(WizardActivity activity) {
    OptionBindingModule optionModule = new OptionBindingModule();
    // The three DAO factories are created inside the lambda. Each time the lambda runs, it builds
    // new factory objects and calls get() on each, so the appComponent DAO accessors run only when
    // an OptionImpl is created.
    Provider<Option2> interactorProvider =
        BindOptionFactory.create(
            optionModule,
            () -> new OptionImpl(appPreferencesProvider.get(), networkServiceProvider.get(),
                PassageRxDaoFactory.create(appComponent::passageDao).get(),
                WordRepositoryFactory.create(appComponent::wordDao).get(),
                QuestionRxDaoFactory.create(appComponent::questionDao).get()));
    // interactorProvider.get() is deferred inside this lambda, so the wizard interactor is created
    // together with its presenter.
    WizardActivityInjector.injectPresenter(
        activity,
        BindOptionMapperFactory.create(
                optionModule,
                () -> new OptionMapperImpl<>(
                    interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()))
            .get());
  }

  @Override
  public void injectTourActivity(TourActivity activity) {
    PageBindingModule pageModule = new PageBindingModule();
    // The tour interactor, typed MvpView, gets only preferences and network service. A new
    // PageImpl is created per lambda call.
    Provider<MvpView> interactorProvider =
        BindPageFactory.create(
            pageModule, () -> new PageImpl(appPreferencesProvider.get(), networkServiceProvider.get()));
    // The presenter lambda pulls the interactor, scheduler and disposable at call time and passes
    // them positionally to PageMapperImpl.
    TourActivityInjector.injectPresenter(
        activity,
        BindPageMapperFactory.create(
                pageModule,
                () -> new PageMapperImpl<>(
                    interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()))
            .get());
  }

  @Override
  public void injectPremiumActivity(PremiumActivity activity) {
    TokenBindingModule tokenModule = new TokenBindingModule();
    // TokenImpl, exposed as BillingEvent, takes preferences and network service only.
    Provider<BillingEvent> interactorProvider =
        BindTokenFactory.create(
            tokenModule,
            () -> new TokenImpl(appPreferencesProvider.get(), networkServiceProvider.get()));
    // TokenMapperImpl gets explicit type arguments <Object, BillingEvent>, since the constructor
    // arguments alone give the view type nothing to infer from.
    PremiumActivityInjector.injectPresenter(
        activity,
        BindTokenMapperFactory.create(
                tokenModule,
                () -> new TokenMapperImpl<Object, BillingEvent>(
                    interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()))
            .get());
  }

  @Override
  public void injectFirstFragment(FirstFragment fragment) {
    CacheModule cacheModule = new CacheModule();
    // The first wizard step's interactor is a CacheSource over preferences and network.
    // CacheFactory routes it through cacheModule.
    Provider<Cache> interactorProvider =
        CacheFactory.create(
            cacheModule, () -> new CacheSource(appPreferencesProvider.get(), networkServiceProvider.get()));
    // This fragment's injector method is named inject rather than injectPresenter. The value
    // passed is the CacheStoreSource built by the lambda.
    FirstFragmentInjector.inject(
        fragment,
        CacheStoreFactory.create(
                cacheModule,
                () -> new CacheStoreSource<>(
                    interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()))
            .get());
  }

  @Override
  public void injectSecondFragment(SecondFragment fragment) {
    SessionBindingModule sessionModule = new SessionBindingModule();
    // The second step's SessionImpl takes preferences and network; SessionFactory binds it via
    // sessionModule.
    Provider<SecondModel> interactorProvider =
        SessionFactory.create(
            sessionModule, () -> new SessionImpl(appPreferencesProvider.get(), networkServiceProvider.get()));
    // ModuleProvidesFactory, not a session-named factory, wraps the presenter lambda here, using
    // the same sessionModule as the interactor.
    SecondFragmentInjector.inject(
        fragment,
        ModuleProvidesFactory.create(
                sessionModule,
                () -> new SessionMapperImpl<>(
                    interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()))
            .get());
  }

  @Override
  public void injectThirdFragment(ThirdFragment fragment) {
    FeedItemModule feedModule = new FeedItemModule();
    // The third step's interactor is a FeedItemSource over preferences and network.
    Provider<FeedItem> interactorProvider =
        FeedItemFactory.create(
            feedModule, () -> new FeedItemSource(appPreferencesProvider.get(), networkServiceProvider.get()));
    // FeedCacheSource receives the interactor, scheduler and disposable resolved inside the
    // lambda, so all three are built when the presenter is.
    ThirdFragmentInjector.injectPresenter(
        fragment,
        FeedCacheFactory.create(
                feedModule,
                () -> new FeedCacheSource<>(
                    interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()))
            .get());
  }

  @Override
  public void injectFourthFragment(FourthFragment fragment) {
    NetworkModule2 networkModule = new NetworkModule2();
    // Among the four wizard fragments, only this step's NetworkSource also receives a Context,
    // passed first.
    Provider<Network> interactorProvider =
        NetworkFactory.create(
            networkModule,
            () -> new NetworkSource(contextProvider.get(), appPreferencesProvider.get(), networkServiceProvider.get()));
    // Injected through inject(...), like the first and second steps; the third step uses
    // injectPresenter.
    FourthFragmentInjector.inject(
        fragment,
        NetworkCacheFactory.create(
                networkModule,
                () -> new NetworkCacheSource<>(
                    interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()))
            .get());
  }

  @Override
  public void injectHardWordsFragment(HardWordsFragment fragment) {
    // The only inject method without a module. The trailing ::get turns the factory created here
    // into a Provider<HardWordsRepository>. It is bound to that one factory object, so every later
    // get() delegates to the same factory.
    Provider<HardWordsRepository> interactorProvider =
        HardWordsInteractorFactory.create(
                appPreferencesProvider,
                networkServiceProvider,
                WordRepositoryFactory.create(appComponent::wordDao),
                RaltaRixManager_Factory.create(appComponent::raltaRixDao),
                PassageRxDaoFactory.create(appComponent::passageDao))
            ::get;
    // HardWordsPresenterFactory is called directly, with no module wrapper, and its get() runs
    // once for the fragment's presenter.
    HardWordsFragmentInjector.setPresenter(
        fragment,
        HardWordsPresenterFactory.<HardWordsView, HardWordsRepository>create(
                interactorProvider, schedulerProvider, compositeDisposableProvider)
            .get());
    // The layout manager comes from the fragment's own activityModule and its host activity, as
    // for the questions and reading screens.
    HardWordsFragmentInjector.setLayoutManager(
        fragment,
        LayoutManagerFactory.provideLayoutManager(
            activityModule, ActivityFactory.provideActivity(activityModule)));
  }

  @Override
  public void injectTTSBaseActivity(TTSBaseActivity fragment) {
    HistoryModule historyModule = new HistoryModule();
    // The TTS base screen's interactor is a HistorySource over preferences and network, bound
    // through historyModule.
    Provider<History> interactorProvider =
        HistoryFactory.create(
            historyModule,
            () -> new HistorySource(appPreferencesProvider.get(), networkServiceProvider.get()));
    // ReadingRepositoryFactory wraps the Fetcher lambda here through historyModule. The Fetcher
    // receives the resolved interactor, scheduler and disposable.
    TTSBaseActivity_MembersInjector.injectPresenter(
        fragment,
        ReadingRepositoryFactory.create(
                historyModule,
                () -> new Fetcher<>(
                    interactorProvider.get(),
                    schedulerProvider.get(),
                    compositeDisposableProvider.get()))
            .get());
  }

  @Override
  public void injectQuizActivity(QuizActivity activity) {
    ReviewBindingModule reviewModule = new ReviewBindingModule();
    // As in the wizard screen, the four DAO factories are built and resolved inside the lambda. So
    // the passage, word, RaltaRix and study-time DAOs are fetched when a QuizInteractorImpl is
    // created.
    Provider<QuizInteractor> interactorProvider =
        QuizFactory.create(
            reviewModule,
            () -> new QuizInteractorImpl(
                contextProvider.get(),
                appPreferencesProvider.get(),
                networkServiceProvider.get(),
                PassageRxDaoFactory.create(appComponent::passageDao).get(),
                WordRepositoryFactory.create(appComponent::wordDao).get(),
                RaltaRixManager_Factory.create(appComponent::raltaRixDao).get(),
                StudyTimeRecordRepositoryFactory.create(appComponent::studyRecordDao).get()));
    // Here the presenter comes from QuizPresenter_Factory.newInstance, which still receives the
    // three providers rather than resolved values; QuizPresenterFactory routes it through
    // reviewModule.
    QuizPresenterInjector.injectPresenter(
        activity,
        QuizPresenterFactory.create(
                reviewModule,
                QuizPresenter_Factory.<QuizView, QuizInteractor>newInstance(
                    interactorProvider, schedulerProvider, compositeDisposableProvider))
            .get());
  }

  @Override
  public void injectResultActivity(ResultActivity activity) {
    ExportModule exportModule = new ExportModule();
    // The result screen's repository takes context, preferences, network, the question DAO and the
    // exam DAO. ExportFactory binds it via exportModule.
    Provider<QuestionSource> repositoryProvider =
        ExportFactory.create(
            exportModule,
            QuestionRepositoryFactory.create(
                contextProvider,
                appPreferencesProvider,
                networkServiceProvider,
                QuestionRxDaoFactory.create(appComponent::questionDao),
                ExamManager_Factory.create(appComponent::examDao)));
    // Written fully qualified, question.QuestionsPresenterFactory has view type QuestionsView and
    // repository type QuestionSource.
    ResultActivityInjector.injectPresenter(
        activity,
        ExportCacheFactory.create(
                exportModule,
                question.QuestionsPresenterFactory.<QuestionsView, QuestionSource>create(
                    repositoryProvider, schedulerProvider, compositeDisposableProvider))
            .get());
  }

  @Override
  public void injectCategoriyFragment(CategoriyFragment activity) {
    ReaderModule readerModule = new ReaderModule();
    // The category repository combines context, preferences and network with the exam, year and
    // passage DAO factories. Here the repository factory is obtained through newInstance, not
    // create.
    Provider<CategoryRepository> repositoryProvider =
        ReaderFactory.create(
            readerModule,
            CategoryRepositoryFactory.newInstance(
                contextProvider,
                appPreferencesProvider,
                networkServiceProvider,
                ExamManager_Factory.create(appComponent::examDao),
                YearRepositoryFactory.create(appComponent::yearDao),
                PassageRxDaoFactory.create(appComponent::passageDao)));
    // Like the repository above, CategoryPresenterFactory is obtained through newInstance, and
    // get() runs once for the fragment's presenter.
    CategoriyFragmentInjector.setPresenter(
        activity,
        ReaderCacheFactory.create(
                readerModule,
                CategoryPresenterFactory.<CategoryView, CategoryRepository>newInstance(
                    repositoryProvider, schedulerProvider, compositeDisposableProvider))
            .get());
    // The host activity is resolved once and reused by the three layout-manager calls below.
    AppCompatActivity host = ActivityFactory.provideActivity(activityModule);
    // provideLayoutManager is called once per list rather than reusing one result, so the
    // categories, levels and passages lists each get the object from their own call.
    CategoriyFragmentInjector.setCategoriesLayoutManager(
        activity, LayoutManagerFactory.provideLayoutManager(activityModule, host));
    CategoriyFragmentInjector.setLevelsLayoutManager(
        activity, LayoutManagerFactory.provideLayoutManager(activityModule, host));
    CategoriyFragmentInjector.setPassagesLayoutManager(
        activity, LayoutManagerFactory.provideLayoutManager(activityModule, host));
  }

  @Override
  public void injectProgressFragment(ProgressFragment fragment) {
    RecordBindingModule recordModule = new RecordBindingModule();
    // Despite its name, ExamPresenterFactory here wraps the study-record repository built from
    // context, preferences, network and the study-time and question DAO factories.
    Provider<StudyRecordSource> interactorProvider =
        ExamPresenterFactory.create(
            recordModule,
            StudyRecordRepositoryFactory.create(
                contextProvider,
                appPreferencesProvider,
                networkServiceProvider,
                StudyTimeRecordRepositoryFactory.create(appComponent::studyRecordDao),
                QuestionRxDaoFactory.create(appComponent::questionDao)));
    // Both StudyPresenterFactory classes share a simple name, so neither is imported and both are
    // written fully qualified. The presenter reaches the fragment through setCallback.
    ProgressFragmentSetters.setCallback(
        fragment,
        com.valvidor.reading.injection.module.StudyPresenterFactory.create(
                recordModule,
                app.study.StudyPresenterFactory.<StudyView, StudyRecordSource>create(
                    interactorProvider, schedulerProvider, compositeDisposableProvider))
            .get());
  }

  @Override
  public void injectBookmarksActivity(BookmarksActivity activity) {
    PresenterModule presenterModule = new PresenterModule();
    // The bookmarks interactor, typed PassagePresenter, needs only preferences, network and the
    // passage DAO factory, and is bound through presenterModule.
    Provider<PassagePresenter> interactorProvider =
        PassagePresenterProvideFactory.create(
            presenterModule,
            PassagePresenterImplFactory.create(
                appPreferencesProvider,
                networkServiceProvider,
                PassageRxDaoFactory.create(appComponent::passageDao)));
    // The imported PresenterFactory is the app.presenter2 one, typed <PassageView,
    // PassagePresenter>; ReadingPresenterProvideFactory wraps it with the same presenterModule.
    BookmarksActivityInjector.injectPresenter(
        activity,
        ReadingPresenterProvideFactory.create(
                presenterModule,
                PresenterFactory.<PassageView, PassagePresenter>create(
                    interactorProvider, schedulerProvider, compositeDisposableProvider))
            .get());
  }
}
