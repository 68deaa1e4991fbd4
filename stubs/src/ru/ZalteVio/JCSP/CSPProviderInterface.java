// Stand-in of the crypto SDK's provider info: the CSP licence.
package ru.ZalteVio.JCSP;

import ru.alrotia.ACSP.tools.license.LicenseInterface;

public interface CSPProviderInterface {
    LicenseInterface getLicense();
}
