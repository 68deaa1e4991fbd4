/*
 * Shows one brigade's service messages with two external systems, cardiology (system code 1) and
 * informator (system code 2), and sends new ones. onCreate reads NUMB and SMPB from the arguments,
 * and onCreateView loads both conversations from the database and builds unread-count labels for a
 * two-row contact list. The selected row's index plus one is the system code that decides which
 * list is shown, which system a send goes to and which conversation a refresh reloads. Sending
 * reads the current call from the bound service, asks for text in a dialog, publishes the message
 * as JSON through RabbitServerManager and stores it locally only after a successful publish.
 * Between onStart and onStop, a broadcast receiver and an EventBus subscription both refresh the
 * selected conversation.
 */
package com.ixretix.adis.Messages;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.I_adis_Interface;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioDataMy;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorDataMy;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.Integration.Informator2.IntegrationMessageDataUdapter;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.Tools.RabbitServerManager;
import com.ixretix.adis.adis_mobile;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.dialogs.AdisAlertDialog3Button;
import com.ixretix.adis.dialogs.EditBigTextDialog;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class smfnServiceMessageFragment extends Fragment {
    /**
     * Remote interface set in onServiceConnected and cleared on disconnect; while it is null,
     * sendMessage returns without any feedback.
     */
    I_adis_Interface in_terface = null;
    /**
     * Parsed from the "NUMB" argument and left at -1 when absent, in which case readDataFromDB
     * loads nothing.
     */
    int NUMB = -1;
    /**
     * Parsed from the "SMPB" argument, keeping only the text before the first space, and stamped
     * as SmpCode on outgoing messages.
     */
    int SMPB = -1;
    String user_id;
    /**
     * Unread counts recomputed by checkNoRead and shown in the contact labels.
     */
    long cardioMessages_noread;
    long informatorMessages_noread;
    RelativeLayout smfn_service_lists;
    RelativeLayout smfn_service_contact_panel;
    RecyclerView smfn_service_contactList;
    RecyclerView smfn_service_text_list;
    smfnContactAdapter contactAdapter;
    smfnServiceMessageAdapter serviceMessageAdapter;
    Button smfn_service_sendbtn;
    /**
     * Contact labels in fixed order: index 0 is cardiology and index 1 is informator, matching
     * systemCode = index + 1.
     */
    List<String> dataContact;
    DatabaseManager databaseManager;
    Configuration.DopConf dc;
    ObjectMapper objectMapper;

    /**
     * readDataFromDB replaces these lists instead of filling them, so the adapter only shows fresh
     * rows after updateMessageList hands it the new list.
     */
    ArrayList<IntegrationMessage> cardioMessages = new ArrayList<>();
    ArrayList<IntegrationMessage> informatorMessages = new ArrayList<>();
    /**
     * Empty list the message adapter starts with, before setData swaps in a conversation.
     */
    ArrayList<IntegrationMessage> serviceMessageList = new ArrayList<>();
    BroadcastReceiver br;
    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.send_service_message_form.broadcast";

    /**
     * Base labels; the click handler matches rows with contains, so a label with a count suffix
     * such as "ИНФОРМАТОР (2)" still selects the right system.
     */
    String infname = "ИНФОРМАТОР";
    String cardioname = "КАРДИОЛОГИЯ";
    /**
     * Set from the bindService result in onStart and cleared in onStop after unbinding.
     */
    private boolean isBound = false;
    // 1 while the message text dialog is open
    int count_open_groupe = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smfn_service_message_fragment, container, false);

        smfn_service_lists = view.findViewById(R.id.smfn_service_lists);
        smfn_service_contact_panel = view.findViewById(R.id.smfn_service_contact_panel);
        smfn_service_contactList = view.findViewById(R.id.smfn_service_contactList);
        smfn_service_text_list = view.findViewById(R.id.smfn_service_text_list);
        smfn_service_sendbtn = view.findViewById(R.id.smfn_service_sendbtn);

        smfn_service_sendbtn.setOnClickListener(v -> {
            sendMessage();
        });

        // findAndRegisterModules adds any Jackson modules found on the classpath. With timestamps
        // disabled, date values such as OffsetDateTime are written as text rather than numbers.
        objectMapper = new ObjectMapper().findAndRegisterModules();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

        // Must exist before readDataFromDB, which calls isClose on it.
        databaseManager = new DatabaseManager();
        dc = MyApplication.getDC();

        // Order matters: the lists are loaded first, then checkNoRead builds the labels while
        // contactAdapter is still null, and initLists uses those labels to create the contact
        // adapter.
        readDataFromDB();
        checkNoRead();
        initLists();

        return view;
    }

    /**
     * Marks every message of this brigade in the given system as read in the database, then
     * refreshes the labels and shows that system's list. It does not reload the lists, so callers
     * that need fresh rows also call readDataFromDB.
     */
    void readAllMessage(int systemCode) {
        // Closes the current manager if it is still open before replacing it with a fresh one.
        if (databaseManager != null && !databaseManager.isClose())
            databaseManager.closeDataBaseManager();
        databaseManager = new DatabaseManager();
        databaseManager.setAllIntegrationMessagesReaded(NUMB, systemCode);
        databaseManager.closeDataBaseManager();

        checkNoRead();
        updateMessageList(systemCode);
    }

    void sendMessage()
    {
        String callDataForIntegrationMessage = "";
        String STXT = "";
        IntegrationMessage baseIntegrationMessage = null;
        try {
            if (in_terface != null) {
                // Fetches the current call as JSON from the service and parses it to get the year,
                // day and call time. Any failure is logged, and the checks below then stop the
                // send.
                callDataForIntegrationMessage = in_terface.getCallDataForIntegrationMessage();
                STXT = in_terface.getCurrentSTXT();
                baseIntegrationMessage = objectMapper.readerFor(IntegrationMessage.class).readValue(callDataForIntegrationMessage);
            }
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Exception: " + e);
        }

        // Without call data, a parsed message or positive day and year numbers, the send is
        // abandoned without a toast.
        if(callDataForIntegrationMessage ==null || callDataForIntegrationMessage.isBlank()){
            return;
        }
        if(baseIntegrationMessage ==null){
            return;
        }
        if(baseIntegrationMessage.DayNumber <=0 || baseIntegrationMessage.YearNumber <=0){
            return;
        }
        // The selected row gives the target: row 0 becomes code 1 (cardiology) and row 1 becomes
        // code 2 (informator).
        int systemCode = contactAdapter.getSelectedItem()+1;
        // Cardiology accepts messages only while the status is "обслуживание" or
        // "транспортировка", and informator only during "обслуживание". Both checks ignore case.
        if (systemCode==1){
            if (!(STXT.equalsIgnoreCase("обслуживание") ||
                    STXT.equalsIgnoreCase("транспортировка"))) {
                ToastMessage toastMessage = new ToastMessage(getContext(), "Текущий статус не позваляет отправить сообщение этому адресату");
                toastMessage.show();
                return;
            }
        }
        if (systemCode==2){
            if (!STXT.equalsIgnoreCase("обслуживание")) {
                ToastMessage toastMessage = new ToastMessage(getContext(), "Текущий статус не позваляет отправить сообщение этому адресату");
                toastMessage.show();
                return;
            }
        }
        LogClass.LogToView(new Object(){}, "Нажата кнопка для отправки сервисных сообщений. systemCode="+systemCode);
        // Blocks a second dialog while one is open; onReturn resets the flag before doing anything
        // else.
        if (count_open_groupe == 0) {
            count_open_groupe = 1;
            String defValue = "";
            EditBigTextDialog editBigTextDialog = new EditBigTextDialog(getContext(), 2000, defValue,0, "ТЕКСТ СООБЩЕНИЯ");
            // Effectively final copy so the anonymous listener can read the parsed call data.
            IntegrationMessage finalBaseIntegrationMessage = baseIntegrationMessage;
            EditBigTextDialog.EditBigTextDialogListener returnListener = new EditBigTextDialog.EditBigTextDialogListener() {
                @Override
                public void onReturn(String value) {
                    count_open_groupe = 0;
                    LogClass.LogToView(new Object(){}, "Результат ввода текстового сообщения: "+value);
                    KeyBoard.closeKeyboard(getContext());

                    // Each send gets a random UUID as its Id, so every message is a separate
                    // record. The call identifiers come from the parsed call data, and the brigade
                    // and SMP values come from the arguments.
                    IntegrationMessage initialIntegrationMessage = new IntegrationMessage();
                    initialIntegrationMessage.Id = UUID.randomUUID().toString();
                    initialIntegrationMessage.SystemCode = systemCode;
                    initialIntegrationMessage.Direction = 1;
                    initialIntegrationMessage.State = 1;
                    initialIntegrationMessage.MessageDateTime =  OffsetDateTime.now();
                    initialIntegrationMessage.YearNumber = finalBaseIntegrationMessage.YearNumber;
                    initialIntegrationMessage.DayNumber = finalBaseIntegrationMessage.DayNumber;
                    initialIntegrationMessage.CallDateTime = finalBaseIntegrationMessage.CallDateTime;
                    initialIntegrationMessage.BrigadeNumber = NUMB;
                    initialIntegrationMessage.SmpCode = SMPB;

                    // The type of AdditionalData depends on the target: cardiology carries
                    // CardioDataMy, informator carries InformatorDataMy.
                    if(systemCode==1){
                        CardioDataMy cardioDataMy = new CardioDataMy();
                        cardioDataMy.MessageType = 1;
                        cardioDataMy.MessageText = value;
                        initialIntegrationMessage.AdditionalData = cardioDataMy;
                    }

                    if(systemCode==2){
                        // An informator message needs the OID of a consultation request found by
                        // NUMB, year and call time. Without one, a toast is shown and nothing is
                        // sent.
                        String OIDConsultation = IntegrationMessageDataUdapter.getOIDConsultation(NUMB, finalBaseIntegrationMessage.YearNumber, finalBaseIntegrationMessage.CallDateTime);
                        if(OIDConsultation ==null || OIDConsultation.isBlank()){
                            ToastMessage toastMessage = new ToastMessage(getContext(), "Отсутствует запрос консультации по вызову");
                            toastMessage.show();
                            return;
                        }
                        InformatorDataMy informatorDataMy = new InformatorDataMy();
                        informatorDataMy.OrganizationOid = OIDConsultation;
                        informatorDataMy.MessageType = 1;
                        informatorDataMy.MessageText = value;
                        informatorDataMy.PatientData = null;
                        initialIntegrationMessage.AdditionalData = informatorDataMy;
                    }

                    try {
                        // Serialized here only for the log; sendToRabbit serializes the message
                        // again for the payload.
                        String resultJSON = objectMapper.writeValueAsString(initialIntegrationMessage);
                        LogClass.LogToView(new Object() {
                        }, "resultJSON: " + resultJSON);

                        sendToRabbit(initialIntegrationMessage, systemCode);

                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "Exception: " + e);
                    }
                }
            };
            // The listener is attached before show so the returned text always reaches onReturn.
            if(!editBigTextDialog.isShowing()) {
                editBigTextDialog.setEditBigTextDialogListener(returnListener);
                editBigTextDialog.show();
            }
        }
    }

    /**
     * Opens its own manager, counts unread messages per system, and rebuilds the labels. For
     * example, 3 unread cardiology messages give "КАРДИОЛОГИЯ (3)", and 0 give the bare name.
     */
    void checkNoRead() {
        databaseManager = new DatabaseManager();

        cardioMessages_noread = databaseManager.getIntegrationMessagesNoRead(NUMB, 1);
        informatorMessages_noread = databaseManager.getIntegrationMessagesNoRead(NUMB, 2);
        databaseManager.closeDataBaseManager();

        if(cardioMessages_noread>0)
            cardioname = "КАРДИОЛОГИЯ ("+cardioMessages_noread+")";
        else
            cardioname = "КАРДИОЛОГИЯ";
        if(informatorMessages_noread>0)
            infname = "ИНФОРМАТОР ("+informatorMessages_noread+")";
        else
            infname = "ИНФОРМАТОР";
        // Fixed-size list whose order must stay cardiology, informator to keep systemCode = index
        // + 1.
        dataContact = Arrays.asList(cardioname, infname);

        // Null during the first call from onCreateView; later calls push the new labels into the
        // list.
        if(contactAdapter!=null){
            contactAdapter.setData(dataContact);
        }
        LogClass.LogToView(new Object(){}, "cardioMessages_noread="+cardioMessages_noread+" informatorMessages_noread="+informatorMessages_noread);
    }

    void initLists() {
        smfn_service_text_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A long press offers two deletions. The left button removes the whole conversation for
        // the item's system and brigade; the right button removes only the item, by Id. Either
        // way, the lists are reloaded and that system's conversation is shown.
        smfnServiceMessageAdapter.OnLongItemClickListener longItemClickListener = (view, item) -> {
            LogClass.LogToView2(new Object(){}, "onLongClick");
            AdisAlertDialog3Button adisAlertDialog3Button = new AdisAlertDialog3Button(getContext(), "Удалить переписку/сообщение?", new AdisAlertDialog3Button.AdisAlertDialog3btnListener() {
                @Override
                public void onLeft() {
                    LogClass.LogToView(new Object() {
                    }, "нажата кнопка удаления переписки");
                    databaseManager = new DatabaseManager();
                    // When NUMB is positive, readDataFromDB finds this manager open, reuses it and
                    // closes it after loading.
                    databaseManager.deleteIntegrationMessageFromSystemAndTeam(item.SystemCode, item.BrigadeNumber);
                    readDataFromDB();
                    updateMessageList(item.SystemCode);
                }
                @Override
                public void onRight() {
                    LogClass.LogToView(new Object() {
                    }, "нажата кнопка удаления сообщения");
                    databaseManager = new DatabaseManager();
                    databaseManager.deleteIntegrationMessageFromID(item.Id);
                    readDataFromDB();
                    updateMessageList(item.SystemCode);
                }
            });
            adisAlertDialog3Button.setLeftButtonText("Удалить переписку");
            adisAlertDialog3Button.setRightButtonText("Удалить сообщение");
            adisAlertDialog3Button.show();
        };
        // A plain tap is only logged.
        smfnServiceMessageAdapter.OnItemClickListener itemClickListener = (view, item) -> {
            LogClass.LogToView2(new Object(){}, "onClick");
        };
        serviceMessageAdapter = new smfnServiceMessageAdapter(serviceMessageList, itemClickListener, longItemClickListener);
        smfn_service_text_list.setAdapter(serviceMessageAdapter);
        smfn_service_text_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        dataContact = Arrays.asList(cardioname, infname);
        smfn_service_contactList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first callback argument goes to setSelectedItem, the same call that takes index 0
        // below. Opening a system marks all of its messages read before its list is shown.
        contactAdapter = new smfnContactAdapter(dataContact, (view, item) -> {
            LogClass.LogToView(new Object() {
            }, "Нажат елемент " + view + " со занчением " + item);
            contactAdapter.setSelectedItem(view);

            if (item.contains("КАРДИОЛОГИЯ")) {
                readAllMessage(1);
                serviceMessageAdapter.setData(cardioMessages);
                scrollToEnd();
            }
            if (item.contains("ИНФОРМАТОР")) {
                readAllMessage(2);
                serviceMessageAdapter.setData(informatorMessages);
                scrollToEnd();
            }
        });
        smfn_service_contactList.setAdapter(contactAdapter);
        // Cardiology is selected before the first load, so sends and refreshes target code 1 until
        // the user picks another row.
        contactAdapter.setSelectedItem(0);//КАРДИОЛОГИЯ

        readAllMessage(1);//КАРДИОЛОГИЯ
        serviceMessageAdapter.setData(cardioMessages);//КАРДИОЛОГИЯ
        scrollToEnd();
    }

    /**
     * Only codes 1 and 2 are handled; any other code leaves the adapter showing its current list.
     */
    void updateMessageList(int systemCode) {
        if (systemCode == 1) {
            serviceMessageAdapter.setData(cardioMessages);
        }
        if (systemCode == 2) {
            serviceMessageAdapter.setData(informatorMessages);
        }
    }

    void scrollToEnd() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) smfn_service_text_list.getLayoutManager();
        // With 5 items the last position is 4, which is scrolled to the top edge with offset 0. An
        // empty list gives -1, so no scroll happens.
        int  lastPosition = smfn_service_text_list.getAdapter().getItemCount()-1;
        if (lastPosition >= 0)
            layoutManager.scrollToPositionWithOffset(lastPosition,0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver, the service binding and the EventBus registration made here are each
        // undone in onStop.
        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra defaults to 100 and is ignored. Only 1 or 2 trigger a refresh,
                // and the refresh reloads the selected system, not the one named in the extra.
                int new_message = intent.getIntExtra("new_message", 100);
                if(new_message==1 || new_message==2) {
                    LogClass.LogToView(new Object() {
                    }, "new_message = " + new_message);
                    int systemCode = contactAdapter.getSelectedItem()+1;
                    databaseManager = new DatabaseManager();
                    // Marks the selected system read and refreshes the labels, reloads both lists,
                    // hands the adapter the new list and scrolls to the newest message.
                    readAllMessage(systemCode);
                    readDataFromDB();
                    updateMessageList(systemCode);
                    scrollToEnd();
                }
            }
        };

        IntentFilter filter = new IntentFilter(BROADCAST_ACTION);
        // Android 13 and later require an export flag for this registration; RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getContext().registerReceiver(br, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            getContext().registerReceiver(br, filter);

        Intent intent = new Intent(getActivity(), adis_mobile.class);
        // BIND_AUTO_CREATE creates the service if it is not running; in_terface is only set once
        // onServiceConnected runs.
        isBound = getActivity().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Sizes depend on the screen values stored in MyApplication, so they are reapplied on
        // every resume.
        resize();
    }

    @Override
    public void onStop() {
        super.onStop();
        getContext().unregisterReceiver(br);
        EventBus.getDefault().unregister(this);

        // isBound holds the result of bindService, so unbinding is attempted for every binding
        // that was accepted, whether or not it is connected yet.
        if(isBound) {
            getActivity().unbindService(mServiceConnection);
            isBound = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(EventRabbitToFragment event) {
        Integer new_message = event.getData();
        LogClass.LogToView(new Object() {
        }, "new_message = " + new_message);
        if(new_message==1 || new_message==2) {
            int systemCode = contactAdapter.getSelectedItem()+1;
            databaseManager = new DatabaseManager();
            readAllMessage(systemCode);
            readDataFromDB();
            updateMessageList(systemCode);
            scrollToEnd();
        }
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            in_terface = I_adis_Interface.Stub.asInterface(service);
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // isBound stays true, so onStop still unbinds after a disconnect.
            in_terface = null;
        }
    };


    /**
     * Requires arguments, since getArguments is dereferenced directly. An SMPB of "12 xyz" becomes
     * 12, and non-numeric values make Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String strSMPB = getArguments().getString("SMPB");
        String strNUMB = getArguments().getString("NUMB");
        if (strSMPB != null) {
            if (strSMPB.contains(" ")) strSMPB = strSMPB.split(" ")[0];
            SMPB = Integer.parseInt(strSMPB);
        }
        if (strNUMB != null)
            NUMB = Integer.parseInt(strNUMB);
        user_id = getArguments().getString("user_id");
    }

    void resize(){
        int screen_width = MyApplication.screen_width;
        int screen_height = MyApplication.screen_height;
        Typeface font = MyApplication.font;
        RelativeLayout.LayoutParams rel_btn = (RelativeLayout.LayoutParams)smfn_service_sendbtn.getLayoutParams();
        // All sizes scale against a 600-unit screen height. For a height of 1200 px, the margin is
        // 20, the button height is 130 and the text size is 70 px.
        int margin = screen_height*10/600;
        rel_btn.setMargins(margin, 0, margin, margin);
        rel_btn.height = new Double(screen_height*65/600).intValue();
        smfn_service_sendbtn.setLayoutParams(rel_btn);
        smfn_service_sendbtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen_height*35/600);
        smfn_service_sendbtn.setTypeface(font);
    }

    /**
     * Reloads both conversations only when NUMB is positive; otherwise the lists keep their
     * previous contents. It reopens a closed manager and closes it after reading.
     */
    void readDataFromDB() {
        if (NUMB > 0) {
            if(databaseManager.isClose())
                databaseManager = new DatabaseManager();

            cardioMessages = databaseManager.getIntegrationMessages(NUMB, 1);
            informatorMessages = databaseManager.getIntegrationMessages(NUMB, 2);
            databaseManager.closeDataBaseManager();
        }
        LogClass.LogToView(new Object() {
        }, "Прочитали сообщения из БД");
    }

    void sendToRabbit(IntegrationMessage initialIntegrationMessage, int systemCode) {
        String rabbit_string = "";
        String rabbitQueue = "";
        String rabbitQueueTest="";

        String resultJSON = "";
        try {
            // A serialization failure is only logged, leaving resultJSON as an empty string.
            resultJSON = objectMapper.writeValueAsString(initialIntegrationMessage);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "Exception:  " + e);
        }

        // Cardiology uses its own connection string, a main queue and an optional test queue.
        // Informator uses its connection string and a default queue, and its test queue stays
        // empty.
        if(systemCode==1){
            rabbit_string = dc.cardio_amqp;
            rabbitQueue = dc.services.cardiology.ekg_rabbitQueue;
            rabbitQueueTest = dc.services.cardiology.ekg_rabbitQueueTest;
        }
        if(systemCode==2) {
            rabbit_string = dc.informator_amqp;
            rabbitQueue = dc.hospInform.defRabbitQueue;
        }
        // Nothing is published, and no toast is shown, when the connection string or queue is
        // blank.
        if (rabbit_string!=null && !rabbit_string.isBlank() && !rabbitQueue.isBlank()) {
            RabbitServerManager rabbitServerManager = new RabbitServerManager(getContext(), rabbit_string, -1L, true, "/");
            rabbitServerManager.setServerQueue_name(rabbitQueue);
            // Passes 3600000 to setExpiration; read as milliseconds, that is one hour.
            rabbitServerManager.setExpiration("3600000");
            rabbitServerManager.initData();
            LogClass.LogToView(new Object(){}, "rabbit_string1: "+rabbit_string);
            RabbitServerManager.RabbitSendEvetsListener mynumberlistener = new RabbitServerManager.RabbitSendEvetsListener() {
                @Override
                public void onEvent(String eventType, int state) {
                    LogClass.LogToView(new Object(){}, "Событие: ["+eventType+"] значение: ["+state+"]");
                    // The listener treats state 101 as a successful publish. Only then is the
                    // message stored locally and the list refreshed; every other state shows an
                    // error toast and stores nothing.
                    if(state==101) {
                        ToastMessage toastMessage = new ToastMessage(getContext(), "ДАННЫЕ ОТПРАВЛЕНЫ");
                        toastMessage.show();
                        // Uses a local manager so the fragment's shared databaseManager field is
                        // left untouched.
                        DatabaseManager databaseManager = new DatabaseManager();
                        databaseManager.addIntegrationMessage(initialIntegrationMessage, false);
                        databaseManager.closeDataBaseManager();
                        readDataFromDB();
                        updateMessageList(systemCode);
                        scrollToEnd();
                    }
                    else {
                        ToastMessage toastMessage = new ToastMessage(getContext(), "ОШИБКА ПРИ ОТПРАВКЕ ДАННЫХ");
                        toastMessage.show();
                    }
                }
            };
            LogClass.LogToView(new Object(){}, "!!!!!!!!!!!!!!!!!!Отправляем: \n"+initialIntegrationMessage);
            rabbitServerManager.setRabbitSendEvetsListener(mynumberlistener);
            rabbitServerManager.sendRabbit(resultJSON.getBytes());

            // When a test queue is configured, the same manager and listener are pointed at it,
            // reinitialized and used to publish the same bytes a second time.
            if (rabbitQueueTest!=null && !rabbitQueueTest.isBlank()){
                rabbitServerManager.setServerQueue_name(rabbitQueueTest);
                rabbitServerManager.initData();
                rabbitServerManager.sendRabbit(resultJSON.getBytes());
            }
        }
    }

}
