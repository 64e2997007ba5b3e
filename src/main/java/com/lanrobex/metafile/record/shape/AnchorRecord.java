/*
 * Base for records holding one Point, which subclasses such as MoveToRecord set in read.
 */
package com.lanrobex.metafile.record.shape;

import android.graphics.Point;

import com.lanrobex.metafile.record.BaseRecord;

/**
 * A record holding one point.
 */
public abstract class AnchorRecord extends BaseRecord {

    protected Point point;

    protected AnchorRecord(int type) {
        super(type);
    }
}
