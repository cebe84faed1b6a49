/*
 * Binary record for a rectangle measurement, with the same field types and order as the line
 * record. Left, top, right and bottom edges replace the start and end coordinates; the show flags,
 * max/min/average temperatures and Eess, Dist and Offset follow.
 */
package com.norribex.ir.struct;

public class IR_Rect_Struct extends BaseStruct {

	public Unsigned16 ID = new Unsigned16();
	public Unsigned16 Lock = new Unsigned16();
	public Float32 Left = new Float32();
	public Float32 Top = new Float32();
	public Float32 Right = new Float32();
	public Float32 Bottom = new Float32();
	public Unsigned8 ShowMax = new Unsigned8();
	public Unsigned8 ShowMin = new Unsigned8();
	public Unsigned8 ShowAvg = new Unsigned8();
	public Unsigned8 ShowMark = new Unsigned8();
	public Float32 MaxTemp = new Float32();
	public Float32 MinTemp = new Float32();
	public Float32 AvgTemp = new Float32();
	public Unsigned32 Eess = new Unsigned32();
	public Float32 Dist = new Float32();
	public Unsigned32 Offset = new Unsigned32();
}
