/*
 * Shows a list of served calls that comes from a bound background service, and lets the user
 * filter and search it and open a call for editing. On binding, the service connection sends a
 * request to the service. The reply comes back as a broadcast, whose call list is stored once and
 * then filtered into the displayed list. Each rebuild of the list creates a fresh adapter, and
 * tapping a row opens the edit form for that call. The broadcast receiver lives from onStart to
 * onStop, and the service binding from onCreateView to onDestroy.
 */
package com.ixretix.adis.SEMD.CallList;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.I_adis_Interface;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.Employees.Workplace;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.adis_mobile;
import com.ixretix.adis.edcf_Fragments.DiagList.EndCalListAdapter;
import com.ixretix.adis.views.CheckView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A fragment that needs "token", "staffId", "filter" and "authorWorkplaceString" in its arguments,
 * because onCreateView reads them without a null check.
 */
public class ADISCallListFragment extends Fragment {

    /**
     * The intent for this action must carry the call list as the Serializable extra "CallList",
     * since the receiver reads it from there.
     */
    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.adiscalllist.broadcast";
    BroadcastReceiver br;
    RecyclerView adis_call_list;

    RelativeLayout adis_call_list_filter;
    CheckView adis_call_list_filter_activ;

    /**
     * The filtered list that feeds the adapter. It is cleared and refilled in place, never
     * replaced, so other references to it stay valid.
     */
    ArrayList<CallInfo> call_list_value = new ArrayList<>();
    /**
     * The list that the adapter currently shows, used to map a tapped row position to a call. It
     * equals call_list_value except while a search result is displayed.
     */
    ArrayList<CallInfo> call_list_shown = call_list_value;
    /**
     * The full list as received. Filtering always starts from here, so switching the filter off
     * brings back calls that were hidden.
     */
    ArrayList<CallInfo> call_list_base = new ArrayList<>();
    ProgressBar progress_adisfragment;
    I_adis_Interface in_terface = null;
    /**
     * Row height from resources, passed to ResizeTvEv to size the search title and field.
     */
    int height1;
    /**
     * Current state of the type filter. It comes from the arguments, the checkbox or setFilter,
     * and the receiver copies it back to the checkbox.
     */
    boolean filter = false;

    String token;
    String staffId;

    EditText       acl_search;
    TextView       acl_search_title;
    Configuration.DopConf.SemdConf sc;
    Workplace authorWorkplace;

    EndCalListAdapter eclAdapter;
    View.OnClickListener onItemClickListener;
    TextView acl_listempty;
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver reads semd_run from this configuration to decide whether the user may
        // switch the filter.
        sc = MyApplication.getDC().semdConf;
        LogClass.LogToView(new Object() {}, "<<<===== \"onCreate\"======>>>");
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        View edc_list_el = inflater.inflate(R.layout.edcl_adis_fragment, container, false);

        // Keeps the soft keyboard closed when the fragment opens, even though a search field is
        // present.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        height1 = (int) getResources().getDimension(R.dimen.edcf_el_height);

        adis_call_list = edc_list_el.findViewById(R.id.adis_call_list);
        acl_listempty = edc_list_el.findViewById(R.id.acl_listempty);
        acl_listempty.setTypeface(MyApplication.font);
        progress_adisfragment = edc_list_el.findViewById(R.id.progress_adisfragment);
        acl_search = edc_list_el.findViewById(R.id.acl_search);
        acl_search_title = edc_list_el.findViewById(R.id.acl_search_title);
        new ResizeTvEv(acl_search_title, acl_search).setHeight1(height1);
        adis_call_list.requestFocus();
        // The search controls start hidden, and updateList shows them only once the list holds 20
        // or more calls.
        acl_search.setVisibility(View.GONE);
        acl_search_title.setVisibility(View.GONE);

        adis_call_list_filter = edc_list_el.findViewById(R.id.adis_call_list_filter);
        adis_call_list_filter_activ = edc_list_el.findViewById(R.id.adis_call_list_filter_activ);
        // Toggling the checkbox rebuilds call_list_value from the full list and then reloads the
        // view with the new filter state.
        adis_call_list_filter_activ.setCheckViewListener(new CheckView.CheckViewListener() {
            @Override
            public void onCheck(Object tag, boolean check) {
                LogClass.LogToView2(new Object() {
                }, "tag=" + tag + "  " + check);
                filter = check;
                filtreList(filter);
                loadList();
            }

            @Override
            public void onCheckID(Object name, boolean check, String id) {

            }
        });

        TextWatcher t = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { searching(s.toString()); }

