/*
 * Connects to an FTP server, uploads local files into a remote folder, and downloads single files
 * or whole remote directory trees to local storage while broadcasting progress intents. It also
 * packs files into gzip or 7z archives and deletes the originals. The instance fields hold the
 * connection settings and the client. init creates, connects and logs in that client, and the
 * upload, existence-check and disconnect methods all use it. The download methods take a client as
 * a parameter and share the two static intents. The compression methods are static and use no
 * connection state.
 */
package com.ixretix.adis;

import android.content.Context;
import android.content.Intent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZMethod;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.io.CopyStreamEvent;
import org.apache.commons.net.io.CopyStreamListener;

/**
 * A utility class for uploading files to and downloading files or entire directories
 * (including sub directories) from an FTP server, using Apache Commons Net API,
 * and for compressing files into gzip and 7z archives.
 *
 */
public class FTPUtil {

    /**
     * Both intents are static and shared by every instance. Extras put on them stay on the same
     * object, so each later broadcast still carries earlier values such as progress or file_name.
     */
    public static Intent intnt = new Intent("com.ixretix.adis_mobile.Verification_form.broadcast");
    public static Intent intnt2 = new Intent("com.ixretix.adis.reg_form.broadcast");

    /**
     * Stays null until init runs; islogin is then set from the server's answer to the login.
     */
    FTPClient con = null;
    /**
     * dirname is the remote folder that every upload path starts with. With the default empty
     * value an upload of a.txt targets "/a.txt".
     */
    String ip = "",login ="", password = "", dirname = "";
    int port = 0;
    boolean inited = false;
    public boolean islogin = false;


    public FTPUtil(){

    }

    /**
     * Only stores the settings; nothing connects until init is called.
     */
    public FTPUtil(String ip, int port, String login, String password){
        this.ip =ip;
        this.port = port;
        this.login = login;
        this.password =password;
    }

    public void setDir(String dirname){
        this.dirname = dirname;
    }

    /**
     * A rejected login does not throw; it leaves islogin false, and the upload methods then do
     * nothing.
     */
    public void init() throws IOException{
        con = new FTPClient();
        con.connect(ip,port);

        islogin = con.login(login, password);

        // Passive mode makes the client open each data connection to the server, and it applies to
        // every later transfer on this client.
        con.enterLocalPassiveMode(); // important!
        LogClass.LogToView2(new Object() {
        }, "islogin = " +islogin);
        inited = true;

    }

    /**
     * The parameter shadows the field: the field is the remote folder and the parameter is the
     * entry name. With field "logs" and argument "a.txt", the method looks for "logs/a.txt" in the
     * listing of "logs". If "logs" is not in the root listing, it is created and the result is
     * false. Any exception is logged and also yields false.
     */
    public boolean checkFileExists(String dirname){
        boolean result = false;
        try {

            List<String> dirs = Arrays.asList(con.listNames());

            if(dirs.contains(this.dirname)){
                result =  Arrays.asList(con.listNames(this.dirname)).contains(this.dirname + "/" + dirname);
            }else {
                con.makeDirectory(this.dirname);
            }
        }catch (Exception e){
            LogClass.LogToView2(new Object() {
            }, "checkFileExists error: " + e);
        }


        return result;
    }


