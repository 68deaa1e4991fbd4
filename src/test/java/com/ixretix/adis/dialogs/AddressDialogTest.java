package com.ixretix.adis.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressDialogTest {

    @Test
    public void homeAddressAndPlaceOfRegistrationGoBackToTheCard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CallInfo call = new CallInfo();
        call.homeaddress.city = "Красноярск";
        call.homeaddress.ulic = "Мира пр-кт";

        // as the call card's patient tab (EDCF tab 2) opens it
        List<Object[]> returned = new ArrayList<>();
        AddressDialog address = new AddressDialog(activity, call.homeaddress, call.calladdress, call.RegMesto, call.RegMesto_comm);
        address.setAddressDialogListener((home_address, mest_reg, mest_reg_2) -> returned.add(new Object[]{home_address, mest_reg, mest_reg_2}));
        address.show();
        ((EditView) address.findViewById(R.id.address_dialog_dom)).setText("10");
        ((EditView) address.findViewById(R.id.address_dialog_kvar)).setText("5");
        address.findViewById(R.id.address_dialog_selo_2).performClick();
        address.findViewById(R.id.address_dialog__ok_btn).performClick();

        assertEquals(1, returned.size());
        CallInfo.Address home = (CallInfo.Address) returned.get(0)[0];
        assertEquals("Красноярск", home.city);
        assertEquals("Мира пр-кт", home.ulic);
        assertEquals("10", home.dom);
        assertEquals("5", home.kvartira);
        // the card stores the place of registration as one of its catalogue values
        assertEquals(CallInfo.RegMestoArray[1], returned.get(0)[1]);
        assertEquals("", returned.get(0)[2]);
        assertFalse(address.isShowing());
    }
}
