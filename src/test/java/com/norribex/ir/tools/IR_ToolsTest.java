/*
 * Checks IR_Tools' temperature text for each unit and for out-of-range values, and that saveFile
 * writes a JPEG and recycles the bitmap.
 */
package com.norribex.ir.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IR_ToolsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void tempToStringShowsEachUnit() {
		// Units 0 to 3 give °C, °F, K and a bare number; 25 °C is 77 °F, and 26.85 °C is 300 K.
		assertEquals("25.0°C", IR_Tools.tempToString(25f, 0, 0));
		assertEquals("77.0°F", IR_Tools.tempToString(25f, 1, 0));
		assertEquals("300.0K", IR_Tools.tempToString(26.85f, 2, 0));
		assertEquals("25.0", IR_Tools.tempToString(25f, 3, 0));
	}

	@Test
	public void tempToStringShowsTheBoundOutOfRange() {
		// Past ±4000 the text shows a bound, not the value: 150 when the third argument is 0 and
		// 350 when it is 1, with > or < and the unit symbol.
		assertEquals(">150°C", IR_Tools.tempToString(4001f, 0, 0));
		assertEquals(">350°F", IR_Tools.tempToString(9999f, 1, 1));
		assertEquals("<150K", IR_Tools.tempToString(-4001f, 2, 0));
		assertEquals("<350", IR_Tools.tempToString(-9999f, 3, 1));
		// 4000 itself is still shown as a value, so the limit is exclusive.
		assertEquals("4000.0°C", IR_Tools.tempToString(4000f, 0, 0));
	}

	@Test
	public void saveFileWritesAJpegAndRecycles() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		File file = new File(tmp.getRoot(), "shot.jpg");
		IR_Tools.saveFile(bitmap, file.getPath());
		byte[] jpeg = Files.readAllBytes(file.toPath());
		// 0xFF 0xD8 is the JPEG start-of-image marker.
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
		// saveFile recycles the bitmap it is given, so callers must not use it afterwards.
		assertTrue(bitmap.isRecycled());
	}
}
