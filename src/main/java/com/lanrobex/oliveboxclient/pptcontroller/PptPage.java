/*
 * Loads one slide image from disk into a bitmap, choosing a downsampling factor from the file's
 * byte size. It keeps the file's bare name and a stroke list next to the bitmap, and the list
 * starts empty.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanrobex.oliveboxclient.util.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 代表一页PPT
 */
public class PptPage {
    private Bitmap bitmap;//要显示的图
    private String path;//图的文件名
    private ArrayList strokes;

    public PptPage(String path) {
        File f = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // RGB_565 uses two bytes per pixel and drops alpha; inPurgeable and inInputShareable let
        // older Android versions reclaim the decoded pixel memory.
        BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
        bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmapFactoryOptions.inPurgeable = true;
        bitmapFactoryOptions.inInputShareable = true;
        // The thresholds are in bytes: below 51,200 the image is decoded at full size (the first
        // two branches are both 1), below 307,200 the factor is 2, below 819,200 it is 3, below
        // 1,048,576 it is 4, and 5 otherwise; a 500,000-byte file gets 3.
        if (f.length() < 20 * 1024) {
            bitmapFactoryOptions.inSampleSize = 1;
            AppLog.logInfo("PPTPage 20>>>");
        } else if (f.length() < 400 * 128) {
            bitmapFactoryOptions.inSampleSize = 1;
            AppLog.logInfo("PPTPage 50>>>");
        } else if (f.length() < 600 * 512) {
            bitmapFactoryOptions.inSampleSize = 2;
            AppLog.logInfo("PPTPage 300>>>");
        } else if (f.length() < 1024 * 800) {
            bitmapFactoryOptions.inSampleSize = 3;
            AppLog.logInfo("PPTPage 800>>>");
        } else if (f.length() < 1024 * 1024) {
            bitmapFactoryOptions.inSampleSize = 4;
            AppLog.logInfo("PPTPage 1024>>>");
        } else {
            bitmapFactoryOptions.inSampleSize = 5;
            AppLog.logInfo("PPTPage other>>>");
        }
        // A null bitmap is stored if decoding fails.
        setBitmap(BitmapFactory.decodeStream(fis, null, bitmapFactoryOptions));
        try {
            if (fis != null)
                fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the file name is kept, not the full path that was passed in.
        setPath(f.getName());
        setStrokes(new ArrayList());
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStrokes(ArrayList strokes) {
        this.strokes = strokes;
    }

    /**
     * 获取幻灯片图像
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 获取幻灯片图像文件名
     */
    public String getPath() {
        return path;
    }

    public ArrayList getStrokes() {
        return strokes;
    }
}
