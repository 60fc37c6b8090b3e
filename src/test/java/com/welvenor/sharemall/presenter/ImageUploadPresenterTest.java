/*
 * Runs ImageUploadPresenter against a local server and a stub form screen that records every call.
 * Each test submits a list of file paths; the presenter's calls to the screen arrive through the
 * main looper, so waitFor drains that looper until the expected call shows up. The server's answer
 * depends on the uploaded file name. This lets the tests check upload order, the skipping of
 * missing files, a refusal that stops the remaining uploads, and a compression failure reported on
 * the main thread.
 */
package com.welvenor.sharemall.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.contract.ShareContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Uploading the pictures of a form one after the other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ImageUploadPresenterTest {

    /**
     * Takes the file name from a multipart part header: for example, filename="a.jpg" gives a.jpg.
     */
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]+)\"");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A form screen that records what the presenter tells it. */
    public static class FormScreen extends RxAppCompatActivity implements ShareContract.ShareView {
        /**
         * Stays null until showList runs, which marks a finished batch.
         */
        List<String> urls;
        final List<String> messages = new ArrayList<>();
        /**
         * Holds one entry per message, true when showMessage ran on the main looper.
         */
        final List<Boolean> messagesOnMainThread = new ArrayList<>();
        boolean waitingEnded;

        @Override
        public void showList(List<String> appInfos) {
            // Copies the list so later changes by the presenter cannot alter what the test
            // compares.
            urls = new ArrayList<>(appInfos);
        }

        @Override
        public void showMessage(String result) {
            messages.add(result);
            messagesOnMainThread.add(Looper.myLooper() == Looper.getMainLooper());
        }

        @Override
        public void showToast(String message) {
        }

        @Override
        public void showWarning(String message) {
        }

        @Override
        public void updateNoMore() {
            // Recorded so the failure tests can check that the wait was ended.
            waitingEnded = true;
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about five seconds in all. Each round runs the
        // main-thread work that Robolectric holds until the looper is idled.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private String picture(String name) throws Exception {
        File file = folder.newFile(name);
        // Writes three bytes so the file exists and is not empty.
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file.getPath();
    }

    /** Answers each upload with an address made of the uploaded file's name; "bad" is refused. */
    private static String answer(String body) {
        Matcher name = FILE_NAME.matcher(body);
        // A body with no file name gives an empty name, which is answered as a success.
        String file = name.find() ? name.group(1) : "";
        // Any name starting with bad gets errcode 1 and the message too big. Every other name gets
        // errcode 0 and an address ending in that name.
        return file.startsWith("bad")
                ? "{\"errcode\":1,\"errmsg\":\"too big\",\"data\":null}"
                : "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"url\":\"http://img/" + file + "\"}}";
    }

    @Test
    public void picturesAreUploadedInOrderAndTheirAddressesReturnedInThatOrder() throws Exception {
        try (LocalServer server = new LocalServer("file/file-api/upload", ImageUploadPresenterTest::answer)) {
            FormScreen screen = Robolectric.buildActivity(FormScreen.class).create().get();
            String gone = new File(folder.getRoot(), "gone.jpg").getPath();
            new ImageUploadPresenter(screen).submit(new ArrayList<>(Arrays.asList(
                    picture("a.jpg"), gone, picture("c.jpg"), picture("d.jpg"))), false);
            // The screen receives a list only once the whole batch is done.
            waitFor(() -> screen.urls != null);
            // A path with no file is kept as it is, in its place.
            assertEquals(Arrays.asList("http://img/a.jpg", gone, "http://img/c.jpg", "http://img/d.jpg"), screen.urls);
            // Four paths produce only three request bodies because the missing file sends nothing,
            // so the second request carries c.jpg.
            assertEquals(3, server.bodies.size());
            assertTrue(server.bodies.get(1).contains("filename=\"c.jpg\""));
        }
    }

    @Test
    public void aRefusedPictureStopsTheUploadWithTheServersMessage() throws Exception {
        try (LocalServer server = new LocalServer("file/file-api/upload", ImageUploadPresenterTest::answer)) {
            FormScreen screen = Robolectric.buildActivity(FormScreen.class).create().get();
            new ImageUploadPresenter(screen).submit(new ArrayList<>(Arrays.asList(
                    picture("a.jpg"), picture("bad.jpg"), picture("c.jpg"))), false);
            // The message arrives first; the extra idle then runs any main-thread work posted
            // after it, such as the end of the wait.
            waitFor(() -> !screen.messages.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("too big", screen.messages.get(0));
            // a.jpg and bad.jpg were sent, c.jpg never was, and no address list reached the
            // screen.
            assertEquals(2, server.bodies.size());
            assertEquals(null, screen.urls);
            assertTrue(screen.waitingEnded);
        }
    }

    @Test
    public void aPictureThatCannotBeCompressedIsReportedOnTheMainThreadAndEndsTheWait() throws Exception {
        // This test starts no server.
        FormScreen screen = Robolectric.buildActivity(FormScreen.class).create().get();
        // A file where the compressed copies' folder should be: no copy can be saved.
        assertTrue(new File(screen.getCacheDir(), "compress").createNewFile());
        // The second argument is true only in this test; in the other two submits it is false.
        new ImageUploadPresenter(screen).submit(new ArrayList<>(Arrays.asList(picture("a.jpg"))), true);
        // Two messages are expected, and both are checked for the main thread below.
        waitFor(() -> screen.messages.size() == 2);
        assertEquals(Arrays.asList(true, true), screen.messagesOnMainThread);
        assertTrue(screen.waitingEnded);
    }
}
