/*
 * A pager adapter for the call-editing form. Its constructor builds nine tab fragments and nine
 * titles in matching order, and getItem and getPageTitle index those two lists. Unlike a state
 * adapter, a FragmentPagerAdapter keeps the fragment instances it has shown. addFragment and
 * removeAllFragment change both lists together, so their indexes stay aligned.
 */
package com.ixretix.adis.edcf_Fragments;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixretix.adis.LogClass;

import java.util.ArrayList;
import java.util.List;

public class EDCF_fragment_pageAdapter extends FragmentPagerAdapter  {

    int mNumOfTabs;
    public List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    public EDCF_fragment_pageAdapter(FragmentManager fragmentManager, int iNumOfTabs) {
        super(fragmentManager);
        mNumOfTabs = iNumOfTabs;

        // The order here sets each fragment's position: position 5 is EDCF_fragment_tab5_2, and
        // position 6 is EDCF_fragment_tab6.
        LogClass.LogToView(new Object() {
        }, "======>>> добавляем фрагменты ");
        fragments.add(new EDCF_fragment_tab1());
        LogClass.LogToView(new Object() {
        }, "======>>> добавляем фрагмент   1 ");
        fragments.add(new EDCF_fragment_tab2());
        LogClass.LogToView(new Object() {
        }, "======>>> добавляем фрагмент   2 ");
        fragments.add(new EDCF_fragment_tab3());
        LogClass.LogToView(new Object() {
        }, "======>>> добавляем фрагмент   3 ");
        fragments.add(new EDCF_fragment_tab4());
        LogClass.LogToView(new Object() {
        }, "======>>> добавляем фрагмент   4 ");
        fragments.add(new EDCF_fragment_tab5());
        LogClass.LogToView(new Object() {
        }, "======>>> добавляем фрагмент   5 ");
        fragments.add(new EDCF_fragment_tab5_2());
        LogClass.LogToView(new Object() {
        }, "======>>> добавляем фрагмент   5_2 ");
        fragments.add(new EDCF_fragment_tab6());
        LogClass.LogToView(new Object() {
        }, "======>>> добавляем фрагмент   6 ");
        fragments.add(new EDCF_fragment_tab07());
        LogClass.LogToView(new Object() {
        }, "======>>> добавляем фрагмент   7 ");
        fragments.add(new EDCF_fragment_tab8());
        LogClass.LogToView(new Object() {
        }, "======>>> добавляем фрагмент   8 ");

        // Titles are added in the same order as the fragments above, so position 5 gets the sixth
        // title, "ОБЪЕКТИВНЫЕ ДАННЫЕ 2". Any reordering must be done in both lists.
        tabTitles.add("ВЫЗОВ");
        tabTitles.add("ДАННЫЕ ПАЦИЕНТА");
        tabTitles.add("БРИГАДА");
        tabTitles.add("ЖАЛОБЫ/АНАМНЕЗ");
        tabTitles.add("ОБЪЕКТИВНЫЕ ДАННЫЕ 1");
        tabTitles.add("ОБЪЕКТИВНЫЕ ДАННЫЕ 2");
        tabTitles.add("ИЗМЕРЕНИЯ");
        tabTitles.add("МЕДСРЕДСТВА И МАНИПУЛЯЦИИ");
        tabTitles.add("РЕЗУЛЬТАТ");

    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment for this position is in the
        // FragmentManager yet, so this returns one of the instances built in the constructor.
        LogClass.LogToView(new Object() {}, "======>>> getItem i = " + position);
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        LogClass.LogToView(new Object() {
        }, "==>>==>>>>==>>==>>>> destroyItem i = " + position);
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
     * New fragments are appended after the nine built by the constructor, so the first one added
     * lands at position 9.
     */
    public void addFragment(String title, Fragment fragment) {
        LogClass.LogToView(new Object() {
        }, "addFragment title = " + title);
        fragments.add(fragment);
        tabTitles.add(title);
        mNumOfTabs+=1;
    }

    /**
     * After this getCount is 0, but the pager only sees the change once notifyDataSetChanged is
     * called.
     */
    public void removeAllFragment() {
        fragments.clear();
        tabTitles.clear();
        mNumOfTabs = 0;
    }
}
