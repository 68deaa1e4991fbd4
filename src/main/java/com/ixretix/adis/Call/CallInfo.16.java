package com.ixretix.adis.Call;
import com.ixretix.adis.Directory;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.database.DatabaseManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang3.StringUtils;

/**
 * Call details: date and age helpers, zip and MD5 utilities, and the nested
 * data holder classes used to carry call details.
 */
public class CallInfo implements Serializable {

	/**
	 * Shared directory that Address.setBySpr reads. It must be assigned before addresses are
	 * matched.
	 */
	public static Directory dir;
	rabbitSendEvetsListener listener;


	/**
	 * Returns age as a value and unit. An empty date returns a Vozrast with all fields empty. The
	 * unit goes from years (at least one full year) to months (two or more) to weeks (more than 13
	 * days) to days.
	 */
	public static Vozrast CalcVozr(String date_Born) {
		final String D_FormaType1 = "dd.MM.yyyy";
		DateTimeFormatter formatter3 = DateTimeFormatter.ofPattern(D_FormaType1);
		Vozrast vozrast = new Vozrast();

		if (date_Born.length() > 0) {
			// A slash-separated date is accepted too: every '/' becomes '.' before parsing, so
			// "05/03/2010" reads like "05.03.2010". Any other shape makes LocalDate.parse throw.
			LocalDate born = LocalDate.parse(date_Born.replace('/', '.'), formatter3);
			LocalDate now = LocalDate.now();

			Period age = Period.between(born, now);
			int age_y = age.getYears();
			if (age_y > 0) {
				// UNIT2 stays empty for years, so getADIS_DATA yields the bare number, e.g. "34",
				// while younger ages get a letter prefix such as "м05".
				vozrast.UNIT = "ЛЕТ";
				vozrast.UNIT2 = "";
				vozrast.VALUE = String.valueOf(age_y);
			} else {
				int age_m = (int) age.toTotalMonths();
				if (age_m >= 2) {
					vozrast.UNIT = "МЕСЯЦЕВ";
					vozrast.UNIT2 = "м";
					vozrast.VALUE = twoIntToString(age_m);
				} else {
					// This branch is reached with fewer than two total months, so it can still be
					// up to about 60 days. 40 days gives weeks "05"; 10 days gives days "10". A
					// birth date after today falls here with a negative count.
					int daysI = (int) ChronoUnit.DAYS.between(born, now);
					int nedel = daysI / 7;
					if (daysI > 13) {
						vozrast.UNIT = "НЕДЕЛЬ";
						vozrast.UNIT2 = "н";
						vozrast.VALUE = twoIntToString(nedel);
					} else {
						vozrast.UNIT = "ДНЕЙ";
						vozrast.UNIT2 = "д";
						vozrast.VALUE = twoIntToString(daysI);
					}
				}
			}
		}
		return vozrast;
	}

	/**
	 * Zero-pads to at least two digits: 5 gives "05", 123 stays "123".
	 */
	static String twoIntToString(int value) {
		return String.format("%02d", value);
	}


	/**
	 * Splits off the first space-separated token. The remainder is the input with every occurrence
	 * of that token plus a space removed: "7 A B" gives {"7", "A B"}. Input without a space
	 * returns the whole string in both slots.
	 */
	String[] splitString_Space (String s_in) {
		String[] s_out1 = s_in.split(" ");
		String s_f = s_out1[0]; 
		String s_s = s_f+" ";
		String String_out =  s_in.replace(s_s, "");

		String[] s_out_return ={"",""};
		s_out_return [0] = s_f;
		s_out_return [1] = String_out;

		return s_out_return;
	}


	String getStringXMArray(String[] s) {
		String XMlines_Ar = "[";
		int count_Ar = s.length;
		for (int i = 0; i < count_Ar; i++) {
			// A separator is added only once something follows the "[", so {"a","b"} gives "[a,
			// b]" and an empty array gives "[]". A leading empty element gets no separator after
			// it.
			if (XMlines_Ar.length() > 1) {
				XMlines_Ar = XMlines_Ar + ", " + s[i];
			} else {
				XMlines_Ar = XMlines_Ar + s[i];
			}
		}
		XMlines_Ar = XMlines_Ar + "]";
		return XMlines_Ar;
	}


