// Stand-in for the host application's error log: writes to standard error.
package com.dorritix.utils;

public class UVCLogger {

    public static void log(Throwable throwable, String message, boolean trace) {
        if (message != null)
            System.err.println(message);
        throwable.printStackTrace();
    }
}
