package ru.ralvitor.rtcore.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ResetCardException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.card.Apdu;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BtPcscReaderManagerTest {
    /** A bonded token: historical bytes to GET DATA 5F52, otherwise its APDU counter and the command's INS. */
    private static class VirtualToken implements BtBondedDevice {
        int commands;

        @Override
        public ByteBuffer transmit(ByteBuffer apdu) {
            byte[] command = new byte[apdu.remaining()];
            apdu.get(command);
            if (Arrays.equals(command, new byte[]{0x00, (byte) 0xCA, 0x5F, 0x52, 0x00}))
                return ByteBuffer.wrap(new byte[]{'R', 't', 'B', 'T', (byte) 0x90, 0x00});
            commands++;
            return ByteBuffer.wrap(new byte[]{(byte) commands, command[1], (byte) 0x90, 0x00});
        }

        @Override
        public boolean isConnected() {
            return true;
        }
    }

    private static byte[] transmit(Handle handle, byte ins) throws PcscException {
        ByteBuffer response = handle.transmit(new Apdu(new byte[]{0x00, ins, 0x00, 0x00}),
                new Handle.ScardIoRequest(handle.getProtocol())).buffer;
        byte[] bytes = new byte[response.remaining()];
        response.get(bytes);
        return bytes;
    }

    @Test
    public void bondedTokenBecomesReaderWithSharedHandlesAndResets() throws Exception {
        AllPcscReaderManager all = new AllPcscReaderManager();
        BtPcscReaderManager manager = new BtPcscReaderManager();
        manager.addListener(all);
        VirtualToken token = new VirtualToken();
        manager.onBondedDeviceConnected(token);
        assertEquals("Ralvitor BT 0", all.getReaderNames().get(0));

        Handle first = all.open("Ralvitor BT 0", Handle.ShareMode.SHARED, 3);
        Handle second = all.open("Ralvitor BT 0", Handle.ShareMode.SHARED, 2);
        assertEquals(2, first.getProtocol());
        assertTrue(first.getAtr().isRalvitorAtr());
        assertEquals("Ralvitor BT 0", first.getName());
        assertArrayEquals(new byte[]{1, (byte) 0xB0, (byte) 0x90, 0x00}, transmit(first, (byte) 0xB0));
        try {
            all.open("Ralvitor BT 0", Handle.ShareMode.EXCLUSIVE, 2);
            fail("exclusive open while shared");
        } catch (PcscException expected) {
        }

        // a reset made in the first handle's transaction blocks the second until it reconnects
        first.beginTransaction();
        assertArrayEquals(new byte[]{2, (byte) 0xA4, (byte) 0x90, 0x00}, transmit(first, (byte) 0xA4));
        first.endTransaction(Handle.Disposition.Type.RESET_CARD);
        try {
            transmit(second, (byte) 0xB0);
            fail("transmit after another handle's reset");
        } catch (ResetCardException expected) {
        }
        second.reconnect(Handle.Disposition.Type.LEAVE_CARD, Handle.ShareMode.SHARED, 2);
        assertEquals(3, transmit(second, (byte) 0xB0)[0]);

        first.close(Handle.Disposition.Type.LEAVE_CARD);
        second.close(Handle.Disposition.Type.LEAVE_CARD);
        manager.onBondedDeviceDisconnected(token);
        assertTrue(all.getReaderNames().isEmpty());
        try {
            all.open("Ralvitor BT 0", Handle.ShareMode.SHARED, 2);
            fail("open of a removed reader");
        } catch (InvalidHandleException expected) {
        }
    }
}
