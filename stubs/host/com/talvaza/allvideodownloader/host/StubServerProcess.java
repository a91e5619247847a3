/*
 * Host-side helper, not part of the app: starts the stand-in server (stubs/server/StubServer.java)
 * in a process of its own, once for this JVM, and stops it when the JVM exits.
 */
package com.talvaza.allvideodownloader.host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class StubServerProcess {

    private static final String STARTED = "stub.server.started";

    private StubServerProcess() {
    }

    /**
     * Serves dataDir; the server's output goes to log, or to this process's output when log is
     * null. A second call in the same JVM (also from another Robolectric sandbox) does nothing.
     */
    public static synchronized void start(File dataDir, File log) throws Exception {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        File base = new File(System.getProperty("user.dir"));
        String bind = System.getProperty("stub.bind", "127.0.0.1");
        String keystore = new File(base, "target/stub-cert/server.p12").getPath();
        ProcessBuilder builder = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dstub.keystore=" + keystore,
                "-Dstub.bind=" + bind,
                new File(base, "stubs/server/StubServer.java").getPath(),
                dataDir.getAbsolutePath());
        builder.redirectErrorStream(true);
        if (log != null) {
            builder.redirectOutput(log);
        }
        final Process process = builder.start();
        if (log == null) {
            Thread copy = new Thread() {
                @Override
                public void run() {
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(process.getInputStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            System.out.println("server: " + line);
                        }
                    } catch (Exception e) {
                    }
                }
            };
            copy.setDaemon(true);
            copy.start();
        }
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                process.destroy();
            }
        });
        long deadline = System.currentTimeMillis() + 60000;
        while (!listening(bind, 443)) {
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("stub server did not start");
            }
            Thread.sleep(100);
        }
        System.setProperty(STARTED, dataDir.getAbsolutePath());
    }

    private static boolean listening(String address, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, port), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
