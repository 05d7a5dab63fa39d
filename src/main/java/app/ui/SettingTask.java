/*
 * Clears SettingActive's cache folder on its own thread, which the constructor starts, so creating
 * the task is enough.
 */
package app.ui;

import java.io.File;

import prisavan.msgatiplus.Main_App.SettingActive;

/** SettingActive's clean-up (kind 0): empties the app's cache folder on a background thread. */
public final class SettingTask implements Runnable {
    public final int kind;
    public final File cacheDir;

    public SettingTask(int kind, SettingActive activity) {
        this.kind = kind;
        this.cacheDir = activity.getCacheDir();
        new Thread(this).start();
    }

    @Override
    public void run() {
        delete(cacheDir, false);
    }

    /**
     * Children go first, since File.delete fails on a non-empty folder; run passes self false so
     * the cache folder itself stays. listFiles gives null for a plain file.
     */
    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
