/*
 * Holds one X509 key manager and one trust manager and turns them into TLS objects. The Builder
 * collects a held certificate, its intermediates and trusted certificates, and build turns these
 * into managers through OkHttp's TlsUtil. sslContext makes a new SSLContext on every call,
 * initialised with exactly those two managers. sslSocketFactory goes through sslContext, so each
 * factory comes from a fresh context.
 */
package net.ralmero;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;
import okhttp3.tls.HeldCertificate;
import okhttp3.tls.internal.TlsUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * HandshakeCertificates class.
 *
 */
public final class HandshakeCertificates {

	/**
	 * keyManager property.
	 *
	 */
	private final X509KeyManager keyManager;

	/**
	 * trustManager property.
	 *
	 */
	private final X509TrustManager trustManager;

	private HandshakeCertificates(final X509KeyManager keyManager, final X509TrustManager trustManager) {
		super();
		this.keyManager = keyManager;
		this.trustManager = trustManager;
	}

	public SSLSocketFactory sslSocketFactory() {
		SSLSocketFactory socketFactory = sslContext().getSocketFactory();
		Intrinsics.checkNotNullExpressionValue(socketFactory, "sslContext().socketFactory");
		return socketFactory;
	}

	public X509TrustManager getTrustManager() {
		return this.trustManager;
	}

	public final SSLContext sslContext() {
		try {
			// Platform supplies the SSLContext for the running platform, and init receives
			// single-element manager arrays and a new SecureRandom.
			SSLContext sslContext = Platform.Companion.get().newSSLContext();
			sslContext.init(new KeyManager[]{this.keyManager}, new TrustManager[]{this.trustManager}, new SecureRandom());

			return sslContext;
		} catch (Throwable throwable) {
			// Any failure while creating or initialising the context, including a checked
			// exception, is rethrown unchanged. The throw keyword only satisfies the compiler,
			// because sneakyThrow itself always throws.
			throw sneakyThrow(throwable);
		}
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown as it is while
		// the compiler treats it as unchecked.
		throw (T) thrown;
	}

	/**
	 * HandshakeCertificates.Builder class inner section.
	 *
	 */
	public static final class Builder {

		/**
		 * heldCertificate property.
		 *
		 */
		private HeldCertificate heldCertificate;

		/**
		 * intermediates property.
		 *
		 */
		private X509Certificate[] intermediates;

		/**
		 * trustedCertificates property.
		 *
		 */
		private final List<X509Certificate> trustedCertificates = new ArrayList();

		/**
		 * insecureHosts property.
		 *
		 */
		private final List insecureHosts = new ArrayList();

		public Builder heldCertificate(final HeldCertificate heldCertificate, final X509Certificate... intermediates) {
			Intrinsics.checkNotNullParameter(heldCertificate, "heldCertificate");
			Intrinsics.checkNotNullParameter(intermediates, "intermediates");

			// A later call replaces both the held certificate and the intermediates from an
			// earlier call. The varargs array is copied, so later changes by the caller do not
			// reach the builder.
			this.heldCertificate = heldCertificate;
			this.intermediates = Arrays.copyOf(intermediates, intermediates.length);
			return this;
		}

		public Builder addTrustedCertificate(final X509Certificate certificate) {
			Intrinsics.checkNotNullParameter(certificate, "certificate");

			// Duplicates are kept, and the whole list goes to the trust manager at build time.
			this.trustedCertificates.add(certificate);
			return this;
		}

		public final Builder addPlatformTrustedCertificates() {
			X509TrustManager trustManager = Platform.Companion.get().platformTrustManager();

			X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
			// Appends every issuer accepted by the platform's default trust manager, after any
			// certificates already added.
			Collections.addAll(this.trustedCertificates, Arrays.copyOf(acceptedIssuers, acceptedIssuers.length));
			return this;
		}

		public HandshakeCertificates build() {
			// Missing intermediates become an empty array, and a held certificate that was never
			// set is passed on as null.
			return new HandshakeCertificates(TlsUtil.newKeyManager(null, this.heldCertificate, Arrays.copyOf(this.intermediates != null ? this.intermediates : new X509Certificate[0], (this.intermediates != null ? this.intermediates : new X509Certificate[0]).length)),
					TlsUtil.newTrustManager(null, this.trustedCertificates, Util.toImmutableList(this.insecureHosts)));
		}
	}
}
