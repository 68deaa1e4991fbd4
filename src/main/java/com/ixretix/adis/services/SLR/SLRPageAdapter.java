/*
 * Supplies the ViewPager2 in SLRActivity with its pages. Position 0 gets a BaseSLRFragment and
 * position 1 a HronometrSLRFragment, and the page count is fixed at two.
 */
package com.ixretix.adis.services.SLR;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class SLRPageAdapter extends FragmentStateAdapter {

    /**
     * This must match the cases in createFragment and the tab titles in SLRActivity. A larger
     * value would make createFragment throw for the new positions.
     */
    private static final int NUM_TABS = 2;

    public SLRPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        switch (position) {
            case 0: return new BaseSLRFragment();
            case 1: return new HronometrSLRFragment();
            // The pager only asks for positions below getItemCount(), so this branch is reached
            // only if the count and the cases get out of step.
            default: throw new IllegalArgumentException("Invalid tab position: " + position);
        }

    }

    @Override
    public int getItemCount() {
        return NUM_TABS;
    }
}
