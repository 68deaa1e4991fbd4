package com.ixretix.adis;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixretix.stubs.config.ConfigLicenceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The config/licence link: IxretixServerSender against the config server replacement on loopback. */
@RunWith(RobolectricTestRunner.class)
public class IxretixServerSenderTest {
    ConfigLicenceServer server;
    Context context;

    @Before
    public void setUp() throws Exception {
        server = new ConfigLicenceServer(0);
        System.setProperty("adis.config.host", "127.0.0.1");
        System.setProperty("adis.config.port", String.valueOf(server.getPort()));
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /** Runs the sender as Verification_form does and waits for its thread to end. */
    void send(byte[] request) throws Exception {
        IxretixServerSender sender = new IxretixServerSender(context, new License(context), false, 99, request);
        sender.setIxretixServerSenderListener(new IxretixServerSender.IxretixServerSenderListener() {
            @Override
            public void onUpdateData(int id_message, String data_value) {
            }

            @Override
            public void onUpdatePerson(String result_value, Personal_data pd) {
            }
        });
        sender.start();
        sender.join(15000);
    }

    @Test
    public void configRequestStoresTheConfiguration() throws Exception {
        Map<String, String> config = new LinkedHashMap<>();
        config.put("SSMP_NAME", "СМП №1");
        config.put("ADIS_IP", "127.0.0.1");
        config.put("ADIS_PORT", "4142");
        config.put("RABBITMQ", "amqp://guest:guest@127.0.0.1:5672");
        server.addConfig("66", "1", "1234", config);
        License lic = new License(context);
        lic.COUNTRY_ID = "RU";
        lic.REGION_ID = "66";
        lic.SSMP_ID = "1";
        lic.PIN = "1234";

        send(lic.compress(Verification_form.GetCfgXml(lic)));

        Configuration stored = new Configuration(1);
        assertEquals("127.0.0.1", stored.ADIS_IP);
        assertEquals(4142, stored.ADIS_PORT);
        assertEquals("СМП №1", stored.SSMP_NAME);
        assertEquals("amqp://guest:guest@127.0.0.1:5672", stored.rabbit_string);
    }

    @Test
    public void licenceRequestIsRefused() throws Exception {
        License lic = new License(context);
        send(lic.compress("<REQUEST><MSGC>100</MSGC><IMEI>" + lic.IMEI + "</IMEI><REGION_ID>66</REGION_ID>"
                + "<SSMP_ID>1</SSMP_ID></REQUEST>"));

        assertEquals("false", new Configuration(1).LICENSE);
    }
}
