/*
 * Base for records holding one Point, which subclasses such as LineToRecord set in read.
 */
package com.lanrobex.metafile.record.shape;

import android.graphics.Point;

import com.lanrobex.metafile.record.BaseRecord;

/**
 * A record holding one point.
 */
public abstract class PointRecord extends BaseRecord {

    protected Point point;

    protected PointRecord(int type) {
        super(type);
    }
}
