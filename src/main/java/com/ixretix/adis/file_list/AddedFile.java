/*
 * Serializable holder that pairs a File with a caption and a mutable check flag, which the list
 * adapters read when binding a row and write back when its checkbox is toggled.
 */
package com.ixretix.adis.file_list;

import java.io.File;
import java.io.Serializable;

public class AddedFile implements Serializable {

    public File file = null;
    public String caption = "";

    public boolean check = false;

    public AddedFile(){}

    public AddedFile(final File file, final String caption){
        this.file = file;
        this.caption = caption;
    }

    public String getFileName(){
        return file.getAbsolutePath();
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean checked) {
        check = checked;
    }
}
