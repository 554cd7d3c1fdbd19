/*
 * Declares an empty utility class with no fields or methods.
 */
package com.example.paidandemo.utils;

public class PictureSelectorUtils {
}
