/*
 * Runs one exchange with the configuration server on its own thread and reports what happens
 * through IxretixServerSenderListener callbacks. In socket mode (type_update 99), run() opens a
 * TCP connection and sends the compressed request as framed packets through send_data and
 * SendPack. It then loops, reading 8-byte headers and their bodies. Type 10002 bodies are
 * decompressed XML whose MSGC selects the configuration, license, log, person or file-transfer
 * handling; type 10003 bodies are CRC-checked file blocks appended to a .vtf file, and each one
 * asks for the next block through getBlock. With any other type_update, run() skips the send and
 * the loop and fetches map data through DownloadManager instead. The config_process flag ends the
 * loop, result selects the codes that onPostExecute sends, and the final interrupt() reports the
 * download file to FileCheckService, unbinds and clears context.
 */
package com.ixretix.adis;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ixretix.adis.Tools.XMLReader;
import com.ixretix.adis.util.Utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Extends Thread so that start() runs the whole exchange off the caller's thread. Listener
 * callbacks arrive on that worker thread, except those posted through UpdateUI, which run on the
 * main looper, and the speed reports, which come from the Timer thread.
 */
public class IxretixServerSender extends Thread {
    // the system properties adis.config.host/adis.config.port point the config server elsewhere (tests, runs)
    String SERVERIP = System.getProperty("adis.config.host", "203.0.113.95");
    /**
     * Read through Integer.getInteger, so an absent or non-numeric adis.config.port property falls
     * back to 55552. setServerParams can override host and port, but only before StartSocket reads
     * them.
     */
    int SERVERPORT = Integer.getInteger("adis.config.port", 55552);
    /**
     * Set by StartSocket. They stay null when the device has no active network, and the first use
     * of in or dos then throws.
     */
    Socket socket;
    DataOutputStream dos;
    InputStream in;
    OutputStream out;
    InetAddress serverAddr;
    ConnectivityManager cm;
    private IxretixServerSenderListener listener;
    Context context;
    byte[] tmp_data;
    /**
     * Outgoing payload that send_data frames. getBlock overwrites it with each block request, so
     * the payload given to the constructor is not kept after the first block is requested.
     */
    byte[] data;
    /**
     * Type code written into every outgoing header by send_data. The default 10002 is also the
     * code the receive loop treats as compressed XML.
     */
    int MesageType = 10002;
    /**
     * When true, a successful configuration reply (MSGC 10, RESULT 0) goes on to DownloadData
     * instead of ending the exchange with the config_updated callback.
     */
    boolean file_dwnld = false;
    License lic;
    /**
     * The value 99 selects the socket exchange in run(). Any other value makes run() download map
     * data through DownloadManager and also adds extra listener codes in UnZipData and
     * progressFileDownload.
     */
    int type_update = 99;
    /**
     * Copies the final-packet flag of the last received header (0xFF 0xFF rather than 0xFF 0x00).
     * For a 10003 block it decides between finishing the file and requesting the next block.
     */
    boolean end_downloads = true;
    /**
     * Temporary download directory under external storage. resolveInFolder keeps every
     * server-supplied file name inside it.
     */
    File FOLDER;
    /**
     * The .vtf file currently being written. interrupt() reports its path to FileCheckService
     * whenever needDellFileInList is true; if it is still null then, the report throws and the
     * failure is only logged.
     */
    File file;
    /**
     * True once StartSocket obtained the streams; it is cleared after every parsed XML message and
     * on a socket error.
     */
    boolean config_connect;
    /**
     * Drives the receive loop in run(): every branch that finishes, fails or hands off to another
     * path sets it to false.
     */
    boolean config_process;
    /**
     * True from the first block request until the file completes or the download ends. interrupt()
     * uses it to decide whether it must first start and bind FileCheckService before reporting the
     * file.
     */
    boolean fileDownloadProcess = false;
    boolean connectToService = false;
    /**
     * Defaults to true so that interrupt() tells the service the file is done. It is cleared when
     * the service says the file is already in its list or map data is already downloading, so that
     * entry is left alone.
     */
    boolean needDellFileInList = true;
    /**
     * Implementations can be called from the worker thread, the main looper and the Timer thread.
     */
    public interface IxretixServerSenderListener {
        /**
         * id_message is either a status code (0 to 6, 300, 301, 555, 777, 1543, -106) or a number
         * whose meaning is given by data_value, such as a percentage with "progress_df_value" or a
         * maximum with "progress_df_max_value".
         */
        void onUpdateData(int id_message, String data_value);
        /**
         * result_value is the server's ERRORCODE string. pd is filled only for code "0"; otherwise
         * it carries just SSTATUS.
         */
        void onUpdatePerson(String result_value,Personal_data pd);
    }
    String filename;
    DownloadManager manager;
    /**
     * Byte count at the previous speed tick; the Timer task subtracts it from dwnld_ok to get
     * bytes per second.
     */
    double downloadsSecondAgo = 0;
    String tmpFolderPath = "";   // папка для закачки
    /**
     * The only constructor that sets type_update, and so the only one that can select the
     * DownloadManager path; the other two leave it at 99.
     */
    public IxretixServerSender(Context context, License lic, boolean file_dwnld, int type_update, byte[] data) {
        this.context = context;
        // intnt is a field initializer, which runs before this body, so it already exists here.
        // Limiting it to this app's package keeps its broadcast from reaching other apps.
        intnt.setPackage(context.getPackageName());
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        listener = null;
        this.lic = lic;
        this.file_dwnld = file_dwnld;
        this.type_update = type_update;
        this.data = data;
        // Ensures the temporary download folder exists before any download writes into it.
        FOLDER = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/");
        if (!FOLDER.exists()) {
            LogClass.LogToView(new Object() {
            }, "папки мапдата не существует. создадим её");
            FOLDER.mkdir();
        }
        LogClass.LogToView(new Object() {
        }, "Создали вгстр сервер сендер");
    }

    /**
     * Same setup as the first constructor, but type_update stays at 99, so run() always takes the
     * socket path.
     */
    public IxretixServerSender(Context context, License lic, boolean file_dwnld, byte[] data) {
        this.context = context;
        intnt.setPackage(context.getPackageName());
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        listener = null;
        this.lic = lic;
        this.file_dwnld = file_dwnld;
        this.data = data;
        FOLDER = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/");
        if (!FOLDER.exists()) {
            LogClass.LogToView(new Object() {
            }, "папки мапдата не существует. создадим её");
            FOLDER.mkdir();
        }
    }

    /**
     * Leaves lic null and type_update at 99. lic is what decompresses 10002 replies and compresses
     * block requests.
     */
    public IxretixServerSender(Context context, byte[] data) {
        this.context = context;
        intnt.setPackage(context.getPackageName());
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        listener = null;
        this.data = data;
        FOLDER = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/");
        if (!FOLDER.exists()) {
            LogClass.LogToView(new Object() {
            }, "папки мапдата не существует. создадим её");
            FOLDER.mkdir();
        }
    }

    /**
     * Must be set before start() for callbacks to be delivered. Most call sites skip a null
     * listener, but the config_updated, "already downloading" and hide-progress calls do not check
     * for null.
     */
    public void setIxretixServerSenderListener(IxretixServerSenderListener listener) {
        this.listener = listener;
    }

    /**
     * Only takes effect if called before start(), because StartSocket reads these fields once.
     */
    public void setServerParams(String host, int port) {
        this.SERVERIP = host;
        this.SERVERPORT = port;
    }
    /**
     * Changes the header type for every later send_data call, including the block requests that
     * getBlock sends.
     */
    public void setMessageType(int type) {
        this.MesageType = type;
    }

