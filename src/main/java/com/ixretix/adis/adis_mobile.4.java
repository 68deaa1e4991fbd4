package com.ixretix.adis;
import android.app.Service;
import android.content.Intent;
import com.ixretix.adis.Tools.DataTools;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Diagn;
import com.ixretix.adis.database.model.Hosp;
import com.ixretix.adis.database.model.Info3;
import com.ixretix.adis.database.model.Izvsn;
import com.ixretix.adis.database.model.Mrab;
import com.ixretix.adis.database.model.Przad;
import com.ixretix.adis.database.model.Rajon;
import com.ixretix.adis.database.model.Reason;
import com.ixretix.adis.database.model.Region;
import com.ixretix.adis.database.model.Reslt;
import com.ixretix.adis.database.model.Smo;
import com.ixretix.adis.database.model.Socst;
import com.ixretix.adis.database.model.Sstan;
import com.ixretix.adis.database.model.Staff;
import com.ixretix.adis.database.model.Stret;
import com.ixretix.adis.database.model.Submedicament;
import com.ixretix.adis.database.model.Travm;
import com.ixretix.adis.database.model.Typed;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang3.StringUtils;

/**
 * Service that turns a queue of downloaded fixed-width dictionaries into database rows and reports
 * its progress by broadcast.
 */
public class adis_mobile extends Service {

    byte[] spr;
    Directory d;
    public boolean parsing;
    List<SprForPars> Sprs;
    Configuration c;

