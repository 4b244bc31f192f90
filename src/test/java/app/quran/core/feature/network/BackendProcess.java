/*
 * Starts a separate Java process that runs a backend source file on port 0, reads its first
 * printed line to learn the address it listens on, and hands every later line to a daemon thread
 * that appends it to a shared list. The constructor also points the server system property at that
 * address. stop() restores the property's earlier value, or clears it, and ends the process, so
 * each instance must be stopped before another test relies on the old setting. verificationCode
 * polls the shared list for a mail line.
 */
package app.quran.core.feature.network;

import com.alverix.alquran.common.utils.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the backend stand-in (stubs/backend/Backend.java) on a free loopback port and points the
 * app's server setting (Constants.SERVER_PROPERTY) at it until stop(); keeps what it prints (its "mail").
 */
public final class BackendProcess {
    private final Process process;
    /**
     * Thread-safe because the pump thread appends while the test thread reads by index in
     * verificationCode.
     */
    private final List<String> output = new CopyOnWriteArrayList<>();
    /**
     * Field initialisers run before the constructor body, so this captures the setting as it was
     * before this instance overwrote it.
     */
    private final String previousSetting = System.getProperty(Constants.SERVER_PROPERTY);
    public final String address;

    public BackendProcess() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Port "0" leaves the port choice to the backend. Merging stderr into stdout makes a
        // startup error show up as the first line, and so in the exception message.
        process = new ProcessBuilder(java, "stubs/backend/Backend.java", "0").redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String first = reader.readLine();
        // A null first line means the process exited before printing anything.
        if (first == null || !first.startsWith("Backend listening on ")) {
            process.destroy();
            throw new IOException("backend stand-in did not start: " + first);
        }
        // The address is whatever follows the fixed prefix on that first line.
        address = first.substring("Backend listening on ".length());
        // The reader has already consumed the first line, so the pump sees only later output.
        // Draining the pipe also keeps the child from blocking on a full output buffer.
        Thread pump = new Thread(() -> {
            try {
                for (String line; (line = reader.readLine()) != null; ) output.add(line);
            } catch (IOException ignored) {
            }
        });
        // A daemon thread does not keep the JVM alive once the tests finish.
        pump.setDaemon(true);
        pump.start();
        System.setProperty(Constants.SERVER_PROPERTY, address);
    }

    /** The last verification code the stand-in "mailed" to this address. */
    public String verificationCode(String email) throws InterruptedException {
        // Pattern.quote makes characters such as '.' and '+' in the address match literally.
        Pattern mail = Pattern.compile("mail to " + Pattern.quote(email) + ": verification code (\\d+)");
        // Up to 100 rounds of 50 ms, about 5 s, for the mail line to arrive.
        for (int i = 0; i < 100; i++) {
            // Scans newest first, so when several codes were sent to one address the latest wins.
            for (int j = output.size() - 1; j >= 0; j--) {
                Matcher m = mail.matcher(output.get(j));
                if (m.find()) return m.group(1);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no verification code mailed to " + email);
    }

    public void stop() throws InterruptedException {
        if (previousSetting == null) System.clearProperty(Constants.SERVER_PROPERTY);
        else System.setProperty(Constants.SERVER_PROPERTY, previousSetting);
        // Restore the property before destroying the process so later code never sees an address
        // that is going away. waitFor gives it up to 5 s and ignores whether it exited in time.
        process.destroy();
        process.waitFor(5, TimeUnit.SECONDS);
    }
}
