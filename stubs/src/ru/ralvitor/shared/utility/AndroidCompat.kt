// Stand-in of the token SDK's Android compatibility helpers (API-level checks, typed parcelable extras).
package ru.ralvitor.shared.utility

import android.content.Intent
import android.os.Build
import android.os.Parcelable

fun isAndroidAtLeast(version: Int): Boolean = Build.VERSION.SDK_INT >= version

fun <T : Parcelable> Intent.getParcelableExtraCompat(name: String, clazz: Class<T>): T? =
    if (isAndroidAtLeast(Build.VERSION_CODES.TIRAMISU)) getParcelableExtra(name, clazz)
    else @Suppress("DEPRECATION") getParcelableExtra<Parcelable>(name)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