            @Override
            public void afterTextChanged(Editable editable) { }
        };
        acl_search.addTextChangedListener(t);

        token = getArguments().getString("token");
        staffId = getArguments().getString("staffId");
        filter = getArguments().getBoolean("filter", false);
        LogClass.LogToView2(new Object() {
        }, "2+++++++++++++++++filter = " + filter);
        // The author workplace arrives as a JSON string and is turned back into a Workplace with
        // Gson.
        authorWorkplace = new GsonBuilder().create().fromJson(getArguments().getString("authorWorkplaceString"), Workplace.class);
        LogClass.LogToView2(new Object() {
        }, "::: adis :::  staffId === " + staffId);
        onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's tag holds its ViewHolder. The position is looked up in
                // call_list_shown, so during a search the tap maps to the searched subset and not
                // the full filtered list.
                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
                int pos = vh.getAdapterPosition();
                CallInfo e = call_list_shown.get(pos);
                String NGOD = String.valueOf(e.NGOD);
                String DPRM = e.DPRM;
                LogClass.LogToDB("0", "20014", "", "Для ввода данных выбран вызов с годовым номером: " + NGOD, "0");
                // Both branches start the same edit form with identical extras, so e.save only
                // changes the database log message.
                if (e.save) {
                    Intent intent = new Intent(getContext(), EditDataCallForm2.class);
                    intent.putExtra("NGOD", NGOD);// тут надо передать NGOD
                    intent.putExtra("DPRM", DPRM);
                    intent.putExtra("saved", e.save);
                    intent.putExtra("TYPE_FORM",0);

                    startActivity(intent);
                    LogClass.LogToDB("0", "20014", "", "Вызов № " + NGOD + " сохранён. Открываем сохранённый вызов", "0");
                } else {
                    Intent intent = new Intent(getContext(), EditDataCallForm2.class);
                    intent.putExtra("NGOD", NGOD);// тут надо передать NGOD
                    intent.putExtra("DPRM", DPRM);
                    intent.putExtra("saved", e.save);
                    intent.putExtra("TYPE_FORM",0);

                    startActivity(intent);
                    LogClass.LogToDB("0", "20014", "", "Вызов № " + NGOD + " Отсутствует в базе данных "
                            + "Открываем форму для запроса и последующей корректировки данных по текущему вызову", "0");
                }
            }
        };
        // Binding is asynchronous; once connected, onServiceConnected calls start_edit_data, which
        // asks the service for the list.
        Intent intent = new Intent(getContext(), adis_mobile.class); // через этот интент привязываем сервис
        getContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        LogClass.LogToDB(
                "0", "20014", "",
                "Открытв форма обслуженных вызовов", "0"
        );
        return edc_list_el;
    }

    @Override
    public void onStart() {
        super.onStart();
        br = new BroadcastReceiver() {
            @Override
            public void onReceive( Context context,  Intent intent) {

                // Brings the checkbox in line with the filter field before the list is shown.
                adis_call_list_filter_activ.setCheck(filter);
                if (call_list_base != null) {
                    // The incoming list is taken only while the stored one is empty, so later
                    // broadcasts do not replace data already received.
                    if (call_list_base.size() < 1)
                    call_list_base = (ArrayList<CallInfo>) intent.getSerializableExtra("CallList");
                    // The user may toggle the filter only when SEMD is off or the token is empty
                    // or "-100". Otherwise the checkbox is hidden and the type filter is forced
                    // on, without changing the filter field.
                    if (!sc.semd_run || token.isEmpty() || token.equalsIgnoreCase("-100")) {
                        adis_call_list_filter.setVisibility(View.VISIBLE);

                        filtreList(filter);
                    }else {
                        adis_call_list_filter.setVisibility(View.GONE);
                        filtreList(true);
                    }
                    loadList();
                }
            }
        };
        IntentFilter intFilt = new IntentFilter(BROADCAST_ACTION);
        // From API 33 the not-exported flag is passed to registerReceiver directly; on older
        // versions ContextCompat handles it.
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(br, intFilt, Context.RECEIVER_NOT_EXPORTED);
        }else {
            ContextCompat.registerReceiver(getContext(), br, intFilt, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        LogClass.LogToView(new Object() {
        }, "подписались");
        // Attaches an adapter straight away, which shows whatever call_list_value holds, empty on
        // first start, until a broadcast arrives.
        updateList();
    }

    /**
     * Keeps a call only when its lower-cased STXT equals one of the three words exactly. For
     * example, "Доезд" becomes "доезд" and is kept, while "доезд к пациенту" is dropped. With
     * filter false, the whole base list is copied instead.
     */
    void filtreList(boolean filter) {
        if (call_list_value != null) {
            call_list_value.clear();
            if (filter){
            for (CallInfo c : call_list_base) {
                LogClass.LogToView2(new Object() {
                }, "stxt=" + c.STXT.toLowerCase());
                List<String> params = Arrays.asList("доезд", "обслуживание", "транспортировка");
                if (params.contains(c.STXT.toLowerCase()) ) {
                    call_list_value.add(c);
                }
            }
            }else
                call_list_value.addAll(call_list_base);
        }
    }

    /**
     * Refreshes each call's save and send state, switches the empty-list label, and then rebuilds
     * the adapter.
     */
    void loadList() {
        if (call_list_value.size() > 0) {
            acl_listempty.setVisibility(View.INVISIBLE);

            for (CallInfo vc : call_list_value) {
                vc.updateSaveSendData();
                LogClass.LogToView(new Object() {} , "Вызов номер: " + vc.NGOD +"; dtprm = " +vc.DPRM+"; to_send = "+vc.to_send + "; save = " +vc.save);

            }
            LogClass.LogToView(new Object() {} , "Размер call_list в активити : "+call_list_value.size());
        } else {
            acl_listempty.setVisibility(View.VISIBLE);
        }

        updateList();
    }

    /**
     * Case-insensitive substring match on FAM or NGOD over the filtered list. For example, the
     * query "15" keeps NGOD "1150".
     */
    void searching(String report) {
        ArrayList<CallInfo> newList = new ArrayList<>();
        LogClass.LogToView2(new Object() {
        }, "очистили массив ищем совадения: " + report);
        for (CallInfo mCall : call_list_value) {
            if (mCall.FAM.toLowerCase().contains(report.toLowerCase()) || mCall.NGOD.toLowerCase().contains(report.toLowerCase())) {
                newList.add(mCall);
            }
        }
        // Before the first updateList there is no adapter, so the result is dropped and
        // call_list_shown is left unchanged.
        if (eclAdapter != null) {
            eclAdapter.filterList(newList);
            call_list_shown = newList;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; a new receiver object is created on each start.
        getContext().unregisterReceiver(br);
        LogClass.LogToView(new Object() {
        }, "отписались");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with bindService in onCreateView and ends the connection to the service.
        getContext().unbindService(mServiceConnection);
        LogClass.LogToView(new Object() {
        }, "отсоединились");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogClass.LogToView(new Object() {}, "он резюме ");

        // On return to the fragment, each call's save and send state is read again and the list is
        // rebuilt, but only when there are calls to show.
        if (call_list_value.size() > 0) {
            for (CallInfo vc : call_list_value) {
                vc.updateSaveSendData();
                LogClass.LogToView(new Object() {} , "Вызов номер: " + vc.NGOD +"; dtprm = " +vc.DPRM+"; to_send = "+vc.to_send + "; save = " +vc.save);

            }
            LogClass.LogToView(new Object() {} , "Размер call_list в активити : "+call_list_value.size());
            updateList();
        }
    }

    void updateList() {
        // Creates a new layout manager and adapter on every call, instead of updating the existing
        // ones. Any search result is lost because call_list_shown is reset below.
        adis_call_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        eclAdapter = new EndCalListAdapter();
        adis_call_list.setAdapter(eclAdapter);

        eclAdapter.setOnItemClickListener(onItemClickListener);
        eclAdapter.clearItems();
        // More than 19 means 20 or more calls. For example, 20 calls show the search field and 19
        // hide it.
        if(call_list_value.size() > 19) {
            acl_search.setVisibility(View.VISIBLE);
            acl_search_title.setVisibility(View.VISIBLE);
        }else{
            acl_search.setVisibility(View.GONE);
            acl_search_title.setVisibility(View.GONE);
        }
        eclAdapter.setItems(call_list_value);
        call_list_shown = call_list_value;

        // Hides the progress bar as soon as the list is set, even when it is empty.
        progress_adisfragment.setVisibility(View.GONE);
    }

    /**
     * Only stores the value; it takes effect on the next broadcast or checkbox change, because
     * nothing is filtered again here.
     */
    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected( ComponentName name,  IBinder service) {
            // Stores the service interface that start_edit_data uses to send its request.
            in_terface = I_adis_Interface.Stub.asInterface(service);
            start_edit_data();
        }

        @Override
        public void onServiceDisconnected( ComponentName name) {
            // After a disconnect in_terface is null, and start_edit_data would then fail inside
            // its try block and only log the error.
            in_terface = null;
        }
    };

    public void start_edit_data() {

        progress_adisfragment.setVisibility(View.VISIBLE);
        // Hides the progress bar after 8 seconds whether or not a reply has arrived. updateList
        // hides it earlier when a list broadcast comes in.
        new Handler().postDelayed(() -> progress_adisfragment.setVisibility(View.INVISIBLE), 8000);
        LogClass.LogToView(new Object() {
        }, "Нажата кнопка \"Ввод данных\"");
        try {
            // Queues request code 10330 with a fixed six-byte payload; the reply is expected as
            // the BROADCAST_ACTION broadcast handled in onStart.
            in_terface.PushDataToQueue(10330,
                    new byte[]{-1, -1, 90,
                               40,
                               0,0}
            );
            LogClass.LogToView(new Object() {
            }, "Отправлен запрос на список обслуженных вызовов");
            LogClass.LogToDB("1", "10330", "", "Отправлен запрос на получение списка обслуженных вызовов", "0");

        } catch (Exception w) {
            LogClass.LogToView(new Object() {
            }, "ошибка при отправке запроса " + w);
        }
    }
}
