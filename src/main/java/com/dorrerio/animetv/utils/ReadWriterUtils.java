/*
 * Has no members, and the private constructor stops anyone creating an instance.
 */
package com.dorrerio.animetv.utils;

public class ReadWriterUtils {
    private ReadWriterUtils() {}
}