    /**
     * Gzips the whole file in memory and writes it to the logs folder as name.gz, whatever folder
     * the source is in, replacing any earlier archive. The source is deleted only after the
     * archive has been written and closed.
     */
    public static void compressFile(File file){
        if(file.exists()) {
            try {
                LogClass.LogToView(new Object() {}, "Сжимаем файл с логом: " + file.getName());
                byte[] byteArray = compressF(file);
                // An empty result means the read failed. Even an empty file produces a non-empty
                // gzip stream because of the header. The thrown exception is caught below, so
                // nothing is written and the source is kept.
                if (byteArray.length == 0) {
                    throw new IOException("no data read from " + file.getName());
                }
                File archiveFile = new File(MyApplication.FOLDER_LOGS.getAbsolutePath() + "/" + file.getName() + ".gz");
                LogClass.LogToView(new Object() {}, "Сохраняем сжатый файл в архив: " + archiveFile.getName());
                try {
                    if (!archiveFile.exists()) {
                        archiveFile.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(archiveFile, false);
                    try {
                        fos.write(byteArray);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    LogClass.LogToView(new Object() {}, "Архив сохранён, удаляем исходник");
                    if (file.exists()) {
                        boolean delete = file.delete();
                        LogClass.LogToView(new Object() {}, "Исходник удален " + delete);
                    }
                } catch (Exception e) {
                    LogClass.LogToView(new Object() {}, "Ошибка при сохранении архива лога: " + e);
                    e.printStackTrace();
                }

            }catch (IOException e){
                LogClass.LogToView(new Object() {}, "compressF error = " + e);
            }
        }
    }

    /**
     * The file is read fully into memory. When that read fails and returns null, the result is a
     * zero-length array, which compressFile treats as failure.
     */
    public static byte[] compressF(File file)throws IOException {
        byte[] res = new byte[0];
        byte[] byteArray = getByteArrayFromFile(file);

        ByteArrayOutputStream bos;
        if (byteArray != null) {
            bos = new ByteArrayOutputStream(byteArray.length);
        }else {
            bos = new ByteArrayOutputStream(1);
        }

        GZIPOutputStream gzip = new GZIPOutputStream(bos);
        if (byteArray != null) {
            gzip.write(byteArray);
            // Closing the gzip stream writes the remaining compressed data and the trailer, so the
            // buffer has to be read only after this call.
            gzip.close();
            res = bos.toByteArray();
        }
        bos.close();
        return res;

    }


    /**
     * The archive is written next to the source as name.7z with the library's default compression.
     * Any exception is logged and the source is not deleted.
     */
    public static void compressFile7z(File file){
        try {
            File archiveFile = new File(file.getAbsolutePath() +  ".7z");

            SevenZOutputFile fos = new SevenZOutputFile(archiveFile);
            try {
                compress7z(fos, file, null);
            } finally {
                fos.close();
            }

            LogClass.LogToView(new Object() {}, "Архив сохранён, удаляем исходник");
            if (file.exists()) {
                boolean delete = file.delete();
                LogClass.LogToView(new Object() {}, "Исходник удален " + delete);
            }



        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "compressFile7z error = " + e);
        }
    }

    /**
     * The content method must be set before the first entry is added, so that every entry is
     * written with BZIP2. Unlike compress7z, compress7z2 also writes an entry for each directory.
     */
    public static void compressFile7z2(File file){
        try {
            File archiveFile = new File(file.getAbsolutePath() +  ".7z");

            SevenZOutputFile fos = new SevenZOutputFile(archiveFile);

            try {
                fos.setContentCompression(SevenZMethod.BZIP2);
                compress7z2(fos, file, null);
                fos.finish();
            } finally {
                fos.close();
            }

            LogClass.LogToView(new Object() {}, "Архив сохранён, удаляем исходник");
            if (file.exists()) {
                boolean delete = file.delete();
                LogClass.LogToView(new Object() {}, "Исходник удален " + delete);
            }



        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "compressFile7z error = " + e);
        }
    }

