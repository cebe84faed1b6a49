/*
 * Binary header of four one-byte fields (type, count and two reserved) followed by 32-bit size,
 * pointer and reserved values.
 */
package com.norribex.ir.struct;

public class IR_User_Struct extends BaseStruct {

	public Unsigned8 Type = new Unsigned8();
	public Unsigned8 Count = new Unsigned8();
	public Unsigned8 reserved1 = new Unsigned8();
	public Unsigned8 reserved2 = new Unsigned8();
	public Unsigned32 Size = new Unsigned32();
	public Unsigned32 pointer = new Unsigned32();
	public Unsigned32 reserved = new Unsigned32();
}
