/*
 * Checked exception with an optional message; callers must declare or catch it.
 */
package com.norribex.ir.tools;

public class EdgeDetectorException extends Exception {
	public EdgeDetectorException(){
		super();
	}
	public EdgeDetectorException(String e){
		super(e);
	}
}
