package com.ixretix.adis.SEMD;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Directory;
import com.ixretix.adis.LogClass;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Flat record of a call as received from the municipal system; getAdisCall copies it into a
 * CallInfo. Most text fields are copied with null turned into "". The kladr fields and some helper
 * calls get the raw value instead.
 */
public class CallMunicipal {
    public String id ;//	Идентификатор вызова в системе МО
    public String idDay;// Порядковый номер записи за день
    public String idYear;//	Порядковый номер записи за год
    public String longitude;//	Долгота
    public String latitude;//	Широта
    public int callState;//	Состояние обрабатываемого скорой помощью вызова
    public String medicalSupplies;//	Мед. средства, использованные бригадой СМП при обслуживании вызова:
    // JSON строка вида "{\"80\": 2, \"11\": 2}" - код медсредства и количество

    public String phoneCallsFromTeam;//	Звонки от бригады

    public String whoCall;//	Кто вызывает
    public String placeCall;//	Место вызова
    public String patientAge;//	Возраст пациента
    public String sex;//	Пол
    public String callType;//	Тип вызова
    public String priority;//	Приоритет
    public String reason;//	Повод вызова
    public String reasonText;//	Описание повода

    public String mkbCode;//	Диагноз

    public String speed;//Скорость автомобиля
    public String angle;//  Угол автомобиля

    public String code1;
    public String code2;
    public String callAcceptDurationSec;//	Длительность приема вызова в диспетчерской в секундах
    public String sessionSeniorDoctor;//	Старший врач смены
    public String sessionSeniorDispatcher;//	Старший диспетчер смены
    public String fieldRefN;//	Участок
    public String fieldRefT;//	Район
    public String fieldRefC;//	Ячейка
    public String flagFDate;
    public String flagOld;
    public String flagDatr;//	Дата рождения

    public String flagSnils;//	СНИЛС
    public String documentInfo1;//	Тип документа
    public  String documentInfo2;//	Серия документа
    public String documentInfo3;//	Номер документа
    public  String documentInfo4;
    public  String documentInfo5;//	Дата выдачи
    public String documentInfo6;//	Место регистрации
    public String flagSsmp2;//	Номер ССМП, принявший вызов
    public String ssmpCodeReceivingCall;//	Код ССМП, принявший вызов
    public String ssmpId;//	Id ССМП, принявший вызов

    public String externalSystemArmId;
    public String externalSystemCallCommunicativeId;
    public String externalSystemCallId;
    public String externalSystemId;

