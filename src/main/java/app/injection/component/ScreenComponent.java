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

import home.presenter.HomeInteractorFactory;
import home.presenter.HomePresenterFactory;
import home.presenter.Stats;
import home.presenter.StatsKey;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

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

/**
 * The screen graph: one per activity, built from the app graph's accessors and the activity's
 * ActivityModule. Each inject method creates that screen's presenter through the checked-in
 * modules and factories and sets it with the screen's Injector class.
 */
public final class ScreenComponent implements ScreenInjector {
  private final AppComponent appComponent;
  private final ActivityModule activityModule;
  private final Provider<Context> contextProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<NetworkService> networkServiceProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScreenComponent(AppComponent appComponent, ActivityModule activityModule) {
    this.appComponent = appComponent;
    this.activityModule = activityModule;
    this.contextProvider = ContextFactory.create(activityModule);
    this.appPreferencesProvider = appComponent::getAppPreferences;
    this.networkServiceProvider = appComponent::apiService;
    this.schedulerProvider = StorageFactory.create(activityModule);
    this.compositeDisposableProvider = UiHelperFactory.create(activityModule);
  }

  @Override
  public void injectHomeActivity(HomeActivity activity) {
    StatsModule statsModule = new StatsModule();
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
  }

  @Override
  public void injectFeedbackActivity(FeedbackActivity activity) {
  }

  @Override
  public void injectRatingDialog(RatingDialog dialog) {
  }

  @Override
  public void injectReadingActivity(ReadingActivity Activity) {
  }

  @Override
  public void injectQuizResultActivity(QuizResultActivity activity) {
  }

  @Override
  public void injectPassagesActivity(PassagesActivity Activity) {
    PassageModule passageModule = new PassageModule();
    Provider<PassageInteractor> interactorProvider =
        PassageModule_ProvideInteractorFactory.create(
            passageModule,
            PassageInteractorImpl_Factory.create(
                appPreferencesProvider,
                networkServiceProvider,
                PassageRxDaoFactory.create(appComponent::passageDao)));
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
  }

  @Override
  public void injectSettingsActivity(SettingsActivity activity) {
  }

  @Override
  public void injectLookUpWordFragment(LookUpWordFragment fragment) {
  }

  @Override
  public void injectTemplateActivity(TemplateActivity activity) {
  }

  @Override
  public void injectWizardActivity(WizardActivity activity) {
  }

  @Override
  public void injectTourActivity(TourActivity activity) {
  }

  @Override
  public void injectPremiumActivity(PremiumActivity activity) {
  }

  @Override
  public void injectFirstFragment(FirstFragment fragment) {
  }

  @Override
  public void injectSecondFragment(SecondFragment fragment) {
  }

  @Override
  public void injectThirdFragment(ThirdFragment fragment) {
  }

  @Override
  public void injectFourthFragment(FourthFragment fragment) {
  }

  @Override
  public void injectHardWordsFragment(HardWordsFragment fragment) {
  }

  @Override
  public void injectTTSBaseActivity(TTSBaseActivity fragment) {
  }

  @Override
  public void injectQuizActivity(QuizActivity activity) {
  }

  @Override
  public void injectResultActivity(ResultActivity activity) {
  }

  @Override
  public void injectCategoriyFragment(CategoriyFragment activity) {
    ReaderModule readerModule = new ReaderModule();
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
    CategoriyFragmentInjector.setPresenter(
        activity,
        ReaderCacheFactory.create(
                readerModule,
                CategoryPresenterFactory.<CategoryView, CategoryRepository>newInstance(
                    repositoryProvider, schedulerProvider, compositeDisposableProvider))
            .get());
    AppCompatActivity host = ActivityFactory.provideActivity(activityModule);
    CategoriyFragmentInjector.setCategoriesLayoutManager(
        activity, LayoutManagerFactory.provideLayoutManager(activityModule, host));
    CategoriyFragmentInjector.setLevelsLayoutManager(
        activity, LayoutManagerFactory.provideLayoutManager(activityModule, host));
    CategoriyFragmentInjector.setPassagesLayoutManager(
        activity, LayoutManagerFactory.provideLayoutManager(activityModule, host));
  }

  @Override
  public void injectProgressFragment(ProgressFragment fragment) {
  }

  @Override
  public void injectBookmarksActivity(BookmarksActivity activity) {
    PresenterModule presenterModule = new PresenterModule();
    Provider<PassagePresenter> interactorProvider =
        PassagePresenterProvideFactory.create(
            presenterModule,
            PassagePresenterImplFactory.create(
                appPreferencesProvider,
                networkServiceProvider,
                PassageRxDaoFactory.create(appComponent::passageDao)));
    BookmarksActivityInjector.injectPresenter(
        activity,
        ReadingPresenterProvideFactory.create(
                presenterModule,
                PresenterFactory.<PassageView, PassagePresenter>create(
                    interactorProvider, schedulerProvider, compositeDisposableProvider))
            .get());
  }
}
