/*
 * Binary record read in declaration order: a 32-bit count and pointer, color and image type, level
 * and span, float max and min temperatures, a version code, and max/min show flags. It ends with
 * the IrUserOfficeX/Y floats, a signed ShowDataType and a reserved word.
 */
package com.norribex.ir.struct;

public class IR_UserBasic_Struct extends BaseStruct {

	public Unsigned32 Count = new Unsigned32();

	public Unsigned32 pointer = new Unsigned32();
	public Unsigned16 UserColor = new Unsigned16();
	public Unsigned16 UserImageType = new Unsigned16();
	public Unsigned32 UserLevel = new Unsigned32();
	public Unsigned32 UserSpan = new Unsigned32();
	public Float32 MaxTemp = new Float32();
	public Float32 MinTemp = new Float32();
	public Unsigned16 VersionCode = new Unsigned16();
	public Unsigned8 ShowMax = new Unsigned8();
	public Unsigned8 ShowMin = new Unsigned8();
	public Float32 IrUserOfficeX = new Float32();
	public Float32 IrUserOfficeY = new Float32();
	public Signed16 ShowDataType = new Signed16();
	public Unsigned16 Reserved = new Unsigned16();
}
