/*
 * Robolectric tests of BaseNetwork and Ir_NetWork against a SyncServer started afresh for each
 * test in a temporary folder. The callback puts every reply in replies, and await turns the main
 * looper until enough replies have arrived, so tests wait on reply counts rather than on calls
 * returning. Local files are written under the default image path so that their folders map to
 * server folders. The MD5 test follows the uploads, downloads and listings that check_file_md5
 * replies lead to.
 */
package com.norribex.sync.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.norribex.ir.file.image.tools.IRPrefsClass;
import com.norribex.ir.file.image.tools.IrFileInfo;
import com.norribex.sync.server.SyncServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Reply> replies = new ArrayList<>();
    private HttpServer server;
    private String baseUrl;
    private String root;

    /**
     * One callback call, kept whole so that tests can inspect the request params behind each
     * reply.
     */
    static class Reply {
        final boolean isSuccess;
        final URI uri;
        final RequestParams params;
        final String data;

        Reply(boolean isSuccess, URI uri, RequestParams params, String data) {
            this.isSuccess = isSuccess;
            this.uri = uri;
            this.params = params;
            this.data = data;
        }
    }

    /**
     * Runs the main looper until done, for ten seconds at the most.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds; idling the looper lets replies posted to the
        // main thread reach the callback.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition met in the last round still passes.
        assertTrue("no reply in time", done.getAsBoolean());
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port; the server keeps its files in its own temporary folder, apart
        // from the local image folder.
        server = SyncServer.start(0, tmp.newFolder("server"));
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The local root that maps to "/" on the server.
        root = IRPrefsClass.getInstance().getDefaulPath();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Ir_NetWork client() {
        Ir_NetWork net = Ir_NetWork.getInstance();
        net.Init(context);
        net.InitUser(baseUrl, "user", "phone");
        net.setOnNetWorkCallback((ok, uri, params, data) -> replies.add(new Reply(ok, uri, params, data)));
        return net;
    }

    private Reply reply(int index) throws InterruptedException {
        // Waits for that index to exist, so reading replies by index follows their arrival order.
        await(() -> replies.size() > index);
        return replies.get(index);
    }

    private static File write(String path, String text) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    private static IrFileInfo info(File file) {
        IrFileInfo ifi = new IrFileInfo();
        ifi.setFileName(file.getName());
        ifi.setFilePath(file.getPath());
        // The parent path gets the trailing slash that getParentPath documents.
        ifi.setParentPath(file.getParent() + "/");
        return ifi;
    }

    @Test
    public void baseNetworkHandsEachReplyToTheCallback() throws Exception {
        BaseNetwork net = new BaseNetwork();
        net.Init(context);
        net.setOnNetWorkCallback((ok, uri, params, data) -> replies.add(new Reply(ok, uri, params, data)));
        RequestParams params = new RequestParams();
        params.put("user_id", "user");
        params.put("device_id", "phone");
        params.put("folder", "/");
        net.PostData(baseUrl + "data/get_folder_info", params);
        Reply posted = reply(0);
        assertTrue(posted.isSuccess);
        assertEquals("/data/get_folder_info", posted.uri.getPath());
        // The reply carries the very params object given to PostData, not a copy.
        assertSame(params, posted.params);
        // An empty server folder lists as "[]".
        assertEquals("[]", posted.data);

        // The same request with its parameters in the URL and no params object.
        net.PostData(baseUrl + "data/get_folder_info?user_id=user&device_id=phone&folder=/");
        assertTrue(reply(1).isSuccess);
        assertEquals("[]", reply(1).data);

        params.put("filename", "none.ir");
        // Downloading a file the server lacks gives a failed reply.
        net.PostData(baseUrl + "data/download", params);
        assertFalse(reply(2).isSuccess);

        File saved = new File(tmp.getRoot(), "listing.json");
        // With FileSavePath set, the body goes to that file and no callback runs, as the count of
        // 3 afterwards shows.
        params.put("FileSavePath", saved.getPath());
        net.PostData(baseUrl + "data/get_folder_info", params);
        await(saved::exists);
        assertEquals("[]", new String(Files.readAllBytes(saved.toPath())));
        assertEquals(3, replies.size());

        // Null params still lead to a reply, a failed one.
        net.PostData(baseUrl + "data/get_folder_info", null);
        assertFalse(reply(3).isSuccess);
    }

    @Test
    public void uploadFileStoresTheFileInItsFolder() throws Exception {
        Ir_NetWork net = client();
        File file = write(root + "2026/a.ir", "frame");
        String md5 = info(file).getMd5Str();
        // The first upload names a missing file; only one reply follows the two uploads, so that
        // upload reaches no callback.
        net.UploadFile(root + "2026/none.ir", "none.ir", md5, "none");
        net.UploadFile(file.getPath(), "a.ir", md5, "hot spot");
        // The upload reply holds the server's MD5 of what it stored, equal to the local one.
        assertEquals("{\"image_md5\":\"" + md5 + "\"}", reply(0).data);

        net.getFileForPath(root + "2026/");
        // The listing keeps the text given at upload as the file's note.
        assertEquals("[{\"filename\":\"a.ir\",\"image_md5\":\"" + md5 + "\",\"text\":\"hot spot\"}]", reply(1).data);
        assertEquals(2, replies.size());
    }

    @Test
    public void getFileForPathListsTheRootForNoPath() throws Exception {
        Ir_NetWork net = client();
        // one request at a time: loopj's client shares one HttpContext among its requests
        net.getFileForPath(null);
        reply(0);
        net.getFileForPath("");
        reply(1);
        net.getFileForPath(root + "x/");
        reply(2);
        for (Reply reply : replies) {
            assertTrue(reply.isSuccess);
            assertEquals("[]", reply.data);
        }
        List<String> folders = new ArrayList<>();
        // Sorted so the check does not depend on reply order.
        replies.forEach(reply -> folders.add(reply.params.get("folder")));
        folders.sort(null);
        // null and "" both become "/", and root + "x/" becomes "/x/".
        assertEquals(Arrays.asList("/", "/", "/x/"), folders);
    }

    @Test
    public void checkFileMd5UploadsNewFilesAndFetchesMissingOnes() throws Exception {
        Ir_NetWork net = client();
        File same = write(root + "same.ir", "same");
        File gone = write(root + "d/gone.ir", "gone");
        net.UploadFile(info(same));
        reply(0);
        net.UploadFile(info(gone));
        reply(1);
        // gone is deleted only locally, so the server holds a copy the device lacks.
        gone.delete();

        // Neither a file outside the default folder nor a folder entry produces a reply; the three
        // replies checked below come only from new.ir and same.ir.
        net.CheckFileMd5(info(write(tmp.getRoot() + "/outside.ir", "outside")));
        File fresh = write(root + "new.ir", "new");
        new File(root + "dir").mkdirs();
        net.CheckFileMd5(Arrays.asList(info(fresh), info(new File(root + "dir"))));
        // the check and the upload of the new file
        await(() -> replies.size() == 4);
        net.CheckFileMd5(info(same));
        reply(4);
        List<String> sent = new ArrayList<>();
        replies.subList(2, 5).forEach(reply -> sent.add(reply.uri.getPath() + " " + reply.params.get("filename")));
        sent.sort(null);
        // new.ir, unknown to the server, is checked and then uploaded; same.ir matches, so only
        // its check replies.
        assertEquals(Arrays.asList("/data/check_file_md5 new.ir", "/data/check_file_md5 same.ir",
                "/data/upload new.ir"), sent);

        // The server still has gone, so its check leads to a download that recreates the file with
        // the server's content.
        net.CheckFileMd5(info(gone));
        await(gone::exists);
        assertEquals("gone", new String(Files.readAllBytes(gone.toPath())));
        net.getFileForPath(null);
        // Seven replies: two uploads, three checks, one upload from a check and this listing; the
        // download of gone wrote a file and added none.
        await(() -> replies.size() == 7);
        assertEquals("/data/get_folder_info", replies.get(6).uri.getPath());
        // new.ir is now on the server, uploaded by its check.
        assertTrue(replies.get(6).data.contains("\"new.ir\""));
    }
}
