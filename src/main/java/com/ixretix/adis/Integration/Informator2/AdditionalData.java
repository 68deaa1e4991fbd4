/*
 * Marker interface for message payloads, whose concrete class is chosen by the deserializers at
 * runtime.
 */
package com.ixretix.adis.Integration.Informator2;

public interface AdditionalData {

}
