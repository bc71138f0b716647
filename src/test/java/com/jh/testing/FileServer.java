package com.jh.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.upload.UploadAndroidService;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The app's file server for a test: the app sends its files over https only, so the server that takes them has a
 * certificate for 127.0.0.1 that the app's client trusts (Conscrypt off, so that the JVM's trust store counts).
 */
public final class FileServer {
    private FileServer() {
    }

    /** The server's TLS context; its certificate, kept in the folder, is the one the client trusts from now on. */
    public static SSLContext trusted(File folder) throws Exception {
        File keys = new File(folder, "keys.p12");
        // keytool from the running JVM makes a new key pair. The alias "server" must not already
        // be in keys.p12, so each call needs a fresh folder. The SAN ip entry is what host checks
        // use for an IP address.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "secret", "-alias", "server",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1").inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        // These are system properties, so every default TLS client in the JVM reads this store.
        // They count only if set before the JVM's default SSL context is first made.
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "secret".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret".toCharArray());
        // SunJSSE is asked for by name, so the server does not take whichever provider comes
        // first.
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        // With no trust managers the server asks for no client certificate; the defaults fill in.
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /** Starts a file server on a free port that keeps each file under its own name, and points the app's uploads at it. */
    public static HttpsServer start(File folder) throws Exception {
        // Port 0 gives a free port; a backlog of 0 takes the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(trusted(folder)));
        server.createContext("/", exchange -> {
            // The answer is the name as a JSON string with the backslash escaped: UploadFileName
            // a.jpg gives "files\\a.jpg". With no header the name is null.
            byte[] name = ("\"files\\\\" + exchange.getRequestHeaders().getFirst("UploadFileName") + "\"").getBytes();
            // The body is read to the end before the answer goes out.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, name.length);
            exchange.getResponseBody().write(name);
            exchange.close();
        });
        server.start();
        // Both addresses are private fields of AddressConfig's instance, set by reflection to this
        // port.
        for (String address : new String[]{"UpFileServerAddress", "DownLoadAddress"}) {
            Field field = AddressConfig.class.getDeclaredField(address);
            field.setAccessible(true);
            field.set(AddressConfig.getInstance(), "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        return server;
    }

    /** Stops the server; the app's uploads go to the file server of assets/ipfile.xml again. */
    public static void stop(HttpsServer server) {
        // 0: open exchanges are not waited for.
        server.stop(0);
        AddressConfig.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Runs the upload service that the app started: it sends the queued files. */
    public static void runUploads() {
        Intent started;
        do {
            // Other started services are skipped. If the upload service was never started, the
            // loop reaches null.
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UploadAndroidService.class.getName().equals(started.getComponent().getClassName()));
        // Flags 0 and start id 1: a single start.
        Robolectric.buildService(UploadAndroidService.class, started).create().startCommand(0, 1);
    }
}
