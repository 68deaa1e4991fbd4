/*
 * Searches the employee register over REST by surname, name and patronymic, and lists the matches
 * for the user to pick. The user types words and presses Done or the search button. searchFRMR
 * splits the words into up to three query fields, and getByFio sends the request and fills
 * employees from the JSON reply. setRecycleAdapter then rebuilds the list in the same order as
 * employees. A tapped row returns its Employees with code 0. The close button returns -2 and the
 * clear button -1, both with null. searchSeq makes sure only the newest search updates the list.
 * setListDialogListener must be called after construction, because init resets the listener to
 * null.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.Employees.Employees;
import com.ixretix.adis.SEMD.RESTs.EmployeesREST;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.edcf_Fragments.ListViewRecycleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FRMRListDialog extends Dialog implements
        android.view.View.OnClickListener
{ //реализуем метод нажатия
    Configuration.DopConf dc;
    ListView list_view;
    EditText edText;
    public int screen_width;
    public int screen_height;
    RelativeLayout list_all;
    String[] array;
    ListViewRecycleAdapter recycleAdapter;
    ArrayList<ListViewRecycleAdapter.ListItem> arrayListVaue = new ArrayList<>();
    /**
     * When 1, the clear button is hidden, so the dialog can only return a chosen employee or -2.
     */
    int type = 0;//дефолтный 0, 1 - без кнопки очистки
    Button clear_btn;
    Button close_btn;
    Button list_dialog_search_btn;
    TextView list_dialog_edit_text_title;
    TextView list_dialog_nodata;
    ProgressBar list_dialog_Progress;

    RecyclerView list_dialog_recycle;


    View.OnClickListener onItemClickListener;

    public interface ListDialogListener {
        public void onReturn(int radioItemNum, Employees ems);
    }

    private ListDialogListener listener; //этот интерфейс

    String result;

    ListViewRecycleAdapter.ListItem resultItem;

    Runnable runnable;
    ListDialogAdapter ad;
    ArrayAdapter<String> adapter;
    List<Employees> employees = new ArrayList<>();



    int editnow1 = 0;
    int editnow2 = 0;
    /**
     * Incremented per search; each callback keeps its own copy and drops its reply if a newer
     * search has started since.
     */
    int searchSeq = 0;

    final Handler handler = new Handler();

    public FRMRListDialog(Context context, String title) {
        super(context); // вызываем родительский конструктор
        this.title = title;
        init();
    }

    public FRMRListDialog(Context context, String title, int type) {
        super(context); // вызываем родительский конструктор
        // title and type must be set before init, which reads both while building the view.
        this.title = title;
        this.type = type;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null)
            return;

        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog to the full screen width each time it starts.
        params.width = LoadActiviti.screen_width; //Ширина ДОЛЖНА БЫТЬ ПОЛНОЙ

        window.setAttributes(params);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel disabled the back key does not close the dialog; it ends only through the
        // buttons or a row tap.
        setCancelable(false);
    }

    public void setListDialogListener(ListDialogListener listener) {
        this.listener = listener;
    }

    String title;

    void init(){
        // Cleared here, so the caller must set the listener after construction and before any
        // click.
        listener = null;
        Typeface font = MyApplication.font;
        this.setContentView(R.layout.list_dialog_layout);
        this.setCanceledOnTouchOutside(false);
        dc = MyApplication.getDC();

        edText = (EditText)findViewById(R.id.list_dialog_edit_text);    // поле ввода
        int height_plus = (int) getContext().getResources().getDimension(R.dimen.edcf_el_height_plus );
        list_dialog_edit_text_title = (TextView) findViewById(R.id.list_dialog_edit_text_title);
        ResizeTvEv rtv = new ResizeTvEv(list_dialog_edit_text_title, edText);
        rtv.setHeight1(height_plus);
        list_dialog_edit_text_title.setText(title);
        list_dialog_nodata = (TextView)findViewById(R.id.list_dialog_nodata);
        list_dialog_Progress = (ProgressBar)findViewById(R.id.list_dialog_Progress) ; // индикатор загрузки

        close_btn = (Button)findViewById(R.id.list_dialog_close_btn);  //конопка закрытия
        close_btn.setTypeface(font);
        clear_btn = (Button)findViewById(R.id.list_dialog_clear_btn);
        clear_btn.setTypeface(font);
        list_dialog_search_btn = (Button)findViewById(R.id.list_dialog_search_btn);
        list_dialog_search_btn.setTypeface(font);
        list_dialog_search_btn.setVisibility(View.VISIBLE);
        close_btn.setOnClickListener(this);
        clear_btn.setOnClickListener(this);
        list_dialog_search_btn.setOnClickListener(this);
        list_all = (RelativeLayout) findViewById(R.id.list_dialog_all); //ГЛАВНЫЙ рел лаут

        list_dialog_recycle = (RecyclerView)findViewById(R.id.list_dialog_recycle);


        resultItem = new ListViewRecycleAdapter.ListItem(-1, "");
        if(type == 1){
            clear_btn.setVisibility(Button.INVISIBLE);
        }
        int screen_height = MyApplication.getHeight();
        // A failure building this adapter is only logged; the visible list uses the RecyclerView
        // adapter built in setRecycleAdapter.
        try {ad = new ListDialogAdapter(getContext(), array, screen_height);
        } catch (Exception e){ LogClass.LogToView(new Object(){}, "Ошибка при создании адаптера " + e.getMessage()); }
        clear_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (screen_height * 35 / 600));
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (screen_height * 35 / 600));
        edText.setSingleLine(true);
        edText.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        edText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Done starts the search; returning true consumes the action so the keyboard's
                // default Done handling does not run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchFRMR();
                    return true;
                }
                return false;
            }
        });

        onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // передаем данные в активити
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
                int pos = holder.getAdapterPosition();
                Employees employees1 = employees.get(pos);
                LogClass.LogToView(new Object(){}, "Выделен элемент: " + pos + "; фамилия [" + employees1.getEmployee().surname + "(.)(.)");
                listener.onReturn(0, employees1);
                dismiss();
            }
        };
        setRecycleAdapter();

    }
    void getByFio(String Surname, String Name, String Thirdname){
        // Old results are cleared and redrawn at once, so a stale list is never shown while the
        // new request runs.
        employees.clear();
        setRecycleAdapter();
        final int seq = ++searchSeq;
        list_dialog_Progress.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                list_dialog_Progress.setVisibility(View.INVISIBLE);
            }
        };
        // A separate local Handler hides the spinner after 12 seconds even if no reply ever
        // arrives.
        handler.postDelayed(runnable, 12000);
        EmployeesREST rest = new EmployeesREST(dc.semdConf.frmr_address +"/api/Employee/");
        Map<String, String> map = new HashMap<String, String>();
        // Only non-empty parts are sent as query parameters, so a surname-only search sends just
        // "surname".
        if(!Name.isEmpty()) map.put("name", Name);
        if(!Surname.isEmpty()) map.put("surname", Surname);
        if(!Thirdname.isEmpty()) map.put("thirdname", Thirdname);
        rest.setEvetsListener2(new REST.RESTEventsListener2() {
            @Override
            public void onEvent(String option, String data) {
                LogClass.LogToView2(new Object(){}, "onEvent");
            }

            @Override
            public void onResponse(String ResponseMessage, String Message, JSONArray ja) throws JSONException {
                LogClass.LogToView2(new Object(){}, "onResponse");
                // A reply to an older search is ignored entirely, including the spinner update,
                // leaving the newer request in charge of the view.
                if (seq != searchSeq) return;
                // An empty ResponseMessage means success: each JSON object in the array is mapped
                // by Gson to an Employees and appended.
                if(ResponseMessage.isEmpty()){
                    //создаем массив сотрудников
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    for (int i = 0; i < ja.length(); i++) {
                        Employees employees1 = gson.fromJson(ja.getJSONObject(i).toString(), Employees.class);
                        employees.add(employees1);
                    }

                    LogClass.LogToView2(new Object() {}, "прочитали");
                    setRecycleAdapter();
                }
                // On "error" the first array element's title is shown; "Not Found" is replaced by
                // a fixed not-found message.
                if(ResponseMessage.equals("error")){
                    String Title = ja.getJSONObject(0).getString("title");
                    if(Title.equalsIgnoreCase("Not Found")) viewMessage("Данные сотрудника не найдены в ФРМР");
                    else viewMessage(Title);
                }
                list_dialog_Progress.setVisibility(View.GONE);
            }
        });
        rest.getByFio(map);
    }

    void viewMessage(String message){
        new ToastMessage(getContext(), message).show();
    }
    void searchFRMR(){
        String searchData = edText.getText().toString();
        // Input made only of spaces is rejected before any request is made.
        if(searchData.replace(" ", "").isEmpty()) {
            new ToastMessage(getContext(), "введите данные для поиска").show();
            return;
        }
        //закрываем клавиатуру
        KeyBoard.closeKeyboard(getContext());
        // Words map in order to surname, name and patronymic, and words past the third are
        // ignored. split drops trailing empty strings but keeps inner ones, so "A  B" with two
        // spaces gives ["A", "", "B"]: surname A, no name, patronymic B.
        String [] ar = searchData.split(" ");
        LogClass.LogToView(new Object() {}, "имеем следующее кол-во сплитов: " + ar.length);
        if(ar.length == 1) getByFio(ar[0], "", "");
        if(ar.length == 2) getByFio(ar[0], ar[1], "");
        if(ar.length > 2) getByFio(ar[0], ar[1], ar[2]);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.list_dialog_close_btn:
                // Closing reports -2 and clearing reports -1, with no employee, so the caller can
                // tell the two apart from a selection (0).
                listener.onReturn(-2, null);
                dismiss();
                break;
            case R.id.list_dialog_clear_btn:
                listener.onReturn(-1, null);
                dismiss();
                break;
            case R.id.list_dialog_search_btn:

                searchFRMR();

                break;
        }
    }

    @Override
    public void show (){
        super.show();


    }
    @Override
    public void dismiss() {//событие на закрытие диалога
        super.dismiss();
    }

    /**
     * Each call builds a fresh layout manager and adapter and reattaches the row click listener.
     * Item ids are indexes into employees, and labels are each employee's full name. An empty
     * employees list gives an empty list.
     */
    void setRecycleAdapter(){
        LogClass.LogToView(new Object() {}, "setEdcfDiagAddSop начало");
        arrayListVaue.clear();
        //устанавливаем рецикл
        list_dialog_recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleAdapter = new ListViewRecycleAdapter();
        list_dialog_recycle.setAdapter(recycleAdapter);

        recycleAdapter.setOnItemClickListener(onItemClickListener);
        //заносим адаптер арралиста
        for(int i = 0; i < employees.size(); i++) {
            ListViewRecycleAdapter.ListItem item = new ListViewRecycleAdapter.ListItem(i, employees.get(i).getEmployee().getFullName());
            arrayListVaue.add(item);
        }
        int size = arrayListVaue.size();
        recycleAdapter.clearItems();
        ArrayList<ListViewRecycleAdapter.ListItem> items = arrayListVaue;
        list_dialog_nodata.setVisibility(View.INVISIBLE);
        recycleAdapter.setItems(items);
        LogClass.LogToView(new Object() {}, "setEdcfDiagAddSop конец");
    }


}
