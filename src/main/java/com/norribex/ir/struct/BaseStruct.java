/*
 * Base for this package's fixed-layout binary records. It fixes the byte order, little-endian
 * unless changed. It binds a record to a byte array, padding short input with zeros so every field
 * can still be read.
 */
package com.norribex.ir.struct;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javolution.io.Struct;

public class BaseStruct extends Struct {

	private ByteOrder byteOrder;

	public BaseStruct() {
		this.setByteOrder(ByteOrder.LITTLE_ENDIAN);
	}

	/**
	 * Call before UnStruct, since the order is applied to the buffer only when it is wrapped.
	 */
	public void setByteOrder(ByteOrder order) {
		byteOrder = order;
	}

	@Override
	public ByteOrder byteOrder() {
		return byteOrder;
	}

	/**
	 * If src is shorter than the record, say 10 bytes for a 16-byte record, they go into a zeroed
	 * 16-byte copy so trailing fields read 0; otherwise src itself is wrapped, so later changes to
	 * src show through the fields.
	 */
	public void UnStruct(byte[] src) {
		if (src.length < this.size()) {
			byte[] tmp = new byte[this.size()];
			System.arraycopy(src, 0, tmp, 0, src.length);
			this.setByteBuffer(ByteBuffer.wrap(tmp).order(byteOrder()), 0);
		} else {
			this.setByteBuffer(ByteBuffer.wrap(src).order(byteOrder()), 0);
		}
	}

	/**
	 * Same rule measured from off: with 20 bytes, off 12 and a 16-byte record only 8 bytes remain,
	 * so those are copied to the start of a zeroed array; otherwise the record is read in place
	 * starting at off.
	 */
	public void UnStruct(byte[] src, int off) {
		if (src.length - off < this.size()) {
			byte[] tmp = new byte[this.size()];
			System.arraycopy(src, off, tmp, 0, src.length - off);
			this.setByteBuffer(ByteBuffer.wrap(tmp).order(byteOrder()), 0);
		} else {
			this.setByteBuffer(ByteBuffer.wrap(src).order(byteOrder()), off);
		}
	}

	/**
	 * Returns the buffer the fields are read from and written to.
	 */
	public ByteBuffer ANStruct() {
		return this.getByteBuffer();
	}
}
