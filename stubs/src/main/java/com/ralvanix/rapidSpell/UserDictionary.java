// Stand-in for the spell-check library: the user's own words, one a line in a file.
package com.ralvanix.rapidSpell;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserDictionary {

    /** The words of each file, by its path, so that every engine using a file knows what was added to it. */
    private static final Map<String, Set<String>> WORDS = new HashMap<>();

    private final File file;

    UserDictionary(File file) {
        this.file = file.getAbsoluteFile();
    }

    /** True when the file exists, or can be made in an existing folder. */
    public boolean isValid() {
        return file.isFile() || !file.exists() && file.getParentFile().isDirectory() && file.getParentFile().canWrite();
    }

    boolean contains(String word) {
        return words().contains(word);
    }

    public void add(String word) {
        try {
            Files.write(file.toPath(), (word + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        words().add(word);
    }

    private Set<String> words() {
        synchronized (WORDS) {
            return WORDS.computeIfAbsent(file.getPath(), path -> {
                try {
                    return file.isFile() ? new HashSet<>(Files.readAllLines(file.toPath())) : new HashSet<>();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
