/*
 * Uploads a file through REST without authentication; SaveFile sends it under the given name with
 * the field "file" and logs any exception instead of throwing it.
 */
package com.ixretix.adis.services;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.Tools.REST;

import java.io.File;

public class FileUploader extends REST {
    public FileUploader(String url, boolean isDynamic){
        super(url, isDynamic);
    }

    public void SaveFile(File file, String name) {
        try {
            uploadFileWithoutAuth(name, file, "file", "");
        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "ошибка в save-file: "+e);
        }
    }
}