	/**
	 * Упаковать все файлы из папки в zip
	 * @param source путь к папке, для всех файлов которой нужно сделать zip
	 * @param destination полный путь zip-файла
	 * @throws Exception
	 */
	public static void zipFolder(String source, String destination) throws Exception
	{

		FileOutputStream fos = new FileOutputStream(destination);
		ZipOutputStream zipOut = new ZipOutputStream(fos);

		// The empty path marks the top level, so every entry name starts with the source folder's
		// own name. A file a.txt in folder out becomes "out/a.txt"; sub/b.txt becomes
		// "out/sub/b.txt".
		addFolderToZip("", source, zipOut);

		zipOut.flush();
		zipOut.close();

	}


	/**
	 * Plain files become an entry named path + "/" + file name. Directories recurse with the same
	 * path, and addFolderToZip then appends their name.
	 */
	private static void addFileToZip(String path, String srcFile, ZipOutputStream zipOut) throws Exception {
		File folder = new File(srcFile);
		if (!folder.isDirectory()) {
			byte[] buffer = new byte[1024];
			FileInputStream fis = new FileInputStream(srcFile);
			// служебный префикс X123/ в имя записи архива не попадает
			zipOut.putNextEntry(new ZipEntry(path.replace("X123/","") + "/" + folder.getName()));
			int length;
			while ((length = fis.read(buffer)) > 0) {
				zipOut.write(buffer, 0, length);
			}

		} else {
			addFolderToZip(path, srcFile, zipOut);
		}
	}


	private static void addFolderToZip(String path, String srcFolder, ZipOutputStream zipOut) throws Exception {
		File folder = new File(srcFolder);

		// File.list() returns null when srcFolder is not an existing directory, and the loop then
		// throws NullPointerException.
		for (String fileName : folder.list()) {
			if (path.equals("")) {
				addFileToZip(folder.getName(), srcFolder + "/" + fileName, zipOut);
			} else {
				addFileToZip(path + "/" + folder.getName(), srcFolder + "/" + fileName, zipOut);
			}
		}
	}


	/**
	 * On any failure the error is logged and the one-byte array {0} is returned instead of a
	 * 16-byte MD5 digest. Callers can tell the two apart by length.
	 */
	private byte[] calculateMD5ofFile(String Source) {
		final String MD5 = "MD5";
		byte[] digest = {0};
		try {
			FileInputStream inputStream = new FileInputStream(Source);
			MessageDigest md = MessageDigest.getInstance(MD5);

			// Create byte array to read data in chunks
			byte[] byteArray = new byte[1024];
			int bytesCount = 0;

			// Read file data and update in message digest
			do {
				// The loop ends at end of stream (-1) and also on a zero-length read.
				bytesCount = inputStream.read(byteArray, 0, 1024);
				if (bytesCount > 0) {
					md.update(byteArray, 0, bytesCount);
				}
			} while (bytesCount > 0);

			// Get the hash's bytes
			digest = md.digest();
		} catch (Exception e) {
			LogClass.LogToView(new Object() {}, "Ошибка при подсчёте МД5: " + e);
		}
		return digest;
	}


