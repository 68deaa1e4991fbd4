package com.ixretix.adis.dialogs.medics;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ScreenCheck;
import com.ixretix.adis.medical_list.Medics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewOperationDialogTest {

    /** A catalogue longer than the window: the list scrolls and ОК, Закрыть, Очистить and the search stay inside it. */
    @Test
    public void longManipulationListKeepsItsButtonsInsideTheWindow() throws Exception {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 30; i++)
            items.append(i > 1 ? "," : "").append("{\"name\":\"Манипуляция ").append(i).append("\",\"adis_kod\":\"").append(500 + i).append("\"}");
        MyApplication.FOLDER_PATTERNS.mkdirs();
        Files.write(new File(MyApplication.FOLDER_PATTERNS, "medsr.jspr").toPath(),
                ("[{\"group_name\":\"МАНИПУЛЯЦИИ\",\"medicaments\":[" + items + "]}]").getBytes(StandardCharsets.UTF_8));
        LoadActiviti.screen_width = 1280; // as LoadActiviti.onStart leaves it
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // EDCF tab 07, "манипуляции на месте"
            NewOperationDialog dialog = new NewOperationDialog(activity, new ArrayList<>());
            dialog.setNewOperationDialogsDialogListener((code, lst) -> { });
            dialog.show();

            View root = ScreenCheck.save(dialog.getWindow().getDecorView(), "operation_list_dialog");
            assertEquals(30, ((RecyclerView) dialog.findViewById(R.id.operation_list_dialog_recycle)).getAdapter().getItemCount());
            ScreenCheck.inWindow(root, new int[]{R.id.operation_list_dialog_recycle_ok_btn, R.id.operation_list_dialog_close_btn,
                    R.id.operation_list_dialog_clear_btn, R.id.operation_list_dialog_edit_text, R.id.operation_list_dialog_recycle},
                    "ОК", "Закрыть", "Очистить");
        } finally {
            LoadActiviti.screen_width = 0;
        }
    }

    @Test
    public void checkedManipulationHiddenBySearchIsKeptOnOk() throws Exception {
        MyApplication.FOLDER_PATTERNS.mkdirs();
        Files.write(new File(MyApplication.FOLDER_PATTERNS, "medsr.jspr").toPath(), ("[{\"group_name\":\"МАНИПУЛЯЦИИ\",\"medicaments\":["
                + "{\"name\":\"ИНГАЛЯЦИЯ КИСЛОРОДА\",\"adis_kod\":\"501\"},{\"name\":\"ЭКГ\",\"adis_kod\":\"502\"}]}]")
                .getBytes(StandardCharsets.UTF_8));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the card already holds one manipulation
        ArrayList<Medics> onCard = new ArrayList<>();
        Medics oxygen = new Medics();
        oxygen.name = "ИНГАЛЯЦИЯ КИСЛОРОДА";
        onCard.add(oxygen);

        List<String> returned = new ArrayList<>();
        NewOperationDialog dialog = new NewOperationDialog(activity, onCard);
        dialog.setNewOperationDialogsDialogListener((code, lst) -> lst.forEach(m -> returned.add(m.name)));
        dialog.show();
        ((EditText) dialog.findViewById(R.id.operation_list_dialog_edit_text)).setText("ЭКГ");
        dialog.findViewById(R.id.operation_list_dialog_recycle_ok_btn).performClick();

        assertEquals(List.of("ИНГАЛЯЦИЯ КИСЛОРОДА"), returned);
    }
}
