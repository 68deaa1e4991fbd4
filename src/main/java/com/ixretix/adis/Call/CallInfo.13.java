package com.ixretix.adis.Call;
import com.ixretix.adis.Directory;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.medical_list.Medics;
import java.io.Serializable;

/**
 * Serializable, mutable record of one call, with public fields written directly. Most string
 * fields start as "", while the remaining objects and maps start unset until parsing or other code
 * assigns them.
 */
public class CallInfo implements Serializable {
    public String obs_sost_opisanie;
    public String poved_opisanie;
    public String soznanie_opisanie;
    public int soznanie_shkg;
    public String NUMV = "";
    public String NGOD = "";
    public String RJON = "";
    public String CITY = "";
    public String ULIC = "";
    public String DOM = "";
    public String KVAR = "";
    public String PODZ = "";
    public String ETAJ = "";
    public String KODP = "";
    public String TELF = "";
    public String MEST = "";
    public String FAM = "";
    public String IMYA = "";
    public String OTCH = "";
    public String POL = "";
    public String POLString = "";
    public String KTOV = "";
    public String POVT = "";
    public String TPRM = "";
    public String TPER = "";
    public String VYEZ = "";
    public String PRZD = "";
    public String TISP = "";
    public String TGSP = "";
    public String TSTA = "";
    public String DSP2 = "";
    public String NUMB = "";
    public String KUDA = "";
    public String DS1 = "";
    public String LONG = "";
    public String LATI = "";
    public String DATR = "";
    public String DATRdot = "";
    public String SNILS = "";
    public String TRAV = "";
    public String DSP1 = "";
    public String DSPP = "";
    public String KILO = "";
    public String KOD2 = "";
    public String PLNK = "";
    public String SPOL = "";
    public String INF2 = "";
    public String INF3 = "";
    public String INF5 = "";
    public String INF6 = "";
    public String TVZV = "";
    public String osnDiagDop = "";
    public String polis_date_in = "";
    public String polis_date_out = "";
    public boolean representative_enable;
    public String representative_fam;
    public String representative_im;
    public String representative_ot;
    public String representative_dr;
    public String representative_docsernum;
    public String representative_docdate;
    public String representative_dockem;
    public String num_1;
    public String num_2;
    public String num_3;
    public String num_4;
    public String SMPB;
    public String profil;
    public String NCAR;
    public String STBB;
    public String RegMesto;
    public String IZV1;
    public String TIZ1;
    public String PRI1;
    public String IZV2;
    public String TIZ2;
    public String PRI2;
    public String extid;
    public String ferslExtId;
    public Diagn DIAG_OSN;
    public AllTime allTime;
    public Vozrast vzrst;
    public Address homeaddress;
    public Address calladdress;
    public Address activaddress;
    public String MestoRab;
    public String docKemVydan;
    public String docKogdaVydan;
    public Povod povod;
    public Diagn hospDiagn;
    public String hospTime;
    public MapArray povd110;
    public MapArray typev110;
    public MapArray vid_tr110;
    public MapArray mesto110;
    public MapArray osl110;
    public Sotrudnik kto_prinyal;
    public Sotrudnik kto_naznachil;
    public Sotrudnik kto_peredal;
    public Sotrudnik st_brig;
    public Sotrudnik pom_1;
    public Sotrudnik pom_2;
    public Sotrudnik voditel;
    public Sotrudnik kto_prinyal_in_STA;
    public String RegMesto_comm;
    public String KakPoluchen;
    public String jaloby;
    public String anamnez;
    public MapArray sostavBrgt;
    public String alcho_prznk;
    public String alcho_svidet;
    public Directory.Reslt rslt;
    public Directory.Socst socpol;
    public Directory.Typed typed;
    public String inostr_country;
    public MapArray inostr;
    public MapArray sogl_osmotr;
    public MapArray sogl_hosp;
    public String osmotr_otkaz_pr;
    public String hosp_otkaz_pr;
    public Directory.Smo smo;
    public Directory.Rajon rgsp_value;
    public Directory.Przad przad;
    public String PrOpozdDrugoe;
    public String AnamnezEpid;
    public MapArray AnamnezAlergoBool;
    public String AnamnezAlergo;
    public String AnamnezGinekol;
    public MapArray obs_sost;
    public MapArray poved;
    public MapArray soznanie;
    public int shk_rankin;
    public int shk_lams;
    public int shk_aspects;
    public MapArray zrachki;
    public String zrachki_opisanie;
    public MapArray anizokoria;
    public String anizokoria_opisanie;
    public MapArray nistagm;
    public String nistagm_opisanie;
    public MapArray react_svet;
    public String react_svet_opisanie;
    public MapArray meneng_simptomy;
    public String meneng_simptomy_opisanie;
    public MapArray ochag_simptomy;
    public String ochag_simptomy_opisanie;
    public String bolshoy_rodnichok_opisanie;
    public MapArray rigidnost_zat_myshc;
    public String rigidnost_zat_myshc_opisanie;
    public MapArray sindrom_kerniga;
    public String sindrom_kerniga_opisanie;
    public MapArray sindrom_brudzinskogo;
    public String sindrom_brudzinskogo_opisanie;
    public MapArray sindrom_lessaja;
    public String sindrom_lessaja_opisanie;
    public MapArray kozn_pokr;
    public String kozn_pokr_opisanie;
    public MapArray akrocianoz;
    public MapArray mramornost;
    public MapArray oteki;
    public String oteki_local;

