/*
 * Turns an array of CheckView items into a single-choice set via one shared listener installed by
 * init, which must be called before clicks are handled. On each click it logs through onCheck1,
 * walks every view unchecking those the comparison treats as different, and calls initEnd with
 * each view's title and state. onCheck1, onCheckID1 and initEnd are public hooks a subclass can
 * override.
 */
package com.ixretix.adis.views;

import com.ixretix.adis.LogClass;

import java.util.Arrays;

public class CheckerChanger {

    CheckView[] checkViews;

    public CheckerChanger(CheckView[] checkViews_) {
        checkViews = checkViews_;
    }

    /**
     * Out-of-range indices are ignored, and setCheck does not notify listeners, so other items
     * stay as they are.
     */
    public void setCheckItem(int id_){
        if(id_>=0 && id_<=checkViews.length-1)
            checkViews[id_].setCheck(true);
    }

    /**
     * True only for arrays of equal length whose elements match pairwise by equals.
     */
    public boolean checkViewsEquals(CheckView[] c){
        return Arrays.equals(checkViews,c);
    }

    public void init(){
        // A single listener instance is shared by all views and replaces any they had.
        CheckView.CheckViewListener checkViewChecked = new CheckView.CheckViewListener() {
            @Override
            public void onCheck(Object tag, boolean check) {
                onCheck1(String.valueOf(tag),check);
                for (CheckView ch_item:checkViews) {
                    if(tag!=ch_item.getTag()) {
                        if(ch_item.getCheck())
                            ch_item.setCheck(false);
                    }
                    initEnd(ch_item.getTag(),ch_item.getCheck());
                }
            }
            @Override
            public void onCheckID(Object tag, boolean check, String id) {
                onCheckID1(String.valueOf(tag),check, id);
            }
        };
        for (CheckView ch_item : checkViews)    ch_item.setCheckViewListener(checkViewChecked);
    }

    public void onCheck1(String tag,boolean check){
        LogClass.LogToView(new Object() {}, "onCheck :: tag="+tag+" check="+check);
    }

    public void onCheckID1(String tag,boolean check,String id){LogClass.LogToView(new Object() {}, "onCheck :: tag="+tag+" check="+check+" id="+id);}

    public void initEnd(String o,boolean b){}
}
