package com.ixretix.adis.file_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.R;
import com.ixretix.adis.dialogs.FilesListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileListAdapterCheckTest {

    @Test
    public void rowShownForAnotherFileShowsThatFilesCheck() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<AddedFile> files = new ArrayList<>();
        for (int i = 1; i <= 12; i++) files.add(new AddedFile(new File("photo" + i + ".jpg"), "ФОТО " + i));
        FilesListDialog dialog = new FilesListDialog(activity, files, "ФАЙЛЫ");
        dialog.show();
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.findViewById(R.id.list_dialog_recycle);
        int shown = list.getChildCount();
        // the user checks every row on the screen
        for (int i = 0; i < shown; i++) {
            ((FileListAdapterCheck.FileListRecycleHolder) list.getChildViewHolder(list.getChildAt(i))).check_file.performClick();
        }
        assertTrue(files.get(0).getCheck());
        assertFalse(files.get(11).getCheck());

        // then searches for the last file, whose row reuses one of those views
        ((EditText) dialog.findViewById(R.id.list_dialog_edit_text)).setText("12");
        ShadowLooper.idleMainLooper();

        assertEquals(1, list.getChildCount());
        FileListAdapterCheck.FileListRecycleHolder row = (FileListAdapterCheck.FileListRecycleHolder) list.getChildViewHolder(list.getChildAt(0));
        assertEquals("ФОТО 12", row.edcf_file_list_caption.getText());
        assertFalse(row.check_file.getCheck());
    }
}
