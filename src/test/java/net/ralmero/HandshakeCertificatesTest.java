/*
 * Checks HandshakeCertificates over real TLS on the loopback address. A server built from a held
 * certificate accepts one connection and writes one byte, and a client reads that byte only if its
 * trust set holds that certificate. serve must bind and start its thread before readOneByte
 * connects. Each ServerSocket is closed by try-with-resources once its check is done.
 */
package net.ralmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import okhttp3.tls.HeldCertificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandshakeCertificatesTest {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    /** Serves one TLS connection on loopback with the given identity and answers with one byte. */
    private static ServerSocket serve(HandshakeCertificates identity) throws IOException {
        // Port 0 lets the system pick a free port, which readOneByte reads back through
        // getLocalPort. A backlog of 1 is enough for the single client.
        ServerSocket server = identity.sslContext().getServerSocketFactory().createServerSocket(0, 1, LOOPBACK);
        Thread thread = new Thread(() -> {
            // accept blocks until the client connects, and closing the accepted socket ends the
            // connection after the one byte.
            try (Socket socket = server.accept()) {
                socket.getOutputStream().write(42);
                socket.getOutputStream().flush();
            } catch (IOException refusedByClient) {
            }
        });
        // Daemon, so a thread still waiting in accept cannot keep the JVM running after the test.
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    private static int readOneByte(HandshakeCertificates client, ServerSocket server) throws IOException {
        try (SSLSocket socket = (SSLSocket) client.sslSocketFactory().createSocket(LOOPBACK, server.getLocalPort())) {
            // Handshakes explicitly, so a trust failure surfaces as SSLHandshakeException at this
            // point rather than later inside read.
            socket.startHandshake();
            return socket.getInputStream().read();
        }
    }

    @Test
    public void clientTrustsOnlyTheCertificatesItWasGiven() throws Exception {
        // Built without a signer, this certificate is self-signed and names localhost as its
        // subject alternative name.
        HeldCertificate serverCertificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverIdentity = new HandshakeCertificates.Builder()
                .heldCertificate(serverCertificate)
                .build();

        HandshakeCertificates trusting = new HandshakeCertificates.Builder()
                .addTrustedCertificate(serverCertificate.certificate())
                .build();
        try (ServerSocket server = serve(serverIdentity)) {
            assertEquals(42, readOneByte(trusting, server));
        }

        HandshakeCertificates platformOnly = new HandshakeCertificates.Builder()
                .addPlatformTrustedCertificates()
                .build();
        try (ServerSocket server = serve(serverIdentity)) {
            // The platform's trusted roots do not include the self-signed server certificate, so
            // the client's handshake fails.
            assertThrows(SSLHandshakeException.class, () -> readOneByte(platformOnly, server));
        }
    }
}
