package com.sysabex.sisadmin.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Whole-file reads and writes for uploaded photos and webcam captures.
 */
public class FileUtil {

    /**
     * Returns every byte of the file. A missing file throws NoSuchFileException.
     */
    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Returns the file's content as UTF-8 text, as the base64 webcam captures are stored.
     */
    public static String readString(File file) throws IOException {
        return new String(readBytes(file), StandardCharsets.UTF_8);
    }

    /**
     * Creates or overwrites the file with the given bytes. The parent folder must already exist.
     */
    public static void write(File file, byte[] data) throws IOException {
        Files.write(file.toPath(), data);
    }
}