    /**
     * Resolves the host first, so an unknown host throws here and run() reports result "404".
     * Without an active network, no socket is created and the stream setup below fails.
     */
    public void StartSocket() throws Exception {
        serverAddr = InetAddress.getByName(SERVERIP);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (isConnected) {
            LogClass.LogToView(new Object() {
            }, "На устройстве есть инет ");
            socket = new Socket();
            SocketAddress socketAddress = new InetSocketAddress(serverAddr, SERVERPORT);
            // Waits at most 6000 ms for the TCP connect; a timeout throws into run()'s outer
            // catch.
            socket.connect(socketAddress, 6000);
            LogClass.LogToView(new Object() {
            }, "Создаю сокет " + "ip " + serverAddr + "| port " + SERVERPORT);
        } else {
            LogClass.LogToView(new Object() {
            }, "На устройстве нет инета ");
        }
        // When there was no network, socket is still null, so getInputStream throws here. The
        // catch records config_connect = false instead of failing the method, and the later writes
        // and reads then fail in their own handlers.
        try {
            in = socket.getInputStream();
            out = socket.getOutputStream();
            dos = new DataOutputStream(out);
            config_connect = true;
        } catch (Exception e) {
            config_connect = false;
        }
    }

    /**
     * Sends status 0 with the connecting text before the socket is opened, so the UI can show that
     * work has started.
     */
    public void onPreExecute() {
        if (listener != null) {
            listener.onUpdateData(0, "Соединение...");
        }
    }
    /**
     * Splits data into 1024-byte packets when it is at least 2048 bytes long, and flags only the
     * last packet as final. Example with 2500 bytes: [0,1024) not final, [1024,2048) not final,
     * [2048,2500) final.
     */
    public void send_data() {
        try {
            // Integer division means lengths from 1024 to 2047 give 1, so they are sent as one
            // packet. The split starts only at 2048 bytes.
            if ((data.length / 1024) > 1) {

                int j = 1;
                for (int i = 0; i < data.length; ) {
                    // With exactly 3072 bytes, j=3 gives 3072 < 3072 false, so [2048,3072) is sent
                    // as the final packet and i reaches 3072, which ends the loop.
                    if ((1024 * j) < data.length) {
                        byte[] arr = Arrays.copyOfRange(data, i, 1024 * j);
                        SendPack(false, MesageType, arr);
                    } else {
                        byte[] arr = Arrays.copyOfRange(data, i, data.length);
                        SendPack(true, MesageType, arr);
                    }
                    j++;
                    i = i + 1024;
                }
            } else {
                // Single final packet. Its 2-byte length field can carry at most 65535 bytes.
                SendPack(true, MesageType, data);
            }
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка при отправке данных: " + e);
        }
    }

    /**
     * Overrides Thread.interrupt. run() calls it as its last step, and it can also be called from
     * outside while a download is running. It reports the current file to FileCheckService when
     * needDellFileInList is set, unbinds the connection, and then clears context.
     */
    public void interrupt() {
        try {
            if (needDellFileInList) {
                LogClass.LogToView(new Object() {
                }, "нужно удалить файл из очереди докачки");
                if (fileDownloadProcess == true) {                  // есле сейчас активен процес скачивания файла, а приложение закрыли
                    LogClass.LogToView(new Object() {
                    }, "скачивался файл, но не докачался");
                    Intent intent = new Intent(context, FileCheckService.class);         // ИНИЦИИРУЕМ ОБРАЩЕНИЕ К СЕРВИСУ перед его отключением
                    if (!isMyServiceRunning(FileCheckService.class, this.context)) {              // ИНИЦИИРУЕМ ОБРАЩЕНИЕ К СЕРВИСУ перед его отключением
                        LogClass.LogToView(new Object() {
                        }, "сервис не запущен, запускаем");
                        context.startService(intent);
                    } else {
                        LogClass.LogToView(new Object() {
                        }, "сервис уже запущен");
                    }
                    // bindService is asynchronous: in_terface is filled later by
                    // onServiceConnected on the main thread. The one-second sleep gives that
                    // callback time to arrive before compliteFile is called.
                    if (in_terface == null) {
                        LogClass.LogToView(new Object() {
                        }, "интерфейса не существует");
                        connectToService = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
                        TimeUnit.MILLISECONDS.sleep(1000);
                    } else {
                        LogClass.LogToView(new Object() {
                        }, "интерфейс существует");
                    }
                }
                LogClass.LogToView(new Object() {
                }, "ИМеется следующий файл: " + file.getAbsolutePath());
                // Tells the service this path is no longer being downloaded. Any failure, such as
                // a null file or an unbound interface, lands in the catch below.
                in_terface.compliteFile(file.getAbsolutePath());
            }else {
                LogClass.LogToView(new Object() {
                }, "не нужно удалить файл из очереди докачки");
            }
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "ошибка удалении файла из службы: " + e);
        }

