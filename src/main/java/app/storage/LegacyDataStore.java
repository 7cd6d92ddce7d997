package app.storage;

import android.content.Context;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.coroutines.ExecutorCoroutines;
import entity.AttachmentRecord;
import kotlin.coroutines.Continuation;
import threads.Threads;

/**
 * The store from before the Room tables: each attachment a file in the app's external files,
 * under attachments/(record id)/(attachment id), created when last modified.
 */
public final class LegacyDataStore extends BaseDataStore {
    public static final Companion Companion = new Companion();

    public LegacyDataStore(Context context) {
        super(context);
    }

    /** The attachments whose files were last modified from..to (ms, both included), oldest first. */
    @Override
    public Object loadRange(long from, long to, Continuation continuation) {
        return ExecutorCoroutines.runOnExecutor(Threads.instance.diskExecutor(), () -> {
            List<AttachmentRecord> records = new ArrayList<>();
            File[] folders = Companion.folder(context).listFiles();
            for (File folder : folders == null ? new File[0] : folders) {
                File[] files = folder.listFiles();
                for (File file : files == null ? new File[0] : files) {
                    if (file.lastModified() >= from && file.lastModified() <= to) {
                        String type = URLConnection.guessContentTypeFromName(file.getName());
                        records.add(new AttachmentRecord(folder.getName(), file.getName(),
                                type == null ? "application/octet-stream" : type, file.length(), file.lastModified()));
                    }
                }
            }
            Collections.sort(records, Comparator.comparingLong(AttachmentRecord::getCreated));
            return records;
        }, continuation);
    }

    public static final class Companion {
        private Companion() {
        }

        /** The folder of the legacy files. */
        public File folder(Context context) {
            return new File(context.getExternalFilesDir(null), "attachments");
        }
    }
}
