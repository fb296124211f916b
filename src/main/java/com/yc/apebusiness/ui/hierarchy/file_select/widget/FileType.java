/*
 * The file kinds the file-select screens sort and show.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.widget;

public enum FileType {
    DOCUMENT_DOC, DOCUMENT_XLS, DOCUMENT_PDF, DOCUMENT_TXT, VIDEO, AUDIO;
}
