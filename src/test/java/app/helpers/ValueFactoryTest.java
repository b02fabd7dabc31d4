/*
 * Robolectric tests that call static helpers of ValueFactory directly. They cover running a list
 * of data migrations through a MigrationApi with their cleanups, closing a resource while
 * swallowing only IOException, and reading a calendar day style from a themed context. They also
 * cover finding a native library across a base APK and its splits, and deleting an emoji span next
 * to the cursor. Each test builds its own inputs: span text, temporary zip files and wrapped
 * contexts. The suspending calls get NO_SUSPEND as their continuation, which fails the test if
 * anything suspends.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;

import com.google.android.gms.internal.measurement.MultiReplyHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import logging.NativeLibraryLog;
import migration.DataMigration;
import migration.MigrationApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ValueFactoryTest {
    /**
     * The Robolectric application, which apks and the themed test wrap to supply their own
     * ApplicationInfo or theme.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // Nothing here suspends, so the calls end before they return.
    private static final Continuation<Object> NO_SUSPEND = new Continuation<Object>() {
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
            // Reaching here means a call suspended instead of returning its value directly, which
            // these synchronous tests treat as a failure.
            throw new AssertionError("suspended");
        }
    };

    // Appends its letter when it applies; its cleanup records the letter, then fails.
    private static DataMigration<Object> migration(String letter, boolean applies, List<String> cleaned) {
        return new DataMigration<Object>() {
            // A suspend function that never suspends returns its result straight from this
            // Continuation-taking form, so the boxed Boolean is the answer.
            public Object shouldMigrate(Object data, Continuation<? super Boolean> c) {
                return applies;
            }

            public Object migrate(Object data, Continuation<? super Object> c) {
                // Concatenation makes the order of applied migrations visible in the stored
                // string.
                return data + letter;
            }

            public Object cleanUp(Continuation<? super Unit> c) {
                // The letter is recorded before the throw, so the test can see which cleanups ran
                // even though every one of them fails.
                cleaned.add(letter);
                throw new IllegalStateException(letter);
            }
        };
    }

    @Test
    public void migrationsRunInOrderThenEveryCleanupWithTheFirstFailureThrown() {
        // Worked case: "x" plus a (applies), b (does not) and c (applies) gives "xac", and only a
        // and c show up as cleaned.
        List<String> cleaned = new ArrayList<>();
        Object[] stored = {"x"};
        // The api applies each step to the held value and writes the result back, so stored[0]
        // accumulates every migration that ran.
        MigrationApi api = (step, c) -> stored[0] = step.invoke(stored[0], c);
        List<?> migrations = Arrays.asList(migration("a", true, cleaned), migration("b", false, cleaned),
            migration("c", true, cleaned));
        IllegalStateException e = assertThrows(IllegalStateException.class,
            () -> ValueFactory.invokeAllSuspending(migrations, api, NO_SUSPEND));
        // The first cleanup failure, a's, is the one thrown, and c's failure rides along as a
        // suppressed exception instead of being lost.
        assertEquals("a", e.getMessage());
        assertEquals("c", e.getSuppressed()[0].getMessage());
        assertEquals("xac", stored[0]);
        assertEquals(Arrays.asList("a", "c"), cleaned);
    }

    @Test
    public void closeQuietlySwallowsOnlyIoException() {
        // A null resource is accepted without an exception.
        ValueFactory.closeQuietly(null);
        ValueFactory.closeQuietly(() -> { throw new IOException(); });
        // Only IOException is swallowed; a runtime exception from close propagates to the caller.
        assertThrows(IllegalStateException.class, () -> ValueFactory.closeQuietly(() -> { throw new IllegalStateException(); }));
    }

    @Test
    public void calendarItemStyleNeedsAStyle() {
        // Wrapping the context in a MaterialComponents theme lets the calendar style's attributes
        // resolve.
        Context themed = new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light);
        // A style resource of 0 is rejected with IllegalArgumentException rather than read.
        assertThrows(IllegalArgumentException.class, () -> ValueFactory.createFromStyleRes(themed, 0));
        int day = com.google.android.material.R.style.Widget_MaterialComponents_MaterialCalendar_Day;
        ValueFactory style = ValueFactory.createFromStyleRes(themed, day);
        assertEquals(24, style.getMode());
        // The style carries what it read: the three colours, the shape and the insets.
        for (Object read : new Object[]{style.getTextColor(), style.getBackgroundColor(), style.getTodayColor(), style.getShape(), style.getInsets()}) {
            assertNotNull(read);
        }
    }

    @Test
    public void nativeLibraryIsFoundInTheFirstApkThatHoldsIt() throws IOException {
        // An archive that holds a library under lib/x86, but not the one being searched for.
        File without = zip("lib/x86/other.so");
        // ABIs are listed in preference order; only the x86 entry exists in the archives, so the
        // match comes from lib/x86.
        String[] abis = {"arm64-v8a", "x86"};
        // The base APK lacks it and the first split can't be opened.
        MultiReplyHandler found = ValueFactory.findNativeLibrary(apks(without, new File("none"), zip("lib/x86/libfoo.so")), abis,
            "libfoo.so", new NativeLibraryLog());
        // The third archive, the second split, supplies the entry: the unreadable split is skipped
        // and the search goes on instead of failing.
        assertEquals("lib/x86/libfoo.so", found.zipEntry.getName());
        // The result keeps its zip file open, so the caller has to close it.
        found.zipFile.close();
        // When no archive holds the library, the result is null.
        assertNull(ValueFactory.findNativeLibrary(apks(without), abis, "libfoo.so", new NativeLibraryLog()));
    }

    private static File zip(String entry) throws IOException {
        // A temporary file keeps each test's archives apart.
        File file = File.createTempFile("apk", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            // An empty entry is enough, because only the entry name is looked up.
            out.putNextEntry(new ZipEntry(entry));
        }
        return file;
    }

    private Context apks(File base, File... splits) {
        // Splits are given as paths, in order after the base, like the platform's split source
        // directories.
        ApplicationInfo info = new ApplicationInfo();
        info.sourceDir = base.getPath();
        info.splitSourceDirs = Arrays.stream(splits).map(File::getPath).toArray(String[]::new);
        // Only getApplicationInfo is overridden; every other call goes to the real application
        // context.
        return new ContextWrapper(context) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
    }

    @Test
    public void deletesAWholeEmojiNextToTheCursorButNoPlainText() throws Exception {
        // The rasterizer's constructor is not public, so reflection is used to build one for the
        // span.
        Constructor<TypefaceEmojiRasterizer> rasterizer =
            TypefaceEmojiRasterizer.class.getDeclaredConstructor(MetadataRepo.class, int.class);
        rasterizer.setAccessible(true);
        // The characters X and Y at indices 2 and 3 carry the emoji span set below, and the rest
        // is plain text.
        SpannableStringBuilder text = new SpannableStringBuilder("abXYcd");
        text.setSpan(new TypefaceEmojiSpan(rasterizer.newInstance(MetadataRepo.create(Typeface.DEFAULT), 0)), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BaseInputConnection ic = new BaseInputConnection(new View(context), true);
        // A cursor at 4 sits just after the span's end, which covers 2 to 4.
        Selection.setSelection(text, 4);
        // The whole two-character span is removed in one call, leaving "abcd".
        assertTrue(ValueFactory.deleteEmojiAroundCursor(ic, text, 1, 0, false));
        assertEquals("abcd", text.toString());
        // Index 2 now lies between the plain letters b and c, so the helper deletes nothing and
        // returns false.
        Selection.setSelection(text, 2);
        assertFalse(ValueFactory.deleteEmojiAroundCursor(ic, text, 1, 1, true));
    }
}
