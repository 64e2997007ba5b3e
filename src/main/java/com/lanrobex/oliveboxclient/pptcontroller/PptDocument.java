package com.lanrobex.oliveboxclient.pptcontroller;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Class for PPT document.
 */
public class PptDocument {
    private File file;
    private int pageCount;
    /**
     * Paths of the page images.
     */
    ArrayList pageFiles = null;
    private Context context;


    public PptDocument(File file, Context context) {
        this.context = context;
        this.file = file;
    }


    public PptDocument(String filePath, Context context) {
        this(new File(filePath), context);
    }

    /**
     * Get the file from the document.
     *
     * @return File
     */
    public File getFile() {
        return file;
    }

    /**
     * Get the path from the document.
     *
     * @return String
     */
    public String getPath() {
        return file.getAbsolutePath();
    }

    /**
     * Get the file name of the document.
     *
     * @return String
     */
    public String getFileName() {
        String string = file.getName();
        // Drops the trailing "1"s added to the name until it ends in .ppt or .pptx. For example,
        // "deck.ppt11" becomes "deck.ppt", matching the suffixes added when the output directory
        // is created.
        while (string.endsWith("1") && !string.endsWith(".ppt") && !string.endsWith(".pptx")) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }


    /**
     * Count the pages.
     *
     * @return pages count
     */
    public int countPageImages() {
        // Only .png names are counted. An empty directory returns -1, and a non-zero count is
        // cached.
        if (pageCount == 0) {
            String[] list = file.list();
            if (list.length == 0) {
                return -1;
            }
            for (int i = 0; i < list.length; i++) {
                if (list[i].endsWith(".png")) {
                    pageCount++;
                }
            }
        }
        return pageCount;
    }

    /**
     * Return the first page image path.
     *
     * @return path
     */
    public String getFirstPageImagePath() {
        // The path is built without checking that the file exists.
        return file.getAbsolutePath() + "/0.png";
    }


    /**
     * Return all of page image paths.
     *
     * @return ArrayList
     */
    public ArrayList getPageImagePaths() {
        String path = getPath();
        // Built once and assumes pages are named 0.png to N-1.png with no gaps.
        if (pageFiles == null) {
            pageFiles = new ArrayList();
            for (int i = 0; i < countPageImages(); i++) {

                StringBuilder builder = new StringBuilder();
                builder.append(path);
                builder.append("/");
                builder.append(i);
                builder.append(".png");
                String string = builder.toString();
                pageFiles.add(string);
            }
        }
        return pageFiles;
    }
}
