/*
 * Binary entry of four signed 32-bit values: type, pointer, length and a reserved one.
 */
package com.norribex.ir.struct;

public class Type_Data_t extends BaseStruct {
	public Signed32 type = new Signed32();
	public Signed32 pointer = new Signed32();
	public Signed32 length = new Signed32();
	public Signed32 resverd = new Signed32();
}
