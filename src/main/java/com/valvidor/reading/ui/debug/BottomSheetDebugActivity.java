/*
 * A debug screen that opens a bottom sheet already expanded and loads LookUpWordFragment for the
 * fixed word "certain" into it. The activity passes itself to the fragment as its
 * DictionaryListener, so the fragment can call back to expand the sheet again after it has been
 * hidden.
 */
package com.valvidor.reading.ui.debug;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valvidor.reading.data.network.LookUpResponse;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.reading.look_up_word_fragment.LookUpWordFragment;
import com.valvidor.reading.R;

public class BottomSheetDebugActivity extends BaseActivity implements LookUpWordFragment.DictionaryListener {

    private BottomSheetBehavior<View> sheetBehavior;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    @BindView(R.id.layExtraDictionary)
    View layExtraDictionary;

    private void showLookUpWordFragment(String word) {

        Fragment lookUpWordFragment = LookUpWordFragment.newInstance(word,this);
        replaceFragment(lookUpWordFragment,R.id.layDictionaryContainer);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_sheet_debug);
        // Binding must happen before BottomSheetBehavior.from, which reads the bound
        // layExtraDictionary view.
        setUnBinder(ButterKnife.bind(this));


        // from throws if the view's layout params carry no BottomSheetBehavior, so the layout must
        // declare one on layExtraDictionary.
        sheetBehavior = BottomSheetBehavior.from(layExtraDictionary);
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // With skipCollapsed set, this hideable sheet goes straight from expanded to hidden when
        // dismissed.
        sheetBehavior.setSkipCollapsed(true);

        showLookUpWordFragment("certain");

    }

    /**
     * Each call swaps whatever fragment sits in the container for the given one. The commit is
     * applied asynchronously, and the two fields keep the last manager and transaction used.
     */
    public void replaceFragment(Fragment secondFragment, @IdRes int containerViewId) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerViewId, secondFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void playWord(LookUpResponse lookUpResponse) {
    }

    @Override
    public void showDictionaryBottomSheetLayout() {
        // Acts only when the sheet is not already expanded, so repeated calls show the message
        // once each time the sheet is reopened.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            showMessage("Göster");
        }
    }
}
