package com.sy.shiye.st;

import java.io.File;

/**
 * Starts the stand-ins that the jobs talk to, once for all tests: the back end (stubs/server) and
 * the chat server (stubs/prosody). Both start scripts return at once when theirs already runs.
 */
public final class StandIns {

    private StandIns() {
    }

    public static synchronized void start() throws Exception {
        run("stubs/server/start.sh");
        run("stubs/prosody/start.sh");
    }

    private static void run(String script) throws Exception {
        Process process = new ProcessBuilder("bash", script).directory(new File(".")).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException(script + " failed");
        }
    }
}