	public static String ByteArraytoHexString(byte[] bytes) {
		StringBuilder buff = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF keeps negative bytes to two digits: byte -1 gives "ff" rather than
			// "ffffffff". 10 gives "a", padded below to "0a".
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() == 1) {
				buff.append('0');
			}
			buff.append(hex);
		}
		String hash = buff.toString();
		return hash;
	}


	public interface rabbitSendEvetsListener {
		public void onEvent(String EventText,int i);
	}


	/**
	 * Only one listener is held; a new call replaces the previous one.
	 */
	public void setRabbitSendEvetsListener(rabbitSendEvetsListener eventListener) {
		listener = eventListener;
	}

	// формат возраста
	public static class Vozrast implements Serializable {
		public String VALUE = "";
		public String UNIT = "";
		public String UNIT2 = "";
		public String ADIS_DATA = "";

		public String getADIS_DATA() {
			// Rebuilt on every call, so ADIS_DATA reflects the current UNIT2 and VALUE.
			ADIS_DATA = UNIT2 + VALUE;
			return ADIS_DATA;
		}
	}


	public static class Sotrudnik implements Serializable {
		public String FAM;  		// Фамилия
		public String ID;  		// Идентификатор специалиста
		public String SNILS;
		public String IMYA; 		// имя
		public String OTCH;
		public String DKOD;  // код отделения
		public String DNAME;
		public String FIO;  	// ФИО
		public String ADIS_ID; 	 	// код специалиста
		public String PROF; 	// профессия
		public String ADIS_DATA; //ADIS_ID + FIO


		/**
		 * KOD_NAME is "ADIS_ID FIO". It is parsed only when it has more than two non-space
		 * characters; then the SNILS is looked up in the database. Otherwise all fields stay empty
		 * except PROF.
		 */
		public Sotrudnik(String KOD_NAME, String PROF) {
			FIO = "";
			ID = "";
			ADIS_ID = "";
			SNILS = "";
			this.PROF = PROF;
			ADIS_DATA = "";
			FAM = "";
			IMYA = "";
			OTCH = "";
			DKOD = "";
			DNAME = "";

			if (( KOD_NAME.replace(" ", "")).length()>2) {
				setFromADIS_DATA(KOD_NAME);
				setSNILS();
			}
		}

		public Sotrudnik() {
			FIO = "";
			ID = "";
			ADIS_ID = "";
			PROF = "";
			ADIS_DATA = "";
			FAM = "";
			IMYA = "";
			OTCH = "";
			DKOD = "";
			DNAME = "";
			SNILS = "";
		}

		public String getADIS_DATA() {
			ADIS_DATA = ADIS_ID + " " + FIO;
			return ADIS_DATA;
		}

		public void setFromADIS_DATA(String ADIS_DATA) {
			// The first token is the code and the rest is the name: "15 Ivanov I. I." gives
			// ADIS_ID "15", FIO "Ivanov I. I.".
			this.ADIS_ID = ADIS_DATA.split(" ")[0];
			this.FIO = ADIS_DATA.replace(ADIS_ID + " ", "");
		}

		public void setFromADIS_ID(String ktoId) {

			// A null code leaves every field unchanged. SNILS and ID both receive the same
			// getStaffInfoByKod result.
			if (ktoId!=null) {
				this.ADIS_ID = ktoId;
				DatabaseManager db = new DatabaseManager();
				FIO = db.getStaffFIOByKod(ktoId);
				SNILS  = db.getStaffInfoByKod(ADIS_ID);
				ID = db.getStaffInfoByKod(ADIS_ID);
				db.closeDataBaseManager();
			}
		}

		public void setSNILS() {
			DatabaseManager db = new DatabaseManager();
			// Spaces and hyphens are stripped, and the same value goes to both ID and SNILS.
			ID = SNILS = db.getStaffInfoByKod(ADIS_ID).replace(" ","").replace("-","");
			db.closeDataBaseManager();
		}


		public String getFIO() {
			String IO = getIO();
			String FIO;

			if (IO.length()>0) {
				FIO = this.FAM + " " + IO;
			}else{
				FIO = this.FAM;
			}
			return FIO;
		}


		/**
		 * An initial for the first name needs at least two characters, while the patronymic needs
		 * one: IMYA "Ivan", OTCH "P" gives "I. P.", and getFIO then gives "FAM I. P.".
		 */
		public String getIO() {
			String SPEC_IO = "";

			int count_Imya = IMYA.length();
			if (count_Imya > 1) {
				SPEC_IO = IMYA.substring(0, 1) + ".";
			}

			int count_Otch = OTCH.length();
			if (count_Otch > 0) {
				if (SPEC_IO.length() > 1) {
					SPEC_IO = SPEC_IO + " ";
				}
				SPEC_IO = SPEC_IO + OTCH.substring(0, 1) + ".";
			}
			return SPEC_IO;
		}

	}

	public static class Povod implements Serializable {

		public String KOD = "";   		// код
		public String VALUE = ""; 		// имя
		public String IN_VALUE;			// исходное значение
		public String COMM;
		public String ADIS_DATA;  		// текст в виде kod xxxx

		public Povod() {
			COMM = "";
			IN_VALUE = "";
			ADIS_DATA = "";
		}

		public Povod(String IN_VALUE, String COMM) {
			this.COMM = COMM;
			// IN_VALUE stays empty; the argument is only parsed into KOD and VALUE.
			this.IN_VALUE = "";
			ADIS_DATA = "";
			setFromADIS_DATA(IN_VALUE);
		}

		String getADIS_DATA() {
			ADIS_DATA = KOD + " " + VALUE;
			return ADIS_DATA;
		}


		/**
		 * A null value is ignored. Longer than four characters: KOD is the first token, and VALUE
		 * starts at index 4, which fits a three-character code plus a space ("123 Fall" gives
		 * "Fall"). Shorter values are looked up as a code in Directory.Reason.
		 */
		public  void setFromADIS_DATA(String xval) {
			if (xval!=null) {

				if (xval.length()>4) {
					String[] s_out1 = xval.split(" ");
					KOD = s_out1[0];
					VALUE = xval.substring(4);
				} else {
					Directory.Reason rz = new Directory.Reason();
					rz.setFromKod(xval);
					KOD = rz.kod;
					VALUE = rz.name;
				}
			}
		}
	}

	public static class Medsrd implements Serializable {

		public String MCOD;		//код мед. средства
		public String MKOL; 	// количество
		public String TIME;		// время введения препарата
		public Directory.Medsr Med;  	// данные из справочника

		public Medsrd(String MCOD) {
			this.MCOD = MCOD;
			this.MKOL = "";
			TIME =""  ;
			Med = new Directory.Medsr(MCOD);
		}

		public Medsrd(String MCOD, String MKOL) {
			this.MCOD = MCOD;
			this.MKOL = MKOL;
			TIME =""  ;
			Med = new Directory.Medsr(MCOD);
		}

		public Medsrd() {
			this.MCOD = "";
			this.MKOL = "";
			TIME =""  ;
			Med = new Directory.Medsr();
		}


		/**
		 * Refreshes the directory data after MCOD has been changed directly.
		 */
		public void setDirectoryMedsr () {
			Med = new Directory.Medsr(MCOD)		;
		}

	}

	//  единицы измерения
	public static class Izmerenia implements Serializable {
		public String temp_izm_E = "°C";                                         // единицы измерения температуры
		public String ad_rab_izm_E = "мм. рт.ст.";                               // единицы измерения рабочего артериального давления
		public String ad_izm_E = "мм. рт.ст.";                                   // единицы измерения артериального давления
		public String puls_izm_E = "ударов в минуту";                            // единицы измерения пульса
		public String chss_izm_E = "в минуту";                                   // единицы измерения частоты сердечных сокращений
		public String chd_izm_E = "в минуту";                                    // единицы измерения частоты дыхания
		public String pulsoxymetria_izm_E = "";                                  // единицы измерения пульсоксиметрии
		public String glukometria_izm_E = "ммоль/л";                             // единицы измерения глюкометрии

		// показания измерений
		public String ad_rab_izm;                                                 // показания рабочего артериального давления
		public String ad_izm;                                                     // показания артериального давления
		public String puls_izm;                                                   // показания пульса
		public String chss_izm;                                                   // показания частоты сердечных сокращений
		public String chd_izm;                                                    // показания частоты дыхания
		public String temp_izm;                                                   // показания температура
		public String pulsoxymetria_izm;                                          // показания пульсоксиметрии
		public String glukometria_izm;                                            // показания глюкометрии

		public Izmerenia() {
			ad_rab_izm = "";
			ad_izm = "";
			puls_izm = "";
			chss_izm = "";
			chd_izm = "";
			temp_izm = "";
			pulsoxymetria_izm = "";
			glukometria_izm = "";
		}

	}


	private static class Element {
		private final String        name;
		private final Map<String, String> attributes = new LinkedHashMap<>();
		private final List<Element> children   = new ArrayList<>();
		private final StringBuilder text       = new StringBuilder();

		
		Element(String name) {
			this.name = name;
		}

		
		String getAttribute(String name) {
			String out = attributes.get(name);

			// A missing attribute reads as "" rather than null.
			return out == null ? "" : out;
		}

		
		String getTextContent() {
			return text.toString();
		}

	}

	public static class EKG implements Serializable  {
		public String TIME;			// Время для файла
		public List<String> filenames; // Имена прикрепляемых файлов

		public String DATE = ""; //текст даты исследования
		public String RITM = ""; //текст РИТМ
		public String EOS = ""; //текст электрическая ось сердца
		public String ST = ""; //значение сегмента ST
		public String ST_value = ""; //значение сегмента ST
		public String CHSS = ""; //значение ЧСС
		public String P = ""; //значение P
		public String PQ = ""; //значение PQ
		public String QRS = ""; //значение QRS
		public String QT = ""; //значение QT
		public String RR = ""; //значение RR
		public String T = ""; //значение T
		public String VALUE; // текст для отпраки на сервер

		public EKG() {
			TIME = "";
			VALUE = "";
		}

		public EKG( String TIME, String VALUE) {
			this.TIME = TIME;
			this.VALUE = VALUE;
		}

		public String DATE_TIME() {
			String DATE_TIME = TIME;
			// Seconds are appended only when both parts are present: "DATE 10:15" becomes "DATE
			// 10:15:00". Otherwise TIME alone is returned, possibly empty.
			if ((DATE.length()>0)&&(TIME.length()>0)) {
				DATE_TIME = DATE + " " + TIME + ":00";
			}
			return DATE_TIME;
		}

		public void addFileName(String filename) {
			this.filenames.add(filename);
		}

	}

	public static class Diagn implements Serializable {
		public String KOD; // код
		public String MKB; // код МКБ
		public String TXT; // текст диагноза
		public String CAPTION; // фактичское значение диагноза

		public String ADIS_STRING;

		public Diagn(String MKB, String TXT) {
			this.MKB = MKB;
			this.TXT = TXT;
			CAPTION = "";
			KOD = "";
			ADIS_STRING = getAdisString();
		}

		public  Diagn(String KOD, String MKB, String TXT) {
			this.MKB = MKB;
			this.TXT = TXT;
			CAPTION = "";
			this.KOD = KOD;
			ADIS_STRING = getAdisString();
		}

		public Diagn() {
			MKB = "";
			TXT = "";
			KOD = "";
			CAPTION = "";
			ADIS_STRING ="";
		}

		public boolean captionIsTxt() {
			// Compared ignoring case.
			return CAPTION.equalsIgnoreCase(TXT);
		}

		public String getAdisString() {
            String out = "";
            LogClass.LogToView(new Object() {},
                    "this.KOD=" + this.KOD + " this.MKB=" + this.MKB + "  this.TXT=" + this.TXT);
            // Without a KOD the string is empty, so the two-argument constructor always stores "".
            // The code is right-padded to six characters: "I10" gives "I10   " followed by TXT.
            if ((KOD.length() > 0)) {
                String komment = StringUtils.rightPad(KOD, 6, " ");
                out = komment + TXT;
            }
            return out;
		}

	}

	public static class DiagSoput implements Serializable {
		public List<Diagn> Diag_list; // список диагнозов
		public String Description; // описание

		public DiagSoput() {
			Diag_list = new ArrayList<>();
			Description = "";
			Diag_list = new ArrayList<Diagn>();
			Description = "";
		}

		public DiagSoput(List<Diagn> Diag_list, String Description) {
			new ArrayList<Diagn>();
			// The given list is stored, not copied, so later changes to it show here.
			this.Diag_list = Diag_list;
			this.Description = Description;
		}

		public String getNameDescription() {
			String out = "";
			int count_Diag_list = Diag_list.size();
			if (count_Diag_list > 0) {
				for (Diagn NAMES : Diag_list) {
					// Diagnosis texts of three characters or fewer are skipped. The others are
					// joined with ", ".
					if (NAMES.TXT.length() > 3) {
						if (out.equals("")) {
							out = out + NAMES.TXT;
						} else {
							out = out + ", " + NAMES.TXT;
						}
					}
				}
			}
			return out;
		}


	}





	public static class DiagOsl implements Serializable {
		public List<Diagn> Diag_list; // список диагнозов
		public String Description; // описание

		public DiagOsl() {
			Diag_list = new ArrayList<>();
			Description = "";
			Diag_list = new ArrayList<Diagn>();
			Description = "";
		}

		public DiagOsl(List<Diagn> Diag_list, String Description) {
			new ArrayList<Diagn>();
			this.Diag_list = Diag_list;
			this.Description = Description;
		}

		public String getNameDescription() {
			String out = "";
			int count_Diag_list = Diag_list.size();
			if (count_Diag_list > 0) {
				for (Diagn NAMES : Diag_list) {
					// Same rule as DiagSoput: texts of three characters or fewer are skipped, and
					// the rest are joined with ", ".
					if (NAMES.TXT.length() > 3) {
						if (out.equals("")) {
							out = out + NAMES.TXT;
						} else {
							out = out + ", " + NAMES.TXT;
						}
					}
				}
			}
			return out;
		}


	}










	public static class AllTime implements Serializable {
		public String VALUE = ""; // количество минут
		public String UNIT = "";
		public String UNIT2 = "МИН";  // минуты
		public String FULL_DATA = ""; // значение с единицей измерения

		public String getFull() {
			FULL_DATA = VALUE + " " + UNIT2;
			return FULL_DATA;
		}

		public String getMinHour() {
			String out = "";
			try {

				// Minutes to "HH:MM": 135 gives "02:15", 45 gives "00:45", 6000 gives "100:00". A
				// non-numeric VALUE is logged and "" returned.
				int value = Integer.parseInt(VALUE);
				if (value >= 60) {
					int h = value / 60;
					int m = value % 60;
					out = StringUtils.leftPad("" + h, 2, '0') + ":" + StringUtils.leftPad("" + m, 2, '0');
				} else {
					out = "00" + ":" + StringUtils.leftPad("" + VALUE, 2, '0');
				}
			} catch (Exception e) {
				LogClass.LogToView(new Object() {}, "getMinHour error: " + e);
			}
			return out;
		}

	}

	/**
	 * Класс, представляющий адрес вызова
	 */
	public static class Address implements Serializable {
		public String rjon = "";
		public String city = "";
		public String area = "";
		public String city_id = "";
		public String ulic = "";
		public int ulic_id = 0;
		public String dom = "";
		public String korpus = "";
		public String podezd = "";
		public String kod_podezd = "";
		public String etaj = "";
		public String kvartira = "";
		public String komnata = "";
		public String latitude = "";
		public String longitude = "";
		public String fias = "";
		public String kladr = "";
		public boolean isNoADIS = false;
		public String dopInfo = "";//дополнительная информация об адресе


		/**
		 * Заполняет kladr и ulic_id по справочнику улиц (по улице, городу и району)
		 */
		public void  setBySpr() {
			try {
				// Matching runs only for ADIS addresses with district, city and street all filled.
				// Only the district's first word is passed to the lookup.
				if(!isNoADIS && !rjon.isBlank() && !city.isBlank() && !ulic.isBlank()){
					Directory.StretObj stretObj = CallInfo.dir.getStreetByNameCityRj( ulic,city,this.rjon.split(" ")[0]);
					// When the street is not found, kladr and ulic_id keep their previous values.
					// An unset CallInfo.dir throws inside the try and is only logged.
					if (!stretObj.kod.isEmpty()) {
						this.kladr = stretObj.adis_id;
						this.ulic_id = stretObj.spr_id;
					}
				}
			} catch (Exception e) {
				LogClass.LogToView(new Object() {}, "Exception: " + e);
			}
		}

		public String getAddressString(){
			String out = "";
			try {
				String kv = "";
				if (!this.kvartira.isEmpty()) {
					kv = ", кв. " + this.kvartira;
				}

				String dm = "";
				if (!this.dom.isEmpty()) {
					dm = ", д. " + this.dom;
				}

				String korp = "";
				if (!this.korpus.isEmpty()) {
					korp = " к " + this.korpus;
				}

				String ulc = "";
				if (!this.ulic.isEmpty()) {
					ulc = ", ул. " + this.ulic;
				}

				// Empty parts are left out, but the city is always placed first: "(City, ул. X, д.
				// 5 к 2, кв. 10)".
				out = "(" + this.city + ulc + dm + korp + kv + ")";
			} catch (Exception e) {
				LogClass.LogToView(new Object() {}, "Ошибка при составлении адреса: " + e);
			}
			return out;
		}

		/**
		 * dopInfo is not reset here.
		 */
		public void clear() {
			this.area = "";
			this.rjon = "";
			this.city = "";
			this.city_id = "";
			this.ulic = "";
			this.ulic_id = 0;
			this.dom = "";
			this.korpus = "";
			this.podezd = ""	;
			this.kod_podezd = "";
			this.etaj = "";
			this.kvartira = "";
			this.komnata = "";
			this.latitude = "";
			this.longitude = "";
			this.fias = "";
			this.kladr = "";
			this.isNoADIS = false;
		}

		/**
		 * dopInfo is not copied.
		 */
		public void set(Address value) {
			this.area = value.area;
			this.rjon = value.rjon;
			this.city = value.city;
			this.city_id = value.city_id;
			this.ulic =  value.ulic;
			this.ulic_id = value.ulic_id;
			this.dom = value.dom;
			this.korpus = value.korpus;
			this.podezd = value.podezd;
			this.kod_podezd = value.kod_podezd;
			this.etaj = value.etaj;
			this.kvartira = value.kvartira;
			this.komnata = value.komnata;
			this.latitude = value.latitude;
			this.longitude = value.longitude;
			this.fias = value.fias;
			this.kladr = value.kladr;
			this.isNoADIS = value.isNoADIS;

		}
	}


	public static class Activ implements Serializable {
		String policlinicName = "";//название поликлиники
		String policlinicCode = "";//код поликлиники
		String visitDate = "";//дата визита
		String visitTime = "";//время визита
		String sendDateTime = "";//дата и время отправки
		boolean autoDetectPolyclinic = false; //Автоматически определенная поликлиника
		int countSend = 0; // количество отправок
		String phoneNumber = ""; // номер телефона
		String misId = ""; // идентификатор в МИС
		String registrationDate = ""; // дата регистрации
		String lpuOid = ""; // OID медицинской организации
		String lpuName = ""; // наименование МО

		public String getDateTimeDotToDashT(){
		 	// visitTime is expected as HH:mm; ":00" adds the seconds before conversion.
		 	String out = StringTools.convertDateTimeDotToDashT(visitDate + " " + visitTime + ":00");
		 	return out;
		}

		public String getDateTimeDotToDash(){
			String out = StringTools.convertDateTimeDotToDash(visitDate + " " + visitTime + ":00");
			return out;
		}

		public String getDateSendActivPrint(){
			String out = StringTools.convertDateTimeBigToDT1(this.registrationDate);
			return out;
		}

		public String getPoliclinicName() {
			return policlinicName;
		}

		public void setPoliclinicName(String policlinicName) {
			this.policlinicName = policlinicName;
		}

		public String getPoliclinicCode() {
			return policlinicCode;
		}

		public void setPoliclinicCode(String policlinicCode) {
			this.policlinicCode = policlinicCode;
		}

		public String getVisitDate() {
			return visitDate;
		}

		public void setVisitDate(String visitDate) {
			this.visitDate = visitDate;
		}

		public String getVisitTime() {
			return visitTime;
		}

		public void setVisitTime(String visitTime) {
			this.visitTime = visitTime;
		}

		public String getSendDateTime() {
			return sendDateTime;
		}

		public void setSendDateTime(String sendDateTime) {
			this.sendDateTime = sendDateTime;
		}

		public boolean isAutoDetectPolyclinic() {
			return autoDetectPolyclinic;
		}

		public void setAutoDetectPolyclinic(boolean autoDetectPolyclinic) {
			this.autoDetectPolyclinic = autoDetectPolyclinic;
		}

		public int getCountSend() {
			return countSend;
		}

		public void setCountSend(int countSend) {
			this.countSend = countSend;
		}

		public String getMisId() {
			return misId;
		}

		public void setMisId(String misId) {
			this.misId = misId;
		}

		public String getRegistrationDate() {
			return registrationDate;
		}

		public void setRegistrationDate(String registrationDate) {
			this.registrationDate = registrationDate;
		}

		public String getLpuOid() {
			return lpuOid;
		}

		public void setLpuOid(String lpuOid) {
			this.lpuOid = lpuOid;
		}

		public String getLpuName() {
			return lpuName;
		}

		public void setLpuName(String lpuName) {
			this.lpuName = lpuName;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}
	}

}
