/*
 * Declares the app-wide dependency surface: injectApp fills an App instance, and the other methods
 * hand out the application Context, the DAOs, the network service and the preferences.
 * DaggerAppComponent in this document implements it and caches every returned object except the
 * Context.
 */
package app.injection.component;

import android.content.Context;

import app.prefs.AppPreferences;

import com.valvidor.reading.App;
import com.valvidor.reading.data.persistence.room.exam.ExamDao;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixDao;
import com.valvidor.reading.data.persistence.room.passage.PassageDao;
import com.valvidor.reading.data.persistence.room.question.QuestionDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordDao;
import com.valvidor.reading.data.persistence.room.word.WordDao;
import com.valvidor.reading.data.persistence.room.year.YearDao;
import com.valvidor.reading.data.network.NetworkService;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {

    void injectApp(App app);

    /**
     * Unlike the other getters, DaggerAppComponent answers this one by calling the module on each
     * request rather than returning a cached instance.
     */
    Context appContext();

    WordDao wordDao();

    RaltaRixDao raltaRixDao();

    StudyTimeRecordDao studyRecordDao();

    YearDao yearDao();

    QuestionDao questionDao();

    PassageDao passageDao();

    ExamDao examDao();

    NetworkService apiService();

    AppPreferences getAppPreferences();

}
