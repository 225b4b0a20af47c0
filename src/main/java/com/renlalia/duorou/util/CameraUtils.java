/*
 * Declares an empty utility class with no fields or methods.
 */
package com.renlalia.duorou.util;

public class CameraUtils {
}