    /**
     * Processes Sprs until it is empty. Each entry's name picks the parser, its spr field is the
     * body, and its value field is the title. The title is used in progress broadcasts and, for
     * streets, supplies the district code. Most cases collect rows in a list and insert them in
     * one call after the loop.
     */
    public void ParsSpr() throws Exception {

        // парсим все скаченные справочники
        Intent intent_complite = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
        // One completion intent is reused for every dictionary. Only pr2_name changes, set to the
        // dictionary title before each send, while "END" and the -98 markers stay fixed.
        intent_complite.setPackage(getPackageName());
        intent_complite.putExtra("pr2_title", "END");
        intent_complite.putExtra("pr2_max", -98);
        intent_complite.putExtra("pr2_value", -98);
        intent_complite.putExtra("pr2_name", "NULL");

        // Entries are taken from the head and removed only after their case finishes. An exception
        // that escapes a case therefore leaves the entry at the head, skips the END_ALL broadcast
        // and leaves parsing true.
        while (Sprs.size() > 0) {
            parsing = true;
            String spr_name = Sprs.get(0).name;
            String spr_body = Sprs.get(0).spr;
            String spr_title = Sprs.get(0).value;

            LogClass.LogToView(new Object() {}, "Парсим справочник " + spr_name + ". В списке " + Sprs.size() + " справочников");
            // A name with no matching case does no work, and the entry is still removed.
            switch (spr_name) {
                case "smo": // SMO
                {
                    // Element 0 of each offsets array is the record width; the following elements
                    // are field boundaries within a record.
                    List<String> smoelements = splitEqually(spr_body, MyApplication.smo_offsets[0]);
                    List<Smo> insertData = new ArrayList<>();
                    d.clearTable("smo");
                    DatabaseManager manager = new DatabaseManager();
                    for (int i = 0; i < smoelements.size(); i++) {
                        String element = smoelements.get(i);
                        // Only chunks of exactly the record width are parsed. A shorter chunk,
                        // such as a partial last one, is skipped without a progress broadcast.
                        if (element.length() == MyApplication.smo_offsets[0]) {
                            Smo smo = new Smo();
                            String kod = element.substring(0, MyApplication.smo_offsets[1]);
                            String name = element.substring(MyApplication.smo_offsets[1]);
                            smo.setKod(rePlaceSpace(kod));
                            smo.setName(rePlaceSpace(name));
                            insertData.add(smo);

                            // Progress is sent per stored record. pr2_max is the chunk count and
                            // pr2_value the 0-based index, so the value never reaches the max.
                            // setPackage limits delivery to this app.
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", smoelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addSmos(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "kod2": // REGIONs
                {
                    List<String> regionelements = splitEqually(spr_body, MyApplication.region_offsets[0]);
                    List<Region> insertData = new ArrayList<>();
                    d.clearTable("region");
                    DatabaseManager manager = new DatabaseManager();
                    for (int i = 0; i < regionelements.size(); i++) {
                        String element = regionelements.get(i);
                        if (element.length() == MyApplication.region_offsets[0]) {
                            Region region = new Region();
                            //---------------
                            // обработка на отсутствующий id
                            if (element.matches("\\d+\\s.*|\\d+.*")) { // стандартная обработка региона с id
                                String splitter = "\\d+";
                                String[] arr = element.split(splitter, 2);
                                String kod = element.replace(arr[1], "");
                                region.setKod(rePlaceSpace(kod));
                                region.setName(rePlaceSpace(arr[1]));
                            } else { //отдельная обработка для записей без идентификатора (id = 1000 + i + 1)
                                region.setKod(String.valueOf(1000 + i + 1));
                                region.setName(rePlaceSpace(element));
                            }
                            //---------------
                            insertData.add(region);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", regionelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addRegions(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "mrab": // MRABs
                {
                    List<String> mrabelements = splitEqually(spr_body, MyApplication.mrab_offsets[0]);
                    List<Mrab> insertData = new ArrayList<>();
                    d.clearTable("mrab");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < mrabelements.size(); i++) {
                        String element = mrabelements.get(i);
                        if (element.length() == MyApplication.mrab_offsets[0]) {
                            Mrab mrab = new Mrab();
                            // The code is the chunk index, so codes depend on record order in the
                            // body, and a skipped chunk leaves a gap.
                            mrab.setKod(String.valueOf(i));
                            mrab.setName(rePlaceSpace(element));
                            insertData.add(mrab);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", mrabelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addMrab(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "przad": // PRZADs
                {
                    LogClass.LogToView(new Object() {}, "===================>   разбираем    przad  >>:::>>  ");
                    List<String> przadelements = splitEqually(spr_body, MyApplication.przad_offsets[0]);
                    List<Przad> insertData = new ArrayList<>();
                    d.clearTable("przad");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < przadelements.size(); i++) {
                        String element = przadelements.get(i);
                        if (element.length() == MyApplication.przad_offsets[0]) {
                            Przad przad = new Przad();

                            //---------------
                            // обработка на отсутствующий id
                            if (element.matches("\\d+\\s.*|\\d+.*")) { // стандартная обработка записи с id
                                String splitter = "\\d+";
                                String[] arr = element.split(splitter, 2);
                                String kod = element.replace(arr[1], "");
                                przad.setKod(rePlaceSpace(kod));
                                przad.setName(rePlaceSpace(arr[1]));
                            } else { //отдельная обработка для записей без идентификатора (id = 1000 + i + 1)
                                przad.setKod(String.valueOf(1000 + i + 1));
                                przad.setName(rePlaceSpace(element));
                            }
                            //---------------
                            insertData.add(przad);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", przadelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addPrzad(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "izvsn": // IZVSNs
                {
                    List<String> izvsnelements = splitEqually(spr_body, MyApplication.izvsn_offsets[0]);
                    List<Izvsn> insertData = new ArrayList<>();
                    d.clearTable("izvsn");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < izvsnelements.size(); i++) {
                        String element = izvsnelements.get(i);
                        if (element.length() == MyApplication.izvsn_offsets[0]) {
                            Izvsn izvsn = new Izvsn();
                            // The code is the chunk index, so it depends on record order and
                            // skipped chunks leave gaps.
                            izvsn.setKod(String.valueOf(i));
                            izvsn.setName(rePlaceSpace(element));
                            insertData.add(izvsn);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", izvsnelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addIzvsn(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "socst": // SOCSTs
                {
                    List<String> socstelements = splitEqually(spr_body, MyApplication.socst_offsets[0]);
                    List<Socst> insertData = new ArrayList<>();
                    d.clearTable("socst");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < socstelements.size(); i++) {
                        Socst socst = new Socst();
                        String element = socstelements.get(i);
                        if (element.length() == MyApplication.socst_offsets[0]) {
                            String kod = element.substring(0, MyApplication.socst_offsets[1]);
                            String name = element.substring(MyApplication.socst_offsets[1]);
                            socst.setKod(rePlaceSpace(kod));
                            socst.setName(rePlaceSpace(name));
                            insertData.add(socst);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", socstelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addSocst(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "test": // TESTs
                {
                    splitEqually(spr_body, 45);
                }
                break;
                case "sstan": // SSTANs
                {
                    d.clearTable("sstan");
                    DatabaseManager manager = new DatabaseManager();
                    // Failures in this block are only logged. The sstan completion broadcast is
                    // sent only on success.
                    try {
                        List<String> elements = splitEqually(spr_body, MyApplication.sstan_offsets[0]);
                        List<Sstan> insertData = new ArrayList<>();
                        for (int i = 0; i < elements.size(); i++) {
                            String element = elements.get(i);
                            if (element.length() == MyApplication.sstan_offsets[0]) {
                                // Fields lie between consecutive boundaries 1 to 5, and the last
                                // field runs to the record end.
                                String kod = element.substring(0, MyApplication.sstan_offsets[1]);
                                String rj = element.substring(MyApplication.sstan_offsets[1], MyApplication.sstan_offsets[2]);
                                String city = element.substring(MyApplication.sstan_offsets[2], MyApplication.sstan_offsets[3]);
                                String ulic = element.substring(MyApplication.sstan_offsets[3], MyApplication.sstan_offsets[4]);
                                String dom = element.substring(MyApplication.sstan_offsets[4], MyApplication.sstan_offsets[5]);
                                String sect = element.substring(MyApplication.sstan_offsets[5]);

                                Sstan sstan = new Sstan();
                                sstan.setKod(rePlaceSpace(kod));
                                sstan.setRj(rePlaceSpace(rj));
                                sstan.setCity(rePlaceSpace(city));
                                sstan.setUlic(rePlaceSpace(ulic));
                                sstan.setDom(rePlaceSpace(dom));
                                sstan.setSect(rePlaceSpace(sect));
                                insertData.add(sstan);

                                Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                                intent.setPackage(getPackageName());
                                intent.putExtra("pr2_title", spr_title);
                                intent.putExtra("pr2_max", elements.size());
                                intent.putExtra("pr2_value", i);
                                sendBroadcast(intent);
                            }
                        }
                        manager.addSstan(insertData);
                        intent_complite.putExtra("pr2_name", spr_title);
                        sendBroadcast(intent_complite);
                        manager.closeDataBaseManager();
                    } catch (Exception e) {
                        LogClass.LogToView2(new Object(){}, ": sstan error: " + e);
                    }
                }
                break;
                case "stret": // STRETs
                // Every street record is sliced by the fixed offsets. Any exception in this block
                // drops the whole dictionary without writing the collected rows. Examples are a
                // short trailing record, a bad title or a too-short field. The completion
                // broadcast is still sent, so the progress view moves on.
                try {
                    List<String> streetelements = splitEqually(spr_body, MyApplication.stret_offsets[0]);
                    List<Stret> insertData = new ArrayList<>();

                    // код района берётся из части названия после точки
                    String spr_string = spr_title;
                    // The district code is the text after the first dot of the title, so "x.10"
                    // gives "10". A title without a dot, or with a non-numeric code, throws into
                    // the catch below.
                    String sprav_rajon_code = spr_string.split("\\.")[1];

                    DatabaseManager manager = new DatabaseManager();

                    // Only this district's streets are removed, so each district dictionary
                    // replaces its own rows and leaves other districts in place.
                    manager.removeRjStret(Integer.parseInt(sprav_rajon_code));

                    List<Hosp> hosps = new ArrayList<>();

                    // Hospital numbering restarts at 0 for each district dictionary. It advances
                    // only for titles starting with "+", so the first one in district 10 gets id
                    // "0010000000".
                    int hosp_id_ = 0;

                    for (int i = 0; i < streetelements.size(); i++) {
                        Stret stret = new Stret();
                        String element = streetelements.get(i);

                        String title = element.substring(0, MyApplication.stret_offsets[1]);
                        Hosp hosp = new Hosp();

                        String select_htm = "+";
                        if (title.length() == MyApplication.stret_offsets[1]) { // если хватает длинны для части заголовка - название улицы

                            // два байта в обратном порядке -> знаковое 16-битное значение
                            byte[] longKLCRbyte = element.substring(MyApplication.stret_offsets[1], MyApplication.stret_offsets[2]).getBytes("866");
                            // The pair is swapped before hex parsing, so the field is read low
                            // byte first. Narrowing the parsed long to short keeps the low 16
                            // bits, so a high byte of 0x80 or more gives a negative value.
                            short longKLCR = (short) Long.parseLong(LogClass.ToHEX(new byte[]{longKLCRbyte[1], longKLCRbyte[0]}).replace(" ", ""), 16);

                            byte[] refByte = element.substring(MyApplication.stret_offsets[3], MyApplication.stret_offsets[4]).getBytes("866");
                            short ref = (short) Long.parseLong(LogClass.ToHEX(new byte[]{refByte[1], refByte[0]}).replace(" ", ""), 16);

                            String spr_id = String.valueOf(i + 1);
                            String ref_value = "";
                            // A negative value stores its magnitude in refs, so -12 gives "12".
                            // Zero or positive stores the record's own 1-based position, so the
                            // fifth record gets "5".
                            if (longKLCR < 0) {
                                ref_value = String.valueOf(Math.abs(longKLCR));
                            } else {
                                ref_value = String.valueOf(i + 1);
                            }

                            byte[] latitude_bytes = element.substring(MyApplication.stret_offsets[4], MyApplication.stret_offsets[5]).getBytes("866");
                            byte[] longitude_bytes = element.substring(MyApplication.stret_offsets[5], MyApplication.stret_offsets[6]).getBytes("866");

                            // ByteBuffer reads big-endian by default, so these 8-byte coordinates
                            // use the opposite byte order from the swapped 16-bit fields. A field
                            // shorter than 8 bytes throws BufferUnderflowException.
                            double latitude = ByteBuffer.wrap(latitude_bytes).getDouble();
                            double longitude = ByteBuffer.wrap(longitude_bytes).getDouble();

                            String fias_id = element.substring(MyApplication.stret_offsets[6]);
                            stret.setTitle(rePlaceSpace(title));
                            stret.setRefs(ref_value);
                            stret.setLatitude(latitude);
                            stret.setLongitude(longitude);

                            //---
                            if (ref > 0) {
                                stret.setOwner("none");
                            } else {
                                String ownerval;

                                if (ref < 0) {
                                    ownerval = String.valueOf(Math.abs(ref));
                                } else {
                                    ownerval = "";
                                }

                                stret.setOwner(ownerval);
                            }
                            //---
                            stret.setKod(StringUtils.leftPad(sprav_rajon_code, 4, '0') + StringUtils.leftPad(spr_id, 6, '0'));
                            stret.setSpr_id(Integer.parseInt(spr_id));
                            stret.setAdis_id(rePlaceSpace(fias_id));

                            stret.setRajon(Integer.parseInt(sprav_rajon_code));

                            if (sprav_rajon_code.equals("10"))
                            {
                                String gh = stret.getTitle() + "~~" + stret.getKladr_id() + "--" + stret.getKod() + "*#*#" + stret.getSpr_id() + "/////" + stret.getRefs() + "::::::" + stret.getFias_id() + "}{][){}" + stret.getOwner() + "]]]]" + stret.getAdis_id() + "0000000" + stret.getRajon();

                            }
                            insertData.add(stret);
                            // Titles starting with "+" also produce a hospital row with the same
                            // coordinates. The street row is stored either way.
                            if (title.startsWith(select_htm)) {
                                //----
                                hosp.setId(StringUtils.leftPad(sprav_rajon_code, 4, '0') + StringUtils.leftPad(String.valueOf(hosp_id_), 6, '0'));
                                hosp.setName(DataTools.clearFirstLastSpace(title));
                                hosp.setRajon_rgsp(sprav_rajon_code);
                                hosp.setLatitude(latitude);
                                hosp.setLongitude(longitude);
                                //----
                                hosps.add(hosp);
                                hosp_id_++;
                            }

                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", streetelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }

                    // Streets and hospitals are written only after every record has parsed.
                    manager.addStrets(insertData);
                    manager.addHosps(hosps);
                    manager.closeDataBaseManager();
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);

                } catch (Exception e) {
                    LogClass.LogToView(new Object() {}, "ошибка в разборе справочника " + spr_title);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                }
                break;
                case "rajon": // RAJON
                {
                    List<String> rajonelements = splitEqually(spr_body, MyApplication.rajon_offsets[0]);
                    List<Rajon> insertData = new ArrayList<>();
                    d.clearTable("rajon");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < rajonelements.size(); i++) {
                        Rajon rajon = new Rajon();

                        String element = rajonelements.get(i);
                        LogClass.LogToView(new Object() {}, "Строка: " + element);
                        if (element.length() == MyApplication.rajon_offsets[0]) {

                            // Id and name are only trimmed at the ends, not passed through
                            // rePlaceSpace.
                            String rgsp_id = element.substring(0, MyApplication.rajon_offsets[1]).trim();
                            String rgsp_name = element.substring(MyApplication.rajon_offsets[1]).trim();

                            rajon.setRgsp_id(rgsp_id);
                            rajon.setRgsp_name(rgsp_name);
                            insertData.add(rajon);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", rajonelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addRajons(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);

                }
                break;
                case "staff": // STAFF
                {
                    d.clearTable("staff");
                    DatabaseManager manager = new DatabaseManager();

                    int[] offsets = MyApplication.staff_offsets;

                    // An empty version code keeps the current staff layout. Otherwise the brackets
                    // are dropped and the part before the first dot is parsed as hex. It is then
                    // compared with the decimal literal 2020 (hex 7E4). "[7E3.1]" gives 2019 and
                    // selects the old offsets; "[7E4.1]" gives 2020 and keeps the current ones.
                    // Non-hex text throws out of the method.
                    if (c.GetVersCode().length() > 0) { //параметр Версия КОД
                        long adis_vers_code16 = Long.parseLong(c.GetVersCode().replace("[", "").replace("]", "").split("\\.")[0], 16);
                        if (adis_vers_code16 < 2020L) {
                            offsets = MyApplication.staff_old_offsets;
                        }
                    }

                    // Both layouts keep the record width in element 0, so chunking follows the
                    // chosen layout.
                    List<String> stafflements = splitEqually(spr_body, offsets[0]);

                    List<Staff> insertData = new ArrayList<>();

                    for (int i = 0; i < stafflements.size(); i++) {

                        String element = stafflements.get(i);
                        if (element.length() == offsets[0]) {
                            String kod = element.substring(0, offsets[1]);
                            String name = element.substring(offsets[1], offsets[2]);
                            String info = element.substring(offsets[2], offsets[3]);
                            String pass = element.substring(offsets[3], offsets[4]);
                            String functions = element.substring(offsets[4], offsets[5]);
                            String date = element.substring(offsets[5]);
                            Staff staff = new Staff();
                            staff.setKod(rePlaceSpace(kod));
                            staff.setName(rePlaceSpace(name));
                            staff.setInfo(rePlaceSpace(info));
                            staff.setPasschecksum(rePlaceSpace(pass));
                            staff.setFunctions(rePlaceSpace(functions));
                            staff.setDate(rePlaceSpace(date));
                            insertData.add(staff);

                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", stafflements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addStaff(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "typed": // TYPED
                {
                    d.clearTable("typed");
                    DatabaseManager manager = new DatabaseManager();

                    List<String> elements = splitEqually(spr_body, MyApplication.typed_offsets[0]);
                    List<Typed> insertData = new ArrayList<>();
                    for (int i = 0; i < elements.size(); i++) {
                        String element = elements.get(i);

                        if (element.length() == MyApplication.typed_offsets[0]) {

                            String kod = element.substring(0, MyApplication.typed_offsets[1]);
                            String name = element.substring(MyApplication.typed_offsets[1]);

                            Typed typed = new Typed();
                            typed.setKod(rePlaceSpace(kod));
                            typed.setName(rePlaceSpace(name));
                            insertData.add(typed);

                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addTyped(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "reslt": // RESLT
                {
                    List<String> elements = splitEqually(spr_body, MyApplication.reslt_offsets[0]);
                    List<Reslt> insertData = new ArrayList<>();
                    d.clearTable("reslt");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < elements.size(); i++) {
                        Reslt reslt = new Reslt();
                        String element = elements.get(i);
                        if (element.length() == MyApplication.reslt_offsets[0]) {
                            // All spaces are removed from the code before its first two chars are
                            // tested, so "1 5" becomes "15".
                            String kod = element.substring(0, MyApplication.reslt_offsets[1]).replace(" ", "");
                            String name = element.substring(MyApplication.reslt_offsets[1], MyApplication.reslt_offsets[2]);
                            reslt.setKod(rePlaceSpace(kod));
                            reslt.setName(rePlaceSpace(name));
                            // The trailing field, with spaces removed, is the hospital flag. It
                            // stays unset when blank, and non-numeric text throws out of the
                            // method.
                            String i_ = element.substring(MyApplication.reslt_offsets[2]).replace(" ", "");
                            if (!i_.equals("")) {
                                int flag = Integer.valueOf(i_);
                                reslt.setHosp_flag(flag);
                            }
                            rePlaceSpace(reslt.getName());

                            // Only codes that begin with two digits are stored, and a code shorter
                            // than two chars throws. Rejected records still broadcast progress.
                            String slen = reslt.getKod().substring(0, 2);
                            if (slen.matches("\\d\\d")) {
                                insertData.add(reslt);
                            }
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addReslt(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "diagn": // DIAGNs
                {

                    List<String> elements = splitEqually(spr_body, MyApplication.diagn_offsets[0]);
                    d.clearTable("diagn");
                    DatabaseManager manager = new DatabaseManager();
                    List<Diagn> insertData = new ArrayList<>();

                    // Group number and name carry over from the last header row to each following
                    // diagnosis. Rows before the first header get empty strings.
                    String g_numb = "";
                    String g_name = "";

                    for (int i = 0; i < elements.size(); i++) {
                        String element = elements.get(i);
                        if (element.length() == MyApplication.diagn_offsets[0]) {
                            String kod = element.substring(0, MyApplication.diagn_offsets[1]).trim();
                            String name = element.substring(MyApplication.diagn_offsets[1], MyApplication.diagn_offsets[2]).trim();
                            String type = element.substring(MyApplication.diagn_offsets[2], MyApplication.diagn_offsets[3]).trim();
                            String mkb = element.substring(MyApplication.diagn_offsets[3]).trim();

                            Diagn diagn = new Diagn();
                            diagn.setKod(kod);
                            diagn.setName(name);
                            diagn.setType(type);
                            diagn.setMkb(mkb);

                            diagn.setG_numb(g_numb);
                            diagn.setG_name(g_name);


                            // Rows whose name starts with "?" are group headers. They update the
                            // group and are not stored themselves. The header code loses all of
                            // its spaces.
                            if (diagn.getName().startsWith("?")) {
                                g_numb = diagn.getKod().replace(" ", "");
                                g_name = diagn.getName();
                            } else {
                                insertData.add(diagn);
                            }
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");

                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addDiagns(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "info3": // INFO3
                {
                    List<String> elements = splitEqually(spr_body, MyApplication.info3_offsets[0]);
                    List<Info3> insertData = new ArrayList<>();
                    d.clearTable("info3");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < elements.size(); i++) {
                        Info3 info3 = new Info3();
                        String element = elements.get(i);
                        if (element.length() == MyApplication.info3_offsets[0]) {
                            // The code is the text before the first space, and the name is the
                            // rest after the first "kod " match. replaceFirst takes a regular
                            // expression, so the code is matched as a pattern. A record starting
                            // with a space yields an empty code.
                            String kod = element.split(" ")[0];
                            String name = element.replaceFirst(kod + " ", "");
                            info3.setKod(rePlaceSpace(kod));
                            info3.setName(rePlaceSpace(name));
                            insertData.add(info3);

                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addInfo3(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "travm": // TRAVM
                {
                    List<String> elements = splitEqually(spr_body, MyApplication.travm_offsets[0]);
                    List<Travm> insertData = new ArrayList<>();
                    d.clearTable("travm");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < elements.size(); i++) {
                        Travm trvm = new Travm();
                        String element = elements.get(i);
                        if (element.length() == MyApplication.travm_offsets[0]) {
                            String kod = element.substring(0, MyApplication.travm_offsets[1]);
                            String name = element.substring(MyApplication.travm_offsets[1]);
                            trvm.setKod(rePlaceSpace(kod));
                            trvm.setName(rePlaceSpace(name));
                            insertData.add(trvm);

                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addTravm(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "medsr": // MEDSR
                {
                    List<String> elements = splitEqually(spr_body, MyApplication.medsr_offsets[0]);
                    d.clearTable("submedicament");
                    DatabaseManager manager = new DatabaseManager();
                    List<Submedicament> insertData = new ArrayList<>();

                    for (int i = 0; i < elements.size(); i++) {
                        String element = elements.get(i);
                        if (element.length() == MyApplication.medsr_offsets[0]) {
                            String kod = element.substring(0, MyApplication.medsr_offsets[1]);
                            String srname = element.substring(MyApplication.medsr_offsets[1], MyApplication.medsr_offsets[2]);
                            String form = element.substring(MyApplication.medsr_offsets[2], MyApplication.medsr_offsets[3]);
                            String spec = element.substring(MyApplication.medsr_offsets[3]);

                            // A form of "***" is stored as empty.
                            if (form.equals("***")) {
                                form = "";
                            }

                            // The name field must be at least 3 chars wide, or substring throws.
                            String prck = srname.substring(0, 3);
                            int iterator = i;

                            // Names starting with "---" are not stored, but progress is still
                            // broadcast.
                            if (prck.equals("---")) {
                                kod.replace(" ", "");
                                rePlaceSpace(srname);
                            } else {
                                // The id is the chunk index plus "_" plus the code, so index 7
                                // with code "A12" gives "7_A12" and repeated codes still get
                                // distinct ids. The name is trimmed rather than passed through
                                // rePlaceSpace.
                                insertData.add(new Submedicament(iterator + "_" + rePlaceSpace(kod), rePlaceSpace(kod), srname.trim(), rePlaceSpace(form), rePlaceSpace(spec)));
                            }
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addSubmedicament(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "cmpreasn": // cmpreasn
                {
                    List<String> elements = splitEqually(spr_body, MyApplication.reason_offset[0]);
                    d.clearTable("reason");
                    DatabaseManager manager = new DatabaseManager();
                    List<Reason> insertData = new ArrayList<>();
                    for (int i = 0; i < elements.size(); i++) {
                        String element = elements.get(i);
                        Reason myelemet = new Reason();
                        if (element.length() == MyApplication.reason_offset[0]) {
                            // All spaces are removed from the code, and both fields are trimmed.
                            String kod = element.substring(0, MyApplication.reason_offset[1]).replace(" ", "");
                            String name = element.substring(MyApplication.reason_offset[1]);
                            LogClass.LogToView(new Object() {}, "::: kod: " + kod.trim() + " |  name: " + name.trim());
                            myelemet.setKod(kod.trim());
                            myelemet.setName(name.trim());
                            insertData.add(myelemet);
                        }
                        Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                        intent.setPackage(getPackageName());
                        intent.putExtra("pr2_title", spr_title);
                        intent.putExtra("pr2_max", elements.size());
                        intent.putExtra("pr2_value", i);
                        sendBroadcast(intent);
                    }
                    manager.addReason(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "vidzb": // VIDZB НОЗОЛОГИИ
                {

                    // The travm table is cleared only when the body yields at least one chunk, so
                    // an empty vidzb download keeps the previous rows. Both vidzb and travm fill
                    // this table, so whichever is parsed later replaces the other. Text past
                    // vidzb_offsets[2] is ignored.
                    if (!spr_body.isEmpty()) {
                        List<String> elements = splitEqually(spr_body, MyApplication.vidzb_offsets[0]);
                        List<Travm> insertData = new ArrayList<>();
                        if (elements.size() > 0) {
                            d.clearTable("travm"); // таблица для хранения нозологий
                            DatabaseManager manager = new DatabaseManager();

                            for (int i = 0; i < elements.size(); i++) {
                                Travm travm = new Travm();
                                String element = elements.get(i);
                                LogClass.LogToView2(new Object() {}, "** element = " + element);
                                if (element.length() == MyApplication.vidzb_offsets[0]) {
                                    String kod = element.substring(0, MyApplication.vidzb_offsets[1]);
                                    LogClass.LogToView2(new Object() {}, "** kod = " + kod);
                                    String name = element.substring(MyApplication.vidzb_offsets[1], MyApplication.vidzb_offsets[2]);
                                    LogClass.LogToView2(new Object() {}, "** kod = " + kod + "  title=" + name);
                                    travm.setKod(rePlaceSpace(kod));
                                    travm.setName(rePlaceSpace(name));
                                    insertData.add(travm);

                                    Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                                    intent.setPackage(getPackageName());
                                    intent.putExtra("pr2_title", spr_title);
                                    intent.putExtra("pr2_max", elements.size());
                                    intent.putExtra("pr2_value", i);
                                    sendBroadcast(intent);
                                }
                            }
                            manager.addTravm(insertData);
                            intent_complite.putExtra("pr2_name", spr_title);
                            sendBroadcast(intent_complite);
                            manager.closeDataBaseManager();
                        }
                    }
                }
                break;
                case "medsr.jspr": // JSON - содержимое сохраняется в файл
                {
                    String string = "";
                    try {
                        // The body's characters are encoded back to code page 866, and those bytes
                        // are decoded as UTF-8. If code page 866 is unavailable, an empty string
                        // is written.
                        string = new String(spr_body.getBytes("866"), StandardCharsets.UTF_8);
                    } catch (UnsupportedEncodingException e) {

                    }

                    // Opening with append false overwrites any previous medsr.jspr. getBytes()
                    // uses the platform default charset, which is UTF-8 on Android.
                    File saveFile = new File(MyApplication.FOLDER_PATTERNS.getAbsolutePath() + "/medsr.jspr");
                    try {
                        saveFile.createNewFile();
                        FileOutputStream fos = new FileOutputStream(saveFile, false);
                        fos.write(string.getBytes());
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {}, "Ошибка при сохранении json " + e);
                        e.printStackTrace();
                    }
                }
                break;
            }


            // Removal comes after parsing, so the count logged for a dictionary includes the one
            // being parsed.
            Sprs.remove(0);

            LogClass.LogToView(new Object() {}, "Закончили разбор справочника ");
        }

        // Sent once, after the queue is empty, with -99 markers that differ from the
        // per-dictionary -98.
        Intent intent0 = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
        intent0.setPackage(getPackageName());
        intent0.putExtra("pr2_title", "END_ALL");
        intent0.putExtra("pr2_max", -99);
        intent0.putExtra("pr2_value", -99);
        sendBroadcast(intent0);

        // Reset only when the loop finishes normally.
        parsing = false;
    }

}
