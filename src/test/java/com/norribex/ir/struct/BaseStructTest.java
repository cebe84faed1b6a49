/*
 * Tests the struct mapping: little-endian reads with and without an offset, writing fields back
 * into the mapped array, and zero padding when the input is shorter than the struct.
 */
package com.norribex.ir.struct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;

public class BaseStructTest {

	@Test
	public void readsLittleEndianWithAndWithoutOffset() {
		byte[] bytes = new byte[160];
		bytes[92] = 1;
		// Little-endian bytes 1 and 2 at 92 and 93 read as 1 + 2 * 256 = 513, which puts
		// Image_Width at offset 92.
		bytes[93] = 2;
		File_Para_t para = new File_Para_t();
		para.UnStruct(bytes);
		assertEquals(513, para.Image_Width.get());

		byte[] shifted = new byte[170];
		// The same header shifted by 10 bytes; UnStruct with offset 10 must read the same width.
		System.arraycopy(bytes, 0, shifted, 10, 160);
		File_Para_t moved = new File_Para_t();
		moved.UnStruct(shifted, 10);
		assertEquals(513, moved.Image_Width.get());
	}

	@Test
	public void writesFieldsBackThroughANStruct() {
		byte[] bytes = new byte[48];
		IR_Rect_Struct rect = new IR_Rect_Struct();
		rect.UnStruct(bytes);
		// 0x0102 is stored low byte first, so bytes[0] holds 2 and bytes[1] holds 1.
		rect.ID.set(0x0102);
		rect.Left.set(1.5f);
		// ANStruct wraps the very array that was mapped, so the set calls above changed bytes
		// itself.
		assertSame(bytes, rect.ANStruct().array());
		assertEquals(2, bytes[0]);
		assertEquals(1, bytes[1]);
		assertEquals(1.5f, ByteBuffer.wrap(bytes, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat(), 0);
	}

	@Test
	public void shortInputIsZeroPadded() {
		byte[] bytes = new byte[40];
		Arrays.fill(bytes, (byte) 0xFF);
		IR_Rect_Struct rect = new IR_Rect_Struct();
		// 30 bytes against a 48-byte struct: ID, in the first bytes, reads 0xFFFF, while Offset,
		// past the input, reads 0.
		rect.UnStruct(Arrays.copyOf(bytes, 30));
		assertEquals(0xFFFF, rect.ID.get());
		assertEquals(0, rect.Offset.get());

		IR_Rect_Struct moved = new IR_Rect_Struct();
		// Offset 10 into 40 bytes leaves 30, so the same padding applies and the buffer still
		// holds the full 48 bytes.
		moved.UnStruct(bytes, 10);
		assertEquals(0xFFFF, moved.ID.get());
		assertEquals(0, moved.Eess.get());
		assertEquals(48, moved.ANStruct().capacity());
	}
}
