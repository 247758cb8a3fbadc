package com.fs.edu.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * The file's size in bytes; 0 for a file that does not exist.
     */
    public static long getFileSize(File file) throws Exception {
        return file.length();
    }
}
