package com.ixretix.adis.dialogs.medics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewMedicsDialogTest {

    @Test
    public void medicamentOfTheAllowedGroupsIsPickedFromTheCatalogue() throws Exception {
        MyApplication.FOLDER_PATTERNS.mkdirs();
        Files.write(new File(MyApplication.FOLDER_PATTERNS, "medsr.jspr").toPath(), ("["
                + "{\"group_name\":\"АНАЛЬГЕТИКИ\",\"medicaments\":[{\"name\":\"Анальгин\",\"form\":\"р-р 50% 2 мл\",\"adis_kod\":\"101\"},"
                + "{\"name\":\"Кеторол\",\"form\":\"р-р 3% 1 мл\",\"adis_kod\":\"102\"}]},"
                + "{\"group_name\":\"РАСХОДНЫЕ\",\"medicaments\":[{\"name\":\"Шприц 5 мл\",\"adis_kod\":\"901\"}]}]")
                .getBytes(StandardCharsets.UTF_8));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // EDCF tab 07 opens it with the group filter lines of the call card
        List<NewMedicsDialog.ReturnedItem> picked = new ArrayList<>();
        NewMedicsDialog dm = new NewMedicsDialog(activity, "МЕДИКАМЕНТЫ", new String[]{"-РАСХОДНЫЕ"});
        dm.setMedicsDialogListener(picked::add);
        dm.show();
        ShadowLooper.idleMainLooper();

        RecyclerView list = dm.findViewById(R.id.list_dialog_recycle);
        assertEquals(3, list.getAdapter().getItemCount());   // the group row and its two medicaments
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertEquals(1, picked.size());
        assertEquals(0, picked.get(0).code);
        assertEquals("Кеторол", picked.get(0).name);
        assertEquals("р-р 3% 1 мл", picked.get(0).form);
        assertEquals("102", picked.get(0).adisid);
        assertFalse(dm.isShowing());
    }

    @Test
    public void searchWithABracketFindsTheMedicament() throws Exception {
        MyApplication.FOLDER_PATTERNS.mkdirs();
        Files.write(new File(MyApplication.FOLDER_PATTERNS, "medsr.jspr").toPath(), ("["
                + "{\"group_name\":\"АНАЛЬГЕТИКИ\",\"medicaments\":[{\"name\":\"АНАЛЬГИН\",\"adis_kod\":\"101\"},"
                + "{\"name\":\"КЕТОРОЛ (КЕТОРОЛАК)\",\"adis_kod\":\"102\"}]}]")
                .getBytes(StandardCharsets.UTF_8));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        NewMedicsDialog dm = new NewMedicsDialog(activity, "МЕДИКАМЕНТЫ", new String[]{"-РАСХОДНЫЕ"});
        dm.setMedicsDialogListener(item -> { });
        dm.show();
        ((EditText) dm.findViewById(R.id.list_dialog_edit_text)).setText("КЕТОРОЛ (");
        ShadowLooper.idleMainLooper();

        RecyclerView list = dm.findViewById(R.id.list_dialog_recycle);
        assertEquals(2, list.getAdapter().getItemCount());   // the group row and the medicament
    }
}
