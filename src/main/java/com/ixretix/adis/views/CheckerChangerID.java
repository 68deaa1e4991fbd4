/*
 * Gives an array of CheckView items single-choice behaviour by setting one shared listener in
 * init, which has to run before clicks matter. Each click is logged through onCheck, then every
 * view the comparison treats as different is unchecked and initEnd receives each view's title and
 * final state. onCheckID logs the id too. The public onCheck, onCheckID and initEnd methods can be
 * overridden to react instead of logging.
 */
package com.ixretix.adis.views;

import com.ixretix.adis.LogClass;

import java.util.Arrays;

public class CheckerChangerID {

    CheckView[] checkViews;

    public CheckerChangerID(CheckView[] checkViews_) {
        checkViews = checkViews_;
    }

    /**
     * Ignores indices outside the array; since setCheck never notifies, checking one item here
     * leaves the others unchanged.
     */
    public void setCheckItem(int id_){
        if(id_>=0 && id_<=checkViews.length-1)
            checkViews[id_].setCheck(true);
    }

    public boolean checkViewsEquals(CheckView[] c){
        return Arrays.equals(checkViews,c);
    }

    public void init(){
        CheckView.CheckViewListener checkViewChecked = new CheckView.CheckViewListener() {
            @Override
            public void onCheck(Object tag, boolean check) {
                // The qualifier is required: unqualified, this call would resolve to the
                // listener's own onCheck(Object, boolean), because String converts to Object, and
                // recurse.
                CheckerChangerID.this.onCheck(String.valueOf(tag),check);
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
                // Qualified for the same reason, so it reaches the outer onCheckID rather than
                // this one.
                CheckerChangerID.this.onCheckID(String.valueOf(tag),check, id);
            }
        };
        for (CheckView ch_item : checkViews)    ch_item.setCheckViewListener(checkViewChecked);
    }

    public void onCheck(String tag,boolean check){
        LogClass.LogToView(new Object() {}, "onCheck :: tag="+tag+" check="+check);
    }

    public void onCheckID(String tag,boolean check,String id){LogClass.LogToView(new Object() {}, "onCheck :: tag="+tag+" check="+check+" id="+id);}

    /**
     * Called once per view after each click; the default does nothing.
     */
    public void initEnd(String o,boolean b){}
}
