package com.ixretix.adis.Tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ixretix.adis.LogClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Чтение, запись и перенос файлов приложения.
 */
public class FileUtils {

    /** содержимое файла как текст UTF-8, "" если файла нет или он не читается */
    public static String readFileData(File file) {
        try (InputStream is = new FileInputStream(file)) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка чтения файла " + file + ": " + e);
            return "";
        }
    }

    /** пишет данные в файл (создаёт папки), возвращает файл */
    public static File WriteFile(byte[] data, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(data);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка записи файла " + path + ": " + e);
        }
        return file;
    }

    public static void saveDataToFile(String data, String path) {
        WriteFile(data.getBytes(StandardCharsets.UTF_8), path);
    }

    /** есть ли файл по пути относительно папки ADISDATA */
    public static boolean checkFileInADISDATA(String relativePath) {
        return new File(Environment.getExternalStorageDirectory() + "/ADISDATA/" + relativePath).exists();
    }

    /** путь к файлу по Uri, выбранному пользователем */
    public static String getRealPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) return path;
            }
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка получения пути: " + e);
        }
        return uri.getPath();
    }

    /** переносит файл в путь dest, true при успехе */
    public static boolean moveFile(File source, String dest) {
        File target = new File(dest);
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        if (target.exists()) target.delete();
        if (source.renameTo(target)) return true;
        try (InputStream is = new FileInputStream(source); OutputStream os = new FileOutputStream(target)) {
            os.write(is.readAllBytes());
        } catch (IOException e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка переноса файла " + source + ": " + e);
            return false;
        }
        return source.delete();
    }
}
