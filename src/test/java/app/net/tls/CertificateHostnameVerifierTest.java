/*
 * Parses three fixed certificates (two CAs and a leaf) once, when the class loads. It checks the
 * static name matcher against the leaf, and the shared verifier against fake TLS sessions that
 * need no network. It also checks the certificate index's issuer lookup. The cases cover hostname
 * matching: case and a trailing dot are ignored, a wildcard spans exactly one label, the CN is not
 * used, and an IP address matches only an IP entry.
 */
package app.net.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.junit.Test;

/** The leaf: CN cn-only.example.org; SANs example.com, *.wild.example.com, 127.0.0.1; signed by CA1. */
public class CertificateHostnameVerifierTest {
    // CA1 and CA2 share the subject "CN=Test CA" but have different keys.
    private static final X509Certificate CA1 = cert(
        "MIIBezCCASGgAwIBAgIUWEa6oCPaKF3JqNO8uzDqlr27DigwCgYIKoZIzj0EAwIwEjEQMA4GA1UEAwwHVGVzdCBDQTAgFw0yNjEy"
        + "MTMwNDA4MzhaGA8yMTI2MTExOTA0MDgzOFowEjEQMA4GA1UEAwwHVGVzdCBDQTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABDZk"
        + "nwJUP3N34xbrZNv7WJCSOLm9qA5hrPR64iFnO034lwcvmCCfxI3AVYJaHyMQWEyNa2gSmaTX5dWPqaGOrW6jUzBRMB0GA1UdDgQW"
        + "BBR5cQ0Kwo9U5+35bwxpHTP5CK9VNTAfBgNVHSMEGDAWgBR5cQ0Kwo9U5+35bwxpHTP5CK9VNTAPBgNVHRMBAf8EBTADAQH/MAoG"
        + "CCqGSM49BAMCA0gAMEUCIBrpqFoyD8avKhbry0t4a0+rcgYsLu85A6JgGbDaoEfnAiEAnlhB5E1puri4WPumdGm3B2ArXURIS/M1"
        + "3RoSzIsXT94=");
    /**
     * Used only as a decoy in the issuer lookup, where its subject matches the leaf's issuer but
     * its key does not.
     */
    private static final X509Certificate CA2 = cert(
        "MIIBfDCCASGgAwIBAgIUe8saUHSQHCVO7BvhZvXAVTZlXDMwCgYIKoZIzj0EAwIwEjEQMA4GA1UEAwwHVGVzdCBDQTAgFw0yNjEy"
        + "MTMwNDA4MzhaGA8yMTI2MTExOTA0MDgzOFowEjEQMA4GA1UEAwwHVGVzdCBDQTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABL/s"
        + "lqyXLdA8XXnAirfRKVZ3SHh3EN53Pr/0kj038qctKo/z+XIuuBN8nH9HKQfc48oInTRLBRyIZ63WNu63usWjUzBRMB0GA1UdDgQW"
        + "BBR9iJMS+WbxqWHpWhI+wCeaTDxXaTAfBgNVHSMEGDAWgBR9iJMS+WbxqWHpWhI+wCeaTDxXaTAPBgNVHRMBAf8EBTADAQH/MAoG"
        + "CCqGSM49BAMCA0kAMEYCIQDMVdDIvUtxEa9rwUp06X0Nuhlmm5hy9qmZ+a11lbn8awIhANDhqDIyrqEFlM7FJJm4WmGGqqap7pex"
        + "Q/sglFpaM3Eg");
    /**
     * The leaf, issued under the shared subject and verifiable only with CA1's key.
     */
    private static final X509Certificate LEAF = cert(
        "MIIBqDCCAU6gAwIBAgIULEtDZT6LROH6ca61yjo/s8yzRmswCgYIKoZIzj0EAwIwEjEQMA4GA1UEAwwHVGVzdCBDQTAgFw0yNjEy"
        + "MTMwNDA4MzhaGA8yMTI2MTExOTA0MDgzOFowHjEcMBoGA1UEAwwTY24tb25seS5leGFtcGxlLm9yZzBZMBMGByqGSM49AgEGCCqG"
        + "SM49AwEHA0IABPQZgF6uQw7lhLa5FHdLbRMJL9qBsgJV1D4K/F81uw896HMEdVSwOh6WrNNJLyiJHTdyX55WGN9HE5JVzpsD6aqj"
        + "dDByMDAGA1UdEQQpMCeCC2V4YW1wbGUuY29tghIqLndpbGQuZXhhbXBsZS5jb22HBH8AAAEwHQYDVR0OBBYEFPZaDpquax+cgnh8"
        + "x0xXTDOwkg5VMB8GA1UdIwQYMBaAFHlxDQrCj1Tn7flvDGkdM/kIr1U1MAoGCCqGSM49BAMCA0gAMEUCIBTpoui+EwlanBaB8u/q"
        + "WwCLqYMUjHd51+eHFozTaucnAiEAk+k83MrFKpxPf6It86FwqWy9Dgi8XloFCPaUboi7dWg=");