    /**
     * Fills this object from a 110 XML string. Each top-level П-section is optional. An absent
     * section or child leaves its fields as they were, so calling this on an already filled object
     * merges into it. The exceptions are the lists and maps that are cleared or rebuilt below.
     * Nested objects such as allTime, vzrst, typed, smo, socpol, povod, przad, DIAG_OSN, diagOsl,
     * rslt, rgsp_value, kto_prinyal_in_STA, hospDiagn and activ_poly are written through, never
     * created here, so they must already exist before the call.
     */
    public void parse110Xml_def(String xmlStr) {
        try {
            // If the string cannot be parsed, control goes straight to the catch below, and no
            // field is changed.
            Element root = parse110XmlTree(xmlStr);

            // Атрибуты корня
            NGOD = root.getAttribute("NGOD");
            // NGOD and NUMV are always overwritten from the root, unlike the optional sections
            // below.
            NUMV = root.getAttribute("NUMV");

            // ======== П1. МЕДИЦИНСКИЕ РАБОТНИКИ ========
            Element p1 = get110ChildElement(root, "П1_МЕДИЦИНСКИЕ_РАБОТНИКИ");

            // Without П1 none of the station, brigade or dispatcher fields are touched.
            if (p1 != null) {
                Element smp = get110ChildElement(p1, "СМП");
                if (smp != null) {
                    String v = smp.getAttribute("СМП_КОД");
                    // SMPB is never left null when СМП exists. A null attribute becomes "".
                    SMPB = v == null ? "" : v;
                    STBB = smp.getAttribute("ПОДСТАНЦИЯ_КОД");
                }

                Element brig = get110ChildElement(p1, "БРИГАДА");
                if (brig != null) {
                    NUMB = brig.getAttribute("НОМЕР");
                    // Code and name are joined with a space and trimmed. Code only gives "code",
                    // name only gives "name", and both missing give "".
                    profil = (brig.getAttribute("КОД") + " " +
                            brig.getAttribute("РАСШИФРОВКА")).trim();

                    Element sostav = get110ChildElement(brig, "СОСТАВ_БРИГАДЫ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ");
                    if (sostav != null) {
                        // parse110Sotrudnik must return a non-null object, because its ADIS data
                        // is read immediately into num_1..num_4 and DSP1/DSP2/DSPP.
                        st_brig = parse110Sotrudnik(sostav, "ОТВЕТСТВЕННЫЙ_РАБОТНИК");
                        num_1 = st_brig.getADIS_DATA();
                        pom_1 = parse110Sotrudnik(sostav, "ВТОРОЙ_РАБОТНИК");
                        num_2 = pom_1.getADIS_DATA();
                        pom_2 = parse110Sotrudnik(sostav, "ТРЕТИЙ_РАБОТНИК");
                        num_3 = pom_2.getADIS_DATA();
                        voditel = parse110Sotrudnik(sostav, "ВОДИТЕЛЬ");
                        num_4 = voditel.getADIS_DATA();
                    }
                }

                Element oper = get110ChildElement(p1, "ОПЕРАТИВНЫЙ_ОТДЕЛ");
                if (oper != null) {
                    // The dispatcher fields DSP1, DSP2 and DSPP mirror the three parsed staff
                    // objects. Both must be updated together.
                    kto_prinyal = parse110Sotrudnik(oper, "ВЫЗОВ_ПРИНЯЛ");
                    DSP1 = kto_prinyal.getADIS_DATA();
                    kto_naznachil = parse110Sotrudnik(oper, "ВЫЗОВ_НАЗНАЧИЛ");
                    DSP2 = kto_naznachil.getADIS_DATA();
                    kto_peredal = parse110Sotrudnik(oper, "ВЫЗОВ_ПЕРЕДАЛ");
                    DSPP = kto_peredal.getADIS_DATA();
                }
            }

            // ======== П4. ВРЕМЯ ========
            Element vrem = get110ChildElement(root, "П4_ВРЕМЯ");
            if (vrem != null) {
                TPRM = parse110Time(vrem, "ПРИЁМА_ВЫЗОВА");
                TPER = parse110Time(vrem, "ПЕРЕДАЧИ_БРИГАДЕ_СМП");
                VYEZ = parse110Time(vrem, "ВЫЕЗДА_НА_ВЫЗОВ");
                PRZD = parse110Time(vrem, "ПРИБЫТИЯ_НА_МЕСТО_ВЫЗОВА");
                TGSP = parse110Time(vrem, "НАЧАЛО_ТРАНСПОРТИРОВКИ");
                TSTA = parse110Time(vrem, "ПРИБЫТИЯ_В_МЕДИЦИНСКУЮ_ОРГАНИЗАЦИЮ");
                TISP = parse110Time(vrem, "ОКОНЧАНИЯ_ВЫЗОВА");
                TVZV = parse110Time(vrem, "ВОЗВРАЩЕНИЯ_НА_СТАНЦИЮ");

                // Затраченное на выполнение вызова время
                Element zatr = get110ChildElement(vrem, "ЗАТРАЧЕННОЕ_НА_ВЫПОЛНЕНИЕ_ВЫЗОВА");
                if (zatr != null) {
                    // allTime is only filled here, so it must already exist when
                    // ЗАТРАЧЕННОЕ_НА_ВЫПОЛНЕНИЕ_ВЫЗОВА is present.
                    allTime.UNIT = zatr.getAttribute("ТИП");
                    // Значение может быть в формате "93" или "1:33". Берём сырое и,
                    // если в нём есть «:», конвертируем в минуты.
                    String rawTime = (zatr.getTextContent() != null) ? zatr.getTextContent().trim() : "";
                    // ЗАТРАЧЕННОЕ_НА_ВЫПОЛНЕНИЕ_ВЫЗОВА may be plain minutes or hours:minutes.
                    // "1:33" becomes 1 * 60 + 33 = "93", and "93" is kept as is. If either side is
                    // not an integer, for example "1:3a", the raw text is stored unchanged, so
                    // VALUE is not always a number.
                    if (rawTime.contains(":")) {
                        try {
                            String[] parts = rawTime.split(":");
                            int h = Integer.parseInt(parts[0]);
                            int min = Integer.parseInt(parts[1]);
                            allTime.VALUE = String.valueOf(h * 60 + min);
                        } catch (NumberFormatException e) {
                            allTime.VALUE = rawTime;
                        }
                    } else {
                        allTime.VALUE = rawTime;
                    }
                }
            }

            // ======== П5. АДРЕС ВЫЗОВА ========
            Element adrVyz = get110ChildElement(root, "П5_АДРЕС_ВЫЗОВА");
            if (adrVyz != null) {
                calladdress = parse110Address(adrVyz);
                // Дублируем в отдельные поля адреса
                RJON = calladdress.rjon;
                CITY = calladdress.city;
                ULIC = calladdress.ulic;
                DOM = calladdress.dom;
                KVAR = calladdress.kvartira;
                PODZ = calladdress.podezd;
                ETAJ = calladdress.etaj;
                KODP = calladdress.kod_podezd;
                LATI = calladdress.latitude;
                LONG = calladdress.longitude;
            }

            // ======== П6. СВЕДЕНИЯ О БОЛЬНОМ ========
            Element lico = get110ChildElement(root, "П6_СВЕДЕНИЯ_О_БОЛЬНОМ");
            if (lico != null) {
                FAM = get110ChildText(lico, "ФАМИЛИЯ");
                IMYA = get110ChildText(lico, "ИМЯ");
                OTCH = get110ChildText(lico, "ОТЧЕСТВО");
                DATRdot = get110ChildText(lico, "ДАТА_РОЖДЕНИЯ");
                // DATR is derived only from a non-empty birth date, turning "dd.mm.yyyy" into
                // "dd/mm/yyyy". When the date is empty, the previous DATR is kept while DATRdot is
                // overwritten.
                if (!DATRdot.isEmpty())
                    DATR = DATRdot.replace(".", "/");

                var vzr = get110ChildElement(lico, "ВОЗРАСТ");
                if (vzr != null) {
                    // vzrst must already exist. VALUE is the trimmed text and UNIT is the ТИП
                    // attribute.
                    vzrst.VALUE = (vzr.getTextContent() != null) ? vzr.getTextContent().trim() : "";
                    vzrst.UNIT = vzr.getAttribute("ТИП");
                }

                var pol = get110ChildElement(lico, "ПОЛ");
                // POLString keeps the selected text, and POL is the single letter derived from
                // that same text. Both come from one read, so they stay consistent.
                String polTxt = reverse110CheckAttrs(pol);
                POL = getLetterFromPol(polTxt);
                POLString = polTxt;

                KOD2 = get110ChildText(lico, "РЕГИОН_ПРОЖИВАНИЯ");

                // Полный адрес проживания
                Element adrFull = get110ChildElement(lico, "АДРЕС_ПРОЖИВАНИЯ_ПОЛНЫЙ");
                if (adrFull != null)
                    homeaddress = parse110Address(adrFull);

                MestoRab = get110ChildText(lico, "МЕСТО_РАБОТЫ");

                // Документ, удостоверяющий личность
                Element doc = get110ChildElement(lico, "ДОКУМЕНТ_УДОСТОВЕРЯЮЩИЙ_ЛИЧНОСТЬ");
                if (doc != null) {
                    // INF5 takes the element's text, and the document type attributes are handled
                    // separately below.
                    INF5 = (doc.getTextContent() != null) ? doc.getTextContent().trim() : "";
                    String t = doc.getAttribute("ТИП");
                    // When КОД is blank but ТИП is filled, ТИП is expected to hold code and name
                    // separated by a space. ТИП "X Y" gives kod "X" and name "Y". Otherwise ТИП is
                    // the code on its own and the name comes from НАЗВАНИЕ.
                    if (doc.getAttribute("КОД").isBlank() && !t.isBlank()) {
                        typed.kod = splitString_Space(t)[0];
                        typed.name = splitString_Space(t)[1];
                    } else {
                        typed.kod = t;
                        typed.name = doc.getAttribute("НАЗВАНИЕ");
                    }
                    // Must run after typed.kod and typed.name are set, because INF2 is derived
                    // from them.
                    INF2 = typed.getStringValue();
                    docKemVydan = doc.getAttribute("КЕМ_ВЫДАН");
                    docKogdaVydan = doc.getAttribute("КОГДА_ВЫДАН");
                }

                // Полис
                var polis = get110ChildElement(lico, "ПОЛИС");
                if (polis != null) {
                    SPOL = (polis.getTextContent() != null) ? polis.getTextContent().trim() : "";
                    // smo must already exist. Only its kod and name are written.
                    smo.kod = polis.getAttribute("СМО_КОД");
                    smo.name = polis.getAttribute("СМО_ИМЯ");
                    polis_date_in = polis.getAttribute("НАЧАЛО");
                    polis_date_out = polis.getAttribute("КОНЕЦ");
                }

                SNILS = get110ChildText(lico, "СНИЛС");
                var polic = get110ChildElement(lico, "ПОЛИКЛИНИКА");
                if (polic != null) {
                    PLNK = (polic.getTextContent() != null) ? polic.getTextContent().trim() : "";
                }

                extid = get110ChildText(lico, "EXTID");
                ferslExtId = get110ChildText(lico, "ФЕРЗЛ");

                Element siao = get110ChildElement(lico, "СОГЛАСИЕ_ПАЦИЕНТА_НА_МЕДИЦИНСКОЕ_ВМЕШАТЕЛЬСТВО");
                if (siao != null) {
                    osmotr_otkaz_pr = (siao.getTextContent() != null) ? siao.getTextContent().trim() : "";
                    sogl_osmotr = parse110CheckToMapArray(siao);
                }

                Element siaoHosp = get110ChildElement(lico, "СОГЛАСИЕ_ПАЦИЕНТА_НА_ТРАНСПОРТИРОВКУ_ДЛЯ_ГОСПИТАЛИЗАЦИИ_В_СТАЦИОНАР");
                if (siaoHosp != null) {
                    hosp_otkaz_pr = (siaoHosp.getTextContent() != null) ? siaoHosp.getTextContent().trim() : "";
                    sogl_hosp = parse110CheckToMapArray(siaoHosp);
                }
                Element pred = get110ChildElement(lico, "ПРЕДСТАВИТЕЛЬ");
                if (pred != null) {
                    String pok = pred.getAttribute("ПОКАЗАТЬ");
                    // Set on every parse that has ПРЕДСТАВИТЕЛЬ. Any value other than a
                    // case-insensitive "TRUE", or an empty one, turns the flag off.
                    representative_enable = (pok != null && pok.equalsIgnoreCase("TRUE"));

                    representative_fam = get110ChildText(pred, "ФАМИЛИЯ");
                    representative_im = get110ChildText(pred, "ИМЯ");
                    representative_ot = get110ChildText(pred, "ОТЧЕСТВО");
                    representative_dr = get110ChildText(pred, "ДАТА_РОЖДЕНИЯ");

                    Element presDoc = get110ChildElement(pred, "ДОКУМЕНТ_УДОСТОВЕРЯЮЩИЙ_ЛИЧНОСТЬ");
                    if (presDoc != null) {
                        representative_docsernum = (presDoc.getTextContent() != null)
                                ? presDoc.getTextContent().trim() : "";
                        representative_dockem = presDoc.getAttribute("КЕМ_ВЫДАН");
                        representative_docdate = presDoc.getAttribute("КОГДА_ВЫДАН");
                    }
                }
            }

            // ======== П7. КТО ВЫЗВАЛ ========
            var ktoVyz = get110ChildElement(root, "П7_КТО_ВЫЗВАЛ");
            if (ktoVyz != null) {
                KTOV = ktoVyz.getAttribute("ВЫЗВАЛ");
                TELF = ktoVyz.getAttribute("ТЕЛЕФОН_ВЫЗЫВАЮЩЕГО");
            }

            // ======== П10. МЕСТО РЕГИСТРАЦИИ ========
            var p10 = get110ChildElement(root, "П10_МЕСТО_РЕГИСТРАЦИИ_БОЛЬНОГО");
            if (p10 != null) {
                RegMesto = reverse110CheckAttrs(p10);
                RegMesto_comm = (p10.getTextContent() != null) ? p10.getTextContent().trim() : "";
            }

            // ======== П11. СОЦИАЛЬНОЕ ПОЛОЖЕНИЕ ========
            var socRoot = get110ChildElement(root, "П11_СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО");
            if (socRoot != null) {
                // socpol must already exist. The foreign-country text and checkboxes come only
                // from the nested СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО_110.
                socpol.kod = socRoot.getAttribute("КОД");
                socpol.name = socRoot.getAttribute("РАСШИФРОВКА");
                var sp110 = get110ChildElement(socRoot, "СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО_110");
                if (sp110 != null) {
                    inostr_country = (sp110.getTextContent() != null) ? sp110.getTextContent().trim() : "";
                    inostr = parse110CheckToMapArray(sp110);
                }
            }

            // ======== П12. ПОВОД К ВЫЗОВУ ========
            var p12 = get110ChildElement(root, "П12_ПОВОД_К_ВЫЗОВУ");
            if (p12 != null) {
                // povod must already exist. All four attributes are copied as they are.
                povod.KOD = p12.getAttribute("КОД");
                povod.VALUE = p12.getAttribute("РАСШИФРОВКА");
                povod.IN_VALUE = p12.getAttribute("ПОВОД_ВНЕШНЕЙ_СИСТЕМЫ");
                povod.COMM = p12.getAttribute("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ");

                var povInner = get110ChildElement(p12, "ПОВОД_К_ВЫЗОВУ_110");
                if (povInner != null) povd110 = parse110CheckToMapArray(povInner);
            }

            // П13_ТИП_ВЫЗОВА
            var p13 = get110ChildElement(root, "П13_ТИП_ВЫЗОВА");
            if (p13 != null) {
                // Same code + " " + name composition as profil. An absent П13 leaves POVT
                // unchanged.
                POVT = (p13.getAttribute("КОД") + " " + p13.getAttribute("РАСШИФРОВКА")).trim();
                var typ110 = get110ChildElement(p13, "ТИП_ВЫЗОВА_110");
                if (typ110 != null) typev110 = parse110CheckToMapArray(typ110);
            }

            // П14_КАК_ВЫЗОВ_ПОЛУЧЕН
            var p14 = get110ChildElement(root, "П14_КАК_ВЫЗОВ_ПОЛУЧЕН");
            if (p14 != null) KakPoluchen = p14.getAttribute("РАСШИФРОВКА");

            // П15_ПРИЧИНА_ВЫЕЗДА_С_ОПОЗДАНИЕМ
            var p15 = get110ChildElement(root, "П15_ПРИЧИНА_ВЫЕЗДА_С_ОПОЗДАНИЕМ");
            if (p15 != null) {
                // przad must already exist. Its kod and name are always overwritten when П15 is
                // present.
                przad.kod = p15.getAttribute("КОД");
                przad.name = p15.getAttribute("РАСШИФРОВКА");
                String dr = (p15.getTextContent() != null) ? p15.getTextContent().trim() : "";
                // The free-text delay reason replaces the previous one only when non-empty.
                if (!dr.isEmpty()) PrOpozdDrugoe = dr;
            }

            // П16_СОСТАВ_БРИГАДЫ_СМП
            var p16 = get110ChildElement(root, "П16_СОСТАВ_БРИГАДЫ_СМП");
            if (p16 != null) {
                sostavBrgt = parse110CheckToMapArray(p16);
            }

            // П17_МЕСТО_ВЫЗОВА (MapArray Group)
            var p17 = get110ChildElement(root, "П17_МЕСТО_ВЫЗОВА");
            if (p17 != null) {
                // MEST is composed like POVT, and mesto110 is filled only from the nested ГРУППА.
                MEST = (p17.getAttribute("КОД") + " " + p17.getAttribute("РАСШИФРОВКА")).trim();
                Element group = get110ChildElement(p17, "ГРУППА");
                if (group != null) {
                    mesto110 = new MapArray();
                    for (var element : get110ChildElements(group, "ЭЛЕМЕНТ")) {
                        String text = (element.getTextContent() != null) ? element.getTextContent().trim() : "";
                        String bo = element.getAttribute("выбор");
                        // Same convention as the П35 groups: element text is the key and "выбор"
                        // is the value, with "FALSE" when the attribute is null. The map is
                        // rebuilt from scratch only when ГРУППА exists.
                        mesto110.put(text, bo == null ? "FALSE" : bo);
                    }
                }
            }

            // П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ
            var p18 = get110ChildElement(root, "П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ");
            if (p18 != null) {
                // TRAV is composed like POVT.
                TRAV = (p18.getAttribute("КОД") + " " + p18.getAttribute("РАСШИФРОВКА")).trim();
                var pn110 = get110ChildElement(p18, "ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ_110");
                if (pn110 != null) vid_tr110 = parse110CheckToMapArray(pn110);
            }

            // П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ
            var p19 = get110ChildElement(root, "П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ");
            if (p19 != null) {
                // The checkbox map and the two text children are read from the same П19 element.
                clinic_alco = parse110CheckToMapArray(p19);
                alcho_prznk = get110ChildText(p19, "ПРИЗНАКИ");
                alcho_svidet = get110ChildText(p19, "ОСМОТР_ПРОИЗВЕДЕН_В_ПРИСУТСТВИИ");
            }

            // П20_ЖАЛОБЫ
            jaloby = get110ChildText(root, "П20_ЖАЛОБЫ");

            // П21_АНАМНЕЗ
            var p21 = get110ChildElement(root, "П21_АНАМНЕЗ");
            if (p21 != null) {
                anamnez = get110ChildText(p21, "ОПИСАНИЕ");
                AnamnezEpid = get110ChildText(p21, "ЭПИДАНАМНЕЗ");
                var allerg = get110ChildElement(p21, "АЛЛЕРГИЯ");
                if (allerg != null) {
                    AnamnezAlergo = (allerg.getTextContent() != null) ? allerg.getTextContent().trim() : "";
                    AnamnezAlergoBool = parse110CheckToMapArray(allerg);
                }
                AnamnezGinekol = get110ChildText(p21, "ГИНЕКОЛОГИЧЕСКИЙ_АНАМНЕЗ");
            }

            // П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ
            var p22 = get110ChildElement(root, "П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ");
            if (p22 != null) {
                // —— Неврологический осмотр
                var neu = get110ChildElement(p22, "НЕВРОЛОГИЧЕСКИЙ_ОСМОТР");
                if (neu != null) {
                    var os = get110ChildElement(neu, "ОБЩЕЕ_СОСТОЯНИЕ");
                    if (os != null) {
                        obs_sost_opisanie = (os.getTextContent() != null) ? os.getTextContent().trim() : "";
                        obs_sost = parse110CheckToMapArray(os);
                    }

                    var pv = get110ChildElement(neu, "ПОВЕДЕНИЕ");
                    if (pv != null) {
                        poved_opisanie = (pv.getTextContent() != null) ? pv.getTextContent().trim() : "";
                        poved = parse110CheckToMapArray(pv);
                    }

                    var sz = get110ChildElement(neu, "СОЗНАНИЕ");
                    if (sz != null) {
                        soznanie_opisanie = (sz.getTextContent() != null) ? sz.getTextContent().trim() : "";
                        soznanie = parse110CheckToMapArray(sz);
                    }

                    // ШКАЛА ГЛАЗГО
                    String shkgStr = get110ChildText(neu, "ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_ГЛАЗГО");
                    // Each scale is parsed only when non-empty. Non-numeric text is ignored and
                    // the previous int is kept. Because ints start at 0, an unparsed or absent
                    // score cannot be told apart from a real 0.
                    if (!shkgStr.isEmpty()) {
                        try {
                            soznanie_shkg = Integer.parseInt(shkgStr);
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    // ШКАЛА РЭНКИНА
                    String rsk = get110ChildText(neu, "ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_РЭНКИН");
                    if (!rsk.isEmpty()) {
                        try {
                            shk_rankin = Integer.parseInt(rsk);
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    // ШКАЛА LAMS
                    String lmsStr = get110ChildText(neu, "ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_LAMS");
                    if (!lmsStr.isEmpty()) {
                        try {
                            shk_lams = Integer.parseInt(lmsStr);
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    // ШКАЛА ASPECTS
                    String sasps = get110ChildText(neu, "ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_ASPECTS");
                    if (!sasps.isEmpty()) {
                        try {
                            shk_aspects = Integer.parseInt(sasps);
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    // ЗРАЧКИ
                    var zr = get110ChildElement(neu, "ЗРАЧКИ");
                    if (zr != null) {
                        zrachki_opisanie = (zr.getTextContent() != null) ? zr.getTextContent().trim() : "";
                        zrachki = parse110CheckToMapArray(zr);
                    }

                    // АНИЗОКОРИЯ
                    var aniz = get110ChildElement(neu, "АНИЗОКОРИЯ");
                    if (aniz != null) {
                        anizokoria_opisanie = (aniz.getTextContent() != null) ? aniz.getTextContent().trim() : "";
                        anizokoria = parse110CheckToMapArray(aniz);
                    }

                    // НИСТАГМ
                    Element ni = get110ChildElement(neu, "НИСТАГМ");
                    if (ni != null) {
                        nistagm_opisanie = (ni.getTextContent() != null) ? ni.getTextContent().trim() : "";
                        nistagm = parse110CheckToMapArray(ni);
                    }

                    // Реакция на свет
                    Element rn = get110ChildElement(neu, "РЕАКЦИЯ_НА_СВЕТ");
                    if (rn != null) {
                        react_svet_opisanie = (rn.getTextContent() != null) ? rn.getTextContent().trim() : "";
                        react_svet = parse110CheckToMapArray(rn);
                    }

                    // Очаговые симптомы
                    Element och = get110ChildElement(neu, "ОЧАГОВЫЕ_СИМПТОМЫ");
                    if (och != null) {
                        ochag_simptomy_opisanie = (och.getTextContent() != null) ? och.getTextContent().trim() : "";
                        ochag_simptomy = parse110CheckToMapArray(och);
                    }

                    // Большой родничок
                    bolshoy_rodnichok_opisanie = get110ChildText(neu, "БОЛЬШОЙ_РОДНИЧОК_У_ДЕТЕЙ_ДО_ГОДА");
                }

                // —— МЕНИНГЕАЛЬНЫЕ СИМПТОМЫ
                var ms = get110ChildElement(p22, "МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ");
                if (ms != null) {
                    Element mns = get110ChildElement(ms, "МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ");
                    if (mns != null) {
                        meneng_simptomy_opisanie = (mns.getTextContent() != null) ? mns.getTextContent().trim() : "";
                        meneng_simptomy = parse110CheckToMapArray(mns);
                    }

                    Element ri = get110ChildElement(ms, "РИГИДНОСТЬ_ЗАТЫЛОЧНЫХ_МЫШЦ");
                    if (ri != null) {
                        rigidnost_zat_myshc_opisanie = (ri.getTextContent() != null) ? ri.getTextContent().trim() : "";
                        rigidnost_zat_myshc = parse110CheckToMapArray(ri);
                    }

                    Element kern = get110ChildElement(ms, "СИНДРОМ_КЕРНИГА");
                    if (kern != null) {
                        sindrom_kerniga_opisanie = (kern.getTextContent() != null) ? kern.getTextContent().trim() : "";
                        sindrom_kerniga = parse110CheckToMapArray(kern);
                    }

                    Element brud = get110ChildElement(ms, "СИНДРОМ_БРУДЗИНСКОГО");
                    if (brud != null) {
                        sindrom_brudzinskogo_opisanie = (brud.getTextContent() != null) ? brud.getTextContent().trim() : "";
                        sindrom_brudzinskogo = parse110CheckToMapArray(brud);
                    }

                    Element less = get110ChildElement(ms, "СИНДРОМ_ЛЕССАЖА");
                    if (less != null) {
                        sindrom_lessaja_opisanie = (less.getTextContent() != null) ? less.getTextContent().trim() : "";
                        sindrom_lessaja = parse110CheckToMapArray(less);
                    }
                }

                // — Кожные покровы
                Element kp = get110ChildElement(p22, "КОЖНЫЕ_ПОКРОВЫ");
                if (kp != null) {
                    Element ocKp = get110ChildElement(kp, "ОЦЕНКА_КОЖНЫХ_ПОКРОВОВ");
                    if (ocKp != null) {
                        kozn_pokr_opisanie = (ocKp.getTextContent() != null) ? ocKp.getTextContent().trim() : "";
                        kozn_pokr = parse110CheckToMapArray(ocKp);
                    }

                    Element ak = get110ChildElement(kp, "АКРОЦИАНОЗ");
                    if (ak != null) akrocianoz = parse110CheckToMapArray(ak);

                    Element mr = get110ChildElement(kp, "МРАМОРНОСТЬ");
                    if (mr != null) mramornost = parse110CheckToMapArray(mr);

                    Element oteki = get110ChildElement(kp, "ОТЕКИ");
                    if (oteki != null) {
                        oteki_local = (oteki.getTextContent() != null) ? oteki.getTextContent().trim() : "";
                        this.oteki = parse110CheckToMapArray(oteki);
                    }

                    Element syp = get110ChildElement(kp, "СЫПЬ");
                    if (syp != null) {
                        syp_local = (syp.getTextContent() != null) ? syp.getTextContent().trim() : "";
                        this.syp = parse110CheckToMapArray(syp);
                    }
                }

                // — Органы дыхания
                var dysh = get110ChildElement(p22, "ОРГАНЫ_СИСТЕМЫ_ДЫХАНИЯ");
                if (dysh != null) {
                    Element d = get110ChildElement(dysh, "ДЫХАНИЕ");
                    if (d != null) {
                        dyhanie_opisanie = (d.getTextContent() != null) ? d.getTextContent().trim() : "";
                        dyhanie = parse110CheckToMapArray(d);
                    }
                    Element hr = get110ChildElement(dysh, "ХРИПЫ");
                    if (hr != null) {
                        hripy_opisanie = (hr.getTextContent() != null) ? hr.getTextContent().trim() : "";
                        hripy = parse110CheckToMapArray(hr);
                    }
                    Element odyshka = get110ChildElement(dysh, "ОДЫШКА");
                    if (odyshka != null) {
                        this.odyshka = parse110CheckToMapArray(odyshka);
                    }
                    perkussia = get110ChildText(dysh, "ПЕРКУССИЯ");
                }

                // — Кровообращение
                Element krov = get110ChildElement(p22, "ОРГАНЫ_СИСТЕМЫ_КРОВООБРАЩЕНИЯ");
                if (krov != null) {
                    Element tr = get110ChildElement(krov, "ТОНЫ_СЕРДЦА");
                    if (tr != null) tony_srdc = parse110CheckToMapArray(tr);
                    Element shum = get110ChildElement(krov, "ШУМ");
                    if (shum != null) {
                        shum_opisanie = (shum.getTextContent() != null) ? shum.getTextContent().trim() : "";
                        this.shum = parse110CheckToMapArray(shum);
                    }
                    Element puls = get110ChildElement(krov, "ПУЛЬС");
                    if (puls != null) this.puls = parse110CheckToMapArray(puls);
                }

                // — Пищеварение
                var dig = get110ChildElement(p22, "ОРГАНЫ_ПИЩЕВАРЕНИЯ");
                if (dig != null) {
                    var jazyk = get110ChildElement(dig, "ЯЗЫК");
                    if (jazyk != null) {
                        yazyk_opisanie = (jazyk.getTextContent() != null) ? jazyk.getTextContent().trim() : "";
                        yazyk = parse110CheckToMapArray(jazyk);
                    }
                    var jb = get110ChildElement(dig, "ЖИВОТ_БОЛЕЗНЕННЫЙ");
                    if (jb != null) {
                        jivot_opisanie1 = (jb.getTextContent() != null) ? jb.getTextContent().trim() : "";
                        jivot_bol = parse110CheckToMapArray(jb);
                    }
                    var jn = get110ChildElement(dig, "ЖИВОТ_НАПРЯЖЕННЫЙ");
                    if (jn != null) {
                        jivot_opisanie2 = (jn.getTextContent() != null) ? jn.getTextContent().trim() : "";
                        jivot_napryaz = parse110CheckToMapArray(jn);
                    }
                    var jv = get110ChildElement(dig, "ЖИВОТ_ВЗДУТ");
                    if (jv != null) jivot_vzdut = parse110CheckToMapArray(jv);

                    var jm = get110ChildElement(dig, "ЖИВОТ_МЯГКИЙ");
                    if (jm != null) jivot_myagk = parse110CheckToMapArray(jm);

                    var js = get110ChildElement(dig, "УЧАСТВУЕТ_В_АКТЕ_ДЫХАНИЯ");
                    if (js != null) jivot_dyshyt = parse110CheckToMapArray(js);

                    var sp = get110ChildElement(dig, "СИМПТОМЫ_РАЗДРАЖЕНИЯ_БРЮШИНЫ");
                    if (sp != null) syndrom_r_brush = parse110CheckToMapArray(sp);

                    var pechen = get110ChildElement(dig, "ПЕЧЕНЬ");
                    if (pechen != null) {
                        pechen_opisanie = (pechen.getTextContent() != null) ? pechen.getTextContent().trim() : "";
                        this.pechen = parse110CheckToMapArray(pechen);
                    }
                    stul = get110ChildText(dig, "СТУЛ");
                }

                // — Органы мочеполовой системы
                var mp = get110ChildElement(p22, "ОРГАНЫ_МОЧЕПОЛОВОЙ_СИСТЕМЫ");
                if (mp != null) {
                    Element mch = get110ChildElement(mp, "МОЧЕИСПУСКАНИЕ");
                    if (mch != null) {
                        mocheisp_opisanie = (mch.getTextContent() != null) ? mch.getTextContent().trim() : "";
                        mocheisp = parse110CheckToMapArray(mch);
                    }
                    obem_diureza = get110ChildText(mp, "ОБЪЕМ_ДИУРЕЗА");
                    Element simp = get110ChildElement(mp, "СИМПТОМ_ПОКОЛАЧИВАНИЯ");
                    if (simp != null) {
                        simpt_pokolach_opisanie = (simp.getTextContent() != null) ? simp.getTextContent().trim() : "";
                        simpt_pokolach = parse110CheckToMapArray(simp);
                    }
                    Element narsh = get110ChildElement(mp, "НАРУШЕНИЯ_МЕНСТРУАЛЬНОГО_ЦИКЛА");
                    if (narsh != null) {
                        narush_cikla_opisanie = (narsh.getTextContent() != null) ? narsh.getTextContent().trim() : "";
                        narush_cikla = parse110CheckToMapArray(narsh);
                    }

                    poslednie_mesyachnye = get110ChildText(mp, "ПОСЛЕДНИЕ_МЕСЯЧНЫЕ");
                    mocheisp_proch_inf = get110ChildText(mp, "ПРОЧАЯ_ИНФОРМАЦИЯ");
                }

                // — Другие симптомы / локальный статус (plain текст)
                dr_simp = get110ChildText(p22, "ДРУГИЕ_СИМПТОМЫ");
                local_status = get110ChildText(p22, "ЛОКАЛЬНЫЙ_СТАТУС");

                // — Измерения (структура)
                Element mis = get110ChildElement(p22, "ИЗМЕРЕНИЯ");
                if (mis != null) {
                    // Measurements are replaced only when ИЗМЕРЕНИЯ exists. The П28 effectiveness
                    // block uses the same parser.
                    izm_ob_dan = parse110Izmerenia(mis);
                }

                // — ЭКГ
                ekg_1 = parse110EKG(get110ChildElement(p22, "ЭКГ_ДО_ОКАЗАНИЯ_ПОМОЩИ"));
                // These calls run even when the element is absent, so parse110EKG then receives
                // null and its result still replaces ekg_1 and ekg_2.
                ekg_2 = parse110EKG(get110ChildElement(p22, "ЭКГ_ПОСЛЕ_ОКАЗАНИЯ_ПОМОЩИ"));
            }

            // П23_ОСНОВНОЙ_ДИАГНОЗ
            var p23 = get110ChildElement(root, "П23_ОСНОВНОЙ_ДИАГНОЗ");
            if (p23 != null) {
                var mkb = get110ChildElement(p23, "ДИАГНОЗ_МКБ10");
                if (mkb != null) {
                    DIAG_OSN.MKB = mkb.getAttribute("КОД");
                    String adis = mkb.getAttribute("АДИС_КОД");
                    // KOD is overwritten only by a non-empty АДИС_КОД. Otherwise the KOD already
                    // held by DIAG_OSN is kept, while MKB and TXT are always replaced when
                    // ДИАГНОЗ_МКБ10 exists.
                    if (adis != null && !adis.isEmpty()) DIAG_OSN.KOD = adis;
                    DIAG_OSN.TXT = mkb.getAttribute("РАСШИФРОВКА");
                }
                // Set whenever П23 exists, even if ДИАГНОЗ_МКБ10 is absent.
                DIAG_OSN.CAPTION = get110ChildText(p23, "ДИАГНОЗ_ОПИСАНИЕ");
                osnDiagDop = get110ChildText(p23, "ДИАГНОЗ_ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ");
                // Must stay after every DIAG_OSN assignment above, because DS1 is built from MKB,
                // KOD, TXT and CAPTION as they stand at this point.
                DS1 = DIAG_OSN.getAdisString();
            }

            // П24_ОСЛОЖНЕНИЕ
            var p24 = get110ChildElement(root, "П24_ОСЛОЖНЕНИЕ");
            if (p24 != null) {
                String code = p24.getAttribute("КОД");
                String txt = p24.getAttribute("РАСШИФРОВКА");
                // A complication line is added only when КОД is non-empty. Its РАСШИФРОВКА alone
                // is never stored as a list entry.
                if (code != null && !code.isEmpty()) {
                    Diagn oslLine = new Diagn(code, txt);
                    // Appended to whatever Diag_list already holds, and this method does not clear
                    // that list.
                    diagOsl.Diag_list.add(oslLine);
                }
                diagOsl.Description = get110ChildText(p24, "ОСЛОЖНЕНИЕ_ОПИСАНИЕ");

                Element osl110n = get110ChildElement(p24, "ОСЛОЖНЕНИЕ_110");
                if (osl110n != null) osl110 = parse110CheckToMapArray(osl110n);
            }

            // П25_ЭФФЕКТИВНОСТЬ_МЕРОПРИЯТИЙ_ПРИ_ОСЛОЖНЕНИИ
            var p25 = get110ChildElement(root, "П25_ЭФФЕКТИВНОСТЬ_МЕРОПРИЯТИЙ_ПРИ_ОСЛОЖНЕНИИ");
            if (p25 != null) osl_eff = parse110CheckToMapArray(p25);

            // П26_ОКАЗАННАЯ_ПОМОЩЬ_НА_МЕСТЕ_ВЫЗОВА
            var p26 = get110ChildElement(root, "П26_ОКАЗАННАЯ_ПОМОЩЬ_НА_МЕСТЕ_ВЫЗОВА");
            if (p26 != null) {
                // Both lists are emptied only when П26 is present, so reparsing a document with
                // this section does not duplicate entries. Without П26 the lists keep their
                // previous contents.
                medicaments_call_list.clear();
                medicaments_rashod_list.clear();

                // — Медикаменты
                for (var med : get110ChildElements(p26, "МАНИПУЛЯЦИЯ")) {
                    Medics m = new Medics();
                    m.time_str = med.getAttribute("ВРЕМЯ");
                    m.kod = med.getAttribute("КОД");
                    m.name = med.getAttribute("НАЗВАНИЕ");
                    try {
                        // Catches Exception, not only NumberFormatException, so a missing or
                        // non-numeric КОЛИЧЕСТВО leaves sum at the value Medics starts with.
                        m.sum = Integer.parseInt(med.getAttribute("КОЛИЧЕСТВО"));
                    } catch (Exception e) {
                        /* keep 0 if not parsable */
                    }
                    m.edizm = med.getAttribute("ЕДИНИЦЫ_ИЗМЕРЕНИЯ");
                    m.injection_type = med.getAttribute("СПОСОБ_ВВЕДЕНИЯ");
                    m.localiz = med.getAttribute("ЛОКАЛИЗАЦИЯ");
                    m.doza = med.getAttribute("ДОЗА_ЗНАЧЕНИЕ");
                    m.dozaedizm = med.getAttribute("ЕДИНИЦЫ_ИЗМЕРЕНИЯ_ДОЗЫ");
                    m.caption = med.getAttribute("ОПИСАНИЕ");
                    medicaments_call_list.add(m);
                }

                MedsredstvaCall_comm = get110ChildText(p26, "ОПИСАНИЕ"); // если есть такой общий текст

                // — Операции (если есть в этой форме)
                parse110Operations(p26, operation_call_list);

                // — Расходные материалы (если есть)
                var rashod = get110ChildElement(p26, "РАСХОДНЫЕ_МАТЕРИАЛЫ");
                if (rashod != null) {
                    for (var mat : get110ChildElements(rashod, "МАТЕРИАЛ")) {
                        Medics m = new Medics();
                        m.kod = mat.getAttribute("КОД");
                        m.name = mat.getAttribute("НАЗВАНИЕ");
                        // Material quantity is kept as the raw string in sum_S, not parsed into
                        // sum, so values such as fractions pass through unchanged.
                        m.sum_S = mat.getAttribute("КОЛИЧЕСТВО");
                        // Materials have no ОПИСАНИЕ attribute here, so the caption repeats the
                        // name.
                        m.caption = m.name;
                        medicaments_rashod_list.add(m);
                    }
                }
            }

            // П27_ОКАЗАННАЯ_ПОМОЩЬ_В_АВТОМОБИЛЕ_СМП
            var p27 = get110ChildElement(root, "П27_ОКАЗАННАЯ_ПОМОЩЬ_В_АВТОМОБИЛЕ_СМП");
            if (p27 != null) {
                // Same rule as for П26: the car list is emptied only when П27 is present.
                medicaments_car_list.clear();
                for (var med : get110ChildElements(p27, "МАНИПУЛЯЦИЯ")) {
                    Medics m = new Medics();
                    m.time_str = med.getAttribute("ВРЕМЯ");
                    m.kod = med.getAttribute("КОД");
                    m.name = med.getAttribute("НАЗВАНИЕ");
                    try {
                        m.sum = Integer.parseInt(med.getAttribute("КОЛИЧЕСТВО"));
                    } catch (Exception e) {
                        /* keep 0 if not parsable */
                    }
                    m.edizm = med.getAttribute("ЕДИНИЦЫ_ИЗМЕРЕНИЯ");
                    m.injection_type = med.getAttribute("СПОСОБ_ВВЕДЕНИЯ");
                    m.localiz = med.getAttribute("ЛОКАЛИЗАЦИЯ");
                    m.doza = med.getAttribute("ДОЗА_ЗНАЧЕНИЕ");
                    m.dozaedizm = med.getAttribute("ЕДИНИЦЫ_ИЗМЕРЕНИЯ_ДОЗЫ");
                    m.caption = med.getAttribute("ОПИСАНИЕ");
                    medicaments_car_list.add(m);
                }

                MedsredstvaCar_comm = get110ChildText(p27, "ОПИСАНИЕ"); // если есть такой общий текст

                // — Операции (если есть в этой форме)
                parse110Operations(p27, operation_car_list);

            }

            // П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ
            var p28 = get110ChildElement(root, "П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ");
            if (p28 != null) izm_effekt = parse110Izmerenia(p28);

            // П32_РЕЗУЛЬТАТ_ОКАЗАНИЯ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ
            var p32 = get110ChildElement(root, "П32_РЕЗУЛЬТАТ_ОКАЗАНИЯ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ");
            if (p32 != null) {
                result_call = parse110CheckToMapArray(p32);
            }

            // ============================ П33/П34 ===========================
            // П33_БОЛЬНОЙ — комментарий + выбранные позиции
            var p33 = get110ChildElement(root, "П33_БОЛЬНОЙ");
            if (p33 != null) {
                activ_comment = (p33.getTextContent() != null) ? p33.getTextContent().trim() : "";
                activ = parse110CheckToMapArray(p33);
            }

            // П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО → доставка + тип транспортировки
            var p34 = get110ChildElement(root, "П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО");
            if (p34 != null) {
                var dost = get110ChildElement(p34, "СПОСОБ_ДОСТАВКИ_БОЛЬНОГО_В_АВТОМОБИЛЬ_СМП");
                if (dost != null) {
                    dostavka = parse110CheckToMapArray(dost);
                }
                var tvv = get110ChildElement(p34, "ТРАНСПОРТИРОВКА_В_АВТОМОБИЛЕ");
                if (tvv != null) {
                    transport_type = parse110CheckToMapArray(tvv);
                }
                transport_sost = get110ChildText(p34, "СОСТОЯНИЕ_ВО_ВРЕМЯ_ТРАНСПОРТИРОВКИ");
            }

            var p35 = get110ChildElement(root, "П35_РЕЗУЛЬТАТ_ВЫЕЗДА");
            if (p35 != null) {
                rslt.kod = p35.getAttribute("КОД");
                rslt.name = p35.getAttribute("РАСШИФРОВКА");
                String tr = p35.getAttribute("ТРАНСПОРТИРОВКА");
                // hosp_flag is only ever raised to 1, on a case-insensitive "TRUE". Any other
                // value leaves the previous flag untouched rather than resetting it to 0.
                if (tr != null && tr.equalsIgnoreCase("TRUE")) {
                    rslt.hosp_flag = 1;
                }
                String rjn = p35.getAttribute("РАЙОН_ГОСПИТАЛИЗАЦИИ");
                // The hospitalisation district code is replaced only by a non-empty value.
                if (rjn != null && !rjn.isEmpty()) rgsp_value.kod = rjn;

                // Читаем группы и собираем выбранные пункты по именам групп
                for (var group : get110ChildElements(p35, "ГРУППА")) {
                    String gname = group.getAttribute("имя");
                    var elements = get110ChildElements(group, "ЭЛЕМЕНТ");

                    // Groups are matched by substring of the "имя" attribute. "Выполненный" is
                    // tested first, so a name containing both words fills result110. Groups
                    // matching neither word are ignored. If several groups match the same word,
                    // the last one read replaces the earlier map.
                    if (gname != null && gname.contains("Выполненный")) {
                        result110 = new MapArray();
                        for (var el : elements) {
                            String kod = (el.getTextContent() != null) ? el.getTextContent().trim() : "";
                            String bo = el.getAttribute("выбор");
                            // Key is the element text and value is the "выбор" attribute, with
                            // "FALSE" standing in when the attribute is null.
                            result110.put(kod, bo == null ? "FALSE" : bo);
                        }
                    } else if (gname != null && gname.contains("Безрезультатный")) {
                        noresult110 = new MapArray();
                        for (var el : elements) {
                            String kod = (el.getTextContent() != null) ? el.getTextContent().trim() : "";
                            String bo = el.getAttribute("выбор");
                            noresult110.put(kod, bo == null ? "FALSE" : bo);
                        }
                    }
                }

                var hospOtdel = get110ChildElement(p35, "ПРИЕМНОЕ_ОТДЕЛЕНИЕ");
                if (hospOtdel != null) {
                    KUDA = (hospOtdel.getTextContent() != null) ? hospOtdel.getTextContent().trim() : "";
                }
                var ktoPrinyal = get110ChildElement(p35, "КТО_ПРИНЯЛ");
                if (ktoPrinyal != null) {
                    // kto_prinyal_in_STA must already exist. Only the listed attributes are
                    // written, and the reception time goes to hospTime instead.
                    kto_prinyal_in_STA.SNILS = ktoPrinyal.getAttribute("СНИЛС");
                    hospTime = ktoPrinyal.getAttribute("ВРЕМЯ_ПРИЕМА_БОЛЬНОГО");
                    kto_prinyal_in_STA.FAM = ktoPrinyal.getAttribute("ФАМИЛИЯ");
                    kto_prinyal_in_STA.IMYA = ktoPrinyal.getAttribute("ИМЯ");
                    kto_prinyal_in_STA.OTCH = ktoPrinyal.getAttribute("ОТЧЕСТВО");
                    kto_prinyal_in_STA.DNAME = ktoPrinyal.getAttribute("ДОЛЖНОСТЬ_РАСШИФРОВКА");
                }
                var diagPriem = get110ChildElement(p35, "ДИАГНОЗ_ПРИЕМНОГО_ОТДЕЛЕНИЯ");
                if (diagPriem != null) {
                    // hospDiagn must already exist. Only MKB and TXT are set here, and its KOD is
                    // left as it was.
                    hospDiagn.MKB = diagPriem.getAttribute("КОД");
                    hospDiagn.TXT = diagPriem.getAttribute("РАСШИФРОВКА");
                }
            }

            var p36 = get110ChildElement(root, "П36_ПРОЧЕЕ");
            if (p36 != null) {
                NCAR = get110ChildText(p36, "МАШИНА");
                KILO = get110ChildText(p36, "КИЛОМЕТРАЖ_ВЫЕЗДА");
                var cm1 = get110ChildElement(p36, "СООБЩЕНИЕ_ПЕРВОЕ");
                if (cm1 != null) {
                    IZV1 = cm1.getAttribute("КОМУ");
                    TIZ1 = cm1.getAttribute("ВРЕМЯ");
                    PRI1 = cm1.getAttribute("ПРИНЯЛ");
                }
                var cm2 = get110ChildElement(p36, "СООБЩЕНИЕ_ВТОРОЕ");
                if (cm2 != null) {
                    IZV2 = cm2.getAttribute("КОМУ");
                    TIZ2 = cm2.getAttribute("ВРЕМЯ");
                    PRI2 = cm2.getAttribute("ПРИНЯЛ");
                }
                INF3 = get110ChildText(p36, "ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ_3");
                INF6 = get110ChildText(p36, "ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ_6");
            }

            // ======== П37_ПРИМЕЧАНИЯ ========
            primechaniya = get110ChildText(root, "П37_ПРИМЕЧАНИЯ");


            // ======== П38_ИНТЕГРАЦИИ ========
            var ig = get110ChildElement(root, "П38_ИНТЕГРАЦИИ");
            if (ig != null) {
                var act = get110ChildElement(ig, "АКТИВ");
                if (act != null) {

                    // This block calls isEmpty and contains on get110ChildText results, so it
                    // depends on that helper returning a non-null string.
                    activ_poly.setMisId(get110ChildText(act, "КОД"));

                    String tm = get110ChildText(act, "НАЗНАЧЕН_ВРЕМЯ");
                    activ_poly.setVisitTime(tm);

                    String nz = get110ChildText(act, "НАЗНАЧЕН");
                    // Only the part before the first space is taken as the visit date, so "D T"
                    // gives "D". With no space in НАЗНАЧЕН the visit date is not set at all.
                    if (nz.contains(" ")) activ_poly.setVisitDate(nz.substring(0, nz.indexOf(" ")));
                    String sf = get110ChildText(act, "ПОЛИКЛИНИКА_АВТОМАТИЧЕСКИ");
                    // True only for a case-insensitive "TRUE". Anything else, including an empty
                    // value, sets false.
                    activ_poly.setAutoDetectPolyclinic(sf.equalsIgnoreCase("TRUE"));

                    var ad = get110ChildElement(act, "АДРЕС");
                    if (ad != null) activaddress = parse110Address(ad);
                }
            }

        } catch (Exception e) {
            // Every failure inside the method lands here, including a malformed root and an
            // exception thrown by a helper. Parsing stops at the failing step. Fields assigned
            // before it keep their new values and later ones keep their old values, so the object
            // can be left partly updated. The error is only logged, and the caller gets no signal.
            LogClass.LogToView(new Object() {
            }, "Ошибка при парсинге 110XML: " + e);
        }
    }


}