        try {
            // Kept in its own try so that unbinding a connection that was never bound only logs,
            // and the thread still gets interrupted.
            context.unbindService(mServiceConnection);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "ошибка приотключении от службы: " + e);
        }
        LogClass.LogToView(new Object() {
        }, "СРАБОТАЛ ИНТЕРРАПТ МЕТОД ПОТОКА");
        // Any use of context after this point throws. This is why the 20001 toast copies context
        // into a local before posting.
        context = null;
        super.interrupt();
    }

    /**
     * Runs one whole exchange. It connects, then either sends data and processes replies until
     * config_process is false, or runs DownloadData. It then closes the socket, reports result
     * through onPostExecute and finishes with interrupt(). The local result stays "" unless a
     * branch sets it, and "" means failure in onPostExecute.
     */
    public void run() {
        int type_msg = 0;
        int data_lenghth = 0;
        boolean header = true;
        byte[] header_buff = new byte[8];
        String result = "";
        String packet_msg = "";
        String str_crc16_hex_control_value = "";
        String md5 = "";
        // Counts the 10003 blocks accepted during this run.
        count_block = 0;
        onPreExecute();
        try {
            StartSocket();
            config_process = true;
            // In socket mode the request goes out first and the loop then waits for replies.
            // Otherwise DownloadData blocks until the download ends, and the loop is skipped.
            if (type_update == 99) {
                send_data();
            } else {
                DownloadData(new Configuration(1));
                config_process = false;
            }
            while (config_process) {
                // A fresh 8192-byte buffer is used on each pass; a body is copied out of it using
                // the length from the header.
                byte[] prefix = new byte[8192];

                // header is false only when a body was announced but not all of its bytes had
                // arrived. The next pass then skips reading a header and checks availability
                // again.
                if (header == true) {
                    in.read(prefix, 0, 8);
                    header_buff = new byte[]{prefix[0], prefix[1], prefix[2], prefix[3], prefix[4], prefix[5], prefix[6], prefix[7]};
                    LogClass.LogToView(new Object() {
                    }, "пришел заголовок: " + LogClass.ToHEX(header_buff));
                    // Bytes 7 and 6 are swapped into high-low order before hex conversion, so the
                    // control value matches the byte order of the CRC string that
                    // Utils.calculateCRC16 returns.
                    str_crc16_hex_control_value = LogClass.ToHEX(new byte[]{header_buff[7], header_buff[6]});
                    if (header_buff[0] == (byte) 0xFF && header_buff[1] == (byte) 0xFF) {
                        // Type and length are little-endian on the wire. Example: bytes 12 27 give
                        // {0,0,0x27,0x12}, which is 10002.
                        type_msg = byteArrayToInt(new byte[]{0, 0, header_buff[3], header_buff[2]});
                        data_lenghth = byteArrayToInt(new byte[]{0, 0, header_buff[5], header_buff[4]});
                        end_downloads = true;
                    } else if (header_buff[0] == (byte) 0xFF && header_buff[1] == (byte) 0x00) {
                        type_msg = byteArrayToInt(new byte[]{0, 0, header_buff[3], header_buff[2]});
                        data_lenghth = byteArrayToInt(new byte[]{0, 0, header_buff[5], header_buff[4]});
                        end_downloads = false;
                    } else {
                        config_process = false;
                        type_msg = 0;
                        data_lenghth = 0;
                    }
                }
                if (data_lenghth > 0) {
                    // Reads the body only once all of it is buffered, so the single read call
                    // returns the whole body.
                    if (in.available() >= data_lenghth) {
                        in.read(prefix, 0, data_lenghth);
                        byte[] data_byte = Arrays.copyOfRange(prefix, 0, data_lenghth);
                        if (type_msg == 10002) {
                            // 10002 bodies are compressed XML; lic undoes the compression, and the
                            // text is parsed further down.
                            packet_msg = lic.decompress2(data_byte);
                            LogClass.LogToView(new Object() {
                            }, "ВХОДЯЩЕЕ СООБЩЕНИЕ: " + packet_msg);
                            packet_msg.length();
                        }
                        if (type_msg == 10003) {
                            count_block++;                             // увеличиваем на 1 счетчик пришедших блоков
                            // The CRC of the received block is compared as an uppercase hex string
                            // with the control value taken from the header. A mismatch ends the
                            // download.
                            String str_crc16_mm = Utils.calculateCRC16(data_byte);
                            str_crc16_mm = str_crc16_mm.toUpperCase();
                            Utils.calculateCRC16_int(data_byte);
                            byte[] hex_crc16_hex_control_value = LogClass.hexStringToByteArray(str_crc16_hex_control_value);
                            int crc16_control_value = byteArrayToInt(new byte[]{0, 0, hex_crc16_hex_control_value[0], hex_crc16_hex_control_value[1]});
                            byte[] hex_str_crc16_mm = LogClass.hexStringToByteArray(str_crc16_mm);
                            if (str_crc16_mm.equals(str_crc16_hex_control_value)) {
                                // Appends the block to the .vtf file. The file's length on disk is
                                // then used as the progress count.
                                FileUtils.writeByteArrayToFile(file, data_byte, true);
                                file_progress = file.length();
                                // Example: 256000 bytes on disk of a file_size of 1024000 gives
                                // 25.0, reported as 25.
                                Double fp = Double.valueOf(((double) file_progress / (double) file_size) * 100.0);
                                if (listener != null) {
                                    listener.onUpdateData(fp.intValue(), "progress_df_value");
                                }
                                if (end_downloads) {
                                    LogClass.LogToView(new Object() {
                                    }, "ФАЙЛ ПОЛНОСТЬЮ ЗАГРУЖЕН: " + file.getName());
                                    String filenaame_mapdata = StringUtils.removeEnd(file.getAbsolutePath(), ".vtf");  // убираем метку файла о том что он скачивается
                                    SpeedChecker.cancel();
                                    // Removing the .vtf mark gives the final name. Example:
                                    // mapdata.zip.vtf becomes mapdata.zip.
                                    boolean rename_result = file.renameTo(new File(filenaame_mapdata));
                                    LogClass.LogToView(new Object() {
                                    }, "ПЕРЕИМЕНОВАЛИ ФАЙЛ: " + rename_result);
                                    // The MD5 is computed on the renamed file. Unpacking happens
                                    // only when it matches the MD5 from the RESULT 1 message and
                                    // the file is mapdata.zip.
                                    String md5_after_decompress = Utils.calculateMD5(filenaame_mapdata);
                                    String storageDiskPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                                    String name = file.getName();
                                    config_process = false;
                                    fileDownloadProcess = false;
                                    LogClass.LogToView(new Object() {
                                    }, "КОНТРОЛЬНАЯ СУММА ФАЙЛА: " + md5_after_decompress + ", А ДОЛЖНА БЫТЬ: " + md5);
                                    if (md5_after_decompress != null && md5_after_decompress.equalsIgnoreCase(md5) && DOWNLOAD_FILENAME.equalsIgnoreCase("MAPDATA.ZIP")) {
                                        UnZipData(Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/mapdata.zip", Environment.getExternalStorageDirectory() + "/ADISDATA/");
                                    }
                                } else {
                                    // Each accepted non-final block triggers one 20001 request, so
                                    // the server sends the next block only after the previous one
                                    // was stored.
                                    getBlock();
                                }
                            } else {
                                LogClass.LogToView(new Object() {
                                }, "КОНТРОЛЬНЫЕ СУММЫ НЕ СОВПАЛИ");
                                config_process = false;
                            }
                        }
                        // The body has been consumed, so the next pass reads a new header, and the
                        // XML branch below may now run.
                        header = true;
                    } else {
                        header = false;
                    }
                }
                // The body is parsed only after a complete 10002 body has been read. While a body
                // is still arriving, header stays false and this branch waits.
                if (type_msg == 10002 && header) { // only once its body has been read
                    Configuration configuration = new Configuration(0);
                    try {
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        try {
                            // Rejecting DOCTYPE declarations stops the parser from processing
                            // document type definitions. Parsers that do not support the feature
                            // throw, and that is ignored so parsing still goes ahead.
                            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        } catch (Exception ignored) {
                        }
                        DocumentBuilder db = dbf.newDocumentBuilder();
                        InputSource is = new InputSource();
                        is.setCharacterStream(new StringReader(packet_msg));
                        // doc is used by the getValue(doc, tag) lookups in the 20000 and 20001
                        // branches; XMLReader serves all the other MSGC branches.
                        Document doc = db.parse(is);
                        LogClass.LogToView(new Object() {
                        }, "XML2: " + packet_msg);
                        XMLReader xmlReaderNode = new XMLReader(packet_msg);

                        int msgc = xmlReaderNode.getIntByTag("MSGC");
                        LogClass.LogToView(new Object() {
                        }, "MSGC = " + msgc);

                        // Configuration reply. RESULT -1 shows the message as an error and stops;
                        // 1 shows the message and keeps waiting; 0 stores the full configuration.
                        if (msgc == 10) {
                            result = xmlReaderNode.getValueByTag("RESULT");
                            String message = xmlReaderNode.getValueByTag("MESSAGE");
                            LogClass.LogToDB("-1", "40001", "", "Ответ на запрос конфигурации: " + message, "0");
                            LogClass.LogToView(new Object() {
                            }, "RESULT = " + result);
                            // A RESULT that is not numeric throws here, and the parser catch turns
                            // that into an update error.
                            if (Integer.parseInt(result) == -1) {
                                UpdateUI(message, -1);
                                config_process = false;
                            }
                            // The loop keeps running after RESULT 1, so the server is expected to
                            // send another message.
                            if (Integer.parseInt(result) == 1) {
                                UpdateUI(message, 1);
                            }
                            if (Integer.parseInt(result) == 0) {
                                UpdateUI(message, 0);

                                String ssmp_name = xmlReaderNode.getValueByTag("SSMP_NAME");
                                LogClass.LogToView(new Object() {
                                }, "SSMP_NAME " + ssmp_name);

                                String adis_ip = xmlReaderNode.getValueByTag("ADIS_IP");
                                LogClass.LogToView(new Object() {
                                }, "ADIS_IP " + adis_ip);

                                String vpn_ip = xmlReaderNode.getValueByTag("VPN_IP");
                                LogClass.LogToView(new Object() {
                                }, "VPN_IP " + vpn_ip);

                                int adis_port = xmlReaderNode.getIntByTag("ADIS_PORT");
                                LogClass.LogToView(new Object() {
                                }, "ADIS_PORT " + adis_port);

                                Double mapLat = xmlReaderNode.getDoubleByTag("MAP_LAT");
                                LogClass.LogToView(new Object() {
                                }, "MAP_LAT " + mapLat);

                                Double mapLon = xmlReaderNode.getDoubleByTag("MAP_LON");
                                LogClass.LogToView(new Object() {
                                }, "MAP_LON " + mapLon);

                                String rabbit_string = xmlReaderNode.getValueByTag("RABBITMQ");
                                LogClass.LogToView(new Object() {
                                }, "rabbit_string " + rabbit_string);

                                String map_url = xmlReaderNode.getValueByTag("MAP_URL");
                                LogClass.LogToView(new Object() {
                                }, "MAP_URL " + map_url);

                                String rest_url = xmlReaderNode.getValueByTag("REST_URL");
                                LogClass.LogToView(new Object() {
                                }, "REST_URL " + rest_url);

                                String regionoid = xmlReaderNode.getValueByTag("REGIONOID");
                                LogClass.LogToView(new Object() {
                                }, "REGIONOID " + regionoid);

                                String lpuid = xmlReaderNode.getValueByTag("LPUID");
                                LogClass.LogToView(new Object() {
                                }, "LPUID " + lpuid);

                                // Each service in SERVICES provides an ACTIVE flag and a MSG text,
                                // read from the attributes of the named child element.
                                boolean hosp_active = xmlReaderNode.getBoolAtribut("SERVICES", "HOSPITALIZATION", "ACTIVE");
                                String hosp_msg = xmlReaderNode.getStringAtribut("SERVICES", "HOSPITALIZATION", "MSG");
                                LogClass.LogToView(new Object() {
                                }, "hosp_active = " + hosp_active);
                                LogClass.LogToView(new Object() {
                                }, "hodp_msg = " + hosp_msg);

                                boolean ident_active = xmlReaderNode.getBoolAtribut("SERVICES", "IDENTITY", "ACTIVE");
                                String ident_msg = xmlReaderNode.getStringAtribut("SERVICES", "IDENTITY", "MSG");
                                LogClass.LogToView(new Object() {
                                }, "ident_active = " + ident_active);
                                LogClass.LogToView(new Object() {
                                }, "ident_msg = " + ident_msg);

                                boolean BED_active = xmlReaderNode.getBoolAtribut("SERVICES", "BED", "ACTIVE");
                                String BED_msg = xmlReaderNode.getStringAtribut("SERVICES", "BED", "MSG");
                                LogClass.LogToView(new Object() {
                                }, "BED_active = " + BED_active);
                                LogClass.LogToView(new Object() {
                                }, "BED_msg = " + BED_msg);

                                boolean BED_prf_active = xmlReaderNode.getBoolAtribut("SERVICES", "BED_PRFL", "ACTIVE");
                                String BED_prf_msg = xmlReaderNode.getStringAtribut("SERVICES", "BED_PRFL", "MSG");
                                LogClass.LogToView(new Object() {
                                }, "BED_prf_active = " + BED_prf_active);
                                LogClass.LogToView(new Object() {
                                }, "BED_prf_msg = " + BED_prf_msg);

                                boolean EMK_PORTAL_active = xmlReaderNode.getBoolAtribut("SERVICES", "EMK_PORTAL", "ACTIVE");
                                String EMK_PORTAL_msg = xmlReaderNode.getStringAtribut("SERVICES", "EMK_PORTAL", "MSG");
                                LogClass.LogToView(new Object() {
                                }, "EMK_PORTAL_active = " + EMK_PORTAL_active);
                                LogClass.LogToView(new Object() {
                                }, "EMK_PORTAL_msg = " + EMK_PORTAL_msg);

                                boolean EMK_SIGNAL_active = xmlReaderNode.getBoolAtribut("SERVICES", "EMK_SIGNAL", "ACTIVE");
                                String EMK_SIGNAL_msg = xmlReaderNode.getStringAtribut("SERVICES", "EMK_SIGNAL", "MSG");
                                LogClass.LogToView(new Object() {
                                }, "EMK_SIGNAL_active = " + EMK_SIGNAL_active);
                                LogClass.LogToView(new Object() {
                                }, "EMK_SIGNAL_msg = " + EMK_SIGNAL_msg);

                                boolean EMK_SLUCH_active = xmlReaderNode.getBoolAtribut("SERVICES", "EMK_SLUCH", "ACTIVE");
                                String EMK_SLUCH_msg = xmlReaderNode.getStringAtribut("SERVICES", "EMK_SLUCH", "MSG");
                                LogClass.LogToView(new Object() {
                                }, "EMK_SLUCH_active = " + EMK_SLUCH_active);
                                LogClass.LogToView(new Object() {
                                }, "EMK_SLUCH_msg = " + EMK_SLUCH_msg);

                                boolean PRINT110_active = xmlReaderNode.getBoolAtribut("SERVICES", "PRINT110", "ACTIVE");
                                String PRINT110_msg = xmlReaderNode.getStringAtribut("SERVICES", "PRINT110", "MSG");
                                LogClass.LogToView(new Object() {
                                }, "PRINT110_active = " + PRINT110_active);
                                LogClass.LogToView(new Object() {
                                }, "PRINT110_msg = " + PRINT110_msg);

                                boolean LOG_active = xmlReaderNode.getBoolAtribut("SERVICES", "LOG", "ACTIVE");
                                String LOG_msg = xmlReaderNode.getStringAtribut("SERVICES", "LOG", "MSG");
                                LogClass.LogToView(new Object() {
                                }, "LOG_active = " + LOG_active);
                                LogClass.LogToView(new Object() {
                                }, "LOG_msg = " + LOG_msg);

                                String hospitalQuickAccess = xmlReaderNode.getValueByTag("HOSP_QUICK_ACCESS");
                                String dopconf = xmlReaderNode.getValueByTag("DOPCONF");

                                LogClass.LogToView(new Object() {
                                }, "DOPCONF " + dopconf);

                                LogClass.LogToView(new Object() {
                                }, "допустим ква");

                                // Argument order must match Configuration.set. VPN_IP is assigned
                                // separately because set does not take it.
                                configuration.set(ssmp_name, adis_ip, adis_port, hosp_active, hosp_msg,
                                        ident_active, ident_msg,
                                        BED_active, BED_msg,
                                        BED_prf_active, BED_prf_msg,
                                        EMK_PORTAL_active, EMK_PORTAL_msg,
                                        EMK_SIGNAL_active, EMK_SIGNAL_msg,
                                        EMK_SLUCH_active, EMK_SLUCH_msg,
                                        PRINT110_active, PRINT110_msg,
                                        LOG_active, LOG_msg,
                                        rest_url, map_url, regionoid, lpuid, mapLat, mapLon, hospitalQuickAccess, rabbit_string, dopconf);
                                configuration.VPN_IP = vpn_ip;
                                LogClass.LogToView(new Object() {
                                }, "присвоили значения перемнным");
                                // Stores the configuration first and then records when the device
                                // loaded it.
                                configuration.add_to_db();
                                LogClass.LogToView(new Object() {
                                }, "записали в базу данных конфигураию");
                                configuration.addToDB_dt_cfg_dev();
                                LogClass.LogToView(new Object() {
                                }, "обновили дату загрузки конфинурации");
                                // "r" makes UpdateUI send status 1 on the main thread.
                                UpdateUI("r", 0);
                                // Map data is downloaded next through DownloadManager on this same
                                // thread, so run() does not return until that download ends.
                                if (file_dwnld) {
                                    DownloadData(configuration);
                                } else {
                                    // Extra 42 tells the verification form that the configuration
                                    // has been updated.
                                    context.sendBroadcast(new Intent("com.ixretix.adis_mobile.Verification_form.broadcast").putExtra("result_config", 42).setPackage(context.getPackageName()));
                                    listener.onUpdateData(1543, "config_updated");
                                    config_process = false;
                                }
                            }
                        }
                        // License reply. RESULT 0 means a valid license and carries LAST_VERSION;
                        // any other value stores the license as "false". Both cases store
                        // DT_CONFIG and the message, then stop.
                        if (msgc == 100) {
                            String license;
                            int result2 = xmlReaderNode.getIntByTag("RESULT");
                            LogClass.LogToView(new Object() {
                            }, "RESULT " + result2);
                            String dtc = "";

                            if (result2 == 0) {
                                license = "true";
                                String last_ver = xmlReaderNode.getValueByTag("LAST_VERSION");
                                LogClass.LogToView(new Object() {
                                }, "LAST_VERSION " + last_ver);
                                configuration.SetVersion(last_ver);
                            } else {
                                license = "false";
                            }
                            dtc = xmlReaderNode.getValueByTag("DT_CONFIG");
                            LogClass.LogToView(new Object() {
                            }, "DT_CONFIG " + dtc);
                            // Stays 0 when DT_CONFIG is empty; otherwise it becomes milliseconds
                            // since the epoch.
                            long unix = 0;
                            if (!dtc.equals("")) {
                                // The sdf pattern dd.MM.yyyy HH:mm:ss is read in this fixed zone,
                                // whatever the device's zone is. A text that does not fit the
                                // pattern throws into the parser catch.
                                String TimeZone = "Asia/Yekaterinburg";
                                sdf.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
                                Date date = sdf.parse(dtc);
                                unix = date.getTime();
                                LogClass.LogToView(new Object() {
                                }, "DT_CONFIG IN UNIX " + unix);
                            }
                            configuration.addToDB_dt_config(unix);
                            String message = xmlReaderNode.getValueByTag("MESSAGE");
                            LogClass.LogToView(new Object() {
                            }, "MESSAGE " + message);
                            LogClass.LogToDB("-1", "40002", "", "Ответ на запрос проверки лицензии: " + message, "0");
                            configuration.SetLicense(license, message);
                            config_process = false;

                        }
                        // Reply to a log upload. RESULT 0 gives result "300" and -1 gives "301",
                        // and each ends the loop. Any other RESULT leaves both unchanged, so the
                        // loop waits for more.
                        if (msgc == 300) {
                            LogClass.LogToView(new Object() {
                            }, "MSGC = 300. Ответ на отправку лога");

                            String msgs = xmlReaderNode.getValueByTag("MSGS");
                            LogClass.LogToView(new Object() {
                            }, "MSGS " + msgs);

                            int res = xmlReaderNode.getIntByTag("RESULT");
                            LogClass.LogToView(new Object() {
                            }, "RESULT " + res);

                            switch (res) {
                                case 0:
                                    String packet_g = xmlReaderNode.getValueByTag("PACKET_GUID");
                                    LogClass.LogToView(new Object() {
                                    }, "PACKET_GUID " + packet_g);

                                    String message_g = xmlReaderNode.getValueByTag("MESSAGE");
                                    LogClass.LogToView(new Object() {
                                    }, "MESSAGE " + message_g);
                                    result = "300";
                                    config_process = false;
                                    break;
                                case -1:
                                    result = "301";
                                    config_process = false;
                                    break;
                            }
                        }
                        // Person lookup reply. ERRORCODE "0" fills pd and stops. "-100" reports
                        // and keeps waiting. "-200" reports and stops. Any other code stops
                        // without a callback.
                        if (msgc == 400) {

                            String code;
                            Personal_data pd = new Personal_data();
                            code = xmlReaderNode.getValueByTag("ERRORCODE");
                            if (code.equals("0")) {
                                pd.imya = xmlReaderNode.getValueByTag("PERSON_FIRNAME");
                                pd.fam = xmlReaderNode.getValueByTag("PERSON_SURNAME");
                                pd.otch = xmlReaderNode.getValueByTag("PERSON_SECNAME");
                                String pdr = xmlReaderNode.getValueByTag("PERSON_BIRTHDAY");
                                // A birthday in the form YYYY-MM-DD becomes DD.MM.YYYY. A value
                                // with fewer than three dash-separated parts throws into the
                                // parser catch.
                                if (!pdr.equals("")) {
                                    String pdr_with_point[] = pdr.split("-");
                                    pd.dr = pdr_with_point[2] + "." + pdr_with_point[1] + "." + pdr_with_point[0];
                                } else {
                                    pd.dr = "";
                                }
                                pd.polis_s = xmlReaderNode.getValueByTag("POLIS_SER");
                                LogClass.LogToView(new Object() {
                                }, "POLIS_SER:" + pd.polis_s);
                                pd.polis_n = xmlReaderNode.getValueByTag("POLIS_NUM");
                                pd.ORGSMO_CODE = xmlReaderNode.getValueByTag("ORGSMO_CODE");
                                pd.ORGSMO_NICK = xmlReaderNode.getValueByTag("ORGSMO_NICK");
                                pd.PADRESS_ADRESS = xmlReaderNode.getValueByTag("PADRESS_ADRESS");
                                pd.SSTATUS = xmlReaderNode.getValueByTag("SSTATUS");
                                if (listener != null) {
                                    listener.onUpdatePerson(code, pd);
                                }
                                config_process = false;
                            } else {
                                pd.SSTATUS = xmlReaderNode.getValueByTag("SSTATUS");
                                switch (code) {
                                    case "-100":
                                        if (listener != null) {
                                            listener.onUpdatePerson(code, pd);
                                        }
                                        break;
                                    case "-200":
                                        if (listener != null) {
                                            listener.onUpdatePerson(code, pd);
                                        }
                                        config_process = false;
                                        break;
                                    default:
                                        config_process = false;
                                        break;
                                }
                            }
                        }
                        // File transfer offer. RESULT 1 carries the file's name, length and MD5
                        // and prepares the .vtf file. RESULT 0 starts the block requests. The 0
                        // branch reads DOWNLOAD_FILENAME, so it depends on the name having been
                        // set earlier.
                        if (msgc == 20000) {
                            String resultk = getValue(doc, "RESULT");
                            String messagek = getValue(doc, "MESSAGE");
                            LogClass.LogToView(new Object() {
                            }, "пришло сообщение с кодом: " + msgc + ", результатом " + resultk + " и текстом:" + messagek);
                            if (resultk.equals("0")) {
                                String count = getValue(doc, "COUNT");
                                String block = getValue(doc, "BLOCK");
                                LogClass.LogToView(new Object() {
                                }, "КОЛИЧЕСТВО БЛОКОВ: " + count + "; РАЗМЕР БЛОКА: " + block);
                                // Asks FileCheckService whether map data is already being
                                // downloaded. A second download of mapdata.zip is then refused
                                // with code 777, and the existing entry is kept.
                                boolean downloadsMapdata = in_terface.downloadsMapdata();
                                if (DOWNLOAD_FILENAME.toUpperCase().equals("MAPDATA.ZIP") && downloadsMapdata) {
                                    LogClass.LogToView(new Object() {
                                    }, "Запрос на загрузку mapdata.zip; данный файл уже качается");
                                    listener.onUpdateData(777, "уже качаю");
                                    config_process = false;
                                    needDellFileInList = false;
                                } else {
                                    getBlock();
                                    // Marks a download as active so that interrupt() reports the
                                    // unfinished file.
                                    fileDownloadProcess = true;
                                }
                            }
                            // Prepares the file before any block arrives. An existing copy is
                            // deleted, the .vtf file is created, and the file is registered with
                            // FileCheckService.
                            if (resultk.equals("1")) {
                                DOWNLOAD_FILENAME = getValue(doc, "FILENAME");
                                File SDADIS = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/");
                                if (!SDADIS.exists()) {
                                    LogClass.LogToView(new Object() {
                                    }, "папки /ADISDATA/ не существует. создадим её");
                                    SDADIS.mkdir();
                                }
                                // The name is compared case-insensitively and then set to the
                                // lowercase form, which the completion and unzip code look for.
                                if (DOWNLOAD_FILENAME.toUpperCase().equals("MAPDATA.ZIP")) {
                                    FOLDER = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/");
                                    if (!FOLDER.exists()) {
                                        LogClass.LogToView(new Object() {
                                        }, "папки /ADISDATA/TMP/ не существует. создадим её");
                                        FOLDER.mkdir();
                                    } else {
                                        LogClass.LogToView(new Object() {
                                        }, "папка /ADISDATA/TMP/ уже существует");
                                    }
                                    DOWNLOAD_FILENAME = "mapdata.zip";
                                    // Deletes every regular file directly inside /ADISDATA/ before
                                    // new map data arrives. Subdirectories and their contents are
                                    // kept.
                                    File[] listFiles = SDADIS.listFiles();
                                    try {
                                        for (File f : listFiles) {  //удаление всех файлов в папке
                                            if (!f.isDirectory()) {
                                                f.delete();
                                            }
                                        }
                                    } catch (Exception e) {
                                        LogClass.LogToView(new Object() {
                                        }, "ебучая ошибка при скачивании конфиги: " + e);
                                    }
                                }

                                // Throws when the server's name would resolve outside FOLDER; the
                                // parser catch then ends the exchange.
                                File oldFile = resolveInFolder(FOLDER, DOWNLOAD_FILENAME);
                                boolean delete_res;
                                if (oldFile.exists()) {
                                    delete_res = oldFile.delete();
                                    LogClass.LogToView(new Object() {
                                    }, "ФАЙЛ УЖЕ СУЩЕСТВУЕТ, УДАЛЯЕМ. РЕЗУЛЬТАТ УДАЛЕНИЯ: " + delete_res);
                                }

                                // LENGHT is the tag name the server sends. file_size is the
                                // denominator of the block progress percentage.
                                String size = getValue(doc, "LENGHT");
                                file_size = Integer.parseInt(size);
                                if (listener != null) {
                                    listener.onUpdateData(100, "progress_df_max_value");
                                }
                                String created_date = getValue(doc, "CREATIONTIME");
                                // Kept in the local md5, which the final block compares against
                                // the downloaded file's digest.
                                md5 = getValue(doc, "MD5");

                                file = resolveInFolder(FOLDER, DOWNLOAD_FILENAME + ".vtf");

                                LogClass.LogToView(new Object() {
                                }, "Будем качать файлик: " + file.getAbsolutePath());
                                if (!file.exists()) {
                                    file.createNewFile();
                                }

                                String filenaame = file.getAbsolutePath();

                                Intent intent = new Intent(context, FileCheckService.class);

                                LogClass.LogToView(new Object() {
                                }, "НЕОБХОДИМО ПРОВЕРИТЬ ЗАПУЩЕН ЛИ СЕРВИС");

                                if (!isMyServiceRunning(FileCheckService.class, this.context)) {
                                    context.startService(intent);
                                }
                                // Bound even when the service was already running, because
                                // in_terface is needed for addFileToList. The sleep waits for
                                // onServiceConnected.
                                connectToService = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
                                TimeUnit.MILLISECONDS.sleep(1000);

                                LogClass.LogToView(new Object() {
                                }, "connectToService = " + connectToService + "; service_is_connect = " + service_is_connect);
                                // Stays true when binding failed, so the download then goes ahead
                                // without a service entry.
                                boolean isAdd = true;
                                if(connectToService) {
                                    LogClass.LogToView(new Object() {
                                    }, "ИНТЕРФЕЙС ЕСТЬ");
                                    isAdd = in_terface.addFileToList(filenaame);
                                    LogClass.LogToView(new Object() {
                                    }, " ЗАПИСЫВАЕМ ФАЙЛ В СПИСОК ЗАКАЧЕК. РЕЗУЛЬТАТ: " + isAdd);
                                }
                                if (isAdd) {
                                    needDellFileInList = true;
                                } else {
                                    // The file is already in the service's list, so this run
                                    // neither downloads it nor removes the entry in interrupt().
                                    needDellFileInList = false;
                                    // файл уже есть в списке закачек
                                    try {
                                        listener.onUpdateData(777, "уже качаю");
                                    } catch (Exception e) {
                                        LogClass.LogToView(new Object() {
                                        }, "ошибка при использовании листенера: " + e);
                                    }
                                    config_process = false;
                                }
                                if (in_terface == null) {
                                    LogClass.LogToView(new Object() {
                                    }, "ИНТЕРФЕЙСА НЕТ. РЕЗУЛЬТАТ КОННЕКТА К СЕРВИСУ: " + connectToService);
                                }
                            }
                        }
                        // Failure reply to a block request. RESULT -1 stops the loop and shows
                        // MSGS and MESSAGE in a toast. Other results are ignored.
                        if (msgc == 20001) {
                            String resultk = getValue(doc, "RESULT");
                            String msgs = getValue(doc, "MSGS");
                            String messagek = getValue(doc, "MESSAGE");

                            if (resultk.equals("-1")) {
                                config_process = false;
                                // Copied into a local because the toast runs later on the main
                                // thread, after interrupt() may already have set the field to
                                // null.
                                Context toastContext = context;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ToastMessage(toastContext, msgs + "\n" + messagek).show();
                                    }
                                });
                                // An empty result makes onPostExecute report an update error.
                                result = "";
                            }
                        }
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "Ошибка парсера : " + e);
                        // An exception whose message contains that text keeps the result set so
                        // far. Any other exception clears it, so onPostExecute reports an update
                        // error.
                        if (e.getMessage() == null || !e.getMessage().contains("Only the original thread")) {
                            result = "";
                        }
                        e.printStackTrace();
                        config_process = false;
                    }
                    // Cleared after every parsed message, whether it succeeded or failed.
                    config_connect = false;
                }
            }
            // при загрузке через DownloadManager цикл приёма не запускается
            if (type_update == 99) {
                LogClass.LogToView(new Object() {
                }, "ВЫШЛИ ИЗ ЦИКЛА");
                // Socket mode shuts down both directions before closing. The download path only
                // closes, since it never used the streams.
                try {
                    socket.shutdownInput();
                    socket.shutdownOutput();
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {               //ошибка или отключенный интернет
            // Reached when resolving, connecting or reading fails, including when there is no
            // network.
            LogClass.LogToView(new Object() {
            }, "Ошибка при создании сокета: " + e);
            // "404" makes onPostExecute report that the configuration server could not be reached.
            result = "404";
            try {
                config_process = false;
                config_connect = false;
                socket.shutdownInput();
                socket.shutdownOutput();
                socket.close();
            } catch (Exception er) {
                er.printStackTrace();
            }
        }
        // Always runs, so the listener always gets the final status codes, followed by the
        // interrupt() cleanup.
        onPostExecute(result);
        interrupt();
    }

    //СЕРВИС ЗАГРУЗЫ файлов
    FileCheckServiceInterface in_terface = null;                 //интерфейс службы
    /**
     * Reset at the start of run() and incremented for each 10003 block that arrives.
     */
    int count_block = 0;
    int fileCheck_void_to_start = 0;
    /**
     * Follows the binding state reported by the callbacks below; run() only logs it.
     */
    boolean service_is_connect = false;
    /**
     * Callbacks arrive on the main thread and set or clear in_terface, which the worker thread
     * reads after its one-second wait.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            in_terface = FileCheckServiceInterface.Stub.asInterface(service);
            LogClass.LogToView(new Object() {
            }, " подключились к сервису. in_terface = " + in_terface);
            service_is_connect = true;

        }                         //подключиться к MyService. MyService должен вернуть интерфейс, который был определен в файле aidl

        @Override
        public void onServiceDisconnected(ComponentName name) {
            in_terface = null;
            service_is_connect = false;
            LogClass.LogToView(new Object() {
            }, " отключились от сервиса in_terface = " + in_terface);
        }
    };

    /**
     * Matches running services by class name. This tells run() and interrupt() whether
     * startService is needed before binding.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {                  // для проверки запущен ли сервис
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);// наличин работающих сервисов
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                LogClass.LogToView(new Object() {
                }, "Сервис уже запущен");
                return true;
            }
        }
        LogClass.LogToView(new Object() {
        }, "Сервис не запущен");
        return false;
    }

    /**
     * A single formatter shared by license replies; its zone is set just before each parse.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    /**
     * Copies the file in 1024-byte chunks until read returns end of stream. Both streams are
     * closed in finally blocks even when a read or write throws.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Builds the 8-byte header and appends data. Byte 0 is 0xFF, byte 1 is 0xFF for a final packet
     * and 0x00 otherwise, bytes 2-3 hold the type and bytes 4-5 the length, both low byte first,
     * and bytes 6-7 are zero. Example: type 10002 with 1024 bytes gives FF FF 12 27 00 04 00 00
     * for a final packet.
     */
    public void SendPack(boolean fin, int type, byte[] data) throws IOException {
        byte[] arr = {(byte) 0xFF, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        byte[] two_byte_parts = intToByteArray(type, 2);
        if (fin == true) {
            arr[1] = (byte) 0xFF;
        }
        arr[2] = two_byte_parts[1];
        arr[3] = two_byte_parts[0];
        // Only the low 16 bits of the length are written, so the receiver reads lengths from 0 to
        // 65535.
        two_byte_parts = intToByteArray(data.length, 2);
        arr[5] = two_byte_parts[0];
        arr[4] = two_byte_parts[1];
        arr[6] = 0;
        arr[7] = 0;

        arr = ArrayUtils.addAll(arr, data);
        dos.write(arr);
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first. Example: base /x/TMP with
     * name "../a.zip" resolves to /x/a.zip, which does not start with /x/TMP/, so it throws. The
     * added separator means a sibling such as /x/TMP2 does not pass the prefix test.
     */
    private static File resolveInFolder(File base, String name) throws IOException {
        File target = new File(base, name);
        String basePath = base.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Недопустимое имя файла: " + name);
        }
        return target;
    }

    /**
     * Returns the text of the first element with this tag anywhere in the document. A missing tag
     * gives "", and an element whose first child is not text, for example an empty element, gives
     * "?".
     */
    private static String getValue(Document doc, String sTag) {
        String x = "";
        Element elmentsp = (Element) doc.getElementsByTagName(sTag).item(0);
        if (elmentsp != null) {
            x = getCharacterDataFromElement(elmentsp);
        }
        return x;
    }

    /**
     * Reads the value of the first child of the first matching descendant. A missing tag or a tag
     * without children throws inside the try, and the method then returns "".
     */
    private static String getValue(String tag, Element element) {
        String value = "";
        try {
            NodeList nodes = element.getElementsByTagName(tag).item(0).getChildNodes();
            Node node = (Node) nodes.item(0);
            value = node.getNodeValue();
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Sends a compressed MSGC 20001 request for the next block through send_data. If compression
     * throws, data becomes null and send_data logs the failed send.
     */
    public void getBlock() {
        XMLMaker messageXMLBuilder = new XMLMaker("REQUEST");
        messageXMLBuilder.setTag("MSGC", "20001");
        String message_X = messageXMLBuilder.setEnd();
        byte[] request = null;
        try {
            request = lic.compress(message_X);
        } catch (Exception e) {
        }
        data = request;
        send_data();

    }

    /**
     * Always sends code 3 first. "" gives code 4 with an error text; any other result is parsed as
     * an integer and gives 5 for 0 and 6 otherwise. Example: "404" gives 3, then 4, then 6; "300"
     * gives 3, 6, then 300.
     */
    protected void onPostExecute(String result) {
        LogClass.LogToView(new Object() {
        }, "ПОСЛЕДНИЙ МЕТОД В ПОТОКЕ result = " + result);
        if (listener != null) {
            listener.onUpdateData(3, "");
        }
        if (result.equals("404")) {
            if (listener != null) {
                listener.onUpdateData(4, "Не удалось подключиться к серверу конфигурации");
            }
        }
        if (result.equals("")) {
            if (listener != null) {
                listener.onUpdateData(4, "Ошибка при обновлении конфигурации");
            }
        } else {
            // Every result that reaches this point is numeric: "404", "300", "301" or a RESULT
            // value that was checked earlier by parseInt.
            if (Integer.parseInt(result) == 0) {
                if (listener != null) {
                    listener.onUpdateData(5, "Конфигурация обновлена");
                }
            } else {
                if (listener != null) {
                    listener.onUpdateData(6, "");
                }
            }
        }
        if (result.equals("300")) {
            LogClass.LogToView(new Object() {
            }, "Пакет логирования передан");
            if (listener != null) {
                listener.onUpdateData(300, "");
            }
        }
        if (result.equals("301")) {
            LogClass.LogToView(new Object() {
            }, "При передаче пакета логирования возникла ошибка");
            if (listener != null) {
                listener.onUpdateData(301, "");
            }
        }
    }

    /**
     * Declared here but created before the constructors' bodies run. The SendToVerificationForm
     * overloads replace it with a new Intent on each call.
     */
    Intent intnt = new Intent("com.ixretix.adis_mobile.Verification_form.broadcast");

    /**
     * Posts to the main looper so that listener code can touch views. RESULT -1 first sends code 4
     * with the message. Then "r" gives code 1, the connecting text gives code 0 and any other text
     * gives code 2, so an error message also produces code 2.
     */
    public void UpdateUI(final String values, int result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LogClass.LogToView(new Object() {
                }, "Метод работает в основном потоке. values = " + values);
                if (result == -1) {
                    if (listener != null) {
                        listener.onUpdateData(4, values);
                    }
                }
                if (values.equals("r")) {
                    if (listener != null) {
                        listener.onUpdateData(1, "");
                    }
                } else {
                    if (values.equals("Соединение...")) {
                        if (listener != null) {
                            listener.onUpdateData(0, values);
                        }
                    } else {
                        if (listener != null) {
                            listener.onUpdateData(2, values);
                        }
                    }
                }
            }
        });

    }

    /**
     * Unpacks the archive into destination through UnzipUtil and forwards its events. It then
     * broadcasts completion, hides the progress bar and deletes the archive. These later steps run
     * even when unpacking throws.
     */
    public void UnZipData(String input, String destination) {
        try {
            UnzipUtil d = new UnzipUtil(input, destination, context);
            SendToVerificationForm("Распаковка данных...");
            d.setUnzipUtilEventsListener(new UnzipUtil.UnzipUtilEventsListener() {
                @Override
                public void onZIPEvents(int max_progress, String message) {
                    if (message.equals("max_progress")) {                                                       // если событие максимального показателя распаковки
                        LogClass.LogToView(new Object() {
                        }, "max_progress = " + max_progress);
                    }
                    // 767 marks one unpacked entry, whose name arrives in message and is forwarded
                    // as code -106 with the uzf_file# prefix.
                    if (max_progress == 767) {                                                                  // если событие полной распаковки файла
                        if (listener != null) {
                            listener.onUpdateData(-106, "uzf_file#" + message);                       //отправляем имя распакованного файла
                        }
                        LogClass.LogToView(new Object() {
                        }, "удалили распаковываем файл: " + message);
                    }
                    // 777 marks the end of unpacking, and the archive is deleted at that point.
                    if (max_progress == 777) {                                                                  // если событие полной распаковки файла
                        File file = new File(input);
                        boolean deleted = file.delete();                                                        //удаляем его из КАТАЛОГА
                        LogClass.LogToView(new Object() {
                        }, "удалили распакованный файл: " + file.getAbsolutePath() + "; результат: " + deleted);
                    }
                }

                @Override
                public void onZIPProgress(int progress) {
                    if (listener != null) {
                        listener.onUpdateData(progress, "progress_uzf_value"); // прогресс распаковки
                    }
                }
            });
            d.unzip();

        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка при распаковке " + e);
        }
        // Codes 3 and 5 close the progress display that the DownloadManager path opened. Socket
        // mode leaves those codes to onPostExecute.
        if (type_update != 99) {
            if (listener != null) {
                listener.onUpdateData(3, "");
            }
        }
        SendToVerificationForm("Конфигурационные файлы загружены");
        context.sendBroadcast(new Intent("com.ixretix.adis_mobile.Verification_form.broadcast").putExtra("result_config", 42).setPackage(context.getPackageName()));
        LogClass.LogToView(new Object() {
        }, "Скрываем прогресс бар");
        // Hides the download progress bar. Unlike most calls, this one does not check listener for
        // null.
        listener.onUpdateData(0, "progress_df_visible");
        if (type_update != 99) {
            if (listener != null) {
                listener.onUpdateData(5, "Конфигурация обновлена");
            }
        }

        // Deletes the archive again in case the 777 event did not remove it.
        File file = new File(input);                                    // удаляем запакованный ЗИПЕШНУЫЙ файл
        boolean deleted;
        if (file.exists()) {
            LogClass.LogToView(new Object() {
            }, "удаляем файл - " + file.toString());
            deleted = file.delete();
            LogClass.LogToView(new Object() {
            }, "результат удаления - " + deleted);
        }
    }

    /**
     * Set by a 20000 RESULT 1 message or by DownloadData. The completion checks compare it
     * case-insensitively with MAPDATA.ZIP.
     */
    String DOWNLOAD_FILENAME;
    /**
     * Current size of the .vtf file, which serves as the numerator of the block progress
     * percentage.
     */
    long file_progress = 0;
    int file_size = 0;

    //--------------обработка скачивания файла через downloadmanager
    Timer SpeedChecker = new Timer();
    /**
     * Bytes downloaded so far as reported by DownloadManager; the speed timer reads it every
     * second.
     */
    long dwnld_ok = 0;

    /**
     * Downloads mapdata.zip from configuration.MAP_URL into the app's external Downloads folder
     * under a .vtf name, then blocks in progressFileDownload until the download succeeds or fails.
     * It uses no socket traffic.
     */
    public void DownloadData(Configuration configuration) {
        tmpFolderPath = Environment.getExternalStorageDirectory() + "/TMP/";
        // The second assignment replaces the first, so tmpFolderPath ends up as the public
        // Downloads path.
        tmpFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        DOWNLOAD_FILENAME = "mapdata.zip";
        // Records the .vtf path so that interrupt() can report it while DownloadManager is writing
        // elsewhere.
        file = new File(FOLDER, DOWNLOAD_FILENAME + ".vtf");
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(configuration.MAP_URL);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Both Wi-Fi and mobile networks are allowed, including metered and roaming connections,
        // so the download is not held back by the type of network.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, DOWNLOAD_FILENAME + ".vtf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDescription("Загрузка навигационных данных")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        // DownloadManager runs the transfer itself; the returned id is the only link used for the
        // later progress queries.
        final long downloadId = manager.enqueue(request);

        // раз в секунду сообщаем скорость закачки
        SpeedChecker.schedule(new TimerTask() {
            @Override
            public void run() {
                // Speed is the byte difference since the last tick divided by 1024. Example:
                // 1048576 new bytes give 1024 kB/s, which is above 512 and shown as 1.00 MB/s;
                // 102400 bytes give 100.00 kB/s.
                double kb_s = (dwnld_ok - downloadsSecondAgo) / 1024.0;
                if (listener != null) {
                    if (kb_s > 0) {
                        if (kb_s > 512) {
                            listener.onUpdateData(555, "(" + String.format("%.2f", kb_s / 1024.0) + " мбайт/сек)");
                        } else {
                            listener.onUpdateData(555, "(" + String.format("%.2f", kb_s) + " кбайт/сек)");
                        }
                    }
                }
                // Saved even when no bytes arrived, so the next tick measures only the bytes from
                // the following second.
                downloadsSecondAgo = dwnld_ok;
            }
        }, 1000, 1000);

        // Runs on the calling thread and returns only when the download leaves the queue, succeeds
        // or fails.
        progressFileDownload(downloadId);
    }

    /**
     * Polls DownloadManager every 500 ms and turns its status into listener codes. Column indexes
     * are looked up once, and the method returns early when any of them is missing.
     */
    public void progressFileDownload(final long downloadId) {
        if (listener != null) {
            listener.onUpdateData(1, "progress_df_visible");
            if (type_update != 99) {
                listener.onUpdateData(1, "");
            }
        }

        LogClass.LogToView(new Object() {
        }, "тип открытия " + type_update);

        int columnStatus = -1;
        int columnTotal = -1;
        int columnBytes = -1;
        // Column indexes stay -1 when the query has no row, which sends the error code below and
        // stops.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor != null && cursor.getCount() > 0) {
                columnStatus = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                columnTotal = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                columnBytes = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            }
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка получения индексов: " + e);
            return;
        }

        if (columnStatus < 0 || columnTotal < 0 || columnBytes < 0) {
            LogClass.LogToView(new Object() {
            }, "Один или несколько столбцов отсутствуют в Cursor");
            if (listener != null) {
                listener.onUpdateData(0, "progress_df_error");
            }
            return;
        }

        boolean downloading = true;
        while (downloading) {
            try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(columnStatus);
                    LogClass.LogToView(new Object() {
                    }, "after get status = " + status);
                    switch (status) {
                        case DownloadManager.STATUS_PENDING:
                            LogClass.LogToView(new Object() {
                            }, "STATUS_PENDING при загрузке файла карты");
                            break;

                        case DownloadManager.STATUS_RUNNING:
                            long total = cursor.getLong(columnTotal);
                            // DownloadManager reports -1 while the total size is unknown; those
                            // ticks update neither progress nor the speed counter.
                            if (total >= 0) {
                                dwnld_ok = cursor.getLong(columnBytes);
                                // Example: 3000000 of 12000000 bytes gives 300000000 / 12000000 =
                                // 25. Multiplying as a long first avoids int overflow on large
                                // files.
                                int percentComplete = (int) ((dwnld_ok * 100L) / total);
                                if (listener != null) {
                                    listener.onUpdateData(percentComplete, "progress_df_value");
                                }
                            }
                            break;

                        case DownloadManager.STATUS_PAUSED:
                            LogClass.LogToView(new Object() {
                            }, "STATUS_PAUSED при загрузке файла карты");
                            break;

                        case DownloadManager.STATUS_SUCCESSFUL:
                            if (listener != null) {
                                listener.onUpdateData(100, "progress_df_value");
                            }
                            downloading = false;
                            LogClass.LogToView(new Object() {
                            }, "Завершена загрузка файла карты. ");
                            // Moves the finished .vtf file from the app's Downloads folder into
                            // FOLDER under its final name. Unpacking runs only if the move
                            // succeeded.
                            boolean moved = com.ixretix.adis.Tools.FileUtils.moveFile(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), DOWNLOAD_FILENAME + ".vtf"), FOLDER + "/" + DOWNLOAD_FILENAME);
                            config_process = false;
                            fileDownloadProcess = false;
                            SpeedChecker.cancel();
                            if (moved && DOWNLOAD_FILENAME.equalsIgnoreCase("MAPDATA.ZIP")) {
                                UnZipData(Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/mapdata.zip", Environment.getExternalStorageDirectory() + "/ADISDATA/");
                            }
                            break;

                        case DownloadManager.STATUS_FAILED:
                            downloading = false;
                            config_process = false;
                            fileDownloadProcess = false;
                            SpeedChecker.cancel();
                            LogClass.LogToView(new Object() {
                            }, "Ошибка при загрузке файла карты");
                            break;
                    }
                } else {
                    // An empty query means the download no longer exists, for example because it
                    // was removed, so polling stops.
                    downloading = false;
                    config_process = false;
                    fileDownloadProcess = false;
                    SpeedChecker.cancel();
                }
                TimeUnit.MILLISECONDS.sleep(500);
            } catch (Exception e) {
                // An exception inside a pass is logged and skips that pass's sleep. The loop goes
                // on until one of the status branches clears downloading.
                LogClass.LogToView(new Object() {
                }, "Ошибка в цикле опроса: " + e);
            }
        }
    }

    /**
     * Sends a text for the verification form to show in its file name field.
     */
    private void SendToVerificationForm(String message) {
        intnt = null;
        intnt = new Intent("com.ixretix.adis_mobile.Verification_form.broadcast");
        intnt.putExtra("file_name", message);
        intnt.setPackage(context.getPackageName());
        context.sendBroadcast(intnt);
    }

    /**
     * Tells the verification form whether to show its progress bar.
     */
    private void SendToVerificationForm(boolean visible) {
        intnt = null;
        intnt = new Intent("com.ixretix.adis_mobile.Verification_form.broadcast");
        intnt.setPackage(context.getPackageName());
        intnt.putExtra("progres_visible", visible);
        context.sendBroadcast(intnt);
    }

    /**
     * The percent value is used only in the log. The extras are added only when a value is not -1,
     * so -1 means "leave unchanged".
     */
    private void SendToVerificationForm(long max, long progress) {
        int percent = Double.valueOf(progress / max * 100L).intValue();
        LogClass.LogToView(new Object() {
        }, "отправляем в форму верификации следующие данные. max_progress = 100; progress = " + percent);
        intnt = null;
        intnt = new Intent("com.ixretix.adis_mobile.Verification_form.broadcast");
        if (max != -1L) {
            intnt.putExtra("max_progress", max);
        }
        if (progress != -1L) {
            intnt.putExtra("progress", progress);
        }
        context.sendBroadcast(intnt);
    }

    /**
     * Returns the first child's text when it is character data. Otherwise it returns "?", and a
     * missing child counts as otherwise too.
     */
    public static String getCharacterDataFromElement(Element e) {
        Node child = e.getFirstChild();
        if (child instanceof CharacterData) {
            CharacterData cd = (CharacterData) child;
            return cd.getData();
        }
        return "?";
    }
    /**
     * Writes the low num bytes of value in big-endian order. Example: 10002 with num 2 gives
     * {0x27, 0x12}; higher bytes are dropped.
     */
    private byte[] intToByteArray(int value, int num) {              // из числа в битовое значение с длинной в num
        byte[] b = new byte[num];
        for (int i = 0; i < num; i++) {
            int offset = (b.length - i - 1) * 8;
            b[i] = (byte) ((value >> offset) & 0xFF);
        }
        return b;
    }

    /**
     * Reads 4 bytes as a big-endian int or 2 bytes as an unsigned big-endian value; any other
     * length gives 0. Example: {0,0,0x04,0x00} gives 1024.
     */
    public int byteArrayToInt(byte[] b) {
        if (b.length == 4)
            return b[0] << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8
                    | (b[3] & 0xff);
        else if (b.length == 2)
            return  (b[0] & 0xff) << 8
                    | (b[1] & 0xff);
        return 0;
    }


}
