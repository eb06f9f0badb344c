/*
 * Looks a word up in an XML lexicon bundled as a raw resource and wraps the result in a
 * LookUpResponse emitted by a single-item Observable. Each call reopens and parses the resource,
 * selects every meaning element under the word whose name attribute equals the lowercased word,
 * and joins their text; no match sets the error flag instead.
 */
package app.translation;

import android.content.Context;

import com.valvidor.reading.R;
import com.valvidor.reading.data.network.LookUpResponse;
import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.inject.Inject;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import io.reactivex.Observable;
import app.ui.base.DependencyHolder;
import app.prefs.AppPreferences;

public class LexiconWordLookup extends DependencyHolder implements WordLookupService {

    private final Context context;
    private WordRepository wordDao;

    @Inject
    LexiconWordLookup(AppPreferences appPreferences,
                      NetworkService networkService,
                      WordRepository wordDao,
                      Context context) {
        super(appPreferences, networkService);
        this.wordDao = wordDao;
        this.context = context;
    }

    @Override
    public Observable<LookUpResponse> lookup(String word) {

        final LookUpResponse lookUpResponse = new LookUpResponse();

        // try-with-resources closes the stream on every path, including when evaluation throws.
        try (InputStream ins = context.getResources().openRawResource(R.raw.ydsdillexiconxml)) {

            InputSource source = new InputSource(ins);

            XPathFactory xPathfactory = XPathFactory.newInstance();
            XPath xpath = xPathfactory.newXPath();
            // Lowercasing uses the root locale, so matching does not depend on the device locale. A null
            // word throws NullPointerException, which is not caught here.
            final String name = word.toLowerCase(Locale.ROOT);
            // the word is bound as a variable so quotes in it cannot change the expression
            xpath.setXPathVariableResolver(variableName -> name);
            // The resolver returns the word for whatever variable is asked for, which holds here
            // because $name is the only variable in the expression.
            XPathExpression expr = xpath.compile("/lexicon/word[@name=$name]/lexical/meaning");

            // Evaluating against the InputSource parses the whole document on every lookup;
            // nothing is cached between calls.
            NodeList meanings = (NodeList) expr.evaluate(source, XPathConstants.NODESET);
            if (meanings.getLength() > 0) {

                int size = meanings.getLength();
                StringBuilder exportMeaning = new StringBuilder();

                // Separators go only between items: meanings "run" and "flee" give "run, flee",
                // and a single meaning gets no comma.
                for (int i = 0; i < size; i++) {
                    Node meaning = meanings.item(i);
                    exportMeaning.append(meaning.getTextContent());
                    if (i + 1 < size) {
                        exportMeaning.append(", ");
                    }
                }

                // English keeps the caller's spelling, so "Apple" is searched as "apple" but
                // reported as "Apple".
                lookUpResponse.setEnglish(word);
                lookUpResponse.setTurkish(exportMeaning.toString());

            } else {
                lookUpResponse.setError(true);
            }

        } catch (XPathExpressionException e) {
            // On a read or expression failure the trace is printed and the response is still
            // emitted with whatever had been set before the failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Observable.just(lookUpResponse);

    }

}
