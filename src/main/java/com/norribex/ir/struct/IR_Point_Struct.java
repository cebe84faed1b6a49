/*
 * Binary record for a spot measurement, in declaration order: an ID, one-byte lock and show flags,
 * float position and temperature, then Eess, Dist and Offset.
 */
package com.norribex.ir.struct;

public class IR_Point_Struct extends BaseStruct {

	public Unsigned16 ID = new Unsigned16();
	public Unsigned8 Lock = new Unsigned8();
	public Unsigned8 ShowPoint = new Unsigned8();
	public Float32 PointX = new Float32();
	public Float32 PointY = new Float32();
	public Float32 Temp = new Float32();
	public Unsigned32 Eess = new Unsigned32();
	public Float32 Dist = new Float32();
	public Unsigned32 Offset = new Unsigned32();
}
