/*
 * Shows a built-in sample passage in a WebView and reports any text the user long-presses.
 * onCreate builds the sample, and setLoadedPassage parses its texts into sentences, renders HTML
 * with PassageHtmlBuilder and loads it with JavaScript and a bridge enabled. A long press posts a
 * short-delayed script that reads the current selection and hands it back through the bridge,
 * which shows it in a toast. Time between onResume and onPause builds up in readingTime, and the
 * action-mode hooks empty the selection menu.
 */
package com.valvidor.reading.ui.reading;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.Sentence;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageCategory;
import com.valvidor.reading.data.persistence.room.word.Word;

import java.util.ArrayList;
import java.util.List;

import app.util.ContentItemMapper;
import app.util.PassageHtmlBuilder;

public class ReadingActivityOther extends AppCompatActivity {

    WebSettings webSettings;
    WebView webView;
    /**
     * The activity itself, passed to PassageHtmlBuilder both at construction and in build.
     */
    Context context = this;
    Passage loadedPassage;
    List<Sentence> sentences = new ArrayList<>();
    List<Sentence> translatedSentences = new ArrayList<>();
    List<Word> words = new ArrayList<>();
    ArrayList<Word> wordList = new ArrayList<Word>();
    /**
     * The action mode currently showing; non-null means its menu has already been emptied.
     */
    private ActionMode actionMode;

    private long startTime;
    /**
     * Sum of the resumed stretches in milliseconds: resumed at 1000 and paused at 4000 adds 3000.
     */
    private long readingTime;

    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Cleared so the next action mode counts as new and has its menu emptied too.
        actionMode = null;
        super.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // Only an action mode that starts while none is active has its menu cleared, which leaves
        // the selection toolbar without its default items.
        if (actionMode == null) {
            actionMode = mode;
            mode.getMenu().clear();
        }
        super.onActionModeStarted(mode);
    }

    /**
     * Builds an in-memory passage with id 999, whose English and translated HTML texts mark
     * sentence ends with "|", and attaches one word entry.
     */
    public static Passage createSamplePassage() {
        Passage passage = new Passage();
        passage.passageId = 999;
        passage.setCategory(PassageCategory.BILIMTEKNOLOJI);
        passage.setTextEng("<p>This will not be the last time difficult <b>decisions</b> need to be made. | " +
                "We need to think about what we can do to be better <u>prepared</u> in the future. |" +
                "</p> <p> In particular, we need to equip our children with the skills to respond well to crises and make " +
                "good moral decisions. |" +
                "</p><p>One way we can help children respond constructively to future existential threats is by teaching " +
                "them philosophy.</p>");
        passage.setTextTranslation("<p> Zor kararların son verilmesi gerekmeyecek. | " +
                "Gelecekte daha iyi hazırlanabilmek için neler yapabileceğimizi düşünmemiz gerekiyor. | " +
                "Özellikle, çocuklarımızı krizlere iyi yanıt verebilecek ve iyi ahlaki kararlar alabilecek becerilerle donatmalıyız. | " +
                "</p> <p> Çocukların gelecekteki varoluşsal tehditlere yapıcı bir şekilde yanıt vermelerine yardımcı olmanın bir yolu onlara felsefe öğretmektir. " +
                "</p>");
        passage.setCategoryId(1);
        passage.setLevel(3);
        passage.setContentPremium(false);
        passage.setTitle("Deneme");

        List<Word> wordList = new ArrayList<>();
        Word w = new Word();
        // The single word carries passageId 999, matching the passage above.
        w.passageId = 999;
        w.wordId = 9999L;
        w.eng = "existential";
        w.tr = "varoluşsal, varoluşla ilgili";
        w.partOfSpeech = 3;
        w.wordInPassage = "existential";
        wordList.add(w);
        passage.setWordList(wordList);

        return passage;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        webView = findViewById(R.id.web);
        // The WebView must be found first, because setLoadedPassage configures it and loads into
        // it.
        setLoadedPassage(createSamplePassage());

    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        // Adds only the stretch since the last onResume, so several pause/resume cycles sum
        // correctly.
        readingTime += System.currentTimeMillis() - startTime;
        super.onPause();
    }

    public void setLoadedPassage(Passage loadedPassage) {

        this.loadedPassage = loadedPassage;
        words = loadedPassage.getWordList();
        // Sentences from getTextEng go into translatedSentences and those from getTextTranslation
        // go into sentences; only translatedSentences is rendered below.
        translatedSentences = ContentItemMapper.parseSentences(loadedPassage.getTextEng());
        sentences = ContentItemMapper.parseSentences(loadedPassage.getTextTranslation());

        String encodedHtml = new PassageHtmlBuilder(words, context).build(context, translatedSentences, true, false);


        webView.setWebChromeClient(new WebChromeClient());
        // Relative references in the generated HTML resolve against the reading folder of the
        // app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/reading/", String.valueOf(encodedHtml), "text/html", "UTF-8", null);



        webSettings = webView.getSettings();
        // JavaScript is needed both for the selection script and for the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultFontSize(18);

        // The bridge is exposed to page scripts under the name JSBridgePlugin, which the selection
        // script calls.
        webView.addJavascriptInterface(new JsBridge(this), "JSBridgePlugin");

        webView.setLongClickable(true);
        webView.setOnLongClickListener(view -> onWebViewLongClick(view));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        // Setting a WebViewClient keeps navigation inside this WebView; its page-finished hook
        // does nothing.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

    }

    private boolean onWebViewLongClick(View view) {
        // The script runs 50 ms after the press, after the WebView's own long-press handling has
        // had a chance to select text; returning false leaves that handling in place.
        Handler handler = new Handler();
        handler.postDelayed(() -> runTextSelectionScript(), 50);
        return false;
    }


    private void runTextSelectionScript() {
        // Tries three selection APIs in turn and passes the text to the bridge; if none exists,
        // txt stays undefined.
        String script = "(function getSelectedText() {" +
                "var txt;" +
                "if (window.getSelection) {" +
                "txt = window.getSelection().toString();" +
                "} else if (window.document.getSelection) {" +
                "txt = window.document.getSelection().toString();" +
                "} else if (window.document.selection) {" +
                "txt = window.document.selection.createRange().text;" +
                "}" +
                "JSBridgePlugin.getTextOnLongTouchJS(txt);" +
                "})()";

        // The result callback is null because the text comes back through the bridge instead.
        webView.evaluateJavascript("javascript:" + script, null);
    }

    private class JsBridge {
        Context mContext;

        JsBridge(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void getTextOnLongTouchJS(String textToShow) {
            showMessage("Ekstra sözlük: " + textToShow);
        }
    }

    public void showMessage(String message) {
        // A null message shows a fixed fallback text instead of nothing.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Hata, mesaj yok.", Toast.LENGTH_SHORT).show();
        }
    }

}