    public String flagSocs;//	Соцстатус
    public String notice1;//	Извещение 1
    public String timeNotice1;//	Время извещения 1
    public String whoAcceptNotice1;//	Кто принял извещение 1
    public String notice2;//	Извещение 2
    public String timeNotice2;//	Время извещения 2
    public String whoAcceptNotice2;//	Кто принял извещение 2
    public String lineNumberFromSentencesList;//	Номер строки из списка предложений
    public String offsetTeamRelateCall;//	Смещение бригады при задании к месту вызова
    public String substationNumberControl;//	Контрольная подстанция
   public String substationNumberBase;//	База подстанция
    public String substation;//	Номер подстанции
    public String teamCode;//	Код бригады
    public String timeCallClosed;//	Время закрытия вызова
    public String dateCallClosed;//	Дата закрытия вызова
    public String userWhoCallClosed;//	Пользователь закрывший вызов
    public String dispatcherNumberClose;//	Номер в смене диспетчера,закрывшего вызов
    public String armWhereCallClosed;//	АРМ с которого закрыли вызов
    public String teamId;//	Бригада
    public String teamCar;//	Номер автомобиля
    public String dispatcherNumberAppoint;//	Номер диспетчера, назначившего бригаду
    public String dispatcherNumberTransfer;//	Номер диспетчера, передавшего бригаду
    public String dispatcherNumberAccepted;//	Номер диспетчера, принявшего вызов
    public String timeAccepted;//	Время принятия вызова
    public String timeTransfer;//	Время передачи бригаде
    public String timeDeparture;//	Время выезда
    public String timeArrival;//	Время прибытия
    public String timeOfCompletion;//	Время окончания вызова
    public String timeReturnBack;//	Время возвращения на подстанцию
    public String dateAccepted;//	Дата приема
    public String timeHospitalization;//	Время госпитализации
    public String timeHospitalArrival;//	Время прибытия в стационар
    public String hospitalArea;//	Район госпитализации
    public String hospitalDestination;//	Куда госпитализирован
    public String hospitalSector;
    public String chiefNumber;//	Номер старшего бригады
    public String chiefName;//	ФИО старшего бригады
    public String member1;//	Номер фельдшера
    public String member2;//	Номер второго фельдшера
    public String driver;//	Водитель
    public String mileage;//	Пробег км
    public String kladrAddressCall;//	Код адреса по справочнику КЛАДР
    public String areaCode;//	Код района и название
    public String city;//	Населенный пункт
    public String street;//	Улица
    public String houseNumber;//	Дом
    public String entrance;//	Подъезд
    public String floor;//	Этаж
    public String appartment;//	Номер квартиры
    public String entranceCode;//	Код подъезда
    public String patientPhone;//	Телефон
    public String comment;//	Комментарий
    public String patientSecondName;//	Фамилия пациента
    public String patientFirstName;//	Имя пациента
    public String patientThirdName;//	Отчество пациента
    public String receiveMethod;//	Способ приема вызова
    public String sector;// участок
    public String countrySubject;
    public String polyclinic;//	Номер Поликлиники
    public String activeInPolyclinic;//Номер участка в поликлинике
    public String insuranceNumber;//	Полис ОМС
    public String alcohol;//	Признак алкогольного опьянения
    public String diseaseType;//	Бытовая или производственная травма
    public String diagnosisText;//	Описание диагноза строка
    public String diagnosisComplications;//	Сопутствующий диагноз
    public String diagnosisMain;//	Основной диагноз
    public String discrepancyInDiagnoses;//	Расхождение диагнозов
    public String expertReview;//	Экспертная оценка врача
    public String accommodationArea;//	Код района проживания
    public String accommodationCity;//	Населенный пункт
    public String accommodationStreet;//	Улица
    public String accommodationHouse;//	Дом
    public String accommodationAppartment;//	Квартира
    public String kladrAddressAccommodation;//	Код адреса по справочнику КЛАДР
    public String line;//	Линия
    public String result;//	результат обслуживания
    public String flagInf7;
    public String dayOfWeek;//	День недели
    public String fieldRefB;//	Кабинет в поли
    public String fieldAdtr;
    public String correctionCounter;//	Кол-во исправлений ручных значений
    public String flagTsch;
    public String flagNotLastEditCall;//	Исправленный вызов
    public String downloadPartNumber;//	Номер выгруженной части данных
    public String radioCode;
    public String flagTransportation;//	Признак транспортировки
    public String profile;//	Основной профиль
    public String teamProfile;//	Профиль бригады

