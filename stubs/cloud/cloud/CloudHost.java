// Stand-in for the cloud back end (see CloudServer): one cloud host (EU or US) on this machine,
// an HTTPS MockWebServer answering from its own CloudState. Endpoint families register here.
package cloud;

import java.io.IOException;
import java.net.InetAddress;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class CloudHost {

    public final String name;
    public final int port;
    private final MockWebServer server = new MockWebServer();
    private CloudState state;

    CloudHost(String route) {
        name = route.substring(0, route.indexOf(':'));
        port = Integer.parseInt(route.substring(route.indexOf(':') + 1));
    }

    void start(SSLSocketFactory tls) throws IOException {
        reset();
        server.useHttps(tls, false);
        server.start(InetAddress.getByName(name), port);
    }

    void close() {
        try {
            server.close();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Forgets everything the app sent: accounts, sessions, plants, devices. */
    public synchronized void reset() {
        state = new CloudState();
        CloudDispatcher dispatcher = new CloudDispatcher(state);
        UserEndpoints.register(dispatcher);
        AccountEndpoints.register(dispatcher);
        PlantEndpoints.register(dispatcher);
        DeviceEndpoints.register(dispatcher);
        MicroEndpoints.register(dispatcher);
        EmsEndpoints.register(dispatcher);
        RailEndpoints.register(dispatcher);
        ChargerEndpoints.register(dispatcher);
        BatteryEndpoints.register(dispatcher);
        ModeEndpoints.register(dispatcher);
        UsEndpoints.register(dispatcher);
        HeatPumpEndpoints.register(dispatcher);
        GoogleEndpoints.register(dispatcher);
        GreenTreeEndpoints.register(dispatcher);
        RegionEndpoints.register(dispatcher);
        TicketEndpoints.register(dispatcher);
        MeshEndpoints.register(dispatcher);
        ProtocolEndpoints.register(dispatcher);
        ReportEndpoints.register(dispatcher);
        SelfTestEndpoints.register(dispatcher);
        server.setDispatcher(dispatcher);
        while (server.getRequestCount() > 0 && takeRequestNow() != null) {
            // drops requests recorded before the reset
        }
    }

    public synchronized CloudState state() {
        return state;
    }

    /** The next request this host received, in order, or null when none came. */
    public RecordedRequest takeRequestNow() {
        try {
            return server.takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
