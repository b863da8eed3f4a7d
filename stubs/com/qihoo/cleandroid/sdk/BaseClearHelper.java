// Stand-in for the clean SDK's clear helper: finds junk files in the app's cache folders and deletes them.
package com.qihoo.cleandroid.sdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseClearHelper {
    private final File[] roots;
    private final List<File> junk = new ArrayList<>();
    private volatile boolean cancelled;

    public BaseClearHelper(Context context) {
        roots = new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    /** Collects every file under the cache folders; returns their total size in bytes. */
    public long scan() {
        long size = 0;
        List<File> pending = new ArrayList<>();
        for (File root : roots) {
            if (root != null) {
                pending.add(root);
            }
        }
        while (!pending.isEmpty() && !cancelled) {
            File[] children = pending.remove(pending.size() - 1).listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    pending.add(child);
                } else {
                    junk.add(child);
                    size += child.length();
                }
            }
        }
        return size;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Deletes the files the scan found. */
    public void clear() {
        for (File file : junk) {
            file.delete();
        }
        junk.clear();
    }
}
