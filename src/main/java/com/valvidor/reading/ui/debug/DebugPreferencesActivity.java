/*
 * An editor for every entry in the app's "yds_readers_pref" SharedPreferences file. onCreate reads
 * all entries and detects each value's type. It attaches the value stored under the entry's key
 * plus "_version1" as a previous version, and leaves those companion keys out of the list. It then
 * sorts the rest by key and hands them to Adapter. Adapter keeps a visible list narrowed by the
 * search box and a full list. Each row lets the user edit and save a value, restore the previous
 * version into it, or delete the key from storage.
 */
package com.valvidor.reading.ui.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressLint("ShowToast")
public class DebugPreferencesActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchView)
    SearchView searchView;
    private Adapter adapter;
    private SharedPreferences preferences;
    /**
     * Initialised with the activity itself, so preferences are opened through this instance.
     */
    Context context = this;

    /**
     * Each put helper writes one key and applies it asynchronously.
     */
    void putStringPref(String key, String val) {
        preferences.edit().putString(key, val).apply();

    }

    void putLongPref(String key, long val) {
        preferences.edit().putLong(key, val).apply();
    }

    void putIntPref(String key, int val) {
        preferences.edit().putInt(key, val).apply();
    }

    void putBooleanPref(String key, boolean val) {
        preferences.edit().putBoolean(key, val).apply();
    }


    /**
     * Case-insensitive, so "apple" sorts before "Banana".
     */
    private static int compareByKey(PreferenceItem a, PreferenceItem b) {
        return a.getKey().compareToIgnoreCase(b.getKey());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_preferences);
        setUnBinder(ButterKnife.bind(this));

        // Private mode on this file name; entries stored in any other preferences file are not
        // shown.
        preferences = context.getSharedPreferences("yds_readers_pref", Context.MODE_PRIVATE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        List<PreferenceItem> items = new ArrayList<>();

        Map<String, ?> allTypeListData = preferences.getAll();

        for (Map.Entry<String, ?> item : allTypeListData.entrySet()) {
            // Stays null for stored types other than these four, such as a string set. Such rows
            // are listed, but they get no previous version and applyValue never saves them.
            PreferenceItem.ValueType type = null;
            if (item.getValue() instanceof String)
                type = PreferenceItem.ValueType.STRING;
            else if (item.getValue() instanceof Long)
                type = PreferenceItem.ValueType.LONG;
            else if (item.getValue() instanceof Boolean)
                type = PreferenceItem.ValueType.BOOLEAN;
            else if (item.getValue() instanceof Integer)
                type = PreferenceItem.ValueType.INTEGER;

            PreferenceItem prefItem = new PreferenceItem();
            prefItem.setType(type);
            prefItem.setKey(item.getKey());
            // The edit field shows this text; for example, a Long 5 becomes "5" and a Boolean
            // becomes "true".
            prefItem.setStringValue(String.valueOf(item.getValue()));

            // For a key "size", the previous version is read from "size_version1" with the getter
            // for the current value's type.
            if (prefItem.getType() != null && preferences.contains(prefItem.getKey() + "_version1")) {
                prefItem.setPreviousVersionSet(true);
                switch (prefItem.getType()) {
                    case LONG:
                        prefItem.setValue(preferences.getLong(prefItem.getKey() + "_version1", 0L));
                        break;
                    case STRING:
                        prefItem.setValue(preferences.getString(prefItem.getKey() + "_version1", ""));
                        break;
                    case INTEGER:
                        prefItem.setValue(preferences.getInt(prefItem.getKey() + "_version1", 0));
                        break;
                    case BOOLEAN:
                        prefItem.setValue(preferences.getBoolean(prefItem.getKey() + "_version1", false));
                        break;
                }
            }
            // Companion keys still feed the lookup above for their base key, but they never get a
            // row of their own.
            if (!prefItem.getKey().endsWith("_version1"))
                items.add(prefItem);
        }

        Collections.sort(items, (a, b) -> compareByKey(a, b));
        // The adapter gets a copy, because filter clears and refills the list it is given.
        adapter = new Adapter(new ArrayList<>(items));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Filtering runs on every keystroke as well as on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });

        // Takes the SearchView's internal search_button view and swaps its icon.
        // setIconified(false) opens the text field at once, and the focus request places the
        // cursor in it.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_button);
        Drawable draw = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_search_close);
        closeButton.setImageDrawable(draw);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();

    }

    @Override
    public void onNetworkConnectionChanged(boolean isNetworkConnected) {

    }

    /**
     * items is what the RecyclerView shows; allItems keeps every entry so that filtering can
     * narrow the list and then restore it.
     */
    public class Adapter extends RecyclerView.Adapter<BaseViewHolder> {
        private List<PreferenceItem> items;
        private List<PreferenceItem> allItems;

        Adapter(List<PreferenceItem> list) {
            items = list;
            // A separate list, because filter clears items before refilling it from this one.
            allItems = new ArrayList<>();
            allItems.addAll(list);
        }

        public void filter(String text) {
            items.clear();
            // Empty text restores every entry. Otherwise the match is a case-insensitive substring
            // of the key, so "font" matches "FontSize".
            if (text.isEmpty()) {
                items.addAll(allItems);
            } else {
                text = text.toLowerCase();
                for (PreferenceItem item : allItems) {
                    if (item.getKey().toLowerCase().contains(text)
                            || item.getKey().toLowerCase().contains(text)) {
                        items.add(item);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_debug_preference, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // The row's ViewHolder overrides setPosition to fill itself from items at that
            // position.
            holder.setPosition(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends BaseViewHolder {

            @BindView(R.id.prefKeyTxt)
            TextView prefKeyTxt;
            @BindView(R.id.prefValueEdt)
            EditText prefValueEdt;
            @BindView(R.id.layPreviousVersion)
            ConstraintLayout layPreviousVersion;
            @BindView(R.id.txtPreviousVersion)
            TextView txtPreviousVersion;
            @BindView(R.id.imgRestore)
            AppCompatImageView imgRestore;
            @BindView(R.id.imgRemove)
            AppCompatImageView imgRemove;
            @BindView(R.id.saveImg)
            ImageView saveImg;

            ViewHolder(View itemView) {
                super(itemView);
                // Fills this row's @BindView fields from its own item view.
                ButterKnife.bind(this, itemView);
            }

            /**
             * The save icon is visible only while the value field has focus, and focus also asks
             * for the soft keyboard.
             */
            private void onValueFocusChanged(View v, boolean hasFocus) {
                if (hasFocus) {
                    DebugPreferencesActivity.this.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    saveImg.setVisibility(View.VISIBLE);
                } else {
                    saveImg.setVisibility(View.GONE);
                }
            }

            /**
             * Copies the typed previous value into text form, then lets applyValue put it into the
             * field and save it. For example, a previous int 3 becomes "3", which the INTEGER case
             * stores with putInt.
             */
            private void restorePreviousValue(PreferenceItem item, View v) {

                String val = item.getValue().toString();
                item.setStringValue(val);
                applyValue(item, true);

            }

            /**
             * Saves whatever text is currently in the field.
             */
            private void saveValue(PreferenceItem item, View v) {
                applyValue(item, false);
            }

            /**
             * Removes only the entry's own key, not its "_version1" companion. Dropping it from
             * both lists keeps a later filter from bringing the row back.
             */
            private void removeItem(PreferenceItem item, View v) {
                removePref(item);
                showMessage("Silindi");
                items.remove(item);
                allItems.remove(item);
                notifyDataSetChanged();

            }

            private void removePref(PreferenceItem item) {
                preferences.edit().remove(item.getKey()).apply();

            }

            /**
             * isPrevOrDefaultVers first writes the item's text into the field; the value actually
             * saved is always read back from the field. stringValue is updated even when
             * validation then rejects the text.
             */
            private void applyValue(PreferenceItem item, boolean isPrevOrDefaultVers) {

                if (isPrevOrDefaultVers) {
                    prefValueEdt.setText(item.getStringValue());
                }

                String val = prefValueEdt.getText().toString();
                item.setStringValue(val);
                // Rows of an unrecognised type return here with nothing saved and no message
                // shown.
                if (item.getType() == null)
                    return;
                switch (item.getType()) {
                    case LONG:
                        // isDigitsOnly accepts an empty text, which cannot be parsed
                        if (!TextUtils.isEmpty(prefValueEdt.getText())
                                && TextUtils.isDigitsOnly(prefValueEdt.getText())) {
                            try {
                                putLongPref(item.getKey(), Long.parseLong(item.getStringValue()));
                                showMessage("Kaydedildi");
                            } catch (NumberFormatException e) {
                                showMessage("Long bir de\u011fer girin");
                            }
                        } else
                            showMessage("Long bir de\u011fer girin");
                        break;
                    case INTEGER:
                        // Digits that exceed the int range, such as "3000000000", pass this check
                        // and are caught when parsing.
                        if (!TextUtils.isEmpty(prefValueEdt.getText())
                                && TextUtils.isDigitsOnly(prefValueEdt.getText())) {
                            try {
                                putIntPref(item.getKey(), Integer.parseInt(item.getStringValue()));
                                showMessage("Kaydedildi");
                            } catch (NumberFormatException e) {
                                showMessage("Integer bir de\u011fer girin");
                            }
                        } else
                            showMessage("Integer bir de\u011fer girin");
                        break;
                    // Any text is saved as it is, including an empty string.
                    case STRING:
                        putStringPref(item.getKey(), item.getStringValue());
                        showMessage("Kaydedildi");
                        break;
                    case BOOLEAN:
                        // Accepted in any case and with surrounding spaces, so " TRUE " is stored
                        // as true.
                        if (val.trim().equalsIgnoreCase("true") ||
                                val.trim().equalsIgnoreCase("false")) {
                            putBooleanPref(item.getKey(), item.getStringValue()
                                    .trim()
                                    .equalsIgnoreCase("true"));
                            showMessage("Kaydedildi");
                        } else
                            showMessage("Boolean bir de\u011fer girin");
                        break;
                }

            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void setPosition(int position) {
                super.setPosition(position);
                // Rows are recycled, so every listener and field is reset on each bind. The
                // lambdas capture this item, so clicks act on the entry shown at that moment.
                PreferenceItem item = items.get(position);
                prefKeyTxt.setText(item.getKey());
                prefValueEdt.setText(item.getStringValue());
                prefValueEdt.setOnFocusChangeListener((v, hasFocus) -> onValueFocusChanged(v, hasFocus));

                // Numeric types get a number keyboard, and BOOLEAN and STRING get text. A row with
                // a null type keeps whatever input type its recycled view already had.
                if (item.getType() == PreferenceItem.ValueType.INTEGER
                        || item.getType() == PreferenceItem.ValueType.LONG) {
                    prefValueEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (item.getType() == PreferenceItem.ValueType.BOOLEAN
                        || item.getType() == PreferenceItem.ValueType.STRING) {
                    prefValueEdt.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                // The previous-version bar and its restore action appear only when a "_version1"
                // value was found in onCreate.
                if (item.isPreviousVersionSet()) {
                    layPreviousVersion.setVisibility(View.VISIBLE);
                    imgRestore.setOnClickListener(v -> restorePreviousValue(item, v));
                    txtPreviousVersion.setText(item.getValue().toString());
                } else
                    layPreviousVersion.setVisibility(View.GONE);

                saveImg.setOnClickListener(v -> saveValue(item, v));
                imgRemove.setOnClickListener(v -> removeItem(item, v));
            }

        }

    }

}
