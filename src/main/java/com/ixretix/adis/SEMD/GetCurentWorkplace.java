/*
 * Shows a modal dialog that lists the given workplaces in a vertical RecyclerView and reports the
 * one the user taps to a listener. The constructor builds all views at once through init. Tapping
 * an item stores it in returnedData, passes it to the listener and closes the dialog. The close
 * button closes it without calling the listener. onStart widens the window to the application's
 * stored screen width.
 */
package com.ixretix.adis.SEMD;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.Employees.Workplace;

import java.util.List;

public class GetCurentWorkplace extends Dialog {


    List<Workplace> workplaces;
    Workplace returnedData;
    CurentWorkplaceListener listener;
    TextView getworkplace_title;
    RecyclerView getworkplace_dialog_recycle;
    Button getworkplace_dialog_close_btn;


    public void setCurentWorkplaceListener(CurentWorkplaceListener listener){
        this.listener = listener;
    }

    public interface CurentWorkplaceListener {
        void onResult(Workplace workplace);
    }

    public GetCurentWorkplace(Context context, List<Workplace> workplaces) {
        super(context);
        this.workplaces = workplaces;
        init();

    }

    void init(){
        Typeface tf = MyApplication.font;
        setContentView(R.layout.getworkplace_dialog_layout);
        // Touching outside the dialog doesn't close it, so leaving takes an item tap or the close
        // button.
        setCanceledOnTouchOutside(false);

        getworkplace_title = findViewById(R.id.getworkplace_title);
        getworkplace_title.setTypeface(tf);
        getworkplace_title.setText("ВЫБЕРИТЕ АКТУАЛЬНУЮ ДОЛЖНОСТЬ");
        getworkplace_dialog_recycle = findViewById(R.id.getworkplace_dialog_recycle);

        getworkplace_dialog_close_btn = findViewById(R.id.getworkplace_dialog_close_btn);
        getworkplace_dialog_close_btn.setTypeface(tf);
        getworkplace_dialog_close_btn.setOnClickListener(v -> this.dismiss());

        WorkplaceRecycleAdapter wrAdapter = new WorkplaceRecycleAdapter();
        wrAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires each clicked view's tag to be its ViewHolder. The position is
                // read at click time, so it matches the adapter's current items.
                int position=((RecyclerView.ViewHolder)v.getTag()).getAbsoluteAdapterPosition();
                returnedData = wrAdapter.getItem(position);
                // setCurentWorkplaceListener must have been called before any tap, since listener
                // stays null until then.
                listener.onResult(returnedData);
                dismiss();
            }
        });

        getworkplace_dialog_recycle.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        getworkplace_dialog_recycle.setAdapter(wrAdapter);
        wrAdapter.setItems(workplaces);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if(null == window)
            return;

        // Runs in onStart, once the window exists, and replaces only the width from the layout.
        // The height keeps its existing value.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = MyApplication.screen_width;
        window.setAttributes(layoutParams);

    }
}
