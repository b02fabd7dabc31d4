/*
 * Finds the certificate that signed a given one; CertificateIndex implements it.
 */
package app.net.tls;

import java.security.cert.X509Certificate;

public interface IssuerResolver {

    X509Certificate findIssuer(X509Certificate certificate);
}
