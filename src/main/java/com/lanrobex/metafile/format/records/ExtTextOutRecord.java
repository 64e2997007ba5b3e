/*
 * Parses a positioned record into an ExtTextOutData: a point, a byte count, option flags, an
 * optional rectangle, then that many bytes padded to even length. If recLen leaves room, one
 * 16-bit distance per byte follows. The point also goes into the ScaledRecordInput's bounds, so
 * input must be that subclass.
 */
package com.lanrobex.metafile.format.records;

import android.graphics.Point;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.io.ScaledRecordInput;
import com.lanrobex.metafile.record.data.ExtTextOutData;
import com.lanrobex.metafile.record.shape.array.ArrayRecord;

import java.io.IOException;

/**
 * Points array record.
 * 
 */
public class ExtTextOutRecord extends ArrayRecord {

    public ExtTextOutRecord() {
		super(2610);
	}

    @Override
    public void read(RecordInput input, int recLen) throws IOException {
		// 2 * (2 + 2) = 8. This starts the running byte count rdata, which is later compared with
		// recLen.
		final int preRead = 2 * (2 + 2 );
		// data is typed Object in ArrayRecord, hence the cast on every setter call.
		data = new ExtTextOutData();
		// Height is read before width, but the point is registered and stored as (width, height).
		short heightSW = input.readShort();
		short widthSW = input.readShort();
		((ScaledRecordInput) input).registerPoint(widthSW, heightSW);
		((ExtTextOutData)data).setPosition(new Point(widthSW, heightSW));
		int rdata = preRead;
		// The count is signed, so a stored 0x8000 arrives as -32768 and is refused below.
		int nPoints = input.readShort();
		// A negative count is rejected before it sizes any read or array.
		if (nPoints < 0) {
			throw new IOException("Invalid point count: " + nPoints);
		}
		((ExtTextOutData)data).setOptions(input.readWord());
		if( (((ExtTextOutData)data).getOptions() & 0x0006) != 0 ) { // options 0x0004 (clipped) and 0x0002 (opaque): a rectangle follows
			((ExtTextOutData)data).setHasBounds(true);
			((ExtTextOutData)data).setBounds(input.readRect());
			// The bounds rectangle adds 8 to the byte count.
			rdata += 8;
		}
		// nData keeps the unpadded count for the byte read and the distance array, because nPoints
		// is bumped for the pad.
		int nData = nPoints;
		byte[] pdata = input.readBytes(nData);
		((ExtTextOutData)data).setData(pdata);
		
		// An odd count is padded by one byte and rounded up. For example, 5 points read 5 bytes
		// plus 1 pad, so rdata grows by 6.
		int padding = nPoints%2;
		if(padding == 1) {
            input.readByte();
			nPoints++;
		}

		// With bounds and 5 bytes, rdata is 8 + 8 + 6 = 22, so distances are read only when recLen
		// is over 22.
		rdata += nPoints;
		
		// X values are read only when recLen exceeds the count so far. For example, 4 points with
		// no bounds gives rdata 12.
		if(recLen > rdata) {
			// One distance per byte of the string; the padding byte has none.
			int xPoints[] = new int[nData];
			for(int i=0; i<nData; i++) {
				xPoints[i] = input.readSignedShort();
			}
			((ExtTextOutData)data).setXPoints(xPoints);
		}
    }
}
