package com.norribex.ir.struct;

/**
 * Declaration order is the byte layout, and the fields total 160 bytes. Inserting, removing or
 * resizing a field shifts every later offset.
 */
public class File_Para_t extends BaseStruct {
	/**
	 * UTF8String(n) always occupies exactly n bytes, whatever text is stored.
	 */
	public UTF8String Flag = new UTF8String(8); // U8*		8		标志位
	public Unsigned32 Length = new Unsigned32(); // U32		4		文件长度
	public UTF8String Producer = new UTF8String(16); // U8*		16		制造商名称
	public UTF8String Product_Date = new UTF8String(16); // U8*		16		制造时间
	public UTF8String Serial_Num = new UTF8String(16); // U8*		16		出厂编号
	public UTF8String Version = new UTF8String(16); // U8*		16		版本号
	public UTF8String Save_Time = new UTF8String(16); // U8*		16		保存时间

	public Unsigned16 Image_Width = new Unsigned16(); // U16		2		图像宽度
	public Unsigned16 Image_Height = new Unsigned16(); // U16		2		图像高度
	public Unsigned16 Addition_Width = new Unsigned16(); // U16		2		伪彩图宽度
	public Unsigned16 Addition_Height = new Unsigned16(); // U16		2		伪彩图高度
	public Unsigned16 IR_Width = new Unsigned16(); // U16		2		原始红外图像宽度
	public Unsigned16 IR_Height = new Unsigned16(); // U16		2		原始红外图像高度
	public Unsigned16 File_Type = new Unsigned16(); // U16		2		保存文件格式
	public Unsigned16 TypeNum = new Unsigned16(); // U16		2		总类型数
	public Unsigned16 TimeStampEnable = new Unsigned16(); // U16		2		时标标志位使能

	public Unsigned8 temp_unit = new Unsigned8(); // U8		1		温度单位
	public Unsigned8 image_zoom = new Unsigned8(); // U8		1		放大倍数
	public Unsigned8 date_formate = new Unsigned8(); // U8		1		日期格式
	public Unsigned8 Reserved1 = new Unsigned8(); // U8		1		保留字节
	// 本行后为保存jpg时的图像大小和混合图像调节参数
	public Unsigned16 SaveAs_JPEG_Width = new Unsigned16(); // U16		2		保存jpg时的图像宽度
	public Unsigned16 SaveAs_JPEG_Height = new Unsigned16(); // U16		2		保存jpg时的图像高度
	public Unsigned16 Mix_IR_Zoom = new Unsigned16(); // U16		2		红外图像缩放率
	public Unsigned16 Mix_Visible_Zoom = new Unsigned16(); // U16		2		可见光图像缩放率
	public Signed16 Mix_IR_Hor_Offset = new Signed16(); // S16		2		红外图像水平位移
	public Signed16 Mix_IR_Ver_Offset = new Signed16(); // S16		2		红外图像垂直位移
	public Signed16 Mix_Visible_Hor_Offset = new Signed16(); // S16		2		可见光图像水平位移
	public Signed16 Mix_Visible_Ver_Offset = new Signed16(); // S16		2		可见光图像垂直位移
	/**
	 * Pads the layout to 160 bytes; shrink it by the same amount when adding fields to keep the
	 * total.
	 */
	public UTF8String reserved = new UTF8String(30); // U8*		30		保留
}