    /**
     * Builds a new CallInfo on every call. Each target is filled on its own, so a missing source
     * value leaves only that target empty or at its default.
     */
    public CallInfo getAdisCall(){
        CallInfo info = new CallInfo();
        info.callId = id != null ? id : "";
        info.NUMV = idDay != null ? idDay : "";
        info.NGOD = idYear != null ? idYear : "";
        info.PRTY = priority != null ? priority : "";

        String area = areaCode != null ? areaCode : "";
        Directory.Rajon rajon = new Directory.Rajon();
        // A blank district code leaves the Rajon at its default, and that default's ADIS string is
        // used.
        if (!area.isBlank())
            rajon.setFromKod(area.split(" ")[0]); // код района - первое слово
        info.RJON = rajon.getAdisString();
        info.CITY = city != null ? city : "";
        info.ULIC = street != null ? street : "";
        info.DOM = houseNumber != null ? houseNumber : "";
        info.KVAR = appartment != null ? appartment : "";

        // The call address district goes into both area and rjon.
        info.calladdress.area = rajon.getAdisString();
        info.calladdress.rjon = rajon.getAdisString();
        info.calladdress.city = info.CITY;
        info.calladdress.ulic = info.ULIC;
        info.calladdress.dom = info.DOM;
        info.calladdress.korpus = "";
        info.calladdress.kvartira = info.KVAR;
        info.calladdress.komnata = "";
        info.calladdress.isNoADIS = false;
        // Copied as is, so kladr can be null here while the neighbouring fields are "".
        info.calladdress.kladr = kladrAddressCall;

        info.PODZ = entrance != null ? entrance : "";
        info.KODP = entranceCode != null ? entranceCode : "";
        info.ETAJ = floor != null ? floor : "";
        info.TELF = patientPhone != null ? patientPhone : "";
        info.MEST = placeCall != null ? placeCall : "";
        info.COMM = comment != null ? comment : "";
        info.POVD = reason != null ? reason : "";
        info.TPOVD = reasonText != null ? reasonText : "";
        // Receives the raw reason, which may be null, unlike POVD above.
        info.povod.setFromADIS_DATA(reason);
        info.povod.COMM = reasonText != null ? reasonText : "";
        info.FAM = patientSecondName != null ? patientSecondName : "";
        info.IMYA = patientFirstName != null ? patientFirstName : "";
        info.OTCH = patientThirdName != null ? patientThirdName : "";
        info.VOZR = patientAge != null ? patientAge : "";
        info.POL = sex != null ? sex : "";
        info.KTOV = whoCall != null ? whoCall : "";
        info.POVT = callType != null ? callType : "";
        info.PROF = profile != null ? profile : "";

        info.DPRM = convertdateToAdisDPRM(dateAccepted);
        info.TPRM = convertTimeToAdis(timeAccepted);
        info.TPER = convertTimeToAdis(timeTransfer);
        info.VYEZ = convertTimeToAdis(timeDeparture);
        info.PRZD = convertTimeToAdis(timeArrival);
        info.TISP = convertTimeToAdis(timeOfCompletion);
        info.TVZV = convertTimeToAdis(timeReturnBack);
        info.TGSP = convertTimeToAdis(timeHospitalization);
        info.TSTA = convertTimeToAdis(timeHospitalArrival);

        info.DS1 = diagnosisMain != null ? diagnosisMain : "";
        info.NUMB = teamId != null ? teamId : "";

        // Both number and name are needed. Otherwise num_1 and st_brig keep their CallInfo
        // defaults. The number is padded to four digits, e.g. "7" becomes "0007" before the name.
        if (chiefNumber != null && chiefName != null) {
            info.num_1 = StringUtils.leftPad(chiefNumber,4,'0') + " " + chiefName;
            info.st_brig.setFromADIS_DATA(StringUtils.leftPad(chiefNumber,4,'0') + " " + chiefName);
        }
        // leftPad returns null for null and leaves numbers of four or more characters unchanged,
        // e.g. "12" becomes "0012".
        info.pom_1.setFromADIS_ID(StringUtils.leftPad(member1,4,'0'));
        info.pom_2.setFromADIS_ID(StringUtils.leftPad(member2,4,'0'));
        info.voditel.setFromADIS_ID(StringUtils.leftPad(driver,4,'0'));
        // These are read back from the objects filled above, so they must stay after the
        // setFromADIS_ID calls.
        info.num_2 = info.pom_1.getADIS_DATA();
        info.num_3 = info.pom_2.getADIS_DATA();
        info.num_4 = info.voditel.getADIS_DATA();

        info.NCAR = teamCar != null ? teamCar : "";
        info.STBB = substationNumberControl != null ? substationNumberControl : "";
        info.STBR = substationNumberBase != null ? substationNumberBase : "";
        info.SMPB = teamCode != null ? teamCode : "";
        info.profil = teamProfile != null ? teamProfile : "";

        Directory.Reslt reslt = new Directory.Reslt();
        if (result != null) {
            // A value longer than three characters is taken as a code followed by text, and only
            // the first word is kept, e.g. "105 text" gives "105". Shorter values are the code
            // itself.
            if (result.length()>3)
                reslt.setFromKod(result.split(" ")[0]);
            else
                reslt.setFromKod(result);
        }
        info.rslt.kod = reslt.kod;
        info.rslt.name = reslt.name;
        info.REZL = reslt.getAdisString();

        info.DS2 = diagnosisComplications != null ? diagnosisComplications : "";
        info.TRAV = diseaseType != null ? diseaseType : "";
        info.ClinicAlco = alcohol != null ? alcohol : "";

        info.kto_prinyal.setFromADIS_ID(StringUtils.leftPad(dispatcherNumberAccepted,4,'0'));
        info.kto_peredal.setFromADIS_ID(StringUtils.leftPad(dispatcherNumberTransfer,4,'0'));
        info.kto_naznachil.setFromADIS_ID(StringUtils.leftPad(dispatcherNumberAppoint,4,'0'));
        // Must follow the three setFromADIS_ID calls so the parsed dispatchers are read.
        info.DSP1 = info.kto_prinyal.getADIS_DATA();
        info.DSPP = info.kto_peredal.getADIS_DATA();
        info.DSP2 = info.kto_naznachil.getADIS_DATA();

        info.KUDA = hospitalDestination != null ? hospitalDestination : "";
        info.RGSP = hospitalArea != null ? hospitalArea : "";
        info.KAKP = receiveMethod != null ? receiveMethod : "";
        LogClass.LogToView(new Object() {},"код сообщения call.KAKP=" + info.KAKP);
        info.KILO = mileage != null ? mileage : "";

        String accArea = accommodationArea != null ? accommodationArea : "";
        String accCity = accommodationCity != null ? accommodationCity : "";
        String accStreet = accommodationStreet != null ? accommodationStreet : "";
        String accHouse = accommodationHouse != null ? accommodationHouse : "";
        String accAppartment = accommodationAppartment != null ? accommodationAppartment : "";

        Directory.Rajon accRajon = new Directory.Rajon();
        // Unlike the call address, the whole value is used as the code, not its first word.
        if (!accArea.isBlank())
            accRajon.setFromKod(accArea);
        info.PRJN = accRajon.getAdisString();
        info.PCTY = accCity;
        info.PULC = accStreet;
        info.PDOM = accHouse;
        info.PKVR = accAppartment;

        info.homeaddress.area = accRajon.getAdisString();
        info.homeaddress.rjon = accRajon.getAdisString();
        info.homeaddress.city = accCity;
        info.homeaddress.ulic = accStreet;
        info.homeaddress.dom = accHouse;
        info.homeaddress.korpus = "";
        info.homeaddress.kvartira = accAppartment;
        info.homeaddress.komnata = "";
        info.homeaddress.isNoADIS = false;
        info.homeaddress.kladr = kladrAddressAccommodation;

            // code1 is parsed as MM/dd/yyyy HH:mm:ss and stored as dd/MM/yyyy.
            info.KOD1 = convertdateToAdis(code1);
            info.KOD2 = code2 != null ? code2 : "";

            info.PLNK = polyclinic != null ? polyclinic : "";
            info.POLI = activeInPolyclinic != null ? activeInPolyclinic : "";
            info.SPOL = insuranceNumber != null ? insuranceNumber : "";
            info.INF1 = documentInfo1 != null ? documentInfo1 : "";
            info.INF2 = documentInfo2 != null ? documentInfo2 : "";
            info.INF3 = documentInfo3 != null ? documentInfo3 : "";
            info.INF4 = documentInfo4 != null ? documentInfo4 : "";
            info.INF5 = documentInfo5 != null ? documentInfo5 : "";
            info.INF6 = documentInfo6 != null ? documentInfo6 : "";
            // The birth date is passed on already reformatted to dd/MM/yyyy.
            info.setDATRdotfromDATR(convertdateToAdis(flagDatr));

        info.SNILS = flagSnils != null ? flagSnils : "";
        // documentInfo4 feeds both INF4 and MestoRab.
        info.MestoRab = documentInfo4 != null ? documentInfo4 : "";
            // Only the first word is used as the social status code.
            if (flagSocs != null)
            info.socpol.setFromKod(flagSocs.split(" ")[0]);


        info.IZV1 = notice1 != null ? notice1 : "";
        info.TIZ1 = convertTimeToAdis(timeNotice1);
        info.PRI1 = whoAcceptNotice1 != null ? whoAcceptNotice1 : "";
        info.IZV2 = notice2 != null ? notice2 : "";
        info.TIZ2 = convertTimeToAdis(timeNotice2);
        info.PRI2 = whoAcceptNotice2 != null ? whoAcceptNotice2 : "";


        try {
            // Backslashes are stripped so an escaped string such as {\"80\": 2} parses as {"80":
            // 2}. Some inputs throw and land in the catch below: a null or malformed string, or an
            // empty object, for which names() returns null. MEDC then keeps whatever was added
            // before the failure.
            JSONObject jo = new JSONObject(medicalSupplies.replace("\\", ""));
            JSONArray ja = jo.names();// keys list
            for (int k = 0 ; k < ja.length(); k++) {
                CallInfo.Medsrd medsrd = new CallInfo.Medsrd();
                // Keys are supply codes padded to four characters, so "80" becomes "0080". A count
                // that cannot be read as an integer throws and stops the loop at that entry.
                medsrd.MCOD = StringUtils.leftPad(ja.getString(k),4,'0');
                medsrd.MKOL = String.valueOf(jo.getInt(ja.getString(k)));
                // A failed directory lookup is only logged; the entry is still added with its code
                // and count.
                try{medsrd.setDirectoryMedsr();
                }catch (Exception e){     LogClass.LogToView(new Object() {},"Ошибка пасера setDirectoryMedsr(): " +e);}
                info.MEDC.add(medsrd);
                LogClass.LogToView2(new Object() {},"добавили медикамент");
            }
            LogClass.LogToView(new Object() {},"Размер списка медсредств : " + info.MEDC.size() );

        } catch (Exception e) {
            e.printStackTrace();
        }


        return info;
    }

