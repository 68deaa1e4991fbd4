package com.ixretix.adis;

import android.app.Notification;

// Outlined call to an API that is missing on older platforms.
public final class adis_mobile$$ExternalSyntheticApiModelOutline0
{
    /**
     * Passes id, notification and service type straight to the three-argument startForeground.
     */
    public static void m(adis_mobile service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
