package ru.ZalteVio.JCP.tools.jar;

import java.security.cert.X509Certificate;

/**
 * Конфигурация для проверки подписи
 */
public class VerifyingConfig {
	private X509Certificate[] certificates;

	/**
	 * Конструктор для VerifyingConfig
	 *
	 * @param certificates сертификаты
	 */
	public VerifyingConfig(X509Certificate[] certificates) {
		if (certificates != null) {
			// The array is cloned so that later changes to the caller's array do not change this
			// config.
			this.certificates = certificates.clone();
		}
	}

	/**
	 * Возвращает первый сертификат
	 *
	 * @return сертификат
	 */
	public X509Certificate getCertificate() {
		// This returns null for a null or empty array, which the verifier builder treats as a
		// missing certificate.
		return certificates != null && certificates.length > 0 ? certificates[0] : null;
	}

	/**
	 * Возвращает массив сертификатов
	 *
	 * @return массив сертификатов
	 */
	public X509Certificate[] getCertificates() {
		return certificates;
	}

}