    /**
     * Decodes with the basic Base64 decoder and parses one X.509 certificate. A parse failure
     * becomes an AssertionError during static initialisation, so every test in the class fails
     * rather than running against a null certificate.
     */
    private static X509Certificate cert(String base64) {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        } catch (CertificateException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Every DNS and IP case below is checked against the leaf alone.
     */
    private static boolean matches(String host) {
        return CertificateHostnameVerifier.matchesCertificate(host, LEAF);
    }

    @Test
    public void dnsNamesAndOneLabelWildcardsMatchOtherHostsDoNot() {
        // The upper-case letters and the trailing root dot still match the example.com entry.
        assertTrue(matches("EXAMPLE.com."));
        assertTrue(matches("a.wild.example.com"));
        // The wildcard covers one label only, so two labels in front of wild.example.com fail.
        assertFalse(matches("a.b.wild.example.com"));
        // example.com covers only itself, not its subdomains.
        assertFalse(matches("www.example.com"));
        // The subject CN is not consulted, even though it is the exact host asked for.
        assertFalse(matches("cn-only.example.org"));
    }

    @Test
    public void ipMatchesOnlyAnIpEntry() {
        assertTrue(matches("127.0.0.1"));
        // IP entries match the exact address only, with no range or prefix.
        assertFalse(matches("127.0.0.2"));
        // The same address fails against CA1, so a match depends on the certificate being checked.
        assertFalse(CertificateHostnameVerifier.matchesCertificate("127.0.0.1", CA1));
    }

    @Test
    public void verifyChecksTheLeafAndRefusesAnUnverifiedPeer() {
        // The verifier reads the session's peer chain, with the leaf first, and matches the host
        // against that leaf.
        assertTrue(CertificateHostnameVerifier.INSTANCE.verify("example.com", session(true)));
        assertFalse(CertificateHostnameVerifier.INSTANCE.verify("example.org", session(true)));
        // A session that throws SSLPeerUnverifiedException yields false rather than an exception.
        assertFalse(CertificateHostnameVerifier.INSTANCE.verify("example.com", session(false)));
    }

    /**
     * The proxy answers every SSLSession method the same way: it throws when unverified, or
     * returns the chain [LEAF, CA1]. It therefore stands in only for calls that expect that chain.
     */
    private static SSLSession session(boolean verified) {
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
            new Class<?>[] {SSLSession.class}, (proxy, method, args) -> {
                if (!verified) {
                    throw new SSLPeerUnverifiedException("unverified");
                }
                return new Certificate[] {LEAF, CA1};
            });
    }

    @Test
    public void issuerIsFoundOnlyWhenItsKeyVerifies() {
        // CA2 comes first under the same subject but did not sign the leaf.
        assertEquals(CA1, new CertificateIndex(CA2, CA1).findIssuer(LEAF));
        // With no key that verifies, the result is null rather than the same-named CA.
        assertNull(new CertificateIndex(CA2).findIssuer(LEAF));
    }
}
