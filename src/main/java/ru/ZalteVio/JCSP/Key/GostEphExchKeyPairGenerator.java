/*
 * Key-pair generator that inherits its setup from GostExchKeyPairGenerator, sets exportable to
 * false in both constructors, and builds each pair through GostKeyPairFactory.createKeyPair from
 * the inherited exchange flag, params and algorithm identifier.
 */
package ru.ZalteVio.JCSP.Key;

import java.security.KeyPair;

import ru.ZalteVio.JCP.params.AlgIdInterface;
import ru.ZalteVio.JCSP.JCSPLogger;
import ru.ZalteVio.JCSP.JCSPProvider2012Interface;

public abstract class GostEphExchKeyPairGenerator extends
		GostExchKeyPairGenerator implements JCSPProvider2012Interface {

	public GostEphExchKeyPairGenerator(String publicKeySpecCompat) {
		super(publicKeySpecCompat);
		exportable = false;
	}

	public GostEphExchKeyPairGenerator(AlgIdInterface paramSpec,
			String publicKeySpecCompat) {
		super(paramSpec, publicKeySpecCompat);
		exportable = false;
	}

	@Override
	public KeyPair generateKeyPair() {
		JCSPLogger.enter();
		// Because both constructors clear exportable, it is false here unless changed after
		// construction.
		KeyPair kp = GostKeyPairFactory.createKeyPair(exchange, params,
				getAlgorithmIdentifier(), exportable, true);
		JCSPLogger.exit();
		return kp;
	}

}
