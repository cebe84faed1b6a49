/*
 * Binary record for a line measurement. It holds an ID and lock value, float start and end
 * coordinates, four one-byte show flags and max/min/average float temperatures. Eess, Dist and
 * Offset follow, in declaration order.
 */
package com.norribex.ir.struct;

public class IR_Line_Struct extends BaseStruct {

	public Unsigned16 ID = new Unsigned16();
	public Unsigned16 Lock = new Unsigned16();
	public Float32 StartPointX = new Float32();
	public Float32 StartPointY = new Float32();
	public Float32 EndPointX = new Float32();
	public Float32 EndPointY = new Float32();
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
