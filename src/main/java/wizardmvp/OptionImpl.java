/*
 * Wizard interactor that holds the passage, word and question stores next to DependencyHolder's
 * preferences and network service. Each insert maps to exactly one store call with nothing added
 * before or after, so the caller decides the order in which passages, words and questions are
 * written and handles any errors the stores emit.
 */
package wizardmvp;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Forwards each insert straight to its DAO and picks no scheduler.
 */
public class OptionImpl extends DependencyHolder implements Option2 {

    /**
     * Final and set once by the injected constructor; nothing here replaces them.
     */
    private final PassageRxDao passageDao;
    private final WordRepository wordDao;
    private final QuestionRxDao questionDao;

    @Inject
    public OptionImpl(AppPreferences appPreferences,
                      NetworkService networkService,
                      PassageRxDao passageDao,
                      WordRepository wordDao,
                      QuestionRxDao questionDao) {
        super(appPreferences, networkService);
        this.passageDao = passageDao;
        this.wordDao = wordDao;
        this.questionDao = questionDao;
    }

    @Override
    public Observable<Long> insertPassage(Passage passage) {
        // Whatever the DAO emits, errors included, reaches the caller unchanged.
        return passageDao.insertPassage(passage);
    }

    @Override
    public Observable<List<Long>> insertWords(List<Word> wordList) {
        // The whole word list goes to the repository in one batch call.
        return wordDao.observeInsertWords(wordList);
    }

    @Override
    public Observable<List<Long>> insertQuestions(List<Question> questionList) {
        return questionDao.insertQuestions(questionList);
    }
}
