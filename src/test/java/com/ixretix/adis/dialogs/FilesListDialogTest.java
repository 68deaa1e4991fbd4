package com.ixretix.adis.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.R;
import com.ixretix.adis.file_list.AddedFile;
import com.ixretix.adis.file_list.FileListAdapterCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FilesListDialogTest {

    @Test
    public void tappedFileReachesTheListenerAndClosesTheDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AddedFile ecg = new AddedFile(new File("ecg.jpg"), "ЭКГ");
        AddedFile consent = new AddedFile(new File("consent.jpg"), "СОГЛАСИЕ");
        FilesListDialog dialog = new FilesListDialog(activity, new ArrayList<>(Arrays.asList(ecg, consent)), "ФАЙЛЫ");
        AddedFile[] chosen = {null};
        dialog.setListDialogListener(item -> chosen[0] = item);
        dialog.show();
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.findViewById(R.id.list_dialog_recycle);
        // the user scrolls to the second file and taps its name
        list.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        FileListAdapterCheck.FileListRecycleHolder row = (FileListAdapterCheck.FileListRecycleHolder) list.findViewHolderForAdapterPosition(1);
        ((ViewGroup) row.edcf_file_list_name).getChildAt(1).performClick();

        assertSame(consent, chosen[0]);
        assertFalse(dialog.isShowing());
    }
}
