// Stand-in for the host application's translations: reads a resource bundle.
package com.dorritix.utils;

import java.util.ResourceBundle;

public class LocaleUtils {

    public static String getString(String bundle, String key) {
        return ResourceBundle.getBundle(bundle).getString(key);
    }
}
