package com.norribex.ir.struct;

import javolution.io.Struct;

/**
 * Byte layout follows declaration order and totals 256 bytes, including the 158-byte reserved
 * tail.
 */
public class IR_Header_t extends BaseStruct {

	public UTF8String Spot = new UTF8String(16); // U8*		16
	public UTF8String Area = new UTF8String(16); // U8*		16
	public UTF8String Line = new UTF8String(2); // U8*		2
	public UTF8String ISO = new UTF8String(2); // U8*		2
	public Unsigned8 SaturColor = new Unsigned8(); // U8		1		饱和区域颜色
	public Unsigned8 Emiss = new Unsigned8(); // U8		1		目标物的发射率
	public Unsigned16 Dist = new Unsigned16(); // U16		2		目标物的距离
	public Unsigned16 Env = new Unsigned16(); // U16		2		环境温度
	public Unsigned8 Humid = new Unsigned8(); // U8		1		红外校正湿度
	public Unsigned8 Modify = new Unsigned8(); // U8		1		是否执行图像修正操作
	public Unsigned16 Ref_Temp = new Unsigned16(); // U16		2		参考温度
	public Unsigned16 Offset_Temp = new Unsigned16(); // U16		2		偏移温度
	public Unsigned16 Level_Temp = new Unsigned16(); // U16		2		Level调节
	public Unsigned16 Span_Temp = new Unsigned16(); // U16		2		跨度调节
	public Unsigned16 Max_Temp = new Unsigned16(); // U16		2		最高温度

	public Unsigned16 Min_Temp = new Unsigned16(); // U16		2		最低温度
	/**
	 * Package-private fields still occupy their bytes. Dropping one, even if it is unused, shifts
	 * every later field.
	 */
	Unsigned16 Camera_Lens = new Unsigned16(); // U16		2		镜头标志位
	public Unsigned8 Temp_Range = new Unsigned8(); // U8		1		温度范围选择
	Unsigned8 ISO0_Color = new Unsigned8(); // U8		1		不饱和区域颜色
	Unsigned16 ISO0_Type = new Unsigned16(); // U16		2		颜色类型
	Unsigned16 ISO0_Level = new Unsigned16(); // U16		2		温度定位
	Unsigned16 ISO0_Width = new Unsigned16(); // U16		2		宽度
	Unsigned16 ISO1_Type = new Unsigned16(); // U16		2		颜色类型
	Unsigned16 ISO1_Level = new Unsigned16(); // U16		2		温度定位
	Unsigned16 ISO1_Width = new Unsigned16(); // U16		2		宽度
	Unsigned8 ISO1_Color = new Unsigned8(); // U8		1		不饱和区域颜色
	Unsigned8 Alarm_Switch = new Unsigned8(); // U8		1		报警开关
	Unsigned16 Alarm_Temp = new Unsigned16(); // U16		2		报警温度
	Unsigned16 Alarm_Color = new Unsigned16(); // U16		2		报警颜色
	/**
	 * Color is signed, unlike its neighbours, so a raw value above 32767 reads as negative.
	 */
	public Signed16 Color = new Signed16(); // S16		2		颜色
	public Unsigned16 FPGA_Level = new Unsigned16(); // U16		2		FPGA Level
	public Unsigned16 FPGA_Span = new Unsigned16(); // U16		2		FPGA Span
	public Signed16 Sensor1_Temp = new Signed16(); // S16		2		传感器1温度
	public Signed16 Sensor2_Temp = new Signed16(); // S16		2		传感器2温度
	public Signed16 Sensor3_Temp = new Signed16(); // S16		2		传感器3温度
	public Unsigned16 SensorModify = new Unsigned16(); // U16		2		是否执行传感器修正操作
	public Unsigned16 DeltaAD = new Unsigned16(); // U16		2		AD偏移量
	public Unsigned16 Second = new Unsigned16(); // U16		2		秒数
	public Unsigned8 Image_zoom = new Unsigned8(); // U8		1		图像放大倍数
	public Unsigned8 thermal_type = new Unsigned8(); // U8		1		所使用温度类型
	/**
	 * Struct is imported only to name UTF8String here; this field keeps the total at 256.
	 */
	Struct.UTF8String resvered = new UTF8String(158); // U8*		158		保留
}
