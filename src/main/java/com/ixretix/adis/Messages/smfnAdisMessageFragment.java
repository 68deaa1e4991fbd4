/*
 * Runs a two-pane messaging form. The left pane lists contacts from the local database, with
 * unread counts. The right pane lists the messages for the selected contact. Each handler that
 * loads a contact turns the contact's label back into a database key: an empty string, "all", a
 * group name, an ARM number, or a brigade number plus 10000. The send dialog chooses a recipient
 * key in arm; sendMessage then builds an XML document, passes it to a bound service through
 * I_adis_Interface, and reloads both lists. A broadcast receiver registered in onStart and the
 * delete dialog's cancel listener trigger the same reloads, and curent_contact carries the
 * selected row across each rebuild.
 */
package com.ixretix.adis.Messages;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixretix.adis.AwesomeAdapter;
import com.ixretix.adis.I_adis_Interface;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Smiler_lol;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.adis_mobile;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Messages;
import com.ixretix.adis.dialogs.SendMessageDialog;
import com.ixretix.adis.views.EditView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xmlpull.v1.XmlSerializer;

/**
 * The fragment must be created with an arguments bundle holding SMPB, NUMB and user_id. onCreate
 * reads them, and every database query and outgoing document uses them.
 */
public class smfnAdisMessageFragment extends Fragment {
	/**
	 * Read from the arguments in onCreate and written as the text of the SMPB element in each
	 * outgoing XML document.
	 */
	String SMPB;
	/**
	 * Read from the arguments in onCreate. It is the first argument of every DatabaseManager query
	 * here and is written into the NUMB element of outgoing documents.
	 */
	String NUMB;
	/**
	 * Action that the receiver registered in onStart filters on. A broadcast must use exactly this
	 * action for the form to refresh.
	 */
	public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.send_message_form.broadcast";
	EditText messageForDisp;
    EditView armForMessage;
    Button sendMessageFormCancel =null;
    Button sendMessageFormOK =null;
    Button btn1 =null;
    ImageButton send;
    /**
     * Screen width and height in pixels, measured in onStart. resize scales sizes against a 1024
     * by 600 reference.
     */
    public int screen_width;
    public int screen_height;
    AwesomeAdapter adapter;

    ListView ContactList;
    ListView TextList;
    /**
     * Backing list of the adapter currently shown in TextList. Each reload replaces it with a new
     * list, and the long-click handler indexes it by row position, so it must stay the list behind
     * the current adapter.
     */
    ArrayList<Message> messages = null;

    /**
     * Display labels built by getContacts, such as "АРМ 205" or "Бригада 12 (3)". Four methods
     * parse these labels back into keys, so a change to the label format must be matched there. It
     * is null when the database reports no contacts.
     */
    String[] ContactArray;

	int selectedTest;

    /**
     * The "HH" pattern gives hours 0 to 23, so midnight is written as 00.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyMMdd HH:mm:ss");
    /**
     * Service proxy set in onServiceConnected and cleared in onServiceDisconnected. It is null
     * until the asynchronous bind started in onCreateView completes.
     */
    I_adis_Interface in_terface = null;
    /**
     * Total unread count across all contacts. onCreateView reads it before marking messages read,
     * and it is only logged.
     */
    long cout_new_message = 0;
    /**
     * Row index in ContactList of the selected contact. Reloads rebuild the contact adapter and
     * check row 0, so each reload path checks this row again afterwards to restore the selection.
     */
    int curent_contact = 0;
    String[] TextByContact;
    ArrayAdapter<String> Contact_adapter;
	ScrollView smilePanel;
    TableLayout smileTable;
	boolean smilePanel_visible=false;
	/**
	 * Keeps a second send dialog from opening: openSendMessageDialog sets it to 1, and only the
	 * dialog's onReturn callback sets it back to 0.
	 */
	int count_open = 0;

	String user_id;


	/**
	 * Built once in onCreateView and attached again to each new AwesomeAdapter after every reload.
	 */
	AdapterView.OnItemLongClickListener  message_long_click;
	/**
	 * Copies of the long-pressed message's date, route and text. They are kept here for the log
	 * line after the delete dialog is shown.
	 */
	String delete_txt, delete_date, delete_route;
    /**
     * Recipient key set by the send dialog callback. It is passed to the service and written into
     * both INF1 and ADTR. An empty string marks no specific ARM or brigade.
     */
    String arm;
	String Doc;
	/**
	 * Created and registered in onStart and unregistered in onStop, so each start gets a new
	 * receiver.
	 */
	BroadcastReceiver br;

	/**
	 * Bound with BIND_AUTO_CREATE in onCreateView and unbound in onDestroy.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Wraps the raw binder in the AIDL proxy, so the methods of I_adis_Interface can be
			// called on in_terface.
			in_terface = I_adis_Interface.Stub.asInterface(service);
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {
			in_terface=null;
		}
	};
	@Override
	public void onResume() {
		super.onResume();
		// onStart runs before onResume and measures the screen first, so resize works with the
		// current dimensions.
		resize();
	}
		/**
		 * Every size is scaled from a 600 px reference height, or a 1024 px reference width for
		 * the OK button. Multiplying before dividing keeps integer precision. On a 1200 px high
		 * screen the text size is 35*1200/600 = 70 px; on a 2048 px wide screen the OK button
		 * width is 280*2048/1024 = 560 px.
		 */
		public void resize() {
		final int R_screen_width = screen_width;
		final int R_screen_height = screen_height;
		Typeface font = MyApplication.font;
		RelativeLayout.LayoutParams params;

		params = (RelativeLayout.LayoutParams)TextList.getLayoutParams();
		TextList.setLayoutParams(params);

		params = (RelativeLayout.LayoutParams)sendMessageFormCancel.getLayoutParams();
		sendMessageFormCancel.setLayoutParams(params);
		// The cancel button gets only a text size and font; its margins come from the layout file.
		sendMessageFormCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35*R_screen_height/600);
		sendMessageFormCancel.setTypeface(font);

