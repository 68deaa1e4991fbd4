/*
 * Full-screen editor for the values of one call-template Section. The constructor stores the
 * section and template name, and init builds the views. The values are handed to a
 * CallTemplateDialogListAdapter shown in a vertical RecyclerView. On apply, the adapter's values
 * replace the section's values and the same Section is passed to the listener. Close only
 * dismisses.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.templates.Adapters.CallTemplateDialogListAdapter;
import com.ixretix.adis.templates.CallTemplate.Section;

public class CallTemplateDialog extends Dialog implements View.OnClickListener{

    Section section;
    String templateName;
    Button call_tempalte_dialog_btn_close;
    TextView call_tempalte_dialog_title;
    RecyclerView call_tempalte_dialog_list;
    Button call_tempalte_dialog_apply;
    CallTemplateDialogListAdapter callTemplateDialogListAdapter;
    public CallTemplateDialog(Context context, Section section, String templateName) {
        super(context);
        this.section=section;
        this.templateName=templateName;
        // init reads section and templateName, so both must be assigned before this call.
        init();
    }

    CallTemplateDialogInterface listener;
    public void setOnReturnListener(CallTemplateDialogInterface listener){this.listener=listener;}
    public interface CallTemplateDialogInterface {
        void onReturn(Section result);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Установить полноэкранный режим для диалога
        Window window = this.getWindow();
        if (window == null) {
            return;
        }

        // Получить параметры окна
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Установить ширину и высоту окна на всю ширину и высоту экрана
        layoutParams.width = LoadActiviti.screen_width;
        layoutParams.height = LoadActiviti.screen_height;

        // Применить изменения
        window.setAttributes(layoutParams);

    }
    void init(){
        Typeface font= MyApplication.font;
        // Dialog requires window features to be requested before content is set, so this comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.call_template_dialog);
        setCanceledOnTouchOutside(false);
        call_tempalte_dialog_btn_close=(Button)findViewById(R.id.call_tempalte_dialog_btn_close);
        call_tempalte_dialog_btn_close.setTypeface(font);
        // Button text is 25/600 of the screen height; a height of 600 gives 25 px.
        call_tempalte_dialog_btn_close.setTextSize(TypedValue.COMPLEX_UNIT_PX,MyApplication.getHeight()*25/600);
        call_tempalte_dialog_btn_close.setOnClickListener(this);
        call_tempalte_dialog_title=(TextView) findViewById(R.id.call_tempalte_dialog_title);
        call_tempalte_dialog_title.setTypeface(MyApplication.font);
        // Template name A and section name B give the title "A (B)".
        call_tempalte_dialog_title.setText(templateName+" ("+section.section_name+")");
        call_tempalte_dialog_list=(RecyclerView) findViewById(R.id.call_tempalte_dialog_list);
        call_tempalte_dialog_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        call_tempalte_dialog_apply=(Button) findViewById(R.id.call_tempalte_dialog_apply);
        call_tempalte_dialog_apply.setTextSize(TypedValue.COMPLEX_UNIT_PX,MyApplication.getHeight()*25/600);
        call_tempalte_dialog_apply.setTypeface(MyApplication.font);
        call_tempalte_dialog_apply.setOnClickListener(this);
        // The adapter starts from the section's current values, and edits come back only through
        // getSectionValues on apply.
        callTemplateDialogListAdapter=new CallTemplateDialogListAdapter(section.section_values);
        call_tempalte_dialog_list.setAdapter(callTemplateDialogListAdapter);
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by tag, so a clicked view without a tag is ignored.
        if (view.getTag()!=null){
            if (view.getTag().equals(call_tempalte_dialog_btn_close.getTag())){
                LogClass.LogToView(new Object() {}, "call_tempalte_dialog_btn_close");
                dismiss();
            }
            if (view.getTag().equals(call_tempalte_dialog_apply.getTag())){
                LogClass.LogToView(new Object() {}, "call_tempalte_dialog_apply");
                // The edited values are written into the same Section object that was passed in,
                // so the caller receives that instance. A listener must be set by this point.
                section.section_values=callTemplateDialogListAdapter.getSectionValues();
                listener.onReturn(section);
                dismiss();
            }
        }
    }
}