    /**
     * Same as the single-argument form, but the archive path is given by the caller.
     */
    public static void compressFile7z(File file, File archiveFile){
        try {
            SevenZOutputFile fos = new SevenZOutputFile(archiveFile);
            try {
                compress7z(fos, file, null);
            } finally {
                fos.close();
            }

            LogClass.LogToView(new Object() {}, "Архив сохранён, удаляем исходник");
            if (file.exists()) {
                boolean delete = file.delete();
                LogClass.LogToView(new Object() {}, "Исходник удален " + delete);
            }

        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "compressFile7z error = " + e);
        }
    }

    /**
     * A null parent makes the file's own name the archive root. Only empty directories get their
     * own entry, ending in "/". A file that fails is logged and the exception is passed on, which
     * aborts the archive.
     */
    public static void compress7z(SevenZOutputFile fos,File file, String parent) throws Exception {
        if (parent == null) {
            parent = file.getName();
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files.length == 0) {
                SevenZArchiveEntry entry = fos.createArchiveEntry(file, parent + "/");
                fos.putArchiveEntry(entry);
            } else {
                for (int i = 0; i <files.length; i++) {
                    // Entry names mirror the tree under the root name: a file x in folder d,
                    // passed with a null parent, is stored as "d/x".
                    compress7z(fos, files[i], parent + "/" + files[i].getName());
                }
            }
        } else {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                BufferedInputStream bis = new BufferedInputStream(fis);
                SevenZArchiveEntry entry = fos.createArchiveEntry(file, parent);
                fos.putArchiveEntry(entry);
                byte data[] = new byte[1024];
                int count = 0;

                // The file is copied in 1024-byte chunks into the entry that was just opened; the
                // entry is closed only after the last chunk.
                while ((count = bis.read(data)) != -1) {
                    fos.write(data, 0, count);
                }
                bis.close();
                fis.close();
                fos.closeArchiveEntry();
            } catch (Exception e){
                LogClass.LogToView(new Object() {}, "exeption: " + e);
                throw e;
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
        }
    }

    /**
     * Every directory gets its own empty entry, written before its children. For folder d holding
     * file x, the entries are "d" then "d/x". A null entryName makes the file's own name the root.
     */
    public static void compress7z2(SevenZOutputFile fos,File file, String entryName) throws Exception {

        // Имя записи в архиве
        if (entryName == null) {
            entryName = file.getName();
        }

        SevenZArchiveEntry entry = fos.createArchiveEntry(file, entryName);

        if (file.isDirectory()) {
            entry.setDirectory(true);
            entry.setAccessDate(new Date());

            // Дирректории записываются как пустые записи
            fos.putArchiveEntry(entry);
            fos.closeArchiveEntry();

            // Рекурсивно обрабатываем вложенные файлы
            File[] files = file.listFiles();
            // A null listing, as returned for an unreadable directory, just leaves out that
            // directory's children.
            if (files != null) {
                for (File child : files) {
                    compress7z2(fos, child, entryName + "/" + child.getName());
                }
            }

        } else {

            entry.setDirectory(false);
            // The entry's size and access time are set from the file and the current time before
            // the entry is opened.
            entry.setSize(file.length());
            entry.setAccessDate(new Date());


            fos.putArchiveEntry(entry);

            // try-with-resources closes both streams, even if a read fails. The exception then
            // skips closeArchiveEntry and reaches the caller, which logs it and keeps the source.
            try (FileInputStream fis = new FileInputStream(file);
                 BufferedInputStream bis = new BufferedInputStream(fis,65536)) {
                byte[] data = new byte[65536];
                int count;

                while ((count = bis.read(data)) != -1) {
                    fos.write(data, 0, count);
                }
            }

            fos.closeArchiveEntry();
        }
    }

    /**
     * Loads the entire file into memory, so memory use grows with file size. It returns null after
     * logging when the file cannot be opened or read.
     */
    public static byte[] getByteArrayFromFile(File file) {
        try{
            // создаем входной поток для чтения файла
            InputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            // переменная в которую будем считывать данные
            byte[] buffer = new byte[1024];
            int len = 0;
            // читаем содержимое файла в байтовый массив
            try {
                while ((len = inputStream.read(buffer)) != -1) {
                    byteBuffer.write(buffer, 0, len);
                }
            } finally {
                inputStream.close();
            }
            return byteBuffer.toByteArray();
        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "getByteArrayFromFile error = " + e);
        }
        return null;
    }

    /**
     * Does nothing unless the last init logged in. Binary mode sends the bytes unchanged, and
     * storeFile replaces any remote file at dirname/name. Errors are logged here and not rethrown.
     */
    public void uploadFile(File file) throws IOException{
        try {
            if(islogin) {
                FileInputStream fis = new FileInputStream(file);
                boolean result;
                try {
                    con.setFileType(FTP.BINARY_FILE_TYPE);
                    result = con.storeFile(dirname + "/" +file.getName(), fis);
                } finally {
                    fis.close();
                }

                LogClass.LogToView(new Object() {}, "upload " + file.getName() + " result = " + result);
            }
        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "uploadFile " + file.getName() + " ERROR = " + e);
        }
    }

    /**
     * Appends to a remote file whose name is sIolID joined directly to the file name, with no
     * separator: "17" and "log.txt" give dirname + "/17log.txt". It returns the server's result,
     * or false when not logged in or on error.
     */
    public boolean uploadFile(File file, String sIolID) throws IOException{
        boolean ret = false;
        try {
            if(islogin) {
                FileInputStream fis = new FileInputStream(file);

                boolean result;
                try {
                    con.setFileType(FTP.BINARY_FILE_TYPE);
                    result = con.appendFile(dirname + "/" + sIolID + file.getName(), fis);
                } finally {
                    fis.close();
                }
                ret = result;
                LogClass.LogToView2(new Object() {}, "upload " + sIolID + file.getName() + " result = " + result);
            }
        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "uploadFile " + file.getName() + " ERROR = " + e);
        }
        return ret;
    }

    /**
     * Logs out first, then disconnects. If logout throws, the finally block still closes a client
     * that is still connected. A null client is only logged.
     */
    public void disconnect(){
        LogClass.LogToView2(new Object() {
        }, "отключаемся от ftp ");
        try {
            this.con.logout();
            LogClass.LogToView2(new Object() {
            }, "отключаемся от ftp  --  logout");
            this.con.disconnect();
            LogClass.LogToView2(new Object() {
            }, "отключаемся от ftp  --  disconnect");
        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "disconnect ERROR = " + e);
        } finally {
            try {
                if (this.con != null && this.con.isConnected()) {
                    this.con.disconnect();
                }
            } catch (IOException e2) {
                LogClass.LogToView(new Object() {}, "disconnect ERROR = " + e2);
            }
        }
    }



    /**
     * Creates the local parent directory, with one level only, if it is missing, and deletes any
     * existing local file. It then installs a progress listener on the given client and retrieves
     * the remote file in binary mode. The return value is the client's success result, and an
     * exception is logged and rethrown.
     */
    public boolean downloadSingleFile(FTPClient con,String remoteFilePath,String savePath, long fileSIzze, Context ctx) throws IOException {

        // setPackage limits delivery of both broadcasts to receivers in this app's own package.
        intnt.setPackage(ctx.getPackageName());
        intnt2.setPackage(ctx.getPackageName());

        File localFile = new File(savePath);

        File parentDir = localFile.getParentFile();
        if(!parentDir.exists()){
            LogClass.LogToView(new Object() {
            }, "здесь создаем директорию");
            parentDir.mkdir();
        }

        if(localFile.exists()){
            LogClass.LogToView(new Object() {
            }, "удаляем файл " + localFile.toString());
            boolean delResult = localFile.delete();
            LogClass.LogToView(new Object() {
            }, "результат удаления " + delResult);
        }

        LogClass.LogToView(new Object() {
        }, "здесь downloadFile " + localFile.toString());
        LogClass.LogToView(new Object() {
        }, "здесь parentDir " + parentDir.toString());

        final long fs = fileSIzze;
        final File pd = parentDir;
        con.setCopyStreamListener(new CopyStreamListener() {


            @Override
            public void bytesTransferred(CopyStreamEvent event) {

            }

            @Override
            public void bytesTransferred(long totalBytesTransferred, int bytesTransferred, long streamSize) {

                // Percent of the expected size: 512 of 2048 bytes gives (512*100)/2048 = 25.
                // fileSIzze is expected to be the remote size, so the value reaches 100 at the
                // end.
                int pr = (int)((totalBytesTransferred*100)/fs);
                intnt.putExtra("progress",pr);
                ctx.sendBroadcast(intnt);

                // The second intent is sent only for downloads whose parent folder is this fixed
                // cache path, compared as a string.
                if(pd.toString().equals("/storage/emulated/0/Android/data/com.ixretix.adis_mobile/cache")){
                    intnt2.putExtra("progress",pr);
                    ctx.sendBroadcast(intnt2);
                }
            }
        });
        // The stream is closed in finally whether the transfer succeeds, fails or throws, so the
        // local file is released either way.
        OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(localFile));
        try {

            con.setFileType(FTP.BINARY_FILE_TYPE);
            return con.retrieveFile(remoteFilePath, outputStream);
        }catch(Exception e){
            LogClass.LogToView(new Object() {
            }, "ошибка при загрузке файл1 " + e);
            throw(e);
        }finally {
            outputStream.close();
        }

    }

    /**
     * Recursively mirrors a remote directory under saveDir + parentDir. Example: parentDir
     * "/data", currentDir "" and saveDir "/sdcard/dl" map remote "/data/a.txt" to
     * "/sdcard/dl/data/a.txt". For subfolder sub, the nested call gets parentDir "/data" and
     * currentDir "sub", so "/data/sub/b" maps to "/sdcard/dl/data/sub/b".
     */
    public void downloadDirectory(FTPClient con,String parentDir,String currentDir, String saveDir, Context ctx) throws IOException{

        intnt.setPackage(ctx.getPackageName());
        intnt2.setPackage(ctx.getPackageName());

        intnt.putExtra("progres_visible", true);
        ctx.sendBroadcast(intnt);
        String dirToList = parentDir;
        if(!currentDir.equals("")){
            dirToList = parentDir + "/" +currentDir;
        }

        // A null or empty listing skips the loop, and only the closing broadcast is sent.
        FTPFile[] subFiles = con.listFiles(dirToList);

        if(subFiles != null && subFiles.length > 0){
            for (FTPFile aFile:subFiles) {
                String  currentFileName = aFile.getName();
                // The current and parent directory entries are skipped so that the walk never
                // loops back on itself or climbs up.
                if(currentFileName.equals(".")||currentFileName.equals("..")){
                    continue;
                }

                String filePath = parentDir +"/" + currentDir + "/" +
                        currentFileName;
                if(currentDir.equals("")){
                    filePath = parentDir +"/" + currentFileName;

                }

                String localriadodirname = saveDir +parentDir +File.separator+
                        currentDir + File.separator + currentFileName;
                if(currentDir.equals("")){
                    localriadodirname = saveDir +parentDir +File.separator+ currentFileName;

                }

                // Skips any name whose local path resolves outside the current base, such as one
                // containing "..". The base is the deeper local folder at each level of recursion.
                if(!isWithin(new File(saveDir + parentDir), new File(localriadodirname))){
                    LogClass.LogToView(new Object() {}, " Пропущен файл вне каталога загрузки: " + filePath);
                    continue;
                }


                if(aFile.isDirectory()){
                    //try and create local directory, then recursive
                    LogClass.LogToView(new Object() {}, "это директория  " );

                    File newDir = new File(localriadodirname);
                    // mkdirs also returns false when the directory already exists. Either way only
                    // a log line is written, and the recursion continues.
                    boolean created = newDir.mkdirs();
                    if(created){
                        System.out.println("CREATED the directory: "+ localriadodirname );
                        LogClass.LogToView(new Object() {}, "Создан каталог: " + localriadodirname);
                    }else {
                        System.out.println("COULD NOT create the directory: " + localriadodirname);
                        LogClass.LogToView(new Object() {}, "Не удалось создать каталог: " + localriadodirname);
                    }

                    downloadDirectory(con, dirToList,
                            currentFileName, saveDir,ctx);
                    intnt.putExtra("progres_visible", true);
                    ctx.sendBroadcast(intnt);

                }else{
                //download file
                    intnt.putExtra("file_name", "Загрузка " + filePath+"...");
                    ctx.sendBroadcast(intnt);
                    // A false result only logs, and the loop moves on to the next entry. An
                    // exception from the transfer propagates out and stops the whole tree.
                    if (downloadSingleFile(con, filePath, localriadodirname, aFile.getSize(), ctx)){
                        LogClass.LogToView(new Object() {}, " Загружен файл: " + filePath);
                    }else{
                        LogClass.LogToView(new Object() {}, " Не удалось загрузить файл: " + filePath);
                    }
                }

            }
        }

        // Every call, including each nested one, sends false when it finishes; the caller of a
        // nested one raises the flag again afterwards.
        intnt.putExtra("progres_visible", false);
        ctx.sendBroadcast(intnt);
    }

    /**
     * Canonical paths resolve "." and ".." and symbolic links before the prefix test. The added
     * separator keeps "/a/dl2/x" from matching base "/a/dl", while "/a/dl/x" does match.
     */
    private static boolean isWithin(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }
}
