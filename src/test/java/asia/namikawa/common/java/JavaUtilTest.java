/*
 * Covers the plain Java helpers AnnotationUtil, FileUtil, ListUtil, LockObject and SizeUtil with
 * JUnit alone. The TemporaryFolder rule gives each test a fresh directory and removes it
 * afterwards, so file tests may leave entries behind.
 */
package asia.namikawa.common.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.channels.Channels;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JavaUtilTest {
    /**
     * RUNTIME retention is needed for getAnnotations to return Marked through reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Marked {}

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The method carries two annotations, so the lookups must pick the right one among several.
     * Retention is absent from it and serves as the negative case.
     */
    @Deprecated
    @Marked
    public void annotated() {}

    @Test
    public void annotationsAreFoundByClass() throws Exception {
        Annotation[] anns = getClass().getMethod("annotated").getAnnotations();
        Marked marked = getClass().getMethod("annotated").getAnnotation(Marked.class);
        assertTrue(AnnotationUtil.containsInstanceOf(anns, Marked.class));
        assertFalse(AnnotationUtil.containsInstanceOf(anns, Retention.class));
        // findByClass must return the same annotation instance reflection gave, not an equal copy.
        assertSame(marked, AnnotationUtil.findByClass(anns, Marked.class));
        assertNull(AnnotationUtil.findByClass(anns, Retention.class));
    }

    /**
     * Writes through FileUtil.writeFile and returns the file so callers can check or list it.
     */
    private File write(File dir, String name, String text) throws IOException {
        File file = new File(dir, name);
        // A channel's stream reports available() as 0 before its end, as a network stream may.
        FileUtil.writeFile(file, Channels.newInputStream(
                Channels.newChannel(new ByteArrayInputStream(text.getBytes("UTF-8")))));
        return file;
    }

    @Test
    public void filesAreWrittenListedAndDeletedRecursivelySkippingDotEntries() throws IOException {
        File root = temp.getRoot();
        File sub = temp.newFolder("sub");
        // The dot-named folder and the ".d" file are expected to be skipped by both listing and
        // deletion.
        File dot = temp.newFolder(".hidden");
        File a = write(root, "a.txt", "alpha");
        File b = write(sub, "b.txt", "beta");
        write(dot, "c.txt", "gamma");
        write(root, ".d", "delta");

        assertEquals("alpha", new String(Files.readAllBytes(a.toPath()), "UTF-8"));
        // Sets are compared because the listing order is not part of what is checked.
        assertEquals(new HashSet<File>(Arrays.asList(a, b)), new HashSet<File>(FileUtil.filesRecursive(root)));
        assertEquals(new HashSet<String>(Arrays.asList("a.txt", "b.txt")),
                new HashSet<String>(FileUtil.filenamesRecursive(root)));

        // Deletion removes only the regular non-dot files: sub stays as a directory, and dot
        // entries stay untouched.
        FileUtil.deleteRecursive(root);
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(sub.isDirectory());
        assertTrue(new File(dot, "c.txt").exists());
        assertTrue(new File(root, ".d").exists());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aFileIsNotADirectory() throws IOException {
        // Passing a plain file instead of a directory must throw IllegalArgumentException.
        FileUtil.filesRecursive(temp.newFile("plain"));
    }

    @Test
    public void listsAreSortedShuffledAndCopiedFromArrays() {
        List<Integer> list = ListUtil.arrayToList(new Integer[] { 3, 1, 2 });
        // arrayToList keeps the array's order.
        assertEquals(Arrays.asList(3, 1, 2), list);

        ListUtil.sort(list, new Comparator<Integer>() {
            @Override
            public int compare(Integer l, Integer r) {
                return l - r;
            }
        });
        assertEquals(Arrays.asList(1, 2, 3), list);

        List<Integer> shuffled = new ArrayList<Integer>(list);
        ListUtil.shuffle(shuffled);
        // The shuffle is only checked to be a permutation: sorting a copy must give back the
        // sorted list.
        Collections.sort(shuffled);
        assertEquals(list, shuffled);
    }

    @Test
    public void aSecondLockFailsUntilUnlock() {
        LockObject lock = new LockObject();
        // lock() returns true only when it takes the lock. A second call while it is held returns
        // false instead of waiting, and unlock() lets the next call succeed.
        assertTrue(lock.lock());
        assertFalse(lock.lock());
        assertTrue(lock.isLocked());
        lock.unlock();
        assertTrue(lock.lock());
    }

    @Test
    public void byteSizesAreLabelledAndCutToDigits() {
        // Exactly 1024 still shows as bytes, with a trailing space. 2038 bytes is 1.990… KB and
        // shows as 1.9, so extra digits are cut off, not rounded.
        assertEquals("1024B ", SizeUtil.byteSizeLabel(1024, 2));
        assertEquals("1.9KB", SizeUtil.byteSizeLabel(2038, 1));
        // 1572864 is 1.5 × 1048576, and 2415919104 is 2.25 × 1073741824. Trailing zeros are not
        // padded out to the digit count.
        assertEquals("1.5MB", SizeUtil.byteSizeLabel(1572864, 3));
        assertEquals("2.25GB", SizeUtil.byteSizeLabel(2415919104L, 2));
    }
}
