/*
 * Exposes a GOST public key through the standard ECPublicKey interface by converting the key's own
 * encoding and signature parameters into JDK ECPoint and ECParameterSpec objects. getW and
 * getParams both go through loadParams, which builds one ParamsPoint holding both values and
 * caches it in an AtomicReference. Curves that are not WeierstrassEllipticCurve instances take
 * their coefficients a, b and cofactor from a static table keyed by OID string, so such a curve
 * works only if its OID is in that table.
 */
package ru.ZalteVio.JCSP.Key;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.UnaryOperator;

import ru.ZalteVio.JCP.Key.PublicKeyInterface;
import ru.ZalteVio.JCP.math.WeierstrassEllipticCurve;
import ru.ZalteVio.JCP.params.EllipticParamsInterface;
import ru.ZalteVio.JCP.params.NamedECParameterSpec;
import ru.ZalteVio.JCP.params.OID;
import ru.ZalteVio.JCP.tools.Array;
import ru.ZalteVio.JCSP.JCSPLogger;

public abstract class GostECPublicKey extends GostPublicKeyBase
		implements ECPublicKey {

	/**
	 * Lookup table from OID string to CurveData, filled once in the static block and only read
	 * afterwards; loadParams consults it only for curves that are not WeierstrassEllipticCurve
	 * instances.
	 */
	private final static Map curvesByOid = new HashMap();
	
	static {
		curvesByOid.put("1.2.643.7.1.2.1.1.1", new CurveData(
				"1.2.643.7.1.2.1.1.1",
				new BigInteger("C2173F1513981673AF4892C23035A27CE25E2013BF95AA33B22C656F277E7335", 16),
				new BigInteger("295F9BAE7428ED9CCC20E7C359A9D41A22FCCD9108E17BF7BA9337A6F8AE9513", 16),
				4));
		curvesByOid.put("1.2.643.7.1.2.1.2.3", new CurveData(
				"1.2.643.7.1.2.1.1.1",
				new BigInteger("DC9203E514A721875485A529D2C722FB187BC8980EB866644DE41C68E143064546E861C0E2C9EDD92ADE71F46FCF50FF2AD97F951FDA9F2A2EB6546F39689BD3", 16),
				new BigInteger("B4C4EE28CEBC6C2C8AC12952CF37F16AC7EFB6A9F69F4B57FFDA2E4F0DE5ADE038CBC2FFF719D2C18DE0284B8BFEF3B52B8CC7A5F5BF0A3C8D2319A5312557E1", 16),
				4));
	}
	
	protected GostECPublicKey(PublicKeyInterface pki)
			throws InvalidKeySpecException {
		super(pki);
	}

	protected GostECPublicKey(byte[] bytes, boolean addXDH)
			throws InvalidKeySpecException {
		super(bytes, addXDH);
	}

	/**
	 * Holds the ParamsPoint built by loadParams; it stays null until a build succeeds, so later
	 * calls reuse the first successful result.
	 */
	private final AtomicReference cachedParams = new AtomicReference (null); 

	@Override
	public ECParameterSpec getParams() {
		// Comes from the same cached ParamsPoint as getW, so the point and its parameters always
		// come from one build.
		return getRealParams();
	}

	public ECParameterSpec getRealParams() {
		ParamsPoint pp = loadParams();
		if (pp!=null) {
			return pp.params;
		} else {
			return null;
		}
	}
	
	public ECPoint getRealW() {
		ParamsPoint pp = loadParams();
		if (pp!=null) {
			return pp.point;
		} else {
			return null;
		}
	}

	@Override
	public ECPoint getW() {
		return getRealW();
	}

	/**
	 * Builds the point and parameters only while the cache is empty; updateAndGet may run the
	 * function more than once under contention, which only repeats the same build.
	 */
	private ParamsPoint loadParams() {
		return (ParamsPoint) cachedParams.updateAndGet(new UnaryOperator() {
			
			@Override
			public Object apply(Object new_p) {
				
			    // A non-null value is a finished ParamsPoint and is returned unchanged.
			    if (new_p==null) {    	
			    	WeierstrassEllipticCurve curve;
			    	BigInteger p;
			    	BigInteger q;
			    	BigInteger a;
			    	BigInteger b;
			    	ru.ZalteVio.JCP.math.EllipticCurve eCurve;
			    	
			    	byte[] xy = spec.encode();
			        // The encoding is x followed by y in halves of equal length, e.g. 64 bytes
			        // give a 32-byte x from offset 0 and a 32-byte y from offset 32; an odd length
			        // drops the last byte.
			        byte[] x = new byte[xy.length >> 1];
			        byte[] y = new byte[xy.length >> 1];
			
			        /* Копируем значения x,y */
			        System.arraycopy(xy, 0, x, 0, x.length);
			        System.arraycopy(xy, xy.length >> 1, y, 0, y.length);
			
			        /* Переворачиваем порядок байтов */
			        Array.invByteOrder(x);
			        // Both halves are reversed before being read as unsigned big-endian numbers,
			        // so the encoded bytes are taken as little-endian.
			        Array.invByteOrder(y);
			
			        ECPoint W = new ECPoint(new BigInteger(1, x), new BigInteger(1, y));
			
			
			        ECParameterSpec ecSpec;
			        
			        // The base point, field prime, order and coefficients all come from the
			        // signature parameters of the key's spec, and their OID becomes the name of
			        // the resulting spec.
			        EllipticParamsInterface baseParamsSign = spec
							.getParams().getSignParams();
					

			        /**
			         * получаем OID параметров подписи открытого ключа
			         */
					OID oid = baseParamsSign.getOID();
					
			        /**
			         * получаем значение px,py - координаты базовой точки
			         */
			        byte[] baseX = baseParamsSign.getP().getX().toByteArray();
			        // The same byte reversal is applied to each curve value before it is read as
			        // an unsigned number.
			        Array.invByteOrder(baseX);
			        
			        BigInteger px = new BigInteger(1, baseX);

			        
			        byte[] baseY = baseParamsSign.getP().getY().toByteArray();
			        Array.invByteOrder(baseY);
			        
			        BigInteger py = new BigInteger(1, baseY);
			        
			        ECPoint G = new ECPoint(px, py);
			        
					/* кривая в форме Вейерштрасса: коэффициенты a, b берутся из кривой */
					if (baseParamsSign.getCurve() instanceof WeierstrassEllipticCurve) {
						// A Weierstrass curve provides a and b directly, so no table lookup is
						// needed in this branch.
						curve = (WeierstrassEllipticCurve) baseParamsSign
								.getCurve();

						byte[] p_bytes = curve.getP().toByteArray();
						Array.invByteOrder(p_bytes);
						p = new BigInteger(1, p_bytes);

						byte[] q_bytes = curve.getQ().toByteArray();
						Array.invByteOrder(q_bytes);
						q = new BigInteger(1, q_bytes);

						byte[] a_bytes = curve.getA().toByteArray();
						Array.invByteOrder(a_bytes);
						a = new BigInteger(1, a_bytes);
						byte[] b_bytes = curve.getB().toByteArray();
						Array.invByteOrder(b_bytes);
						b = new BigInteger(1, b_bytes);

						ECFieldFp fieldFp = new ECFieldFp(p);
						EllipticCurve c = new EllipticCurve(fieldFp, a, b);
						// The cofactor is fixed at 1 in this branch, while the other branch takes
						// it from CurveData.
						ecSpec = new NamedECParameterSpec(oid.toString(), c,
								G, q, 1);

					} else { /* коэффициенты a, b и кофактор берутся из таблицы по OID */
						// Only p and q are read from this curve; a, b and the cofactor must come
						// from curvesByOid.
						eCurve = baseParamsSign.getCurve();
						
						byte[] p_bytes = eCurve.getP().toByteArray();
						Array.invByteOrder(p_bytes);
						p = new BigInteger(1, p_bytes);

						byte[] q_bytes = eCurve.getQ().toByteArray();
						Array.invByteOrder(q_bytes);
						q = new BigInteger(1, q_bytes);

						ECFieldFp fieldFp = new ECFieldFp(p);
						// An OID that is missing from the table means no parameters can be built.
						CurveData curveData = (CurveData) curvesByOid.get(oid.toString());
						if (curveData != null) {
							int cofactor = curveData.cofactor;
							a = curveData.curveA; 
							b = curveData.curveB;
							EllipticCurve c = new EllipticCurve(fieldFp, a, b);
							ecSpec = new NamedECParameterSpec(oid.toString(), c,
									G, q, cofactor);
						} else {
							JCSPLogger.warning("Curve not found for oid "+oid);
							// Returning null leaves the cache empty, so getW and getParams return
							// null and every later call tries the build again.
							return null;
						}
					}          
			
			        new_p =  new ParamsPoint(ecSpec, W);
			    }
			    return new_p;
			}
		});
	}

    /**
     * Pairs the parameter spec with the public point so both are cached and read together.
     */
    static class ParamsPoint {
    	
    	private final ECParameterSpec params;

    	private final ECPoint point;
    	
    	ParamsPoint (ECParameterSpec params, ECPoint point) {
    		this.params = params;
    		this.point = point;
    	}
    }

    /**
     * Table entry with the a and b coefficients and cofactor used to build an EllipticCurve for an
     * OID.
     */
    static class CurveData {
    	
    	private final String oid;
    	private final BigInteger curveA;
    	private final BigInteger curveB;
    	private final int cofactor;
    	
    	CurveData (String oid, BigInteger curveA, BigInteger curveB, int cofactor) {
    		this.oid = oid;
    		this.curveA = curveA;
    		this.curveB = curveB;
    		this.cofactor = cofactor;
    	}
    }

}
