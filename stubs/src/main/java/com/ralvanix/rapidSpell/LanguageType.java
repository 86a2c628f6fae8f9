// Stand-in for the spell-check library: the languages it checks.
package com.ralvanix.rapidSpell;

public class LanguageType {

    public static final int ENGLISH = 10001;
    public static final int FRENCH = 10002;

    public static String getLanguageNameFromType(int type) {
        return type == FRENCH ? "fr" : "en";
    }

    public static int getLanguageTypeFromString(String name) {
        return "fr".equals(name) ? FRENCH : ENGLISH;
    }
}
