/*
 * Shows a passage in a full-screen dialog, with its title in a TextView and its English text as
 * HTML in a WebView. newInstance stores the passage in a static field, and onCreateView reads it
 * back. onCreateView splits the text into sentences with ContentItemMapper, builds the page with
 * PassageHtmlBuilder for light or dark mode, and registers a JavaScript bridge. When the page
 * calls getDetailJS with a sentence index, the bridge moves to the UI thread and showItemDetail
 * toasts that sentence from displayItems. The page's indices must therefore follow the order that
 * parseSentences returns.
 */
package com.valvidor.reading.ui.exam.look_passage;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.Sentence;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.word.Word;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.ContentItemMapper;
import app.util.PassageHtmlBuilder;

public class PassageDialogFragment extends DialogFragment  {

    List<Sentence> contentItems = new ArrayList<>();
    /**
     * Sentences parsed from the current passage; the indices the page sends to getDetailJS are
     * positions in this list.
     */
    List<Sentence> displayItems = new ArrayList<>();
    private static Passage passage;
    List<Word> words = new ArrayList<>();
    private PassageListener listener;

    /**
     * Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES counts, so NIGHT_NO and
     * NIGHT_UNDEFINED both produce the light page.
     */
    private boolean isNightMode() {
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;

        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * passage is static, so every instance shares it and shows whatever the latest newInstance
     * call stored; a dialog restored without it closes in onCreateView.
     */
    public static PassageDialogFragment newInstance(Passage passage1) {
        passage = passage1;
        PassageDialogFragment fragment = new PassageDialogFragment();
        return fragment;
    }

    /**
     * Positions at or past the end of displayItems are ignored; for an index in range the sentence
     * is trimmed, passed through AppUtils.formatText and shown as a short toast.
     */
    public void showItemDetail(int position) {

        if (displayItems.size() > position) {
            String content = AppUtils.formatText(displayItems.get(position).getSentence().trim());
            Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
        }
    }

    public interface PassageListener {
        void onMessage(String message);
    }

    public void setListener(PassageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.PassageDialogFragmentTheme);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Returning false leaves the long press unconsumed, so the WebView's own long-press handling
     * still runs.
     */
    private static boolean onPassageLongClick(View v) {
        return false;
    }


        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

            // Inflate the layout for this fragment
            View view =inflater.inflate(R.layout.dialog_passage, container, false);

            // After the process is gone the restored dialog has no passage, so it closes.
            if (passage == null) {
                dismissAllowingStateLoss();
                return view;
            }

            WebView webView = view.findViewById(R.id.webView);
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            ImageView btnClose = view.findViewById(R.id.btnClose);

            txtTitle.setText(passage.getTitle());

            words = passage.getWordList();
            displayItems = ContentItemMapper.parseSentences(passage.getTextEng());

            // isNightMode is read each time the view is built, so a configuration change that
            // recreates the view picks up the new mode.
            String passageText = new PassageHtmlBuilder(passage.getWordList(), getContext()).build(getContext(), displayItems, true, isNightMode());

            WebChromeClient webChromeClient = new WebChromeClient();

            webView.setWebChromeClient(webChromeClient);
            // Relative references in the generated HTML resolve against the reading/ folder of the
            // app assets.
            webView.loadDataWithBaseURL("file:///android_asset/reading/", String.valueOf(passageText), "text/html","UTF-8", null);
            WebSettings settings = webView.getSettings();
            // JavaScript must be on for the page's scripts and its calls into the bridge; DOM
            // storage lets those scripts use web storage.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDefaultFontSize(16);
            // The page reaches this bridge through the global name "JSBridgePlugin", for example
            // JSBridgePlugin.getDetailJS("3").
            webView.addJavascriptInterface(new JsBridge(getContext()), "JSBridgePlugin");
            webView.setLongClickable(true);
            webView.setOnLongClickListener(v -> onPassageLongClick(v));

            btnClose.setOnClickListener(v -> onCloseClicked(v));
        return view;
    }

    private class JsBridge {
        Context mContext;

        JsBridge(Context c) {
            mContext = c;
        }

        // Method to show a toast
        @JavascriptInterface
        public void getDetailJS(String index) {
            // index must be a decimal integer string such as "3"; the toast is posted to the UI
            // thread because bridge calls arrive off it.
            int position = Integer.parseInt(index);
            getActivity().runOnUiThread(() -> showItemDetail(position));
        }

        @JavascriptInterface
        public void getMeaningJS(String wordId) {
            // Shows the raw id received from the page, for example "wordId: 42".
            Toast.makeText(PassageDialogFragment.this.getContext(), "wordId: " + wordId, Toast.LENGTH_SHORT).show();

        }

    }


}
