/*
 * Lists one void method per screen type: the main activities, the home and reading fragments, the
 * four wizard fragments and a rating dialog. Each method takes that screen instance as its only
 * argument. Each parameter is a concrete class rather than a shared base type, so a caller must
 * pick the method that matches the instance it holds.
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

/**
 * An implementer must supply all 25 methods, so adding a screen here means adding a method to
 * every implementation.
 */
public interface ScreenInjector {

    void injectHomeActivity(HomeActivity activity);

    void injectQuestionsActivity(QuestionsActivity questionsActivity);

    /**
     * The fully qualified parameter type names the same class as the imported FeedbackActivity, so
     * callers pass the imported type.
     */
    void injectFeedbackActivity(com.valvidor.reading.ui.feedback.FeedbackActivity activity);

    void injectRatingDialog(RatingDialog dialog);

    void injectReadingActivity(ReadingActivity Activity);

    void injectQuizResultActivity(QuizResultActivity activity);

    void injectPassagesActivity(PassagesActivity Activity);

    void injectEditProfileActivity(EditProfileActivity activity);

    void injectSettingsActivity(SettingsActivity activity);

    void injectLookUpWordFragment(LookUpWordFragment fragment);

    void injectTemplateActivity(TemplateActivity activity);

    void injectWizardActivity(WizardActivity activity);

    void injectTourActivity(TourActivity activity);

    void injectPremiumActivity(PremiumActivity activity);

    /**
     * FirstFragment through FourthFragment are separate classes with no common parameter type
     * here, so each needs its own method.
     */
    void injectFirstFragment(FirstFragment fragment);

    void injectSecondFragment(SecondFragment fragment);

    void injectThirdFragment(ThirdFragment fragment);

    void injectFourthFragment(FourthFragment fragment);

    void injectHardWordsFragment(HardWordsFragment fragment);

    void injectTTSBaseActivity(TTSBaseActivity fragment);

    void injectQuizActivity(QuizActivity activity);

    void injectResultActivity(ResultActivity activity);

    void injectCategoriyFragment(CategoriyFragment activity);

    void injectProgressFragment(ProgressFragment fragment);

    void injectBookmarksActivity(BookmarksActivity activity);
}
