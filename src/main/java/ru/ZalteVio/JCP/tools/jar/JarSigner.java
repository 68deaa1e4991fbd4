package ru.ZalteVio.JCP.tools.jar;

import ru.ZalteVio.JCP.tools.JarChecker;

/**
 * Подпись jar архива
 */
public class JarSigner extends JarChecker {
	private final SigningConfig signingConfig;

	/**
	 * Конструктор для JarSigner
	 *
	 * @param signingConfig конфигурация для подписи
	 * @param inputFilePath путь к подписываемому файлу
	 * @param outputFilePath путь к результирующему файлу
	 * @param strict режим проверки при подписи
	 */
	protected JarSigner(SigningConfig signingConfig, String inputFilePath, String outputFilePath, boolean strict) {
		// This flag separates signing from verification in the shared JarChecker base. JarVerifier
		// sets it to false.
		this.signing = true;
		this.signingConfig = signingConfig;
		this.inputFilePath = inputFilePath;
		this.outputFilePath = outputFilePath;
		this.strict = strict;
	}

	/**
	 * Подписывает jar архив
	 *
	 * @throws Exception - не удалось выполнить подпись
	 */
	public void sign() throws Exception {
		// prepare() runs before the key and certificate are read, so a prepare() failure stops
		// signing before any certificate conversion.
		prepare();

		signingKey = signingConfig.getKey();
		// The certificate is kept in ASN.1 form. A certificate that cannot be decoded makes sign()
		// throw before process() runs.
		certificate = JarHelper.createAsn1Certificate(signingConfig.getCertificate());

		process();
	}

	/**
	 * Билдер, для конфигурирования процесса подписи
	 */
	public static class Builder {
		private final SigningConfig config;
		private String inputFilePath;
		private String outputFilePath;
		/**
		 * Signing defaults to non-strict mode. The verifier builder defaults to strict.
		 */
		private boolean strict = false;

		/**
		 * Конструктор для Builder
		 *
		 * @param config конфигурация для подписи
		 */
		public Builder(SigningConfig config) {
			this.config = config;
		}

		/**
		 * Устанавливает путь к подписываемому файлу
		 *
		 * @param inputFilePath путь к подписываемому файлу
		 * @return Builder
		 */
		public Builder setInputFilePath(String inputFilePath) {
			this.inputFilePath = inputFilePath;
			return this;
		}

		/**
		 * Устанавливает путь к результирующему файлу
		 *
		 * @param outputFilePath путь к результирующему файлу
		 * @return Builder
		 */
		public Builder setOutputFilePath(String outputFilePath) {
			this.outputFilePath = outputFilePath;
			return this;
		}

		/**
		 * Устанавливает режим проверки при подписи
		 *
		 * @param strict режим проверки при подписи
		 * @return Builder
		 */
		public Builder setStrict(boolean strict) {
			this.strict = strict;
			return this;
		}

		/**
		 * Собирает JarSigner
		 *
		 * @return JarSigner, сконфигурированный для подписи jar архива
		 * @throws IllegalStateException Если конфигурация, ключ, сертификат или пути к файлам не заданы
		 */
		public JarSigner build() {
			// Key, certificate and both paths are checked here, so sign() is never reached on an
			// object missing any of them.
			if (config == null) {
				throw new IllegalStateException("Singing config must be set.");
			}

			if (config.getKey() == null) {
				throw new IllegalStateException("Key must be set.");
			}

			if (config.getCertificate() == null) {
				throw new IllegalStateException("Certificate must be set.");
			}

			if (inputFilePath == null) {
				throw new IllegalStateException("Path to signing file must be set.");
			}

			if (outputFilePath == null) {
				throw new IllegalStateException("Path to save signed file must be set.");
			}

			// Unlike the verifier, signing requires an output path.
			return new JarSigner(config, inputFilePath, outputFilePath, strict);
		}
	}
}
