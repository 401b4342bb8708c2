// Stand-in for the cloud back end (www.cloud-service.example:443 and, for US accounts,
// portal.us-cloud.example:30004, the hosts of MyApp.getRoute()). The real back end commands the
// users' devices and is not rebuilt: this plain HTTPS server on this machine keeps in memory what
// the app sends and answers the endpoints of net/api from it (UserEndpoints, PlantEndpoints,
// DeviceEndpoints; more families register in CloudHost.reset in the same style).
//
// The app's route stays as it is: the JVM's hosts file (-Djdk.net.hosts.file, see
// src/test/resources/cloud-hosts) points both names at 127.0.0.1, and the names of
// GoogleEndpoints.HOST and ReportEndpoints.HOST at the EU host, which answers them too (its
// certificate names them). start() makes this JVM trust the stand-in's certificate as Android
// trusts a public one: the certificate's root goes into a trust store that becomes the JVM
// default (javax.net.ssl.trustStore), and names are checked by OkHttp's verifier, which is what
// Android's default HostnameVerifier does (the JDK's default refuses every name). Call start()
// under Robolectric within a test (not @BeforeClass), once its security providers are in place,
// and before the app builds its HTTP clients: clients built earlier do not trust the stand-in
// until MyApp.setVersion rebuilds them.
package cloud;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class CloudServer {

    public static final String EU_ROUTE = "www.cloud-service.example:443";
    public static final String US_ROUTE = "portal.us-cloud.example:30004";

    /** The thread holding the running hosts; interrupting it closes them, from any class loader. */
    private static final String KEEPER = "cloud stand-in";

    private static CloudServer running;
    /** This class loader's keeper; a start in another sandbox ends it and takes the ports. */
    private static Thread keeping;

    private final CloudHost eu = new CloudHost(EU_ROUTE);
    private final CloudHost us = new CloudHost(US_ROUTE);

    private CloudServer() {
    }

    /**
     * Starts both hosts; later calls return the running ones. Robolectric loads this class anew
     * for each sandbox, so a start in a new sandbox first closes the hosts of the previous one,
     * which hold the ports; back in that sandbox, the next start opens its hosts again.
     */
    public static synchronized CloudServer start() throws IOException {
        if (running == null || !keeping.isAlive()) {
            for (Thread keeper : Thread.getAllStackTraces().keySet()) {
                if (KEEPER.equals(keeper.getName())) {
                    keeper.interrupt();
                    try {
                        keeper.join();
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
            }
            CloudServer cloud = new CloudServer();
            // One root and certificate for the whole JVM (kept as PEM in system properties), so
            // that clients built in one sandbox still trust the hosts another sandbox starts.
            if (System.getProperty("cloud.root") == null) {
                HeldCertificate root = new HeldCertificate.Builder()
                        .certificateAuthority(0)
                        .commonName("cloud stand-in root")
                        .build();
                HeldCertificate certificate = new HeldCertificate.Builder()
                        .commonName(cloud.eu.name)
                        .addSubjectAlternativeName(cloud.eu.name)
                        .addSubjectAlternativeName(cloud.us.name)
                        .addSubjectAlternativeName(GoogleEndpoints.HOST)
                        .addSubjectAlternativeName(ReportEndpoints.HOST)
                        .signedBy(root)
                        .build();
                System.setProperty("cloud.root", root.certificatePem() + root.privateKeyPkcs8Pem());
                System.setProperty("cloud.certificate", certificate.certificatePem() + certificate.privateKeyPkcs8Pem());
            }
            HeldCertificate root = HeldCertificate.decode(System.getProperty("cloud.root"));
            HeldCertificate certificate = HeldCertificate.decode(System.getProperty("cloud.certificate"));
            HandshakeCertificates tls = new HandshakeCertificates.Builder()
                    .heldCertificate(certificate, root.certificate())
                    .build();
            trust(root);
            cloud.eu.start(tls.sslSocketFactory());
            cloud.us.start(tls.sslSocketFactory());
            running = cloud;
            Thread keeper = new Thread(() -> {
                try {
                    Thread.sleep(Long.MAX_VALUE);
                } catch (InterruptedException e) {
                    cloud.eu.close();
                    cloud.us.close();
                }
            }, KEEPER);
            keeper.setDaemon(true);
            keeper.start();
            keeping = keeper;
        }
        return running;
    }

    public CloudHost eu() {
        return eu;
    }

    public CloudHost us() {
        return us;
    }

    /** Forgets what both hosts were sent. */
    public void reset() {
        eu.reset();
        us.reset();
    }

    private static void trust(HeldCertificate root) throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("cloud-stand-in", root.certificate());
            File file = File.createTempFile("cloud-trust", ".p12");
            file.deleteOnExit();
            char[] password = "cloud-stand-in".toCharArray();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, password);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }
}
