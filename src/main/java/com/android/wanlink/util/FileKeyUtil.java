package com.android.wanlink.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * description : 上传文件的对象名（key）
 */
public class FileKeyUtil {

    /**
     * Upload time, a random part and the file's extension, e.g. "20200501103000_1a2b3c4d.jpg".
     * The key never starts with "/", as callers put "link/" in front of it.
     */
    public static String getFileKey(String path) {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        String random = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        String extension = "";
        if (path != null) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                extension = name.substring(dot).toLowerCase(Locale.ROOT);
            }
        }
        return time + "_" + random + extension;
    }
}
