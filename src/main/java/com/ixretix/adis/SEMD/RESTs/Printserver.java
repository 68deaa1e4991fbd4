/*
 * Client for a print server: uploads files for storage or PDF creation, lists printers and sends a
 * print request, catching and printing every exception so none reaches the caller.
 */
package com.ixretix.adis.SEMD.RESTs;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Printserver extends REST {
    public Printserver(String url, boolean authorization) {
        super(url, authorization);
    }

    public void SaveXmlToS3(File file) {
        try {
            // Paths here start with /api/, and the two uploads go through the WithoutAuth helpers,
            // each with its own form field name and MIME type.
            uploadFileWithoutAuth("/api/SaveXmlToS3", file, "CompressedFile", "text/plain");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void CreatePdf(File file) {
        try {
            uploadFileWithoutAuthDW("/api/CreatePdf", file, "XmlFile", "text/xml");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void getPrinters(String path){
        try {
            runJsonArrayRequest(path, null, 0);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void printFileOnPrinter(String fileName, String printerName){
        try {
            Map<String, String> params = new HashMap<>();
            params.put("fileName", fileName);
            params.put("printerName", printerName);
            // The command path comes from configuration, printService.printFile, not from a
            // constant here.
            runStringParamRequest(MyApplication.getDC().printService.printFile, params, 2);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
