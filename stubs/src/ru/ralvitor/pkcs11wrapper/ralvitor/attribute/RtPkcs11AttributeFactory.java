// Stand-in of the token SDK's attribute factory (the module is built with one; the stand-in's templates are
// built by the low-level API, so it holds nothing).
package ru.ralvitor.pkcs11wrapper.ralvitor.attribute;

public class RtPkcs11AttributeFactory {
}
