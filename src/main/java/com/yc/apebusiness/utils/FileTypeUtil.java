package com.yc.apebusiness.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * 文件类型
 */
public class FileTypeUtil {

    /**
     * The type is read from the file's first bytes for the usual image formats, so a picture
     * saved without (or with a wrong) extension still uploads with its real format. Anything else
     * falls back to the lower-case extension, or null when there is none.
     */
    public static String getFileType(String filePath) {
        if (filePath == null) {
            return null;
        }
        byte[] head = new byte[12];
        int n = 0;
        try (InputStream in = new FileInputStream(filePath)) {
            n = in.read(head);
        } catch (IOException ignored) {
            // unreadable: use the extension
        }
        if (n >= 3 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8 && (head[2] & 0xff) == 0xFF) {
            return "jpg";
        }
        if (n >= 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "png";
        }
        if (n >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return "gif";
        }
        if (n >= 12 && head[0] == 'R' && head[1] == 'I' && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return "webp";
        }
        if (n >= 2 && head[0] == 'B' && head[1] == 'M') {
            return "bmp";
        }
        int dot = filePath.lastIndexOf('.');
        if (dot < 0 || dot < filePath.lastIndexOf('/') || dot == filePath.length() - 1) {
            return null;
        }
        return filePath.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
