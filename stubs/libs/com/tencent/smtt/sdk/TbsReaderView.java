/* Stand-in (stubs/) for TBS's TbsReaderView: the served tbssdk jar loads, but its reader needs the X5 core that Tencent's servers install at run time (preOpen answers false without it) and it reports to those servers. No renderer is rebuilt: the view shows the file's name, and a text file's text. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * preOpen tells whether the file type is one the reader shows; openFile shows the file given as
 * "filePath" in the bundle.
 */
public class TbsReaderView extends FrameLayout {

    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");
    private final ReaderCallback mCallback;
    private final TextView mTextView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mCallback = callback;
        mTextView = new TextView(context);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(mTextView);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param fileType the file's extension, e.g. "docx"
     */
    public boolean preOpen(String fileType, boolean isDownload) {
        return fileType != null && TYPES.contains(fileType.toLowerCase());
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        StringBuilder text = new StringBuilder(file.getName());
        if (file.getName().toLowerCase().endsWith(".txt")) {
            try {
                text.append("\n\n").append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                text.append("\n\n").append(e.getMessage());
            }
        }
        mTextView.setText(text);
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
