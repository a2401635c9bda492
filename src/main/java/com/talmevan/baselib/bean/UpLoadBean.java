package com.talmevan.baselib.bean;

/**
 * Answer of a file upload: where the server keeps the file.
 */
public class UpLoadBean {

    /**
     * Path on the file host, relative.
     */
    private String filePath;

    /**
     * Relative; prefix AppSettings.FILE_HOST before loading it.
     */
    public String getFilePath() {
        return filePath;
    }
}
