/*
 * Feeds a ListView with state-history records. Each row shows the record's DATE and STATE, and the
 * state label gets a coloured background chosen by exact match on the STATE text. Rows are
 * recycled: a newly inflated row stores its two TextViews in a FormElement tag, and a reused
 * convertView reads them back instead of searching again. The adapter keeps the caller's list
 * itself and reads it on every call.
 */
package com.ixretix.adis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class StateListAdapter extends BaseAdapter {

    /**
     * The list passed to the constructor, not a copy.
     */
    ArrayList<StateHistory> objects;
    LayoutInflater lInflater;

    StateListAdapter(Context context, ArrayList<StateHistory> composers) {
        objects = composers;
        lInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // кол-во элементов
    @Override
    public int getCount() {
        return objects.size();
    }

    // элемент по позиции
    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    // id по позиции
    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable when the list changes.
        return position;
    }

    // пункт списка
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        FormElement state;

        StateHistory p = getProduct(position);

        // Only a new row is inflated and searched for its views. A recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            state = new FormElement();
            view = lInflater.inflate(R.layout.state_list_item, parent, false);
            state.date = view.findViewById(R.id.state_list_item_date);
            state.state = view.findViewById(R.id.state_list_item_state);
            view.setTag(state);
        } else {
            view = convertView;
            state = (FormElement) view.getTag();
        }
        // заполняем View в пункте списка данными из истории состояний
        state.date.setText(p.DATE);
        state.state.setText(p.STATE);

        LinearLayout.LayoutParams paramsDate = (LinearLayout.LayoutParams) state.date.getLayoutParams();
        LinearLayout.LayoutParams paramsState = (LinearLayout.LayoutParams) state.state.getLayoutParams();

        try {
            // Matching is exact and case-sensitive. A null STATE makes the string switch throw
            // NullPointerException, and the catch below then applies the white background.
            switch (p.STATE) {
                case "доезд":
                    state.state.setBackgroundResource(R.drawable.state_back_red);
                    break;
                case "обслуживание":
                    // Where two backgrounds are set in a row, the drawable set last is the one
                    // that stays on the view.
                    state.state.setBackgroundResource(R.color.yellow);
                    state.state.setBackgroundResource(R.drawable.state_back_yellow);
                    break;
                case "транспортировка":
                    state.state.setBackgroundResource(R.color.blue);
                    state.state.setBackgroundResource(R.drawable.state_back_blue);
                    break;
                case "возвращение":
                    state.state.setBackgroundResource(R.color.colorOn);
                    state.state.setBackgroundResource(R.drawable.state_back_green);
                    break;
                case "на п/с":
                    state.state.setBackgroundResource(R.color.colorOn);
                    state.state.setBackgroundResource(R.drawable.state_back_green);
                    break;
                case "обед":
                    state.state.setBackgroundResource(R.color.colorOn);
                    state.state.setBackgroundResource(R.drawable.state_back_green);
                    break;
                case "АЗС/гараж":
                    state.state.setBackgroundResource(R.color.orange);
                    state.state.setBackgroundResource(R.drawable.state_back_orange);
                    break;
                case "решение":
                    state.state.setBackgroundResource(R.color.white);
                    state.state.setBackgroundResource(R.drawable.state_back_white);
                    break;
                case "подготовка":
                    state.state.setBackgroundResource(R.color.orange);
                    state.state.setBackgroundResource(R.drawable.state_back_orange);
                    break;
                case "вернуться на п/с":
                    state.state.setBackgroundResource(R.color.orange);
                    state.state.setBackgroundResource(R.drawable.state_back_orange);
                    break;
                case "ремонт":
                    state.state.setBackgroundResource(R.color.orange);
                    state.state.setBackgroundResource(R.drawable.state_back_orange);
                    break;
                // Unlisted states get the white background.
                default:
                    state.state.setBackgroundResource(R.drawable.state_back_white);
                    break;
            }
        } catch (Exception ex) {
            state.state.setBackgroundResource(R.color.white);
            state.state.setBackgroundResource(R.drawable.state_back_white);
        }

        return view;

    }

    // запись истории по позиции
    StateHistory getProduct(int position) {
        // Reads the record straight from the backing list. An out-of-range position throws from
        // the list.
        return ((StateHistory) getItem(position));
    }

    // всегда возвращает пустой список
    ArrayList<StateHistory> getBox() {
        ArrayList<StateHistory> box = new ArrayList<>();
        for (StateHistory p : objects) {
        }
        return box;
    }

    /**
     * Row view holder kept in each row's tag, so recycled rows skip findViewById.
     */
    private static class FormElement
    {
        TextView date;
        TextView state;
    }

}
