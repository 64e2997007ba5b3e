/*
 * Static helpers for showing file sizes and for deleting files or whole folder trees. deleteFile
 * empties a path with clearDirectory and then removes the path itself. clearDirectory calls
 * deleteFile for each subfolder, so the two recurse through each other.
 */
package com.lanrobex.oliveboxclient.widget;

import java.io.File;

public class FileUtils {

    public static void deleteFile(final File file) {
        deleteFile(file.getAbsolutePath());
    }

    /**
     * Picks the largest 1024-based unit the size reaches, divides as a float and keeps one decimal
     * by cutting the string after the point, without rounding. For example, 1536 bytes give
     * "1.5KB", 10747904 bytes (10.25 MB) give "10.2MB" and 500 bytes give "500B". A null file ends
     * in the catch and yields null.
     */
    public static String formatFileSize(final File file) {
        String fileSize = null;
        try {
            fileSize = "";
            final long size = file.length();
            if (size >= 1073741824L) {
                final int index1 = String.valueOf(size / 1.0737418E9f).indexOf(
                        ".");
                fileSize = (String.valueOf(size / 1.0737418E9f) + "000")
                        .substring(0, index1 + 2) + "GB";
            } else if (size >= 1048576L) {
                final int index1 = String.valueOf(size / 1048576.0f).indexOf(
                        ".");
                fileSize = (String.valueOf(size / 1048576.0f) + "000")
                        .substring(0, index1 + 2) + "MB";
            } else if (size >= 1024L) {
                final int index1 = String.valueOf(size / 1024.0f).indexOf(".");
                fileSize = (String.valueOf(size / 1024.0f) + "000").substring(
                        0, index1 + 2) + "KB";
            } else if (size < 1024L) {
                fileSize = String.valueOf(size) + "B";
            } else if (size == 0L) {
                fileSize = "";
            }
        } catch (NullPointerException ex) {
            fileSize = null;
        }
        return fileSize;
    }

    /**
     * Exceptions are printed and swallowed, and the result of File.delete is ignored.
     */
    public static void deleteFile(final String fileName) {
        try {
            clearDirectory(fileName);
            new File(fileName).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the plain files directly inside the folder and, for each subfolder, empties and then
     * removes it. Returns true only when at least one subfolder was met, and false for a missing
     * path or a plain file.
     */
    public static boolean clearDirectory(final String fileName) {
        File file = null;
        final File mFile = new File(fileName);
        boolean deleted = false;
        if (mFile.exists() && mFile.isDirectory()) {
            final String[] list = mFile.list();
            for (int i = 0; i < list.length; ++i) {
                if (fileName.endsWith(File.separator)) {
                    file = new File(fileName + list[i]);
                } else {
                    file = new File(fileName + File.separator + list[i]);
                }
                if (file.isFile()) {
                    file.delete();
                }
                if (file.isDirectory()) {
                    clearDirectory(fileName + "/" + list[i]);
                    deleteFile(fileName + "/" + list[i]);
                    deleted = true;
                }
            }
        }
        return deleted;
    }
}
