/*
 * Indexes certificates by subject name so that findIssuer can find candidates by a certificate's
 * issuer name and then confirm one by its signature. Equality and hashing follow the contents of
 * the map.
 */
package app.net.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements IssuerResolver {

    /**
     * Keeps insertion order; a certificate equal to one already stored under the same subject is
     * kept only once.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();

    public CertificateIndex(X509Certificate... certificates) {
        for (X509Certificate cert : certificates) {
            X500Principal subject = cert.getSubjectX500Principal();

            Set<X509Certificate> subjectCerts = certsBySubject.get(subject);

            if (subjectCerts == null) {
                subjectCerts = new LinkedHashSet<>(1);
                certsBySubject.put(subject, subjectCerts);
            }

            subjectCerts.add(cert);
        }
    }

    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();

        Set<X509Certificate> rawIssuers = certsBySubject.get(issuer);

        if (rawIssuers == null) {
            return null;
        }

        // Several certificates can share a subject, so each candidate's key is tried in insertion
        // order. The first that verifies the signature is returned; if none does, the result is
        // null.
        for (X509Certificate ca : rawIssuers) {
            PublicKey publicKey = ca.getPublicKey();
            try {
                cert.verify(publicKey);
                return ca;
            } catch (Exception e) {
                // not signed by this candidate, try the next one
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Map and set equality ignore order, so two indexes built from the same certificates in a
        // different order are equal.
        return obj instanceof CertificateIndex
            && ((CertificateIndex) obj).certsBySubject.equals(certsBySubject);
    }

    @Override
    public int hashCode() {
        return certsBySubject.hashCode();
    }
}