        params = (RelativeLayout.LayoutParams) messageForDisp.getLayoutParams();
        // Left margin 10, right margin 5 and bottom margin 20 units on the 600 scale, with a
        // height of 135 units. At 600 px that is 10, 5, 20 and 135 px.
        params.setMargins(R_screen_height*10/600, 0,R_screen_height*5/600,R_screen_height*20/600);
        params.height = new Double(R_screen_height*135/600).intValue();
        messageForDisp.setLayoutParams(params);
        messageForDisp.setTextSize(TypedValue.COMPLEX_UNIT_PX,35*R_screen_height/600);
        messageForDisp.setTypeface(font);

		params = (RelativeLayout.LayoutParams)sendMessageFormOK.getLayoutParams();
		params.setMargins(0, 0,0, R_screen_height*20/600);
		params.height = new Double(R_screen_height*65/600).intValue();
		params.width = new Double(R_screen_width*280/1024).intValue();
		sendMessageFormOK.setLayoutParams(params);
		sendMessageFormOK.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35*R_screen_height/600);
		sendMessageFormOK.setTypeface(font);

		params = (RelativeLayout.LayoutParams)btn1.getLayoutParams();
		params.setMargins(R_screen_height*10/600, 0,R_screen_height*10/600,R_screen_height*10/600);
		params.height = new Double(R_screen_height*65/600).intValue();
		btn1.setLayoutParams(params);
		btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35*R_screen_height/600);
		btn1.setTypeface(font);

	}
	/**
	 * Inserts the emoticon's tag string at the cursor, then covers those characters with an
	 * ImageSpan. The text keeps the tag while the field shows the picture, and the tag text is
	 * what sendMessage later reads. The cursor after the insert is taken as the end of the tag:
	 * with the cursor at 3 and a 4-character tag, the span covers 3 to 7. setText resets the
	 * selection, so the cursor is put back at 7 afterwards.
	 */
	private void addImageBetweentext(Drawable drawable,String emj)
	{
		// ImageSpan draws with the drawable's bounds. This resets them to the intrinsic size,
		// replacing the 100 by 100 bounds set in addSmilezz.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		int cursorPosition = messageForDisp.getSelectionStart();
		messageForDisp.getText().insert(cursorPosition,emj);
		cursorPosition= messageForDisp.getSelectionStart();
		SpannableStringBuilder builder = new SpannableStringBuilder(messageForDisp.getText());
		ImageSpan span = new ImageSpan(drawable);
		int linkStart= cursorPosition-emj.length();
		int linkEnd=cursorPosition;
		builder.setSpan(span, linkStart, linkEnd,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		messageForDisp.setText(builder);
		messageForDisp.setSelection(cursorPosition);//set the cursor to it's position text

	}
	/**
	 * Same behaviour as emojOncliclistener. The view's tag must be set, or toString throws on
	 * null.
	 */
	public void onClickEmo(View v) { //обработка нажатия на смайлы
		ImageView  b = (ImageView)v;
		Drawable drawable = b.getDrawable();
		addImageBetweentext(drawable,v.getTag().toString());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The order matters: views are looked up first, the emoticon table and service bind use
		// them, then the contact list is built and row 0's messages are loaded.
		View rootView = inflater.inflate(R.layout.send_message_form, container, false);

		sendMessageFormCancel  = rootView.findViewById(R.id.sendMessageFormCancel);
		sendMessageFormOK      = rootView.findViewById(R.id.sendMessageFormOK);
		btn1 = rootView.findViewById(R.id.sendMessageFormbtn1);
		send = rootView.findViewById(R.id.edcf_btn_make_message);

		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                openSendMessageDialog();
			}
		});

		messageForDisp = rootView.findViewById(R.id.messageForDisp);
		armForMessage = rootView.findViewById(R.id.send_message_form_komu);
		ContactList = rootView.findViewById(R.id.MessageFormContactList);
		TextList = rootView.findViewById(R.id.MessageFormTextList);
		smilePanel = rootView.findViewById(R.id.smilePanel);
		smileTable = rootView.findViewById(R.id.smileTable);

		addSmilezz();

		armForMessage.setText("");

		Intent i = new Intent(getContext(), adis_mobile.class);
		// The bind is asynchronous: in_terface stays null until onServiceConnected runs, so
		// service calls made right after creation can find it null.
		getContext().bindService(i, mServiceConnection, Context.BIND_AUTO_CREATE);

		TextList.setLongClickable(true);
		// Position arg2 indexes messages, which is valid only because messages is the list behind
		// TextList's current adapter.
		message_long_click = new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				LogClass.LogToView(new Object() {}, "Текущее сообщение, позиция " + arg2);
				delete_date = messages.get(arg2).date_message;
				delete_route = messages.get(arg2).route_message;
				delete_txt = messages.get(arg2).text_message;
				MessageDeleteDialog messageDeleteDialog = new MessageDeleteDialog(getContext(),
						messages.get(arg2).text_message,
						messages.get(arg2).route_message,
						messages.get(arg2).date_message,
						messages.get(arg2).user_message,
						messages.get(arg2).team_message,
						messages.get(arg2).contact_message);

				// When the delete dialog is cancelled, the form marks and reloads the selected
				// contact's messages, rebuilds the contact labels, reloads the message list, and
				// finally checks curent_contact again, because the rebuild checks row 0.
				messageDeleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialogInterface) {
						LogClass.LogToView(new Object() {}, "----->>>-----Диалог из канселед");
						updateMessage();
						updateContactList();
						updateMessageList(curent_contact);
						ContactList.setItemChecked(curent_contact, true);
					}
				});
				messageDeleteDialog.show();
				LogClass.LogToView(new Object() {}, "Текущее сообщение, дата: " + delete_date + "; текст: " + delete_txt + "; направление: " + delete_route);
				return true;
			}
		};

		// The labels must exist before row 0 is parsed below. With no contacts,
		// getItemAtPosition(0) returns null, toString throws, and the catch logs it with the
		// message list left empty.
		updateContactList();
		ContactList.requestFocus();
		ContactList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		ContactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The index is stored before itemChckClick so later reloads and the receiver
				// restore this row.
				curent_contact = arg2;
				itemChckClick(arg2);
			}
		});
		try {
			String selected_elem = "";
			LogClass.LogToView2(new Object() {}, "=== дощли до сюда4  " + ContactList.getItemAtPosition(0).toString());
			// Turns row 0's label into a key. "ДИСПЕТЧЕР" becomes an empty key; labels containing
			// КАРДИО or ИНФОРМАТОР become that word; "АРМ 205 (3)" splits to "205", dropping the
			// count; "Общее" becomes "all". Any other label is treated as a brigade: "Бригада 7
			// (2)" becomes 7 + 10000 = "10007". A non-numeric second word throws here, and the
			// catch logs it.
			if (ContactList.getItemAtPosition(0).toString().equals("ДИСПЕТЧЕР")) {
				selected_elem = "";
			} else if (ContactList.getItemAtPosition(0).toString().contains("КАРДИО")) {
				selected_elem = "КАРДИО";
			} else if (ContactList.getItemAtPosition(0).toString().contains("ИНФОРМАТОР")) {
				selected_elem = "ИНФОРМАТОР";
			} else {
				String[] item_comp = ContactList.getItemAtPosition(0).toString().split(" "); //полученное string, которое содержит команду и номер
				if (item_comp[0].equals("АРМ")) {
					selected_elem = item_comp[1];
				} else if (item_comp[0].equals("Общее")) {
					selected_elem = "all";
				} else { //если это бригада
					int key_code_team_number = Integer.parseInt(item_comp[1]) + 10000;
					selected_elem = String.valueOf(key_code_team_number);
				}
			}

			LogClass.LogToView(new Object() {}, "выбрали элемент: " + selected_elem);


			messages = new ArrayList<Message>();

			updateContactList();

			DatabaseManager dataBaseManager = new DatabaseManager();
			// Counted before setAllMessagesReaded below, so the logged value includes this
			// contact's messages.
			cout_new_message = dataBaseManager.getNoReadMessagesAll(NUMB,user_id);
			LogClass.LogToView(new Object() {}, "Проверяем колличество непрочитанных сообщений: " + cout_new_message);

			// The contact list was rebuilt before this call, so its badges still show the old
			// count. The second updateContactList at the end of this method picks up the cleared
			// count.
			dataBaseManager.setAllMessagesReaded(NUMB,user_id,selected_elem);

			ContactList.requestFocus();

			// Each row becomes a Message; the date, route, read flag and delivered flag are turned
			// into strings for the adapter.
			List<Messages> rows = dataBaseManager.getMessages(NUMB,user_id,selected_elem);
			int num_teams = rows.size();

			if (num_teams > 0) {
				for (Messages record : rows) {
					messages.add(new Message(record.getText(),
							String.valueOf(record.getDate()),
							String.valueOf(record.getRoute()),
							String.valueOf(record.isReaded()),
							String.valueOf(record.isDelivered()),
							record.getUser(),
							record.getTeam(),
							record.getContact()));
				}
			}
			dataBaseManager.closeDataBaseManager();
			adapter = new AwesomeAdapter(getContext(), messages);
			TextList.setAdapter(adapter);
			// Scrolls to the newest message, the last row.
			TextList.setSelection(messages.size() - 1);
			TextList.setLongClickable(true);
			TextList.setOnItemLongClickListener(message_long_click);
			// Checks row 0, matching the messages just loaded and the default curent_contact of 0.
			ContactList.setItemChecked(0, true);
		}catch (Exception e){
			LogClass.LogToView2(new Object() {}, "Ошибка при инициализации: " + e);
		}
		smilePanel.setVisibility(View.INVISIBLE);
		smilePanel_visible = false;
		updateContactList();
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle extras = getArguments();
		// getArguments returns null when no bundle was supplied, and this line then throws, so
		// callers must always set arguments.
		SMPB = extras.getString("SMPB");
		NUMB = extras.getString("NUMB");

		user_id = extras.getString("user_id");

	}

    /**
     * Maps the clicked label to a key as in onCreateView, and also fills armForMessage with the
     * visible number. It marks that contact's messages read, reloads them, rebuilds the labels so
     * the badge disappears, and checks arg2 again, because updateContactList checks row 0.
     */
    void itemChckClick(int arg2){

	    String selected_elem = "";
		if (ContactList.getItemAtPosition(arg2).toString().equals("ДИСПЕТЧЕР")) {
			selected_elem = "";
			armForMessage.setText("");
		} else if (ContactList.getItemAtPosition(arg2).toString().contains("КАРДИО")) {
			selected_elem = "КАРДИО";
			armForMessage.setText("");
		} else if (ContactList.getItemAtPosition(arg2).toString().contains("ИНФОРМАТОР")) {
			selected_elem = "ИНФОРМАТОР";
			armForMessage.setText("");
		} else {
			String[] item_comp = ContactList.getItemAtPosition(arg2).toString().split(" "); //полученное string, которое содержит команду и номер
			if (item_comp[0].equals("Общее")) {
				armForMessage.setText("");
				selected_elem = "all";
			} else if (item_comp[0].equals("АРМ")) {
				selected_elem = item_comp[1];
				// For an ARM the recipient field shows the key itself. For a brigade it shows the
				// number without the 10000 offset, so "Бригада 7" shows 7 while the key is 10007.
				armForMessage.setText(selected_elem);
			} else if (item_comp[0].equals("Бригада")) {
				int key_code_team_number = Integer.parseInt(item_comp[1]) + 10000;
				selected_elem = String.valueOf(key_code_team_number);
				armForMessage.setText(item_comp[1]);
			} else {
				// Labels that match none of the known forms are keys shown as they are; the regex
				// strips the unread suffix, so "X (4)" becomes "X".
				selected_elem = ContactList.getItemAtPosition(arg2).toString().replaceAll(" \\(\\d+\\)$", "");
				armForMessage.setText("");
			}
		}
		LogClass.LogToView(new Object() {},"выбрали элемент: "+selected_elem);

		//создаем лист для передачи сообщений в их список
		messages = new ArrayList<Message>();

		DatabaseManager dataBaseManager = new DatabaseManager();

		dataBaseManager.setAllMessagesReaded(NUMB,user_id,selected_elem);

		List<Messages> rows = dataBaseManager.getMessages(NUMB,user_id,selected_elem);
		int num_teams = rows.size();
		if (num_teams>0){
			for (Messages record : rows) {
				messages.add(new Message(record.getText(),
						String.valueOf(record.getDate()),
						String.valueOf(record.getRoute()),
						String.valueOf(record.isReaded()),
						String.valueOf(record.isDelivered()),
						record.getUser(),
						record.getTeam(),
						record.getContact()));
			}
		}
		dataBaseManager.closeDataBaseManager();

		updateContactList();

		ContactList.requestFocus();
		// updateContactList above checked row 0, so the clicked row is checked again here.
		ContactList.setItemChecked(arg2, true);
		LogClass.LogToView(new Object() {},"в списке сообщений "+messages.size());
		// create a new ListView adapter
		adapter = new AwesomeAdapter(getContext(), messages);
		TextList.setAdapter(adapter);
		TextList.setSelection(messages.size()-1);
		TextList.setLongClickable(true);
		TextList.setOnItemLongClickListener(message_long_click);


    }
    /**
     * Lays the emoticons out in table rows of four. tr is the position in the current row and h
     * the total placed. A row is added when it fills or when h reaches count_emoj, so 10 emoticons
     * give rows of 4, 4 and 2. count_emoj must equal the map's size, or a final partial row is
     * never added.
     */
    void addSmilezz(){
		Smiler_lol smiler_lol = new Smiler_lol(getContext());

		int count_emoj = smiler_lol.count_emoj;

		TableRow trs=null;
		int tr = 0;
		int h = 0;
		for (Map.Entry<String, Drawable> stringDr : smiler_lol.emoticons2.entrySet())
		{
			if(tr==0){
				trs = new TableRow(getContext());
				trs.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
			}

			Drawable d = stringDr.getValue();
			// The drawable's bounds are set to 100 by 100, but the view is sized 70 by 70 px with
			// 5 px margins below. The map key becomes the tag that addImageBetweentext inserts as
			// text.
			d.setBounds(0, 0, 100, 100);
			ImageView b= new ImageView(getContext());
			String k = stringDr.getKey();

			b.setImageDrawable(d);
			b.setTag(k);
			b.setOnClickListener(emojOncliclistener);

			// The view must be added to the row first: a new view has no layout params until a
			// parent assigns them, so the getLayoutParams calls below depend on this order.
			trs.addView(b, tr);
			b.getLayoutParams().height=70;
			b.getLayoutParams().width =70;

			// The cast holds because TableRow assigns TableRow.LayoutParams to its children.
			TableRow.LayoutParams params = (TableRow.LayoutParams) b.getLayoutParams() ;
			params.setMargins(5,5,5,5);
			b.setLayoutParams(params);
			b.requestLayout();
			tr += 1;
			h+=1;
			if(tr==4 || count_emoj-h==0){
				smileTable.addView(trs);
				tr = 0;
			}
		}
	}
	/**
	 * Detaches the old adapter, rebuilds ContactArray from the database, and attaches a new
	 * adapter. When there are no contacts, ContactArray is null, the ArrayAdapter constructor
	 * throws, and the catch logs it, leaving ContactList without an adapter.
	 */
	public void updateContactList() {
        ContactList.setAdapter(null);
		getContacts();
		try {
			Contact_adapter = new ArrayAdapter<String>(getContext(), R.layout.contact_layout, R.id.contactListItem, ContactArray) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// Only newly inflated rows get the app font and all caps; recycled rows
					// already have them, and super.getView then sets the label text.
					if (convertView == null) {
						LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						convertView = inflater.inflate(R.layout.contact_layout, null);
						TextView tv =  (TextView) convertView.findViewById(R.id.contactListItem);
						tv.setTypeface(MyApplication.font);
						tv.setAllCaps(true);
					}
					return super.getView(position, convertView, parent);
				}
			};
			ContactList.setAdapter(Contact_adapter);
			ContactList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			if(ContactArray.length > 0) {
				// Row 0 is the default; callers that track curent_contact check their own row
				// again after this returns.
				ContactList.setItemChecked(0, true);//выбираем первый элемент
			}
		} catch (Exception e) {
			LogClass.LogToView(new Object() {}, "ошибка при чтении сообщений 3 " + e);

		}
	}
    /**
     * Simulates a click on row arg2. The click goes through the listener set in onCreateView,
     * which stores curent_contact and runs itemChckClick.
     */
    void ItemClick(int arg2){
        ListView lv = ContactList;
        View view = lv.findViewWithTag(lv.getAdapter().getItem(arg2));
        lv.performItemClick(view, arg2, lv.getAdapter().getItemId(arg2));
    }
	/**
	 * Rebuilds the labels, maps the label at arg2 to a key as in onCreateView, and reloads that
	 * contact's messages. Unlike itemChckClick and updateMessage, it does not mark them read or
	 * touch armForMessage. The key defaults to "ИНФОРМАТОР" but is replaced on every parsed path.
	 */
	public void updateMessageList(int arg2)
	{
	    String _name = "ИНФОРМАТОР";
	    updateContactList();
		// The null check skips the reload when updateContactList could not attach an adapter.
		if (ContactList.getAdapter()!=null) {
			try {

				if (ContactList.getItemAtPosition(arg2).toString().equals("ДИСПЕТЧЕР")) {
					_name = "";
				} else if (ContactList.getItemAtPosition(arg2).toString().contains("КАРДИО")) {
					_name = "КАРДИО";
				} else if (ContactList.getItemAtPosition(arg2).toString().contains("ИНФОРМАТОР")) {
					_name = "ИНФОРМАТОР";
				} else {
					String[] item_comp = ContactList.getItemAtPosition(arg2).toString().split(" "); //полученное string, которое содержит команду и номер
					if (item_comp[0].equals("АРМ")) {
						_name = item_comp[1];
					} else if (item_comp[0].equals("Общее")) {
						_name = "all";
					} else { //если это бригада
						int key_code_team_number = Integer.parseInt(item_comp[1]) + 10000;
						_name = String.valueOf(key_code_team_number);
					}
				}
				LogClass.LogToView(new Object() {}, "выбрали элемент: " + _name);
				//создаем лист для передачи сообщений в их список
				messages = new ArrayList<Message>();

				DatabaseManager dataBaseManager = new DatabaseManager();
				List<Messages> rows = dataBaseManager.getMessages(NUMB, user_id, _name);
				int num_teams = rows.size();
				if (num_teams > 0) {
					for (Messages record : rows) {
						messages.add(new Message(record.getText(),
								String.valueOf(record.getDate()),
								String.valueOf(record.getRoute()),
								String.valueOf(record.isReaded()),
								String.valueOf(record.isDelivered()),
								record.getUser(),
								record.getTeam(),
								record.getContact()));
					}
				}
				dataBaseManager.closeDataBaseManager();

				// create a new ListView adapter
				adapter = new AwesomeAdapter(getContext(), messages);
				TextList.setAdapter(adapter);
				TextList.setSelection(messages.size() - 1);
				TextList.setLongClickable(true);
				TextList.setOnItemLongClickListener(message_long_click);

			} catch (Exception e) {
				// Catches lookup and parse failures, such as a non-numeric brigade number or an
				// arg2 past the end of the list; the old message list then stays on screen.
				LogClass.LogToView(new Object() {}, "err update messagelist: " + e);
			}
		}
	}

	/**
	 * Builds one label per contact key. An empty key becomes "ДИСПЕТЧЕР" with no count; "all"
	 * becomes "Общее"; keys containing КАРДИО or ИНФОРМАТОР use that word; a number above 10000
	 * becomes "Бригада" with the offset removed; any other number becomes "АРМ n"; a non-numeric
	 * key is shown as it is. A " (n)" suffix is added only when n > 0: key "10012" with 3 unread
	 * gives "Бригада 12 (3)", and "205" with none gives "АРМ 205".
	 */
	public void getContacts() {

		DatabaseManager dbManager = new DatabaseManager();
		List<String> contacts = dbManager.getContacts(NUMB,user_id);
		// The array is sized from this separate count, and contacts is read up to it, so the count
		// must not exceed contacts.size(). If contacts is null, ContactArray keeps its previous
		// value.
		int size = (int) dbManager.getContactsSize(NUMB,user_id);
		if (contacts != null) {
			LogClass.LogToView(new Object() {}, "Всего в курсоре: " + size);
			if (size > 0) {
				ContactArray = new String[size];//определяем размер массива
				for (int a = 0; a < size; a++) {
					// Per-contact count that shadows the field. It stays 0 when the query throws,
					// so that contact's label shows no suffix.
					long cout_new_message = 0;
					try {//считываем колличество новых сообщений для определенного выбранного получателя

						cout_new_message = dbManager.getNoReadMessagesCount(NUMB,user_id,contacts.get(a));

						LogClass.LogToView2(new Object() {}, "Всего в cout_new_message: " + cout_new_message);
					} catch (Exception e) {
						LogClass.LogToView(new Object() {}, "ошибка при чтении списка контактов " + e);
					}

					if (contacts.get(a).equals("")) {
						ContactArray[a] = "ДИСПЕТЧЕР";//кладем в массив название контакта
					}else if(contacts.get(a).equals("all")){
						ContactArray[a] = "Общее"+(cout_new_message>0 ? " ("+cout_new_message +")":"");//кладем в массив название контакта
					}

					else if (contacts.get(a).contains("КАРДИО")) {
						ContactArray[a] = "КАРДИО"+(cout_new_message>0 ? " ("+cout_new_message+")":"");//кладем в массив название контакта
					}else if (contacts.get(a).contains("ИНФОРМАТОР")) {
						ContactArray[a] = "ИНФОРМАТОР"+(cout_new_message>0 ? " ("+cout_new_message+")":"");//кладем в массив название контакта
					}
					else {
						try {
							int code = Integer.parseInt(contacts.get(a));//определяем код пришествующий по коду отправителя
							if (code > 10000) {//если бригада
								// The parentheses make the number a string before the suffix is
								// appended: 12 + " (3)" gives "12 (3)", not a sum.
								ContactArray[a] = "Бригада " + ((code - 10000)+(cout_new_message>0 ? " ("+cout_new_message+")":""));//кладем в массив название контакта
							} else {//если армка
								ContactArray[a] = "АРМ " + code+(cout_new_message>0 ? " ("+cout_new_message+")":"");//кладем в массив название контакта
							}
						} catch (Exception e) {
							ContactArray[a] = contacts.get(a)+(cout_new_message>0 ? " ("+cout_new_message+")":"");//кладем в массив название контакта
						}

					}
				}
			} else {
				ContactArray = null;
			}
		}
		dbManager.closeDataBaseManager();
	}

    /**
     * Opens the send dialog only when count_open is 0. The callback sets arm from the chosen
     * recipient and sends. selectContact -1 means cancel, 0 means an ARM, 1 means a brigade; any
     * other value leaves arm as set by the previous send. count_open and the keyboard are reset in
     * onReturn in every case.
     */
    void openSendMessageDialog() {
        final String[] msgText = {""};
        selectedTest = 0;
        try {
            if (count_open == 0) {
                count_open = 1;
                int x = 50;
                int y = 0;

                SendMessageDialog sendMessageDialog = new SendMessageDialog(getContext(), x, y, "");
                SendMessageDialog.SendMessageDialogListener dialogClickListener = new SendMessageDialog.SendMessageDialogListener() {
                    @Override
                    public void onReturn(String returnValue, int selectContact, String selectTeam) {
                        LogClass.LogToView(new Object() {}, "Результат ввода: " + returnValue);
                        if (selectContact != -1) { //-1 - отмена, ничего не отправляем
                            String armNumber;
                            switch (selectContact) {
                                case 0:
                                    // Spaces are removed before the digit check, so "2 05" becomes
                                    // "205". A non-numeric or empty entry gives an empty key.
                                    armNumber = selectTeam.replace(" ", "");

                                    if (!armNumber.equals("")) {
                                        //определяем все ли в ней цыфры
                                        if (armNumber.matches("^\\d+$")) {//если это цыфры
                                            arm = armNumber;
                                            // ARM numbers from 200 to 299 are sent with an empty
                                            // key: "205" gives "", while "150" stays "150".
                                            if (Integer.parseInt(armNumber) >= 200 && Integer.parseInt(armNumber) < 300 ){
                                                 arm = "";
                                            }
                                        }else{
                                            arm = "";
                                        }
                                    }else{
                                        arm = "";
                                    }
                                    break;
                                case 1:
                                    armNumber = selectTeam.replace(" ", "");

                                    if (!armNumber.equals("")) {
                                        //определяем все ли в ней цыфры
                                        if (armNumber.matches("^\\d+$")) {//если это цыфры
                                            // Brigade numbers get the same 10000 offset that
                                            // getContacts removes, so "7" becomes "10007".
                                            arm = String.valueOf(Integer.parseInt(armNumber) + 10000);
                                        }else{
                                            arm = "";
                                        }
                                    }else{
                                        arm = "";
                                    }
                                    break;
                            }
                            msgText[0] = returnValue;
                            sendMessage(returnValue);
                        }
                        count_open = 0;
                        KeyBoard.closeKeyboard(getContext());
                    }
                };
                if (!sendMessageDialog.isShowing()) {
					sendMessageDialog.setSendMessageDialogListener(dialogClickListener);
					sendMessageDialog.show();
                }
            }

        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "onClick error: " + e);
        }
    }
	/**
	 * Does nothing but hide the keyboard when text is empty. Otherwise it builds a MSG_MOBILE
	 * document whose children are, in order, MSGC, SMPB, DBEG (the send time in the format field's
	 * pattern), NUMB, INF1, ADTR and COMM. INF1 and ADTR both carry arm, and COMM carries the text
	 * with newlines replaced by spaces.
	 */
	void sendMessage(String text) {

		Date date = new Date();

		if (!text.equals("")) {
			LogClass.LogToView(new Object() {}, "SMPB   : " + SMPB);
			LogClass.LogToView(new Object() {}, "NUMB   : " + NUMB);
			LogClass.LogToView(new Object() {}, "данные : " + text.replace("\n"," "));


			OutputStream outputStream = null;
			try {
				String oneLine = text.replace("\n"," ");
				new String(oneLine.getBytes("UTF-8"), "windows-1251");
				XmlSerializer serializer = Xml.newSerializer();
				outputStream = new ByteArrayOutputStream();

				serializer.setOutput(outputStream, "UTF-8");
				serializer.startTag("", "MSG_MOBILE");
				// The serializer buffers tag text, so it is flushed before the line separator is
				// written straight into the stream; otherwise the break would land before the
				// element it follows. This gives one element per line.
				serializer.flush();
				outputStream.write(System.getProperty("line.separator").getBytes());//добавляем разрыв строки в командах

				serializer.startTag("", "MSGC");
				// Message code 10401 also appears in PushMessageToQueue and LogToDB below, and the
				// three must agree.
				serializer.text("10401");
				serializer.endTag("", "MSGC");
				serializer.flush();
				outputStream.write(System.getProperty("line.separator").getBytes());

				serializer.startTag("", "SMPB");
				serializer.text(SMPB);
				serializer.endTag("", "SMPB");
				serializer.flush();
				outputStream.write(Objects.requireNonNull(System.getProperty("line.separator")).getBytes());


				serializer.startTag("", "DBEG");
				serializer.text(format.format(date));
				serializer.endTag("", "DBEG");
				serializer.flush();
				outputStream.write(System.getProperty("line.separator").getBytes());

				serializer.startTag("", "NUMB");
				serializer.text(NUMB);
				serializer.endTag("", "NUMB");
				serializer.flush();
				outputStream.write(System.getProperty("line.separator").getBytes());

				serializer.startTag("", "INF1");
				serializer.text(arm);
				serializer.endTag("", "INF1");
				serializer.flush();
				outputStream.write(System.getProperty("line.separator").getBytes());


				serializer.startTag("", "ADTR");
				serializer.text(arm);
				serializer.endTag("", "ADTR");
				serializer.flush();
				outputStream.write(System.getProperty("line.separator").getBytes());


				serializer.startTag("", "COMM");
				serializer.text(text.replace("\n"," "));
				serializer.endTag("", "COMM");
				serializer.flush();
				outputStream.write(System.getProperty("line.separator").getBytes());

				serializer.endTag("", "MSG_MOBILE");
				serializer.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Doc = outputStream.toString();
			LogClass.LogToView(new Object() {}, "Иксемелька : "+Doc+" размер "+Doc.getBytes().length);
			adis_mobile.ixretix=false;
			try {
				// in_terface is null until the service connection callback has run, or after a
				// disconnect. A call at that point throws NullPointerException, which this catch
				// also handles.
				in_terface.DlyaIshSMS(text.replace("\n"," "),arm);
				// Calls run in this order: the text and arm go to DlyaIshSMS, the XML is queued
				// under 10401, the send is logged, and the notification is set. Only then are the
				// lists reloaded and the input fields cleared. If any call throws, every later
				// step in this block is skipped.
				in_terface.PushMessageToQueue(10401,Doc);
				LogClass.LogToDB("1","10401",arm,"Исходящее сообщение: "+text.replace("\n"," "),"0");
				in_terface.SetLastNotification("Сообщение отправлено");
				updateMessage();
				updateMessageList(curent_contact);
				messageForDisp.setText("");
				armForMessage.setText("");

				ContactList.requestFocus();
				ContactList.setItemChecked(curent_contact, true);
			} catch (RemoteException | NullPointerException e) {
				LogClass.LogToView("RemoteException : "+e);
			}

		}

		// Runs for empty text as well. With no focused view, getCurrentFocus returns null, and the
		// exception is caught and logged.
		try {
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
			LogClass.LogToView(new Object() {},  "ошибонька " + e);
		}
	}
	public  void setSmilePanel_visible(View v) {
	}
	/**
	 * Unregisters the receiver that onStart registered, keeping registration paired with each
	 * start and stop.
	 */
	@Override
	public void onStop()
	{
		super.onStop();
		getContext().unregisterReceiver(br);
	}
	/**
	 * Logs that the form closed and asks the service to update the team form. If in_terface is
	 * null, that call throws and is caught, and unbindService still runs.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		LogClass.LogToDB("0","20008","","Закрыта форма приёма/передачи сообщений","0");
		try {
			in_terface.UpdateTeamForm();
		} catch (Exception e) {
			e.printStackTrace();
		}
		getContext().unbindService(mServiceConnection);
	}

    @Override
    public void onStart()
	{
		super.onStart();
		// Measures the display before onResume calls resize, so resize never sees zero sizes.
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		screen_width = outSize.x;
		screen_height = outSize.y;
		//инициализируем Broadcast
		br = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The default of 100 means a broadcast without the updMess extra triggers neither
				// reload. Value 1 reloads and checks the current row again; value 2 reloads.
				int ba = intent.getIntExtra("updMess",100);
				if(ba==1) {
					updateMessage();
					updateMessageList(curent_contact);
					ContactList.setItemChecked(curent_contact, true);
					LogClass.LogToView(new Object() {},"обновляем лист updMess "+ba);
				}
				if(ba==2) {
					updateMessage();
					updateMessageList(curent_contact);
					LogClass.LogToView(new Object() {},"обновляем лист updMess "+ba);
					String ARM_sender = intent.getStringExtra("sender");
					for(int a = 0; a < ContactList.getCount(); a++){
                        ContactList.getItemAtPosition(a).toString().contains(ARM_sender);
                    }
					int condition = curent_contact;
				}
				// Only the first line of endsend is compared. A delivered result checks the
				// current row again; a missing extra is logged as null and ignored.
				String res = intent.getStringExtra("endsend");
		        LogClass.LogToView(new Object() {},"пришло "+res);
                if (res!=null) {
                    res = res.split("\n")[0];

                    if (res.equals("Сообщение передано")) {
                        ContactList.setItemChecked(curent_contact, true);
                    }
                }
			}
		};
		IntentFilter intentFilter = new IntentFilter(BROADCAST_ACTION);
		// RECEIVER_NOT_EXPORTED - приёмник доступен только этому приложению
		if((Build.VERSION.SDK_INT >= 33)) {
			getContext().registerReceiver(br, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getContext().registerReceiver(br, intentFilter);
		}

        // Scrolls the contact list back to its first row.
        ContactList.setSelection(0);

	}

	/**
	 * Same key mapping and reload as itemChckClick, but for curent_contact. Parsing is skipped
	 * when the list is empty, so the key stays empty and the dispatcher's messages load. Messages
	 * are marked read before they are read back, and the labels are rebuilt afterwards so the
	 * badge disappears.
	 */
	public void updateMessage() {
        ContactList.setItemChecked(curent_contact, true);
		String selected_elem = "";
        if (ContactList!=null && ContactList.getCount()>0){
            // A "ДИСПЕТЧЕР" row leaves selected_elem at its initial empty value, which is that
            // contact's key.
            if (ContactList.getItemAtPosition(curent_contact).toString().equals("ДИСПЕТЧЕР")) {
            armForMessage.setText("");
        } else if (ContactList.getItemAtPosition(curent_contact).toString().contains("КАРДИО")) {
            selected_elem = "КАРДИО";
        } else if (ContactList.getItemAtPosition(curent_contact).toString().contains("ИНФОРМАТОР")) {
            selected_elem = "ИНФОРМАТОР";
        } else {
            String[] item_comp = ContactList.getItemAtPosition(curent_contact).toString().split(" "); //полученное string, которое содержит команду и номер
            if (item_comp[0].equals("АРМ")) {
                selected_elem = item_comp[1];
                armForMessage.setText(selected_elem);
            } else if (item_comp[0].equals("Общее")) {
                armForMessage.setText("");
                selected_elem = "all";
            } else if (item_comp[0].equals("Бригада")) { //если это бригада
                int key_code_team_number = Integer.parseInt(item_comp[1]) + 10000;
                selected_elem = String.valueOf(key_code_team_number);
                armForMessage.setText(item_comp[1]);
            } else {
                selected_elem = ContactList.getItemAtPosition(curent_contact).toString().replaceAll(" \\(\\d+\\)$", "");
                armForMessage.setText("");
            }
        }
        }
		LogClass.LogToView(new Object() {},"выбрали элемент: "+selected_elem);

		//создаем лист для передачи сообщений в их список
		messages = new ArrayList<Message>();

		DatabaseManager dataBaseManager = new DatabaseManager();

		dataBaseManager.setAllMessagesReaded(NUMB,user_id,selected_elem);

		List<Messages> rows = dataBaseManager.getMessages(NUMB,user_id,selected_elem);
		int num_teams = rows.size();
		if (num_teams>0){
			for (Messages record : rows) {
				messages.add(new Message(record.getText(),
						String.valueOf(record.getDate()),
						String.valueOf(record.getRoute()),
						String.valueOf(record.isReaded()),
						String.valueOf(record.isDelivered()),
						record.getUser(),
						record.getTeam(),
						record.getContact()));
			}
		}
		dataBaseManager.closeDataBaseManager();

        updateContactList();

        ContactList.requestFocus();
        ContactList.setItemChecked(curent_contact, true);
        LogClass.LogToView(new Object() {},"в списке сообщений "+messages.size());
		// create a new ListView adapter
		adapter = new AwesomeAdapter(getContext(), messages);
		TextList.setAdapter(adapter);
		TextList.setSelection(messages.size()-1);
		TextList.setLongClickable(true);
		TextList.setOnItemLongClickListener(message_long_click);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings item is consumed here without any action.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A field initializer, so it is set before onCreateView runs addSmilezz, which attaches it to
	 * every emoticon view.
	 */
	View.OnClickListener emojOncliclistener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			ImageView  b = (ImageView)view;
			Drawable drawable = b.getDrawable();
			addImageBetweentext(drawable,view.getTag().toString());
		}
	};
}