    /**
     * Converts MM/dd/yyyy HH:mm:ss to dd/MM/yyyy. null gives "". An unparsable string is logged,
     * and gives "" too.
     */
    String convertdateToAdis(String date_string)
    {
        if (date_string == null)
            return "";
        // A new formatter per call, since one SimpleDateFormat instance must not be used by
        // several threads at once.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date date1= new Date();
        try {
            date1 = simpleDateFormat.parse(date_string);
        }
         catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return  simpleDateFormat.format(date1);
    }

    /**
     * Accepts yyyy-MM-dd'T'HH:mm:ss when the string contains "T", otherwise MM/dd/yyyy HH:mm:ss,
     * and returns yyMMdd. parse ignores text after the seconds, such as a zone suffix, so the
     * value is read in the device time zone. On failure the current date is formatted.
     */
    String convertdateToAdisDPRM(String date_string)
    {
        if (date_string == null)
            return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        if (!date_string.contains("T")) {
               simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        }
        Date date1= new Date();
        try {
            date1 = simpleDateFormat.parse(date_string);
        }
         catch (Exception e) {
            e.printStackTrace();
        }
        simpleDateFormat = new SimpleDateFormat("yyMMdd");
        return  simpleDateFormat.format(date1);
    }

    /**
     * Same input rules as convertdateToAdisDPRM but returns only HH:mm, e.g. "...T14:30:00" gives
     * "14:30". On failure the current time is returned.
     */
    String convertTimeToAdis(String date_string)
    {
        if (date_string == null)
            return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        if (!date_string.contains("T")) {
            simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        }
        Date date1= new Date();
        try {
            date1 = simpleDateFormat.parse(date_string);
        }
         catch (Exception e) {
            e.printStackTrace();
        }
        simpleDateFormat = new SimpleDateFormat("HH:mm");
        return  simpleDateFormat.format(date1);
    }

}
