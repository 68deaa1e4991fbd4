/*
 * Extracts every entry of a ZIP archive into a target directory in one of two ways: unzip0 reads
 * the archive in order through a single ZipInputStream, while unzip opens it with ZipFile and
 * reads each entry through its own stream. Both use entryFile to resolve an entry name under the
 * target and reject names that escape it, and dirChecker to create directories. The listener gets
 * code 767 with the entry name before each file, percentages while it is written, and 777 after
 * the last entry. Errors are only logged, so 777 is not sent after a failure.
 */
package com.ixretix.adis;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class UnzipUtil {
	/**
	 * Entry names are appended to this by plain concatenation, so it needs a trailing separator:
	 * "/data/out" plus "a.txt" gives "/data/outa.txt", which entryFile rejects.
	 */
	private String location;

	public interface UnzipUtilEventsListener {
		void onZIPEvents(int iStatus, String sText);
		void onZIPProgress(int iPP);
	}
	/**
	 * Must be set before extracting a file entry; the call is made without a null check, and the
	 * exception is caught and logged, ending the run.
	 */
	private UnzipUtilEventsListener listener;

	public void setUnzipUtilEventsListener(UnzipUtilEventsListener listener) {
		this.listener = listener;
	}
	
	private String zipFile;

	public UnzipUtil(String zipFile, String location, Context iContext) {
		this.zipFile = zipFile;
		this.location = location;
		// Creates location itself before any entry is written.
		dirChecker("");
	}
	public void unzip0() {
		FileInputStream fin = null;
		ZipInputStream zin = null;
		FileOutputStream fout = null;
		try {
			fin = new FileInputStream(zipFile);
			zin = new ZipInputStream(fin);
			ZipEntry ze = null;
			while ((ze = zin.getNextEntry()) != null) {				
			    LogClass.LogToView(new Object(){},"Unzipping: " + ze.getName()+" - Size: " + ze.getSize());

				// Directory entries go through entryFile only for its bounds check, which throws
				// for names outside location.
				if(ze.isDirectory()) {
					entryFile(ze.getName());
					dirChecker(ze.getName());
				} else {
					int BUFF_SIZE = 8192;
					final File ext_file = entryFile(ze.getName());
					if (ext_file.exists()) {
						LogClass.LogToView(new Object(){},"\u0443\u0434\u0430\u043b\u044f\u0435\u043c \u0444\u0430\u0439\u043b " + ext_file.toString());
						boolean Dres = ext_file.delete();
						LogClass.LogToView(new Object(){},"\u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u044f " + Dres);
					}
					// Parents are created here because an archive may list a file before, or
					// without, an entry for its directory.
					File parentDir = ext_file.getParentFile();
					if (parentDir != null && !parentDir.exists()) {
						parentDir.mkdirs();
					}
					fout = new FileOutputStream(ext_file);

					// Progress here comes from the size on disk of the file being written, read
					// again after each write.
					final File bytesInZipFile = new File(location + ze.getName());
					int read = 0;
					byte[] buffer = new byte[BUFF_SIZE];

					listener.onZIPEvents(767, ze.getName());

					while((read = zin.read(buffer)) > 0) {

						fout.write(buffer,0,read);
						final long fsize = bytesInZipFile.length();
						final long fePT = ze.getSize();
						// In stream mode getSize is -1 when the size is not stored ahead of the
						// data, and then no percentage is sent; 8192 bytes on disk of a 20000-byte
						// entry gives 819200 / 20000 = 40.
						if (fePT > 0) {
							final long PT = (fsize*100/fePT);
							listener.onZIPProgress(Long.valueOf(PT).intValue());
						}
					}
					fout.close();
					zin.closeEntry();
					LogClass.LogToView(new Object(){},"Unzipping ending || 1 " + read);
				}
			}
			listener.onZIPEvents(777, "end");
			zin.close();
		} catch(Exception e) {
			LogClass.LogToView(new Object(){},"unzip " + e);
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e) {
					LogClass.LogToView(new Object(){},"Warning: error closing file output: " + e.getMessage());
				}
			}
			if (zin != null) {
				try {
					zin.close();
				} catch (IOException e) {
					LogClass.LogToView(new Object(){},"Warning: error closing zip stream: " + e.getMessage());
				}
			}
			if (fin != null) {
				try {
					fin.close();
				} catch (IOException e) {
					LogClass.LogToView(new Object(){},"Warning: error closing zip file: " + e.getMessage());
				}
			}
		}
		LogClass.LogToView(new Object(){},"Unzipping end!!!");
	}
	public void unzip() {
		ZipFile zipFileObj = null;
		try {
			int BUFF_SIZE = 8192;

			zipFileObj = new ZipFile(zipFile);
			Enumeration<? extends ZipEntry> entries = zipFileObj.entries();

			while (entries.hasMoreElements()) {
				ZipEntry ze = entries.nextElement();

				LogClass.LogToView(new Object(){}, "Unzipping: " + ze.getName() + " - Size: " + ze.getSize());

				if (ze.isDirectory()) {
					entryFile(ze.getName());
					dirChecker(ze.getName());
				} else {
					// Получаем файл для записи
					File eFNEW = entryFile(ze.getName());
					// проверяем и удаляем целевой файл если нужна перезапись
					if (eFNEW.exists()) {
						LogClass.LogToView(new Object() {}, "\u0443\u0434\u0430\u043b\u044f\u0435\u043c \u0444\u0430\u0439\u043b " + eFNEW.toString());
						boolean Dres = eFNEW.delete();
						LogClass.LogToView(new Object() {}, "\u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u044f " + Dres);
					}

					// Убеждаемся, что директория назначения существует
					File parentDir = eFNEW.getParentFile();
					if (parentDir != null && !parentDir.exists()) {
						parentDir.mkdirs();
					}

					// Отчитываемся об начале распаковки файла
					listener.onZIPEvents(767, ze.getName());  // Начало распаковки

					// The finally block closes only the streams that were opened, and an exception
					// still reaches the outer catch and stops the remaining entries.
					InputStream is = null;
					FileOutputStream fout = null;
					try {
						// Открываем принимающий файл для вывода
						is = zipFileObj.getInputStream(ze);
						fout = new FileOutputStream(eFNEW);
						byte[] buffer = new byte[BUFF_SIZE];
						int read;
						long totalBytesRead = 0;

						// Чтение из ZIP и запись в файл с отслеживанием прогресса
						while ((read = is.read(buffer)) > 0) {
							fout.write(buffer, 0, read);

							// Обновляем переменные прогресса
							totalBytesRead += read;

							// Процент считается, только если размер записи известен
							if (ze.getSize() > 0) {
								// Multiplying before dividing keeps integer precision: 8192 of
								// 32768 bytes gives 819200 / 32768 = 25.
								int progress = (int) ((totalBytesRead * 100) / ze.getSize());
								listener.onZIPProgress(progress);
							}
						}
					} finally {
						// В finally блоке - закрываем потоки только если они были открыты
						if (fout != null) {
							try {
								fout.close();
							} catch (IOException e) {
								LogClass.LogToView(new Object() {}, "Warning: error closing file output: " + e.getMessage());
							}
						}
						if (is != null) {
							try {
								is.close();
							} catch (IOException e) {
								LogClass.LogToView(new Object() {}, "Warning: error closing zip entry stream: " + e.getMessage());
							}
						}
					}
				}
			}

			listener.onZIPEvents(777, "end");  // Конец распаковки

		} catch (Exception e) {
			LogClass.LogToView(new Object() {}, "unzip " + e);
		} finally {
			// Гарантируем, что zip-файл закроется
			if (zipFileObj != null) {
				try {
					zipFileObj.close();
				} catch (IOException e) {
					LogClass.LogToView(new Object() {}, "Warning: error closing zip file: " + e.getMessage());
				}
			}
		}

		LogClass.LogToView(new Object() {}, "Unzipping end!!!");
	}
	/**
	 * проверка на наличие подкаталогов, создание, если такого нет
	 */
	
	private void dirChecker(String dir) {
		File f = new File(location + dir);
		if(!f.isDirectory()) {
			f.mkdirs();
		}
	}

	/**
	 * Both paths are canonicalized, so ".." segments and symbolic links are resolved before
	 * comparing. With location "/data/out/", the name "../x" resolves to /data/x, which lacks the
	 * prefix /data/out/ and throws IOException.
	 */
	private File entryFile(String name) throws IOException {
		File base = new File(location.isEmpty() ? "." : location).getCanonicalFile();
		File target = new File(location + name).getCanonicalFile();
		String basePath = base.getPath();
		// The trailing separator stops a sibling such as /data/outer from matching the base
		// /data/out by prefix.
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		if (!target.equals(base) && !target.getPath().startsWith(basePath)) {
			throw new IOException("Entry is outside of the target dir: " + name);
		}
		return target;
	}
}
