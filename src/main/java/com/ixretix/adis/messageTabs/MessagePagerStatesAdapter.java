/*
 * Supplies a ViewPager with one page per CustomPagerEnum constant, and a page's position is that
 * constant's index in values(). instantiateItem inflates the constant's layout, adds it to the
 * pager and returns the view as the page key. isViewFromObject then matches pages by identity, and
 * destroyItem removes them again.
 */
package com.ixretix.adis.messageTabs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixretix.adis.MyApplication;

public class MessagePagerStatesAdapter extends PagerAdapter {

    Typeface font;
    private Context context;

    public MessagePagerStatesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        // Position maps straight to the constant's ordinal, so a position outside 0..getCount()-1
        // throws ArrayIndexOutOfBoundsException.
        CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false returns the page root rather than the container, and
        // the page is added to the pager by hand two lines below.
        ViewGroup layout = (ViewGroup) inflater.inflate(customPagerEnum.getLayoutResId(), collection, false);
        font = MyApplication.font;
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return CustomPagerEnum.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String res = "";
        CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
        // The title depends only on the position, e.g. position 2 gives "tab 2".
        res = "tab " + position;
        return res;
    }
}
