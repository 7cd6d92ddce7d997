/*
 * Checks that DataStore.getInstance hands out one shared RoomDataStore and reports the
 * read-storage permission. It also checks that records in a time range come from the Room table or
 * from the legacy file folder, depending on StorageSwitch. load runs the suspending loadRange to
 * completion on the test thread and keeps only the attachment ids, in the order returned.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.StorageSwitch;
import app.sync2.AppComponentFactory;
import entity.AttachmentRecord;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import permission.PermissionState;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @SuppressWarnings("unchecked")
    private static List<String> load(DataStore store, long from, long to) throws InterruptedException {
        List<AttachmentRecord> records = (List<AttachmentRecord>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.loadRange(from, to, continuation));
        List<String> ids = new ArrayList<>();
        for (AttachmentRecord record : records) {
            ids.add(record.getAttachmentId());
        }
        return ids;
    }

    @Test
    public void sharedStoreLoadsARangeFromRoomOrTheLegacyFiles() throws IOException, InterruptedException {
        DataStore store = DataStore.Companion.getInstance(app);
        assertTrue(store instanceof RoomDataStore);
        // A second call returns the same object.
        assertSame(store, DataStore.Companion.getInstance(app));
        assertEquals(PermissionState.Denied, store.getStoragePermission());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(PermissionState.Granted, store.getStoragePermission());

        List<AttachmentRecord> rows = new ArrayList<>();
        for (long created : new long[] {100L, 200L, 300L}) {
            // Three Room rows created at 100, 200 and 300, with ids room100, room200 and room300.
            rows.add(new AttachmentRecord("r1", "room" + created, "image/png", 1L, created));
        }
        AppComponentFactory.INSTANCE.create(app).database().getFileDao().insertAll(rows);
        // Legacy files go in a subfolder named r2 of the legacy folder, and their last-modified
        // times are what the range is checked against.
        File folder = new File(LegacyDataStore.Companion.folder(app), "r2");
        assertTrue(folder.mkdirs());
        for (long modified : new long[] {100_000L, 200_000L}) {
            File file = new File(folder, "legacy" + modified + ".txt");
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("x");
            }
            assertTrue(file.setLastModified(modified));
        }

        StorageSwitch.Companion.setEnabled(true);
        // With the switch on, the range 150 to 300 returns room200 and room300 but not room100, so
        // 300 counts as inside the range.
        assertEquals(List.of("room200", "room300"), load(store, 150L, 300L));
        StorageSwitch.Companion.setEnabled(false);
        // With the switch off the legacy files answer. The range 150000 to 300000 keeps only
        // legacy200000.txt, and the id keeps the file extension.
        assertEquals(List.of("legacy200000.txt"), load(store, 150_000L, 300_000L));
        // The switch lives on a companion object, so it is set back to on for any test that runs
        // later.
        StorageSwitch.Companion.setEnabled(true);
    }
}
