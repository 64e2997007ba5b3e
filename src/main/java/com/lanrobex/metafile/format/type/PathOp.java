/*
 * Maps the three path escape codes to constants and back. fromCode scans values() in order and
 * throws IllegalArgumentException for any other code, so 0x1003 fails with "Not a path escape:
 * 0x1003".
 */
package com.lanrobex.metafile.format.type;

/**
 * The path escape functions of an escape record.
 */
public enum PathOp {
    BEGIN_PATH(0x1000), CLIP_TO_PATH(0x1001), END_PATH(0x1002);

    private final int code;

    PathOp(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PathOp fromCode(int code) {
        for (PathOp op : values()) {
            if (op.code == code) {
                return op;
            }
        }
        throw new IllegalArgumentException("Not a path escape: 0x" + Integer.toHexString(code));
    }
}
