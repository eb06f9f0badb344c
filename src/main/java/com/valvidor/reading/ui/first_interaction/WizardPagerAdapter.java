/*
 * Supplies the wizard's four fragments, one per page, each created with a reference to the hosting
 * WizardActivity. FragmentPagerAdapter calls getItem only when it holds no fragment for a position
 * yet.
 */
package com.valvidor.reading.ui.first_interaction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valvidor.reading.ui.first_interaction.fragment_first.FirstFragment;
import com.valvidor.reading.ui.first_interaction.fragment_fourth.FourthFragment;
import com.valvidor.reading.ui.first_interaction.fragment_second.SecondFragment;
import com.valvidor.reading.ui.first_interaction.fragment_third.ThirdFragment;

public class WizardPagerAdapter extends FragmentPagerAdapter {

    /**
     * getCount returns this fixed value, which has to match the positions getItem handles.
     */
    private int pageCount = 4;
    private final WizardActivity activity;

    WizardPagerAdapter(WizardActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    // Number of wizard pages
    @Override
    public int getCount() {
        return pageCount;
    }

    // Fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FirstFragment.newInstance(activity);
            case 1:
                return SecondFragment.newInstance(activity);
            case 2:
                return ThirdFragment.newInstance(activity);
            case 3:
                return FourthFragment.newInstance(activity);
            // Any position outside 0 to 3 falls back to a new first page.
            default:
                return FirstFragment.newInstance(activity);
        }
    }

}
