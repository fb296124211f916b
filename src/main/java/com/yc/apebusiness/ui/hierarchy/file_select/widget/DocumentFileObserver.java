/*
 * Watches a directory tree for document changes and forwards each change to the DocumentScanTask
 * singleton. startWatching walks the tree once and attaches one SingleFileObserver per directory.
 * Each SingleFileObserver prefixes its directory to the relative name it receives and calls the
 * outer onEvent. That method adds the document on a write-close or move-in, and removes it on a
 * delete or move-out. stopWatching stops and drops all the per-directory observers.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.widget;

import android.os.FileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class DocumentFileObserver extends FileObserver {
    /**
     * Only completed writes, moves and deletes are watched, so opening or reading a file produces
     * no events.
     */
    private static int CHANGES_ONLY = CLOSE_WRITE | MOVED_FROM | MOVED_TO | DELETE;

    private int mMask;
    private String mPath;
    private List<FileObserver> mObservers;

    public DocumentFileObserver(String path) {
        super(path, CHANGES_ONLY);
        mPath = path;
        mMask = CHANGES_ONLY;
    }

    @Override
    public void startWatching() {
        // A second call while already watching returns early, so observers are never doubled.
        if (mObservers != null) {
            return;
        }

        mObservers = new ArrayList<>();

        // Walk the directory tree and attach one observer per directory
        Stack<String> stack = new Stack<>();
        stack.push(mPath);

        while (!stack.isEmpty()) {
            String stackPath = stack.pop();
            // Every directory in the tree gets its own observer, the root included. The outer
            // observer's own watch is never started, because this method does not call
            // super.startWatching.
            mObservers.add(new SingleFileObserver(stackPath, mMask));
            File[] files = new File(stackPath).listFiles();

            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory() && !file.getName().equals(".") && !file.getName().equals("..")) {
                        stack.push(file.getPath());
                    }
                }
            }
        }

        // The walk finishes first, then every per-directory observer is started.
        for (int i = 0; i < mObservers.size(); i++) {
            mObservers.get(i).startWatching();
        }
    }

    @Override
    public void stopWatching() {
        if (mObservers == null) {
            return;
        }

        for (int i = 0; i < mObservers.size(); i++) {
            mObservers.get(i).stopWatching();
        }

        mObservers.clear();
        // Setting this to null lets startWatching build a fresh tree on the next call, which picks
        // up directories created since.
        mObservers = null;
    }

    @Override
    public void onEvent(int event, String path) {
        // Passing notify true tells DocumentScanTask to call its DocumentChangeListener as well as
        // update its maps.
        switch (event) {
            case FileObserver.CLOSE_WRITE:
                DocumentScanTask.getInstance().addFile(new File(path), true);
                break;
            case FileObserver.MOVED_FROM:
                DocumentScanTask.getInstance().deleteFile(path, true);
                break;
            case FileObserver.MOVED_TO:
                DocumentScanTask.getInstance().addFile(new File(path), true);
                break;
            case FileObserver.DELETE:
                DocumentScanTask.getInstance().deleteFile(path, true);
                break;
        }
    }

    class SingleFileObserver extends FileObserver {
        String mPath;

        SingleFileObserver(String path, int mask) {
            super(path, mask);
            mPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            // FileObserver passes a name relative to the watched directory. For example, mPath
            // "/sdcard/Docs" and path "a.pdf" become "/sdcard/Docs/a.pdf".
            String newPath = mPath + "/" + path;
            DocumentFileObserver.this.onEvent(event, newPath);
        }
    }
}
