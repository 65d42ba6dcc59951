/*
 * Wraps a ZipFile opened in the constructor and lets callers check, list and extract its entries,
 * either to files or to strings. Lookups by name go through getEntry, which throws
 * FileNotFoundException for an absent name, while exists offers a check that does not throw. File
 * extraction writes to a ".tmp" sibling, syncs it, then renames it onto the destination. close
 * releases the archive and belongs after all extraction.
 */
package com.misarel.android;

import android.util.Log;

import com.misarel.android.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {
    ZipFile zf;

    public ZipExtractor(String filename) throws IOException {
        zf = new ZipFile(new File(filename));
    }

    public ZipExtractor(File f) throws IOException {
        zf = new ZipFile(f);
    }

    public int size() {
        return zf.size();
    }

    public boolean exists(String name) {
        return zf.getEntry(name) != null;
    }

    private ZipEntry getEntry(String name) throws FileNotFoundException {
        ZipEntry e = zf.getEntry(name);
        if (e == null) {
            throw new FileNotFoundException(
                    "Entry " + name + " not found in " + zf.getName());
        }
        return e;
    }

    public Enumeration<? extends ZipEntry> entries() {
        return zf.entries();
    }

    public void extractFile(ZipEntry e, String dst) throws IOException {
        byte buffer[] = new byte[4096];
        int len;

        final InputStream is = zf.getInputStream(e);
        // The destination is written to a temporary file first, so dst is only replaced once every
        // byte has been written.
        File dstTmp = new File(dst + ".tmp");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dstTmp);
            while ((len = is.read(buffer)) >= 0) {
                out.write(buffer, 0, len);
            }
            // The data is synced to disk before the rename, so the new name never points at
            // content still sitting in buffers.
            out.getFD().sync();
            out.close();
            // out is cleared after a successful close so the finally block does not close it a
            // second time.
            out = null;
            FileUtils.ensureRename(dstTmp, new File(dst));
        } finally {
            // On failure, the entry stream and any open output are closed here. Errors from
            // closing are logged rather than thrown, so they do not hide the original exception.
            try {
                is.close();
                if (out != null) out.close();
            } catch (Exception ex) {
                Log.e("ZipExtractor", ex.getMessage(), ex);
            }
        }
    }

    public void extractFile(String srcEntry, String dst) throws IOException {
        extractFile(getEntry(srcEntry), dst);
    }

    String extractFileToString(ZipEntry e) throws IOException {
        byte buffer[] = new byte[4096];
        int len;

        final InputStream is = zf.getInputStream(e);
        try {
            // collect all bytes first so multi-byte characters are not split between reads
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while ((len = is.read(buffer)) >= 0)
                bytes.write(buffer, 0, len);
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            return new String(bytes.toByteArray());
        } finally {
            try {
                is.close();
            } catch (Exception ex) {
                Log.e("ZipExtractor", ex.getMessage(), ex);
            }
        }
    }

    public String extractFileToString(String srcEntry) throws IOException {
        return extractFileToString(getEntry(srcEntry));
    }

    public void close() throws IOException {
        zf.close();
    }
}
