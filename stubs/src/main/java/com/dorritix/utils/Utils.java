// Stand-in for the host application's utilities: the folder where it keeps the user's data.
package com.dorritix.utils;

import java.io.File;

public class Utils {

    /** The folder named by the system property host.dataPath (default: the user's home), ending in a separator. */
    public static String getDataPath() {
        String path = System.getProperty("host.dataPath", System.getProperty("user.home"));
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
