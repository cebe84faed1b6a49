package com.norribex.ir.struct;

import javolution.io.Struct;

/**
 * 32 bytes in declaration order, including the 12-byte reserved tail.
 */
public class Spot_Para extends BaseStruct {
	Unsigned8 Opened_Flag = new Unsigned8();//1		开机标志位
	/**
	 * Signed8, so a stored byte above 127 reads as negative.
	 */
	Signed8 Emiss = new Signed8(); //1		发射率
	Unsigned16 Posx = new Unsigned16();//2		X坐标
	Unsigned16 Posy = new Unsigned16();//2		Y坐标
	Unsigned16 AD_Value = new Unsigned16();//2		AD值
	Unsigned16 Temp = new Unsigned16();//2		温度
	Unsigned16 Dist = new Unsigned16();//2		距离
	Unsigned16 Env = new Unsigned16();//2		环境温度
	Signed8 Humid = new Signed8();//1		湿度
	Signed8 Modify = new Signed8();//1		是否进行过图像修正
	Unsigned16 Ref_Temp = new Unsigned16();//2		图像修正时的温度
	Unsigned16 Offset_Temp = new Unsigned16();//2		图像修正时的温度偏置
	Struct.UTF8String Reserved = new UTF8String(12);//U8*		12		保留
}
