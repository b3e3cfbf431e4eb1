/*
 * Streams a ZIP archive into a directory one entry at a time, creating folders as needed and,
 * unless isReWrite is set, keeping files that already exist; closing the ZipInputStream also
 * closes the caller's stream.
 */
package com.fenvifen.chi.pthcard.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 把压缩包的输入流解压到指定目录
 */
public class UnzipFromInputStream {

    /**
     * @param inputStream   压缩包的输入流
     * @param outPathString 解压到的目录，不存在时创建
     * @param isReWrite     已存在的文件是否覆盖
     */
    public static void unZip(Context context, InputStream inputStream, String outPathString, boolean isReWrite)
            throws IOException {
        File outDir = new File(outPathString);
        outDir.mkdirs();
        byte[] buffer = new byte[8192];
        try (ZipInputStream zipIn = new ZipInputStream(inputStream)) {
            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null) {
                File file = new File(outDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else if (isReWrite || !file.exists()) {
                    // The parent folder is created too, since an archive may list a file without
                    // an earlier entry for its directory.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        int count;
                        // read returns -1 at the end of the current entry, so this loop copies
                        // exactly one file before getNextEntry moves on; entries that are skipped
                        // are never read.
                        while ((count = zipIn.read(buffer)) > 0) {
                            out.write(buffer, 0, count);
                        }
                    }
                }
            }
        }
    }
}
