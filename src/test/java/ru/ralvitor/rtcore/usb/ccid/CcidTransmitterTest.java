package ru.ralvitor.rtcore.usb.ccid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.shared.utility.store.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CcidTransmitterTest {
    /** T=1 card: TA1 18, TC1 00, T=1 with IFSC 16, historical "RtUS". */
    private static final byte[] ATR = withTck(new byte[]{0x3B, (byte) 0xD4, 0x18, 0x00, (byte) 0x81, 0x31, 0x10, 0x45,
            'R', 't', 'U', 'S', 0});

    private static byte[] withTck(byte[] atr) {
        for (int i = 1; i < atr.length - 1; i++)
            atr[atr.length - 1] ^= atr[i];
        return atr;
    }

    private static byte[] block(int pcb, byte[] info) {
        byte[] b = new byte[info.length + 4];
        b[1] = (byte) pcb;
        b[2] = (byte) info.length;
        System.arraycopy(info, 0, b, 3, info.length);
        for (int i = 0; i < b.length - 1; i++)
            b[b.length - 1] ^= b[i];
        return b;
    }

    /** A CCID reader (TPDU level, no automatic features) with a T=1 card that asks for a WTX and chains its answer. */
    private static class VirtualReader extends UsbDeviceConnection {
        final ArrayDeque<Byte> toHost = new ArrayDeque<>();
        final ByteArrayOutputStream apdu = new ByteArrayOutputStream();
        final List<byte[]> pendingAnswer = new ArrayList<>();
        final List<String> log = new ArrayList<>();
        boolean cardSequence;

        VirtualReader() {
            super(null);
        }

        @Override
        public byte[] getRawDescriptors() {
            ByteBuffer d = ByteBuffer.allocate(0x36).order(ByteOrder.LITTLE_ENDIAN);
            d.put(0, (byte) 0x36).put(1, (byte) 0x21);
            d.putInt(6, 3).putInt(10, 4000).putInt(23, 344086).putInt(28, 254).putInt(40, 0x00010000);
            return d.array();
        }

        @Override
        public boolean claimInterface(UsbInterface intf, boolean force) {
            return true;
        }

        @Override
        public boolean releaseInterface(UsbInterface intf) {
            return true;
        }

        @Override
        public int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                int n = 0;
                while (n < Math.min(length, 64) && !toHost.isEmpty())
                    buffer[n++] = toHost.poll();
                return n;
            }
            ByteBuffer command = ByteBuffer.wrap(buffer, 0, length).order(ByteOrder.LITTLE_ENDIAN);
            byte type = command.get(0);
            byte[] data = Arrays.copyOfRange(buffer, 10, 10 + command.getInt(1));
            switch (type) {
                case 0x62: reply(0x80, command.get(6), ATR); break;
                case 0x63: reply(0x81, command.get(6), new byte[0]); break;
                case 0x61: log.add("params T=" + command.get(7)); reply(0x82, command.get(6), data); break;
                default: reply(0x80, command.get(6), card(data));
            }
            return length;
        }

        private void reply(int type, byte sequence, byte[] data) {
            ByteBuffer r = ByteBuffer.allocate(10 + data.length).order(ByteOrder.LITTLE_ENDIAN);
            r.put((byte) type).putInt(data.length).put((byte) 0).put(sequence).put(new byte[3]).put(data);
            for (byte b : r.array())
                toHost.add(b);
        }

        private byte[] nextIBlock() {
            byte[] info = pendingAnswer.remove(0);
            int pcb = (cardSequence ? 0x40 : 0) | (pendingAnswer.isEmpty() ? 0 : 0x20);
            cardSequence = !cardSequence;
            return block(pcb, info);
        }

        private byte[] card(byte[] data) {
            if ((data[0] & 0xFF) == 0xFF) {
                log.add("pps");
                return data;
            }
            int pcb = data[1] & 0xFF;
            byte[] info = Arrays.copyOfRange(data, 3, data.length - 1);
            if (pcb == 0xC1) {
                log.add("ifsd " + (info[0] & 0xFF));
                return block(0xE1, info);
            }
            if (pcb == 0xE3)
                return nextIBlock();
            if ((pcb & 0xC0) == 0x80)
                return nextIBlock();
            apdu.write(info, 0, info.length);
            if ((pcb & 0x20) != 0)
                return block(0x80 | ((pcb & 0x40) != 0 ? 0 : 0x10), new byte[0]);
            byte[] command = apdu.toByteArray();
            log.add("apdu " + command.length);
            apdu.reset();
            byte[] answer = new byte[command.length + 2];
            for (int i = 0; i < command.length; i++)
                answer[i] = command[command.length - 1 - i];
            answer[command.length] = (byte) 0x90;
            for (int i = 0; i < answer.length; i += 8)
                pendingAnswer.add(Arrays.copyOfRange(answer, i, Math.min(answer.length, i + 8)));
            return block(0xC3, new byte[]{1});
        }
    }

    @Test
    public void negotiatesT1AndExchangesChainedBlocks() throws Exception {
        VirtualReader reader = new VirtualReader();
        UsbInterface usbInterface = new UsbInterface(0, 0, "CCID", UsbConstants.USB_CLASS_CSCID, 0, 0);
        usbInterface.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        Store<UsbDeviceConnection> store = new Store<UsbDeviceConnection>() {
            @Override
            public UsbDeviceConnection acquire() {
                return reader;
            }

            @Override
            public void release() {
            }
        };
        AbstractCcidPcscReader.CcidPhysicalReader physical = new AbstractCcidPcscReader.CcidPhysicalReader(usbInterface, store);
        assertTrue(physical.hasT1Support());

        CcidTransmitter transmitter = (CcidTransmitter) physical.openTransmitter();
        assertTrue(transmitter.getColdAtr().isRalvitorAtr());
        assertEquals(2, transmitter.negotiate(2));
        assertEquals(Arrays.asList("pps", "params T=1", "ifsd 254"), reader.log);

        byte[] command = new byte[20];
        for (int i = 0; i < command.length; i++)
            command[i] = (byte) i;
        ByteBuffer response = transmitter.transmit(new Apdu(command));
        byte[] expected = new byte[22];
        for (int i = 0; i < 20; i++)
            expected[i] = (byte) (19 - i);
        expected[20] = (byte) 0x90;
        byte[] actual = new byte[response.remaining()];
        response.get(actual);
        assertArrayEquals(expected, actual);
        assertEquals("apdu 20", reader.log.get(3));
        transmitter.close();
    }
}
