/*
 * Scans external storage in the background and sorts doc, xls, pdf and txt files into four
 * path-keyed maps. Files at the storage root are added directly. Each top-level directory becomes
 * a runnable that walks it recursively on a 20-thread pool. After the scan, onPostExecute marks it
 * complete and notifies the ScanCompleteListener. addFile and deleteFile are also public so
 * DocumentFileObserver can keep the maps current and notify the DocumentChangeListener.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.widget;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DocumentScanTask extends AsyncTask<Void, Void, Void> {
    /**
     * There is a single shared instance, and an AsyncTask can be executed only once, so this
     * object runs at most one scan.
     */
    private static DocumentScanTask instance = new DocumentScanTask();

    /**
     * Each map is keyed by absolute path, so adding the same path again replaces the entry. The
     * maps are ConcurrentHashMaps because pool threads write to them at the same time. All four
     * are null until doInBackground starts.
     */
    private Map<String, Document> mDocMap;
    private Map<String, Document> mXLSMap;
    private Map<String, Document> mPDFMap;
    private Map<String, Document> mTXTMap;
    /**
     * This is set false when the scan starts and true in onPostExecute, so a caller can tell
     * finished maps from ones still filling.
     */
    private boolean mComplete;
    private List<Runnable> mRunnableList = new ArrayList<>();
    private ScanCompleteListener mCompleteListener;
    private DocumentChangeListener mDocumentChangeListener;

    private DocumentScanTask() {
    }

    public static DocumentScanTask getInstance() {
        return instance;
    }

    @Override
    protected Void doInBackground(Void... params) {
        mComplete = false;
        mDocMap = new ConcurrentHashMap<>();
        mXLSMap = new ConcurrentHashMap<>();
        mPDFMap = new ConcurrentHashMap<>();
        mTXTMap = new ConcurrentHashMap<>();

        // Only top-level directories become separate tasks; everything below one of them is walked
        // by that same task.
        File file = new File(Environment.getExternalStorageDirectory().toString());
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File listFile : listFiles) {
                if (listFile.isDirectory()) {
                    mRunnableList.add(() -> recursionFile(listFile));
                } else {
                    addFile(listFile, false);
                }
            }
        }

        ExecutorService service = Executors.newFixedThreadPool(20);
        for (Runnable runnable : mRunnableList) {
            service.execute(runnable);
        }
        // shutdown lets the queued walks run to the end but accepts no new tasks.
        service.shutdown();

        // This loop returns only after every directory walk has finished, so onPostExecute never
        // runs on maps that are partly filled.
        while (true) {
            if (service.isTerminated()) {
                return null;
            }
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // This runs on the main thread after doInBackground returns, so the listener can touch the
        // UI.
        mComplete = true;

        if (mCompleteListener != null) {
            mCompleteListener.complete();
        }
    }

    /**
     * Walks depth-first through every subdirectory. A directory that cannot be listed gives null
     * and is skipped.
     */
    private void recursionFile(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }

        for (File listFile : files) {
            if (listFile.isDirectory()) {
                recursionFile(listFile);
            } else {
                addFile(listFile, false);
            }
        }
    }

    /**
     * The Document is built from the file's metadata as it is at this moment: path, length in
     * bytes, name and last-modified time in epoch milliseconds.
     */
    private void addDocument(File file, FileType type) {
        Document document = new Document();
        document.setPath(file.getPath());
        document.setSize(file.length());
        document.setTitle(file.getName());
        document.setDate(file.lastModified());
        document.setType(type);

        // VIDEO and AUDIO have no case, so a Document of those types would be built and then
        // stored nowhere.
        switch (type) {
            case DOCUMENT_DOC:
                mDocMap.put(document.getPath(), document);
                break;
            case DOCUMENT_XLS:
                mXLSMap.put(document.getPath(), document);
                break;
            case DOCUMENT_PDF:
                mPDFMap.put(document.getPath(), document);
                break;
            case DOCUMENT_TXT:
                mTXTMap.put(document.getPath(), document);
                break;
        }
    }

    private void deleteDocument(String path, FileType type) {
        switch (type) {
            case DOCUMENT_DOC:
                mDocMap.remove(path);
                break;
            case DOCUMENT_XLS:
                mXLSMap.remove(path);
                break;
            case DOCUMENT_PDF:
                mPDFMap.remove(path);
                break;
            case DOCUMENT_TXT:
                mTXTMap.remove(path);
                break;
        }
    }

    /**
     * The type comes from a case-sensitive match on the file name's suffix. For example, "a.docx"
     * is a DOCUMENT_DOC, but "a.PDF" matches nothing and is ignored.
     */
    public void addFile(File file, boolean notify) {
        FileType fileType = null;
        if (file.getName().endsWith(".doc") || file.getName().endsWith(".docx")) {
            fileType = FileType.DOCUMENT_DOC;
        } else if (file.getName().endsWith(".xls") || file.getName().endsWith(".xlsx")) {
            fileType = FileType.DOCUMENT_XLS;
        } else if (file.getName().endsWith(".pdf")) {
            fileType = FileType.DOCUMENT_PDF;
        } else if (file.getName().endsWith(".txt")) {
            fileType = FileType.DOCUMENT_TXT;
        }

        if (fileType != null) {
            addDocument(file, fileType);

            // The scan passes notify false, while the file observer passes true. Only the
            // observer's changes reach the listener, and only after the map has been updated.
            if (notify) {
                if (mDocumentChangeListener != null) {
                    mDocumentChangeListener.documentAdd(file.getPath(), fileType);
                }
            }
        }
    }

    /**
     * The type has to be taken from the path string alone, because the file may already be gone
     * and cannot be inspected.
     */
    public void deleteFile(String path, boolean notify) {
        FileType fileType = null;
        if (path.endsWith(".doc") || path.endsWith(".docx")) {
            fileType = FileType.DOCUMENT_DOC;
        } else if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
            fileType = FileType.DOCUMENT_XLS;
        } else if (path.endsWith(".pdf")) {
            fileType = FileType.DOCUMENT_PDF;
        } else if (path.endsWith(".txt")) {
            fileType = FileType.DOCUMENT_TXT;
        }

        if (fileType != null) {
            // The listener is told before the entry is removed, so during documentDelete the map
            // still holds that path.
            if (notify) {
                if (mDocumentChangeListener != null) {
                    mDocumentChangeListener.documentDelete(path, fileType);
                }
            }

            deleteDocument(path, fileType);
        }
    }

    /**
     * These getters return the live maps themselves, which may still be filling while the scan
     * runs.
     */
    public Map<String, Document> getDocMap() {
        return mDocMap;
    }

    public Map<String, Document> getXLSMap() {
        return mXLSMap;
    }

    public Map<String, Document> getPDFMap() {
        return mPDFMap;
    }

    public Map<String, Document> getTXTMap() {
        return mTXTMap;
    }

    public boolean isComplete() {
        return mComplete;
    }

    public void setCompleteListener(ScanCompleteListener completeListener) {
        mCompleteListener = completeListener;
    }

    public void setDocumentChangeListener(DocumentChangeListener documentChangeListener) {
        mDocumentChangeListener = documentChangeListener;
    }

    /**
     * This is called once, from onPostExecute on the main thread.
     */
    public interface ScanCompleteListener {
        void complete();
    }

    /**
     * These callbacks run on whatever thread called addFile or deleteFile with notify set.
     */
    public interface DocumentChangeListener {
        void documentAdd(String path, FileType fileType);

        void documentDelete(String path, FileType fileType);
    }
}
