/*
 * Makes an array of CheckView2 items behave as a single-choice group by installing its own
 * listener on each item. A click that checks an item unchecks the others through setCheck, which
 * does not notify, so no callbacks cascade, and then reports the selection. Unchecking either
 * reports an empty selection or, when deselecting is disallowed and nothing is left checked,
 * checks the same item again. check and clearCheck do the same from code.
 */
package com.ixretix.adis.views;

public class CheckViewRadioGroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckView2 selectedView, String title, String id);
    }

    /**
     * A null array becomes empty, and null entries are skipped everywhere.
     */
    private final CheckView2[] items;
    private OnCheckedChangeListener listener;
    private boolean allowDeselect = true;

    /**
     * Replaces any listener the items already had, since each view holds only one.
     */
    public CheckViewRadioGroup(CheckView2[] views) {
        this.items = views != null ? views : new CheckView2[0];
        initListeners();
    }

    public CheckViewRadioGroup setAllowDeselect(boolean allow) {
        this.allowDeselect = allow;
        return this;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        this.listener = l;
    }

    private void initListeners() {
        for (final CheckView2 current : items) {
            if (current == null) continue;

            current.setCheckViewListener(new CheckView2.CheckViewListener() {
                @Override
                public void onCheck(Object tag, boolean check) {
                    handleSelection(current, check);
                }

                @Override
                public void onCheckID(Object tag, boolean check, String id) {
                    // ignorujeme tu, keď riešime v handleSelection
                }
            });
        }
    }

    /**
     * Handles a toggle result from an item; with check false and allowDeselect false, the re-check
     * calls no listener.
     */
    private void handleSelection(CheckView2 view, boolean check) {
        if (check) {
            // uncheck all others
            for (CheckView2 item : items) {
                if (item != null && item != view && item.getCheck()) {
                    item.setCheck(false);
                }
            }
            // notify
            if (listener != null) {
                listener.onCheckedChanged(view, view.getTag(), view.getMyId());
            }
        } else {
            // deselect
            if (!allowDeselect) {
                // navrat k selected
                if (getCheckedView() == null) view.setCheck(true);
            } else {
                // oznam, ze nic nie je set
                if (listener != null) {
                    listener.onCheckedChanged(null, null, null);
                }
            }
        }
    }

    // ===== programove riadenie =====
    public void check(int index) {
        // setCheck does not fire the item's listener, so handleSelection is called directly to
        // clear the others and notify.
        if (index >= 0 && index < items.length && items[index] != null) {
            items[index].setCheck(true);
            // handleSelection zabezpeci, ze ostatne su 0 a zavola listener
            handleSelection(items[index], true);
        }
    }

    /**
     * Reports an empty selection even when nothing was checked before.
     */
    public void clearCheck() {
        for (CheckView2 item : items) {
            if (item != null) item.setCheck(false);
        }
        if (listener != null) {
            listener.onCheckedChanged(null, null, null);
        }
    }

    /**
     * Returns the first checked item in array order, or null.
     */
    public CheckView2 getCheckedView() {
        for (CheckView2 i : items) {
            if (i != null && i.getCheck()) return i;
        }
        return null;
    }

    public String getCheckedTitle() {
        CheckView2 v = getCheckedView();
        return v != null ? v.getTag() : null;
    }

    public String getCheckedId() {
        CheckView2 v = getCheckedView();
        return v != null ? v.getMyId() : null;
    }
}
