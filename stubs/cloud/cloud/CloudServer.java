// Stand-in for the cloud back end (www.cloud-service.example:443 and, for US accounts,
// portal.us-cloud.example:30004, the hosts of MyApp.getRoute()). The real back end commands the
// users' devices and is not rebuilt: this plain HTTPS server on this machine keeps in memory what
// the app sends and answers the endpoints of net/api from it (UserEndpoints, PlantEndpoints,
// DeviceEndpoints; more families register in CloudHost.reset in the same style).
//
// The app's route stays as it is: the JVM's hosts file (-Djdk.net.hosts.file, see
// src/test/resources/cloud-hosts) points both names at 127.0.0.1, and start() makes this JVM
// trust the stand-in's certificate as Android trusts a public one: the certificate's root goes
// into a trust store that becomes the JVM default (javax.net.ssl.trustStore), and names are
// checked by OkHttp's verifier, which is what Android's default HostnameVerifier does (the JDK's
// default refuses every name). Call start() before the app builds its HTTP clients.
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

    private static CloudServer running;

    private final CloudHost eu = new CloudHost(EU_ROUTE);
    private final CloudHost us = new CloudHost(US_ROUTE);

    private CloudServer() {
    }

    /** Starts both hosts once per JVM; later calls return the running ones. */
    public static synchronized CloudServer start() throws IOException {
        if (running == null) {
            CloudServer cloud = new CloudServer();
            HeldCertificate root = new HeldCertificate.Builder()
                    .certificateAuthority(0)
                    .commonName("cloud stand-in root")
                    .build();
            HeldCertificate certificate = new HeldCertificate.Builder()
                    .commonName(cloud.eu.name)
                    .addSubjectAlternativeName(cloud.eu.name)
                    .addSubjectAlternativeName(cloud.us.name)
                    .signedBy(root)
                    .build();
            HandshakeCertificates tls = new HandshakeCertificates.Builder()
                    .heldCertificate(certificate, root.certificate())
                    .build();
            trust(root);
            cloud.eu.start(tls.sslSocketFactory());
            cloud.us.start(tls.sslSocketFactory());
            running = cloud;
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
