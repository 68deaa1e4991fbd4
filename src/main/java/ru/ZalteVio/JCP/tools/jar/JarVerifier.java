package ru.ZalteVio.JCP.tools.jar;

import ru.ZalteVio.JCP.tools.JarChecker;

/**
 * Проверка подписи jar архива
 */
public class JarVerifier extends JarChecker {

	private final VerifyingConfig verifyingConfig;

	/**
	 * Конструктор для JarVerifier
	 *
	 * @param verifyingConfig конфигурация для проверки
	 * @param inputFilePath путь к подписанному файлу
	 * @param strict режим проверки
	 */
	protected JarVerifier(VerifyingConfig verifyingConfig, String inputFilePath, boolean strict) {
		// This puts the shared JarChecker base into verification mode.
		this.signing = false;
		this.verifyingConfig = verifyingConfig;
		this.inputFilePath = inputFilePath;
		this.strict = strict;
	}

	/**
	 * Возвращает результат проверки подписи
	 *
	 * @return результат проверки подписи
	 */
	public JarVerifierResult getVerifyingResult() {
		return verifyingResult;
	}

	/**
	 * Производит проверку подписи jar архива
	 *
	 * @throws Exception - не удалось выполнить проверку
	 */
	public void verify() throws Exception {
		prepare();

		// The config is optional. Without it, no certificate is assigned here before process().
		if (verifyingConfig != null) {
			// Only the first certificate of the config is used. The rest are ignored here.
			certificate = JarHelper.createAsn1Certificate(verifyingConfig.getCertificate());
		}

		process();
	}

	/**
	 * Билдер, для конфигурирования процесса проверки подписи
	 */
	public static class Builder {
		private final VerifyingConfig config;
		private String inputFilePath;
		/**
		 * Verification defaults to strict mode.
		 */
		private boolean strict = true;

		/**
		 * Конструктор для Builder
		 */
		public Builder() {
			// Without a config, build() skips the certificate check.
			this.config = null;
		}

		/**
		 * Конструктор для Builder
		 *
		 * @param config конфигурация для проверки
		 */
		public Builder(VerifyingConfig config) {
			this.config = config;
		}

		/**
		 * Устанавливает путь к подписанному файлу
		 *
		 * @param inputFilePath путь к подписанному файлу
		 * @return Builder
		 */
		public Builder setInputFilePath(String inputFilePath) {
			this.inputFilePath = inputFilePath;
			return this;
		}

		/**
		 * Устанавливает режим проверки при проверке подписи
		 *
		 * @param strict режим проверки при проверке подписи
		 * @return Builder
		 */
		public Builder setStrict(boolean strict) {
			this.strict = strict;
			return this;
		}

		/**
		 * Собирает JarVerifier
		 *
		 * @return JarVerifier, сконфигурированный для проверки подписи jar архива
		 * @throws IllegalStateException Если конфигурация задана неверно
		 */
		public JarVerifier build() {
			// A null config is allowed. A config whose array is null or empty is rejected, because
			// getCertificate() returns null for both.
			if (config != null && config.getCertificate() == null) {
				throw new IllegalStateException("Certificate must be set.");
			}

			if (inputFilePath == null) {
				throw new IllegalStateException("Path to signed file must be set.");
			}

			return new JarVerifier(config, inputFilePath, strict);
		}
	}

}
