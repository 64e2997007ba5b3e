/*
 * data is untyped, so subclasses cast it; ExtTextOutRecord stores an ExtTextOutData there.
 */
package com.lanrobex.metafile.record.shape.array;

import com.lanrobex.metafile.record.BaseRecord;

/**
 * A record whose parameters are read into one data object.
 */
public abstract class ArrayRecord extends BaseRecord {

    protected Object data;

    protected ArrayRecord(int type) {
        super(type);
    }
}
