/*
 * Sends GenerateSEMDByEmployeesArray through the base uploadFileList helper and builds Files
 * holders for callers.
 */
package com.ixretix.adis.SEMD.RESTs;

import com.ixretix.adis.Tools.REST;

import java.io.File;

public class SEMDGenerator extends REST {
    public SEMDGenerator(String url, boolean auth) {
        super(url, auth);
    }

    public void GenerateSEMDByEmployeesArray(boolean NeedValidation) {
        // The boolean is appended as the literal true or false in the NeedValidation query
        // parameter.
        uploadFileList("GenerateSEMDByEmployeesArray?NeedValidation=" + NeedValidation);
    }
    public Files getFile(String filename, File file, String filetype){
        return new Files(filename, file, filetype);
    }
}
