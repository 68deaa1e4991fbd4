package com.ixretix.adis.services.telemetry;

import android.os.Build;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*Класс обрабатывает все аспекты, связанные с отправлением телеметрии
 * */

public class TelemetrySender {

    // Метод для получения всех IPv4 адресов устройства
    public static List<String> getDeviceIpAddresses() {
        // Collects distinct IPv4 addresses of interfaces that are up and not loopback. Returns an
        // empty list if there are none; on an exception, the addresses gathered so far are
        // returned.
        List<String> ipAddresses = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Проверяем, активен ли интерфейс и не является ли он loopback'ом
                if (intf.isUp() && !intf.isLoopback()) {
                    List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                    for (InetAddress addr : addrs) {
                        // Проверяем, что адрес - это IPv4 адрес и не является loopback
                        if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                            String sAddr = addr.getHostAddress();
                            // The same address can appear on more than one interface; the contains
                            // check keeps each one once.
                            if (sAddr != null && !ipAddresses.contains(sAddr)) {
                                ipAddresses.add(sAddr);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LogClass.LogToView(new Object(){}, "getDeviceIpAddresses Exception: " + ex);
        }
        return ipAddresses;
    }


    /**
     * Fire-and-forget: returns at once and posts one JSON event on a background thread. The
     * outcome is only logged; failures are neither retried nor reported to the caller.
     */
    public static void sendTelemetry(String telemetryStr) {
        // Проверка, включена ли телеметрия в настройках
        if (!MyApplication.getDC().services.telemetry.isActiv) {
            LogClass.LogToView(new Object(){}, "Запрещено в настройках");
            return;
        }

        // Получаем информацию о версии ОС
        String osVersion = "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";

        // Создаем новый поток для отправки телеметрии, чтобы не блокировать UI-поток
        new Thread(() -> {
            // Declared outside try so finally can disconnect even when the failure comes after
            // openConnection.
            HttpURLConnection connection = null;
            try {
                // Устанавливаем соединение с сервером телеметрии
                URL url = new URL(MyApplication.getDC().services.telemetry.address);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");       // Метод запроса - POST
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8"); // Тип отправляемого контента
                connection.setRequestProperty("Accept", "application/json");                        // Ожидаемый ответ
                connection.setRequestProperty("X-API-Key", MyApplication.getDC().services.telemetry.apiKey); // API-ключ
                connection.setConnectTimeout(5000);        // Таймаут на подключение
                connection.setReadTimeout(5000);             // Таймаут на чтение
                connection.setDoOutput(true);                // Включаем вывод данных в соединение (для отправки тела запроса)

                // Формируем JSON-пакет с данными телеметрии
                String payload;
                // Device local time at second precision with no zone offset, in the shape
                // yyyy-MM-ddTHH:mm:ss.
                String timeStamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
                JSONObject jsonPayload = new JSONObject();
                jsonPayload.put("event_time", timeStamp);
                jsonPayload.put("app_name", "ADIS mobile");                // Название приложения
                jsonPayload.put("device_id", MyApplication.getImei());      // IMEI устройства (зависит от реализации getImei)
                jsonPayload.put("os_version", osVersion);                   // Версия Android 
                jsonPayload.put("region_code", MyApplication.getLicense().REGION_ID); // Код региона (зависит от лицензии)
                jsonPayload.put("org_code", MyApplication.getLicense().SSMP_ID);    // Код организации (зависит от лицензии)
                jsonPayload.put("app_version", String.valueOf(MyApplication.versionNumber)); // Версия ПО
                jsonPayload.put("event_description", telemetryStr); // Описание события
                // Добавляем массив всех IP-адресов
                List<String> ipAddresses = getDeviceIpAddresses();
                // An empty list still yields "ip_addresses": [], so the key is always present.
                jsonPayload.put("ip_addresses", new JSONArray(ipAddresses)); // Добавляем IP в массив JSON

                JSONObject extraData = new JSONObject();
                String model = Build.MANUFACTURER + " " + Build.MODEL;
                extraData.put("device", model);                             // Модель устройства
                jsonPayload.put("extra_data", extraData);                    // Дополнительные данные

                payload = jsonPayload.toString(); // Преобразуем JSON-объект в строку

                // Отправляем тело запроса
                try (OutputStream os = connection.getOutputStream()) {
                    byte[] input = payload.getBytes(StandardCharsets.UTF_8); // Кодировка тела запроса - UTF-8
                    os.write(input, 0, input.length);
                }

                // Получаем ответ от сервера
                int responseCode = connection.getResponseCode();
                LogClass.LogToView(new Object(){}, "Попытка отправки, responseCode: " + responseCode);

            } catch (Exception e) {
                LogClass.LogToView(new Object(){}, "Exception: " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect(); // Закрываем соединение в любом случае
                }
            }
        }).start(); // Запускаем поток
    }
}
