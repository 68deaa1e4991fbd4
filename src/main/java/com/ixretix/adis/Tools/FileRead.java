/*
 * Static helpers for reading files as text or bytes, and for AES encryption and decryption of
 * strings. The constructor stores a path in a static field that the no-argument getStringFromFile
 * and isExist read, so the instance constructed last decides the file for every caller. Text is
 * read line by line through convertStreamToString, or whole with a leading UTF-8 byte order mark
 * dropped by readFileWithoutBOM. encryptMsg and decryptMsg undo each other when given the same
 * key.
 */
package com.ixretix.adis.Tools;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class FileRead {
 /**
  * Shared by all instances and static methods; it is null until a constructor has run.
  */
 public static File fl;

	String config = "<RESPONSE>  \n" +
			"\t<ADIS_IP>203.0.113.85</ADIS_IP>  \n" +
			"\t<ADIS_PORT>4142</ADIS_PORT>  \n" +
			"\t<IDENTITY>FALSE</IDENTITY>  \n" +
			"\t<HOSPITALIZATION>TRUE</HOSPITALIZATION>  \n" +
			"\t<HISTORY>FALSE</HISTORY>  \n" +
			"\t<MAP_LAT>53,201209</MAP_LAT>  \n" +
			"\t<MAP_LON>50,131527</MAP_LON>  \n" +
			"\t<HOSP_QUICK_ACCESS>10</HOSP_QUICK_ACCESS>\n" +
			"</RESPONSE>";

	public FileRead(String path) {
		fl = new File(path);

	}

	/**
	 * Uses the platform default charset and appends "\n" after every line, including the last; an
	 * empty stream gives "".
	 */
	static public String convertStreamToString(InputStream is) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line).append("\n");
		}
		reader.close();
		return sb.toString();
	}

	/**
	 * Returns "" both for a missing file and for an empty one, so callers cannot tell the two
	 * apart.
	 */
	static public String getStringFromFile() throws Exception {
		String ret = "";
		if (fl.exists()) {
			FileInputStream fin = new FileInputStream(fl);
			ret = convertStreamToString(fin);
			//Make sure you close all streams.
			fin.close();
		}
		return ret;
	}

	static public String getStringFromFile(File file) throws Exception {
		String ret = "";
		if (file.exists()) {
			FileInputStream fin = new FileInputStream(file);
			ret = convertStreamToString(fin);
			//Make sure you close all streams.
			fin.close();
		}
		return ret;
	}

	static public String readFileWithoutBOM(File file) throws IOException {
		byte[] bytes = Files.readAllBytes(file.toPath());
		int offset = 0;
		// Проверка BOM (0xEF 0xBB 0xBF)
		if (bytes.length >= 3 && bytes[0] == (byte)0xEF && bytes[1] == (byte)0xBB && bytes[2] == (byte)0xBF) {
			offset = 3;
		}
		return new String(bytes, offset, bytes.length - offset, StandardCharsets.UTF_8);
	}




	static public byte[] getByteFileData(File file) {   // Задаем массив
		// The array is sized from the file length before reading; a missing file has length 0.
		byte[] dat= new byte[(int) file.length()];

		try { // cоздаем входящий поток данных
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
			in.read(dat,0, dat.length);  // закрываем поток
			in.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Callers must handle null, which is returned on any open or read failure.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return dat;
	}

	 public boolean isExist() {

		return fl.exists();
	}


	public static SecretKey generateKey()
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		String passwordC="";

		return new SecretKeySpec(passwordC.getBytes(), "AES");

	}

	public static byte[] encryptMsg(String message, SecretKey secret)
			throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, InvalidParameterSpecException, IllegalBlockSizeException,
			BadPaddingException, UnsupportedEncodingException {
		/* Encrypt the message. */
		Cipher cipher = null;
		// ECB with PKCS5 padding always adds padding, so a 5-byte message encrypts to 16 bytes and
		// a 16-byte one to 32.
		cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, secret);
		byte[] cipherText = cipher.doFinal(message.getBytes("UTF-8"));
		return cipherText;
	}

	public static String decryptMsg(byte[] cipherText, SecretKey secret)
			throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidParameterSpecException,
			InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
			IllegalBlockSizeException, UnsupportedEncodingException {
		/* Decrypt the message. */
		Cipher cipher = null;
		cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, secret);
		// A wrong key usually makes the padding check fail and throw BadPaddingException instead
		// of returning text.
		byte[] decryptedBytes = cipher.doFinal(cipherText);
		String decrypted = new String(decryptedBytes, "UTF-8");
		return decrypted;
	}

}
