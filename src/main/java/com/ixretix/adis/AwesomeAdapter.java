package com.ixretix.adis;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixretix.adis.Messages.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Переписка в виде пузырей: отправленные (route 1) справа, полученные слева; дата сверху,
 * смайлы #NAME заменяются картинками. Неотправленное сообщение помечено "(не доставлено)".
 */
public class AwesomeAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<Message> mMessages;
    private final Smiler_lol smiler;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy HH:mm");

    public AwesomeAdapter(Context context, ArrayList<Message> messages) {
        mContext = context;
        mMessages = messages;
        smiler = new Smiler_lol(context);
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = mMessages.get(position);
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.bubble_layout, parent, false);
        }
        TextView text = view.findViewById(R.id.bouble_text);
        text.setTypeface(MyApplication.font);

        String date = message.getDateMessage();
        try {
            date = dateFormat.format(new Date(Long.parseLong(date)));
        } catch (NumberFormatException ignored) {
        }
        boolean outgoing = "1".equals(message.getRouteMessage());
        String mark = outgoing && "false".equals(message.deliv_message) ? " (не доставлено)" : "";
        smiler.setText(text, date + mark + "\n" + message.getTextMessage());

        text.setBackgroundResource(outgoing ? R.drawable.right_bubble1 : R.drawable.left_bubble1);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) text.getLayoutParams();
        lp.gravity = outgoing ? Gravity.END : Gravity.START;
        text.setLayoutParams(lp);
        return view;
    }
}
