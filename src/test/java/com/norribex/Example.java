/*
 * Runs the library end to end against a local sync server: it uploads a generated IR file, lists
 * its server folder, loads the file into an IrImageEdit and prints a formatted temperature.
 * Replies are collected in a list and the test waits on the list's size, so each network step
 * finishes before the next one starts.
 */
package com.norribex;

import android.content.Context;

import com.norribex.ir.file.image.tools.IRPrefsClass;
import com.norribex.ir.file.image.tools.IrFileInfo;
import com.norribex.ir.file.image.ui.IrImageEdit;
import com.norribex.ir.file.image.ui.ViewsTest;
import com.norribex.ir.tools.IR_Tools;
import com.norribex.sync.network.Ir_NetWork;
import com.norribex.sync.network.SyncTest;
import com.norribex.sync.server.SyncServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a host app does with the library: sync an IR image with the server, show it, and print a
 * temperature. Run: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, which InitUser reads back from the server's
        // address.
        HttpServer server = SyncServer.start(0, Files.createTempDirectory("sync").toFile());
        List<String> replies = new ArrayList<>();

        Ir_NetWork net = Ir_NetWork.getInstance();
        net.Init(context);
        net.InitUser("http://127.0.0.1:" + server.getAddress().getPort() + "/", "user", "phone");
        // Prints each reply and keeps its body; the await calls below count these bodies.
        net.setOnNetWorkCallback((ok, uri, params, data) -> {
            System.out.println(uri.getPath() + (ok ? " -> " : " failed: ") + data);
            replies.add(data);
        });

        // Placed under the default image path, the folder that fileSycn and parmToPaht map to "/"
        // on the server.
        File file = ViewsTest.writeIrFile(new File(IRPrefsClass.getInstance().getDefaulPath() + "2026/shot.ir"));
        IrFileInfo ifi = new IrFileInfo();
        ifi.setFileName(file.getName());
        ifi.setFilePath(file.getPath());
        net.UploadFile(ifi);
        SyncTest.await(() -> replies.size() == 1);
        // The trailing slash matches the folder form that getParentPath documents.
        net.getFileForPath(file.getParent() + "/");
        SyncTest.await(() -> replies.size() == 2);

        IrImageEdit edit = new IrImageEdit(context);
        edit.LoadImage(file.getPath());
        System.out.println("Loaded " + file.getName() + " into an IrImageEdit");
        edit.CloseView();
        // Unit 0 is Celsius, so this prints "36.6°C" in the format IR_ToolsTest checks.
        System.out.println("Temperature: " + IR_Tools.tempToString(36.6f, 0, 0));
        server.stop(0);
    }
}
