/*
 * Formats Celsius readings as display strings in a chosen unit, replacing out-of-range values with
 * fixed bound labels, and writes bitmaps to disk as JPEG. Unit codes: 1 is Fahrenheit, 2 is
 * Kelvin, 3 is a bare number, anything else is Celsius.
 */
package com.norribex.ir.tools;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IR_Tools {	
	public static String tempToString(float temperature, int temp_unit, int sensor_mlx){
		String str;
		// readings beyond the sensor range are shown as a bound instead of a value
		if(temperature >= 9999.0F || temperature >= 4001.0F)
			str = (sensor_mlx == 0) ? ">150"+(temp_unit != 3 ? unitTemp(temp_unit) : "") : ">350"+(temp_unit != 3 ? unitTemp(temp_unit) : "");
		else if(temperature <= -9999.0F || temperature <= -4001.0F)
			str = (sensor_mlx == 0) ? "<150"+(temp_unit != 3 ? unitTemp(temp_unit) : "") : "<350"+(temp_unit != 3 ? unitTemp(temp_unit) : "");
		else{ 
			// Example: 25.0 with unit 1 gives 25*1.8+32 = 77.0, so "77.0°F"; String.format uses
			// the default locale, so the decimal mark may differ.
			switch(temp_unit){
			case 3:
				str = String.format("%.1f",temperature);
				break;
			case 1:
				str = CentigradeToFahrenheit(temperature);
				break;
			case 2:
				str = CentigradeToKelvin(temperature);
				break;
			default:
				str = String.format("%.1f°C", temperature);
				break;
			}
		}
		return str;
	}
	
	private static String CentigradeToFahrenheit(float temp){
		float tempFahrenheit;
		tempFahrenheit = (float) ((temp * 1.8) + 32);
		return String.format("%.1f°F",tempFahrenheit);
	}
	private static String CentigradeToKelvin(float temp){
		float tempKelvin;
		tempKelvin = (float) (temp + 273.15);
		return String.format("%.1fK",tempKelvin);		
	}
	
	public static void saveFile(Bitmap bitmap, String path) throws IOException{
		File file = new File(path);
		if(!file.exists())
			file.delete();
		
		// Overwrites any existing file at full JPEG quality.
		try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
		}
		// Saving recycles the bitmap, so callers must not draw it afterwards; if opening the
		// stream throws, it is not recycled.
		if(!bitmap.isRecycled())
			bitmap.recycle();
	}
	
	private static String unitTemp(int unit){
		switch(unit){
		case 1:
			return "°F";
		case 2:
			return "K";
		default:
			return "°C"; 
		}
	}

}
