/*
 * The kinds an IRRectObj can be; Global is the only one.
 */
package com.norribex.ir.edit.view;

public enum IRObjType {
    Global
}
