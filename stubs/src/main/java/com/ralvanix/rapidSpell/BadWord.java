// Stand-in for the spell-check library: a misspelled word and where it stands in the text.
package com.ralvanix.rapidSpell;

public class BadWord {

    public final String word;
    public final int start;
    public final int end;

    public BadWord(String word, int start, int end) {
        this.word = word;
        this.start = start;
        this.end = end;
    }
}
