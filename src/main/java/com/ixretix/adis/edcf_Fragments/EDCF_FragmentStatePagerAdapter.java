/*
 * A pager adapter that serves fragments and their tab titles from two parallel lists, which only
 * addFragment fills. getCount follows the fragment list, so the pager is empty until fragments are
 * added. As a FragmentStatePagerAdapter it may destroy off-screen fragments, saving their state,
 * and later ask getItem for them again.
 */
package com.ixretix.adis.edcf_Fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixretix.adis.Call.CallInfo;

import java.util.ArrayList;
import java.util.List;

public class EDCF_FragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    public List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();


    public EDCF_FragmentStatePagerAdapter(FragmentManager fragmentManager, int iNumOfTabs) {
        super(fragmentManager);
        mNumOfTabs = iNumOfTabs;
    }
    public EDCF_FragmentStatePagerAdapter(FragmentManager fragmentManager, int iNumOfTabs, CallInfo EDCF_call) {
        super(fragmentManager);
        mNumOfTabs = iNumOfTabs;
    }

    /**
     * getCount returns the number of fragments added through
     * addFragment. getItem and getPageTitle index the lists, so every position below that count
     * needs an entry.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    /**
     * Fragment and title are appended together, so position i in one list always matches position
     * i in the other.
     */
    public void addFragment(String title, Fragment fragment){
        fragments.add(fragment);
        tabTitles.add(title);
        mNumOfTabs+=1;
    }
    /**
     * The CallInfo goes into a new Bundle under the key "callIfo", replacing any arguments the
     * fragment already had. setArguments has to run before the fragment is attached to a
     * FragmentManager.
     */
    public void addFragment(String title, Fragment fragment, CallInfo EDCF_call) {
        Bundle info = new Bundle();
        info.putSerializable("callIfo", EDCF_call);
        fragment.setArguments(info);

        fragments.add(fragment);
        tabTitles.add(title);
        mNumOfTabs+=1;
    }


}
